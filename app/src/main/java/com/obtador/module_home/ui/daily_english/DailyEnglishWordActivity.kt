/*
 * Shows a daily English picture: it asks DailyEnglishVM for data, watches its state, loads the
 * returned cover into the page with Glide, and lets the user share or save that picture. The
 * loading indicator shown in handleView stays up until the state reports Error or Glide reports
 * that the cover loaded or failed, since the activity is its own Glide listener. imageUrl is
 * shared by every path: it is set on the Success state and read later by the share board and the
 * download. Saving goes through a storage-permission request and then vm.downloadImage, and ends
 * when a DownloadImageSuccess state triggers a media scan of the saved file.
 */
package com.obtador.module_home.ui.daily_english

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obtador.lib_common.function.Consumer
import com.obtador.lib_common.utils.CommonUtils
import com.obtador.lib_common.utils.FileUtils
import com.obtador.lib_common.utils.MapBuilder
import com.obtador.lib_common.utils.TimeUtils
import com.obtador.lib_common.widget.dialog.DialogClickListener
import com.obtador.lib_common.widget.dialog.TwoButtonDialog
import com.obtador.lib_common.widget.share_pop.SharePopupwindow
import com.obtador.module_home.R
import com.obtador.module_home.databinding.ActivityDailyEnglishWordBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorbenor.module_common.base.BaseActivity
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.taltaro.lib_sensors.SensorsSdk
import java.io.File

/**
 * description : 每日英语
 */
class DailyEnglishWordActivity : BaseActivity<ActivityDailyEnglishWordBinding>(),
    RequestListener<Drawable> {
    /**
     * Created lazily on first use, which is the fetchData call in observeData, and scoped to this
     * activity through ViewModelProvider.
     */
    private val vm by lazy {
        ViewModelProvider(this).get(DailyEnglishVM::class.java)
    }
    /**
     * Null until a Success state arrives; Success is the only branch here that makes the share
     * button visible, and the share and download handlers read this value.
     */
    private var imageUrl:String? = null
    /**
     * Built only when a WeChat share first calls sendReq.
     */
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
    }
    override fun layoutId(): Int {
        return R.layout.activity_daily_english_word
    }

    override fun observeData(savedInstanceState: Bundle?) {
        vm.fetchData()
        vm.state.observe(this, Observer {
            // Each state is handled in place; any state not matched below falls into the empty
            // else branch and is ignored.
            when (it) {
                is Success -> {
                    binding!!.downShare.visibility = View.VISIBLE
                    // Stored before loading, so the share and download handlers later use the same
                    // URL that was shown.
                    imageUrl= CommonUtils.getImageUrl(it.bean.cover_url)
                    binding!!.downShare.isClickable = true
                    Glide.with(this)
                        .load(imageUrl)
                        .listener(this)
                        .into(binding!!.ivCover)
                }
                is Error -> {
                    // Clicks are turned off and the empty view replaces the button, so neither
                    // share nor download can run without an image URL.
                    binding!!.downShare.isClickable = false
                    showEmptyView()
                    dismissLoading()
                }
                is DownloadImageSuccess ->{
                    // Asks the media scanner to index the saved file so it appears in the device
                    // gallery.
                    sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(File(it.path))
                        )
                    )
                }
                else -> {

                }
            }
        })
    }

    override fun bindViewModel() {

    }

    override fun handleView(savedInstanceState: Bundle?) {
        setActivityTitle("每日英语")
        // Stays visible until the Error state or one of the Glide callbacks calls dismissLoading.
        showLoading("加载中")
        binding!!.downShare.setOnClickListener {
            showShareBoard()
        }

    }

    private fun showShareBoard() {
        // The channel code passed to trackShare is "3" for QQ, "1" for a WeChat chat and "2" for
        // Moments; the download option only starts the permission check.
        val shareDialog = XPopup.Builder(this)
            .asCustom(SharePopupwindow(this)) as SharePopupwindow
        shareDialog.shareQQLisener(DialogClickListener{ dialog:BasePopupView, view: View? ->
            val image = UMImage(this, imageUrl)//网络图片
            image.setTitle("每日英语")
            image.setDescription("")
            ShareAction(this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                .withMedia(image)
                .share()//执行分享
            // Tracked right after share() is called, not after the share completes.
            trackShare("", "3")
            dialog.dismiss()
        }).shareWeixinListener(DialogClickListener{ dialog:BasePopupView, view: View? ->
            FileUtils.getImageBitmap(
                this, CommonUtils.getUrlByPath(imageUrl),
                Consumer { bitmap ->
                    val imageObject = WXImageObject()
                    imageObject.imageData = CommonUtils.Bitmap2Bytes512(bitmap)
                    val msg = WXMediaMessage(imageObject)
                    msg.title = "每日英语"
                    msg.description = "每日一句英语，每一天都有进步！"
                    val req = SendMessageToWX.Req()
                    req.transaction = ""
                    req.message = msg
                    // Sends to a chat; the Moments handler below differs only in using
                    // WXSceneTimeline and in where it tracks.
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    api.sendReq(req)
                    // Tracked only after the bitmap loaded and the request was sent.
                    trackShare("", "1")
                    dialog.dismiss()
                }) {
                // The trailing lambda closes the popup without sending or tracking anything.
                dialog.dismiss()
            }
        }).sharePengyouquanListener(DialogClickListener{ dialog:BasePopupView, view: View? ->
            FileUtils.getImageBitmap(
                this,  CommonUtils.getUrlByPath(imageUrl),
                Consumer { bitmap ->
                    val imageObject = WXImageObject()
                    imageObject.imageData = CommonUtils.Bitmap2Bytes512(bitmap)
                    val msg = WXMediaMessage(imageObject)
                    msg.title = "每日英语"
                    msg.description = "每日一句英语，每一天都有进步！"
                    val req = SendMessageToWX.Req()
                    req.transaction = ""
                    req.message = msg
                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                    api.sendReq(req)
                    dialog.dismiss()
                }) {
                    dialog.dismiss()
                }
            // Runs when the option is tapped, outside the bitmap callbacks, so Moments is tracked
            // whether or not a request is sent.
            trackShare("", "2")
        }).downloadListener(DialogClickListener { dialog: BasePopupView, view: View? ->
            dialog.dismiss()
            // The picture is downloaded only after the storage permission check in checkPermission
            // succeeds.
            checkPermission()
        }).show(true)
    }

    /**
     * Used for the Error state; it hides the share button as well as showing the empty message.
     */
    private fun showEmptyView() {
        binding!!.emptyView.root.visibility = View.VISIBLE
        binding!!.downShare.visibility = View.GONE
        binding!!.emptyView.ivCover.setImageResource(R.drawable.pic_default_nocomment)
        binding!!.emptyView.idText.text = "亲，今日没有推荐哦"
    }
    private fun checkPermission() {
        XXPermissions.with(this)
            // 申请多个权限
            .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermission {
                // Runs for any denial, quick or not, and only offers a route to the app's settings
                // page; nothing is downloaded here.
                override  fun noPermission(denied: MutableList<String>, quick: Boolean) {
                    val tipDialog = XPopup.Builder(this@DailyEnglishWordActivity)
                        .asCustom(TwoButtonDialog(this@DailyEnglishWordActivity)) as TwoButtonDialog
                    tipDialog
                        .setTitle("温馨提示")
                        .setBody("亲爱的用户，保存图片需要您同意存储权限")
                        .setConfirmText("去设置")
                        .setConfirmListener(DialogClickListener{ dialog: BasePopupView, view: View? ->
                            dialog.dismiss()
                            // 跳转到应用设置界面
                            XXPermissions.gotoPermissionSettings(this@DailyEnglishWordActivity)

                        }).show()
                }
                override  fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                    // A partial grant does nothing, so the picture is saved only when all
                    // requested storage permissions are granted; the result comes back as a
                    // DownloadImageSuccess state.
                    if(isAll){
                        vm.downloadImage(imageUrl)
                    }
                }
            })
    }
    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable?>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide still apply its normal failure handling to the target; only
        // the loading indicator is closed here.
        dismissLoading()
        return false
    }

    override fun onResourceReady(
        resource: Drawable?, model: Any,
        target: Target<Drawable?>, dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide still set the drawable on ivCover itself.
        dismissLoading()
        return false
    }

    /**
     * DESC: 分享埋点
     */
    fun trackShare(activityId: String, channel: String) {
        // Every share event carries type 7 and the current timestamp; all call sites here pass an
        // empty activity id.
        SensorsSdk.track(
            "share", MapBuilder<String, Any>()
                .put("id", activityId)
                .put("type", 7)
                .put("channel", channel)
                .put("time", TimeUtils.getTimestamp())
                .get()
        )
    }
}

/*
 * Offers a free course in a centred popup and activates it on request. The cover loads into
 * iv_course, with an error placeholder if it fails. The activate button posts the course's
 * assistance_id as JSON. When the transformed response emits, the app-wide buyCourse flag is set,
 * a success dialog opens and this popup dismisses. The success dialog's button closes that dialog
 * and routes to the course detail screen for the course's cid.
 */
package com.obtador.bxmm.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.obtador.bxmm.R
import com.obtador.lib_common.App
import com.obtador.lib_common.data.response.CheckFreeCourseResult2
import com.obtador.lib_common.http.HttpApi
import com.obtador.lib_common.http.RxUtils
import com.obtador.lib_common.http.callback.HttpResult
import com.obtador.lib_common.http.callback.JsonCallBack
import com.obtador.lib_common.http.observer.CommonObserver
import com.obtador.lib_common.utils.CommonUtils
import com.obtador.lib_common.widget.dialog.DialogClickListener
import com.obtador.lib_common.widget.dialog.OneButtonImageDialog
import com.bumptech.glide.Glide
import com.lorbenor.module_common.RouterApi
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lzy.okgo.OkGo
import com.lzy.okrx2.adapter.ObservableBody
import com.xiaojinzi.component.impl.Router
import org.json.JSONException
import org.json.JSONObject

class FreeCourseDialog(context: Context, private val course: CheckFreeCourseResult2)
    : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        Glide.with(App.getApp()).load(CommonUtils.getImageUrl(course.cover_url))
            .error(R.drawable.pic_error_default).into(findViewById<ImageView>(R.id.iv_course))
        findViewById<View>(R.id.btn_active).setOnClickListener {
            val assistanceId = course.assistance_id
            activeCourse(assistanceId)
        }
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_free_course
    }


    /**
     * 激活助学 课程
     */
    private fun activeCourse(assistanceId:String){
        try {
            // isSpliceUrl(true) asks OkGo to also put any set parameters on the URL, while
            // assistance_id itself travels only in the JSON body.
            OkGo.post<HttpResult<Void>>(HttpApi.ACTIVATE_FREE_COURSE2)
                .upJson(JSONObject().put("assistance_id",assistanceId))
                .isSpliceUrl(true)
                .converter(object : JsonCallBack<HttpResult<Void>>() {})
                .adapt(ObservableBody<HttpResult<Void>>())
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(object : CommonObserver<Any>(){
                    // postValue lets the app view model's observers see the purchase from any
                    // thread, and the success dialog is built from this popup's context before
                    // dismiss runs.
                    override fun onNext(t: Any) {
                        // 更新全局
                        App.getAppVM().buyCourse.postValue(true)
                        showActiveCourseSuccessDialog()
                        dismiss()
                    }
                })
        }catch (e:JSONException){
            // Only JSONObject.put can throw here, and in that case the stack trace is printed and
            // no request is sent.
            e.printStackTrace()
        }
    }



    /**
     * 课程激活成功弹框
     */
    private fun showActiveCourseSuccessDialog(){
        (XPopup.Builder(context)
            .asCustom(OneButtonImageDialog(context)) as OneButtonImageDialog)
            .setTitle("课程激活成功")
            .setBody("请在【我的课程】中查看详情")
            .setButtonText("开始学习")
            .setIcon(R.drawable.icon_free_success)
            .setButtonClickListener(object :DialogClickListener{
                override fun btnClick(popupView: BasePopupView, view: View?) {
                    // The success dialog closes first, and then the router opens the detail screen
                    // with the course cid, 0 and null.
                    popupView.dismiss()
                    //跳转到课程详情界面
                    Router.withApi(RouterApi::class.java)
                        .skipCourseDetailActivity(context, course.cid,0,null)
                }
            }).show()
    }
}

/*
 * Shows a full-screen activity image with a close button. Tapping the image marks the activity as
 * shown, then opens the target through JumpHelper with the jump data and detail, sends a banner
 * event and dismisses. The close button only marks it shown and dismisses. Glide loads the cover
 * through CommonUtils.getImageUrl using the application context.
 */
package com.obtador.bxmm.dialog

import android.content.Context
import android.widget.ImageView
import com.obtador.bxmm.R
import com.obtador.lib_common.App
import com.obtador.lib_common.utils.CommonUtils
import com.obtador.lib_common.utils.KVUtils
import com.obtador.lib_common.utils.MapBuilder
import com.obtador.lib_common.utils.TimeUtils
import com.obtador.lib_common.widget.DarkImageView
import com.bumptech.glide.Glide
import com.lorbenor.module_common.JumpHelper
import com.lxj.xpopup.impl.FullScreenPopupView
import com.taltaro.lib_sensors.SensorsSdk

class ActivityBigImageDialog(context: Context, private val cover: String?, private val jumpData: String?,
                             private val detail:String?)
    : FullScreenPopupView(context) {

    override fun onCreate() {
        Glide.with(App.getApp()).load(CommonUtils.getImageUrl(cover))
            .into(findViewById<DarkImageView>(R.id.activity_image))
        findViewById<DarkImageView>(R.id.activity_image).setOnClickListener {
            // Both buttons store activity_showed, so closing counts the same as following the
            // image.
            KVUtils.put("activity_showed", true)
            JumpHelper().functionJump(context, jumpData, detail)
            trackBannerClick(0)
            dismiss()
        }
        findViewById<ImageView>(R.id.btn_cancel).setOnClickListener {
            KVUtils.put("activity_showed", true)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_activity_big_image
    }

    /**
     * Sends a banner event stamped with the current timestamp, and the image tap passes point id
     * 0.
     */
    private fun trackBannerClick(pointId:Int) {
        SensorsSdk.track("banner", MapBuilder<String, Any>()
            .put("create_time", TimeUtils.getTimestamp())
            .put("point_id", pointId)
            .put("point_type", 6)
            .get())
    }
}

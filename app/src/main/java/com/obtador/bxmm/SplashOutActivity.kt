/*
 * Extends the splash routing for launches from other apps. After the parent routes, a
 * Base64-encoded url query parameter is decoded, URL-decoded and cached on disk under skipUrl.
 */
package com.obtador.bxmm

import android.os.Bundle
import android.util.Base64
import com.obtador.lib_common.utils.CacheDiskUtils
import com.obtador.lib_common.utils.CommonUtils
import java.net.URLDecoder
import timber.log.Timber

class SplashOutActivity: SplashActivity() {

    override fun handleView(savedInstanceState: Bundle?) {
        super.handleView(savedInstanceState)

        /**
         * 如果是外部应用启动
         *  参数 url 为 Base64 编码后的跳转地址，解码后缓存到 skipUrl
         */
        try {
            intent.data?.apply {
                Timber.d("参数>>>>>>>> %s",  this)
                // Because apply is inline, this return exits handleView, so a launch without a url
                // parameter caches nothing.
                var encodeUrl:String? = getQueryParameter("url") ?: return
                if(CommonUtils.isEmptyStr(encodeUrl)) return
                // 解密
                encodeUrl = String(Base64.decode(encodeUrl!!.toByteArray(), Base64.DEFAULT))
                val url = URLDecoder.decode(encodeUrl,"UTF-8")
                Timber.d("解密后 %s", url)
                CacheDiskUtils.getInstance().put("skipUrl", url)
            }
        }catch (e:Exception){
            // Bad Base64 or URL encoding only logs here, and the routing done by the parent still
            // stands.
            Timber.e(e,"外部启动应用 解析参数失败")
        }
    }
}

/*
 * Routes each launch once: a launch that only brings an existing task forward closes at once;
 * otherwise a stored switch picks either the guide screen or the routed main screen.
 */
package com.obtador.bxmm

import android.content.Intent
import android.os.Bundle
import com.obtador.bxmm.databinding.ActivitySplashBinding
import com.obtador.lib_common.utils.KVUtils
import com.lorbenor.module_common.RouterApi
import com.lorbenor.module_common.base_kotlin.BaseActivity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.support.Action

open class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun handleView(savedInstanceState: Bundle?) {
        //检测是否重复启动
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            // Finishing here keeps a second launch from stacking a new splash on top of the
            // running task.
            finish()
            return
        }
        // An unset switch reads as true, so the guide keeps showing until something stores false.
        val showGuide = KVUtils.get("key_guide_switch", true) as Boolean
        if (showGuide) {
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
        } else {
            // 正常跳转 到MainActivity
            Router.withApi(RouterApi::class.java)
                .skipMainActivity(this, Action { finish() })
        }
    }

    override fun showFloatBar(): Boolean {
        return false
    }

    override fun showActionBar(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    override fun observeData(savedInstanceState: Bundle?) {

    }
}

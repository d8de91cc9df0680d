/*
 * Backs the main screen. Each check method starts an OkGo GET request adapted to an Rx observable,
 * and it publishes a usable response on the single state LiveData as a MainState subclass. In the
 * three check methods, errors reach empty onError handlers, so observers get no value at all.
 * activeFreeCourse takes a CheckFreeCourseResult and activates that course by phone and product
 * id. handleActivity uses stored keys to track the current activity time window.
 */
package com.obtador.bxmm

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obtador.bxmm.data.ActivityBean
import com.obtador.bxmm.data.BigBean
import com.obtador.lib_common.App
import com.obtador.lib_common.data.response.CheckFreeCourseResult
import com.obtador.lib_common.data.response.CheckFreeCourseResult2
import com.obtador.lib_common.http.HttpApi
import com.obtador.lib_common.http.RxUtils
import com.obtador.lib_common.http.callback.HttpResult
import com.obtador.lib_common.http.callback.JsonCallBack
import com.obtador.lib_common.http.error.ApiException
import com.obtador.lib_common.http.observer.CommonObserver
import com.obtador.lib_common.service.ICheckAppVersionProvider
import com.obtador.lib_common.toast.T
import com.obtador.lib_common.utils.KVUtils
import com.lzy.okgo.OkGo
import com.lzy.okrx2.adapter.ObservableBody
import com.xiaojinzi.component.impl.service.ServiceManager

class MainVM : ViewModel() {

    /**
     * This is the only output channel, and each new value replaces the previous one, so observers
     * must branch on the MainState subclass.
     */
    val state = MutableLiveData<MainState>()

    fun checkFreeCourse() {
        OkGo.get<HttpResult<CheckFreeCourseResult>>(HttpApi.HAS_FREE_COURSE)
            .converter(object : JsonCallBack<HttpResult<CheckFreeCourseResult>>() {})
            .adapt(ObservableBody())
            .compose(RxUtils.httpResponseTransformer())
            .subscribe(object : CommonObserver<CheckFreeCourseResult>() {
                override fun onNext(result: CheckFreeCourseResult?) {
                    val courseList = result?.course_list
                    // Only status "0" with at least one course counts as a result; any other
                    // response leaves state unchanged.
                    if (result != null
                        && TextUtils.equals(result.status, "0")
                        && courseList != null
                        && courseList.size > 0
                    ) {
                        // Assigning value rather than calling postValue requires this callback to
                        // run on the main thread.
                        state.value = FreeCourseResult1(result)
                    }
                }

                override fun onError(ex: ApiException) {}
            })
    }

    fun checkFreeCourse2() {
        OkGo.get<HttpResult<List<CheckFreeCourseResult2>>>(HttpApi.HAS_FREE_COURSE2)
            .converter(object : JsonCallBack<HttpResult<List<CheckFreeCourseResult2>>>() {})
            .adapt(ObservableBody())
            .compose(RxUtils.httpResponseTransformer())
            .subscribe(object : CommonObserver<List<CheckFreeCourseResult2>>() {
                override fun onNext(t: List<CheckFreeCourseResult2>?) {
                    if (t != null && t.isNotEmpty()) {
                        // Only the first entry is published, and the rest of the list is ignored.
                        state.value = FreeCourseResult2(t[0])
                    }
                }

                override fun onError(ex: ApiException) {}

            })
    }

    fun checkAppVersion(activity: FragmentActivity) {
        // If no ICheckAppVersionProvider is registered, the call does nothing.
        ServiceManager.get(ICheckAppVersionProvider::class.java)?.check(
            activity,
            false
        )
    }

    fun checkActivitys() {
        OkGo.get<HttpResult<ActivityBean>>(HttpApi.ACTIVITY_CONFIG)
            .params("type", "app_activity")
            .converter(object : JsonCallBack<HttpResult<ActivityBean>>() {})
            .adapt(ObservableBody())
            .compose(RxUtils.httpResponseTransformer())
            .subscribe(object : CommonObserver<ActivityBean>() {
                override fun onNext(t: ActivityBean?) {
                    t?.big?.let {
                        handleActivity(it)
                    }
                }

                override fun onError(ex: ApiException?) {

                }
            })
    }

    /**
     * Example with startTime 100 and endTime 200 (ms): at now 50 nothing happens; at now 250
     * activity_showed is cleared; at now 150 the stored activity_time is compared with "100-200"
     * and the state is published.
     */
    private fun handleActivity(celebration: BigBean) {
        val now = System.currentTimeMillis()
        if (now < celebration.startTime) {
            return
        }
        if (now > celebration.endTime) {
            // Once the window has passed, the shown flag is cleared and nothing is published.
            KVUtils.remove("activity_showed")
            return
        }
        val time = KVUtils.get("activity_time", "") as String
        // A new activity period resets the "already shown" flag
        val timeFormat = String.format("%s-%s", celebration.startTime, celebration.endTime)
        if (timeFormat != time) {
            KVUtils.remove("activity_showed")
            KVUtils.put("activity_time", timeFormat)
        }
        // The state is published on every check inside the window, whether or not activity_showed
        // is set.
        state.value = ActivityResult(celebration)
    }

    fun activeFreeCourse(result: CheckFreeCourseResult) {
        // The Void response body is ignored, and any call to onNext counts as a successful
        // activation.
        OkGo.get<HttpResult<Void>>(HttpApi.ACTIVATE_FREE_COURSE)
            .params("phone", result.phone)
            .params("product_id", result.product_id)
            .converter(object : JsonCallBack<HttpResult<Void>>() {})
            .adapt(ObservableBody())
            .compose(RxUtils.httpResponseTransformer())
            .subscribe(object : CommonObserver<Any?>() {
                override fun onNext(t: Any?) {
                    T.show("激活成功")
                    // postValue can be called from any thread, and it notifies observers of the
                    // app-wide buyCourse flag.
                    App.getAppVM().buyCourse.postValue(true)
                }

            })
    }
}

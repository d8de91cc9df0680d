/*
 * Holds the home sub-page state as three LiveData streams, for banners, menus and the module list,
 * which one network load fills. getHomeData fetches a subject's data, posts banners and menus, and
 * flattens topic_list into one HomeSubModel list. setNotice and cancelNotice call the reminder
 * endpoints, and on success they show a toast and reload. singleHome keeps the flag of the latest
 * load so those reloads reuse it.
 */
package com.obtador.module_home.ui.home_sub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obtador.lib_common.data.response.BannerBean
import com.obtador.lib_common.data.response.ColumnBean
import com.obtador.lib_common.function.Consumer
import com.obtador.lib_common.http.observer.CommonObserver
import com.obtador.lib_common.toast.T
import com.obtador.lib_common.utils.ListUtil
import com.obtador.module_home.data.HomeRepo
import com.obtador.module_home.data.model.HomeSubModel
import com.obtador.module_home.data.response.HomeSubBean
import com.obtador.module_home.data.response.HomeSubListBean
import com.obtador.module_home.data.response.TopicListBean

class HomeSubVM : ViewModel() {
    /**toolbar的轮播图*/
    private var banners = MutableLiveData<List<BannerBean>>()
    /**
     * Returns the MutableLiveData itself, so callers can post to it as well as observe it.
     */
    fun getBanners() = banners

    /**toolbar下的栏目分类*/
    private var menus = MutableLiveData<List<ColumnBean>>()
    fun getMenus() = menus

    /**toolbar下的其他模块数据信息*/
    private var models = MutableLiveData<MutableList<HomeSubModel>>()
    fun getModels() = models

    /**最近一次加载时的单首页模式*/
    private var singleHome = false

    /**获取首页列表信息*/
    fun getHomeData(subjectId: Int, isSingleHome: Boolean = false) {
        // A fresh list is built for each call. It is posted even when topic_list is null, so
        // observers then receive an empty list.
        val list = mutableListOf<HomeSubModel>()
        singleHome = isSingleHome
        HomeRepo.instance()
            .fetchHomeSubData(subjectId)
            .subscribe(object : CommonObserver<HomeSubBean>() {
                override fun onNext(t: HomeSubBean?) {
                    t ?: return
                    t.let {
                        it.banner?.apply {
                            // A null banner or column posts nothing and leaves the previous value
                            // in place.
                            banners.postValue(this)
                        }
                        it.column?.apply {
                            menus.postValue(this)
                        }
                        it.topic_list?.apply {
                            // Stays true only if every topic has a null or empty sub-list, or if
                            // topic_list is empty.
                            var isListEmpty = true
                            ListUtil.forEach(this, Consumer<TopicListBean> { data ->
                                if (data.list.isNullOrEmpty()) return@Consumer  //子列表为空时跳过该模块
                                isListEmpty = false

                                /**设置首页模块标题*/
                                list.add(HomeSubModel(
                                    3,
                                    HomeSubModel.TitleBean(
                                        data.id,
                                        data.title,
                                        data.cover_img,
                                        data.subject_id,
                                        data.status
                                    )
                                ))

                                // Each topic adds its title model with code 3, then one entry per
                                // item. Type 1 adds course_info under code 2, type 2 adds
                                // assemble_info under code 1, and any other type throws. For
                                // example, items of types 1 and 2 give codes 3, 2, 1.
                                ListUtil.forEach(data.list, Consumer<HomeSubListBean> { item ->
                                    when (item.type) {
                                        1 -> {
                                            list.add(HomeSubModel(2, item.course_info))

                                        }
                                        2 -> {
                                            list.add(HomeSubModel(1, item.assemble_info))
                                        }
                                        else -> {
                                            throw IllegalArgumentException("数据异常")
                                        }
                                    }
                                })
                            })

                            // One code-4 model is added only when no topic had items and the page
                            // is not single-home; in single-home mode the list stays empty.
                            if (isListEmpty && !isSingleHome) {
                                list.add(HomeSubModel(4))
                            }
                        }
                    }
                    models.postValue(list)
                }
            })
    }

    /**
     * 取消提醒
     */
    fun cancelNotice(id: Int, subjectId: Int) {
        HomeRepo.instance()
            .cancelGroupNotice(id)
            .subscribe(object : CommonObserver<Any>() {
                override fun onNext(t: Any?) {
                    T.show("取消提醒成功")
                    // Refreshes with the isSingleHome value of the most recent load.
                    getHomeData(subjectId, singleHome)
                }
            })
    }

    /**
     * 设置提醒
     */
    fun setNotice(id: Int, subjectId: Int) {
        HomeRepo.instance()
            .postGroupNotice(id)
            .subscribe(object : CommonObserver<Any>() {
                override fun onNext(t: Any?) {
                    T.show("设置提醒成功")
                    // Same reload as cancelNotice, reusing the latest single-home flag.
                    getHomeData(subjectId, singleHome)
                }
            })
    }

}

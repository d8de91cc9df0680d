/*
 * Fetches all subjects from HomeRepo and turns them into tab titles and matching fragments for the
 * home screen. The result goes out through the state LiveData as a MainHomeModel, or as Error or
 * BadNetwork on failure. The subjects list lives as long as the ViewModel, so later calls build on
 * what earlier calls left there.
 */
package com.obtador.module_home.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obtador.lib_common.data.response.SubjectBean
import com.obtador.lib_common.http.error.ApiException
import com.obtador.lib_common.http.observer.CommonObserver
import com.obtador.lib_common.service.RecyclerViewScroll
import com.obtador.module_home.data.HomeRepo
import com.obtador.module_home.ui.home_sub.HomeSubFragment
import com.obtador.module_home.ui.main_recommend.MainRecommendFragment
import com.obtador.module_home.ui.putonghua.PutonghuaFragment

class HomeVM : ViewModel() {
    var subjects: MutableList<SubjectBean> = mutableListOf()
    var state : MutableLiveData<MainHomeState> = MutableLiveData()

    fun fetSubjects(isRefresh : Boolean, scroll: RecyclerViewScroll?) {
        HomeRepo.instance().fetchAllSubjects().subscribe(object : CommonObserver<List<SubjectBean>>() {
            override fun onNext(beans: List<SubjectBean>) {
                // Without a refresh, the old list is kept, and another home entry plus the fetched
                // beans are appended after it.
                if (isRefresh){
                    subjects.clear()
                }
                this@HomeVM.subjects.add(buildHomeBean())
                this@HomeVM.subjects.addAll(beans)
                var fragments = mutableListOf<Fragment>()
                var titles = mutableListOf<String>()
                // Titles and fragments grow together, so titles[i] labels fragments[i]. The -10000
                // entry from buildHomeBean maps to MainRecommendFragment. 2013 maps to
                // PutonghuaFragment, and every other id maps to HomeSubFragment.
                subjects.forEach {
                    when(it.subjectId) {
                        -10000 -> {
                            fragments.add(MainRecommendFragment.instance(scroll))
                            titles.add(it.subjectName)
                        }
                        2013 -> {
                            fragments.add(PutonghuaFragment.instance(it.subjectId,scroll))
                            titles.add(it.subjectName)
                        }
                        else -> {
                            fragments.add(HomeSubFragment.instance(it.subjectId,scroll,false))
                            titles.add(it.subjectName)
                        }
                    }
                }
                // postValue allows this to run off the main thread; if several posts land before
                // the main thread runs, observers see only the last.
                state.postValue(MainHomeModel(titles,fragments))
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                // Runs after the base handling, replacing any earlier model in state with the
                // error.
                this@HomeVM.state.postValue(Error(ex))
            }

            override fun onNetError() {
                super.onNetError()
                this@HomeVM.state.postValue(BadNetwork(true))
            }
        })
    }

    /**
     * Builds the home entry placed ahead of the fetched subjects. Its id -10000 selects the
     * recommend fragment, and its name becomes the first tab title.
     */
    private fun buildHomeBean(): SubjectBean {
        var bean = SubjectBean()
        bean.subjectId = -10000
        bean.subjectName = "首页"
        return  bean
    }

}

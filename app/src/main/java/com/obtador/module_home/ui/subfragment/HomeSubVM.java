/*
 * Loads one subject's home data through HomeRepo and splits it into banners, courses and menu
 * buttons for HomeSubFragment. Banners and menu buttons are kept in plain lists, while courses, a
 * banner-changed flag and the load state go out through LiveData. The load state is posted last in
 * onNext, so the menu list is already filled when the fragment reacts to success.
 */
package com.obtador.module_home.ui.subfragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.data.response.BannerBean;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.http.callback.State;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_home.data.HomeRepo;
import com.obtador.module_home.data.response.CourseBean;
import com.obtador.module_home.data.response.HomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页子VM
 */
public class HomeSubVM extends ViewModel {
    public ArrayList<BannerBean> bannerBeans = new ArrayList<>();
    public MutableLiveData<List<CourseBean>> recommendCourses = new MutableLiveData<>();// 全部课程
    public ArrayList<ColumnBean> menuBtns = new ArrayList<>();
    public MutableLiveData<State> homeDataState = new MutableLiveData<>();// 获取首页数据状态
    public MutableLiveData<Boolean> refreshBanner = new MutableLiveData<>();// 是否需要刷新banner

    public void getHomeData(int coursesType) {
        HomeRepo.instance().fetchHomeData(coursesType).subscribe(new CommonObserver<HomeBean>() {
            @Override
            public void onNext(HomeBean homeBean) {
                if (homeBean != null) {
                    List<BannerBean> banners = homeBean.getBanner();
                    List<CourseBean> courses = homeBean.getCourse();
                    List<ColumnBean> menus = homeBean.getColumn();

                    // The banner list is replaced and the flag posted only when ListUtil.isDiff
                    // reports a difference under id equality, so a refresh with the same banner
                    // ids does not restart the carousel.
                    if (banners != null
                            && ListUtil.isDiff(bannerBeans, banners, (bean1, bean2) -> bean1.getId() == bean2.getId())) {
                        bannerBeans.clear();
                        bannerBeans.addAll(banners);
                        refreshBanner.postValue(true);
                    }
                    if (courses != null) {
                        recommendCourses.postValue(courses);
                    }
                    // Menus are copied without a signal of their own; the fragment reads them when
                    // the success state below arrives.
                    if (menus != null) {
                        menuBtns.clear();
                        menuBtns.addAll(menus);
                    }
                }
                // Success is posted even when homeBean is null, which leaves the previous lists
                // untouched.
                homeDataState.postValue(new State(0));
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                // Failure carries the exception inside a state 3, which the fragment turns into
                // the failed view.
                homeDataState.postValue(new State(3, ex));
            }
        });
    }

}

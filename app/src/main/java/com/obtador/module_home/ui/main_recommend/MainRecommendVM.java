/*
 * Holds the recommendation data in LiveData and fills it from HomeRepo on each fetchData call;
 * success posts the bean and failure posts null.
 */
package com.obtador.module_home.ui.main_recommend;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.module_home.data.HomeRepo;
import com.obtador.module_home.data.response.MainRecommendBean;

public class MainRecommendVM extends ViewModel {
    public MutableLiveData<MainRecommendBean> data = new MutableLiveData<>();

    public void fetchData() {
        HomeRepo.instance().fetchRecommendData().subscribe(new CommonObserver<MainRecommendBean>() {
            @Override
            public void onNext(MainRecommendBean mainRecommendBean) {
                // postValue accepts the result from any thread, and observers receive it on the
                // main thread.
                data.postValue(mainRecommendBean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // Null is the failure signal that the fragment turns into its load-failed state.
                data.postValue(null);
            }
        });
    }
}

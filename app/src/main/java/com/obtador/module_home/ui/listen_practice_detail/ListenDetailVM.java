/*
 * A ViewModel that loads a listening article by id, plus a banner, through the HomeRepo singleton
 * and publishes them as LiveData for the activity. Each fetch subscribes with a CommonObserver and
 * posts only non-null results with postValue, so observers never get null from these fetches.
 * Results may be delivered from any thread.
 */
package com.obtador.module_home.ui.listen_practice_detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.module_home.data.HomeRepo;
import com.obtador.module_home.data.response.EnglishArticleBean;
import com.obtador.module_home.data.response.ListenPracticeBannerBean;

public class ListenDetailVM extends ViewModel {

    /**
     * These fields are package-private and are observed directly by ListenPracticeDetailActivity.
     * Nothing is emitted until the matching fetch succeeds.
     */
    MutableLiveData<EnglishArticleBean> data = new MutableLiveData<>();
    MutableLiveData<ListenPracticeBannerBean> banner = new MutableLiveData<>();

    public void fetchData(int id){
            HomeRepo.instance().fetchEnglishListenDetail(id).subscribe(new CommonObserver<EnglishArticleBean>() {
                @Override
                public void onNext(EnglishArticleBean englishArticleBean) {
                    if(englishArticleBean != null){
                        data.postValue(englishArticleBean);
                    }
                }
            });
    }

    public void fetchBanner(){
        // The argument 2 is passed unchanged to the repository's banner request.
        HomeRepo.instance().fetchListenPracticeBanner(2)
                .subscribe(new CommonObserver<ListenPracticeBannerBean>() {
                    @Override
                    public void onNext(ListenPracticeBannerBean bannerBean) {
                        if(bannerBean != null){
                            banner.postValue(bannerBean);
                        }
                    }
                });
    }
}

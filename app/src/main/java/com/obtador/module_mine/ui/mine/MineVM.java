/*
 * Loads the four data sets of the mine screen by combining four requests with zip, and pushes each
 * result to subscribers as its own MainMineState. Loading and error states are sent on the same
 * subject.
 */
package com.obtador.module_mine.ui.mine;

import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.CacheDiskUtils;
import com.obtador.module_mine.data.MineRepo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class MineVM extends ViewModel {

    /**
     * A PublishSubject does not replay values, so an observer must subscribe before fetchData is
     * called or it misses these states.
     */
    public PublishSubject<MainMineState> subject = PublishSubject.create();

    public void fetchData(boolean showLoading) {
        // zip waits for one value from each request, but its combined result is discarded; each
        // request publishes its own state from doOnNext as soon as it arrives. If one request
        // fails, zip ends with an error and disposes the others, so states for requests still
        // pending are never published.
        Observable
                .zip(
                        MineRepo.instance()
                                .fetchUserInfo()
                                .doOnNext(userInfoBean -> {
                                    // The user info is stored in the disk cache before its UI
                                    // state is sent.
                                    CacheDiskUtils.getInstance().put("key_user_info", userInfoBean);
                                    subject.onNext(new MainMineState.UserInfo(userInfoBean));
                                }),
                        MineRepo.instance()
                                .fetchGroupOrderList(1)
                                .doOnNext(groupOrderBean -> subject.onNext(new MainMineState.GroupOrderList(groupOrderBean))),
                        MineRepo.instance()
                                .getMainCourse()
                                .doOnNext(courseMainBean -> subject.onNext(new MainMineState.UserCourse(courseMainBean))),
                        MineRepo.instance()
                                .getActivityUrl(1)
                                .doOnNext(webViewUrlBean -> subject.onNext(new MainMineState.WebUrl(webViewUrlBean))),
                        // results are delivered through doOnNext; RxJava forbids a null zip value
                        (resUser, resGroup, resCourse, resWeb) -> new Object()
                )
                .doOnSubscribe(disposable -> {
                    // Loading(true) is sent at subscription, before any request result arrives.
                    // doFinally later sends Loading(false) on success, on error or on disposal.
                    if (showLoading) subject.onNext(new MainMineState.Loading(true));
                })
                .doFinally(() -> subject.onNext(new MainMineState.Loading(false)))
                .subscribe(new CommonObserver<Object>() {
                    // Nothing to do here, because each result was already published in its
                    // doOnNext.
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        subject.onNext(new MainMineState.Error(ex));
                    }
                });
    }

}

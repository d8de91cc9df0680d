/*
 * Holds the address list, the delete outcome and the address limit for AddressManagerActivity.
 * fetchData sorts the fetched list, posts it to datas and then posts the limit. deleteAddress
 * posts a State, and the activity reacts to it by refetching.
 */
package com.obtador.module_mine.ui.address_list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.data.response.AddressBean;
import com.obtador.lib_common.http.callback.State;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.module_mine.data.MineRepo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

public class AddressManagerVM extends ViewModel {
    public MutableLiveData<List<AddressBean.DataBean>> datas = new MutableLiveData<>();
    public MutableLiveData<State> deleteState = new MutableLiveData<>();
    public MutableLiveData<Integer> limitSize = new MutableLiveData<>();

    public void fetchData() {
        // sortAddress runs in doOnNext, before observeOn, so it may execute off the main thread;
        // that is why it uses postValue.
        MineRepo.instance().fetchAddress().doOnNext(addressBean -> sortAddress(addressBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<AddressBean>() {
                    @Override
                    public void onNext(AddressBean data) {
                        // Posted even when the response list was null and datas was left
                        // unchanged.
                        limitSize.postValue(data.getLimit());
                    }
                });
    }

    private void sortAddress(AddressBean data) {
        List<AddressBean.DataBean> list = data.getData();
        if (list == null) {
            return;
        }
        // Sorts in place by the elements' natural ordering, so the response's own list is
        // reordered.
        Collections.sort(list);
        datas.postValue(list);
    }

    public void deleteAddress(String id) {
        MineRepo.instance().deleteAddress(id)
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object data) {
                        // State 0 means success; the error path posts state 3 carrying the
                        // exception.
                        deleteState.postValue(new State(0));
                    }

                    @Override
                    protected void onError(ApiException e) {
                        deleteState.postValue(new State(3, e));
                    }
                });
    }


}

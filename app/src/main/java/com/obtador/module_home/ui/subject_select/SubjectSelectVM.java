/*
 * Loads all subjects from HomeRepo and publishes them through items with a home entry at index 0.
 */
package com.obtador.module_home.ui.subject_select;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.data.response.SubjectBean;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.module_home.data.HomeRepo;

import java.util.List;

public class SubjectSelectVM extends ViewModel {

    /*全部科目列表*/
    public MutableLiveData<List<SubjectBean>> items = new MutableLiveData<>();

    /**
     * A null response posts nothing and leaves items unchanged. Otherwise the fetched list itself
     * gets the entry inserted at index 0, so the fetched subjects start at index 1. postValue lets
     * onNext publish from any thread.
     */
    void fetSubjects() {
        HomeRepo.instance().fetchAllSubjects().subscribe(new CommonObserver<List<SubjectBean>>() {
            @Override
            public void onNext(List<SubjectBean> subjectBeans) {
                if(subjectBeans != null){
                    // prepend a "home" entry ahead of the fetched subjects
                    SubjectBean bean = new SubjectBean();
                    bean.setSubjectId(-10000);
                    bean.setSubjectName("首页");
                    subjectBeans.add(0, bean);
                    items.postValue(subjectBeans);
                }
            }
        });
    }
}

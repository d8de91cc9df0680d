/*
 * Loads one subject's Putonghua data and turns it into the ordered row models that
 * PutonghuaAdapter2 renders, publishing them through items. Each getPageData call builds a fresh
 * list, so results from separate calls never share rows.
 */
package com.obtador.module_home.ui.putonghua;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_home.data.HomeRepo;
import com.obtador.module_home.data.model.PutonghuaModel2;
import com.obtador.module_home.data.response.PutonghuaBean;

import java.util.ArrayList;
import java.util.List;

public class PutonghuaVM2 extends ViewModel {
    MutableLiveData<List<PutonghuaModel2>> items = new MutableLiveData<>();

    public void getPageData(int subjectId) {
        List<PutonghuaModel2> datas = new ArrayList<>();
        HomeRepo.instance().fetchPutonghuaData(subjectId).subscribe(new CommonObserver<PutonghuaBean>() {
            @Override
            public void onNext(PutonghuaBean bean) {
                // Every row gets the first course's id, or 0 when course_info has no element at
                // index 0.
                int currentCourseId = 0;
                if (ListUtil.isAvailable(bean.getCourse_info(), 0)) {
                    currentCourseId = bean.getCourse_info().get(0).getId();
                }
                // Row order is header, recommend, optional training grid, past papers, notices;
                // the adapter relies on the header staying at index 0.
                PutonghuaModel2 model = new PutonghuaModel2(1, currentCourseId, bean);
                datas.add(model);
                PutonghuaModel2 model2 = new PutonghuaModel2(2, currentCourseId);
                datas.add(model2);
                // The training grid row is added only when column is non-null and non-empty.
                if (null != bean.getColumn() && !bean.getColumn().isEmpty()) {
                    PutonghuaModel2 model3 = new PutonghuaModel2(3, currentCourseId, bean.getColumn());
                    datas.add(model3);
                }
                PutonghuaModel2 modelReal = new PutonghuaModel2(4, currentCourseId);
                datas.add(modelReal);
                PutonghuaModel2 model4 = new PutonghuaModel2(5, currentCourseId);
                datas.add(model4);
                // postValue can be called from any thread, so delivery does not depend on the
                // thread this callback runs on.
                items.postValue(datas);
            }

            // On failure the still-empty list is posted so the fragment ends its refresh and
            // loading states.
            @Override
            protected void onError(ApiException e) {
                //不处理，正常显示空布局即可
                items.postValue(datas);
            }
        });
    }
}

/*
 * Fetches one theme's data through HomeRepo and turns it into an ordered list of page sections,
 * each a PutonghuaModel tagged with a type number from 1 to 6. The sections are built in a fixed
 * order, and the finished list is published on items. On error the list is published empty, so
 * observers still receive a value.
 */
package com.obtador.module_home.ui.putonghua;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_home.data.HomeRepo;
import com.obtador.module_home.data.model.PutonghuaModel;
import com.obtador.module_home.data.response.PutonghuaBean;

import java.util.ArrayList;
import java.util.List;

public class PutonghuaVM extends ViewModel {

    /**
     * The page's section list; getPageData is its only writer and publishes it with postValue,
     * which may be called from any thread.
     */
    MutableLiveData<List<PutonghuaModel>> items = new MutableLiveData<>();


    public void getPageData(int themeId) {
        // Created outside the observer so that onError can post the same, still empty, list.
        List<PutonghuaModel> datas = new ArrayList<>();
        HomeRepo.instance().fetchPutonghuaData(themeId)
                .subscribe(new CommonObserver<PutonghuaBean>() {
                    @Override
                    public void onNext(PutonghuaBean bean) {


                        // Stays 0 when course_info has nothing at index 0, and every section then
                        // carries courseId 0.
                        int courseId = 0;
                        if (ListUtil.isIndexIn(bean.getCourse_info(), 0)) {
                            courseId = bean.getCourse_info().get(0).getId();
                        }
                        datas.add(new PutonghuaModel(1, courseId, bean));

                        // The type 6 section's place depends on use_min_test: 0 puts it right
                        // after the type 1 section, 1 puts it after the type 4 section, and any
                        // other value leaves it out.
                        if(bean.getUse_min_test() == 0){
                            datas.add(new PutonghuaModel(6, courseId));
                        }

                        // The first flag is true when vip_switch is 1. The second also needs
                        // is_vip to be 1, so vip_switch 0 with is_vip 1 gives false and false.
                        PutonghuaModel vipModel = new PutonghuaModel(2, courseId
                                , bean.getVip_switch() == 1
                                , bean.getVip_switch() == 1 && bean.getIs_vip() == 1
                                , bean.getSecond_banner());

                        datas.add(vipModel);
                        // The type 3 section is added only when there is at least one column, so
                        // an empty or null column list drops it from the page.
                        if (bean.getColumn() != null && !bean.getColumn().isEmpty()) {
                            datas.add(new PutonghuaModel(3, courseId, bean.getColumn()));
                        }
                        datas.add(new PutonghuaModel(4, courseId));

                        if(bean.getUse_min_test() == 1){
                            datas.add(new PutonghuaModel(6, courseId));
                        }

                        datas.add(new PutonghuaModel(5, courseId));
                        items.postValue(datas);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        items.postValue(datas);
                    }
                });
    }
}

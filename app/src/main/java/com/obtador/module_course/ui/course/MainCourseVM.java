/*
 * Loads the course home data through CourseRepo and turns it into two row lists for one screen:
 * expandItems lists every bought course, while reduceItems leaves out expired ones and keeps
 * everything else. refreshState reports how the request ended. Both lists are published only from
 * parseData, so nothing arrives until fetchData has been called and the request has succeeded.
 */
package com.obtador.module_course.ui.course;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.data.response.BuyBean;
import com.obtador.lib_common.data.response.CourseMainBean;
import com.obtador.lib_common.data.response.RecommendBean;
import com.obtador.lib_common.http.callback.State;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.module_course.R;
import com.obtador.module_course.data.CourseRepo;
import com.obtador.module_course.data.model.CourseItemModel;

import java.util.ArrayList;
import java.util.List;

public class MainCourseVM extends ViewModel {
    MutableLiveData<List<CourseItemModel>> expandItems=new MutableLiveData<>();//展开所有的数据
    /**
     * Gets State(0) on success and State(3, e) on failure; on failure the item lists keep their
     * earlier values.
     */
    MutableLiveData<State> refreshState=new MutableLiveData<>();
    MutableLiveData<List<CourseItemModel>> reduceItems=new MutableLiveData<>();//收起数据
    public void fetchData(){
        CourseRepo.instance().getMainCourse()
                .subscribe(new CommonObserver<CourseMainBean>(){

                    @Override
                    public void onNext(CourseMainBean courseMainBean) {
                        // Posted before parseData runs, so an observer can see the success state
                        // before either list arrives.
                        refreshState.postValue(new State(0));
                        parseData(courseMainBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        refreshState.postValue(new State(3,e));
                    }
                });
    }

    private void parseData(CourseMainBean courseMainBean) {
        List<BuyBean> buyBeans= courseMainBean.getBuy();
        List<CourseItemModel> expandDatas=new ArrayList<>();
        List<CourseItemModel> reduceDatas=new ArrayList<>();
        // A null or empty bought list adds neither the section header nor the toggle row.
        if(buyBeans!=null&&buyBeans.size()>0){
            expandDatas.add(new CourseItemModel(2,"我正在学"));
            reduceDatas.add(new CourseItemModel(2,"我正在学"));
            boolean isOverdue=false;
            for(BuyBean item:buyBeans){
                // end_time is compared in epoch seconds, and 0 means the course never expires.
                // With end_time 1000 and a clock of 1000 s, the course already counts as expired,
                // because the test is >=.
                if(item.getEnd_time()!=0&&System.currentTimeMillis()/1000>=item.getEnd_time()){
                    isOverdue=true;
                    item.setOverDue(true);
                }else{
                    item.setOverDue(false);
                    reduceDatas.add(new CourseItemModel(1,item));
                }
                // Every bought course goes into the expanded list, expired or not.
                expandDatas.add(new CourseItemModel(1,item));
            }
            // The toggle row is added only when at least one course expired. Each list gets the
            // label and arrow that switch to the other list.
            if(isOverdue){
                expandDatas.add(new CourseItemModel(4,"收起已失效课程",R.drawable.ic_arrow_up));
                reduceDatas.add(new CourseItemModel(4,"展开已失效课程",R.drawable.ic_arrow_down));
            }
        }

        List<RecommendBean> recommendBeans=courseMainBean.getRecommend();
        // Recommendation rows are the same in both lists.
        if(recommendBeans!=null&&recommendBeans.size()>0){
            expandDatas.add(new CourseItemModel(2,"推荐课程"));
            reduceDatas.add(new CourseItemModel(2,"推荐课程"));
            for(RecommendBean item:recommendBeans){
                expandDatas.add(new CourseItemModel(3,item));
                reduceDatas.add(new CourseItemModel(3,item));
            }
        }

        expandItems.postValue(expandDatas);
        reduceItems.postValue(reduceDatas);
    }
}

/*
 * Holds the three lists behind the listening-practice tabs and is shared by the activity and its
 * fragments through activity scope. fetchList makes one request. On a response it posts the
 * over-year and simulation articles as flat lists, and groups the special-exercise articles under
 * three heading items by training type. postValue may be called from any thread and delivers on
 * the main thread.
 */
package com.obtador.module_home.ui.listener_practice;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_home.data.HomeRepo;
import com.obtador.module_home.data.model.EnglishListLevel1;
import com.obtador.module_home.data.response.EnglishArticleBean;
import com.obtador.module_home.data.response.EnglishListRep;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ListenPracticeVM extends ViewModel {
    /**
     * Public so fragments observe them directly; each stays without a value until a response
     * carries its section.
     */
    public MutableLiveData<List<MultiItemEntity>> overYearList = new MutableLiveData<>();
    public MutableLiveData<List<MultiItemEntity>> specialExerList = new MutableLiveData<>();
    public MutableLiveData<List<MultiItemEntity>> simulationExerList = new MutableLiveData<>();

    public void fetchList() {
        HomeRepo.instance().fetchEnglishList()
                .subscribe(new CommonObserver<EnglishListRep>() {
                    @Override
                    public void onNext(EnglishListRep rep) {
                        // A null response or a null section leaves that LiveData untouched, so its
                        // page keeps whatever it showed.
                        if (rep != null) {
                            List<EnglishArticleBean> overYear = rep.getOverYear();
                            if (overYear != null) {
                                // The identity map turns List<EnglishArticleBean> into
                                // List<MultiItemEntity>, since Java generics do not allow
                                // assigning one to the other.
                                overYearList.postValue(ListUtil.map(overYear, ent -> ent));
                            }
                            List<EnglishArticleBean> simulationExer = rep.getSimulationExer();
                            if (simulationExer != null) {
                                simulationExerList.postValue(ListUtil.map(simulationExer, ent -> ent));
                            }
                            List<EnglishArticleBean> specialExer = rep.getSpecialExer();
                            if (specialExer != null) {
                                ArrayList<MultiItemEntity> lists = new ArrayList<>();
                                EnglishListLevel1 level1News = new EnglishListLevel1("News Report 新闻");
                                EnglishListLevel1 level1Conversation = new EnglishListLevel1("Conversation 长对话");
                                EnglishListLevel1 level1Passage = new EnglishListLevel1("Passage 文章");
                                // Only the headings go in the top-level list, in this fixed order;
                                // articles become their sub-items and appear when a heading is
                                // expanded.
                                lists.add(level1News);
                                lists.add(level1Conversation);
                                lists.add(level1Passage);

                                // For training types [1, 3, 3, 5], News gets one article, Passage
                                // two and Conversation none, and the type-5 article is dropped;
                                // empty headings still show.
                                for (EnglishArticleBean bean : specialExer) {
                                    if (bean.getTraining_type() == 1) {
                                        level1News.addSubItem(bean);
                                    } else if (bean.getTraining_type() == 2) {
                                        level1Conversation.addSubItem(bean);
                                    } else if (bean.getTraining_type() == 3) {
                                        level1Passage.addSubItem(bean);
                                    }
                                }
                                specialExerList.postValue(lists);
                            }

                        }
                    }
                });


    }

}

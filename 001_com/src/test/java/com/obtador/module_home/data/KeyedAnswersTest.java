package com.obtador.module_home.data;

import static org.junit.Assert.assertEquals;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.module_home.data.response.GoupInfoBean;
import com.obtador.module_home.data.response.ListenPracticeBannerBean;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeRepo's requests that no screen sends with more than one value (the group buys of a subject,
 * the listening banner of a type): the server answers each value with its own data.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyedAnswersTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @Before
    public void resetBackend() {
        StandInBackend.startForTests().reset();
    }

    private static <T> T answer(Observable<T> request) {
        List<T> answers = new ArrayList<>();
        request.subscribe(new CommonObserver<T>() {
            @Override
            public void onNext(T t) {
                answers.add(t);
            }
        });
        Await.until("the answer", () -> !answers.isEmpty());
        return answers.get(0);
    }

    private static List<String> groupTitles(int subjectId) {
        List<String> titles = new ArrayList<>();
        for (GoupInfoBean group : answer(HomeRepo.instance().fetchGroupList(subjectId)).getList()) {
            titles.add(group.getTitle());
        }
        return titles;
    }

    @Test
    public void twoSubjectsGetTheirOwnGroupBuys() {
        assertEquals(List.of("英语四级全程班 3人团"), groupTitles(2001));
        assertEquals(List.of("高数基础速成 拼团预约"), groupTitles(2002));
    }

    @Test
    public void twoListeningTypesGetTheirOwnBanner() {
        ListenPracticeBannerBean pastPapers = answer(HomeRepo.instance().fetchListenPracticeBanner(1));
        ListenPracticeBannerBean training = answer(HomeRepo.instance().fetchListenPracticeBanner(2));
        assertEquals("/static/listen/banner_94.png", pastPapers.getBanner().getCover_url());
        assertEquals("/static/listen/banner_95.png", training.getBanner().getCover_url());
    }
}

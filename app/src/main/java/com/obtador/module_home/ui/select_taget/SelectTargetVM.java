/*
 * Holds the fixed catalogue of exam targets, the user's picks for each category, and the flat
 * header and item list shown by the selection screen. fetchUserTarget loads the saved targets into
 * the five selection lists, then parseData rebuilds the display list, marking each catalogue item
 * found in its category's list. On an error the list is still built, isFirst is set, and items are
 * marked only if the lists already held them. The activity edits the same lists directly when the
 * user taps.
 */
package com.obtador.module_home.ui.select_taget;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_home.data.HomeRepo;
import com.obtador.module_home.data.model.SelectTargetItem;
import com.obtador.module_home.data.model.SelectTargetItemEntity;
import com.obtador.module_home.data.response.UserTargetBean;

import java.util.ArrayList;
import java.util.List;

public class SelectTargetVM extends ViewModel {


    /**
     * The flat list of header and item rows; each parseData call posts a new one.
     */
    MutableLiveData<List<SelectTargetItem>> items = new MutableLiveData<>();

    /**
     * One list per row of data, in row order: computer, English, postgraduate, upgraded,
     * certificate.
     */
    ArrayList<String> computerSelec = new ArrayList<>();
    ArrayList<String> englishSelec = new ArrayList<>();
    ArrayList<String> postgraduateSelec = new ArrayList<>();
    ArrayList<String> upgradedSelec = new ArrayList<>();
    ArrayList<String> certificateSelec = new ArrayList<>();

    /**
     * 大学
     */
    String collegeSelec;
    /**
     * 专业
     */
    String professionSelec;
    /**
     * 年级
     */
    String gradeSelec;

    /**
     * These are fields rather than locals so the lambdas in parseData can read loop values that
     * change on every pass, which captured locals could not do.
     */
    int index;
    int finalI;
    int finalJ;
    /**
     * True only after the fetch fails, and false after any successful response.
     */
    boolean isFirst;

    /**
     * In each row the first string is the category header and the rest are its items. Row order
     * must match the switch cases 0 to 4 in parseData, and headers must match the strings the
     * activity switches on.
     */
    String[][] data = new String[][]{{"计算机", "一级Office", "二级Office", "二级C语言", "二级C++", "二级VB", "二级Access"},
            {"英语", "英语三级", "四级CET-4", "四级口语(CET-SET4)", "六级CET-6", "六级口语(CET-SET6)", "专四TEM-4", "专八TEM-8",
                    "托福TOEFL", "雅思IELTS", "实用英语"},
            {"考研", "考研英语", "考研政治", "考研数学"},
            {"专升本", "政治", "英语", "大学语文", "大学数学（理工类）", "大学数学（经管类）"},
            {"职业考试", "普通话水平测试", "教师资格证", "证券从业资格证", "法考", "初级会计证", "二级建造师", "导游证", "公务员考试"}};


    /**
     * Flattens data into one header row followed by its item rows for each category. For example,
     * row 2 yields "考研" followed by its three items, and all five rows yield 37 entries in total.
     */
    private void parseData() {
        List<SelectTargetItem> list = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            list.add(new SelectTargetItem(true, data[i][0]));
            for (int j = 1; j < data[i].length; j++) {
                finalI = i;
                finalJ = j;
                switch (i) {
                    case 0:
                        // The lambda reads finalI and finalJ, set just above; an index other than
                        // -1 is taken as a match and the item is marked selected.
                        index = ListUtil.findFirstIndex(computerSelec, s -> TextUtils.equals(s, data[finalI][finalJ]));
                        break;
                    case 1:
                        index = ListUtil.findFirstIndex(englishSelec, s -> TextUtils.equals(s, data[finalI][finalJ]));
                        break;
                    case 2:
                        index = ListUtil.findFirstIndex(postgraduateSelec, s -> TextUtils.equals(s, data[finalI][finalJ]));
                        break;
                    case 3:
                        index = ListUtil.findFirstIndex(upgradedSelec, s -> TextUtils.equals(s, data[finalI][finalJ]));
                        break;
                    case 4:
                        index = ListUtil.findFirstIndex(certificateSelec, s -> TextUtils.equals(s, data[finalI][finalJ]));
                        break;
                }
                list.add(index == -1 ?
                        new SelectTargetItem(data[i][0], new SelectTargetItemEntity(false, data[i][j]))
                        : new SelectTargetItem(data[i][0], new SelectTargetItemEntity(true, data[i][j])));
                // Put back to -1 after each item, ready for the next lookup.
                index = -1;
            }

        }
        // Posts a freshly built list each time, so observers always get the whole catalogue.
        items.postValue(list);
    }

    public void fetchUserTarget() {
        HomeRepo.instance().fetchUserTarget()
                .subscribe(new CommonObserver<UserTargetBean>() {
                    @Override
                    public void onNext(UserTargetBean bean) {
                        isFirst = false;
                        // When the response has no body, nothing is built and no list is posted.
                        if (bean != null) {
                            List<String> computer = bean.getComputer();
                            if (computer != null) {
                                // Saved values are appended, not replacing what is there, so a
                                // second call adds the saved entries again.
                                computerSelec.addAll(computer);
                            }
                            List<String> english = bean.getEnglish();
                            if (english != null) {
                                englishSelec.addAll(english);
                            }
                            List<String> postgraduate = bean.getPostgraduate();
                            if (postgraduate != null) {
                                postgraduateSelec.addAll(postgraduate);
                            }
                            List<String> upgraded = bean.getUpgraded();
                            if (upgraded != null) {
                                upgradedSelec.addAll(upgraded);
                            }
                            List<String> certificate = bean.getCertificate();
                            if (certificate != null) {
                                certificateSelec.addAll(certificate);
                            }

                            String college = bean.getCollege();
                            String major = bean.getMajor();
                            String grade = bean.getGrade();

                            collegeSelec = college;
                            professionSelec = major;
                            gradeSelec = grade;
                            // The list is built only after the selection lists are filled, so
                            // saved targets show as selected.
                            parseData();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Builds the catalogue anyway so the screen is not left blank.
                        isFirst = true;
                        parseData();
                    }
                });
    }
}

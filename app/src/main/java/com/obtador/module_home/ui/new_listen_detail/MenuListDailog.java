/*
 * Bottom popup that lists caller-supplied entries under a title and shows them through
 * DialogListAdapter. An entry is either an article or a header with article sub-items. Before the
 * adapter is attached, the article whose id equals currId is flagged as playing on the caller's
 * beans, so the adapter can color it while binding. Tapping a row reports that article's id to the
 * ClickItem callback and dismisses the popup.
 */
package com.obtador.module_home.ui.new_listen_detail;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.function.Predicate;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.widget.decoration.LinearItemDecoration;
import com.obtador.module_home.R;
import com.obtador.module_home.data.model.EnglishListLevel1;
import com.obtador.module_home.data.response.EnglishArticleBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class MenuListDailog extends BottomPopupView {

    private final String title;
    /**
     * May be null; row taps then do nothing.
     */
    private ClickItem clickItem;
    private DialogListAdapter adapter;
    /**
     * The caller's list; initPopupContent changes the playing flags on its beans.
     */
    private final List<MultiItemEntity> datas;
    /**
     * Id of the article to show as playing.
     */
    private final int currId;

    public MenuListDailog(Context context, String title, int courseId, List<MultiItemEntity> source, ClickItem clickItem) {
        super(context);
        currId = courseId;
        datas = source;
        this.title = title;
        this.clickItem = clickItem;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_menu_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        RecyclerView list = findViewById(R.id.list);
        TextView close = findViewById(R.id.btn_close);
        close.setOnClickListener(v -> {
            dismiss();
        });
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // One-dp dividers in the split color between rows.
        list.addItemDecoration(new LinearItemDecoration(ScreenUtils.dip2px(1), App.getSafeColor(R.color.split)));
        // First pass: every article, top-level or nested under a header, is set to playing only
        // when its id equals currId. Each predicate returns false and the trailing consumers are
        // empty, so the call matters only for these flag writes.
        ListUtil.forEach(datas,
                new Predicate<MultiItemEntity>() {
                    @Override
                    public boolean test(MultiItemEntity study) {
                        if (study.getItemType() == DialogListAdapter.TYPE_LEVEL2) {
                            EnglishArticleBean s = (EnglishArticleBean) study;
                            if (s.getId() == currId) {
                                s.setPlaying(true);
                            } else {
                                s.setPlaying(false);
                            }
                            return false;
                        }
                        if (study.getItemType() == DialogListAdapter.TYPE_LEVEL1) {
                            EnglishListLevel1 level1Bean = (EnglishListLevel1) study;
                            ListUtil.forEach(level1Bean.getSubItems(),
                                    new Predicate<EnglishArticleBean>() {
                                        @Override
                                        public boolean test(EnglishArticleBean twoBean) {
                                            if (twoBean.getId() == currId) {
                                                twoBean.setPlaying(true);
                                            } else {
                                                twoBean.setPlaying(false);
                                            }
                                            return false;
                                        }
                                    }, studyBeanLevel2 -> {
                                    });
                            return false;
                        }
                        return false;
                    }
                },
                o -> {
                });
        // Second pass: the predicate matches a top-level article whose id is currId, and the
        // consumer then marks it playing. For a header, a nested find marks the matching sub-item
        // playing, while the header itself never matches.
        ListUtil.find(datas, study -> {
                    if (study.getItemType() == DialogListAdapter.TYPE_LEVEL2) {
                        EnglishArticleBean s = (EnglishArticleBean) study;
                        return (s.getId() == currId);
                    } else if (study.getItemType() == DialogListAdapter.TYPE_LEVEL1) {
                        EnglishListLevel1 level1Bean = (EnglishListLevel1) study;
                        ListUtil.find(level1Bean.getSubItems(), twoBean -> twoBean.getId() == currId, twoBean -> twoBean.setPlaying(true));
                    }
                    return false;
                }
                , s -> ((EnglishArticleBean) s).setPlaying(true));
        // The adapter is created after the flags are set, so the first bind already shows the
        // playing row.
        list.setAdapter(adapter = new DialogListAdapter(R.layout.item_dialog_list_level1, R.layout.item_dialog_list_level2));
        adapter.setNewData(datas);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped position indexes datas directly, after a bounds check through
            // ListUtil.isIndexIn.
            if (clickItem != null && ListUtil.isIndexIn(datas, position)) {
                EnglishArticleBean studyBean = (EnglishArticleBean) datas.get(position);
                clickItem.click(studyBean.getId());
                dismiss();
            }
        });
    }

    /**
     * Callback that receives the id of the tapped article.
     */
    public interface ClickItem {
        void click(int id);
    }
}

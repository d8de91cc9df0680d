/*
 * Shows a fixed list of four exam-notice entries and opens the matching web page through the
 * router when one is tapped. The list is filled in an instance initializer, so it is ready before
 * handleView builds the adapter. A tapped row's type code selects the URL.
 */
package com.obtador.module_home.ui.putonghua_exam_notice;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.data.model.MenuItemModel;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.module_home.R;
import com.obtador.module_home.databinding.ActivityPutonghuaExamNoticeListBinding;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xiaojinzi.component.impl.Router;

import java.util.ArrayList;

public class PutonghuaExamNoticeListActivity extends BaseActivity<ActivityPutonghuaExamNoticeListBinding> {


    /**
     * Type codes of the four entries; the click handler switches on them, so each code needs a
     * matching case and URL.
     */
    public static final int EXAM_OUTLINE = 0;
    public static final int SCORING_SYSTEM = EXAM_OUTLINE + 1;
    public static final int AUXILIARY_PROCESS = EXAM_OUTLINE + 2;
    public static final int CUSTOMS_CHEATS = EXAM_OUTLINE + 3;


    /**
     * The four pages share one path and differ only in the id query parameter, from 1 to 4.
     */
    public static final String URL_EXAM_OUTLINE = HttpApi.HOST+"/public/wxpub/page/mandarin/testNotice.html?id=1";
    public static final String URL_SCORING_SYSTEM = HttpApi.HOST+"/public/wxpub/page/mandarin/testNotice.html?id=2";
    public static final String URL_AUXILIARY_PROCESS = HttpApi.HOST+"/public/wxpub/page/mandarin/testNotice.html?id=3";
    public static final String URL_CUSTOMS_CHEATS = HttpApi.HOST+"/public/wxpub/page/mandarin/testNotice.html?id=4";

    /**
     * Fixed menu contents; the click handler indexes it by adapter position, so list order and row
     * order must stay the same.
     */
    private ArrayList<MenuItemModel> itemMenus;

    /**
     * Holds the adapter that handleView creates over itemMenus.
     */
    private BaseQuickAdapter<MenuItemModel, BaseViewHolder> adapter;

    {
        itemMenus = new ArrayList<>();
        // Each entry passes icon 0, which makes the row binder hide the icon, empty content, and
        // true so the arrow is shown.
        itemMenus.add(new MenuItemModel(EXAM_OUTLINE, 0, "普通话水平测试大纲范围说明", "", true));
        itemMenus.add(new MenuItemModel(SCORING_SYSTEM, 0, "普通话测试评分体系介绍", "", true));
        itemMenus.add(new MenuItemModel(AUXILIARY_PROCESS, 0, "普通话机辅测试流程介绍", "", true));
        itemMenus.add(new MenuItemModel(CUSTOMS_CHEATS, 0, "命题说话通关秘籍", "", true));

    }

    @Override
    public int layoutId() {
        return R.layout.activity_putonghua_exam_notice_list;
    }

    /**
     * This screen uses no view model and observes no data, so these hooks are left empty.
     */
    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData(Bundle savedInstanceState) {

    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("考试须知");

        binding.rvMenu.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMenu.setAdapter(adapter = new BaseQuickAdapter<MenuItemModel, BaseViewHolder>(R.layout.item_menu_default, itemMenus) {
            @Override
            protected void convert(BaseViewHolder helper, MenuItemModel item) {

                // An icon value of 0 means no icon, and the view is removed from layout with GONE
                // rather than left empty.
                if (item.getIcon() != 0) {
                    helper.setImageResource(R.id.icon, item.getIcon());
                } else {
                    helper.getView(R.id.icon).setVisibility(View.GONE);
                }

                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setVisible(R.id.iv_arrow, item.isArrow());

            }
        });

        // The click listener is added to the RecyclerView as a touch listener and gets the adapter
        // position of the tapped row.
        binding.rvMenu.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the type code through getPosition() on the tapped entry, not the row
                // position itself, so reordering itemMenus does not change which page a row opens.
                int type = itemMenus.get(position).getPosition();
                // A code with no case does nothing.
                switch (type) {
                    case EXAM_OUTLINE:
                        Router.withApi(RouterApi.class).skipWebViewActivity(PutonghuaExamNoticeListActivity.this,URL_EXAM_OUTLINE);
                        break;
                    case SCORING_SYSTEM:
                        Router.withApi(RouterApi.class).skipWebViewActivity(PutonghuaExamNoticeListActivity.this,URL_SCORING_SYSTEM);
                        break;
                    case AUXILIARY_PROCESS:
                        Router.withApi(RouterApi.class).skipWebViewActivity(PutonghuaExamNoticeListActivity.this,URL_AUXILIARY_PROCESS);
                        break;
                    case CUSTOMS_CHEATS:
                        Router.withApi(RouterApi.class).skipWebViewActivity(PutonghuaExamNoticeListActivity.this,URL_CUSTOMS_CHEATS);
                        break;
                }
            }
        });
    }
}

/*
 * Installs app-wide default header and footer factories for SmartRefreshLayout. Each layout gets
 * its own TextHeader and TextFooter, both built on a centred grey TextView from stateText. The
 * library calls onStateChanged as the pull moves through its states, and each component rewrites
 * its text. The footer also remembers whether the list reported no more data.
 */
package com.obtador.lib_common.init;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtador.lib_common.App;
import com.obtador.lib_common.R;
import com.obtador.lib_common.utils.ScreenUtils;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 刷新控件初始化: every SmartRefreshLayout gets a text header and footer that tell the pull state.
 */
public class SmartRefreshInit extends SimpleAppInit {
    @Override
    public void onCreate() {
        // These defaults apply to layouts that set no header or footer of their own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new TextHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new TextFooter(context));
    }

    /**
     * The text size is 13sp, TextView's default unit, and the height is 50dp converted to pixels,
     * for example 150px at 3x density, so the bar keeps a fixed height.
     */
    private static TextView stateText(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(13);
        text.setTextColor(App.getSafeColor(R.color.textColorGrey));
        text.setHeight(ScreenUtils.dip2px(50f));
        return text;
    }

    static class TextHeader extends SimpleComponent implements RefreshHeader {
        TextHeader(Context context) {
            super(stateText(context));
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            String text;
            // ReleaseToRefresh means the pull has passed the trigger distance. Refreshing and
            // RefreshReleased share the busy text, and every other state shows the pull hint.
            switch (newState) {
                case ReleaseToRefresh:
                    text = "释放立即刷新";
                    break;
                case Refreshing:
                case RefreshReleased:
                    text = "正在刷新...";
                    break;
                default:
                    text = "下拉可以刷新";
                    break;
            }
            ((TextView) getView()).setText(text);
        }
    }

    static class TextFooter extends SimpleComponent implements RefreshFooter {
        /**
         * Set by setNoMoreData and checked in onStateChanged, so pull states do not overwrite the
         * no-more-data text.
         */
        private boolean noMoreData;

        TextFooter(Context context) {
            super(stateText(context));
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            this.noMoreData = noMoreData;
            ((TextView) getView()).setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            // Returning true tells the layout that this footer shows the no-more-data state
            // itself.
            return true;
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            // Once no more data is set, the footer text stays fixed until setNoMoreData(false) is
            // called.
            if (!noMoreData) {
                ((TextView) getView()).setText(newState == RefreshState.Loading || newState == RefreshState.LoadReleased ? "正在加载..." : "上拉加载更多");
            }
        }
    }
}

/*
 * A vertical placeholder that shows a type-specific layout while a page loads, then reacts to
 * Gloading status codes. The constructor picks the layout from the page type. Only TYPE_MAIN_HOME
 * keeps its binding, which setStatus needs to set the error text and wire the retry button to the
 * supplied task. Loading shows the view and success hides it, while failure and bad-network
 * handling depend on the type.
 */
package com.obtador.lib_common.widget.status_page;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.obtador.lib_common.App;
import com.obtador.lib_common.R;
import com.obtador.lib_common.databinding.BadNetWork;
import com.billy.android.loading.Gloading;

public class PageStatusView extends LinearLayout {
    public static final int TYPE_MAIN_HOME_SUB = 1;
    public static final int TYPE_COURSE_DETAIL = 2;
    public static final int TYPE_MAIN_HOME = 3;
    public static final int TYPE_GROUP_LIST = 4;
    public static final int TYPE_HOME_RECOMMEND = 5;
    public static final int TYPE_HOME_PUTONGHUA = 6;

    private final Runnable mRetryTask;
    private BadNetWork badNetWork;
    private final int mCurrType;

    public PageStatusView(Context context, Runnable mRetryTask, int type) {
        super(context);
        this.mRetryTask = mRetryTask;

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(App.getSafeColor(R.color.colorPrimary));

        mCurrType = type;

        // An unmatched type inflates nothing, leaving an empty coloured view; every branch except
        // TYPE_MAIN_HOME discards the binding, so badNetWork stays null for them.
        switch (type) {
            case TYPE_COURSE_DETAIL:
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                        .layout_course_detail_loading, this, true);
                break;
            case TYPE_MAIN_HOME_SUB:
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                        .layout_home_sub_loading, this, true);
                break;
            case TYPE_MAIN_HOME:
                badNetWork = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                        .layout_bad_network, this, true);
                break;
            case TYPE_GROUP_LIST:
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                        .layout_group_list_loading, this, true);
                break;
            case TYPE_HOME_RECOMMEND:
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                        .layout_home_recommend_loading, this, true);
                break;
            case TYPE_HOME_PUTONGHUA:
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout
                        .layout_home_putonghua_loading, this, true);
                break;
        }

    }

    public void setStatus(int status) {
        switch (status) {
            case Gloading.STATUS_LOADING:
                setVisibility(View.VISIBLE);
                break;
            case Gloading.STATUS_LOAD_FAILED:
                // These two types just disappear on failure instead of showing an error.
                if (mCurrType == TYPE_MAIN_HOME_SUB || mCurrType == TYPE_COURSE_DETAIL) {
                    setVisibility(View.GONE);
                    return;
                }
                // The other types without a kept binding return here unchanged; for example type 4
                // (group list) on failure keeps whatever visibility it last had.
                if (badNetWork == null) {
                    return;
                }
                badNetWork.tvDec.setText("糟糕！请求数据出错了~");
                if (mRetryTask == null) {
                    return;
                }
                // The retry listener is set again on each failure or bad-network status, replacing
                // the previous one, and pressing it only runs the task without changing this
                // view's visibility.
                badNetWork.btnRetry.setOnClickListener((v) -> {
                    mRetryTask.run();
                });
                break;
            // Bad network keeps the layout's own text rather than setting the request-error text,
            // and it needs both a retry task and the kept binding.
            case PageStatusAdapter.STATUS_BAD_NETWORK:
                if (mRetryTask == null || badNetWork == null) {
                    return;
                }
                badNetWork.btnRetry.setOnClickListener((v) -> {
                    mRetryTask.run();
                });
                break;
            case Gloading.STATUS_LOAD_SUCCESS:
                setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

}

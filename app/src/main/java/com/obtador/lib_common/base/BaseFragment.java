/*
 * Base for data-binding fragments: onCreateView inflates layoutId into binding, and onViewCreated
 * then calls the IView hooks; both are final. A lazily created progress dialog is hidden on every
 * pause. Optional page analytics start and end on hide changes and on user-visible-hint changes.
 */
package com.obtador.lib_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.utils.UMengAnalyticsUtils;
import com.obtador.lib_common.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment implements IView {
    public V binding;
    private ProgressDialog dialog;
    protected List<VoidCallback> createdCallbackList = new ArrayList<>();

    @Override
    final public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        return buildRootView();
    }

    /**
     * Override to wrap or replace the binding root; binding is already inflated when this runs.
     */
    protected View buildRootView() {
        return binding.getRoot();
    }

    /**
     * The hooks run only after the view exists, so handleView can use binding.
     */
    @Override
    final public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindViewModel();
        observeData();
        handleView(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoading();
    }

    /**
     * Runs every callback in insertion order; the list is not cleared afterwards.
     */
    protected void executeCallback() {
        for (VoidCallback callback : createdCallbackList) {
            callback.done();
        }
    }

    protected void showLoading() {
        showLoading("");
    }

    /**
     * The dialog is built on first use with the host activity and reused afterwards.
     */
    protected void showLoading(String msg) {
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        dialog.show(msg);
    }

    protected void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Fragment切换的统计
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both analytics paths do nothing by default, because isOpenAnalytics returns false.
        if (isOpenAnalytics()) {
            if (hidden) {
                UMengAnalyticsUtils.end(analyticsName());
            } else {
                UMengAnalyticsUtils.start(analyticsName());
            }
        }
    }

    /**
     * Fragment对用户可见性变化时的统计
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isOpenAnalytics()) {
            // After the super call, getUserVisibleHint equals isVisibleToUser, so true starts the
            // page record and false ends it.
            if (getUserVisibleHint()) {
                UMengAnalyticsUtils.start(analyticsName());
            } else {
                UMengAnalyticsUtils.end(analyticsName());
            }
        }

    }

    /**
     * 此方法只在{@link #isOpenAnalytics}返回true生效
     */
    protected String analyticsName() {
        return "";
    }

    /**
     * 是否进行统计分析，默认不记录
     * 如果返回true，则需要{@link #analyticsName()}做对应的赋值
     *
     * @return 是否需要统计
     */
    public boolean isOpenAnalytics() {
        return false;
    }
}

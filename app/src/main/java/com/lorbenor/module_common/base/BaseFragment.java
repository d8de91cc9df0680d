/*
 * Base fragment that inflates a data-binding layout chosen by the subclass, then runs the
 * subclass's setup hooks once the view exists. It also owns a loading dialog, created on first use
 * and hidden whenever the fragment pauses, and a list of callbacks that subclasses can run
 * together.
 */
package com.lorbenor.module_common.base;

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
import com.obtador.lib_common.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment
        implements IView {
    /**
     * Assigned in onCreateView, so it is null until the view is created; subclasses read it from
     * their hooks.
     */
    protected V binding;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,layoutId(),container,false);
        return buildRootView();
    }

    protected View buildRootView(){
        return binding.getRoot();
    }


    /**
     * The order is fixed: the ViewModel is bound before observers are registered, and both happen
     * before handleView sets up the views.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindViewModel();
        observeData(savedInstanceState);
        handleView(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any loading dialog so it does not stay on screen after the fragment leaves the
        // foreground.
        dismissLoading();
    }

    protected List<VoidCallback> createdCallbackList = new ArrayList<>();

    protected void executeCallback(){
        // Callbacks run in the order they were added to the list.
        for (VoidCallback c : createdCallbackList) {
            c.done();
        }
    }

    private ProgressDialog dialog;

    protected void showLoading() {
        showLoading("");
    }

    protected void showLoading(String text) {
        // Built once with the host activity and then reused, so repeated calls update the same
        // dialog.
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        dialog.show(text);
    }

    protected void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

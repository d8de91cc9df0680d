package com.obtador.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;

import com.obtador.module_mine.R;

public abstract class HeadMainMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnActiveCourse;

    @NonNull
    public final TextView btnBindPhone;

    @NonNull
    public final TextView btnModifySign;

    @NonNull
    public final TextView btnMyOrder;

    @NonNull
    public final TextView btnVideoDownload;

    @NonNull
    public final CircleImageView civHead;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSignature;

    protected HeadMainMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnActiveCourse,
        TextView btnBindPhone,
        TextView btnModifySign,
        TextView btnMyOrder,
        TextView btnVideoDownload,
        CircleImageView civHead,
        TextView tvName,
        TextView tvSignature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActiveCourse = btnActiveCourse;
        this.btnBindPhone = btnBindPhone;
        this.btnModifySign = btnModifySign;
        this.btnMyOrder = btnMyOrder;
        this.btnVideoDownload = btnVideoDownload;
        this.civHead = civHead;
        this.tvName = tvName;
        this.tvSignature = tvSignature;
    }

    @NonNull
    public static HeadMainMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     *  type DataBindingComponent to avoid causing too many compilation errors if
     *  compilation fails for another component.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_view, root, attachToRoot, component)
     *   instead.
     */
    @NonNull
    @Deprecated
    public static HeadMainMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeadMainMineBinding>inflateInternal(inflater, R.layout.head_main_mine, root, attachToRoot, component);
    }

    @NonNull
    public static HeadMainMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     *  type DataBindingComponent to avoid causing too many compilation errors if
     *  compilation fails for another component.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_view, null, false, component)
     *   instead.
     */
    @NonNull
    @Deprecated
    public static HeadMainMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HeadMainMineBinding>inflateInternal(inflater, R.layout.head_main_mine, null, false, component);
    }

    public static HeadMainMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     *  type DataBindingComponent to avoid causing too many compilation errors if
     *  compilation fails for another component.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *   instead.
     */
    @Deprecated
    public static HeadMainMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeadMainMineBinding)bind(component, view, R.layout.head_main_mine);
    }
}

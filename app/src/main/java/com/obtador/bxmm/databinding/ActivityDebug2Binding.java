/*
 * Typed handle for the activity_debug2 layout. The layout has no named view fields, so subclasses
 * pass only the root and a field count up.
 */
package com.obtador.bxmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.bxmm.R;

public abstract class ActivityDebug2Binding extends ViewDataBinding {

    protected ActivityDebug2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityDebug2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityDebug2Binding>inflateInternal(inflater, R.layout.activity_debug2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDebug2Binding bind(@NonNull View view) {
        // Goes through the app mapper's getDataBinder, which returns ActivityDebug2BindingImpl for
        // this layout id, so the cast holds; a root with any other tag throws there.
        return (ActivityDebug2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_debug2);
    }
}

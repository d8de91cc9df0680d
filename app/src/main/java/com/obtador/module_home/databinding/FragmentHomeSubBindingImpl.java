/*
 * Binds a layout whose root is a SmartRefreshLayout holding a RecyclerView, and accepts a
 * HomeSubVM under the vm variable id. The constructor maps the view tree into a two-slot array,
 * hands the typed views to the parent, then marks the binding dirty so a rebind is scheduled.
 * executeBindings only clears the flags, since nothing here reads the stored model. Every method
 * that reads or writes mDirtyFlags synchronizes on the instance.
 */
package com.obtador.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_home.BR;
import com.obtador.module_home.R;
import com.obtador.module_home.ui.home_sub.HomeSubVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentHomeSubBindingImpl extends FragmentHomeSubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root view takes slot 0 and rv_list takes slot 1, which is why mapBindings is asked
        // for two slots.
        sViewsWithIds.put(R.id.rv_list, 1);
    }

    public FragmentHomeSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHomeSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        this.srl.setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones; invalidateAll overwrites it
        // with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.vm returns false; a vm value that is not a HomeSubVM throws
        // ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((HomeSubVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable HomeSubVM Vm) {
        // Stores the model without changing mDirtyFlags or calling requestRebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

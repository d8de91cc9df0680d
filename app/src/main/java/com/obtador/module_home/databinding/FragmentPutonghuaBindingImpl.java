/*
 * Concrete binding for fragment_putonghua. It maps the root and rv_list into a two-slot array,
 * passes them to the parent, and schedules a rebind through invalidateAll before the constructor
 * returns. The layout has no variables and no watched fields, so executeBindings only resets
 * mDirtyFlags, and hasPendingBindings reports whether that reset has happened yet. Each access to
 * the flags is synchronized on the instance.
 */
package com.obtador.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentPutonghuaBindingImpl extends FragmentPutonghuaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds rv_list and slot 0 the root SmartRefreshLayout, matching the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.rv_list, 1);
    }

    public FragmentPutonghuaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPutonghuaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        // Clears the root's locating tag so setRootTag can attach this binding to it.
        this.srl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Worked case: the flags become 0x1, hasPendingBindings returns true, and after
                // executeBindings they are 0 and it returns false.
                mDirtyFlags = 0x1L;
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
        // No variable is kept, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no field can change and false is always returned.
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

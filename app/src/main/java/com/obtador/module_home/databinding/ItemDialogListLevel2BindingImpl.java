/*
 * Binds a list item layout with a LinearLayout root to the base fields ivTag and tvTitle, with no
 * variables or expressions. mapBindings collects three slots, with the root at 0. The constructor
 * passes the two child views to the base class and keeps the root itself. It then marks the
 * binding dirty; executeBindings later clears the flag under this object's lock.
 */
package com.obtador.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.module_home.R;

public class ItemDialogListLevel2BindingImpl extends ItemDialogListLevel2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_title is slot 1 and iv_tag slot 2, so the array size passed to mapBindings is 3.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_tag, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemDialogListLevel2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDialogListLevel2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes ivTag from slot 2 before tvTitle from slot 1.
        super(bindingComponent, root, 0
            , (DarkImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is held here because the base constructor has no parameter for it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to data, so this only clears the flag and hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

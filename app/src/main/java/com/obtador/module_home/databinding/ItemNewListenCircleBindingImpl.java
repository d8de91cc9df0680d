/*
 * Concrete binding for the circle item. mapBindings walks the inflated ConstraintLayout tree into
 * a four-slot array, and the constructor casts slots 1 to 3 into the parent's title and banner
 * fields. It declares no variables or observed fields, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test one dirty flag.
 */
package com.obtador.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.module_home.R;

public class ItemNewListenCircleBindingImpl extends ItemNewListenCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide the casts below. banner1 sits in slot 2 and banner2 in slot
        // 3, while the constructor takes banner1, banner2, tvTitle in that order, so any
        // renumbering here must be matched there.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.banner1, 2);
        sViewsWithIds.put(R.id.banner2, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemNewListenCircleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNewListenCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DarkImageView) bindings[2]
            , (DarkImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return true;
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

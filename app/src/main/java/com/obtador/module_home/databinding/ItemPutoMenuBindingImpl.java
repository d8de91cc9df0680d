/*
 * Concrete binding for the puto menu item. mapBindings fills a five-slot array, and the
 * constructor casts each slot into the parent's fields. The root DarkConstraintLayout in slot 0 is
 * itself the clRoot field, so there is no separate private root reference. There are no variables
 * or observed fields, and the dirty flag is the only state the rebind cycle touches.
 */
package com.obtador.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkConstraintLayout;
import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.module_home.R;
import com.obtador.module_home.ui.putonghua.DarkImageViewThirtyFive;

public class ItemPutoMenuBindingImpl extends ItemPutoMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        // Four ids take slots 1 to 4, so with slot 0 for the root the array needs five entries.
        // For example, iv1 in slot 4 becomes the second view argument and tv1 in slot 3 the
        // fourth.
        sViewsWithIds.put(R.id.iv1, 4);
    }

    public ItemPutoMenuBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPutoMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DarkConstraintLayout) bindings[0]
            , (DarkImageView) bindings[4]
            , (DarkImageViewThirtyFive) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the root's plain tag through clRoot, since clRoot and the root view are the same
        // object.
        this.clRoot.setTag(null);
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

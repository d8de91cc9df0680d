/*
 * Concrete binding for fragment_main_home. It resolves its five views by id, passes them to the
 * parent in constructor order, and tracks pending work in a single synchronized flag word. It
 * declares no variables and no observed fields, so a rebind does nothing beyond clearing the
 * flags. invalidateAll in the constructor leaves one bit set, so the first rebind is requested as
 * soon as the binding exists.
 */
package com.obtador.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtador.lib_common.widget.flycotablayout.SkinSlidingTabLayout;
import com.obtador.module_home.R;

public class FragmentMainHomeBindingImpl extends FragmentMainHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 are the slots the private constructor reads back and casts, and the root
        // ConstraintLayout takes slot 0, so mapBindings is given a size of 5.
        sViewsWithIds.put(R.id.ctl_top, 1);
        sViewsWithIds.put(R.id.iv_subject, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.view_page, 4);
    }

    public FragmentMainHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMainHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (SkinSlidingTabLayout) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (ViewPager) bindings[4]
            );
        // Clears the tag used to locate the root; setRootTag then records this binding on the
        // root.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction mDirtyFlags is 0x1 and hasPendingBindings is true;
                // after executeBindings it is 0 and stays false until invalidateAll runs again.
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
        // This layout has no variables, and the result is true whatever variableId is.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no field change can mark
        // the binding dirty.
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

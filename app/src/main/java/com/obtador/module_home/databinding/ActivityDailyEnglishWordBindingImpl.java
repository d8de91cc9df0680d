/*
 * Data binding for the daily English word layout: a LinearLayout root holding a share text view, a
 * cover image and an included empty-view layout that has its own binding. There are no variables,
 * so the binding's only work is keeping the included binding in step. Invalidation,
 * pending-binding checks, the lifecycle owner and execution are each forwarded to emptyView. Two
 * dirty bits are kept: bit 0 for changes reported by emptyView and bit 1 for a full invalidation.
 */
package com.obtador.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_home.BR;
import com.obtador.module_home.R;

public class ActivityDailyEnglishWordBindingImpl extends ActivityDailyEnglishWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four view slots; the include is declared on the root (index 0), and its
        // binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_list_empty_view"},
            new int[] {3},
            new int[] {R.layout.layout_list_empty_view});
        sViewsWithIds = new SparseIntArray();
        // The two views with ids take slots 1 and 2, matching the casts passed to the super
        // constructor.
        sViewsWithIds.put(R.id.down_share, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDailyEnglishWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-element array: 0 is the root, 1 the share text, 2 the cover and 3
        // the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDailyEnglishWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable local field count; that one field is emptyView, watched as local
        // field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (com.obtador.lib_common.databinding.EmptyView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once it is mapped, and setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full-invalidation bit; flag 0 is left for changes reported
                // by emptyView.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind also covers its views.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, but any variableId is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included binding observes LiveData under the same
        // lifecycle as this one.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is emptyView, which the base constructor registers through
            // setContainedBinding.
            case 0 :
                return onChangeEmptyView((com.obtador.lib_common.databinding.EmptyView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.obtador.lib_common.databinding.EmptyView EmptyView, int fieldId) {
        // Only a whole-object change (BR._all, which is 0) sets flag 0 and returns true; any other
        // field id returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes that arrive during this pass
        // mark the next pass; the pass itself only runs the included binding's pending bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(emptyView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

/*
 * Binds a countdown-style row, rooted at a LinearLayout, to eight SkinCompatTextView fields in
 * GroupTime. The public constructor maps the ids day through second_unit into slots 1–8, and the
 * private one casts each one and passes them up in that order. It then clears and sets the root
 * tags and schedules the first pass. There are no variables, so the dirty-flag methods only record
 * whether that pass has run.
 */
package com.obtador.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import skin.support.widget.SkinCompatTextView;

import com.obtador.lib_common.R;

public class GroupTimeImpl extends GroupTime {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered alphabetically, not in display order: millsecond is slot 4, between
        // hour_unit and minute.
        sViewsWithIds.put(R.id.day, 1);
        sViewsWithIds.put(R.id.hour, 2);
        sViewsWithIds.put(R.id.hour_unit, 3);
        sViewsWithIds.put(R.id.millsecond, 4);
        sViewsWithIds.put(R.id.minute, 5);
        sViewsWithIds.put(R.id.minute_unit, 6);
        sViewsWithIds.put(R.id.second, 7);
        sViewsWithIds.put(R.id.second_unit, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GroupTimeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GroupTimeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All eight slots are SkinCompatTextView, so a wrong slot order would pass the casts
        // silently and fill the wrong fields; keep the arguments in slot order 1–8.
        super(bindingComponent, root, 0
            , (SkinCompatTextView) bindings[1]
            , (SkinCompatTextView) bindings[2]
            , (SkinCompatTextView) bindings[3]
            , (SkinCompatTextView) bindings[4]
            , (SkinCompatTextView) bindings[5]
            , (SkinCompatTextView) bindings[6]
            , (SkinCompatTextView) bindings[7]
            , (SkinCompatTextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's plain tag is cleared, this binding is recorded on the root.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets all pending state to the single flag 0 before requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True until executeBindings has cleared the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id while keeping nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Zero local fields, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are reset under the lock, and no view update follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}

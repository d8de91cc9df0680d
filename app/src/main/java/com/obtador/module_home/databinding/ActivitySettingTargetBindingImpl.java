/*
 * Fills ActivitySettingTargetBinding by mapping the inflated tree into six slots: the
 * NestedScrollView root at 0 and five views mapped by id at slots 1 to 5. The layout has no
 * variables or observed fields, so one dirty bit tracks only the first pass scheduled by the
 * constructor, and executeBindings clears it.
 */
package com.obtador.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtador.module_home.R;

public class ActivitySettingTargetBindingImpl extends ActivitySettingTargetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers differ from the parent's parameter order: et_school is 1, ll_grade 2,
        // et_grade 3, et_profession 4 and btn_post 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_school, 1);
        sViewsWithIds.put(R.id.ll_grade, 2);
        sViewsWithIds.put(R.id.et_grade, 3);
        sViewsWithIds.put(R.id.et_profession, 4);
        sViewsWithIds.put(R.id.btn_post, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivitySettingTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are the root plus five ids; the count must stay one above the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySettingTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's parameters: 5 for btnPost, then 3, 4,
        // 1 and 2. Because etGrade, etProfession and etSchool share a type, a wrong index among
        // them would not fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Only the root is located by tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the binding is marked executed once after construction.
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
        // The layout has no variables, so any id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no fields are registered, so every notice reports no change.
        switch (localFieldId) {
        }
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for activity_do_question2. It finds the 24 id-bearing views plus the root in
 * one tree walk, hands them to the parent constructor, and runs a binding pass that has no
 * variables or expressions to evaluate. sViewsWithIds maps each view id to a slot in a 25-element
 * array, which mapBindings fills and the private constructor reads by index. The dirty flags are
 * read and written under synchronized(this).
 */
package com.obtador.module_question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDoQuestion2BindingImpl extends ActivityDoQuestion2Binding   {

    /**
     * No included layouts are mapped, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root view. Each number is the array index the
        // constructor casts; for example, R.id.back is slot 2 and becomes the back ImageButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obtador.module_question.R.id.layout_actionBar, 1);
        sViewsWithIds.put(com.obtador.module_question.R.id.back, 2);
        sViewsWithIds.put(com.obtador.module_question.R.id.title, 3);
        sViewsWithIds.put(com.obtador.module_question.R.id.ll_model, 4);
        sViewsWithIds.put(com.obtador.module_question.R.id.iv_model, 5);
        sViewsWithIds.put(com.obtador.module_question.R.id.title_model, 6);
        sViewsWithIds.put(com.obtador.module_question.R.id.split_line, 7);
        sViewsWithIds.put(com.obtador.module_question.R.id.layout_timer, 8);
        sViewsWithIds.put(com.obtador.module_question.R.id.text_timer, 9);
        sViewsWithIds.put(com.obtador.module_question.R.id.viewPager, 10);
        sViewsWithIds.put(com.obtador.module_question.R.id.layout_bottom, 11);
        sViewsWithIds.put(com.obtador.module_question.R.id.layout_bottom_default, 12);
        sViewsWithIds.put(com.obtador.module_question.R.id.image_calculator, 13);
        sViewsWithIds.put(com.obtador.module_question.R.id.iv_question_star, 14);
        sViewsWithIds.put(com.obtador.module_question.R.id.tv_question_wrong, 15);
        sViewsWithIds.put(com.obtador.module_question.R.id.layout_question_sheet, 16);
        sViewsWithIds.put(com.obtador.module_question.R.id.image_question_last, 17);
        sViewsWithIds.put(com.obtador.module_question.R.id.progress_current, 18);
        sViewsWithIds.put(com.obtador.module_question.R.id.progress_size, 19);
        sViewsWithIds.put(com.obtador.module_question.R.id.image_question_next, 20);
        sViewsWithIds.put(com.obtador.module_question.R.id.layout_question_submit, 21);
        sViewsWithIds.put(com.obtador.module_question.R.id.layout_bottom_comment, 22);
        sViewsWithIds.put(com.obtador.module_question.R.id.edit_comment, 23);
        sViewsWithIds.put(com.obtador.module_question.R.id.text_edit_cancel, 24);
    }

    public ActivityDoQuestion2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root plus the 24 mapped views; the size must be the highest slot plus one, or
        // the last view has no room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityDoQuestion2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order; for example,
        // bindings[23] (edit_comment) comes second, and bindings[0], the root RelativeLayout,
        // becomes layoutMain.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as the mapping below shows.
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
        // Accepts every id and stores nothing, so a value set here changes no view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Builds the question-item binding from an inflated tree whose root is the LinearLayout exposed as
 * layoutMain. mapBindings fills a 23-slot array, with the root in slot 0 and the views found by
 * the ids in sViewsWithIds in slots 1 to 22. The constructor passes those slots to the parent in
 * its own parameter order. A long dirty flag under this object's lock marks a pending binding
 * pass. Each instance starts dirty, and executeBindings clears the flag without touching any view,
 * since no variables or observable fields are tracked.
 */
package com.obtador.module_question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.R;

public class ItemDoQuestionMainBindingImpl extends ItemDoQuestionMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot index mapBindings writes; the highest, 22, plus the root's slot 0
        // gives the size 23 passed below.
        sViewsWithIds.put(R.id.layout_question, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_describe, 3);
        sViewsWithIds.put(R.id.image_expand, 4);
        sViewsWithIds.put(R.id.view_expand, 5);
        sViewsWithIds.put(R.id.text_describe_other, 6);
        sViewsWithIds.put(R.id.layout_option, 7);
        sViewsWithIds.put(R.id.button_option, 8);
        sViewsWithIds.put(R.id.layout_short_answer, 9);
        sViewsWithIds.put(R.id.edit_answer, 10);
        sViewsWithIds.put(R.id.button_short_answer, 11);
        sViewsWithIds.put(R.id.text_redo, 12);
        sViewsWithIds.put(R.id.cl_banner, 13);
        sViewsWithIds.put(R.id.iv_banner, 14);
        sViewsWithIds.put(R.id.view_close, 15);
        sViewsWithIds.put(R.id.layout_question_resolve, 16);
        sViewsWithIds.put(R.id.text_right_answer, 17);
        sViewsWithIds.put(R.id.text_friend, 18);
        sViewsWithIds.put(R.id.text_answer_analysis_hint, 19);
        sViewsWithIds.put(R.id.text_answer_analysis, 20);
        sViewsWithIds.put(R.id.text_video, 21);
        sViewsWithIds.put(R.id.text_error, 22);
    }

    public ItemDoQuestionMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemDoQuestionMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[8] (button_option) becomes buttonOption, the first parameter, while
        // bindings[0], the root, lands in seventh place as layoutMain.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (com.obtador.lib_common.widget.html.HtmlView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.obtador.lib_common.widget.html.HtmlView) bindings[3]
            , (com.obtador.lib_common.widget.html.HtmlView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[5]
            );
        // The root has no separate private field here; it is reached through layoutMain, whose tag
        // is cleared before setRootTag.
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 1; hasPendingBindings counts any
                // nonzero value as pending.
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
        // No variables are read; the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero under the lock is all the pass does, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

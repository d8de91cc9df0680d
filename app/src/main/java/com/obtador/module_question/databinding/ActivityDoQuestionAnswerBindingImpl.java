/*
 * Concrete binding for activity_do_question_answer. mapBindings walks the tree once and fills a
 * 7-slot array, with the root at 0 and six views at the slots given by sViewsWithIds; the
 * constructor casts these and passes them to the parent. With nothing to bind, the remaining
 * methods only set and clear a single dirty bit.
 */
package com.obtador.module_question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDoQuestionAnswerBindingImpl extends ActivityDoQuestionAnswerBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array slot the constructor reads; for example, R.id.text_again is slot
        // 5 and becomes textAgain.
        sViewsWithIds.put(com.obtador.module_question.R.id.recyclerView, 1);
        sViewsWithIds.put(com.obtador.module_question.R.id.layout_bottom_linear, 2);
        sViewsWithIds.put(com.obtador.module_question.R.id.layout_bottom, 3);
        sViewsWithIds.put(com.obtador.module_question.R.id.text_resolve, 4);
        sViewsWithIds.put(com.obtador.module_question.R.id.text_again, 5);
        sViewsWithIds.put(com.obtador.module_question.R.id.layout_delete, 6);
    }
    // root view of the layout
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;

    public ActivityDoQuestionAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six mapped views, one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDoQuestionAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.layoutRoot.setTag(null);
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
        // Accepts every id and keeps nothing, so setting a variable changes no view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, since no binding expression exists.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

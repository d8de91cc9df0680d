/*
 * Builds the option-row binding from an inflated tree whose root is the LinearLayout exposed as
 * llOption, together with a TextView, an HtmlView and a DarkImageView found by id. mapBindings
 * fills a 4-slot array with the root at slot 0, and the constructor hands the slots to the parent
 * in its own parameter order. The dirty flag follows the same lock-guarded cycle: invalidateAll
 * sets it to 1 and executeBindings clears it.
 */
package com.obtador.module_question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.R;

public class ItemDoQuestionMainOptionBindingImpl extends ItemDoQuestionMainOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 plus the root's slot 0 make the array size 4 used below.
        sViewsWithIds.put(R.id.text_option, 1);
        sViewsWithIds.put(R.id.text_content, 2);
        sViewsWithIds.put(R.id.iv_flag, 3);
    }

    public ItemDoQuestionMainOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDoQuestionMainOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] (iv_flag) comes first because the parent's first view parameter is ivFlag.
        super(bindingComponent, root, 0
            , (com.obtador.lib_common.widget.DarkImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.obtador.lib_common.widget.html.HtmlView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.llOption.setTag(null);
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
        // Returns true for any id without storing a value.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

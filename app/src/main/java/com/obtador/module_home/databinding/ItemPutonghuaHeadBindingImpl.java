/*
 * Concrete binding for the putonghua head item. mapBindings walks the inflated tree into a 21-slot
 * array, one slot for the root ConstraintLayout and one for each of twenty ids, and the
 * constructor casts those slots into the parent's fields. Nothing is bound from data, so the only
 * state is a dirty flag that invalidateAll sets to 1, executeBindings clears and
 * hasPendingBindings tests.
 */
package com.obtador.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.lib_common.widget.DarkTextView;
import com.obtador.lib_progress_orb.CircleProgress;
import com.obtador.module_home.R;

public class ItemPutonghuaHeadBindingImpl extends ItemPutonghuaHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 for cl_result to 20 for tv_level, and the constructor below
        // indexes the array with these numbers. Adding or removing an id means updating the count
        // passed to mapBindings and every affected index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_result, 1);
        sViewsWithIds.put(R.id.cp_progress, 2);
        sViewsWithIds.put(R.id.tv_average_score, 3);
        sViewsWithIds.put(R.id.btn_test, 4);
        sViewsWithIds.put(R.id.cl_1, 5);
        sViewsWithIds.put(R.id.test_num_title, 6);
        sViewsWithIds.put(R.id.arrow_go, 7);
        sViewsWithIds.put(R.id.ll_num, 8);
        sViewsWithIds.put(R.id.tv_num_text1, 9);
        sViewsWithIds.put(R.id.tv_free_num, 10);
        sViewsWithIds.put(R.id.tv_vip, 11);
        sViewsWithIds.put(R.id.cl_2, 12);
        sViewsWithIds.put(R.id.test_record_title, 13);
        sViewsWithIds.put(R.id.tv_record_text, 14);
        sViewsWithIds.put(R.id.cl_3, 15);
        sViewsWithIds.put(R.id.iv_time, 16);
        sViewsWithIds.put(R.id.tv_time, 17);
        sViewsWithIds.put(R.id.cl_4, 18);
        sViewsWithIds.put(R.id.iv_target, 19);
        sViewsWithIds.put(R.id.tv_level, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemPutonghuaHeadBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 21 is the twenty mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemPutonghuaHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so the slot indices
        // appear out of order. For example, arrowGo comes first from slot 7, then btnTest from
        // slot 4 and cl1 from slot 5.
        super(bindingComponent, root, 0
            , (DarkTextView) bindings[7]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (CircleProgress) bindings[2]
            , (DarkImageView) bindings[19]
            , (DarkImageView) bindings[16]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            );
        // The root stays private here because the parent declares no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // Any nonzero value counts as pending, including the all-ones starting value and the
            // single bit set by invalidateAll.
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
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings take, so
        // these three methods never read or write the long flag at the same time.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

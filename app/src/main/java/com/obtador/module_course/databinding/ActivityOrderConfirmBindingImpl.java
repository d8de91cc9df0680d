/*
 * Fills the 35 view fields of ActivityOrderConfirmBinding from an inflated activity_order_confirm
 * hierarchy. The static id map gives each view a slot from 1 to 35. mapBindings gathers the views
 * into a 36-slot array with the root RelativeLayout at slot 0, and the private constructor casts
 * every slot and forwards it in the superclass's parameter order. No variables or observable
 * fields are bound, so the dirty flag only tracks a pending pass: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.obtador.module_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtador.module_course.R;

public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Stays null because no included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root, and slots 1 to 35 are each used exactly once below.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.ll_group, 2);
        sViewsWithIds.put(R.id.tv_group_title, 3);
        sViewsWithIds.put(R.id.group_iv1, 4);
        sViewsWithIds.put(R.id.group_view1, 5);
        sViewsWithIds.put(R.id.group_iv2, 6);
        sViewsWithIds.put(R.id.group_view2, 7);
        sViewsWithIds.put(R.id.group_iv3, 8);
        sViewsWithIds.put(R.id.group_tv1, 9);
        sViewsWithIds.put(R.id.group_view3, 10);
        sViewsWithIds.put(R.id.dav, 11);
        sViewsWithIds.put(R.id.tv_group_num_desc, 12);
        sViewsWithIds.put(R.id.group_view4, 13);
        sViewsWithIds.put(R.id.cl_address, 14);
        sViewsWithIds.put(R.id.title_flag, 15);
        sViewsWithIds.put(R.id.tv_name_phone, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.iv_arrow, 18);
        sViewsWithIds.put(R.id.view1, 19);
        sViewsWithIds.put(R.id.course_flag, 20);
        sViewsWithIds.put(R.id.course_cover, 21);
        sViewsWithIds.put(R.id.tv_tag, 22);
        sViewsWithIds.put(R.id.course_name, 23);
        // The order of put calls does not matter because the array is keyed by id.
        // course_price_unit is entered after course_price yet still gets slot 24, ahead of 25 and
        // 26.
        sViewsWithIds.put(R.id.course_price, 25);
        sViewsWithIds.put(R.id.course_price_init, 26);
        sViewsWithIds.put(R.id.course_price_unit, 24);
        sViewsWithIds.put(R.id.course_type, 27);
        sViewsWithIds.put(R.id.ll_num, 28);
        sViewsWithIds.put(R.id.btn_reduce, 29);
        sViewsWithIds.put(R.id.tv_num, 30);
        sViewsWithIds.put(R.id.btn_add, 31);
        sViewsWithIds.put(R.id.ll_bottom, 32);
        sViewsWithIds.put(R.id.price_desc, 33);
        sViewsWithIds.put(R.id.tv_price, 34);
        sViewsWithIds.put(R.id.btn_buy, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the root plus the 35 mapped ids, one more than the largest slot, 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, which is alphabetical by field name, not
        // slot order. The first argument is bindings[31] (R.id.btn_add, stored as btnAdd) and the
        // tenth is bindings[24] (R.id.course_price_unit, stored as coursePriceUnit). The 0 tells
        // the base class there are no observable fields to watch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (com.obtador.lib_common.widget.avatarview.DiscussionAvatarView) bindings[11]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[4]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[6]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[19]
            );
        // Slot 0 holds the root RelativeLayout; its tag is cleared before setRootTag links root to
        // this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass; the all-ones field initializer is replaced by 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because no variable or field has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

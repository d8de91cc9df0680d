/*
 * Connects the views of the group-buy order confirmation layout to the typed fields of its binding
 * superclass. A static table gives each view id a slot number. The public constructor has
 * mapBindings walk the inflated hierarchy into an array with that many slots, and the private
 * constructor casts each slot and passes it up. No variables or observable fields are bound, so
 * the dirty flag only records whether a binding pass is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.obtador.module_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtador.module_course.R;

public class ActivityGroupBuyOrderConfirmBindingImpl extends ActivityGroupBuyOrderConfirmBinding {

    /**
     * Stays null because no included layouts are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id the slot it will occupy in the bindings array. Slot 0 is reserved for
        // the root view, so these indices run from 1 to 30 with no gaps.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.course_name, 22);
        sViewsWithIds.put(R.id.course_price_unit, 23);
        sViewsWithIds.put(R.id.course_price, 24);
        sViewsWithIds.put(R.id.course_price_init, 25);
        sViewsWithIds.put(R.id.course_type, 26);
        sViewsWithIds.put(R.id.ll_bottom, 27);
        sViewsWithIds.put(R.id.price_desc, 28);
        sViewsWithIds.put(R.id.tv_price, 29);
        sViewsWithIds.put(R.id.btn_buy, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGroupBuyOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count: the root at 0 plus the 30 ids mapped above. It must stay one more
        // than the largest index in sViewsWithIds, or a slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityGroupBuyOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example,
        // R.id.course_cover maps to 21, so bindings[21] is cast to DarkImageView and passed as the
        // fifth view argument. The 0 declares no observable fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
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
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[19]
            );
        // The root has no entry in the id map, so it is read from slot 0. Its tag is cleared
        // before setRootTag links root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; the all-ones field initializer is replaced here by the
        // single bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variable or field is tracked that would need a
                // bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked on this so the read sees the writes made by invalidateAll and executeBindings
        // under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no change can trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there is nothing to evaluate;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

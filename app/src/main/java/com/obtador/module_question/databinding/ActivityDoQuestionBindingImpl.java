/*
 * Concrete binding for activity_do_question. A static table maps each view id to a slot in an
 * array, mapBindings walks the inflated hierarchy once to fill that array, and the private
 * constructor casts each slot to its view type and hands it to the parent class. Pending work is
 * tracked in one dirty-flag field guarded by synchronized(this): invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. The vm variable arrives through
 * setVariable or setVm and is only stored, because executeBindings writes nothing to any view.
 */
package com.obtador.module_question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.BR;
import com.obtador.module_question.R;

public class ActivityDoQuestionBindingImpl extends ActivityDoQuestionBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slot 0 is kept for the root
     * view, so the mapped ids run from 1 to 28. For example, R.id.text_dayi goes to slot 28, which
     * becomes the textDayi field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_actionBar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.title_model, 4);
        sViewsWithIds.put(R.id.layout_timer, 5);
        sViewsWithIds.put(R.id.text_timer, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.layout_bottom, 8);
        sViewsWithIds.put(R.id.layout_bottom_default, 9);
        sViewsWithIds.put(R.id.layout_question_last, 10);
        sViewsWithIds.put(R.id.image_question_last, 11);
        sViewsWithIds.put(R.id.text_question_last, 12);
        sViewsWithIds.put(R.id.layout_question_sheet, 13);
        sViewsWithIds.put(R.id.text_sheet, 14);
        sViewsWithIds.put(R.id.layout_question_submit, 15);
        sViewsWithIds.put(R.id.layout_question_star, 16);
        sViewsWithIds.put(R.id.iv_question_star, 17);
        sViewsWithIds.put(R.id.text_question_star, 18);
        sViewsWithIds.put(R.id.layout_question_next, 19);
        sViewsWithIds.put(R.id.image_question_next, 20);
        sViewsWithIds.put(R.id.text_question_next, 21);
        sViewsWithIds.put(R.id.layout_bottom_comment, 22);
        sViewsWithIds.put(R.id.edit_comment, 23);
        sViewsWithIds.put(R.id.text_edit_cancel, 24);
        sViewsWithIds.put(R.id.layout_left, 25);
        sViewsWithIds.put(R.id.image_notes, 26);
        sViewsWithIds.put(R.id.image_calculator, 27);
        sViewsWithIds.put(R.id.text_dayi, 28);
    }

    /**
     * 29 is the size of the bindings array: slot 0 for the root plus the 28 mapped ids. Every
     * index in the static table must stay below this count.
     */
    public ActivityDoQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast uses the slot the static table gave that id. For example, bindings[0], the root,
     * becomes layoutMain, and bindings[2], R.id.back, becomes back. The leading 0 means no
     * observable fields are tracked, which is why onFieldChange has nothing to handle.
     */
    private ActivityDoQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Clears the root view's tag after mapBindings has read it. setRootTag then attaches this
        // binding to the root so that bind can return it for that view later, and invalidateAll
        // marks the binding dirty and schedules the first pass.
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a nonzero flag under the lock and then asks the base class to schedule executeBindings.
     * The assignment replaces any earlier flag value rather than adding to it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending. This includes the all-ones start value the field holds
     * before the constructor's invalidateAll runs, and the flag stays nonzero until
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the id BR.vm and returns false for any other id, so a caller can tell that the
     * variable was not taken. The cast throws ClassCastException if a non-null value of another
     * type is passed under BR.vm.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.obtador.module_question.ui.do_question.DoQuestionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference and does nothing else; null is accepted and clears it.
     */
    public void setVm(@Nullable com.obtador.module_question.ui.do_question.DoQuestionVM Vm) {
        this.mVm = Vm;
    }

    /**
     * Returns false in every case, since no observable field is registered with a constructor
     * count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the same lock that invalidateAll uses. No view is updated from the
     * variable here, so a pass only marks the binding as current.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

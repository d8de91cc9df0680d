/*
 * Binds the course comment screen's layout to typed view references and has no data variables. The
 * static id table tells mapBindings which of the nine scanned views to pass to the superclass
 * constructor. The dirty-flag methods only drive the rebind cycle, since executeBindings has no
 * views to update. The constructor ends with invalidateAll, so one empty binding pass is scheduled
 * for every new instance.
 */
package com.obtador.module_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_course.R;

public class ActivityCourseCommentBindingImpl extends ActivityCourseCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to its slot in the bindings array; slot 0 is left for the root
        // LinearLayout, which is why mapBindings is asked for 9 slots while the ids here use 1 to
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.cv_star, 3);
        sViewsWithIds.put(R.id.et_comment, 4);
        sViewsWithIds.put(R.id.tv_comment_length, 5);
        sViewsWithIds.put(R.id.rv_flag, 6);
        sViewsWithIds.put(R.id.cb_anon, 7);
        sViewsWithIds.put(R.id.tv_post_comment, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCourseCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCourseCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments after the 0 local-field count are positional and must match the table above;
        // for example bindings[7] holds the view with id cb_anon and is cast to CheckBox.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (com.obtador.lib_common.widget.CommentStarView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Nulls the tag of the view in slot 0 before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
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
            // With no expressions to evaluate, a pass only clears every dirty bit, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

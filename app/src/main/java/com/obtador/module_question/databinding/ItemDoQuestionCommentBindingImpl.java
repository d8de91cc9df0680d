/*
 * Binds the comment row layout. The constructor finds the root LinearLayout and eleven child views
 * by id: three images, two reply layouts, the main layout and five text views. It casts each one
 * to its widget type and passes them to the base class. No variables are declared, so setVariable
 * stores nothing and executeBindings only clears the dirty flags. hasPendingBindings therefore
 * stays true from construction until the first executeBindings runs.
 */
package com.obtador.module_question.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.R;

public class ItemDoQuestionCommentBindingImpl extends ItemDoQuestionCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow the base constructor's parameter order, so bindings[n] is cast
        // straight to the nth view's type. Slot 0 is the root, which makes an array of 12.
        sViewsWithIds.put(R.id.image_comment, 1);
        sViewsWithIds.put(R.id.image_comment_photo, 2);
        sViewsWithIds.put(R.id.image_good, 3);
        sViewsWithIds.put(R.id.layout_comment_replay, 4);
        sViewsWithIds.put(R.id.layout_comment_replay_item, 5);
        sViewsWithIds.put(R.id.layout_main, 6);
        sViewsWithIds.put(R.id.text_comment_content, 7);
        sViewsWithIds.put(R.id.text_comment_nick, 8);
        sViewsWithIds.put(R.id.text_comment_reply_more, 9);
        sViewsWithIds.put(R.id.text_comment_time, 10);
        sViewsWithIds.put(R.id.text_good_num, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemDoQuestionCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the inflated tree once and fills each slot from sViewsWithIds. With
        // no included layouts, sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDoQuestionCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root keeps no lookup tag; setRootTag then records this binding on it for later bind
        // calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, so invalidation just marks a pending pass.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock means a bit set by another thread during this
            // pass survives for the next one.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}

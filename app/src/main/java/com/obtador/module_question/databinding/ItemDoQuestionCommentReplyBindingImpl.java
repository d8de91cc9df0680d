/*
 * Fills the reply-row binding from an inflated view tree whose root is a RelativeLayout.
 * mapBindings walks the tree and drops each view whose id appears in sViewsWithIds into that id's
 * array slot. The constructor then hands those slots to the parent in its parameter order, not the
 * slot order. A long dirty flag guarded by this object's lock records whether a binding pass is
 * pending; since no variables are held, executeBindings just clears it.
 */
package com.obtador.module_question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.R;

public class ItemDoQuestionCommentReplyBindingImpl extends ItemDoQuestionCommentReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 are taken here and slot 0 holds the root, so the array size passed to
        // mapBindings is 10.
        sViewsWithIds.put(R.id.layout_comment_reply_, 1);
        sViewsWithIds.put(R.id.text_comment_reply_nick, 2);
        sViewsWithIds.put(R.id.text_comment_reply_nick_1, 3);
        sViewsWithIds.put(R.id.text_comment_replay_content, 4);
        sViewsWithIds.put(R.id.text_comment_time, 5);
        sViewsWithIds.put(R.id.image_comment_reply, 6);
        sViewsWithIds.put(R.id.image_good_reply, 7);
        sViewsWithIds.put(R.id.text_good_reply_num, 8);
        sViewsWithIds.put(R.id.view_split, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemDoQuestionCommentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDoQuestionCommentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example of the reordering: bindings[6] (image_comment_reply) goes first because
        // imageCommentReply is the first view parameter, and bindings[1] (layout_comment_reply_)
        // goes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty means the first scheduled pass runs executeBindings once.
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
            // This is the same lock that hasPendingBindings and invalidateAll take, so each of
            // them sees the latest flag value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

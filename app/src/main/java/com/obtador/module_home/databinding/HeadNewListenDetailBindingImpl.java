/*
 * Binds the views of a header layout to typed fields on the base class, with no data variables or
 * binding expressions. The constructor asks mapBindings to gather the root and 26 views that carry
 * ids into a 27-slot array. It casts each slot into the base class constructor, then marks the
 * binding dirty. The dirty flag is the only state, and it is touched only under this object's
 * lock: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero.
 */
package com.obtador.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.lib_common.widget.DarkTextView;
import com.obtador.module_home.R;
import com.obtador.module_home.danmu.DanmakuView;
import com.obtador.module_home.ui.new_listen_detail.FocusedTextView;

public class HeadNewListenDetailBindingImpl extends HeadNewListenDetailBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to its slot in the bindings array. Slot 0 is kept for the root, so
        // ids run from 1 to 26 and the size passed to mapBindings must be 27. A new view needs an
        // entry here, a larger size and a cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.iv_radio_left, 5);
        sViewsWithIds.put(R.id.iv_radio_right, 6);
        sViewsWithIds.put(R.id.view_danmu, 7);
        sViewsWithIds.put(R.id.danmu, 8);
        sViewsWithIds.put(R.id.iv_banner, 9);
        sViewsWithIds.put(R.id.banner_close, 10);
        sViewsWithIds.put(R.id.btn_menu, 11);
        sViewsWithIds.put(R.id.btn_beisu, 12);
        sViewsWithIds.put(R.id.iv_danmu, 13);
        sViewsWithIds.put(R.id.ll_progress, 14);
        sViewsWithIds.put(R.id.current_time, 15);
        sViewsWithIds.put(R.id.seekbar, 16);
        sViewsWithIds.put(R.id.end_time, 17);
        sViewsWithIds.put(R.id.btn_play_pause, 18);
        sViewsWithIds.put(R.id.iv_back10s, 19);
        sViewsWithIds.put(R.id.iv_forward10s, 20);
        sViewsWithIds.put(R.id.ll_article, 21);
        sViewsWithIds.put(R.id.tv_article, 22);
        sViewsWithIds.put(R.id.indicator_article, 23);
        sViewsWithIds.put(R.id.ll_comment, 24);
        sViewsWithIds.put(R.id.tv_comment, 25);
        sViewsWithIds.put(R.id.indicator_comment, 26);
    }
    /**
     * The root is kept here because the base constructor takes no argument for it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public HeadNewListenDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HeadNewListenDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first is
        // slot 10 (banner_close), the second slot 12 (btn_beisu). The leading 0 is the local field
        // count, meaning nothing is observed. A cast type that does not match the view in the
        // layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (DarkTextView) bindings[12]
            , (DarkImageView) bindings[11]
            , (DarkImageView) bindings[18]
            , (TextView) bindings[15]
            , (DanmakuView) bindings[8]
            , (TextView) bindings[17]
            , (View) bindings[23]
            , (View) bindings[26]
            , (DarkImageView) bindings[19]
            , (DarkImageView) bindings[9]
            , (DarkImageView) bindings[4]
            , (DarkImageView) bindings[13]
            , (DarkImageView) bindings[20]
            , (DarkImageView) bindings[5]
            , (DarkImageView) bindings[6]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[1]
            , (SeekBar) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (FocusedTextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view so a later
        // bind on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones only from its initializer, which runs after super() returns.
        // This resets it to 1 and schedules a rebind.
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
            // True from construction, or after any invalidateAll, until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and the result is true for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so the switch has no cases and every
        // change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to views, so running the binding only clears the flag and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Read and written inside synchronized(this) blocks. 0 means bound; non-zero means a rebind is
     * pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

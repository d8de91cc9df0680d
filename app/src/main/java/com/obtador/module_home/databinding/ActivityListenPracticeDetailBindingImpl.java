/*
 * Binds the listen-practice detail screen, whose root is a RelativeLayout holding eleven id'd
 * views: an image banner, playback controls, two time labels, a seek bar, an HTML view, two arrow
 * images, a collapsible LinearLayout and a title. The constructor maps the tree once into a
 * twelve-slot array and passes the eleven views to the parent binding in parameter order. No
 * variables or observed fields exist, so the dirty-flag methods only track whether a rebind is
 * pending.
 */
package com.obtador.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtador.lib_common.widget.html.HtmlView;

import com.obtador.module_home.R;

public class ActivityListenPracticeDetailBindingImpl extends ActivityListenPracticeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 11 in the same order as the parent constructor's parameters; slot 0
        // is the root.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.btn_beisu, 2);
        sViewsWithIds.put(R.id.btn_play, 3);
        sViewsWithIds.put(R.id.current_time, 4);
        sViewsWithIds.put(R.id.end_time, 5);
        sViewsWithIds.put(R.id.html_view, 6);
        sViewsWithIds.put(R.id.iv_video_down, 7);
        sViewsWithIds.put(R.id.iv_video_up, 8);
        sViewsWithIds.put(R.id.ll_hide, 9);
        sViewsWithIds.put(R.id.seekbar, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityListenPracticeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven id'd views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityListenPracticeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout at that slot; for example, if slot 2
        // were not a TextView, construction would throw ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (HtmlView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (SeekBar) bindings[10]
            , (TextView) bindings[11]
            );
        // The root is a RelativeLayout here, not the LinearLayout used by the other screens, so
        // this cast follows the layout's top element.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view afterwards.
        setRootTag(root);
        // listeners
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
            // Any set bit counts as pending; with only bit 0x1 ever set by invalidateAll, the
            // answer flips to false once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, and the method returns true whatever id or value is passed.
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

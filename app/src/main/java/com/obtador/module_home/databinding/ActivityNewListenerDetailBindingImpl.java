/*
 * Fills ActivityNewListenerDetailBinding by mapping the inflated tree into a 27-slot array and
 * handing each slot to the parent constructor. Three included layouts (controller, recommend and
 * circle) sit inside the view at slot 1, and every invalidate, lifecycle and execute call here is
 * passed on to them. One long, mDirtyFlags, records pending work under the object's lock:
 * invalidateAll and change notices set bits, hasPendingBindings reads them along with the
 * children's state, and executeBindings clears them and then runs the children. The layout has no
 * variables of its own, so a rebind does nothing beyond the children.
 */
package com.obtador.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtador.module_home.BR;
import com.obtador.module_home.R;

public class ActivityNewListenerDetailBindingImpl extends ActivityNewListenerDetailBinding  {

    /**
     * Tells mapBindings which slots hold included layouts while it walks the tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 is the total slot count: slot 0 is the root, slot 1 the include container, slots 2 to
        // 4 the includes and slots 5 to 26 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The include tags inside the view at slot 1 map in order: head_new_listen_detail to slot
        // 2, item_new_listen_recommend to slot 3 and item_new_listen_circle to slot 4. The
        // constructor reads controller, recommend and circle from exactly these slots.
        sIncludes.setIncludes(1, 
            new String[] {"head_new_listen_detail", "item_new_listen_recommend", "item_new_listen_circle"},
            new int[] {2, 3, 4},
            new int[] {R.layout.head_new_listen_detail, R.layout.item_new_listen_recommend, R.layout.item_new_listen_circle});
        // Maps each view id to its slot so mapBindings can place views found by id. For example,
        // R.id.webview goes to slot 13, which the constructor casts to RVWebView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_toolbar, 5);
        sViewsWithIds.put(R.id.cl_toolbar, 6);
        sViewsWithIds.put(R.id.ib_back, 7);
        sViewsWithIds.put(R.id.ll_play_pause, 8);
        sViewsWithIds.put(R.id.iv_play_pause, 9);
        sViewsWithIds.put(R.id.tv_play_pause, 10);
        sViewsWithIds.put(R.id.ib_share, 11);
        sViewsWithIds.put(R.id.nsv, 12);
        sViewsWithIds.put(R.id.webview, 13);
        sViewsWithIds.put(R.id.btn_expand, 14);
        sViewsWithIds.put(R.id.list_comment, 15);
        sViewsWithIds.put(R.id.ll_float_bar, 16);
        sViewsWithIds.put(R.id.ll_article, 17);
        sViewsWithIds.put(R.id.tv_article, 18);
        sViewsWithIds.put(R.id.indicator_article, 19);
        sViewsWithIds.put(R.id.ls_comment, 20);
        sViewsWithIds.put(R.id.tv_comment, 21);
        sViewsWithIds.put(R.id.indicator_comment, 22);
        sViewsWithIds.put(R.id.view_float_bar, 23);
        sViewsWithIds.put(R.id.ll_comment, 24);
        sViewsWithIds.put(R.id.et_comment, 25);
        sViewsWithIds.put(R.id.tv_send_comment, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewListenerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root using sIncludes and sViewsWithIds and returns the filled array.
        // The count 27 must be one above the largest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityNewListenerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observable field per included binding, numbered 0 to 2 as
        // onFieldChange expects. Each cast below throws ClassCastException if the view at that
        // slot changes type in the layout.
        super(bindingComponent, root, 3
            , (com.obtador.lib_common.widget.DarkTextView) bindings[14]
            , (com.obtador.module_home.databinding.ItemNewListenCircleBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.obtador.module_home.databinding.HeadNewListenDetailBinding) bindings[2]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.obtador.module_home.databinding.ItemNewListenRecommendBinding) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[5]
            , (com.obtador.module_home.ui.new_listen_detail.RVWebView) bindings[13]
            );
        // Clears the lookup tags on the views located by tag rather than id (slot 1 here and the
        // root at slot 0 below) once they have been mapped.
        this.llNsv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the includes bind once before
        // anything else is changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3 (0x8), which is tied to no child. The children are invalidated
                // one by one below rather than through bits 0 to 2.
                mDirtyFlags = 0x8L;
        }
        controller.invalidateAll();
        recommend.invalidateAll();
        circle.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations made
        // before it runs lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags; the child checks below run outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controller.hasPendingBindings()) {
            return true;
        }
        if (recommend.hasPendingBindings()) {
            return true;
        }
        if (circle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is accepted and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Forwards the owner to each include so that all three use the same lifecycle owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controller.setLifecycleOwner(lifecycleOwner);
        recommend.setLifecycleOwner(lifecycleOwner);
        circle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping, not the constructor order: 0 is recommend, 1 is
        // circle and 2 is controller. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommend((com.obtador.module_home.databinding.ItemNewListenRecommendBinding) object, fieldId);
            case 1 :
                return onChangeCircle((com.obtador.module_home.databinding.ItemNewListenCircleBinding) object, fieldId);
            case 2 :
                return onChangeController((com.obtador.module_home.databinding.HeadNewListenDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (BR._all) sets bit 0 and returns true; a narrower fieldId is
     * ignored and returns false. onChangeCircle and onChangeController do the same with bits 1 and
     * 2.
     */
    private boolean onChangeRecommend(com.obtador.module_home.databinding.ItemNewListenRecommendBinding Recommend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCircle(com.obtador.module_home.databinding.ItemNewListenCircleBinding Circle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeController(com.obtador.module_home.databinding.HeadNewListenDetailBinding Controller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared before the children run, so a change arriving while they
            // execute sets a fresh bit and is picked up on the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The includes run in a fixed order: controller, then recommend, then circle.
        executeBindingsOn(controller);
        executeBindingsOn(recommend);
        executeBindingsOn(circle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommend
        flag 1 (0x2L): circle
        flag 2 (0x4L): controller
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Connects the course detail layout to its typed view references for the abstract
 * ActivityCourseDetailBinding. A static table gives each view with an id a slot in an 86-entry
 * array. mapBindings fills that array by walking the inflated hierarchy. The private constructor
 * then casts each slot and passes it to the base constructor, in the order that constructor's
 * parameters require. The layout has no variables and no observed fields, so the dirty flag is the
 * only state: construction sets it and schedules a rebind, and executeBindings only clears it.
 */
package com.obtador.module_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_course.R;

/**
 * Holds no binding expressions, so the constructor maps each view reference once and no later
 * rebind changes anything on screen.
 */
public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding  {

    /**
     * Null because the layout has no included layouts whose own bindings must be built alongside
     * this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is absent because the root is found
     * by its layout tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Filled once when the class loads, with slots 1 to 85 and no gaps, so together with the
        // root they use all 86 slots requested below; for example R.id.video is stored under 85,
        // and bindings[85] later becomes the VideoView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.video_cover, 3);
        sViewsWithIds.put(R.id.btn_free_watch, 4);
        sViewsWithIds.put(R.id.cl_single_buy, 5);
        sViewsWithIds.put(R.id.course_title_single, 6);
        sViewsWithIds.put(R.id.iv_lock_single, 7);
        sViewsWithIds.put(R.id.course_time_single, 8);
        sViewsWithIds.put(R.id.tv_costtime_single, 9);
        sViewsWithIds.put(R.id.course_price_single, 10);
        sViewsWithIds.put(R.id.course_price_unit_single, 11);
        sViewsWithIds.put(R.id.tv_init_price_single, 12);
        sViewsWithIds.put(R.id.tv_limit_buy_num_single, 13);
        sViewsWithIds.put(R.id.view_split_single, 14);
        sViewsWithIds.put(R.id.cl_group_buy, 15);
        sViewsWithIds.put(R.id.cl_group, 16);
        sViewsWithIds.put(R.id.tv_group_num, 17);
        sViewsWithIds.put(R.id.tv_group_price_unit, 18);
        sViewsWithIds.put(R.id.tv_group_price, 19);
        sViewsWithIds.put(R.id.tv_price_init, 20);
        sViewsWithIds.put(R.id.tv_timedown_tips, 21);
        sViewsWithIds.put(R.id.tv_buy_num, 22);
        sViewsWithIds.put(R.id.time_view, 23);
        sViewsWithIds.put(R.id.course_title, 24);
        sViewsWithIds.put(R.id.iv_lock, 25);
        sViewsWithIds.put(R.id.course_time, 26);
        sViewsWithIds.put(R.id.tv_cost_time, 27);
        sViewsWithIds.put(R.id.tv_limit_buy_num, 28);
        sViewsWithIds.put(R.id.ll_group_start, 29);
        sViewsWithIds.put(R.id.tv_start_num, 30);
        sViewsWithIds.put(R.id.group_rule2, 31);
        sViewsWithIds.put(R.id.ll_group_progress, 32);
        sViewsWithIds.put(R.id.tv_progress_title, 33);
        sViewsWithIds.put(R.id.group_rule, 34);
        sViewsWithIds.put(R.id.tv_group_time, 35);
        sViewsWithIds.put(R.id.group_avatar, 36);
        sViewsWithIds.put(R.id.tv_group_progress, 37);
        sViewsWithIds.put(R.id.btn_invite_friend2, 38);
        sViewsWithIds.put(R.id.ll_group_list, 39);
        sViewsWithIds.put(R.id.tv_group_num_desc, 40);
        sViewsWithIds.put(R.id.group_list_more, 41);
        sViewsWithIds.put(R.id.rv_group_list, 42);
        sViewsWithIds.put(R.id.view_split, 43);
        sViewsWithIds.put(R.id.crv, 44);
        sViewsWithIds.put(R.id.stl, 45);
        sViewsWithIds.put(R.id.course_detail, 46);
        sViewsWithIds.put(R.id.indicator_detail, 47);
        sViewsWithIds.put(R.id.course_catalog, 48);
        sViewsWithIds.put(R.id.indicator_catalog, 49);
        sViewsWithIds.put(R.id.ll_c, 50);
        sViewsWithIds.put(R.id.course_comment, 51);
        sViewsWithIds.put(R.id.course_comment_num, 52);
        sViewsWithIds.put(R.id.indicator_comment, 53);
        sViewsWithIds.put(R.id.iv_free_try, 54);
        sViewsWithIds.put(R.id.fl_container, 55);
        sViewsWithIds.put(R.id.rl_top, 56);
        sViewsWithIds.put(R.id.back, 57);
        sViewsWithIds.put(R.id.title, 58);
        sViewsWithIds.put(R.id.share, 59);
        sViewsWithIds.put(R.id.rl_top1, 60);
        sViewsWithIds.put(R.id.ib_back, 61);
        sViewsWithIds.put(R.id.ll_service, 62);
        sViewsWithIds.put(R.id.iv_service, 63);
        sViewsWithIds.put(R.id.tv_service, 64);
        sViewsWithIds.put(R.id.ll_share, 65);
        sViewsWithIds.put(R.id.ll_comment, 66);
        sViewsWithIds.put(R.id.ll_download, 67);
        sViewsWithIds.put(R.id.cl_bottom1, 68);
        sViewsWithIds.put(R.id.bottom_price_unit, 69);
        sViewsWithIds.put(R.id.bottom_price, 70);
        sViewsWithIds.put(R.id.bottom_buy_num, 71);
        sViewsWithIds.put(R.id.btn_sign_up, 72);
        sViewsWithIds.put(R.id.ll_service1, 73);
        sViewsWithIds.put(R.id.iv_service1, 74);
        sViewsWithIds.put(R.id.tv_service1, 75);
        sViewsWithIds.put(R.id.cl_bottom2, 76);
        sViewsWithIds.put(R.id.btn_invite_friend, 77);
        sViewsWithIds.put(R.id.ll_buy, 78);
        sViewsWithIds.put(R.id.btn_single_buy, 79);
        sViewsWithIds.put(R.id.btn_group_buy, 80);
        sViewsWithIds.put(R.id.ll_service2, 81);
        sViewsWithIds.put(R.id.iv_service2, 82);
        sViewsWithIds.put(R.id.tv_service2, 83);
        sViewsWithIds.put(R.id.view_shadow, 84);
        sViewsWithIds.put(R.id.video, 85);
    }

    public ActivityCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens inside the this(...) argument because Java requires the delegating call
        // to come first, so the array exists before any field is assigned; 86 is the highest slot,
        // 85, plus one, and a smaller count would put index 85 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * If a view's class in the layout changes but this cast list does not, the cast throws
     * ClassCastException while the screen is built.
     */
    private ActivityCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange never has anything to
        // react to; arguments follow the base constructor's parameter order, not slot order, so
        // bindings[2], the AppBarLayout, comes first and the root bindings[0] sits among the other
        // ConstraintLayouts.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageButton) bindings[57]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[69]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (com.obtador.module_course.ui.course_details.CourseRecommendView) bindings[44]
            , (androidx.viewpager.widget.ViewPager) bindings[55]
            , (com.obtador.lib_common.widget.avatarview.DiscussionAvatarView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[61]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[47]
            , (android.widget.ImageView) bindings[54]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[25]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[7]
            , (android.widget.ImageView) bindings[63]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[74]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[82]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[65]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.ImageButton) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (com.obtador.lib_common.widget.GroupTimeView) bindings[23]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (com.player.view.VideoView) bindings[85]
            , (com.obtador.lib_common.widget.DarkImageView) bindings[3]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[14]
            );
        // Clears the layout tag that let mapBindings place the root at slot 0, now that mapping is
        // done.
        this.clParent.setTag(null);
        // Stores this binding on the root view so later lookups for that view return this instance
        // instead of building another.
        setRootTag(root);
        // Runs last, after every reference is assigned, so the rebind it schedules sees a fully
        // built object.
        invalidateAll();
    }

    /**
     * The flag field starts at all ones (-1) from its initializer, and the call from the
     * constructor replaces that with the single bit 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the lock covers only the flag write.
        requestRebind();
    }

    /**
     * Returns true from construction until the next executeBindings, because only invalidateAll
     * sets the flag and only executeBindings clears it.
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
     * The layout declares no variables, so the id and value are dropped, yet true is returned for
     * every id, a null value included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With 0 observed fields no observable is ever registered, so no change can mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no view updates to perform, so this only resets the flag to 0, after which
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        // Locks on this to match the write in invalidateAll and the read in hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

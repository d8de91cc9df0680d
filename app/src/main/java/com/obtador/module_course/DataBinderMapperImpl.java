/*
 * Turns this module's layout resource ids and layout tag strings into binding objects, and names
 * its two binding property ids. A static table maps each R.layout id to a local index from 1 to
 * 31. getDataBinder switches on that index, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding class. getLayoutId works the other way,
 * from tag string to R.layout id, through a second map that must list the same 31 tags.
 * convertBrIdToString names the property ids, and collectDependencies returns fresh mapper
 * instances from thirteen other packages.
 */
package com.obtador.module_course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_course.databinding.ActivityCodeActiveCourseSuccessBindingImpl;
import com.obtador.module_course.databinding.ActivityCodeOrderConfirmBindingImpl;
import com.obtador.module_course.databinding.ActivityCourseCommentBindingImpl;
import com.obtador.module_course.databinding.ActivityCourseDetailBindingImpl;
import com.obtador.module_course.databinding.ActivityDownloadCourse2BindingImpl;
import com.obtador.module_course.databinding.ActivityDownloadCourseBindingImpl;
import com.obtador.module_course.databinding.ActivityGroupBuyOrderConfirmBindingImpl;
import com.obtador.module_course.databinding.ActivityKefuBindingImpl;
import com.obtador.module_course.databinding.ActivityOrderConfirmBindingImpl;
import com.obtador.module_course.databinding.ActivityShoppingOrderDetailBindingImpl;
import com.obtador.module_course.databinding.ActivityWebViewBindingImpl;
import com.obtador.module_course.databinding.CourseDetailFootImpl;
import com.obtador.module_course.databinding.CourseDetailRecommendImpl;
import com.obtador.module_course.databinding.DialogJoinGroupBuyEndBindingImpl;
import com.obtador.module_course.databinding.DialogSharePosterBindingImpl;
import com.obtador.module_course.databinding.DialogSharePosterBottomBindingImpl;
import com.obtador.module_course.databinding.FragmentCourseDetailRecommendBindingImpl;
import com.obtador.module_course.databinding.FragmentDetailCatalogBindingImpl;
import com.obtador.module_course.databinding.FragmentDetailCommentBindingImpl;
import com.obtador.module_course.databinding.FragmentDetailCourseBindingImpl;
import com.obtador.module_course.databinding.FragmentMainCourseBindingImpl;
import com.obtador.module_course.databinding.GroupHeadDetailImpl;
import com.obtador.module_course.databinding.GroupHeadImpl;
import com.obtador.module_course.databinding.ItemDownloadCatalog11BindingImpl;
import com.obtador.module_course.databinding.ItemDownloadCatalog1BindingImpl;
import com.obtador.module_course.databinding.ItemDownloadCatalog22BindingImpl;
import com.obtador.module_course.databinding.ItemDownloadCatalog2BindingImpl;
import com.obtador.module_course.databinding.ItemDownloadCatalog33BindingImpl;
import com.obtador.module_course.databinding.ItemDownloadCatalog3BindingImpl;
import com.obtador.module_course.databinding.LayoutGroupEmptyViewBindingImpl;
import com.obtador.module_course.databinding.LayoutTestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static and filled in static initializers, so instances hold no state of
 * their own and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder relies on a result above 0 meaning the layout belongs to this module.
   */
  private static final int LAYOUT_ACTIVITYCODEACTIVECOURSESUCCESS = 1;

  private static final int LAYOUT_ACTIVITYCODEORDERCONFIRM = 2;

  private static final int LAYOUT_ACTIVITYCOURSECOMMENT = 3;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYDOWNLOADCOURSE = 5;

  private static final int LAYOUT_ACTIVITYDOWNLOADCOURSE2 = 6;

  private static final int LAYOUT_ACTIVITYGROUPBUYORDERCONFIRM = 7;

  private static final int LAYOUT_ACTIVITYKEFU = 8;

  private static final int LAYOUT_ACTIVITYORDERCONFIRM = 9;

  private static final int LAYOUT_ACTIVITYSHOPPINGORDERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 11;

  private static final int LAYOUT_DIALOGJOINGROUPBUYEND = 12;

  private static final int LAYOUT_DIALOGSHAREPOSTER = 13;

  private static final int LAYOUT_DIALOGSHAREPOSTERBOTTOM = 14;

  private static final int LAYOUT_FRAGMENTCOURSEDETAILRECOMMEND = 15;

  private static final int LAYOUT_FRAGMENTDETAILCATALOG = 16;

  private static final int LAYOUT_FRAGMENTDETAILCOMMENT = 17;

  private static final int LAYOUT_FRAGMENTDETAILCOURSE = 18;

  private static final int LAYOUT_FRAGMENTMAINCOURSE = 19;

  private static final int LAYOUT_ITEMDOWNLOADCATALOG1 = 20;

  private static final int LAYOUT_ITEMDOWNLOADCATALOG11 = 21;

  private static final int LAYOUT_ITEMDOWNLOADCATALOG2 = 22;

  private static final int LAYOUT_ITEMDOWNLOADCATALOG22 = 23;

  private static final int LAYOUT_ITEMDOWNLOADCATALOG3 = 24;

  private static final int LAYOUT_ITEMDOWNLOADCATALOG33 = 25;

  private static final int LAYOUT_LAYOUTCOURSEDETAILRECOMMEND = 26;

  private static final int LAYOUT_LAYOUTFOOTCOURSEDETAIL = 27;

  private static final int LAYOUT_LAYOUTGROUPEMPTYVIEW = 28;

  private static final int LAYOUT_LAYOUTHEADJOINGROUP = 29;

  private static final int LAYOUT_LAYOUTHEADJOINGROUPCOURSEDETAIL = 30;

  /**
   * The highest local index equals the layout count, 31. A new layout needs its next index here,
   * an entry in the static block below, a switch case and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LAYOUTTEST = 31;

  /**
   * The initial capacity of 31 matches the number of entries put in the static block, so filling
   * it needs no resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each line pairs a resource id with its local index. The pairing is one to one, and the
    // switch in getDataBinder has one case per index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_active_course_success, LAYOUT_ACTIVITYCODEACTIVECOURSESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_order_confirm, LAYOUT_ACTIVITYCODEORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_comment, LAYOUT_ACTIVITYCOURSECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_course, LAYOUT_ACTIVITYDOWNLOADCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_course2, LAYOUT_ACTIVITYDOWNLOADCOURSE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_buy_order_confirm, LAYOUT_ACTIVITYGROUPBUYORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kefu, LAYOUT_ACTIVITYKEFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_order_detail, LAYOUT_ACTIVITYSHOPPINGORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_join_group_buy_end, LAYOUT_DIALOGJOINGROUPBUYEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_poster, LAYOUT_DIALOGSHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_poster_bottom, LAYOUT_DIALOGSHAREPOSTERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_detail_recommend, LAYOUT_FRAGMENTCOURSEDETAILRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_catalog, LAYOUT_FRAGMENTDETAILCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_comment, LAYOUT_FRAGMENTDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_course, LAYOUT_FRAGMENTDETAILCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_course, LAYOUT_FRAGMENTMAINCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_catalog_1, LAYOUT_ITEMDOWNLOADCATALOG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_catalog_11, LAYOUT_ITEMDOWNLOADCATALOG11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_catalog_2, LAYOUT_ITEMDOWNLOADCATALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_catalog_22, LAYOUT_ITEMDOWNLOADCATALOG22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_catalog_3, LAYOUT_ITEMDOWNLOADCATALOG3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_catalog_33, LAYOUT_ITEMDOWNLOADCATALOG33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_detail_recommend, LAYOUT_LAYOUTCOURSEDETAILRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_foot_course_detail, LAYOUT_LAYOUTFOOTCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_empty_view, LAYOUT_LAYOUTGROUPEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_head_join_group, LAYOUT_LAYOUTHEADJOINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_head_join_group_course_detail, LAYOUT_LAYOUTHEADJOINGROUPCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test, LAYOUT_LAYOUTTEST);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts, and it throws when the layout is known but the view's tag is missing or does
   * not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here, which the next test turns into a null result rather
    // than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the layout is known to be local, so views from other modules'
    // layouts never need a tag to get past this method.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to any binding class, so
      // it fails fast with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one fixed string, build one binding
      // class on a match, otherwise throw IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCODEACTIVECOURSESUCCESS: {
          // The constant string is the receiver of equals, so a tag of any type can be compared. A
          // non-String tag, or a String with a different suffix such as "_1", fails the match and
          // throws.
          if("layout/activity_code_active_course_success_0".equals(tag)) {
            return new ActivityCodeActiveCourseSuccessBindingImpl(component, view);
          }
          // Control never falls through to the next case, because each block either returns or
          // throws.
          throw new IllegalArgumentException("The tag for activity_code_active_course_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODEORDERCONFIRM: {
          if("layout/activity_code_order_confirm_0".equals(tag)) {
            return new ActivityCodeOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSECOMMENT: {
          if("layout/activity_course_comment_0".equals(tag)) {
            return new ActivityCourseCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADCOURSE: {
          if("layout/activity_download_course_0".equals(tag)) {
            return new ActivityDownloadCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADCOURSE2: {
          if("layout/activity_download_course2_0".equals(tag)) {
            return new ActivityDownloadCourse2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_course2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPBUYORDERCONFIRM: {
          if("layout/activity_group_buy_order_confirm_0".equals(tag)) {
            return new ActivityGroupBuyOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_buy_order_confirm is invalid. Received: " + tag);
        }
        // Odd layout names are matched purely by string here. Nothing beyond the tag and the class
        // constructed depends on the name.
        case  LAYOUT_ACTIVITYKEFU: {
          if("layout/activity_kefu_0".equals(tag)) {
            return new ActivityKefuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kefu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONFIRM: {
          if("layout/activity_order_confirm_0".equals(tag)) {
            return new ActivityOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGORDERDETAIL: {
          if("layout/activity_shopping_order_detail_0".equals(tag)) {
            return new ActivityShoppingOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGJOINGROUPBUYEND: {
          if("layout/dialog_join_group_buy_end_0".equals(tag)) {
            return new DialogJoinGroupBuyEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_join_group_buy_end is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREPOSTER: {
          if("layout/dialog_share_poster_0".equals(tag)) {
            return new DialogSharePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREPOSTERBOTTOM: {
          if("layout/dialog_share_poster_bottom_0".equals(tag)) {
            return new DialogSharePosterBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_poster_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEDETAILRECOMMEND: {
          if("layout/fragment_course_detail_recommend_0".equals(tag)) {
            return new FragmentCourseDetailRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_detail_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILCATALOG: {
          if("layout/fragment_detail_catalog_0".equals(tag)) {
            return new FragmentDetailCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILCOMMENT: {
          if("layout/fragment_detail_comment_0".equals(tag)) {
            return new FragmentDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILCOURSE: {
          if("layout/fragment_detail_course_0".equals(tag)) {
            return new FragmentDetailCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINCOURSE: {
          if("layout/fragment_main_course_0".equals(tag)) {
            return new FragmentMainCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADCATALOG1: {
          if("layout/item_download_catalog_1_0".equals(tag)) {
            return new ItemDownloadCatalog1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_catalog_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADCATALOG11: {
          if("layout/item_download_catalog_11_0".equals(tag)) {
            return new ItemDownloadCatalog11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_catalog_11 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADCATALOG2: {
          if("layout/item_download_catalog_2_0".equals(tag)) {
            return new ItemDownloadCatalog2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_catalog_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADCATALOG22: {
          if("layout/item_download_catalog_22_0".equals(tag)) {
            return new ItemDownloadCatalog22BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_catalog_22 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADCATALOG3: {
          if("layout/item_download_catalog_3_0".equals(tag)) {
            return new ItemDownloadCatalog3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_catalog_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADCATALOG33: {
          if("layout/item_download_catalog_33_0".equals(tag)) {
            return new ItemDownloadCatalog33BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_catalog_33 is invalid. Received: " + tag);
        }
        // In this case and the four around it, the binding class names do not follow the layout
        // names (for example layout_course_detail_recommend builds CourseDetailRecommendImpl), so
        // renaming a layout file means changing the class named here as well.
        case  LAYOUT_LAYOUTCOURSEDETAILRECOMMEND: {
          if("layout/layout_course_detail_recommend_0".equals(tag)) {
            return new CourseDetailRecommendImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_detail_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOOTCOURSEDETAIL: {
          if("layout/layout_foot_course_detail_0".equals(tag)) {
            return new CourseDetailFootImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_foot_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPEMPTYVIEW: {
          if("layout/layout_group_empty_view_0".equals(tag)) {
            return new LayoutGroupEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADJOINGROUP: {
          if("layout/layout_head_join_group_0".equals(tag)) {
            return new GroupHeadImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_head_join_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADJOINGROUPCOURSEDETAIL: {
          if("layout/layout_head_join_group_course_detail_0".equals(tag)) {
            return new GroupHeadDetailImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_head_join_group_course_detail is invalid. Received: " + tag);
        }
        // This is the last local index (31). If the switch had no case for an index present in the
        // table, execution would leave the switch and return null even though the layout is known.
        case  LAYOUT_LAYOUTTEST: {
          if("layout/layout_test_0".equals(tag)) {
            return new LayoutTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_test is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // inside the switch returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is given as several views. Only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view getDataBinder.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module is built from several root views, so this method either throws on a
    // missing tag or returns null. For example, a known layout with a tagged first view still gets
    // null.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id. For example, "layout/layout_test_0"
   * gives R.layout.layout_test, which getDataBinder then turns into local index 31 and a
   * LayoutTestBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup is not loaded for
    // null input.
    if (tag == null) {
      return 0;
    }
    // The first use here loads InnerLayoutIdLookup and runs its static block, which fills the
    // 31-entry map once for the whole process.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from HashMap.get, and that is turned into 0. A tag from another
    // module or a different variant suffix therefore yields 0, not an exception.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a property id into its name. For example, 1 gives "vm" and 0 gives "_all", matching
   * the constants in BR.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so any value other than 0 or 1
    // comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mappers for the other packages whose layouts may also need bindings. A new list and
   * new mapper instances are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the number of add calls below, so the list is filled without
    // growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // Order in the list follows the order of these add calls. Nothing in this class depends on
    // that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aliyun.vodplayerview.widget.DataBinderMapperImpl());
    result.add(new com.obtador.lib_calculator.DataBinderMapperImpl());
    result.add(new com.obtador.lib_common.DataBinderMapperImpl());
    result.add(new com.obtador.lib_datepicker.DataBinderMapperImpl());
    result.add(new com.obtador.lib_progress_orb.DataBinderMapperImpl());
    result.add(new com.bx.lib_umeng.DataBinderMapperImpl());
    result.add(new com.lorbenor.module_common.DataBinderMapperImpl());
    result.add(new com.flyco.tablayout.DataBinderMapperImpl());
    result.add(new com.just.agentweb.DataBinderMapperImpl());
    result.add(new com.lljjcoder.style.citypickerview.DataBinderMapperImpl());
    result.add(new com.lzy.okrx2.DataBinderMapperImpl());
    result.add(new com.taltaro.lib_sensors.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder keeps the property-name table from being built until convertBrIdToString first
   * reads it, because Java initializes a static nested class on first use.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two property ids, 0 and 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These ids must stay in step with the values in BR, or convertBrIdToString will return the
      // wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * A nested holder builds the tag-to-id map lazily, on the first non-null call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 31 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact tag strings the
     * switch in getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout id. A
      // tag misspelled here makes getLayoutId return 0 for a layout that getDataBinder would
      // accept.
      sKeys.put("layout/activity_code_active_course_success_0", com.obtador.module_course.R.layout.activity_code_active_course_success);
      sKeys.put("layout/activity_code_order_confirm_0", com.obtador.module_course.R.layout.activity_code_order_confirm);
      sKeys.put("layout/activity_course_comment_0", com.obtador.module_course.R.layout.activity_course_comment);
      sKeys.put("layout/activity_course_detail_0", com.obtador.module_course.R.layout.activity_course_detail);
      sKeys.put("layout/activity_download_course_0", com.obtador.module_course.R.layout.activity_download_course);
      sKeys.put("layout/activity_download_course2_0", com.obtador.module_course.R.layout.activity_download_course2);
      sKeys.put("layout/activity_group_buy_order_confirm_0", com.obtador.module_course.R.layout.activity_group_buy_order_confirm);
      sKeys.put("layout/activity_kefu_0", com.obtador.module_course.R.layout.activity_kefu);
      sKeys.put("layout/activity_order_confirm_0", com.obtador.module_course.R.layout.activity_order_confirm);
      sKeys.put("layout/activity_shopping_order_detail_0", com.obtador.module_course.R.layout.activity_shopping_order_detail);
      sKeys.put("layout/activity_web_view_0", com.obtador.module_course.R.layout.activity_web_view);
      sKeys.put("layout/dialog_join_group_buy_end_0", com.obtador.module_course.R.layout.dialog_join_group_buy_end);
      sKeys.put("layout/dialog_share_poster_0", com.obtador.module_course.R.layout.dialog_share_poster);
      sKeys.put("layout/dialog_share_poster_bottom_0", com.obtador.module_course.R.layout.dialog_share_poster_bottom);
      sKeys.put("layout/fragment_course_detail_recommend_0", com.obtador.module_course.R.layout.fragment_course_detail_recommend);
      sKeys.put("layout/fragment_detail_catalog_0", com.obtador.module_course.R.layout.fragment_detail_catalog);
      sKeys.put("layout/fragment_detail_comment_0", com.obtador.module_course.R.layout.fragment_detail_comment);
      sKeys.put("layout/fragment_detail_course_0", com.obtador.module_course.R.layout.fragment_detail_course);
      sKeys.put("layout/fragment_main_course_0", com.obtador.module_course.R.layout.fragment_main_course);
      sKeys.put("layout/item_download_catalog_1_0", com.obtador.module_course.R.layout.item_download_catalog_1);
      sKeys.put("layout/item_download_catalog_11_0", com.obtador.module_course.R.layout.item_download_catalog_11);
      sKeys.put("layout/item_download_catalog_2_0", com.obtador.module_course.R.layout.item_download_catalog_2);
      sKeys.put("layout/item_download_catalog_22_0", com.obtador.module_course.R.layout.item_download_catalog_22);
      sKeys.put("layout/item_download_catalog_3_0", com.obtador.module_course.R.layout.item_download_catalog_3);
      sKeys.put("layout/item_download_catalog_33_0", com.obtador.module_course.R.layout.item_download_catalog_33);
      sKeys.put("layout/layout_course_detail_recommend_0", com.obtador.module_course.R.layout.layout_course_detail_recommend);
      sKeys.put("layout/layout_foot_course_detail_0", com.obtador.module_course.R.layout.layout_foot_course_detail);
      sKeys.put("layout/layout_group_empty_view_0", com.obtador.module_course.R.layout.layout_group_empty_view);
      sKeys.put("layout/layout_head_join_group_0", com.obtador.module_course.R.layout.layout_head_join_group);
      sKeys.put("layout/layout_head_join_group_course_detail_0", com.obtador.module_course.R.layout.layout_head_join_group_course_detail);
      // The last entry closes the set of 31. Adding a layout elsewhere without a line here leaves
      // its tag unresolvable through getLayoutId.
      sKeys.put("layout/layout_test_0", com.obtador.module_course.R.layout.layout_test);
    }
  }
}

/*
 * Maps this module's layout resources to their data-binding classes so the binding framework can
 * build a binding object for an inflated view. A static table turns each layout resource id into a
 * small local constant. Each getDataBinder overload switches on that constant, checks the root
 * view's tag against the expected "layout/<name>_0" string, and constructs the matching binding.
 * getLayoutId goes the other way, from the tag string back to the resource id, and
 * collectDependencies returns the mappers of the modules this one depends on. The lookup tables
 * are filled in static initializers and only read afterwards.
 */
package com.obtador.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.databinding.BadNetWorkImpl;
import com.obtador.lib_common.databinding.DefaultActionBarImpl;
import com.obtador.lib_common.databinding.DialogOneButtonBindingImpl;
import com.obtador.lib_common.databinding.DialogOneButtonImageBindingImpl;
import com.obtador.lib_common.databinding.DialogTwoButtonBindingImpl;
import com.obtador.lib_common.databinding.EmptyCourseListImpl;
import com.obtador.lib_common.databinding.EmptyViewImpl;
import com.obtador.lib_common.databinding.GroupTimeImpl;
import com.obtador.lib_common.databinding.ItemHtmlViewBindingImpl;
import com.obtador.lib_common.databinding.LayoutCourseDetailLoadingBindingImpl;
import com.obtador.lib_common.databinding.LayoutGroupListLoadingBindingImpl;
import com.obtador.lib_common.databinding.LayoutHomePutonghuaLoadingBindingImpl;
import com.obtador.lib_common.databinding.LayoutHomeRecommendLoadingBindingImpl;
import com.obtador.lib_common.databinding.LoadMoreViewImpl;
import com.obtador.lib_common.databinding.MainItemRecommendBindingImpl;
import com.obtador.lib_common.databinding.MainItemTitleBindingImpl;
import com.obtador.lib_common.databinding.PageLoadingViewImpl;
import com.obtador.lib_common.databinding.PopAttaListImpl;
import com.obtador.lib_common.databinding.TeacherItemImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method answers only for layouts in the tables below and returns null or 0 for anything
 * else, so one instance can sit beside the dependency mappers without claiming their layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 19 and none is 0, because SparseIntArray.get returns 0 for a missing
   * key; 0 therefore means the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIONBARDEFAULT = 1;

  private static final int LAYOUT_DIALOGONEBUTTON = 2;

  private static final int LAYOUT_DIALOGONEBUTTONIMAGE = 3;

  private static final int LAYOUT_DIALOGTWOBUTTON = 4;

  private static final int LAYOUT_ITEMHTMLVIEW = 5;

  private static final int LAYOUT_LAYOUTBADNETWORK = 6;

  private static final int LAYOUT_LAYOUTCOURSEDETAILLOADING = 7;

  private static final int LAYOUT_LAYOUTGROUPLISTLOADING = 8;

  private static final int LAYOUT_LAYOUTGROUPTIMEVIEW = 9;

  private static final int LAYOUT_LAYOUTHOMEPUTONGHUALOADING = 10;

  private static final int LAYOUT_LAYOUTHOMERECOMMENDLOADING = 11;

  private static final int LAYOUT_LAYOUTHOMESUBLOADING = 12;

  private static final int LAYOUT_LAYOUTLISTEMPTYVIEW = 13;

  private static final int LAYOUT_LAYOUTLISTLOADMORE = 14;

  private static final int LAYOUT_MAINITEMRECOMMEND = 15;

  private static final int LAYOUT_MAINITEMTITLE = 16;

  private static final int LAYOUT_POPATTALIST = 17;

  private static final int LAYOUT_VIEWCOURSEEMPTY = 18;

  private static final int LAYOUT_VIEWCOURSETEACHERLIST = 19;

  /**
   * Keys are R.layout ids and values are the local constants above; the capacity of 19 matches the
   * number of put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each layout needs an entry here, a case in the single-view getDataBinder and a tag in
    // InnerLayoutIdLookup. A layout added to only some of them either comes back as null or fails
    // the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_default, LAYOUT_ACTIONBARDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_button, LAYOUT_DIALOGONEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_button_image, LAYOUT_DIALOGONEBUTTONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_button, LAYOUT_DIALOGTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_html_view, LAYOUT_ITEMHTMLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bad_network, LAYOUT_LAYOUTBADNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_detail_loading, LAYOUT_LAYOUTCOURSEDETAILLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_list_loading, LAYOUT_LAYOUTGROUPLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_time_view, LAYOUT_LAYOUTGROUPTIMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_putonghua_loading, LAYOUT_LAYOUTHOMEPUTONGHUALOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_recommend_loading, LAYOUT_LAYOUTHOMERECOMMENDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_sub_loading, LAYOUT_LAYOUTHOMESUBLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_empty_view, LAYOUT_LAYOUTLISTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_load_more, LAYOUT_LAYOUTLISTLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_recommend, LAYOUT_MAINITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_title, LAYOUT_MAINITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_atta_list, LAYOUT_POPATTALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_course_empty, LAYOUT_VIEWCOURSEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_course_teacher_list, LAYOUT_VIEWCOURSETEACHERLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 from the lookup, so the switch is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before any case runs. A view with no tag is a hard error
      // (RuntimeException) rather than a quiet null, since a null return would look like the
      // layout is simply not this module's.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal the exact string for the resolved layout. For example,
      // R.layout.dialog_one_button maps to 2, and the root must then carry
      // "layout/dialog_one_button_0"; any other tag throws an IllegalArgumentException naming the
      // tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARDEFAULT: {
          if("layout/actionbar_default_0".equals(tag)) {
            return new DefaultActionBarImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_default is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEBUTTON: {
          if("layout/dialog_one_button_0".equals(tag)) {
            return new DialogOneButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEBUTTONIMAGE: {
          if("layout/dialog_one_button_image_0".equals(tag)) {
            return new DialogOneButtonImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_button_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWOBUTTON: {
          if("layout/dialog_two_button_0".equals(tag)) {
            return new DialogTwoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHTMLVIEW: {
          if("layout/item_html_view_0".equals(tag)) {
            return new ItemHtmlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_html_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBADNETWORK: {
          if("layout/layout_bad_network_0".equals(tag)) {
            return new BadNetWorkImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bad_network is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOURSEDETAILLOADING: {
          if("layout/layout_course_detail_loading_0".equals(tag)) {
            // Four layouts (course detail, group list, home recommend and home sub loading) have
            // bindings whose constructor takes a View array. A single root is wrapped in a
            // one-element array so these bindings can be built from either overload.
            return new LayoutCourseDetailLoadingBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_course_detail_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPLISTLOADING: {
          if("layout/layout_group_list_loading_0".equals(tag)) {
            return new LayoutGroupListLoadingBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_group_list_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPTIMEVIEW: {
          if("layout/layout_group_time_view_0".equals(tag)) {
            return new GroupTimeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_time_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEPUTONGHUALOADING: {
          if("layout/layout_home_putonghua_loading_0".equals(tag)) {
            return new LayoutHomePutonghuaLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_putonghua_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMERECOMMENDLOADING: {
          if("layout/layout_home_recommend_loading_0".equals(tag)) {
            return new LayoutHomeRecommendLoadingBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_home_recommend_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESUBLOADING: {
          if("layout/layout_home_sub_loading_0".equals(tag)) {
            // The binding for layout_home_sub_loading is PageLoadingViewImpl, and several other
            // classes here also do not follow their layout's name. Find a binding by its tag
            // string rather than by its class name.
            return new PageLoadingViewImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_home_sub_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTEMPTYVIEW: {
          if("layout/layout_list_empty_view_0".equals(tag)) {
            return new EmptyViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTLOADMORE: {
          if("layout/layout_list_load_more_0".equals(tag)) {
            return new LoadMoreViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMRECOMMEND: {
          if("layout/main_item_recommend_0".equals(tag)) {
            return new MainItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMTITLE: {
          if("layout/main_item_title_0".equals(tag)) {
            return new MainItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_POPATTALIST: {
          if("layout/pop_atta_list_0".equals(tag)) {
            return new PopAttaListImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_atta_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOURSEEMPTY: {
          if("layout/view_course_empty_0".equals(tag)) {
            return new EmptyCourseListImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_course_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOURSETEACHERLIST: {
          if("layout/view_course_teacher_list_0".equals(tag)) {
            return new TeacherItemImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_course_teacher_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every local id in the table has a case that either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null or empty array check must come before views[0] is read, which would otherwise throw
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is validated. The whole array, including any further roots, goes
      // to the binding constructor as given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts in the lookup that have no case here fall out of the switch and return null below.
      // For example, dialog_one_button (local id 2) passed as an array gives null, not an
      // exception.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTCOURSEDETAILLOADING: {
          if("layout/layout_course_detail_loading_0".equals(tag)) {
            return new LayoutCourseDetailLoadingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_course_detail_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPLISTLOADING: {
          if("layout/layout_group_list_loading_0".equals(tag)) {
            return new LayoutGroupListLoadingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_group_list_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMERECOMMENDLOADING: {
          if("layout/layout_home_recommend_loading_0".equals(tag)) {
            return new LayoutHomeRecommendLoadingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_home_recommend_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESUBLOADING: {
          if("layout/layout_home_sub_loading_0".equals(tag)) {
            return new PageLoadingViewImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_home_sub_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids and for known single-root layouts that the switch above does
    // not cover.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag. It also returns before InnerLayoutIdLookup
    // is touched, so that table is not built for it.
    if (tag == null) {
      return 0;
    }
    // Lookup is an exact match on the full tag string. For example, "layout/main_item_title_0"
    // returns R.layout.main_item_title, while "layout/main_item_title" without the _0 suffix is
    // not found and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; SparseArray.get returns null for every other id,
    // and that null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below. Returning them lets the binding
    // framework look up layouts declared in those dependency modules as well as this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aliyun.vodplayerview.widget.DataBinderMapperImpl());
    result.add(new com.obtador.lib_calculator.DataBinderMapperImpl());
    result.add(new com.obtador.lib_datepicker.DataBinderMapperImpl());
    result.add(new com.obtador.lib_progress_orb.DataBinderMapperImpl());
    result.add(new com.bx.lib_umeng.DataBinderMapperImpl());
    result.add(new com.flyco.tablayout.DataBinderMapperImpl());
    result.add(new com.just.agentweb.DataBinderMapperImpl());
    result.add(new com.lljjcoder.style.citypickerview.DataBinderMapperImpl());
    result.add(new com.lzy.okrx2.DataBinderMapperImpl());
    result.add(new com.taltaro.lib_sensors.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, this table is built the first time convertBrIdToString reads it,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding-variable id this module maps, to the string "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of layout id. It is also a
   * lazily initialized holder, built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 19 matches the nineteen tag entries put below, one per layout in the id
     * lookup.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // These tag strings must match, character for character, the ones checked in getDataBinder.
      // Otherwise getLayoutId resolves a tag that getDataBinder then rejects with an
      // IllegalArgumentException.
      sKeys.put("layout/actionbar_default_0", com.obtador.lib_common.R.layout.actionbar_default);
      sKeys.put("layout/dialog_one_button_0", com.obtador.lib_common.R.layout.dialog_one_button);
      sKeys.put("layout/dialog_one_button_image_0", com.obtador.lib_common.R.layout.dialog_one_button_image);
      sKeys.put("layout/dialog_two_button_0", com.obtador.lib_common.R.layout.dialog_two_button);
      sKeys.put("layout/item_html_view_0", com.obtador.lib_common.R.layout.item_html_view);
      sKeys.put("layout/layout_bad_network_0", com.obtador.lib_common.R.layout.layout_bad_network);
      sKeys.put("layout/layout_course_detail_loading_0", com.obtador.lib_common.R.layout.layout_course_detail_loading);
      sKeys.put("layout/layout_group_list_loading_0", com.obtador.lib_common.R.layout.layout_group_list_loading);
      sKeys.put("layout/layout_group_time_view_0", com.obtador.lib_common.R.layout.layout_group_time_view);
      sKeys.put("layout/layout_home_putonghua_loading_0", com.obtador.lib_common.R.layout.layout_home_putonghua_loading);
      sKeys.put("layout/layout_home_recommend_loading_0", com.obtador.lib_common.R.layout.layout_home_recommend_loading);
      sKeys.put("layout/layout_home_sub_loading_0", com.obtador.lib_common.R.layout.layout_home_sub_loading);
      sKeys.put("layout/layout_list_empty_view_0", com.obtador.lib_common.R.layout.layout_list_empty_view);
      sKeys.put("layout/layout_list_load_more_0", com.obtador.lib_common.R.layout.layout_list_load_more);
      sKeys.put("layout/main_item_recommend_0", com.obtador.lib_common.R.layout.main_item_recommend);
      sKeys.put("layout/main_item_title_0", com.obtador.lib_common.R.layout.main_item_title);
      sKeys.put("layout/pop_atta_list_0", com.obtador.lib_common.R.layout.pop_atta_list);
      sKeys.put("layout/view_course_empty_0", com.obtador.lib_common.R.layout.view_course_empty);
      sKeys.put("layout/view_course_teacher_list_0", com.obtador.lib_common.R.layout.view_course_teacher_list);
    }
  }
}

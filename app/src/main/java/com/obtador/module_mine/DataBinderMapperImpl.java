/*
 * Maps this module's Android layout resource ids to generated ViewDataBinding classes for the
 * androidx data binding library. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a local number from 1 to 24. getDataBinder then checks the root view's tag against the
 * expected "layout/<name>_0" string before constructing the matching binding. getLayoutId works in
 * the reverse direction, from tag string to layout id, and convertBrIdToString turns a BR id into
 * its variable name; both read nested tables that are built the first time they are used.
 * collectDependencies returns the mappers of thirteen other packages as this mapper's
 * dependencies.
 */
package com.obtador.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_mine.databinding.ActivityAccountSafeBindingImpl;
import com.obtador.module_mine.databinding.ActivityActiveCourseBindingImpl;
import com.obtador.module_mine.databinding.ActivityAddressManagerBindingImpl;
import com.obtador.module_mine.databinding.ActivityDownloadSoftwareBindingImpl;
import com.obtador.module_mine.databinding.ActivityDownloadedVideoBindingImpl;
import com.obtador.module_mine.databinding.ActivityDownloadingVideoBindingImpl;
import com.obtador.module_mine.databinding.ActivityGroupOrderBindingImpl;
import com.obtador.module_mine.databinding.ActivityMineServiceBindingImpl;
import com.obtador.module_mine.databinding.ActivityMyOrderBindingImpl;
import com.obtador.module_mine.databinding.ActivityNetworkCheckBindingImpl;
import com.obtador.module_mine.databinding.ActivityNewAddressBindingImpl;
import com.obtador.module_mine.databinding.ActivityOfflineVideoBindingImpl;
import com.obtador.module_mine.databinding.ActivitySetupBindingImpl;
import com.obtador.module_mine.databinding.DownloadingHeadImpl;
import com.obtador.module_mine.databinding.EmptyAddressViewImpl;
import com.obtador.module_mine.databinding.FragmentMainMineBindingImpl;
import com.obtador.module_mine.databinding.FragmentMyOrderBindingImpl;
import com.obtador.module_mine.databinding.FragmentVideoOfflineDownloadedBindingImpl;
import com.obtador.module_mine.databinding.FragmentVideoOfflineDownloadingBindingImpl;
import com.obtador.module_mine.databinding.HeadMainMineBindingImpl;
import com.obtador.module_mine.databinding.ItemDownloadingVideoBindingImpl;
import com.obtador.module_mine.databinding.ItemOfflineDownloadedVideoBindingImpl;
import com.obtador.module_mine.databinding.ItemOfflineOverdueTitleBindingImpl;
import com.obtador.module_mine.databinding.ItemOfflineOverdueVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers are positive and distinct. 0 stays unused because SparseIntArray.get
   * returns 0 for an unknown key, and getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 1;

  private static final int LAYOUT_ACTIVITYACTIVECOURSE = 2;

  private static final int LAYOUT_ACTIVITYADDRESSMANAGER = 3;

  /**
   * Declaration order is not numeric order: downloaded video is 5, while download software,
   * declared below, is 4. Only uniqueness matters to the lookup table and the switch, so a new
   * layout needs a value no other constant uses.
   */
  private static final int LAYOUT_ACTIVITYDOWNLOADEDVIDEO = 5;

  private static final int LAYOUT_ACTIVITYDOWNLOADINGVIDEO = 6;

  private static final int LAYOUT_ACTIVITYDOWNLOADSOFTWARE = 4;

  private static final int LAYOUT_ACTIVITYGROUPORDER = 7;

  private static final int LAYOUT_ACTIVITYMINESERVICE = 8;

  private static final int LAYOUT_ACTIVITYMYORDER = 9;

  private static final int LAYOUT_ACTIVITYNETWORKCHECK = 10;

  private static final int LAYOUT_ACTIVITYNEWADDRESS = 11;

  private static final int LAYOUT_ACTIVITYOFFLINEVIDEO = 12;

  private static final int LAYOUT_ACTIVITYSETUP = 13;

  private static final int LAYOUT_FRAGMENTMAINMINE = 14;

  private static final int LAYOUT_FRAGMENTMYORDER = 15;

  private static final int LAYOUT_FRAGMENTVIDEOOFFLINEDOWNLOADED = 16;

  private static final int LAYOUT_FRAGMENTVIDEOOFFLINEDOWNLOADING = 17;

  private static final int LAYOUT_HEADMAINMINE = 18;

  private static final int LAYOUT_ITEMDOWNLOADINGVIDEO = 19;

  private static final int LAYOUT_ITEMOFFLINEDOWNLOADEDVIDEO = 20;

  private static final int LAYOUT_ITEMOFFLINEOVERDUETITLE = 21;

  private static final int LAYOUT_ITEMOFFLINEOVERDUEVIDEO = 22;

  private static final int LAYOUT_LAYOUTADDRESSEMPTY = 23;

  private static final int LAYOUT_LAYOUTVIDEODOWNLOADINGHEAD = 24;

  /**
   * Keyed by R.layout resource id, with the local numbers above as values. The initial capacity of
   * 24 matches the 24 puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder
    // call. A layout that has a switch case but no entry here still gets null from getDataBinder,
    // because the lookup returns 0 and the switch is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_course, LAYOUT_ACTIVITYACTIVECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_manager, LAYOUT_ACTIVITYADDRESSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_software, LAYOUT_ACTIVITYDOWNLOADSOFTWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloaded_video, LAYOUT_ACTIVITYDOWNLOADEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloading_video, LAYOUT_ACTIVITYDOWNLOADINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_order, LAYOUT_ACTIVITYGROUPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_service, LAYOUT_ACTIVITYMINESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_check, LAYOUT_ACTIVITYNETWORKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_address, LAYOUT_ACTIVITYNEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_video, LAYOUT_ACTIVITYOFFLINEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mine, LAYOUT_FRAGMENTMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order, LAYOUT_FRAGMENTMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_offline_downloaded, LAYOUT_FRAGMENTVIDEOOFFLINEDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_offline_downloading, LAYOUT_FRAGMENTVIDEOOFFLINEDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_main_mine, LAYOUT_HEADMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_downloading_video, LAYOUT_ITEMDOWNLOADINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offline_downloaded_video, LAYOUT_ITEMOFFLINEDOWNLOADEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offline_overdue_title, LAYOUT_ITEMOFFLINEOVERDUETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offline_overdue_video, LAYOUT_ITEMOFFLINEOVERDUEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_empty, LAYOUT_LAYOUTADDRESSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_downloading_head, LAYOUT_LAYOUTVIDEODOWNLOADINGHEAD);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.activity_setup looks up to 13;
   * with the root tag "layout/activity_setup_0" it returns a new ActivitySetupBindingImpl, and any
   * other tag throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id is not one of this module's 24 layouts, so the method skips
    // straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root view has no tag fails with
      // RuntimeException, whichever layout it is.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns a binding or throws, so control never falls from one case into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTSAFE: {
          // String.equals takes the Object tag directly. A tag of another type, or one with a
          // different suffix such as "_1", compares false and reaches the throw.
          if("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch shows which layout's tag the view
          // actually carried.
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVECOURSE: {
          if("layout/activity_active_course_0".equals(tag)) {
            return new ActivityActiveCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSMANAGER: {
          if("layout/activity_address_manager_0".equals(tag)) {
            return new ActivityAddressManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADSOFTWARE: {
          if("layout/activity_download_software_0".equals(tag)) {
            return new ActivityDownloadSoftwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_software is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADEDVIDEO: {
          if("layout/activity_downloaded_video_0".equals(tag)) {
            return new ActivityDownloadedVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downloaded_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADINGVIDEO: {
          if("layout/activity_downloading_video_0".equals(tag)) {
            return new ActivityDownloadingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downloading_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPORDER: {
          if("layout/activity_group_order_0".equals(tag)) {
            return new ActivityGroupOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESERVICE: {
          if("layout/activity_mine_service_0".equals(tag)) {
            return new ActivityMineServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKCHECK: {
          if("layout/activity_network_check_0".equals(tag)) {
            return new ActivityNetworkCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWADDRESS: {
          if("layout/activity_new_address_0".equals(tag)) {
            return new ActivityNewAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEVIDEO: {
          if("layout/activity_offline_video_0".equals(tag)) {
            return new ActivityOfflineVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMINE: {
          if("layout/fragment_main_mine_0".equals(tag)) {
            return new FragmentMainMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDER: {
          if("layout/fragment_my_order_0".equals(tag)) {
            return new FragmentMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOOFFLINEDOWNLOADED: {
          if("layout/fragment_video_offline_downloaded_0".equals(tag)) {
            return new FragmentVideoOfflineDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_offline_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOOFFLINEDOWNLOADING: {
          if("layout/fragment_video_offline_downloading_0".equals(tag)) {
            return new FragmentVideoOfflineDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_offline_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADMAINMINE: {
          if("layout/head_main_mine_0".equals(tag)) {
            return new HeadMainMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_main_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADINGVIDEO: {
          if("layout/item_downloading_video_0".equals(tag)) {
            return new ItemDownloadingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_downloading_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFLINEDOWNLOADEDVIDEO: {
          if("layout/item_offline_downloaded_video_0".equals(tag)) {
            return new ItemOfflineDownloadedVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_downloaded_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFLINEOVERDUETITLE: {
          if("layout/item_offline_overdue_title_0".equals(tag)) {
            return new ItemOfflineOverdueTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_overdue_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFLINEOVERDUEVIDEO: {
          if("layout/item_offline_overdue_video_0".equals(tag)) {
            return new ItemOfflineOverdueVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_overdue_video is invalid. Received: " + tag);
        }
        // The class built here, EmptyAddressViewImpl, does not follow the
        // layout-name-plus-BindingImpl pattern of most other cases, so a search by layout name
        // will not find it.
        case  LAYOUT_LAYOUTADDRESSEMPTY: {
          if("layout/layout_address_empty_0".equals(tag)) {
            return new EmptyAddressViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_address_empty is invalid. Received: " + tag);
        }
        // Like the address-empty case, this layout builds a class whose name, DownloadingHeadImpl,
        // is not derived from the layout file name.
        case  LAYOUT_LAYOUTVIDEODOWNLOADINGHEAD: {
          if("layout/layout_video_downloading_head_0".equals(tag)) {
            return new DownloadingHeadImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_downloading_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because each of the 24
    // local numbers has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. Only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so the array always has an element at
    // index 0 below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, a known layout whose first view has no tag throws
      // RuntimeException rather than returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For this module's layouts the only visible effect of this method
      // is the tag check above, and it ends at return null.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown layout ids, and after the tag check for known ones.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder. For example, "layout/activity_setup_0" maps back
   * to R.layout.activity_setup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup. 0 is also the answer for any tag not in the table,
    // so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first use initialises InnerLayoutIdLookup, so its 24-entry HashMap is built only when a
    // tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a missing (null) Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id: 0 gives "_all" and 1 gives "vm". Any other id gets
   * null, which is what SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup, so its table exists only after a BR name has been
    // requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding the dependency mappers in the order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 13 matches the thirteen add calls below, so the list never has to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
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
   * Holder class whose table is built on first access from convertBrIdToString, not when the outer
   * class loads. Its two entries mirror the constants in BR, and a variable added there needs a
   * matching entry here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids must match BR exactly: 0 for _all and 1 for vm.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Holder class built on the first getLayoutId call. Its keys must match, character for
   * character, the tag strings compared in getDataBinder, and its values are the same R.layout ids
   * used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is "layout/" plus the layout file name plus "_0". The values are R.layout ids
      // from this module's own R class, qualified by full package name.
      sKeys.put("layout/activity_account_safe_0", com.obtador.module_mine.R.layout.activity_account_safe);
      sKeys.put("layout/activity_active_course_0", com.obtador.module_mine.R.layout.activity_active_course);
      sKeys.put("layout/activity_address_manager_0", com.obtador.module_mine.R.layout.activity_address_manager);
      sKeys.put("layout/activity_download_software_0", com.obtador.module_mine.R.layout.activity_download_software);
      sKeys.put("layout/activity_downloaded_video_0", com.obtador.module_mine.R.layout.activity_downloaded_video);
      sKeys.put("layout/activity_downloading_video_0", com.obtador.module_mine.R.layout.activity_downloading_video);
      sKeys.put("layout/activity_group_order_0", com.obtador.module_mine.R.layout.activity_group_order);
      sKeys.put("layout/activity_mine_service_0", com.obtador.module_mine.R.layout.activity_mine_service);
      sKeys.put("layout/activity_my_order_0", com.obtador.module_mine.R.layout.activity_my_order);
      sKeys.put("layout/activity_network_check_0", com.obtador.module_mine.R.layout.activity_network_check);
      sKeys.put("layout/activity_new_address_0", com.obtador.module_mine.R.layout.activity_new_address);
      sKeys.put("layout/activity_offline_video_0", com.obtador.module_mine.R.layout.activity_offline_video);
      sKeys.put("layout/activity_setup_0", com.obtador.module_mine.R.layout.activity_setup);
      sKeys.put("layout/fragment_main_mine_0", com.obtador.module_mine.R.layout.fragment_main_mine);
      sKeys.put("layout/fragment_my_order_0", com.obtador.module_mine.R.layout.fragment_my_order);
      sKeys.put("layout/fragment_video_offline_downloaded_0", com.obtador.module_mine.R.layout.fragment_video_offline_downloaded);
      sKeys.put("layout/fragment_video_offline_downloading_0", com.obtador.module_mine.R.layout.fragment_video_offline_downloading);
      sKeys.put("layout/head_main_mine_0", com.obtador.module_mine.R.layout.head_main_mine);
      sKeys.put("layout/item_downloading_video_0", com.obtador.module_mine.R.layout.item_downloading_video);
      sKeys.put("layout/item_offline_downloaded_video_0", com.obtador.module_mine.R.layout.item_offline_downloaded_video);
      sKeys.put("layout/item_offline_overdue_title_0", com.obtador.module_mine.R.layout.item_offline_overdue_title);
      sKeys.put("layout/item_offline_overdue_video_0", com.obtador.module_mine.R.layout.item_offline_overdue_video);
      sKeys.put("layout/layout_address_empty_0", com.obtador.module_mine.R.layout.layout_address_empty);
      sKeys.put("layout/layout_video_downloading_head_0", com.obtador.module_mine.R.layout.layout_video_downloading_head);
    }
  }
}

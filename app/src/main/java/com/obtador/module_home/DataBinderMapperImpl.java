/*
 * Picks and builds the binding class for each of this module's 36 layouts from a layout resource
 * id and its inflated root view. A static table first turns the resource id into a small dense
 * code from 1 to 36, and the switch in getDataBinder dispatches on that code. The root view's tag,
 * of the form layout/<name>_0, is then checked against the one string expected for that layout
 * before the binding is constructed. getLayoutId runs the other way, from such a tag back to a
 * resource id, through a separate string map, and convertBrIdToString names the two binding
 * variable ids. All tables are static, filled once at class initialization, and must list the same
 * layouts to stay in step.
 */
package com.obtador.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_home.databinding.ActivityDailyEnglishWordBindingImpl;
import com.obtador.module_home.databinding.ActivityGroupListBindingImpl;
import com.obtador.module_home.databinding.ActivityListenPracticeBindingImpl;
import com.obtador.module_home.databinding.ActivityListenPracticeDetailBindingImpl;
import com.obtador.module_home.databinding.ActivityNewListenerDetailBindingImpl;
import com.obtador.module_home.databinding.ActivityPutonghuaExamNoticeListBindingImpl;
import com.obtador.module_home.databinding.ActivitySelectTargetBindingImpl;
import com.obtador.module_home.databinding.ActivitySettingTargetBindingImpl;
import com.obtador.module_home.databinding.ActivitySingleHomeBindingImpl;
import com.obtador.module_home.databinding.ActivitySubjectSelectBindingImpl;
import com.obtador.module_home.databinding.BannerHeadImpl;
import com.obtador.module_home.databinding.FragmentEnglishListBindingImpl;
import com.obtador.module_home.databinding.FragmentFunctionBindingImpl;
import com.obtador.module_home.databinding.FragmentHomeRecommendBindingImpl;
import com.obtador.module_home.databinding.FragmentHomeSubBindingImpl;
import com.obtador.module_home.databinding.FragmentImageviewBindingImpl;
import com.obtador.module_home.databinding.FragmentMainHomeBindingImpl;
import com.obtador.module_home.databinding.FragmentMainRecommendBindingImpl;
import com.obtador.module_home.databinding.FragmentPutonghuaBindingImpl;
import com.obtador.module_home.databinding.HeadNewListenDetailBindingImpl;
import com.obtador.module_home.databinding.HomeSubHeadImpl;
import com.obtador.module_home.databinding.ItemDialogListLevel1BindingImpl;
import com.obtador.module_home.databinding.ItemDialogListLevel2BindingImpl;
import com.obtador.module_home.databinding.ItemEnglishListLevel1BindingImpl;
import com.obtador.module_home.databinding.ItemEnglishListLevel2BindingImpl;
import com.obtador.module_home.databinding.ItemNewListenCircleBindingImpl;
import com.obtador.module_home.databinding.ItemNewListenRecommendBindingImpl;
import com.obtador.module_home.databinding.ItemPutoMenuBindingImpl;
import com.obtador.module_home.databinding.ItemPutonghuaHeadBindingImpl;
import com.obtador.module_home.databinding.ItemPutonghuaRecommendBindingImpl;
import com.obtador.module_home.databinding.ItemSubjectChooseLeftBindingImpl;
import com.obtador.module_home.databinding.ItemSubjectChooseRightBindingImpl;
import com.obtador.module_home.databinding.ItemSubjectChooseRightGridBindingImpl;
import com.obtador.module_home.databinding.MainRecommHeadImpl;
import com.obtador.module_home.databinding.PuoRecommedImpl;
import com.obtador.module_home.databinding.SelectTargetImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense codes for the layouts, numbered 1 to 36 with no gaps. 0 is never used because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not one of these
   * layouts". A new layout needs four matching additions: the next free number here, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYDAILYENGLISHWORD = 1;

  private static final int LAYOUT_ACTIVITYGROUPLIST = 2;

  private static final int LAYOUT_ACTIVITYLISTENPRACTICE = 3;

  private static final int LAYOUT_ACTIVITYLISTENPRACTICEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYNEWLISTENERDETAIL = 5;

  private static final int LAYOUT_ACTIVITYPUTONGHUAEXAMNOTICELIST = 6;

  private static final int LAYOUT_ACTIVITYSELECTTARGET = 7;

  private static final int LAYOUT_ACTIVITYSETTINGTARGET = 8;

  private static final int LAYOUT_ACTIVITYSINGLEHOME = 9;

  private static final int LAYOUT_ACTIVITYSUBJECTSELECT = 10;

  private static final int LAYOUT_FRAGMENTENGLISHLIST = 11;

  private static final int LAYOUT_FRAGMENTFUNCTION = 12;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 13;

  private static final int LAYOUT_FRAGMENTHOMESUB = 14;

  private static final int LAYOUT_FRAGMENTIMAGEVIEW = 15;

  private static final int LAYOUT_FRAGMENTMAINHOME = 16;

  private static final int LAYOUT_FRAGMENTMAINRECOMMEND = 17;

  private static final int LAYOUT_FRAGMENTPUTONGHUA = 18;

  private static final int LAYOUT_HEADNEWLISTENDETAIL = 19;

  private static final int LAYOUT_HOMESUBHEAD = 20;

  private static final int LAYOUT_ITEMDIALOGLISTLEVEL1 = 21;

  private static final int LAYOUT_ITEMDIALOGLISTLEVEL2 = 22;

  private static final int LAYOUT_ITEMENGLISHLISTLEVEL1 = 23;

  private static final int LAYOUT_ITEMENGLISHLISTLEVEL2 = 24;

  private static final int LAYOUT_ITEMNEWLISTENCIRCLE = 25;

  private static final int LAYOUT_ITEMNEWLISTENRECOMMEND = 26;

  private static final int LAYOUT_ITEMPUTOMENU = 27;

  private static final int LAYOUT_ITEMPUTONGHUAHEAD = 28;

  private static final int LAYOUT_ITEMPUTONGHUARECOMMEND = 29;

  private static final int LAYOUT_ITEMSELECTTARGET = 30;

  private static final int LAYOUT_ITEMSUBJECTCHOOSELEFT = 31;

  private static final int LAYOUT_ITEMSUBJECTCHOOSERIGHT = 32;

  private static final int LAYOUT_ITEMSUBJECTCHOOSERIGHTGRID = 33;

  private static final int LAYOUT_LAYOUTBANNERHEAD = 34;

  private static final int LAYOUT_LAYOUTMAINRECOMMENDHEAD = 35;

  private static final int LAYOUT_VIEWPUTONGHUARECOMMEND = 36;

  /**
   * Maps R.layout resource ids, which are large and not contiguous, onto the 1..36 codes so that
   * the switch can use small constant case labels. The initial capacity of 36 matches the number
   * of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each put pairs one layout with its code. A key put twice would keep only the last code. A
    // layout left out here makes both getDataBinder overloads return null for it, even if it has a
    // case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_english_word, LAYOUT_ACTIVITYDAILYENGLISHWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_list, LAYOUT_ACTIVITYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_practice, LAYOUT_ACTIVITYLISTENPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_practice_detail, LAYOUT_ACTIVITYLISTENPRACTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_listener_detail, LAYOUT_ACTIVITYNEWLISTENERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_putonghua_exam_notice_list, LAYOUT_ACTIVITYPUTONGHUAEXAMNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_target, LAYOUT_ACTIVITYSELECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_target, LAYOUT_ACTIVITYSETTINGTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_home, LAYOUT_ACTIVITYSINGLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject_select, LAYOUT_ACTIVITYSUBJECTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_english_list, LAYOUT_FRAGMENTENGLISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_function, LAYOUT_FRAGMENTFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_sub, LAYOUT_FRAGMENTHOMESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_imageview, LAYOUT_FRAGMENTIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_recommend, LAYOUT_FRAGMENTMAINRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_putonghua, LAYOUT_FRAGMENTPUTONGHUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_new_listen_detail, LAYOUT_HEADNEWLISTENDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_sub_head, LAYOUT_HOMESUBHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_list_level1, LAYOUT_ITEMDIALOGLISTLEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_list_level2, LAYOUT_ITEMDIALOGLISTLEVEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_english_list_level1, LAYOUT_ITEMENGLISHLISTLEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_english_list_level2, LAYOUT_ITEMENGLISHLISTLEVEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_listen_circle, LAYOUT_ITEMNEWLISTENCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_listen_recommend, LAYOUT_ITEMNEWLISTENRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_puto_menu, LAYOUT_ITEMPUTOMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_putonghua_head, LAYOUT_ITEMPUTONGHUAHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_putonghua_recommend, LAYOUT_ITEMPUTONGHUARECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_target, LAYOUT_ITEMSELECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_choose_left, LAYOUT_ITEMSUBJECTCHOOSELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_choose_right, LAYOUT_ITEMSUBJECTCHOOSERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_choose_right_grid, LAYOUT_ITEMSUBJECTCHOOSERIGHTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_head, LAYOUT_LAYOUTBANNERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_recommend_head, LAYOUT_LAYOUTMAINRECOMMENDHEAD);
    // Last entry, code 36. The entries run in the same order as the constants, but the order of
    // puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_putonghua_recommend, LAYOUT_VIEWPUTONGHUARECOMMEND);
  }

  /**
   * Builds the binding for a single root view. The layout id is first narrowed to its dense code.
   * For a known code, the view's tag must be non-null and must equal the exact tag string of that
   * layout; otherwise an exception is thrown instead of a binding of the wrong class being
   * created. Unknown layout ids return null without touching the view, so such a view need not
   * carry a tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_function yields 12, and any id not put in the static block
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes belong to this module, so the tag checks and the layout-specific
    // exceptions below can never fire for a layout that is not listed.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, which is why views of other
      // layouts are never required to have one.
      final Object tag = view.getTag();
      // On a known layout, a null tag is reported with an unchecked RuntimeException rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, layout/<layout name>_0, compared with String.equals. A
      // tag of another type, or the tag of another layout, fails the match. The _0 suffix is the
      // only variant accepted for any layout.
      switch(localizedLayoutId) {
        // Worked path: R.layout.activity_daily_english_word gives code 1, so the tag must be
        // layout/activity_daily_english_word_0. A tag of layout/activity_group_list_0 arriving
        // here throws IllegalArgumentException instead.
        case  LAYOUT_ACTIVITYDAILYENGLISHWORD: {
          if ("layout/activity_daily_english_word_0".equals(tag)) {
            return new ActivityDailyEnglishWordBindingImpl(component, view);
          }
          // The message includes the received tag, so a failure shows which layout's view was
          // actually passed in. The exception is unchecked and leaves the caller with no binding.
          throw new IllegalArgumentException("The tag for activity_daily_english_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPLIST: {
          if ("layout/activity_group_list_0".equals(tag)) {
            return new ActivityGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTENPRACTICE: {
          if ("layout/activity_listen_practice_0".equals(tag)) {
            return new ActivityListenPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listen_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTENPRACTICEDETAIL: {
          if ("layout/activity_listen_practice_detail_0".equals(tag)) {
            return new ActivityListenPracticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listen_practice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLISTENERDETAIL: {
          if ("layout/activity_new_listener_detail_0".equals(tag)) {
            return new ActivityNewListenerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_listener_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUTONGHUAEXAMNOTICELIST: {
          if ("layout/activity_putonghua_exam_notice_list_0".equals(tag)) {
            return new ActivityPutonghuaExamNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_putonghua_exam_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTARGET: {
          if ("layout/activity_select_target_0".equals(tag)) {
            return new ActivitySelectTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGTARGET: {
          if ("layout/activity_setting_target_0".equals(tag)) {
            return new ActivitySettingTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEHOME: {
          if ("layout/activity_single_home_0".equals(tag)) {
            return new ActivitySingleHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECTSELECT: {
          if ("layout/activity_subject_select_0".equals(tag)) {
            return new ActivitySubjectSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENGLISHLIST: {
          if ("layout/fragment_english_list_0".equals(tag)) {
            return new FragmentEnglishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_english_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNCTION: {
          if ("layout/fragment_function_0".equals(tag)) {
            return new FragmentFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERECOMMEND: {
          if ("layout/fragment_home_recommend_0".equals(tag)) {
            return new FragmentHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESUB: {
          if ("layout/fragment_home_sub_0".equals(tag)) {
            return new FragmentHomeSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEVIEW: {
          if ("layout/fragment_imageview_0".equals(tag)) {
            return new FragmentImageviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_imageview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHOME: {
          if ("layout/fragment_main_home_0".equals(tag)) {
            return new FragmentMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINRECOMMEND: {
          if ("layout/fragment_main_recommend_0".equals(tag)) {
            return new FragmentMainRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUTONGHUA: {
          if ("layout/fragment_putonghua_0".equals(tag)) {
            return new FragmentPutonghuaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_putonghua is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADNEWLISTENDETAIL: {
          if ("layout/head_new_listen_detail_0".equals(tag)) {
            return new HeadNewListenDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_new_listen_detail is invalid. Received: " + tag);
        }
        // The binding class name here does not follow the layout name as the cases above do. When
        // renaming either one, change this case and its import together.
        case  LAYOUT_HOMESUBHEAD: {
          if ("layout/home_sub_head_0".equals(tag)) {
            return new HomeSubHeadImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_sub_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGLISTLEVEL1: {
          if ("layout/item_dialog_list_level1_0".equals(tag)) {
            return new ItemDialogListLevel1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_list_level1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGLISTLEVEL2: {
          if ("layout/item_dialog_list_level2_0".equals(tag)) {
            return new ItemDialogListLevel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_list_level2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENGLISHLISTLEVEL1: {
          if ("layout/item_english_list_level1_0".equals(tag)) {
            return new ItemEnglishListLevel1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_english_list_level1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENGLISHLISTLEVEL2: {
          if ("layout/item_english_list_level2_0".equals(tag)) {
            return new ItemEnglishListLevel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_english_list_level2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWLISTENCIRCLE: {
          if ("layout/item_new_listen_circle_0".equals(tag)) {
            return new ItemNewListenCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_listen_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWLISTENRECOMMEND: {
          if ("layout/item_new_listen_recommend_0".equals(tag)) {
            return new ItemNewListenRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_listen_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUTOMENU: {
          if ("layout/item_puto_menu_0".equals(tag)) {
            return new ItemPutoMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_puto_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUTONGHUAHEAD: {
          if ("layout/item_putonghua_head_0".equals(tag)) {
            return new ItemPutonghuaHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_putonghua_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUTONGHUARECOMMEND: {
          if ("layout/item_putonghua_recommend_0".equals(tag)) {
            return new ItemPutonghuaRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_putonghua_recommend is invalid. Received: " + tag);
        }
        // The layout item_select_target is bound by SelectTargetImpl, whose name does not follow
        // the layout name. Keep this case, its import and the InnerLayoutIdLookup entry in step on
        // any rename.
        case  LAYOUT_ITEMSELECTTARGET: {
          if ("layout/item_select_target_0".equals(tag)) {
            return new SelectTargetImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTCHOOSELEFT: {
          if ("layout/item_subject_choose_left_0".equals(tag)) {
            return new ItemSubjectChooseLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_choose_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTCHOOSERIGHT: {
          if ("layout/item_subject_choose_right_0".equals(tag)) {
            return new ItemSubjectChooseRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_choose_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTCHOOSERIGHTGRID: {
          if ("layout/item_subject_choose_right_grid_0".equals(tag)) {
            return new ItemSubjectChooseRightGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_choose_right_grid is invalid. Received: " + tag);
        }
        // The layout layout_banner_head maps to BannerHeadImpl, another binding class whose name
        // differs from its layout.
        case  LAYOUT_LAYOUTBANNERHEAD: {
          if ("layout/layout_banner_head_0".equals(tag)) {
            return new BannerHeadImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_head is invalid. Received: " + tag);
        }
        // The layout layout_main_recommend_head maps to MainRecommHeadImpl, not to a class named
        // after the layout.
        case  LAYOUT_LAYOUTMAINRECOMMENDHEAD: {
          if ("layout/layout_main_recommend_head_0".equals(tag)) {
            return new MainRecommHeadImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_recommend_head is invalid. Received: " + tag);
        }
        // The layout view_putonghua_recommend maps to PuoRecommedImpl. This last case pairs with
        // code 36.
        case  LAYOUT_VIEWPUTONGHUARECOMMEND: {
          if ("layout/view_putonghua_recommend_0".equals(tag)) {
            return new PuoRecommedImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_putonghua_recommend is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no code in INTERNAL_LAYOUT_ID_LOOKUP. Every code from 1
    // to 36 has a case above, and each case either returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. Only the first view's tag is
   * examined. For a known layout the result is null once that tag is non-null; a known layout
   * whose first view has no tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same dense-code lookup as the single-view overload, so only layouts registered in
    // the static block reach the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag comes from views[0] alone; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every known code leaves the switch and reaches the final return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a root tag back into its R.layout id, giving
   * 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Exact string lookup. layout/fragment_main_home_0 gives R.layout.fragment_main_home, while
    // the same name with any other suffix is absent and gives 0. The first access here is what
    // loads InnerLayoutIdLookup and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps the auto-unboxing of a missing entry from throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id: 0 gives "_all" and 1 gives "vm". Any other id returns null,
   * because SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns new instances of the mappers of thirteen other modules and libraries, in a fixed
   * order. Each call allocates fresh objects, so callers wanting to reuse them must keep the list
   * themselves.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the number of adds below, so the list never grows. Adding a
    // dependency should raise this number with it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The first entry is the data-binding library's own base-adapter mapper. The list keeps the
    // order in which the mappers are added here.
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
   * Holder for the binding variable names. Because it is a nested class, Java initializes it, and
   * builds its table, only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Two entries only, at ids 0 and 1. The array capacity of 2 matches this count.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout lookups used by getLayoutId, initialized on first use like
   * InnerBrLookup. Its 36 keys must be the same tag strings the switch in getDataBinder accepts;
   * otherwise a tag could resolve in one direction but not the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 36 entries put below, one per layout code.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Keys carry the layout/ prefix and the _0 suffix. Values are R.layout ids, not dense codes,
      // so the two tables chain: a tag maps to a resource id here, and that resource id maps to a
      // code in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_daily_english_word_0", R.layout.activity_daily_english_word);
      sKeys.put("layout/activity_group_list_0", R.layout.activity_group_list);
      sKeys.put("layout/activity_listen_practice_0", R.layout.activity_listen_practice);
      sKeys.put("layout/activity_listen_practice_detail_0", R.layout.activity_listen_practice_detail);
      sKeys.put("layout/activity_new_listener_detail_0", R.layout.activity_new_listener_detail);
      sKeys.put("layout/activity_putonghua_exam_notice_list_0", R.layout.activity_putonghua_exam_notice_list);
      sKeys.put("layout/activity_select_target_0", R.layout.activity_select_target);
      sKeys.put("layout/activity_setting_target_0", R.layout.activity_setting_target);
      sKeys.put("layout/activity_single_home_0", R.layout.activity_single_home);
      sKeys.put("layout/activity_subject_select_0", R.layout.activity_subject_select);
      sKeys.put("layout/fragment_english_list_0", R.layout.fragment_english_list);
      sKeys.put("layout/fragment_function_0", R.layout.fragment_function);
      sKeys.put("layout/fragment_home_recommend_0", R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_home_sub_0", R.layout.fragment_home_sub);
      sKeys.put("layout/fragment_imageview_0", R.layout.fragment_imageview);
      sKeys.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
      sKeys.put("layout/fragment_main_recommend_0", R.layout.fragment_main_recommend);
      sKeys.put("layout/fragment_putonghua_0", R.layout.fragment_putonghua);
      sKeys.put("layout/head_new_listen_detail_0", R.layout.head_new_listen_detail);
      sKeys.put("layout/home_sub_head_0", R.layout.home_sub_head);
      sKeys.put("layout/item_dialog_list_level1_0", R.layout.item_dialog_list_level1);
      sKeys.put("layout/item_dialog_list_level2_0", R.layout.item_dialog_list_level2);
      sKeys.put("layout/item_english_list_level1_0", R.layout.item_english_list_level1);
      sKeys.put("layout/item_english_list_level2_0", R.layout.item_english_list_level2);
      sKeys.put("layout/item_new_listen_circle_0", R.layout.item_new_listen_circle);
      sKeys.put("layout/item_new_listen_recommend_0", R.layout.item_new_listen_recommend);
      sKeys.put("layout/item_puto_menu_0", R.layout.item_puto_menu);
      sKeys.put("layout/item_putonghua_head_0", R.layout.item_putonghua_head);
      sKeys.put("layout/item_putonghua_recommend_0", R.layout.item_putonghua_recommend);
      sKeys.put("layout/item_select_target_0", R.layout.item_select_target);
      sKeys.put("layout/item_subject_choose_left_0", R.layout.item_subject_choose_left);
      sKeys.put("layout/item_subject_choose_right_0", R.layout.item_subject_choose_right);
      sKeys.put("layout/item_subject_choose_right_grid_0", R.layout.item_subject_choose_right_grid);
      sKeys.put("layout/layout_banner_head_0", R.layout.layout_banner_head);
      sKeys.put("layout/layout_main_recommend_head_0", R.layout.layout_main_recommend_head);
      // Last of the 36 entries, matching code 36 in INTERNAL_LAYOUT_ID_LOOKUP. A layout added to
      // the other tables must also be added here.
      sKeys.put("layout/view_putonghua_recommend_0", R.layout.view_putonghua_recommend);
    }
  }
}

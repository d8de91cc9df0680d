/*
 * Maps this module's seven data-binding layouts to their binding classes, and back again. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * before it builds the binding. getLayoutId runs the other way, from the tag string to the
 * resource id. collectDependencies hands over the mappers of the other modules, so their layouts
 * are found as well.
 */
package com.obtador.bxmm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.bxmm.databinding.ActivityAboutUsBindingImpl;
import com.obtador.bxmm.databinding.ActivityDebug2BindingImpl;
import com.obtador.bxmm.databinding.ActivityGuideBindingImpl;
import com.obtador.bxmm.databinding.ActivityMainBindingImpl;
import com.obtador.bxmm.databinding.ActivitySplashBindingImpl;
import com.obtador.bxmm.databinding.FragmentGuideBindingImpl;
import com.obtador.bxmm.databinding.LayoutBottomBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown id, and the > 0
   * test below reads 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYGUIDE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_FRAGMENTGUIDE = 4;

  private static final int LAYOUT_LAYOUTBOTTOMBAR = 5;

  private static final int LAYOUT_ACTIVITYDEBUG2 = 6;

  private static final int LAYOUT_ACTIVITYABOUTUS = 7;

  /**
   * Maps a resource id to a local number; the static block below fills it once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtador.bxmm.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtador.bxmm.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtador.bxmm.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtador.bxmm.R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtador.bxmm.R.layout.layout_bottom_bar, LAYOUT_LAYOUTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtador.bxmm.R.layout.activity_debug2, LAYOUT_ACTIVITYDEBUG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtador.bxmm.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
  }

  /**
   * Returns null for a layout that is not in the lookup. For a known layout the root must carry
   * that layout's tag: a null tag throws RuntimeException, and a different string throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.activity_main maps to 2 and takes the LAYOUT_ACTIVITYMAIN case, while
    // an id from another module maps to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        // layout_bottom_bar is the one binding here built from a view array, so the single root is
        // wrapped in a one-element array.
        case  LAYOUT_LAYOUTBOTTOMBAR: {
          if ("layout/layout_bottom_bar_0".equals(tag)) {
            return new LayoutBottomBarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUG2: {
          if ("layout/activity_debug2_0".equals(tag)) {
            return new ActivityDebug2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Serves bindings whose layout has several root views. Only layout_bottom_bar is handled, and
   * only the first view's tag is checked. Any other known layout falls out of the switch and
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBOTTOMBAR: {
          if ("layout/layout_bottom_bar_0".equals(tag)) {
            return new LayoutBottomBarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup: a tag such as "layout/activity_main_0" gives R.layout.activity_main, and a
   * null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0, "_all", is known; any other id gets null from the SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this app depends on; a module's mapper is added here once
   * its layouts and bindings are in the build.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorbenor.module_common.DataBinderMapperImpl());
    result.add(new com.obtador.lib_common.DataBinderMapperImpl());
    result.add(new com.obtador.module_mine.DataBinderMapperImpl());
    result.add(new com.obtador.module_home.DataBinderMapperImpl());
    result.add(new com.obtador.module_course.DataBinderMapperImpl());
    result.add(new com.obtador.module_question.DataBinderMapperImpl());
    result.add(new com.obtador.module_register_login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its one entry, id 0 as "_all", matches BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys are the tags that root views carry, the same strings getDataBinder checks; the values
   * are the matching layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_guide_0", com.obtador.bxmm.R.layout.activity_guide);
      sKeys.put("layout/activity_main_0", com.obtador.bxmm.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.obtador.bxmm.R.layout.activity_splash);
      sKeys.put("layout/fragment_guide_0", com.obtador.bxmm.R.layout.fragment_guide);
      sKeys.put("layout/layout_bottom_bar_0", com.obtador.bxmm.R.layout.layout_bottom_bar);
      sKeys.put("layout/activity_debug2_0", com.obtador.bxmm.R.layout.activity_debug2);
      sKeys.put("layout/activity_about_us_0", com.obtador.bxmm.R.layout.activity_about_us);
    }
  }
}

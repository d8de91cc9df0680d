/*
 * Resolves this module's data-binding layouts. A layout resource id is mapped to a small local
 * constant, the inflated view's tag is checked against the one expected tag, and the matching
 * binding class is built. getLayoutId and convertBrIdToString answer the reverse lookups, from tag
 * string to layout id and from variable id to name. collectDependencies lists the mappers of the
 * other modules and libraries this module links against.
 */
package com.obtador.module_register_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_register_login.databinding.ActivityBindPhoneBindingImpl;
import com.obtador.module_register_login.databinding.ActivityBindWeixinBindingImpl;
import com.obtador.module_register_login.databinding.ActivityInputMsgCodeBindingImpl;
import com.obtador.module_register_login.databinding.ActivityLoginNewBindingImpl;
import com.obtador.module_register_login.databinding.ActivityLoginWithPhoneBindingImpl;
import com.obtador.module_register_login.databinding.ActivityLoginWithProxyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

  private static final int LAYOUT_ACTIVITYBINDWEIXIN = 2;

  private static final int LAYOUT_ACTIVITYINPUTMSGCODE = 3;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 4;

  private static final int LAYOUT_ACTIVITYLOGINWITHPHONE = 5;

  private static final int LAYOUT_ACTIVITYLOGINWITHPROXY = 6;

  /**
   * SparseIntArray.get returns 0 for an unknown key, so the constants start at 1 and the callers
   * test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_weixin, LAYOUT_ACTIVITYBINDWEIXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_msg_code, LAYOUT_ACTIVITYINPUTMSGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_with_phone, LAYOUT_ACTIVITYLOGINWITHPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_with_proxy, LAYOUT_ACTIVITYLOGINWITHPROXY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag cannot be matched to a layout variant, so it fails with an exception
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDPHONE: {
          // Only the _0 tag is accepted. A view tagged layout/activity_bind_phone_0 gets an
          // ActivityBindPhoneBindingImpl, and any other tag throws IllegalArgumentException naming
          // the tag it received; the cases below follow the same pattern.
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDWEIXIN: {
          if ("layout/activity_bind_weixin_0".equals(tag)) {
            return new ActivityBindWeixinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_weixin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTMSGCODE: {
          if ("layout/activity_input_msg_code_0".equals(tag)) {
            return new ActivityInputMsgCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_msg_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINNEW: {
          if ("layout/activity_login_new_0".equals(tag)) {
            return new ActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWITHPHONE: {
          if ("layout/activity_login_with_phone_0".equals(tag)) {
            return new ActivityLoginWithPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_with_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWITHPROXY: {
          if ("layout/activity_login_with_proxy_0".equals(tag)) {
            return new ActivityLoginWithProxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_with_proxy is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP give null here instead of an error.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-view form only checks the first view's tag and builds no binding. It returns null
    // in every case except a missing tag, which throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: maps a tag string to its R.layout id, with 0 for an unknown tag as
    // for a null one.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 13 matches the number of mappers added below.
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

  private static class InnerBrLookup {
    /**
     * Indexes match the constants in BR, so convertBrIdToString(1) returns vm.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, one per layout
     * constant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_bind_phone_0", com.obtador.module_register_login.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bind_weixin_0", com.obtador.module_register_login.R.layout.activity_bind_weixin);
      sKeys.put("layout/activity_input_msg_code_0", com.obtador.module_register_login.R.layout.activity_input_msg_code);
      sKeys.put("layout/activity_login_new_0", com.obtador.module_register_login.R.layout.activity_login_new);
      sKeys.put("layout/activity_login_with_phone_0", com.obtador.module_register_login.R.layout.activity_login_with_phone);
      sKeys.put("layout/activity_login_with_proxy_0", com.obtador.module_register_login.R.layout.activity_login_with_proxy);
    }
  }
}

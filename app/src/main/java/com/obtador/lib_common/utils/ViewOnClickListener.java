package com.obtador.lib_common.utils;

import android.view.View;

public abstract class ViewOnClickListener implements View.OnClickListener {

  private static final int MIN_CLICK_DELAY_TIME = 1500;
  private long lastClickTime;

  @Override
  public void onClick(View v) {
    if (isDoubleClick(v)) {
      onFastClick(v);
    } else {
      onMultiClick(v);
    }
  }

  private boolean isDoubleClick(View v) {
    // The last click time is stored as a tag on the view, keyed by the view's id, when that id can
    // key a tag; otherwise it is kept on this listener. With no tag yet, it counts as 0, so the
    // first click is never fast.
    boolean useTag = (v.getId() >>> 24) >= 2;
    Object o = useTag ? v.getTag(v.getId()) : null;
    long lastClickTime = useTag ? (o != null ? (long) o : 0) : this.lastClickTime;
    long currentTime = System.currentTimeMillis();
    // The time is updated even on fast clicks, so rapid taps within 1500 ms keep being treated as
    // fast.
    if (useTag) {
      v.setTag(v.getId(), currentTime);
    } else {
      this.lastClickTime = currentTime;
    }
    boolean isDoubleClick =  (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME);

    return isDoubleClick;
  }

  public abstract void onMultiClick(View v);

  public void onFastClick(View v) {
      // do nothing
  }
}

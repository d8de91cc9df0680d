/* Stand-in for XPopup's BasePopupView (library not served): a full-size overlay (a FrameLayout)
 * that show() adds over the activity's content (android.R.id.content), with an optional shadow
 * background and the implementation layout (getImplLayoutId) inflated into a container that the
 * subclasses place (centre, bottom, position, full screen). No animations: show and dismiss are
 * immediate. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    /** Options from XPopup.Builder.asCustom; the defaults when the view is shown without it. */
    public PopupInfo popupInfo = new PopupInfo();

    private FrameLayout container;
    private boolean created;
    private boolean showing;
    private final Runnable dismissTask = this::dismiss;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown inside the popup; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content container sits in the overlay; the subclasses override it. */
    protected FrameLayout.LayoutParams getContainerLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Called once, on the first show, after the implementation layout is inflated. */
    protected void initPopupContent() {
    }

    /** Called once, on the first show, after initPopupContent. */
    protected void onCreate() {
    }

    /** Called each time the popup has been attached. */
    protected void onShow() {
    }

    /** Called each time the popup has been removed. */
    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("XPopup needs an Activity context to show a popup");
        }
        if (!created) {
            container = new FrameLayout(getContext());
            addView(container, getContainerLayoutParams());
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
            }
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0x00000000);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        // The back key reaches the popup as a key event through its focus (dispatchKeyEvent), so
        // an activity's own onBackPressed() call (e.g. after a confirm button) is not caught here.
        setFocusableInTouchMode(true);
        requestFocus();
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        removeCallbacks(dismissTask);
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    public void delayDismiss(long delay) {
        removeCallbacks(dismissTask);
        postDelayed(dismissTask, delay);
    }

    /** Back closes the popup unless dismissOnBackPressed(false); either way the activity keeps it. */
    private void onBackPressedInPopup() {
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressedInPopup();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** A tap outside the content container dismisses unless dismissOnTouchOutside(false). The
     * overlay takes all touches, so nothing below it is reached while it shows. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && container != null) {
            float x = event.getX();
            float y = event.getY();
            boolean inside = x >= container.getLeft() && x < container.getRight()
                    && y >= container.getTop() && y < container.getBottom();
            if (!inside) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

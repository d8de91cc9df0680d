/*
 * A WebView for use inside a scrolling parent that decides, per touch event, whether the WebView
 * scrolls its own page or leaves the event to the parent. onScrollChanged sets a flag when the
 * page is within 50 pixels of its top or bottom. onTouchEvent then declines the event and clears
 * the flag. Otherwise it asks the grandparent view not to intercept for the rest of the gesture.
 * While setCanScroll has not been given true, the view takes no touch events and never
 * over-scrolls.
 */
package com.obtador.module_home.ui.new_listen_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obtador.lib_common.widget.html.LollipopFixedWebView;

import timber.log.Timber;

public class RVWebView extends LollipopFixedWebView {
    private boolean canScroll;
    private boolean isScrollToTopOrBotoom;

    public RVWebView(Context context) {
        this(context, null);
    }

    public RVWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RVWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RVWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //在webview滑动到顶部或者底部之前，让webview自己消化掉事件；
        //webview滑动到顶部或者底部之后，webvie自动执行该方法，此时禁止掉自己的消化事件
        //父view通过调用requestDisallowInterceptTouchEvent(boolean)来决定是否消化请求
        if (canScroll && !isScrollToTopOrBotoom) {
        } else {
            // Clearing the flag means the next event that reaches this method is handled by the
            // WebView again, unless another scroll change sets the flag first; returning false
            // leaves this event to the parent.
            isScrollToTopOrBotoom = false;
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The request goes to the grandparent, not the direct parent, so that view stops
                // stealing the gesture; ACTION_UP or ACTION_CANCEL releases it again.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (getParent().getParent() != null) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            default:
                break;
        }
        // Returns true whatever the superclass reports, so the rest of the gesture stays with this
        // view.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 内容高度 * 缩放比例 = 内容实际高度
        float webViewContentHeight = (getContentHeight() * getScale());
        // 内容实际高度 - (滚动距离 + 可见高度) = 下方剩余的高度，不超过50视为到达底部
        float webViewCurrentContentHeight = (webViewContentHeight - (t + getHeight()));
        //滚动到底部或者顶部
        if ((t > 50 && webViewCurrentContentHeight <= 50) || (t <= 50)) {
            Timber.d("滚动到底部或者顶部");
            isScrollToTopOrBotoom = true;
        } else {
            isScrollToTopOrBotoom = false;
        }
    }

    //不可滚动时禁止越界滚动
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {
        if (canScroll) {
        } else {
            return false;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}

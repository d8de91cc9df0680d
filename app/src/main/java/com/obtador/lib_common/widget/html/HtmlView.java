/*
 * Shows an HTML string either as spanned text in a TextView or, when the markup contains a table,
 * a ".gif"/".GIF" reference, or the force flag is set, in a WebView, with only one of the two
 * visible at a time. setHtml is the central path: it skips input equal to the last call, rewrites
 * relative image sources, then picks the renderer. In the TextView path, imageGetter hands back a
 * placeholder URLDrawable at once and fills it later from a Glide load waited on in a new thread.
 * mapImgHeight remembers each source's final height so later renders reserve that space. Image
 * spans get a ClickableImage that opens a preview.
 */
package com.obtador.lib_common.widget.html;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obtador.lib_common.R;
import com.obtador.lib_common.databinding.ItemHtmlViewBinding;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.jiushig.imgpreview.ImageBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class HtmlView extends LinearLayout {
    private ItemHtmlViewBinding binding;
    private Context context;

    /**
     * Keyed by image source string, holding the height last applied to that image; it sizes the
     * placeholder on later renders and decides whether a finished load needs only a redraw or a
     * full re-layout.
     */
    private Map<String, Integer> mapImgHeight = new HashMap<>();
    /**
     * Read only inside setHtml, so it must be set before the HTML it should affect; content equal
     * to the last call is not rendered again.
     */
    private boolean forceUseWebView = false;
    /**
     * Stores number + html of the last setHtml call as the duplicate check; a first call whose
     * number and html are both empty matches this initial value and is skipped.
     */
    private String html = "";

    //图片加载
    private Html.ImageGetter imageGetter = source -> {
        try {
            URLDrawable urlDrawable = new URLDrawable();
            // submit() starts a Glide load with no view target; its get() blocks until the image
            // is ready, which is why the wait runs on a new thread below.
            FutureTarget<Drawable> futureTarget = Glide.with(HtmlView.this).load(CommonUtils.getImageUrl(source)).submit();
            //在新线程等待图片加载，回到主线程设置尺寸
            Observable.create((ObservableOnSubscribe<Drawable>) emitter -> emitter.onNext(futureTarget.get()))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonObserver<Drawable>() {
                        @Override
                        public void onNext(Drawable drawable) {
                            Timber.d("图片加载成功 ");
                            Integer cachedHeight = mapImgHeight.get(source);
                            // Target width is screen width minus 34dp.
                            int w = ScreenUtils.getScreenW() - ScreenUtils.dip2px(34.0F);
                            int h;
                            // Height is the cached one if known, else scaled to keep aspect ratio:
                            // width 1046 with an 800x600 image gives 1046*600/800 = 784.
                            if (cachedHeight != null && cachedHeight > 0) {
                                h = cachedHeight;
                            } else {
                                h = w * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                            }
                            // Images narrower than the target are not stretched to it: under 300px
                            // wide they are shown at double size (200x100 becomes 400x200),
                            // otherwise at intrinsic size, so 800x600 stays 800x600; this
                            // overrides a cached height too.
                            if (drawable.getIntrinsicWidth() < w) {
                                if (drawable.getIntrinsicWidth() < 300) {
                                    w = drawable.getIntrinsicWidth() * 2;
                                    h = drawable.getIntrinsicHeight() * 2;
                                } else {
                                    w = drawable.getIntrinsicWidth();
                                    h = drawable.getIntrinsicHeight();
                                }
                            }
                            drawable.setBounds(0, 0, w, h);
                            urlDrawable.setBounds(0, 0, w, h);
                            urlDrawable.setDrawable(drawable);

                            // With a known height the placeholder already reserved the right
                            // space, so a redraw is enough; otherwise resetting the same text
                            // makes the TextView measure the new bounds.
                            if (cachedHeight != null && cachedHeight > 0) {
                                binding.textView.invalidate();
                            } else {
                                binding.textView.setText(binding.textView.getText());
                            }
                            mapImgHeight.put(source, h);
                        }
                    });
            // The placeholder starts as the error image at full target width and the cached
            // height, or 20dp when none is stored; onNext later swaps in the loaded image and its
            // bounds.
            urlDrawable.setDrawable(getResources().getDrawable(R.drawable.pic_error_default));
            int w = ScreenUtils.getScreenW() - ScreenUtils.dip2px(34.0F);
            Integer h = mapImgHeight.get(source);
            urlDrawable.setBounds(0, 0, w, h != null && h > 0 ? h : ScreenUtils.dip2px(20.0F));
            return urlDrawable;
        } catch (Exception e) {
            Timber.d("加载图片失败 %s", source);
            return null;
        }
    };

    /**
     * For an img tag this reads the ImageSpan on the last character of output and covers that
     * character with a ClickableImage; it relies on such a span being present.
     */
    private Html.TagHandler tagHandler = (opening, tag, output, xmlReader) -> {
        // 处理标签<img>
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            // 获取长度
            int len = output.length();
            // 获取图片地址
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            String imgURL = images[0].getSource();
            // 使图片可点击并监听点击事件
            output.setSpan(new ClickableImage(imgURL), len - 1, len,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    };

    public HtmlView(Context context) {
        super(context);
        initView(context);
    }

    public HtmlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HtmlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates the layout holding both webView and textView and attaches it as this view's
        // child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_html_view, this, true);
        // Keeps WebView text at 100% zoom.
        binding.webView.getSettings().setTextZoom(100);
        // LinkMovementMethod is what lets ClickableSpans, including ClickableImage, receive taps.
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void banMovement() {
        // With no movement method, link and image spans no longer respond to taps.
        binding.textView.setMovementMethod(null);
    }

    public void setHtml(String html) {
        setHtml(html, "");
    }

    public void setHtmlForNumber(String html, String number) {
        // Puts number before the first text character after the leading opening tags:
        // "<p>Hello</p>" with "1. " matches "<p>H", end 4, giving "<p>1. Hello</p>"; without a
        // match, or when html does not start with "<", number is simply prefixed.
        if (CommonUtils.isEmptyStr(html)) return;
        boolean haveTag = false;
        if (html.startsWith("<")) {
            Pattern pattern = Pattern.compile("<[^/]*>[^<\r\n]");
            Matcher matcher = pattern.matcher(html);
            if(matcher.find()) {
                int position = matcher.end();
                Timber.d("找到位置 %s", position);
                html = html.substring(0, position - 1) + number + html.substring(position - 1);
                haveTag = true;
            }
        }
        if (!haveTag) {
            html = number + html;
        }
        // The number is already inside the markup, so it is passed on with an empty number.
        setHtml(html);
    }

    public void setHtml(String html, String number) {
        String temp = number + html;
        // The duplicate check uses the raw input, before image paths are rewritten.
        if (this.html.equals(temp)) return;
        this.html = temp;
        try {
            // If rewriting throws, the unmodified html is rendered.
            html = handleImagePath(html);
        }catch (Exception e) {
            Timber.e("图片正则匹配出问题：%s", e.getMessage());
        }
        Timber.d(html);
        StringBuilder builder = new StringBuilder();
        //判断代码包含表格
        if (html.contains("<table") || forceUseWebView || html.contains(".gif") || html.contains(".GIF")) {
            binding.webView.setFocusable(false);
            binding.webView.setClickable(false);
            binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            binding.webView.setWebChromeClient(new WebChromeClient());
            // Transparent background.
            binding.webView.setBackgroundColor(0);
            binding.webView.setVisibility(VISIBLE);
            binding.textView.setVisibility(View.GONE);
            // Forces every image to the page width and removes body margins.
            builder.append("<html><head><style>img{width:100% !important}</style></head>" +
                    "<body style='margin:0;padding:0'>");
            if (CommonUtils.isNotEmptyStr(number)) {
                // In the WebView path the number sits in its own div with a negative 20px bottom
                // margin, while the TextView path just prepends it as text.
                builder.append("<div style='margin-bottom: -20px';>");
                builder.append(number);
                builder.append("</div>");
            }
            builder.append(html).append("</body></html>");
            binding.webView.loadDataWithBaseURL(String.valueOf(TimeUtils.getTimestamp()), builder.toString(),
                    "text/html", "utf-8", null);
        } else {
            if (CommonUtils.isNotEmptyStr(number)) {
                builder.append(number);
            }
            String renderHtml = builder.append(html).toString();
            //处理HTML内容
            renderHtml = handleHtml(renderHtml);
            Spanned spanned = getSpanned(renderHtml);
            // Every ImageSpan gets a ClickableImage over the same range so images open the preview
            // when tapped.
            if (spanned instanceof Spannable) {
                for (ImageSpan span : spanned.getSpans(0, spanned.length(), ImageSpan.class)) {
                    ((Spannable) spanned).setSpan(new ClickableImage(span.getSource()), spanned.getSpanStart(span),
                            spanned.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            binding.webView.setVisibility(View.GONE);
            binding.textView.setVisibility(View.VISIBLE);
            binding.textView.setText(spanned);
        }
    }

    public void setTextSize(int size) {
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setTextSizeSp(int size) {
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextColor(int textColor) {
        binding.textView.setTextColor(textColor);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public void refreshView() {
        // Only the WebView is redrawn; the TextView path is left untouched.
        if (binding.webView.getVisibility() == VISIBLE) {
            binding.webView.invalidate();
        }
    }

    private Spanned getSpanned(String html) {
        // From API 24, FROM_HTML_MODE_COMPACT separates block elements with one line break instead
        // of two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imageGetter, tagHandler);
        } else {
            return Html.fromHtml(html, imageGetter, tagHandler);
        }
    }

    private String handleHtml(String html) {
        // Returns its input unchanged.
        return html;
    }

    /**
     * 处理图片
     */
    public String handleImagePath(String html) {
        HashSet<String> setSrc = new HashSet<>();
        HashSet<String> setImg = new HashSet<>();
        Pattern pattern = Pattern.compile("<img.*?src=.*?/>");
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            String img = matcher.group();
            setImg.add(img);
            Pattern pattern2 = Pattern.compile("src=\".*?\"");
            Matcher matcher2 = pattern2.matcher(img);
            if(matcher2.find()) {
                String match = matcher2.group().substring(5);
                if(match.startsWith("http") || match.startsWith("file://")) {
                    continue;
                }
                setSrc.add(match);
            }
        }
        if(setImg != null && setImg.size() > 0) {
            for (String img : setImg) {
                html = html.replace(img, "<br />"+img);
            }
        }
        if(setSrc != null && setSrc.size() > 0) {
            Iterator<String> iterator = setSrc.iterator();
            while (iterator.hasNext()) {
                String src = iterator.next();
                html = html.replace(src, CommonUtils.getImageUrl(src));
            }
        }
        return html;
    }

    public void setForceUseWebView(boolean forceUseWebView) {
        this.forceUseWebView = forceUseWebView;
    }

    /**
     * Placeholder returned to Html: its own bounds decide the space kept in the text, while draw
     * delegates to whatever inner drawable is set, first the error image, then the loaded one.
     */
    public class URLDrawable extends BitmapDrawable {

        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    /**
     * Opens a one-image preview, but only when the view's context is an Activity; otherwise a tap
     * does nothing.
     */
    private class ClickableImage extends ClickableSpan {
        private String url;

        public ClickableImage(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            Timber.d("点击了图片 %s", url);
            if (context instanceof Activity) {
                new ImageBuilder((Activity) context).
                        setUrls(new String[]{url})
                        .start();
            }
        }
    }

    public void setTextIsSelectable(boolean isSelectable) {
        binding.textView.setTextIsSelectable(isSelectable);
        // Long click is turned on even when isSelectable is false.
        binding.textView.setLongClickable(true);
    }

    /**
     * Tap-detection state written by the touch listener below and shared across its events.
     */
    long currentMS;
    float DownX = 0;
    float DownY = 0;
    float moveX = 0;
    float moveY = 0;

    public void setHtmlViewClickListener(OnClickListener clickListener) {
        // A null listener leaves any earlier touch listener in place.
        if (clickListener != null) {
            binding.textView.
                    setOnTouchListener((v, event) -> {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                DownX = event.getX();
                                DownY = event.getY();
                                moveX = 0;
                                moveY = 0;
                                currentMS = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Movement adds up absolute steps between successive move events,
                                // so steps of 10 then 15 px total 25 and rule out a click.
                                moveX += Math.abs(event.getX() - DownX);
                                moveY += Math.abs(event.getY() - DownY);
                                DownX = event.getX();
                                DownY = event.getY();
                                break;
                            case MotionEvent.ACTION_UP:
                                // A release more than 200ms after the press, or after more than
                                // 20px of movement on either axis, is consumed without a click; a
                                // quick, still tap calls onClick and returns false, so the
                                // TextView still handles the event.
                                if (System.currentTimeMillis() - currentMS > 200 || moveX > 20 || moveY > 20) {
                                    return true;
                                }
                                clickListener.onClick(v);
                                break;
                        }
                        return false;
                    });
        }
    }
}

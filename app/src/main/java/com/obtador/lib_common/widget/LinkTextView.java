package com.obtador.lib_common.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtador.lib_common.App;
import com.obtador.lib_common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import skin.support.widget.SkinCompatTextView;

/**
 * 可以显示链接地址的TextView
 */
public class LinkTextView extends SkinCompatTextView {
    /**
     * 超链接正则表达式
     */
    private final String regexLink = "<a.*?/a>";
    /**
     * 链接地址正则表达式
     */
    private final String regexHttp = "href=.*?>";
    /**
     * 链接标题正则表达式
     */
    private final String regexTitle = ">.*?</a>";
    /**
     * Exclusive at both ends, so text appended next to a span does not extend it.
     */
    private int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    private ClickLink clickLink;

    public LinkTextView(@NonNull Context context) {
        this(context, null);
    }

    public LinkTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Without LinkMovementMethod, ClickableSpan never receives taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setText(String topic,String response) {
        // An empty response leaves the current text untouched.
        if (TextUtils.isEmpty(response)) return;
        if (TextUtils.isEmpty(topic)){
            topic = "示例回复";
        }
        Pattern pLinkHtml = Pattern.compile(regexLink);
        Matcher mLinkHtml = pLinkHtml.matcher(response);
        List<String> httpList = new ArrayList<>();
        List<String> httpTitle = new ArrayList<>();
        // Each <a ...>...</a> becomes the marker "\u0000 ", and the text is later split on "\u0000".
        // An '&' already in the response stays plain text, so segment j is paired with the j-th
        // title.
        while (mLinkHtml.find()) {
            response = response.replace(mLinkHtml.group(), "\u0000 ");
            Pattern pHttp = Pattern.compile(regexHttp);
            Matcher mHttp = pHttp.matcher(mLinkHtml.group());
            while (mHttp.find()) {
                // Strips "href=", ">" and quotes, e.g. href="page"> gives page.
                httpList.add(mHttp.group().replaceAll("href=|>|\"", ""));
            }
            Pattern pTitle = Pattern.compile(regexTitle);
            Matcher mTitle = pTitle.matcher(mLinkHtml.group());
            while (mTitle.find()) {
                httpTitle.add(mTitle.group().replaceAll(">|</a>", ""));
            }
        }
        // "x<a href=\"p\">t</a>y" becomes "x\u0000 y" and splits into "x" and " y". One title follows
        // "x".
        String[] split = response.split("\u0000");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = builder.length();
        builder.append(topic).append("：");
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(App.getSafeColor(R.color.textColorGrey)), start, end, flag);
        for (int j = 0; j < split.length; j++) {
            int msgStart = builder.length();
            builder.append(split[j]);
            int msgEnd = builder.length();
            builder.setSpan(new ForegroundColorSpan(App.getSafeColor(R.color.textColorGrey2)), msgStart, msgEnd, flag);
            // Copied into an effectively final local for the click handler. The i-th title opens
            // the i-th href.
            int i = j;
            if (i < httpTitle.size()) {
                int s = builder.length();
                // The icon replaces the last character appended so far. When the first segment is
                // empty, that is the "：" after the topic.
                builder.setSpan(new ImageSpan(getContext(), R.drawable.ic_comment_link), s - 1, s, flag);
                int titleStart = builder.length();
                builder.append(httpTitle.get(i));
                int titleEnd = builder.length();
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickLink != null) {
                            clickLink.clickLink(httpList.get(i));
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);//无下划线
                        ds.setColor(App.getSafeColor(R.color.textColorLink));//字体颜色
                    }
                }, titleStart, titleEnd, flag);

            }
        }
        // Resolves to TextView.setText(CharSequence) with the spanned result.
        setText(builder);
    }

    public void setOnClickLinkListener(ClickLink listener){
        this.clickLink = listener;
    }

    public interface ClickLink{
        void clickLink(String link);
    }

}

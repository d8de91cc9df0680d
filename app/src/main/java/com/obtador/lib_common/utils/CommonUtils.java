package com.obtador.lib_common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.obtador.lib_common.App;
import com.obtador.lib_common.R;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.toast.T;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * String and URL helpers shared by the modules.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * True when any of the strings is null or empty.
     */
    public static boolean isEmptyStr(String... strs) {
        for (String str : strs) {
            if (TextUtils.isEmpty(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when every string has text.
     */
    public static boolean isNotEmptyStr(String... strs) {
        return !isEmptyStr(strs);
    }

    /**
     * A full URL is kept as it is; a path is put behind the API host.
     */
    public static String getUrlByPath(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return HttpApi.HOST + (url.startsWith("/") ? url : "/" + url);
    }

    /**
     * The original build derives this key in code that is hidden from a reader; it is not
     * rebuilt here, so the key stays empty.
     */
    public static String encryptDIY() {
        return "";
    }

    /**
     * The page-record blob from the server is in a format hidden from a reader; it is not rebuilt
     * here, so nothing is read out of it and the result is an empty map (callers then fall back
     * to their defaults).
     */
    public static Map<String, Object> resolvePageRecord(String pageRecord) {
        return new HashMap<>();
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Image paths from the server: a full URL (or a protocol-relative "//host/..." one) is kept,
     * a bare path is put behind the image host.
     */
    public static String getImageUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return HttpApi.HOST_IMAGE + (url.startsWith("/") ? url : "/" + url);
    }

    /**
     * Appends one query parameter (value URL-encoded), keeping any query and fragment already
     * there.
     */
    public static String addParamsForUrl(String url, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return addParamsForUrl(url, params);
    }

    /**
     * Appends every entry as a query parameter; a null value is sent as "".
     */
    public static String addParamsForUrl(String url, Map<String, ?> params) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }

    /**
     * Prices come in fen: 1990 gives "19.9", 2000 gives "20".
     */
    public static String getPriceText(int fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    /**
     * A price in fen given as text; text that is not a number counts as 0.
     */
    public static String getPriceText(String fen) {
        return getPriceText(DataUtil.castInt(fen));
    }

    /**
     * Counts of ten thousand and more in 万 with one decimal, rounded down: 12345 gives "1.2万",
     * 20000 gives "2万"; smaller counts as they are.
     */
    public static String getOverTenThousandText(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal wan = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * At most two decimals, no trailing zeros: 90.0 gives "90", 85.456 gives "85.46".
     */
    public static String formatDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Bytes to megabytes, rounded to two decimals.
     */
    public static float bToMb(long bytes) {
        return BigDecimal.valueOf(bytes).divide(BigDecimal.valueOf(1024L * 1024L), 2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * The bitmap as lossless PNG bytes.
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The bitmap as JPEG bytes of at most 512 KB: the quality is lowered step by step until it
     * fits (or reaches the lowest step).
     */
    public static byte[] Bitmap2Bytes512(Bitmap bitmap) {
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 512 * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * A BitmapDrawable's own bitmap; any other drawable is drawn into a new bitmap of its
     * intrinsic size (1x1 when it has none).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Puts the text on the clipboard and toasts the message.
     */
    public static void copy(Context context, String text, String toast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            T.show(toast);
        }
    }

    /**
     * Opens WeChat when it is installed; otherwise says so.
     */
    public static void launchWeixin(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            T.show("请先安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * product_types is a comma-separated list of product types; a consumable (bought again and
     * again) is one that holds type 4.
     */
    public static boolean isConsumables(String productTypes) {
        if (TextUtils.isEmpty(productTypes)) {
            return false;
        }
        for (String type : productTypes.split(",")) {
            if ("4".equals(type.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * WeChat in-app pay is registered for the app's own package only; any other package (a
     * renamed build) pays through the web page.
     */
    public static boolean isWebPay(String packageName) {
        return !"com.obtador.bxmm".equals(packageName);
    }

    /**
     * The subject name shown as a tag: trimmed, "" for none.
     */
    public static String handleTagString(String subjectName) {
        return subjectName == null ? "" : subjectName.trim();
    }

    /**
     * The Base64 part of an image data URL ("data:image/png;base64,XXXX" gives "XXXX"); text
     * without that prefix is returned as it is.
     */
    public static String handleImgBase64Str(String dataUrl) {
        if (dataUrl == null) {
            return "";
        }
        int comma = dataUrl.indexOf(",");
        if (dataUrl.startsWith("data:") && comma >= 0) {
            return dataUrl.substring(comma + 1);
        }
        return dataUrl;
    }

    /**
     * The courier's name for a kuaidi100 company code; an unknown code is shown as it is.
     */
    public static String logisticDesc(String code) {
        if (code == null) {
            return "";
        }
        switch (code) {
            case "shunfeng":
                return "顺丰速运";
            case "ems":
                return "EMS";
            case "youzhengguonei":
                return "邮政快递包裹";
            case "zhongtong":
                return "中通快递";
            case "yuantong":
                return "圆通速递";
            case "shentong":
                return "申通快递";
            case "yunda":
                return "韵达快递";
            case "huitongkuaidi":
                return "百世快递";
            case "jd":
                return "京东物流";
            case "debangwuliu":
                return "德邦";
            default:
                return code;
        }
    }

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * A number (0 to 9999) in Chinese numerals: 1 gives "一", 10 gives "十", 21 gives "二十一",
     * 105 gives "一百零五". Other numbers are given in digits.
     */
    public static String number2String(int number) {
        if (number < 0 || number > 9999) {
            return String.valueOf(number);
        }
        if (number == 0) {
            return DIGITS[0];
        }
        StringBuilder sb = new StringBuilder();
        String s = String.valueOf(number);
        boolean pendingZero = false;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            int unit = s.length() - 1 - i;
            if (d == 0) {
                pendingZero = sb.length() > 0;
                continue;
            }
            if (pendingZero) {
                sb.append(DIGITS[0]);
                pendingZero = false;
            }
            // "十一" rather than "一十一" when the number starts in the tens.
            if (!(d == 1 && unit == 1 && sb.length() == 0)) {
                sb.append(DIGITS[d]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }

    /**
     * Wraps rich text from the server in a page sized for the phone: text and background in the
     * current skin's colours, images no wider than the screen when fitImages is set, and dimmed a
     * little in dark mode.
     */
    public static String parseRichText2HtmlStr(Context context, String richText, boolean isDarkMode, boolean fitImages) {
        String textColor = toCssColor(App.getSafeColor(R.color.textColorPrimary));
        String bgColor = toCssColor(App.getSafeColor(R.color.bgColorWhite));
        StringBuilder css = new StringBuilder();
        css.append("body{margin:0;padding:0 16px;word-wrap:break-word;color:").append(textColor)
                .append(";background-color:").append(bgColor).append(";}");
        if (fitImages) {
            css.append("img{max-width:100%;height:auto;}");
        }
        if (isDarkMode) {
            css.append("img{opacity:0.8;}");
        }
        return "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>" + css + "</style></head><body>"
                + (richText == null ? "" : richText)
                + "</body></html>";
    }

    private static String toCssColor(int color) {
        return String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }
}

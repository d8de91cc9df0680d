/* Stand-in for Android-skin-support's SkinCompatResources (library not served): resolves the
 * app's colour and drawable ids through the loaded skin. A skin package overrides by name: the
 * app's id is turned into type/name and looked up in the skin's Resources; when no skin is loaded
 * or the skin lacks that name, the app's own value is returned. */
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class SkinCompatResources {
    private static Resources sSkinResources;
    private static String sSkinPackageName;

    private SkinCompatResources() {
    }

    /** Called by SkinCompatManager: the skin to use, or null for the app's own resources. */
    public static void setSkin(Resources skinResources, String skinPackageName) {
        sSkinResources = skinResources;
        sSkinPackageName = skinPackageName;
    }

    public static boolean isSkinLoaded() {
        return sSkinResources != null;
    }

    public static int getColor(Context context, int resId) {
        int skinId = skinId(context, resId);
        if (skinId != 0) {
            return sSkinResources.getColor(skinId, null);
        }
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        int skinId = skinId(context, resId);
        if (skinId != 0) {
            return sSkinResources.getColorStateList(skinId, null);
        }
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        int skinId = skinId(context, resId);
        if (skinId != 0) {
            return sSkinResources.getDrawable(skinId, null);
        }
        return ContextCompat.getDrawable(context, resId);
    }

    /** The skin's id for the same type/name as the app's resId, or 0. Only app ids (0x7f……) map. */
    private static int skinId(Context context, int resId) {
        Resources skin = sSkinResources;
        if (skin == null || (resId >>> 24) != 0x7f) {
            return 0;
        }
        try {
            Resources app = context.getResources();
            return skin.getIdentifier(app.getResourceEntryName(resId), app.getResourceTypeName(resId), sSkinPackageName);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }
}

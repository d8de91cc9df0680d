/* Stand-in for Android-skin-support's SkinCompatManager (library not served): loads a skin
 * package (an APK of resources) from the app's assets and makes SkinCompatResources resolve
 * through it, restores the default resources, and tells the tracked SkinCompatSupportable views
 * (a weak set) to applySkin after each change. Loading is synchronous, on the caller's thread. */
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.util.AttributeSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.utils.SkinPreference;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatManager {
    /** The skin file is read from the app's assets (the only strategy the app uses). */
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;

    private static volatile SkinCompatManager sInstance;
    private static final Set<SkinCompatSupportable> sObservers =
            Collections.newSetFromMap(new WeakHashMap<SkinCompatSupportable, Boolean>());

    private final Context mAppContext;
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext();
        SkinPreference.init(mAppContext);
    }

    /** Sets the manager up for the app (activities use SkinAppCompatDelegateImpl themselves). */
    public static SkinCompatManager withoutActivity(Application application) {
        synchronized (SkinCompatManager.class) {
            if (sInstance == null) {
                sInstance = new SkinCompatManager(application);
            }
        }
        return sInstance;
    }

    /** null until withoutActivity has run. */
    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    /** Tracks a skin-aware view weakly, so applySkin reaches it on each skin change. */
    public static void observe(SkinCompatSupportable view) {
        synchronized (sObservers) {
            sObservers.add(view);
        }
    }

    /** Adds a layout inflater that SkinAppCompatDelegateImpl asks first for each layout tag. */
    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    /** The first view an added inflater makes for this tag, or null. */
    public View createView(Context context, String name, AttributeSet attrs) {
        for (SkinLayoutInflater inflater : mInflaters) {
            View view = inflater.createView(context, name, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Loads the skin saved by an earlier loadSkin (kept in SkinPreference), if there is one. */
    public void loadSkin() {
        String name = SkinPreference.getInstance().getSkinName();
        if (!TextUtils.isEmpty(name)) {
            loadSkin(name, null, SkinPreference.getInstance().getSkinStrategy());
        }
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        String error = null;
        if (strategy != SKIN_LOADER_STRATEGY_ASSETS) {
            error = "Unsupported skin loader strategy: " + strategy;
        } else {
            try {
                File file = copyAsset(skinName);
                String path = file.getAbsolutePath();
                PackageInfo info = mAppContext.getPackageManager().getPackageArchiveInfo(path, 0);
                if (info == null || TextUtils.isEmpty(info.packageName)) {
                    error = "Not a skin package: " + skinName;
                } else {
                    AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
                    int cookie = (Integer) AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, path);
                    if (cookie == 0) {
                        error = "Cannot open skin package: " + skinName;
                    } else {
                        Resources appRes = mAppContext.getResources();
                        Resources skinRes = new Resources(assets, appRes.getDisplayMetrics(), appRes.getConfiguration());
                        SkinCompatResources.setSkin(skinRes, info.packageName);
                    }
                }
            } catch (IOException e) {
                error = "Skin not found in assets: " + skinName;
            } catch (ReflectiveOperationException | RuntimeException e) {
                error = "Cannot load skin " + skinName + ": " + e;
            }
        }
        if (error != null) {
            if (listener != null) {
                listener.onFailed(error);
            }
            return;
        }
        SkinPreference.getInstance().setSkin(skinName, strategy);
        notifyUpdateSkin();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** Drops the skin: the app's own resources are used again, and the views re-read them. */
    public void restoreDefaultTheme() {
        SkinCompatResources.setSkin(null, null);
        SkinPreference.getInstance().setSkin("", -1);
        notifyUpdateSkin();
    }

    private void notifyUpdateSkin() {
        List<SkinCompatSupportable> views;
        synchronized (sObservers) {
            views = new ArrayList<>(sObservers);
        }
        for (SkinCompatSupportable view : views) {
            view.applySkin();
        }
    }

    /** AssetManager needs a file path: the asset is copied to files/skins/<name>. */
    private File copyAsset(String skinName) throws IOException {
        File dir = new File(mAppContext.getFilesDir(), "skins");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, skinName);
        try (InputStream in = mAppContext.getAssets().open(skinName);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}

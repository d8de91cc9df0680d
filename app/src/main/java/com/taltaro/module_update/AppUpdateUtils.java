package com.taltaro.module_update;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;

import com.lzy.okgo.OkGo;
import com.obtador.lib_common.update.CheckAppVersionEntity;
import com.taltaro.module_update.interfaces.AppDownloadListener;
import com.taltaro.module_update.interfaces.AppUpdateInfoListener;
import com.taltaro.module_update.interfaces.MD5CheckListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's updater: given the upgrade part of a version check, it tells its listeners whether
 * the app is the latest version and, when a newer one exists, asks the user in its own dialog
 * screen (UpdateDialogActivity), whatever screen is in front. "Update now" downloads the package
 * into the app's files, telling its progress; a package whose MD5 matches the check's goes to the
 * system installer, one that doesn't is deleted. Listeners are told on the main thread.
 */
public class AppUpdateUtils {
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();

    private final List<AppUpdateInfoListener> infoListeners = new ArrayList<>();
    private final List<AppDownloadListener> downloadListeners = new ArrayList<>();
    private final List<MD5CheckListener> md5Listeners = new ArrayList<>();
    private Context context;
    private CheckAppVersionEntity.AppVersion upgrade;

    private AppUpdateUtils() {
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public AppUpdateUtils addAppUpdateInfoListener(AppUpdateInfoListener listener) {
        if (!infoListeners.contains(listener)) {
            infoListeners.add(listener);
        }
        return this;
    }

    public AppUpdateUtils addAppDownloadListener(AppDownloadListener listener) {
        if (!downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
        return this;
    }

    public AppUpdateUtils addMd5CheckListener(MD5CheckListener listener) {
        if (!md5Listeners.contains(listener)) {
            md5Listeners.add(listener);
        }
        return this;
    }

    /** Drops a download and MD5 listener (a screen that closes). */
    void removeListener(Object listener) {
        downloadListeners.remove(listener);
        md5Listeners.remove(listener);
    }

    /** upgrade: the check's "upgrade" part; null means there is nothing newer. */
    public void checkUpdate(CheckAppVersionEntity.AppVersion upgrade) {
        this.upgrade = upgrade;
        boolean latest = upgrade == null || !upgrade.hasNewApp();
        for (AppUpdateInfoListener listener : new ArrayList<>(infoListeners)) {
            listener.isLatestVersion(latest);
        }
        if (!latest) {
            context.startActivity(new Intent(context, UpdateDialogActivity.class)
                    .putExtra(UpdateDialogActivity.EXTRA_VERSION_NAME, upgrade.getAppVersionName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Downloads the offered package to files/update/, then checks its MD5 and installs it. */
    void download() {
        File file = new File(context.getFilesDir(), "update/bxmm-" + upgrade.getAppVersionName() + ".apk");
        String expectedMd5 = upgrade.getFileMd5();
        tell(downloadListeners, AppDownloadListener::downloadStart);
        OkGo.get(upgrade.getDownloadUrl()).getRawCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                tell(downloadListeners, l -> l.downloadFail("安装包下载失败，请检查网络后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String md5;
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    md5 = save(r, file);
                } catch (IOException | GeneralSecurityException e) {
                    file.delete();
                    onFailure(call, null);
                    return;
                }
                tell(downloadListeners, l -> l.downloadComplete(file.getPath()));
                if (md5.equalsIgnoreCase(expectedMd5)) {
                    tell(md5Listeners, MD5CheckListener::fileMd5CheckSuccess);
                    new Handler(Looper.getMainLooper()).post(() -> install(file));
                } else {
                    file.delete();
                    tell(md5Listeners, l -> l.fileMd5CheckFail(file.getPath(), md5));
                }
            }
        });
    }

    /** Writes the body to file, telling the progress in percent; returns the file's MD5. */
    private String save(Response response, File file) throws IOException, GeneralSecurityException {
        file.getParentFile().mkdirs();
        long total = response.body().contentLength();
        long done = 0;
        int shown = -1;
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                digest.update(buffer, 0, n);
                done += n;
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != shown) {
                    shown = progress;
                    tell(downloadListeners, l -> l.downloading(progress));
                }
            }
        }
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }

    /** Hands the package to the system installer, through the app's file provider. */
    private void install(File file) {
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /** Tells each listener on the main thread. */
    private static <L> void tell(List<L> listeners, Consumer<L> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (L listener : new ArrayList<>(listeners)) {
                event.accept(listener);
            }
        });
    }
}

/* Stand-in for Android-skin-support's SkinAppCompatDelegateImpl (library not served): the
 * AppCompat delegate for an activity, one per activity (cached weakly). It is AppCompat's own
 * delegate, except that layout tags go first to the inflaters added to SkinCompatManager, so
 * plain widgets can be inflated as skin-aware ones. In androidx.appcompat.app to reach
 * AppCompatDelegateImpl's package-private constructor. */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {
    /** Weak values too: a delegate holds its activity, and the activity holds its delegate. */
    private static final Map<Activity, WeakReference<AppCompatDelegate>> sDelegates = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (sDelegates) {
            WeakReference<AppCompatDelegate> ref = sDelegates.get(activity);
            AppCompatDelegate delegate = ref == null ? null : ref.get();
            if (delegate == null) {
                delegate = new SkinAppCompatDelegateImpl(activity, callback);
                sDelegates.put(activity, new WeakReference<>(delegate));
            }
            return delegate;
        }
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        View view = manager == null ? null : manager.createView(context, name, attrs);
        return view != null ? view : super.createView(parent, name, context, attrs);
    }
}

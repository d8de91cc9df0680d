/* Stand-in for Android-skin-support's SkinLayoutInflater (library not served): given to
 * SkinCompatManager.addInflater; creates a skin-aware view for a layout tag, or returns null to
 * leave the tag to AppCompat. Consulted by SkinAppCompatDelegateImpl. */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}

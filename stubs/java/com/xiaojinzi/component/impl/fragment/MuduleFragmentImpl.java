/* Stand-in for Component's MuduleFragmentImpl, spelt as the generated fragment tables spell it
 * (router library com.xiaojinzi.component, not served): base of the <Host>FragmentGenerated
 * tables; onCreate registers the host's fragments with FragmentManager, onDestroy removes them. */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;

import java.util.HashSet;

public abstract class MuduleFragmentImpl {

    public abstract String getHost();

    public abstract HashSet<String> getFragmentNameSet();

    public void onCreate(Application application) {
    }

    public void onDestroy() {
    }
}

/* Stand-in for XXPermissions' OnPermission (library not served): the answer to a permission request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** granted: the permissions held now; all: every permission asked for is held. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions refused; never: at least one of them was refused for good (no rationale may be shown any more). */
    void noPermission(List<String> denied, boolean never);
}

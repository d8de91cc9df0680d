package com.obtador.lib_common.service;

import androidx.fragment.app.FragmentActivity;

/**
 * Checks for a newer app version; isShowDialog also tells the user when there is none (the
 * settings row asks, the main screen's start check does not).
 */
public interface ICheckAppVersionProvider {
    void check(FragmentActivity activity, boolean isShowDialog);
}

/*
 * Setup hooks: the base screens inflate layoutId, then call bindViewModel, observeData and
 * handleView in that order.
 */
package com.obtador.lib_common.base;

import android.os.Bundle;

public interface IView {
    void bindViewModel();
    int layoutId();
    void observeData();
    void handleView(Bundle savedInstanceState);
}

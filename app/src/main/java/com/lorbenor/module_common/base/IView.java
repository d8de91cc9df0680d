/*
 * Lifecycle hooks a screen implements: BaseFragment calls layoutId while inflating and the other
 * three, in this order, once its view exists.
 */
package com.lorbenor.module_common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface IView {
    /**
     * 获取根布局xml
     *
     * @return int 布局id
     */
    int layoutId();

    /**
     * ViewModel的绑定
     */
    void bindViewModel();

    /**
     * 监听数据变化
     * @param savedInstanceState
     */
    void observeData(Bundle savedInstanceState);

    void handleView(@Nullable Bundle savedInstanceState);

}

/* Stand-in for BannerViewPager's (zhpan) BaseBannerAdapter (library not served): names the page layout and makes the holder that binds an item to it. */
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    public abstract int getLayoutId(int viewType);

    public abstract VH createViewHolder(View itemView, int viewType);

    protected void onBind(VH holder, T data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }
}

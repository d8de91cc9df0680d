/* Stand-in for BannerViewPager's (zhpan) indicator interface (library not served): told the page count when data is set and the real
 * position of each selected page. An indicator that is a View is laid over the banner at the chosen gravity. */
package com.zhpan.bannerview.indicator;

public interface IIndicator {
    void setPageSize(int pageSize);

    void onPageSelected(int position);
}

/*
 * Gives Gloading its status view: a PageStatusView is reused when convertView already is one,
 * otherwise built from the holder's retry task and its data, unboxed as the page type, then given
 * the status.
 */
package com.obtador.lib_common.widget.status_page;

import android.view.View;

import com.billy.android.loading.Gloading;

//断网提示
public class PageStatusAdapter implements Gloading.Adapter {

    public static final int STATUS_BAD_NETWORK = 5;

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        PageStatusView view = convertView instanceof PageStatusView ? (PageStatusView) convertView : null;
        if (view == null) {
            view = new PageStatusView(holder.getContext(), holder.getRetryTask(), (Integer)holder.getData());
        }
        view.setStatus(status);
        return view;
    }
}

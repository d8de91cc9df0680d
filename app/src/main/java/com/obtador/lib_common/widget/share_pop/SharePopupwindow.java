/*
 * A bottom popup with four clickable rows from pop_share_keyboard, whose click handlers callers
 * supply through chainable setters. When the popup content is initialized, two flags decide
 * whether the QQ and download rows are hidden. Each row's click then passes the popup itself and
 * the clicked view to its listener, if one was set. Callers set listeners and flags before
 * showing; the show overloads store the flags and then call show().
 */
package com.obtador.lib_common.widget.share_pop;

import android.content.Context;
import android.widget.LinearLayout;

import com.obtador.lib_common.R;
import com.obtador.lib_common.widget.dialog.DialogClickListener;
import com.lxj.xpopup.core.BottomPopupView;

public class SharePopupwindow extends BottomPopupView {
    private DialogClickListener weixinListener;
    private DialogClickListener pengyouquanListener;
    private DialogClickListener qqListener;
    private DialogClickListener downloadListener;
    /**
     * Only showQQ is initialized here; showDownload starts false, so a plain show() hides the
     * download row and keeps the QQ row.
     */
    private boolean showDownload,showQQ = true;

    public SharePopupwindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share_keyboard;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        LinearLayout llWeixin = findViewById(R.id.ll_weixin);
        LinearLayout llPengyouquan = findViewById(R.id.ll_pengyouquan);
        LinearLayout llQQ = findViewById(R.id.ll_qq);
        LinearLayout llDownload = findViewById(R.id.ll_download);

        // Rows are only hidden here, never made visible again, and the flags are read nowhere
        // else, so changing them after this runs does not affect the rows already set up.
        if (!showDownload) {
            llDownload.setVisibility(GONE);
        }
        if (!showQQ){
            llQQ.setVisibility(GONE);
        }

        llWeixin.setOnClickListener(v -> {
            if (weixinListener != null) {
                weixinListener.btnClick(this, v);
            }
        });

        llPengyouquan.setOnClickListener(v -> {
            if (pengyouquanListener != null) {
                pengyouquanListener.btnClick(this, v);
            }
        });

        llQQ.setOnClickListener(v -> {
            if (qqListener != null) {
                qqListener.btnClick(this, v);
            }
        });

        llDownload.setOnClickListener(v -> {
            if (downloadListener != null) {
                downloadListener.btnClick(this, v);
            }
        });
    }

    /**
     * Each setter returns this so calls chain, e.g. new
     * SharePopupwindow(ctx).shareWeixinListener(a).show(false).
     */
    public SharePopupwindow shareWeixinListener(DialogClickListener listener) {
        this.weixinListener = listener;
        return this;
    }

    public SharePopupwindow sharePengyouquanListener(DialogClickListener listener) {
        this.pengyouquanListener = listener;
        return this;
    }

    public SharePopupwindow shareQQLisener(DialogClickListener listener) {
        this.qqListener = listener;
        return this;
    }

    public SharePopupwindow downloadListener(DialogClickListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    //显示下载按钮
    public void show(boolean downloadable) {
        this.showDownload = downloadable;
        show();
    }

    //显示qQ和下载按钮
    public void show(boolean qqable, boolean downloadable) {
        this.showDownload = downloadable;
        this.showQQ = qqable;
        show();
    }
}

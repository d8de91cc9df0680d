/*
 * Centered popup that counts down three seconds on its finish button and then calls the dismiss
 * listener; the dialog never dismisses itself, so closing is left to that listener. onShow starts
 * the tick on the handler, run updates the label and reposts itself, and onDismiss removes every
 * pending tick. isBookType picks the shipping message and the label wording.
 */
package com.obtador.module_course.ui.order_confirm;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.obtador.module_course.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 拼团结束dialog
 */
public class JoinGroupBuyEndDialog extends CenterPopupView  implements Runnable{
    private final boolean isBookType;
    private int timeDownNum = 3;
    private TextView btnFinish;
    private Handler handler;
    private DismissListener dismissListener;

    public JoinGroupBuyEndDialog(Context context, boolean isBookType) {
        super(context);
        this.isBookType = isBookType;
        this.handler = new Handler();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_join_group_buy_end;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        btnFinish = findViewById(R.id.tv_finish);

        TextView tvContent = findViewById(R.id.content_desc);
        if(isBookType){
            tvContent.setText("您购买的商品即将发货\n请合理安排学习时间");
        }

        btnFinish.setOnClickListener(v -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }


    @Override
    protected void onShow() {
        super.onShow();
        if (handler != null) {
            handler.postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDismiss() {
        if (handler != null) {
            // Clearing all callbacks stops the countdown, so the listener can't fire after the
            // dialog is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDismiss();
    }

    public JoinGroupBuyEndDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public void run() {
        // run can fire before initPopupContent has found the button; in that case it returns
        // without reposting and the countdown stops.
        if (btnFinish == null) {
            return;
        }
        if (timeDownNum == 0) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            return;
        }
        if(isBookType){
            // The postfix decrement shows the current value and then lowers it: labels read 3s, 2s
            // and 1s at one-second steps, and the fourth tick sees 0 and fires the listener
            // without reposting.
            btnFinish.setText(String.format("我知道了(%ss)", timeDownNum--));
        }else{
            btnFinish.setText(String.format("去听课(%ss)", timeDownNum--));
        }

        handler.postDelayed(this, 1000);
    }

    public interface DismissListener {
        void onDismiss();
    }
}

/*
 * A positioned popup showing a forward or backward icon, the current time on the left and the
 * total time on the right. It closes itself 1.5 seconds after showing. show(boolean, String)
 * applies the icon and time right away if the views exist; otherwise it stores an Event that
 * initPopupContent runs after finding them. Only the hidden case calls show(), so repeated seeks
 * while the popup is visible just refresh its content.
 */
package com.obtador.module_home.ui.listen_practice_detail;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtador.module_home.R;
import com.lxj.xpopup.core.PositionPopupView;

public class ListenPracticeDialog extends PositionPopupView {

    private ImageView ivIcon;
    private TextView tvLeft,tvRight;

    private Handler handler = new Handler();
    private final String totleStr;

    public ListenPracticeDialog(Context context,String totleStr) {
        super(context);
        this.totleStr = totleStr;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_listen_practice;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ivIcon = findViewById(R.id.iv_icon);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        if(event != null){
            event.done();
        }
        // The total time comes from the constructor and is written once, after any pending Event
        // has run.
        tvRight.setText(totleStr);
    }


    public void show(boolean forward,String time){
        //如果正在显示 则不再发送dismiss事件，且更新ui
        if(isShow()){
            // If the popup is already visible, this updates it in place, and the dismiss timer
            // from the first onShow keeps running.
            if(ivIcon != null && tvLeft != null){
                setData(forward,time);
            }
            else{
                event = ()->{
                    setData(forward,time);
                };
            }
        }
        else {
            if(ivIcon != null && tvLeft != null){
                setData(forward,time);
            }
            else{
                event = ()->{
                    setData(forward,time);
                };
            }
            show();
        }
    }

    @Override
    protected void onShow() {
        handler.postDelayed(()->{
            dismiss();
            },1500);
    }

    @Override
    protected void onDismiss() {
        // Clearing every callback stops an earlier timer from dismissing a later showing.
        handler.removeCallbacksAndMessages(null);
    }

    private void setData(boolean forward,String time){
        // This needs tvLeft and ivIcon to exist already; show() makes sure of that by deferring
        // the call through the Event.
        tvLeft.setText(time);
        if(forward){
            ivIcon.setImageResource(R.drawable.play_forward);
        }
        else {
            ivIcon.setImageResource(R.drawable.play_back);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }



    private Event event;

    public interface Event{
        public void done();
    }

}

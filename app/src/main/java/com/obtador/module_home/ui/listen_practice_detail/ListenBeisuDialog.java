/*
 * A positioned popup that briefly displays a playback-speed label and closes itself 1.5 seconds
 * after it appears. show(String) writes the label at once if the TextView exists; otherwise it
 * stores an Event that initPopupContent runs once the view has been found. onShow schedules the
 * dismiss on the Handler, and onDismiss clears every pending callback so an old timer cannot close
 * a later showing.
 */
package com.obtador.module_home.ui.listen_practice_detail;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.TextView;

import com.obtador.module_home.R;
import com.lxj.xpopup.core.PositionPopupView;

public class ListenBeisuDialog extends PositionPopupView {

    private TextView tvBeisu;

    private Handler handler = new Handler();

    public ListenBeisuDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_listen_beisu;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvBeisu = findViewById(R.id.tv_beisu);
        if(event != null) {
            event.done();
        }
    }

    public void show(String beisuStr){
        if(tvBeisu != null){
            tvBeisu.setText(beisuStr);
        }
        else {
            // views not inflated yet: apply the text once the content is initialised
            event = ()->{
                tvBeisu.setText(beisuStr);
            };
        }
        // show() is called only when the popup is hidden. A repeat click while it is visible just
        // changes the text, and the dismiss timer from the first onShow keeps running.
        if(!isShow()){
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
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the popup does not consume touches on itself.
        return false;
    }

    private Event event;

    public interface Event{
        public void done();
    }
}

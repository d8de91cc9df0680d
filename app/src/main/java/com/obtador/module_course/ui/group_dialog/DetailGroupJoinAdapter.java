/*
 * Binds in-progress group-buy entries into rows showing the leader, how many people are still
 * needed, and a live countdown to each group's expiry. Each bound row with leader info starts a
 * CountDownTimer. On every tick the timer rewrites the remaining time and stores the remaining
 * seconds back into the row's bean. When the timer runs out, it removes the row. Timers are kept
 * in a map keyed by the row's time view, so rebinding a recycled row cancels its old timer. The
 * owning dialog has to call cancelAllTimeDown when it closes.
 */
package com.obtador.module_course.ui.group_dialog;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.InProgressListBean;
import com.obtador.lib_common.data.response.LeaderInfoBean;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_course.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailGroupJoinAdapter extends BaseQuickAdapter<InProgressListBean, BaseViewHolder> {

    /**
     * Running timers keyed by the hashCode of each row's tv_group_time view; because views move
     * with recycled holders, one key stands for one on-screen row rather than one data item.
     */
    private android.util.SparseArray<TimeDown> timeTasks = new SparseArray<TimeDown>();

    /**
     * 取消所有的倒计时任务
     */
    public void cancelAllTimeDown() {
        if (timeTasks == null) {
            return;
        }
        int size = timeTasks.size();
        // CountDownTimer keeps ticking until cancelled, so without this loop the timers would go
        // on writing into holders after the list is gone.
        for (int i = 0; i < size; i++) {
            TimeDown timer = timeTasks.valueAt(i);
            if (timer != null) {
                timer.cancel();
            }
        }
        timeTasks.clear();
    }

    public DetailGroupJoinAdapter(int layoutResId, List<InProgressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InProgressListBean bean) {
        TextHelper.getBuilder("还差")
                .setForegroundColor(App.getSafeColor(R.color.textColorGrey2))
                .append(String.valueOf(bean.getRemain_count()))
                .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                .append("人拼成")
                .setForegroundColor(App.getSafeColor(R.color.textColorGrey2))
                .into((TextView) holder.getView(R.id.tv_group_num_desc));

        // A recycled holder may still carry the timer of the item it showed before; cancelling it
        // keeps two timers from writing into the same text view.
        TimeDown timeDown = timeTasks.get(holder.getView(R.id.tv_group_time).hashCode());
        if (timeDown != null) {
            timeDown.cancel();
        }

        LeaderInfoBean leaderInfo = bean.getLeader_info();

        if (leaderInfo != null) {
            //用户头像
            Glide.with(App.getApp()).load(CommonUtils.getImageUrl(leaderInfo.getAvatar_url()))
                    .placeholder(App.getSafeDrawable(R.drawable.img_default_avatar))
                    .error(App.getSafeDrawable(R.drawable.img_default_avatar))
                    .into((ImageView) holder.getView(R.id.iv_head));
            //用户称呼
            holder.setText(R.id.tv_leader_name, leaderInfo.getNick_name());

            // end_expire is in seconds and is widened with 1000L; the 100 ms interval lets the
            // tenths digit move. Because onTick writes the remaining seconds back, a row rebound
            // after scrolling restarts from what is left: 125400 ms left is stored as 125, giving
            // a new 125000 ms timer.
            TimeDown timer = new TimeDown(bean.getEnd_expire() * 1000L, 100, holder);
            timer.start();
            timeTasks.put(holder.getView(R.id.tv_group_time).hashCode(), timer);
        }

        // The click on this button is handled by whoever sets the adapter's item-child listener.
        holder.addOnClickListener(R.id.btn_go_group);
    }


    private class TimeDown extends CountDownTimer {

        private BaseViewHolder holder;

        public TimeDown(long millisInFuture, long countDownInterval, BaseViewHolder holder) {
            super(millisInFuture, countDownInterval);
            this.holder = holder;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (holder == null) {
                return;
            }
            // getAdapterPosition is -1 (NO_POSITION) when the holder no longer maps to an item;
            // the division truncates to whole seconds.
            int adapterPosition = holder.getAdapterPosition();
            ListUtil.checkInList(getData(), adapterPosition,
                    value -> value.setEnd_expire((int) (millisUntilFinished / 1000L)));

            String[] timeArray = TimeUtils.formatTimeArray(millisUntilFinished);
            if (timeArray != null && timeArray.length == 5) {
                // Element 0 is the day count, and the day part is left out when it is "0";
                // parseInt on the last element drops a leading zero, so "05" shows as 5.
                if (timeArray[0].equals("0")) {
                    holder.setText(R.id.tv_group_time, String.format("剩余 %s:%s:%s.%s", timeArray[1], timeArray[2], timeArray[3], Integer.parseInt(timeArray[4])));
                } else {
                    holder.setText(R.id.tv_group_time, String.format("剩余%s天 %s:%s:%s.%s", timeArray[0], timeArray[1], timeArray[2], timeArray[3], Integer.parseInt(timeArray[4])));
                }
            }
        }

        @Override
        public void onFinish() {
            if (holder == null) {
                return;
            }
            int adapterPosition = holder.getAdapterPosition();
            // Removal is posted to the RecyclerView so it runs after this callback returns, and a
            // -1 position removes nothing.
            if (adapterPosition >= 0 && getRecyclerView() != null) {
                getRecyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        remove(adapterPosition);
                    }
                });
            }
        }
    }
}

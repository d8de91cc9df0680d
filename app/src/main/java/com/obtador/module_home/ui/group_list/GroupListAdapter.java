/*
 * Shows group-buy items in list rows: title, rounded cover, current price and struck-through
 * initial price, a buy button styled by the item's status, and a live countdown. convert binds
 * each row and starts a TimeDown for it, keeping timers in timeTasks keyed by the row's countdown
 * view so a recycled row drops its old timer. Each tick writes the seconds left back into the item
 * and redraws the digits. When a timer ends, the owning GroupListActivity is asked to fetch data
 * again, and cancelAllTimeDown stops every stored timer and empties the map.
 */
package com.obtador.module_home.ui.group_list;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.GlideUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_home.R;
import com.obtador.module_home.data.response.GoupInfoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupListAdapter extends BaseQuickAdapter<GoupInfoBean, BaseViewHolder> {

    /**
     * One timer per countdown view, keyed by that view's hashCode; convert cancels the stored
     * entry before putting a new one under the same key.
     */
    private SparseArray<TimeDown> timeTasks=new SparseArray<>();

    /**
     * Cancels every stored timer and clears the map, so no further onTick writes into rows and no
     * onFinish triggers a refetch.
     */
    public void cancelAllTimeDown() {
        if (timeTasks == null) {
            return;
        }
        for (int i = 0, size = timeTasks.size(); i < size; i++) {
            TimeDown timeDown = timeTasks.valueAt(i);
            if (timeDown != null) {
                timeDown.cancel();
            }
        }
        timeTasks.clear();

    }

    /**
     * The activity that onFinish asks to fetch data again.
     */
    private final GroupListActivity activity;

    public GroupListAdapter(GroupListActivity activity) {
        super(R.layout.home_item_group_list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoupInfoBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_cover);
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(item.getCover_url()))
                .placeholder(App.getSafeDrawable(R.drawable.pic_error_default))
                .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner2dp()))
                .error(App.getSafeDrawable(R.drawable.pic_error_default))
                .into(imageView);
        helper.setText(R.id.tv_price, CommonUtils.getPriceText(item.getPrice()));

        TextView btnBuy = helper.getView(R.id.btn_buy);

        // Registers the button with the adapter's child-click handling, so taps reach the
        // adapter's child click listener instead of being handled here.
        helper.addOnClickListener(R.id.btn_buy);


        //显示拼团购买 ,初始价格
        TextView tvPriceInit = helper.getView(R.id.tv_price_init);
        // ORs in the strike-through flag so paint flags that are already set stay in place.
        tvPriceInit.getPaint().setFlags(tvPriceInit.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPriceInit.setText(String.format("￥%s", CommonUtils.getPriceText(item.getInitial_price())));


        // Start status 0 is the reminder stage. There, need_notice 1 means a reminder is already
        // set, so the button offers to cancel it; any other status shows the buy action.
        if (item.getStart_status() == 0) {
            if (item.getNeed_notice() == 1) {
                //TIP 预约中，取消预约
                btnBuy.setText("取消提醒");
                btnBuy.setTextColor(App.getSafeColor(R.color.textColorTheme));
                btnBuy.setBackgroundResource(R.drawable.shape_btn_theme2);
            } else {
                //UNTIP 预约中，提醒我
                btnBuy.setText("提醒我");
                btnBuy.setTextColor(App.getSafeColor(R.color.textColorWhite));
                btnBuy.setBackgroundResource(R.drawable.selector_btn_orange);
            }
        } else {
            //开团中 ,拼团中
            btnBuy.setText("马上抢");
            btnBuy.setBackgroundResource(R.drawable.shape_btn_group_buy);
            btnBuy.setTextColor(App.getSafeColor(R.color.textColorWhite));
        }

        View timeDownView=helper.getView(R.id.ll_time);
        //取消该视图上已有的倒计时任务
        TimeDown timeDown = timeTasks.get(timeDownView.hashCode());
        if(timeDown!=null){
            timeDown.cancel();
        }
        //如果活动存在有倒计时 ，开启计时倒计时
        if(item.getStart_expire()>0||item.getEnd_expire()>0){
            // Start status 1 counts down end_expire with isStart true; any other status counts
            // down start_expire. Expiries are in seconds, so 90 becomes 90000 ms, refreshed every
            // 100 ms.
            if (item.getStart_status() == 1) {
                //开团中，显示结束倒计时
                timeDown = new TimeDown(1000L * item.getEnd_expire(), 100, true, helper);
            } else {
                //预约中，拼团中 ，显示开始倒计时
                timeDown = new TimeDown(1000L * item.getStart_expire(), 100, false, helper);
            }
            timeDown.start();
            // Stored under the key the next convert of this view will look up.
            timeTasks.put(timeDownView.hashCode(),timeDown);
        }

    }

    /**
     * CountDownTimer driving one row's countdown; isStart is true when the group is open and the
     * count runs to its end, false when it runs to its start.
     */
    private class TimeDown extends CountDownTimer {
        private final boolean isStart;
        private BaseViewHolder holder;

        /**
         * Styles the digit boxes once when the timer is created: theme-coloured boxes and units
         * when isStart is true, dark boxes with grey text otherwise, so onTick only changes text.
         */
        public TimeDown(long millisInFuture, long countDownInterval, boolean isStart, BaseViewHolder holder) {
            super(millisInFuture, countDownInterval);
            this.holder = holder;
            this.isStart = isStart;

            TextView hour = holder.getView(R.id.hour);
            TextView minute = holder.getView(R.id.minute);
            TextView second = holder.getView(R.id.second);
            TextView msecond = holder.getView(R.id.millsecond);

            TextView hourUnit = holder.getView(R.id.hour_unit);
            TextView minuteUnit = holder.getView(R.id.minute_unit);
            TextView secondUnit = holder.getView(R.id.second_unit);

            if (isStart) {
                hour.setBackgroundResource(R.drawable.shape_time_down);
                minute.setBackgroundResource(R.drawable.shape_time_down);
                second.setBackgroundResource(R.drawable.shape_time_down);
                msecond.setBackgroundResource(R.drawable.shape_time_down);
                hour.setTextColor(App.getSafeColor(R.color.textColorTheme));
                minute.setTextColor(App.getSafeColor(R.color.textColorTheme));
                second.setTextColor(App.getSafeColor(R.color.textColorTheme));
                msecond.setTextColor(App.getSafeColor(R.color.textColorTheme));


                hourUnit.setTextColor(App.getSafeColor(R.color.textColorTheme));
                minuteUnit.setTextColor(App.getSafeColor(R.color.textColorTheme));
                secondUnit.setTextColor(App.getSafeColor(R.color.textColorTheme));


            } else {
                hour.setBackgroundResource(R.drawable.shape_time_dark2);
                minute.setBackgroundResource(R.drawable.shape_time_dark2);
                second.setBackgroundResource(R.drawable.shape_time_dark2);
                msecond.setBackgroundResource(R.drawable.shape_time_dark2);
                hour.setTextColor(App.getSafeColor(R.color.textColorGrey2));
                minute.setTextColor(App.getSafeColor(R.color.textColorGrey2));
                second.setTextColor(App.getSafeColor(R.color.textColorGrey2));
                msecond.setTextColor(App.getSafeColor(R.color.textColorGrey2));


                hourUnit.setTextColor(App.getSafeColor(R.color.textColorGrey2));
                minuteUnit.setTextColor(App.getSafeColor(R.color.textColorGrey2));
                secondUnit.setTextColor(App.getSafeColor(R.color.textColorGrey2));

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (holder == null) {
                return;
            }
            // Turns the holder's adapter position into an index into getData() by removing header
            // rows; for example, with one header, position 3 is item 2.
            int layoutCount = getHeaderLayoutCount();
            int i = holder.getAdapterPosition() - layoutCount;

            // Writes the whole seconds left back into the item, so a later convert of it restarts
            // from the time now left instead of the first expiry; 5400999 ms becomes 5400.
            ListUtil.checkInList(getData(), i, bean -> {
                if (isStart) {
                    bean.setEnd_expire((int) (millisUntilFinished / 1000));
                } else {
                    bean.setStart_expire((int) (millisUntilFinished / 1000));
                }
            });


            String[] strings = TimeUtils.formatTimeArray(millisUntilFinished);
            // Expects five parts, days, hours, minutes, seconds and milliseconds, as read below;
            // any other result leaves the row unchanged for this tick.
            if(strings==null||strings.length!=5){
              return;
            }
            String dayText= strings[0];
            String hourText= strings[1];
            String minuteText= strings[2];
            String secondText= strings[3];
            String mSecondText= strings[4];

            // With zero days the title has no day count. Otherwise, an open group gets a coloured
            // title built in segments (grey text, theme-coloured day number, grey unit), and a
            // group not yet open gets plain text.
            if (dayText.equals("0")) {
                //只显示时分秒
                holder.setText(R.id.tv_time_title, isStart ? "距离拼团结束还剩" : "距离拼团开始还剩");
            } else if(isStart) {
                TextHelper.getBuilder("距离拼团结束还剩")
                        .setForegroundColor(App.getSafeColor(R.color.textColorGrey2))
                        .append(dayText)
                        //开团中，天数用主题色
                        .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                        .append("天").setForegroundColor(App.getSafeColor(R.color.textColorGrey2))
                        .into((TextView) holder.getView(R.id.tv_time_title));
            }else {
                TextView timeTv = holder.getView(R.id.tv_time_title);
                //未开团，文本不变色
                timeTv.setText(String.format("距离拼团开始还剩%s天", dayText));
            }

            // The digit views are refreshed on every tick that passes the format check, whichever
            // title branch ran.
            holder.setText(R.id.hour, hourText);
            holder.setText(R.id.minute, minuteText);
            holder.setText(R.id.second, secondText);
            holder.setText(R.id.millsecond, mSecondText);
        }

        @Override
        public void onFinish() {
            // Ends by asking the activity to fetch the list again instead of changing the row's
            // status here.
            if (activity != null) {
                activity.fetchData();
            }
        }
    }
}

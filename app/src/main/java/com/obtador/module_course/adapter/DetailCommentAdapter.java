/*
 * Binds course review rows: the avatar, the name (masked when anonymous), the star score, the
 * date, the comment, a pinned tag, how many days after activation the review was written, and the
 * teacher's reply, whose links open a web view through the router. Only item type 1 has a
 * registered layout and a binding branch.
 */
package com.obtador.module_course.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.widget.CommentStarView;
import com.obtador.lib_common.widget.LinkTextView;
import com.obtador.module_course.R;
import com.obtador.module_course.data.model.DetailCommentModel;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.RouterApi;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiaojinzi.component.impl.Router;

/**
 * 评论
 */
public class DetailCommentAdapter extends BaseMultiItemQuickAdapter<DetailCommentModel, BaseViewHolder> {

    public DetailCommentAdapter() {
        super(null);
        addItemType(1, R.layout.item_course_detail_comment1);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailCommentModel item) {

        switch (item.getItemType()) {
            case 1:
                Glide.with(App.getApp())
                        .load(CommonUtils.getImageUrl(item.getBean().getHeadimgurl()))
                        .into((ImageView) helper.getView(R.id.civ_head));

                // An anonymous flag of 1 replaces the nickname with a fixed masked name.
                helper.setText(R.id.tv_name, item.getBean().getAnonymous() == 1 ? "匿**名" :
                        DataUtil.castString(item.getBean().getNickname()));
                CommentStarView starView = helper.getView(R.id.csv);
                starView.setStore(item.getBean().getScore());
                // Only the text before the first space is shown as the date. The else branch runs
                // only when the time string is made up of spaces alone, since split then returns
                // an empty array.
                String[] splits = item.getBean().getTime().split(" ");
                if (splits.length > 0) {
                    helper.setText(R.id.tv_date, splits[0]);
                } else {
                    helper.setText(R.id.tv_date, item.getBean().getTime());
                }


                helper.setText(R.id.tv_comment, DataUtil.castString(item.getBean().getComment()));

                // In this BaseViewHolder, setGone shows the view when the flag is true, so the tag
                // is visible only for pinned reviews (stick == 1).
                helper.setGone(R.id.iv_tag, item.getBean().getStick() == 1);

                // The review time and the pay time are converted to timestamps and compared in
                // days. A result of 0 gives the same-day label, and 3 gives the label for three
                // days after activation.
                long activeTime = TimeUtils.getTimestamp(item.getBean().getTime());
                long createTime = TimeUtils.getTimestamp(item.getBean().getPaytime());
                int day = TimeUtils.compareDay((int) activeTime, (int) createTime);
                helper.setText(R.id.tv_active_flag, day == 0 ? "激活当天评价" : String.format("激活%s天后评价", day));

                String reply = item.getBean().getReply();
                LinkTextView tvReply = helper.getView(R.id.tv_reply);
                // An empty or null reply hides the reply view; otherwise it shows the teacher name
                // with the reply, and tapped links are routed to the web view activity.
                if (TextUtils.isEmpty(reply)) {
                    helper.setGone(R.id.tv_reply, false);
                } else {
                    helper.setGone(R.id.tv_reply, true);
                    tvReply.setText(item.getBean().getTeacher_name(), reply);
                    tvReply.setOnClickLinkListener(link ->
                            Router.withApi(RouterApi.class)
                                    .skipWebViewActivity(mContext, link));
                }
                break;
        }

    }
}

/*
 * Binds each comment row: the avatar with a default-image fallback, the nickname, time and text, a
 * pinned tag, and an optional teacher reply whose links open in a web page through the router's
 * skipWebViewActivity.
 */
package com.obtador.module_home.ui.new_listen_detail;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.widget.LinkTextView;
import com.obtador.module_home.R;
import com.obtador.module_home.data.response.ListenDetailCommentBean;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.RouterApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiaojinzi.component.impl.Router;

public class CommentAdapter extends BaseQuickAdapter<ListenDetailCommentBean.DataBean, BaseViewHolder> {
    /**
     * Span flag used by setReply; exclusive-exclusive means text inserted later at either edge of
     * the span does not take its color.
     */
    private int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    public CommentAdapter() {
        super(R.layout.item_new_listen_comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListenDetailCommentBean.DataBean item) {
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(item.getHeadimgurl()))
                .error(R.drawable.img_default_avatar)
                .into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_time, item.getTime());
        holder.setText(R.id.tv_content, item.getComment());
        //是否为置顶
        holder.setGone(R.id.iv_tag, item.getStick() == 1);
        //对评论的回复
        String reply = item.getReply();

        LinkTextView replyView = holder.getView(R.id.tv_teacher_reply);
        // Visibility is set in both branches because the holder is recycled and may still show the
        // reply of an earlier row.
        if (TextUtils.isEmpty(reply)) {
            holder.setGone(R.id.tv_teacher_reply, false);
        } else {
            holder.setGone(R.id.tv_teacher_reply, true);
            replyView.setText(item.getTeacher_name(), reply);
            // The link listener is attached again on every bind. Each tapped link is passed as it
            // is to the router, which opens it in the web view screen with the adapter's mContext.
            replyView.setOnClickLinkListener(new LinkTextView.ClickLink() {
                @Override
                public void clickLink(String link) {
                    Router.withApi(RouterApi.class).skipWebViewActivity(mContext, link);
                }
            });
        }
    }

    /**
     * Appends reply and colors only the appended range, from the length before the append to the
     * length after. For example, a 10-char builder plus a 5-char reply gets a grey span over 10 to
     * 15.
     */
    private void setReply(SpannableStringBuilder builder, int color, int size, String reply) {
        int start = builder.length();
        builder.append(reply);
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(App.getSafeColor(R.color.textColorGrey2)),
                start, end, flag);
    }
}

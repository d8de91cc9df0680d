package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.R;

public abstract class ItemDoQuestionCommentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageComment;

    @NonNull
    public final ImageView imageCommentPhoto;

    @NonNull
    public final ImageView imageGood;

    @NonNull
    public final LinearLayout layoutCommentReplay;

    @NonNull
    public final LinearLayout layoutCommentReplayItem;

    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final TextView textCommentContent;

    @NonNull
    public final TextView textCommentNick;

    @NonNull
    public final TextView textCommentReplyMore;

    @NonNull
    public final TextView textCommentTime;

    @NonNull
    public final TextView textGoodNum;

    protected ItemDoQuestionCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageComment,
        ImageView imageCommentPhoto,
        ImageView imageGood,
        LinearLayout layoutCommentReplay,
        LinearLayout layoutCommentReplayItem,
        RelativeLayout layoutMain,
        TextView textCommentContent,
        TextView textCommentNick,
        TextView textCommentReplyMore,
        TextView textCommentTime,
        TextView textGoodNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageComment = imageComment;
        this.imageCommentPhoto = imageCommentPhoto;
        this.imageGood = imageGood;
        this.layoutCommentReplay = layoutCommentReplay;
        this.layoutCommentReplayItem = layoutCommentReplayItem;
        this.layoutMain = layoutMain;
        this.textCommentContent = textCommentContent;
        this.textCommentNick = textCommentNick;
        this.textCommentReplyMore = textCommentReplyMore;
        this.textCommentTime = textCommentTime;
        this.textGoodNum = textGoodNum;
    }

    @NonNull
    public static ItemDoQuestionCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     *  type DataBindingComponent to avoid causing too many compilation errors if
     *  compilation fails for another component.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_view, root, attachToRoot, component)
     *   instead.
     */
    @NonNull
    @Deprecated
    public static ItemDoQuestionCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionCommentBinding>inflateInternal(inflater, R.layout.item_do_question_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDoQuestionCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     *  type DataBindingComponent to avoid causing too many compilation errors if
     *  compilation fails for another component.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_view, null, false, component)
     *   instead.
     */
    @NonNull
    @Deprecated
    public static ItemDoQuestionCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionCommentBinding>inflateInternal(inflater, R.layout.item_do_question_comment, null, false, component);
    }

    public static ItemDoQuestionCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     *  type DataBindingComponent to avoid causing too many compilation errors if
     *  compilation fails for another component.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *   instead.
     */
    @Deprecated
    public static ItemDoQuestionCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDoQuestionCommentBinding)bind(component, view, R.layout.item_do_question_comment);
    }
}

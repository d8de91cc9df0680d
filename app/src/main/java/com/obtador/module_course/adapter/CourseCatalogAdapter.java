/*
 * Renders a three-level expandable course catalogue in a RecyclerView, with
 * BaseMultiItemQuickAdapter picking one layout per item type and convert binding each row. Level-1
 * and level-2 items act as collapsible headers when their root or group id is not -1, and as video
 * rows otherwise; level-3 items are always video rows. Video rows show a lock or free tag and the
 * watch progress. Tapping a video row either starts playback or shows a toast asking the user to
 * sign up or to activate. playVideo keeps the last played video in oldVideoModel across all rows,
 * clears the playing flag on the previous video, and posts the new one to the app-wide
 * current-play LiveData.
 */
package com.obtador.module_course.adapter;

import android.view.View;
import android.widget.TextView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.VideoModel;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_course.R;
import com.obtador.module_course.data.model.CatalogModel1;
import com.obtador.module_course.data.model.CatalogModel2;
import com.obtador.module_course.data.model.CatalogModel3;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item-type values: the models' getItemType must return one of these for the row to be mapped
     * to the layout registered in the constructor.
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;

    /**
     * Last video passed to playVideo, kept so its playing flag can be cleared when a different
     * video starts; null until the first play.
     */
    private VideoModel oldVideoModel;

    public CourseCatalogAdapter() {
        // Starts with a null data list; rows are supplied later through the base adapter.
        super(null);

        addItemType(LEVEL_1, R.layout.item_catalog_1);
        addItemType(LEVEL_2, R.layout.item_catalog_2);
        addItemType(LEVEL_3, R.layout.item_catalog_3);
    }

    /**
     * Rows are recycled, so each branch sets visibility, text, colours and listeners on every
     * bind; anything a branch leaves unset keeps the state of whatever item the view showed
     * before.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case LEVEL_1:
                CatalogModel1 model1 = (CatalogModel1) item;

                // A root id of -1 marks a level-1 item that is itself a video rather than a
                // chapter header; in that case the title comes from the video model, which must
                // then be non-null.
                boolean isNormalType = model1.getRootId() != -1;
                final VideoModel videoModel = model1.getVideoModel();
                String videoName = isNormalType ? model1.getRootName() : videoModel.getVideoName();

                // All three title views get the same text because only one of the cl1, cl2 and cl3
                // containers is made visible below.
                helper.setText(R.id.tv_title, videoName)
                        .setText(R.id.tv_title1, videoName)
                        .setText(R.id.tv_title2, videoName);

                helper.setText(R.id.tv_catalog, model1.getPartName());

                if (isNormalType) {
                    helper.getView(R.id.cl1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.cl2).setVisibility(View.GONE);
                    helper.getView(R.id.cl3).setVisibility(View.GONE);
                    helper.setVisible(R.id.iv_arrow, true);
                    // The position is read when the click happens, not at bind time, because
                    // expanding or collapsing earlier rows shifts the positions of later rows.
                    helper.getView(R.id.cl1).setOnClickListener(view -> {
                        int pos = helper.getAdapterPosition();
                        if (model1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    });
                } else {
                    // A video with no Alivid and no HLS source gets the cl3 variant, which only
                    // prompts for activation.
                    if (isCanPlay(videoModel)) {
                        helper.getView(R.id.cl1).setVisibility(View.GONE);
                        helper.getView(R.id.cl2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.cl3).setVisibility(View.GONE);

                        helper.setTextColor(R.id.tv_title1, videoModel.isPlaying() ? App.getSafeColor(R.color.textColorTheme) : App.getSafeColor(R.color.textColorPrimary2));
                        // The free tag appears only when the lesson is free and the course has not
                        // been bought.
                        if (videoModel.getIsFree() == 1 && !model1.isBuy()) {
                            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.iv_tag).setVisibility(View.GONE);
                        }
                        // A progress of 0 hides both progress areas. For example, with a duration
                        // of 600, a progress of 120 shows the in-progress view, while 600 or more
                        // shows the finished view.
                        int progress = videoModel.getWatchProgress();

                        if (progress == 0) {
                            helper.getView(R.id.ll_study_time).setVisibility(View.GONE);
                            helper.getView(R.id.ll_play).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.ll_play).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_study_time).setVisibility(View.VISIBLE);
                            if (progress >= videoModel.getDuration()) {
                                setVideoCompleteView(helper);
                            } else {
                                setVideoOnProgressView(helper, progress);
                            }
                        }
                        helper.getView(R.id.cl2).setOnClickListener(view -> {
                            // Playback needs either a purchase or the free flag; otherwise the
                            // sign-up toast is shown.
                            if (model1.isBuy() || videoModel.getIsFree() == 1) {
                                playVideo(videoModel);
                            } else {
                                T.show("请报名后观看");
                            }
                        });
                    } else {
                        helper.getView(R.id.cl1).setVisibility(View.GONE);
                        helper.getView(R.id.cl2).setVisibility(View.GONE);
                        helper.getView(R.id.cl3).setVisibility(View.VISIBLE);
                        helper.getView(R.id.cl3).setOnClickListener(view -> T.show("请激活后观看"));
                    }
                }

                // The arrow direction follows the item's current expanded state, so it flips on
                // the rebind after expand or collapse.
                if (model1.isExpanded()) {
                    helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_up_solid);
                } else {
                    helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_down_solid);
                }
                break;
            case LEVEL_2:
                final CatalogModel2 model2 = (CatalogModel2) item;
                // A group id of -1 means this level-2 item is a plain video row, not a group
                // header.
                boolean hasGroup = model2.getGroupId() != -1;
                if (hasGroup) {
                    helper.getView(R.id.cl1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.cl2).setVisibility(View.GONE);
                    helper.setText(R.id.tv_title, model2.getGroupName());
                    helper.setVisible(R.id.iv_arrow, true);
                    if (model2.isExpanded()) {
                        helper.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow_up);
                    } else {
                        helper.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow_down);
                    }

                    helper.getView(R.id.cl1).setOnClickListener(view -> {
                        int pos = helper.getAdapterPosition();
                        if (model2.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    });
                } else {
                    helper.getView(R.id.cl1).setVisibility(View.GONE);
                    helper.getView(R.id.cl2).setVisibility(View.VISIBLE);

                    VideoModel videoModel1 = model2.getVideoModel();
                    helper.setText(R.id.tv_title1, videoModel1.getVideoName());
                    helper.setText(R.id.tv_num, model2.getPartName());
                    helper.setTextColor(R.id.tv_title1, videoModel1.isPlaying() ? App.getSafeColor(R.color.textColorTheme) : App.getSafeColor(R.color.textColorPrimary2));

                    boolean canPlay = isCanPlay(videoModel1);

                    // Locked rows reuse iv_tag for the lock icon and hide the play controls;
                    // playable rows swap the same view to the free icon or hide it.
                    if (!canPlay) {
                        helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.iv_tag, R.drawable.icon_lock);
                        helper.getView(R.id.ll_study_time).setVisibility(View.GONE);
                        helper.getView(R.id.iv_play).setVisibility(View.GONE);
                        helper.getView(R.id.tv_play).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_play).setVisibility(View.VISIBLE);
                        if (videoModel1.getIsFree() == 1 && !model2.isBuy()) {
                            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                            helper.setImageResource(R.id.iv_tag, R.drawable.icon_lesson_free);
                        } else {
                            helper.getView(R.id.iv_tag).setVisibility(View.GONE);
                        }
                    }

                    if (canPlay) {
                        int progress = videoModel1.getWatchProgress();

                        if (progress == 0) {
                            helper.getView(R.id.ll_study_time).setVisibility(View.GONE);
                            helper.getView(R.id.ll_play).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.ll_study_time).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_play).setVisibility(View.VISIBLE);
                            if (progress >= videoModel1.getDuration()) {
                                setVideoCompleteView(helper);
                            } else {
                                setVideoOnProgressView(helper, progress);
                            }
                        }
                    }


                    helper.getView(R.id.cl2).setOnClickListener(view -> {
                        // Taps resolve in order: a playable lesson that is bought or free plays;
                        // otherwise a free course gets the sign-up toast and any other course gets
                        // the activation toast. For example, a locked lesson in a free course asks
                        // the user to sign up.
                        if (canPlay && (model2.isBuy() || videoModel1.getIsFree() == 1)) {
                            playVideo(videoModel1);
                        } else if (model2.getCourseFree()) {
                            T.show("请报名后观看");
                        } else {
                            T.show("请激活后观看");
                        }
                    });
                }


                break;
            case LEVEL_3:
                // Level-3 items are always video rows, so unlike the upper levels there is no
                // header branch.
                CatalogModel3 model3 = (CatalogModel3) item;
                VideoModel videoModel2 = model3.getVideoModel();
                final boolean canPlay = isCanPlay(videoModel2);
                if (canPlay) {
                    helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_play).setVisibility(View.VISIBLE);
                    if (videoModel2.getIsFree() == 1 && !model3.isBuy()) {
                        helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.iv_tag, R.drawable.icon_lesson_free);
                    } else {
                        helper.getView(R.id.iv_tag).setVisibility(View.GONE);
                    }
                    int progress = model3.getVideoModel().getWatchProgress();
                    if (progress == 0) {
                        helper.getView(R.id.ll_study_time).setVisibility(View.GONE);
                        helper.getView(R.id.ll_play).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ll_study_time).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_play).setVisibility(View.VISIBLE);
                        if (progress >= videoModel2.getDuration()) {
                            setVideoCompleteView(helper);
                        } else {
                            setVideoOnProgressView(helper, progress);
                        }
                    }
                } else {
                    helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_tag, R.drawable.icon_lock);
                    helper.getView(R.id.ll_study_time).setVisibility(View.GONE);
                    helper.getView(R.id.iv_play).setVisibility(View.GONE);
                    helper.getView(R.id.tv_play).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, model3.getVideoModel().getVideoName());
                helper.setTextColor(R.id.tv_title, videoModel2.isPlaying() ? App.getSafeColor(R.color.textColorTheme) : App.getSafeColor(R.color.textColorPrimary2));
                helper.setText(R.id.tv_num, model3.getPartName());
                // The whole item view is the tap target here, unlike cl2 at the upper levels, and
                // playability is checked again from the model's current video when the tap
                // happens.
                helper.itemView.setOnClickListener(view -> {
                    if (isCanPlay(model3.getVideoModel()) && (model3.isBuy() || videoModel2.getIsFree() == 1)) {
                        playVideo(model3.getVideoModel());
                    } else if (model3.getCourseFree()) {
                        T.show("请报名后观看");
                    } else {
                        T.show("请激活后观看");
                    }
                });
                break;
        }

    }

    /**
     * Shows the in-progress label in the theme colour and the last position formatted by
     * TimeUtils.formatSecond.
     */
    private void setVideoOnProgressView(BaseViewHolder helper, int progress) {
        helper.setText(R.id.progress_flag, "学习中");
        helper.setText(R.id.tv_progress, String.format("上次看到%s", TimeUtils.formatSecond(progress)));
        TextView tvProgressFlag = helper.getView(R.id.progress_flag);
        tvProgressFlag.setTextColor(App.getSafeColor(R.color.textColorTheme));
    }

    /**
     * Clears the position text so a recycled row does not keep the last-watched text from an
     * in-progress item.
     */
    private void setVideoCompleteView(BaseViewHolder helper) {
        helper.setText(R.id.progress_flag, "已学完");
        helper.setText(R.id.tv_progress, "");
        TextView tvProgressFlag = helper.getView(R.id.progress_flag);
        tvProgressFlag.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
    }

    /**
     * The new video is flagged first, and the old one is unflagged only if it is a different
     * object, so tapping the current video again keeps it playing. notifyDataSetChanged then
     * rebinds every row so the title colours reflect the new playing state.
     */
    private void playVideo(VideoModel videoModel) {
        if (videoModel != null) {
            videoModel.setPlaying(true);
            App.getAppVM().currentPlayVideo.postValue(videoModel);
        }
        if (oldVideoModel != null && oldVideoModel != videoModel) {
            oldVideoModel.setPlaying(false);
        }
        oldVideoModel = videoModel;
        notifyDataSetChanged();
    }

    /**
     * Playable when either source string is non-empty; the video model must not be null.
     */
    private boolean isCanPlay(VideoModel videoModel) {
        return CommonUtils.isNotEmptyStr(videoModel.getAlivid()) || CommonUtils.isNotEmptyStr(videoModel.getHls());
    }

}

/*
 * Binds `OfflineVideoModel` rows to one of four layouts chosen by item type. Row clicks and
 * swipe-delete clicks are forwarded to listeners set by the activity. The forwarded position is
 * the adapter position minus header rows, so it indexes the data list directly. The type 3 title
 * instead uses the library's child-click registration, which the activity receives through
 * `setOnItemChildClickListener`.
 */
package com.obtador.module_mine.ui.offline_video;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.widget.swipe_item.ItemClickListener;
import com.obtador.lib_common.widget.swipe_item.SwipeDeleteListener;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.model.OfflineVideoModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OfflineVideoAdapter extends BaseMultiItemQuickAdapter<OfflineVideoModel, BaseViewHolder> {
    private SwipeDeleteListener deleteListener;
    private ItemClickListener itemClickListener;

    public OfflineVideoAdapter() {
        // Starts with no data; the activity supplies rows through `setNewData`.
        super(null);

        // 1 下载中, 2 已下载课程, 3 失效标题, 4 失效课程
        addItemType(1, R.layout.item_offline_downloading_video);
        addItemType(2, R.layout.item_offline_downloaded_video);
        addItemType(3, R.layout.item_offline_overdue_title);
        addItemType(4, R.layout.item_offline_overdue_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineVideoModel item) {
        switch (item.getItemType()) {
            case 1: {
                // A new listener is set on each bind, replacing the old one. The position is read
                // at click time, so it stays correct after rows shift. With no listener set, the
                // click is ignored.
                helper.getView(R.id.item_main).setOnClickListener(v -> {
                    if (itemClickListener != null)
                        itemClickListener.click(helper.getAdapterPosition() - getHeaderLayoutCount());
                });

                OfflineVideoModel.Caching caching = item.getCaching();

                // Shows the caching count and size, the size converted to megabytes by
                // `CommonUtils.bToMb`, plus the speed string carried by the model.
                helper.setText(R.id.tv_video_num, String.format("%s个视频", caching.getNum()));
                helper.setText(R.id.tv_size, String.format("%sMB", CommonUtils.bToMb(caching.getSize())));
                helper.setText(R.id.tv_speed, caching.getSpeed());

                ProgressBar pb_progress = helper.getView(R.id.pb_progress);
                // Only the maximum is set here; the activity's `handleMessage` sets the current
                // progress on each timer tick.
                pb_progress.setMax(caching.getMaxProgress());

                Glide.with(App.getApp())
                        .load(CommonUtils.getImageUrl(caching.getCover()))
                        .error(R.drawable.pic_error_default)
                        .into((ImageView) helper.getView(R.id.iv_cover));
            }

            break;
            case 2: {
                helper.getView(R.id.item_main).setOnClickListener(v -> {
                    if (itemClickListener != null)
                        itemClickListener.click(helper.getAdapterPosition() - getHeaderLayoutCount());
                });

                // `setGone` shows the checkbox when `isShowCheckbox` is true and makes it `GONE`
                // otherwise. Selection is drawn through the view's selected state, not a checked
                // state.
                helper.setGone(R.id.checkbox, item.isShowCheckbox());
                helper.getView(R.id.checkbox).setSelected(item.isSelected());

                OfflineVideoModel.Cached cached = item.getCached();

                helper.setText(R.id.tv_title, cached.courseName);
                helper.setText(R.id.tv_video_num, String.format("%s个视频", cached.getNum()));
                helper.setText(R.id.tv_size, String.format("%sMB", CommonUtils.bToMb(cached.getSize())));

                Glide.with(App.getApp())
                        .load(CommonUtils.getImageUrl(cached.coverUrl))
                        .error(R.drawable.pic_error_default)
                        .into((ImageView) helper.getView(R.id.iv_cover));

                // The swipe-revealed delete area forwards the same header-adjusted position as a
                // row click.
                helper.getView(R.id.ll_delete).setOnClickListener(v -> {
                    if (deleteListener != null)
                        deleteListener.click(v, helper.getAdapterPosition() - getHeaderLayoutCount());
                });
            }

            break;
            case 3:
                // Registers `tv_delete_overdue` so its clicks reach the activity's child-click
                // listener; the title row has no row-click handler.
                helper.addOnClickListener(R.id.tv_delete_overdue);
                break;
            case 4: {
                helper.getView(R.id.item_main).setOnClickListener(v -> {
                    if (itemClickListener != null)
                        itemClickListener.click(helper.getAdapterPosition() - getHeaderLayoutCount());
                });

                helper.setGone(R.id.checkbox, item.isShowCheckbox());
                helper.getView(R.id.checkbox).setSelected(item.isSelected());

                OfflineVideoModel.Cached cached = item.getCached();

                helper.setText(R.id.tv_title, cached.courseName);

                // 课程状态: 1 已过期, 2 已下架, 3 已退款
                if (cached.getState() == 1 ||
                        cached.getState() == 2) {
                    helper.setText(R.id.tv_course_state, "课程已过期或已下架");
                } else if (cached.getState() == 3) {
                    helper.setText(R.id.tv_course_state, "课程已退款");
                } else {
                    helper.setText(R.id.tv_course_state, "课程异常状态");
                }

                Glide.with(App.getApp())
                        .load(CommonUtils.getImageUrl(cached.coverUrl))
                        .error(R.drawable.pic_error_default)
                        .into((ImageView) helper.getView(R.id.iv_cover));

                helper.getView(R.id.ll_delete).setOnClickListener(v -> {
                    if (deleteListener != null)
                        deleteListener.click(v, helper.getAdapterPosition() - getHeaderLayoutCount());
                });
            }

            break;
        }
    }

    public void setDeleteListener(SwipeDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}

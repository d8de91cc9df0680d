/*
 * Shows one recommended product as a card with a cover image and a description, and opens its
 * course detail page when tapped. instance stores the bean, which may be null, in the arguments.
 * observeData reads it back into data and fills the views, and the click handler set in handleView
 * reads data at tap time, so the order of those two calls does not matter.
 */
package com.obtador.module_course.ui.course_details;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ProductBindBean;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.GlideUtils;
import com.obtador.module_course.R;
import com.obtador.module_course.databinding.FragmentCourseDetailRecommendBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseFragment;
import com.xiaojinzi.component.impl.Router;

public class DetailRecommendFragment extends BaseFragment<FragmentCourseDetailRecommendBinding> {

    private ProductBindBean data;

    /**
     * bindBean may be null, in which case the card shows nothing and ignores taps.
     */
    public static DetailRecommendFragment instance(@Nullable ProductBindBean bindBean) {
        DetailRecommendFragment instance = new DetailRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bindBean);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_course_detail_recommend;
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = bundle.getParcelable("data");
            // A null bean skips all view setup, so the layout keeps its defaults.
            if (data == null) return;
            // A null or empty description is shown as empty text.
            binding.courseDes.setText(TextUtils.isEmpty(data.getBind_des()) ? "" : data.getBind_des());
            // The cover is fit-centred with all corners rounded and falls back to an error image,
            // and the application context keeps the load independent of this fragment.
            Glide.with(App.getApp())
                    .load(CommonUtils.getImageUrl(data.getCover_url()))
                    .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner2dp()))
                    .error(R.drawable.pic_error_default)
                    .into(binding.ivCover);
        }
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        binding.clParent.setOnClickListener(view -> {
            if (data == null) return;
            // Opens the course detail screen for the bound product's id.
            Router.withApi(RouterApi.class)
                    .skipCourseDetailActivity(getContext(), data.getId(), null);
        });
    }
}

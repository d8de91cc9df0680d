/*
 * Lets the user rate and comment on a bought course. observeData reads the course name, price,
 * trade number and course id from the launching Intent. When no trade number came with it,
 * observeData asks CourseRepo for one and closes the screen if the answer is unusable. handleView
 * fills the header, a live character counter and a grid of preset tags. The post button checks
 * stars, text and trade number before submitting. On success it signals the app-wide commentCourse
 * value and finishes. The tradeNo field is shared state: it comes either from the Intent or from
 * the later lookup.
 */
package com.obtador.module_course.ui.course_comment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obtador.lib_common.App;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.MapBuilder;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.utils.ViewOnClickListener;
import com.obtador.lib_common.widget.SafeGridLayoutManager;
import com.obtador.lib_common.widget.decoration.GridLayoutItemDecoration;
import com.obtador.module_course.R;
import com.obtador.module_course.data.CourseRepo;
import com.obtador.module_course.data.response.TradeNoBean;
import com.obtador.module_course.databinding.ActivityCourseCommentBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltaro.lib_sensors.SensorsSdk;

import java.util.Arrays;

public class CourseCommentActivity extends BaseActivity<ActivityCourseCommentBinding> {
    private String courseName;
    private String price;
    private String tradeNo;
    /**
     * Shown only as the preset tag grid built in initFlags, three per row.
     */
    private String[] flags={"老师讲的很好","浅显易懂","幽默诙谐","帮助很大","学习效果棒"};
    /**
     * Defaults to 0 when the Intent carries no courseId; the lookup and the post then both use 0.
     */
    private int courseId;
    @Override
    public int layoutId() {
        return R.layout.activity_course_comment;
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        Intent intent=getIntent();
        courseName=intent.getStringExtra("courseName");
        price=intent.getStringExtra("price");
        tradeNo=intent.getStringExtra("tradeNo");
        courseId=intent.getIntExtra("courseId",0);

        // The lookup is asynchronous, so until it answers, tradeNo stays empty and the post button
        // returns without doing anything.
        if(TextUtils.isEmpty(tradeNo)){
            CourseRepo.instance()
                    .fetchTradeNoByCourseId(courseId)
                    .to(RxUtils.autoDisposeConverter(this))
                    .subscribe(new CommonObserver<TradeNoBean>() {
                        @Override
                        public void onNext(TradeNoBean tradeNoBean) {
                            // A null answer, status 0 and an empty trade_no are all treated the
                            // same way: a toast, then the screen closes.
                            if(tradeNoBean==null||tradeNoBean.getStatus()==0||TextUtils.isEmpty(tradeNoBean.getTrade_no())){
                                T.show("课程已失效，不能进行评价哦");
                                finish();
                            }else{
                                tradeNo=tradeNoBean.getTrade_no();
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // The base handler runs first, then the screen closes, because a
                            // comment cannot be posted without a trade number.
                            super.onError(e);
                            finish();
                        }
                    });
        }
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("评价");
        binding.cvStar.setStore(5);
        // setButtonTintList is only available from Lollipop on, so older devices keep the default
        // checkbox colour.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            binding.cbAnon.setButtonTintList(ColorStateList.valueOf(App.getSafeColor(R.color.textColorTheme)));
        }
        binding.tvTitle.setText(courseName);
        // A price containing the free marker shows only that word; any other price gets a ￥
        // prefix, so "99" becomes "￥99". An empty price leaves the view untouched.
        if(!TextUtils.isEmpty(price)){
            if(price.contains("免费")){
                binding.tvPrice.setText("免费");
            }else{
                binding.tvPrice.setText(String.format("￥%s",price));
            }
        }
        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Shows the current length over 120, e.g. 37 characters gives "37/120"; this
                // listener does not cut the text at 120.
                binding.tvCommentLength.setText(String.format("%s/120",s.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initFlags();
        binding.tvPostComment.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Zero stars blocks posting; the star view starts at 5, so this only happens after
                // the user lowers it.
                if(binding.cvStar.getStore()==0){
                    T.show("请点亮评论的小星星哦");
                    return;
                }

                String comment=binding.etComment.getText().toString();
                if(TextUtils.isEmpty(comment)){
                    T.show("评论内容不能为空哦~");
                    return;
                }
                // Silent return: a missing trade number means the lookup has not answered yet or
                // already closed the screen.
                if(TextUtils.isEmpty(tradeNo)){
                    return;
                }
                // The loading view is dismissed in both outcomes of the request.
                showLoading();
                CourseRepo.instance().postCourseComment(tradeNo,TextUtils.isEmpty(comment)?"":comment,binding.cvStar.getStore(),binding.cbAnon.isChecked()?1:0,courseId)
                        .to(RxUtils.autoDisposeConverter(CourseCommentActivity.this))
                        .subscribe(new CommonObserver<Object>() {
                            @Override
                            public void onNext(Object o) {
                                dismissLoading();
                                T.show("评论成功");
                                // Tells observers of the app-wide view model that a comment was
                                // posted, before this screen closes.
                                App.getAppVM().commentCourse.postValue(true);
                                CourseCommentActivity.this.finish();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                dismissLoading();
                                super.onError(e);
                            }
                        });
                // Called right after subscribing, so the tracking event is sent whatever the
                // request's outcome.
                trackComment(binding.cvStar.getStore(),comment,binding.cbAnon.isChecked()?1:0);
            }
        });
    }

    /**
     * Sends one analytics event with the course id, current timestamp, star score, comment text
     * and the anonymous flag as 1 or 0.
     */
    private void trackComment(int stars,String content,int anonymous){
        SensorsSdk.track("course_comment",
                new MapBuilder<String,Object>()
                .put("course_id",courseId)
                .put("create_time", TimeUtils.getTimestamp())
                .put("score",stars)
                .put("comment",content)
                .put("anonymous",anonymous).get());
    }

    private void initFlags(){
        // Three columns, matching the span count given to the spacing decoration (11 dp and 12 dp
        // gaps).
        binding.rvFlag.setLayoutManager(new SafeGridLayoutManager(this,3));
        binding.rvFlag.addItemDecoration(new GridLayoutItemDecoration(3, ScreenUtils.dip2px(11),ScreenUtils.dip2px(12)));
        binding.rvFlag.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_flag, Arrays.asList(flags)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
               helper.setText(R.id.tv_flag,item);
            }
        });
        binding.cvStar.setClick();
    }
}

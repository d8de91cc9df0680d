/*
 * Drives a course order-confirmation screen in three modes chosen by the launching intent: single
 * purchase, opening a new group buy, or joining an existing group. observeData reads the intent
 * extras, shows the course, and wires LiveData observers on OrderConfirmVM, CourseDetailVM and the
 * app-wide pay callback; it also starts the order and address fetches. handleView fills the group
 * section by buyType and attaches the buy, address and quantity handlers. A buy click creates,
 * modifies or pays an order through the view model, whose beginPay request goes to the WeChat SDK.
 * The outcome returns through payCallback or endPay and ends in a dialog or a route to the order
 * list at a tab position. Because only observeData assigns buyType, the branches in handleView
 * reflect the intent only if observeData has already run.
 */
package com.obtador.module_course.ui.order_confirm;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.CourseInfoBean;
import com.obtador.lib_common.data.model.GroupBuyOrderBean;
import com.obtador.lib_common.data.response.AssembleInfoBean;
import com.obtador.lib_common.data.response.GroupBuyMyInfo;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.utils.ViewOnClickListener;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.obtador.lib_common.widget.dialog.OneButtonImageDialog;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.data.request.OrderPayRep;
import com.obtador.module_course.data.response.AddressInfoBean;
import com.obtador.module_course.data.response.GroupBuyPageBean;
import com.obtador.module_course.data.response.ProductsBean;
import com.obtador.module_course.databinding.ActivityOrderConfirmBinding;
import com.obtador.module_course.ui.course_details.CourseDetailVM;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;

import java.util.List;

import timber.log.Timber;

/**
 * 订单确认页
 */
public class OrderConfirmActivity extends BaseActivity<ActivityOrderConfirmBinding> {

    /**
     * Course snapshot from the "courseInfo" extra; it is dereferenced without a null check
     * throughout, so every launch must supply it.
     */
    CourseInfoBean courseInfoBean;

    /**
     * Group-buy parameters from the "groupBuy" extra; null means a single purchase, and isGroupBuy
     * and buyType are both derived from it.
     */
    private GroupBuyOrderBean groupBuyBean;

    /**
     * 0 单独购买 1 开新团 2 参团
     */
    private int buyType = 0;

    /**
     * Existing order number from the intent; when non-empty, the shown price comes from
     * fetchOrderInfo and a single purchase may pay or modify this order instead of creating a new
     * one.
     */
    private String tradeNo;

    /**
     * True exactly when groupBuyBean was supplied.
     */
    private boolean isGroupBuy;

    /**
     * Screen view model; its LiveData fields drive most of the UI updates below.
     */
    OrderConfirmVM vm;

    /**
     * Supplies course status, used to reject expired or unlisted courses and to look up the user's
     * group after a new-group payment.
     */
    private CourseDetailVM detailVm;

    /**
     * Set when a single purchase is for product type 4 or consumables on a non-VIP course; it
     * shows the quantity selector and sends buy clicks to createOrder.
     */
    private boolean isPutonghuaType;

    /**
     * Set when the course has product type 3; only passed to JoinGroupBuyEndDialog.
     */
    private boolean isBookType;

    /**
     * WeChat SDK handle; beginPay requests are sent through it.
     */
    private IWXAPI wxApi;

    /**
     * True when opened for an existing order; it locks the quantity buttons and makes a single
     * purchase reuse tradeNo.
     */
    private boolean isFromOrder;

    @Override
    public int layoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void bindViewModel() {
        // Both view models come from this activity's ViewModelProvider, so they are scoped to it
        // and are cleared when it finishes.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        vm = new ViewModelProvider(this).get(OrderConfirmVM.class);
        detailVm = new ViewModelProvider(this).get(CourseDetailVM.class);
    }

    /**
     * Reads the intent, registers every observer and starts the initial fetches; the observers
     * only react once the view models emit.
     */
    @Override
    public void observeData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        courseInfoBean = (CourseInfoBean) intent.getSerializableExtra("courseInfo");
        groupBuyBean = (GroupBuyOrderBean) intent.getSerializableExtra("groupBuy");
        tradeNo = intent.getStringExtra("tradeNo");
        isFromOrder = intent.getBooleanExtra("isFromOrder", false);
        isGroupBuy = groupBuyBean == null ? false : true;
        if (isGroupBuy) {
            // buyType comes only from the group-buy bean; a single purchase keeps the default 0.
            buyType = groupBuyBean.buyType;
            handleGroupBuy();
        } else {
            handleSingleBuy();
        }

        // A null or zero course id is ignored, so a course-detail request is only made for a real
        // id.
        vm.courseId.observe(this, integer -> {
            if (integer != null && integer != 0) {
                detailVm.fetchCourseDetail(integer);
            }
        });

        detailVm.courseData.observe(this, course -> {
            // end_time is in seconds and 0 means no expiry: with end_time 1000 and the clock at
            // 1005 s the course counts as expired. Being off the shelf or having status 0 also
            // triggers the dialog, which finishes the screen.
            final int end_time = course.getEnd_time();
            if ((end_time != 0 && (System.currentTimeMillis() / 1000) > end_time) || course.getShelves() != 1 || course.getStatus() == 0) {
                showOverDueDialog();
                return;
            }

            // product_types is a string, so a "3" anywhere in it marks a book type as well.
            if (course.getProduct_type() == 3 || course.getProduct_types().contains("3")) {
                isBookType = true;
            }

            // The quantity selector only appears for single purchases; for group buys it is always
            // hidden.
            if (buyType == 0 && (course.getProduct_type() == 4 || CommonUtils.isConsumables(course.getProduct_types())) && course.getIs_vip() != 1) {
                isPutonghuaType = true;
                // When the order already exists its quantity is fixed, so both buttons are
                // disabled and greyed out while still visible.
                if (isFromOrder) {
                    binding.btnReduce.setEnabled(false);
                    binding.btnAdd.setEnabled(false);
                    binding.btnReduce.setTextColor(App.getSafeColor(R.color.textColorHint));
                    binding.btnAdd.setTextColor(App.getSafeColor(R.color.textColorHint));
                }

                binding.llNum.setVisibility(View.VISIBLE);
            } else {
                isPutonghuaType = false;
                binding.llNum.setVisibility(View.GONE);
            }
        });

        vm.orderInfo.observe(this, info -> {
            // Only the first product of the fetched order is shown; it overwrites the intent-based
            // name and prices.
            final List<ProductsBean> products = info.getProducts();
            if (products != null && products.size() > 0) {
                final ProductsBean bean = products.get(0);
                binding.courseName.setText(bean.getProduct_name());
                binding.coursePrice.setText(CommonUtils.getPriceText(bean.getProduct_price()));
                // The struck-through original price is set to the same product_price as the
                // current price.
                binding.coursePriceInit.setText(String.format("￥%s", CommonUtils.getPriceText(bean.getProduct_price())));
                // OR-ing the flag keeps the paint's existing flags and adds the strikethrough.
                binding.coursePriceInit.getPaint().setFlags(binding.coursePriceInit.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });

        // Intent data fills the screen at once; the name and prices may later be replaced by
        // orderInfo.
        binding.courseName.setText(courseInfoBean.courseName);
        Glide.with(App.getApp()).load(CommonUtils.getImageUrl(courseInfoBean.coverUrl))
                .placeholder(App.getSafeDrawable(R.drawable.pic_error_default))
                .error(App.getSafeDrawable(R.drawable.pic_error_default))
                .into(binding.courseCover);

        // The tag row is hidden when the processed subject name is empty.
        final String tag = CommonUtils.handleTagString(courseInfoBean.subjectName);
        if (TextUtils.isEmpty(tag)) {
            binding.tvTag.setVisibility(View.GONE);
        } else {
            binding.tvTag.setVisibility(View.VISIBLE);
            binding.tvTag.setText(tag);
        }

        // With an existing order the prices wait for fetchOrderInfo; otherwise the intent's price
        // and initial price are shown at once.
        if (!TextUtils.isEmpty(tradeNo)) {
            vm.fetchOrderInfo(tradeNo);
        } else {
            binding.coursePrice.setText(CommonUtils.getPriceText(courseInfoBean.price));
            binding.coursePriceInit.setText(String.format("￥%s", CommonUtils.getPriceText(courseInfoBean.initPrice)));
            binding.coursePriceInit.getPaint().setFlags(binding.coursePriceInit.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Within this code the buy button is enabled only here, once the address lookup has
        // answered, whether or not the address section is shown.
        vm.showAddress.observe(this, show -> {
            binding.btnBuy.setEnabled(true);
            binding.btnBuy.setBackground(App.getSafeDrawable(R.drawable.selector_btn_orange));
            if (show) {
                binding.clAddress.setVisibility(View.VISIBLE);
            } else {
                binding.clAddress.setVisibility(View.GONE);
            }
        });

        vm.defaultAddress.observe(this, address -> {
            // addressId is what the group-buy order calls send; it stays 0 until a default address
            // arrives.
            addressId = address.getId();
            binding.tvNamePhone.setText(address.getName() + "  " + address.getTel());
            binding.tvAddress.setText(address.getArea() + " " + address.getAddress());
        });

        // Also refetched after the address editor returns RESULT_OK.
        vm.fetchOrderAddress(courseInfoBean.productId);

        // The app-wide payment result is handled per buyType; each branch either shows a result
        // dialog or finishes the screen.
        App.getAppVM().payCallback.observe(this, result -> {
            switch (buyType) {
                case 0: {
                    showLoading();
                    // Waits 2 seconds before acting. Code 0 (success) and -2 (cancelled) go
                    // straight to the result dialog; any other code resets queryCount and starts
                    // polling the server with payingTradeNo.
                    new Handler().postDelayed(() -> {
                        final int code = result.getCode();
                        String msg = result.getMsg();
                        Timber.d("支付结果 %d", code);
                        if (code == 0 || code == -2) {
                            dismissLoading();
                            App.getAppVM().buyCourse.postValue(true);
                            showPayResultDialog(code, msg);
                        } else {
                            vm.queryCount = 0;
                            vm.queryPayResult(vm.payingTradeNo);
                        }
                    }, 2000);
                    break;
                }

                case 1: {
                    // A new group has no id on the client, so the course is refetched to read the
                    // user's group from assemble_info.my_info; a missing course, assemble info or
                    // my_info just finishes the screen.
                    detailVm.fetchCourseDetail(courseInfoBean.courseId, course -> {
                        App.getAppVM().buyCourse.postValue(true);
                        if (course == null) {
                            finish();
                            return;
                        }

                        final AssembleInfoBean assembleInfo = course.getAssemble_info();
                        if (assembleInfo == null) {
                            finish();
                            return;
                        }

                        final GroupBuyMyInfo myInfo = assembleInfo.getMy_info();
                        if (myInfo == null) {
                            finish();
                            return;
                        }

                        showJoinGroupSuccessDialog(myInfo.getId());
                    });
                    break;
                }

                case 2: {
                    final int code = result.getCode();
                    // Only 0 and -2 are handled here; any other code leaves the screen as it is.
                    if (code == 0) {
                        App.getAppVM().buyCourse.postValue(true);
                        // isShowGroupEndDialog is set in handleView when this purchase fills the
                        // last open slot.
                        if (isShowGroupEndDialog) {
                            showGroupEndDialog();
                        } else {
                            showJoinGroupSuccessDialog(groupBuyBean.assembleActiveId);
                        }
                    } else if (code == -2) {
                        T.show("取消支付");
                        finish();
                    }

                    break;
                }

                default:
                    break;
            }

        });

        // The loading indicator from the buy click is dismissed before the SDK request is sent.
        vm.beginPay.observe(this, req -> {
            dismissLoading();
            wxApi.sendReq(req);
        });

        // Status 1 opens the order list at position 2. Status 2 lets the user decide: confirming
        // opens position 2 and declining opens position 1. Status 3 reports failure and finishes.
        // Every route finishes this activity afterwards.
        vm.endPay.observe(this, status -> {
            dismissLoading();
            App.getAppVM().buyCourse.postValue(true);
            switch (status) {
                case 1: {
                    Router.with(OrderConfirmActivity.this)
                            .hostAndPath("mine/my/order/activity")
                            .putInt("position", 2).afterAction(() -> OrderConfirmActivity.this.finish())
                            .forward();
                    break;
                }

                case 2: { //不确定支付是否成功
                    ((TwoButtonDialog) new XPopup.Builder(this)
                            .asCustom(new TwoButtonDialog(this)))
                            .setBody("确定已完成支付？")
                            .setConfirmListener((dialog, confirmButton) -> {
                                dialog.dismiss();
                                Router.with(OrderConfirmActivity.this)
                                        .hostAndPath("mine/my/order/activity")
                                        .putInt("position", 2)
                                        .afterAction(() -> finish())
                                        .forward();
                            })
                            .setCancelListener(((dialog, cancelButton) -> {
                                dialog.dismiss();
                                Router.with(OrderConfirmActivity.this)
                                        .hostAndPath("mine/my/order/activity")
                                        .putInt("position", 1)
                                        .afterAction(() -> finish())
                                        .forward();
                            }))
                            .show();
                    break;
                }

                case 3: {
                    T.show("支付失败");
                    finish();
                    break;
                }

                default:
                    break;
            }
        });
    }

    /**
     * Single purchase: starts the quantity at the bean's productNum and labels the price as the
     * amount payable.
     */
    private void handleSingleBuy() {
        binding.tvNum.setText(String.valueOf(courseInfoBean.productNum));
        binding.priceDesc.setText("应付：");
    }

    /**
     * Group purchase: the price label is the description from the group-buy bean; joining a group
     * later replaces it in handleView.
     */
    private void handleGroupBuy() {
        binding.priceDesc.setText(groupBuyBean.description);
    }

    /**
     * Set only in the join-group flow, when the remaining count shows this order completes the
     * group.
     */
    private boolean isShowGroupEndDialog;

    /**
     * Cannot be dismissed by touch or back; dismissing it finishes the screen.
     */
    private void showGroupEndDialog() {
        ((JoinGroupBuyEndDialog) new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new JoinGroupBuyEndDialog(this, isBookType)))
                .setDismissListener(this::finish)
                .show();
    }

    /**
     * Shows success for the given group id; like the end dialog, it ignores outside touches and
     * back, and finishes the screen on dismiss.
     */
    private void showJoinGroupSuccessDialog(int assembleId) {
        ((JoinGroupBuySuccessDialog) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new JoinGroupBuySuccessDialog(this, assembleId, courseInfoBean.productId)))
                .setDismissListener(this::finish)
                .show();
    }

    /**
     * The title is the payment message. Only result 0 opens the order list at position 2; any
     * other code, such as -2, opens position 1.
     */
    private void showPayResultDialog(int result, String text) {
        ((OneButtonImageDialog) new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(new OneButtonImageDialog(this)))
                .setTitle(text)
                .setBodyVisibility(View.GONE)
                .setButtonClickListener((dialog, confirmButton) -> {
                    dialog.dismiss();
                    if (result != 0) {
                        Router.with(OrderConfirmActivity.this)
                                .hostAndPath("mine/my/order/activity")
                                .putInt("position", 1)
                                .afterAction(() -> finish())
                                .forward();
                    } else {
                        Router.with(OrderConfirmActivity.this)
                                .hostAndPath("mine/my/order/activity")
                                .putInt("position", 2)
                                .afterAction(() -> finish())
                                .forward();
                    }
                })
                .show();
    }

    /**
     * Blocks the screen until the button is pressed, then finishes, so an expired or unlisted
     * course cannot be bought.
     */
    private void showOverDueDialog() {
        ((OneButtonDialog) new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new OneButtonDialog(this)))
                .setTitleVisibility(View.GONE)
                .setBody("课程已过期或已下架")
                .setButtonText("我知道了")
                .setButtonClickListener((dialog, confirmButton) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    /**
     * Adds num placeholder avatars; zero or a negative count adds none.
     */
    private void addUnKnownUser(int num) {
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                binding.dav.addData(R.drawable.user_unknown);
            }
        }
    }

    /**
     * Puts the leader's avatar first, then groupNum - 1 placeholders. Spacing shrinks as the group
     * grows: with groupNum 3 the spacing is 1.5 and one real plus two placeholder avatars make
     * three.
     */
    private void handleLeaderHeads(String headImg) {
        binding.dav.addData(CommonUtils.getImageUrl(headImg));

        switch (groupBuyBean.groupNum) {
            case 2: {
                binding.dav.setSpace(3.0f);
                addUnKnownUser(1);
                break;
            }

            case 3: {
                binding.dav.setSpace(1.5f);
                addUnKnownUser(2);
                break;
            }

            case 4: {
                binding.dav.setSpace(1.1f);
                addUnKnownUser(3);
                break;
            }

            // Covers groups of 5 or more, and also groupNum 0 or 1, where the placeholder count is
            // zero or less and nothing is added.
            default:
                binding.dav.setSpace(0.7f);
                addUnKnownUser(groupBuyBean.groupNum - 1);
        }
    }

    /**
     * Shipping address id sent with group-buy orders; 0 until defaultAddress emits.
     */
    private int addressId;

    /**
     * Sets the title, builds the group section for buyType and attaches the click handlers.
     */
    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("购买激活");
        switch (buyType) {
            case 0:
                binding.llGroup.setVisibility(View.GONE);
                break;

            case 1: {
                binding.llGroup.setVisibility(View.VISIBLE);
                // Invites groupNum - 1 friends, because the leader fills one slot: groupNum 3
                // gives "再邀请2名".
                TextHelper.getBuilder("下单后，再邀请")
                        .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                        .append(String.valueOf(groupBuyBean.groupNum - 1))
                        .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                        .append("名好友即可拼团成功")
                        .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                        .into(binding.tvGroupNumDesc);
                // The head URL is cached in KV storage; only on a miss is the user info fetched,
                // and the result is stored for next time.
                String headImg = (String) KVUtils.get("key_user_head_url", "");
                if (TextUtils.isEmpty(headImg)) {
                    vm.fetchUserInfo(user -> {
                        if (user != null) {
                            KVUtils.put("key_user_head_url", CommonUtils.getImageUrl(user.getHeadimgurl()));
                            handleLeaderHeads(user.getHeadimgurl());
                        }
                    });
                } else {
                    handleLeaderHeads(headImg);
                }

                break;
            }

            case 2: {
                binding.priceDesc.setText("团购价：");
                binding.llGroup.setVisibility(View.VISIBLE);
                // Joining: avatar spacing, members and remaining count come from the group page
                // info; a null response or null info leaves the section empty.
                vm.fetchGroupBuyPageInfo(groupBuyBean.assembleActiveId, info -> {
                    if (info == null || info.getInfo() == null) {
                        return;
                    }

                    switch (info.getInfo().getNumber()) {
                        case 2:
                            binding.dav.setSpace(3.0f);
                            break;

                        case 3:
                            binding.dav.setSpace(1.5f);
                            break;

                        case 4:
                            binding.dav.setSpace(1.1f);
                            break;

                        default:
                            binding.dav.setSpace(0.7f);
                    }

                    // Avatars are only built when the member list is present; the remaining-count
                    // text below is set either way.
                    final List<GroupBuyPageBean.InfoBean.UserListBean> users = info.getInfo().getUser_list();
                    if (users != null) {
                        for (GroupBuyPageBean.InfoBean.UserListBean user : users) {
                            binding.dav.addData(CommonUtils.getImageUrl(user.getAvatar_url()));
                        }

                        String headImg = (String) KVUtils.get("key_user_head_url", "");
                        if (TextUtils.isEmpty(headImg)) {
                            vm.fetchUserInfo(user -> {
                                if (user != null) {
                                    KVUtils.put("key_user_head_url", CommonUtils.getImageUrl(user.getHeadimgurl()));
                                    binding.dav.addData(CommonUtils.getImageUrl(user.getHeadimgurl()));
                                }
                                // Placeholders = group size - current members - 1 for this user:
                                // size 4 with 2 members gives 1. This runs even when the user
                                // fetch returns null.
                                addUnKnownUser(info.getInfo().getNumber() - users.size() - 1);
                            });
                        } else {
                            binding.dav.addData(headImg);
                            addUnKnownUser(info.getInfo().getNumber() - users.size() - 1);
                        }
                    }

                    // remain_count - 1 is what is left after this order: remain 1 gives 0, so the
                    // group completes and the end dialog is shown after payment; remain 3 shows
                    // "再邀请2名".
                    if (info.getInfo().getRemain_count() - 1 == 0) {
                        isShowGroupEndDialog = true;
                        binding.tvGroupNumDesc.setText("下单后，即可拼团成功");
                    } else {
                        TextHelper.getBuilder("下单后，再邀请")
                                .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                                .append(String.valueOf(info.getInfo().getRemain_count() - 1))
                                .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                                .append("名好友即可拼团成功")
                                .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                                .into(binding.tvGroupNumDesc);
                    }
                });

                break;
            }

        }

        // Initial total is unit price × productNum; the quantity buttons recompute it from the
        // same unit price.
        binding.tvPrice.setText(String.format("￥%s", CommonUtils.getPriceText(courseInfoBean.price * courseInfoBean.productNum)));

        // Opens the address manager with the current default address; nothing happens before an
        // address has loaded.
        binding.clAddress.setOnClickListener(v -> {
            AddressInfoBean defaultAddress = vm.defaultAddress.getValue();
            if (defaultAddress == null) {
                return;
            }

            Router.with(OrderConfirmActivity.this)
                    .hostAndPath("mine/address/manager/activity")
                    .putString("name", defaultAddress.getName())
                    .putString("phone", defaultAddress.getTel())
                    .putString("area", defaultAddress.getArea())
                    .putString("address", defaultAddress.getAddress().contains("添加") ? "" :
                            defaultAddress.getAddress())
                    .putInt("addressId", defaultAddress.getId())
                    .putBoolean("isFromOrder", true)
                    .requestCodeRandom()
                    .forwardForResult(new BiCallback.BiCallbackAdapter<ActivityResult>() {
                        @Override
                        public void onSuccess(@NonNull RouterResult result, @Nullable ActivityResult value) {
                            // The address is only reloaded when the editor returns RESULT_OK with
                            // data.
                            final int resultCode = value.resultCode;
                            if (resultCode == RESULT_OK && value.data != null) {
                                vm.fetchOrderAddress(courseInfoBean.productId);
                            }
                        }
                    });
        });

        binding.btnBuy.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // An address is required only when the address section is shown and the name and
                // phone text is blank.
                boolean hasAddress = binding.clAddress.getVisibility() == View.VISIBLE;
                boolean isAddressEmpty = TextUtils.isEmpty(binding.tvNamePhone.getText().toString().trim());
                if (hasAddress && isAddressEmpty) {
                    T.show("请添加收货地址");
                    return;
                }

                showLoading();
                switch (buyType) {
                    case 0: {
                        // A new order is created unless the screen came from an existing order; a
                        // consumable purchase always creates one, and so does a missing tradeNo.
                        // Otherwise the existing tradeNo is reused.
                        if (!isFromOrder && (isPutonghuaType || TextUtils.isEmpty(tradeNo))) {
                            // An unparsable or zero quantity is sent as 1.
                            int courseNum = DataUtil.castInt(binding.tvNum.getText().toString().trim());
                            if (courseNum == 0) {
                                courseNum = 1;
                            }

                            vm.createOrder(courseNum, courseInfoBean.productId);
                        } else {
                            // With no default address the existing order is paid as is; with one,
                            // modifyOrder is called, presumably to attach it.
                            AddressInfoBean address = vm.defaultAddress.getValue();
                            if (address == null) {
                                vm.pay(tradeNo);
                            } else {
                                vm.modifyOrder(tradeNo);
                            }
                        }
                        break;
                    }

                    case 1: {
                        // Without WeChat order info the loading indicator is dismissed and nothing
                        // is sent; otherwise payByApp starts the payment.
                        vm.leaderCreateOrder(groupBuyBean.productAssembleId, addressId, result -> {
                            OrderPayRep payRep = result.getWechat_order_info();
                            if (payRep == null) {
                                dismissLoading();
                                return;
                            }

                            vm.payByApp(payRep);
                        });
                        break;
                    }

                    case 2: {
                        // Joining differs from opening a group only in the null result, which
                        // shows the ineligibility dialog instead of paying.
                        vm.groupBuyCreateOrder(groupBuyBean.assembleActiveId, addressId, result -> {
                            if (result == null) { //不是新用户只能开新的团
                                dismissLoading();
                                showUnableBuyGroupDialog();
                            } else {
                                OrderPayRep payRep = result.getWechat_order_info();
                                if (payRep == null) {
                                    dismissLoading();
                                    return;
                                }

                                vm.payByApp(payRep);
                            }
                        });
                        break;
                    }
                }

            }
        });

        // Quantity floors at 1: from 2 it becomes 1, shows the single price and greys the minus
        // button; from 3 it becomes 2 and shows price × 2.
        binding.btnReduce.setOnClickListener(v -> {
            int num = DataUtil.castInt(binding.tvNum.getText().toString().trim()) - 1;
            if (num <= 1) {
                binding.tvPrice.setText(String.format("￥%s", CommonUtils.getPriceText(courseInfoBean.price)));
                binding.btnReduce.setTextColor(App.getSafeColor(R.color.textColorHint));
                binding.tvNum.setText("1");
            } else {
                binding.tvPrice.setText(String.format("￥%s", CommonUtils.getPriceText(courseInfoBean.price * num)));
                binding.btnReduce.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
                binding.tvNum.setText(String.valueOf(num));
            }

        });

        // No upper limit is applied here: from 1 it becomes 2, shows price × 2 and restores the
        // minus button's colour.
        binding.btnAdd.setOnClickListener(v -> {
            int num = DataUtil.castInt(binding.tvNum.getText().toString().trim()) + 1;
            if (num > 1) {
                binding.btnReduce.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
            }

            binding.tvPrice.setText(String.format("￥%s", CommonUtils.getPriceText(courseInfoBean.price * num)));
            binding.tvNum.setText(String.valueOf(num));
        });
    }

    /**
     * Shown when the server refuses to let this user join the group; its button only finishes the
     * screen.
     */
    private void showUnableBuyGroupDialog() {
        ((OneButtonImageDialog) new XPopup.Builder(this)
                .asCustom(new OneButtonImageDialog(this)))
                .setTitle("不符合参团条件，请发起新团")
                .setBody("抱歉，蓝鲸老用户不能参团，只能发起新的拼团")
                .setButtonText("发起新团")
                .setIcon(R.drawable.icon_popup_warning)
                .setCloseButtonVisibility(true)
                .setButtonClickListener((dialog, confirmButton) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }
}

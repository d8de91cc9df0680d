/*
 * Base for data-binding activities. It builds the content view itself, placing an optional action
 * bar above the page layout inside a vertical container, then calls the IView hooks in a fixed
 * order. onCreate is final, so subclasses customise only through the overridable hooks: status
 * bar, showActionBar, actionBarLayout and the click handlers. The action-bar views are cached in
 * fields for the getters and setActivityTitle, and one lazily created progress dialog backs the
 * loading methods.
 */
package com.obtador.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.R;
import com.obtador.lib_common.databinding.DefaultActionBar;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.widget.ProgressDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有Activity的基类，负责界面初始化，
 * 增加toolbar等逻辑
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity implements IView {
    /**
     * Page binding, assigned in addActionBar; it is null until onCreate reaches that step.
     */
    public V binding;
    private ProgressDialog dialog;
    private TextView titleText;
    private TextView rightText;
    private ImageView leftButton;
    private ImageView rightImage;
    private View splitLine;
    /**
     * executeCallback runs these callbacks in insertion order. The list is never cleared here, so
     * each call runs all of them again.
     */
    protected List<VoidCallback> createdCallbackList = new ArrayList<>();

    @Override
    final protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        addActionBar();
        bindViewModel();
        observeData();
        handleView(savedInstanceState);
    }

    protected void setStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.statusColor)
                .statusBarDarkFont(true)
                .supportActionBar(false)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    protected void executeCallback() {
        for (VoidCallback callback : createdCallbackList) {
            callback.done();
        }
    }

    protected boolean showActionBar() {
        return true;
    }

    private void addActionBar() {
        ViewGroup root = findViewById(android.R.id.content);
        // Clears the content root so the container becomes its only child; setContentView is not
        // used.
        root.removeAllViews();
        LinearLayout containerView = new LinearLayout(this);
        containerView.setOrientation(LinearLayout.VERTICAL);
        root.addView(containerView);

        LayoutInflater mInflater = LayoutInflater.from(this);
        // When showActionBar returns false, the action-bar fields stay null, so the getters return
        // null and setActivityTitle does nothing.
        if (showActionBar()) {
            DefaultActionBar actionBarBinding = DataBindingUtil.inflate(mInflater, actionBarLayout(), containerView, true);
            titleText = actionBarBinding.tvTitle;
            rightText = actionBarBinding.tvRight;
            leftButton = actionBarBinding.btnBack;
            splitLine = actionBarBinding.splitLine;
            rightImage = actionBarBinding.ivRight;

            // Caps the title width at the screen width minus 200; for example, a width of 1080
            // gives a cap of 880.
            titleText.setMaxWidth(ScreenUtils.getScreenW() - 200);
            actionBarBinding.btnBack.setOnClickListener(v -> clickBack());
            actionBarBinding.tvRight.setOnClickListener(v -> clickRightText());
            actionBarBinding.ivRight.setOnClickListener(v -> clickRightImage());
        }
        // The page layout is attached to the container after the action bar, so it sits below it.
        binding = DataBindingUtil.inflate(mInflater, layoutId(), containerView, true);
    }

    protected void setActivityTitle(String text) {
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    protected TextView getTitleText() {
        return titleText;
    }

    protected TextView getRightText() {
        return rightText;
    }

    protected ImageView getLeftButton() {
        return leftButton;
    }

    protected ImageView getRightImage() {
        return rightImage;
    }

    protected View getSplitLine() {
        return splitLine;
    }

    protected void clickBack() {
        finish();
    }

    protected void clickRightImage() {
    }

    protected void clickRightText() {
    }

    protected int actionBarLayout() {
        return R.layout.actionbar_default;
    }

    protected void showLoading() {
        showLoading("");
    }

    protected void showLoading(String msg) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show(msg);
    }

    /**
     * The context is used only when the dialog is first built; later calls reuse the existing
     * dialog whatever context is passed.
     */
    protected void showLoading(Context context, String msg) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
        }
        dialog.show(msg);
    }

    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

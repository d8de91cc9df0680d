package com.lorbenor.module_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.lorbenor.module_common.widget.FloatingBar;
import com.obtador.lib_common.App;
import com.obtador.lib_common.R;
import com.obtador.lib_common.databinding.DefaultActionBar;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Base activity of the Java screens. Subclasses do not call setContentView: onCreate styles the
 * status bar, then builds a wrapper RelativeLayout holding the default action bar (unless
 * showActionBar() is false), the layout from layoutId() below it, and the floating bar (unless
 * showFloatBar() is false). The IView hooks then run in this order: bindViewModel, observeData,
 * handleView, so binding is ready in all three.
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity implements IView {
    public V binding;
    protected List<VoidCallback> createdCallbackList = new ArrayList<>();

    private ProgressDialog dialog;
    private TextView titleText;
    private TextView rightText;
    private ImageView leftButton;
    private ImageView rightImage;
    private View splitLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        addActionBar();
        bindViewModel();
        observeData(savedInstanceState);
        handleView(savedInstanceState);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // The skin-aware delegate, so the views of every subclass follow the skin.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    private void addActionBar() {
        ViewGroup rootView = findViewById(android.R.id.content);
        // The content frame is cleared so the wrapper is its only child.
        rootView.removeAllViews();
        RelativeLayout llRoot = new RelativeLayout(this);
        rootView.addView(llRoot);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Without the action bar these fields stay null: the getters return null and
        // setActivityTitle does nothing.
        if (showActionBar()) {
            DefaultActionBar actionBar = DataBindingUtil.inflate(inflater, R.layout.actionbar_default, llRoot, true);
            titleText = actionBar.tvTitle;
            rightText = actionBar.tvRight;
            leftButton = actionBar.btnBack;
            rightImage = actionBar.ivRight;
            splitLine = actionBar.splitLine;
            // Leaves room for the buttons on both sides, e.g. 1080 px gives a title of at most 880.
            titleText.setMaxWidth(ScreenUtils.getScreenW() - 200);
            actionBar.btnBack.setOnClickListener(v -> clickBack());
            actionBar.tvRight.setOnClickListener(v -> clickRightText());
            actionBar.ivRight.setOnClickListener(v -> clickRightImage());
        }

        // Inflated without attaching and added here, so it sits below rl_actionbar.
        binding = DataBindingUtil.inflate(inflater, layoutId(), llRoot, false);
        RelativeLayout.LayoutParams contentLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentLp.addRule(RelativeLayout.BELOW, R.id.rl_actionbar);
        llRoot.addView(binding.getRoot(), contentLp);

        if (!showFloatBar()) {
            return;
        }

        // The floating bar: bottom right, 92dp above the bottom and 6dp from the right edge. With
        // 0 or 1 config entries it is INVISIBLE (it keeps its place) rather than GONE.
        boolean isMain = isMainActivity();
        Timber.d("Activity:%s;isMainActivity:%s", this, isMain);
        FloatingBar floatBar = new FloatingBar(this, isMain);
        floatBar.setVisibility(App.getFloatBarConfigBeans(isMain).size() <= 1 ? View.INVISIBLE : View.VISIBLE);
        RelativeLayout.LayoutParams barLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        barLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        barLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        barLp.bottomMargin = ScreenUtils.dip2px(92f);
        barLp.rightMargin = ScreenUtils.dip2px(6f);
        llRoot.addView(floatBar, barLp);

        // The emitted value is ignored: visibility follows the current config count.
        App.getAppVM().showFloatBar.observe(this, show ->
                floatBar.setVisibility(App.getFloatBarConfigBeans(isMain).size() <= 1 ? View.INVISIBLE : View.VISIBLE));
        App.getAppVM().darkModeSwitch.observe(this, isDark -> floatBar.switchDarkLight(Boolean.TRUE.equals(isDark)));
    }

    /**
     * 沉浸式处理方案
     */
    protected void setStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColorInt(App.getSafeColor(R.color.statusColor))
                .statusBarDarkFont(!SettingUtils.isDarkMode())
                .supportActionBar(false)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    /**
     * Runs the queued callbacks in the order they were added, taking each off the list as it runs,
     * so a second call runs only what was queued since.
     */
    protected void executeCallback() {
        while (!createdCallbackList.isEmpty()) {
            createdCallbackList.remove(0).done();
        }
    }

    protected boolean isMainActivity() {
        return false;
    }

    protected boolean showActionBar() {
        return true;
    }

    protected boolean showFloatBar() {
        return true;
    }

    public void setActivityTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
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

    protected void clickRightText() {
    }

    protected void clickRightImage() {
    }

    public void showLoading() {
        showLoading("");
    }

    /**
     * One dialog is made on first use and reused; only the message changes.
     */
    public void showLoading(String msg) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show(msg);
    }

    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

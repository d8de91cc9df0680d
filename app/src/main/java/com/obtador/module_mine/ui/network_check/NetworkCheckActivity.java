/*
 * Runs a chain of six connectivity checks, one after another, on an IO thread and shows each
 * outcome in a step view. handleView registers the checks as TaskRunnable objects in insertion
 * order. startTest resets the step texts and walks the checks until one returns false or throws.
 * Each check reports through setStep, which hops to the UI thread to rewrite its entry in steps
 * and redraw. Two static fields keep the timing: startTime marks the start of a check, and endTime
 * measures it into time for the check's text.
 */
package com.obtador.module_mine.ui.network_check;

import android.os.Bundle;

import com.obtador.lib_common.App;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.NetworkUtils;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.http.utils.HostUtil;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.NetworkHelper;
import com.obtador.module_mine.R;
import com.obtador.module_mine.databinding.ActivityNetworkCheckBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.lzy.okgo.OkGo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Desc: 自动检测网络
 */

public class NetworkCheckActivity extends BaseActivity<ActivityNetworkCheckBinding> {
    /**
     * One display text per check, indexed by the check's position 0 to 5. setStep replaces an
     * entry and redraws the whole view from this array.
     */
    private String[] steps = new String[6];                             //步骤名称，依赖这个控制步骤
    /**
     * Milliseconds of the last measured check. endTime writes it, and only the format strings
     * right after each endTime call read it.
     */
    private static long time;   //花费时间
    private static long CurTime;//记录当前时间
    /**
     * True from startTest until the chain's onNext on the main thread. While it is true, button
     * clicks only show a toast.
     */
    private boolean isCheck;
    /**
     * A LinkedHashSet keeps insertion order, so checks run in the order handleView adds them. Each
     * is a distinct anonymous object, so none is dropped as a duplicate.
     */
    private LinkedHashSet<TaskRunnable> task = new LinkedHashSet<>();     //执行链表

    /**
     * A check returns true to let the chain continue. Returning false or throwing ends the run at
     * that check.
     */
    interface TaskRunnable {
        boolean run() throws IOException;
    }

    /**
     * Opening and closing span tags that color the status word inside a step text.
     */
    private String left_blue = "<span style='color:#409EFF'>";
    private String left_red = "<span style='color:red'>";
    private String left_green = "<span style='color:green'>";
    private String right = "</span>";

    @Override
    public int layoutId() {
        return R.layout.activity_network_check;
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("网络检测");

        binding.btnTest.setOnClickListener(v -> {
            if (!isCheck) {             //检测未在进行时才开始
                startTest();
            } else {
                T.show("正在检测");
            }
        });

        // Position -1 redraws the view without writing into steps or moving the indicator.
        setStep(-1, "当前网络:" + "等待检测", R.drawable.attention);

        task.add(new TaskRunnable() {
            @Override
            public boolean run() {
                setStep(0, String.format("当前网络：%s检测中%s", left_blue, right), R.drawable.attention);
                // With no network the chain ends here, so no later check runs.
                if (!NetworkUtils.isAvailable()) {
                    setStep(0, String.format("当前网络：%s不可用%s", left_red, right), R.drawable.uncomplted);
                    return false;
                }
                // If the network is neither Wi-Fi nor 4G, no final text is written and the step
                // keeps its in-progress text, yet it still returns true.
                if (NetworkUtils.isWifi()) {
                    setStep(0, "当前网络：Wifi", R.drawable.complted);
                } else if (NetworkUtils.is4G()) {
                    setStep(0, "当前网络：4G", R.drawable.complted);
                }
                return true;
            }
        });

        task.add(new TaskRunnable() {
            @Override
            public boolean run() {
                setStep(1, String.format("DNS配置是否正常：%s检测中%s", left_blue, right), R.drawable.attention);
                boolean ok1 = NetworkHelper.isAvailableByPing("114.114.114.114");
                boolean ok2 = NetworkHelper.isAvailableByPing("8.8.8.8");
                boolean ok3 = NetworkHelper.isAvailableByPing("119.29.29.29");
                // One time covers all three pings together, and one reachable address is enough
                // for the step to pass.
                endTime();
                if (ok1 || ok2 || ok3) {
                    setStep(1, String.format("DNS配置是否正常:%s正常%s  耗时：%sms", left_green, right, time), R.drawable.complted);
                } else {
                    setStep(1, String.format("DNS配置是否正常:%s异常%s  耗时：%sms", left_red, right, time), R.drawable.uncomplted);
                    return false;
                }
                return true;
            }
        });

        task.add(new TaskRunnable() {
            @Override
            public boolean run() throws IOException {
                setStep(2, String.format("服务器连接是否正常：%s检测中%s", left_blue, right), R.drawable.attention);
                // Sends a plain GET with the shared OkHttp client. execute blocks, and this runs
                // on the IO thread started in startTest.
                Request request = new Request.Builder().url(HttpApi.COURSE_MAIN_PAGE)
                        .get().build();
                Response response = null;
                try {
                    response = OkGo.getInstance().getOkHttpClient()
                            .newCall(request).execute();
                } catch (IOException e) {
                    endTime();
                    setStep(2, String.format("服务器连接是否正常:%s异常%s  耗时：%sms", left_red, right, time), R.drawable.uncomplted);
                    return false;
                }
                endTime();
                // A non-2xx reply closes the response and fails. A 2xx reply must also decode to
                // an HttpResult whose code is 0.
                if (!response.isSuccessful()) {
                    response.close();
                    setStep(2, String.format("服务器连接是否正常:%s异常%s  耗时：%sms", left_red, right, time), R.drawable.uncomplted);
                    return false;
                }
                // Reading the body as a string consumes it, and Gson then parses it into the raw
                // HttpResult type.
                String responseJson = response.body().string();
                HttpResult<String> httpResult = App.getGson().fromJson(responseJson, HttpResult.class);
                if (httpResult.getCode() != 0) {
                    setStep(2, String.format("服务器连接是否正常:%s异常%s  耗时：%sms", left_red, right, time), R.drawable.uncomplted);
                    return false;
                }
                setStep(2, String.format("服务器连接是否正常:%s正常%s  耗时：%sms", left_green, right, time), R.drawable.complted);
                return true;
            }
        });

        task.add(new TaskRunnable() {
            @Override
            public boolean run() {
                setStep(3, String.format("视频播放地址连接是否正常:%s检测中%s", left_blue, right), R.drawable.attention);
                // Passes when NetworkHelper.isAvailableByDns returns true for the host. The
                // measured time runs from startTime in the loop to this endTime.
                boolean ok = NetworkHelper.isAvailableByDns("vod.video-host.example");
                endTime();
                if (ok) {
                    setStep(3, String.format("视频播放地址连接是否正常:%s正常%s  耗时：%sms", left_green, right, time), R.drawable.complted);
                } else {
                    setStep(3, String.format("视频播放地址连接是否正常:%s异常%s  耗时：%sms", left_red, right, time), R.drawable.uncomplted);
                    return false;
                }
                return true;
            }
        });

        task.add(new TaskRunnable() {
            @Override
            public boolean run() {
                setStep(4, String.format("视频鉴权地址连接是否正常:%s检测中%s", left_blue, right), R.drawable.attention);
                // Same pattern as the previous check, against another host name.
                boolean ok = NetworkHelper.isAvailableByDns("vod.cn-shanghai.aliyuncs.com");
                endTime();
                if (ok) {
                    setStep(4, String.format("视频鉴权地址连接是否正常:%s正常%s  耗时：%sms", left_green, right, time), R.drawable.complted);
                } else {
                    setStep(4, String.format("视频鉴权地址连接是否正常:%s异常%s  耗时：%sms", left_red, right, time), R.drawable.uncomplted);
                    return false;
                }
                return true;
            }
        });

        task.add(new TaskRunnable() {
            @Override
            public boolean run() throws IOException {
                setStep(5, String.format("备用服务器连接是否正常：%s检测中%s", left_blue, right), R.drawable.attention);
                // The URL joins the recovery host from HostUtil with a fixed path.
                Request request = new Request.Builder().url(String.format("%s/wxpub/api/user_course", HostUtil.getRecoveryHost()))
                        .get().build();
                Response response = null;
                try {
                    response = OkGo.getInstance().getOkHttpClient()
                            .newCall(request).execute();
                } catch (IOException e) {
                    // Unlike the main server check, an IOException is only printed. The null
                    // response left behind is caught by the check below, so the step still fails.
                    e.printStackTrace();
                }
                endTime();
                if (response == null || !response.isSuccessful()) {
                    if (response != null) {
                        response.close();
                    }
                    setStep(5, String.format("备用服务器连接是否正常:%s异常%s  耗时：%sms", left_red, right, time), R.drawable.uncomplted);
                    return false;
                }
                String responseJson = response.body().string();
                HttpResult<String> httpResult = App.getGson().fromJson(responseJson, HttpResult.class);
                if (httpResult.getCode() != 0) {
                    setStep(5, String.format("备用服务器连接是否正常:%s异常%s  耗时：%sms", left_red, right, time), R.drawable.uncomplted);
                    return false;
                }
                setStep(5, String.format("备用服务器连接是否正常:%s正常%s  耗时：%sms", left_green, right, time), R.drawable.complted);
                return true;
            }
        });
    }

    private void reset() {
        steps[0] = "当前网络:" + "等待检测";
        steps[1] = "DNS配置是否正常：" + "等待检测";
        steps[2] = "服务器连接是否正常：" + "等待检测";
        steps[3] = "视频播放地址连接是否正常：" + "等待检测";
        steps[4] = "视频鉴权地址连接是否正常：" + "等待检测";
        steps[5] = "备用服务器连接是否正常：" + "等待检测";
    }

    private void startTest() {
        // Rewrites every step text to its waiting state, clearing texts from an earlier run. The
        // view shows them only at the next setStep redraw.
        reset();
        binding.btnTest.setText("检测中...");
        isCheck = true;
        // The single item 0 only carries control. doOnNext runs the whole chain on an IO thread,
        // and the item then reaches the observer on the main thread, which allows a new run.
        Observable.just(0)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer second) throws Exception {
                        for (TaskRunnable t : task) {
                            // Restarts the clock before each check, so time measures only that
                            // check.
                            startTime();
                            try {
                                if (!t.run()) {  //当步骤不通过，立即结束
                                    break;
                                }
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                                break;
                            }
                            // The one-second pause follows only a passing check. A failing check
                            // leaves the loop without waiting.
                            Thread.sleep(1000); //等待一秒
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<Integer>() {
                    @Override
                    public void onNext(Integer second) {
                        // Runs once the loop has ended, whether it went through every check or
                        // stopped early.
                        isCheck = false;
                        binding.btnTest.setText("重新检测");
                    }
                });
    }

    /**
     * Callable from the IO thread because all its work is posted with runOnUiThread. Every call
     * reconfigures the view in full, with res as the icon for the current step.
     */
    private void setStep(final int position, final String desc, final int res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Position -1 leaves both the steps array and the indicator position untouched.
                if (position != -1) {
                    steps[position] = desc;
                }

                binding.stepview.reverseDraw(false)
                        .setStepViewTexts(Arrays.asList(steps))//总步骤
                        .setLinePaddingProportion(0.85f)//设置indicator线与线间距的比例系数
                        .setStepsViewIndicatorCompletedLineColor(App.getSafeColor(R.color.textColorTheme))//设置StepsViewIndicator完成线的颜色
                        .setStepsViewIndicatorUnCompletedLineColor(App.getSafeColor(R.color.textColorGrey))//设置StepsViewIndicator未完成线的颜色
                        .setStepViewComplectedTextColor(App.getSafeColor(R.color.textColorPrimary2))//设置StepsView text完成线的颜色
                        .setStepViewUnComplectedTextColor(App.getSafeColor(R.color.textColorGrey))//设置StepsView text未完成线的颜色
                        .setStepsViewIndicatorCompleteIcon(App.getSafeDrawable(R.drawable.complted))//设置StepsViewIndicator完成时默认的图标
                        .setStepsViewIndicatorDefaultIcon(App.getSafeDrawable(R.drawable.default_icon))//设置StepsViewIndicator默认图标
                        .setStepsViewIndicatorAttentionIcon(App.getSafeDrawable(res));//设置StepsViewIndicator当前步骤图标
                if (position != -1) {
                    binding.stepview.setStepsViewIndicatorComplectingPosition(position);//设置StepsViewIndicator完成的步骤
                }
            }
        });
    }

    private void startTime() {
        CurTime = System.currentTimeMillis();
    }

    /**
     * Measures from the last mark and then marks again. With a mark at 1000 ms and this call at
     * 1350 ms, time becomes 350, and the text shows 350ms.
     */
    private void endTime() {
        time = System.currentTimeMillis() - CurTime;
        CurTime = System.currentTimeMillis();
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData(Bundle savedInstanceState) {

    }
}

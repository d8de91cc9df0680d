/*
 * This screen plays a listening exercise. It reads the "id" extra, asks ListenDetailVM for the
 * article and the banner, then renders the title and the HTML text and passes the audio URL to
 * PlayAudio. PlayAudio callbacks drive the seek bar, the time labels and the play button. The
 * play/pause, seek bar, ten-second jump and speed controls call back into PlayAudio and flash one
 * of two popups. The banner image is loaded by a BannerRunable posted on the banner view;
 * onDestroy removes that runnable and releases the player.
 */
package com.obtador.module_home.ui.listen_practice_detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.App;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.MapBuilder;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.utils.audio.PlayAudio;
import com.obtador.module_home.R;
import com.obtador.module_home.data.response.ListenPracticeBannerBean;
import com.obtador.module_home.databinding.ActivityListenPracticeDetailBinding;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.JumpHelper;
import com.lorbenor.module_common.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.taltaro.lib_sensors.SensorsSdk;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class ListenPracticeDetailActivity extends BaseActivity<ActivityListenPracticeDetailBinding> {

    private int id;
    private ListenDetailVM vm;

    private PlayAudio playAudio = new PlayAudio();
    private ListenPracticeDialog dialog;
    private ListenBeisuDialog beisuDialog;
    /**
     * 0f means no speed has been chosen yet, so onPlaying leaves the player speed alone. The speed
     * button later sets it to 1.0, 0.75 or 0.5.
     */
    private float beisu = 0f;//0.5x 0.75x 1.0x

    @Override
    public int layoutId() {
        return R.layout.activity_listen_practice_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playAudio.release();
        // bannerRunable is still null if no banner with content arrived.
        binding.banner.removeCallbacks(bannerRunable);
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(ListenDetailVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        // A missing extra defaults to 0, and that 0 is still sent to fetchData.
        id = getIntent().getIntExtra("id",0);

        vm.data.observe(this, data -> {
            String url = data.getAudio_url();
            String html = data.getListen_html();
            binding.tvTitle.setText(data.getName());
            binding.htmlView.setHtml(addBr(html));
            binding.htmlView.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
            playAudio.init(url);
        });

        vm.banner.observe(this, data -> {
            if(data.getBanner() == null){
                return;
            }
            // The field keeps only the latest runnable, which is the one onDestroy removes.
            bannerRunable = new BannerRunable(new WeakReference<>(this),data);
            // The banner is shown 5000 ms after its data arrives.
            binding.banner.postDelayed(bannerRunable,5000);
        });
        // Both fetches start after the observers are registered, so their posted values reach the
        // handlers above.
        vm.fetchData(id);
        vm.fetchBanner();
    }

    /**
     * Prepends an empty paragraph so the text starts with a blank line, e.g. "<p>A</p>" becomes
     * "<p>&nbsp;</p><p>A</p>". A null content throws NullPointerException in the StringBuilder
     * constructor.
     */
    private String addBr(String content){
        StringBuilder sb = new StringBuilder(content);
        sb.insert(0,"<p>&nbsp;</p>");
        Timber.d("result string==>%s",sb.toString());
        return sb.toString();
    }
    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("听力练习");

        playAudio.setAudioProgressListener(new PlayAudio.AudioProgress() {
            @Override
            public void duration(int duration) {
                // The max is set in the same units that progress() and seekTo() use, so seek bar
                // positions map directly onto player positions.
                binding.seekbar.setMax(duration);
                binding.endTime.setText(TimeUtils.formatSecond(duration));
            }

            @Override
            public void progress(int duration, int currentPostion) {
                // The time label is updated on the UI thread. setProgress is called directly on
                // whichever thread delivers the callback.
                runOnUiThread(()->{
                    binding.currentTime.setText(TimeUtils.formatSecond(currentPostion));
                });
                binding.seekbar.setProgress(currentPostion);
            }

            @Override
            public void bufferProgress(int percent) {
                runOnUiThread(()->{
                    binding.seekbar.setSecondaryProgress(percent);
                });
            }

            @Override
            public void onPlaying() {
                binding.btnPlay.setImageResource(R.drawable.icon_listen_play);
                // The chosen speed is applied again on every start, so a speed picked before
                // playback, or before a pause, takes effect when playing resumes.
                if(playAudio != null && beisu != 0f){
                    playAudio.setPlayerSpeed(beisu);
                }
            }

            @Override
            public void onPause() {
                binding.btnPlay.setImageResource(R.drawable.icon_listen_pause);
            }

            @Override
            public void onCompletion() {
                binding.btnPlay.setImageResource(R.drawable.icon_listen_pause);
            }
        });

        binding.btnPlay.setOnClickListener(v -> {
            //支持播放暂停
            if(!playAudio.isPrepared()){
                T.show("正在解析音频哦~");
                return;
            }
            if(playAudio.isPlaying()){
                playAudio.pause();
            }
            else {
                playAudio.play();
            }
        });

        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks to where the thumb was released and then always resumes
                // playback, even if it was paused before.
                playAudio.seekTo(seekBar.getProgress());
                playAudio.play();
            }
        });

        binding.llHide.setOnClickListener(v -> {
            // Tapping the bar fades it out. Tapping the HTML text, below, fades it back in.
            Animation fadeOut = AnimationUtils.loadAnimation(this,android.R.anim.fade_out);
            binding.llHide.setAnimation(fadeOut);
            binding.llHide.setVisibility(View.GONE);
        });

        binding.htmlView.setHtmlViewClickListener(v -> {
            Animation fadeIn = AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
            binding.llHide.setAnimation(fadeIn);
            binding.llHide.setVisibility(View.VISIBLE);
        });

        binding.ivVideoDown.setOnClickListener(v -> {
            if(playAudio != null){
                // The callback receives the new position, which is used to resume playback, show
                // the backward popup, and sync the seek bar and time label.
                playAudio.seekDown10(position -> {
                    playAudio.play();
                    showBlurView(false);

                    binding.seekbar.setProgress(position);
                    binding.currentTime.setText(TimeUtils.formatSecond(position));
                });
            }
        });

        binding.ivVideoUp.setOnClickListener(v -> {
            if(playAudio != null){
                playAudio.seekUp10(position -> {
                    playAudio.play();
                    showBlurView(true);
                    binding.seekbar.setProgress(position);
                    binding.currentTime.setText(TimeUtils.formatSecond(position));
                });
            }
        });

        binding.btnBeisu.setOnClickListener(v -> {
            // Speed cycles 1.0x → 0.75x → 0.5x → 1.0x, based on the button's current text. For
            // example, at "0.75x" a click sets beisu to 0.5 and shows "0.5x". Any other text does
            // nothing.
            String str = binding.btnBeisu.getText().toString().trim();
            if("0.5x".equals(str)){//当前是 0.5x 点击后切换成1.0x
                beisu = 1.0f;
                playAudio.setPlayerSpeed(1.0f);
                binding.btnBeisu.setText("1.0x");
                showBlurBeisuView("1.0x");
            }
            else if("0.75x".equals(str)){//当前是 0.75x 点击后切换成0.5x
                beisu = 0.5f;
                playAudio.setPlayerSpeed(0.5f);
                binding.btnBeisu.setText("0.5x");
                showBlurBeisuView("0.5x");
            }
            else if("1.0x".equals(str)){//当前是 1.0x 点击后切换成0.75x
                beisu = 0.75f;
                playAudio.setPlayerSpeed(0.75f);
                binding.btnBeisu.setText("0.75x");
                showBlurBeisuView("0.75x");
            }
        });
    }

    private void showBlurBeisuView(String beisuStr){
        // The popup is built once and reused. Later calls only update its label.
        if(beisuDialog == null){
            beisuDialog = (ListenBeisuDialog)new XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false)
                    .asCustom(new ListenBeisuDialog(this));
        }
        beisuDialog.show(beisuStr);
    }

    private void showBlurView(boolean forward){
        // The seek popup appears only when the player is prepared; otherwise the same toast as the
        // play button is shown.
        if(playAudio != null && playAudio.isPrepared()){
            if(dialog == null){
                // The total duration is formatted only once, when the popup is first built, and
                // becomes its fixed right-hand label.
                dialog = (ListenPracticeDialog) new XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false)
                        .asCustom(new ListenPracticeDialog(this, TimeUtils.formatSecond(playAudio.getDuration())));
            }
            dialog.show(forward, TimeUtils.formatSecond(playAudio.getCurrentPosition()));
        }
        else {
            T.show("正在解析音频哦~");
        }
    }

    /**
     * When run, it loads the banner cover with Glide into the banner view, using button_subtitles
     * as the error drawable. It also installs a click listener that jumps to the banner target and
     * records the click.
     */
    class BannerRunable implements Runnable{
        private final WeakReference<ListenPracticeDetailActivity> activityWeak;
        private final ListenPracticeBannerBean data;

        public BannerRunable(WeakReference<ListenPracticeDetailActivity> activitiy, ListenPracticeBannerBean data){
            this.data = data;
            this.activityWeak = activitiy;
        }
        @Override
        public void run() {
            // If the weak reference is cleared, nothing is loaded.
            ListenPracticeDetailActivity holderActivity = activityWeak.get();
            if(holderActivity == null){
                return;
            }
            // isFinishing and isDestroyed are checked on the enclosing activity, so nothing is
            // loaded into a screen that is closing.
            if(!isFinishing() && !isDestroyed()){
                Glide.with(holderActivity).load(CommonUtils.getImageUrl(data.getBanner().getCover_url())).error(R.drawable.button_subtitles).into(binding.banner);
                binding.banner.setOnClickListener(v -> {
                    //如果是bannerView
                    if(v instanceof ImageView){
                        Drawable d = ((ImageView) v).getDrawable();
                        Drawable placeholder = App.getSafeDrawable(R.drawable.button_subtitles);
                        // button_subtitles is also Glide's error drawable, so a matching constant
                        // state means the cover failed to load.
                        boolean isPlaceholder = d != null && placeholder != null && d.getConstantState() != null
                                && d.getConstantState() == placeholder.getConstantState();
                        // The click acts only when the shown drawable does not share the constant
                        // state of the placeholder resource.
                        if(!isPlaceholder){
                            JumpHelper jumpHelper = new JumpHelper();
                            jumpHelper.functionJump(holderActivity,data.getBanner().getJump_data(),data.getBanner().getUrl());
                                trackBannerClick(data.getBanner().getId());
                        }
                    }
                });
            }
        }
    }

    private BannerRunable bannerRunable;

    /**
     * Sends a "banner" event with the current timestamp, the banner id as point_id and a
     * point_type of 9.
     */
    private void trackBannerClick(int id){
        MapBuilder<String,Object> params = new MapBuilder<>();
        params.put("create_time", TimeUtils.getTimestamp()).put("point_id",id).put("point_type",9);
        SensorsSdk.track("banner",params.get());
    }
}

/*
 * Runs an audio effect editor: the caller passes an input file path and display name by Intent,
 * the user picks an effect from a tab strip, and the matching parameter fragment is swapped into a
 * container. An injected presenter does the processing. Its applyEffect writes to outputFilePath
 * and then calls onOutputReady, which plays that file, while saveEffect leads to finishWithResult,
 * which hands the path back. Touch listeners, player callbacks and refreshWaveform share the
 * scroll fields (offset, targetOffset, flingVelocity, maxOffset) and playPosition, and
 * refreshWaveform moves the scroll one step per redraw. Audio files are parsed on background
 * threads and drawn after a post through handler.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.ui.widget.PlayProgressView;
import com.dormelix.audioeffect.ui.widget.waveform.WaveformView;

import com.dormelix.audioeffect.config.AdSettings;
import com.dormelix.audioeffect.config.EffectSettings;

import com.dormelix.audioeffect.audio.SoundFile;

import com.dormelix.audioeffect.utils.AdLoader;
import com.dormelix.audioeffect.utils.DisplayUtils;
import com.dormelix.audioeffect.utils.FileUtils;
import com.dormelix.audioeffect.utils.TimeUtils;

import com.dormelix.audioeffect.data.model.EffectType;

import com.dormelix.audioeffect.ui.dialog.CommonMsgDialog;

import com.dormelix.audioeffect.listener.SeekBarListener;

import com.dormelix.audioeffect.core.player.AudioPlayer;

import com.dormelix.audioeffect.mvp.AudioEffectPresenter;
import com.dormelix.audioeffect.mvp.AudioEffectView;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Implements AudioEffectView so the presenter can call back into it, and routes every tab and
 * button click through the single onClick switch keyed by view id.
 */
public class AudioEffectActivity extends BaseActivity implements AudioEffectView, View.OnClickListener {

    /**
     * Player callback used when the processed output file plays. Unlike the callback in
     * resetPlayer, its onStopped also hides the play button and its container, and its onPrepared
     * returns early without refreshing the waveform when the activity is finishing.
     */
    private static class PlaybackCallback implements AudioPlayer.PlayerCallback {
        private final AudioEffectActivity activity;

        PlaybackCallback(AudioEffectActivity activity) { this.activity = activity; }

        @Override
        public void onComplete() {
            if (!activity.isFinishing()) {
                activity.playing = false;
                // Resetting playPosition to 0 means the next onPrepared seeks back to the start
                // rather than to the end of the finished file.
                activity.playPosition = 0;
                activity.player.stop();
            }
        }

        @Override
        public void onPrepared() {
            if (activity.isFinishing()) return;
            // Flips the flag rather than setting it, so playback counts as running only if the
            // flag was false when preparation finished. onStopped and onComplete clear it
            // beforehand.
            activity.playing = !activity.playing;
            // Resumes from the stored position. For example, a tap at 4200 ms on the waveform
            // while stopped sets playPosition to 4200, and the processed file then starts there.
            activity.player.seekTo(activity.playPosition);
            // The seek bar range is the duration in milliseconds, the same unit onProgress
            // reports, so progress values map onto it directly.
            activity.playProgressView.setSbPalyProgressMax(activity.player.getDuration());
            activity.playProgressView.setTotalDuration(TimeUtils.formatTime(
                activity.player.getDuration()));
            activity.playProgressView.setAudioPlayVisible(View.VISIBLE);
            activity.playButton.setVisibility(View.VISIBLE);
            activity.playContainer.setVisibility(View.VISIBLE);
            // Starts the redraw loop: once playing is true, onDraw keeps calling refreshWaveform
            // so the cursor follows playback.
            activity.refreshWaveform();
        }

        @Override
        public void onProgress(int playPosition) {
            // Stored so that refreshWaveform can place the playback cursor and so that a later
            // prepare can seek back to this point.
            activity.playPosition = playPosition;
            activity.updatePlayPosition(playPosition);
        }

        @Override
        public void onStopped() {
            if (activity.isFinishing()) return;
            activity.playing = false;
            if (activity.playProgressView != null) {
                activity.playProgressView.setAudioPlayVisible(View.GONE);
            }
            if (activity.waveformView != null) {
                // Passes -1 as the cursor position, the same value the resetPlayer callback uses
                // when playback stops.
                activity.waveformView.setPlayback(-1);
            }
            // Hide the playback controls
            activity.playButton.setVisibility(View.GONE);
            activity.playContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The two extras must use the keys that initData reads. The caller gets the processed path
     * back under "result_effect_adjust_outpath" through finishWithResult.
     */
    public static void startForResult(Fragment fragment, String inputFilePath, String inputFileName, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AudioEffectActivity.class);
        intent.putExtra("file_path_key", inputFilePath);
        intent.putExtra("file_name_key", inputFileName);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Opens the editor on a copy that the caller readied, since the editor deletes its input when it closes. */
    public static void start(Context context, String path) {
        // Takes the name without its extension: "/x/song.mp3" gives "song" and "a.b.c" gives
        // "a.b". A name such as ".hidden" has its dot at index 0, so it is kept whole.
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        Intent intent = new Intent(context, AudioEffectActivity.class);
        intent.putExtra("file_path_key", path);
        intent.putExtra("file_name_key", dot > 0 ? name.substring(0, dot) : name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: findViews fills the view fields, bindListeners attaches handlers to
        // them, and initData uses both the views and the listeners.
        setContentView(getLayoutId());
        findViews();
        bindListeners();
        initData();
    }

    public ImageButton backButton;
    public PlayProgressView playProgressView;
    public FlexboxLayout effectContainer;
    public Button stopButton;
    public Button playButton;
    public View playContainer;
    public TextView echoTab;
    public TextView chorusTab;
    public TextView loliTab;
    public TextView tremoloTab;

    public TextView bassTab;
    public TextView reverbTab;
    public TextView delayTab;
    public TextView overdriveTab;
    public TextView garageTab;
    public TextView ktvTab;
    public TextView flangerTab;
    public TextView pitchTab;
    public TextView recStudioTab;
    public TextView concertHallTab;
    public TextView phaserTab;
    public TextView childTab;
    public TextView trebleTab;
    public TextView tofemaleTab;
    public TextView tomaleTab;
    public TextView robotTab;
    public TextView oldTab;
    public TextView minionsTab;
    public TextView earwaxTab;
    public TextView fadeTab;
    public TextView riaaTab;
    public TextView equalizerTab;
    public TextView highpassTab;
    public TextView lowpassTab;
    public TextView barTab;
    public TextView theaterTab;
    public TextView valleyTab;
    public TextView concertTab;
    public FrameLayout fragmentContainer;
    public WaveformView waveformView;
    public Button applyButton;
    public Button cancelButton;

    public TextView titleText;
    public TextView subtitleText;
    /**
     * Filled by the injection in initData and null before it, so nothing may call the presenter
     * earlier.
     */
    @Inject
    public AudioEffectPresenter<AudioEffectView> presenter;

    /**
     * The fragment shown last; showEffectFragment hides it before showing the next one.
     */
    public Fragment currentFragment;
    /**
     * True while a file is playing. refreshWaveform and onDraw read it to keep the cursor moving,
     * and onTouchEnd reads it to choose between seeking and reprocessing.
     */
    public boolean playing = false;
    /**
     * Assigned from AudioPlayer.getInstance() in initData. Playback of the original and of the
     * processed file both go through it.
     */
    public AudioPlayer player;
    /**
     * Written by the parse thread while holding the activity's lock, then handed to the waveform
     * view on the main thread.
     */
    public SoundFile soundFile;
    /** The file that the latest loadAudioFile call parses; an earlier parse that ends later is dropped. */
    private volatile String loadingPath;
    /**
     * Current playback time in milliseconds. It is volatile because player callbacks, touch
     * handlers and the press-and-hold listener all write it.
     */
    public volatile int playPosition = 0;
    /**
     * Created in initData on the main thread and nulled in onDestroy, which stops parse threads
     * that finish later from posting work.
     */
    public Handler handler;
    public float density;
    /**
     * The waveform view's measured width, refreshed in onDraw. It is 0 until the first draw, so
     * the half-width centring math has no effect before then.
     */
    public int viewWidth;
    /**
     * Largest scroll position in pixels, taken from waveformView.maxPos() after loading or
     * zooming. Every offset clamp uses it.
     */
    public int maxOffset;
    /**
     * Subtracted from the tapped time before seeking during playback.
     */
    public int markerOffset;
    /**
     * Fling speed in pixels per second with the sign already inverted. refreshWaveform scrolls by
     * a thirtieth of it per frame and reduces it by 80 each frame.
     */
    public int flingVelocity;
    /**
     * Length of the drawn waveform in milliseconds, recomputed from maxOffset on every refresh. It
     * bounds which taps count as seek targets.
     */
    public int durationMs;
    /**
     * Current horizontal scroll in waveform pixels. Adding it to a screen x gives a position in
     * the waveform.
     */
    public int offset;
    public int endOffset;
    public int startOffset;
    /**
     * Drag state captured in onTouchStart: the offset and finger x at touch-down, which
     * onTouchMove measures from, and the time used for tap detection.
     */
    public int dragStartOffset;
    public long touchDownTime;
    public float touchStartX;
    /**
     * Scroll position that refreshWaveform eases toward when there is no fling. Setting it equal
     * to offset stops the easing.
     */
    public int targetOffset;
    public boolean dragging;

    /**
     * Effect fragments are created on first use and then only hidden and shown, so each keeps its
     * state across tab switches.
     */
    public EchoFragment echoFragment;
    public ChorusFragment chorusFragment;
    public TremoloFragment tremoloFragment;
    public ReverbFragment reverbFragment;
    public DelayFragment delayFragment;
    public OverdriveFragment overdriveFragment;
    public FlangerFragment flangerFragment;
    public PitchFragment pitchFragment;
    public PhaserFragment phaserFragment;
    public BassFragment bassFragment;
    public TrebleFragment trebleFragment;
    public FadeFragment fadeFragment;
    public EqualizerFragment equalizerFragment;
    public HighpassFragment highpassFragment;
    /**
     * A HighpassFragment created with false, so lowpass reuses the highpass screen with the other
     * mode.
     */
    public HighpassFragment lowpassFragment;
    public ValleyFragment valleyFragment;
    /**
     * One instance serves sixteen effect types that have no screen of their own; the chosen type
     * lives in EffectSettings.selectedEffect.
     */
    public GenericEffectFragment genericFragment;

    public EffectType currentEffect = EffectType.ECHO;
    public String inputFilePath = "";
    /**
     * A random WAV path built once per activity instance. Every apply in this session overwrites
     * the same file.
     */
    public String outputFilePath = FileUtils.buildFilePath(UUID.randomUUID().toString(), ".wav");
    public String inputFileName = "";

    /**
     * Set in initData before the first loadAudioFile. A parse thread only posts the waveform setup
     * when it is true.
     */
    public boolean soundReady;
    /**
     * Null until an ad loads, and cleared again after the ad is dismissed or fails to show, so a
     * shown ad is never shown twice.
     */
    public InterstitialAd interstitialAd;

    public void initData() {
        // Injection must come first, because onAttach and every later presenter call need the
        // injected field.
        getActivityComponent().inject(this);
        presenter.onAttach(this);

        soundReady = true;
        density = DisplayUtils.getDensity(this);
        handler = new Handler();
        player = AudioPlayer.getInstance();

        Intent intent = getIntent();
        if (intent != null) {
            inputFilePath = intent.getStringExtra("file_path_key");
            inputFileName = intent.getStringExtra("file_name_key");
        }

        titleText.setText(R.string.app_name);

        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.mipmap.me_15_title_img_back);

        // Initialize default tab
        EffectSettings.selectedEffect = currentEffect;
        showEffectFragment(currentEffect);
        highlightCurrentTab();

        // Set play progress listener
        playProgressView.setSbPalyProgressListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                super.onProgressChanged(seekBar, progress, fromUser);
                // Only user drags seek the player. The programmatic updates from
                // updatePlayPosition also arrive here but are filtered out, so they do not loop
                // back into the player.
                if (fromUser) {
                    player.seekTo(progress);
                }
            }
        });

        // Setup waveform listener
        waveformView.setListener(new WaveformView.WaveformListener() {
            @Override
            public void onTouchStart(float x) {
                dragging = true;
                touchStartX = x;
                dragStartOffset = offset;
                // A new touch cancels any fling still running.
                flingVelocity = 0;
                touchDownTime = System.currentTimeMillis();
            }

            @Override
            public void onFling(float vx) {
                dragging = false;
                targetOffset = offset;
                // The sign is inverted so that a rightward swipe scrolls back toward the start.
                // For example, vx = 2400 gives -2400, and the first refresh moves offset by -80.
                flingVelocity = (int) -vx;
                refreshWaveform();
            }

            @Override
            public void onTouchMove(float x) {
                // Scrolls by the finger's travel since touch-down. With dragStartOffset 1000,
                // touchStartX 500 and x 420, offset becomes 1080, clamped to 0..maxOffset.
                offset = clampOffset((int) (dragStartOffset + (touchStartX - x)));
                refreshWaveform();
            }

            @Override
            public void onTouchEnd() {
                dragging = false;
                targetOffset = offset;
                // Any touch shorter than 300 ms counts as a tap, however far the finger moved.
                if (System.currentTimeMillis() - touchDownTime < 300) {
                    if (playing) {
                        // Turns the tap's screen x into a waveform pixel. For example, offset 1000
                        // and x 200 give pixel 1200, which the view converts to milliseconds.
                        int clickMs = waveformView.pixelsToMillisecs((int)(touchStartX + offset));
                        // Taps outside 0..durationMs stop playback instead of seeking.
                        if (clickMs >= 0 && clickMs < durationMs) {
                            player.seekTo(clickMs - markerOffset);
                        } else {
                            player.stop();
                        }
                    } else {
                        try {
                            // While stopped, a tap picks the start time and reprocesses the input;
                            // onOutputReady then plays the new output from that time. Any
                            // exception is printed and the tap is ignored.
                            playPosition = waveformView.pixelsToMillisecs((int)(touchStartX + offset));
                            presenter.applyEffect(inputFilePath, outputFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onZoomOut() {
                waveformView.zoomOut();
                // The view recomputes its own scroll for the new scale. Copying its values, and
                // setting targetOffset to match, stops refreshWaveform from easing back to a
                // position from the old zoom.
                startOffset = waveformView.getStart();
                endOffset = waveformView.getEnd();
                maxOffset = waveformView.maxPos();
                offset = waveformView.getOffset();
                targetOffset = offset;
                refreshWaveform();
            }

            @Override
            public void onZoomIn() {
                waveformView.zoomIn();
                startOffset = waveformView.getStart();
                endOffset = waveformView.getEnd();
                maxOffset = waveformView.maxPos();
                offset = waveformView.getOffset();
                targetOffset = offset;
                refreshWaveform();
            }

            @Override
            public void onDraw() {
                // Keeps a redraw loop alive: refreshWaveform invalidates the view, the view draws,
                // and onDraw calls refreshWaveform again. This continues while the target is not
                // yet reached, playback is running or a fling remains, and stops once all three
                // are idle.
                viewWidth = waveformView.getMeasuredWidth();
                if (targetOffset != offset) {
                    refreshWaveform();
                } else if (playing) {
                    refreshWaveform();
                } else if (flingVelocity != 0) {
                    refreshWaveform();
                }
            }
        });

        // Initialize waveform if sound file exists
        if (soundFile != null && !waveformView.hasSoundFile()) {
            waveformView.setSoundFile(soundFile);
            waveformView.applyDensity(density);
            maxOffset = waveformView.maxPos();
        }

        // Load the input file's waveform
        loadAudioFile(inputFilePath);

        // Holding the button plays the original, releasing it plays the processed file
        playButton.setOnTouchListener(new View.OnTouchListener() {
            // Holds the position at press time. Releasing starts the processed file from the same
            // point the original started from, not from where the original had played to.
            private volatile int savedPosition = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        savedPosition = playPosition;
                        playButton.setBackgroundColor(
                            AudioEffectActivity.this.getResources().getColor(R.color.color_33A3E4));
                        resetPlayer();
                        break;
                    case MotionEvent.ACTION_UP:
                        playPosition = savedPosition;
                        playButton.setBackgroundResource(R.drawable.me_03_play_img_replay);
                        onOutputReady();
                        break;
                }
                // Consuming every event means the button never gets a click of its own.
                return true;
            }
        });

        loadInterstitialAd();
    }

    /**
     * Styles the tab that matches the static selection, so the strip agrees with EffectSettings
     * after startup.
     */
    public void highlightCurrentTab() {
        switch (EffectSettings.selectedEffect) {
            case ECHO: selectEffectTab(echoTab); break;
            case CHORUS: selectEffectTab(chorusTab); break;
            case TREMOLO: selectEffectTab(tremoloTab); break;
            case REVERB: selectEffectTab(reverbTab); break;
            case DELAY: selectEffectTab(delayTab); break;
            case OVERDRIVE: selectEffectTab(overdriveTab); break;
            case FLANGER: selectEffectTab(flangerTab); break;
            case PITCH: selectEffectTab(pitchTab); break;
            case PHASER: selectEffectTab(phaserTab); break;
            case BASS: selectEffectTab(bassTab); break;
            case TREBLE: selectEffectTab(trebleTab); break;
            case FADE: selectEffectTab(fadeTab); break;
            case EQUALIZER: selectEffectTab(equalizerTab); break;
            case HIGHPASS: selectEffectTab(highpassTab); break;
            case LOWPASS: selectEffectTab(lowpassTab); break;
            case VALLEY: selectEffectTab(valleyTab); break;
            case GARAGE: selectEffectTab(garageTab); break;
            case KTV: selectEffectTab(ktvTab); break;
            case RECSTUDIO: selectEffectTab(recStudioTab); break;
            case CONCERTHALL: selectEffectTab(concertHallTab); break;
            case RIAA: selectEffectTab(riaaTab); break;
            case EARWAX: selectEffectTab(earwaxTab); break;
            case CHILD: selectEffectTab(childTab); break;
            case TOMALE: selectEffectTab(tomaleTab); break;
            case TOFEMALE: selectEffectTab(tofemaleTab); break;
            case ROBOT: selectEffectTab(robotTab); break;
            case LOLI: selectEffectTab(loliTab); break;
            case OLD: selectEffectTab(oldTab); break;
            case MINIONS: selectEffectTab(minionsTab); break;
            case BAR: selectEffectTab(barTab); break;
            case THEATER: selectEffectTab(theaterTab); break;
            case CONCERT: selectEffectTab(concertTab); break;
        }
    }

    @Override
    public void startProcessing() {
        presenter.saveEffect(inputFilePath, inputFileName, outputFilePath);
    }

    /**
     * Every tab and button reports to onClick; the progress view's own play control goes to
     * onPlayProgressClick.
     */
    public void bindListeners() {
        echoTab.setOnClickListener(this);
        chorusTab.setOnClickListener(this);
        highpassTab.setOnClickListener(this);
        tremoloTab.setOnClickListener(this);
        bassTab.setOnClickListener(this);
        trebleTab.setOnClickListener(this);
        reverbTab.setOnClickListener(this);
        delayTab.setOnClickListener(this);
        phaserTab.setOnClickListener(this);
        overdriveTab.setOnClickListener(this);
        earwaxTab.setOnClickListener(this);
        flangerTab.setOnClickListener(this);
        pitchTab.setOnClickListener(this);
        childTab.setOnClickListener(this);
        tofemaleTab.setOnClickListener(this);
        tomaleTab.setOnClickListener(this);
        robotTab.setOnClickListener(this);
        loliTab.setOnClickListener(this);
        oldTab.setOnClickListener(this);
        minionsTab.setOnClickListener(this);
        recStudioTab.setOnClickListener(this);
        concertHallTab.setOnClickListener(this);
        ktvTab.setOnClickListener(this);
        fadeTab.setOnClickListener(this);
        riaaTab.setOnClickListener(this);
        garageTab.setOnClickListener(this);
        equalizerTab.setOnClickListener(this);
        highpassTab.setOnClickListener(this);
        lowpassTab.setOnClickListener(this);
        barTab.setOnClickListener(this);
        theaterTab.setOnClickListener(this);
        valleyTab.setOnClickListener(this);
        concertTab.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        playProgressView.setAudioPlayListener(this::onPlayProgressClick);
    }

    /**
     * Must run before bindListeners and initData, which both dereference these fields.
     */
    public void findViews() {
        titleText = findViewById(R.id.txt_apply_title);
        subtitleText = findViewById(R.id.txt_apply_title2);
        backButton = findViewById(R.id.img_title_bar_back);
        playProgressView = findViewById(R.id.play_progress_view);
        stopButton = findViewById(R.id.play_stop);
        playButton = findViewById(R.id.play_status);
        playContainer = findViewById(R.id.play_operator_container);
        echoTab = findViewById(R.id.tv_echo_tab);
        chorusTab = findViewById(R.id.tv_chorus_tab);
        tremoloTab = findViewById(R.id.tv_tremolo_tab);
        bassTab = findViewById(R.id.tv_bass_tab);
        effectContainer = findViewById(R.id.effect_container);
        reverbTab = findViewById(R.id.tv_reverb_tab);
        delayTab = findViewById(R.id.tv_delay_tab);
        overdriveTab = findViewById(R.id.tv_overdrive_tab);
        garageTab = findViewById(R.id.tv_garage_tab);
        ktvTab = findViewById(R.id.tv_ktv_tab);
        flangerTab = findViewById(R.id.tv_flanger_tab);
        pitchTab = findViewById(R.id.tv_pitch_tab);
        recStudioTab = findViewById(R.id.tv_recstudio_tab);
        concertHallTab = findViewById(R.id.tv_concerthall_tab);
        phaserTab = findViewById(R.id.tv_phaser_tab);
        childTab = findViewById(R.id.tv_child_tab);
        trebleTab = findViewById(R.id.tv_treble_tab);
        tofemaleTab = findViewById(R.id.tv_tofemale_tab);
        tomaleTab = findViewById(R.id.tv_tomale_tab);
        loliTab = findViewById(R.id.tv_loli_tab);
        oldTab = findViewById(R.id.tv_old_tab);
        robotTab = findViewById(R.id.tv_robot_tab);
        minionsTab = findViewById(R.id.tv_minions_tab);
        earwaxTab = findViewById(R.id.tv_earwax_tab);
        fadeTab = findViewById(R.id.tv_fade_tab);
        riaaTab = findViewById(R.id.tv_riaa_tab);
        equalizerTab = findViewById(R.id.tv_equalizer_tab);
        highpassTab = findViewById(R.id.tv_highpass_tab);
        lowpassTab = findViewById(R.id.tv_lowpass_tab);
        barTab = findViewById(R.id.tv_bar_tab);
        theaterTab = findViewById(R.id.tv_theater_tab);
        valleyTab = findViewById(R.id.tv_valley_tab);
        concertTab = findViewById(R.id.tv_concert_tab);
        fragmentContainer = findViewById(R.id.fragment_container);
        waveformView = findViewById(R.id.waveform_view);
        applyButton = findViewById(R.id.btn_cut);
        cancelButton = findViewById(R.id.btn_cancel);
    }

    public int getLayoutId() {
        return R.layout.activity_audio_effect;
    }

    // Shows the error message
    @Override
    public void showError() {
        showMessage(R.string.error_generic);
    }

    // Updates the seek bar and the elapsed time
    public void updatePlayPosition(int position) {
        if (!isFinishing() && playProgressView != null) {
            playProgressView.setSbPalyProgressPro(position);
            playProgressView.setPlayDuration(TimeUtils.formatTime(position));
        }
    }

    // Show exit confirmation dialog
    public void showExitDialog() {
        // Confirming calls finish(), which lets onDestroy's finishing branch run. Cancelling just
        // dismisses the dialog and leaves the editor open.
        CommonMsgDialog dialog = CommonMsgDialog.newInstance();
        dialog.setTitleRes(R.string.discard_changes_title);
        dialog.setCancelTextRes(R.string.continue_btn);
        dialog.setSureTextRes(R.string.discard);
        dialog.setSureListener(new CommonMsgDialog.SureListener() {
            @Override
            public void onSure() { AudioEffectActivity.this.finish(); }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Keeps a scroll value in 0..maxOffset. With maxOffset 3000, -20 becomes 0 and 3500 becomes
     * 3000.
     */
    public int clampOffset(int value) {
        if (value < 0) return 0;
        return value > maxOffset ? maxOffset : value;
    }

    /**
     * Sets the easing target without moving offset. It is ignored during a drag so playback never
     * fights the finger. For example, viewWidth 1080, maxOffset 5000 and pos 4800 give 4800 + 540
     * > 5000, so the target becomes 4460.
     */
    public void setScrollOffset(int pos) {
        if (dragging) return;
        targetOffset = pos;
        if (targetOffset + viewWidth / 2 > maxOffset) {
            targetOffset = maxOffset - viewWidth / 2;
        }
        if (targetOffset < 0) targetOffset = 0;
    }

    /**
     * Synchronized on the activity, the same lock the parse thread takes to store soundFile. Each
     * call places the playback cursor, moves the scroll by one step of fling or easing, and pushes
     * the result to the view.
     */
    public synchronized void refreshWaveform() {
        if (playing) {
            // Converts the play time to a pixel and asks to scroll so that the cursor sits half a
            // view width from the left edge.
            int framePos = waveformView.millisecsToPixels(playPosition);
            waveformView.setPlayback(framePos);
            setScrollOffset(framePos - viewWidth / 2);
        }

        if (!dragging) {
            if (flingVelocity != 0) {
                // Scroll by the fling and slow it down
                int delta = flingVelocity / 30;
                if (flingVelocity > 80) flingVelocity -= 80;
                else if (flingVelocity < -80) flingVelocity += 80;
                else flingVelocity = 0;
                offset += delta;
                // Hitting either scroll limit also zeroes the fling, so it stops at the edge
                // instead of pressing against it.
                if (offset + viewWidth / 2 > maxOffset) {
                    offset = maxOffset - viewWidth / 2;
                    flingVelocity = 0;
                }
                if (offset < 0) {
                    offset = 0;
                    flingVelocity = 0;
                }
                targetOffset = offset;
            } else {
                // Move a step toward the target offset
                int neededDelta = targetOffset - offset;
                int step;
                if (neededDelta > 10) step = neededDelta / 10;
                else if (neededDelta > 0) step = 1;
                else if (neededDelta < -10) step = neededDelta / 10;
                else if (neededDelta < 0) step = -1;
                else step = 0;
                offset += step;
            }
        }
        // Recomputed every frame because maxOffset changes on zoom and on each newly loaded file.
        durationMs = waveformView.pixelsToMillisecs(maxOffset);
        waveformView.setParameters(0, maxOffset, offset);
        // Schedules a redraw, whose onDraw callback decides whether to run another refresh.
        waveformView.invalidate();
    }

    private void playOutputFile() {
        // Draws the processed file's waveform, stops any current playback, then plays the output
        // with PlaybackCallback.
        loadAudioFile(outputFilePath);
        AudioPlayer.getInstance().stop();
        player.play(outputFilePath, new PlaybackCallback(this));
    }

    // Returns the processed file to the caller
    @Override
    public void finishWithResult(String outputPath) {
        Intent resultIntent = new Intent();
        // The key must match what the fragment that called startForResult reads from the result
        // Intent.
        resultIntent.putExtra("result_effect_adjust_outpath", outputPath);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_bar_back: showExitDialog(); break;
            case R.id.btn_cut: {
                // Shows any ad that has already loaded and does not wait for it; processing starts
                // at once.
                showInterstitialAd();
                presenter.applyEffect(inputFilePath, outputFilePath);
                break;
            }
            // Stops playback on the shared player; the playing flag is reset in the stop
            // callbacks.
            case R.id.play_stop: AudioPlayer.getInstance().stop(); break;
            case R.id.btn_cancel: presenter.cancelEffect(); break;
            case R.id.tv_echo_tab: {
                selectEffectTab(echoTab);
                setCurrentEffect(EffectType.ECHO);
                break;
            }
            case R.id.tv_chorus_tab: {
                selectEffectTab(chorusTab);
                setCurrentEffect(EffectType.CHORUS);
                break;
            }
            case R.id.tv_highpass_tab: {
                selectEffectTab(highpassTab);
                setCurrentEffect(EffectType.HIGHPASS);
                break;
            }
            case R.id.tv_lowpass_tab: {
                selectEffectTab(lowpassTab);
                setCurrentEffect(EffectType.LOWPASS);
                break;
            }
            case R.id.tv_bass_tab: {
                selectEffectTab(bassTab);
                setCurrentEffect(EffectType.BASS);
                break;
            }
            case R.id.tv_loli_tab: {
                selectEffectTab(loliTab);
                setCurrentEffect(EffectType.LOLI);
                break;
            }
            case R.id.tv_tremolo_tab: {
                selectEffectTab(tremoloTab);
                setCurrentEffect(EffectType.TREMOLO);
                break;
            }
            case R.id.tv_concert_tab: {
                selectEffectTab(concertTab);
                setCurrentEffect(EffectType.CONCERT);
                break;
            }
            case R.id.tv_reverb_tab: {
                selectEffectTab(reverbTab);
                setCurrentEffect(EffectType.REVERB);
                break;
            }
            case R.id.tv_delay_tab: {
                selectEffectTab(delayTab);
                setCurrentEffect(EffectType.DELAY);
                break;
            }
            case R.id.tv_phaser_tab: {
                selectEffectTab(phaserTab);
                setCurrentEffect(EffectType.PHASER);
                break;
            }
            case R.id.tv_overdrive_tab: {
                selectEffectTab(overdriveTab);
                setCurrentEffect(EffectType.OVERDRIVE);
                break;
            }
            case R.id.tv_earwax_tab: {
                selectEffectTab(earwaxTab);
                setCurrentEffect(EffectType.EARWAX);
                break;
            }
            case R.id.tv_garage_tab: {
                selectEffectTab(garageTab);
                setCurrentEffect(EffectType.GARAGE);
                break;
            }
            case R.id.tv_flanger_tab: {
                selectEffectTab(flangerTab);
                setCurrentEffect(EffectType.FLANGER);
                break;
            }
            case R.id.tv_ktv_tab: {
                selectEffectTab(ktvTab);
                setCurrentEffect(EffectType.KTV);
                break;
            }
            case R.id.tv_pitch_tab: {
                selectEffectTab(pitchTab);
                setCurrentEffect(EffectType.PITCH);
                break;
            }
            case R.id.tv_recstudio_tab: {
                selectEffectTab(recStudioTab);
                setCurrentEffect(EffectType.RECSTUDIO);
                break;
            }
            case R.id.tv_child_tab: {
                selectEffectTab(childTab);
                setCurrentEffect(EffectType.CHILD);
                break;
            }
            case R.id.tv_treble_tab: {
                selectEffectTab(trebleTab);
                setCurrentEffect(EffectType.TREBLE);
                break;
            }
            case R.id.tv_tofemale_tab: {
                selectEffectTab(tofemaleTab);
                setCurrentEffect(EffectType.TOFEMALE);
                break;
            }
            case R.id.tv_tomale_tab: {
                selectEffectTab(tomaleTab);
                setCurrentEffect(EffectType.TOMALE);
                break;
            }
            case R.id.tv_robot_tab: {
                selectEffectTab(robotTab);
                setCurrentEffect(EffectType.ROBOT);
                break;
            }
            case R.id.tv_old_tab: {
                selectEffectTab(oldTab);
                setCurrentEffect(EffectType.OLD);
                break;
            }
            case R.id.tv_minions_tab: {
                selectEffectTab(minionsTab);
                setCurrentEffect(EffectType.MINIONS);
                break;
            }
            case R.id.tv_fade_tab: {
                selectEffectTab(fadeTab);
                setCurrentEffect(EffectType.FADE);
                break;
            }
            case R.id.tv_riaa_tab: {
                selectEffectTab(riaaTab);
                setCurrentEffect(EffectType.RIAA);
                break;
            }
            case R.id.tv_concerthall_tab: {
                selectEffectTab(concertHallTab);
                setCurrentEffect(EffectType.CONCERTHALL);
                break;
            }
            case R.id.tv_equalizer_tab: {
                selectEffectTab(equalizerTab);
                setCurrentEffect(EffectType.EQUALIZER);
                break;
            }
            case R.id.tv_bar_tab: {
                selectEffectTab(barTab);
                setCurrentEffect(EffectType.BAR);
                break;
            }
            case R.id.tv_theater_tab: {
                selectEffectTab(theaterTab);
                setCurrentEffect(EffectType.THEATER);
                break;
            }
            case R.id.tv_valley_tab: {
                selectEffectTab(valleyTab);
                setCurrentEffect(EffectType.VALLEY);
                break;
            }
        }
    }

    public void loadAudioFile(String filePath) {
        // Storing loadingPath before the thread starts makes the most recent call the one whose
        // result is kept.
        File file = new File(filePath);
        // Parses on a separate thread. A parse failure, or a parse that a later call has
        // overtaken, returns silently, leaving the previous soundFile and waveform as they were.
        loadingPath = filePath;
        new Thread() {
            @Override
            public void run() {
                SoundFile parsed;
                try {
                    parsed = SoundFile.create(file.getAbsolutePath(),
                        new SoundFile.SoundFileProgressListener());
                } catch (Exception e) {
                    return;
                }
                // Because paths are compared with equals, two loads of the same path both pass,
                // and whichever parse finishes last is stored.
                synchronized (AudioEffectActivity.this) {
                    if (!filePath.equals(loadingPath)) {
                        return;
                    }
                    soundFile = parsed;
                }
                if (soundReady) {
                    // Copied to a local because onDestroy nulls the field. A null handler means
                    // the activity is gone and nothing is posted.
                    Handler mainHandler = handler;
                    if (mainHandler != null) {
                        mainHandler.post(() -> initWaveformOnMain());
                    }
                }
            }
        }.start();
    }

    /**
     * Runs on the main thread through handler.post, so the waveform view is only touched there.
     */
    private void initWaveformOnMain() {
        initWaveform();
    }

    public void initWaveform() {
        if (waveformView == null) return;
        waveformView.setSoundFile(soundFile);
        // The zoom level is set again on every load, so switching between the original and the
        // processed file resets the zoom. maxOffset depends on zoom and density, so it is read
        // afterwards.
        waveformView.setZoomLevel(2);
        waveformView.applyDensity(density);
        maxOffset = waveformView.maxPos();
        refreshWaveform();
    }

    /**
     * Plays the original input and draws its waveform. Its callback leaves the play button visible
     * when playback stops and refreshes the waveform even while finishing, unlike
     * PlaybackCallback.
     */
    public void resetPlayer() {
        player.stop();
        loadAudioFile(inputFilePath);
        player.play(inputFilePath, new AudioPlayer.PlayerCallback() {
            @Override
            public void onComplete() {
                if (!AudioEffectActivity.this.isFinishing()) {
                    playing = false;
                    playPosition = 0;
                    player.stop();
                }
            }

            @Override
            public void onProgress(int currentTime) {
                playPosition = currentTime;
                updatePlayPosition(currentTime);
            }

            @Override
            public void onStopped() {
                if (!AudioEffectActivity.this.isFinishing()) {
                    playing = false;
                    if (playProgressView != null) {
                        playProgressView.setAudioPlayVisible(View.GONE);
                    }
                    if (waveformView != null) {
                        waveformView.setPlayback(-1);
                    }
                }
            }

            @Override
            public void onPrepared() {
                if (!AudioEffectActivity.this.isFinishing()) {
                    playing = !playing;
                    // Seeks to the position saved by the press-and-hold listener, so the original
                    // starts where the processed file would.
                    player.seekTo(playPosition);
                    playProgressView.setSbPalyProgressMax(player.getDuration());
                    playProgressView.setTotalDuration(TimeUtils.formatTime(
                        player.getDuration()));
                    playProgressView.setAudioPlayVisible(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                    playContainer.setVisibility(View.VISIBLE);
                }
                refreshWaveform();
            }
        });
    }

    @Override
    public void onOutputReady() {
        // runOnUiThread runs playOutputFile at once when called on the main thread and otherwise
        // posts it there, so the player and views are touched only on that thread.
        runOnUiThread(AudioEffectActivity.this::playOutputFile);
    }

    @SuppressLint("RestrictedApi")
    public void selectEffectTab(TextView selectedTab) {
        resetTabStyles();
        int color = selectedTab.getContext().getResources().getColor(R.color.theme_blue);
        selectedTab.setTextColor(color);
        if (RippleUtils.USE_FRAMEWORK_RIPPLE) {
            selectedTab.setBackground(
                new RippleDrawable(
                    RippleUtils.convertToRippleDrawableColor(AppCompatResources.getColorStateList(selectedTab.getContext(), R.color.color_FF000001)),
                    AppCompatResources.getDrawable(selectedTab.getContext(), R.drawable.tab_effect_checked),
                    null));
        } else {
            selectedTab.setBackgroundResource(R.drawable.tab_effect_checked);
        }
    }

    public void resetTabStyles() {
        // Only TextView children of effectContainer are reset; other child views keep their
        // styling.
        for (int i = 0; i < effectContainer.getChildCount(); i++) {
            if (effectContainer.getChildAt(i) instanceof TextView) {
                TextView tab = (TextView) effectContainer.getChildAt(i);
                tab.setBackgroundResource(R.drawable.tab_effect_normal);
                tab.setTextColor(tab.getContext().getResources().getColor(R.color.theme_black_30));
            }
        }
    }

    public void showEffectFragment(EffectType effectType) {
        // Requests a new interstitial on every effect switch, replacing any ad already held.
        loadInterstitialAd();

        FragmentManager fm = getSupportFragmentManager();
        currentEffect = effectType;
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(
            R.anim.maxi_frag_in_2,
            R.anim.maxi_frag_out_2);

        // Hiding rather than removing keeps the previous fragment attached, so its settings
        // survive the switch.
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }

        switch (effectType) {
            case ECHO:
                if (echoFragment == null) {
                    echoFragment = EchoFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, echoFragment);
                } else {
                    fragmentTransaction.show(echoFragment);
                }
                currentFragment = echoFragment;
                break;
            case CHORUS:
                if (chorusFragment == null) {
                    chorusFragment = ChorusFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, chorusFragment);
                } else {
                    fragmentTransaction.show(chorusFragment);
                }
                currentFragment = chorusFragment;
                break;
            case BASS:
                if (bassFragment == null) {
                    bassFragment = BassFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, bassFragment);
                } else {
                    fragmentTransaction.show(bassFragment);
                }
                currentFragment = bassFragment;
                break;
            case PHASER:
                if (phaserFragment == null) {
                    phaserFragment = PhaserFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, phaserFragment);
                } else {
                    fragmentTransaction.show(phaserFragment);
                }
                currentFragment = phaserFragment;
                break;
            case PITCH:
                if (pitchFragment == null) {
                    pitchFragment = PitchFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, pitchFragment);
                } else {
                    fragmentTransaction.show(pitchFragment);
                }
                currentFragment = pitchFragment;
                break;
            case DELAY:
                if (delayFragment == null) {
                    delayFragment = DelayFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, delayFragment);
                } else {
                    fragmentTransaction.show(delayFragment);
                }
                currentFragment = delayFragment;
                break;
            case REVERB:
                if (reverbFragment == null) {
                    reverbFragment = ReverbFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, reverbFragment);
                } else {
                    fragmentTransaction.show(reverbFragment);
                }
                currentFragment = reverbFragment;
                break;
            case TREBLE:
                if (trebleFragment == null) {
                    trebleFragment = TrebleFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, trebleFragment);
                } else {
                    fragmentTransaction.show(trebleFragment);
                }
                currentFragment = trebleFragment;
                break;
            case FLANGER:
                if (flangerFragment == null) {
                    flangerFragment = FlangerFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, flangerFragment);
                } else {
                    fragmentTransaction.show(flangerFragment);
                }
                currentFragment = flangerFragment;
                break;
            case FADE:
                if (fadeFragment == null) {
                    fadeFragment = FadeFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, fadeFragment);
                } else {
                    fragmentTransaction.show(fadeFragment);
                }
                currentFragment = fadeFragment;
                break;
            case TREMOLO:
                if (tremoloFragment == null) {
                    tremoloFragment = TremoloFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, tremoloFragment);
                } else {
                    fragmentTransaction.show(tremoloFragment);
                }
                currentFragment = tremoloFragment;
                break;
            case EQUALIZER:
                if (equalizerFragment == null) {
                    equalizerFragment = EqualizerFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, equalizerFragment);
                } else {
                    fragmentTransaction.show(equalizerFragment);
                }
                currentFragment = equalizerFragment;
                break;
            case HIGHPASS:
                if (highpassFragment == null) {
                    highpassFragment = HighpassFragment.newInstance(true);
                    fragmentTransaction.add(R.id.fragment_container, highpassFragment);
                } else {
                    fragmentTransaction.show(highpassFragment);
                }
                currentFragment = highpassFragment;
                break;
            case LOWPASS:
                if (lowpassFragment == null) {
                    lowpassFragment = HighpassFragment.newInstance(false);
                    fragmentTransaction.add(R.id.fragment_container, lowpassFragment);
                } else {
                    fragmentTransaction.show(lowpassFragment);
                }
                currentFragment = lowpassFragment;
                break;
            case VALLEY:
                if (valleyFragment == null) {
                    valleyFragment = ValleyFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, valleyFragment);
                } else {
                    fragmentTransaction.show(valleyFragment);
                }
                currentFragment = valleyFragment;
                break;
            case OVERDRIVE:
                if (overdriveFragment == null) {
                    overdriveFragment = OverdriveFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, overdriveFragment);
                } else {
                    fragmentTransaction.show(overdriveFragment);
                }
                currentFragment = overdriveFragment;
                break;
            case EARWAX:
            case KTV:
            case GARAGE:
            case RECSTUDIO:
            case CONCERTHALL:
            case RIAA:
            case BAR:
            case THEATER:
            case CONCERT:
            case MINIONS:
            case OLD:
            case LOLI:
            case ROBOT:
            case TOMALE:
            case TOFEMALE:
            case CHILD:
                if (genericFragment == null) {
                    genericFragment = GenericEffectFragment.newInstance();
                    fragmentTransaction.add(R.id.fragment_container, genericFragment);
                } else {
                    fragmentTransaction.show(genericFragment);
                }
                currentFragment = genericFragment;
                break;
        }

        // Commit schedules the transaction rather than running it immediately, so the new fragment
        // appears after the current message finishes.
        fragmentTransaction.commit();
    }

    public void loadInterstitialAd() {
        // When ads are disabled, interstitialAd keeps its current value and nothing is requested.
        if (!AdSettings.adsEnabled) return;
        AdLoader.loadInterstitial(new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    public void showInterstitialAd() {
        // Checks the flag again so a loaded ad is not shown after ads have been turned off.
        if (interstitialAd != null && AdSettings.adsEnabled) {
            interstitialAd.show(AudioEffectActivity.this);
            showMessage(R.string.ad_requires_network);
        }
    }

    private void onPlayProgressClick(View v) {
        // Stops the shared player and clears the flag at once, so onDraw stops driving the cursor.
        AudioPlayer.getInstance().stop();
        playing = false;
    }

    public void setCurrentEffect(EffectType effectType) {
        // Stored statically before the fragment switch, so highlightCurrentTab and other readers
        // of EffectSettings see the new choice.
        EffectSettings.selectedEffect = effectType;
        showEffectFragment(effectType);
    }

    @Override
    public void onDestroy() {
        playing = false;
        // Playback stops before the presenter detaches, and pending handler messages are removed
        // and the field nulled, so no callback or late parse touches the closing activity.
        player.stop();
        presenter.onDetach();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        // The input file is deleted when the activity finishes, so callers must pass a file they
        // no longer need; a recreated activity (rotation) reads it again. The output file is left
        // in place.
        if (isFinishing()) {
            FileUtils.deleteFile(inputFilePath);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}

/*
 * Drives the home screen of an audio and video editor: the user picks an operation on one of two
 * pager pages, picks source files through list activities, and presses start to have the presenter
 * run the chosen operation. Choosing an operation writes EditSession.operateType, and that static
 * value is later read by the start button, the volume listeners, restoreVolumeBars and
 * onActivityResult, so all of them act on the same current operation. Picked files arrive in
 * onActivityResult and are kept in selectedAudioOne, selectedAudioTwo and selectedVideo until the
 * presenter calls clearAudioSources. onCreateView must run before onActivityCreated, because the
 * views are bound and the presenter injected there, and initViews, bindListeners and initAds all
 * use them.
 */
package com.dormelix.audioeffect.ui.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.tabs.TabLayout;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.data.model.AudioItem;
import com.dormelix.audioeffect.data.model.EffectType;
import com.dormelix.audioeffect.data.model.OperateType;
import com.dormelix.audioeffect.data.model.VideoItem;
import com.dormelix.audioeffect.di.component.AppComponent;
import com.dormelix.audioeffect.mvp.adapter.HomePagerAdapter;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.dormelix.audioeffect.mvp.presenter.home.HomePresenter;
import com.dormelix.audioeffect.mvp.presenter.home.HomeView;
import com.dormelix.audioeffect.util.AdManager;
import com.dormelix.audioeffect.util.RewardLoader;
import com.dormelix.audioeffect.util.UserCoins;
import com.dormelix.audioeffect.utils.ClickUtils;
import com.dormelix.audioeffect.util.listener.OperateListener;
import com.dormelix.audioeffect.ui.dialog.CommonMsgDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.BassDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.ChangeToneDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.ChorusDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.DelayDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.EchoDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.FadeDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.FlangerDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.FormatConDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.FuncSetDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.NoiseredDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.OverdriveDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.PadDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.PhaserDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.PitchDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.RepeatAudioDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.ReverbDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.SRateChanDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.TempoDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.TrebleDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.TremoloDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.VideoUrlExtractDialog;
import com.dormelix.audioeffect.ui.dialog.dialoghome.VolAdjustDialog;
import com.dormelix.audioeffect.ui.home.holder.HomeEffectHolder;
import com.dormelix.audioeffect.ui.home.holder.HomeOperateHolder;
import com.dormelix.audioeffect.ui.home.holder.VideoOperateHolder;
import com.dormelix.audioeffect.ui.music.MusicListActivity;
import com.dormelix.audioeffect.ui.ringedit.AudioEditActivity;
import com.dormelix.audioeffect.ui.video.VideoListActivity;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the HomeView for HomePresenter: the presenter reports progress and results through the
 * overridden view methods, and several of these post their work to the UI thread.
 */
public class HomeFragment extends BaseFragment implements HomeView {
    private View rootView;
    /**
     * Request code sent to MusicListActivity for the first audio slot; onActivityResult compares
     * it against the returned request code to decide which slot gets the picked item, and the
     * storage permission grant path reuses it.
     */
    private int requestCodeAudioOne = 888;
    /**
     * Request code for the second audio slot. A result carrying 889 goes into selectedAudioTwo and
     * its label instead of the first slot.
     */
    private int requestCodeAudioTwo = 889;
    @BindView(R.id.imv_title_right_icon)
    ImageButton imbTitleRightIcon;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.ll_volume)
    LinearLayout llVolume;
    @BindView(R.id.ab_lay_func)
    AppBarLayout abLayFunc;
    @BindView(R.id.tl_func_title)
    TabLayout tlFuncTitle;
    @BindView(R.id.sv_audio_func)
    NestedScrollView svAudioFunc;
    @BindView(R.id.tv_audio_sourceone)
    TextView tvAudioSourceone;
    @BindView(R.id.btn_audio_one)
    Button btnAudioOne;
    @BindView(R.id.tv_audio_one_title)
    TextView tvAudioOneTitle;
    @BindView(R.id.tv_audio_sourcetwo)
    TextView tvAudioSourceTwo;
    @BindView(R.id.btn_audio_two)
    Button btnAudioTwo;
    @BindView(R.id.tv_audio_two_title)
    TextView tvAudioTwoTitle;
    @BindView(R.id.tv_video_sourceone)
    TextView tvVideoSourceone;
    @BindView(R.id.btn_video_one)
    Button btnVideoOne;
    @BindView(R.id.rlay_song_voice1)
    RelativeLayout rlaySongVoice1;
    @BindView(R.id.tv_song1)
    TextView tvSong1;
    @BindView(R.id.tv_volume_one)
    TextView tvVolumeOne;
    @BindView(R.id.sk_bar_song_voice1)
    BubbleSeekBar skBarSongVoice1;
    @BindView(R.id.rlay_song_voice2)
    RelativeLayout rlaySongVoice2;
    @BindView(R.id.tv_song2)
    TextView tvSong2;
    @BindView(R.id.tv_volume_two)
    TextView tvVolumeTwo;
    @BindView(R.id.sk_bar_song_voice2)
    BubbleSeekBar skBarSongVoice2;
    @BindView(R.id.tv_title_left_tx)
    TextView tvTitleLeftTx;
    @BindView(R.id.vp_home_function)
    ViewPager vpHomeFunction;
    @BindView(R.id.llay_audio_sourcetwo)
    LinearLayout llayAudioSourcetwo;
    @BindView(R.id.tv_audio_target)
    TextView tvMp3Target;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.llay_audio_sourceone)
    LinearLayout llayAudioSourceone;
    @BindView(R.id.llay_video_sourceone)
    LinearLayout llayVideoSourceone;

    /**
     * Created in onActivityCreated before bindListeners and initAds, which both take it, and
     * released through releaseInterstitialAd when the presenter asks.
     */
    private InterstitialAd interstitialAd;
    /**
     * Replaced with a newly created instance after the ad closes, and also when a show request
     * finds it not loaded, so the next request in handler works on a fresh object.
     */
    private RewardedAd rewardedAd;
    /**
     * Holds the binding made last in onCreateView; onDestroyView unbinds it.
     */
    Unbinder unbinder;

    /**
     * Set only when getComponent returns a component in onCreateView; the rest of the class calls
     * it directly, so it assumes that injection happened.
     */
    @Inject
    HomePresenter<HomeView> presenter;

    /**
     * Audio picked for each slot. Single-file operations read only the first, two-file operations
     * read both, and video-plus-audio operations read the second together with selectedVideo.
     */
    private AudioItem selectedAudioOne, selectedAudioTwo;
    private VideoItem selectedVideo;
    /**
     * Both holders are built in initViews, and their views become the two pager pages;
     * functionListener calls into them, so they must exist before any operation can be picked.
     */
    private HomeOperateHolder operateHolder;
    private VideoOperateHolder videoHolder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The ads are created before initViews and bindListeners because bindListeners hands
        // interstitialAd to AdManager and initAds loads it; initViews must run before
        // bindListeners because bindHolders uses the holders that initViews creates.
        super.onActivityCreated(savedInstanceState);
        interstitialAd = AdManager.createInterstitialAd(getActivity());
        rewardedAd = AdManager.createRewardedAd(getActivity());

        initViews();

        bindListeners();

        initAds();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment machinery adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        AppComponent appComponent = getComponent();
        // Without a component there is no injection, no base-class binding and no presenter
        // attach; the local binding below still runs.
        if (appComponent != null){
            appComponent.inject(this);
            // Hands this binding to the base class, which keeps its own Unbinder.
            setUnbinder(ButterKnife.bind(this, rootView));
            // Attaches this fragment as the presenter's view so later presenter callbacks such as
            // showTargetName reach it; onDestroyView detaches it.
            presenter.onAttach(this);
        }
        // Binds a second time and keeps this Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 997 is the request code openAudioEdit uses; each branch returns early when no data came
        // back, such as when the user leaves without a result.
        if (requestCode == 997){
            if (data == null){
                return;
            }
            /* 音频编辑 */
            if (EditSession.operateType == OperateType.CUT_EDIT){
//                拿到操作过的音频文件
                String selectedCutFile = data.getStringExtra("result_edit_outpath");
//                选择文件之后，开始操作
                presenter.onCutEditResult(selectedAudioOne,selectedCutFile);
            }else {
//                拿到操作过的音频文件
                String selectedCutFile = data.getStringExtra("result_edit_outpath");
//                选择文件之后，开始操作
                presenter.onMixEditResult(selectedAudioOne, selectedAudioTwo,selectedCutFile);
            }
        }else if (resultCode == 900){//选择音频音乐列表
            if (data == null){
                return;
            }
            // The picked item is placed by request code: 888 fills the first slot and its label,
            // 889 the second, and any other code drops the item.
            AudioItem selectedAudio = (AudioItem) data.getSerializableExtra("music_selected_model");
            if (requestCode == requestCodeAudioOne){
                selectedAudioOne = selectedAudio;
                tvAudioSourceone.setText(selectedAudio.name);
            }else if(requestCode == requestCodeAudioTwo){
                selectedAudioTwo = selectedAudio;
                tvAudioSourceTwo.setText(selectedAudio.name);
            }
        }else if (requestCode == 998){//录音
            if (data == null){
                return;
            }
            // 998 is the code used when the recorder is opened from the title icon or after the
            // record permission is granted.
            String selectedCutFile = data.getStringExtra("result_edit_outpath");
            String selectedCutName = data.getStringExtra("result_edit_name");
            // A missing or empty name stops here, so the presenter only receives recordings that
            // have a name.
            if (selectedCutName == null || selectedCutName.equals("")){
                return;
            }
            // The name is expected to carry an extension, which is cut off at the last dot: for
            // "take1.m4a" lastDot is 5 and mp3Name is "take1".
            int lastDot = selectedCutName.lastIndexOf(".");
            String mp3Name = selectedCutName.substring(0,lastDot);
            presenter.onRecordResult(selectedCutFile, mp3Name);
        }else if (requestCode == 999){//录音
            if (data == null){
                return;
            }
            String selectedCutFile = data.getStringExtra("result_edit_outpath");
            // 999 comes back from the play-record screen opened by openPlayRecord; the recorded
            // file is handed over together with the first audio source it was recorded against.
            presenter.onPlayRecordResult(selectedAudioOne,selectedCutFile);
        }else if (requestCode == 890){//专门选择视频文件
            if (data == null){
                return;
            }
            // 890 is the request code the video source click uses for VideoListActivity.
            selectedVideo = (VideoItem) data.getSerializableExtra("video_selected_model");
            tvVideoSourceone.setText(selectedVideo.name);
        }else if (requestCode == 900){//源音频混合
            if (data == null){
                return;
            }
            // 900 and 901 come back from the multi-source screen opened for mixing and for
            // joining, and both only show the returned work name as the target.
            String workName = data.getStringExtra("MULTI_WORK_NAME");
            tvMp3Target.setText(workName);
        }else if (requestCode == 901){//源音频拼接
            if (data == null){
                return;
            }
            String workName = data.getStringExtra("MULTI_WORK_NAME");
            tvMp3Target.setText(workName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 8888 is the record permission request. On a grant the processing check comes first, so
        // nothing starts while the presenter is busy; then play-record starts singing over the
        // first source, and any other operation opens the plain recorder.
        if (requestCode == 8888){
            for (int code : grantResults){
                if (code != PackageManager.PERMISSION_GRANTED){
                    /* 去询问授权 */
                    showRecordPermissionDialog();
                }else {
                    if (presenter.isProcessing()){
                        return;
                    }
                    if (EditSession.operateType == OperateType.PLAY_RECORD){
                        presenter.playRecord(selectedAudioOne);
                    }else {
                        AudioEditActivity.startForResult(this,"record",998);
                    }
                }
            }
        }else if (requestCode == 9999){//存储权限后续
            for (int code : grantResults){
                if (code != PackageManager.PERMISSION_GRANTED){
                    showStoragePermissionDialog();
                }else {
                    /* 去获取音频源列表 */
                    MusicListActivity.startForResult(this,requestCodeAudioOne);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before unbinding keeps presenter callbacks from reaching views that are about
        // to be released.
        presenter.onDetach();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initViews(View view) {

    }

    @OnClick({R.id.btn_audio_one, R.id.tv_audio_sourceone, R.id.btn_audio_two,
            R.id.tv_audio_sourcetwo,R.id.btn_video_one,R.id.tv_video_sourceone,R.id.imv_title_right_icon
    ,R.id.tv_title_left_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_audio_one:
                setRippleBackground(btnAudioOne, R.drawable.circle_gray_bg);
            case R.id.tv_audio_sourceone:
//                开启音频列表，音频源1
                if (ClickUtils.isFastClick()){
                    return;
                }
                // A missing storage permission is requested with code 9999, and
                // onRequestPermissionsResult opens the first-slot list once it is granted.
                if (hasPermission("android.permission.READ_EXTERNAL_STORAGE")){
                    MusicListActivity.startForResult(this,requestCodeAudioOne);
                }else {
                    requestPermissionsSafely(new String[]{"android.permission.READ_EXTERNAL_STORAGE"},9999);
                }
                break;
            case R.id.btn_audio_two:
                setRippleBackground(btnAudioTwo, R.drawable.circle_gray_bg);
            case R.id.tv_audio_sourcetwo:
                if (ClickUtils.isFastClick()){
                    return;
                }
//                开启音频列表，音频源2
                if (hasPermission("android.permission.READ_EXTERNAL_STORAGE")){
                    MusicListActivity.startForResult(this,requestCodeAudioTwo);
                }else {
                    showToast(R.string.please_open_permissions);
                }
                break;
            case R.id.btn_video_one:
                setRippleBackground(btnVideoOne, R.drawable.circle_gray_bg);
            case R.id.tv_video_sourceone:
//                开启视频列表
                if (ClickUtils.isFastClick()){
                    return;
                }
                if (hasPermission("android.permission.READ_EXTERNAL_STORAGE")){
                    VideoListActivity.startForResult(this,890);
                }else {
                    requestPermissionsSafely(new String[]{"android.permission.READ_EXTERNAL_STORAGE"},9999);
                }
                break;
            case R.id.imv_title_right_icon:
                /* 开启音频采集activity */
                if (ClickUtils.isFastClick()){
                    return;
                }
                // Recording cannot start while the presenter is processing, and this check comes
                // before the permission check so no dialog appears during work.
                if (presenter.isProcessing()){
                    return;
                }
                if (hasPermission("android.permission.RECORD_AUDIO")){
                    AudioEditActivity.startForResult(this,"record",998);
                }else {
                    // The recorder opens from onRequestPermissionsResult once 8888 is granted.
                    requestPermissionsSafely(new String[]{"android.permission.RECORD_AUDIO"},8888);
                }
                break;
            case R.id.tv_title_left_tx:
                // Confirming the settings dialog makes the presenter reload its settings.
                FuncSetDialog funcSetDialog = new FuncSetDialog(getContext(), new FuncSetDialog.FuncSetCallback() {
                    @Override
                    public void onConfirm() {
                        presenter.refreshSettings();
                    }
                });
                funcSetDialog.show();
                break;
            default:
                break;
        }
    }

    /* 音效的Holder回调 */
    HomeEffectHolder.EffectListener effectListener = new HomeEffectHolder.EffectListener() {
        @Override
        public void onEffectSelected(EffectType effectType) {
            EditSession.effectType = effectType;
//          要弹出音效的参数UI
            switch (effectType){
                case ECHO:
                    new EchoDialog(getActivity()).showDialog();
//                    回声
                    break;
                case REVERB:
//                    混响值
                    new ReverbDialog(getActivity()).showDialog();
                    break;
                case BASS:
                    //低音
                    new BassDialog(getActivity()).showDialog();
                    break;
                case TREBLE:
                    //高音
                    new TrebleDialog(getActivity()).showDialog();
                    break;
                case TREMOLO:
                    //颤音
                    new TremoloDialog(getActivity()).showDialog();
                    break;
                case CHORUS:
                    //合唱
                    new ChorusDialog(getActivity()).showDialog();
                    break;
                case DELAY:
                    //延时
                    new DelayDialog(getActivity()).showDialog();
                    break;
                case PHASER:
                    //移相
                    new PhaserDialog(getActivity()).showDialog();
                    break;
                case OVERDRIVE:
                    //失真
                    new OverdriveDialog(getActivity()).showDialog();
                    break;
                case FLANGER:
                    //镶边
                    new FlangerDialog(getActivity()).showDialog();
                    break;
                case PITCH:
                    //音调
                    new PitchDialog(getActivity()).showDialog();
                    break;
                case FADE:
                    //淡入淡出
                    new FadeDialog(getActivity()).showDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /* 加工处理的Holder回调 */
    OperateListener functionListener = new OperateListener() {
        @Override
        public void onOperateSelected(OperateType operateType) {
//            重置音源标题
            tvAudioOneTitle.setText("音频1：");
            btnAudioOne.setText("选择音频1");
            tvAudioTwoTitle.setText("音频2：");
            btnAudioTwo.setText("选择音频2");
//            选择了某个处理方式
            EditSession.operateType = operateType;
//            此时要将音源按需重置
            updateSourceVisibility();
            switch (operateType){
                // Single-source layout: the second slot and its volume row are hidden, and the
                // second button is set INVISIBLE rather than GONE, so it still takes up its space
                // in the layout.
                case NOISERED://声音降噪
                    videoHolder.clearSelection();
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    restoreVolumeBars();
                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    rlaySongVoice2.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    NoiseredDialog noiseredDialog = new NoiseredDialog(getContext());
                    noiseredDialog.showDialog();
                    break;
                // Returns to the one-source layout without clearing either holder and without
                // restoring volume levels.
                case NON:
                    /* 重置音频源出现 */
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    rlaySongVoice2.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    break;
                // The four two-source operations show both slots and the second volume row;
                // restoreVolumeBars puts back the levels saved for that operation.
                case MIX:
                case MIX_EDIT:
                case JION:
                case MERGE_CHANNELS:
                    videoHolder.clearSelection();
                    restoreVolumeBars();
                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    rlaySongVoice2.setVisibility(View.VISIBLE);
                    llayAudioSourcetwo.setVisibility(View.VISIBLE);
                    btnAudioTwo.setVisibility(View.VISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    break;
                case LEFT_CHANNEL:
                case RIGHT_CHANNEL:
                case AREVERSE:
                case OOPS:
                case CUT_EDIT:
                    /* 重置音频源出现 */
                    videoHolder.clearSelection();
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    restoreVolumeBars();
                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    rlaySongVoice2.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    break;
                // The operation can be picked before an effect, so only a hint is shown; the app
                // bar is then collapsed to the fully scrolled position.
                case ADD_EFFECT:
                    videoHolder.clearSelection();
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    restoreVolumeBars();
                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    rlaySongVoice2.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    if (EditSession.effectType == EffectType.NON){
                        showMessage("请选择音效");
                    }
                    setAppBarExpanded(false);
                    break;
                case CHANGE_TONE:
                    videoHolder.clearSelection();
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    restoreVolumeBars();
                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    rlaySongVoice2.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    ChangeToneDialog changeToneDialog = new ChangeToneDialog(getContext());
                    changeToneDialog.showDialog();
                    break;
                case REPEAT:
                    videoHolder.clearSelection();
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    restoreVolumeBars();
                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    rlaySongVoice2.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    RepeatAudioDialog repeatAudioDialog = new RepeatAudioDialog(getContext());
                    repeatAudioDialog.showDialog();
                    break;
                case ADJUST_VOLUME://调节音量 音量调节
                    videoHolder.clearSelection();
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    restoreVolumeBars();
                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    rlaySongVoice2.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    VolAdjustDialog volAdjustDialog = new VolAdjustDialog(getContext());
                    volAdjustDialog.showDialog();
                    break;
                case PAD:
                    videoHolder.clearSelection();
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    restoreVolumeBars();
                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    rlaySongVoice2.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    // Padding needs a picked file before its dialog opens; without one, the
                    // holder's selection is reset and the method returns before the dialog
                    // appears, with operateType already stored.
                    if (selectedAudioOne == null){
                        operateHolder.resetSelection();
                        showMessage(R.string.please_select_audio_file);
                        return;
                    }
                    new PadDialog(getContext())
                            .showForAudio(selectedAudioOne != null?selectedAudioOne.path:"");
                    break;
                case TEMPO:
                    videoHolder.clearSelection();
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    restoreVolumeBars();
                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    rlaySongVoice2.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    TempoDialog tempoDialog = new TempoDialog(getActivity());
                    tempoDialog.showDialog();
                    break;
                // The audio holder's selection is cleared too, so this operation does not stay
                // highlighted. Confirming the dialog runs the conversion at once on the current
                // first source, and the start button can run it as well.
                case FORMAT_CONVERSION:
                    operateHolder.clearSelection();
                    videoHolder.clearSelection();
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    FormatConDialog formatConDialog = new FormatConDialog(getActivity());
                    formatConDialog.setCallback(new FormatConDialog.FormatCallback() {
                        @Override
                        public void onConfirm() {
                            presenter.convertFormat(selectedAudioOne);
                        }
                    });
                    formatConDialog.show();

                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    break;
                // Video-only operations hide both audio slots and show the video slot.
                case EXTRACT_AUDIO://视频抽取音频
                case VIDEO_REMOVE_AUDIO:
                    operateHolder.clearSelection();
                    btnAudioOne.setVisibility(View.GONE);
                    llayAudioSourceone.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.VISIBLE);
                    llayVideoSourceone.setVisibility(View.VISIBLE);
                    break;
                // Needs no picked source: the dialog's listener closes the dialog and then hands
                // the entered path to the presenter. The source rows are left as
                // updateSourceVisibility set them.
                case EXTRACT_URL_AUDIO://视频抽取URL音频
                    operateHolder.clearSelection();
                    VideoUrlExtractDialog videoUrlExtractDialog = new VideoUrlExtractDialog(getActivity());
                    videoUrlExtractDialog.setUrlListener(path -> {
                        videoUrlExtractDialog.dismiss();
                        presenter.extractUrlAudio(path);
                    });
                    videoUrlExtractDialog.show();
                    break;
                // The audio for these video operations goes through the second slot, which is
                // retitled for a single source, while the first audio slot is hidden.
                case VIDEO_ADD_AUDIO://视频添加一份音频
                case MIX_VIDEO_AUDIO://音频和一份视频合并
                    operateHolder.clearSelection();
                    tvAudioTwoTitle.setText("音频：");
                    btnAudioTwo.setText("选择音频");

                    btnAudioOne.setVisibility(View.GONE);
                    llayAudioSourceone.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.VISIBLE);
                    btnAudioTwo.setVisibility(View.VISIBLE);
                    btnVideoOne.setVisibility(View.VISIBLE);
                    llayVideoSourceone.setVisibility(View.VISIBLE);
                    break;
                // Unlike the other single-source cases, the saved volume levels are not restored
                // here.
                case SAMPLE_RATE_CHANGE:
                    videoHolder.clearSelection();
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    rlaySongVoice2.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    new SRateChanDialog(getActivity()).showDialog();
                    break;
                // Opens the multi-source screen at once, with mode 0 and request code 900, unless
                // the tap is too fast or the presenter is busy; the returned work name is handled
                // in onActivityResult.
                case MULTI_AU_MIX://多音源混合
                    videoHolder.clearSelection();
                    if (ClickUtils.isFastClick()){
                        return;
                    }
                    if (presenter.isProcessing()){
                        return;
                    }
                    MultiAuProcessActivity.startForResult(HomeFragment.this, 900, 0);
                    break;
                // Same as the mixing case, with mode 1 and request code 901.
                case MULTI_AU_JION://多音源拼接
                    videoHolder.clearSelection();
                    if (ClickUtils.isFastClick()){
                        return;
                    }
                    if (presenter.isProcessing()){
                        return;
                    }
                    MultiAuProcessActivity.startForResult(HomeFragment.this, 901, 1);
                    break;
                // Starts singing right away rather than waiting for the start button; the
                // fast-click and busy checks return before the layout is changed.
                case PLAY_RECORD://演唱
                    videoHolder.clearSelection();
                    if (ClickUtils.isFastClick()){
                        return;
                    }
                    if (presenter.isProcessing()){
                        return;
                    }
                    tvAudioOneTitle.setText("音频：");
                    btnAudioOne.setText("选择音频");
                    restoreVolumeBars();
                    btnAudioOne.setVisibility(View.VISIBLE);
                    llayAudioSourceone.setVisibility(View.VISIBLE);
                    rlaySongVoice2.setVisibility(View.GONE);
                    llayAudioSourcetwo.setVisibility(View.GONE);
                    btnAudioTwo.setVisibility(View.INVISIBLE);
                    btnVideoOne.setVisibility(View.GONE);
                    llayVideoSourceone.setVisibility(View.GONE);
                    // When the feature is marked paid, use is blocked once the stored count
                    // reaches the free allowance: with freeTimes 3 and a count of 3 the tip is
                    // shown with "3" filled in, and nothing starts.
                    if (AppConfig.playRecordPaid && UserCoins.getPlayRecordCount() >= AppConfig.freeTimes){
                        String payTipS = String.format(getActivity().getString(R.string.play_record_pay_tip),
                                String.valueOf(AppConfig.freeTimes));
                        showMessage(payTipS);
                        return;
                    }
                    // Without the record permission, the request is made with 8888 and playRecord
                    // runs from onRequestPermissionsResult after the grant.
                    if (hasPermission("android.permission.RECORD_AUDIO")){
                        presenter.playRecord(selectedAudioOne);
                    }else {
                        requestPermissionsSafely(new String[]{"android.permission.RECORD_AUDIO"},8888);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Runs the operation currently stored in EditSession with the picked sources. The ripple is
     * repainted before the fast-click and busy checks, so even ignored taps show feedback.
     */
    View.OnClickListener startClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setRippleBackground(btnStart, R.drawable.circle_red_bg);
            //                这里可做快速点击拦截，防误点
            if (ClickUtils.isFastClick()){
                return;
            }
            if (presenter.isProcessing()){
                return;
            }
            //            这里开启操作
            switch (EditSession.operateType){
                case MIX:
                    presenter.mixAudio(selectedAudioOne, selectedAudioTwo);
                    break;
                case MIX_EDIT:
                    presenter.mixEditAudio(selectedAudioOne, selectedAudioTwo);
                    break;
                case JION:
                    presenter.joinAudio(selectedAudioOne, selectedAudioTwo);
                    break;
                case NON:
                    showMessage(R.string.please_select_operate);
                    break;
                case MERGE_CHANNELS:
                    presenter.mergeChannels(selectedAudioOne, selectedAudioTwo);
                    break;
                case LEFT_CHANNEL:
                    presenter.extractLeftChannel(selectedAudioOne);
                    break;
                case RIGHT_CHANNEL:
                    presenter.extractRightChannel(selectedAudioOne);
                    break;
                case AREVERSE:
                    presenter.reverseAudio(selectedAudioOne);
                    break;
                // The vocal-removal gate follows the same rule as play-record: blocked once its
                // own count reaches freeTimes.
                case OOPS:
                    if (AppConfig.removeVocalPaid && UserCoins.getRemoveVocalCount() >= AppConfig.freeTimes){
                        String payTipS = String.format(getActivity().getString(R.string.remove_vocal_pay_tip),
                                String.valueOf(AppConfig.freeTimes));
                        showMessage(payTipS);
                        return;
                    }
                    presenter.removeVocal(selectedAudioOne);
                    break;
                // When noise reduction is marked paid it is blocked outright, with no free count.
                case NOISERED:
                    if (AppConfig.noiseredPaid){
                        showToast(R.string.noisered_pay_tip);
                        return;
                    }
                    presenter.reduceNoise(selectedAudioOne);
                    break;
                case CUT_EDIT:
                    presenter.cutAudio(selectedAudioOne);
                    break;
                case ADD_EFFECT:
                    presenter.addEffect(selectedAudioOne);
                    break;
                case CHANGE_TONE:
                    presenter.changeTone(selectedAudioOne);
                    break;
                case REPEAT:
                    presenter.repeatAudio(selectedAudioOne);
                    break;
                case ADJUST_VOLUME:
                    presenter.adjustVolume(selectedAudioOne);
                    break;
                // Padding shows a toast instead of running when it is marked paid.
                case PAD:
                    if (AppConfig.padSilencePaid){
                        showToast(R.string.pad_silence_pay_tip);
                    }else {
                        presenter.padSilence(selectedAudioOne);
                    }
                    break;
                case TEMPO:
                    presenter.changeTempo(selectedAudioOne);
                    break;
                case FORMAT_CONVERSION:
                    presenter.convertFormat(selectedAudioOne);
                    break;
                case VIDEO_REMOVE_AUDIO:
                    presenter.removeVideoAudio(selectedVideo);
                    break;
                case EXTRACT_AUDIO:
                    presenter.extractVideoAudio(selectedVideo);
                    break;
                // The URL case opens the same dialog as when it is picked, because no source field
                // holds a URL to run with.
                case EXTRACT_URL_AUDIO://视频抽取URL音频
                    VideoUrlExtractDialog videoUrlExtractDialog = new VideoUrlExtractDialog(getActivity());
                    videoUrlExtractDialog.setUrlListener(path -> {
                        videoUrlExtractDialog.dismiss();
                        presenter.extractUrlAudio(path);
                    });
                    videoUrlExtractDialog.show();
                    break;
                // Both video-plus-audio operations take their audio from the second slot, matching
                // the layout set when they are picked.
                case VIDEO_ADD_AUDIO:
                    presenter.addAudioToVideo(selectedVideo, selectedAudioTwo);
                    break;
                case MIX_VIDEO_AUDIO:
                    presenter.mixVideoAudio(selectedVideo,selectedAudioTwo);
                    break;
                case SAMPLE_RATE_CHANGE:
                    presenter.changeSampleRate(selectedAudioOne);
                    break;
                // The multi-source operations reopen their screen with the same request codes and
                // modes as when they are picked.
                case MULTI_AU_MIX://多音源混合
                    MultiAuProcessActivity.startForResult(HomeFragment.this, 900, 0);
                    break;
                case MULTI_AU_JION:
                    MultiAuProcessActivity.startForResult(HomeFragment.this, 901, 1);
                    break;
                // Repeats the pick-time gate and permission path, so the start button can start
                // another take.
                case PLAY_RECORD://演唱
                    if (AppConfig.playRecordPaid && UserCoins.getPlayRecordCount() >= AppConfig.freeTimes){
                        String payTipS = String.format(getActivity().getString(R.string.play_record_pay_tip),
                                String.valueOf(AppConfig.freeTimes));
                        showMessage(payTipS);
                        return;
                    }
                    if (hasPermission("android.permission.RECORD_AUDIO")){
                        presenter.playRecord(selectedAudioOne);
                    }else {
                        requestPermissionsSafely(new String[]{"android.permission.RECORD_AUDIO"},8888);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Wires all input after initViews. bindHolders must run here, after the holders exist, because
     * picks from either page arrive through functionListener. The interstitial listener is set to
     * null.
     */
    public void bindListeners(){
        btnStart.setOnClickListener(startClickListener);

        AdManager.setInterstitialListener(interstitialAd, null);
        setupNothing();

        /* 绑定各个操作Holder */
        bindHolders();
//        设置音量控制

        skBarSongVoice1.setOnProgressChangedListener(volumeListenerOne);
        skBarSongVoice2.setOnProgressChangedListener(volumeListenerTwo);

        // The page listener does nothing; tab and page syncing comes from setupWithViewPager in
        // initViews.
        vpHomeFunction.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the level and saves it in the EditSession field of the current operation, so each
     * operation keeps its own first-source level; restoreVolumeBars reads the same fields back.
     * Example: moving the bar to 0.8 during MIX sets mixVolumeOne to 0.8, while ADD_EFFECT keeps
     * its own effectVolume. Operations not listed only update the label.
     */
    BubbleSeekBar.OnProgressChangedListener volumeListenerOne = new BubbleSeekBar.OnProgressChangedListener() {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            tvVolumeOne.setText(progressFloat+"");
//            更新不同变量
            switch (EditSession.operateType){
                case MIX:
                    EditSession.mixVolumeOne = progressFloat;
                    break;
                case MIX_EDIT:
                    EditSession.mixEditVolumeOne = progressFloat;
                    break;
                case CUT_EDIT:
                    EditSession.cutEditVolume = progressFloat;
                    break;
                case ADD_EFFECT:
                    EditSession.effectVolume = progressFloat;
                    break;
                case JION:
                    EditSession.joinVolumeOne = progressFloat;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

        }
    };

    /**
     * Only the two-source operations keep a second level; for the others the change is shown but
     * not stored.
     */
    BubbleSeekBar.OnProgressChangedListener volumeListenerTwo = new BubbleSeekBar.OnProgressChangedListener() {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            tvVolumeTwo.setText(progressFloat+"");
//            更新不同变量
            switch (EditSession.operateType){
                case MIX:
                    EditSession.mixVolumeTwo = progressFloat;
                    break;
                case MIX_EDIT:
                    EditSession.mixEditVolumeTwo = progressFloat;
                    break;
                case JION:
                    EditSession.joinVolumeTwo = progressFloat;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    };

    @Override
    public void hideVolumeBar() {
        llVolume.setVisibility(View.GONE);
    }

    @Override
    public void showVolumeBar() {
        llVolume.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化标题栏和功能页
     */
    public void initViews(){
        operateHolder = new HomeOperateHolder(this);
        videoHolder = new VideoOperateHolder(this);

        imbTitleRightIcon.setImageResource(R.drawable.ic_action_microphone);
        imbTitleRightIcon.setVisibility(View.VISIBLE);
        tvTitleLeftTx.setText("选项");
        tvTitleLeftTx.setVisibility(View.VISIBLE);
        presenter.refreshSettings();

        List<View> pageViews = new ArrayList<>();
        pageViews.add(operateHolder.getView());
        pageViews.add(videoHolder.getView());

        HomePagerAdapter adapter = new HomePagerAdapter(getContext(),pageViews);
        vpHomeFunction.setAdapter(adapter);
        tlFuncTitle.setupWithViewPager(vpHomeFunction);
    }

    /**
     * 操作时要隐藏不同的组件
     */
    public void updateSourceVisibility(){
        if (EditSession.operateType == OperateType.EXTRACT_AUDIO){
            btnAudioOne.setVisibility(View.GONE);
            llayAudioSourceone.setVisibility(View.GONE);
            btnVideoOne.setVisibility(View.VISIBLE);
            llayVideoSourceone.setVisibility(View.VISIBLE);
        }else {
            btnAudioOne.setVisibility(View.VISIBLE);
            llayAudioSourceone.setVisibility(View.VISIBLE);
            btnVideoOne.setVisibility(View.GONE);
            llayVideoSourceone.setVisibility(View.GONE);
        }
    }

//    恢复音量条
    public void restoreVolumeBars(){
        switch (EditSession.operateType){
            case MIX:
                skBarSongVoice1.setProgress(EditSession.mixVolumeOne);
                skBarSongVoice2.setProgress(EditSession.mixVolumeTwo);
                break;
            case MIX_EDIT:
                skBarSongVoice1.setProgress(EditSession.mixEditVolumeOne);
                skBarSongVoice2.setProgress(EditSession.mixEditVolumeTwo);
                break;
            case CUT_EDIT:
                skBarSongVoice1.setProgress(EditSession.cutEditVolume);
                break;
            case ADD_EFFECT:
                skBarSongVoice1.setProgress(EditSession.effectVolume);
                break;
            case JION:
                skBarSongVoice1.setProgress(EditSession.joinVolumeOne);
                skBarSongVoice2.setProgress(EditSession.joinVolumeTwo);
                break;
            default:
                break;
        }
    }

    /**
     * Both holders report picks to the same functionListener; only the audio holder also reports
     * effect choices.
     */
    public void bindHolders(){
//      操作
        videoHolder.setOperateListener(functionListener);
        operateHolder.setOperateListener(functionListener);
//        音效
        operateHolder.setEffectListener(effectListener);
    }

    public void setupNothing(){

    }

    /**
     * The interstitial is loaded whatever the setting, while the banner is loaded and shown only
     * when showAds is set; otherwise it keeps its layout visibility.
     */
    public void initAds(){
        AdManager.loadInterstitial(interstitialAd);
        if (AppConfig.showAds){
            AdManager.loadBanner(adView);
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void releaseInterstitialAd() {
        AdManager.releaseInterstitial(interstitialAd);
    }

    @Override
    public void openPlayRecord(String audioPath) {
        PlayRecordActivity.startForResult(this,audioPath,999);
    }

    @Override
    public void showToastResource(int strRes) {
        if (getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HomeFragment.this.showToast(strRes);
            }
        });
    }

    @Override
    public void openAudioEdit(String audioPath) {
        AudioEditActivity.startForResult(this,audioPath,997);
    }

    @Override
    public void showTargetName(String targetName) {
        if (getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                tvMp3Target.setText(targetName);
            }
        });
    }

    @Override
    public void clearAudioSources() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectedAudioOne = null;
                selectedAudioTwo = null;
                tvAudioSourceone.setText("");
                tvAudioSourceTwo.setText("");
                tvMp3Target.setText("");
            }
        });
    }

    /**
     * The dialog cannot be dismissed without choosing a button. Confirming requests storage again
     * with 9999, which leads back to onRequestPermissionsResult, and cancelling only shows a
     * toast.
     */
    private void showStoragePermissionDialog(){
        CommonMsgDialog commonMsgDialog = CommonMsgDialog.newInstance();
        commonMsgDialog.setTitleRes(R.string.permission_tip_title);
        commonMsgDialog.setMessageRes(R.string.please_open_permissions);
        commonMsgDialog.setCancelText("取消");
        commonMsgDialog.setSureText("我知道了");
        commonMsgDialog.setCancelable(false);
        commonMsgDialog.setActionListener(new CommonMsgDialog.DialogActionListener() {
            @Override
            public void onSure() {
                requestPermissionsSafely(new String[]{"android.permission.READ_EXTERNAL_STORAGE"},9999);
            }

            @Override
            public void onCancel() {
                showToast(R.string.please_open_permissions);
            }
        });
        commonMsgDialog.show(requireFragmentManager());
    }

    /**
     * Same flow for the record permission with code 8888, shown by onRequestPermissionsResult when
     * the record request is denied.
     */
    public void showRecordPermissionDialog() {
        CommonMsgDialog commonMsgDialog = CommonMsgDialog.newInstance();
        commonMsgDialog.setTitleRes(R.string.permission_record_tip_title);
        commonMsgDialog.setMessageRes(R.string.please_open_permissions_record);
        commonMsgDialog.setCancelText("取消");
        commonMsgDialog.setSureText("我知道了");
        commonMsgDialog.setCancelable(false);
        commonMsgDialog.setActionListener(new CommonMsgDialog.DialogActionListener() {
            @Override
            public void onSure() {
                requestPermissionsSafely(new String[]{"android.permission.RECORD_AUDIO"},8888);
            }

            @Override
            public void onCancel() {
                showToast(R.string.please_open_permissions_record);
            }
        });
        commonMsgDialog.show(requireFragmentManager());
    }

    @Override
    public void showMessageResource(int strId) {
        if (getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HomeFragment.this.showMessage(strId);
            }
        });
    }

    /**
     * On API 21 and up, with framework ripples available, the given drawable becomes the ripple
     * content, with the ripple color taken from the trans_white_alpha_40 color list and no mask.
     * Otherwise circle_gray_bg is set whatever ovalId was passed, so the start button's red
     * drawable is used only on the ripple path.
     */
    public void setRippleBackground(Button btn,int ovalId){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            if (RippleUtils.USE_FRAMEWORK_RIPPLE){
                ColorStateList colorStateList = AppCompatResources.getColorStateList(btn.getContext(), R.color.trans_white_alpha_40);
                RippleDrawable ripdraw = new RippleDrawable(
                        RippleUtils.convertToRippleDrawableColor(colorStateList),
                        AppCompatResources.getDrawable(btn.getContext(), ovalId),
                        null
                );
                btn.setBackground(ripdraw);
            }else {
                btn.setBackgroundResource(R.drawable.circle_gray_bg);
            }
        }else {
            btn.setBackgroundResource(R.drawable.circle_gray_bg);
        }
    }

    /**
     * Receives the Message that loadRewardedAd hands to RewardLoader; only arg1 equal to 1 acts,
     * and it shows the rewarded ad if one is loaded.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.arg1 == 1){
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // A closed ad is replaced with a new instance so the next request has
                            // something to load and show.
                            rewardedAd = AdManager.createRewardedAd(getActivity());
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // User earned reward.
                            UserCoins.setCount(UserCoins.getCount()-1);
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {
                            // Ad failed to display.
                            super.onRewardedAdFailedToShow(adError);
                        }
                    };
                    rewardedAd.show(getActivity(), adCallback);
                } else {
                    // When no ad is loaded, the user is told and a new instance is created for the
                    // next attempt.
                    showMessage(R.string.fail_load_rewarded_video_ad);
                    if (rewardedAd != null){
                        rewardedAd = AdManager.createRewardedAd(getContext());
                    }
                }
            }
        }
    };

    @Override
    public void loadRewardedAd() {
        // The Message comes from handler, so RewardLoader's reply ends up in handleMessage above;
        // the cast requires the host activity to be a BaseActivity.
        RewardLoader.requestReward((BaseActivity) getActivity(),handler.obtainMessage());
    }

    /**
     * Moves the app bar through its CoordinatorLayout behavior: offset 0 shows it fully expanded,
     * and minus its height hides it, so a 480 px bar collapses at -480. A behavior of any other
     * type leaves the bar as it is.
     */
    public void setAppBarExpanded(boolean expand) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) abLayFunc.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (expand) {
                appBarBehavior.setTopAndBottomOffset(0);
            } else {
                appBarBehavior.setTopAndBottomOffset(-abLayFunc.getHeight());
            }
        }
    }

}

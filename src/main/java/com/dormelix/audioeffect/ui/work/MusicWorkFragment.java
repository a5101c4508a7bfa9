/*
 * Lists the user's saved works (audio files and mp4 videos), plays them, and lets the user share,
 * open, rename or delete them one at a time or in a batch. The injected presenter loads works and
 * answers through showWorks, and it stores the play mode, where 1 means a finished work starts
 * again. Playback goes through the AudioPlayer singleton with one callback type for audio and one
 * for video, and video is drawn onto the Surface wrapped from the TextureView. Handlers share
 * workItems, selectedPaths, batchMode and currentPath. onCreateView injects and attaches the
 * presenter, onActivityCreated builds views and loads, and onDestroyView detaches and unbinds.
 */
package com.dormelix.audioeffect.ui.work;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.di.component.FragmentComponent;
import com.dormelix.audioeffect.module.adapter.MusicWorkAdapter;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.module.presenter.work.MusicWorkPresenter;
import com.dormelix.audioeffect.module.presenter.work.MusicWorkView;
import com.dormelix.audioeffect.data.model.MusicWorkItem;
import com.dormelix.audioeffect.utils.FileUtils;
import com.dormelix.audioeffect.utils.TimeUtils;
import com.dormelix.audioeffect.ui.dialog.CommonTitleDialog;
import com.dormelix.audioeffect.ui.dialog.dialogwork.MusicWorkDialog;
import com.dormelix.audioeffect.ui.dialog.dialogwork.WorkRenameDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicWorkFragment extends BaseFragment implements MusicWorkView, TextureView.SurfaceTextureListener {
    @Inject
    MusicWorkPresenter<MusicWorkView> presenter;

    @BindView(R.id.rv_music_work_list)
    RecyclerView rvMusicWorkList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_left_tx)
    TextView tvTitleLeftTx;
    @BindView(R.id.tv_title_right_tx)
    TextView tvTitleRightTx;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;
    @BindView(R.id.cl_play_progress)
    ConstraintLayout clPlayProgress;
    /**
     * 播放状态
     */
    @BindView(R.id.sb_paly_progress)
    SeekBar sbPalyProgress;
    @BindView(R.id.tv_play_duration)
    TextView tvPlayDuration;
    @BindView(R.id.tv_all_duration)
    TextView tvAllDuration;
    @BindView(R.id.ibtn_work_play)
    ImageButton ibtnWorkPlay;
    @BindView(R.id.tev_work_video)
    TextureView tevWorkVideo;
    @BindView(R.id.ibtn_work_play_mode)
    ImageButton ibtnWorkPlayMode;

    Unbinder unbinder;
    MusicWorkAdapter adapter;
    @Inject
    LinearLayoutManager layoutManager;

    List<MusicWorkItem> workItems;
    /**
     * Paths of the rows checked in batch mode, handed to the adapter in initViews. The contains
     * checks before each add keep every path at most once. The list is cleared whenever batch mode
     * ends.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * False means the title's right button starts selecting; true means the same button asks to
     * delete the selection.
     */
    private boolean batchMode = false;

    /**
     * Set in initViews; the seek bar listener and both play callbacks read it, so they rely on
     * initViews having run first.
     */
    AudioPlayer audioPlayer;

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_music_work, container, false);

        FragmentComponent fragmentComponent = getFragmentComponent();
        // Injection, the first bind and onAttach happen only when a component exists. Without
        // one, presenter is never attached.
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
            setUnbinder(ButterKnife.bind(this, rootView));
            presenter.onAttach(this);

        }

        // This binding runs whether or not a component exists, and its Unbinder is the one
        // onDestroyView releases.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before initListeners, which attaches listeners to the adapter that
        // initViews creates.
        initData();
        initViews();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, so a late answer is not routed
        // into views that are going away.
        presenter.onDetach();
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again: the loading overlay covers the list until showWorks hides it after the
        // reload.
        if (!hidden) {
            layoutLoading.setVisibility(View.VISIBLE);
            presenter.loadWorks();
        }
        // Hidden: the play bar is removed and the shared player is stopped, so nothing keeps
        // playing off screen.
        if (hidden) {
            clPlayProgress.setVisibility(View.GONE);
            AudioPlayer.getInstance().stop();
        }
    }

    public void initData() {
    }

    /**
     * Builds the empty list and adapter, then asks the presenter for works; rows appear only when
     * showWorks runs. The value returned by getPlayMode is not used here.
     */
    public void initViews() {
        audioPlayer = AudioPlayer.getInstance();
        tvTitle.setText(R.string.my_work);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMusicWorkList.setLayoutManager(layoutManager);
        workItems = new ArrayList<>();
        adapter = new MusicWorkAdapter(R.layout.item_music_work);
        adapter.setSelectedPaths(selectedPaths);
        adapter.setBatchMode(batchMode);
        rvMusicWorkList.setAdapter(adapter);
        layoutLoading.setVisibility(View.VISIBLE);
        presenter.loadWorks();

        tvTitleRightTx.setText("批量删除");

        // Registers this fragment so that surface is filled once the texture is ready; mp4
        // playback needs it.
        tevWorkVideo.setSurfaceTextureListener(this);
        presenter.getPlayMode();
    }

    @Override
    protected void initViews(View view) {

    }

    public void initListeners() {
        adapter.setOnItemChildClickListener(new ItemChildClickListener());
        // Slides the play bar out when the list reports onHide and back in on onShow, both through
        // setPlayControlVisible.
        rvMusicWorkList.addOnScrollListener(new ScrollListener() {
            @Override
            public void onHide() {
                super.onHide();
                setPlayControlVisible(View.GONE);
            }

            @Override
            public void onShow() {
                super.onShow();
                setPlayControlVisible(View.VISIBLE);
            }
        });
        sbPalyProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updatePlayProgress moves the bar in code, and that also calls this method with
                // fromUser false; seeking only on user drags stops the player from being sought
                // back to its own position.
                if (fromUser) {
                    audioPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The UI is touched only through runOnUiThread. Nothing is posted when getActivity() is null or
     * finishing, and the null check inside covers views that were unbound before the Runnable ran.
     */
    final void updatePlayProgress(final int progress) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sbPalyProgress != null) {
                    sbPalyProgress.setProgress(progress);
                    tvPlayDuration.setText(TimeUtils.formatTime(progress));
                }
            }
        });
    }

    /**
     * Null until the first onSurfaceTextureAvailable; passed to the player for every mp4 item.
     */
    Surface surface;


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Each texture is wrapped once and kept for every later video play call until it is destroyed.
        surface = new Surface(surfaceTexture);
        // The view stays hidden until a video starts; VideoPlayListener shows it in onStarted and
        // hides it in onStopped.
        tevWorkVideo.setVisibility(View.GONE);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Released with its texture; onSurfaceTextureAvailable wraps the next one.
        surface.release();
        // Returning true tells the TextureView that no more rendering will happen on this texture,
        // so it can be released.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Posted to the UI thread because the presenter may answer from another thread. workItems
     * becomes the given list itself, and it is the list that row positions index into.
     */
    @Override
    public void showWorks(final List<MusicWorkItem> itemList) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                workItems = itemList;
                // The adapter is cleared first so a reload replaces the rows rather than adding to
                // them; with 3 works the batch button shows and 3 rows are added.
                adapter.setNewData(null);
                if (workItems.size() > 0) {
                    tvTitleRightTx.setVisibility(View.VISIBLE);
                    adapter.addData(workItems);
                } else {
                    // No works: the batch button is hidden and the empty layout is shown in place
                    // of rows.
                    tvTitleRightTx.setVisibility(View.GONE);
                    // 空布局
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_work, null, false);
                    adapter.setEmptyView(emptyView);
                }
                layoutLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts the activity named by package and class. Any exception, including a missing activity
     * or a detached fragment, is reported through onError.
     */
    @Override
    public void openFolder(String packageName, CharSequence className) {
        try {
            Intent intent = new Intent();
            intent.setClassName(packageName, className.toString());
            getActivity().startActivity(intent);
        } catch (Exception e) {
            onError(R.string.fail_to_open_folder);
            e.printStackTrace();
        }
    }

    @Override
    public void showLoopMode() {
        ibtnWorkPlayMode.setImageResource(R.mipmap.ic_play_btn_loop);
    }

    @Override
    public void showRepeatMode() {
        ibtnWorkPlayMode.setImageResource(R.mipmap.ic_play_btn_repeat);
    }

    /**
     * The file is shared through a content URI from the FileProvider authority, with a wildcard
     * type so the chooser offers apps for both audio and video.
     */
    final void shareWork(String audioWorkPath) {
        File workFile = new File(audioWorkPath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri audioUri = FileProvider.getUriForFile(getContext(), "com.dormelix.audioeffect.fileprovider", workFile);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri);
        startActivity(Intent.createChooser(shareIntent, "作品分享"));
    }

    /**
     * Returns early when the bar is already in the requested state, so the slide does not replay
     * on every scroll event. Values other than VISIBLE and GONE are ignored.
     */
    final void setPlayControlVisible(int visible) {
        if (clPlayProgress == null) {
            return;
        }
        if (visible == View.VISIBLE) {
            if (clPlayProgress.getVisibility() == View.VISIBLE) {
                return;
            }
            // Y goes from 1 to 0 of the bar's own height: the bar slides up from one full height
            // below its place, over 500 ms.
            TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            trans.setDuration(500);
            clPlayProgress.startAnimation(trans);
            // Visibility is set right after the animation starts; the animation still runs on the
            // view.
            clPlayProgress.setVisibility(visible);
        } else if (visible == View.GONE) {
            if (clPlayProgress.getVisibility() == View.GONE) {
                return;
            }
            // Y goes from 0 to 1 of the bar's height, so the bar slides down out of place before
            // it disappears.
            TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            trans.setDuration(500);
            clPlayProgress.startAnimation(trans);
            clPlayProgress.setVisibility(visible);
        }
    }

    @OnClick({R.id.ibtn_work_play, R.id.tv_title_left_tx, R.id.tv_title_right_tx, R.id.ibtn_work_play_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_work_play_mode:
                // The mode is toggled first and then read back, so the message matches the new
                // mode: 1 shows the first message, any other value the second.
                presenter.toggleLoopMode();
                int playMode = presenter.getPlayMode();
                if (playMode == 1) {
                    showMessage("单曲循环");
                } else {
                    showMessage("单曲播放");
                }
                break;
            case R.id.ibtn_work_play:
                // In the play bar this button stops playback and hides the bar; starting a work
                // goes through the row buttons.
                setPlayControlVisible(View.GONE);
                AudioPlayer.getInstance().stop();
                break;
            // First press enters batch mode and relabels the button; the next press opens a
            // confirmation. Cancel leaves batch mode and drops the selection. Confirming with
            // nothing selected shows a message and stays in batch mode.
            case R.id.tv_title_right_tx:
                if (batchMode) {
                    CommonTitleDialog commonTitleDialog = CommonTitleDialog.newInstance();
                    commonTitleDialog.setTitle("确定删除吗？");
                    commonTitleDialog.setActionListener(new CommonTitleDialog.DialogActionListener() {
                        @Override
                        public void onCancel() {
                            batchMode = !batchMode;
                            tvTitleRightTx.setText("批量删除");
                            selectedPaths.clear();
                            adapter.setBatchMode(batchMode);

                        }

                        @Override
                        public void onSure() {
                            if (selectedPaths.isEmpty()) {
                                showMessage("请选择作品");
                            } else {
                                batchMode = !batchMode;
                                tvTitleRightTx.setText("批量删除");
                                // For each path the file is deleted, then the presenter record is
                                // removed by type: a path ending in mp4 goes to deleteVideo, any
                                // other path to deleteAudio. A reload is requested for each path,
                                // so two selected works request two reloads.
                                for (String path : selectedPaths) {
                                    FileUtils.deleteFile(path);
                                    if (path.endsWith("mp4")) {
                                        presenter.deleteVideo(path);
                                    } else {
                                        presenter.deleteAudio(path);
                                    }
                                    layoutLoading.setVisibility(View.VISIBLE);
                                    presenter.loadWorks();
                                }
                                selectedPaths.clear();
                                adapter.setBatchMode(batchMode);
                            }
                        }
                    });
                    commonTitleDialog.show(getFragmentManager());
                } else {
                    batchMode = !batchMode;
                    tvTitleRightTx.setText("确定");
                    adapter.setBatchMode(batchMode);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Path of the work last started; onComplete replays it in mode 1 and
     * AudioPlayListener.onStarted marks its row as playing.
     */
    String currentPath = "";

    /**
     * Handles taps on a row's child views: the two checkbox targets for batch selection, the row
     * body for the options menu, and the play button.
     */
    class ItemChildClickListener implements OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
            // position is checked against baseAdapter.getData() but then used on workItems, so the two
            // lists must hold the same number of items for this guard to protect the get below.
            if (baseAdapter == null || baseAdapter.getData() == null ||
                    position < 0 || position >= baseAdapter.getData().size() || view == null) {
                return;
            }
            MusicWorkItem item = workItems.get(position);
            switch (view.getId()) {
                // Tapping the checkbox itself: its new checked state decides whether the path is
                // added or removed.
                case R.id.cb_work:
//                 第一种选择方式
                    if (((CheckBox) view).isChecked()) {
                        String path = workItems.get(position).path;
                        if (!selectedPaths.contains(path)) {
                            selectedPaths.add(workItems.get(position).path);
                        }
                    } else {
                        selectedPaths.remove(workItems.get(position).path);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // Tapping the row's check area flips the checkbox in that row. When the row's
                // views cannot be found, for example the row is off screen, nothing changes.
                case R.id.v_check:
//                 第二种选择方式
                    View cbView = adapter.getViewByPosition(position, R.id.cb_work);
                    if (cbView == null || !(cbView instanceof CheckBox)) {
                        break;
                    }
                    CheckBox checkBox = (CheckBox) cbView;
                    if (!checkBox.isChecked()) {
                        checkBox.setChecked(true);
                        String path = workItems.get(position).path;
                        if (!selectedPaths.contains(path)) {
                            selectedPaths.add(workItems.get(position).path);
                        }
                    } else {
                        checkBox.setChecked(false);
                        selectedPaths.remove(workItems.get(position).path);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // Opens the per-item menu; ItemMenuClickListener keeps this item and dialog for
                // the chosen action.
                case R.id.ll_work_root:
                    MusicWorkDialog workDialog = new MusicWorkDialog(getActivity());
                    workDialog.showWorkOptions(item, new ItemMenuClickListener(item, workDialog));
                    break;
                case R.id.ibtn_work_play:
                    // A path ending in mp4 plays as video on the shared surface, for example
                    // clip.mp4; any other path, for example song.wav, plays as audio only.
                    // currentPath is set before play so the callbacks can read it.
                    if (item.path.endsWith("mp4")){
                        currentPath = item.path;
                        audioPlayer.play(item.path, new VideoPlayListener(view, item), surface);
                    }else {
                        currentPath = item.path;
                        audioPlayer.play(item.path, new AudioPlayListener());
                    }
                    break;
            }
        }

        /**
         * Bound to one item and its options dialog; each action dismisses the dialog and then acts
         * on that item's path.
         */
        class ItemMenuClickListener implements View.OnClickListener {
            MusicWorkItem item;
            MusicWorkDialog workDialog;

            ItemMenuClickListener(MusicWorkItem item, MusicWorkDialog workDialog) {
                this.item = item;
                this.workDialog = workDialog;
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_share_music_work:
                        shareWork(item.path);
                        workDialog.dismiss();
                        break;
                    case R.id.btn_open_music_work:
                        presenter.openWith(item.path,getActivity().getPackageManager());
                        workDialog.dismiss();
                        break;
                    // The options dialog is closed before the rename dialog opens, so only one
                    // dialog is on screen.
                    case R.id.btn_rename_music_work:
                        workDialog.dismiss();
                        final WorkRenameDialog workRenameDialog = new WorkRenameDialog(getContext());
                        workRenameDialog.showRenameDialog(item, new RenameConfirmListener(workRenameDialog));

                        break;

                    case R.id.btn_del_music_work:
                        workDialog.dismiss();
                        CommonTitleDialog commonTitleDialog = CommonTitleDialog.newInstance();
                        commonTitleDialog.setTitle("确定删除吗？");
                        commonTitleDialog.setSureListener(new DeleteConfirmListener());
                        commonTitleDialog.show(getFragmentManager());
                        break;
                    default:
                        break;
                }
            }

            /**
             * Applies a new title to the item's file and keeps the presenter's records in step
             * with the new path.
             */
            class RenameConfirmListener implements WorkRenameDialog.RenameListener {
                WorkRenameDialog dialog;

                RenameConfirmListener(WorkRenameDialog dialog) {
                    this.dialog = dialog;
                }

                @Override
                public void onRename(String titleValue) {
                    File file = new File(item.path);

                    // The new name keeps the item's extension and parent folder: title song with
                    // extension mp3 becomes song.mp3 in the same folder.
                    String fileName = titleValue + "." + item.getExtension();
                    File newFile = new File(item.parentDir, fileName);
                    // A name already taken shows a message and returns before dismiss, so the
                    // rename dialog stays open for another try.
                    if (newFile.exists()) {
                        showMessage("已存在此作品名，请重新修改");
                        return;
                    }
                    // Only after the file really moved is the old record removed and the new path
                    // recorded, by the same mp4 suffix rule. When renameTo fails the dialog still
                    // closes, with no message.
                    if (file.renameTo(newFile)) {
                        if (item.path.endsWith("mp4")){
                            presenter.deleteVideo(item.path);
                            presenter.renameVideo(newFile.getAbsolutePath());
                        }else {
                            presenter.deleteAudio(item.path);
                            presenter.renameAudio(newFile.getAbsolutePath());
                        }
                        layoutLoading.setVisibility(View.VISIBLE);
                        presenter.loadWorks();
                    }
                    dialog.dismiss();
                }
            }

            /**
             * Runs after the delete confirmation: removes the file and its presenter record, then
             * reloads the list behind the loading overlay.
             */
            class DeleteConfirmListener implements CommonTitleDialog.SureListener {

                @Override
                public void onSure() {
                    FileUtils.deleteFile(item.path);
                    if (item.path.endsWith("mp4")){
                        presenter.deleteVideo(item.path);
                    }else {
                        presenter.deleteAudio(item.path);
                    }
                    layoutLoading.setVisibility(View.VISIBLE);
                    presenter.loadWorks();
                }
            }

        }

        /**
         * Callback for non-mp4 works; it updates the shared play bar and restarts the work in mode
         * 1.
         */
        class AudioPlayListener implements AudioPlayer.PlayerCallback {
            AudioPlayListener() {
            }

            @Override
            public void onProgress(int progress) {
               updatePlayProgress(progress);
            }

            /**
             * At the end of the work: in play mode 1 the same currentPath is started again with
             * this same callback. In any other mode playback is left stopped.
             */
            @Override
            public void onComplete() {
                // The player is stopped before the same path is started again in mode 1.
                audioPlayer.stop();
                if (presenter.getPlayMode()==1){
                    audioPlayer.play(currentPath,this);
                }
            }

            /**
             * In mode 1 the bar is left visible, since onComplete starts the work again; in any
             * other mode it slides away. The row mark and the progress are reset either way.
             */
            @Override
            public void onStopped() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                int mode = presenter.getPlayMode();
                if (mode!=1){
                    setPlayControlVisible(View.GONE);
                }
                adapter.setPlayingPath("");
                updatePlayProgress(0);
                if (ibtnWorkPlay != null) {
                    ibtnWorkPlay.setVisibility(View.GONE);
                }
            }

            /**
             * The seek bar maximum is the player's duration, so progress values and seekTo
             * positions use the player's own units.
             */
            @Override
            public void onStarted() {
                sbPalyProgress.setMax(audioPlayer.getDuration());
                tvAllDuration.setText(TimeUtils.formatTime(audioPlayer.getDuration()));
                adapter.setPlayingPath(currentPath);
                setPlayControlVisible(View.VISIBLE);
                ibtnWorkPlay.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Callback for mp4 works. It keeps the tapped play button to switch its icon between play
         * and pause, and it shows the TextureView only while the video runs.
         */
        class VideoPlayListener implements AudioPlayer.PlayerCallback {
            private View view;
            private MusicWorkItem item;
            VideoPlayListener(View view, MusicWorkItem item) {

                this.view = view;
                this.item = item;
            }

            @Override
            public void onProgress(int progress) {
                updatePlayProgress(progress);
            }

            /**
             * Same rule as the audio callback: at the end, mode 1 restarts currentPath on the same
             * surface, and any other mode leaves it stopped.
             */
            @Override
            public void onComplete() {
                audioPlayer.stop();
                if (presenter.getPlayMode()==1){
                    audioPlayer.play(currentPath,this,surface);
                }
            }

            @Override
            public void onStopped() {
                // Views unbound (the tab's view is gone): nothing to reset.
                if (tevWorkVideo == null) {
                    return;
                }
                setPlayControlVisible(View.GONE);
                tevWorkVideo.setVisibility(View.GONE);
                ((ImageView) view).setImageResource(android.R.drawable.ic_media_play);
                adapter.setPlayingPath("");
                updatePlayProgress(0);
                if (ibtnWorkPlay != null) {
                    ibtnWorkPlay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStarted() {
                sbPalyProgress.setMax(audioPlayer.getDuration());
                tvAllDuration.setText(TimeUtils.formatTime(audioPlayer.getDuration()));
                ((ImageView) view).setImageResource(android.R.drawable.ic_media_pause);
                // The playing row is marked by this callback's own item rather than by
                // currentPath.
                adapter.setPlayingPath(item.path);
                setPlayControlVisible(View.VISIBLE);
                ibtnWorkPlay.setVisibility(View.VISIBLE);
                tevWorkVideo.setVisibility(View.VISIBLE);
            }
        }
    }
    
}

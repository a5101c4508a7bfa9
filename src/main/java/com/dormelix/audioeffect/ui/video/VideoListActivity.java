/*
 * Lists videos from a presenter in a RecyclerView, filters them by the search text, and either
 * returns the chosen video to the calling fragment or previews it through the shared AudioPlayer
 * on a TextureView surface. The presenter sends results back through showVideos, showStatus and
 * refreshList, and each one moves to the UI thread. onCreate has to inject, bind views and attach
 * the presenter before initViews and initListeners run, because those use the bound views, the
 * injected layout manager and the adapter. Player callbacks drive the seek bar, the duration
 * labels, the row's play icon and the sliding progress bar, and onPause stops the player.
 */
package com.dormelix.audioeffect.ui.video;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.VideoItem;
import com.dormelix.audioeffect.mvp.adapter.VideoAdapter;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.mvp.presenter.video.VideoPresenter;
import com.dormelix.audioeffect.mvp.presenter.video.VideoView;
import com.dormelix.audioeffect.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoListActivity extends BaseActivity implements VideoView, TextureView.SurfaceTextureListener, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_left_tx)
    TextView tvTitleLeftTx;
    @BindView(R.id.sv_search_audio)
    SearchView svSearchAudio;
    @BindView(R.id.imv_title_right_icon)
    ImageButton imvTitleRightIcon;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.tev_video)
    TextureView tevVideo;
    @BindView(R.id.cl_video_root)
    ConstraintLayout clVideoRoot;
    @BindView(R.id.sb_paly_progress)
    SeekBar sbPalyProgress;
    @BindView(R.id.ibtn_music_list_play)
    ImageButton ibtnMusicListPlay;
    @BindView(R.id.tv_play_duration)
    TextView tvPlayDuration;
    @BindView(R.id.tv_all_duration)
    TextView tvAllDuration;
    @BindView(R.id.cl_play_progress)
    ConstraintLayout clPlayProgress;
    @Inject
    VideoPresenter<VideoView> presenter;
    @Inject
    LinearLayoutManager layoutManager;
    VideoAdapter adapter;
    List<VideoItem> videoList;
    /**
     * Wraps the TextureView's SurfaceTexture and is passed to the player on every play. It stays
     * null until onSurfaceTextureAvailable, so a play before that passes null.
     */
    Surface surface;
    private AudioPlayer player;

    /**
     * Started from a fragment, so the result (code 910 with the chosen item) goes back to that
     * fragment's onActivityResult.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), VideoListActivity.class), requestCode);
    }

    // Slides the playback progress bar in from or out to the bottom
    private void setPlayProgressVisible(int visibility) {
        // clPlayProgress is null once the bindings are cleared, so calls that arrive after unbind
        // do nothing.
        if (clPlayProgress == null) return;
        if (visibility == View.VISIBLE) {
            // Returning early when the bar is already shown stops the slide from replaying on
            // every start, for example on each new play.
            if (clPlayProgress.getVisibility() == visibility) {
                return;
            }
            // Y goes from 1 (one own height down) to 0, so the bar slides up into place over 500
            // ms.
            TranslateAnimation taUp = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

            taUp.setDuration(500);
            clPlayProgress.startAnimation(taUp);
            clPlayProgress.setVisibility(visibility);
        } else if (visibility == View.GONE) {
            if (clPlayProgress.getVisibility() == visibility) {
                return;
            }
            // This is the reverse of the show animation: Y goes from 0 to 1, sliding the bar down
            // by its own height.
            TranslateAnimation taDown = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1);
            taDown.setDuration(500);
            clPlayProgress.startAnimation(taDown);
            clPlayProgress.setVisibility(visibility);
        }
    }

    /**
     * The progress uses the same units as player.getDuration(), which sets the seek bar max, and
     * TimeUtils formats it for the elapsed label. Posting to the UI thread lets any thread call
     * this.
     */
    private void updateProgress(final int progress) {
        if (isFinishing()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the seek bar is checked, because unbind clears it together with
                // tvPlayDuration, so both are null or both are set.
                if (sbPalyProgress != null) {
                    sbPalyProgress.setProgress(progress);
                    tvPlayDuration.setText(TimeUtils.formatTime(progress));
                }
            }
        });
    }

    @Override
    public void showVideos(final List<VideoItem> videos) {
        // The click handler indexes this list by adapter position, so it must hold the same list
        // the adapter is given, and is set on the UI thread together with it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoList = videos;
                // setNewData(null) empties the adapter, so each result replaces the old list
                // instead of being appended. An empty result leaves the list empty.
                adapter.setNewData(null);
                // Only a non-empty result is passed to addData.
                if (videos.size() > 0)
                    adapter.addData(videos);
            }
        });
    }

    @Override
    public void showStatus(final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(resId);
            }
        });
    }

    @Override
    public void refreshList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reloads with an empty query instead of the text in the search box.
                presenter.loadVideos("");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Injection has to come first, because presenter and layoutManager stay null until then.
        // Binding has to come before initTitleBar, which uses the views.
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        // Attach before initViews, because initViews calls presenter.init and loadVideos, and
        // their results come back through this view.
        presenter.onAttach(this);
        initTitleBar();
        // initViews has to run before initListeners, because initListeners sets a listener on the
        // adapter that initViews creates.
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    public void initViews() {
        // This is the shared singleton that onPause also stops through getInstance.
        player = AudioPlayer.getInstance();
        presenter.init();
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVideoList.setLayoutManager(layoutManager);
        videoList = new ArrayList<>();
        adapter = new VideoAdapter(R.layout.item_video_list);
        rvVideoList.setAdapter(adapter);
        // The first load uses an empty query. After that the listener below reloads on every text
        // change and on submit, reading the query from the view.
        presenter.loadVideos("");
        svSearchAudio.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                presenter.loadVideos(svSearchAudio.getQuery().toString());
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                presenter.loadVideos(svSearchAudio.getQuery().toString());
                return true;
            }
        });
        svSearchAudio.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is hidden while the search field is open and shown again on close.
                // Returning false there keeps SearchView's default close handling.
                tvTitle.setVisibility(View.GONE);
            }
        });
        svSearchAudio.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tvTitle.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    public void initTitleBar() {
        tvTitle.setText("视频");
        tvTitleLeftTx.setVisibility(View.VISIBLE);
        svSearchAudio.setVisibility(View.VISIBLE);
        svSearchAudio.setSubmitButtonEnabled(false);
        imvTitleRightIcon.setVisibility(View.VISIBLE);
        imvTitleRightIcon.setImageResource(R.drawable.ic_action_refresh);
        // The surface arrives asynchronously through onSurfaceTextureAvailable once the
        // TextureView has a texture.
        tevVideo.setSurfaceTextureListener(this);
    }

    public void initListeners() {
        tvTitleLeftTx.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, final View view, int position) {
                // Drops stale or invalid positions, checked against the adapter's data, which
                // showVideos keeps the same as videoList. With 3 items, a position of -1 or 3
                // returns at once.
                if (adapter == null || adapter.getData() == null || position < 0 || position >= adapter.getData().size() || view == null)
                    return;
                final VideoItem item = videoList.get(position);
                switch (view.getId()) {
                    // A tap on the row returns the video, and a tap on its play button previews
                    // it.
                    case R.id.ll_item_video_root:
                        returnSelectedVideo(item);
                        break;
                    case R.id.ibtn_video_play:
                        // Each play gets the current surface and a callback that captures this
                        // row's view and item, so icon changes go to the button that started the
                        // play.
                        player.play(item.path, new AudioPlayer.PlayerCallback() {
                            @Override
                            public void onProgress(int progress) {
                                updateProgress(progress);
                            }

                            @Override
                            public void onStopped() {
                                // A stop resets the views the same way a natural completion does.
                                onComplete();
                            }

                            @Override
                            public void onStarted() {
                                tevVideo.setVisibility(View.VISIBLE);
                                VideoListActivity.this.adapter.setPlayingPath(item.path);
                                ((ImageView) view).setImageResource(android.R.drawable.ic_media_pause);
                                // Setting the max to the duration lets onProgress values map
                                // straight onto the bar. With a duration of 120000, a progress of
                                // 60000 puts the thumb at the middle.
                                sbPalyProgress.setMax(player.getDuration());
                                tvAllDuration.setText(TimeUtils.formatTime(player.getDuration()));
                                setPlayProgressVisible(View.VISIBLE);
                                ibtnMusicListPlay.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onComplete() {
                                // A callback can arrive while the activity is finishing or after
                                // the bindings are cleared, which is why tevVideo and
                                // ibtnMusicListPlay are null-checked.
                                if (isFinishing()) {
                                    return;
                                }
                                if (tevVideo != null) {
                                    tevVideo.setVisibility(View.GONE);
                                }
                                setPlayProgressVisible(View.GONE);
                                // An empty path clears the adapter's playing marker.
                                VideoListActivity.this.adapter.setPlayingPath("");
                                ((ImageView) view).setImageResource(android.R.drawable.ic_media_play);
                                // Resets the seek bar and the elapsed label to 0.
                                updateProgress(0);
                                if (ibtnMusicListPlay != null) ibtnMusicListPlay.setVisibility(View.GONE);

                            }
                        }, surface);
                        break;
                }
            }
        });
        sbPalyProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags should seek. The setProgress calls in updateProgress also fire
                // this listener, with fromUser false, and without this check every progress update
                // would seek the player.
                if (fromUser) {
                    player.seekTo(progress);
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

    public void returnSelectedVideo(VideoItem item) {
        Bundle bundle = new Bundle();
        // The key and the result code 910 have to match what the calling fragment reads, and
        // VideoItem has to be Serializable to go into the bundle.
        bundle.putSerializable("video_selected_model", item);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(910, intent);
        finish();
        // Uses no enter animation and slides this screen out with flow_right_out. Back and the
        // title's left text use the same pair.
        overridePendingTransition(0, R.anim.flow_right_out);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.flow_right_out);
    }

    @Override
    public void onClick(View v) {
        // Only the title's left text is routed here, and any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_title_left_tx:
                finish();
                overridePendingTransition(0, R.anim.flow_right_out);
                break;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The view stays hidden until the player's onStarted shows it.
        this.surface = new Surface(surface);
        tevVideo.setVisibility(View.GONE);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Playback stops in onPause. The wrapping Surface is released here, and returning true
        // lets TextureView release the SurfaceTexture; a new one comes with onSurfaceTextureAvailable.
        this.surface.release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stop();
    }

    /**
     * Reached through the binding class's debouncing listener on the refresh icon; how the reload
     * happens is left to the presenter.
     */
    @OnClick(R.id.imv_title_right_icon)
    public void onViewClicked() {
        presenter.refresh();
    }
}

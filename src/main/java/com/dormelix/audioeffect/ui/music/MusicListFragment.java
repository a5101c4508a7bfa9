/*
 * Shows the audio list that ListPresenter loads and plays items through the shared AudioPlayer.
 * onCreateView runs injection, view binding and presenter attach. initViews then creates the
 * adapter, starts an empty-query load and calls bindListeners, which needs the adapter to exist
 * already. The presenter replies through the MusicListView methods: showMusicList replaces the
 * rows and the stored list that row taps index into, and openAudioEffect opens the editor for the
 * row kept in selectedItem. Several paths cast the host to MusicListActivity to read its search
 * query, pass on permission results or return a pick.
 */
package com.dormelix.audioeffect.ui.music;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.AudioItem;
import com.dormelix.audioeffect.di.component.FragmentComponent;
import com.dormelix.audioeffect.core.adapter.MusicListAdapter;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.core.presenter.music.ListPresenter;
import com.dormelix.audioeffect.core.presenter.music.MusicListView;
import com.dormelix.audioeffect.utils.ClickUtils;
import com.dormelix.audioeffect.utils.DialogUtils;
import com.dormelix.audioeffect.utils.TimeUtils;
import com.dormelix.audioeffect.ui.dialog.CommonTitleDialog;
import com.dormelix.audioeffect.ui.work.ScrollListener;
import com.dormelix.audioeffect.ui.ringedit.AudioEffectActivity;
import com.dormelix.audioeffect.ui.widget.PlayProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists audio items and plays one with a progress bar. Selecting a row returns it to a caller that
 * asked for one (Home), or else opens the effect screen,
 * and a long press offers sharing.
 */
public class MusicListFragment extends BaseFragment implements View.OnClickListener, MusicListView {

    /**
     * Created in initViews rather than injected; bindListeners attaches listeners to it, so it
     * must exist first.
     */
    MusicListAdapter adapter;

    @BindView(R.id.rv_music_list)
    RecyclerView rvMusicList;
    @BindView(R.id.pv_ml_play_progress)
    PlayProgressView pvMlPlayProgress;
    @Inject
    ListPresenter<MusicListView> presenter;
    /**
     * Last list passed to showMusicList; row taps index it by adapter position, and the two line
     * up because the adapter is filled from this same list.
     */
    List<AudioItem> musicList;
    @Inject
    LinearLayoutManager layoutManager;
    /**
     * The shared AudioPlayer instance, so stopping it here stops whatever it is playing.
     */
    private AudioPlayer player;
    /**
     * Set on a row tap just before presenter.onAudioSelected; openAudioEffect reads its audioPath.
     */
    private AudioItem selectedItem;

    /**
     * The arguments bundle stays empty; nothing in this class reads it.
     */
    public static MusicListFragment newInstance() {
        Bundle bundle = new Bundle();
        MusicListFragment musicListFragment = new MusicListFragment();
        musicListFragment.setArguments(bundle);
        return musicListFragment;
    }
    private void setPlayProgressVisibility(int visibility) {
        // The bound view is null after the unbinder clears it, so a late call does nothing.
        if(pvMlPlayProgress == null){
            return;
        }
       pvMlPlayProgress.setMyPalyVisibility(visibility);
    }
    /**
     * Moves the seek bar to progress and sets the elapsed-time text from it. runOnUiThread runs
     * the update at once on the UI thread and queues it otherwise, so any thread can call this.
     * The update is skipped while the activity is gone or finishing.
     */
    private void updatePlayProgress(int progress) {
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(pvMlPlayProgress != null) {
                    pvMlPlayProgress.setSbPalyProgressPro(progress);
                    pvMlPlayProgress.setPlayDuration(TimeUtils.formatTime(progress));
                }
            }
        });

    }
    private void shareFile(String selectedPath){
        File file = new File(selectedPath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The authority must match a FileProvider the app declares, and its paths must cover the
        // file; otherwise getUriForFile fails.
        Uri contentUri = FileProvider.getUriForFile(getHostContext(), "com.dormelix.audioeffect.fileprovider", file);
        // The wildcard type lets any app that accepts a stream appear in the chooser.
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivity(Intent.createChooser(shareIntent,"作品分享"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_music_list, container, false);
        FragmentComponent component = getFragmentComponent();
        // Without a component, neither injection nor binding runs, and presenter and the bound
        // views stay null.
        if(component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, root));
            presenter.onAttach(this);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter from this view before the rest of view teardown.
        presenter.onDetach();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment leaves the foreground.
        player.stop();
    }

    @Override
    public void showMusicList(List<AudioItem> listData) {
        // Stored before the activity check, so row taps see the new list even when the adapter
        // refresh is skipped.
        musicList = listData;
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing with null and then adding replaces every row; an empty list leaves the
                // adapter empty.
                adapter.setNewData(null);
                if (musicList.size() > 0) {
                    adapter.addData(musicList);
                }
            }
        });

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 888 is the storage permission request code used in bindListeners
        if (requestCode == 888 && grantResults.length > 0) {
            // Both permissions are needed: one grant when every entry is granted, else one
            // denial. The host must be a MusicListActivity or the cast throws.
            boolean granted = true;
            for (int i = 0; i < grantResults.length; i++) {
                granted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                ((MusicListActivity)getActivity()).onPermissionGranted();
            } else {
                ((MusicListActivity)getActivity()).onPermissionDenied();
            }
        }
    }

    @Override
    protected void initViews(View root) {
        // Fetched before bindListeners, whose handlers use the player.
        player = AudioPlayer.getInstance();
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMusicList.setLayoutManager(layoutManager);
        musicList = new ArrayList<>();
        adapter = new MusicListAdapter(R.layout.item_music_list);
        rvMusicList.setAdapter(adapter);
        // First load uses an empty query; onResume loads again with the activity's search text.
        presenter.loadMusic("");
        bindListeners();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the host's current query, so the filter stays after coming
        // back to the screen; a host other than MusicListActivity throws ClassCastException here.
        presenter.loadMusic(((MusicListActivity) getActivity()).svSearchAudio.getQuery().toString());
    }


    @Override
    public void showLimit() {
        DialogUtils.showDialog(getHostContext(),null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }


    @Override
    public void openAudioEffect() {
        // Reads selectedItem, which only a row tap assigns.
        AudioEffectActivity.start(getHostContext(), selectedItem.audioPath);
    }

    public void searchMusic(String name) {
        if (presenter != null) {
            // searchMusic and filterMusic both forward to loadMusic; the null check covers calls
            // made before injection.
            presenter.loadMusic(name);
        }
    }

    public void filterMusic(String query) {
        if (presenter != null) {
            presenter.loadMusic(query);
        }
    }
    public void bindListeners(){
        // Tapping the progress view's play control stops playback and hides the bar.
        pvMlPlayProgress.setAudioPlayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                setPlayProgressVisibility(View.GONE);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> listAdapter, final View v, final int position) {
                // Rejects stale positions, missing data and a null view before the list is read.
                if (listAdapter == null || listAdapter.getData() == null || position < 0 || position >= listAdapter.getData().size() || v == null) {
                    return;
                }
                if (position >= listAdapter.getData().size()) {
                    return;
                }
                final AudioItem itemBean = (AudioItem) listAdapter.getData().get(position);
                if (itemBean == null) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.ibtn_music_play:
                        // Plays the row's file; the callbacks below drive the list icon and the
                        // progress bar.
                        player.play(itemBean.filePath,
                                new AudioPlayer.PlayerCallback() {
                            @Override
                            public void onProgress(int progress) {
                                updatePlayProgress(progress);
                            }

                            @Override
                            public void onComplete() {
                                // Completion ends in a stop of the shared player.
                                player.stop();
                            }

                            @Override
                            public void onStarted() {
                                // The seek bar's max and the total-time label both come from
                                // player.getDuration(), so later onProgress values move within
                                // that range.
                                pvMlPlayProgress.setSbPalyProgressMax(player.getDuration());
                                pvMlPlayProgress.setTotalDuration(TimeUtils.formatTime(player.getDuration()));
                                // Marks this file as playing in the adapter and shows the pause
                                // icon on v, the button that was tapped when playback started.
                                adapter.setPlayingPath(itemBean.filePath);
                                ((ImageView) v).setImageResource(R.mipmap.ic_pause);
                                setPlayProgressVisibility(View.VISIBLE);
                                pvMlPlayProgress.setAudioPlayVisible(View.VISIBLE);
                            }

                            @Override
                            public void onStopped() {
                                // A stop can come after the screen is closing, for example from
                                // onPause, so the UI is left alone then.
                                if(getActivity() == null || getActivity().isFinishing()){
                                    return;
                                }
                                setPlayProgressVisibility(View.GONE);
                                // An empty path clears the adapter's playing mark before the icon
                                // and the progress are reset.
                                adapter.setPlayingPath("");
                                ((ImageView) v).setImageResource(R.mipmap.ic_play);
                                updatePlayProgress(0);
                                if(pvMlPlayProgress != null) {
                                    pvMlPlayProgress.setAudioPlayVisible(View.GONE);
                                }
                            }
                        });
                        break;
                    case R.id.ll_music_list_root:
                        // Drops repeated quick taps before any permission or presenter work.
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        if (presenter.isBusy()) return;
                        // Both storage permissions are needed. 888 is the request code onRequestPermissionsResult checks.
                        // After granting, the user must tap the row again, since this returns
                        // without selecting.
                        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        ) {
                            requestPermissionsSafely(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ,Manifest.permission.READ_EXTERNAL_STORAGE}, 888);
                            return;
                        }
                        // Home asked for an audio: it goes back there, with no copy for the editor.
                        if (((MusicListActivity) getActivity()).returnPick(musicList.get(position))) {
                            return;
                        }
                        // Must be set before onAudioSelected, because openAudioEffect reads it.
                        selectedItem = musicList.get(position);
                        presenter.onAudioSelected(musicList.get(position));
                        break;
                }

            }
        });
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter<?, ?> listAdapter, final View v, final int position) {
                // Same guards as the click handler, here answering false.
                if (listAdapter == null || listAdapter.getData() == null || position < 0 || position >= listAdapter.getData().size() || v == null) {
                    return false;
                }
                if (position >= listAdapter.getData().size()) {
                    return false;
                }
                final AudioItem  item = (AudioItem) listAdapter.getData().get(position);
                if (item == null) {
                    return false;
                }
                switch (v.getId()) {
                    case R.id.ll_music_list_root:
                        // Confirming shares the pressed row's file through the system chooser.
                        final CommonTitleDialog dialog = CommonTitleDialog.newInstance();
                        dialog.setTitle("分享给好友");
                        dialog.setSureListener(new CommonTitleDialog.SureListener() {
                            @Override
                            public void onSure() {
                                shareFile(item.filePath);
                            }
                        });
                        dialog.show(getFragmentManager());
                        break;
                }

                // Returns false in every case, so the long press is reported as not consumed.
                return false;
            }
        });

        // Hides the progress bar on onHide and brings it back on onShow only while audio plays, so
        // a stopped player never brings back an idle bar.
        rvMusicList.addOnScrollListener(new ScrollListener() {

            @Override
            public void onHide() {
                super.onHide();
                setPlayProgressVisibility(View.GONE);
            }
            @Override
            public void onShow() {
                super.onShow();
                if(player.isPlaying()){
                    setPlayProgressVisibility(View.VISIBLE);
                }
            }
        });

        pvMlPlayProgress.setSbPalyProgressListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek: updatePlayProgress also moves the bar, firing this
                // with fromUser false, which would otherwise seek the player to where it already
                // is.
                if(fromUser){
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
}

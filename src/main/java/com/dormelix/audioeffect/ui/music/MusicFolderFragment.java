/*
 * Browses folders to pick an audio file. It lists the folder entries supplied by the injected
 * presenter and lets the user open subfolders, jump to the root or the parent, preview a file with
 * the shared AudioPlayer, share a file on long press, and open a chosen file in
 * AudioEffectActivity. The presenter drives navigation through the view callbacks setCurrentPath,
 * setParentPath and showFolders. Loading a file goes through presenter.loadAudio and comes back
 * through openAudioEffect, which reads currentMusic. Nothing is listed until loadRootFolder is
 * called, and only its first call with a presenter present takes effect.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.core.adapter.MusicFolderAdapter;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.core.presenter.MusicFolderPresenter;
import com.dormelix.audioeffect.core.presenter.contract.MusicFolderView;
import com.dormelix.audioeffect.data.model.AudioItem;
import com.dormelix.audioeffect.data.model.FolderItem;
import com.dormelix.audioeffect.di.component.FragmentComponent;
import com.dormelix.audioeffect.utils.ClickUtils;
import com.dormelix.audioeffect.utils.DialogUtils;
import com.dormelix.audioeffect.utils.FileUtils;
import com.dormelix.audioeffect.utils.TimeUtils;
import com.dormelix.audioeffect.ui.dialog.CommonTitleDialog;
import com.dormelix.audioeffect.ui.ringedit.AudioEffectActivity;
import com.dormelix.audioeffect.ui.widget.PlayProgressView;
import com.dormelix.audioeffect.ui.work.ScrollListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MusicFolderFragment extends BaseFragment implements MusicFolderView {

  @BindView(R.id.tv_mpath)
  TextView tvMpath;
  @BindView(R.id.btn_return_root_path)
  Button btnReturnRootPath;
  @BindView(R.id.btn_return_parent_path)
  Button btnReturnParentPath;
  @BindView(R.id.rcv_music_folder_list)
  RecyclerView rcvMusicFolderList;
  @BindView(R.id.v_empty_choose)
  ConstraintLayout vEmptyChoose;
  @Inject
  MusicFolderPresenter<MusicFolderView> presenter;
  @Inject
  LinearLayoutManager layoutManager;
  /**
   * Found with findViewById in onCreateView rather than through the binding.
   */
  PlayProgressView playProgressView;
  MusicFolderAdapter folderAdapter;

  private AudioPlayer audioPlayer;

  /**
   * Holds the list last passed to showFolders. The click handlers index into it by adapter
   * position, so it must match the adapter's data.
   */
  private List<FolderItem> folderItems = new ArrayList<>();

  //根目录
  private String rootPath = AppConfig.rootPath;

  //父目录
  private String parentPath = rootPath;

  //当前打开的路径
  private String currentPath = "";

  //当前音频信息
  private AudioItem currentMusic;

  /**
   * Makes loadRootFolder request the root listing at most once per fragment instance.
   */
  private boolean needsRootLoad = true;

  public static MusicFolderFragment newInstance() {
    Bundle bd = new Bundle();
    final MusicFolderFragment fragment = new MusicFolderFragment();
    fragment.setArguments(bd);
    return fragment;
  }

  private void setPlayProgressVisible(int visibility) {
    if (playProgressView == null) {
      return;
    }
    playProgressView.setMyPalyVisibility(visibility);
  }

  /**
   * Posting through runOnUiThread lets player callbacks call this from any thread. The update is
   * skipped once the activity is gone or finishing.
   */
  private void updatePlayProgress(final int progress) {
    if (getActivity() != null && !getActivity().isFinishing()) {
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (playProgressView != null) {
            playProgressView.setSbPalyProgressPro(progress);
            playProgressView.setPlayDuration(TimeUtils.formatTime(progress));
          }
        }
      });
    }
  }

  private void shareFile(String path) {
    File file = new File(path);
    Intent intent = new Intent(Intent.ACTION_SEND);
    Uri uri = FileProvider.getUriForFile(getBaseActivity(), "com.dormelix.audioeffect.fileprovider", file);
    intent.setType("*/*");
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    startActivity(Intent.createChooser(intent, "作品分享"));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_music_folder, container, false);
    FragmentComponent component = getFragmentComponent();
    // With no component, injection, binding and attach are all skipped and presenter stays null.
    // loadRootFolder checks for that case.
    if (component != null) {
      component.inject(this);
      setUnbinder(ButterKnife.bind(this, view));
      presenter.onAttach(this);
    }
    playProgressView = view.findViewById(R.id.pv_ml_play_progress);
    return view;
  }

  @Override
  public void onDestroyView() {
    presenter.onDetach();
    super.onDestroyView();
  }

  @Override
  public void setParentPath(String path) {
    parentPath = path;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 888 is the request code used by the file-tap handler when storage permissions are missing.
    if (requestCode == 888 && grantResults.length > 0) {
      // Both permissions are needed: one grant when every entry is granted, else one denial.
      boolean granted = true;
      for (int i = 0; i < grantResults.length; i++) {
        granted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
      }
      // Example: results {GRANTED, DENIED} fold to true & false = false, which reports a denial.
      // The host is cast to MusicListActivity, so any other host activity would throw
      // ClassCastException here.
      if (granted) {
        ((MusicListActivity) getActivity()).onPermissionGranted();
      } else {
        ((MusicListActivity) getActivity()).onPermissionDenied();
      }
    }
  }

  @Override
  protected void initViews(View rootView) {
    // One player instance serves the preview button of every row.
    audioPlayer = AudioPlayer.getInstance();
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcvMusicFolderList.setLayoutManager(layoutManager);
    folderAdapter = new MusicFolderAdapter(R.layout.item_music_folder);
    rcvMusicFolderList.setAdapter(folderAdapter);
    folderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, final View view, int position) {
        if (adapter == null || adapter.getData() == null || position < 0 || position >= adapter.getData().size() || view == null) {
          return;
        }
        if (position >= adapter.getData().size()) {
          return;
        }
        switch (view.getId()) {
          case R.id.ibtn_folder_music_play:
            // The entry is read from folderItems, not from the adapter. showFolders keeps the two
            // lists equal.
            final FolderItem folderItem = folderItems.get(position);
            // The callback captures the tapped button so that onStarted and onStopped can switch
            // its icon between pause and play.
            audioPlayer.play(folderItem.path, new AudioPlayer.PlayerCallback() {
              @Override
              public void onProgress(int progress) {
                updatePlayProgress(progress);
              }

              @Override
              public void onComplete() {
                audioPlayer.stop();
              }

              @Override
              public void onStopped() {
                // onStopped can arrive after the screen has closed, so UI work is skipped then.
                if (getActivity() == null || getActivity().isFinishing()) {
                  return;
                }
                // 播放或暂停时更新UI
                setPlayProgressVisible(View.GONE);
                folderAdapter.setPlayingPath("");
                ((ImageView) view).setImageResource(R.mipmap.ic_play);
                updatePlayProgress(0);
                if (playProgressView != null) {
                  playProgressView.setAudioPlayVisible(View.GONE);
                }
              }

              @Override
              public void onStarted() {
                // 播放或暂停时更新UI
                playProgressView.setSbPalyProgressMax(audioPlayer.getDuration());
                // The seek bar's maximum is set to the player's duration. Bar progress therefore
                // equals the player position, and the seek listener can pass it straight to
                // seekTo.
                playProgressView.setTotalDuration(TimeUtils.formatTime(audioPlayer.getDuration()));
                folderAdapter.setPlayingPath(folderItem.path);
                ((ImageView) view).setImageResource(R.mipmap.ic_pause);
                setPlayProgressVisible(View.VISIBLE);
                playProgressView.setAudioPlayVisible(View.VISIBLE);
              }
            });
            break;
          case R.id.ll_music_folder_root:
            FolderItem folder = folderItems.get(position);
            // A file starts the load flow, and a directory is handed to presenter.openFolder.
            if (!folder.isDirectory) {
              if (getActivity() == null) {
                return;
              }
              //点击选择了文件
              AudioItem audioItem = new AudioItem();
              audioItem.name = FileUtils.getFileName(folder.path);
              audioItem.filePath = FileUtils.getFilePath(folder.path);
              audioItem.path = folder.path;
              //如果短时间连续点击忽略
              if (ClickUtils.isFastClick()) {
                return;
              }
              // While the presenter is still processing a load, further file taps are dropped.
              if (presenter.isProcessing()) {
                return;
              }
              // Both storage permissions are required. If either is missing, both are requested
              // with code 888 and this tap ends here. onRequestPermissionsResult then reports the
              // outcome to the host activity.
              if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                  || !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //如果没有权限，动态申请权限
                requestPermissionsSafely(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 888);
                return;
              }
              // Set before loadAudio because openAudioEffect later reads currentMusic.
              currentMusic = audioItem;
              presenter.loadAudio(currentMusic);
            } else {
              presenter.openFolder(folderItems.get(position).path);
            }
            break;
        }
      }
    });

    folderAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
      @Override
      public boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == null || adapter.getData() == null || position < 0 || position >= adapter.getData().size() || view == null) {
          return false;
        }
        if (position >= adapter.getData().size()) {
          return false;
        }
        final FolderItem folderItem = folderItems.get(position);
        if (folderItem == null) {
          return false;
        }
        switch (view.getId()) {
          case R.id.ll_music_folder_root:
            //分享文件
            if (!folderItem.isDirectory && getActivity() != null && !ClickUtils.isFastClick()) {
              CommonTitleDialog dialog = CommonTitleDialog.newInstance();
              dialog.setTitle("分享给好友");
              dialog.setSureListener(new CommonTitleDialog.SureListener() {
                @Override
                public void onSure() {
                  shareFile(folderItem.path);
                }
              });
              dialog.show(getFragmentManager());
            }
            break;
        }
        // Every branch returns false, so the long press is always reported as not consumed.
        return false;
      }
    });

    // The play button inside the progress bar stops playback and hides the bar.
    playProgressView.setAudioPlayListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 播放或暂停时更新UI
        audioPlayer.stop();
        setPlayProgressVisible(View.GONE);
      }
    });
    //播放页滑动监听
    rcvMusicFolderList.addOnScrollListener(new ScrollListener() {
      @Override
      public void onHide() {
        super.onHide();
        setPlayProgressVisible(View.GONE);
      }

      @Override
      public void onShow() {
        super.onShow();
        // The bar reappears on scroll only while audio is still playing.
        if (audioPlayer.isPlaying()) {
          setPlayProgressVisible(View.VISIBLE);
        }
      }
    });
    playProgressView.setSbPalyProgressListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek the player. Changes reported with fromUser false, such as those
        // made from code, are ignored.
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

  @Override
  public void showFolders(List<FolderItem> folderList) {
    // The list is stored before the activity check, so click handlers see the new entries even
    // when the UI update is skipped.
    folderItems = folderList;
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Clearing the adapter and then adding the whole list replaces its contents instead of
        // appending.
        folderAdapter.setNewData(null);
        // An empty listing shows the empty-choice view in place of the list.
        if (folderItems.size() > 0) {//数据不为空

          folderAdapter.addData(folderItems);
          rcvMusicFolderList.setVisibility(View.VISIBLE);
          vEmptyChoose.setVisibility(View.GONE);
        } else {
          rcvMusicFolderList.setVisibility(View.GONE);
          vEmptyChoose.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @Override
  public void showLimit() {
    DialogUtils.showDialog(getBaseActivity(), null);
  }

  @OnClick({R.id.btn_return_root_path, R.id.btn_return_parent_path})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_return_root_path:
        presenter.openFolder(rootPath);
        break;
      //返回上级目录
      case R.id.btn_return_parent_path:
        // Before the first setCurrentPath call, currentPath is empty and this check fails. At the
        // root, a toast is shown instead of opening the parent.
        if (AppConfig.rootPath.equals(currentPath)) {
          showToast(R.string.already_root_folder);
          break;
        }
        presenter.openFolder(parentPath);
        break;
    }
  }

  @Override
  public void openAudioEffect() {
    // Uses currentMusic from the last accepted file tap. It reads audioPath, which the tap handler
    // itself does not set.
    AudioEffectActivity.start(getBaseActivity(), currentMusic.audioPath);
  }

  @Override
  public void setCurrentPath(String path) {
    currentPath = path;
    // current_path is a format string that takes the path as its argument.
    tvMpath.setText(String.format(getString(R.string.current_path), path));
  }

  public void loadRootFolder() {
    // If presenter is null because injection did not happen, the call does nothing and the flag
    // stays set, so a later call can still load the root.
    if (needsRootLoad && presenter != null) {
      needsRootLoad = false;
      presenter.openFolder(rootPath);
    }
  }
}

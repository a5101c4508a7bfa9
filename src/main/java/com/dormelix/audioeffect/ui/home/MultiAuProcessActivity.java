/*
 * Lets the user search audio items, tick several, preview one at a time with a sliding progress
 * panel, and ask the presenter to mix or join the ticked paths. The presenter sends search results
 * through showAudioList and the saved work through onWorkSaved, which returns the work name to the
 * caller and closes. Ticked paths live in selectedPaths, which the adapter also receives. The
 * panel, seek bar and row buttons follow the callbacks of the AudioPlayer instance. The process
 * type arrives as an intent extra and sets both the title and which presenter call the start
 * button makes.
 */
package com.dormelix.audioeffect.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.AudioItem;
import com.dormelix.audioeffect.core.adapter.AudioListAdapter;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.core.mvp.home.AudioListView;
import com.dormelix.audioeffect.core.mvp.home.AudioListPresenter;
import com.dormelix.audioeffect.utils.TimeUtils;
import com.dormelix.audioeffect.ui.work.ScrollListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MultiAuProcessActivity extends BaseActivity implements AudioListView {

    @BindView(R.id.tv_title_left_tx)
    TextView tvTitleLeftTx;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sv_search_audio)
    SearchView svSearchAudio;
    @BindView(R.id.tv_title_right_tx)
    TextView tvTitleRightTx;
    @BindView(R.id.rv_multi_au_list)
    RecyclerView rvMultiAuList;
    @BindView(R.id.sb_paly_progress)
    SeekBar sbPalyProgress;
    @BindView(R.id.ibtn_multi_au_play)
    ImageButton ibtnMultiAuPlay;
    @BindView(R.id.tv_play_duration)
    TextView tvPlayDuration;
    @BindView(R.id.tv_all_duration)
    TextView tvAllDuration;
    @BindView(R.id.cl_play_progress)
    ConstraintLayout clPlayProgress;
    
    /**
     * Injected in onCreate before onAttach. Apart from attach and detach, this class calls only
     * searchAudio, mixAudios and joinAudios on it, and results come back through the AudioListView
     * methods.
     */
    @Inject
    AudioListPresenter<AudioListView> presenter;

    @Inject
    LinearLayoutManager layoutManager;

    /**
     * 音频列表
     */
    List<AudioItem> audioItems;

    /**
     * Built in initList with the row layout. showAudioList refills it, and the child click handler
     * reads rows from it.
     */
    AudioListAdapter audioAdapter;

    //选中项的路径
    private List<String> selectedPaths=new ArrayList<>();

    //处理类型，0-混合，1-拼接
    private int processType=0;

    /**
     * Taken from AudioPlayer.getInstance in initList. onPause and the panel's play button call
     * getInstance directly instead.
     */
    private AudioPlayer audioPlayer;

    /**
     * Opens the screen from the Home tab.
     * @param type 0 mixes, 1 joins
     */
    public static void startForResult(Fragment fragment, int requestCode, int type) {
        // The type travels as the process_type extra, which initTitle reads back with 0 as the
        // default, so a missing extra means mix.
        Intent intent = new Intent(fragment.requireContext(), MultiAuProcessActivity.class);
        intent.putExtra("process_type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first so ButterKnife can find the views, and injection comes before
        // onAttach so the presenter is set. The init calls run last because they use both the
        // bound views and the injected objects.
        setContentView(R.layout.activity_multi_au_process);
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.onAttach(this);

        initTitle();
        initList();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onAttach in onCreate.
        presenter.onDetach();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any preview when the screen leaves the foreground. Nothing here restarts it, so
        // the user must tap play again.
        AudioPlayer.getInstance().stop();
    }

    /**
     * 设置标题信息
     */
    private void initTitle() {
        // Values other than 0 and 1 leave the title as laid out, and the start button then calls
        // neither presenter method, because its switch has no other case.
        processType=getIntent().getIntExtra("process_type",0);
        if (processType==0){
            tvTitle.setText("多音频混合");
        }else if (processType==1){
            tvTitle.setText("多音频拼接");
        }
        tvTitleLeftTx.setText("取消");
        tvTitleRightTx.setText("开始");

        tvTitleLeftTx.setVisibility(View.VISIBLE);
        tvTitleRightTx.setVisibility(View.VISIBLE);

        svSearchAudio.setVisibility(View.VISIBLE);
        // With no submit button, queries run through the text listeners set in initList.
        svSearchAudio.setSubmitButtonEnabled(false);
    }

    /**
     * 初始化音频列表
     */
    private void initList() {
        audioPlayer=AudioPlayer.getInstance();

        //为RecyclerView设置布局管理器
        rvMultiAuList.setLayoutManager(layoutManager);

        //创建Adapter，并传入选中项集合
        audioItems=new ArrayList<>();
        audioAdapter=new AudioListAdapter(R.layout.item_multi_au_process);
        // selectedPaths is never reassigned, so the list handed over here is the same object the
        // check box handler edits.
        audioAdapter.setSelectedPaths(selectedPaths);
        rvMultiAuList.setAdapter(audioAdapter);
        //初始化时以空关键字查询音频列表
        presenter.searchAudio("");

        // Both callbacks read the query from the view rather than the argument and return true. As
        // a result every keystroke and every submit starts a new search, and clearing the field
        // repeats the initial empty-keyword search.
        svSearchAudio.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                presenter.searchAudio(svSearchAudio.getQuery().toString());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                presenter.searchAudio(svSearchAudio.getQuery().toString());
                return true;
            }
        });

        svSearchAudio.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the title while the search field is expanded. onClose shows it again.
                tvTitle.setVisibility(View.GONE);
            }
        });
        svSearchAudio.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tvTitle.setVisibility(View.VISIBLE);
                // Returning false lets SearchView run its own close handling.
                return false;
            }
        });
    }

    private void setupListeners() {
        // The progress panel slides away on onHide and back on onShow. toggleProgressPanel ignores
        // a request that matches the current state, so repeated scroll events don't replay the
        // animation.
        rvMultiAuList.addOnScrollListener(new ScrollListener() {
            @Override
            public void onHide() {
                super.onHide();
                //向下滑动
                toggleProgressPanel(View.GONE);
            }

            @Override
            public void onShow() {
                super.onShow();
                //向上滑动
                toggleProgressPanel(View.VISIBLE);
            }
        });

        sbPalyProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The setProgress calls from updatePlayProgress arrive with
                // fromUser false, so they don't loop back into seekTo. Progress shares units with
                // getDuration, which onStarted sets as the bar's max.
                if (fromUser){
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
        audioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A missing adapter, data list or view, or a position outside the data, ends the
                // click with no effect.
                if (adapter==null
                        ||adapter.getData()==null
                        || position<0 || position >= adapter.getData().size()
                        ||view==null
                ){
                    return;
                }
                if (position>=adapter.getData().size()){
                    return;
                }
                AudioItem audio= (AudioItem) adapter.getData().get(position);
                if (audio==null){
                    return;
                }

                switch (view.getId()){
                    case R.id.cb_multi_au:
                        //处理选中项集合
                        CheckBox cb= (CheckBox) view;
                        if (cb.isChecked()){
                            //向选择集合中添加数据
                            String path = audio.path;
                            // The contains check keeps a path from being added twice. Unchecking
                            // removes its first occurrence and ignores a path that isn't listed.
                            if (! selectedPaths.contains(path)){
                                selectedPaths.add(audio.path);
                            }
                        }else {
                            //从选择集合中删除数据
                            selectedPaths.remove(audio.path);
                        }
                        //全局刷新一次
                        audioAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ibtn_multi_au_play:
                        //播放音频
                        onPlayItem(audio,view);
                        break;
                }
            }
        });

    }

    /**
     * 点击播放按钮
     * @param item 要播放的音频
     * @param view 被点击的播放按钮
     */
    private void onPlayItem(AudioItem item, View view) {
        // The callbacks capture this row's button as view, so only that button's icon flips
        // between pause and play. The panel's own button is shown on start and hidden on stop.
        audioPlayer.play(item.path, new AudioPlayer.PlayerCallback() {
            @Override
            public void onComplete() {
                audioPlayer.stop();
            }

            @Override
            public void onProgress(int progress) {
                //更新播放进度
                updatePlayProgress(progress);
            }

            @Override
            public void onStarted() {
                // The bar's max and the total-time text both come from getDuration, so onProgress
                // values land on the same scale and format the same way.
                sbPalyProgress.setMax(audioPlayer.getDuration());
                tvAllDuration.setText(TimeUtils.formatTime(audioPlayer.getDuration()));
                //更新当前播放的item
                audioAdapter.setPlayingPath(item.path);
                //更改view图标
                ((ImageView) view).setImageResource(android.R.drawable.ic_media_pause);
                //显示播放进度
                toggleProgressPanel(View.VISIBLE);

                //显示播放按钮
                ibtnMultiAuPlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopped() {
                // Skips the reset while the activity is finishing. ibtnMultiAuPlay is null-checked
                // because unbind clears the bound fields.
                if (isFinishing()){
                    return;
                }

                //隐藏播放进度条
                toggleProgressPanel(View.GONE);
                //清除当前播放项
                audioAdapter.setPlayingPath("");
                //更改按钮图标
                ((ImageView) view).setImageResource(android.R.drawable.ic_media_play);
                //更新进度条
                updatePlayProgress(0);
                //隐藏播放按钮
                if (ibtnMultiAuPlay!=null){
                    ibtnMultiAuPlay.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 更新播放进度条
     * @param progress 当前播放进度
     */
    private void updatePlayProgress(final int progress) {
        // Posts the update with runOnUiThread whatever thread calls this. The inner null check
        // catches fields cleared by unbind between posting and running.
        if (isFinishing()){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sbPalyProgress!=null){
                    sbPalyProgress.setProgress(progress);
                    tvPlayDuration.setText(TimeUtils.formatTime(progress));
                }
            }
        });
    }

    /**
     * 切换播放进度条显隐
     * @param visibility 进度条需要显示隐藏
     */
    private void toggleProgressPanel(int visibility){
        // Returns early once unbind has cleared the panel field.
        if (clPlayProgress==null){
            return;
        }
        if (visibility==View.VISIBLE){
            if (clPlayProgress.getVisibility()==View.VISIBLE){
                return;
            }
            // Y runs from 1 to 0 of the panel's own height, so it slides up from one panel height
            // below its place over 500 ms. The hide branch goes from 0 to 1 to slide down.
            // Visibility values other than VISIBLE and GONE do nothing.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(500);
            clPlayProgress.startAnimation(animation);
            clPlayProgress.setVisibility(visibility);

        }else if (visibility==View.GONE){
            if (clPlayProgress.getVisibility()==View.GONE){
                return;
            }
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
            animation.setDuration(500);
            clPlayProgress.startAnimation(animation);
            clPlayProgress.setVisibility(visibility);
        }
    }

    @Override
    public void showAudioList(List<AudioItem> audioList) {
        // Uses the same finishing guard and UI-thread posting as updatePlayProgress. The list is
        // cleared and refilled in place, so the audioItems field keeps the object already passed
        // to setList.
        if (isFinishing()){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                audioItems.clear();
                audioItems.addAll(audioList);

                // An empty result empties the list too. The start button is shown only when the
                // result has at least one item.
                audioAdapter.setList(audioItems);
                if (audioItems.size()>0){
                    tvTitleRightTx.setVisibility(View.VISIBLE);
                }else {
                    tvTitleRightTx.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Hands the saved work's name back to the Home tab and closes. RESULT_OK, not 900: the Home
     * tab takes result code 900 for a music pick.
     */
    @Override
    public void onWorkSaved(String workName) {
        setResult(RESULT_OK, new Intent().putExtra("MULTI_WORK_NAME", workName));
        finish();
    }

    @OnClick({R.id.tv_title_left_tx, R.id.tv_title_right_tx, R.id.ibtn_multi_au_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left_tx:
                finish();
                break;
            case R.id.tv_title_right_tx:
                // Mixing and joining need at least two ticked paths. With one ticked, size is 1, a
                // message is shown and no presenter call is made.
                if (selectedPaths.size()<2){
                    showMessage("请选择至少两个音频");
                    break;
                }
                //开始处理音频，混合/拼接

                switch (processType){
                    case 0:
                        //混合
                        presenter.mixAudios(selectedPaths);
                        break;
                    case 1:
                        //拼接
                        presenter.joinAudios(selectedPaths);
                        break;
                }
                break;

            case R.id.ibtn_multi_au_play:
                // The panel's play button acts as stop: it hides the panel and then stops
                // playback.
                toggleProgressPanel(View.GONE);
                AudioPlayer.getInstance().stop();
                break;
        }
    }
}

package com.dormelix.audioeffect.core.mvp.home;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.core.presenter.music.ListPresenter;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.mvp.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The multi-audio screen's presenter: lists the device's audio (MediaStore) by name, and mixes or
 * joins the chosen files with ffmpeg into the save folder as a new work.
 */
public class AudioListPresenter<V extends AudioListView> extends BasePresenter<V> {

    private boolean processing;

    @Inject
    public AudioListPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /** Lists the audio whose name holds the query (any case); an empty query lists all. */
    public void searchAudio(String query) {
        String key = query == null ? "" : query.trim();
        addDisposable(Observable.fromCallable(() -> ListPresenter.queryAudio(key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (isViewAttached()) {
                        getMvpView().showAudioList(list);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getMvpView().showAudioList(new ArrayList<>());
                    }
                }));
    }

    /** Mixes the files into one that lasts as long as the longest. */
    public void mixAudios(List<String> paths) {
        String filter = "amix=inputs=" + paths.size() + ":duration=longest";
        process(paths, filter, "mix_");
    }

    /** Joins the files one after another. */
    public void joinAudios(List<String> paths) {
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < paths.size(); i++) {
            filter.append('[').append(i).append(":a]");
        }
        filter.append("concat=n=").append(paths.size()).append(":v=0:a=1");
        process(paths, filter.toString(), "join_");
    }

    /** Runs one job at a time; a second tap while one runs is ignored. */
    private void process(List<String> paths, String filter, String prefix) {
        if (processing) {
            return;
        }
        processing = true;
        new File(AppConfig.savePath).mkdirs();
        String outPath = new File(AppConfig.savePath, prefix + System.currentTimeMillis() + ".mp3").getAbsolutePath();
        List<String> cmd = new ArrayList<>(Arrays.asList("-y", "-hide_banner"));
        for (String path : paths) {
            cmd.addAll(Arrays.asList("-i", path));
        }
        cmd.addAll(Arrays.asList("-filter_complex", filter, "-vn", outPath));
        addDisposable(Observable.fromCallable(() -> ReturnCode.isSuccess(FFmpegKit.executeWithArguments(cmd.toArray(new String[0])).getReturnCode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> finish(ok, outPath), e -> finish(false, outPath)));
    }

    private void finish(boolean ok, String outPath) {
        processing = false;
        if (ok) {
            getDataManager().addWork(outPath);
        } else {
            new File(outPath).delete();
        }
        if (isViewAttached()) {
            if (ok) {
                getMvpView().onWorkSaved(new File(outPath).getName());
            } else {
                getMvpView().showMessage("处理失败");
            }
        }
    }
}

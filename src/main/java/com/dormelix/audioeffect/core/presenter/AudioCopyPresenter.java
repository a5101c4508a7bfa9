package com.dormelix.audioeffect.core.presenter;

import android.content.SharedPreferences;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.core.presenter.contract.AudioCopyView;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.model.AudioItem;
import com.dormelix.audioeffect.mvp.base.BasePresenter;

import java.io.File;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Readies the copy of a chosen audio that the effect editor works on (the editor deletes its input
 * when it closes): a 44.1 kHz stereo wav in the app's cache, named after the audio (the editor names
 * what it saves after its input), set as the item's audioPath. Each copy
 * uses one of the AppConfig.freeTimes free uses; nothing gives more.
 */
public class AudioCopyPresenter<V extends AudioCopyView> extends BasePresenter<V> {

    private static final String KEY_EDIT_USES = "media_edit_uses";

    private boolean busy;

    public AudioCopyPresenter(DataManager dataManager) {
        super(dataManager);
    }

    public boolean isBusy() {
        return busy;
    }

    protected void readyCopy(AudioItem item) {
        SharedPreferences prefs = getDataManager().getPrefs();
        int uses = prefs.getInt(KEY_EDIT_USES, 0);
        if (uses >= AppConfig.freeTimes) {
            getMvpView().showLimit();
            return;
        }
        busy = true;
        File copy = new File(AudioApplication.context.getCacheDir(), item.name.replaceFirst("\\.[^.]*$", "") + ".wav");
        String[] cmd = {"-hide_banner", "-y", "-i", item.path, "-ar", "44100", "-ac", "2", copy.getPath()};
        addDisposable(Single.fromCallable(() -> ReturnCode.isSuccess(FFmpegKit.executeWithArguments(cmd).getReturnCode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    busy = false;
                    if (!ok) {
                        getMvpView().showMessage(R.string.media_audio_unreadable);
                        return;
                    }
                    prefs.edit().putInt(KEY_EDIT_USES, uses + 1).apply();
                    item.audioPath = copy.getPath();
                    getMvpView().openAudioEffect();
                }));
    }
}

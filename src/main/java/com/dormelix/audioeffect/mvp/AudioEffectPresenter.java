package com.dormelix.audioeffect.mvp;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.model.EffectType;
import com.dormelix.audioeffect.mvp.base.BasePresenter;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Renders the selected effect with the current EffectSettings through FFmpegKit: a preview into
 * the editor's working file, or the saved result in the save folder. One render runs at a time;
 * the results reach the view on the main thread.
 */
public class AudioEffectPresenter<V extends AudioEffectView> extends BasePresenter<V> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile FFmpegSession running;

    @Inject
    public AudioEffectPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /** Renders the preview into out, then onOutputReady. */
    public void applyEffect(String in, String out) {
        render(in, out, () -> getMvpView().onOutputReady());
    }

    /** Renders into the save folder as name_effect.wav, records it as a work, then returns it. */
    public void saveEffect(String in, String name, String out) {
        File dir = new File(AppConfig.savePath);
        dir.mkdirs();
        String base = (name == null || name.isEmpty() ? "audio" : name) + "_"
                + EffectSettings.selectedEffect.name().toLowerCase(Locale.US);
        File file = new File(dir, base + ".wav");
        for (int i = 2; file.exists(); i++) {
            file = new File(dir, base + "_" + i + ".wav");
        }
        String path = file.getAbsolutePath();
        render(in, path, () -> {
            getDataManager().addWork(path);
            getMvpView().finishWithResult(path);
        });
    }

    /** Stops the render that runs; with none running, the screen is asked to save (startProcessing). */
    public void cancelEffect() {
        FFmpegSession session = running;
        if (session != null) {
            FFmpegKit.cancel(session.getSessionId());
        } else if (isViewAttached()) {
            getMvpView().startProcessing();
        }
    }

    private void render(String in, String out, Runnable onSuccess) {
        EffectType type = EffectSettings.selectedEffect;
        if (running != null) {
            FFmpegKit.cancel(running.getSessionId());
        }
        running = FFmpegKit.executeWithArgumentsAsync(EffectCommands.command(in, out, type), session ->
                mainHandler.post(() -> {
                    if (running == session) {
                        running = null;
                    }
                    if (!isViewAttached() || ReturnCode.isCancel(session.getReturnCode())) {
                        return;
                    }
                    if (ReturnCode.isSuccess(session.getReturnCode())) {
                        onSuccess.run();
                    } else {
                        getMvpView().showError();
                    }
                }), null, null);
    }
}

/*
 * Runs the file screen's ffmpeg jobs through w3.d_2.b, each with a completion callback that
 * branches on w3.o_2.b(response.l()) and a progress callback that turns progress.a() into a
 * percent of the input's duration. downloadSong runs exportCommand from outputFile to a unique
 * path in the export directory, saves that path and then clears the cache directory through
 * cleanCache. convertToWav counts a free use and writes a time-named WAV for the song. Both trial
 * checks compare the same PrefUtils count with AdSettings.freeUseLimit.
 */
package presenter;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.ui.base.BasePresenter;
import com.umeng.umzid.R;

import java.io.File;
import java.math.BigDecimal;

import config.AdSettings;

import contract.FileMvpPresenter;
import contract.FileMvpView;

import data.DataManager;

import model.AudioItem;

import util.AudioUtils;
import util.FfmpegCommands;
import util.FileUtils;
import util.PrefUtils;

import w3.r_2;
import w3.s_2;

public class FilePresenter<V extends FileMvpView> extends BasePresenter<V>
        implements FileMvpPresenter<V> {

    public FilePresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * The name is the app name, plus "-" and song.name when song is not null, with .mp3, made
     * unique by FileUtils.getUniqueFilePath; the source is outputFile, not song.path.
     */
    @Override
    public void downloadSong(final AudioItem song, final String outputFile) {
        getMvpView().showProgressDialog(R.string.loading);
        FileUtils.createDir(AdSettings.exportDir);
        final String output;
        if (song == null)
            output = FileUtils.getUniqueFilePath(AdSettings.exportDir + "/", AudioApplication.context.getString(R.string.app_name), ".mp3");
        else
            output = FileUtils.getUniqueFilePath(AdSettings.exportDir + "/", AudioApplication.context.getString(R.string.app_name) + "-" + song.name, ".mp3");
        {
            // Duration of the source, used as the percent denominator. Example: a() of 1500 with
            // total 6000 gives 1500 × 100 / 6000 = 25, rounded half up; a total of 0 makes
            // BigDecimal.divide throw ArithmeticException.
            final long total = AudioUtils.getDuration(outputFile);
            w3.d_2.b(
                    FfmpegCommands.exportCommand(outputFile, output),
                    new w3.f_2() {
                        @Override
                        public void a(w3.e_2 response) {
                            if (w3.o_2.b(response.l())) {
                                // The path is saved and the cache cleared even when the view is
                                // gone; only the view calls are guarded.
                                getDataManager().saveExportPath(output);
                                cleanCache();
                                if (isViewAttached()) {
                                    getMvpView().onExportSaved();
                                    getMvpView().dismissProgressDialog();
                                    getMvpView().showToast(R.string.export_success);
                                }
                            } else if (isViewAttached()) {
                                getMvpView().dismissProgressDialog();
                                getMvpView().showError(R.string.error_generic);
                            }
                        }
                    }, null, new s_2() {
                        @Override
                        public void a(r_2 progress) {
                            // Zero and negative values are skipped, so the division only runs for
                            // positive progress.
                            if (progress.a() > 0) {
                                if (isViewAttached()) {
                                    int percent = new BigDecimal(progress.a())
                                            .multiply(new BigDecimal(100)).divide(new BigDecimal(total), 0, BigDecimal.ROUND_HALF_UP).intValue();
                                    getMvpView().updateProgress(percent);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * A null song is reported before the trial check and counts nothing.
     */
    @Override
    public void convertToWav(final AudioItem song) {
        if (song == null) {
            getMvpView().showError(R.string.unsupport_format);
            return;
        }
        if (checkTrialLimit())
            return;

        // Counted when the conversion starts, so a failed conversion still uses up a free use.
        PrefUtils.setFreeUseCount(PrefUtils.getFreeUseCount() + 1);

        FileUtils.createDir(AdSettings.cacheDir);
        // Named from the current time in milliseconds plus .wav.
        final String wavFile = FileUtils.getCacheFilePath(System.currentTimeMillis() + "", ".wav");
        {
            final long total = AudioUtils.getDuration(song.path);
            // The duration is read from song.path before the dialog shows; progress uses the same
            // percent formula as downloadSong, with this total.
            getMvpView().showProgressDialog(R.string.music_format);
            // Run the ffmpeg conversion asynchronously
            w3.d_2.b(FfmpegCommands.wavCommand("44100", "2", song.path, wavFile), new w3.f_2() {
                        @Override
                        public void a(w3.e_2 response) {
                            // On this branch the WAV path goes to onWavConverted; the file stays
                            // in the cache, which the next successful downloadSong clears.
                            if (w3.o_2.b(response.l())) {
                                if (isViewAttached()) {
                                    getMvpView().dismissProgressDialog();
                                    getMvpView().onWavConverted(wavFile);
                                }
                            } else if (isViewAttached()) {
                                getMvpView().dismissProgressDialog();
                                getMvpView().showError(R.string.error_generic);
                            }
                        }
                    }, FilePresenter::ignoreLog,
                    new s_2() {
                        @Override
                        public void a(r_2 progress) {
                            if (isViewAttached() && progress.a() > 0) {
                                int pos = new BigDecimal(progress.a())
                                        .multiply(new BigDecimal(100)).divide(new BigDecimal(total), 0, BigDecimal.ROUND_HALF_UP).intValue();
                                getMvpView().updateProgress(pos);
                            }
                        }
                    });
        }
    }

    /**
     * Returns right away; deletion happens in the callback handed to m7.g_2.b.
     */
    @Override
    public void cleanCache() {
        m7.g_2.b(
                        new m7.i_2<Object>() {
                            @Override
                            public void a(m7.h_2<Object> emitter) throws Exception {
                                clearCacheDir(emitter);
                            }
                        }
                )
                .i(e8.a_2.a())
                .f();
    }

    // No-op log callback for the ffmpeg conversion
    public static void ignoreLog(w3.i_2 log) { /* intentionally empty */ }

    // Helper: just clear cache directory
    public static void clearCacheDir(m7.h_2 emitter) throws Exception {
        // Removes the cache directory itself; convertToWav calls createDir before each new file.
        FileUtils.deleteFile(new File(AdSettings.cacheDir));
    }

    /**
     * Same rule as ExportPresenter.checkTrialLimit, written as one condition.
     */
    public boolean checkTrialLimit() {
        if (PrefUtils.getFreeUseCount() >= AdSettings.freeUseLimit && AdSettings.limitEnabled) {
            getMvpView().showTrialLimitDialog();
            return true;
        } else {
            return false;
        }
    }
}

/*
 * Downloads a URL into the save folder on an io thread. Progress is reported to the view in whole
 * percents on the main thread, and the partial file is deleted if the download fails.
 */
package com.dormelix.audioeffect.mvp.feature.billboard;

import android.webkit.URLUtil;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.mvp.base.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The Billboard tab: downloads what the page offers into the save folder. */
public class BillboardPresenter<V extends BillboardView> extends BasePresenter<V> {

    @Inject
    public BillboardPresenter(DataManager dataManager) {
        super(dataManager);
    }

    public void downloadFile(String url) {
        // The file name is guessed from the URL alone and placed in AppConfig.savePath. A file
        // that already has that name is overwritten.
        File out = new File(AppConfig.savePath, URLUtil.guessFileName(url, null, null));
        addDisposable(Observable.<Integer>create(emitter -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream();
                 OutputStream os = new FileOutputStream(out)) {
                // getContentLength returns -1 when the length is unknown. In that case progress
                // stays at 0 until the 100 sent at the end.
                long total = connection.getContentLength();
                long done = 0;
                int last = -1;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    os.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only changed values are emitted. For example, 20000 bytes read in full
                    // 8192-byte blocks give 40, 81 and then 100.
                    if (percent != last) {
                        last = percent;
                        emitter.onNext(percent);
                    }
                }
                // Guarantees a final 100 when the length was unknown or the last read did not land
                // on exactly 100.
                if (last != 100) {
                    emitter.onNext(100);
                }
                emitter.onComplete();
            } finally {
                // Runs after both streams have closed, whether the copy finished or threw.
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(percent -> {
                    if (isViewAttached()) {
                        getMvpView().updateProgress(percent);
                    }
                }, error -> {
                    out.delete();
                    if (isViewAttached()) {
                        getMvpView().onError(R.string.billboard_download_fail);
                    }
                }));
    }
}

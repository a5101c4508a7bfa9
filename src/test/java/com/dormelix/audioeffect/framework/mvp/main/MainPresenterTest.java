/*
 * Runs the main screen's presenter against a real HTTP backend on a local port and records which
 * dialogs it asks its view for. One test serves a config that turns ads off, together with an
 * update marked as needed. The other test points the presenter at a port where nothing listens. It
 * expects no dialog and an unchanged ad flag.
 */
package com.dormelix.audioeffect.framework.mvp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.app.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private final List<String> shown = new ArrayList<>();
    /**
     * Records each dialog as "positive" or "negative" followed by its title and message, so a
     * whole sequence compares as one list.
     */
    private final MainView view = new MainView() {
        @Override
        public void showPositiveDialog(String title, String content) {
            shown.add("positive " + title + " | " + content);
        }

        @Override
        public void showNegativeDialog(String title, String content) {
            shown.add("negative " + title + " | " + content);
        }
    };

    /**
     * Points AppConfig.serverUrl at the given local port before the presenter is built and
     * attached to the recording view.
     */
    private MainPresenter<MainView> startPresenter(int port) {
        AppConfig.serverUrl = "http://127.0.0.1:" + port + "/";
        MainPresenter<MainView> presenter = new MainPresenter<>(
                ((AudioApplication) RuntimeEnvironment.getApplication()).getAppComponent().dataManager());
        presenter.onAttach(view);
        return presenter;
    }

    /**
     * Binds port 0 so the system picks a free port, then closes the socket. Nothing listens on
     * that port until a server is started on it.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Polls in 20 ms steps, running queued main-thread work at each step; 5000 ms allows 250
     * steps. It idles once more at the end so that late posts still land.
     */
    private static void waitFor(long ms, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < ms / 20 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void aNeededUpdateMustBeConfirmedAndTheConfigSetsTheAds() throws Exception {
        File data = tmp.newFile("backend.json");
        // The backend answers each path from this JSON. The asserted negative dialog for
        // needUpdate 1 shows that a needed update must be confirmed and cannot be cancelled.
        Files.writeString(data.toPath(), "{\"app/config\":{\"code\":0,\"data\":{\"canUseAd\":false}},"
                + "\"app/update\":{\"code\":0,\"data\":{\"needUpdate\":1,\"hasUpdate\":1,\"title\":\"v2\",\"info\":\"new\"}}}");
        int port = freePort();
        server = BackendServer.start(port, data, tmp.getRoot());
        // Starts with ads on, so that only the config's canUseAd false can turn them off.
        AppConfig.showAds = true;
        MainPresenter<MainView> presenter = startPresenter(port);
        presenter.loadConfig();
        presenter.checkUpdate();
        // Waits for both results, because the config and the update check answer independently.
        waitFor(5000, () -> !shown.isEmpty() && !AppConfig.showAds);
        assertEquals(List.of("negative v2 | new"), shown);
        assertFalse(AppConfig.showAds);
    }

    @Test
    public void withoutTheBackendTheStartShowsNothing() throws Exception {
        AppConfig.showAds = true;
        MainPresenter<MainView> presenter = startPresenter(freePort());
        presenter.loadConfig();
        presenter.checkUpdate();
        presenter.loadNotice();
        // There is nothing to wait for, so the full second passes to catch any late answer.
        waitFor(1000, () -> false);
        assertTrue(shown.isEmpty());
        // When the config never arrives, the ad flag stays as it was.
        assertTrue(AppConfig.showAds);
    }
}

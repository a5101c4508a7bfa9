/*
 * Hosts the billboard fragment in a real activity and inspects its WebView through Robolectric's
 * shadow. The tests cover the starting page, the title bar's reload and back buttons, and which
 * URLs the WebView client intercepts. They also cover the download listener, which is fed a URL on
 * a local HTTP server. The listener must write the body into the save folder while showing its
 * progress, or show a toast when the download fails.
 */
package com.dormelix.audioeffect.ui.billboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.dormelix.audioeffect.FragmentHostActivity;
import com.dormelix.audioeffect.app.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BillboardFragmentTest {

    private BillboardFragment fragment;

    @Before
    public void setUp() throws Exception {
        fragment = FragmentHostActivity.host(new BillboardFragment());
    }

    private ShadowWebView web() {
        return shadowOf(fragment.wvBillboard);
    }

    @Test
    public void loadsThePageRefreshesAndGoesBackWhenItCan() {
        // The page the fragment loads first.
        assertEquals("https://soundsite.example/naturesoundsindex.html", web().getLastLoadedUrl());
        // Clicking the right title text reloads the page.
        fragment.tvTitleRightTx.performClick();
        assertEquals(1, web().getReloadInvocations());
        // The looper must run between clicks, because ButterKnife drops a click until the post of
        // the previous one has run.
        shadowOf(Looper.getMainLooper()).idle();
        web().setCanGoBack(true);
        // With history to go back to, clicking the left title text calls goBack once.
        fragment.tvTitleLeftTx.performClick();
        assertEquals(1, web().getGoBackInvocations());
        shadowOf(Looper.getMainLooper()).idle();
        web().setCanGoBack(false);
        fragment.tvTitleLeftTx.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, web().getGoBackInvocations());
        // Without history, the click does no goBack and the left title text ends up hidden.
        assertEquals(View.GONE, fragment.tvTitleLeftTx.getVisibility());
    }

    @Test
    public void blocksAppLinksAndFollowsOthers() {
        WebView view = fragment.wvBillboard;
        // Links to an .apk file in any letter case, a download path or a packagename query are
        // intercepted. The client returns true for them, so the WebView does not load them.
        for (String url : new String[]{"https://a.example/x.APK", "https://a.example/download?id=1",
                "https://a.example/?packagename=org.x"}) {
            assertTrue(url, web().getWebViewClient().shouldOverrideUrlLoading(view, url));
        }
        // An ordinary page returns false, so it loads in the WebView.
        assertFalse(web().getWebViewClient().shouldOverrideUrlLoading(view, "https://a.example/rain.html"));
    }

    @Test
    public void aDownloadEndsInTheSaveFolderWithItsProgressShown() throws Exception {
        // A body of 200000 bytes, all sevens, compared byte for byte after the download.
        byte[] sound = new byte[200_000];
        Arrays.fill(sound, (byte) 7);
        // Port 0 lets the system choose a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sounds/rain.mp3", exchange -> {
            exchange.sendResponseHeaders(200, sound.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(sound);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Calls the listener as the WebView would, passing the content length.
            web().getDownloadListener().onDownloadStart(base + "/sounds/rain.mp3", "", "", "audio/mpeg", sound.length);
            // The download is saved under the last segment of its URL path, in the save folder.
            File out = new File(AppConfig.savePath, "rain.mp3");
            waitFor(() -> "100%".equals(fragment.tvLoadingContent.getText().toString()));
            assertArrayEquals(sound, Files.readAllBytes(out.toPath()));
            assertEquals(View.GONE, fragment.layoutLoading.getVisibility());

            // No context serves this path, so the server answers 404. The fragment must show the
            // failure toast and leave no file behind.
            web().getDownloadListener().onDownloadStart(base + "/sounds/none.mp3", "", "", "audio/mpeg", 0);
            waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(new File(AppConfig.savePath, "none.mp3").exists());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Tries up to 100 rounds of 50 ms, then asserts the condition, so a timeout fails the test.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}

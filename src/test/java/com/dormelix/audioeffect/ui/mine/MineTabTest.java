/*
 * Robolectric tests for the Mine tab. Each test hosts a MineFragment inside FragmentHostActivity
 * and points AppConfig.serverUrl at a local HTTP server that BackendServer starts from a JSON data
 * file. It then clicks the tab's rows and checks the intents, dialogs, toasts or stored settings
 * that result. A screen that a row starts is built from the captured intent with
 * Robolectric.buildActivity, so it runs its full lifecycle. Network answers are awaited by polling
 * the main looper in waitFor, and what the server received is read back from files it writes into
 * the temporary folder.
 */
package com.dormelix.audioeffect.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.FragmentHostActivity;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.ui.mine.savepath.ChoosePathActivity;
import com.dormelix.audioeffect.ui.mine.savepath.SavePathActivity;
import com.dormelix.audioeffect.ui.mine.setting.AboutMixActivity;
import com.dormelix.audioeffect.ui.mine.setting.FeedBackActivity;
import com.dormelix.audioeffect.ui.web.CommonWebActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MineTabTest.AnsweringScanner.class)
public class MineTabTest {

    /** The media scanner answering each path at once (Robolectric's own never answers). */
    @Implements(MediaScannerConnection.class)
    public static class AnsweringScanner {
        /**
         * Static and never cleared in this class, so paths from earlier calls can remain; the sync
         * test only checks it with contains, which leftovers do not disturb.
         */
        static final List<String> scanned = new ArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Records each path and calls the listener once per path, in order, with a null Uri,
            // on the calling thread, so the completion callback has already run when scanFile
            // returns.
            for (String path : paths) {
                scanned.add(path);
                callback.onScanCompleted(path, null);
            }
        }
    }

    /**
     * A fresh folder for each test, passed to the server as the place where received requests are
     * written, and read by received.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private ActivityController<FragmentHostActivity> controller;
    private FragmentHostActivity host;

    /** The Mine tab in the app's one BaseActivity; the backend stand-in answers from its data file. */
    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which the next line reads back from the
        // server's address.
        server = BackendServer.start(0, new File("stubs/backend/backend.json"), tmp.getRoot());
        // Set before the activity and fragment are built, so the requests checked in the tests
        // reach this server.
        AppConfig.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // setup drives the activity through create, start and resume, so its views exist before
        // the fragment is added.
        controller = Robolectric.buildActivity(FragmentHostActivity.class).setup();
        host = controller.get();
        // commitNow adds the fragment synchronously into the activity's content root, so its rows
        // can be found as soon as setUp returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
    }

    @After
    public void tearDown() {
        // Stops the server with no grace delay, so the port is released after each test.
        server.stop(0);
    }

    /** What the stand-in stored of the given call. */
    private String received(String call) throws IOException {
        // The server writes one file per call, named after it plus ".txt"; for example,
        // received("feedback") reads feedback.txt in the temporary folder, and fails with an
        // IOException if no request was stored.
        return Files.readString(new File(tmp.getRoot(), call + ".txt").toPath());
    }

    private static void click(View view) {
        view.performClick();
        // Runs the tasks posted to the main looper, so dialogs, toasts and fragment transactions
        // started by the click are in place before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart (about 5 seconds). The sleep gives background work
        // time, and the idle runs what it posted to the main thread. The final assert fails the
        // test if the condition never became true.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent clickRow(int id) {
        click(host.findViewById(id));
        // Returns the oldest started intent not yet consumed, or null if the click started
        // nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    private View msgDialog() {
        // Idles first so a pending DialogFragment show commits before the lookup; a missing dialog
        // makes findFragmentByTag return null and the getView call throw.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentByTag("CommonMsgDialog").getView();
    }

    @Test
    public void tabShowsTheSavePathAndTheLimits() {
        // The title is a fixed prefix followed by the current AppConfig.savePath.
        assertEquals("保存路径：" + AppConfig.savePath, text(host.getWindow().getDecorView(), R.id.tv_save_path_title));
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_limit_times).getVisibility());
        assertTrue(text(host.getWindow().getDecorView(), R.id.tv_limit_times_title).contains("演唱免费3次"));
        // Clicking the limits row opens a CommonMsgDialog whose message is checked.
        click(host.findViewById(R.id.rl_limit_times));
        assertTrue(text(msgDialog(), R.id.tv_message).contains("降噪需付费"));
    }

    @Test
    public void choosingAFolderMakesItTheSavePath() {
        // The folder is made under AppConfig.rootPath so the chooser lists it; mkdirs returns
        // false if it already exists, which fails the assert.
        File music = new File(AppConfig.rootPath, "MyMusic");
        assertTrue(music.mkdirs());
        // The intent that the save path row started is used to launch SavePathActivity, whose
        // button in turn starts ChoosePathActivity.
        ActivityController<SavePathActivity> savePath = Robolectric.buildActivity(SavePathActivity.class, clickRow(R.id.rl_save_path)).setup();
        click(savePath.get().findViewById(R.id.btn_set_save_path));
        ChoosePathActivity chooser = Robolectric.buildActivity(ChoosePathActivity.class,
                shadowOf(savePath.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView folders = chooser.findViewById(R.id.rcv_folder_list);
        // Only rows the RecyclerView has laid out are its children, so MyMusic must be among them
        // for its checkbox to be clicked.
        for (int i = 0; i < folders.getChildCount(); i++) {
            if (text(folders.getChildAt(i), R.id.tv_folder_name).equals("MyMusic")) {
                click(folders.getChildAt(i).findViewById(R.id.cb_folder));
            }
        }
        click(chooser.findViewById(R.id.btn_comfirm));
        assertTrue(chooser.isFinishing());
        assertEquals(music.getAbsolutePath(), AppConfig.savePath);
        // The new path must reach AppConfig and also the stored setting read through dataManager.
        assertEquals(AppConfig.savePath, ((AudioApplication) host.getApplication()).getAppComponent().dataManager().getSavePath());
        // A pause and resume makes each screen refresh on resume, showing that it rereads the path
        // instead of keeping the old one.
        savePath.pause().resume();
        assertEquals(AppConfig.savePath, text(savePath.get().getWindow().getDecorView(), R.id.tv_current_path));
        controller.pause().resume();
        assertEquals("保存路径：" + AppConfig.savePath, text(host.getWindow().getDecorView(), R.id.tv_save_path_title));
    }

    @Test
    public void helpRowOpensItsPage() {
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, clickRow(R.id.rl_function_handbook)).setup().get();
        WebView webView = web.findViewById(R.id.wv_common);
        // The WebView shadow records the URL the help page loaded.
        assertEquals("http://audiohelp.example/helpfunction.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersionAndThePrivacyPage() {
        AboutMixActivity about = Robolectric.buildActivity(AboutMixActivity.class, clickRow(R.id.rl_about)).setup().get();
        assertEquals("版本：1.0", text(about.getWindow().getDecorView(), R.id.tv_about_versionname));
        click(about.findViewById(R.id.tv_privacy_policy));
        // The privacy link starts another activity and passes its address in the "url" extra.
        assertEquals("http://audiohelp.example/privacy.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent intent = clickRow(R.id.rl_rate_on_app_store);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The rate row opens the store's market URI for the app's package with ACTION_VIEW.
        assertEquals("market://details?id=com.dormelix.audioeffect", intent.getDataString());
    }

    @Test
    public void checkUpdateShowsTheServersAnswer() throws InterruptedException {
        click(host.findViewById(R.id.rl_check_update));
        // The dialog appears only after the server answers, so the test waits for it instead of
        // idling once.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("CommonMsgDialog") != null);
        assertEquals("发现新版本 1.1", text(msgDialog(), R.id.tv_title));
        assertEquals("新版本：1.1\n修复了一些问题，提升了稳定性。", text(msgDialog(), R.id.tv_message));
    }

    @Test
    public void syncHandsTheWorksToTheMediaScannerAndSaysSo() {
        // A path under the current save path is registered as a work through dataManager on the
        // next line, so sync has something to hand to the scanner.
        String work = AppConfig.savePath + "/mix.mp3";
        ((AudioApplication) host.getApplication()).getAppComponent().dataManager().addWork(work);
        // Because AnsweringScanner answers inside scanFile, the path is recorded and the toast is
        // shown by the time click returns.
        click(host.findViewById(R.id.rl_sync_audio));
        assertTrue(AnsweringScanner.scanned.contains(work));
        assertEquals("作品已同步到媒体库", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsAProperTextAndReachesTheServer() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, clickRow(R.id.rl_feedback)).setup().get();
        EditText content = feedback.findViewById(R.id.et_fb_content);
        ((EditText) feedback.findViewById(R.id.et_fb_contact)).setText("me@example.org");
        // Text that is too short is answered locally with a toast; the longer text that follows
        // passes the check.
        content.setText("不好用");
        click(feedback.findViewById(R.id.tv_title_right_tx));
        assertEquals("请填写6个字以上描述", ShadowToast.getTextOfLatestToast());
        content.setText("导出长音频时进度条不动");
        click(feedback.findViewById(R.id.tv_title_right_tx));
        // The activity finishes once the server has accepted the feedback.
        waitFor(feedback::isFinishing);
        // The server stores the form-encoded body after a tab; endsWith ignores whatever the line
        // holds before it.
        assertTrue(received("feedback").endsWith("\tcontact=me@example.org&content=导出长音频时进度条不动\n"));
    }

    @Test
    public void couponNeedsACodeAndShowsTheServersRefusal() throws Exception {
        click(host.findViewById(R.id.rl_redeem_coupon));
        // The coupon screen is a plain Dialog rather than a DialogFragment, so it is found through
        // ShadowDialog.
        View coupon = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Submitting with an empty code gives a toast before any request is made.
        click(coupon.findViewById(R.id.tv_title_right_tx));
        assertEquals("请输入优惠码", ShadowToast.getTextOfLatestToast());
        ((EditText) coupon.findViewById(R.id.ed_rede_coupon)).setText("SPRING");
        click(coupon.findViewById(R.id.tv_title_right_tx));
        // The refusal toast arrives only after the server's answer, hence the wait.
        waitFor(() -> "优惠码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(received("coupon").endsWith("\tcode=SPRING\n"));
        // After a refusal the dialog stays open so the user can try another code, and no user id
        // is shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, host.findViewById(R.id.tv_user_id).getVisibility());
    }
}

package com.dormelix.audioeffect.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.ui.mine.savepath.ChoosePathActivity;
import com.dormelix.audioeffect.ui.mine.savepath.SavePathActivity;
import com.dormelix.audioeffect.ui.mine.setting.AboutMixActivity;
import com.dormelix.audioeffect.ui.mine.setting.FeedBackActivity;
import com.dormelix.audioeffect.ui.web.CommonWebActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MineTabTest.AnsweringScanner.class)
public class MineTabTest {

    /** Hosts the Mine tab as MainActivity will: in the app's one BaseActivity. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        }
    }

    /** The media scanner answering each path at once (Robolectric's own never answers). */
    @Implements(MediaScannerConnection.class)
    public static class AnsweringScanner {
        static final List<String> scanned = new ArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                scanned.add(path);
                callback.onScanCompleted(path, null);
            }
        }
    }

    private final List<String> received = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ActivityController<Host> controller;
    private Host host;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/app/update", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"hasUpdate\":1,\"needUpdate\":0,"
                + "\"updateVersion\":\"2.0\",\"title\":\"发现新版本\",\"info\":\"修复问题\"}}");
        answer("/app/feedback", "{\"code\":0,\"msg\":\"ok\"}");
        answer("/app/coupon", "{\"code\":1,\"msg\":\"优惠码无效\"}");
        server.start();
        AppConfig.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(String path, String json) {
        server.createContext(path, exchange -> {
            received.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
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
        return shadowOf(host).getNextStartedActivity();
    }

    private View msgDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("CommonMsgDialog")).getView();
    }

    @Test
    public void tabShowsTheSavePathAndTheLimits() {
        assertEquals("保存路径：" + AppConfig.savePath, text(host.getWindow().getDecorView(), R.id.tv_save_path_title));
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_limit_times).getVisibility());
        assertTrue(text(host.getWindow().getDecorView(), R.id.tv_limit_times_title).contains("演唱免费3次"));
        click(host.findViewById(R.id.rl_limit_times));
        assertTrue(text(msgDialog(), R.id.tv_message).contains("降噪需付费"));
    }

    @Test
    public void choosingAFolderMakesItTheSavePath() {
        File music = new File(AppConfig.rootPath, "MyMusic");
        assertTrue(music.mkdirs());
        ActivityController<SavePathActivity> savePath = Robolectric.buildActivity(SavePathActivity.class, clickRow(R.id.rl_save_path)).setup();
        click(savePath.get().findViewById(R.id.btn_set_save_path));
        ChoosePathActivity chooser = Robolectric.buildActivity(ChoosePathActivity.class,
                shadowOf(savePath.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView folders = chooser.findViewById(R.id.rcv_folder_list);
        for (int i = 0; i < folders.getChildCount(); i++) {
            if (text(folders.getChildAt(i), R.id.tv_folder_name).equals("MyMusic")) {
                click(folders.getChildAt(i).findViewById(R.id.cb_folder));
            }
        }
        click(chooser.findViewById(R.id.btn_comfirm));
        assertTrue(chooser.isFinishing());
        assertEquals(music.getAbsolutePath(), AppConfig.savePath);
        assertEquals(AppConfig.savePath, ((AudioApplication) host.getApplication()).getAppComponent().dataManager().getSavePath());
        savePath.pause().resume();
        assertEquals(AppConfig.savePath, text(savePath.get().getWindow().getDecorView(), R.id.tv_current_path));
        controller.pause().resume();
        assertEquals("保存路径：" + AppConfig.savePath, text(host.getWindow().getDecorView(), R.id.tv_save_path_title));
    }

    @Test
    public void helpRowOpensItsPage() {
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, clickRow(R.id.rl_function_handbook)).setup().get();
        WebView webView = web.findViewById(R.id.wv_common);
        assertEquals("http://audiohelp.example/helpfunction.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersionAndThePrivacyPage() {
        AboutMixActivity about = Robolectric.buildActivity(AboutMixActivity.class, clickRow(R.id.rl_about)).setup().get();
        assertEquals("版本：1.0", text(about.getWindow().getDecorView(), R.id.tv_about_versionname));
        click(about.findViewById(R.id.tv_privacy_policy));
        assertEquals("http://audiohelp.example/privacy.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent intent = clickRow(R.id.rl_rate_on_app_store);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.dormelix.audioeffect", intent.getDataString());
    }

    @Test
    public void checkUpdateShowsTheServersAnswer() throws InterruptedException {
        click(host.findViewById(R.id.rl_check_update));
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("CommonMsgDialog") != null);
        assertEquals("发现新版本", text(msgDialog(), R.id.tv_title));
        assertEquals("新版本：2.0\n修复问题", text(msgDialog(), R.id.tv_message));
    }

    @Test
    public void syncHandsTheWorksToTheMediaScannerAndSaysSo() {
        String work = AppConfig.savePath + "/mix.mp3";
        ((AudioApplication) host.getApplication()).getAppComponent().dataManager().addWork(work);
        click(host.findViewById(R.id.rl_sync_audio));
        assertTrue(AnsweringScanner.scanned.contains(work));
        assertEquals("作品已同步到媒体库", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsAProperTextAndReachesTheServer() throws InterruptedException {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, clickRow(R.id.rl_feedback)).setup().get();
        EditText content = feedback.findViewById(R.id.et_fb_content);
        ((EditText) feedback.findViewById(R.id.et_fb_contact)).setText("me@example.org");
        content.setText("不好用");
        click(feedback.findViewById(R.id.tv_title_right_tx));
        assertEquals("请填写6个字以上描述", ShadowToast.getTextOfLatestToast());
        content.setText("导出长音频时进度条不动");
        click(feedback.findViewById(R.id.tv_title_right_tx));
        waitFor(feedback::isFinishing);
        assertEquals("contact=me@example.org&content=导出长音频时进度条不动", received.get(0));
    }

    @Test
    public void couponNeedsACodeAndShowsTheServersRefusal() throws InterruptedException {
        click(host.findViewById(R.id.rl_redeem_coupon));
        View coupon = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(coupon.findViewById(R.id.tv_title_right_tx));
        assertEquals("请输入优惠码", ShadowToast.getTextOfLatestToast());
        ((EditText) coupon.findViewById(R.id.ed_rede_coupon)).setText("SPRING");
        click(coupon.findViewById(R.id.tv_title_right_tx));
        waitFor(() -> "优惠码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("code=SPRING", received.get(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, host.findViewById(R.id.tv_user_id).getVisibility());
    }
}

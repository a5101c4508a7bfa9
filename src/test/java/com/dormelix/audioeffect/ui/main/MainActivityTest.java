/*
 * Starts MainActivity against a local BackendServer that answers from a JSON file, with external
 * storage mounted and storage permissions optionally granted. It checks the initial and tapped
 * tabs, recreation, the update dialog and the denied-permission path. start() has to run first in
 * each test, because it sets AppConfig.serverUrl before the activity is built and starts the
 * server that stop() shuts down afterwards.
 */
package com.dormelix.audioeffect.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.ui.dialog.CommonMsgDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Kept in a field so that stop() can shut it down after each test.
     */
    private HttpServer server;
    private ActivityController<MainActivity> controller;

    /** The main screen on a device with mounted storage, its backend answering from the given data. */
    private MainActivity start(File data, boolean granted) throws Exception {
        int port;
        // Binding port 0 and closing the socket yields a free local port for BackendServer to use.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // serverUrl is static and is set before the activity is built, so the activity's requests
        // reach this server.
        AppConfig.serverUrl = "http://127.0.0.1:" + port + "/";
        server = BackendServer.start(port, data, tmp.getRoot());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With granted false, no permissions are granted, so the activity has to request them.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // setup drives the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private File noUpdate() throws Exception {
        File data = tmp.newFile("backend.json");
        // The update endpoint answers code 0 with hasUpdate 0, so no update dialog appears.
        Files.writeString(data.toPath(), "{\"app/update\":{\"code\":0,\"data\":{\"hasUpdate\":0}}}");
        return data;
    }

    private static void assertTab(ImageView icon, TextView label, int iconRes, int colorRes) {
        // getCreatedFromResId tells which drawable resource the icon was loaded from.
        assertEquals(iconRes, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(label.getResources().getColor(colorRes), label.getCurrentTextColor());
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void startShowsTheHomeTabSelected() throws Exception {
        MainActivity main = start(noUpdate(), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.homeFragment.isVisible());
        assertTab(main.imvTabHome, main.tvTabHome, R.drawable.tab_home_selected, R.color.color_ff3361);
        assertTab(main.imvTabMine, main.tvTabMine, R.drawable.tab_mine, R.color.gray_3);
        // With storage mounted and permissions granted, startup creates the save directory.
        assertTrue(new File(AppConfig.savePath).isDirectory());
    }

    @Test
    public void aTapOnEachTabShowsThatTab() throws Exception {
        MainActivity main = start(noUpdate(), true);
        // The tabs are in the same order as screens below, so index i pairs a tab with its
        // fragment; the sequence ends back on home.
        int[][] tabs = {{R.id.rl_tab_myworks, R.drawable.tab_myworks_selected}, {R.id.rl_tab_billboard, R.drawable.tab_billboard_selected},
                {R.id.rl_tab_mine, R.drawable.tab_mine_selected}, {R.id.rl_tab_home, R.drawable.tab_home_selected}};
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment[] screens = {main.myWorksFragment, main.billboardFragment, main.mineFragment, main.homeFragment};
            for (int i = 0; i < tabs.length; i++) {
                // tabs[i] == tab compares array identity, so only the tapped tab's fragment may
                // exist and be visible.
                assertEquals(tabs[i] == tab, screens[i] != null && screens[i].isVisible());
            }
            // The tab's icon is the first child of the tab view.
            ImageView icon = (ImageView) ((ViewGroup) main.findViewById(tab[0])).getChildAt(0);
            assertEquals(tab[1], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aRecreatedMainScreenShowsOnlyTheTabItShowed() throws Exception {
        start(noUpdate(), true).findViewById(R.id.rl_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity from its saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        assertTrue(main.mineFragment.isVisible());
        // Exactly one fragment sits in R.id.content, so restored and newly added fragments are not
        // stacked on top of each other.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.content).count());
        assertTab(main.imvTabHome, main.tvTabHome, R.drawable.tab_home, R.color.gray_3);
    }

    @Test
    public void anUpdateFromTheBackendShowsItsDialog() throws Exception {
        // The path is relative to the test's working directory; this file's update answer produces
        // the title expected below.
        MainActivity main = start(new File("stubs/backend/backend.json"), true);
        CommonMsgDialog dialog = null;
        // Polls up to 250 times, 20 ms apart (about 5 s), because the dialog appears only after
        // the server's HTTP answer comes back.
        for (int i = 0; i < 250 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (CommonMsgDialog) main.getSupportFragmentManager().findFragmentByTag("CommonMsgDialog");
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发现新版本 1.1", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(dialog.isCancelable());
    }

    @Test
    public void aDeniedStoragePermissionShowsItsDialogAndAsksAgain() throws Exception {
        MainActivity main = start(noUpdate(), false);
        // Without grants, startup requests permissions with code 888.
        assertEquals(888, shadowOf(main).getLastRequestedPermission().requestCode);
        File works = new File(AppConfig.savePath);
        // The save directory is deleted so the test can show that a denied result does not create
        // it again.
        assertTrue(works.delete());
        // Only write access is denied; that one denial is enough to bring up the dialog.
        main.onRequestPermissionsResult(888, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(works.exists());
        CommonMsgDialog dialog = (CommonMsgDialog) main.getSupportFragmentManager().findFragmentByTag("CommonMsgDialog");
        assertEquals(main.getString(R.string.please_open_permissions), ((TextView) dialog.getView().findViewById(R.id.tv_message)).getText().toString());
        // The dialog cannot be cancelled, so the user has to answer it.
        assertFalse(dialog.isCancelable());
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        dialog.getView().findViewById(R.id.btn_sure).performClick();
        // The sure button issues a new request object, again with code 888.
        assertNotSame(first, shadowOf(main).getLastRequestedPermission());
        assertEquals(888, shadowOf(main).getLastRequestedPermission().requestCode);
    }
}

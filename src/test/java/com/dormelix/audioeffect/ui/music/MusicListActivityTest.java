/*
 * Robolectric tests for MusicListActivity against a media store that holds two real audio files,
 * which ffmpeg generates in setUp. Each test starts the activity through start, which can grant
 * storage permissions and set a calling activity to make the launch a pick for a result. It then
 * drives rows of the song or folder list through row and checks the results, started intents,
 * dialogs, toasts or the AudioPlayer singleton. setUp also resets two static fields by reflection
 * so an earlier test's state does not leak into the next. ffmpeg must be on the PATH.
 */
package com.dormelix.audioeffect.ui.music;

import java.util.Map;
import androidx.core.content.FileProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.data.model.AudioItem;
import com.dormelix.audioeffect.data.model.FolderItem;
import com.dormelix.audioeffect.ui.dialog.dialomine.CouponRedeDialog;
import com.dormelix.audioeffect.ui.mine.setting.AboutMixActivity;
import com.dormelix.audioeffect.utils.ClickUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {

    private MusicListActivity activity;
    /**
     * Path of rain.wav as the media store's DATA column gives it; it is compared with picked items
     * and with the editor's copy.
     */
    private String rainPath;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots of the first test's storage folder in a static cache.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // ClickUtils.lastClickTime is static and outlives a test, so it is set back to -1000
        // before each one, keeping an earlier click time from affecting the first click of the
        // next test.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        // rain.wav appears as row 1 and bird song.mp3 as row 0 of the song list, both in the Music
        // folder.
        addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "bird song.mp3", "Music/", "sine=f=440:d=3");
        rainPath = addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "rain.wav", "Music/", "sine=f=440:d=3");
    }

    /** Puts a file into the media store and makes it from an ffmpeg lavfi source. */
    public static String addMedia(Uri table, String name, String folder, String source) throws Exception {
        // Inserts a row carrying only a name and a relative path, reads back the absolute path the
        // media store assigned, then has ffmpeg write real audio there so the app can read and
        // copy the file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        Uri uri = AudioApplication.context.getContentResolver().insert(table, values);
        String path;
        // The DATA column of the inserted row gives the filesystem path for ffmpeg to write.
        try (Cursor c = AudioApplication.context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        // ffmpeg does not create missing folders, so the parent is made first.
        new File(path).getParentFile().mkdirs();
        // With -f lavfi the input is a generated filter source rather than a file; the output
        // format follows the path's extension, and -y overwrites any existing file.
        Process p = new ProcessBuilder("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi", "-i", source, path)
                .inheritIO().start();
        // Blocks until ffmpeg exits and fails the setup on a nonzero exit code.
        assertEquals(0, p.waitFor());
        return path;
    }

    /**
     * Permissions are granted and the calling activity is set before setup, so the activity
     * already sees both while it is created. A calling activity makes the launch count as one for
     * a result, which switches a row click to returning the item.
     */
    private void start(boolean forResult, boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ActivityController<MusicListActivity> controller = Robolectric.buildActivity(MusicListActivity.class);
        activity = controller.get();
        if (forResult) {
            shadowOf(activity).setCallingActivity(new ComponentName("com.dormelix.audioeffect", "Home"));
        }
        controller.setup();
        // Idles after setup so the list loading posted during start has filled the adapters.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private View row(int listId, int position, int viewId) {
        RecyclerView rv = list(listId);
        // An unspecified measure followed by a fixed 1000 by 2000 layout makes the RecyclerView
        // bind its rows; without a layout findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private List<AudioItem> songs() {
        // The adapter's data is the list as currently filtered, so its size follows the search.
        return ((com.dormelix.audioeffect.core.adapter.MusicListAdapter) list(R.id.rv_music_list).getAdapter()).getData();
    }

    @Test
    public void listShowsTheDeviceAudioAndSearchNarrowsIt() {
        start(false, true);
        assertEquals(2, songs().size());
        // Setting the query without submitting still fires the text listener, which narrows the
        // two songs to the one whose name matches.
        activity.svSearchAudio.setQuery("rain", false);
        idle();
        assertEquals(1, songs().size());
        assertEquals("rain.wav", songs().get(0).name);
        // Switching to the folder tab and back must keep the filter, so one song is still listed.
        activity.tlMusicTab.getTabAt(1).select();
        idle();
        activity.tlMusicTab.getTabAt(0).select();
        idle();
        assertEquals(1, songs().size());
    }

    @Test
    public void pickForHomeReturns900WithTheItem() {
        start(true, true);
        row(R.id.rv_music_list, 1, R.id.ll_music_list_root).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // A pick returns result code 900, with the AudioItem under "music_selected_model", and
        // finishes the activity.
        assertEquals(900, shadow.getResultCode());
        AudioItem item = (AudioItem) shadow.getResultIntent().getSerializableExtra("music_selected_model");
        assertEquals("rain.wav", item.name);
        assertEquals(rainPath, item.path);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editorOpensOnACopyUntilTheFreeUsesRunOut() throws Exception {
        start(false, true);
        row(R.id.rv_music_list, 1, R.id.ll_music_list_root).performClick();
        Intent editor = null;
        // The editor starts only after the file is copied, so the test polls up to 100 times, 100
        // ms apart, for the started intent.
        for (int i = 0; i < 100 && editor == null; i++) {
            Thread.sleep(100);
            idle();
            editor = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(editor);
        assertEquals("com.dormelix.audioeffect.ui.ringedit.AudioEffectActivity", editor.getComponent().getClassName());
        String copy = editor.getStringExtra("file_path_key");
        assertEquals("rain", editor.getStringExtra("file_name_key"));
        // The editor gets a different path that exists as a file, so it works on a copy and never
        // on the media file itself.
        assertNotEquals(rainPath, copy);
        assertTrue(new File(copy).isFile());

        AudioApplication app = (AudioApplication) RuntimeEnvironment.getApplication();
        // Recording AppConfig.freeTimes uses means the next open is past the free limit.
        app.getAppComponent().dataManager().getPrefs().edit().putInt("media_edit_uses", AppConfig.freeTimes).apply();
        // Advances the main looper's clock by a second, so the second row click comes a second
        // after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(R.id.rv_music_list, 0, R.id.ll_music_list_root).performClick();
        idle();
        DialogFragment limit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonMsgDialog");
        // Past the limit, the dialog's message is the formatted used-up string, and no editor is
        // started.
        assertEquals(activity.getString(R.string.media_free_uses_used_up, AppConfig.freeTimes),
                ((TextView) limit.getView().findViewById(R.id.tv_message)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rowPlaysAndTheBarStopsIt() {
        // Gives every data source a 3000 ms duration and no preparation delay, so
        // ShadowMediaPlayer can play any row's file.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        start(false, true);
        row(R.id.rv_music_list, 0, R.id.ibtn_music_play).performClick();
        idle();
        View bar = activity.findViewById(R.id.pv_ml_play_progress);
        assertTrue(AudioPlayer.getInstance().isPlaying());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar's own play button stops playback and hides the bar.
        bar.findViewById(R.id.ibtn_audio_play).performClick();
        idle();
        assertFalse(AudioPlayer.getInstance().isPlaying());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void longPressSharesTheFileThroughTheProvider() {
        start(false, true);
        // A long press opens a CommonTitleDialog; confirming it starts a chooser that wraps a
        // share intent carrying the file as EXTRA_STREAM.
        row(R.id.rv_music_list, 1, R.id.ll_music_list_root).performLongClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonTitleDialog");
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI comes from the app's FileProvider under the external root. This relies
        // on setUp clearing the provider's cache, since the storage folder can differ between
        // tests.
        assertEquals("content://com.dormelix.audioeffect.fileprovider/external/Music/" + new File(rainPath).getName(), uri.toString());
    }

    /** The folder tab, walked into the media's Music folder. */
    private void openMusicFolder() {
        // Selects the folder tab, then scans for the entry named Music; if none exists the scan
        // runs past the end and throws.
        activity.tlMusicTab.getTabAt(1).select();
        idle();
        List<FolderItem> folders = ((com.dormelix.audioeffect.core.adapter.MusicFolderAdapter) list(R.id.rcv_music_folder_list).getAdapter()).getData();
        int music = 0;
        while (!folders.get(music).name.equals("Music")) {
            music++;
        }
        row(R.id.rcv_music_folder_list, music, R.id.ll_music_folder_root).performClick();
        idle();
    }

    @Test
    public void folderTabWalksIntoAFolderAndBack() {
        start(false, true);
        TextView path = activity.findViewById(R.id.tv_mpath);
        openMusicFolder();
        assertTrue(path.getText().toString().endsWith("/Music"));
        List<FolderItem> folders = ((com.dormelix.audioeffect.core.adapter.MusicFolderAdapter) list(R.id.rcv_music_folder_list).getAdapter()).getData();
        // Inside Music are the two files added in setUp.
        assertEquals(2, folders.size());
        // The first return goes up to AppConfig.rootPath. A second return at the root only shows a
        // toast and leaves the path as it was.
        activity.findViewById(R.id.btn_return_parent_path).performClick();
        idle();
        assertTrue(path.getText().toString().endsWith(AppConfig.rootPath));
        activity.findViewById(R.id.btn_return_parent_path).performClick();
        idle();
        assertEquals(activity.getString(R.string.already_root_folder), ShadowToast.getTextOfLatestToast());
        assertTrue(path.getText().toString().endsWith(AppConfig.rootPath));
    }

    @Test
    public void deniedStoragePermissionRunsTheDeniedPath() {
        // Starts for a result without permissions, so a row click requests them. Robolectric never
        // answers such a request, so the test feeds an all-denied result through
        // onRequestPermissionsResult by hand.
        start(true, false);
        row(R.id.rv_music_list, 0, R.id.ll_music_list_root).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals(activity.getString(R.string.media_storage_denied), ShadowToast.getTextOfLatestToast());
        // A denial gives the denied toast and finishes without a result, leaving the result code
        // at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void folderTabReportsAPartlyGrantedStorageRequestAsDenied() {
        start(false, false);
        openMusicFolder();
        row(R.id.rcv_music_folder_list, 0, R.id.ll_music_folder_root).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Only READ_EXTERNAL_STORAGE is denied and every other requested permission is granted;
        // the app must still report the request as denied.
        for (int i = 0; i < results.length; i++) {
            results[i] = request.requestedPermissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertEquals(activity.getString(R.string.media_storage_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerOpensAboutAndTheCouponDialog() {
        start(false, true);
        // The left title icon opens the drawer, whose about entry starts AboutMixActivity and
        // whose coupon entry shows a CouponRedeDialog.
        activity.findViewById(R.id.imv_title_left_icon).performClick();
        idle();
        activity.findViewById(R.id.tv_about).performClick();
        assertEquals(AboutMixActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        idle();
        activity.findViewById(R.id.tv_coupon).performClick();
        idle(); // ButterKnife's click guard is static: let it open again for the next test
        assertTrue(ShadowDialog.getLatestDialog() instanceof CouponRedeDialog);
    }
}

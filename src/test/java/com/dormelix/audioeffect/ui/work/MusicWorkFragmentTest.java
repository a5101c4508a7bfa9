/*
 * Robolectric tests of the works list fragment. setUp renders two one-second sine MP3s and one
 * MPEG-4 clip into AppConfig.savePath, records each as a work in the DataManager along with a path
 * that has no file, and then hosts a new MusicWorkFragment. The helpers find rows by path suffix
 * and click views in them, open a row's menu dialog and press one of its buttons, and confirm the
 * "CommonTitleDialog", idling the main looper after each step. The tests check both the adapter's
 * names and the files on disk after play, mode, rename, share, open and delete actions.
 */
package com.dormelix.audioeffect.ui.work;

import java.util.Map;
import java.lang.reflect.Field;
import androidx.core.content.FileProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.FragmentHostActivity;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.model.MusicWorkItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicWorkFragmentTest {

    private MusicWorkFragment fragment;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots of the first test's storage folder in a static cache.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so setAccessible is required; it is static, so get(null) reads it.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Every work reports 1000 ms, which the loop test relies on when it idles 1.5 s, past one
        // full play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DataManager dataManager = ((AudioApplication) RuntimeEnvironment.getApplication())
                .getAppComponent().dataManager();
        for (String work : new String[]{"a.mp3", "b.mp3", "c.mp4"}) {
            String path = AppConfig.savePath + "/" + work;
            // The .mp4 work gets a 64×64 test pattern encoded as mpeg4; the -c:v option lands
            // after the input, so it applies to the output.
            String input = work.endsWith("mp4") ? "testsrc=d=1:s=64x64 -c:v mpeg4" : "sine=f=440:d=1";
            FFmpegKit.execute("-hide_banner -y -f lavfi -i " + input + " '" + path + "'");
            dataManager.addWork(path);
        }
        // This path is recorded without a file, and the list test expects it to be left out.
        dataManager.addWork(AppConfig.savePath + "/gone.mp3");
        fragment = FragmentHostActivity.host(new MusicWorkFragment());
    }

    @After
    public void tearDown() {
        AudioPlayer.getInstance().stop();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (MusicWorkItem item : fragment.adapter.getData()) {
            names.add(new File(item.path).getName());
        }
        // Sorting by natural order makes the comparisons independent of the adapter's order.
        names.sort(null);
        return names;
    }

    private void click(String work, int id) {
        List<MusicWorkItem> data = fragment.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Every row whose path ends with the given name is clicked; the names in setUp are
            // distinct, so one row matches.
            if (data.get(i).path.endsWith(work)) {
                fragment.adapter.getViewByPosition(i, id).performClick();
            }
        }
        idle();
    }

    private void clickTitleRight() {
        fragment.tvTitleRightTx.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm() {
        // The dialog is looked up by its tag in the fragment's manager, and tv_sure is its confirm
        // button.
        DialogFragment dialog = (DialogFragment) fragment.getFragmentManager()
                .findFragmentByTag("CommonTitleDialog");
        dialog.requireView().findViewById(R.id.tv_sure).performClick();
        idle();
    }

    private void menu(String work, int button) {
        click(work, R.id.ll_work_root);
        // The latest dialog is the menu that the click on the row's root opened.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    @Test
    public void listsTheRecordedWorksWhoseFileExists() {
        assertEquals(List.of("a.mp3", "b.mp3", "c.mp4"), names());
    }

    @Test
    public void playStartsAndTheBarStops() {
        click("a.mp3", R.id.ibtn_work_play);
        assertTrue(AudioPlayer.getInstance().isPlaying());
        assertEquals(View.VISIBLE, fragment.clPlayProgress.getVisibility());
        // The bar's own play button stops playback and must hide the progress bar, unlike the
        // row's ibtn_work_play that started it.
        fragment.ibtnWorkPlay.performClick();
        idle();
        assertFalse(AudioPlayer.getInstance().isPlaying());
        assertEquals(View.GONE, fragment.clPlayProgress.getVisibility());
    }

    @Test
    public void loopModeReplaysAFinishedWorkAndSingleModeStops() {
        // The first click switches to loop mode. After 1500 ms the 1000 ms work has passed its
        // end, so a player still playing means it restarted.
        fragment.ibtnWorkPlayMode.performClick();
        idle();
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast());
        click("c.mp4", R.id.ibtn_work_play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(AudioPlayer.getInstance().isPlaying());

        // Back in single mode, the next 1500 ms passes the end again, and this time the player
        // must stop.
        fragment.ibtnWorkPlayMode.performClick();
        idle();
        assertEquals("单曲播放", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(AudioPlayer.getInstance().isPlaying());
    }

    @Test
    public void renameChangesTheFileAndRefusesAnExistingOrEmptyName() {
        menu("a.mp3", R.id.btn_rename_music_work);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.edt_work_filename);
        // The rename field starts with the base name, without the extension.
        assertEquals("a", name.getText().toString());
        // "b" collides with the existing b.mp3 and must be refused with a toast; an empty name
        // gets a different toast.
        name.setText("b");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rename_sure).performClick();
        assertEquals("已存在此作品名，请重新修改", ShadowToast.getTextOfLatestToast());
        idle();
        name.setText("");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rename_sure).performClick();
        assertEquals("请输入作品名", ShadowToast.getTextOfLatestToast());
        idle();
        name.setText("song");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rename_sure).performClick();
        idle();
        // The new name keeps the .mp3 extension, the old file is gone, and the list shows the
        // renamed work.
        assertTrue(new File(AppConfig.savePath, "song.mp3").isFile());
        assertFalse(new File(AppConfig.savePath, "a.mp3").exists());
        assertEquals(List.of("b.mp3", "c.mp4", "song.mp3"), names());
    }

    @Test
    public void shareOffersTheFileThroughTheProvider() {
        menu("b.mp3", R.id.btn_share_music_work);
        Intent chooser = shadowOf(fragment.getActivity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is a FileProvider URI under the app's ".fileprovider" authority, with
        // a path ending in the file name.
        assertEquals("com.dormelix.audioeffect.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("b.mp3"));
    }

    @Test
    public void openStartsAnAppThatOpensTheWorkOrTellsThereIsNone() throws Exception {
        menu("b.mp3", R.id.btn_open_music_work);
        // With no app able to view the work, only a toast appears.
        assertEquals(fragment.getString(R.string.fail_to_open_folder), ShadowToast.getTextOfLatestToast());

        ComponentName files = new ComponentName("org.files", "org.files.Browser");
        // The fake viewer accepts ACTION_VIEW for the file scheme with any type, so the fragment's
        // intent must match such a filter to start it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("file");
        filter.addDataType("*/*");
        shadowOf(fragment.requireContext().getPackageManager()).addActivityIfNotPresent(files);
        shadowOf(fragment.requireContext().getPackageManager()).addIntentFilterForActivity(files, filter);
        menu("b.mp3", R.id.btn_open_music_work);
        assertEquals(files, shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent());
    }

    @Test
    public void deleteRemovesTheWorkAfterTheConfirm() {
        menu("b.mp3", R.id.btn_del_music_work);
        // Picking delete only asks; the file must still exist until the confirm.
        assertTrue(new File(AppConfig.savePath, "b.mp3").exists());
        confirm();
        assertFalse(new File(AppConfig.savePath, "b.mp3").exists());
        assertEquals(List.of("a.mp3", "c.mp4"), names());
    }

    @Test
    public void batchDeleteAsksForAChoiceThenRemovesTheChosen() {
        // Two clicks on the title's right text and a confirm with no row checked must only bring a
        // toast.
        clickTitleRight();
        clickTitleRight();
        confirm();
        assertEquals("请选择作品", ShadowToast.getTextOfLatestToast());
        // a.mp3 and c.mp4 are checked, so after the next delete only b.mp3 may remain.
        click("a.mp3", R.id.v_check);
        click("c.mp4", R.id.v_check);
        clickTitleRight();
        confirm();
        assertEquals(List.of("b.mp3"), names());
        assertFalse(new File(AppConfig.savePath, "c.mp4").exists());
    }
}

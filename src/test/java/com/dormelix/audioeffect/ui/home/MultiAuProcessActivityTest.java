/*
 * Exercises MultiAuProcessActivity, which lists the device's audio from MediaStore, lets the user
 * tick rows, and combines the ticked files into one work when the title's right action is pressed.
 * setUp inserts four real ffmpeg tones through addMedia and counts them in rows. open() starts the
 * activity with a process_type extra and waits until the adapter holds every row and the first row
 * is laid out. Type 0 produces a work as long as the longest input, and type 1 one as long as the
 * inputs' sum. Works are measured with the TestMedia ffprobe and band-level helpers.
 */
package com.dormelix.audioeffect.ui.home;

import static com.dormelix.audioeffect.ui.home.TestMedia.*;
import static com.dormelix.audioeffect.ui.music.MusicListActivityTest.addMedia;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.core.player.AudioPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultiAuProcessActivityTest {

    private MultiAuProcessActivity activity;
    /**
     * The number of media entries inserted so far, so that open can wait for a full list; the
     * failed-mix test raises it after adding a fifth entry.
     */
    private int rows;

    /** The device's audio, listed by name (the first with an apostrophe): 2 s, 3 s, 5 s and 1 s tones. */
    @Before
    public void setUp() throws Exception {
        for (String t : new String[]{"Don't Stop.mp3/440/2", "beta.wav/660/3", "gamma.mp3/880/5", "omega.wav/1500/1"}) {
            // No name contains a slash, so split always yields name, frequency and seconds.
            String[] parts = t.split("/");
            addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, parts[0], "Music/", "sine=f=" + parts[1] + ":d=" + parts[2]);
            rows++;
        }
        // Every MediaPlayer data source reports 2000 ms with no preparation delay, so the shadow
        // player can start any row.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private void open(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiAuProcessActivity.class).putExtra("process_type", type);
        activity = Robolectric.buildActivity(MultiAuProcessActivity.class, intent).setup().get();
        // Waits for both the item count and a bound holder at position 0, because clicks need a
        // laid-out row and not just adapter data.
        idleUntil(() -> activity.audioAdapter.getItemCount() == rows && row(0) != null);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not currently laid out;
        // this null is what open and choose poll on.
        RecyclerView.ViewHolder holder = activity.rvMultiAuList.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private void choose(int... positions) throws Exception {
        for (int p : positions) {
            // Each position is waited for separately, because later rows can be bound after the
            // first.
            idleUntil(() -> row(p) != null);
            row(p).findViewById(R.id.cb_multi_au).performClick();
        }
    }

    /** Chooses the first three and starts; returns the work's file from the name handed back. */
    private String startWithThree() throws Exception {
        choose(0, 1, 2);
        activity.tvTitleRightTx.performClick();
        idleUntil(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries only a file name; joining it with AppConfig.savePath gives the path
        // the works list must contain.
        String path = new File(AppConfig.savePath, result.getStringExtra("MULTI_WORK_NAME")).getPath();
        assertTrue(((AudioApplication) RuntimeEnvironment.getApplication()).getAppComponent().dataManager().getWorks().contains(path));
        return path;
    }

    @Test
    public void listsTheDeviceAudioAndSearchNarrowsIt() throws Exception {
        open(0);
        // The filter ignores case, so "GAM" matches gamma.mp3. Passing false means the query is
        // not submitted, so filtering follows the text alone.
        activity.svSearchAudio.setQuery("GAM", false);
        idleUntil(() -> activity.audioAdapter.getItemCount() == 1);
        assertEquals("gamma.mp3", activity.audioAdapter.getData().get(0).name);
        activity.svSearchAudio.setQuery("none", false);
        idleUntil(() -> activity.audioAdapter.getItemCount() == 0);
        assertEquals(0, activity.audioAdapter.getItemCount());
    }

    @Test
    public void aRowPlays() throws Exception {
        open(0);
        // Row 1 is beta.wav; the 2000 ms media info lets it play and brings the progress bar into
        // view.
        row(1).findViewById(R.id.ibtn_multi_au_play).performClick();
        assertTrue(AudioPlayer.getInstance().isPlaying());
        assertEquals(View.VISIBLE, activity.clPlayProgress.getVisibility());
    }

    @Test
    public void startWithOneChosenAsksForTwo() throws Exception {
        open(0);
        choose(0);
        activity.tvTitleRightTx.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce take clicks again
        assertEquals("请选择至少两个音频", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mixOfThreeLastsAsTheLongestWithEachAudible() throws Exception {
        open(0);
        String mix = startWithThree();
        // By name order, rows 0 to 2 are the 2 s 440 Hz, 3 s 660 Hz and 5 s 880 Hz tones, so the
        // mix lasts about 5 s, within 0.2 s.
        assertEquals(5.0, duration(mix), 0.2);
        // 1500 Hz belongs only to the unchosen omega tone, so this band measures the mix's floor;
        // each chosen frequency must stand more than 20 dB above it.
        double absent = bandLevel(mix, 1500);
        for (int f : new int[]{440, 660, 880}) assertTrue(bandLevel(mix, f) > absent + 20);
    }

    @Test
    public void aFailedMixSavesNoWork() throws Exception {
        // addMedia returns the file's path, and writing zero bytes over it leaves a media row that
        // points at an empty file. rows is raised so that open waits for five entries.
        Files.write(Paths.get(addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "broken.mp3", "Music/", "sine=d=1")), new byte[0]);
        rows++;
        open(0);
        choose(1, 2); // beta and broken
        activity.tvTitleRightTx.performClick();
        // Waits for the failure toast rather than for the activity to finish, since a failure
        // leaves the activity open.
        idleUntil(() -> "处理失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("处理失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(((AudioApplication) RuntimeEnvironment.getApplication()).getAppComponent().dataManager().getWorks().isEmpty());
    }

    @Test
    public void joinOfThreeLastsTheirSum() throws Exception {
        open(1);
        // The three chosen tones joined last 2 + 3 + 5 = 10 s.
        assertEquals(10.0, duration(startWithThree()), 0.2);
    }
}

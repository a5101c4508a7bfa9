/*
 * Robolectric test of the video picker. Through MusicListActivityTest.addMedia it adds one audio
 * file and one video file to the media store, then opens the list with a calling activity set so a
 * result can be returned. The single row's preview must play through AudioPlayer and show the
 * progress bar, and pausing the activity must stop both. Tapping the row must end with result code
 * 910 and the chosen VideoItem.
 */
package com.dormelix.audioeffect.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.data.model.VideoItem;
import com.dormelix.audioeffect.ui.music.MusicListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Test
    public void previewPlaysAndStopsAndAPickReturnsTheVideo() throws Exception {
        // The audio entry is there so that a count of one row shows the list leaves audio out.
        MusicListActivityTest.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", "Music/", "sine=d=1");
        String path = MusicListActivityTest.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "Movies/", "testsrc=d=1:s=64x64");
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        ActivityController<VideoListActivity> controller = Robolectric.buildActivity(VideoListActivity.class);
        VideoListActivity activity = controller.get();
        // The caller is set between get() and setup(), so the activity already has it when it is
        // created.
        shadowOf(activity).setCallingActivity(new ComponentName("com.dormelix.audioeffect", "Home"));
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_video_list);
        // The list is measured and laid out by hand; without a layout,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.ibtn_video_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AudioPlayer.getInstance().isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_play_progress).getVisibility());

        // Pausing the activity must both stop playback and hide the progress bar.
        controller.pause();
        assertFalse(AudioPlayer.getInstance().isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_play_progress).getVisibility());

        // The list is laid out again after the pause before its row holder is looked up once more.
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(910, shadowOf(activity).getResultCode());
        // The picked VideoItem comes back as the "video_selected_model" extra and must carry the
        // name and path added above.
        VideoItem item = (VideoItem) shadowOf(activity).getResultIntent().getSerializableExtra("video_selected_model");
        assertEquals("clip.mp4", item.name);
        assertEquals(path, item.path);
    }
}

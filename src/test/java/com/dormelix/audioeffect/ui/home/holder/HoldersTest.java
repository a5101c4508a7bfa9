/*
 * Builds the two Home pager pages from a fragment that has no view of its own, taps every
 * clickable leaf, and checks that the reported values are every OperateType plus the listed
 * EffectTypes, each exactly once. It then checks selection clearing on the video page, the NON
 * report from resetSelection on the audio page, and the second page title from HomePagerAdapter.
 */
package com.dormelix.audioeffect.ui.home.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dormelix.audioeffect.data.model.EffectType;
import com.dormelix.audioeffect.data.model.OperateType;
import com.dormelix.audioeffect.mvp.adapter.HomePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The Home tab's pages: every entry reports its operation or effect. */
@RunWith(RobolectricTestRunner.class)
public class HoldersTest {

    /**
     * Only leaves with listeners are tapped; a container is descended into but never clicked
     * itself. The idle after each child lets the next click through the debounce.
     */
    static void tapAll(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) tapAll((ViewGroup) child);
            else if (child.hasOnClickListeners()) child.performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        }
    }

    @Test
    public void entriesReportTheirTypeAndSelectionClears() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment before the holders are built from it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        HomeOperateHolder audio = new HomeOperateHolder(fragment);
        VideoOperateHolder video = new VideoOperateHolder(fragment);
        List<Object> reported = new ArrayList<>();
        // All three listeners feed one list, so the set and size checks cover both pages together.
        audio.setOperateListener(reported::add);
        audio.setEffectListener(reported::add);
        video.setOperateListener(reported::add);

        tapAll((ViewGroup) audio.getView());
        tapAll((ViewGroup) video.getView());
        Set<Object> expected = new HashSet<>(EnumSet.allOf(OperateType.class));
        expected.addAll(Arrays.asList(EffectType.NON, EffectType.ECHO, EffectType.REVERB, EffectType.BASS,
                EffectType.TREBLE, EffectType.TREMOLO, EffectType.CHORUS, EffectType.DELAY, EffectType.PHASER,
                EffectType.OVERDRIVE, EffectType.FLANGER, EffectType.PITCH, EffectType.FADE));
        assertEquals(expected, new HashSet<>(reported));
        // Equal sizes plus equal sets mean that no value was reported twice.
        assertEquals(expected.size(), reported.size());

        // After the taps, child 4 of the video page is left selected; clearSelection must unselect
        // it.
        assertTrue(((ViewGroup) video.getView()).getChildAt(4).isSelected());
        video.clearSelection();
        assertFalse(((ViewGroup) video.getView()).getChildAt(4).isSelected());
        reported.clear();
        audio.resetSelection();
        // resetSelection reports NON once, through the operate listener.
        assertEquals(Arrays.asList(OperateType.NON), reported);

        HomePagerAdapter adapter = new HomePagerAdapter(activity, Arrays.asList(audio.getView(), video.getView()));
        assertEquals("视频处理", adapter.getPageTitle(1));
    }
}

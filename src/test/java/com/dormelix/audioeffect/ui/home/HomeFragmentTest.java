/*
 * Drives the Home tab end to end. HomeFragment is hosted by FragmentHostActivity and receives its
 * sources through onActivityResult. Operations are tapped by their visible label on the pager's
 * two pages, and Start is clicked. The test then polls the presenter until processing ends and
 * looks for the single new entry in the DataManager works list. The media directory, the audio()
 * model builder and check() all come from HomePresenterTest. The main looper is advanced in fixed
 * steps so that posted work and results from the background job are delivered.
 */
package com.dormelix.audioeffect.ui.home;

import static com.dormelix.audioeffect.mvp.presenter.home.HomePresenterTest.audio;
import static com.dormelix.audioeffect.mvp.presenter.home.HomePresenterTest.check;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.FragmentHostActivity;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.model.OperateType;
import com.dormelix.audioeffect.data.model.VideoItem;
import com.dormelix.audioeffect.mvp.presenter.home.HomePresenterTest;
import com.dormelix.audioeffect.util.UserCoins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Home tab as a user works it: pick sources, choose an operation, press Start. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Static so that it keeps growing across test instances: setUp idles for ++runs hours, so the
     * first test moves the clock 1 h, the second 2 h, and so on.
     */
    static int runs;
    HomeFragment home;
    DataManager data;
    File dir;

    @Before
    public void setUp() throws Exception {
        dir = HomePresenterTest.media();
        // operateType is shared static state; resetting it to NON stops one test's last choice
        // from reaching the next test's Start.
        EditSession.operateType = OperateType.NON;
        home = FragmentHostActivity.host(new HomeFragment());
        // This is the same DataManager the fragment saves into, taken from the application's
        // component, so works added by processing appear here.
        data = ((AudioApplication) home.requireActivity().getApplication()).getAppComponent().dataManager();
        // ClickUtils keeps the last tap's time across tests while the clock starts over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(++runs));
    }

    void pick(int request, String file) {
        // Hands the fragment a picked source the way a picker result would arrive: the given
        // request code, result code 900, and an audio model for a file in the media directory
        // under the "music_selected_model" extra.
        home.onActivityResult(request, 900, new Intent().putExtra("music_selected_model", audio(new File(dir, file))));
    }

    /**
     * Depth-first search over the view tree for the first TextView, in child order, whose
     * characters equal the label; returns null when there is none. contentEquals compares against
     * the CharSequence, so styled text still matches.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps an operation or effect by its label, on either page. */
    void choose(String label) {
        // Only the pager's first two children are searched, so a label that is on neither of them
        // ends in the AssertionError below.
        for (View page : new View[]{home.vpHomeFunction.getChildAt(0), home.vpHomeFunction.getChildAt(1)}) {
            if (find(page, label) != null) {
                // Idling before the tap lets posted work from earlier taps finish, and idling
                // after it runs whatever the tap posted, such as a dialog or a toast.
                idle();
                find(page, label).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(label);
    }

    void idle() {
        // Advances the main looper's clock by 1 s and runs everything that becomes due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void pressStart() throws Exception {
        idle();
        home.btnStart.performClick();
        waitDone();
    }

    void waitDone() throws Exception {
        // Polls at most 600 times, 50 ms apart, which is about 30 s. Each pass idles the main
        // looper so that results posted back from the job are delivered. Reaching the limit is not
        // an error here; an unfinished job shows up later when the work count is asserted.
        for (int i = 0; i < 600 && home.presenter.isProcessing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Presses Start, waits for the job, returns the new work. */
    File start() throws Exception {
        // The list is read before Start, so the new work is found by difference even when earlier
        // cases have already left works.
        List<String> before = data.getWorks();
        pressStart();
        return newWork(before);
    }

    /** The one work added since before, also shown as the target. */
    File newWork(List<String> before) {
        // Copied so that removeAll does not act on the list DataManager returned.
        List<String> works = new ArrayList<>(data.getWorks());
        works.removeAll(before);
        // Exactly one new work is required: none means the job failed or did not finish within
        // waitDone's limit, and two would mean one Start saved twice.
        assertEquals(1, works.size());
        File work = new File(works.get(0));
        // The fragment also shows the new work's file name as its target.
        assertEquals(work.getName(), home.tvMp3Target.getText().toString());
        return work;
    }

    @Test
    public void oneSourceOperationsMakeWorks() throws Exception {
        pick(888, "a.mp3");
        choose("回声");
        // Each case pairs a label with a spec for its work. Most keep "3.0 2 44100"; the two mono
        // cases end in 1, one case doubles 3.0 to 6.0, one shortens it to 2.4, one gives 3.6, and
        // the last changes 44100 to 22050.
        String[][] cases = {{"提取左声道", "3.0 1 44100"}, {"提取右声道", "3.0 1 44100"}, {"倒放", "3.0 2 44100"},
                {"消除人声", "3.0 2 44100"}, {"添加音效", "3.6 2 44100"}, {"变调", "3.0 2 44100"}, {"重复", "6.0 2 44100"},
                {"音量调节", "3.0 2 44100"}, {"变速", "2.4 2 44100"}, {"采样率转换", "3.0 2 22050"}};
        // Read before the loop so the final assertion shows that the ten cases together raise this
        // counter by exactly one.
        int vocal = UserCoins.getRemoveVocalCount();
        for (String[] c : cases) {
            choose(c[0]);
            check(c[1], start());
        }
        assertEquals(vocal + 1, UserCoins.getRemoveVocalCount());
        choose("格式转换"); // converts once a format is tapped in its dialog
        List<String> before = data.getWorks();
        // getLatestDialog returns the dialog that the previous tap just opened. Tapping its m4a
        // entry starts the conversion without pressing Start.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_convert_m4a).performClick();
        waitDone();
        assertTrue(newWork(before).getName().endsWith(".m4a"));
    }

    @Test
    public void twoSourceVideoAndEditorOperationsMakeWorks() throws Exception {
        pick(888, "a.mp3");
        pick(889, "b.mp3");
        // The join case expects 5.0 s, which is the sum of a.mp3's 3.0 s (seen in the first test)
        // and b.mp3's 2.0 s (seen in the last check of this test).
        String[][] cases = {{"混音", "3.0 2 44100"}, {"拼接", "5.0 2 44100"}, {"合并声道", "2.0 2 44100"},
                {"视频去除音频", "2.0 -"}, {"提取音频", "2.0 1 44100"}, {"视频配音", "2.0 1 22050"}, {"视频混音", "2.0 1 44100"}};
        VideoItem video = new VideoItem();
        video.name = "v.mp4";
        video.path = new File(dir, "v.mp4").getPath();
        // The video is handed over with request code 890, result code 910 and the
        // "video_selected_model" extra, after both audio sources.
        home.onActivityResult(890, 910, new Intent().putExtra("video_selected_model", video));
        for (String[] c : cases) {
            choose(c[0]);
            check(c[1], start());
        }
        // A loopback server on a port chosen by the system serves the video at /clip.mp4. Passing
        // length 0 to sendResponseHeaders selects chunked encoding, so the file can be streamed
        // without first stating its size.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            Files.copy(new File(video.path).toPath(), exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        choose("链接提取音频"); // the video's audio, downloaded from the link entered in the dialog
        List<String> before = data.getWorks();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_extract_url)).setText("http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4");
        dialog.findViewById(R.id.btn_extract_confirm).performClick();
        waitDone();
        // The server is stopped only after waitDone, so the download has its chance to finish
        // first; a delay of 0 closes it at once.
        server.stop(0);
        check("2.0 1 44100", newWork(before));

        choose("剪切");
        pressStart();
        // The list is read after Start this time, because the work only appears once
        // onActivityResult delivers an edited file under "result_edit_outpath", here b.mp3.
        before = data.getWorks();
        home.onActivityResult(997, Activity.RESULT_OK, new Intent().putExtra("result_edit_outpath", new File(dir, "b.mp3").getPath()));
        waitDone();
        check("2.0 1 22050", newWork(before));
    }

    @Test
    public void missingChoicesAndGatesAnswerWithTheirMessages() throws Exception {
        // Start with nothing chosen answers with the operation prompt; choosing an operation
        // without a source then answers with please_select_audio_file.
        pressStart();
        assertEquals("请选择操作", ShadowToast.getTextOfLatestToast());
        choose("倒放");
        pressStart();
        assertEquals(home.getString(R.string.please_select_audio_file), ShadowToast.getTextOfLatestToast());

        pick(888, "a.mp3");
        // Each of the two counters is raised three times. The gates below then answer with their
        // pay tips, formatted with "3".
        for (int i = 0; i < 3; i++) {
            UserCoins.addPlayRecordCount();
            UserCoins.addRemoveVocalCount();
        }
        // This gate answers on the tap itself, without Start.
        choose("演唱");
        assertEquals(home.getString(R.string.play_record_pay_tip, "3"), ShadowToast.getTextOfLatestToast());
        choose("消除人声");
        pressStart();
        assertEquals(home.getString(R.string.remove_vocal_pay_tip, "3"), ShadowToast.getTextOfLatestToast());
        choose("降噪");
        pressStart();
        assertEquals(home.getString(R.string.noisered_pay_tip), ShadowToast.getTextOfLatestToast());
        // In this environment the rewarded-ad load ends in fail_load_rewarded_video_ad within one
        // second of idling.
        home.loadRewardedAd();
        idle();
        assertEquals(home.getString(R.string.fail_load_rewarded_video_ad), ShadowToast.getTextOfLatestToast());
        // No gate let a job through, so no work was saved.
        assertTrue(data.getWorks().isEmpty());
    }
}

/*
 * Drives the home-screen adjustment dialogs inside a Robolectric activity and checks what each one
 * writes to the static fields of EditSession. Each test builds a dialog on the test's own
 * activity, opens it, clicks views found by id, and then reads either EditSession or a list that a
 * callback filled. EditSession is static, so any test that depends on a starting value sets that
 * value first, as the volume, sample-rate and output-format tests do. The pad test also uses
 * ffmpeg-kit to write a real three-second tone into a temporary folder.
 */
package com.dormelix.audioeffect.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.ui.dialog.dialoghome.*;
import com.xw.repo.BubbleSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    /**
     * Gives each test a fresh directory that is removed afterwards; only the pad test writes into
     * it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new instance for every test, so every test gets its own created, started and
     * resumed activity to host its dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void everyDialogOpensAndOnlyConfirmStoresItsValue() {
        // The loop covers eighteen dialogs and proves only that each one opens and that confirm
        // dismisses it; the volume case below checks that a value is actually stored.
        for (BaseAdjustDialog d : new BaseAdjustDialog[]{new BassDialog(activity), new ChangeToneDialog(activity),
                new ChorusDialog(activity), new DelayDialog(activity), new EchoDialog(activity), new FadeDialog(activity),
                new FlangerDialog(activity), new NoiseredDialog(activity), new OverdriveDialog(activity),
                new PhaserDialog(activity), new PitchDialog(activity), new RepeatAudioDialog(activity),
                new ReverbDialog(activity), new SRateChanDialog(activity), new TempoDialog(activity),
                new TrebleDialog(activity), new TremoloDialog(activity), new VolAdjustDialog(activity)}) {
            d.showDialog();
            assertTrue(d.isShowing());
            d.findViewById(R.id.btn_adjust_confirm).performClick();
            assertFalse(d.isShowing());
        }
        // Seeding 1.5 before opening lets the next assertion show that showDialog loads the seek
        // bar from EditSession.
        EditSession.volumeValue = 1.5f;
        VolAdjustDialog dialog = new VolAdjustDialog(activity);
        dialog.showDialog();
        BubbleSeekBar bar = dialog.findViewById(R.id.sk_bar_vol_value);
        assertEquals(1.5f, bar.getProgressFloat(), 0.001f);
        bar.setProgress(2.5f);
        // The bar was moved to 2.5, but after cancel the stored value must still be 1.5, because
        // only confirm copies the bar's value into EditSession.
        dialog.findViewById(R.id.btn_adjust_cancel).performClick();
        assertEquals(1.5f, EditSession.volumeValue, 0.001f);
        dialog.showDialog();
        // The bar is set again after reopening, so the confirm check does not depend on whether
        // reopening reloads the stored 1.5.
        bar.setProgress(2.5f);
        dialog.findViewById(R.id.btn_adjust_confirm).performClick();
        assertEquals(2.5f, EditSession.volumeValue, 0.001f);
    }

    @Test
    public void padShowsTheAudioLength() throws Exception {
        File audio = new File(tmp.getRoot(), "a.wav");
        // The lavfi sine source writes a 3 s, 440 Hz tone, and -y overwrites any existing file.
        // The path is single-quoted so that it stays one argument to ffmpeg.
        FFmpegKit.execute("-y -hide_banner -f lavfi -i sine=f=440:d=3 '" + audio + "'");
        PadDialog dialog = new PadDialog(activity);
        dialog.showForAudio(audio.getPath());
        // The label shows minutes and seconds, so the 3 s tone reads as 00:03.
        assertEquals("音频时长：00:03", ((TextView) dialog.findViewById(R.id.tv_pad_length)).getText().toString());
    }

    @Test
    public void sampleRateIsTheCheckedRadio() {
        // Storing 22050 first makes the dialog check its third radio on open, which shows that the
        // dialog maps the stored rate onto a radio button.
        EditSession.sampleRate = 22050;
        SRateChanDialog dialog = new SRateChanDialog(activity);
        dialog.showDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_change_samplerate_three)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.rb_change_samplerate_four)).performClick();
        // After the fourth radio is clicked, confirm stores 44100, so that is the rate the fourth
        // radio stands for.
        dialog.findViewById(R.id.btn_adjust_confirm).performClick();
        assertEquals(44100, EditSession.sampleRate);
    }

    @Test
    public void formatTapStoresAndConfirms() {
        List<String> got = new ArrayList<>();
        FormatConDialog dialog = new FormatConDialog(activity);
        // The callback reads convertFormat at the moment it is called, so the list records what
        // was stored when the dialog called back.
        dialog.setCallback(() -> got.add(EditSession.convertFormat));
        dialog.show();
        // One tap on the wav entry stores the format, fires the callback and closes the dialog;
        // there is no separate confirm step.
        dialog.findViewById(R.id.tv_convert_wav).performClick();
        assertEquals("[wav]", got.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void urlListenerGetsOnlyAWebAddress() {
        List<String> got = new ArrayList<>();
        VideoUrlExtractDialog dialog = new VideoUrlExtractDialog(activity);
        dialog.setUrlListener(got::add);
        dialog.show();
        EditText url = dialog.findViewById(R.id.et_extract_url);
        // Text that is not a web address is dropped, so the listener receives nothing for this
        // first confirm.
        url.setText("not a url");
        dialog.findViewById(R.id.btn_extract_confirm).performClick();
        // The expected list shows that the surrounding spaces are trimmed before the listener is
        // called.
        url.setText(" https://example.com/v.mp4 ");
        dialog.findViewById(R.id.btn_extract_confirm).performClick();
        assertEquals("[https://example.com/v.mp4]", got.toString());
    }

    @Test
    public void optionsStoreTheOutputFormatOnConfirmOnly() {
        EditSession.outputFormat = "mp3";
        List<String> got = new ArrayList<>();
        FuncSetDialog dialog = new FuncSetDialog(activity, () -> got.add(EditSession.outputFormat));
        dialog.show();
        ((RadioButton) dialog.findViewById(R.id.rb_output_m4a)).performClick();
        // The left title action closes the dialog without storing anything, so the m4a pick is
        // discarded and mp3 remains.
        dialog.findViewById(R.id.tv_title_left_tx).performClick();
        assertEquals("mp3", EditSession.outputFormat);
        // Reopening shows mp3 checked again, which means the dialog reloads its radios from
        // EditSession on each show.
        dialog.show();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_output_mp3)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.rb_output_m4a)).performClick();
        // The right title action stores m4a first and then runs the callback, which is why the
        // callback reads m4a.
        dialog.findViewById(R.id.tv_title_right_tx).performClick();
        assertEquals("[m4a]", got.toString());
    }
}

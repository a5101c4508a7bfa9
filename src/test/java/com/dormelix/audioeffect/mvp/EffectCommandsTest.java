/*
 * Generates a 2 s, 440 Hz sine once per class and renders it through EffectCommands' ffmpeg
 * arguments for each effect type. It then decodes the output to mono 16-bit samples for
 * measurement. Some tests assert filter strings built from EffectSettings. Others measure the
 * rendered audio: peak-to-RMS ratios for overdrive, output length for echo and pitch, zero
 * crossings for pitch and RMS windows for fades. The EffectSettings fields are statics, so each
 * test sets the ones it relies on.
 */
package com.dormelix.audioeffect.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.data.model.EffectType;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/** The effect-to-ffmpeg rules, checked on what ffmpeg makes of a 440 Hz tone. */
public class EffectCommandsTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static String tone;

    @BeforeClass
    public static void makeTone() throws Exception {
        tone = new File(tmp.getRoot(), "tone.wav").getPath();
        // The path is quoted because FFmpegKit.execute splits its single command string on spaces.
        FFmpegKit.execute("-y -f lavfi -i sine=f=440:d=2 '" + tone + "'");
    }

    /** Renders the tone through the effect; returns its mono samples at 44.1 kHz. */
    private static short[] render(EffectType type) throws Exception {
        File wav = tmp.newFile();
        // The failure message carries the filter string, so a rejected filter shows up by name.
        assertTrue(type + ": " + EffectCommands.filterFor(type), ReturnCode.isSuccess(
                FFmpegKit.executeWithArguments(EffectCommands.command(tone, wav.getPath(), type)).getReturnCode()));
        File raw = tmp.newFile();
        // Decodes to raw signed 16-bit little-endian mono at 44.1 kHz, which matches the byte
        // order the reading below uses and the rate the time windows assume.
        FFmpegKit.execute("-y -i '" + wav + "' -ac 1 -ar 44100 -f s16le '" + raw + "'");
        // Two bytes per sample: a 2 s file gives 176400 bytes, which is 88200 samples.
        short[] samples = new short[(int) raw.length() / 2];
        ByteBuffer.wrap(Files.readAllBytes(raw.toPath())).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }

    private static double rms(short[] s, double fromSec, double toSec) {
        double sum = 0;
        // Converts seconds to sample indexes at 44.1 kHz; for example, 0.5 s to 1.5 s is samples
        // 22050 to 66150.
        int a = (int) (fromSec * 44100), b = (int) (toSec * 44100);
        for (int i = a; i < b; i++) {
            sum += (double) s[i] * s[i];
        }
        return Math.sqrt(sum / (b - a));
    }

    @Test
    public void everyEffectRendersEvenWithItsBarsAtTheEnds() throws Exception {
        // Sets the bars to the ends of their ranges; every effect must still render to a non-empty
        // output.
        EffectSettings.echoDecay = 0;
        EffectSettings.chorusSpeed = 0;
        EffectSettings.phaserDecay = 1;
        EffectSettings.flangerSpeed = 0;
        EffectSettings.tremoloDepth = 100;
        EffectSettings.reverbReverberance = 0;
        EffectSettings.fadeIn = 0;
        for (EffectType type : EffectType.values()) {
            assertTrue(type.name(), render(type).length > 0);
        }
    }

    @Test
    public void shapesAndThePassFilterPairFollowTheSettings() {
        EffectSettings.phaserShape = "-t";
        EffectSettings.flangerShape = "tri";
        EffectSettings.flangerInterp = "qua";
        EffectSettings.lowpassFrequency = 2500;
        // A phaser shape of "-t" must end the filter with ":type=t".
        assertTrue(EffectCommands.filterFor(EffectType.PHASER).endsWith(":type=t"));
        assertTrue(EffectCommands.filterFor(EffectType.FLANGER).contains("shape=triangular"));
        assertTrue(EffectCommands.filterFor(EffectType.FLANGER).endsWith("interp=quadratic"));
        assertEquals("lowpass=f=2500:t=q:w=0.71", EffectCommands.filterFor(EffectType.LOWPASS));
    }

    @Test
    public void overdriveGainClipsHarderAndColourMakesTheClippingUneven() throws Exception {
        EffectSettings.overdriveGain = 5;
        EffectSettings.overdriveColour = 0;
        short[] soft = render(EffectType.OVERDRIVE);
        EffectSettings.overdriveGain = 80;
        short[] hard = render(EffectType.OVERDRIVE);
        EffectSettings.overdriveGain = 20;
        EffectSettings.overdriveColour = 70;
        short[] coloured = render(EffectType.OVERDRIVE);
        // Harder clipping flattens the peaks, so the hard render's peak-to-RMS ratio must fall
        // below 80% of the soft render's.
        assertTrue(peak(hard, 1) / rms(hard, 0.5, 1.5) < peak(soft, 1) / rms(soft, 0.5, 1.5) * 0.8);
        // With colour 0, the positive and negative peaks match within 2%.
        assertEquals(peak(hard, 1), peak(hard, -1), 0.02 * peak(hard, 1));
        // Colour 70 must make the positive peak less than 80% of the negative one.
        assertTrue(peak(coloured, 1) < peak(coloured, -1) * 0.8);
    }

    /** The largest sample of the sign given, from 0.5 s to 1.5 s. */
    private static double peak(short[] s, int sign) {
        double max = 0;
        // Samples 22050 to 66150 are 0.5 s to 1.5 s, which skips both ends of the tone.
        for (int i = 22050; i < 66150; i++) {
            max = Math.max(max, sign * s[i]);
        }
        return max;
    }

    @Test
    public void echoLengthensPitchMovesTheSpectrumAndFadeRampsTheLevel() throws Exception {
        EffectSettings.echoDelay = 700;
        // A 700 ms echo lengthens the 2 s tone to about 2.7 s, within 20 ms worth of samples.
        assertEquals(2.7 * 44100, render(EffectType.ECHO).length, 0.02 * 44100);

        EffectSettings.pitchValue = 12;
        short[] up = render(EffectType.PITCH);
        int crossings = 0;
        // Counts sign changes over one second, starting 0.1 s in. Twelve semitones double 440 Hz
        // to 880 Hz, and each cycle crosses zero twice, so about 1760 crossings are expected.
        for (int i = 4410; i < 44100 + 4410; i++) {
            crossings += (up[i - 1] < 0) != (up[i] < 0) ? 1 : 0;
        }
        assertEquals(2 * 880, crossings, 20);
        // The pitch shift keeps the length at about 2 s, within 50 ms.
        assertEquals(2 * 44100, up.length, 0.05 * 44100);

        EffectSettings.fadeIn = 0.5f;
        EffectSettings.fadeOut = 0.5f;
        short[] faded = render(EffectType.FADE);
        double middle = rms(faded, 0.9, 1.1);
        // With 0.5 s fades, the first 0.1 s must stay under a fifth of the middle level, and 0.25
        // s to 0.35 s must still be below 80% of it. The last 0.1 s must also be quiet.
        assertTrue(rms(faded, 0, 0.1) < middle / 5 && rms(faded, 0.25, 0.35) < middle * 0.8);
        assertTrue(rms(faded, 1.9, 2.0) < middle / 5);
    }
}

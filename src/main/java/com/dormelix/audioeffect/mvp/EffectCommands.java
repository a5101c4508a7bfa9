package com.dormelix.audioeffect.mvp;

import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.data.model.EffectType;

import java.util.Locale;

/**
 * The ffmpeg filter chain of each effect, built from EffectSettings with SoX's meaning of each
 * parameter, and the command that renders a file through it into a 16-bit WAV. ffmpeg has no
 * reverb or overdrive, so those are echo taps and a soft clipper; its chorus modulates by a sine
 * only.
 */
public final class EffectCommands {

    private static final int RATE = 44100;

    private EffectCommands() {
    }

    /** The ffmpeg command that renders input through the effect into the WAV at output. */
    public static String[] command(String input, String output, EffectType type) {
        return new String[]{"-hide_banner", "-y", "-i", input, "-vn", "-af", filterFor(type),
                "-c:a", "pcm_s16le", "-f", "wav", output};
    }

    /** The audio filter chain (ffmpeg -af) of the effect; NON passes the audio through. */
    public static String filterFor(EffectType type) {
        switch (type) {
            case ECHO:
                return "aecho=" + num(clamp(EffectSettings.echoInputVolume, 0, 1)) + ":"
                        + num(clamp(EffectSettings.echoOutputVolume, 0, 1)) + ":"
                        + Math.max(1, EffectSettings.echoDelay) + ":"
                        + num(clamp(EffectSettings.echoDecay, 0.01, 1));
            case CHORUS:
                return "chorus=" + num(clamp(EffectSettings.chorusGainIn, 0, 1)) + ":0.9:"
                        + Math.max(1, EffectSettings.chorusDelay) + ":"
                        + num(clamp(EffectSettings.chorusDecay, 0.01, 1)) + ":"
                        + num(Math.max(0.01, EffectSettings.chorusSpeed)) + ":"
                        + Math.max(0, EffectSettings.chorusDepth);
            case TREMOLO:
                return "tremolo=f=" + num(clamp(EffectSettings.tremoloFrequency, 0.1, 20000)) + ":d="
                        + num(clamp(EffectSettings.tremoloDepth / 100.0, 0, 1));
            case BASS:
                return "bass=g=" + num(EffectSettings.bassValue);
            case TREBLE:
                return "treble=g=" + num(EffectSettings.trebleValue);
            case REVERB:
                return reverb(EffectSettings.reverbReverberance, EffectSettings.reverbRoomScale, EffectSettings.reverbWetGain, EffectSettings.reverbPreDelay);
            case DELAY:
                return "adelay=delays=" + Math.max(0, EffectSettings.delayValue) + ":all=1";
            case OVERDRIVE:
                // The colour's offset makes the clipping uneven; it is taken off after the clipper, and a
                // 10 Hz high-pass takes off the DC that the uneven clipping leaves.
                double colour = clamp(EffectSettings.overdriveColour, 0, 100) / 200.0;
                return "aeval=tanh(val(ch)*" + num(Math.pow(10, clamp(EffectSettings.overdriveGain, 0, 100) / 20.0))
                        + "+" + num(colour) + ")-" + num(Math.tanh(colour)) + ":c=same,highpass=f=10,volume=-3dB";
            case FLANGER:
                return "flanger=delay=" + clamp(EffectSettings.flangerDelay, 0, 30)
                        + ":depth=" + clamp(EffectSettings.flangerDepth, 0, 10)
                        + ":regen=" + clamp(EffectSettings.flangerRegen, -95, 95)
                        + ":width=" + clamp(EffectSettings.flangerWidth, 0, 100)
                        + ":speed=" + num(clamp(EffectSettings.flangerSpeed, 0.1, 10))
                        + ":shape=" + ("tri".equals(EffectSettings.flangerShape) ? "triangular" : "sinusoidal")
                        + ":phase=" + clamp(EffectSettings.flangerPhase, 0, 100)
                        + ":interp=" + ("qua".equals(EffectSettings.flangerInterp) ? "quadratic" : "linear");
            case PHASER:
                return "aphaser=in_gain=" + num(clamp(EffectSettings.phaserGainIn, 0, 1))
                        + ":out_gain=0.74:delay=" + num(clamp(EffectSettings.phaserDelay, 0, 5))
                        + ":decay=" + num(clamp(EffectSettings.phaserDecay, 0, 0.99))
                        + ":speed=" + num(clamp(EffectSettings.phaserSpeed, 0.1, 2))
                        + ":type=" + ("-t".equals(EffectSettings.phaserShape) ? "t" : "s");
            case EQUALIZER:
                return "equalizer=f=" + clamp(EffectSettings.equalizerFrequency, 1, 20000)
                        + ":t=q:w=" + num(Math.max(0.01, EffectSettings.equalizerQ))
                        + ":g=" + EffectSettings.equalizerGain;
            case HIGHPASS:
                return "highpass=f=" + clamp(EffectSettings.highpassFrequency, 1, 20000)
                        + ":t=q:w=" + num(Math.max(0.01, EffectSettings.highpassQ));
            case LOWPASS:
                return "lowpass=f=" + clamp(EffectSettings.lowpassFrequency, 1, 20000)
                        + ":t=q:w=" + num(Math.max(0.01, EffectSettings.lowpassQ));
            case FADE:
                // The end is faded as the start of the reversed audio, so no duration is needed.
                String in = EffectSettings.fadeIn > 0 ? "afade=t=in:d=" + num(EffectSettings.fadeIn) + "," : "";
                return in + (EffectSettings.fadeOut > 0
                        ? "areverse,afade=t=in:d=" + num(EffectSettings.fadeOut) + ",areverse" : "anull");
            case PITCH:
                return pitch(EffectSettings.pitchValue);
            case EARWAX:
                return "earwax";
            case RIAA:
                return "aemphasis=mode=reproduction:type=riaa";
            case GARAGE:
                return "highpass=f=100,aecho=0.8:0.8:40|75:0.35|0.25";
            case KTV:
                return "aecho=0.8:0.8:60|120|180:0.4|0.3|0.2,equalizer=f=3000:t=q:w=1:g=3";
            case RECSTUDIO:
                return "equalizer=f=4000:t=q:w=1:g=3,aecho=0.9:0.9:20|35:0.15|0.1";
            case CONCERTHALL:
                return reverb(80, 100, 0, 40);
            case BAR:
                return "aecho=0.8:0.75:50|90:0.35|0.25,bass=g=4";
            case THEATER:
                return "aecho=0.8:0.7:80|160|240:0.4|0.3|0.2";
            case VALLEY:
                return "aecho=0.8:0.7:500|1000|1500:0.5|0.3|0.15";
            case CONCERT:
                return reverb(60, 80, -2, 20) + ",bass=g=3";
            case CHILD:
                return pitch(5);
            case TOFEMALE:
                return pitch(4);
            case TOMALE:
                return pitch(-4);
            case LOLI:
                return pitch(8);
            case OLD:
                return pitch(-2) + ",vibrato=f=5:d=0.2";
            case ROBOT:
                return "aecho=0.8:0.88:6:0.85,volume=-3dB";
            case MINIONS:
                // Speeds up as well: the rate changes without a tempo correction.
                return "aresample=" + RATE + ",asetrate=" + Math.round(RATE * 1.6) + ",aresample=" + RATE;
            default:
                return "anull";
        }
    }

    /** SoX pitch: moves the spectrum by semitones and keeps the tempo. */
    public static String pitch(double semitones) {
        double ratio = Math.pow(2, clamp(semitones, -12, 12) / 12);
        return "aresample=" + RATE + ",asetrate=" + Math.round(RATE * ratio) + ",aresample=" + RATE
                + ",atempo=" + num(1 / ratio);
    }

    /**
     * SoX reverb as six echo taps: reverberance (%) sets their decay, room scale (%) their spread,
     * the wet gain (dB) their level and the pre-delay (ms) when they start.
     */
    private static String reverb(int reverberance, int roomScale, int wetGain, int preDelay) {
        int[] taps = {29, 47, 71, 97, 131, 173};
        StringBuilder delays = new StringBuilder();
        StringBuilder decays = new StringBuilder();
        double wet = Math.pow(10, wetGain / 20.0) * clamp(reverberance, 0, 100) / 100.0;
        double sum = 0;
        for (int i = 0; i < taps.length; i++) {
            double decay = clamp(wet * 0.6 * Math.pow(0.8, i), 0.001, 1);
            sum += decay;
            delays.append(i > 0 ? "|" : "").append(Math.max(1, preDelay) + Math.round(taps[i] * (0.2 + clamp(roomScale, 0, 100) / 100.0)));
            decays.append(i > 0 ? "|" : "").append(num(decay));
        }
        return "aecho=0.8:" + num(clamp(1 / (0.8 + sum), 0.1, 1)) + ":" + delays + ":" + decays;
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static String num(double value) {
        return String.format(Locale.US, "%.4f", value).replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}

package com.dormelix.audioeffect.config;

import com.dormelix.audioeffect.data.model.EffectType;

/**
 * The effects' parameters, shared by the effect editor's panels, the Home tab's effect dialogs and
 * the presenters that render them. Each starts inside its bar's range.
 */
public class EffectSettings {

    public static EffectType selectedEffect = EffectType.NON;

    /** bass: gain in dB. */
    public static float bassValue = 10f;
    /** treble: gain in dB. */
    public static float trebleValue = 10f;
    /** pitch: semitones. */
    public static float pitchValue = 4f;
    /** delay: milliseconds. */
    public static int delayValue = 500;

    public static float echoInputVolume = 0.8f;
    public static float echoOutputVolume = 0.9f;
    /** echo: milliseconds. */
    public static int echoDelay = 600;
    /** echo: decay. */
    public static float echoDecay = 0.5f;

    public static float chorusGainIn = 0.7f;
    public static int chorusDelay = 55;
    public static float chorusDecay = 0.4f;
    public static float chorusSpeed = 0.25f;
    public static int chorusDepth = 2;
    public static String chorusMode = "-s";

    /** tremolo: speed in Hz and depth in percent. */
    public static float tremoloFrequency = 5f;
    public static int tremoloDepth = 60;

    /** reverb: reverberance and room scale in percent, wet gain in dB, pre-delay in ms. */
    public static int reverbReverberance = 50;
    public static int reverbRoomScale = 100;
    public static int reverbWetGain = 0;
    public static int reverbPreDelay = 20;

    public static int flangerDelay = 0;
    public static int flangerDepth = 2;
    public static int flangerRegen = 0;
    public static int flangerWidth = 71;
    public static float flangerSpeed = 0.5f;
    public static int flangerPhase = 25;
    public static String flangerShape = "sin";
    public static String flangerInterp = "lin";

    public static float phaserGainIn = 0.8f;
    public static float phaserDelay = 3f;
    public static float phaserDecay = 0.4f;
    public static float phaserSpeed = 0.5f;
    public static String phaserShape = "-s";

    /** overdrive: gain in dB and colour in percent. */
    public static int overdriveGain = 20;
    public static int overdriveColour = 20;

    public static int equalizerFrequency = 1000;
    public static float equalizerQ = 1f;
    public static int equalizerGain = 6;

    /** high-pass, then the low-pass that shares its panel. */
    public static int highpassFrequency = 500;
    public static float highpassQ = 0.71f;
    public static int lowpassFrequency = 3000;
    public static float lowpassQ = 0.71f;

    /** fade: fade-in and fade-out in seconds. */
    public static float fadeIn = 3f;
    public static float fadeOut = 3f;
}

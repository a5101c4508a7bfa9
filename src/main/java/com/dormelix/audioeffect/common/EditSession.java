package com.dormelix.audioeffect.common;

import com.dormelix.audioeffect.data.model.EffectType;
import com.dormelix.audioeffect.data.model.OperateType;

/** What the Home tab has chosen: the operation, the effect and the volumes of its sources. */
public class EditSession {
    public static OperateType operateType = OperateType.NON;
    public static EffectType effectType = EffectType.NON;

    public static float mixVolumeOne = 1f;
    public static float mixVolumeTwo = 1f;
    public static float mixEditVolumeOne = 1f;
    public static float mixEditVolumeTwo = 1f;
    public static float cutEditVolume = 1f;
    public static float effectVolume = 1f;
    public static float joinVolumeOne = 1f;
    public static float joinVolumeTwo = 1f;

    /** The operations' parameters, set in the Home tab's dialogs. Noise reduction: strength in dB. */
    public static float noiseredValue = 12f;
    /** Change tone: semitones (negative = lower). */
    public static float changeToneValue = 3f;
    /** Repeat: how many times the audio plays in the result. */
    public static int repeatCount = 2;
    /** Adjust volume: gain factor (1 = unchanged). */
    public static float volumeValue = 1.5f;
    /** Pad: seconds of silence added at the end. */
    public static float padLength = 2f;
    /** Tempo: speed factor (1 = unchanged). */
    public static float tempoValue = 1.25f;
    /** Sample rate change: target rate in Hz. */
    public static int sampleRate = 22050;
    /** Format conversion: target format (file extension). */
    public static String convertFormat = "mp3";
    /** Options ("选项"): format of the results (file extension). */
    public static String outputFormat = "mp3";
}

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
}

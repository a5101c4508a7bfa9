/*
 * Computes mixing gains: when enabled, each adds a level times 1 − cos 45° (about 0.293) to the
 * base gain, which boostMix first multiplies by 1.5; when disabled, only the base part is
 * returned.
 */
package audio.math;

import g.c_2;

public class EffectMath extends c_2 {

    public static final double COS_45_DEG = Math.cos(Math.toRadians(45));

    protected EffectMath() {
        super(null);
    }

    public static float mixLevel(float baseGain, float levelA, boolean enabled) {
        return enabled
                ? (float) (baseGain + levelA * (1 - COS_45_DEG))
                : baseGain;
    }

    public static float boostMix(float baseGain, float levelB, boolean enabled) {
        if (enabled) {
            return (float) (baseGain * 1.5f + levelB * (1 - COS_45_DEG));
        }
        return baseGain * 1.5f;
    }
}

package com.dormelix.audioeffect.config;

/** Whether the effect editor asks for interstitial ads (the ad service never fills one here). */
public class AdSettings {
    public static boolean adsEnabled = true;
}

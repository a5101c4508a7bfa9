/*
 * Screen calls in four groups: showing or hiding the volume bar, ad handling, opening the
 * play-record or audio-edit screen for a path, and texts from string resources.
 */
package com.dormelix.audioeffect.mvp.presenter.home;

/** What the Home tab's presenter asks of its screen. */
public interface HomeView {
    void hideVolumeBar();

    void showVolumeBar();

    void releaseInterstitialAd();

    void openPlayRecord(String audioPath);

    void showToastResource(int strRes);

    void openAudioEdit(String audioPath);

    void showTargetName(String targetName);

    void clearAudioSources();

    void showMessageResource(int strId);

    void loadRewardedAd();
}

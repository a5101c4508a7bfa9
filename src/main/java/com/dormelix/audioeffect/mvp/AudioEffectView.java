package com.dormelix.audioeffect.mvp;

/** The effect editor as its presenter sees it. */
public interface AudioEffectView {
    /** Asks the screen to save its input through the effect (it calls saveEffect). */
    void startProcessing();

    void showError();

    void finishWithResult(String outputPath);

    /** The preview has been rendered and can be played. */
    void onOutputReady();
}

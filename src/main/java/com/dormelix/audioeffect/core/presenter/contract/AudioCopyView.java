package com.dormelix.audioeffect.core.presenter.contract;

/** What a music screen hears when it asks for the copy of an audio that the effect editor edits. */
public interface AudioCopyView {
    void openAudioEffect();

    /** The free uses of the effect editor are used up. */
    void showLimit();

    void showMessage(int resId);
}

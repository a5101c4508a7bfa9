package com.dormelix.audioeffect.mvp.feature.billboard;

/** The Billboard tab: the progress of a download and its failure. */
public interface BillboardView {

    /** Percent of the running download; 100 when it has ended. */
    void updateProgress(int progress);

    void onError(int resId);
}

package com.dormelix.audioeffect.ui.work;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Tells a list's screen when the list scrolls down (hide the bars) and back up (show them). */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {

    private boolean shown = true;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && shown) {
            shown = false;
            onHide();
        } else if (dy < 0 && !shown) {
            shown = true;
            onShow();
        }
    }

    public void onHide() {
    }

    public void onShow() {
    }
}

/*
 * Binds MusicListFragment's list and play-progress views from the inflated root and later clears
 * them. A missing id or a wrong type fails in the constructor with the quoted field name. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.dormelix.audioeffect.ui.music;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.ui.widget.PlayProgressView;

public class MusicListFragment_ViewBinding implements Unbinder {
    private MusicListFragment target;

    public MusicListFragment_ViewBinding(MusicListFragment target, View source) {
        this.target = target;

        target.rvMusicList = Utils.findRequiredViewAsType(source, R.id.rv_music_list, "field 'rvMusicList'", RecyclerView.class);
        target.pvMlPlayProgress = Utils.findRequiredViewAsType(source, R.id.pv_ml_play_progress, "field 'pvMlPlayProgress'", PlayProgressView.class);
    }

    @Override
    public void unbind() {
        MusicListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's null checks on pvMlPlayProgress skip late updates.
        target.rvMusicList = null;
        target.pvMlPlayProgress = null;
    }
}

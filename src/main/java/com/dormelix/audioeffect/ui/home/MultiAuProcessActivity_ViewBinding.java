/*
 * Looks up each of the ten view fields of MultiAuProcessActivity by id and routes clicks on the
 * two title texts and the panel play button to onViewClicked. The constructor does all the wiring
 * at once, and unbind undoes it: first it nulls the fields, then it detaches the three listeners.
 */
package com.dormelix.audioeffect.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class MultiAuProcessActivity_ViewBinding implements Unbinder {
    private MultiAuProcessActivity target;

    /**
     * These three views are kept so unbind can remove their click listeners after the target's
     * fields are nulled.
     */
    private View viewTitleLeftTx;

    private View viewTitleRightTx;

    private View viewMultiAuPlay;

    public MultiAuProcessActivity_ViewBinding(final MultiAuProcessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and its message names the
        // field and method. castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx' and method 'onViewClicked'");
        target.tvTitleLeftTx = Utils.castView(view, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
        viewTitleLeftTx = view;
        // DebouncingOnClickListener drops a tap that follows too quickly, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.svSearchAudio = Utils.findRequiredViewAsType(source, R.id.sv_search_audio, "field 'svSearchAudio'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_right_tx, "field 'tvTitleRightTx' and method 'onViewClicked'");
        target.tvTitleRightTx = Utils.castView(view, R.id.tv_title_right_tx, "field 'tvTitleRightTx'", TextView.class);
        viewTitleRightTx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvMultiAuList = Utils.findRequiredViewAsType(source, R.id.rv_multi_au_list, "field 'rvMultiAuList'", RecyclerView.class);
        target.sbPalyProgress = Utils.findRequiredViewAsType(source, R.id.sb_paly_progress, "field 'sbPalyProgress'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.ibtn_multi_au_play, "field 'ibtnMultiAuPlay' and method 'onViewClicked'");
        target.ibtnMultiAuPlay = Utils.castView(view, R.id.ibtn_multi_au_play, "field 'ibtnMultiAuPlay'", ImageButton.class);
        viewMultiAuPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPlayDuration = Utils.findRequiredViewAsType(source, R.id.tv_play_duration, "field 'tvPlayDuration'", TextView.class);
        target.tvAllDuration = Utils.findRequiredViewAsType(source, R.id.tv_all_duration, "field 'tvAllDuration'", TextView.class);
        target.clPlayProgress = Utils.findRequiredViewAsType(source, R.id.cl_play_progress, "field 'clPlayProgress'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MultiAuProcessActivity target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is why the activity null-checks clPlayProgress, sbPalyProgress and
        // ibtnMultiAuPlay in callbacks that can run later.
        target.tvTitleLeftTx = null;
        target.tvTitle = null;
        target.svSearchAudio = null;
        target.tvTitleRightTx = null;
        target.rvMultiAuList = null;
        target.sbPalyProgress = null;
        target.ibtnMultiAuPlay = null;
        target.tvPlayDuration = null;
        target.tvAllDuration = null;
        target.clPlayProgress = null;

        // The listeners are detached so these views no longer call onViewClicked on the released
        // activity.
        viewTitleLeftTx.setOnClickListener(null);
        viewTitleLeftTx = null;
        viewTitleRightTx.setOnClickListener(null);
        viewTitleRightTx = null;
        viewMultiAuPlay.setOnClickListener(null);
        viewMultiAuPlay = null;

    }
}

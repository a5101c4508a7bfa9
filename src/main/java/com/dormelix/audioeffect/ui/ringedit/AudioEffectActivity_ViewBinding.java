/*
 * Connects an AudioEffectActivity to its inflated layout and later disconnects it. The constructor
 * looks up each view by resource id, stores it in the matching activity field, and attaches a
 * debounced click listener to the clickable ones that forwards to an activity handler. Every
 * effect chip goes to onViewClicked(View) with the clicked view, so the activity must tell effects
 * apart by that argument. The title icon calls the no-argument onViewClicked() instead, and play,
 * stop, audition and save each have their own handler. unbind() reverses all of this and may run
 * only once, after the constructor.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.ui.widget.waveform.WaveformView;

public class AudioEffectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null here is the sole marker that the bindings have
   * already been cleared.
   */
  private AudioEffectActivity target;

  /**
   * The raw clickable View is kept apart from the activity's typed field so unbind() can still
   * remove its listener after the activity field has been nulled.
   */
  private View imvTitleLeftIconView;

  private View ibtnAudioEffectPlayView;

  private View btnStopView;

  /**
   * Each effect chip has a matching View field, kept only so its click listener can be removed in
   * unbind().
   */
  private View ccEchoEffectView;

  private View ccChorusEffectView;

  private View ccTremoloEffectView;

  private View ccBassEffectView;

  private View ccTrebleEffectView;

  private View ccReverbEffectView;

  private View ccDelayEffectView;

  private View ccPhaserEffectView;

  private View ccOverdriveEffectView;

  private View ccEarwaxEffectView;

  private View ccFlangerEffectView;

  private View ccPitchEffectView;

  private View ccChildEffectView;

  private View ccMaletofemaleEffectView;

  private View ccFemaletomaleEffectView;

  private View ccRobotEffectView;

  private View ccLoliEffectView;

  private View ccOldEffectView;

  private View ccMinionsEffectView;

  private View ccRecstudioEffectView;

  private View ccConcerthallEffectView;

  private View ccKtvEffectView;

  private View ccFadeEffectView;

  private View ccRiaaEffectView;

  private View ccGarageEffectView;

  private View btnAuditionView;

  private View btnEditSaveView;

  private View ccEqualizerEffectView;

  private View ccHighpassEffectView;

  private View ccLowpassEffectView;

  /**
   * source is the view tree to search. Lookups run top to bottom, and a missing id or a wrong view
   * type throws at the first failure. Fields assigned before that point stay set on the activity.
   */
  public AudioEffectActivity_ViewBinding(final AudioEffectActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view, so each lookup must be copied into
    // its own field before the next lookup overwrites it.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleLeftTx = Utils.findRequiredViewAsType(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
    // The description string names both the field and the handler method, so an error for a
    // missing view points to both.
    view = Utils.findRequiredView(source, R.id.imv_title_left_icon, "field 'imvTitleLeftIcon' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageButton, rather than storing a view of the
    // wrong type.
    target.imvTitleLeftIcon = Utils.castView(view, R.id.imv_title_left_icon, "field 'imvTitleLeftIcon'", ImageButton.class);
    imvTitleLeftIconView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // resets it on a later main-thread pass. A second tap on any bound view in the same pass is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the no-argument overload, which is a different method from the
        // onViewClicked(View) used by the effect chips.
        target.onViewClicked();
      }
    });
    // Views without a click handler are found and type-checked in one call, so no View field is
    // saved for them.
    target.sbPalyProgress = Utils.findRequiredViewAsType(source, R.id.sb_paly_progress, "field 'sbPalyProgress'", SeekBar.class);
    target.tvPlayDuration = Utils.findRequiredViewAsType(source, R.id.tv_play_duration, "field 'tvPlayDuration'", TextView.class);
    target.tvAllDuration = Utils.findRequiredViewAsType(source, R.id.tv_all_duration, "field 'tvAllDuration'", TextView.class);
    target.clPlayProgress = Utils.findRequiredViewAsType(source, R.id.cl_play_progress, "field 'clPlayProgress'", ConstraintLayout.class);
    // The play button has its own handler, separate from the chip handler.
    view = Utils.findRequiredView(source, R.id.ibtn_audio_effect_play, "field 'ibtnAudioEffectPlay' and method 'onAudioPlayClicked'");
    target.ibtnAudioEffectPlay = Utils.castView(view, R.id.ibtn_audio_effect_play, "field 'ibtnAudioEffectPlay'", ImageButton.class);
    ibtnAudioEffectPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioPlayClicked();
      }
    });
    // Stop is cast to Button rather than ImageButton, so the layout element must be a Button or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onStopClicked'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStopClicked();
      }
    });
    // Each effect chip is cast to TextView and gets its own listener instance, but all of them
    // call the same activity method.
    view = Utils.findRequiredView(source, R.id.cc_echo_effect, "field 'ccEchoEffect' and method 'onViewClicked'");
    target.ccEchoEffect = Utils.castView(view, R.id.cc_echo_effect, "field 'ccEchoEffect'", TextView.class);
    ccEchoEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v, which is the clicked chip, is what lets the single handler know which effect
        // was chosen.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_chorus_effect, "field 'ccChorusEffect' and method 'onViewClicked'");
    target.ccChorusEffect = Utils.castView(view, R.id.cc_chorus_effect, "field 'ccChorusEffect'", TextView.class);
    ccChorusEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_tremolo_effect, "field 'ccTremoloEffect' and method 'onViewClicked'");
    target.ccTremoloEffect = Utils.castView(view, R.id.cc_tremolo_effect, "field 'ccTremoloEffect'", TextView.class);
    ccTremoloEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_bass_effect, "field 'ccBassEffect' and method 'onViewClicked'");
    target.ccBassEffect = Utils.castView(view, R.id.cc_bass_effect, "field 'ccBassEffect'", TextView.class);
    ccBassEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_treble_effect, "field 'ccTrebleEffect' and method 'onViewClicked'");
    target.ccTrebleEffect = Utils.castView(view, R.id.cc_treble_effect, "field 'ccTrebleEffect'", TextView.class);
    ccTrebleEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The chip blocks repeat one pattern, so a new effect needs a layout id, an activity TextView
    // field, a View field here, and matching lines in unbind().
    view = Utils.findRequiredView(source, R.id.cc_reverb_effect, "field 'ccReverbEffect' and method 'onViewClicked'");
    target.ccReverbEffect = Utils.castView(view, R.id.cc_reverb_effect, "field 'ccReverbEffect'", TextView.class);
    ccReverbEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_delay_effect, "field 'ccDelayEffect' and method 'onViewClicked'");
    target.ccDelayEffect = Utils.castView(view, R.id.cc_delay_effect, "field 'ccDelayEffect'", TextView.class);
    ccDelayEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_phaser_effect, "field 'ccPhaserEffect' and method 'onViewClicked'");
    target.ccPhaserEffect = Utils.castView(view, R.id.cc_phaser_effect, "field 'ccPhaserEffect'", TextView.class);
    ccPhaserEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_overdrive_effect, "field 'ccOverdriveEffect' and method 'onViewClicked'");
    target.ccOverdriveEffect = Utils.castView(view, R.id.cc_overdrive_effect, "field 'ccOverdriveEffect'", TextView.class);
    ccOverdriveEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_earwax_effect, "field 'ccEarwaxEffect' and method 'onViewClicked'");
    target.ccEarwaxEffect = Utils.castView(view, R.id.cc_earwax_effect, "field 'ccEarwaxEffect'", TextView.class);
    ccEarwaxEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_flanger_effect, "field 'ccFlangerEffect' and method 'onViewClicked'");
    target.ccFlangerEffect = Utils.castView(view, R.id.cc_flanger_effect, "field 'ccFlangerEffect'", TextView.class);
    ccFlangerEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_pitch_effect, "field 'ccPitchEffect' and method 'onViewClicked'");
    target.ccPitchEffect = Utils.castView(view, R.id.cc_pitch_effect, "field 'ccPitchEffect'", TextView.class);
    ccPitchEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_child_effect, "field 'ccChildEffect' and method 'onViewClicked'");
    target.ccChildEffect = Utils.castView(view, R.id.cc_child_effect, "field 'ccChildEffect'", TextView.class);
    ccChildEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The chip field names are used exactly as written in the activity, so renaming one here also
    // requires renaming it there.
    view = Utils.findRequiredView(source, R.id.cc_maletofemale_effect, "field 'ccMaletofemaleEffect' and method 'onViewClicked'");
    target.ccMaletofemaleEffect = Utils.castView(view, R.id.cc_maletofemale_effect, "field 'ccMaletofemaleEffect'", TextView.class);
    ccMaletofemaleEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_femaletomale_effect, "field 'ccFemaletomaleEffect' and method 'onViewClicked'");
    target.ccFemaletomaleEffect = Utils.castView(view, R.id.cc_femaletomale_effect, "field 'ccFemaletomaleEffect'", TextView.class);
    ccFemaletomaleEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_robot_effect, "field 'ccRobotEffect' and method 'onViewClicked'");
    target.ccRobotEffect = Utils.castView(view, R.id.cc_robot_effect, "field 'ccRobotEffect'", TextView.class);
    ccRobotEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_loli_effect, "field 'ccLoliEffect' and method 'onViewClicked'");
    target.ccLoliEffect = Utils.castView(view, R.id.cc_loli_effect, "field 'ccLoliEffect'", TextView.class);
    ccLoliEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_old_effect, "field 'ccOldEffect' and method 'onViewClicked'");
    target.ccOldEffect = Utils.castView(view, R.id.cc_old_effect, "field 'ccOldEffect'", TextView.class);
    ccOldEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_minions_effect, "field 'ccMinionsEffect' and method 'onViewClicked'");
    target.ccMinionsEffect = Utils.castView(view, R.id.cc_minions_effect, "field 'ccMinionsEffect'", TextView.class);
    ccMinionsEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_recstudio_effect, "field 'ccRecstudioEffect' and method 'onViewClicked'");
    target.ccRecstudioEffect = Utils.castView(view, R.id.cc_recstudio_effect, "field 'ccRecstudioEffect'", TextView.class);
    ccRecstudioEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_concerthall_effect, "field 'ccConcerthallEffect' and method 'onViewClicked'");
    target.ccConcerthallEffect = Utils.castView(view, R.id.cc_concerthall_effect, "field 'ccConcerthallEffect'", TextView.class);
    ccConcerthallEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_ktv_effect, "field 'ccKtvEffect' and method 'onViewClicked'");
    target.ccKtvEffect = Utils.castView(view, R.id.cc_ktv_effect, "field 'ccKtvEffect'", TextView.class);
    ccKtvEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_fade_effect, "field 'ccFadeEffect' and method 'onViewClicked'");
    target.ccFadeEffect = Utils.castView(view, R.id.cc_fade_effect, "field 'ccFadeEffect'", TextView.class);
    ccFadeEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_riaa_effect, "field 'ccRiaaEffect' and method 'onViewClicked'");
    target.ccRiaaEffect = Utils.castView(view, R.id.cc_riaa_effect, "field 'ccRiaaEffect'", TextView.class);
    ccRiaaEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last chip before the container and action buttons are bound. Three more chips
    // follow after the save button.
    view = Utils.findRequiredView(source, R.id.cc_garage_effect, "field 'ccGarageEffect' and method 'onViewClicked'");
    target.ccGarageEffect = Utils.castView(view, R.id.cc_garage_effect, "field 'ccGarageEffect'", TextView.class);
    ccGarageEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The FlexboxLayout holding the chips gets no listener; only the chips themselves are
    // clickable.
    target.flEffect = Utils.findRequiredViewAsType(source, R.id.fl_effect, "field 'flEffect'", FlexboxLayout.class);
    // Audition has a dedicated no-argument handler, so it never reaches the chip handler.
    view = Utils.findRequiredView(source, R.id.btn_audition, "field 'btnAudition' and method 'onAuditionClicked'");
    target.btnAudition = Utils.castView(view, R.id.btn_audition, "field 'btnAudition'", Button.class);
    btnAuditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuditionClicked();
      }
    });
    // The FrameLayout is looked up by type only and has no listener.
    target.flEffectContent = Utils.findRequiredViewAsType(source, R.id.fl_effect_content, "field 'flEffectContent'", FrameLayout.class);
    // Save is bound between the two groups of chips. Its position changes nothing except which
    // failure appears first if several ids are missing.
    view = Utils.findRequiredView(source, R.id.btn_edit_save, "field 'btnEditSave' and method 'onSaveClicked'");
    target.btnEditSave = Utils.castView(view, R.id.btn_edit_save, "field 'btnEditSave'", Button.class);
    btnEditSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    // The equalizer, highpass and lowpass chips come after the save button in this list but share
    // the same onViewClicked(View) route as the earlier chips.
    view = Utils.findRequiredView(source, R.id.cc_equalizer_effect, "field 'ccEqualizerEffect' and method 'onViewClicked'");
    target.ccEqualizerEffect = Utils.castView(view, R.id.cc_equalizer_effect, "field 'ccEqualizerEffect'", TextView.class);
    ccEqualizerEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_highpass_effect, "field 'ccHighpassEffect' and method 'onViewClicked'");
    target.ccHighpassEffect = Utils.castView(view, R.id.cc_highpass_effect, "field 'ccHighpassEffect'", TextView.class);
    ccHighpassEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_lowpass_effect, "field 'ccLowpassEffect' and method 'onViewClicked'");
    target.ccLowpassEffect = Utils.castView(view, R.id.cc_lowpass_effect, "field 'ccLowpassEffect'", TextView.class);
    ccLowpassEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The waveform view is bound last and gets no click handler.
    target.vWaveformEffect = Utils.findRequiredViewAsType(source, R.id.v_waveform_effect, "field 'vWaveformEffect'", WaveformView.class);
  }

  /**
   * unbind() clears the activity fields first and then detaches the listeners. Running it on an
   * already cleared binding throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    AudioEffectActivity target = this.target;
    // A second call finds target null and throws, so callers must make sure unbind() runs exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the binding counts as cleared from this point
    // on.
    this.target = null;

    // After this, every bound field on the activity reads null, so activity code that runs after
    // unbind() must not use these views.
    target.tvTitle = null;
    target.tvTitleLeftTx = null;
    target.imvTitleLeftIcon = null;
    target.sbPalyProgress = null;
    target.tvPlayDuration = null;
    target.tvAllDuration = null;
    target.clPlayProgress = null;
    target.ibtnAudioEffectPlay = null;
    target.btnStop = null;
    target.ccEchoEffect = null;
    target.ccChorusEffect = null;
    target.ccTremoloEffect = null;
    target.ccBassEffect = null;
    target.ccTrebleEffect = null;
    target.ccReverbEffect = null;
    target.ccDelayEffect = null;
    target.ccPhaserEffect = null;
    target.ccOverdriveEffect = null;
    target.ccEarwaxEffect = null;
    target.ccFlangerEffect = null;
    target.ccPitchEffect = null;
    target.ccChildEffect = null;
    target.ccMaletofemaleEffect = null;
    target.ccFemaletomaleEffect = null;
    target.ccRobotEffect = null;
    target.ccLoliEffect = null;
    target.ccOldEffect = null;
    target.ccMinionsEffect = null;
    target.ccRecstudioEffect = null;
    target.ccConcerthallEffect = null;
    target.ccKtvEffect = null;
    target.ccFadeEffect = null;
    target.ccRiaaEffect = null;
    target.ccGarageEffect = null;
    target.flEffect = null;
    target.btnAudition = null;
    target.flEffectContent = null;
    target.btnEditSave = null;
    target.ccEqualizerEffect = null;
    target.ccHighpassEffect = null;
    target.ccLowpassEffect = null;
    target.vWaveformEffect = null;

    // Each anonymous listener captured the final target parameter. Removing it stops the view from
    // holding a reference to the activity.
    imvTitleLeftIconView.setOnClickListener(null);
    imvTitleLeftIconView = null;
    ibtnAudioEffectPlayView.setOnClickListener(null);
    ibtnAudioEffectPlayView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    // Every chip's listener is removed the same way, in the order the chips were bound.
    ccEchoEffectView.setOnClickListener(null);
    ccEchoEffectView = null;
    ccChorusEffectView.setOnClickListener(null);
    ccChorusEffectView = null;
    ccTremoloEffectView.setOnClickListener(null);
    ccTremoloEffectView = null;
    ccBassEffectView.setOnClickListener(null);
    ccBassEffectView = null;
    ccTrebleEffectView.setOnClickListener(null);
    ccTrebleEffectView = null;
    ccReverbEffectView.setOnClickListener(null);
    ccReverbEffectView = null;
    ccDelayEffectView.setOnClickListener(null);
    ccDelayEffectView = null;
    ccPhaserEffectView.setOnClickListener(null);
    ccPhaserEffectView = null;
    ccOverdriveEffectView.setOnClickListener(null);
    ccOverdriveEffectView = null;
    ccEarwaxEffectView.setOnClickListener(null);
    ccEarwaxEffectView = null;
    ccFlangerEffectView.setOnClickListener(null);
    ccFlangerEffectView = null;
    ccPitchEffectView.setOnClickListener(null);
    ccPitchEffectView = null;
    ccChildEffectView.setOnClickListener(null);
    ccChildEffectView = null;
    ccMaletofemaleEffectView.setOnClickListener(null);
    ccMaletofemaleEffectView = null;
    ccFemaletomaleEffectView.setOnClickListener(null);
    ccFemaletomaleEffectView = null;
    ccRobotEffectView.setOnClickListener(null);
    ccRobotEffectView = null;
    ccLoliEffectView.setOnClickListener(null);
    ccLoliEffectView = null;
    ccOldEffectView.setOnClickListener(null);
    ccOldEffectView = null;
    ccMinionsEffectView.setOnClickListener(null);
    ccMinionsEffectView = null;
    ccRecstudioEffectView.setOnClickListener(null);
    ccRecstudioEffectView = null;
    ccConcerthallEffectView.setOnClickListener(null);
    ccConcerthallEffectView = null;
    ccKtvEffectView.setOnClickListener(null);
    ccKtvEffectView = null;
    ccFadeEffectView.setOnClickListener(null);
    ccFadeEffectView = null;
    ccRiaaEffectView.setOnClickListener(null);
    ccRiaaEffectView = null;
    ccGarageEffectView.setOnClickListener(null);
    ccGarageEffectView = null;
    // The audition and save listeners are cleared between the two groups of chips, matching the
    // order used in the constructor.
    btnAuditionView.setOnClickListener(null);
    btnAuditionView = null;
    btnEditSaveView.setOnClickListener(null);
    btnEditSaveView = null;
    ccEqualizerEffectView.setOnClickListener(null);
    ccEqualizerEffectView = null;
    ccHighpassEffectView.setOnClickListener(null);
    ccHighpassEffectView = null;
    // The lowpass chip is the last one with a listener. The waveform and the other non-clickable
    // views were only nulled on the activity.
    ccLowpassEffectView.setOnClickListener(null);
    ccLowpassEffectView = null;
  }
}

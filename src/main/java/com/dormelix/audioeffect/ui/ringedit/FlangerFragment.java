/*
 * Shows the flanger controls: six seek bars and two radio pairs are seeded from static fields of
 * EffectSettings, and later seek bar changes are copied straight back into the matching field.
 * onCreateView inflates the layout and binds the annotated views through ButterKnife, handing the
 * unbinder to the base class. initViews then reads the settings and only afterwards calls
 * setupListeners, so the seeding runs while no listener is registered. The shape and interpolation
 * radio buttons are set only from flangerShape and flangerInterp when the view is built. All
 * shared state lives in EffectSettings rather than in the fragment.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.xw.repo.BubbleSeekBar;

// 镶边效果
public class FlangerFragment extends BaseFragment
{
    /**
     * Label and seek bar pairs filled in by ButterKnife.bind in onCreateView from the ids in the
     * annotations; they are null before that and are set to null again by the binding's unbind.
     */
    @BindView(R.id.tv_flanger_delay)
    TextView tvFlangerDelay;
    @BindView(R.id.sk_flanger_delay_value)
    BubbleSeekBar skFlangerDelayValue;
    @BindView(R.id.tv_flanger_depth)
    TextView tvFlangerDepth;
    @BindView(R.id.sk_flanger_depth_value)
    BubbleSeekBar skFlangerDepthValue;
    @BindView(R.id.tv_flanger_regen)
    TextView tvFlangerRegen;
    @BindView(R.id.sk_flanger_regen_value)
    BubbleSeekBar skFlangerRegenValue;
    @BindView(R.id.tv_flanger_width)
    TextView tvFlangerWidth;
    @BindView(R.id.sk_flanger_width_value)
    BubbleSeekBar skFlangerWidthValue;
    @BindView(R.id.tv_flanger_speed)
    TextView tvFlangerSpeed;
    @BindView(R.id.sk_flanger_speed_value)
    BubbleSeekBar skFlangerSpeedValue;
    @BindView(R.id.tv_flanger_phase)
    TextView tvFlangerPhase;
    @BindView(R.id.sk_flanger_phase_value)
    BubbleSeekBar skFlangerPhaseValue;
    /**
     * Shape choice: initViews checks T for the string "tri" and S for "sin".
     */
    @BindView(R.id.radio_flanger_shape_t)
    RadioButton radioFlangerShapeT;
    @BindView(R.id.radio_flanger_shape_s)
    RadioButton radioFlangerShapeS;
    /**
     * Interpolation choice: initViews checks L for the string "lin" and Q for "qua".
     */
    @BindView(R.id.radio_flanger_interp_l)
    RadioButton radioFlangerInterpL;
    @BindView(R.id.radio_flanger_interp_q)
    RadioButton radioFlangerInterpQ;

    /**
     * Attaches an empty argument bundle; this fragment reads nothing from its arguments, unlike
     * HighpassFragment.
     */
    public static FlangerFragment newInstance()
    {
        Bundle args = new Bundle();
        FlangerFragment fragment = new FlangerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // Inflate the layout for this fragment
        View inflaterView = inflater.inflate( R.layout.dialog_flanger_adjust, container, false );
        this.setUnbinder( ButterKnife.bind( this, inflaterView ) );
        return inflaterView;
    }

    /**
     * Depends on the fields bound in onCreateView, so it must run after it. Every bar and radio
     * button gets its starting value before setupListeners runs, so the seeding happens while no
     * listener is registered.
     */
    @Override
    protected void initViews (View view)
    {
        skFlangerDelayValue.setProgress( EffectSettings.flangerDelay );
        skFlangerDepthValue.setProgress( EffectSettings.flangerDepth );
        skFlangerRegenValue.setProgress( EffectSettings.flangerRegen );
        skFlangerWidthValue.setProgress( EffectSettings.flangerWidth );
        skFlangerSpeedValue.setProgress( EffectSettings.flangerSpeed );
        skFlangerPhaseValue.setProgress( EffectSettings.flangerPhase );

        // equals is called on the setting itself, so flangerShape must not be null; a value other
        // than "sin" or "tri" leaves both buttons as the layout set them.
        if ( EffectSettings.flangerShape.equals( "sin" ) )
        {
            radioFlangerShapeS.setChecked( true );
            radioFlangerShapeT.setChecked( false );
        }
        else if ( EffectSettings.flangerShape.equals( "tri" ) )
        {
            radioFlangerShapeS.setChecked( false );
            radioFlangerShapeT.setChecked( true );
        }

        // Same rule for flangerInterp: it must be non-null, and any value other than "lin" or
        // "qua" changes neither button.
        if ( EffectSettings.flangerInterp.equals( "lin" ) )
        {
            radioFlangerInterpL.setChecked( true );
            radioFlangerInterpQ.setChecked( false );
        }
        else if ( EffectSettings.flangerInterp.equals( "qua" ) )
        {
            radioFlangerInterpL.setChecked( false );
            radioFlangerInterpQ.setChecked( true );
        }

        setupListeners();
    }

    /**
     * Registers one listener per seek bar. Each listener writes the bar's value on every
     * onProgressChanged whatever fromUser says, so a drag updates EffectSettings continuously
     * rather than only on release.
     */
    public void setupListeners ()
    {
        skFlangerDelayValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                // Stores the integer progress, as do every other bar here except speed.
                EffectSettings.flangerDelay = progress;
            }

            // Nothing to do when a drag finishes, since onProgressChanged has already stored the
            // value.
            @Override
            public void getProgressOnFinally ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
            }

            @Override
            public void getProgressOnActionUp ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat )
            {
            }
        } );

        skFlangerDepthValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                EffectSettings.flangerDepth = progress;
            }

            @Override
            public void getProgressOnFinally ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
            }

            @Override
            public void getProgressOnActionUp ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat )
            {
            }
        } );

        skFlangerRegenValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                EffectSettings.flangerRegen = progress;
            }

            @Override
            public void getProgressOnFinally ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
            }

            @Override
            public void getProgressOnActionUp ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat )
            {
            }
        } );

        skFlangerWidthValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                EffectSettings.flangerWidth = progress;
            }

            @Override
            public void getProgressOnFinally ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
            }

            @Override
            public void getProgressOnActionUp ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat )
            {
            }
        } );

        skFlangerSpeedValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                // Speed alone keeps progressFloat, so a fractional position such as 0.5 reaches
                // the setting, where the int progress could only give a whole number.
                EffectSettings.flangerSpeed = progressFloat;
            }

            @Override
            public void getProgressOnFinally ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
            }

            @Override
            public void getProgressOnActionUp ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat )
            {
            }
        } );

        skFlangerPhaseValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                EffectSettings.flangerPhase = progress;
            }

            @Override
            public void getProgressOnFinally ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
            }

            @Override
            public void getProgressOnActionUp ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat )
            {
            }
        } );
    }
}

/*
 * Shows the phaser controls: four seek bars for input gain, delay, decay and speed, plus a radio
 * pair for the shape string in EffectSettings.phaserShape. initViews seeds the bars and radio
 * buttons from EffectSettings and then calls setupListeners, whose listeners store every bar
 * change as a float. Radio clicks arrive through the @OnClick handler, which writes "-t" or "-s"
 * into phaserShape. These are the same two strings initViews matches when choosing which button to
 * check, so a chosen shape is shown again the next time the view is built.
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
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.xw.repo.BubbleSeekBar;

// 移相
public class PhaserFragment extends BaseFragment
{
    @BindView(R.id.tv_phaser_gainin)
    TextView tvPhaserGainin;
    @BindView(R.id.sk_phaser_gainin_value)
    BubbleSeekBar skPhaserGaininValue;
    @BindView(R.id.tv_phaser_decay)
    TextView tvPhaserDecay;
    @BindView(R.id.sk_phaser_decay_value)
    BubbleSeekBar skPhaserDecayValue;
    @BindView(R.id.tv_phaser_delay)
    TextView tvPhaserDelay;
    @BindView(R.id.sk_phaser_delay_value)
    BubbleSeekBar skPhaserDelayValue;
    @BindView(R.id.tv_phaser_speed)
    TextView tvPhaserSpeed;
    @BindView(R.id.sk_phaser_speed_value)
    BubbleSeekBar skPhaserSpeedValue;
    /**
     * T pairs with the "-t" shape and S with "-s", as both initViews and onViewClicked match them.
     */
    @BindView(R.id.radio_phaser_t)
    RadioButton radioPhaserT;
    @BindView(R.id.radio_phaser_s)
    RadioButton radioPhaserS;

    /**
     * Attaches an empty argument bundle; the fragment reads nothing from it.
     */
    public static PhaserFragment newInstance ()
    {
        Bundle args = new Bundle();
        PhaserFragment fragment = new PhaserFragment();
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // Inflate the layout for this fragment
        View inflaterView = inflater.inflate( R.layout.dialog_phaser_adjust, container, false );
        this.setUnbinder( ButterKnife.bind( this, inflaterView ) );
        return inflaterView;
    }

    @Override
    protected void initViews (View view)
    {
        // Order among these calls does not matter, because none of the bars has a listener yet.
        skPhaserGaininValue.setProgress( EffectSettings.phaserGainIn );
        skPhaserDelayValue.setProgress( EffectSettings.phaserDelay );
        skPhaserDecayValue.setProgress( EffectSettings.phaserDecay );
        skPhaserSpeedValue.setProgress( EffectSettings.phaserSpeed );

        // equals is called on phaserShape, so it must not be null; any string other than the two
        // leaves both buttons as the layout defined them.
        if ( EffectSettings.phaserShape.equals("-t") )
        {
            radioPhaserT.setChecked( true );
            radioPhaserS.setChecked( false );
        }
        else if ( EffectSettings.phaserShape.equals("-s") )
        {
            radioPhaserT.setChecked( false );
            radioPhaserS.setChecked( true );
        }

        setupListeners();
    }

    /**
     * Every bar here stores progressFloat, unlike most flanger bars, so a fractional position such
     * as 0.5 reaches the setting unchanged.
     */
    public void setupListeners ()
    {
        skPhaserGaininValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                EffectSettings.phaserGainIn = progressFloat;
            }

            // Empty because values are stored on each change, not at release.
            @Override
            public void getProgressOnFinally ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
            }

            @Override
            public void getProgressOnActionUp ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat )
            {
            }
        } );

        skPhaserDelayValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                EffectSettings.phaserDelay = progressFloat;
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

        skPhaserDecayValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                EffectSettings.phaserDecay = progressFloat;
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

        skPhaserSpeedValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                EffectSettings.phaserSpeed = progressFloat;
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

    /**
     * Runs for clicks on either radio button and only updates the setting; Android's RadioButton
     * changes its own checked state on click.
     */
    @OnClick({R.id.radio_phaser_t, R.id.radio_phaser_s})
    public void onViewClicked ( View view )
    {
        // An id outside the two cases matches nothing and leaves phaserShape unchanged.
        switch ( view.getId() )
        {
            case R.id.radio_phaser_t:
                EffectSettings.phaserShape = "-t";
                break;
            case R.id.radio_phaser_s:
                EffectSettings.phaserShape = "-s";
                break;
        }
    }
}

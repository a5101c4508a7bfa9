/*
 * Edits one filter's frequency and Q with two seek bars, serving either the high-pass or the
 * low-pass settings in EffectSettings. newInstance stores the choice in the argument bundle, and
 * onCreateView binds the views and copies that flag into highpass. initViews seeds the bars from
 * the chosen pair before attaching listeners that write back to the same pair. The listeners test
 * highpass on every change, so the flag picks the target field at event time.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.xw.repo.BubbleSeekBar;

// 高通
public class HighpassFragment extends BaseFragment
{
    /**
     * Bound by ButterKnife in onCreateView; the same labels and bars serve both filter modes.
     */
    @BindView(R.id.tv_highpass_frequency)
    TextView tvHighpassFrequency;
    @BindView(R.id.sk_highpass_frequency_value)
    BubbleSeekBar skHighpassFrequencyValue;
    @BindView(R.id.tv_highpass_q)
    TextView tvHighpassQ;
    @BindView(R.id.sk_highpass_q_value)
    BubbleSeekBar skHighpassQValue;
    // true edits the high-pass frequency/Q pair, false the low-pass one
    boolean highpass = true;

    /**
     * The flag is the only argument; for example, newInstance(false) makes this layout edit
     * lowpassFrequency and lowpassQ.
     */
    public static HighpassFragment newInstance (boolean highpass)
    {
        Bundle args = new Bundle();
        args.putBoolean( "highpass_key", highpass );
        HighpassFragment fragment = new HighpassFragment();
        fragment.setArguments( args );
        return fragment;
    }

    /**
     * highpass is assigned here and initViews reads it, so initViews must run after this method
     * for the bars to show the chosen pair.
     */
    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // Inflate the layout for this fragment
        View inflaterView = inflater.inflate( R.layout.dialog_highpass_adjust, container, false );
        Bundle bundle = getArguments();
        this.setUnbinder( ButterKnife.bind( this, inflaterView ) );
        // Reading from the arguments lets the flag come back when the fragment is recreated from
        // them. Requires creation through newInstance, which always sets the bundle; getBoolean
        // gives false when the key is absent, which selects the low-pass pair.
        highpass = bundle.getBoolean( "highpass_key" );
        return inflaterView;
    }

    @Override
    protected void initViews (View view)
    {
        // Seeding happens before either listener is attached below, so these setProgress calls
        // happen while no listener is registered.
        if ( highpass )
        {
            skHighpassFrequencyValue.setProgress( EffectSettings.highpassFrequency );
            skHighpassQValue.setProgress( EffectSettings.highpassQ );
        }
        else
        {
            skHighpassFrequencyValue.setProgress( EffectSettings.lowpassFrequency );
            skHighpassQValue.setProgress( EffectSettings.lowpassQ );
        }

        skHighpassFrequencyValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                // Frequency is stored as the whole-number progress.
                if ( highpass )
                {
                    EffectSettings.highpassFrequency = progress;
                }
                else
                {
                    EffectSettings.lowpassFrequency = progress;
                }
            }

            // No work when a drag finishes; the value was already stored on change.
            @Override
            public void getProgressOnFinally ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
            }

            @Override
            public void getProgressOnActionUp ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat )
            {
            }
        } );

        skHighpassQValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                // Q keeps progressFloat, so a fractional position on this bar, such as 0.7,
                // reaches the setting intact.
                if ( highpass )
                {
                    EffectSettings.highpassQ = progressFloat;
                }
                else
                {
                    EffectSettings.lowpassQ = progressFloat;
                }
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

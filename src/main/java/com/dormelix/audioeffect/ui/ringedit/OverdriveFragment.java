/*
 * Shows seek bars for overdrive gain and colour, seeded from EffectSettings.overdriveGain and
 * overdriveColour, and writes each later change straight back. onCreateView inflates and binds the
 * views, handing the unbinder to the base class. initViews depends on those bindings and registers
 * both listeners itself, with no separate setup method.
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

// 过载
public class OverdriveFragment extends BaseFragment
{
    @BindView(R.id.tv_overdrive_gain)
    TextView tvOverdriveGain;
    @BindView(R.id.sk_overdrive_gain_value)
    BubbleSeekBar skOverdriveGainValue;
    @BindView(R.id.tv_overdrive_colour)
    TextView tvOverdriveColour;
    @BindView(R.id.sk_overdrive_colour_value)
    BubbleSeekBar skOverdriveColourValue;

    /**
     * Attaches an empty argument bundle; the fragment reads nothing from it.
     */
    public static OverdriveFragment newInstance ()
    {
        Bundle args = new Bundle();
        OverdriveFragment fragment = new OverdriveFragment();
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // Inflate the layout for this fragment
        View inflaterView = inflater.inflate( R.layout.dialog_overdrive_adjust, container, false );
        this.setUnbinder( ButterKnife.bind( this, inflaterView ) );
        return inflaterView;
    }

    /**
     * Uses the bound bars, so it must run after onCreateView.
     */
    @Override
    protected void initViews (View view)
    {
        skOverdriveGainValue.setProgress( EffectSettings.overdriveGain );
        skOverdriveColourValue.setProgress( EffectSettings.overdriveColour );
        // Listeners come after the values above, so seeding the bars writes nothing back.
        skOverdriveGainValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                // Gain is stored as the integer progress on every change, whether or not the user
                // made it.
                EffectSettings.overdriveGain = progress;
            }

            // Nothing to do when a drag finishes; onProgressChanged has already written the value.
            @Override
            public void getProgressOnFinally ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
            }

            @Override
            public void getProgressOnActionUp ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat )
            {
            }
        } );
        skOverdriveColourValue.setOnProgressChangedListener( new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged ( BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser )
            {
                // Colour likewise stores the integer progress.
                EffectSettings.overdriveColour = progress;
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

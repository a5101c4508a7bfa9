/*
 * Binds and unbinds OverdriveFragment's two labels and two seek bars. The constructor finds each
 * id in the inflated layout and casts it, throwing with the quoted field name if a view is missing
 * or of the wrong class, so a layout change shows up at bind time. unbind may run only once: it
 * clears the stored target first, so a repeat call throws IllegalStateException, and then sets the
 * four fields to null.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class OverdriveFragment_ViewBinding implements Unbinder
{
    private OverdriveFragment target;

    public OverdriveFragment_ViewBinding ( OverdriveFragment target, View source )
    {
        this.target = target;

        target.tvOverdriveGain = Utils.findRequiredViewAsType( source, R.id.tv_overdrive_gain, "field 'tvOverdriveGain'", TextView.class );
        target.skOverdriveGainValue = Utils.findRequiredViewAsType( source, R.id.sk_overdrive_gain_value, "field 'skOverdriveGainValue'", BubbleSeekBar.class );
        target.tvOverdriveColour = Utils.findRequiredViewAsType( source, R.id.tv_overdrive_colour, "field 'tvOverdriveColour'", TextView.class );
        target.skOverdriveColourValue = Utils.findRequiredViewAsType( source, R.id.sk_overdrive_colour_value, "field 'skOverdriveColourValue'", BubbleSeekBar.class );
    }

    /**
     * Ends this binding for good; binding a new view requires a new ButterKnife.bind call.
     */
    @Override
    public void unbind ()
    {
        OverdriveFragment target = this.target;
        if ( target == null ) {throw new IllegalStateException( "Bindings already cleared." );}
        this.target = null;

        target.tvOverdriveGain = null;
        target.skOverdriveGainValue = null;
        target.tvOverdriveColour = null;
        target.skOverdriveColourValue = null;
    }
}

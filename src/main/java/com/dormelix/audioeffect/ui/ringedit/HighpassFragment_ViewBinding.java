/*
 * Binds HighpassFragment's four annotated views to the inflated layout and releases them on
 * unbind. The constructor looks up each id in source and throws, naming the quoted field, when a
 * view is absent or of another type. unbind clears the target first, so a second call throws, and
 * then sets all four fields to null.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class HighpassFragment_ViewBinding implements Unbinder
{
    private HighpassFragment target;

    public HighpassFragment_ViewBinding ( HighpassFragment target, View source )
    {
        this.target = target;

        target.tvHighpassFrequency = Utils.findRequiredViewAsType( source, R.id.tv_highpass_frequency, "field 'tvHighpassFrequency'", TextView.class );
        target.skHighpassFrequencyValue = Utils.findRequiredViewAsType( source, R.id.sk_highpass_frequency_value, "field 'skHighpassFrequencyValue'", BubbleSeekBar.class );
        target.tvHighpassQ = Utils.findRequiredViewAsType( source, R.id.tv_highpass_q, "field 'tvHighpassQ'", TextView.class );
        target.skHighpassQValue = Utils.findRequiredViewAsType( source, R.id.sk_highpass_q_value, "field 'skHighpassQValue'", BubbleSeekBar.class );
    }

    /**
     * After this runs the binding cannot be reused; a fresh view needs a new ButterKnife.bind.
     */
    @Override
    public void unbind ()
    {
        HighpassFragment target = this.target;
        if ( target == null ) {throw new IllegalStateException( "Bindings already cleared." );}
        this.target = null;

        target.tvHighpassFrequency = null;
        target.skHighpassFrequencyValue = null;
        target.tvHighpassQ = null;
        target.skHighpassQValue = null;
    }
}

/*
 * Keeps rg_output_format and EditSession.outputFormat in step through radio-button tags: onStart
 * checks the button tagged with the stored format, and confirm writes the checked button's tag
 * back.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.core.base.DialogCallback;
import com.dormelix.audioeffect.mvp.base.BaseDialog;

import butterknife.ButterKnife;

/**
 * Serves as its own DialogCallback. The Home tab's options ("选项"): the format of the results
 * (EditSession.outputFormat), stored on confirm (title right) and then told to the callback; the
 * title's left text cancels.
 */
public class FuncSetDialog extends BaseDialog implements DialogCallback {

    public interface FuncSetCallback {
        void onConfirm();
    }

    private final FuncSetCallback callback;
    private final RadioGroup rgOutputFormat;

    public FuncSetDialog(Context context, FuncSetCallback callback) {
        super(context, R.style.Dialog_FullScreen_NoTitle);
        this.callback = callback;
        setContentView(R.layout.dialog_func_set);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dialogs_options_title);
        ((TextView) findViewById(R.id.tv_title_left_tx)).setText(R.string.dialogs_cancel);
        ((TextView) findViewById(R.id.tv_title_right_tx)).setText(R.string.dialogs_confirm);
        // Looked up after setContentView, without which findViewById would find no group.
        rgOutputFormat = findViewById(R.id.rg_output_format);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUnbinder(ButterKnife.bind(this));
        // Throws NullPointerException when no button's tag equals EditSession.outputFormat,
        // because findViewWithTag then returns null.
        rgOutputFormat.check(rgOutputFormat.findViewWithTag(EditSession.outputFormat).getId());
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title_right_tx) {
            // onStart has checked a button, so getCheckedRadioButtonId names a real view whose tag
            // becomes the format.
            EditSession.outputFormat = String.valueOf(findViewById(rgOutputFormat.getCheckedRadioButtonId()).getTag());
            if (callback != null) {
                callback.onConfirm();
            }
        }
        // Runs for both title texts, so cancel closes without touching outputFormat, while confirm
        // notifies the callback before closing.
        dismiss();
    }
}

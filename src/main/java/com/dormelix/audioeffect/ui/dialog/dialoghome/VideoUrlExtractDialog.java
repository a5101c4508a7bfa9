/*
 * Reads a URL typed into the text field and passes it to the registered UrlListener only when it
 * looks like an http or https address, and otherwise shows an error message; cancel dismisses the
 * dialog, while confirm never dismisses it.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.app.Activity;
import android.widget.EditText;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.mvp.base.BaseDialog;

import butterknife.ButterKnife;

/**
 * Asks for a video's http(s) URL and passes it to the UrlListener, whose audio the caller then
 * extracts; the listener dismisses the dialog.
 */
public class VideoUrlExtractDialog extends BaseDialog {

    public interface UrlListener {
        void onUrl(String url);
    }

    private UrlListener urlListener;

    public VideoUrlExtractDialog(Activity activity) {
        super(activity, R.style.Dialog_FullScreen_NoTitle);
        setContentView(R.layout.dialog_video_url_extract);
        EditText etUrl = findViewById(R.id.et_extract_url);
        findViewById(R.id.btn_extract_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_extract_confirm).setOnClickListener(v -> {
            String url = etUrl.getText().toString().trim();
            if (!url.matches("(?i)https?://\\S+")) {
                showMessage(getContext().getString(R.string.dialogs_extract_invalid));
            } else if (urlListener != null) {
                urlListener.onUrl(url);
            }
        });
    }

    public void setUrlListener(UrlListener urlListener) {
        this.urlListener = urlListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUnbinder(ButterKnife.bind(this));
    }
}

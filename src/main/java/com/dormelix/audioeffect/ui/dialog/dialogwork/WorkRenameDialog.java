/*
 * Lets the user type a new name for a saved music work in a fixed-size popup. showRenameDialog
 * stores the caller's RenameListener, prefills the current file name and shows the dialog.
 * Afterwards the confirm button hands the trimmed text back through that listener, while cancel
 * just closes. Views are bound in the constructor, and the listener is set only by
 * showRenameDialog.
 */
package com.dormelix.audioeffect.ui.dialog.dialogwork;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.MusicWorkItem;
import com.dormelix.audioeffect.utils.ToastUtils;

public class WorkRenameDialog extends Dialog {

    private View contentView;
    private Window window;
    /**
     * This holds the listener from the latest showRenameDialog call; each call replaces it.
     */
    private RenameListener listener;

    public WorkRenameDialog(Context context) {
        super(context, R.style.Dialog_FullScreen_NoTitle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_rename_work, null);
        setContentView(contentView);
        window = getWindow();
        // The window is 300 by 220 dp. At density 3.0 that is 900 by 660 pixels.
        window.setLayout(dpToPx(context, 300), dpToPx(context, 220));
        ButterKnife.bind(this, contentView);
    }


    /**
     * Converts a dp value to pixels, rounded to the nearest integer.
     */
    public static int dpToPx(Context context, int dp) {
        // For example, 220 dp at density 2.75 gives 605.0 + 0.5 = 605.5, which casts to 605.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * These fields are package-private so WorkRenameDialog_ViewBinding can assign them from the
     * same package.
     */
    @BindView(R.id.edt_work_filename)
    EditText edtWorkFilename;
    @BindView(R.id.btn_rename_sure)
    Button btnRenameSure;
    @BindView(R.id.btn_rename_cancel)
    Button btnRenameCancel;

    /**
     * Fills in the current file name, places the cursor at its end and displays the dialog.
     */
    public void showRenameDialog(MusicWorkItem item, RenameListener listener) {

        this.listener = listener;

        // item.fileName must be non-null, because its length is read on the next line.
        edtWorkFilename.setText(item.fileName);
        // Selecting at the text length puts the cursor after the last character. For example,
        // "demo" puts it at index 4.
        edtWorkFilename.setSelection(item.fileName.length());

        show();
    }

    /**
     * One handler serves both buttons and tells them apart by view id.
     */
    @OnClick({R.id.btn_rename_cancel, R.id.btn_rename_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rename_cancel:
                dismiss();
                break;
            case R.id.btn_rename_sure: {
                // Trimming turns "  song  " into "song" and makes input that is only whitespace
                // count as empty.
                String name = edtWorkFilename.getText().toString().trim();
                // An empty name shows a toast and returns early, leaving the dialog open and the
                // listener uncalled.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入作品名");
                    return;
                }
                // This branch passes the name on but does not dismiss the dialog itself.
                listener.onRename(name);
                break;
            }
        }
    }

    /**
     * This callback receives the trimmed, non-empty name from the confirm button.
     */
    public interface RenameListener {

        void onRename(String name);
    }
}

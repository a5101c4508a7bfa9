/*
 * Shows a fixed-size popup of actions for one saved music work: open, share, rename and delete,
 * plus a line naming the folder it was saved in. The constructor inflates the layout, sizes the
 * window and binds the views through MusicWorkDialog_ViewBinding. showWorkOptions must come after
 * that, since it routes all four action buttons to one caller-supplied listener and then shows the
 * dialog. The cancel label is the one control the dialog handles itself, by closing.
 */
package com.dormelix.audioeffect.ui.dialog.dialogwork;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.MusicWorkItem;

public class MusicWorkDialog extends Dialog{
    private Context context;
    private View contentView;
    private Window window;

    public MusicWorkDialog(Context context) {
        super(context, R.style.Dialog_FullScreen_NoTitle);
        this.context=context;
        // Inflating with a null parent drops the layout root's own size parameters, so the window
        // size is set explicitly below.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_music_work,null);
        setContentView(contentView);
        // A tap outside the popup closes it, just as the cancel label does.
        setCanceledOnTouchOutside(true);
        window = getWindow();
        // The window is 300 by 325 dp. At density 2.0 that is 600 by 650 pixels.
        window.setLayout(dpToPx(context,300) , dpToPx(context,325));
        // Binding must follow setContentView because every bound view is looked up inside
        // contentView.
        ButterKnife.bind(this,contentView);

    }

    /**
     * Converts a dp value to pixels, rounded to the nearest integer.
     */
    public static int dpToPx(Context context,int dp){
        // For example, 325 dp at density 1.5 gives 487.5 + 0.5 = 488.0, which casts to 488. The
        // added 0.5 turns the cast's truncation into rounding for non-negative values.
        return  (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }



    /**
     * These fields are package-private so MusicWorkDialog_ViewBinding, in the same package, can
     * assign them. They stay null until the constructor's bind call runs.
     */
    @BindView(R.id.btn_open_music_work)
    TextView btnOpenMusicWork;
    @BindView(R.id.btn_share_music_work)
    TextView btnShareMusicWork;
    @BindView(R.id.btn_rename_music_work)
    TextView btnRenameMusicWork;
    @BindView(R.id.btn_del_music_work)
    TextView btnDelMusicWork;
    @BindView(R.id.tv_save_path_tip)
    TextView tvSavePathTip;
    @BindView(R.id.tv_workdialog_cancel)
    TextView tvWorkdialogCancel;
    @BindView(R.id.v_open_music_work)
    TextView vOpenMusicWork;

    /**
     * Wires the action buttons to the listener, shows the save path and displays the dialog.
     */
    public void showWorkOptions(MusicWorkItem workItem, View.OnClickListener listener) {

        //打开作品
        btnOpenMusicWork.setOnClickListener(listener);
        //删除作品
        btnDelMusicWork.setOnClickListener(listener);
        //分享作品
        btnShareMusicWork.setOnClickListener(listener);
        //重命名作品
        btnRenameMusicWork.setOnClickListener(listener);

        // The path tip is the work_path string followed directly by folderPath, with no separator
        // added.
        tvSavePathTip.setText(context.getString(R.string.work_path)+workItem.folderPath);

        // One listener serves all four actions, so it has to tell them apart by view id. Calling
        // this again replaces the listeners and the path text before showing the dialog.
        show();
    }



    /**
     * Cancel is wired by annotation rather than through the caller's listener, so it only
     * dismisses.
     */
    @OnClick(R.id.tv_workdialog_cancel)
    public void onViewClicked() {
        dismiss();
    }
}

package com.dormelix.audioeffect.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.ui.dialog.CommonMsgDialog;

/** The app's message dialogs, each a CommonMsgDialog. */
public class DialogUtils {

    /** A positive dialog may be cancelled ("取消"); a negative one must be confirmed. */
    public static void showDialog(Activity activity, boolean positive, String title, String content) {
        CommonMsgDialog dialog = CommonMsgDialog.newInstance();
        dialog.setTitle(title);
        dialog.setMessage(content);
        if (positive) {
            dialog.setCancelText(activity.getString(R.string.start_cancel));
        }
        dialog.setSureText(activity.getString(R.string.start_sure));
        dialog.setCancelable(positive);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager());
    }

    public static void showConfirmDialog(BaseActivity activity, boolean cancelable, String title, String msg) {
        showDialog(activity, cancelable, title, msg);
    }

    /** The use limits: free uses of each counted operation and the operations that are paid only. */
    public static void showLimitTimesDialog(BaseActivity activity, CommonMsgDialog.SureListener callback) {
        StringBuilder limits = new StringBuilder();
        appendLimit(activity, limits, R.string.start_op_play_record, AppConfig.playRecordPaid, true);
        appendLimit(activity, limits, R.string.start_op_remove_vocal, AppConfig.removeVocalPaid, true);
        appendLimit(activity, limits, R.string.start_op_noisered, AppConfig.noiseredPaid, false);
        appendLimit(activity, limits, R.string.start_op_pad_silence, AppConfig.padSilencePaid, false);
        CommonMsgDialog dialog = CommonMsgDialog.newInstance();
        dialog.setTitleRes(R.string.start_limit_times_title);
        dialog.setMessage(limits.toString());
        dialog.setSureText(activity.getString(R.string.start_sure));
        dialog.setSureListener(callback);
        dialog.show(activity.getSupportFragmentManager());
    }

    private static void appendLimit(Activity activity, StringBuilder limits, int operation, boolean paid, boolean counted) {
        if (paid) {
            String name = activity.getString(operation);
            limits.append(counted ? activity.getString(R.string.start_limit_free_times, name, AppConfig.freeTimes)
                    : activity.getString(R.string.start_limit_paid, name)).append("<br/>");
        }
    }
}

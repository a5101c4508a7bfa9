package com.dormelix.audioeffect.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.ui.dialog.CommonMsgDialog;

/** The app's message dialogs, shown over an activity. */
public class DialogUtils {

    /** A title and a message; a positive dialog may be cancelled ("取消"), a negative one must be confirmed. */
    public static void showDialog(Activity activity, boolean positive, String title, String content) {
        CommonMsgDialog dialog = CommonMsgDialog.newInstance();
        dialog.setTitle(title);
        dialog.setMessage(content);
        if (positive) {
            dialog.setCancelText("取消");
        }
        dialog.setSureText("确定");
        dialog.setCancelable(positive);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager());
    }

    /** A title and a message with an OK button; cancelable says whether back or outside closes it. */
    public static void showConfirmDialog(BaseActivity activity, boolean cancelable, String title, String msg) {
        CommonMsgDialog dialog = CommonMsgDialog.newInstance();
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setSureText("确定");
        dialog.setCancelable(cancelable);
        dialog.show(activity.getSupportFragmentManager());
    }

    /** The use limits in force; listener (may be null) runs on OK. */
    public static void showLimitTimesDialog(BaseActivity activity, CommonMsgDialog.SureListener listener) {
        CommonMsgDialog dialog = CommonMsgDialog.newInstance();
        dialog.setTitle("使用限制");
        dialog.setMessage(AppUtils.getLimitTimes());
        dialog.setSureText("我知道了");
        dialog.setSureListener(listener);
        dialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Tells a user who is not a member that the effect editor's free uses are used up; listener
     * (may be null) runs on OK. The context is the screen's activity (a BaseActivity).
     */
    public static void showDialog(Context context, CommonMsgDialog.SureListener listener) {
        CommonMsgDialog dialog = CommonMsgDialog.newInstance();
        dialog.setTitle("使用限制");
        dialog.setMessage(context.getString(R.string.media_free_uses_used_up, AppConfig.freeTimes));
        dialog.setSureText("我知道了");
        dialog.setSureListener(listener);
        dialog.show(((BaseActivity) context).getSupportFragmentManager());
    }
}

package com.dormelix.audioeffect.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;

/** The app's plain dialogs. */
public class DialogUtils {

    /** Tells a user who is not a member that the free uses of the effect editor are used up. */
    public static void showDialog(Context context, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.media_free_uses_used_up, AppConfig.freeTimes))
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}

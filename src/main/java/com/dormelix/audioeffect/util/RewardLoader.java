package com.dormelix.audioeffect.util;

import android.os.Message;

import com.dormelix.audioeffect.mvp.base.BaseActivity;

/** Asks for a rewarded ad: sends the caller's message with arg1 = 1 (show it) while the screen lives. */
public class RewardLoader {

    public static void requestReward(BaseActivity activity, Message message) {
        if (activity == null || activity.isFinishing()) return;
        message.arg1 = 1;
        message.sendToTarget();
    }
}

package com.dormelix.audioeffect.util.listener;

import com.dormelix.audioeffect.data.model.OperateType;

/** Told which operation the Home tab's holders had tapped. */
public interface OperateListener {
    void onOperateSelected(OperateType operateType);
}

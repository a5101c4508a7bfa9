package com.dormelix.audioeffect.ui.home.holder;

import com.dormelix.audioeffect.framework.base.BaseViewHolder;

/**
 * View holder whose views are bound by VideoOperateHolder_ViewBinding.
 */
public class VideoOperateHolder extends BaseViewHolder {
}

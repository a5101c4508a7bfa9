/*
 * A BaseFragment whose initViews throws AbstractMethodError whenever it is called.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import com.dormelix.audioeffect.core.base.BaseFragment;

public class TrebleFragment extends BaseFragment {
  protected void initViews(View view) {
    throw new AbstractMethodError();
  }
}

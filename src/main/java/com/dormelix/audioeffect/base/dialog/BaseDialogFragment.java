/*
 * A base for fragment dialogs that shows at most one dialog per tag and unbinds its ButterKnife
 * bindings when its view goes. showByTag records the FragmentManager, and dismissByTag later uses
 * it to find and close the dialog with a given tag. Subclasses build their content in initView
 * once the view exists.
 */
package com.dormelix.audioeffect.base.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

/** The base of the app's fragment dialogs: shown and dismissed by tag. */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;
    /**
     * Set only by showByTag; until then dismissByTag does nothing.
     */
    private FragmentManager manager;

    /** Runs once the dialog's view exists. */
    protected abstract void initView(View view);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /** Shows this dialog unless one with the same tag is already showing. */
    public void showByTag(FragmentManager fragmentManager, String tag) {
        // Skips a duplicate tag, and skips showing once the state is saved, since committing the
        // show then would throw IllegalStateException.
        if (fragmentManager.findFragmentByTag(tag) != null || fragmentManager.isStateSaved()) {
            return;
        }
        manager = fragmentManager;
        show(fragmentManager, tag);
    }

    public void dismissByTag(String tag) {
        if (manager == null) {
            return;
        }
        Fragment shown = manager.findFragmentByTag(tag);
        if (shown instanceof DialogFragment) {
            ((DialogFragment) shown).dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is cleared after use, so a second onDestroyView does not unbind again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

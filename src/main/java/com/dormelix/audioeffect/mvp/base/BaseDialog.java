/*
 * Base dialog that reaches a fragment-scoped Dagger component through the application. It can show
 * short toasts and drops its ButterKnife binding when it stops.
 */
package com.dormelix.audioeffect.mvp.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.di.component.FragmentComponent;
import com.dormelix.audioeffect.di.module.FragmentModule;

import butterknife.Unbinder;

/** The base of the app's plain dialogs. */
public class BaseDialog extends Dialog {

    private Unbinder unbinder;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public FragmentComponent getFragmentComponent() {
        AudioApplication app = (AudioApplication) getContext().getApplicationContext();
        // Each call builds a new FragmentComponent with a module over the dialog's context;
        // nothing is cached.
        return app.getAppComponent().fragmentComponent(new FragmentModule(getContext()));
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinding happens on stop rather than on destroy, after super.onStop. The field is
        // cleared so the unbind runs once per binding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

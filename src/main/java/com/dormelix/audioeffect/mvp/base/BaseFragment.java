/*
 * Base fragment that reaches Dagger components through the host activity's AudioApplication and
 * calls initViews once its view exists. Permission and toast calls are guarded against a fragment
 * that is not attached. The ButterKnife binding is released together with the view, so a view
 * created again later needs a new binding set through setUnbinder.
 */
package com.dormelix.audioeffect.mvp.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.di.component.AppComponent;
import com.dormelix.audioeffect.di.component.FragmentComponent;
import com.dormelix.audioeffect.di.module.FragmentModule;

import butterknife.Unbinder;

/**
 * The base of every fragment: its Dagger components, the ButterKnife unbinder, the hook run once
 * the view exists, permissions and messages.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    public AppComponent getComponent() {
        // requireActivity throws when the fragment is not attached, so this method and
        // getFragmentComponent may only be called while attached.
        return ((AudioApplication) requireActivity().getApplication()).getAppComponent();
    }

    public FragmentComponent getFragmentComponent() {
        // Each call builds a new FragmentComponent; nothing is cached.
        return getComponent().fragmentComponent(new FragmentModule(requireActivity()));
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /** Runs once the fragment's view has been created and bound. */
    protected void initViews(View view) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so subclasses receive a view that already exists.
        initViews(view);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    public boolean hasPermission(String permission) {
        // While detached this returns false instead of throwing.
        return getContext() != null && ContextCompat.checkSelfPermission(getContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        if (isAdded()) {
            requestPermissions(permissions, requestCode);
        }
    }

    public void showToast(int resId) {
        showMessage(getString(resId));
    }

    public void showMessage(int resId) {
        // getString needs an attached fragment, so unlike showMessage(String), the resource forms
        // throw while detached.
        showMessage(getString(resId));
    }

    public void showMessage(String message) {
        // A message sent while detached is dropped without notice.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void onError(int resId) {
        showMessage(resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens in onDestroyView because the fragment can outlive its view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

/*
 * Gives each activity lazy access to its Dagger activity component, built from the application's
 * component. It also offers permission checks and short toasts, and releases its ButterKnife
 * binding when the activity is destroyed.
 */
package com.dormelix.audioeffect.mvp.base;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.di.component.ActivityComponent;
import com.dormelix.audioeffect.di.component.AppComponent;
import com.dormelix.audioeffect.di.module.ActivityModule;

import butterknife.Unbinder;

/**
 * The base of every activity: its Dagger component, the ButterKnife unbinder, permissions and
 * toasts.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ActivityComponent activityComponent;
    private Unbinder unbinder;

    public AppComponent appComponent() {
        // The application object must be an AudioApplication, or this cast fails.
        return ((AudioApplication) getApplication()).getAppComponent();
    }

    public ActivityComponent getActivityComponent() {
        // The component is built on the first call and reused for the activity's lifetime, so
        // every injection from it shares one ActivityModule.
        if (activityComponent == null) {
            activityComponent = appComponent().activityComponent(new ActivityModule(this));
        }
        return activityComponent;
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToastRes(int resId) {
        showToast(getString(resId));
    }

    public void showMessage(String message) {
        // Both showMessage forms show a plain short toast, just like showToast.
        showToast(message);
    }

    public void showMessage(int resId) {
        showToast(getString(resId));
    }

    @Override
    protected void onDestroy() {
        // The binding is released before super.onDestroy. The field is then cleared so a repeated
        // call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}

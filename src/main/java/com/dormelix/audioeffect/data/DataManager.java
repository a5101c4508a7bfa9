/*
 * A singleton holding the app's private "audio_effect" preferences and a lazily built Retrofit
 * ApiService. The save path and the recorded works live in those preferences. Works are a string
 * set, so a path is stored at most once and no order is kept. The API is built on the first getApi
 * call and reused afterwards.
 */
package com.dormelix.audioeffect.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.data.network.ApiService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's data: preferences kept between starts, the records of the saved works and the
 * backend's API.
 */
@Singleton
public class DataManager {

    private static final String KEY_SAVE_PATH = "save_path";
    private static final String KEY_WORKS = "works";

    private final SharedPreferences prefs;
    private ApiService api;

    @Inject
    public DataManager(Context context) {
        prefs = context.getSharedPreferences("audio_effect", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public String getSavePath() {
        return prefs.getString(KEY_SAVE_PATH, null);
    }

    public void setSavePath(String path) {
        prefs.edit().putString(KEY_SAVE_PATH, path).apply();
    }

    /** Records a result (audio or video) as a work. */
    public void addWork(String path) {
        // The set from getStringSet must not be modified, so it is copied and the copy is written
        // back. Adding a path already present changes nothing.
        Set<String> works = new HashSet<>(prefs.getStringSet(KEY_WORKS, new HashSet<>()));
        works.add(path);
        prefs.edit().putStringSet(KEY_WORKS, works).apply();
    }

    public void removeWork(String path) {
        Set<String> works = new HashSet<>(prefs.getStringSet(KEY_WORKS, new HashSet<>()));
        works.remove(path);
        prefs.edit().putStringSet(KEY_WORKS, works).apply();
    }

    public List<String> getWorks() {
        // A fresh list in the set's unspecified order; MusicWorkPresenter sorts it by modification
        // time.
        return new ArrayList<>(prefs.getStringSet(KEY_WORKS, new HashSet<>()));
    }

    /** The backend's API, at the address that AppConfig.serverUrl holds. */
    public synchronized ApiService getApi() {
        // synchronized so that concurrent first calls build only one instance. AppConfig.serverUrl
        // is read only on that first build, and Retrofit requires the base URL to end in "/".
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(AppConfig.serverUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }
}

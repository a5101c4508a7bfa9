/*
 * Holds the view between onAttach and onDetach, the data manager, and every subscription that has
 * been added, so a single detach stops all running calls.
 */
package com.dormelix.audioeffect.mvp.base;

import com.dormelix.audioeffect.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** The base of the presenters: the attached view, the data manager and the running calls. */
public class BasePresenter<V> {

    private final DataManager dataManager;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private V mvpView;

    public BasePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void onAttach(V view) {
        mvpView = view;
    }

    public void onDetach() {
        // clear disposes the running calls but leaves the container usable for adds after a later
        // attach. From here on, getMvpView returns null.
        disposables.clear();
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}

package com.dormelix.audioeffect.common.presenter.path;

import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.mvp.base.BasePresenter;

import javax.inject.Inject;

/** The folder that results are written to: AppConfig.savePath, kept between starts by DataManager. */
public class BasePathPresenter<V> extends BasePresenter<V> {

    @Inject
    public BasePathPresenter(DataManager dataManager) {
        super(dataManager);
    }

    public String getSavePath() {
        return AppConfig.savePath;
    }

    public void setSavePath(String path) {
        getDataManager().setSavePath(path);
    }
}

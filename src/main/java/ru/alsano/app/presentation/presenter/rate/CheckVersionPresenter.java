/*
 * Asks AppVersion for the latest published version of this package and tells the view to show a
 * notice when it is newer than the installed one. The notice is hidden through hideVersion. That
 * call can also open the store page when the user chose to update.
 */
package ru.alsano.app.presentation.presenter.rate;

import moxy.MvpPresenter;

import ru.alsano.app.core.App;
import ru.alsano.app.presentation.view.rate.CheckVersionView;
import ru.alsano.app.util.AppVersion;

/**
 * check whether a newer app version is available
 */
public class CheckVersionPresenter extends MvpPresenter<CheckVersionView> {
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    /**
     * Nothing runs on attach; the check starts only when a caller invokes this method.
     */
    public void checkVersion() {
        new AppVersion(new AppVersion.OnVersionResult() {
            @Override
            public void onVersionResult(long lastVersion) {
                // The callback shows the notice only when the latest version is strictly greater,
                // so equal or older versions leave the view unchanged.
                if (lastVersion > AppVersion.getCurrentVersion(App.getInstance())) {
                    getViewState().showNewVersion();
                }
            }
        }).execute(App.getInstance().getPackageName());
    }

    /**
     * The notice is hidden first in both cases; bUpdate only decides whether the store page is
     * opened as well.
     */
    public void hideVersion(boolean bUpdate) {
        getViewState().hideNewVersion();
        if (bUpdate)
            AppVersion.showMarket(App.getContext());
    }
}

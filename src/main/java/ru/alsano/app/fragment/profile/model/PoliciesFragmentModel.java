/*
 * Fetches the user's policies for a bound view in one of two ways: the plain list through the data
 * controller's callback, or the current and expired lists merged into one inside a background
 * task. It listens on the app event bus from binding until destruction, so a posted
 * NewPoliciesAddedEvent starts a fresh plain load on the main thread. Each path shows the spinner
 * first and, if a view is still bound when the result comes, hides it before showing the data or
 * an error.
 */
package ru.alsano.app.fragment.profile.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.PoliciesListCallback;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.event.user.NewPoliciesAddedEvent;
import ru.alsano.app.fragment.profile.view.PoliciesFragmentView;
import ru.alsano.app.util.robotools.RTAsyncTask;

public class PoliciesFragmentModel extends AbstractViewModel<PoliciesFragmentView> {

    @Override
    public void onBindView(PoliciesFragmentView view) {
        super.onBindView(view);
        // Pairs with the unsubscribe in onDestroy, so the model is not left on the bus after it is
        // destroyed.
        App.subscribe(this);
    }

    @Override
    public void onDestroy() {
        App.unsubscribe(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSomePoliciesAdded(NewPoliciesAddedEvent addedEvent) {
        loadPolicies();
    }

    public void loadPolicies(){
        if(getView() != null){
            getView().showProgress();
            App.getDataController().getPolicies(new PoliciesListCallback() {
                @Override
                public void onPoliciesLoaded(List<ResoPolicy> data) {
                    if(getView() != null){
                        getView().hideProgress();
                        getView().showPolicies(data);
                    }
                }

                @Override
                public void onError(AppError error) {
                    if(getView() != null){
                        getView().hideProgress();
                        getView().showError(error);
                    }
                }
            });
        }
    }

    public void loadPoliciesIncludingArchivedOnes(){
        if(getView() != null){
            getView().showProgress();
            // Both requests run synchronously, one after the other, on the task's worker thread.
            // The results go into the policies field so that onPostExecute can read them.
            new RTAsyncTask(){
                final List<ResoPolicy> policies = new ArrayList<>();
                @Override
                protected void doInBackground() throws Throwable {
                    List<ResoPolicy> expiredPolicies = App.getDataController().getClient().getMainService().getExpiredPolicies().execute().body();
                    // Expired entries are flagged before merging so the view can tell them apart.
                    // The final order is current policies first, then expired ones.
                    for (ResoPolicy p : expiredPolicies) {
                        p.setExpired(true);
                    }
                    policies.addAll(App.getDataController().getClient().getMainService().getPolicies().execute().body());
                    policies.addAll(expiredPolicies);
                }

                @Override
                protected void onError(Throwable e) {
                    if(getView() != null){
                        getView().hideProgress();
                        getView().showError(new AppError(e));
                    }
                }

                @Override
                protected void onPostExecute() {
                    if(getView() != null){
                        getView().hideProgress();
                        getView().showPoliciesIncludingArchived(policies);
                    }
                }
            }.execPool();
        }
    }
}

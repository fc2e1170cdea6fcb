/*
 * Holds the claim that the claim screen works on. The claim is either supplied directly or loaded
 * by product id, id and on-policy flag, and the model can then toggle its euro-protocol and guilty
 * flags, assign a service station and upload images. The claim field is shared state: the toggle,
 * station and upload methods all dereference it, so one of the loadClaim overloads must have set
 * it first. A station chosen with setStoa is remembered and re-sent to the view each time a claim
 * is shown, so it survives reloads. Network work runs on RTAsyncTask via execSerial, and the view
 * is updated in onPostExecute or onError.
 */
package ru.alsano.app.fragment.products.model;

import android.text.TextUtils;

import eu.inloop.viewmodel.AbstractViewModel;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetClaimCallback;
import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.dto.ClaimDetails;
import ru.alsano.app.data.dto.StoaAssignRequest;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.products.view.ClaimFragmentView;
import ru.alsano.app.util.robotools.RTAsyncTask;

public class ClaimFragmentModel extends AbstractViewModel<ClaimFragmentView> {
    /**
     * Local toggles that start false, independent of the claim's current values. The first toggle
     * always sets the claim flag to true, whatever the claim held before.
     */
    boolean europrotocol;
    boolean guilty;

    private ClaimDetails claim;

    /**
     * Set only after a successful assignment. An empty name means nothing has been selected, so
     * nothing is re-sent to the view.
     */
    private long selectedStoaId;
    private String selectedStoaName;


    /**
     * Stores the claim without any network call, even when no view is attached.
     */
    public void loadClaim(ClaimDetails claim) {
        this.claim = claim;

        if(getView() != null) {
            getView().showClaim(claim);
            if(!TextUtils.isEmpty(selectedStoaName)) {
                getView().onStoaSelected(selectedStoaId, selectedStoaName);
            }
        }
    }

    /**
     * Only the product id, id and on-policy flag of the argument are used. "Not found" and an
     * error are reported separately, and an error makes the view quit.
     */
    public void loadClaim(Claim claim) {
        if(getView() != null) {
            getView().showProgress();
        }

        App.getDataController().getClaim(claim.getProductId(), claim.getId(), claim.getOnPolicy(), new GetClaimCallback() {
            @Override
            public void onClaimLoaded(ClaimDetails claim) {
                ClaimFragmentModel.this.claim = claim;

                if(getView() != null) {
                    getView().hideProgress();

                    getView().showClaim(claim);
                    if(!TextUtils.isEmpty(selectedStoaName)) {
                        getView().onStoaSelected(selectedStoaId, selectedStoaName);
                    }
                }
            }

            @Override
            public void onNoClaimFound() {
                if(getView() != null) {
                    getView().hideProgress();
                    getView().onNoClaimFound();
                }
            }

            @Override
            public void onError(AppError error) {
                if(getView() != null) {
                    getView().hideProgress();

                    getView().showErrorAndQuit(error);
                }
            }
        });
    }

    /**
     * Requires a loaded claim. For example, the first call flips false to true, sets euroProtocol
     * to true on the claim and refreshes the view with the same object.
     */
    public void toggleNewClaimEuroprotocolMode() {
        europrotocol = !europrotocol;

        claim.setEuroProtocol(europrotocol);
        if(getView() != null) {
            getView().onUpdatePolicyDetails(claim);
        }
    }

    public void toggleNewClaimGuiltyMode() {
        guilty = !guilty;

        claim.setGuilty(guilty);
        if(getView() != null) {
            getView().onUpdatePolicyDetails(claim);
        }
    }

    /**
     * Does nothing without a view. The assignment and the reload run in one background task, which
     * replaces claim with the first element of the reloaded list. Only an exception thrown inside
     * doInBackground reaches onError, and the selected station is recorded only in onPostExecute.
     */
    public void setStoa(final long id, final String name) {
        if(getView() == null) return;

        getView().showUpdateProgress();
        new RTAsyncTask() {
            @Override
            protected void doInBackground() throws Throwable {
                StoaAssignRequest req = new StoaAssignRequest(claim.getId(), id);
                App.getDataController().getClient().getMainService().assignStoaForClaim(req).execute();

                // Reload the claim to pick up the assigned service station
                claim = App.getDataController().getClient().getMainService()
                        .getClaim(claim.getId(), claim.getProductId(), claim.getOnPolicy()).execute()
                        .body().get(0);
            }

            @Override
            protected void onError(Throwable error) {
                if(getView() != null) {
                    getView().hideUpdateProgress();
                    getView().showError(new AppError(error));
                }
            }

            @Override
            protected void onPostExecute() {
                if(getView() != null) {
                    getView().hideUpdateProgress();

                    selectedStoaId = id;
                    selectedStoaName = name;
                    getView().onStoaSelected(selectedStoaId, selectedStoaName);

                    getView().onUpdatePolicyDetails(claim);
                }
            }
        }.execSerial();
    }

    /**
     * Uploads the files one request at a time and stops at the first unsuccessful response, whose
     * IOException reaches onError; files uploaded before it are not rolled back. For example, with
     * three files where the second fails, the view shows 1 of 3 and then the error.
     */
    public void saveInitialClaim(final List<File> addedImages) {
        if(getView() == null) return;

        getView().showSaveImagesProgress(addedImages.size());
        new RTAsyncTask() {
            int uploaded = 0;
            int total = 0;

            @Override
            protected void doInBackground() throws Throwable {
                total = addedImages.size();
                for(File file: addedImages) {
                    // Every file is sent with the media type "image", whatever its format.
                    RequestBody fileReqBody = RequestBody.create(file, MediaType.parse("image"));
                    if(!App.getDataController().getClient().getMainService()
                            .saveClaimImage(claim.getId()+"", fileReqBody).execute().isSuccessful()) {
                        throw new IOException("Image upload failed");
                    }

                    // Incremented before publishing, so the view receives a count starting at 1:
                    // after the first of three files it gets 1/3.
                    uploaded++;
                    publishProgress();
                }
            }

            @Override
            protected void onProgressUpdate() {
                if(getView() != null) {
                    getView().updateSaveImagesProgress(uploaded, total);
                }
            }

            @Override
            protected void onPostExecute() {
                if(getView() != null) {
                    getView().hideSaveImageProgress();

                    // Id, product id and onPolicy are copied for the reload.
                    Claim c = new Claim();
                    c.setId(claim.getId());
                    c.setProductId(claim.getProductId());
                    c.setOnPolicy(claim.getOnPolicy());

                    // The reload through loadClaim(Claim) shows progress again and re-sends any
                    // remembered station once the fresh claim arrives.
                    getView().onClaimSaved();
                    loadClaim(c);
                }
            }

            // The save progress is hidden on error as well.
            @Override
            protected void onError(Throwable error) {
                if(getView() != null) {
                    getView().hideSaveImageProgress();
                    getView().showError(new AppError(error));
                }
            }
        }.execSerial();

    }

    /**
     * Null until one of the loadClaim overloads has provided a claim.
     */
    public ClaimDetails getClaim() {
        return claim;
    }
}

/*
 * Drives the screen for attaching files to a guarantee letter: uploading a file, listing the files
 * already attached and opening one. Each operation shows progress on the view state and hides it
 * in every response and failure branch, reporting failures as AppError. A successful upload shows
 * a confirmation and then reloads the list, which stamps each entry with the visit id and its
 * download URL before handing the list to the view.
 */
package ru.alsano.app.presentation.presenter.guaranteeletter;

import java.util.List;

import moxy.MvpPresenter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.api.DataController;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.BinaryHelper;
import ru.alsano.app.data.dto.med.GetGLetterFileResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.guaranteeletter.GuaranteeLetterAddFileView;
import ru.alsano.app.util.MimeUtils;

public class GuaranteeLetterAddFilesPresenter extends MvpPresenter<GuaranteeLetterAddFileView> {

    public void sendFile(long idDocPhoto, long idVisit, MimeUtils.UriInfo file) {
        getViewState().showProgress();

        // The upload runs asynchronously through DataController, so the progress shown above stays
        // up until a response or failure arrives.
        App.getDataController().sendGLetterFile(idDocPhoto, idVisit, file, new Callback<List<GetGLetterFileResult>>() {
            @Override
            public void onResponse(Call<List<GetGLetterFileResult>> call, Response<List<GetGLetterFileResult>> response) {
                getViewState().hideProgress();

                if (response.isSuccessful()) {
                    try {
                        // The reload that follows shows progress again and hides it when the list
                        // arrives.
                        getViewState().showInfo("Файл успешно прикреплён");
                        //обновляем список файлов
                        getFileList(idDocPhoto, idVisit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<GetGLetterFileResult>> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }

    /**
     * Only idDocPhoto goes into the request; visitId is attached to each result afterwards.
     */
    public void getFileList(long idDocPhoto, long visitId) {
        getViewState().showProgress();
        App.getDataController().getGLetterFiles(idDocPhoto, new Callback<List<GetGLetterFileResult>>() {
            @Override
            public void onResponse(Call<List<GetGLetterFileResult>> call, Response<List<GetGLetterFileResult>> response) {
                getViewState().hideProgress();
                if (response.isSuccessful()) {
                    addFiles(response.body(), visitId);
                } else {
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<GetGLetterFileResult>> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }

    /**
     * Each result gets the visit id first, because its download URL is built from its id and that
     * visit id.
     */
    private void addFiles(List<GetGLetterFileResult> body, long visitId) {
        for (GetGLetterFileResult gLetterFileResult : body) {
            gLetterFileResult.setVisitId(visitId);
            gLetterFileResult.setUrl(DataController.urlGLServiceFile(gLetterFileResult.getId(), gLetterFileResult.getVisitId()));
        }

        getViewState().addFiles(body);
    }

    /**
     * Fetches the file as raw bytes and passes them, with the name and content type from the
     * response, to the view to open.
     */
    public void loadDoc(long id, long visitId) {
        getViewState().showProgress();
        try {
            App.getDataController().getGLetterFile(id, visitId, new BinaryHelper.CallbackBinary() {
                @Override
                public void onResponse(Call<ResponseBody> call, byte bytes[], String fileName, String contentType) {
                    getViewState().hideProgress();
                    getViewState().openDoc(bytes, contentType, fileName);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, AppError error) {
                    getViewState().hideProgress();
                    getViewState().showError(error);
                }
            });
        } catch (Exception e) {
            // An exception thrown while issuing the request is caught here, so progress is hidden
            // and the error shown just as for a failed response.
            getViewState().hideProgress();
            getViewState().showError(new AppError(e));
        }
    }
}

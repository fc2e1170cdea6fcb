/*
 * Loads the entries list for one medical mode. For each mode type it chooses which data-controller
 * request to send and how far back to look, and it passes the presenter itself as the callback.
 * The isValidResponse override adds a MedResult error check in front of the base check.
 * Guarantee-letter mode also supports cancelling an entry and downloading its PDF through the
 * system DownloadManager. Analysis files are fetched as bytes and handed to the view to open.
 */
package ru.alsano.app.presentation.presenter.med;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.BinaryHelper;
import ru.alsano.app.data.dto.VisitCancellationResponse;
import ru.alsano.app.data.dto.med.MedEntry;
import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.dto.medswiss.MedSwissAnalizesRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissAppointmentsRequest;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.presenter.base.EntriesPresenter;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.view.med.MedEntriesView;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.MimeUtils;

/**
 * Entries are MedEntry items shown by a MedEntriesView; the list mechanics come from
 * EntriesPresenter.
 */
public class MedEntriesPresenter extends EntriesPresenter<MedEntry, MedEntriesView> {
    // Mode type
    private final MedModeType medModeType;

    /**
     * The mode type fixed here selects the request in loadEntries and gates the
     * guarantee-letter-only methods.
     */
    public MedEntriesPresenter(MedModeType type) {
        super();
        // Save mode type
        medModeType = type;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    @Override
    public void loadEntries(int dayOffset) {
        // The base implementation runs first with the caller's original offset, before the
        // mode-specific request is built.
        super.loadEntries(dayOffset);

        // Get data instance for particular mode type
        MedInsured insured = MedData.getInstance(medModeType).getInsured();

        // Load entries
        MedSwissAnalizesRequest request = null;
        // Only the MedSwiss case fills this; the Analyzes case uses the separate request object
        // declared above.
        MedSwissAppointmentsRequest reqApp;

        // Each case picks its own endpoint. MedSwiss and Analyzes build request objects from the
        // insured person. The call-history modes send the partner id and a start date. BonusDMS
        // sends only the callback.
        switch (medModeType) {
            case MedSwiss:
                // Create request object
                try {
                    // Any null in the insured data is caught, logged and shown as an error, and
                    // no request is sent.
                    reqApp =
                            new MedSwissAppointmentsRequest(insured.getIdMedPartner(),
                                    insured.getBirthdate(),
                                    insured.getFirstname(),
                                    insured.getThirdname(),
                                    insured.getSecondname(),
                                    insured.getPolicy(),
                                    insured.getPolicyDateFromDB(),
                                    insured.getPolicyDateToDB(),
                                    insured.getChild(),
                                    insured.getClinic(),
                                    insured.getStomatol());
                } catch (NullPointerException e) {
                    // After hiding progress and showing the error, the method returns, so the
                    // MedSwiss branch sends nothing.
                    reqApp = null;
                    e.printStackTrace();
                    getViewState().hideProgress();
                    getViewState().showError(new AppError(e));
                    return;
                }
                // A negative offset sets a start date that many days before today: -30 gives today
                // minus 30 days, formatted by dateToStringDB. A zero or positive offset sends a
                // null date.
                if (dayOffset < 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
                    reqApp.setDate(FormatingUtils.dateToStringDB(calendar.getTime()));
                } else {
                    reqApp.setDate(null);
                }
                // Load entries from server
                App.getDataController().getMedSwissAppointments(reqApp, this);
                break;

            case Analyzes:
                try {
                    request =
                            new MedSwissAnalizesRequest(insured.getIdMedPartner(),
                                    insured.getPolicy());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Offset is at least two days back
                dayOffset = Math.min(dayOffset, -2);

                // With the cap above, an offset of 0 becomes -2 and an offset of -10 stays -10.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
                // Load entries from server
                App.getDataController().getAnalyzes(request, this);
                break;


            case HomeDoctor:
                // Offset is at least two days back
                dayOffset = Math.min(dayOffset, -2);

                // With the cap, a request for today (offset 0) asks for calls since two days ago.
                // The date is formatted by dateToStringDB and sent with the partner id.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DAY_OF_MONTH, dayOffset);
                // Load entries from server
                App.getDataController().getHomeDoctorCalls(insured.getIdMedPartner(), FormatingUtils.dateToStringDB(calendar1.getTime()), this);
                break;

            case AudioControl:
                // Offset is at least two days back
                dayOffset = Math.min(dayOffset, -2);

                // Uses the same window rule as home-doctor calls, sent to the audio-control calls
                // endpoint.
                Calendar calendarA = Calendar.getInstance();
                calendarA.add(Calendar.DAY_OF_MONTH, dayOffset);
                // Load entries from server
                App.getDataController().getAControlCalls(insured.getIdMedPartner(), FormatingUtils.dateToStringDB(calendarA.getTime()), this);
                break;

            case GuaranteeLetter:
                // Offset is at least two days back
                dayOffset = Math.min(dayOffset, -2);

                // Uses the same window rule again, for the guarantee-letter list.
                Calendar calendarG = Calendar.getInstance();
                calendarG.add(Calendar.DAY_OF_MONTH, dayOffset);
                // Load entries from server
                App.getDataController().getGLetters(insured.getIdMedPartner(), FormatingUtils.dateToStringDB(calendarG.getTime()), this);
                break;

            case BonusDMS:
                // Bonus DMS entries take no partner id or date; the offset is used only by the
                // base call.
                App.getDataController().getBonusDMS(this);
                break;
        }
    }


    // CANCEL GUARANTEE LETTER ENTRY
    public void cancelEntry(long visitId) {
        // Cancelling applies only to guarantee letters; in any other mode the method returns
        // without showing progress.
        if (medModeType != MedModeType.GuaranteeLetter) return;

        // Show progress
        getViewState().showProgress();

        App.getDataController().cancelGLetter(visitId, new Callback<List<VisitCancellationResponse>>() {
            @Override
            public void onResponse(Call<List<VisitCancellationResponse>> call, Response<List<VisitCancellationResponse>> response) {
                // Hide progress
                getViewState().hideProgress();

                // Success is judged by the HTTP status alone; the cancellation body is not read
                // before the view is told.
                if (response.isSuccessful()) {                      // Query succeeded
                    getViewState().onCancelled();
                }
                else {                                              // Something went wrong
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<VisitCancellationResponse>> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }

    // LOAD GUARANTEE LETTER LINK FILE
    public void loadGLetterFile(String fullPathFile) {
        // The URL string goes to the system DownloadManager, which downloads outside the app and
        // posts its own notification, so no progress or error reaches this view.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fullPathFile));
        // Every download targets the same file name in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "GuaranteeLetter.pdf");
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The download service comes from the application instance, so this works even without an
        // attached view.
        DownloadManager manager = (DownloadManager) App.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    // LOAD ANALYSIS RESULT FILE
    public void loadAnalysisFile(String fileURL) {
        // Unlike the PDF download, analysis files come back through the data controller as bytes,
        // together with a MIME type and a Content-Disposition header.
        getViewState().showProgress();
        try {
            App.getDataController().getAnalysisFile(fileURL, new BinaryHelper.CallbackBinary() {
                // On success the file name is taken from Content-Disposition. The bytes, name and
                // MIME type go to the view, which decides how to open them.
                @Override
                public void onResponse(Call<ResponseBody> call, byte[] data, String mimeType, String contentDisposition) {
                    // Hide progress
                    getViewState().hideProgress();
                    // Get filename
                    String fileName = MimeUtils.getFileNameFromContentDisposition(contentDisposition);
                    // Open file
                    getViewState().onOpenFile(data, fileName, mimeType);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, AppError error) {
                    // Hide progress
                    getViewState().hideProgress();
                    getViewState().showError(error);
                }
            });
        }
        catch (Exception e) {
            // Catches exceptions thrown while starting the request; errors from the request itself
            // arrive through onFailure as an AppError.
            getViewState().showError(new AppError(e));
        }
    }

    @Override
    protected boolean isValidResponse() {
        // Runs before the base check: a list that MedResult reports as an error has its message
        // shown and is rejected; otherwise the base rule decides.
        if (MedResult.isError(data)) {
            getViewState().showError(new AppError(MedResult.errorMessage(data)));
            return false;
        }
        return super.isValidResponse();
    }

    // ADD FILE TO EXISTING ENTRY
    public void addFileToEntry() {
        // Only guarantee-letter mode gets past this guard; any other mode leaves the method
        // untouched.
        if (medModeType != MedModeType.GuaranteeLetter) return;

        // Show progress
        getViewState().showProgress();
    }

}

/*
 * Lists a logged-in user's claims and uploads a gallery photo to one, against a scripted backend.
 * openClaims builds the claims screen and waits for the list. A row click starts ClaimActivity,
 * which the tests build from the recorded intent. That activity loads the claim's details and
 * shows an image strip whose add tile starts the gallery pick. The confirm button appears once a
 * photo is added and uploads it with a progress dialog. Claim 701's upload succeeds and claim
 * 703's gets a 500.
 */
package ru.alsano.app.activity.product;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;


import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;
import ru.alsano.app.component.list.policy.ClaimImagesStripView;

/** A logged-in user opens "My claims" and sees the claims of the server (M GET claim), and adds a photo to one (M POST saveimage). */
@RunWith(RobolectricTestRunner.class)
public class ClaimsActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Claim 702 gives its status as SCLAIM_STATUS rather than CLAIMSTATUS, and the list test
        // still expects that status to show. Claim 703 has no date or status.
        if ("/api/claim".equals(request.getPath()))
            return json("["
                    + "{\"IDCLAIM\":701,\"IDPRODUCT\":3,\"SONPOLICY\":\"1\",\"SRISK\":\"ДТП\",\"SACT_NUMBER\":\"A-2025-17\","
                    + "\"DCLAIM_DATE\":\"12.04.2025\",\"CLAIMSTATUS\":\"На рассмотрении\",\"CLAIMCOLOR\":\"#FF8800\"},"
                    + "{\"IDCLAIM\":702,\"IDPRODUCT\":1,\"SONPOLICY\":\"0\",\"SRISK\":\"Стоматология\",\"SACT_NUMBER\":\"D-88\","
                    + "\"DCLAIM_DATE\":\"20.05.2025\",\"SCLAIM_STATUS\":\"Выплачено\",\"CLAIMCOLOR\":\"#00AA00\"},"
                    + "{\"IDCLAIM\":703,\"IDPRODUCT\":3,\"SONPOLICY\":\"1\",\"SRISK\":\"Угон\",\"SACT_NUMBER\":\"A-2025-19\"}]");
        // Claim 701's upload answers with one empty object.
        if ("/api/saveimage/701".equals(request.getPath()))
            return json("[{}]");
        // The detail path is IDCLAIM, IDPRODUCT and SONPOLICY, so claim 701 with product 3 and
        // SONPOLICY "1" asks for 701/3/1. Its empty IMAGES list leaves only the add tile in the
        // strip.
        if ("/api/claim/701/3/1".equals(request.getPath()))
            return json("[{\"IDCLAIM\":701,\"IDPRODUCT\":3,"
                    + "\"SRISK\":\"ДТП\",\"SACT_NUMBER\":\"A-2025-17\",\"CLAIMSTATUS\":\"На рассмотрении\",\"IMAGES\":[]}]");
        if ("/api/claim/703/3/1".equals(request.getPath()))
            return json("[{\"IDCLAIM\":703,\"IDPRODUCT\":3,\"SONPOLICY\":\"1\",\"SRISK\":\"Угон\",\"SACT_NUMBER\":\"A-2025-19\",\"IMAGES\":[]}]");
        // Claim 703's upload fails with 500 for the refusal test.
        if ("/api/saveimage/703".equals(request.getPath()))
            return new MockResponse().setResponseCode(500);
        return new MockResponse().setResponseCode(404);
    });

    @Before
    public void setUp() {
        login("at");
    }

    /** ProfileActivity: Bundler.claimsActivity(null).start(this); the list of the server shows. */
    private Activity openClaims() {
        Activity activity = Robolectric.buildActivity(ClaimsActivity.class,
                Bundler.claimsActivity(null).intent(RuntimeEnvironment.getApplication())).setup().get();
        // The second claim's risk is awaited, so the rows before it are bound as well.
        idleUntil(() -> texts(activity.findViewById(R.id.claimsList)).contains("Стоматология"));
        return activity;
    }

    @Test
    public void theScreenListsTheClaimsOfTheServer() {
        Activity activity = openClaims();
        View list = activity.findViewById(R.id.claimsList);

        RecordedRequest claims = backend.request("/api/claim");
        assertEquals("GET", claims.getMethod());
        assertEquals("Bearer at", claims.getHeader("Authorization"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("ДТП"));
        // The screen prefixes SACT_NUMBER with "Акт № ".
        assertTrue(texts.toString(), texts.contains("Акт № A-2025-17"));
        assertTrue(texts.toString(), texts.contains("12.04.2025"));
        assertTrue(texts.toString(), texts.contains("На рассмотрении"));
        assertTrue(texts.toString(), texts.contains("Стоматология"));
        assertTrue(texts.toString(), texts.contains("Акт № D-88"));
        assertTrue(texts.toString(), texts.contains("Выплачено"));
    }

    @Test
    public void aClaimOpensWithoutItsConfirmButtonBeforeAPhotoAndSendsAPhotoOfTheGallery() throws Exception {
        Activity claims = openClaims();
        // A row click only starts ClaimActivity; the test then builds it itself from the recorded
        // intent.
        StartApp.row(claims.findViewById(R.id.claimsList), "ДТП").performClick();
        Intent next = shadowOf(claims).getNextStartedActivity();
        assertEquals(ClaimActivity.class.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(ClaimActivity.class, next).setup().get();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("A-2025-17"));

        assertTrue(activity.findViewById(R.id.imagesList).isShown());
        // With no new photo yet, nothing is there to send, so the confirm button is hidden.
        assertFalse(activity.findViewById(R.id.btnConfirm).isShown());

        // the add tile, "Выбрать из галереи": the gallery hands back a photo of the media store, as a phone's picker does
        RecyclerView strip = ((ClaimImagesStripView) activity.findViewById(R.id.imagesList)).getRecyclerView();
        // While the strip holds no photos, child 0 is the add tile.
        strip.getChildAt(0).performClick();
        // pickFromGallery returns the bytes of the picked photo, which are compared later with the
        // upload body.
        byte[] jpeg = StartApp.pickFromGallery(activity, "damage.jpg");
        // The pick adds one tile, giving two children, and reveals the confirm button.
        idleUntil(() -> activity.findViewById(R.id.btnConfirm).isShown() && strip.getChildCount() == 2);

        // the photo's tile sits in the strip beside the add tile and shows its picture; the confirm button sends the photo
        assertTrue(strip.getChildAt(0).getWidth() + " of " + strip.getWidth(), strip.getChildAt(0).getWidth() < strip.getWidth());
        ImageView picture = strip.getChildAt(0).findViewById(R.id.claimImage);
        // The picture is decoded asynchronously, so the test waits for a bitmap drawable.
        idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertTrue(String.valueOf(picture.getDrawable()), picture.getDrawable() instanceof BitmapDrawable);
        activity.findViewById(R.id.btnConfirm).performClick();
        // The progress dialog is taken right after the click, while it is the latest dialog.
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());
        // The upload body must equal the picked bytes exactly.
        assertArrayEquals(jpeg, backend.request("/api/saveimage/701").getBody().readByteArray());
        // the upload's progress counted the photo sent: 1 of 1
        assertEquals(1, progress.getCurrentProgress());
    }

    @Test
    public void aPhotoTheServerRefusesIsNotReportedSent() throws Exception {
        Activity claims = openClaims();
        StartApp.row(claims.findViewById(R.id.claimsList), "Угон").performClick();
        Activity activity = Robolectric.buildActivity(ClaimActivity.class, shadowOf(claims).getNextStartedActivity()).setup().get();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("A-2025-19"));
        ((ClaimImagesStripView) activity.findViewById(R.id.imagesList)).getRecyclerView().getChildAt(0).performClick();
        // Claim 703 starts with an empty IMAGES list, so child 0 above is the add tile.
        StartApp.pickFromGallery(activity, "damage.jpg");
        idleUntil(() -> activity.findViewById(R.id.btnConfirm).isShown());

        activity.findViewById(R.id.btnConfirm).performClick();
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The 500 answer still closes the progress dialog; the test waits for that before it
        // checks the button.
        idleUntil(() -> !progress.isShowing());
        // the upload failed: the progress closes and the confirm button stays to send the photo again
        assertFalse(progress.isShowing());
        assertTrue(activity.findViewById(R.id.btnConfirm).isShown());
    }
}

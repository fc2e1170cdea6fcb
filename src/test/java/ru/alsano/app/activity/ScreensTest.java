package ru.alsano.app.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.activity.europrotocol.EuroprotocolActivity;
import ru.alsano.app.activity.evacuation.EvacEntriesActivity;
import ru.alsano.app.activity.travel.TravelInsuranceActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.fragment.europrotocol.ATermsOfRegistrationFragment;
import ru.alsano.app.ui.fragment.evacuation.EvacEntriesFragment;
import ru.alsano.app.ui.fragment.travel.TravelInsuranceFragment;

/** Starts screens as their starters in the app start them, and checks each shows its first fragment. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Context context;

    @Before
    public void setUp() {
        StartApp.host();
        App.getSettings().markIntroScreenDemonstrated();
        context = RuntimeEnvironment.getApplication();
    }

    private static FragmentActivity start(Class<? extends FragmentActivity> type, Intent intent) {
        FragmentActivity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void europrotocolShowsTheTermsOfRegistration() {
        // ProfileFragment: new Intent(getActivity(), EuroprotocolActivity.class)
        FragmentActivity activity = start(EuroprotocolActivity.class, new Intent(context, EuroprotocolActivity.class));

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ATermsOfRegistrationFragment);
    }

    @Test
    public void travelInsuranceShowsTheTripParameters() {
        // MainActivity, ProfileActivity: Bundler.travelInsuranceActivity().start(...)
        FragmentActivity activity = start(TravelInsuranceActivity.class, Bundler.travelInsuranceActivity().intent(context));

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TravelInsuranceFragment);
    }

    @Test
    public void evacEntriesShowsTheRequests() {
        // ProfileActivity: Bundler.evacEntriesActivity().start(this)
        FragmentActivity activity = start(EvacEntriesActivity.class, Bundler.evacEntriesActivity().intent(context));

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof EvacEntriesFragment);
    }
}

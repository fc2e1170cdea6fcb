/*
 * Drives the app in Robolectric as a phone would. host() sets up the keystore, FileProvider,
 * public storage and the manifest's providers. launch() follows the launcher intent through the
 * activities it starts and the services they start. The view helpers then read and tap what is on
 * screen. Tests call host() before launch(). Helpers that act on the UI either end by running the
 * main looper or wait through idleUntil, because clicks and backend replies only take effect once
 * queued tasks run. The start() test is the same sequence run once and recorded as text lines and
 * a PNG.
 */
package ru.alsano.app;

import android.app.Activity;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.FileProvider;
import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.rsa.accident.osago.sdk.internal.SdkInitProvider;

import device.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host here, Robolectric, as a phone's launcher does: the stand-ins of the servers, the manifest's
 * application, its content providers, the launcher intent; then prints the texts the screen shows and saves a screenshot. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * What the host does beside making the application: the phone's keystore and media store, the manifest's content
     * providers; the public folders (Download…) lie in the external storage, as on a phone.
     */
    public static void host() {
        // This runs before the providers below, because setupContentProvider also calls each
        // provider's onCreate.
        device.AndroidKeyStoreProvider.install();
        // each test's app is a new process with folders of its own: FileProvider reads its roots again, as it would there
        try {
            // The cache is a private static field of FileProvider and is reached by reflection. If
            // the field is missing, the IllegalStateException below fails every test at setup.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Points the public directories at the root of external storage, so
        // Environment.getExternalStoragePublicDirectory(...) resolves under it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Each authority must match the manifest's for the provider to be reached through the
        // content resolver.
        Robolectric.setupContentProvider(InitializationProvider.class, "ru.alsano.app.androidx-startup");
        Robolectric.setupContentProvider(SdkInitProvider.class, "ru.alsano.app.rsasdk-init");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "ru.alsano.app.firebaseinitprovider");
        // Registered under MediaStore's own authority, so MediaStore URIs such as the one
        // pickFromGallery inserts into resolve to this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Brings up the stand-ins of the servers that can't be had here (stubs/host), as the start needs them: the company's backend
     * on 127.0.0.1:8089 (the tests put their own answers there instead), and the outside servers (the bank directory, the
     * accident SDK's insurer server, the government portal and its sign-in page) behind a local proxy, at which the JVM's
     * http(s).proxyHost/Port then point, with their certificates' root trusted.
     */
    public static void servers() throws Exception {
        backend.Backend.start();
        outside.Outside.start();
    }

    /** Launches the launcher activity, follows the activities it starts at once and runs the services; returns the one on screen. */
    public static Activity launch() {
        // This is the manifest's MAIN/LAUNCHER activity for the app's package.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(intent);
        // Each newly started activity becomes the one whose started intents are read next. A chain
        // such as launcher → intro is therefore followed to its end, and the last app activity
        // started is returned. Intents for other packages are consumed here but not started.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // the system's own screens (a permission request) are not the app's
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName()))
                activity = start(next);
        }
        // Runs after the activity loop so that services started by any of those activities run
        // too.
        services();
        return activity;
    }

    /** Runs the services the app has started, as the system does (the host only records them); a run calls it after a step that starts one. */
    public static void services() {
        // Each getNextStartedService() call removes the intent it returns, so every service is run
        // once, in the order it was started.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // another package's services (Play's in-app review, bound with no component) are not the app's
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName()))
                continue;
            try {
                // If the component is not a Service, asSubclass throws ClassCastException.
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                // Calls onCreate, then onStartCommand with flags 0 and startId 1. The service is
                // never bound or destroyed here.
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the activity of an intent the app sent, as the system does. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, postCreate, resume and visible.
            // idle() then runs what those steps posted.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (bounded in real time); replies of the backend come through its queue. */
    public static void idleUntil(BooleanSupplier condition) {
        // The limit is 5 s, or 5,000,000,000 ns, measured with the monotonic nanoTime. At 20 ms
        // per pass that is roughly 250 passes. On timeout the method just returns, so callers
        // assert the condition afterwards.
        long end = System.nanoTime() + 5_000_000_000L;
        do {
            // The condition is checked after each idle(), so a reply that a background thread
            // posted during the last sleep is handled before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The sleep gives network threads time to post their replies to the main queue.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        } while (System.nanoTime() < end);
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown() requires the whole ancestor chain to be visible. The walk is depth-first with
        // the parent before its children, which is what gives layout order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** The list row (the child of a RecyclerView, or the part of it that takes clicks) that shows the text; null if none does. */
    public static View row(View view, String text) {
        // Unlike key(), this does not check isShown(), so a hidden view with the text can also
        // match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Climbs to the first ancestor that has a click listener or is a direct child of a
            // RecyclerView. If neither is found before the root, view ends as null and the search
            // goes on through later siblings.
            while (view != null && !view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView))
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            return view;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = row(((ViewGroup) view).getChildAt(i), text);
                if (row != null) return row;
            }
        return null;
    }

    /** Taps the list row that shows the text, and runs the main looper. */
    public static void tap(View root, String text) {
        // The first idle lets a pending layout or list binding finish so the row exists. The
        // second runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        // If no row shows the text, this throws NullPointerException.
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked before its children, so a root of the type is returned as is.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Whether the latest dialog shows and has the text. */
    public static boolean dialogShows(String text) {
        // The null check must come first, because before any dialog getLatestDialog() returns
        // null.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    /** Taps the selector and picks the item of the list dialog it opens. */
    public static void choose(Activity activity, int selector, String item) {
        activity.findViewById(selector).performClick();
        // Waits until the list dialog is showing and its item is bound, since both may appear on
        // later looper passes.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item) != null);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
        // Waits for the picked item to close the dialog.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types the digits on the PIN pad. */
    public static void type(View pad, String digits) {
        // Each digit is looked up as its own one-character text, for example "1" then "2" for
        // "12".
        for (char digit : digits.toCharArray()) key(pad, String.valueOf(digit)).performClick();
    }

    /** The visible key of the PIN pad that shows the text; null if none does. */
    public static TextView key(View view, String text) {
        // The isShown() check keeps hidden views with the same digit from matching.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Picks "Выбрать из галереи" in the latest dialog and answers the gallery's pick with a new JPEG photo of the media store
     * under the name, as a phone's picker does; returns the photo's bytes.
     */
    public static byte[] pickFromGallery(Activity activity, String name) throws IOException {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Выбрать из галереи") != null);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Выбрать из галереи").performClick();
        // The pick intent has to be read here, because receiveResult below answers that particular
        // request.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Writes a 64×48 all-black RGB image as JPEG with ImageIO, so a real JPEG byte stream
        // exists without Android's encoder.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        ContentValues columns = new ContentValues();
        columns.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        columns.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // Inserts a new row in the media store and gets back its content URI, which the app will
        // later read from.
        Uri photo = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns);
        try (OutputStream out = activity.getContentResolver().openOutputStream(photo)) {
            out.write(jpeg.toByteArray());
        }
        // Delivers RESULT_OK with the photo URI as data, as if the gallery picker returned it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Returns the same bytes that were written, so a test can compare them with what the app
        // uploads.
        return jpeg.toByteArray();
    }

    @Test
    public void start() throws Exception {
        // Servers are started before the host, so that anything the providers do over the network
        // reaches them.
        servers();
        host();
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts(root))
            System.out.println("  " + text);
        // Bitmap.createBitmap rejects zero width or height, so a root that has not been laid out
        // still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates target if it does not
        // exist.
        File file = new File("target", "start-screen.png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}

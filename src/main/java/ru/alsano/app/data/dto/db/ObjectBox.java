/*
 * Keeps one BoxStore named RM_MedData for the whole process; init must succeed before get returns
 * anything but null.
 */
package ru.alsano.app.data.dto.db;

import android.content.Context;
import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;

import io.objectbox.BoxStore;

public class ObjectBox {
    private static BoxStore boxStore;
    private static boolean isRepeat = true;

    public static void init(Context context) {
        try {
            // Uses the application context, so the store keeps no reference to a shorter-lived
            // context; ReLinker messages go to the debug log.
            boxStore = MyObjectBox.builder().name("RM_MedData").androidContext(context.getApplicationContext()).androidReLinker(ReLinker.log(new ReLinker.Logger() {
                @Override
                public void log(String message) {
                    Log.d("ObjectBox", message);
                }
            })).build();
        } catch (Exception e) {
            Log.e("ObjectBox", e.toString());
            // On the first failure, wipe the store files and try once more
            if (isRepeat) {
                // Cleared before recursing, so a second failure only logs and leaves boxStore null
                // for get().
                isRepeat = false;
                BoxStore.deleteAllFiles(context.getApplicationContext(), "RM_MedData");
                ObjectBox.init(context);
                Log.e("ObjectBox", "Reinit");
            }
        }
    }

    public static BoxStore get() {
        return boxStore;
    }

}

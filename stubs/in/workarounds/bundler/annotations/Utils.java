// Missing part of the Bundler library (in.workarounds.bundler; not served by any registry): the runtime helper of the generated Bundlers.
package in.workarounds.bundler.annotations;

import android.util.Log;

public final class Utils {
    private Utils() {
    }

    /**
     * value when it is an instance of the class named className; otherwise (a value of another type,
     * or a class that can't be loaded) logs the mismatch under tag and returns defaultValue. A null
     * value gives defaultValue.
     */
    @SuppressWarnings("unchecked")
    public static <T> T silentCast(String name, Object value, String className, T defaultValue, String tag) {
        if (value == null) return defaultValue;
        try {
            if (load(className).isInstance(value)) return (T) value;
            Log.e(tag, "Argument " + name + " is a " + value.getClass().getName() + ", not a " + className);
        } catch (ClassNotFoundException e) {
            Log.e(tag, "Argument " + name + ": no class " + className, e);
        }
        return defaultValue;
    }

    /** The class named as the generated builders name it: a nested class with a dot, as in its canonical name. */
    private static Class<?> load(String className) throws ClassNotFoundException {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            int dot = className.lastIndexOf('.');
            if (dot < 0) throw e;
            return load(className.substring(0, dot) + '$' + className.substring(dot + 1));
        }
    }
}

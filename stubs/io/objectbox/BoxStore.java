// Replaces ObjectBox's BoxStore (io.objectbox:objectbox-java, whose JVM native library is served for x86_64 Linux only): keeps each entity's records by id and saves them to one file in the store's directory.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BoxStore {
    private final File file;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /**
     * Entity db name -> object id -> property id -> value as collected by the generated Cursor
     * (String, Long, Integer, Float, Double or byte[], all serializable whatever the entity is).
     */
    private final HashMap<String, TreeMap<Long, HashMap<Integer, Object>>> records;

    @SuppressWarnings("unchecked")
    BoxStore(File directory, List<EntityInfo<?>> entityInfos) {
        for (EntityInfo<?> info : entityInfos) entities.put(info.getEntityClass(), info);
        file = new File(directory, "records.ser");
        if (!file.exists()) {
            records = new HashMap<>();
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            records = (HashMap<String, TreeMap<Long, HashMap<Integer, Object>>>) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    static File directory(Context context, String name) {
        return new File(new File(context.getFilesDir(), "objectbox"), name);
    }

    /**
     * Returns true if the store's directory is gone afterwards (or was never there).
     */
    public static boolean deleteAllFiles(Context context, String name) {
        // This stub also deletes the files of a store that is still open, while ObjectBox refuses
        // with IllegalStateException until that store is closed.
        File directory = directory(context, name);
        File[] files = directory.listFiles();
        if (files != null) for (File f : files) f.delete();
        directory.delete();
        return !directory.exists();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
            boxes.put(entityClass, box = new Box<>(this, info));
        }
        return box;
    }

    TreeMap<Long, HashMap<Integer, Object>> records(EntityInfo<?> info) {
        return records.computeIfAbsent(info.getDbName(), k -> new TreeMap<>());
    }

    /**
     * Writes a new file and renames it over the old one, so a failed write leaves the last saved
     * state.
     */
    void write() {
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(records);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + tmp, e);
        }
        if (!tmp.renameTo(file)) throw new IllegalStateException("Could not rename " + tmp + " to " + file);
    }
}

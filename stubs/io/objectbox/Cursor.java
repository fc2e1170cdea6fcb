// Replaces ObjectBox's Cursor (io.objectbox:objectbox-java): the base of the generated XCursor; its collect methods gather a record's values by property id and store it in the box.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    private static final AtomicLong lastHandle = new AtomicLong();
    /**
     * The generated put passes only the handle to the static collect methods; this finds the
     * cursor it belongs to.
     */
    private static final Map<Long, Cursor<?>> open = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private HashMap<Integer, Object> record;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        open.put(cursor, this);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * The handle comes from this counter, not from a native cursor as in ObjectBox; the static
     * collect methods find their cursor by it through open.
     */
    static long nextHandle() {
        return lastHandle.incrementAndGet();
    }

    void close() {
        open.remove(cursor);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return open.get(cursor).collect(keyIfComplete, flags,
                idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4, valueStr4);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes, byte[] valueBytes,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat, float valueFloat, int idDouble, double valueDouble) {
        return open.get(cursor).collect(keyIfComplete, flags,
                idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idBytes, valueBytes,
                idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat, valueFloat, idDouble, valueDouble);
    }

    /**
     * Flag 1 starts a record, flag 2 ends it and stores it under keyIfComplete, or under the next
     * free id if that is 0; only the ending call returns the id. A property id of 0 leaves its
     * slot out.
     */
    private long collect(long keyIfComplete, int flags, Object... idsAndValues) {
        if ((flags & 1) != 0) record = new HashMap<>();
        for (int i = 0; i < idsAndValues.length; i += 2)
            if ((Integer) idsAndValues[i] != 0) record.put((Integer) idsAndValues[i], idsAndValues[i + 1]);
        if ((flags & 2) == 0) return 0;
        TreeMap<Long, HashMap<Integer, Object>> records = boxStoreForEntities.records(entityInfo);
        long id = keyIfComplete != 0 ? keyIfComplete : records.isEmpty() ? 1 : records.lastKey() + 1;
        records.put(id, record);
        record = null;
        return id;
    }
}

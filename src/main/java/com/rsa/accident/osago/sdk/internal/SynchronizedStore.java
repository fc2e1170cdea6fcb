package com.rsa.accident.osago.sdk.internal;

@Deprecated
public final class SynchronizedStore extends KeyValueStore {

    public SynchronizedStore(KeyValueStore local) {
        super(local);
    }

    /**
     * put and get both lock this instance, so the two never run at once on it.
     */
    @Override
    public synchronized void put(Object value, String key) {
        super.put(value, key);
    }

    @Override
    public synchronized Object get(String key) {
        return super.get(key);
    }

}

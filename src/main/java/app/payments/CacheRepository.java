/*
 * Interface to read, test for and write a String status per CacheKey.
 */
package app.payments;

import model.CacheKey;

public interface CacheRepository {
    String getStatus(CacheKey cacheKey);

    boolean isStatusSet(CacheKey cacheKey);

    void setStatus(CacheKey cacheKey, String str);
}

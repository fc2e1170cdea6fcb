/*
 * Keeps HTTP cookies in a sorted set, guarded by a read-write lock so that reads can run in
 * parallel while writes run alone.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ThreadSafeCookieStore implements CookieStorage, Serializable {
    /**
     * CookieComparator makes name, domain and path the identity, so at most one cookie is kept per
     * combination.
     */
    public final TreeSet<Cookie> cookies = new TreeSet<Cookie>(new CookieComparator());
    public transient ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public final ArrayList getCookies() {
        lock.readLock().lock();
        try {
            // The copy is a snapshot, so callers can iterate it after the lock is released.
            return new ArrayList<Cookie>(cookies);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public final void addCookie(final Cookie cookie) {
        if (cookie != null) {
            lock.writeLock().lock();
            try {
                // TreeSet.add does not replace an equal element, so the old cookie is removed
                // first. An already-expired cookie therefore works as a delete.
                cookies.remove(cookie);
                if (!cookie.isExpired(new Date())) {
                    cookies.add(cookie);
                }
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    @Override
    public final boolean clearExpired(final Date date) {
        boolean removed = false;
        lock.writeLock().lock();
        try {
            // Removing through the iterator avoids a ConcurrentModificationException while the set
            // is being scanned.
            for (final Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                if (it.next().isExpired(date)) {
                    it.remove();
                    removed = true;
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
        // True if at least one cookie was removed.
        return removed;
    }

    @Override
    public final String toString() {
        lock.readLock().lock();
        try {
            return cookies.toString();
        } finally {
            lock.readLock().unlock();
        }
    }
}

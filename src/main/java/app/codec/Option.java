/*
 * A named setting that pairs a non-empty key with a default value and a CacheKeyUpdater. Identity
 * rests on the key alone: equals and hashCode compare only key, so two instances with one key and
 * different defaults are equal and collide as map keys in Options. Options.updateDiskCacheKey
 * calls updater with the key's bytes, which it caches in cachedKeyBytes after first use.
 */
package app.codec;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Ignores all of its arguments, so an option built by of() adds nothing to a cache digest and
     * its value never changes the key.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest md) {
        }
    };
    public final T value;
    public final CacheKeyUpdater<T> updater;
    public final String key;
    /**
     * Filled lazily by Options.updateDiskCacheKey; volatile so other threads see the stored array.
     */
    public volatile byte[] cachedKeyBytes;

    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        // A null or empty key is rejected because equals, hashCode and the digest all depend on
        // it.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public static Option of(Object value, String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}

/*
 * Ordered map from Option to its chosen value that acts as a Glide cache Key. updateDiskCacheKey
 * walks the entries in map index order and lets each option's updater write its key bytes and
 * value into the digest. equals and hashCode delegate to the map, so two Options are equal exactly
 * when they hold equal entries.
 */
package app.codec;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = (Option<?>) values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater keyUpdater = key.updater;
            // Encodes the key once per Option with Key.CHARSET; if two threads race here they only
            // compute equal bytes twice.
            if (key.cachedKeyBytes == null) {
                key.cachedKeyBytes = key.key.getBytes(Key.CHARSET);
            }
            byte[] keyBytes = key.cachedKeyBytes;
            keyUpdater.update(keyBytes, value, messageDigest);
        }
    }

    public <T> T get(Option<T> option) {
        // containsKey keeps a stored null distinct from absence: an option mapped to null returns
        // null, while an unmapped option yields its own default value.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}

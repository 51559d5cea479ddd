package app.codec;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final p2.b_2<Option<?>, Object> values = new p2.b_2<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Feeds each stored option into the digest in map order, so the digest depends on that
        // order as well as the contents.
        for (int i = 0; i < values.q; i++) {
            Option<?> key = (Option<?>) values.h(i);
            Object value = values.l(i);
            Option.CacheKeyUpdater keyUpdater = key.updater;
            // The key is encoded once and reused for every later digest.
            if (key.cachedKeyBytes == null) {
                key.cachedKeyBytes = key.key.getBytes(CacheKey.CHARSET);
            }
            byte[] keyBytes = key.cachedKeyBytes;
            keyUpdater.update(keyBytes, value, messageDigest);
        }
    }

    public <T> T get(Option<T> option) {
        // An unset option yields its own default; a stored null is returned as null, not as the
        // default.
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

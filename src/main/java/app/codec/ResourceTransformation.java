package app.codec;

import w1.w_2;

/**
 * Being a CacheKey, every transformation feeds its settings into the cache digest.
 */
public interface ResourceTransformation<T> extends CacheKey {
    w_2 transform(com.bumptech.glide.h_2 context, w_2 resource, int outWidth, int outHeight);
}

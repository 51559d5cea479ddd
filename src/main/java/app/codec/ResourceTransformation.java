package app.codec;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Being a Key, every transformation feeds its settings into the cache digest.
 */
public interface ResourceTransformation<T> extends Key {
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}

/*
 * Decoder contract: handles tests whether a source fits under the Options, and decode builds a
 * Resource for the requested size; both may throw IOException.
 */
package app.codec;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int outWidth, int outHeight, Options options)
            throws IOException;
}

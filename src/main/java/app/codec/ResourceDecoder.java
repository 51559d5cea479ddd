package app.codec;

import java.io.IOException;

import w1.w_2;

/**
 * handles decides whether decode should be attempted for this source and these options.
 */
public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    w_2<Z> decode(T source, int outWidth, int outHeight, Options options)
            throws IOException;
}

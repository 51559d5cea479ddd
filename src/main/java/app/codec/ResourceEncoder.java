package app.codec;

import w1.w_2;

public interface ResourceEncoder<T> extends FileEncoder<w_2<T>> {
    /**
     * Picks the encode strategy for the given options.
     */
    EncodeStrategy getEncoder(Options options);
}

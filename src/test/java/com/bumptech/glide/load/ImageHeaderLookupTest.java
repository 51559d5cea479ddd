/*
 * Tests that ImageHeaderLookup, handed an ordered parser list, still gets an answer from a later
 * parser after an earlier one has consumed header bytes and answered unknown. The test covers both
 * an input stream that refuses mark and a ByteBuffer.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ImageHeaderLookupTest {
    /**
     * Six header bytes; only the first, 'G', decides FirstByteParser's answers.
     */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a'};

    /** Hands out new arrays (Glide's LruArrayPool logs through android.util.Log). */
    private static final ArrayPool POOL = new ArrayPool() {
        @Override
        public <T> void put(T array, Class<T> arrayClass) {
        }

        @Override
        public <T> void put(T array) {
        }

        @Override
        public <T> T get(int size, Class<T> arrayClass) {
            // Builds a fresh array of the requested component type and size; the put methods
            // discard arrays, so nothing is reused between calls.
            return arrayClass.cast(Array.newInstance(arrayClass.getComponentType(), size));
        }

        @Override
        public <T> T getExact(int size, Class<T> arrayClass) {
            // A freshly made array already has exactly the requested size.
            return get(size, arrayClass);
        }

        @Override
        public void clearMemory() {
        }

        @Override
        public void trimMemory(int level) {
        }
    };

    /** Reads a few bytes, then answers unknown. */
    private static final class UnknownParser implements ImageHeaderParser {
        @Override
        public ImageType getType(InputStream is) throws IOException {
            // Consumes 'G', 'I' and 'F', so a parser reading on without a rewind would see '8' and
            // answer UNKNOWN.
            is.read(new byte[3]);
            return ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            // Moves the buffer position from 0 to 3 for the same reason.
            byteBuffer.get(new byte[3]);
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            is.read(new byte[3]);
            return -1;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            return -1;
        }
    }

    /** Judges by the first byte: 'G' is a GIF, and the byte itself is the orientation. */
    private static final class FirstByteParser implements ImageHeaderParser {
        private static ImageType type(int first) {
            return first == 'G' ? ImageType.GIF : ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            return type(is.read());
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            return type(byteBuffer.get());
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            // Returns the raw first byte, 71 for 'G'.
            return is.read();
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            return byteBuffer.get();
        }
    }

    private static InputStream unmarkable() {
        // Reports no mark support while delegating reads, so any rewinding cannot rely on the
        // caller's stream.
        return new FilterInputStream(new ByteArrayInputStream(GIF)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void laterParserReadsFromTheStartAfterAnUnknownAnswer() throws IOException {
        List<ImageHeaderParser> parsers = Arrays.asList(new UnknownParser(), new FirstByteParser());
        // The char 'G' widens to the int 71, matching what FirstByteParser reads only if it starts
        // at byte 0.
        assertEquals('G', ImageHeaderLookup.getOrientation(POOL, unmarkable(), parsers));
        assertEquals(ImageHeaderParser.ImageType.GIF, ImageHeaderLookup.getType(POOL, unmarkable(), parsers));
        // Expecting GIF here shows the later parser saw position 0, not the position 3 left by
        // UnknownParser.
        assertEquals(ImageHeaderParser.ImageType.GIF, ImageHeaderLookup.getType(parsers, ByteBuffer.wrap(GIF)));
    }
}

/*
 * Checks that Options.get returns an Option's default until a value is stored for it, then returns
 * the stored value even when that value is null, and that updateDiskCacheKey hashes the stored
 * entries through each option's own updater.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

public class OptionsTest {
    @Test
    public void getFallsBackToDefaultsAndDigestFeedsStoredValues() throws Exception {
        // The width updater feeds the key bytes and then the value's low byte into the digest, so
        // storing 5 should give the same hash as the bytes of "width" in UTF-8 followed by the
        // single byte 5.
        Option<Integer> width = new Option<>("width", 100,
                (keyBytes, value, md) -> {
                    md.update(keyBytes);
                    md.update(value.byteValue());
                });
        Option<String> name = Option.of("none", "name");
        Options options = new Options();
        assertEquals(Integer.valueOf(100), options.get(width));
        assertEquals("none", options.get(name));

        // values is written to directly, bypassing any setter, so that exactly two entries are
        // known to be stored.
        options.values.put(width, 5);
        options.values.put(name, null);
        assertEquals(Integer.valueOf(5), options.get(width));
        // a stored null is returned as null, not as the default
        assertNull(options.get(name));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        // Only width's bytes are expected, so the name entry with its stored null must add nothing
        // to the digest.
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("width".getBytes(StandardCharsets.UTF_8));
        expected.update((byte) 5);
        assertArrayEquals(expected.digest(), digest.digest());
    }
}

/*
 * Checks that HeaderReader.readHeaders reads CRLF lines up to the first empty one, splits each
 * line into a name and a value, and leaves the body unread in the source. It also checks that
 * input ending before the empty line raises EOFException.
 */
package app.headers;

import static org.junit.Assert.assertEquals;

import http.HeaderList;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;

import org.junit.Test;

public class HeaderReaderTest {
    @Test
    public void readsLinesUntilTheEmptyOne() throws IOException {
        // The lines cover each split case: a leading colon gives an empty name, a line without a
        // colon is all value, and in ":a:b" the colon used is the one after the first character,
        // which gives ":a" and "b".
        Buffer source = new Buffer().writeUtf8(
                "Content-Type: text/plain\r\n:leading\r\nno colon\r\n:a:b\r\n\r\nbody");
        HeaderList headers = new HeaderReader(source).readHeaders();
        assertEquals(4, headers.size());
        assertEquals("Content-Type", headers.name(0));
        assertEquals("text/plain", headers.value(0));
        assertEquals("", headers.name(1));
        assertEquals("leading", headers.value(1));
        assertEquals("", headers.name(2));
        assertEquals("no colon", headers.value(2));
        assertEquals(":a", headers.name(3));
        assertEquals("b", headers.value(3));
        assertEquals("body", source.readUtf8());
    }

    @Test(expected = EOFException.class)
    public void endOfInputBeforeTheEmptyLineFails() throws IOException {
        // The input has one header line and no empty line after it, so reading runs out of input.
        new HeaderReader(new Buffer().writeUtf8("Host: example\r\n")).readHeaders();
    }
}

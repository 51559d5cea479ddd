/*
 * Reads header lines from an okio source until the first empty line, and gathers them into a
 * HeaderList. Each line is split at its first colon after the first character into a name and a
 * value. The limit field is one budget that every call on the same reader draws from.
 */
package app.headers;

import http.HeaderList;

import java.io.IOException;

import okio.BufferedSource;

public final class HeaderReader {
    /**
     * Remaining line budget. It starts at 262144 and drops by each line's character count, and it
     * is never restored here. readUtf8LineStrict throws an EOFException when no line end appears
     * within it.
     */
    public long limit;
    public final BufferedSource source;

    public HeaderReader(BufferedSource source) {
        this.source = source;
        this.limit = 262144;
    }

    public final HeaderList readHeaders() throws IOException {
        boolean empty = false;
        HeaderList.Builder builder = new HeaderList.Builder();
        while (true) {
            String line = this.source.readUtf8LineStrict(this.limit);
            this.limit -= line.length();
            if (line.length() == 0) {
                empty = true;
            }
            if (empty) {
                return builder.build();
            }
            // search from index 1 so a leading ':' does not split the line
            int colon = line.indexOf(':', 1);
            if (colon != -1) {
                String name = line.substring(0, colon);
                String value = line.substring(colon + 1);
                builder.add(name, value);
            } else if (line.charAt(0) == ':') {
                String value = line.substring(1);
                builder.add("", value);
            } else {
                builder.add("", line);
            }
        }
    }
}

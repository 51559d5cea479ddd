package http;

import java.util.ArrayList;
import java.util.List;

/**
 * Header lines read by app.headers.HeaderReader, as name/value pairs in the order read. Unlike
 * OkHttp's Headers.Builder.add, the builder takes an empty name (a line with a leading colon or
 * with no colon at all).
 */
public final class HeaderList {
    private final String[] namesAndValues;

    HeaderList(List<String> namesAndValues) {
        // Copied into an array, so later adds to the builder leave a built list unchanged.
        this.namesAndValues = namesAndValues.toArray(new String[0]);
    }

    public int size() {
        // Pairs are stored flat, with header i at 2i and 2i+1; three headers use six slots.
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        // An index of size() or more throws ArrayIndexOutOfBoundsException.
        return namesAndValues[index * 2 + 1];
    }

    public static final class Builder {
        private final List<String> namesAndValues = new ArrayList<>(20);

        /**
         * Adds a header as read, with no check on the name; the value loses its surrounding
         * whitespace (the space after "name:").
         */
        public Builder add(String name, String value) {
            namesAndValues.add(name);
            // value must not be null, or trim throws.
            namesAndValues.add(value.trim());
            return this;
        }

        public HeaderList build() {
            return new HeaderList(namesAndValues);
        }
    }
}

/*
 * Comparator that orders Comparable objects by their own compareTo. Its reversed() hands back the
 * ReverseOrder singleton, so reversing it twice returns to this singleton.
 */
package app.order;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {
    public static final NaturalOrder instance = new NaturalOrder();

    @Override
    public int compare(Object first, Object second) {
        // A non-Comparable argument fails here with a ClassCastException.
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        return a.compareTo(b);
    }

    @Override
    public Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.instance;
    }
}

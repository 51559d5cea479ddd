/*
 * Comparator that swaps its arguments before calling compareTo. For example, compare(1, 2) returns
 * a positive number, so 2 sorts first. Its reversed() returns the NaturalOrder singleton.
 */
package app.order;

import java.util.Comparator;

public final class ReverseOrder implements Comparator {
    public static final ReverseOrder instance = new ReverseOrder();

    @Override
    public int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        return b.compareTo(a);
    }

    @Override
    public Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.instance;
    }
}

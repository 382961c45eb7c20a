// Stand-in for the game's DefaultedList (class_2371): a fixed-size list whose empty places hold a default.
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;

public class class_2371<E> extends AbstractList<E> {
    private final Object[] items;
    private final E defaultValue;

    private class_2371(int size, E defaultValue) {
        this.items = new Object[size];
        this.defaultValue = defaultValue;
        Arrays.fill(items, defaultValue);
    }

    public static <E> class_2371<E> method_10213(int size, E defaultValue) { return new class_2371<>(size, defaultValue); }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) { return (E) items[index]; }

    /**
     * A null element is stored here; the game's list rejects a null element in set.
     */
    @Override
    public E set(int index, E element) {
        E old = get(index);
        items[index] = element;
        return old;
    }

    @Override
    public int size() { return items.length; }

    @Override
    public void clear() { Arrays.fill(items, defaultValue); }
}

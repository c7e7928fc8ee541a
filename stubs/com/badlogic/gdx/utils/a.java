// Stand-in: libGDX's Array under the shrunk name the app calls; b is its size.
package com.badlogic.gdx.utils;

import java.util.Iterator;

public class a<T> implements Iterable<T> {
    public final int b;
    private final Array<T> items;

    public a(Array<T> items) {
        this.items = items;
        this.b = items.size;
    }

    public T get(int index) {
        return items.get(index);
    }

    @Override
    public Iterator<T> iterator() {
        return new Array.ArrayIterator<>(items);
    }
}

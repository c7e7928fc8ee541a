// Stand-in: libGDX's Rectangle under the shrunk name the app calls.
package com.badlogic.gdx.math;

public class l extends Rectangle {

    public l a(float x, float y, float width, float height) {
        set(x, y, width, height);
        return this;
    }

    public boolean a(float x, float y) {
        return contains(x, y);
    }
}

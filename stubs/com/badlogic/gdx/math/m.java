// Stand-in: libGDX's Vector2 under the shrunk name the app calls; a and b are x and y.
package com.badlogic.gdx.math;

public class m {
    public float a;
    public float b;

    public m() {
    }

    public m(float x, float y) {
        this.a = x;
        this.b = y;
    }

    public m(m v) {
        this(v.a, v.b);
    }

    public m a(float x, float y) {
        this.a += x;
        this.b += y;
        return this;
    }

    public m a(m v) {
        return a(v.a, v.b);
    }
}

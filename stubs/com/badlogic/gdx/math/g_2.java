// Stand-in: libGDX's MathUtils under the shrunk name the app calls.
package com.badlogic.gdx.math;

public final class g_2 {

    public static float b(float start, float end) {
        return MathUtils.random(start, end);
    }

    public static int a(int start, int end) {
        return MathUtils.random(start, end);
    }
}

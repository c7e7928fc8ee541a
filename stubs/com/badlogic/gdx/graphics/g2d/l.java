// Stand-in: libGDX's SpriteBatch under the shrunk name the app calls.
package com.badlogic.gdx.graphics.g2d;

public class l extends SpriteBatch {

    public void a(int srcFunc, int dstFunc) {
        setBlendFunction(srcFunc, dstFunc);
    }
}

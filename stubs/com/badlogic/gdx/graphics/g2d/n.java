// Stand-in: libGDX's TextureRegion under the shrunk name the app calls.
package com.badlogic.gdx.graphics.g2d;

public class n extends TextureRegion {

    public n(TextureRegion region) {
        super(region);
    }
}

// Stand-in: libGDX's AssetManager under the shrunk name the app calls.
package com.badlogic.gdx.assets;

public class e extends AssetManager {

    public boolean m() {
        return update();
    }
}

package com.jalbeza.lw.opengllw.camera;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * A 720x1280 world when the screen is taller than wide, else 1280x720, as in Entity.resize.
 */
public class OrthoCamera extends OrthographicCamera {

    public OrthoCamera() {
        resize();
    }

    public void resize() {
        if (e.b.a.g_2.b.getHeight() > e.b.a.g_2.b.getWidth()) {
            setToOrtho(false, 720.0f, 1280.0f);
        } else {
            setToOrtho(false, 1280.0f, 720.0f);
        }
    }
}

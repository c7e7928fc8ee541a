package com.jalbeza.lw.opengllw.camera;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * A 720x1280 world when the screen is taller than wide, else 1280x720, as in Entity.resize.
 */
public class OrthoCamera extends OrthographicCamera {

    public OrthoCamera() {
        resize();
    }

    public void resize() {
        if (Gdx.graphics.getHeight() > Gdx.graphics.getWidth()) {
            setToOrtho(false, 720.0f, 1280.0f);
        } else {
            setToOrtho(false, 1280.0f, 720.0f);
        }
    }
}

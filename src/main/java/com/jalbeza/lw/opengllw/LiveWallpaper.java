/*
 * Runs the aquarium wallpaper as a libGDX application. create builds a shared camera and sprite
 * batch, plus one manager per category key, each given the stored quantity, speed and size words
 * or their defaults. render updates and draws every manager inside one batch pass. Touches are
 * turned into world coordinates and passed to all managers, and resize and dispose fan out to
 * them. The desktop entry point opens a portrait window.
 */
package com.jalbeza.lw.opengllw;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ScreenUtils;
import com.jalbeza.lw.opengllw.aquaAnimals.AquaAnimalsManager;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpaper: one AquaAnimalsManager for each category, built from the stored settings.
 */
public class LiveWallpaper extends ApplicationAdapter implements Const {
    private static final String[] CATEGORIES = {"prefs_fish", "prefs_sharks", "prefs_animals"};
    private final List<AquaAnimalsManager> managers = new ArrayList<>();
    private OrthoCamera orthoCamera;
    private SpriteBatch batch;

    @Override
    public void create() {
        orthoCamera = new OrthoCamera();
        batch = new SpriteBatch();
        for (String key : CATEGORIES) {
            managers.add(new AquaAnimalsManager(orthoCamera, prefs.getString(key + "_quantity", "medium"),
                    prefs.getString(key + "_speed", "normal"), prefs.getString(key + "_size", "medium"), key));
        }
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // unproject turns window pixels, with y counted down from the top, into world
                // units of the camera's ortho view, writing into and returning the same vector.
                Vector3 touch = orthoCamera.unproject(new Vector3(screenX, screenY, 0.0f));
                for (AquaAnimalsManager manager : managers) {
                    manager.blow(touch.x, touch.y);
                }
                // Returning true marks the touch as handled.
                return true;
            }
        });
    }

    @Override
    public void render() {
        ScreenUtils.clear(0.0f, 0.25f, 0.45f, 1.0f);
        batch.setProjectionMatrix(orthoCamera.combined);
        // Every manager draws into this single begin/end pair, and each is updated just before it
        // is drawn.
        batch.begin();
        for (AquaAnimalsManager manager : managers) {
            manager.update();
            manager.render(batch);
        }
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        orthoCamera.resize();
        for (AquaAnimalsManager manager : managers) {
            manager.resize();
        }
    }

    @Override
    public void dispose() {
        for (AquaAnimalsManager manager : managers) {
            manager.dispose();
        }
        batch.dispose();
    }

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("opengllw");
        // 405x720 is taller than wide, so OrthoCamera picks the 720x1280 world.
        config.setWindowedMode(405, 720);
        new Lwjgl3Application(new LiveWallpaper(), config);
    }
}

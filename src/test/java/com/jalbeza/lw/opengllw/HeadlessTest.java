/*
 * Test base class: the class-level setup starts the application once, and the per-test setup
 * resets the screen and the settings.
 */
package com.jalbeza.lw.opengllw;

import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * One headless application for all tests: real files and preferences, a mocked GL and screen.
 */
public abstract class HeadlessTest {

    @BeforeClass
    public static void startApplication() {
        // Gdx.app stays set between test classes, so only the first class starts one.
        if (Gdx.app == null) {
            new HeadlessApplication(new ApplicationAdapter() {
            });
            Gdx.gl = Gdx.gl20 = mock(GL20.class);
        }
    }

    @Before
    public void resetScreenAndSettings() {
        // The mock reports a 0x0 screen, which OrthoCamera reads as landscape.
        Gdx.graphics = mock(Graphics.class);
        Gdx.app.getPreferences("opengllw").clear();
    }
}

package com.jalbeza.lw.opengllw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public interface Const {
    /**
     * The app's stored settings. On the desktop they live in ~/.prefs/opengllw.
     */
    Preferences prefs = Gdx.app.getPreferences("opengllw");
}

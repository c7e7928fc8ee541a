package com.jalbeza.lw.opengllw;

import com.badlogic.gdx.Gdx;
import e.b.a.p;

public interface Const {
    /**
     * The app's stored settings. On the desktop they live in ~/.prefs/opengllw.
     */
    p prefs = new p(Gdx.app.getPreferences("opengllw"));
}

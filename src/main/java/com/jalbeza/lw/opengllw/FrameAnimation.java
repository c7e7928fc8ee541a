/*
 * Loops texture regions, each shown for its own seconds: addFrame appends a region and its
 * duration at the same index, update advances the clock, and render draws the current frame. At
 * least one frame must exist before update or render.
 */
package com.jalbeza.lw.opengllw;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames that each show for their own duration, looping.
 */
public class FrameAnimation {
    private final List<TextureRegion> frames = new ArrayList<>();
    private final List<Float> durations = new ArrayList<>();
    private int current;
    private float elapsed;

    public void addFrame(TextureRegion frame, float seconds) {
        frames.add(frame);
        durations.add(seconds);
    }

    public void update(float delta) {
        elapsed += delta;
        // Steps past every frame the time covers: elapsed 0.25 over durations 0.1 and 0.3 leaves
        // 0.15 on the second frame.
        while (elapsed >= durations.get(current)) {
            elapsed -= durations.get(current);
            current = (current + 1) % frames.size();
        }
    }

    public void render(SpriteBatch batch, float x, float y, float originX, float originY, float width, float height,
                       float scaleX, float scaleY, float rotation) {
        batch.draw(frames.get(current), x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
}

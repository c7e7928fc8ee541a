/*
 * Moves one animated shark across the camera view: ids of 1 or below swim right and higher ids
 * swim left. The constructor builds the animation and then the start position, so update and
 * render can be used as soon as it returns. update adds direction to pos every frame and respawns
 * the shark beyond its starting edge once it is four body widths past the far edge. blow can
 * triple the velocity on a touch until that respawn.
 */
package com.jalbeza.lw.opengllw.aquaAnimals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.jalbeza.lw.opengllw.FrameAnimation;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

public class Shark extends Entity {


    public Shark(float mSpeed, float sDiv, TextureAtlas textureAtlas, OrthoCamera camera, int id) {
        super(mSpeed, sDiv, textureAtlas, camera, id);

        createAnimation(id);

        setEntityFirstPosition(id);
    }

    @Override
    public void blow(float x, float y) {
        updateTime = System.currentTimeMillis();
        // Gated by BlowInterval ms since the last hit. blow turns true on the first touch that
        // passes the gate, hit or not, and stays true until update respawns the shark.
        if (updateTime - currentUpdate > BlowInterval) {
            if (!blow) {
                blow = true;
                rectangle.set(pos.x, pos.y, bWidth, bHeight);
                // Triple the speed when the touch hits the body
                if (rectangle.contains(x, y)) {
                    // Example: direction (2, -0.4) becomes (6, -1.2); it stays at that until a
                    // respawn rebuilds direction from speed.
                    direction.x *= 3;
                    direction.y *= 3;
                    currentUpdate = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public void createAnimation(int id) {
        animation = new FrameAnimation();

        for (TextureRegion region : textureAtlas.getRegions()) {
            // Each atlas region becomes a frame shown for 0.2 s, in atlas order.
            animation.addFrame(region, 0.2f);
        }
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        // Size and centre origin always come from region 0, whatever frame is showing, scaled down
        // by sizeDivider.
        animation.render(spriteBatch,
                pos.x,
                pos.y,
                (textureAtlas.getRegions().get(0)).getRegionWidth() / 2 / sizeDivider,
                (textureAtlas.getRegions().get(0)).getRegionHeight() / 2 / sizeDivider,
                (textureAtlas.getRegions().get(0)).getRegionWidth() / sizeDivider,
                (textureAtlas.getRegions().get(0)).getRegionHeight() / sizeDivider,
                1, 1,
                rotation
        );
    }

    @Override
    public void setEntityFirstPosition(int id) {
        y = MathUtils.random(-0.5f, 0.5f);

        // Ids above 1 start right of the screen moving left with angle 180; ids 1 and below start
        // left of it moving right with angle 0.
        if (id > 1) {
            pos.y = MathUtils.random(0, cameraHeight);
            pos.x = MathUtils.random(cameraWidth + bWidth, cameraWidth + bWidth * 3);
            direction.x = -speed;
            direction.y = y;
            start = new Vector2(pos);
            angle = 180;
            // start was just copied from pos, so the angle term is 0 and rotation begins at
            // -angle: -180 here, 0 in the other branch.
            rotation = (float) (Math.atan2((pos.y - start.y), (pos.x - start.x)) * 180.0 / Math.PI) - angle;
        } else {
            pos.y = MathUtils.random(0, cameraHeight);
            pos.x = MathUtils.random(-bWidth, -bWidth * 3);
            direction.x = speed;
            direction.y = y;
            start = new Vector2(pos);
            angle = 0;
            rotation = (float) (Math.atan2((pos.y - start.y), (pos.x - start.x)) * 180.0 / Math.PI) - angle;
        }
    }

    @Override
    public void update() {
        animation.update(Gdx.graphics.getDeltaTime());
        // The step is per frame and is not scaled by delta time.
        pos.add(direction);

        // Respawns take their base from speed and also reset angle, so a tripled velocity from
        // blow is dropped.
        if (pos.x < -bWidth * 4 && id > 1) {
            blow = false;
            pos.x = MathUtils.random(cameraWidth + bWidth, cameraWidth + bWidth * 3);
            pos.y = MathUtils.random(0, cameraHeight);
            direction.x = -speed;
            direction.y = MathUtils.random(-0.5f, 0.5f);
            rotation = 0;
            angle = 180;
            start = new Vector2(pos);
        }

        if (pos.x > cameraWidth + (bWidth * 4) && id > 1) {
            blow = false;
            pos.x = MathUtils.random(cameraWidth + bWidth, cameraWidth + bWidth * 3);
            pos.y = MathUtils.random(0, cameraHeight);
            direction.x = -speed;
            direction.y = MathUtils.random(-0.5f, 0.5f);
            rotation = 0;
            angle = 180;
            start = new Vector2(pos);
        }

        // A right swimmer more than four widths past the right edge reappears one to three widths
        // left of the screen.
        if (pos.x > cameraWidth + (bWidth * 4) && id <= 1) {
            blow = false;
            pos.x = MathUtils.random(-bWidth, -bWidth * 3);
            pos.y = MathUtils.random(0, cameraHeight);
            direction.x = speed;
            direction.y = MathUtils.random(-0.5f, 0.5f);
            rotation = 0;
            angle = 0;
            start = new Vector2(pos);
        }

        // Example: direction (2, 1) over 10 frames gives offset (20, 10); atan2 is about 26.6°,
        // and minus angle 0 leaves the sprite tilted about 26.6° upward.
        rotation = (float) (Math.atan2((pos.y - start.y), (pos.x - start.x)) * 180.0 / Math.PI) - angle;

    }
}

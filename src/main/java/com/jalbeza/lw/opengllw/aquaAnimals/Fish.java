/*
 * Moves one animated fish sprite in a straight line across the camera view. setEntityFirstPosition
 * places it off one edge depending on id. update adds direction to pos every frame and respawns
 * the fish off-screen once it passes the far edge. render draws the current frame, rotated to
 * follow its path. blow can triple the velocity on a touch, and the tripled speed lasts until the
 * next respawn restores the speed saved in initSpeed.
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

public class Fish extends Entity {

    public Fish(float mSpeed, float sDiv, TextureAtlas textureAtlas, OrthoCamera camera, int id) {
        super(mSpeed, sDiv, textureAtlas, camera, id);
    }


    @Override
    public void blow(float x, float y) {
        updateTime = System.currentTimeMillis();
        // Touches are ignored until BlowInterval ms after the last hit. The blow flag is set by
        // the first touch that gets through, hit or miss, and only a respawn in update clears it,
        // so each crossing reacts to one touch at most.
        if (updateTime - currentUpdate > BlowInterval) {
            if (!blow) {
                blow = true;
                rectangle.set(pos.x, pos.y, bWidth, bHeight);
                // Triple the speed when the touch hits the body
                if (rectangle.contains(x, y)) {

                    // Example: direction (-2, 0.3) becomes (-6, 0.9), and update keeps adding that
                    // every frame until a respawn resets direction.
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

        // Each atlas region becomes one frame shown for 0.1 s, in atlas order.
        for (TextureRegion region : textureAtlas.getRegions()) {
            animation.addFrame(region, 0.1f);
        }
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        // The origin is half the scaled size of region texturePos, so rotation turns the sprite
        // about its centre; width and height are that region's size divided by sizeDivider.
        animation.render(spriteBatch,
                pos.x,
                pos.y,
                (textureAtlas.getRegions().get(texturePos)).getRegionWidth() / 2 / sizeDivider,
                (textureAtlas.getRegions().get(texturePos)).getRegionHeight() / 2 / sizeDivider,
                (textureAtlas.getRegions().get(texturePos)).getRegionWidth() / sizeDivider,
                (textureAtlas.getRegions().get(texturePos)).getRegionHeight() / sizeDivider,
                1, 1,
                rotation
        );
    }

    @Override
    public void setEntityFirstPosition(int id) {

        y = MathUtils.random(-0.5f, 0.5f);

        // Ids above 8 start beyond the right edge swimming left with angle 180; the rest start
        // beyond the left edge swimming right. Either way the vertical drift y is drawn from
        // [-0.5, 0.5].
        if (id > 8) {
            pos.y = MathUtils.random(0, cameraHeight);

            pos.x = MathUtils.random(cameraWidth + bWidth, cameraWidth + bWidth * 3);
            direction.x = -speed;
            direction.y = y;
            start = new Vector2(pos);
            angle = 180;
        } else {
            pos.y = MathUtils.random(0, cameraHeight);
            pos.x = MathUtils.random(-bWidth, -(bWidth * 3));
            direction.x = speed;
            direction.y = y;
            start = new Vector2(pos);
            angle = 0;
        }

        // Saved so that respawns restore the base speed rather than a tripled one.
        initSpeed = speed;

        // start equals pos at this point, so atan2(0, 0) is 0 and rotation is simply -angle: -180
        // for left swimmers, 0 for right swimmers.
        rotation = (float) (Math.atan2((pos.y - start.y), (pos.x - start.x)) * 180.0 / Math.PI) - angle;
    }

    @Override
    public void update() {

        animation.update(Gdx.graphics.getDeltaTime());
        // Movement is per frame and is not scaled by delta time.
        pos.add(direction);

        // A left swimmer more than five body widths past the left edge respawns one to four widths
        // beyond the right edge, with a fresh drift and blow cleared so it can react again.
        if (pos.x < -bWidth * 5 && id > 8) {
            blow = false;
            pos.x = MathUtils.random(cameraWidth + bWidth, cameraWidth + bWidth * 4);
            pos.y = MathUtils.random(0, cameraHeight);
            direction.x = -initSpeed;
            direction.y = MathUtils.random(-0.5f, 0.5f);
            rotation = 0;
            start = new Vector2(pos);
        }

        if (pos.x > cameraWidth + (bWidth * 5) && id > 8) {
            blow = false;
            pos.x = MathUtils.random(cameraWidth + bWidth, cameraWidth + bWidth * 4);
            pos.y = MathUtils.random(0, cameraHeight);
            direction.x = -initSpeed;
            direction.y = MathUtils.random(-0.5f, 0.5f);
            rotation = 0;
            start = new Vector2(pos);
        }

        // A right swimmer more than five widths past the right edge respawns one to four widths
        // left of the screen.
        if (pos.x > cameraWidth + (bWidth * 5) && id <= 8) {
            blow = false;
            pos.x = MathUtils.random(-bWidth, -(bWidth * 4));
            pos.y = MathUtils.random(0, cameraHeight);
            direction.x = initSpeed;
            direction.y = MathUtils.random(-0.5f, 0.5f);
            rotation = 0;
            start = new Vector2(pos);
        }


        // Tilts the sprite along its path since start. Example: direction (-2, 0.5) over 10 frames
        // gives offset (-20, 5); atan2 is about 166°, and minus 180 gives about -14°.
        rotation = (float) (Math.atan2((pos.y - start.y), (pos.x - start.x)) * 180.0 / Math.PI) - angle;

    }

}

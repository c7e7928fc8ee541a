package com.jalbeza.lw.opengllw.aquaAnimals;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.g_2;
import com.jalbeza.lw.opengllw.FrameAnimation;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

public class Shark extends Entity {


    /**
     * Animation and first position are set up right after the base constructor runs.
     */
    public Shark(float x, float y, m textureAtlas, OrthoCamera camera, int id) {
        super(x, y, textureAtlas, camera, id);

        createAnimation(id);

        setEntityFirstPosition(id);
    }

    /**
     * Same one-shot rule as Fish: blow is set before the hit test, so a miss uses up the chance
     * until respawn clears it.
     */
    @Override
    public void blow(float x, float y) {
        updateTime = System.currentTimeMillis();
        // 3000 ms must pass since the last hit; currentUpdate only moves on a hit.
        if (updateTime - currentUpdate > 3000) {
            if (!blow) {
                blow = true;
                rectangle.a(pos.a, pos.b, bWidth, bHeight);
                // Triple the speed when the touch hits the body
                if (rectangle.a(x, y)) {
                    direction.a *= 3;
                    direction.b *= 3;
                    currentUpdate = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public void createAnimation(int id) {
        animation = new FrameAnimation();

        for (n region : textureAtlas.j()) {
            // 0.2 s per frame, half the frame rate of Fish.
            animation.addFrame(region, 0.2f);
        }
    }

    @Override
    public void render(l spriteBatch) {
        // Size always comes from region 0, so every frame is drawn at the first frame's size;
        // half-size origin pivots rotation on the middle.
        animation.render(spriteBatch,
                pos.a,
                pos.b,
                (textureAtlas.j().get(0)).getRegionWidth() / 2 / sizeDivider,
                (textureAtlas.j().get(0)).getRegionHeight() / 2 / sizeDivider,
                (textureAtlas.j().get(0)).getRegionWidth() / sizeDivider,
                (textureAtlas.j().get(0)).getRegionHeight() / sizeDivider,
                1, 1,
                rotation
        );
    }

    @Override
    public void setEntityFirstPosition(int id) {
        y = g_2.b(-0.5f, 0.5f);

        // Only ids 0 and 1 start on the left moving positive; higher ids start on the right with
        // angle 180.
        if (id > 1) {
            pos.b = g_2.b(0, cameraHeight);
            pos.a = g_2.b(cameraWidth + bWidth, cameraWidth + bWidth * 3);
            direction.a = -speed;
            direction.b = y;
            start = new com.badlogic.gdx.math.m(pos);
            angle = 180;
            // start equals pos, so atan2(0, 0) is 0 and rotation is -180.
            rotation = (float) (Math.atan2((pos.b - start.b), (pos.a - start.a)) * 180.0 / Math.PI) - angle;
        } else {
            pos.b = g_2.b(0, cameraHeight);
            pos.a = g_2.b(-bWidth, -bWidth * 3);
            direction.a = speed;
            direction.b = y;
            start = new com.badlogic.gdx.math.m(pos);
            angle = 0;
            rotation = (float) (Math.atan2((pos.b - start.b), (pos.a - start.a)) * 180.0 / Math.PI) - angle;
        }
    }

    @Override
    public void update() {
        animation.update(e.b.a.g_2.b.f());
        pos.a(direction);

        // Four widths past either edge respawns on the right; direction is rebuilt from speed,
        // dropping any tripling from blow.
        if (pos.a < -bWidth * 4 && id > 1) {
            blow = false;
            pos.a = g_2.b(cameraWidth + bWidth, cameraWidth + bWidth * 3);
            pos.b = g_2.b(0, cameraHeight);
            direction.a = -speed;
            direction.b = g_2.b(-0.5f, 0.5f);
            rotation = 0;
            angle = 180;
            start = new com.badlogic.gdx.math.m(pos);
        }

        if (pos.a > cameraWidth + (bWidth * 4) && id > 1) {
            blow = false;
            pos.a = g_2.b(cameraWidth + bWidth, cameraWidth + bWidth * 3);
            pos.b = g_2.b(0, cameraHeight);
            direction.a = -speed;
            direction.b = g_2.b(-0.5f, 0.5f);
            rotation = 0;
            angle = 180;
            start = new com.badlogic.gdx.math.m(pos);
        }

        // Ids 0 and 1 respawn on the left only after leaving the right side.
        if (pos.a > cameraWidth + (bWidth * 4) && id <= 1) {
            blow = false;
            pos.a = g_2.b(-bWidth, -bWidth * 3);
            pos.b = g_2.b(0, cameraHeight);
            direction.a = speed;
            direction.b = g_2.b(-0.5f, 0.5f);
            rotation = 0;
            angle = 0;
            start = new com.badlogic.gdx.math.m(pos);
        }

        // Heading from start to pos in degrees, less angle: moved (10, 10) with angle 0 gives 45.
        rotation = (float) (Math.atan2((pos.b - start.b), (pos.a - start.a)) * 180.0 / Math.PI) - angle;

    }
}

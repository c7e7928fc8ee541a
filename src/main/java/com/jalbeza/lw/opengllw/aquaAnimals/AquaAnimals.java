/*
 * Moves and draws one sea creature whose behaviour follows its id. Ids 1 to 3 rise straight up
 * from below the screen, ids above 3 swim in from the right and move left, and id 0 swims in from
 * the left and moves right. The base constructor calls setEntityFirstPosition and createAnimation,
 * and the caller then drives update and render each frame. blow speeds a creature up after a
 * touch, and update drops that boost whenever the creature respawns.
 */
package com.jalbeza.lw.opengllw.aquaAnimals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.FrameAnimation;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

public class AquaAnimals extends Entity {
    /**
     * Vertical step per update for ids 1 to 3. It is set inside setEntityFirstPosition, which the
     * base constructor calls before this class's field initializers run, so giving this field an
     * initializer would overwrite that value.
     */
    private float meduseSpeed;
    /**
     * Background number taken from the digits of the stored background path; for example, the
     * default "backgrounds/background_1.jpg" gives 1. This is assigned only after the base
     * constructor returns, so setEntityFirstPosition must not read it.
     */
    private int back = Integer.parseInt(Const.prefs.getString("prefs_background", "backgrounds/background_1.jpg").replaceAll("[^0-9]", ""));

    public AquaAnimals(float sp, float sizeDiv, TextureAtlas textureAtlas, OrthoCamera orthoCamera, int id) {
        super(sp, sizeDiv, textureAtlas, orthoCamera, id);
    }

    @Override
    public void blow(float x, float y) {
        this.updateTime = System.currentTimeMillis();
        // A touch counts only when more than BlowInterval ms have passed since the last hit and no
        // blow is pending. The flag is set before the hit test, so a miss also blocks further
        // touches until update clears the flag on respawn.
        if (this.updateTime - this.currentUpdate > BlowInterval && !this.blow) {
            this.blow = true;
            this.rectangle.set(this.pos.x, this.pos.y, this.bWidth, this.bHeight);
            if (this.rectangle.contains(x, y)) {
                // Tripling direction changes movement only for ids outside 1 to 3, because those
                // ids move by meduseSpeed instead and get their own tripled value below.
                this.direction.x *= 3.0f;
                this.direction.y *= 3.0f;
                if (this.id < 4 && this.id > 0) {
                    this.meduseSpeed = this.initSpeed * 3.0f;
                }
                this.currentUpdate = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void createAnimation(int type) {
        this.animation = new FrameAnimation();
        // Type 5 uses exactly the first six regions with mixed durations, so its atlas needs at
        // least six regions. Every other type plays each region in atlas order for 0.1 s.
        if (type == 5) {
            this.animation.addFrame(this.textureAtlas.getRegions().get(0), 0.1f);
            this.animation.addFrame(this.textureAtlas.getRegions().get(1), 0.2f);
            this.animation.addFrame(this.textureAtlas.getRegions().get(2), 0.1f);
            this.animation.addFrame(this.textureAtlas.getRegions().get(3), 0.1f);
            this.animation.addFrame(this.textureAtlas.getRegions().get(4), 0.2f);
            this.animation.addFrame(this.textureAtlas.getRegions().get(5), 0.1f);
            return;
        }
        for (TextureRegion frame : this.textureAtlas.getRegions()) {
            this.animation.addFrame(frame, 0.1f);
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        if (this.id < 4 && this.id > 0) {
            // Jellyfish use a different blend mode except on backgrounds 2, 6 and 7
            switch (this.back) {
                case 2:
                case 6:
                case 7:
                    // Every branch sets the blend function, so the mode left by the previously
                    // drawn entity never carries over to this one.
                    batch.setBlendFunction(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
                    break;
                default:
                    batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_DST_ALPHA);
                    break;
            }
        } else {
            batch.setBlendFunction(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
        }
        // The origin is half the region size and the draw size is the full region size, both
        // divided by sizeDivider. The halving is integer division, so a 101 px wide region at
        // divider 1.5 gives an origin of 50 / 1.5 ≈ 33.3 but a width of ≈ 67.3.
        this.animation.render(batch, this.pos.x, this.pos.y, (this.textureAtlas.getRegions().get(this.texturePos).getRegionWidth() / 2) / this.sizeDivider, (this.textureAtlas.getRegions().get(this.texturePos).getRegionHeight() / 2) / this.sizeDivider, this.textureAtlas.getRegions().get(this.texturePos).getRegionWidth() / this.sizeDivider, this.textureAtlas.getRegions().get(this.texturePos).getRegionHeight() / this.sizeDivider, 1.0f, 1.0f, this.rotation);
    }

    @Override
    public void setEntityFirstPosition(int type) {
        this.initSpeed = this.speed;
        // Ids outside 1 to 3 start off-screen with a vertical drift y: id 4 gets only a
        // non-negative drift (0 to 0.5 per update), and the others get between -0.5 and 0.5.
        if (type >= 4 || type <= 0) {
            if (type == 4) {
                this.y = MathUtils.random(0.0f, 0.5f);
            } else {
                this.y = MathUtils.random(-0.5f, 0.5f);
            }
            if (type > 3) {
                this.pos.y = MathUtils.random(0.0f, this.cameraHeight);
                // The spawn point lies one to three widths past the right edge, so the creature
                // enters from off-screen.
                this.pos.x = MathUtils.random(this.cameraWidth + this.bWidth, this.cameraWidth + (this.bWidth * 3.0f));
                this.direction.x = -this.speed;
                this.direction.y = this.y;
                this.start = new Vector2(this.pos);
                this.angle = 180.0f;
            } else {
                this.pos.y = MathUtils.random(0.0f, this.cameraHeight);
                // MathUtils.random accepts its bounds in either order, so x lands between one and
                // three widths left of the screen.
                this.pos.x = MathUtils.random(-this.bWidth, -(this.bWidth * 3.0f));
                this.direction.x = this.speed;
                this.direction.y = this.y;
                this.start = new Vector2(this.pos);
                this.angle = 0.0f;
            }
        } else {
            // Ids 1 to 3 start anywhere horizontally inside the screen and up to one screen height
            // below it.
            this.pos.x = MathUtils.random(0.0f, this.cameraWidth - this.bWidth);
            this.pos.y = MathUtils.random((-this.cameraHeight) - this.bHeight, -this.bHeight);
            this.meduseSpeed = this.initSpeed;
            this.start = new Vector2(this.pos);
            this.angle = 0.0f;
        }
        // Ids 4 and 5 move left at 0.4 of their speed; after their first wrap, update replaces
        // this with -initSpeed.
        if (type == 4 || type == 5) {
            this.direction.x = -(0.4f * this.speed);
        }
        // Right after placement pos equals start, so atan2(0, 0) is 0 and rotation is just -angle,
        // which is -180 for ids above 3. Lower ids are forced to 0.
        this.rotation = ((float) ((Math.atan2(this.pos.y - this.start.y, this.pos.x - this.start.x) * 180.0d) / Math.PI)) - this.angle;
        if (type < 4) {
            this.rotation = 0.0f;
        }
    }

    @Override
    public void update() {
        // The animation advances by real frame time, while the position moves a fixed step per
        // call, so travel speed follows the frame rate.
        this.animation.update(Gdx.graphics.getDeltaTime());
        if (this.id < 4 && this.id > 0) {
            this.pos.add(0.0f, this.meduseSpeed);
        } else {
            this.pos.add(this.direction);
        }
        // An id above 3 that drifts more than five widths past the left edge respawns one to four
        // widths past the right edge. It gets a fresh drift and an x speed of -initSpeed, which
        // drops any blow boost.
        if (this.pos.x < (-5.0f * this.bWidth) && this.id > 3) {
            this.blow = false;
            this.pos.x = MathUtils.random(this.cameraWidth + this.bWidth, this.cameraWidth + (this.bWidth * 4.0f));
            this.pos.y = MathUtils.random(0.0f, this.cameraHeight);
            this.direction.x = -this.initSpeed;
            if (this.id == 4) {
                this.direction.y = MathUtils.random(0.0f, 0.5f);
            } else {
                this.direction.y = MathUtils.random(-0.5f, 0.5f);
            }
            this.rotation = 0.0f;
            this.start = new Vector2(this.pos);
        }
        // The same respawn applies to an id above 3 found more than five widths past the right
        // edge.
        if (this.pos.x > (5.0f * this.bWidth) + this.cameraWidth && this.id > 3) {
            this.blow = false;
            this.pos.x = MathUtils.random(this.cameraWidth + this.bWidth, this.cameraWidth + (this.bWidth * 4.0f));
            this.pos.y = MathUtils.random(0.0f, this.cameraHeight);
            this.direction.x = -this.initSpeed;
            if (this.id == 4) {
                this.direction.y = MathUtils.random(0.0f, 0.5f);
            } else {
                this.direction.y = MathUtils.random(-0.5f, 0.5f);
            }
            this.rotation = 0.0f;
            this.start = new Vector2(this.pos);
        }
        // Id 0 swims right, so it wraps once it is five widths past the right edge and returns one
        // to four widths left of the screen.
        if (this.pos.x > (5.0f * this.bWidth) + this.cameraWidth && this.id == 0) {
            this.blow = false;
            this.pos.x = MathUtils.random(-this.bWidth, -(this.bWidth * 4.0f));
            this.pos.y = MathUtils.random(0.0f, this.cameraHeight);
            this.direction.x = this.initSpeed;
            this.direction.y = MathUtils.random(-0.5f, 0.5f);
            this.rotation = 0.0f;
            this.start = new Vector2(this.pos);
        }
        // Rotation follows the heading from the spawn point, offset by angle. For example, an id-4
        // creature that has moved 10 left and 10 up has atan2(10, -10) = 135°, so its rotation is
        // 135 - 180 = -45.
        this.rotation = ((float) ((Math.atan2(this.pos.y - this.start.y, this.pos.x - this.start.x) * 180.0d) / Math.PI)) - this.angle;
        if (this.id < 4) {
            this.rotation = 0.0f;
        }
        // Ids 1 to 3 that rise past the top respawn below the screen at initSpeed, which drops any
        // blow boost.
        if (this.pos.y > this.cameraHeight + this.bHeight && this.id < 4 && this.id > 0) {
            this.blow = false;
            this.rotation = 0.0f;
            this.pos.x = MathUtils.random(0.0f, this.cameraWidth - this.bWidth);
            this.pos.y = MathUtils.random((-this.cameraHeight) - this.bHeight, -this.bHeight);
            this.meduseSpeed = this.initSpeed;
            this.start = new Vector2(this.pos);
        }
    }
}

/*
 * Base for a moving sprite: it holds the sprite's position, heading, drawn size, screen bounds and
 * touch state, while subclasses decide placement, animation, movement and reaction to touches. The
 * constructor sets speed, size and bounds, then calls setEntityFirstPosition and createAnimation,
 * which run before any subclass field initializers.
 */
package com.jalbeza.lw.opengllw.aquaAnimals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.FrameAnimation;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

public abstract class Entity implements Const {
    /**
     * How long, in ms, a touch that hit must wait before the next touch counts.
     */
    protected static final int BlowInterval = 3000;
    /**
     * Heading offset in degrees subtracted from the computed rotation; AquaAnimals sets it to 180
     * for creatures spawned moving left.
     */
    protected float angle;
    protected FrameAnimation animation;
    protected float bHeight;
    protected float bWidth;
    /**
     * Touch state; AquaAnimals sets it on an accepted touch and clears it on respawn.
     */
    protected boolean blow;
    protected float cameraHeight;
    protected float cameraWidth;
    /**
     * Time in ms of the last touch that hit; updateTime minus this value is compared with
     * BlowInterval.
     */
    protected long currentUpdate;
    protected Vector2 direction;
    protected int id;
    protected float initSpeed;
    protected OrthoCamera orthoCamera;
    protected Vector2 pos;
    protected Rectangle rectangle;
    protected float rotation;

    protected float sizeDivider;
    protected float speed;
    protected Vector2 start;
    protected TextureAtlas textureAtlas;
    /**
     * Index of the region whose size AquaAnimals uses when drawing; it is not assigned in this
     * class, so here it stays 0.
     */
    protected int texturePos;
    protected long updateTime;
    protected float y;

    public abstract void blow(float x, float y);

    public abstract void createAnimation(int type);

    public abstract void render(SpriteBatch batch);

    public abstract void setEntityFirstPosition(int type);

    public abstract void update();

    public Entity(float mSpeed, float sDiv, TextureAtlas textureAtlas, OrthoCamera orthoCam, int type) {
        this.orthoCamera = orthoCam;
        this.textureAtlas = textureAtlas;
        this.id = type;
        // Each entity gets its own speed between the base and twice the base; for example, slow
        // (0.5) gives 0.5 to 1.
        this.speed = MathUtils.random(mSpeed, 2.0f * mSpeed);
        this.sizeDivider = sDiv;
        // Size comes from the first region's packed size; for example, 200 px at divider 1.5 gives
        // about 133.3.
        this.bWidth = textureAtlas.getRegions().get(0).packedWidth / this.sizeDivider;
        this.bHeight = textureAtlas.getRegions().get(0).packedHeight / this.sizeDivider;
        this.rectangle = new Rectangle();
        this.pos = new Vector2();
        this.direction = new Vector2(mSpeed, 0.0f);
        // The bounds must be set before the two calls below, because placement reads them.
        this.cameraWidth = orthoCam.viewportWidth;
        this.cameraHeight = orthoCam.viewportHeight;
        setEntityFirstPosition(type);
        createAnimation(type);
    }

    public void dispose() {
        this.textureAtlas.dispose();
    }

    public Rectangle getRectangle() {
        // The same Rectangle is refreshed from the current position on every call, so a caller
        // holding it sees it change.
        this.rectangle.set(this.pos.x, this.pos.y, this.bWidth, this.bHeight);
        return this.rectangle;
    }

    public void resize() {
        // Bounds switch to a fixed 720 by 1280 portrait or 1280 by 720 landscape, with a square
        // screen counting as landscape. Only later placements and wraps use the new bounds.
        if (Gdx.graphics.getHeight() > Gdx.graphics.getWidth()) {
            this.cameraWidth = 720.0f;
            this.cameraHeight = 1280.0f;
            return;
        }
        this.cameraWidth = 1280.0f;
        this.cameraHeight = 720.0f;
    }
}

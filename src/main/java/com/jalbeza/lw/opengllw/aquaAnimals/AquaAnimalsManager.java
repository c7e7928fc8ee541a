/*
 * Creates and drives the creatures of one category chosen by the prefs key: "prefs_fish" builds
 * Fish, "prefs_animals" builds AquaAnimals, and "prefs_sharks" builds Shark. The constructor reads
 * the stored type names, turns the quantity, speed and size strings into numbers, queues the
 * atlases with Assets, and sets isLoading. Entities are built later, inside render, once the asset
 * manager reports everything loaded; until then update, blow and resize loop over an empty list.
 * The caller calls update and render each frame, forwards touches to blow, and calls dispose to
 * free every entity's atlas.
 */
package com.jalbeza.lw.opengllw.aquaAnimals;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.jalbeza.lw.opengllw.Assets;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;
import com.jalbeza.lw.opengllw.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class AquaAnimalsManager implements Const {
    private List<Entity> entities = new ArrayList<>();
    private boolean isLoading;
    private OrthoCamera orthoCamera;
    /**
     * Key naming the category; it is also passed to Tools and Assets to look up the stored types
     * and atlases.
     */
    private String prefs;
    private int quantityPrefs;
    private float sizeDividerPrefs;
    private float speedPrefs;
    /**
     * Type names read from the stored setting for this category; an index into this list selects
     * an atlas.
     */
    private List<String> types;

    public AquaAnimalsManager(OrthoCamera orthoCamera, String quantityPrefs, String speedPrefs, String sizePrefs, String prefs) {
        this.orthoCamera = orthoCamera;
        this.prefs = prefs;
        // If the fish setting reads "Random" (spaces trimmed) or is missing, and this manager's
        // key contains "prefs_fish", then "Random" is written under this key and flushed, so the
        // value is stored before Tools reads the type list. The shark check below works the same
        // way.
        if (Const.prefs.getString("prefs_fish", "Random").trim().equals("Random") && prefs.contains("prefs_fish")) {
            Const.prefs.putString(prefs, "Random");
            Const.prefs.flush();
        }
        if (Const.prefs.getString("prefs_sharks", "Random").trim().equals("Random") && prefs.contains("prefs_sharks")) {
            Const.prefs.putString(prefs, "Random");
            Const.prefs.flush();
        }
        // Settings are parsed before Assets.load, and isLoading is set last so that render starts
        // polling the asset manager.
        this.types = Tools.getAquaTypesStoredValues(prefs);
        initializeSettings(quantityPrefs, speedPrefs, sizePrefs);
        Assets.load(this.types, prefs);
        this.isLoading = true;
    }

    private TextureAtlas getTextureAtlas(int position) {
        return Assets.getTextureAtlas(this.types, this.prefs, position);
    }

    private TextureAtlas.AtlasRegion getTextureRegion(int position) {
        TextureAtlas textureAtlas = Assets.getTextureAtlas(this.types, this.prefs, position);
        // Picks one region of the atlas uniformly at random, so the atlas needs at least one
        // region.
        return textureAtlas.getRegions().get(MathUtils.random(0, textureAtlas.getRegions().size - 1));
    }

    private void initializeEntities(String prefs) {
        int index;
        int kind;
        // This is a string switch written out as hashCode plus equals: the hash picks a case and
        // equals confirms it, so any other string, including one with the same hash, maps to -1
        // and builds nothing.
        switch (prefs.hashCode()) {
            case -1076544889:
                if (prefs.equals("prefs_fish")) {
                    kind = 0;
                    break;
                }
                kind = -1;
                break;
            case -836383896:
                if (prefs.equals("prefs_animals")) {
                    kind = 1;
                    break;
                }
                kind = -1;
                break;
            case 898212253:
                if (prefs.equals("prefs_sharks")) {
                    kind = 2;
                    break;
                }
                kind = -1;
                break;
            default:
                kind = -1;
                break;
        }
        switch (kind) {
            case 2:
                // Each entity picks a random index into types, so types may repeat, and types must
                // hold at least one name. The id passed on is that name's position in the
                // category's full list from Assets, not its position in types; for example, if
                // types holds one name at position 4 of Assets.animalsTypes, every entity gets id
                // 4.
                while (this.entities.size() < this.quantityPrefs) {
                    index = MathUtils.random(0, this.types.size() - 1);
                    this.entities.add(new Shark(this.speedPrefs, this.sizeDividerPrefs, getTextureAtlas(index), this.orthoCamera, Assets.sharksTypes.indexOf(this.types.get(index))));
                }
                return;
            case 1:
                while (this.entities.size() < this.quantityPrefs) {
                    index = MathUtils.random(0, this.types.size() - 1);
                    this.entities.add(new AquaAnimals(this.speedPrefs, this.sizeDividerPrefs, getTextureAtlas(index), this.orthoCamera, Assets.animalsTypes.indexOf(this.types.get(index))));
                }
                return;
            case 0:
                while (this.entities.size() < this.quantityPrefs) {
                    index = MathUtils.random(0, this.types.size() - 1);
                    this.entities.add(new Fish(this.speedPrefs, this.sizeDividerPrefs, getTextureAtlas(index), this.orthoCamera, Assets.fishTypes.indexOf(this.types.get(index))));
                }
                return;
            default:
                return;
        }
    }

    private void initializeSettings(String quantityPrefs, String speedPrefs, String sizePrefs) {
        int option;
        // Each setting string maps to a number: few, medium and many give 5, 10 and 20 entities;
        // slow, normal and fast give base speeds of 0.5, 1 and 2; small, medium and large give
        // size divisors of 2, 1.5 and 1. The variable option is reused, but each hash switch
        // assigns it before the following value switch reads it.
        switch (quantityPrefs.hashCode()) {
            case 101272:
                if (quantityPrefs.equals("few")) {
                    option = 0;
                    break;
                }
                option = -1;
                break;
            case 3343967:
                if (quantityPrefs.equals("many")) {
                    option = 2;
                    break;
                }
                option = -1;
                break;
            case -1078030475:
                if (quantityPrefs.equals("medium")) {
                    option = 1;
                    break;
                }
                option = -1;
                break;
            default:
                option = -1;
                break;
        }
        // An unmatched quantity string leaves quantityPrefs at 0, so the build loops never run.
        switch (option) {
            case 0:
                this.quantityPrefs = 5;
                break;
            case 1:
                this.quantityPrefs = 10;
                break;
            case 2:
                this.quantityPrefs = 20;
                break;
        }
        switch (speedPrefs.hashCode()) {
            case -1039745817:
                if (speedPrefs.equals("normal")) {
                    option = 1;
                    break;
                }
                option = -1;
                break;
            case 3135580:
                if (speedPrefs.equals("fast")) {
                    option = 2;
                    break;
                }
                option = -1;
                break;
            case 3533313:
                if (speedPrefs.equals("slow")) {
                    option = 0;
                    break;
                }
                option = -1;
                break;
            default:
                option = -1;
                break;
        }
        // An unmatched speed string leaves speedPrefs at 0, so Entity draws speed from random(0,
        // 0). Creatures then have speed 0 along their main direction, and only the vertical drift
        // moves them.
        switch (option) {
            case 0:
                this.speedPrefs = 0.5f;
                break;
            case 1:
                this.speedPrefs = 1.0f;
                break;
            case 2:
                this.speedPrefs = 2.0f;
                break;
        }
        switch (sizePrefs.hashCode()) {
            case 102742843:
                if (sizePrefs.equals("large")) {
                    option = 2;
                    break;
                }
                option = -1;
                break;
            case 109548807:
                if (sizePrefs.equals("small")) {
                    option = 0;
                    break;
                }
                option = -1;
                break;
            case -1078030475:
                if (sizePrefs.equals("medium")) {
                    option = 1;
                    break;
                }
                option = -1;
                break;
            default:
                option = -1;
                break;
        }
        // A larger divisor draws smaller: a 300 px region is 150 px wide at small and 200 px at
        // medium. An unmatched size string leaves the divisor at 0, and Entity's float division
        // then gives non-finite sizes.
        switch (option) {
            case 0:
                this.sizeDividerPrefs = 2.0f;
                return;
            case 1:
                this.sizeDividerPrefs = 1.5f;
                return;
            case 2:
                this.sizeDividerPrefs = 1.0f;
                return;
            default:
                return;
        }
    }

    /**
     * Only entities whose freshly computed rectangle contains the touch are told about it; each
     * then applies its own cooldown and hit test.
     */
    public void blow(float x, float y) {
        for (Entity entity : this.entities) {
            if (entity.getRectangle().contains(x, y)) {
                entity.blow(x, y);
            }
        }
    }

    /**
     * Each entity disposes the atlas it was given. isLoading stays false, so the cleared list is
     * not rebuilt.
     */
    public void dispose() {
        for (Entity entity : this.entities) {
            entity.dispose();
        }
        this.entities.clear();
    }

    public void render(SpriteBatch spriteBatch) {
        // Drawing comes before the load check, so entities built on this call first appear on the
        // next render.
        if (this.entities.size() > 0) {
            for (Entity entity : this.entities) {
                entity.render(spriteBatch);
            }
        }
        if (this.isLoading) {
            // update() loads queued assets a step at a time and returns true once all are done.
            // Entities are created only once because isLoading is cleared right after.
            if (Assets.assetManager.update()) {
                initializeEntities(this.prefs);
                this.isLoading = false;
            }
        }
    }

    /**
     * Existing entities switch to fixed portrait or landscape bounds, while entities created later
     * still take the camera's viewport size.
     */
    public void resize() {
        for (Entity entity : this.entities) {
            entity.resize();
        }
    }

    public void update() {
        if (this.entities.size() > 0) {
            for (Entity entity : this.entities) {
                entity.update();
            }
        }
    }
}

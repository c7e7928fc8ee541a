package com.jalbeza.lw.opengllw;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Arrays;
import java.util.List;

/**
 * The creature types of each category. A type's index in its list is the entity id.
 */
public class Assets {
    public static final AssetManager assetManager = new AssetManager();
    public static final List<String> fishTypes = Arrays.asList("fish_1", "fish_2", "fish_3", "fish_4", "fish_5",
            "fish_6", "fish_7", "fish_8", "fish_9", "fish_10");
    public static final List<String> sharksTypes = Arrays.asList("shark_1", "shark_2", "shark_3");
    public static final List<String> animalsTypes = Arrays.asList("animal_1", "animal_2", "animal_3", "animal_4",
            "animal_5", "animal_6");

    /**
     * Queues the atlas of each type, for example "fish/fish_1.atlas" for the key "prefs_fish".
     */
    public static void load(List<String> types, String prefs) {
        for (String type : types) {
            assetManager.load(atlasPath(type, prefs), TextureAtlas.class);
        }
    }

    public static TextureAtlas getTextureAtlas(List<String> types, String prefs, int position) {
        return assetManager.get(atlasPath(types.get(position), prefs), TextureAtlas.class);
    }

    private static String atlasPath(String type, String prefs) {
        return prefs.replace("prefs_", "") + "/" + type + ".atlas";
    }
}

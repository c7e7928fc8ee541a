// Stand-in: libGDX's TextureAtlas under the shrunk name the app calls, around a real atlas.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class m {
    private final TextureAtlas atlas;
    private final com.badlogic.gdx.utils.a<b> regions;

    public m(TextureAtlas atlas) {
        this.atlas = atlas;
        Array<b> list = new Array<>();
        for (TextureAtlas.AtlasRegion region : atlas.getRegions()) {
            list.add(new b(region));
        }
        this.regions = new com.badlogic.gdx.utils.a<>(list);
    }

    public com.badlogic.gdx.utils.a<b> j() {
        return regions;
    }

    public void dispose() {
        atlas.dispose();
    }

    /** Stand-in: libGDX's TextureAtlas.AtlasRegion; e and f are its packed width and height. */
    public static class b extends n {
        public int e;
        public int f;

        public b(TextureAtlas.AtlasRegion region) {
            super(region);
            e = region.packedWidth;
            f = region.packedHeight;
        }
    }
}

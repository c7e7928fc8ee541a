/*
 * Drives AquaAnimalsManager through the shared asset manager and the stored settings. Each test
 * sets preferences, builds a manager and reads its private creature list. It then checks creature
 * types, ids, movement, drawing, touch response, resizing, disposal and quantity handling. Drawing
 * is observed through a mocked sprite batch.
 */
package com.jalbeza.lw.opengllw.aquaAnimals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.jalbeza.lw.opengllw.Assets;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.HeadlessTest;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;

public class AquaAnimalsManagerTest extends HeadlessTest {
    private final SpriteBatch batch = mock(SpriteBatch.class);
    private AquaAnimalsManager manager;

    /** Builds a manager as the wallpaper does and lets it create its entities once loading is done. */
    @SuppressWarnings("unchecked")
    private List<Entity> build(String quantity, String key) throws Exception {
        manager = new AquaAnimalsManager(new OrthoCamera(), quantity, "normal", "medium", key);
        Assets.assetManager.finishLoading();
        manager.render(batch);
        // The field's own list is returned, with no copy taken here, so later changes such as
        // dispose emptying it show in the caller's reference.
        Field entities = AquaAnimalsManager.class.getDeclaredField("entities");
        entities.setAccessible(true);
        return (List<Entity>) entities.get(manager);
    }

    @Test
    public void fishOfTheStoredTypesSwimAndAreDrawnFromTheirAtlas() throws Exception {
        // Ids are indexes in Assets.fishTypes, so fish_2 and fish_10 become ids 1 and 9. The test
        // expects only id 9 to swim left.
        Const.prefs.putString("prefs_fish", "fish_2,fish_10");
        List<Entity> fish = build("few", "prefs_fish");
        assertEquals(5, fish.size());
        for (Entity entity : fish) {
            assertTrue(entity instanceof Fish);
            assertTrue(entity.id == 1 || entity.id == 9);
            assertEquals(entity.id > 8, entity.direction.x < 0);
        }
        Entity first = fish.get(0);
        float x = first.pos.x;
        manager.update();
        assertEquals(x + first.direction.x, first.pos.x, 1e-3f);
        manager.render(batch);
        // Each drawn region must belong to fish/fish.png, the page texture the atlases load as a
        // dependency. A count of five after two renders shows that the render inside build draws
        // nothing.
        Texture page = Assets.assetManager.get("fish/fish.png", Texture.class);
        verify(batch, times(5)).draw(argThat(region -> region.getTexture() == page), anyFloat(), anyFloat(),
                anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
    }

    @Test
    public void unsetSharksAreOfEveryTypeAndTheChoiceIsStoredAsRandom() throws Exception {
        List<Entity> sharks = build("medium", "prefs_sharks");
        assertEquals(10, sharks.size());
        for (Entity entity : sharks) {
            assertTrue(entity instanceof Shark);
            assertTrue(entity.id >= 0 && entity.id <= 2);
            assertTrue(entity.speed >= 1.0f && entity.speed <= 2.0f);
            assertEquals(320 / 1.5f, entity.bWidth, 1e-3f);
        }
        // The test expects the manager to write Random back for the unset key, since Tools by
        // itself only reads it.
        assertEquals("Random", Const.prefs.getString("prefs_sharks", null));
    }

    @Test
    public void jellyfishRiseAndBlendByTheStoredBackground() throws Exception {
        Const.prefs.putString("prefs_animals", "animal_3");
        Entity jellyfish = build("few", "prefs_animals").get(0);
        assertTrue(jellyfish instanceof AquaAnimals);
        assertEquals(2, jellyfish.id);
        float x = jellyfish.pos.x;
        float y = jellyfish.pos.y;
        manager.update();
        assertEquals(x, jellyfish.pos.x, 0);
        assertTrue(jellyfish.pos.y > y);
        manager.render(batch);
        // With no background stored, the SRC_ALPHA, DST_ALPHA blend is set once per creature.
        verify(batch, times(5)).setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_DST_ALPHA);

        // With this background stored, a new manager is expected to use the ONE,
        // ONE_MINUS_SRC_ALPHA blend. The batch mock keeps earlier calls, so each pair is counted
        // on its own.
        Const.prefs.putString("prefs_background", "backgrounds/background_7.jpg");
        build("few", "prefs_animals");
        manager.render(batch);
        verify(batch, times(5)).setBlendFunction(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Test
    public void aTouchTriplesTheSpeedOfTheCreatureHitOnlyOnce() throws Exception {
        List<Entity> fish = build("few", "prefs_fish");
        Entity hit = fish.get(0);
        Entity missed = fish.get(1);
        // Moving the hit fish far from all others lets a touch one unit inside its corner reach
        // only that fish.
        hit.pos.x = -5000;
        hit.pos.y = -5000;
        float speed = hit.direction.x;
        float missedSpeed = missed.direction.x;
        manager.blow(-4999, -4999);
        assertEquals(3 * speed, hit.direction.x, 1e-3f);
        assertEquals(missedSpeed, missed.direction.x, 0);
        // A second touch on a creature already blown leaves its speed tripled, not multiplied by
        // nine.
        manager.blow(-4999, -4999);
        assertEquals(3 * speed, hit.direction.x, 1e-3f);
    }

    @Test
    public void aTouchedFishPastTheRightEdgeRespawnsOnTheLeftAtItsBaseSpeed() throws Exception {
        Const.prefs.putString("prefs_fish", "fish_1");
        Entity fish = build("few", "prefs_fish").get(0);
        fish.pos.x = 0;
        manager.blow(fish.pos.x + 1, fish.pos.y + 1);
        // This puts the fish five body widths past the right edge. One update is expected to bring
        // it back at the left, with its first speed and the blow flag cleared.
        fish.pos.x = fish.cameraWidth + fish.bWidth * 5;
        manager.update();
        assertTrue(fish.pos.x < 0);
        assertEquals(fish.initSpeed, fish.direction.x, 0);
        assertFalse(fish.blow);
    }

    @Test
    public void resizeSwitchesToThePortraitWorld() throws Exception {
        Entity shark = build("few", "prefs_sharks").get(0);
        // The mocked 0x0 screen from HeadlessTest gives the landscape 1280x720 world first.
        assertEquals(1280, shark.cameraWidth, 0);
        when(Gdx.graphics.getWidth()).thenReturn(1080);
        when(Gdx.graphics.getHeight()).thenReturn(1920);
        manager.resize();
        assertEquals(720, shark.cameraWidth, 0);
        assertEquals(1280, shark.cameraHeight, 0);
    }

    @Test
    public void disposeReleasesTheAtlasesAndClearsTheCreatures() throws Exception {
        Const.prefs.putString("prefs_fish", "fish_4");
        List<Entity> fish = build("few", "prefs_fish");
        manager.dispose();
        assertTrue(fish.isEmpty());
        // A disposed TextureAtlas holds no textures, so an empty set shows the manager freed it.
        assertEquals(0, Assets.assetManager.get("fish/fish_4.atlas", TextureAtlas.class).getTextures().size);
    }

    @Test
    public void anUnknownQuantityWordCreatesNoCreatures() throws Exception {
        assertTrue(build("plenty", "prefs_fish").isEmpty());
    }
}

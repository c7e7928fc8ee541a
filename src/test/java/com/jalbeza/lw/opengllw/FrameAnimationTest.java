/*
 * Checks FrameAnimation's timing with a mocked batch, capturing which region each of three renders
 * draws.
 */
package com.jalbeza.lw.opengllw;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import java.util.Arrays;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class FrameAnimationTest {

    @Test
    public void eachFrameShowsForItsOwnDurationAndTheAnimationLoops() {
        SpriteBatch batch = mock(SpriteBatch.class);
        TextureRegion first = mock(TextureRegion.class);
        TextureRegion second = mock(TextureRegion.class);
        FrameAnimation animation = new FrameAnimation();
        animation.addFrame(first, 0.1f);
        animation.addFrame(second, 0.3f);
        // With durations 0.1 and 0.3, the first frame still shows after 0.05. At 0.25 the
        // animation moves to the second frame with 0.15 left. At 0.35 the second frame's 0.3 is
        // used up, and the loop returns to the first with 0.05.
        for (float delta : new float[]{0.05f, 0.2f, 0.2f}) {
            animation.update(delta);
            animation.render(batch, 0, 0, 0, 0, 1, 1, 1, 1, 0);
        }
        ArgumentCaptor<TextureRegion> drawn = ArgumentCaptor.forClass(TextureRegion.class);
        verify(batch, times(3)).draw(drawn.capture(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(),
                anyFloat(), anyFloat(), anyFloat(), anyFloat());
        assertEquals(Arrays.asList(first, second, first), drawn.getAllValues());
    }
}

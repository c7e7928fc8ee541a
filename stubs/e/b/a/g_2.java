// Stand-in: libGDX's Gdx under the shrunk name the app calls; b hands on to Gdx.graphics.
package e.b.a;

import com.badlogic.gdx.Gdx;

public final class g_2 {
    public static final Graphics b = new Graphics();

    public static final class Graphics {

        public float f() {
            return Gdx.graphics.getDeltaTime();
        }

        public int getWidth() {
            return Gdx.graphics.getWidth();
        }

        public int getHeight() {
            return Gdx.graphics.getHeight();
        }
    }
}

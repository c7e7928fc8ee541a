// Stand-in: libGDX's Preferences under the shrunk name the app calls, around real preferences.
package e.b.a;

import com.badlogic.gdx.Preferences;

public class p {
    private final Preferences preferences;

    public p(Preferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void a(String key, String value) {
        preferences.putString(key, value);
    }

    public void flush() {
        preferences.flush();
    }
}

/*
 * Checks how Tools reads the creature types stored under each category key, starting from the
 * empty settings HeadlessTest leaves.
 */
package com.jalbeza.lw.opengllw.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalbeza.lw.opengllw.Assets;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.HeadlessTest;
import java.util.Arrays;
import org.junit.Test;

public class ToolsTest extends HeadlessTest {

    @Test
    public void randomOrUnsetGivesEveryTypeAndAStoredListGivesItsNames() {
        assertEquals(Assets.animalsTypes, Tools.getAquaTypesStoredValues("prefs_animals"));
        // The spaces around Random are trimmed before the comparison.
        Const.prefs.putString("prefs_sharks", " Random ");
        assertEquals(Assets.sharksTypes, Tools.getAquaTypesStoredValues("prefs_sharks"));
        // Names are split on commas, trimmed and kept in stored order.
        Const.prefs.putString("prefs_fish", "fish_3, fish_1");
        assertEquals(Arrays.asList("fish_3", "fish_1"), Tools.getAquaTypesStoredValues("prefs_fish"));
        assertTrue(Tools.getAquaTypesStoredValues("prefs_background").isEmpty());
    }
}

package com.jalbeza.lw.opengllw.tools;

import com.jalbeza.lw.opengllw.Assets;
import com.jalbeza.lw.opengllw.Const;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tools {

    /**
     * The types stored under a category key: "Random" or unset gives every type of the category,
     * otherwise the stored names, comma separated. A key that is no category gives no types.
     */
    public static List<String> getAquaTypesStoredValues(String prefs) {
        List<String> all;
        if (prefs.equals("prefs_fish")) {
            all = Assets.fishTypes;
        } else if (prefs.equals("prefs_sharks")) {
            all = Assets.sharksTypes;
        } else if (prefs.equals("prefs_animals")) {
            all = Assets.animalsTypes;
        } else {
            return Collections.emptyList();
        }
        String stored = Const.prefs.getString(prefs, "Random").trim();
        if (stored.equals("Random")) {
            return all;
        }
        List<String> types = new ArrayList<>();
        for (String type : stored.split(",")) {
            types.add(type.trim());
        }
        return types;
    }
}

/*
 * Maps constellation numbers 1 to 12 to drawable resource IDs, in two tables: one for the full
 * icon and one for the symbol icon. Each table is built on the first call to its own getter and
 * kept in a static field for the life of the process. Any number outside 1 to 12 gives 0 instead
 * of an ID. For example, 5 gives the leo icon, 13 gives 0, and 0 gives 0.
 */
package com.ixvilix.meu.module_matching.setting;

import com.ixvilix.meu.module_matching.R;

import java.util.HashMap;
import java.util.Map;

public class ConstellationIcons {

    /**
     * Stays null until getConstellationIcon first runs. From then on it holds twelve entries,
     * keyed 1 to 12 in the resource order from aries to pisces.
     */
    private static Map<Integer, Integer> constellationIcons;
    private static Map<Integer, Integer> constellationSymbolIcons;


    /**
     * On the first call this fills the map, then looks up star. A miss returns 0 rather than
     * throwing, so callers must treat 0 as "no icon".
     */
    public static int getConstellationIcon(int star) {
        if (constellationIcons == null) {
            constellationIcons = new HashMap<>();
            constellationIcons.put(1, R.mipmap.matching_ic_aries);
            constellationIcons.put(2, R.mipmap.matching_ic_taurus);
            constellationIcons.put(3, R.mipmap.matching_ic_gemini);
            constellationIcons.put(4, R.mipmap.matching_ic_cancer);
            constellationIcons.put(5, R.mipmap.matching_ic_leo);
            constellationIcons.put(6, R.mipmap.matching_ic_virgo);
            constellationIcons.put(7, R.mipmap.matching_ic_libra);
            constellationIcons.put(8, R.mipmap.matching_ic_scorpio);
            constellationIcons.put(9, R.mipmap.matching_ic_sagittarius);
            constellationIcons.put(10, R.mipmap.matching_ic_capricornus);
            constellationIcons.put(11, R.mipmap.matching_ic_aquarius);
            constellationIcons.put(12, R.mipmap.matching_ic_pisces);
        }

        // The value is kept boxed so that a missing key shows up as null before unboxing. Unboxing
        // a null Integer straight to int would throw.
        Integer value = constellationIcons.get(star);
        if (value == null) {
            return 0;
        }
        return value;
    }

    /**
     * Works like getConstellationIcon, but uses its own lazily built table of symbol drawables.
     * Filling one table never fills the other.
     */
    public static int getConstellationSymbolIcon(int star) {
        if (constellationSymbolIcons == null) {
            constellationSymbolIcons = new HashMap<>();
            constellationSymbolIcons.put(1, R.mipmap.matching_ic_aries_symbol);
            constellationSymbolIcons.put(2, R.mipmap.matching_ic_taurus_symbol);
            constellationSymbolIcons.put(3, R.mipmap.matching_ic_gemini_symbol);
            constellationSymbolIcons.put(4, R.mipmap.matching_ic_cancer_symbol);
            constellationSymbolIcons.put(5, R.mipmap.matching_ic_leo_symbol);
            constellationSymbolIcons.put(6, R.mipmap.matching_ic_virgo_symbol);
            constellationSymbolIcons.put(7, R.mipmap.matching_ic_libra_symbol);
            constellationSymbolIcons.put(8, R.mipmap.matching_ic_scorpio_symbol);
            constellationSymbolIcons.put(9, R.mipmap.matching_ic_sagittarius_symbol);
            constellationSymbolIcons.put(10, R.mipmap.matching_ic_capricornus_symbol);
            constellationSymbolIcons.put(11, R.mipmap.matching_ic_aquarius_symbol);
            constellationSymbolIcons.put(12, R.mipmap.matching_ic_pisces_symbol);
        }

        Integer value = constellationSymbolIcons.get(star);
        if (value == null) {
            return 0;
        }
        return value;
    }
}

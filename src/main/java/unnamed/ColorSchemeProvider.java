/*
 * Builds five tonal palettes (accent1, accent2, accent3, neutral1, neutral2) as maps from tone to
 * resolved color. Class initialization fills five static tables that map a tone to a platform
 * color resource id. Each constructor call runs every table through resolveColors, which asks the
 * Context for the current color of each id and wraps it in ColorValue. The resolved maps are
 * computed once per instance and returned unchanged by the ColorSchemeBase getters, so picking up
 * a changed system palette takes a new instance.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ColorSchemeProvider extends ColorSchemeBase {

    /**
     * Read by resolveColors on every lookup; the constructor calls it for all five tables, so the
     * context must be usable at construction time.
     */
    public final Context context;

    /**
     * Resolved palettes keyed by the same Integer tones as the static tables, with ColorValue
     * values; each is filled once in the constructor and never reassigned.
     */
    public final Map accent1Colors;
    public final Map accent2Colors;
    public final Map accent3Colors;
    public final Map neutral1Colors;
    public final Map neutral2Colors;

    /**
     * Static tables keyed by tone, with android.R.color resource ids as values.
     */
    public static final Map accent1Tones;
    /**
     * Uses the same tone keys as accent1Tones, and the three tables below do the same; only the
     * family of resource ids differs.
     */
    public static final Map accent2Tones;
    public static final Map accent3Tones;
    public static final Map neutral1Tones;
    public static final Map neutral2Tones;

    static {
        // Each step boxes a tone and its android.R.color id into a Kotlin Pair, with the tone as
        // first and the id as second. The 13 tones are 0, 10, 50, then 100 to 900 in steps of 100,
        // then 1000. A pair built here but left out of the mapOf call below is silently dropped.
        Integer accent1_0_tone = 0;
        // The system_accent, system_neutral color resources belong to the platform from Android 12
        // (API level 31).
        Integer accent1_0_color = android.R.color.system_accent1_0;
        Pair accent1_0 = new Pair(accent1_0_tone, accent1_0_color);

        Integer accent1_10_tone = 10;
        Integer accent1_10_color = android.R.color.system_accent1_10;
        Pair accent1_10 = new Pair(accent1_10_tone, accent1_10_color);

        Integer accent1_50_tone = 50;
        Integer accent1_50_color = android.R.color.system_accent1_50;
        Pair accent1_50 = new Pair(accent1_50_tone, accent1_50_color);

        Integer accent1_100_tone = 100;
        Integer accent1_100_color = android.R.color.system_accent1_100;
        Pair accent1_100 = new Pair(accent1_100_tone, accent1_100_color);

        Integer accent1_200_tone = 200;
        Integer accent1_200_color = android.R.color.system_accent1_200;
        Pair accent1_200 = new Pair(accent1_200_tone, accent1_200_color);

        Integer accent1_300_tone = 300;
        Integer accent1_300_color = android.R.color.system_accent1_300;
        Pair accent1_300 = new Pair(accent1_300_tone, accent1_300_color);

        Integer accent1_400_tone = 400;
        Integer accent1_400_color = android.R.color.system_accent1_400;
        Pair accent1_400 = new Pair(accent1_400_tone, accent1_400_color);

        Integer accent1_500_tone = 500;
        Integer accent1_500_color = android.R.color.system_accent1_500;
        Pair accent1_500 = new Pair(accent1_500_tone, accent1_500_color);

        Integer accent1_600_tone = 600;
        Integer accent1_600_color = android.R.color.system_accent1_600;
        Pair accent1_600 = new Pair(accent1_600_tone, accent1_600_color);

        Integer accent1_700_tone = 700;
        Integer accent1_700_color = android.R.color.system_accent1_700;
        Pair accent1_700 = new Pair(accent1_700_tone, accent1_700_color);

        Integer accent1_800_tone = 800;
        Integer accent1_800_color = android.R.color.system_accent1_800;
        Pair accent1_800 = new Pair(accent1_800_tone, accent1_800_color);

        Integer accent1_900_tone = 900;
        Integer accent1_900_color = android.R.color.system_accent1_900;
        Pair accent1_900 = new Pair(accent1_900_tone, accent1_900_color);

        Integer accent1_1000_tone = 1000;
        Integer accent1_1000_color = android.R.color.system_accent1_1000;
        Pair accent1_1000 = new Pair(accent1_1000_tone, accent1_1000_color);

        // Kotlin mapOf keeps the pairs in argument order, so iteration runs from tone 0 up to
        // 1000; if a tone were repeated, only the last pair for it would survive.
        accent1Tones = MapsKt.mapOf(
            accent1_0, accent1_10, accent1_50, accent1_100, accent1_200,
            accent1_300, accent1_400, accent1_500, accent1_600, accent1_700,
            accent1_800, accent1_900, accent1_1000
        );
    }

    static {
        // Static blocks run in textual order during class initialization, so all five tables exist
        // before any constructor reads them; this one pairs the same 13 tones with system_accent2
        // ids.
        Integer accent2_0_tone = 0;
        Integer accent2_0_color = android.R.color.system_accent2_0;
        Pair accent2_0 = new Pair(accent2_0_tone, accent2_0_color);

        Integer accent2_10_tone = 10;
        Integer accent2_10_color = android.R.color.system_accent2_10;
        Pair accent2_10 = new Pair(accent2_10_tone, accent2_10_color);

        Integer accent2_50_tone = 50;
        Integer accent2_50_color = android.R.color.system_accent2_50;
        Pair accent2_50 = new Pair(accent2_50_tone, accent2_50_color);

        Integer accent2_100_tone = 100;
        Integer accent2_100_color = android.R.color.system_accent2_100;
        Pair accent2_100 = new Pair(accent2_100_tone, accent2_100_color);

        Integer accent2_200_tone = 200;
        Integer accent2_200_color = android.R.color.system_accent2_200;
        Pair accent2_200 = new Pair(accent2_200_tone, accent2_200_color);

        Integer accent2_300_tone = 300;
        Integer accent2_300_color = android.R.color.system_accent2_300;
        Pair accent2_300 = new Pair(accent2_300_tone, accent2_300_color);

        Integer accent2_400_tone = 400;
        Integer accent2_400_color = android.R.color.system_accent2_400;
        Pair accent2_400 = new Pair(accent2_400_tone, accent2_400_color);

        Integer accent2_500_tone = 500;
        Integer accent2_500_color = android.R.color.system_accent2_500;
        Pair accent2_500 = new Pair(accent2_500_tone, accent2_500_color);

        Integer accent2_600_tone = 600;
        Integer accent2_600_color = android.R.color.system_accent2_600;
        Pair accent2_600 = new Pair(accent2_600_tone, accent2_600_color);

        Integer accent2_700_tone = 700;
        Integer accent2_700_color = android.R.color.system_accent2_700;
        Pair accent2_700 = new Pair(accent2_700_tone, accent2_700_color);

        Integer accent2_800_tone = 800;
        Integer accent2_800_color = android.R.color.system_accent2_800;
        Pair accent2_800 = new Pair(accent2_800_tone, accent2_800_color);

        Integer accent2_900_tone = 900;
        Integer accent2_900_color = android.R.color.system_accent2_900;
        Pair accent2_900 = new Pair(accent2_900_tone, accent2_900_color);

        Integer accent2_1000_tone = 1000;
        Integer accent2_1000_color = android.R.color.system_accent2_1000;
        Pair accent2_1000 = new Pair(accent2_1000_tone, accent2_1000_color);

        // Follows the same ordering and duplicate-key rules as the accent1 map.
        accent2Tones = MapsKt.mapOf(
            accent2_0, accent2_10, accent2_50, accent2_100, accent2_200,
            accent2_300, accent2_400, accent2_500, accent2_600, accent2_700,
            accent2_800, accent2_900, accent2_1000
        );
    }

    static {
        // Third accent family, with the same tones and layout as the two blocks above.
        Integer accent3_0_tone = 0;
        Integer accent3_0_color = android.R.color.system_accent3_0;
        Pair accent3_0 = new Pair(accent3_0_tone, accent3_0_color);

        Integer accent3_10_tone = 10;
        Integer accent3_10_color = android.R.color.system_accent3_10;
        Pair accent3_10 = new Pair(accent3_10_tone, accent3_10_color);

        Integer accent3_50_tone = 50;
        Integer accent3_50_color = android.R.color.system_accent3_50;
        Pair accent3_50 = new Pair(accent3_50_tone, accent3_50_color);

        Integer accent3_100_tone = 100;
        Integer accent3_100_color = android.R.color.system_accent3_100;
        Pair accent3_100 = new Pair(accent3_100_tone, accent3_100_color);

        Integer accent3_200_tone = 200;
        Integer accent3_200_color = android.R.color.system_accent3_200;
        Pair accent3_200 = new Pair(accent3_200_tone, accent3_200_color);

        Integer accent3_300_tone = 300;
        Integer accent3_300_color = android.R.color.system_accent3_300;
        Pair accent3_300 = new Pair(accent3_300_tone, accent3_300_color);

        Integer accent3_400_tone = 400;
        Integer accent3_400_color = android.R.color.system_accent3_400;
        Pair accent3_400 = new Pair(accent3_400_tone, accent3_400_color);

        Integer accent3_500_tone = 500;
        Integer accent3_500_color = android.R.color.system_accent3_500;
        Pair accent3_500 = new Pair(accent3_500_tone, accent3_500_color);

        Integer accent3_600_tone = 600;
        Integer accent3_600_color = android.R.color.system_accent3_600;
        Pair accent3_600 = new Pair(accent3_600_tone, accent3_600_color);

        Integer accent3_700_tone = 700;
        Integer accent3_700_color = android.R.color.system_accent3_700;
        Pair accent3_700 = new Pair(accent3_700_tone, accent3_700_color);

        Integer accent3_800_tone = 800;
        Integer accent3_800_color = android.R.color.system_accent3_800;
        Pair accent3_800 = new Pair(accent3_800_tone, accent3_800_color);

        Integer accent3_900_tone = 900;
        Integer accent3_900_color = android.R.color.system_accent3_900;
        Pair accent3_900 = new Pair(accent3_900_tone, accent3_900_color);

        Integer accent3_1000_tone = 1000;
        Integer accent3_1000_color = android.R.color.system_accent3_1000;
        Pair accent3_1000 = new Pair(accent3_1000_tone, accent3_1000_color);

        // After this call all three accent tables have identical key sets, so any tone valid for
        // one accent palette is valid for the others.
        accent3Tones = MapsKt.mapOf(
            accent3_0, accent3_10, accent3_50, accent3_100, accent3_200,
            accent3_300, accent3_400, accent3_500, accent3_600, accent3_700,
            accent3_800, accent3_900, accent3_1000
        );
    }

    static {
        // The neutral families reuse the same 13 tones; only the system_neutral1 ids differ.
        Integer neutral1_0_tone = 0;
        Integer neutral1_0_color = android.R.color.system_neutral1_0;
        Pair neutral1_0 = new Pair(neutral1_0_tone, neutral1_0_color);

        Integer neutral1_10_tone = 10;
        Integer neutral1_10_color = android.R.color.system_neutral1_10;
        Pair neutral1_10 = new Pair(neutral1_10_tone, neutral1_10_color);

        Integer neutral1_50_tone = 50;
        Integer neutral1_50_color = android.R.color.system_neutral1_50;
        Pair neutral1_50 = new Pair(neutral1_50_tone, neutral1_50_color);

        Integer neutral1_100_tone = 100;
        Integer neutral1_100_color = android.R.color.system_neutral1_100;
        Pair neutral1_100 = new Pair(neutral1_100_tone, neutral1_100_color);

        Integer neutral1_200_tone = 200;
        Integer neutral1_200_color = android.R.color.system_neutral1_200;
        Pair neutral1_200 = new Pair(neutral1_200_tone, neutral1_200_color);

        Integer neutral1_300_tone = 300;
        Integer neutral1_300_color = android.R.color.system_neutral1_300;
        Pair neutral1_300 = new Pair(neutral1_300_tone, neutral1_300_color);

        Integer neutral1_400_tone = 400;
        Integer neutral1_400_color = android.R.color.system_neutral1_400;
        Pair neutral1_400 = new Pair(neutral1_400_tone, neutral1_400_color);

        Integer neutral1_500_tone = 500;
        Integer neutral1_500_color = android.R.color.system_neutral1_500;
        Pair neutral1_500 = new Pair(neutral1_500_tone, neutral1_500_color);

        Integer neutral1_600_tone = 600;
        Integer neutral1_600_color = android.R.color.system_neutral1_600;
        Pair neutral1_600 = new Pair(neutral1_600_tone, neutral1_600_color);

        Integer neutral1_700_tone = 700;
        Integer neutral1_700_color = android.R.color.system_neutral1_700;
        Pair neutral1_700 = new Pair(neutral1_700_tone, neutral1_700_color);

        Integer neutral1_800_tone = 800;
        Integer neutral1_800_color = android.R.color.system_neutral1_800;
        Pair neutral1_800 = new Pair(neutral1_800_tone, neutral1_800_color);

        Integer neutral1_900_tone = 900;
        Integer neutral1_900_color = android.R.color.system_neutral1_900;
        Pair neutral1_900 = new Pair(neutral1_900_tone, neutral1_900_color);

        Integer neutral1_1000_tone = 1000;
        Integer neutral1_1000_color = android.R.color.system_neutral1_1000;
        Pair neutral1_1000 = new Pair(neutral1_1000_tone, neutral1_1000_color);

        // Insertion order again runs from tone 0 up to 1000, matching the accent tables.
        neutral1Tones = MapsKt.mapOf(
            neutral1_0, neutral1_10, neutral1_50, neutral1_100, neutral1_200,
            neutral1_300, neutral1_400, neutral1_500, neutral1_600, neutral1_700,
            neutral1_800, neutral1_900, neutral1_1000
        );
    }

    static {
        // Last table, pairing system_neutral2 ids with the same tone keys.
        Integer neutral2_0_tone = 0;
        Integer neutral2_0_color = android.R.color.system_neutral2_0;
        Pair neutral2_0 = new Pair(neutral2_0_tone, neutral2_0_color);

        Integer neutral2_10_tone = 10;
        Integer neutral2_10_color = android.R.color.system_neutral2_10;
        Pair neutral2_10 = new Pair(neutral2_10_tone, neutral2_10_color);

        Integer neutral2_50_tone = 50;
        Integer neutral2_50_color = android.R.color.system_neutral2_50;
        Pair neutral2_50 = new Pair(neutral2_50_tone, neutral2_50_color);

        Integer neutral2_100_tone = 100;
        Integer neutral2_100_color = android.R.color.system_neutral2_100;
        Pair neutral2_100 = new Pair(neutral2_100_tone, neutral2_100_color);

        Integer neutral2_200_tone = 200;
        Integer neutral2_200_color = android.R.color.system_neutral2_200;
        Pair neutral2_200 = new Pair(neutral2_200_tone, neutral2_200_color);

        Integer neutral2_300_tone = 300;
        Integer neutral2_300_color = android.R.color.system_neutral2_300;
        Pair neutral2_300 = new Pair(neutral2_300_tone, neutral2_300_color);

        Integer neutral2_400_tone = 400;
        Integer neutral2_400_color = android.R.color.system_neutral2_400;
        Pair neutral2_400 = new Pair(neutral2_400_tone, neutral2_400_color);

        Integer neutral2_500_tone = 500;
        Integer neutral2_500_color = android.R.color.system_neutral2_500;
        Pair neutral2_500 = new Pair(neutral2_500_tone, neutral2_500_color);

        Integer neutral2_600_tone = 600;
        Integer neutral2_600_color = android.R.color.system_neutral2_600;
        Pair neutral2_600 = new Pair(neutral2_600_tone, neutral2_600_color);

        Integer neutral2_700_tone = 700;
        Integer neutral2_700_color = android.R.color.system_neutral2_700;
        Pair neutral2_700 = new Pair(neutral2_700_tone, neutral2_700_color);

        Integer neutral2_800_tone = 800;
        Integer neutral2_800_color = android.R.color.system_neutral2_800;
        Pair neutral2_800 = new Pair(neutral2_800_tone, neutral2_800_color);

        Integer neutral2_900_tone = 900;
        Integer neutral2_900_color = android.R.color.system_neutral2_900;
        Pair neutral2_900 = new Pair(neutral2_900_tone, neutral2_900_color);

        Integer neutral2_1000_tone = 1000;
        Integer neutral2_1000_color = android.R.color.system_neutral2_1000;
        Pair neutral2_1000 = new Pair(neutral2_1000_tone, neutral2_1000_color);

        // Once this block finishes, all five static tables are set and shared by every instance;
        // only the resolved maps differ per context.
        neutral2Tones = MapsKt.mapOf(
            neutral2_0, neutral2_10, neutral2_50, neutral2_100, neutral2_200,
            neutral2_300, neutral2_400, neutral2_500, neutral2_600, neutral2_700,
            neutral2_800, neutral2_900, neutral2_1000
        );
    }

    /**
     * Resolves all five tables eagerly, in the order accent1 to neutral2. Context.getColor throws
     * Resources.NotFoundException for an id the device lacks, and that exception aborts
     * construction.
     */
    public ColorSchemeProvider(final Context context) {
        // Must be assigned before the first resolveColors call, because resolveColors reads this
        // field; moving the line lower would make getColor run on a null context.
        this.context = context;

        // Each call builds a new map, so two providers never share resolved maps, and each map
        // reflects the context as it was at construction.
        accent1Colors = resolveColors(accent1Tones);
        accent2Colors = resolveColors(accent2Tones);
        accent3Colors = resolveColors(accent3Tones);
        neutral1Colors = resolveColors(neutral1Tones);
        neutral2Colors = resolveColors(neutral2Tones);
    }

    /**
     * Turns a tone-to-resource-id map into a tone-to-ColorValue map with one getColor lookup per
     * entry. Example: the entry 500 → android.R.color.system_accent1_500 becomes 500 →
     * ColorValue(c), where c is the ARGB int the context returns. Keys pass through untouched, and
     * an empty input gives an empty map.
     */
    public final Map resolveColors(Map colors) {
        // Presized to the entry count, since exactly one pair is added per entry.
        ArrayList resolvedColors = new ArrayList(colors.size());
        for (Map.Entry entry : (Set<Map.Entry>) colors.entrySet()) {
            final Object tone = entry.getKey();
            // Values must be Numbers; any other type throws ClassCastException, and a null value
            // throws NullPointerException.
            final int colorId = ((Number) entry.getValue()).intValue();
            // Returns the color as a packed ARGB int.
            int colorValue = context.getColor(colorId);
            // The original key object is reused, so lookups on the result use the same Integer
            // keys as the static tables.
            Pair colorPair = new Pair(
                tone,
                new ColorValue(colorValue)
            );
            resolvedColors.add(colorPair);
        }

        // Kotlin toMap keeps list order, so the result iterates tones in the input's order; an
        // empty list gives Kotlin's empty map, and a single pair gives a singleton map.
        return MapsKt.toMap(resolvedColors);
    }

    /**
     * Returns the stored map itself rather than a copy, as do the other four getters, so callers
     * always see the colors fixed at construction.
     */
    @Override
    public final Map getAccent1Colors() {
        return accent1Colors;
    }

    @Override
    public final Map getAccent2Colors() {
        return accent2Colors;
    }

    @Override
    public final Map getAccent3Colors() {
        return accent3Colors;
    }

    @Override
    public final Map getNeutral1Colors() {
        return neutral1Colors;
    }

    @Override
    public final Map getNeutral2Colors() {
        return neutral2Colors;
    }
}

/*
 * An abstract source of five palettes. The colour test expects tone keys 0, 10, 50, then 100 to
 * 1000 in steps of 100.
 */
package unnamed;

import java.util.Map;

/**
 * The five system palettes, each a map from tone to colour.
 */
public abstract class ColorSchemeBase {

    public abstract Map getAccent1Colors();

    public abstract Map getAccent2Colors();

    public abstract Map getAccent3Colors();

    public abstract Map getNeutral1Colors();

    public abstract Map getNeutral2Colors();
}

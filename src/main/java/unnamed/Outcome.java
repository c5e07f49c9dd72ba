/*
 * Result holder carrying an optional Throwable. Shared DISABLED and ENABLED instances without an
 * error are built at class load, unless BuildFlags.noSharedOutcomes leaves both null.
 */
package unnamed;

public final class Outcome {

    public final Throwable error;
    public static Outcome DISABLED;
    public static Outcome ENABLED;

    static {
        if (BuildFlags.noSharedOutcomes) {
            DISABLED = null;
            ENABLED = null;
        } else {
            DISABLED = new Outcome(null, false);

            ENABLED = new Outcome(null, true);
        }
    }

    public Outcome(final Throwable error, final boolean enabled) {
        this.error = error;
    }
}

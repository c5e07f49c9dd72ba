/*
 * Singleton State whose one shared instance is built in the static block and prints as Active.
 */
package unnamed;

public final class ActiveState implements State {

    public static final ActiveState INSTANCE;

    static {
        ActiveState activeState = new ActiveState();
        INSTANCE = activeState;
    }

    @Override
    public final String toString() {
        return "Active";
    }
}

/*
 * Abstract base for controllers: subclasses supply a Config through createConfig and handle a
 * holder being bound and unbound.
 */
package unnamed;

public abstract class AbstractController {

    public abstract Config createConfig();

    public abstract void onBind(final ItemHolder holder);

    public abstract void onUnbind(final ItemHolder holder);

    public AbstractController() {
        this(new Config());
    }

    public AbstractController(final Config storedConfig) {}

    public final void reset() {}
}

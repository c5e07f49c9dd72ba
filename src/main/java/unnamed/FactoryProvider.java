package unnamed;

/**
 * Contract for objects that supply a Request through getFactory.
 */
public interface FactoryProvider {

    Request getFactory();
}

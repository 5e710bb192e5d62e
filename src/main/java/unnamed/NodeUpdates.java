/*
 * Runs node setters on a composer.
 */
package unnamed;

public final class NodeUpdates {
    public static void set(ContentBlock setter, UiComposer composer, Object value) {
        setter.invoke(composer, value);
    }

    /** The compound key hash has no use in this stand-in. */
    public static void commitKeyHash(UiComposer composer) {
    }
}

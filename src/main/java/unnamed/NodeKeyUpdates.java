/*
 * Sets a composite key hash through NodeUpdates.
 */
package unnamed;

public final class NodeKeyUpdates {
    public static void setCompositeKey(int hash, UiComposer composer, ContentBlock setter, UiComposer target) {
        NodeUpdates.set(setter, target, hash);
    }
}

/*
 * Lists the two states an update install can be in.
 */
package unnamed;

/** The states of an update install. */
public enum InstallStatus {
    PENDING,
    INSTALLING
}

/*
 * Update lifecycle states; INITIAL is the status before any check runs.
 */
package unnamed;

public enum UpdateStatus {
    INITIAL
}

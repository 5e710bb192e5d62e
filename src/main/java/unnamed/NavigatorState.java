/*
 * Holds the id of the chosen country.
 */
package unnamed;

/** The chosen country's id. */
public final class NavigatorState {
    /**
     * volatile because the picker writes it on the UI thread and the register request reads it on
     * another thread; null means no country has been chosen.
     */
    public volatile Integer countryId;
}

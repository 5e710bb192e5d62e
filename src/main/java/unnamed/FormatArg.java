package unnamed;

/** A format argument of a localized string. */
public final class FormatArg {
}

package unnamed;

/** The scope of a column's content. */
public final class ContentScope {
    public static final ContentScope COLUMN = new ContentScope();
}

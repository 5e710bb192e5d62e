package unnamed;

/** Composable content with its group key. */
public final class ComposableLambda implements ContentBlock {
    public final int key;
    public final boolean tracked;
    public final ContentBlock block;

    public ComposableLambda(int key, boolean tracked, ContentBlock block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return block.invoke(composer, flags);
    }
}

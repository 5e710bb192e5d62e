package unnamed;

import android.content.Context;

import com.sybevex.publisher.R;

/** Composes its content once attached, or at once when already attached. */
public final class ComposeView extends ComposeContainer {
    public CompositionParent parentContext;
    public ContentBlock content;

    public ComposeView(Context context) {
        super(context);
    }

    public final void setParentCompositionContext(CompositionParent parent) {
        this.parentContext = parent;
    }

    public final void setContent(ContentBlock content) {
        this.content = content;
        if (isAttachedToWindow()) {
            compose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content != null) {
            compose();
        }
    }

    /** The composition is disposed with its view; attaching again composes anew from its slots. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Object composition = getChildCount() > 0 ? getChildAt(0).getTag(R.id.wrapped_composition_tag) : null;
        if (composition instanceof HostedComposition) {
            ((HostedComposition) composition).dispose();
        }
    }

    private void compose() {
        ComposeViewContext context = new ComposeViewContext(parentContext != null ? parentContext : CompositionParent.DEFAULT);
        ComposeViewSetup.setComposeContent(this, context, content);
        composeViewContext = context;
    }
}

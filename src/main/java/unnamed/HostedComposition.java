/*
 * Composes a view's content with a UiComposer made over this composition's own slot list, so
 * remembered values last from one pass to the next. setContent stores the content, registers the
 * composition with the factory's parent and runs the first pass. Content must be set before
 * compose is called. Disposing unregisters the composition and removes every child of the root
 * view.
 */
package unnamed;

import java.util.ArrayList;

/** A composition hosted in a view: its slot list and content; composing runs one UiComposer pass. */
public final class HostedComposition implements Disposable {
    public final ComposeHostView view;
    public final CompositionFactory factory;
    public final ArrayList<Object> slots = new ArrayList<>();
    public ContentBlock content;

    public HostedComposition(ComposeHostView view, CompositionFactory factory) {
        this.view = view;
        this.factory = factory;
    }

    public final void setContent(ContentBlock content) {
        this.content = content;
        factory.parent.add(this);
        compose();
    }

    public final void compose() {
        UiComposer composer = new UiComposer(slots, factory.owner.root.view);
        // The flag is static and is reset in finally, so a pass that throws still leaves text
        // watchers working.
        UiComposer.composing = true;
        try {
            content.invoke(composer, 1);
            composer.finish();
        } finally {
            UiComposer.composing = false;
        }
    }

    @Override
    public final void dispose() {
        factory.parent.remove(this);
        factory.owner.root.view.removeAllViews();
    }
}

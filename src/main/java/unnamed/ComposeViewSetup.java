/*
 * Installs composable content into a container view and returns the HostedComposition that holds
 * it. The first call in the process does a one-time global setup: it starts a SaveTokenTask on a
 * new channel and registers a consumer of that channel as a snapshot observer. Each call then
 * reuses a ComposeHostView that is the container's first child, or adds a new one. It reuses the
 * composition stored in that view's tag, or creates and tags one. Finally it sets the new content
 * and installs a fresh FrameEndScheduler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.sybevex.publisher.R;

public abstract class ComposeViewSetup {
    /**
     * Shared layout params used only when a new host view is added to the container.
     */
    public static final ViewGroup.LayoutParams wrapContentParams =
            new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

    public static final HostedComposition setComposeContent(
            ComposeContainer container,
            ComposeViewContext viewContext,
            ContentBlock content
    ) {
        // Runs once: starts the channel consumer and registers it as a global observer
        if (ComposeInit.started.compareAndSet(false, true)) {
            // compareAndSet lets only the first caller on any thread run this block. The channel
            // links the started SaveTokenTask with the consumer registered just below.
            EventChannel channel = ChannelFactory.create(1, 6, null);
            CoroutineUtils.startJob(Scopes.of((CoroutineScopeProvider) AppScope.defaultContext.getValue()), null, null, new SaveTokenTask(channel, null), 3);

            ChannelConsumer consumer = new ChannelConsumer(channel, (byte) 23);
            synchronized (SnapshotState.lock) {
                // The observers list is replaced with a new list under SnapshotState.lock rather
                // than changed in place.
                SnapshotState.observers = ListUtils.plus(SnapshotState.observers, consumer);
            }

            SnapshotState.applyGlobal();
        }

        ComposeHostView composeView = null;
        // Only the first child is checked; if it is not a ComposeHostView, the existing children
        // stay and a new host view is added after them.
        if (container.getChildCount() > 0) {
            View firstChild = container.getChildAt(0);
            if (firstChild instanceof ComposeHostView) {
                composeView = (ComposeHostView) firstChild;
            }

            if (composeView != null) {
                composeView.setComposeViewContext(viewContext);
            }
        } else {
            container.removeAllViews();
        }

        if (composeView == null) {
            composeView = new ComposeHostView(container.getContext(), viewContext);
            container.addView(composeView.getView(), wrapContentParams);
        }

        composeView.setComposeViewContext(viewContext);
        // When the container already has a view context, the new context is retained and the host
        // view records that it was incremented during init.
        if (container.getComposeViewContext() != null) {
            viewContext.retain();
            composeView.setComposeViewContextIncrementedDuringInit(true);
        }

        // Caching the composition in a view tag makes repeated calls on the same host view reuse
        // it and only swap the content.
        Object existingWrapper = composeView.getTag(R.id.wrapped_composition_tag);
        HostedComposition wrappedComposition = existingWrapper instanceof HostedComposition
                ? (HostedComposition) existingWrapper
                : null;

        if (wrappedComposition == null) {
            RootNode root = composeView.getRoot();
            LayoutNodeOwner owner = new LayoutNodeOwner(root);
            CompositionParent parent = viewContext.parent();

            CompositionFactory factory = new CompositionFactory(parent, owner);
            wrappedComposition = new HostedComposition(composeView, factory);
            composeView.setTag(R.id.wrapped_composition_tag, wrappedComposition);
        }

        wrappedComposition.setContent(content);
        CompositionParent ctx = viewContext.parent();
        composeView.setFrameEndScheduler(new FrameEndScheduler(ctx));

        return wrappedComposition;
    }
}

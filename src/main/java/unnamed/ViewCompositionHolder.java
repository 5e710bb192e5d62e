/*
 * Creates and disposes Composition objects for one ComposeHostView and picks their rendering
 * strategy by API level. The constructor registers configuration callbacks with the application
 * context if the view is already attached, and always adds an AttachStateListener. The lock makes
 * creation and disposal run one at a time for an instance. useNativeImpl is static, so one failed
 * native setup switches every instance to the view-based strategy.
 */
package unnamed;

import android.os.Build;

import com.sybevex.publisher.R;

public final class ViewCompositionHolder implements CompositionHolder {
    public final ComposeHostView view;
    public final Object lock;
    public final ConfigurationListener callbacks;
    /**
     * Guards against registering the same callbacks with the application context twice.
     */
    public boolean callbacksRegistered;
    public ClipContainerView container;
    /**
     * Shared by all instances; once NativeStrategy construction throws, every later call on any
     * instance uses ViewGroupStrategy.
     */
    public static boolean useNativeImpl = true;

    public ViewCompositionHolder(ComposeHostView view) {
        this.view = view;
        this.lock = new Object();
        this.callbacks = new ConfigurationListener();
        // A view not yet attached registers nothing here; the attach listener below is added in
        // both cases.
        if (view.isAttachedToWindow()) {
            if (!this.callbacksRegistered) {
                view.getContext().getApplicationContext().registerComponentCallbacks(this.callbacks);
                this.callbacksRegistered = true;
            }
        }
        view.addOnAttachStateChangeListener(new AttachStateListener(this, (byte) 0));
    }

    @Override
    public final void dispose(Composition composition) {
        synchronized (this.lock) {
            // The disposed flag under the lock makes release run at most once, even with repeated
            // or concurrent dispose calls.
            if (!composition.disposed) {
                composition.disposed = true;
                composition.release();
            }
        }
    }

    @Override
    public final Composition createWrapper() {
        Composition result;
        synchronized (this.lock) {
            CompositionStrategy strategy;
            // API 29 and above always use UniqueIdStrategy. Below that, NativeStrategy is tried
            // while useNativeImpl holds, with ViewGroupStrategy used otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.view.getUniqueDrawingId();
                strategy = new UniqueIdStrategy();
            } else if (useNativeImpl) {
                try {
                    strategy = new NativeStrategy(this.view, new RenderNodeFactory(), new RenderContextFactory());
                } catch (Throwable t) {
                    // Fall back to the view-based strategy from now on
                    useNativeImpl = false;
                    strategy = new ViewGroupStrategy(getOrCreateContainer(this.view));
                }
            } else {
                strategy = new ViewGroupStrategy(getOrCreateContainer(this.view));
            }

            result = new Composition(strategy);
        }

        return result;
    }

    public final ViewContainer getOrCreateContainer(ComposeHostView host) {
        ClipContainerView result;
        // The container is created once per holder and appended to the host at index -1. Clipping
        // is turned off and it is tagged to hide its graphics layer in the inspector. Later calls
        // return the same view.
        if (this.container == null) {
            ClipContainerView created = new ClipContainerView(host.getContext());
            created.setClipChildren(false);
            created.setClipToPadding(false);
            created.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            host.addView(created, -1);
            this.container = created;
            result = created;
        } else {
            result = this.container;
        }

        return result;
    }
}

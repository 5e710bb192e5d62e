package unnamed;

import android.view.View;

/** Kind 0: the holder's callbacks are registered while its view is attached. */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final ViewCompositionHolder holder;

    public AttachStateListener(ViewCompositionHolder holder, byte kind) {
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!holder.callbacksRegistered) {
            v.getContext().getApplicationContext().registerComponentCallbacks(holder.callbacks);
            holder.callbacksRegistered = true;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.getContext().getApplicationContext().unregisterComponentCallbacks(holder.callbacks);
        holder.callbacksRegistered = false;
    }
}

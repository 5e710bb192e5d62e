package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** A vertical LinearLayout that shows the composed nodes. */
public final class ComposeHostView extends LinearLayout {
    public ComposeViewContext viewContext;
    public boolean viewContextIncremented;
    public FrameEndScheduler frameEndScheduler;
    public final RootNode root = new RootNode(this);
    public final ViewCompositionHolder holder;

    public ComposeHostView(Context context, ComposeViewContext viewContext) {
        super(context);
        setOrientation(VERTICAL);
        this.viewContext = viewContext;
        this.holder = new ViewCompositionHolder(this);
    }

    public final void setComposeViewContext(ComposeViewContext viewContext) {
        this.viewContext = viewContext;
    }

    public final void setComposeViewContextIncrementedDuringInit(boolean incremented) {
        this.viewContextIncremented = incremented;
    }

    public final void setFrameEndScheduler(FrameEndScheduler scheduler) {
        this.frameEndScheduler = scheduler;
    }

    public final View getView() {
        return this;
    }

    public final RootNode getRoot() {
        return root;
    }
}

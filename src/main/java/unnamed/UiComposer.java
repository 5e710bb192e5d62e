package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Compose composer: one pass over a composition. Remembered values live in one
 * slot list read in call order; nodes and widgets are real Android views, matched by position and
 * class from pass to pass.
 */
public final class UiComposer {
    /** True while a pass writes into views, so the views' own listeners ignore those writes. */
    public static boolean composing;
    public long compoundKeyHash;
    public boolean inserting;
    private final List<Object> slots;
    private int slot;
    private int lastSlot;
    private final ArrayList<ViewGroup> nodes = new ArrayList<>();
    private final ArrayList<int[]> positions = new ArrayList<>();

    public UiComposer(List<Object> slots, ViewGroup root) {
        this.slots = slots;
        this.inserting = slots.isEmpty();
        push(root);
    }

    public final Context context() {
        return nodes.get(0).getContext();
    }

    public final boolean shouldExecute(int parametersChanged, boolean changed) {
        return changed;
    }

    public final void skipToGroupEnd() {
    }

    public final void startGroup(int key) {
    }

    /** Closes a group; a node group also closes its view and drops the views this pass left over. */
    public final void endGroup(boolean isNode) {
        if (isNode) {
            pop();
        }
    }

    public final Object rememberedValue() {
        lastSlot = slot++;
        return lastSlot < slots.size() ? slots.get(lastSlot) : ComposerDefaults.EMPTY;
    }

    public final void updateRememberedValue(Object value) {
        if (lastSlot < slots.size()) {
            slots.set(lastSlot, value);
        } else {
            slots.add(value);
        }
    }

    public final boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != ComposerDefaults.EMPTY && ObjectUtils.areEqual(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public final boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public final CompositionLocals currentLocals() {
        return CompositionLocals.ROOT;
    }

    public final Object consume(StateHolder local) {
        return local.getValue();
    }

    /** The node's view is placed when its measure policy is set (LayoutKeys.setMeasurePolicy). */
    public final void startNode() {
    }

    public final void createNode(Object factory) {
    }

    public final void useNode() {
    }

    /** Opens a child node at the current position: a stacking box, a row or a column. */
    public final void openNode(LayoutPolicy policy) {
        ViewGroup node;
        if (policy.kind == LayoutPolicy.BOX) {
            node = emit(FrameLayout.class);
        } else {
            LinearLayout line = emit(LinearLayout.class);
            line.setOrientation(policy.kind == LayoutPolicy.ROW ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            line.setGravity(policy.gravity);
            node = line;
        }
        node.setTag(policy);
        push(node);
    }

    public final ViewGroup currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** The view of the given class at the current position, reused or created, with default layout params. */
    public final <T extends View> T emit(Class<T> type) {
        ViewGroup parent = currentNode();
        int index = positions.get(positions.size() - 1)[0]++;
        View view = index < parent.getChildCount() ? parent.getChildAt(index) : null;
        if (view == null || view.getClass() != type) {
            try {
                view = type.getConstructor(Context.class).newInstance(parent.getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (index < parent.getChildCount()) {
                parent.removeViewAt(index);
            }
            parent.addView(view, index);
        }
        view.setLayoutParams(defaultParams(parent));
        return type.cast(view);
    }

    private static ViewGroup.LayoutParams defaultParams(ViewGroup parent) {
        if (parent instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ((LayoutPolicy) parent.getTag()).gravity);
        }
        boolean row = ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
        return new LinearLayout.LayoutParams(row ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void push(ViewGroup node) {
        nodes.add(node);
        positions.add(new int[1]);
    }

    private void pop() {
        ViewGroup node = nodes.remove(nodes.size() - 1);
        int used = positions.remove(positions.size() - 1)[0];
        if (node.getChildCount() > used) {
            node.removeViews(used, node.getChildCount() - used);
        }
    }

    /** Ends the pass: closes the root. */
    public final void finish() {
        while (!nodes.isEmpty()) {
            pop();
        }
    }
}

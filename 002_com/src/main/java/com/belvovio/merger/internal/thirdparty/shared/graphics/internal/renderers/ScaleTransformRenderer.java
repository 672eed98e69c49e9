/*
 * Applies a node's mapping state to the render output. It sets bounds sized to the viewport
 * extent, x and y scale factors from the viewport extent over the window extent, and the viewport
 * and window origins.
 */
package com.belvovio.merger.internal.thirdparty.shared.graphics.internal.renderers;

import com.belvovio.merger.internal.thirdparty.shared.graphics.internal.drawing.Rectangle;
import com.belvovio.merger.internal.thirdparty.shared.graphics.internal.output.RenderOutput;
import com.belvovio.merger.internal.thirdparty.shared.graphics.internal.rendering.NodeRenderer;
import com.belvovio.merger.internal.thirdparty.shared.graphics.internal.state.MappingState;
import com.belvovio.merger.internal.thirdparty.shared.graphics.internal.nodes.StateNode;
import com.belvovio.merger.internal.thirdparty.shared.graphics.internal.nodes.Node;

public class ScaleTransformRenderer extends NodeRenderer {
    @Override
    protected void render(Node node, RenderOutput output) {
        // The node must be a StateNode, or the cast throws ClassCastException.
        MappingState state = ((StateNode) node).getState();

        // Bounds start at 0,0 and take the viewport extent's size, truncated to int.
        output.setBounds(new Rectangle(0, 0, (int) state.getViewportExtent().getWidth(), (int) state.getViewportExtent().getHeight()));

        output.setScaleX(output.getTransform().getScaleX());

        // Scale factors are the unsigned ratios of viewport extent to window extent
        output.setScaleX((float) (state.getViewportExtent().getWidth() & 0xffffffffL) / (state.getWindowExtent().getWidth() & 0xffffffffL));
        // Same ratio for height: a viewport 600 high over a window 300 high gives 2.0. A zero
        // window extent gives Infinity or NaN from float division instead of an exception.
        output.setScaleY((float) (state.getViewportExtent().getHeight() & 0xffffffffL) / (state.getWindowExtent().getHeight() & 0xffffffffL));

        output.setViewportOrigin(state.getViewportExtent().getOrigin().toPoint());

        output.setWindowOrigin(state.getWindowExtent().getOrigin().toPoint());
    }
}

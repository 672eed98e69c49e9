/*
 * Routes page setup, grouping and marker-bearing operations to a MarkerHandler, replacing the base
 * visitor's throwing defaults for the kinds overridden here. Page and box setup become graphics
 * states that the handler binds to its current page and applies to its graph. AddPage and Rotate
 * fill the node cache and the page groups. Shape2, Draw and Transform unwrap their kind, info and
 * location and pass them to the marker-filtering handle overloads. Font, frame, style, annotation
 * and link operations go straight to the handler's two- and three-argument overloads. Kinds not
 * overridden keep the base behaviour, so a Text2, for example, still throws.
 */
package com.belvovio.merger.internal.imaging.core.paging.internal.markers;

import com.belvovio.merger.internal.imaging.core.paging.internal.operations.AddPage;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Annotate;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Draw;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.FontEmbed;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.FontSet;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Frame;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Link;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Rotate;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.SetBox;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.SetPage;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Shape2;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Style;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Transform;
import com.belvovio.merger.internal.imaging.core.paging.internal.nodes.Nodes;
import com.belvovio.merger.internal.imaging.core.paging.internal.painting.OperationVisitor;
import com.belvovio.merger.internal.imaging.core.paging.internal.states.GraphicsState;

/// <summary>
/// Forwards page, state and marker operations to a marker handler.
/// </summary>
public class MarkerVisitor extends OperationVisitor {


    /**
     * The base class stores the handler and returns it through getTarget, typed as the general
     * OperationHandler.
     */
    public MarkerVisitor(MarkerHandler target) {
        super(target);
    }


    /**
     * A page state always hangs under the root node, unlike SetBox, which keeps the box's own
     * parent.
     */
    @Override
    public void visit(SetPage value) {
        getTarget().applyState(new GraphicsState(value.getBounds(),
                value.getTransform(), value.getClip(), Nodes.ROOT));
    }

    @Override
    public void visit(SetBox value) {
        getTarget().applyState(new GraphicsState(value.getBounds(),
                value.getTransform(), value.getClip(), value.getParent()));
    }


    /**
     * Caches the graph's top node together with its current graph state in the handler's node
     * cache.
     */
    @Override
    public void visit(AddPage value) {
        getTarget().addCurrentPage();
    }

    @Override
    public void visit(FontSet value) {
        getTarget().handle(value.getResource(), value.getContent());
    }

    @Override
    public void visit(Frame value) {
        getTarget().handle(value.getId(), value.getResource());
    }


    @Override
    public void visit(Style value) {
        getTarget().handle(value.getResource(), value.getContent());
    }

    @Override
    public void visit(Annotate value) {
        getTarget().handle(value.getFrom(), value.getTo(), value.getIndex());
    }

    /**
     * Adds the rotated node to the group of whichever node is on top of the graph; collectPages
     * reads these groups later.
     */
    @Override
    public void visit(Rotate value) {
        getTarget().addToCurrentGroup(value.getNode());
    }

    /**
     * Shape2 and Draw share the untagged path, so only infos that carry the marker prefix produce
     * entries.
     */
    @Override
    public void visit(Shape2 value) {
        getTarget().handle(value.getSource().getReference(), value.getKind().getValue(),
                value.getInfo().getValue(), value.getLocation().getValue());
    }

    @Override
    public void visit(Draw value) {
        getTarget().handle(value.getSource().getReference(), value.getKind().getValue(),
                value.getInfo().getValue(), value.getLocation().getValue());
    }

    /**
     * Passes the tag along as well, so MarkerHandler creates a tagged marker entry instead of a
     * plain one.
     */
    @Override
    public void visit(Transform value) {
        getTarget().handle(value.getSource().getReference(), value.getKind().getValue(),
                value.getInfo().getValue(), value.getLocation().getValue(), value.getTag());
    }

    @Override
    public void visit(FontEmbed value) {
        getTarget().handle(value.getId(), value.getResource());
    }

    /**
     * Skips links without a resource; otherwise the resource's bytes go to the handler.
     */
    @Override
    public void visit(Link value) {
        if (value.getResource() != null) {
            getTarget().handle(value.getKey(), value.getResource().getBytes());
        }
    }
}

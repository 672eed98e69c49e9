/*
 * Default visitor for the operation set, dispatching each visited operation to an
 * OperationHandler. Each visit method does one of three things: it forwards to the handler,
 * ignores the operation, or throws UnsupportedOperationException; subclasses such as MarkerVisitor
 * override the throwing ones they need. Five methods forward here: PageRef sets the current page,
 * TextRun links a node under the root, Insert records resource data, EndPage flushes, and the end
 * of a PageEnd closes the current page. Because the current page comes only from PageRef, that
 * operation has to be visited before anything that ends or binds to the page.
 */
package com.belvovio.merger.internal.imaging.core.paging.internal.painting;

import com.belvovio.merger.internal.imaging.core.paging.internal.operations.AddPage;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Annotate;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Begin;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Block;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Comment2;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Draw;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.EndPage;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Field2;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Fill2;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.FontEmbed;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.FontSet;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Frame;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Header;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.ImageOp;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Insert;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Layer;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Link;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Mark;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.PageEnd;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.PageRef;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Pattern;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Rotate;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Section;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.SetBox;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.SetPage;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Shape2;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Skip;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Stream2;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Style;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Text2;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.TextRun;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Transform;
import com.belvovio.merger.internal.imaging.core.paging.internal.operations.Visitor;
import com.belvovio.merger.internal.imaging.core.paging.internal.nodes.Nodes;

/// <summary>
/// Base visitor that forwards operations to an operation handler.
/// Visits all available kinds of operations; unsupported kinds throw.
/// </summary>
public class OperationVisitor implements Visitor {
    /**
     * Assigned once by the constructor and never reassigned here; subclasses reach it through
     * getTarget.
     */
    private OperationHandler target;

    protected final OperationHandler getTarget() {
        return this.target;
    }

    public OperationVisitor(OperationHandler target) {
        this.target = target;
    }

    /**
     * Throws by default; MarkerVisitor replaces this with a graphics state parented at the root.
     */
    @Override
    public void visit(SetPage value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(SetBox value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(ImageOp value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws by default; MarkerVisitor overrides it to cache the top page node.
     */
    @Override
    public void visit(AddPage value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards to flush, which is empty in the base handler.
     */
    @Override
    public void visit(EndPage value) {
        getTarget().flush();
    }

    /**
     * Ignores both the opening and the closing visit of Begin.
     */
    @Override
    public void visit(Begin value) {
        // skip
    }

    @Override
    public void visitEnd(Begin value) {
        // skip
    }

    /**
     * Only the closing visit of PageEnd acts; the opening one is ignored.
     */
    @Override
    public void visit(PageEnd value) {
        // skip
    }

    /**
     * Ends the page last set by PageRef, passing it on to the handler's single-argument handle.
     */
    @Override
    public void visitEnd(PageEnd value) {
        getTarget().endCurrentPage();
    }

    /**
     * Skip, Mark, Block and Fill2 are ignored, so they never throw, whatever the handler is.
     */
    @Override
    public void visit(Skip value) {
        // skip
    }

    @Override
    public void visit(Mark value) {
        // skip
    }

    @Override
    public void visit(Stream2 value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws unless a subclass overrides it; MarkerVisitor turns Shape2 into an untagged marker
     * call.
     */
    @Override
    public void visit(Shape2 value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(Block value) {
        // skip
    }

    @Override
    public void visit(Fill2 value) {
        // skip
    }


    /**
     * Throws by default; the font, frame and style kinds only do work in subclasses that override
     * them.
     */
    @Override
    public void visit(FontSet value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(Frame value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(Text2 value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards the key and the resource's data to a two-argument handle overload of the handler.
     */
    @Override
    public void visit(Insert value) {
        getTarget().handle(value.getKey(), value.getResource().getData());
    }

    @Override
    public void visit(Comment2 value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(Style value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(Transform value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(Header value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(Link value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Sets the handler's current page, which later state binding, region computation and page
     * ending rely on.
     */
    @Override
    public void visit(PageRef value) {
        getTarget().setCurrentPage(value.getNode());
    }

    @Override
    public void visit(Section value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(Layer value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws by default; MarkerVisitor instead adds the rotated node to the top node's page group.
     */
    @Override
    public void visit(Rotate value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(Pattern value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(Annotate value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visit(Field2 value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Attaches the run's node directly under the root and records the run's order as its level,
     * through the three-argument handle that connects and then sets the level.
     */
    @Override
    public void visit(TextRun value) {
        getTarget().handle(value.getNode(), Nodes.ROOT, value.getOrder());
    }

    @Override
    public void visit(FontEmbed value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws by default; MarkerVisitor routes Draw through the untagged marker path, as it does
     * for Shape2.
     */
    @Override
    public void visit(Draw value) {
        throw new UnsupportedOperationException();
    }
}

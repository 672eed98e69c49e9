/*
 * Wraps another Renderer and hands each lifecycle call, visitor callback and operator callback
 * straight to it with the same argument. A subclass can then override only the callbacks it wants
 * to change and inherit pass-through behaviour for the rest. The wrapped renderer is fixed at
 * construction, and getContext and getState read from it on every call rather than from anything
 * stored here. Calls reach the delegate in the order the subclass issues them, because no callback
 * is filtered, reordered or buffered in this class.
 */
package com.belvovio.merger.internal.pdf.internal.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.rendering2.RenderingContext;
import com.belvovio.merger.internal.c.a.pd.internal.rendering2.StateContext;
import com.belvovio.merger.internal.c.a.pd.internal.operators.ClipOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.ColorOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.FontOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.FormOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.GlyphOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.ImageOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.LayerOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.LineOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.MarkOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.PathOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.PatternOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.ShadingOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.StateOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.TextOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.ValueOperator;
import com.belvovio.merger.internal.c.a.pd.internal.operators.XObjectOperator;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.NodeOperator;
import com.belvovio.merger.internal.c.a.pd.internal.document.ActionOperator;
import com.belvovio.merger.internal.c.a.pd.internal.document.AnnotationOperator;
import com.belvovio.merger.internal.c.a.pd.internal.document.BookmarkOperator;
import com.belvovio.merger.internal.c.a.pd.internal.document.DestinationOperator;
import com.belvovio.merger.internal.c.a.pd.internal.document.FieldOperator;
import com.belvovio.merger.internal.c.a.pd.internal.document.LinkOperator;
import com.belvovio.merger.internal.c.a.pd.internal.document.PageOperator;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.ContentVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.ObjectVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.ResourceVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.StreamVisitor;

/**
 * Renderer that passes every callback on to the wrapped renderer.
 */
public abstract class ForwardingRenderer extends Renderer
{
    /**
     * Set once in the constructor and never replaced, so every forwarded call for the lifetime of
     * this wrapper goes to the same renderer. It is private, so subclasses reach it only through
     * the inherited forwarding methods, for example by calling super.enter(operator).
     */
    private final Renderer delegate;

    /**
     * A null delegate fails with a NullPointerException on the getContext call below, before the
     * field is assigned, so construction never completes with a null target.
     */
    public ForwardingRenderer(Renderer delegate)
    {
        // Java requires the superclass constructor call to come first, so the context is read
        // through the parameter rather than the field. The superclass receives whatever context
        // the delegate reports at this moment.
        super(delegate.getContext());
        this.delegate = delegate;
    }

    @Override
    public RenderingContext getContext()
    {
        // Asks the delegate on every call instead of returning the value given to the superclass
        // at construction. If the delegate later reports a different context, callers of this
        // wrapper see the new one.
        return this.delegate.getContext();
    }

    /**
     * The argument-free enter and exit are forwarded unchanged. A subclass that overrides one of
     * this pair and skips the super call leaves the delegate seeing an enter without its exit, or
     * the reverse.
     */
    @Override
    public void enter()
    {
        this.delegate.enter();
    }

    @Override
    public void exit()
    {
        this.delegate.exit();
    }

    /**
     * The same visitor object is passed on. Overload resolution on the parameter's static type
     * selects the delegate's enter(ContentVisitor), so each visitor kind stays on its own
     * overload.
     */
    @Override
    public void enter(ContentVisitor visitor)
    {
        this.delegate.enter(visitor);
    }

    @Override
    public void exit(ContentVisitor visitor)
    {
        this.delegate.exit(visitor);
    }

    @Override
    public void enter(ResourceVisitor visitor)
    {
        this.delegate.enter(visitor);
    }

    @Override
    public void exit(ResourceVisitor visitor)
    {
        this.delegate.exit(visitor);
    }

    /**
     * Each operator overload forwards to the delegate overload with the same parameter type. Java
     * picks overloads at compile time, so a subclass that calls enter with a variable of a broader
     * declared type is routed by that declared type, not by the object's runtime class.
     */
    @Override
    public void enter(GlyphOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(GlyphOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(ImageOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(ImageOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(PathOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(PathOperator operator)
    {
        this.delegate.exit(operator);
    }

    /**
     * Object visitor callbacks are forwarded in the same way as content and resource visitors.
     * This class keeps no nesting depth or stack, so balancing enter and exit is left to the
     * caller.
     */
    @Override
    public void enter(ObjectVisitor visitor)
    {
        this.delegate.enter(visitor);
    }

    @Override
    public void exit(ObjectVisitor visitor)
    {
        this.delegate.exit(visitor);
    }

    @Override
    public void enter(StateOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(StateOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(ColorOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(ColorOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(FontOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(FontOperator operator)
    {
        this.delegate.exit(operator);
    }

    /**
     * Document-level operators such as annotations, actions, destinations, bookmarks, pages, links
     * and fields are forwarded exactly like content operators. This class draws no distinction
     * between the two groups.
     */
    @Override
    public void enter(AnnotationOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(AnnotationOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(ActionOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(ActionOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(DestinationOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(DestinationOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(BookmarkOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(BookmarkOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(PageOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(PageOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(LinkOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(LinkOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(FieldOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(FieldOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(LineOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(LineOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(XObjectOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(XObjectOperator operator)
    {
        this.delegate.exit(operator);
    }

    /**
     * Stream visitor callbacks pass straight through, with nothing read from or recorded about the
     * visitor here.
     */
    @Override
    public void enter(StreamVisitor visitor)
    {
        this.delegate.enter(visitor);
    }

    @Override
    public void exit(StreamVisitor visitor)
    {
        this.delegate.exit(visitor);
    }

    /**
     * Nothing is buffered in this class, so flushing the wrapper has exactly the effect of
     * flushing the delegate.
     */
    @Override
    public void flush()
    {
        this.delegate.flush();
    }

    /**
     * Closing the wrapper closes the delegate. The field is not cleared afterwards, so any later
     * forwarded call still goes to the closed delegate.
     */
    @Override
    public void close()
    {
        this.delegate.close();
    }

    @Override
    public void enter(ClipOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(ClipOperator operator)
    {
        this.delegate.exit(operator);
    }

    /**
     * MarkOperator, ShadingOperator and ObjectOperator have both enter and exit overridden here,
     * so the delegate sees each enter with its matching exit.
     */
    @Override
    public void enter(MarkOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(MarkOperator operator)
    {
        this.delegate.exit(operator);
    }

    /**
     * finish, flush and close are three independent forwards. This class imposes no order among
     * them, so any required sequence is whatever the caller and the delegate enforce.
     */
    @Override
    public void finish()
    {
        this.delegate.finish();
    }

    @Override
    public void enter(FormOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(FormOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(ValueOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(ValueOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(PatternOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(PatternOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(LayerOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(LayerOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(TextOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(TextOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(ShadingOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(ShadingOperator operator)
    {
        this.delegate.exit(operator);
    }

    @Override
    public void enter(ObjectOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(ObjectOperator operator)
    {
        this.delegate.exit(operator);
    }

    /**
     * Node operators are forwarded like every other operator, with the argument passed through
     * untouched.
     */
    @Override
    public void enter(NodeOperator operator)
    {
        this.delegate.enter(operator);
    }

    @Override
    public void exit(NodeOperator operator)
    {
        this.delegate.exit(operator);
    }

    /**
     * Like getContext, the state comes from the delegate at call time. Changes the delegate makes
     * while handling forwarded callbacks are therefore visible through this method immediately
     * after those calls return.
     */
    @Override
    public StateContext getState()
    {
        return this.delegate.getState();
    }
}

/*
 * Lays out one flow box's content into a render tree and tracks where that tree sits vertically as
 * it is advanced through columns. layout gathers items with arrangeRange and builds them through
 * TreeBuilder, with the session's measuring and building flags raised. It then takes the parent
 * block's render node as its root. When that result has zero width and the last child box has no
 * flow box, the children's own trees are positioned inside the root by layoutSegment, or, if the
 * parent is split, the last child is moved out and the content is rebuilt by finalizeSegment.
 * applyLimits clamps start and end positions through a render subtree, and getRectangle and
 * advance share lineIndex, scale, indent and consumed to report and move the visible slice.
 */
package com.belvovio.merger.internal.c.a.s.internal.layout;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.Collections.Generic.Stack;
import com.belvovio.merger.internal.c.a.s.internal.boxes.BlockBox;
import com.belvovio.merger.internal.c.a.s.internal.boxes.LayoutSession;
import com.belvovio.merger.internal.c.a.s.internal.boxes.StyledBox;
import com.belvovio.merger.internal.c.a.s.internal.elements.HostElement;
import com.belvovio.merger.internal.c.a.s.internal.elements.StyledElement;
import com.belvovio.merger.internal.c.a.s.internal.geometry.DecodeRegion;
import com.belvovio.merger.internal.c.a.s.internal.geometry.Size;
import com.belvovio.merger.internal.c.a.s.internal.items.ItemEnumerator;
import com.belvovio.merger.internal.c.a.s.internal.items.LayoutItem;
import com.belvovio.merger.internal.c.a.s.internal.items.ListEnumerator;
import com.belvovio.merger.internal.c.a.s.internal.metrics.FontMetrics;
import com.belvovio.merger.internal.c.a.s.internal.nodes.DocumentNode;
import com.belvovio.merger.internal.c.a.s.internal.options.RenderOptions;
import com.belvovio.merger.internal.c.a.s.internal.render.RenderBlock;
import com.belvovio.merger.internal.c.a.s.internal.render.RenderCollection;
import com.belvovio.merger.internal.c.a.s.internal.render.RenderGroup;
import com.belvovio.merger.internal.c.a.s.internal.render.RenderNode;
import com.belvovio.merger.internal.c.a.s.internal.units.ScaledValue;
import com.belvovio.merger.internal.c.a.s.internal.util.ThreadLocalValue;
import com.belvovio.merger.internal.c.a.s.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.s.internal.wrappers.ContentWrapper;
import com.belvovio.merger.internal.c.a.s.internal.wrappers.Wrapper;
import com.belvovio.merger.internal.c.a.s.internal.wrappers.WrapperHolder;
import com.belvovio.merger.internal.c.a.s.internal.wrappers.WrapperList;
import com.belvovio.merger.internal.c.a.s.internal.wrappers.WrapperNode;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.MathHelper;

import java.util.Iterator;

/**
 * Holds layout state that layout fills once per pass; reset clears that state, but a root node
 * that is still set keeps layout from rebuilding.
 */
public class FlowLayoutBox extends LayoutElement
{
    /**
     * Child blocks whose flow boxes are placed or queued by layout; finalizeSegment removes the
     * last entry.
     */
    private final List<BlockBox> children = new List<BlockBox>();
    private boolean closed;

    public final boolean isClosed()
    {
        return closed;
    }

    public final List<BlockBox> getChildren()
    {
        return children;
    }

    /**
     * Multiplied by lineIndex in getRectangle to give the top of this box.
     */
    private int scale;

    public final void setScale(int value)
    {
        scale = value;
    }

    /**
     * Copied back into state by reset, so it acts as the value state returns to.
     */
    private Object cachedValue = null;

    public final Object getCachedValue()
    {
        return cachedValue;
    }

    public final void setCachedValue(Object value)
    {
        cachedValue = value;
    }

    private Object state = null;

    public final Object getState()
    {
        return state;
    }

    public final void setState(Object value)
    {
        state = value;
    }

    /**
     * Raised only by reset in the code shown here.
     */
    private boolean dirty = false;

    public final boolean isDirty()
    {
        return dirty;
    }

    private int depth = 0;
    public final void setDepth(int value)
    {
        depth = value;
    }

    private boolean flagged = false;

    public final boolean isFlagged()
    {
        return flagged;
    }

    public final void setFlagged(boolean value)
    {
        flagged = value;
    }

    private int baseline;
    private int width;

    /**
     * Writing through setColumn also moves lineIndex to column + 1.
     */
    private int column;
    /**
     * Once non-null, layout returns early, so a later layout call keeps the existing tree.
     */
    private RenderNode rootNode = null;

    public final RenderNode getRootNode()
    {
        return rootNode;
    }

    public final void setRootNode(RenderNode value)
    {
        rootNode = value;
    }

    /**
     * Per-thread count of layoutSegment calls in progress; 1 marks the outermost segment and 0
     * means no segment is running.
     */
    private static final ThreadLocalValue<Integer> nestingLevel = new ThreadLocalValue<Integer>(0);

    public FlowLayoutBox(HostElement node)
    {
        super(node);
    }

    public final boolean isLaidOut()
    {
        return laidOut;
    }

    /**
     * Set before any work in layout so repeated calls return at once; layoutSegment clears it and
     * restores it on exit.
     */
    private boolean laidOut;

    private int height;

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }

    /**
     * Horizontal position read by a parent's layoutSegment when it places this box's row.
     */
    private int left = 0;

    public final int getLeft()
    {
        return left;
    }

    public final void setLeft(int value)
    {
        left = value;
    }

    /**
     * Vertical shift added to the row's y and to the top in getRectangle; layout can set it
     * negative from a group's inset.
     */
    private int indent = 0;

    public final int getIndent()
    {
        return indent;
    }

    public final void setIndent(int value)
    {
        indent = value;
    }

    private int span;

    public final int getSpan()
    {
        return span;
    }

    public final void setSpan(int value)
    {
        span = value;
    }

    public final void setSpanAndBaseline(int value)
    {
        span = baseline = value;
    }

    /**
     * Amount already advanced past, grown by advance and subtracted from the top in getRectangle.
     */
    private int consumed = 0;
    /**
     * Running total raised by advance, capped per step and reduced by the modulo when one is
     * given.
     */
    private int trimmed;

    public final int getTrimmed()
    {
        return trimmed;
    }

    public final void setTrimmed(int value)
    {
        trimmed = value;
    }

    public final int getColumn()
    {
        return column;
    }

    public final void setColumn(int value)
    {
        column = value;
        // lineIndex is one past the column, so column 0 gives lineIndex 1 and a non-zero top in
        // getRectangle.
        lineIndex = column + 1;
    }

    /**
     * -1 means no position; getRectangle treats any value of 0 or less as a top of 0, and advance
     * sets it back to -1.
     */
    public int lineIndex = -1;

    @Override
    public List<LayoutItem> arrangeItems(LayoutState state, int tabLeader)
    {
        return super.arrangeItems(state, tabLeader);
    }

    /**
     * Walks a render subtree depth first and, for every render block reached, raises a non-zero
     * start to at least upper and lowers a non-zero end to at most lower, so 0 stays untouched.
     * For example, with upper 10 and lower 100, a start of 5 becomes 10, an end of 120 becomes
     * 100, and a start of 0 stays 0. Node kinds not matched below are left as they are.
     */
    public static void applyLimits(RenderNode node, int upper, int lower)
    {
        // Each node is matched against the supported kinds in turn; the first match handles it and
        // returns.
        RenderGroup group = TypeHelper.as(node, RenderGroup.class);
        if (group != null)
        {
            Iterator iterator = group.getNodes().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    applyLimits((RenderNode)iterator.next(), upper, lower);
                }
            }
            finally
            {
                // Iterators are disposed whenever they implement IDisposable, including when a
                // recursive call throws.
                if (TypeHelper.implementsType(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
            return;
        }
        RenderCollection table = TypeHelper.as(node, RenderCollection.class);
        if (table != null)
        {
            Iterator iterator = table.getItems().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    RenderNode element = (RenderNode)iterator.next();
                    // A collection item is unwrapped from a holder around a content wrapper, from
                    // a bare content wrapper, or recursed into as a wrapper node; any other item
                    // is skipped.
                    WrapperHolder holder = TypeHelper.as(element, WrapperHolder.class);
                    if (holder != null)
                    {
                        ContentWrapper rowBox = TypeHelper.as(holder.getContent(), ContentWrapper.class);
                        if (rowBox != null)
                        {
                            applyLimits(rowBox.getContent(), upper, lower);
                            continue;
                        }
                    }
                    ContentWrapper rowBox = TypeHelper.as(element, ContentWrapper.class);
                    if (rowBox != null)
                    {
                        applyLimits(rowBox.getContent(), upper, lower);
                        continue;
                    }
                    if (TypeHelper.isInstance(element, WrapperNode.class))
                    {
                        applyLimits(element, upper, lower);
                    }
                }
            }
            finally
            {
                if (TypeHelper.implementsType(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
            return;
        }

        // Children are clamped before the block itself, so the result does not depend on the order
        // of the two steps.
        RenderBlock block = TypeHelper.as(node, RenderBlock.class);
        if (block != null)
        {
            // A RuntimeException from the children or the block is swallowed here, so the walk
            // returns normally for the rest of the tree.
            try
            {
                List children = block.getChildren();
                if (children != null)
                {
                    Iterator iterator = children.iterator();
                    try
                    {
                        while (iterator.hasNext())
                        {
                            RenderNode child = TypeHelper.as(iterator.next(), RenderNode.class);
                            if (child != null)
                            {
                                applyLimits(child, upper, lower);
                            }
                        }
                    }
                    finally
                    {
                        if (TypeHelper.implementsType(iterator, IDisposable.class))
                        {
                            ((IDisposable)iterator).dispose();
                        }
                    }
                }

                // A value of 0 is taken as unset and is not raised.
                if (block.getStart() != 0)
                {
                    if (block.getStart() < upper)
                    {
                        block.setStart(upper);
                    }
                }

                if (block.getEnd() != 0)
                {
                    if (block.getEnd() > lower)
                    {
                        block.setEnd(lower);
                    }
                }
            }
            catch (RuntimeException e)
            {
            }
            return;
        }

        // A content wrapper is transparent: only its content is clamped.
        ContentWrapper cellRowBox = TypeHelper.as(node, ContentWrapper.class);
        if (cellRowBox != null)
        {
            applyLimits(cellRowBox.getContent(), upper, lower);
            return;
        }

        // Every item of a wrapper list is treated as a render node and clamped.
        WrapperList annotation = TypeHelper.as(node, WrapperList.class);
        if (annotation != null)
        {
            Iterator iterator = annotation.getItems().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    applyLimits((RenderNode)iterator.next(), upper, lower);
                }
            }
            finally
            {
                if (TypeHelper.implementsType(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
        }
    }

    /**
     * Builds this box's tree once, then sets width and height from it, either positioning the
     * children inside it or queuing the children that have no flow box. Requires the parent to be
     * a BlockBox, since both buildTree and the segment branch cast it.
     */
    public final void layout(int originX, int originY, int maxWidth, LayoutContext context)
    {
        if (laidOut)
        {
            return;
        }
        laidOut = true;
        // A tree attached earlier, for example by a parent segment, is kept, and sizes are not
        // recomputed.
        if (getRootNode() != null)
        {
            return;
        }
        prepareLayout();
        RenderNode node;
        try
        {
            // The measuring flag covers gathering, and the building flag covers only tree
            // construction; both are cleared in finally even if either step throws.
            LayoutSession.current().setMeasuring(true);
            List<LayoutItem> items = gatherLayout(context.getState(), context.getTabLeader());
            LayoutSession.current().setBuilding(true);
            node = buildTree(items);
        }
        finally
        {
            LayoutSession.current().setBuilding(false);
            LayoutSession.current().setMeasuring(false);
        }
        setRootNode(node);
        node.setOwner(this);
        // Copied so that later changes to size do not write back into the node.
        Size size = node.getSize(false).copy();
        int maxChildHeight = 0;
        // Boxes without a flow box are queued here; the session's default context supplies the
        // list when the offset context has none.
        List pending = context.getOffsetContext().getPendingBoxes();
        if (pending == null)
        {
            pending = LayoutSession.current().getDefaultContext().getPendingBoxes();
        }
        // An empty result whose last child has no flow box of its own is laid out as a segment
        if (size.getWidth() == 0 && children.size() > 0 && children.get_Item(children.size() - 1).getFlowBox() == null)
        {
            // An unsplit parent lets the children be placed inside this tree; a split parent
            // instead moves the last child out and rebuilds the tree.
            if (!((BlockBox)getParent()).isSplit())
            {
                size.set(layoutSegment(originX, originY, maxWidth, context, size.copy(), node));
            }
            else
            {
                Size[] sizes = {size};
                node = finalizeSegment(maxWidth, context.getState(), context.getTabLeader(), node, sizes);
                sizes[0].set(size);
            }
        }
        else
        {
            Iterator iterator = children.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    BlockBox box = (BlockBox)iterator.next();
                    // Children without a flow box are deferred to the pending list rather than
                    // measured; the rest feed the tallest child height.
                    if (box.getFlowBox() == null)
                    {
                        pending.addItem(box);
                        continue;
                    }
                    maxChildHeight = MathHelper.max(maxChildHeight, box.getFlowBox().getHeight());
                }
            }
            finally
            {
                if (TypeHelper.implementsType(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
        }
        height = size.getHeight();
        width = size.getWidth();
        // Only inside a segment on this thread does the tallest child raise the height;
        // maxChildHeight is still 0 if the segment branch ran.
        if (nestingLevel.get().intValue() != 0)
        {
            height = MathHelper.max(height, maxChildHeight);
        }
        // A minimum height of 1 keeps an empty box from having zero height.
        if (height == 0)
        {
            height = 1;
        }
        RenderGroup group = TypeHelper.as(node, RenderGroup.class);
        node.setProperty(43, new ScaledValue(1000.0, 10));
        if (group != null)
        {
            // Group mode 0 widens the box by the group's extra width; flag 17 absent makes indent
            // the negated top inset, for example -4 for an inset of 4.
            if (group.getMode() == 0)
            {
                width += group.getExtraWidth();
            }
            if (!group.hasFlag(17))
            {
                indent = -group.getInsetTop();
            }
        }
    }

    /**
     * TreeBuilder writes its output through the given state, and the resulting tree is read back
     * from the parent block, not from a return value.
     */
    private RenderNode buildTree(List<LayoutItem> segment)
    {
        LayoutState tree = new LayoutState(0);
        TreeBuilder.build(null, new ItemRange<LayoutItem>(segment, 0, segment.size()), tree);
        return ((BlockBox)getParent()).getRenderNode();
    }

    /**
     * Works on a copy of the state so the caller's state is left unchanged.
     */
    private List<LayoutItem> gatherLayout(LayoutState state, int tabLeader)
    {
        LayoutState ns = new LayoutState(state);
        return arrangeRange(ns, tabLeader, null, null, null);
    }

    // Pushes the chain of cells from the given one up to this box, attaching each to an empty parent
    private void pushAncestors(Stack<LayoutCell> stack, LayoutCell cell)
    {
        // The walk stops at null or at this box, and this box itself is never pushed.
        if (cell == null)
        {
            return;
        }
        if (cell != this)
        {
            LayoutCell parent = cell.getParent();
            // A cell is attached only to a parent with no child cells, so a parent that already
            // has children is left as it is.
            if (parent.getChildCells().size() == 0)
            {
                parent.addChild(cell);
            }
            // Cells are pushed from the starting cell upward, so the cell nearest this box ends on
            // top.
            stack.push(cell);
            pushAncestors(stack, parent);
        }
    }

    /**
     * Drains the enumerator first, collecting targets of parent markers that point at other cells,
     * then hands those targets to their cells in a second pass. Duplicate targets are kept, and
     * the last target collected becomes the new parent.
     */
    @Override
    public void processNodes(ItemEnumerator<LayoutLink> enumerator, LayoutState state)
    {
        LayoutCell cell;
        LayoutCell newParent = (LayoutCell)null;
        LayoutState unconstrainedState = new LayoutState(0);
        List<LayoutLink> dependentParents = new List<LayoutLink>();
        while (enumerator.moveNext())
        {
            LayoutLink linkItem = enumerator.getCurrent();
            if (linkItem instanceof ParentMarker)
            {
                LayoutLink target = linkItem.getTarget();
                // Markers whose target cell is this box are skipped, which keeps this box from
                // processing itself again.
                if (target.getCell() == this)
                {
                    continue;
                }
                dependentParents.addItem(target);
                newParent = target.getCell();
            }
        }

        // A single state object is reused for every cell, so its flag is rewritten before each
        // call.
        for (LayoutIterator dependentEnum = new LayoutIterator<>(new ListEnumerator<LayoutLink>(dependentParents)); (cell = dependentEnum.nextCell()) != null;)
        {
            // Flag 128 is set only for the new parent and only when the incoming state is
            // continued; every other cell gets it cleared.
            unconstrainedState.setFlag(128, state.isContinued() && cell == newParent);
            cell.processNodes(dependentEnum, unconstrainedState);
        }
    }

    /**
     * The host node is assumed to be a HostElement; the three metrics overrides below all read
     * from it.
     */
    public final HostElement getHost()
    {
        return (HostElement)hostNode;
    }

    @Override
    public FontMetrics getStartMetrics()
    {
        return getHost().getStartMetrics();
    }

    @Override
    public FontMetrics getEndMetrics()
    {
        return getHost().getEndMetrics();
    }

    @Override
    public FontMetrics getMiddleMetrics()
    {
        return getHost().getMiddleMetrics();
    }

    /**
     * Reports the still-visible slice of this box once consumed has been subtracted from its top.
     * For example, with lineIndex 2, scale 10, indent 5 and height 30 the box spans 25 to 55;
     * consumed 0 gives y 25 and height 30, consumed 40 gives y 0 and height 15, and consumed 60
     * gives height 0.
     */
    public final DecodeRegion getRectangle()
    {
        int top = lineIndex > 0 ? lineIndex * scale : 0;
        // The box starts below the consumed point, so the whole height is visible and only the y
        // moves up.
        if (consumed < top + indent)
        {
            return new DecodeRegion(left, top + indent - consumed, width, height);
        }
        else if (consumed < top + indent + height)
        {
            // The consumed point falls inside the box, so the top is cut off and only the
            // remainder is returned.
            return new DecodeRegion(left, 0, width, top + indent + height - consumed);
        }
        else if (consumed == 0)
        {
            // Reached only when top + indent + height is 0 or negative, which a negative indent
            // can cause; the full box is then returned.
            return new DecodeRegion(left, 0, width, height);
        }
        else
        {
            return new DecodeRegion(left, 0, width, 0);
        }
    }

    /**
     * The node type tested here and the one in isPageBreak share display type 5 in applyFormatting
     * and get fixed-width rows in layoutSegment.
     */
    public final boolean isSectionBreak()
    {
        return getNodeType() == 135;
    }

    public final boolean isPageBreak()
    {
        return getNodeType() == 39;
    }

    @Override
    public void applyFormatting(RenderNode node)
    {
        // Picks a display type from the host's node type, then lets the parent apply its
        // formatting on top.
        int nodeType = ((HostElement)getNode()).getNodeType();
        switch (nodeType)
        {
            default:
                node.setDisplayType(0);
                break;

            case 13:
                node.setDisplayType(3);
                break;

            case 135:
            case 39:
                node.setDisplayType(5);
                break;
        }

        getParent().applyFormatting(node);
    }

    public final int getNodeType()
    {
        return ((HostElement)getNode()).getNodeType();
    }

    /**
     * Set to true when the outermost segment places a child row.
     */
    private boolean wrapped = false;

    public final boolean isWrapped()
    {
        return wrapped;
    }

    // Finds the nearest styled ancestor and reads its start and left offsets
    private void computeOffsets(LayoutCell cell, int[] start, int[] offset, OffsetContext context)
    {
        // Both outputs start at 0 and stay 0 when no styled box is found.
        start[0] = 0;
        offset[0] = 0;
        while (cell != null)
        {
            StyledBox box = TypeHelper.as(cell, StyledBox.class);
            if (box == null)
            {
                cell = cell.getParent();
                continue;
            }
            StyledElement element = (StyledElement)box.getNode();
            // An offset whose unit is 9 is skipped and keeps its 0.
            if (element.getLeftOffset().getUnit() != 9)
            {
                offset[0] = element.getLeftOffset().resolve(box);
                // With a page, the left offset is made relative to the section's left margin; for
                // example, 120 with a margin of 72 gives 48.
                if (context.getPage() != null)
                {
                    offset[0] -= context.getPage().getSection().getSetup().getMargins().left.toInt();
                }
            }
            if (element.getStartOffset().getUnit() != 9)
            {
                start[0] = element.getStartOffset().resolve(box);
            }
            // The search ends at the first styled box even when both offsets were skipped.
            break;
        }
    }

    /**
     * Places every child flow box's row inside this box's existing tree as one collection, and
     * returns the size to use. Children whose tree yields no render block are skipped, and the old
     * node is locked once the collection is attached.
     */
    private Size layoutSegment(int originX, int originY, int maxWidth, LayoutContext context, Size metrics, RenderNode oldNode)
    {
        try
        {
            // The nesting level rises for the whole call and is lowered in finally, so a throw
            // cannot leave it raised.
            nestingLevel.set(nestingLevel.get().intValue() + 1);
            laidOut = false;
            // The children are active only during measure and are cleared right after it.
            context.getOffsetContext().setActiveBoxes(children);
            SegmentBounds bounds = context.measure(originX, originY, maxWidth);
            context.getOffsetContext().setActiveBoxes((List)null);
            // If the measured width differs from maxWidth or there is an offset, the size becomes
            // the leftover width by 1; for example, maxWidth 100, width 80 and offset 5 give 25 by
            // 1.
            if (bounds.getWidth() != maxWidth || bounds.getOffset() != 0)
            {
                metrics = new Size(maxWidth - bounds.getWidth() + bounds.getOffset(), 1);
            }

            RenderCollection t = new RenderCollection();
            int line = 0;

            Iterator iterator = children.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    FlowLayoutBox lineLayout = ((BlockBox)iterator.next()).getFlowBox();
                    Wrapper rows = new ContentWrapper();
                    // A group root contributes its first node; any other root is used directly;
                    // either must be a render block.
                    RenderBlock row = TypeHelper.as(TypeHelper.isInstance(lineLayout.getRootNode(), RenderGroup.class)
                            ? (RenderNode)TypeHelper.as(((RenderGroup)lineLayout.getRootNode()).getNodes().get_Item(0), RenderBlock.class)
                            : lineLayout.getRootNode(), RenderBlock.class);
                    if (row == null)
                    {
                        continue;
                    }
                    int left = lineLayout.getLeft();
                    // Flagged boxes have their width subtracted from their left position.
                    if (lineLayout.isFlagged())
                    {
                        left -= lineLayout.getWidth();
                    }
                    // Only the outermost segment anchors rows to the frame spacing and the styled
                    // offsets; nested segments clamp from 0.
                    if (nestingLevel.get().intValue() == 1)
                    {
                        int anchor = accumulateSpacing((BlockBox)getParent(), ((BlockBox)lineLayout.getParent()).anchorCell);
                        int mleft = 0, marginLeft = 0;
                        int[] start = {0};
                        int[] offset = {0};
                        computeOffsets(((BlockBox)getParent()).anchorCell, start, offset, context.getOffsetContext());
                        int startOffset = start[0];
                        left += offset[0];
                        anchor += startOffset;
                        // A negative rule width is drawn as 1, while the raw value is still used
                        // in the position math below.
                        rows.lineWidth = context.getRuleWidth() < 0 ? 1 : context.getRuleWidth();
                        // Upper limit is anchor - ruleWidth/2 - ruleOffset, and line is anchor +
                        // ruleWidth/2; for example, anchor 20, rule width 4 and offset 1 give 17
                        // and 22.
                        applyLimits(lineLayout.getRootNode(), anchor - context.getRuleWidth() / 2 - context.getRuleOffset(), lineLayout.width);
                        line = anchor + context.getRuleWidth() / 2;
                        wrapped = true;
                    }
                    else
                    {
                        applyLimits(lineLayout.getRootNode(), 0, lineLayout.width);
                    }

                    // Each row goes at its left position and at the current line plus its own
                    // indent.
                    row.setX(left, true, true);
                    row.setY(line + lineLayout.getIndent(), true, true);
                    if (lineLayout.isSectionBreak() || lineLayout.isPageBreak())
                    {
                        row.setFixedWidth(true);
                        row.setWidth(lineLayout.getWidth());
                    }
                    rows.setContent(lineLayout.getRootNode());
                    t.add((RenderNode)rows);
                }
            }
            finally
            {
                if (TypeHelper.implementsType(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }

            // The collection is attached to this box's original tree, using the same first-block
            // lookup as for the children.
            setRootNode(oldNode);
            TypeHelper.as(TypeHelper.isInstance(getRootNode(), RenderGroup.class)
                    ? (RenderNode)TypeHelper.as(((RenderGroup)getRootNode()).getNodes().get_Item(0), RenderBlock.class)
                    : getRootNode(), RenderBlock.class).addChild((RenderNode)t);

            oldNode.locked = true;
            return metrics;
        }
        finally
        {
            // laidOut is restored to true even when placement throws.
            laidOut = true;
            nestingLevel.set(nestingLevel.get().intValue() - 1);
        }
    }

    /**
     * Moves the last child out of this box and back under its own parent cell, then lays the
     * remaining content out again with the ancestor stack and that child. The new tree replaces
     * the root and takes the given size, so metrics[0] must be set on entry.
     */
    private RenderNode finalizeSegment(int maxWidth, LayoutState state, int tabLeader, RenderNode oldNode, Size[] metrics)
    {
        children.get_Item(children.size() - 1).setSplit(true);
        BlockBox lastChild = children.get_Item(children.size() - 1);
        // Removing the child before arranging keeps it out of this box's own list.
        children.removeAt(children.size() - 1);

        RenderNode newNode;
        try
        {
            LayoutSession.current().setMeasuring(true);
            Stack<LayoutCell> stack = new Stack<LayoutCell>();
            // The parent chain of the moved child is pushed before the child is re-added to its
            // parent.
            pushAncestors(stack, lastChild.getParent());
            lastChild.getParent().addChild(lastChild);
            // Earlier items are cleared so the new arrangement does not build on the previous
            // pass.
            resetItems();
            List<LayoutItem> items = arrangeRange(new LayoutState(state), tabLeader, stack, null, lastChild);
            LayoutSession.current().setBuilding(true);
            newNode = buildTree(items);
        }
        finally
        {
            LayoutSession.current().setBuilding(false);
            LayoutSession.current().setMeasuring(false);
        }

        setRootNode(newNode);
        newNode.setOwner(this);
        newNode.getSize(false).set(metrics[0]);
        return newNode;
    }

    public final void reset()
    {
        laidOut = false;
        consumed = 0;
        trimmed = 0;
        state = cachedValue;
        dirty = true;
    }

    /**
     * Sums the resolved leading spacing of every frame box from the child up to, but not
     * including, the cell whose node is the given block's node; for example, frames with leading 6
     * and 4 give 10. If no such cell is found, the walk goes on to the root.
     */
    private int accumulateSpacing(BlockBox node, LayoutCell child)
    {
        int spacing = 0;
        DocumentNode currentOwner = node.getNode();
        LayoutCell cell = child;
        while (cell != null && currentOwner != cell.getNode())
        {
            FrameBox frame = TypeHelper.as(cell, FrameBox.class);
            if (frame != null)
            {
                spacing += frame.getStyle().getSpacing().leading.resolve(frame);
            }
            cell = cell.getParent();
        }
        return spacing;
    }

    /**
     * Moves this box forward to the given column, adding to consumed and trimmed when part of it
     * is still visible. Whether or not anything was visible, it then clears lineIndex and span,
     * unless render options are disabled, in which case it returns first and leaves them set.
     */
    public final void advance(int column, int totalColumns, int modulo, OffsetContext context)
    {
        if (getRectangle().getHeight() > 0)
        {
            RenderOptions state = context.getRenderOptions();
            if (state != null && state.isDisabled())
            {
                return;
            }
            // For example, column 5, lineIndex 3, 4 columns and bottom 10 give delta 2 and
            // ceiling(2.5) = 3, which is capped to 2; consumed grows by 8 and trimmed by 2, and a
            // modulo of 1 then brings trimmed down to 1.
            int delta = column - this.lineIndex;
            int offset = TypeHelper.convertTo(MathHelper.ceiling((double)(getRectangle().getBottom() / (float)totalColumns)), 14);
            this.consumed += delta * totalColumns;
            if (offset > delta)
            {
                offset = delta;
            }

            this.trimmed += offset;

            // A modulo of -1 turns the wrap-around off; otherwise trimmed drops by the modulo, or
            // to 0 when it is not larger.
            if (modulo != -1)
            {
                this.trimmed = this.trimmed > modulo ? this.trimmed - modulo : 0;
            }
        }

        this.lineIndex = -1;
        setSpan(0);
    }
}

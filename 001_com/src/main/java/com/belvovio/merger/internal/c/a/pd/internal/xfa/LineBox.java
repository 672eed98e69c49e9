/*
 * Turns a box node's children into a laid-out box and handles page breaks. The constructor
 * registers the box with its parent and reads size, margins, layout mode and break settings from
 * that parent. getSize works from the accumulated spacing until split marks a head or tail box as
 * laid out, and from then on it returns the stored size. split moves a cut line upward through the
 * children until it lands on a break. It then divides the children between two new boxes, a head
 * and a tail. render draws the parent node, applies alignment and anchor positioning, and then
 * draws the visible children inside pushed translation states.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Matrix2;
import com.belvovio.merger.internal.foundation.rendering.RenderState;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.FloatComparer;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.RenderContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericStack;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Subclasses supply prepareLayout; split rebuilds boxes through LayoutManager.createLineBox, so
 * each fragment of a split is itself a LineBox.
 */
abstract class LineBox extends LayoutElement {
    /**
     * Set in the constructor when the box's height has the raw bits of +0.0f, which marks the
     * height as automatic; -0.0f has other bits and counts as a fixed height.
     */
    protected boolean isHeightAuto;
    protected boolean isWidthAuto;
    protected Insets margins;
    /**
     * Running totals that getSize uses for automatic dimensions; updateOffsets adds margins to
     * them.
     */
    float horizontalSpacing;
    float verticalSpacing;
    protected Box properties;
    List2<LayoutElement> children;
    private XfaConstants.Mode layoutMode;
    /**
     * Once true, getSize returns the size stored through setSize instead of recomputing it. split
     * sets this flag on both fragments it builds.
     */
    private boolean layoutDone;

    /**
     * Keeps its consumed and startNew state across splits; split marks it consumed so the same
     * break is not cut twice.
     */
    private BreakSpec breakBefore;
    private XfaConstants.BreakType breakBeforeType;
    private XfaConstants.BreakType breakAfterType;
    /**
     * Shared by every instance through the static initializer; getQualifiedName reads it.
     */
    private static GenericStack<String> nameParts;
    private static final int ZERO_LEVEL = 0;

    /**
     * Adds on every call, so calling it twice counts the margins twice. The top margin is not
     * added to verticalSpacing.
     */
    protected void updateOffsets() {
        if (margins != null) {
            horizontalSpacing += margins.getLeft() + margins.getRight();
            verticalSpacing += margins.getBottom();
        }
    }

    /**
     * Throws ArgumentException2 when the parent is not a Box or not a LayoutParent.
     */
    LineBox(LayoutParent parent) {
        super((Node) parent);
        this.children = new List2<LayoutElement>();
        this.layoutMode = new XfaConstants.Mode();
        this.layoutDone = false;
        this.breakBeforeType = XfaConstants.BreakType.DEFAULT;
        this.breakAfterType = XfaConstants.BreakType.DEFAULT;


        // Registration comes before the type checks, so the parent has already received this box
        // when a check below throws.
        parent.addChild(this);
        properties = TypeCast.as(parent, Box.class);
        if (properties == null) {
            throw new ArgumentException2();
        }

        isHeightAuto = Float.floatToRawIntBits(properties.getHeight()) == 0;
        isWidthAuto = Float.floatToRawIntBits(properties.getWidth()) == 0;

        margins = properties.getMargins();
        LayoutParent parentContainer = TypeCast.as(parent, LayoutParent.class);
        if (parentContainer == null) {
            throw new ArgumentException2();
        }

        // Replaces the default mode created above with the parent's mode.
        layoutMode = parentContainer.getLayoutMode();


        final ContentElement contentElement = TypeCast.as(parent, ContentElement.class);
        if (contentElement != null) {

            // Under DEFAULT or FIXED layout a content parent starts out with a FORCED break-before
            // type. BreakProperties further down can still override it.
            if (layoutMode.equals(XfaConstants.Mode.DEFAULT) || layoutMode.equals(XfaConstants.Mode.FIXED)) {
                this.breakBeforeType = XfaConstants.BreakType.
                        FORCED;
            }

            // A "breakBefore" property node takes priority over this child spec: when the node
            // exists, a fresh BreakSpec is built from its targetType, target and startNew values.
            breakBefore = TypeCast.as(contentElement.getChild(
                    BreakSpec.getDefault()), BreakSpec.class);

            PropertyNode breakBeforeNode = TypeCast.as(contentElement.getChildren().get("breakBefore"),
                    PropertyNode.class);

            if (breakBeforeNode != null) {
                breakBefore = new BreakSpec();
                breakBefore.setTargetType(
                        (XfaConstants.TargetType) breakBeforeNode.getProperty("targetType").getValue());

                breakBefore.setTarget((String) breakBeforeNode.getProperty("target").getValue());
                breakBefore.setStartNew(TypeCast.convert(breakBeforeNode.getProperty("startNew").getValue(),
                        boolean.class).booleanValue());
            }

            BreakProperties breakProps = TypeCast.as(contentElement.getChild( BreakProperties.getDefault()),
                    BreakProperties.class);

            if (breakProps != null) {
                this.breakBeforeType = breakProps.getBreakBeforeType();
                this.breakAfterType = breakProps.getBreakAfterType();
            }
        }
    }

    /**
     * Fixed width minus the left and right margins. With an automatic width it uses maxWidth
     * instead, or the large constant when maxWidth is zero. Example: fixed width 200 with margins
     * of 10 and 10 gives 180.
     */
    protected float getRemainingWidth() {
        float space = margins.getLeft() + margins.getRight();

        // a zero maximum means no limit
        return (isWidthAuto
                ? Float.floatToRawIntBits(properties.getMaxWidth()) == 0
                ? TypeCast.castToFloat(Long.valueOf(4294967295L), 10) : properties.getMaxWidth()
                : properties.getWidth()) - space;
    }

    /**
     * Works like getRemainingWidth, on the vertical axis with the top and bottom margins.
     */
    protected float getRemainingHeight() {
        float space = margins.getTop() + margins.getBottom();

        // a zero maximum means no limit
        return (isHeightAuto
                ? Float.floatToRawIntBits(properties.getMaxHeight()) == 0
                ? TypeCast.castToFloat(Long.valueOf(4294967295L), 10) : properties.getMaxHeight()
                : properties.getHeight()) - space;
    }

    /**
     * For a fixed dimension it returns the property value. For an automatic height it uses
     * verticalSpacing when positive, otherwise 0 for content elements and minHeight for other
     * nodes. For an automatic width, ExtendedNode boxes use horizontalSpacing directly and other
     * boxes use max(minWidth, horizontalSpacing), so minWidth 50 and spacing 30 give 50.
     */
    @Override
    protected SizeF2 getSize() {
        if (layoutDone) {
            return super.getSize();
        }

        float layoutHeight;
        float layoutWidth;

        if (isHeightAuto) {
            if (TypeCast.isInstance(getNode(), ContentElement.class)) {
                layoutHeight = verticalSpacing > 0 ? verticalSpacing : 0;
            } else {
                layoutHeight = verticalSpacing > 0 ? verticalSpacing : properties.getMinHeight();

            }
        } else {
            layoutHeight = properties.getHeight();
        }

        if (isWidthAuto) {
            if (TypeCast.isInstance(getNode(), ExtendedNode.class)) {
                layoutWidth = horizontalSpacing;
            } else {
                layoutWidth = MathHelper.max(properties.getMinWidth(), horizontalSpacing);
            }
        } else {
            layoutWidth = properties.getWidth();
        }

        return new SizeF2(layoutWidth, layoutHeight);
    }

    abstract void prepareLayout();

    void addChild(LayoutElement child) {
        children.addItem(child);
    }


    XfaConstants.Mode getLayoutMode() {
        return layoutMode;
    }

    BreakSpec getBreakBefore() {
        return breakBefore;
    }

    void setBreakBefore(BreakSpec value) {
        breakBefore = value;
    }

    /**
     * Reports true when a later StackLayout child has a CONTENT, startNew break-before and starts
     * within 0.01 of the first child's top-left corner. Such a child is drawn over the first one
     * rather than below it.
     */
    final boolean hasOverlap() {
        if (children.size() < 2) {
            return false;
        }

        final StackLayout baseElement = TypeCast.as(children.get_Item(0), StackLayout.class);
        if (baseElement == null) {
            return false;
        }

        // A first child that carries its own break-before rules the overlap case out at once.
        if (baseElement.getBreakBefore() != null) {
            return false;
        }

        RectangleF2 region = new RectangleF2(baseElement.getPosition().getLocation(),
                baseElement.getSize().getSize());
        for (int i = 1; i < children.size(); i++) {
            final StackLayout currElement = TypeCast.as(children.get_Item(i),
                    StackLayout.class);
            if (currElement == null) {
                continue;
            }

            final float epsilon = 0.01f;
            RectangleF2 currElementRect = new RectangleF2(currElement.getPosition().getLocation()
                    , currElement.getSize()
                    .getSize());
            if (currElement.getBreakBefore() != null &&
                    currElement.getBreakBefore().getTargetType().equals(XfaConstants.TargetType.CONTENT)
                    && currElement.getBreakBefore().isStartNew()
                    && (MathHelper.abs(currElementRect.getTop() - region.getTop()) < epsilon
                    && MathHelper.abs(currElementRect.getLeft() - region.getLeft()) < epsilon)) {
                return true;
            }
            currElementRect.offset(region);
        }

        return false;
    }

    /**
     * Top-level entry point; level 0 lets split keep at least one child in the head.
     */
    @Override
    LayoutElement[] split(float dy, LayoutContext context) {
        return split(dy, context, ZERO_LEVEL);
    }

    /**
     * Returns null when the box already fits within dy and no child overlaps. Otherwise it returns
     * a head and a tail box, and the tail's children are shifted up by the cut.
     */
    @Override
    LayoutElement[] split(float dy, LayoutContext context, int level) {
        final float eps = 0.01f;
        boolean hasOverlap = hasOverlap();

        // Example: height 100.005 with dy 100 leaves 0.005, which is within eps, so the box is not
        // split.
        if (getSize().getHeight() - dy <= eps && !hasOverlap) {
            return null;
        }
        // The cut line starts at dy and only moves upward; any child whose top lies above it
        // belongs to the head.
        float minRelevantBottom = dy;
        boolean stop = false;
        BreakSpec cutBreakBefore = null;
        Dictionary2<Integer, LayoutElement[]> splitResults = new Dictionary2<Integer, LayoutElement[]>();

        // Each pass scans the children against the current cut. A pass that moves the cut to a
        // crossing child's top sets stop to false and starts the scan again; a cut of zero also
        // ends the loop.
        while (minRelevantBottom > 0 && !stop) {
            stop = true;

            for (int i = 0; i < children.size(); i++) {
                final LayoutElement leaf = children.get_Item(i);

                if (leaf.isHidden()) {
                    continue;
                }

                RectangleF2 currElementRect = new RectangleF2(leaf.getPosition().getLocation(),
                        leaf.getSize().getSize());

                LineBox asTextLine = TypeCast.as(leaf, LineBox.class);

                // Only an unconsumed break-before on a nested box above the cut can end the scan
                // early.
                if (currElementRect.getTop() < minRelevantBottom && asTextLine != null
                        && asTextLine.getBreakBefore() != null && !asTextLine.getBreakBefore().isConsumed()) {
                    // The first case takes a CONTENT, startNew break whose non-empty target does
                    // not contain "#" followed by the context id. The cut moves to that child's
                    // top and the scan ends.
                    if (!asTextLine.getBreakBefore().isConsumed()
                            && !StringHelper.isNullOrEmpty(asTextLine.getBreakBefore().getTarget())
                            && asTextLine.getBreakBefore().getTargetType().equals(XfaConstants.TargetType.CONTENT)
                            && asTextLine.getBreakBefore().isStartNew()
                            && (!StringHelper.contains(asTextLine.getBreakBefore().getTarget(),
                            StringHelper.concat(new String[]{
                                    "#",
                                    context.getId()
                            }))
                            || !StringHelper.contains(asTextLine.getBreakBefore().getTarget(), context.getId())
                    )) {
                        // In overlap mode the cut is left where it is, because overlapping
                        // children share the first child's top.
                        if (!hasOverlap) {
                            minRelevantBottom = currElementRect.getTop();
                        }

                        cutBreakBefore = asTextLine.getBreakBefore();
                        asTextLine.getBreakBefore().setConsumed(true);

                        break;
                    } else if (!asTextLine.getBreakBefore().isConsumed()
                            && asTextLine.getBreakBefore().getTargetType().equals(XfaConstants.TargetType.CONTENT)
                            && asTextLine.getBreakBefore().isStartNew()
                    ) {
                        // The second case covers a CONTENT, startNew break that the first case did
                        // not take. startNew is cleared on the same spec object the child holds,
                        // so the child sees false from now on.
                        if (!hasOverlap) {
                            minRelevantBottom = currElementRect.getTop();
                        }
                        cutBreakBefore = asTextLine.getBreakBefore();
                        cutBreakBefore.setStartNew(false);
                        asTextLine.getBreakBefore().setConsumed(true);

                        break;
                    }
                }

                // A forced break-after on a child ends the head there. The child goes entirely to
                // the tail, recorded as {null, leaf}.
                if (asTextLine != null && asTextLine.breakAfterType.equals(XfaConstants.BreakType.FORCED)) {
                    // When neither this child nor the next one crosses dy, the forced break is
                    // ignored here.
                    if (i + 1 < children.size()
                            && (!(currElementRect.getTop() < dy) || !(currElementRect.getBottom() > dy + eps))) {
                        RectangleF2 nextElementRect = new RectangleF2(children.get_Item(i + 1).getPosition()
                                .getLocation(), children.get_Item(i + 1).getBox().getSize());
                        if (!(nextElementRect.getTop() < dy) || !(nextElementRect.getBottom() > dy + eps)) {
                            continue;
                        }
                    }
                    LayoutElement[] arr = {null, leaf};
                    splitResults.set_Item(i, arr);
                    // A cut of zero ends the while loop after this pass. When the head is not
                    // empty, its height later comes from its children.
                    minRelevantBottom = 0.0f;
                    // The break type is reset so that the following split on the tail does not
                    // break at the same child again.
                    asTextLine.breakAfterType = XfaConstants.BreakType.DEFAULT;
                } else if (currElementRect.getTop() < minRelevantBottom && currElementRect.getBottom() > dy + eps) {
                    if (leaf.hasForcedBreak()) {
                        // level is the parameter itself, so after this point it stays above its
                        // original value for the rest of this call, including the level==0 check
                        // further down.
                        ++level;
                        final LayoutElement[] splitParts = leaf.split(dy - leaf.getPosition().getY(), context, level);
                        if (splitParts != null) {
                            splitResults.set_Item(i, splitParts);
                            // The cut becomes the bottom of the child's head fragment in this
                            // box's coordinates. Example: a child at Y 60 with a 30-high head part
                            // gives 90.
                            minRelevantBottom = leaf.getPosition().getY() + splitParts[0].getSize().getHeight();
                            continue;
                        }
                    }

                    // A crossing child that cannot split pushes the cut up to its top. Example: dy
                    // 100 and a child spanning 40 to 130 move the cut to 40, and the scan runs
                    // again.
                    minRelevantBottom = currElementRect.getTop();
                    stop = false;
                    break;
                }
            }
        }

        // Both fragments are built for the same node. Each inherits the break-before type, and
        // only the tail keeps the break-after type.
        LineBox headWrap = LayoutManager.getInstance().createLineBox((LayoutParent) getNode());
        headWrap.breakBeforeType = breakBeforeType;
        LineBox tailWrap = LayoutManager.getInstance().createLineBox((LayoutParent) getNode());
        tailWrap.breakBeforeType = breakBeforeType;
        tailWrap.breakAfterType = breakAfterType;

        for (int i = 0; i < children.size(); i++) {
            final LayoutElement leaf = children.get_Item(i);
            if (leaf.isHidden()) {
                continue;
            }

            RectangleF2 currElementRect = new RectangleF2(leaf.getPosition().getLocation(),
                    leaf.getSize()
                            .getSize());

            // A child that still crosses the cut goes to the head whole, or as its recorded head
            // and tail parts.
            if (currElementRect.getTop() < minRelevantBottom && currElementRect.getBottom() > dy + eps) {
                if (splitResults.containsKey(i)) {
                    LayoutElement[] splitParts = splitResults.get_Item(i);
                    if (splitParts != null && splitParts.length > 0) {
                        headWrap.addChild(splitParts[0]);
                        if (splitParts.length > 1) {
                            tailWrap.addChild(splitParts[1]);
                        }
                    }
                } else {
                    headWrap.addChild(leaf);
                }
            } else if (splitResults.containsKey(i)) {
                LayoutElement[] splitParts = TypeCast.cast(splitResults.get_Item(children.indexOf(leaf)),
                        LayoutElement[].class);
                if (splitParts != null && splitParts.length > 0) {
                    if (splitParts[0] != null && !FloatComparer.isEqual(
                            splitParts[0].getSize().getHeight(), 0.0f)) {
                        headWrap.addChild(splitParts[0]);
                    }
                    if (splitParts.length > 1) {
                        tailWrap.addChild(splitParts[1]);
                    }
                }
            } else if (currElementRect.getTop() < minRelevantBottom) {
                headWrap.addChild(leaf);
                if (hasOverlap) {
                    minRelevantBottom = currElementRect.getTop();
                }
            } else {
                // At level 0 the head is never left empty, so every top-level split makes
                // progress.
                if (level == 0 && headWrap.children.size() == 0) {
                    // do not move whole line to tail. extract at least one element.
                    headWrap.addChild(leaf);
                    continue;
                }

                // Children moved to the tail are shifted up by the cut. With the cut at 40, a
                // child at Y 40 moves to Y 0.
                leaf.setPosition(new PointF2(leaf.getPosition().getX()
                        , leaf.getPosition().getY() - minRelevantBottom));
                tailWrap.addChild(leaf);
            }
        }

        headWrap.setPosition(getPosition().getLocation());

        // The head's height is normally the cut. With a zero cut and a non-empty head, it is the
        // lowest child bottom instead.
        float headHeight = minRelevantBottom;
        if (headWrap.children.size() != 0
                && FloatHelper.isEqual(minRelevantBottom, 0.0f)) {

            float maxBottom = 0;
            for (LayoutElement child : headWrap.children) {
                maxBottom = MathHelper.max(maxBottom, child.getPosition().getY() + child.getSize().getHeight());
            }
            headHeight = maxBottom;
        }

        headWrap.setSize(new SizeF2(getSize().getWidth(), headHeight));
        headWrap.layoutDone = true;

        float tailHeight = 0;
        // For every type except FlowLayout, the tail height is the sum of its children's heights,
        // as if they were stacked one above another.
        if (!TypeCast.isInstance(this, FlowLayout.class)) {
            if (tailWrap.children.size() != 0) {
                for (LayoutElement item : tailWrap.children) {
                    tailHeight += item.getSize().getHeight();
                }
            }

        }

        tailWrap.setPosition(new PointF2(getPosition().getX(),
                tailWrap.children.size() == 0 ? 0.0f : margins.getTop()));
        // Example: a box 130 high cut at 40 with a 90-high tail child gives max(130, 90) - 40 =
        // 90.
        tailWrap.setSize(new SizeF2(getSize().getWidth(), MathHelper.max(getSize().getHeight(), tailHeight) -
                headHeight));
        tailWrap.layoutDone = true;
        // The tail carries the break that caused the cut. That spec is already consumed, so a
        // further split of the tail does not cut at it again.
        tailWrap.setBreakBefore(cutBreakBefore);

        return new LayoutElement[]{headWrap, tailWrap};
    }

    void accept(LayoutVisitor visitor) {
        visitor.visit(this);
    }

    void onLayoutComplete() {
    }

    /**
     * A DEFAULT break-before type returns true immediately. Other types return true only for a
     * stacked content node that has a child reporting a forced break.
     */
    @Override
    boolean hasForcedBreak() {
        if (breakBeforeType.equals(XfaConstants.BreakType.DEFAULT)) {
            return true;
        }

        ContentElement container = TypeCast.as(getNode(), ContentElement.class);

        if (container != null && container.getLayoutMode().equals(XfaConstants.Mode.STACKED)) {
            for (LayoutElement child : children) {
                if (child.hasForcedBreak()) {
                    return true;
                }
            }
        }

        return false;
    }

    static {
        // Starts empty, so getQualifiedName returns the empty string until parts are pushed.
        LineBox.nameParts = new GenericStack<String>();
    }

    /**
     * Each part is followed by a dot, so the parts "a" and "b" produce a string with a trailing
     * dot, such as "a.b.".
     */
    private static String getQualifiedName() {
        String qualifiedName = StringHelper.Empty;
        for (String part : nameParts) {
            qualifiedName = StringHelper.concat(qualifiedName, StringHelper.concat(new String[]{part
                    , "."}));
        }
        return qualifiedName;
    }

    /**
     * A null anchor counts as contained, so a node without anchor children sets both render flags.
     */
    private boolean containsChildOf(ElementNode parent) {
        if (parent == null) {
            return true;
        }

        for (LayoutElement child : children) {
            if (child.getNode().equals(parent)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first child of this box's node that is a Node, cast to ElementNode.
     */
    private ElementNode findFirstAnchor() {
        final ElementBase self = (ElementBase) getNode();
        if (self.getChildren().getCount() == 0) {
            return null;
        }

        for (Child child : self.getChildren().getItems()) {
            if (TypeCast.isInstance(child, Node.class)) {
                return (ElementNode) child;
            }
        }

        return null;
    }

    /**
     * Scans the node's children backward and returns the last one that is a Node.
     */
    private ElementNode findLastAnchor() {
        final ElementBase self = (ElementBase) getNode();
        if (self.getChildren().getCount() == 0) {
            return null;
        }

        for (int i = self.getChildren().getCount() - 1; i >= 0; --i) {
            if (TypeCast.isInstance(self.getChildren().getItems().get_Item(i), Node.class)) {
                return (ElementNode) self.getChildren().getItems().get_Item(i);
            }
        }

        return null;
    }

    /**
     * Renders the node itself first, then pushes a translation to this box's position, and finally
     * renders each visible child inside that state.
     */
    void render(RenderContext context, SizeF2 parentSize) {
        float width = 0;
        float height = 0;

        // The content extent is the largest right edge and bottom edge among the visible children;
        // the margins are added after the loop.
        for (LayoutElement child : children) {
            if (child.isHidden()) {
                continue;
            }

            width = MathHelper.max(width, child.getPosition().getX() + child.getSize().getWidth());
            height = MathHelper.max(height, child.getPosition().getY() + child.getSize().getHeight());
        }

        SizeF2 contentSize = new SizeF2(width, height);

        if (margins != null) {
            contentSize.setWidth(contentSize.getWidth() + (margins.getLeft() + margins.getRight()));
            contentSize.setHeight(contentSize.getHeight() + (margins.getTop() + margins.getBottom()));
        }

        int flags = 0;

        // Bit 1 means this box holds the node's first anchor child, and bit 2 means it holds the
        // last. A fragment that holds neither gets flags 0.
        if (containsChildOf(findFirstAnchor())) {
            flags |= 1;
        }

        if (containsChildOf(findLastAnchor())) {
            flags |= 2;
        }

        try {
            context.setFlags(flags);
            // This default size is kept only when both bits are set: the width comes from the
            // available width if positive, else the own width, and the height is the larger of the
            // two.
            SizeF2 availableSize = new SizeF2(getAvailableSize().getWidth() > 0.0f ? getAvailableSize().getWidth() :
                    getSize().getWidth(), MathHelper.max(getSize().getHeight(), getAvailableSize().getHeight()));


            // A fragment gets the children's height plus only the margin on the side it holds.
            // Example: content 80 and top margin 10 with flags 1 give 90.
            switch (flags) {
                case 0:
                    availableSize = new SizeF2(getSize().getWidth(), height);

                    break;
                case 1:
                    availableSize = new SizeF2(getSize().getWidth(),
                            height + (margins != null ? margins.getTop() : 0.0f));
                    break;
                case 2:
                    availableSize = new SizeF2(getSize().getWidth(),
                            height + (margins != null ? margins.getBottom() : 0.0f));
                    break;
                default:
                    break;
            }
            getNode().render(context, getPosition().getLocation(), availableSize.getSize());
        } finally {
            // The flags go back to 3 even when rendering throws, so later renders start with both
            // bits set.
            context.setFlags(3);
        }

        Anchor anchorDestination = null;

        // A break aimed at an ANCHOR moves this box to the anchor's coordinates. Those coordinates
        // are taken relative to the state origin chosen by computeMaxPoint.
        if (this.getBreakBefore() != null &&
                this.getBreakBefore().getTargetType().equals(XfaConstants.TargetType.ANCHOR)) {
            anchorDestination = findDestination(this.getBreakBefore().getTarget(), getNode());
        }

        if (anchorDestination != null) {
            PointF2 pagePoint = computeMaxPoint(context,
                    new PointF2(anchorDestination.getX(), anchorDestination.getY()).getLocation()).getLocation();
            this.setPosition(new PointF2(anchorDestination.getX() - pagePoint.getX(),
                    anchorDestination.getY() - pagePoint.getY()));
        }

        // Each render call pushes one translation state and pops it at the end, which keeps pushes
        // and pops paired across the recursion.
        RenderState localState = new RenderState();
        localState.setMatrix(new Matrix2(1.0f, 0.0f, 0.0f, 1.0f,
                getPosition().getX(),
                getPosition().getY()));
        context.pushState(localState);


        // Alignment is applied only when the computed size exactly equals the content extent plus
        // margins.
        if (SizeF2.isEqual(getSize(), contentSize)) {
            final AlignmentInfo alignment = TypeCast.as(
                    ((Child) getNode()).getAttribute(AlignmentInfo.getDefault()), AlignmentInfo.class);
            if (alignment != null) {
                // Vertical value 1 shifts the content down by the whole free height, and value 2
                // by half of it. Example: available 100 and content 60 give 40 or 20.
                if (contentSize.getHeight() < getAvailableSize().getHeight()) {
                    switch (alignment.getVertical().getValue()) {
                        case 1:
                            localState.getMatrix().translate(0.0f,
                                    getAvailableSize().getHeight() - contentSize.getHeight());
                            break;
                        case 2:
                            localState.getMatrix().translate(0.0f,
                                    (getAvailableSize().getHeight() - contentSize.getHeight()) / 2.0f);
                            break;
                        default:
                            break;
                    }
                }

                // Horizontal value 1 shifts by half of the free width, and value 5 by all of it.
                if (contentSize.getWidth() < getAvailableSize().getWidth()) {
                    switch (alignment.getHorizontal().getValue()) {
                        case 1:
                            localState.getMatrix().translate(
                                    (getAvailableSize().getWidth() - contentSize.getWidth()) / 2.0f, 0.0f);
                            break;
                        case 5:
                            localState.getMatrix().translate(getAvailableSize().getWidth() - contentSize.getWidth(),
                                    0.0f);


                            break;
                        default:
                            break;
                    }
                }
            }
        }

        for (LayoutElement child : children) {
            if (child.isHidden()) {
                continue;
            }

            // The leaf's node is rendered at the origin with a zero size. Its content is then
            // rendered inside a translation to the leaf's position, which is popped right after.
            final ContentLeaf asContentElement = TypeCast.as(child, ContentLeaf.class);
            if (asContentElement != null) {
                asContentElement.getNode().render(context, new PointF2(0.0f, 0.0f),
                        new SizeF2(0.0f, 0.0f));

                RenderState renderState = new RenderState();
                renderState.setMatrix(new Matrix2(1.0f, 0.0f, 0.0f,
                        1.0f,
                        asContentElement.getPosition().getX(), asContentElement.getPosition().getY()));
                context.pushState(renderState);
                asContentElement.getContent().render(context, parentSize.getSize());
                context.popState();
            } else {
                // Nested boxes render themselves recursively. Any other element renders its node
                // at its own position and box size.
                final LineBox asTextLine = TypeCast.as(child, LineBox.class);
                if (asTextLine != null) {
                    asTextLine.render(context, parentSize.getSize());
                } else {
                    child.getNode().render(context, child.getPosition().getLocation(), child.getBox().getSize());
                }
            }
        }


        context.popState();
    }

    /**
     * The target is turned into a lookup key by replacing "som(" with ".." and removing ")", so
     * "som(a.b)" becomes "..a.b". The result is null when the root is not a content element or the
     * key is not found.
     */
    private Anchor findDestination(String target, Node root) {
        String key = StringHelper.replace(
                StringHelper.replace(target, "som(", ".."), ")", StringHelper.Empty);

        Anchor result = null;

        final ContentElement contentRoot = TypeCast.as(root, ContentElement.class);
        if (contentRoot != null) {
            result = TypeCast.as(contentRoot.getDestinations().get(key), Anchor.class);
        }

        return result;
    }


    /**
     * Scans the states in iteration order. It accepts a translation only when it is at least the
     * running maximum on both axes and at most the limit on both. Example: with limit (40,40), the
     * states (10,20), (5,50), (30,30) yield (30,30).
     */
    private PointF2 computeMaxPoint(RenderContext context, PointF2 keepLimit) {
        PointF2 maxPoint = new PointF2(0.0f, 0.0f);


        for (RenderState renderState : context.getStates()) {
            if (renderState.getMatrix() == null) {
                continue;
            }

            float currentX = renderState.getMatrix().getX();
            float currentY = renderState.getMatrix().getY();
            if (currentX >= maxPoint.getX() && currentY >= maxPoint.getY()
                    && currentX <= keepLimit.getX() && currentY <= keepLimit.getY()) {
                maxPoint.setX(currentX);
                maxPoint.setY(currentY);
            }
        }

        return maxPoint;
    }
}

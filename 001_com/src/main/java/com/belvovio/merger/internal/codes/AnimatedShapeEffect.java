/*
 * Builds and maintains the timing-tree entry that animates one shape. The shape-taking
 * constructors store the source shape and register the effect with its context before loading
 * state. Loading reads the shape's effect format, binds either a placeholder or an auto shape's
 * text frame at level 4, and scans the slide's main sequence for this shape's effect of preset
 * class 0. applyEffect commits bullet state, adds the ShapeProperties container to the timing root
 * once, and then reorders nodes or prunes empty child nodes. The accessors read the container's
 * sub-nodes, and the effect sequence is created lazily.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.common.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.markup.MetroContext;
import com.belvovio.merger.internal.codes.internal.markup.ShapeAttributes;
import com.belvovio.merger.internal.codes.internal.markup.ShapeProperties;
import com.belvovio.merger.internal.codes.internal.markup.SlideBody;
import com.belvovio.merger.internal.codes.internal.markup.TimingSequence;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;

import java.util.Iterator;

class AnimatedShapeEffect extends EffectNode {
    protected ParagraphBulletState textFrame;
    protected IEffectFormat effectFormat = null;
    protected boolean suppressed = false;
    protected boolean added = false;
    protected Shape lockedShape = null;
    private Effect mainEffect = null;
    private int effectCount = 0;
    private PlaceholderBinding placeholder;
    private ShapeEffectSequence effectsCache;

    /// <summary>
    /// Initializes a new instance of the AnimatedShapeEffect class
    /// </summary>
    /// <param name="shape">The shape to apply effect to</param>
    /// <param name="ctx">The parent context</param>
    AnimatedShapeEffect(Shape shape, EffectContext ctx) {
        // Delegating to the context-only constructor runs super(ctx) first. Registration comes
        // before loadEffectState, so the context already holds this effect while the placeholder
        // text and the main sequence are read.
        this(ctx);
        this.source = shape;
        getContext().register(this);
        loadEffectState();
    }

    /// <summary>
    /// Initializes a new instance of the AnimatedShapeEffect class
    /// </summary>
    /// <param name="shape">The shape to apply effect to</param>
    /// <param name="lockedShape">The shape preferred over the source shape when the effect is applied</param>
    /// <param name="ctx">The parent context</param>
    AnimatedShapeEffect(Shape shape, Shape lockedShape, EffectContext ctx) {
        this(ctx);
        this.source = shape;
        // lockedShape is what getShape returns, so applyEffect prefers it over the source shape.
        this.lockedShape = lockedShape;
        getContext().register(this);
        loadEffectState();
    }

    /// <summary>
    /// Initializes a new instance of the AnimatedShapeEffect class
    /// </summary>
    /// <param name="ctx">The parent context</param>
    AnimatedShapeEffect(EffectContext ctx) {
        super(ctx);
    }

    /**
     * Requires source to hold a Shape, because the cast result is used at once. Re-running it
     * recomputes the main effect and the count from the current timeline.
     */
    final void loadEffectState() {
        Shape shape = ObjectConverter.safeCast(source, Shape.class);
        this.effectFormat = shape.getEffectFormat();
        AutoShape autoShape = ObjectConverter.safeCast(shape, AutoShape.class);
        // A placeholder takes priority: an auto shape that is also a placeholder gets a
        // PlaceholderBinding and no text frame state from this method.
        if (shape.getPlaceholder() != null) {
            this.placeholder = new PlaceholderBinding(this);
            PlaceholderTextUpdater.updateShapeText(this);
        } else if (autoShape != null) {
            attachTextFrame(autoShape.getTextFrame(), 4);
        }
        findMainEffect();
    }

    /**
     * Both results are reset first, so a non-Shape source leaves mainEffect null and effectCount
     * 0.
     */
    private void findMainEffect() {
        mainEffect = null;
        effectCount = 0;
        Shape be = ObjectConverter.safeCast(source, Shape.class);
        if (be == null) return;

        Iterator<IEffect> iterator = be.getSlide().getTimeline().getMainSequence().iterator();
        try {
            while (iterator.hasNext()) {
                IEffect itr = iterator.next();
                Effect effect = ObjectConverter.safeCast(itr, Effect.class);
                if (effect == null) {
                    continue;
                }
                // Every Effect entry is counted before the target test, whichever shape it
                // targets.
                effectCount++;
                Shape shape = ObjectConverter.safeCast(effect.getBehaviorTarget().getTargetObject(), Shape.class);
                // Unique ids are compared as unsigned 32-bit values by masking with 0xffffffffL.
                if (shape == null || (shape.getUniqueId() & 0xffffffffL) != (be.getUniqueId() & 0xffffffffL)) {
                    continue;
                }
                // Only preset class 0 ends the scan. For a sequence [A (other shape), B (this
                // shape, class 1), C (this shape, class 0), D], mainEffect is C and effectCount is
                // 3, because the break stops counting at the match. With no match, every Effect in
                // the sequence is counted.
                if ((effect.getPresetClassType() == 0))
                    mainEffect = effect;
                else
                    continue;
                break;
            }
        } finally {
            // The finally block disposes the iterator when it is IDisposable, including when the
            // scan throws.
            if (ObjectConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * A null frame returns early and keeps any earlier textFrame. A non-null frame must be a
     * TextFrame for the cast to succeed.
     */
    final void attachTextFrame(ITextFrame frame, int level) {
        if (frame == null)
            return;
        this.textFrame = new ParagraphBulletState((TextFrame) frame, this);
        this.textFrame.setLevel(level);
    }

    @Override
    void createEffectContainer() {
        this.container = new ShapeProperties();
        this.container.setEnabled(true);
    }

    void applyEffect() {
        if (this.textFrame != null)
            this.textFrame.commitBullets();
        // Falls back to casting source when no locked shape was given.
        Shape shape = getShape();
        if (shape == null)
            shape = findShape();
        boolean flag = shape != null && shape.isAnimated();
        if (!flag)
            removeEffectNodes();
        // The added flag ensures that repeated calls append the container to the timing root at
        // most once.
        if (!this.added) {
            timingContext.getTimingRoot().getChildren().addItem(getEffectContainer());
            this.added = true;
        }
        // For an animated shape, the nodes are reordered first and the empty ones are pruned
        // afterwards. Otherwise the pruning happened before the container was added.
        if (flag) {
            EffectNodeOrderer.reorder(this);
            removeEffectNodes();
        }
    }

    void onReset() {
    }

    /**
     * Disables the container, then removes each child node that exists and is empty. Only the
     * list-node removal is followed by refresh().
     */
    void removeEffectNodes() {
        getEffectContainer().setEnabled(false);

        if (getEffectNode() != null && getEffectNode().getItems().getCount() == 0)
            getEffectContainer().getChildren().removeItem(getEffectNode());
        if (getPresetNode() != null && getPresetNode().getItems().getCount() == 0)
            getEffectContainer().getChildren().removeItem(getPresetNode());
        if (getListNode() != null && getListNode().getChildren().size() < 1) {
            getEffectContainer().getChildren().removeItem(getListNode());
            getEffectContainer().refresh();
        }
    }

    Shape findShape() {
        return ObjectConverter.safeCast(source, Shape.class);
    }

    final Shape getShape() {
        return lockedShape;
    }

    final ShapeProperties getEffectContainer() {
        return (ShapeProperties) getContainer();
    }

    final ParagraphBulletState getTextFrameFormat() {
        return textFrame;
    }

    final PlaceholderBinding getPlaceholderFormat() {
        return placeholder;
    }

    final TimingSequence getSequence() {
        return getEffectContainer().getSequence();
    }

    final MetroContext getEffectNode() {
        return getEffectContainer().getEffectNode();
    }

    final ShapeAttributes getPresetNode() {
        return getEffectContainer().getPresetNode();
    }

    final SlideBody getListNode() {
        return getEffectContainer().getListNode();
    }

    final ShapeEffectSequence getEffectSequence() {
        // Created on first request and cached, so later callers share one ShapeEffectSequence.
        return (effectsCache == null) ? (effectsCache = new ShapeEffectSequence(this)) : effectsCache;
    }

    final IEffectFormat getEffectFormat() {
        return effectFormat;
    }

    final Effect getMainEffect() {
        return mainEffect;
    }

    final int getEffectCount() {
        return effectCount;
    }

    final boolean hasEffectFormat() {
        // Assumes that a non-null effect format is an EffectFormat instance.
        return effectFormat != null && ((EffectFormat) effectFormat).hasEffects();
    }

    final boolean isSuppressed() {
        return suppressed;
    }
}

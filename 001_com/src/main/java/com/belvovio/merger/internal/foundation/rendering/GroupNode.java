/*
 * A container node that adds display properties: a tag, visibility, a lock flag, opacity, z-index,
 * blend mode and shadow. Both accept overloads ask the visitor's visitGroup first. Only when it
 * returns true are the children walked and endVisitGroup called, so a visitor can skip a whole
 * group subtree. duplicate() copies attributes, id and properties, but not the children or the
 * tag.
 */
package com.belvovio.merger.internal.foundation.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.visitor.DocumentVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SerializableAttribute;

@SerializableAttribute
public class GroupNode extends ContainerNode {
    private Object tag;

    public Object getTag() {
        return this.tag;
    }

    public void setTag(Object value) {
        this.tag = value;
    }

    private boolean visible;

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    private boolean locked;

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

    /**
     * Boxed, so it starts as null and can stay null. duplicate() passes the same object on.
     */
    private Float opacity;

    public Float getOpacity() {
        return this.opacity;
    }

    public void setOpacity(Float value) {
        this.opacity = value;
    }

    private int zIndex;

    public int getZIndex() {
        return this.zIndex;
    }

    public void setZIndex(int value) {
        this.zIndex = value;
    }

    /**
     * Groups start with BlendMode.None.
     */
    private BlendMode blendMode = BlendMode.None;

    public BlendMode getBlendMode() {
        return this.blendMode;
    }

    public void setBlendMode(BlendMode value) {
        this.blendMode = value;
    }

    private Effects.Shadow shadow;

    public Effects.Shadow getShadow() {
        return this.shadow;
    }

    public void setShadow(Effects.Shadow value) {
        this.shadow = value;
    }

    public GroupNode() {
    }

    /**
     * Each child goes through addChild, so its parent is set to this group.
     */
    public GroupNode(ApsNode... children) {
        for (ApsNode child : children) {
            addChild(child);
        }
    }

    @Override
    public void accept(NodeVisitor visitor) {
        // ContainerNode.accept still checks getDisplayNode(). When that flag is off, endVisitGroup
        // is called even though no children were visited.
        if (visitor.visitGroup(this)) {
            super.accept(visitor);
            visitor.endVisitGroup(this);
        }
    }

    @Override
    public void accept(DocumentVisitor visitor) {
        if (visitor.visitGroup(this)) {
            super.accept(visitor);
            visitor.endVisitGroup(this);
        }
    }

    /**
     * Returns a group with no parent and no children. The shadow is copied through its own copy(),
     * while attribute keys and values are added again as they are.
     */
    public GroupNode duplicate() {
        GroupNode group = new GroupNode();
        for (PenAlignment attribute : getAttributes()) {
            group.getAttributes().add(attribute.getKey(), attribute.getValue());
        }
        group.setId(getId());
        if (getShadow() != null) {
            group.setShadow(getShadow().copy());
        }
        group.setLocked(isLocked());
        group.setVisible(isVisible());
        group.setZIndex(getZIndex());
        group.setBlendMode(getBlendMode());
        group.setOpacity(getOpacity());
        return group;
    }
}

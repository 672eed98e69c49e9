/*
 * Base class for nodes that own an ordered list of child ApsNodes and keep each child's parent
 * link set when it is added, inserted, replaced or removed. Visiting, type search and bounds
 * calculation walk the children in index order and hand the work to each child. Both visitor
 * passes skip all children when getDisplayNode() is false. The DocumentVisitor pass also reports
 * the last GroupNode child once all children have been visited. A RuntimeException from a child,
 * other than RenderException, is rethrown as ArgumentException2, with the child's type name at the
 * start of the message.
 */
package com.belvovio.merger.internal.foundation.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.visitor.DocumentVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;

import java.util.ArrayList;
import java.util.List;

@SerializableAttribute
public abstract class ContainerNode extends ApsNode {
    /**
     * Every add and insert path calls setParent(this) on the node before it goes into this list.
     */
    private List<ApsNode> children = new ArrayList();

    @Override
    public void accept(NodeVisitor visitor) {
        if (getDisplayNode()) {
            // The count is read again on each pass, so children appended during the visit are also
            // visited.
            int i = 0;
            while (i < getChildCount()) {
                ApsNode chid = getChild(i);
                try {
                    chid.accept(visitor);
                    i++;
                } catch (RenderException ex) {
                    throw ex;
                } catch (RuntimeException ex) {
                    throw new ArgumentException2(StringHelper.concat(new Object[]{ObjectExtensions2.getType(chid).toString(), " : ",
                            ex.getMessage(), "[ ", ex.getStackTrace(), "]"}));
                }
            }
        }
    }

    @Override
    public void accept(DocumentVisitor visitor) {
        if (getDisplayNode()) {
            // Ends up as the group with the highest index. For children [group A, non-group, group
            // B, non-group], B is reported together with a count of 4.
            GroupNode lastGroup = null;
            for (int i = 0; i < getChildCount(); i++) {
                ApsNode chid = getChild(i);
                chid.accept(visitor);
                if (TypeCast.isInstance(chid, GroupNode.class))
                    lastGroup = (GroupNode) chid;
            }
            if (lastGroup != null)
                visitor.visitLastGroup(getChildCount(), lastGroup);
        }
    }

    @Override
    public ApsNode findChild(SystemType type) {
        for (int i = 0; i < getChildCount(); i++) {
            ApsNode child1 = getChild(i);
            try {
                ApsNode child = child1.findChild(type);
                if ((child != null) && (StringHelper.equals(ObjectExtensions2.getType(child).getFullName(), type.getFullName())))
                    return child;
            } catch (RenderException ex) {
                throw ex;
            } catch (RuntimeException ex) {
                throw new ArgumentException2(StringHelper.concat(new Object[]{ObjectExtensions2.getType(child1).toString(), " : ",
                        ex.getMessage(), "[ ", ex.getStackTrace(), "]"}));
            }
        }
        return null;
    }

    /**
     * Each direct child adds at most one node, since its findChild returns one result. The list
     * keeps child order and is empty when nothing matches.
     */
    public List<ApsNode> findChildren(SystemType type) {
        List result = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            ApsNode child1 = getChild(i);
            try {
                ApsNode child = child1.findChild(type);
                if ((child != null) && (StringHelper.equals(ObjectExtensions2.getType(child).getFullName(), type.getFullName())))
                    result.add(child);
            } catch (RenderException ex) {
                throw ex;
            } catch (RuntimeException ex) {
                throw new ArgumentException2(StringHelper.concat(new Object[]{ObjectExtensions2.getType(child1).toString(), " : ",
                        ex.getMessage(), "[ ", ex.getStackTrace(), "]"}));
            }
        }
        return result;
    }

    /**
     * By List.add semantics, an index equal to getChildCount() appends the node.
     */
    public void insertChild(int index, ApsNode node) {
        node.setParent(this);
        this.children.add(index, node);
    }

    public void addChild(ApsNode node) {
        node.setParent(this);
        this.children.add(node);
    }

    /**
     * The nodes are not removed from the source container, so each one ends up listed in both
     * containers while its parent points to this one.
     */
    public void addChildren(ContainerNode container) {
        for (ApsNode node : container.children)
            addChild(node);
    }

    /**
     * Does nothing for a node that is not present. indexOf matches by equals, and only the first
     * occurrence is removed.
     */
    public void removeChild(ApsNode node) {
        int index = this.children.indexOf(node);
        if (index == -1)
            return;
        node.setParent(null);
        this.children.remove(index);
    }

    /**
     * An out-of-range index throws from get before anything changes.
     */
    public void removeChildAt(int index) {
        this.children.get(index).setParent(null);
        this.children.remove(index);
    }

    public void addChildren(ApsNode[] nodes) {
        for (int i = 0; i < nodes.length; i++)
            addChild(nodes[i]);
    }

    public void clearChildren() {
        this.children.clear();
    }

    public ApsNode getChild(int index) {
        return this.children.get(index);
    }

    /**
     * Detaches the old child and attaches the new one. A null value is accepted and leaves a null
     * slot.
     */
    public void setChild(int index, ApsNode value) {
        ApsNode oldChild = this.children.get(index);
        if (oldChild != null)
            oldChild.setParent(null);
        ApsNode node = value;
        if (node != null)
            node.setParent(this);
        this.children.set(index, node);
    }

    public int getChildCount() {
        return this.children.size();
    }

    public int indexOfChild(ApsNode node) {
        return this.children.indexOf(node);
    }

    @Override
    void dispose() {
        // Returns at once if the node is already disposed. Otherwise the children are disposed
        // first, then the list is dropped, and only then is super.dispose() called.
        if (this.mIsDisposed)
            return;
        for (ApsNode node : this.children) {
            node.dispose();
        }
        this.children.clear();
        this.children = null;
        super.dispose();
    }

    @Override
    public void calcMinMaxPoints(PointF2[] minmax, PointF2[] mask, Matrix2 transform) {
        // The node's own bounds come first, then each child adds to the same minmax and mask
        // arrays using the same transform.
        super.calcMinMaxPoints(minmax, mask, transform);
        for (int i = 0; i < getChildCount(); i++)
            getChild(i).calcMinMaxPoints(minmax, mask, transform);
    }
}

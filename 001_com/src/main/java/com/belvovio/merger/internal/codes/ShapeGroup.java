/*
 * Groups shapes and keeps an edge box that starts as the first shape's position and size. addShape
 * only appends and does not move the edges, so the box changes only through the setters. rg(kp)
 * sorts the list by z-order and builds text with zn.rg from this group and the owner's two fields.
 * It writes the owner's xd.gr() value followed by that text, and it returns the text alone.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.ms.System.em;

class ShapeGroup implements jv {

    private final yd owner;
    /**
     * rg(kp) replaces this with a sorted copy, so a list taken earlier from getShapes keeps the
     * old order.
     */
    private List<IShape> shapes;

    private float bottom;
    private float left;
    private float right;
    private float top;

    public final float getBottom() {
        return bottom;
    }

    public final void setBottom(float bottom) {
        this.bottom = bottom;
    }

    // Left edge of the group.
    @Override
    public final float rg() {
        return left;
    }

    public final void setLeft(float left) {
        this.left = left;
    }

    public final float getRight() {
        return right;
    }

    public final void setRight(float right) {
        this.right = right;
    }

    // Top edge of the group.
    @Override
    public final float xd() {
        return top;
    }

    public final void setTop(float top) {
        this.top = top;
    }

    public final List<IShape> getShapes() {
        return shapes;
    }

    private void setShapes(List<IShape> value) {
        shapes = value;
    }

    public ShapeGroup(yd owner, IShape shape)
    {
        this.owner = owner;

        setShapes(new List<IShape>());
        getShapes().addItem(shape);

        setLeft(shape.getX());
        setTop(shape.getY());
        // The right edge is x plus width, and the bottom edge is y plus height: a shape at x=10
        // with width 30 gives right=40.
        setRight(shape.getX() + shape.getWidth());
        setBottom(shape.getY() + shape.getHeight());
    }

    @Override
    public final String rg(kp contentWriter)
    {
        // Sorting first makes zn.rg see the shapes in z-order.
        this.sortShapesByZOrder();

        String cachedText = zn.rg(this, this.owner.rg, this.owner.xd);

        String content = em.rg(
            "{0}{1}",
            new Object[] { this.owner.xd.gr(), cachedText });

        contentWriter.rg(content);
        return cachedText;
    }

    public final void addShape(IShape shape)
    {
        getShapes().addItem(shape);
    }

    // Orders the shapes by ascending z-order position.
    private void sortShapesByZOrder()
    {
        // The sort swaps items in a copy, and the sorted copy then becomes the group's list.
        List<IShape> shapes = new List<IShape>(getShapes());

        // Exchange sort: each slot i takes the smallest remaining z-order. For z-orders 3,1,2, i=0
        // gives 1,3,2 and i=1 gives 1,2,3. Lists with zero or one shape skip the loop, because
        // size()-1 is -1 or 0.
        for (int i = 0; i < getShapes().size() - 1; i++)
            for (int j = i + 1; j < getShapes().size(); j++)
                if (shapes.get_Item(i).getZOrderPosition() > shapes.get_Item(j).getZOrderPosition())
                {
                    IShape temp = shapes.get_Item(j);
                    shapes.set_Item(j, shapes.get_Item(i));
                    shapes.set_Item(i, temp);
                }

        setShapes(shapes);
    }
}

/*
 * keeps one Color in sync with the children of a group node whose key matches the "Clr " tag.
 * bindChildren must run first: it stores the group and loads the color from it. setColor changes
 * the held color, and applyColorToChildren writes it back into each matching child.
 */
package com.belvovio.merger.internal.shaded.lib.graphics.internal.colors;

import com.belvovio.merger.internal.shaded.lib.graphics.Color;
import com.belvovio.merger.internal.shaded.lib.graphics.internal.nodes.ColorNode;
import com.belvovio.merger.internal.shaded.lib.graphics.internal.elements.ColorComponent;
import com.belvovio.merger.internal.shaded.lib.graphics.internal.elements.ColorGroup;
import com.belvovio.merger.internal.shaded.lib.graphics.internal.tags.TagMatcher;

public class ColorBinding extends ColorBase implements ColorProvider {
    private Color color;
    private ColorGroup container;
    /**
     * shared by all instances; a child matches when compare returns 0.
     */
    private final static TagMatcher clrTag;


    static {
        clrTag = new TagMatcher("Clr ");
    }

    private ColorBinding() {
        // this instance is never replaced, since setColor and bindChildren copy into it, so a
        // reference from getColor stays current.
        color = new Color();
    }

    public static ColorBinding create() {
        return new ColorBinding();
    }

    @Override
    public final Color getColor() {
        return color;
    }

    @Override
    public final void setColor(Color value) {
        // notifyChanged fires only when op_Inequality reports a difference.
        if (Color.op_Inequality(color, value)) {
            value.CloneTo(color);
            notifyChanged();
        }
    }

    @Override
    public int getKind() {
        return 0;
    }

    // writes the current color into the R, G and B components of each matching child
    public final void applyColorToChildren() {
        // container is null until bindChildren runs, so calling this first throws
        // NullPointerException.
        for (ColorNode node : container.getChildren()) {
            if (clrTag.compare(node.getKey().getValue()) == 0) {
                // each matching child needs at least three components in R, G, B order; & 0xff
                // keeps the low 8 bits, so -1 becomes 255.
                ColorGroup clrElement = (ColorGroup) node;
                ((ColorComponent) clrElement.getChildren()[0]).setValue(color.getR() & 0xff);
                ((ColorComponent) clrElement.getChildren()[1]).setValue(color.getG() & 0xff);
                ((ColorComponent) clrElement.getChildren()[2]).setValue(color.getB() & 0xff);
            }
        }
    }

    public final void bindChildren(ColorNode colorGroup) {
        container = (ColorGroup) colorGroup;

        // read the color from the matching child
        for (ColorNode node : container.getChildren()) {
            String tagName = node.getKey().getValue();
            if (clrTag.compare(tagName) == 0) {
                // if several children match, the last one read wins.
                ColorReader.readColor((ColorGroup) node).CloneTo(color);
            }
        }
    }
}

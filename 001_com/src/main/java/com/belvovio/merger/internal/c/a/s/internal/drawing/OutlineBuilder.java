/*
 * Builds a nested outline tree from flat (level, title, destination) entries added in document
 * order, then writes it as an outlines element with the expanded-level count. The tail field holds
 * the last added node, and each new entry is attached relative to it. Entries with a negative
 * level, or an empty title or destination, are dropped.
 */
package com.belvovio.merger.internal.c.a.s.internal.drawing;

import com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils;
import com.belvovio.merger.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.merger.internal.core.api.shared.ms.System.StringHelper;

public class OutlineBuilder {
    public OutlineBuilder(int expandedLevels) {
        this.expandedLevels = expandedLevels;
    }

    public final void addItem(int level, String title, String destination) {
        if (level < 0) {
            return;
        }

        if (ValueUtils.hasText(title) == false) {
            return;
        }

        if (ValueUtils.hasText(destination) == false) {
            return;
        }

        OutlineNode item = new OutlineNode(level,title, destination);

        // With levels 0, 1, 1, 0: the first 0 goes under root, the 1 under that 0, and the second
        // 1 becomes its sibling. The last 0 climbs from the 1 past the first 0 to root and is
        // added there. A jump such as 0 then 3 makes the 3 a direct child of the 0.
        if (item.getLevel() > tail.getLevel()) {
            tail.addChild(item);
        } else
            if (item.getLevel() < tail.getLevel()) {
                while (tail.getLevel() >= item.getLevel()) {
                    tail = tail.getParent();
                }
                tail.addChild(item);
            } else {
                // Same level: added to the tail's parent as a sibling.
                tail.getParent().addChild(item);
            }

        tail = item;
    }

    public final void writeOutlines(com.belvovio.merger.internal.core.api.shared.internal.markup.MarkupWriter writer) {
        writer.writeStartElement("outlines");
        writer.writeAttribute("expandedOutlineLevels",XmlConvert.toText(expandedLevels));
        root.write(writer);
        writer.writeEndElement();
    }

    /**
     * Level -1 stops the upward walk at root for any accepted level, so root always holds the top
     * entries.
     */
    private OutlineNode root = new OutlineNode(-1,"root", StringHelper.EMPTY);
    private OutlineNode tail = root;
    private int expandedLevels;
}

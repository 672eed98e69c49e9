/*
 * Lays out an element as a table of zero width and height, whose grid comes from the
 * comma-separated cols and rows attributes. Each cell gets a builder for the context's current
 * node. enterElement first runs the BlockSpacingRule entry, starts the table, then fills rows and
 * cells while walking sibling nodes. exitElement closes two renderer levels before running the
 * parent rule's exit.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.layout.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.builders.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.BorderWidth;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class TextAreaStrategy
    extends BlockSpacingRule
{
    /**
     * Maps a trimmed size entry to a CSS length string: "*" or an empty entry becomes "auto", and
     * anything else is kept as written. The index must lie within the array.
     */
    private static String valueOrAuto(String[] cols, int index) {
        String result = "auto";
        String cell = (cols[index]);
        if (!"*".equals(cell) && cell.length() > 0) {
            result = cell;
        }
        return result;
    }

    @Override
    public boolean enterElement(Element element) {
        super.enterElement(element);
        StyleRules table = new StyleRules();
        table.setHeight(DisplayValues.ZERO);
        table.setWidth(DisplayValues.ZERO);
        table.setVerticalAlign(DisplayValues.AUTO);
        getContext().getRenderer().beginTable().withStyle(table).start();

        String[] cols;
        // A missing or blank attribute gives a single auto column, while cols="50, *,20" gives
        // three entries.
        if (element.hasAttribute("cols") && !StringFormatter.isBlank(element.getAttribute("cols"))) {
            cols = StringFormatter.split(element.getAttribute("cols"), ',');
        } else {
            cols = new String[] { "auto" };
        }

        String[] rows;
        if (element.hasAttribute("rows") && !StringFormatter.isBlank(element.getAttribute("rows"))) {
            rows = StringFormatter.split(element.getAttribute("rows"), ',');
        } else {
            rows = new String[] { "auto" };
        }

        // Entries are trimmed after splitting, so " *" is recognised as "*" by valueOrAuto. The
        // example above yields widths 50, auto and 20.
        for (int i = 0; i < cols.length; i++) {
            cols[i] = StringFormatter.trim(cols[i]);
        }

        for (int i = 0; i < rows.length; i++) {
            rows[i] = StringFormatter.trim(rows[i]);
        }
        
        Node child = getContext().getNode().firstChild();
        // With no first child, the table is left started and no rows are emitted.
        if (child == null) {
            return false;
        }
                
        // Cells are filled row by row, left to right, until the grid is full or the sibling walk
        // reaches null, which leaves both loops.
        for (int y = 0; y < rows.length; y++) {
            StyleRules row = new StyleRules();
            row.setHeight(CssStringValue.of(valueOrAuto(rows, y)));
            getContext().getRenderer().beginRow().withStyle(row);

            for (int x = 0; x < cols.length; x++) {
                StyleRules col = new StyleRules();
                col.setWidth(CssStringValue.of(valueOrAuto(cols, x)));

                // Every cell gets a light grey background and a solid border of
                // BorderWidth.of(1.0F, 9). Top and bottom border styles are none, so only the left
                // and right sides show.
                col.setBackgroundColor(CssColorValue.of(204.0F, 204.0F, 204.0F));
                col.setBorderWidth(BorderWidth.of(1.0F, 9));
                col.setBorderStyle(DisplayValues.SOLID);
                col.setBorderTopStyle(DisplayValues.NONE);
                col.setBorderBottomStyle(DisplayValues.NONE);

                getContext().getRenderer().beginCell().withStyle(col).open();

                NodeBuilder b = getContext().createBuilder(getContext().getNode());
                b.getParentBuilder().add(b);

                // Closes the cell content and the cell opened by beginCell and open.
                getContext().getRenderer().close().close();

                child = getContext().getNode().nextSibling();
                if (child == null) {
                    break;
                }
            }

            // The row is ended before the outer loop may be left, so a partial row is still
            // closed.
            getContext().getRenderer().close();
            if (child == null) {
                break;
            }
        }

        getContext().getNode().parentNode();

        return false;
    }

    @Override
    public void exitElement(Element element) {
        // Closes two renderer levels and then runs the parent rule's exit, the reverse of the
        // order used in enterElement.
        getContext().getRenderer().close().close();
        super.exitElement(element);
    }
}

/*
 * Represents a table cell holding a properties object and an ordered list of content, and converts
 * it into XML child elements. getElements writes the tcPr entry first. It then walks the content
 * list, keeping only paragraphs and nested tables, and finally appends a default paragraph when
 * needed. The content list getter returns the list itself, so callers add content by mutating it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import java.util.Iterator;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

/**
 * <p>
 * Wtc (Table Cell) Class
 */
@ApiType()
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wtc")
public class TableCell implements WordElement {
    /**
     * List of elements in cell
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtc._elements")
    private List<WordElement> elements = new List<WordElement>();
    /**
     * Table cell properties
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtc._tcPr")
    private TableCellProperties tcPr;

    /**
     * List of elements in cell
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtc.Elements")
    @PropertyMarker()
    @Exported()
    public final List<WordElement> getElementList() {
        // Returns the live list, so items added through it appear in the next getElements call.
        return elements;
    }

    /**
     * List of elements in cell
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtc.Elements")
    @PropertyMarker()
    @Exported()
    public final void setElementList(List<WordElement> value) {
        // The list must not be null, because getElements calls iterator() and size() on it.
        elements = value;
    }
    
    /**
     * Table cell properties
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtc.TcPr")
    @PropertyMarker()
    @Exported()
    public final TableCellProperties getTcPr() {
        return tcPr;
    }
    
    /**
     * Table cell properties
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtc.TcPr")
    @PropertyMarker()
    @Exported()
    public final void setTcPr(TableCellProperties value) {
        tcPr = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtc.GetAttributes()")
    @Exported()
    public final XmlWordAttribute[] getAttributes() {
        // A cell has no attributes; all of its content goes out as child elements.
        return new XmlWordAttribute[0];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtc.GetElements()")
    @Exported()
    public final XmlWordElement[] getElements() {
        List<XmlWordElement> elements = new List<XmlWordElement>();

        // tcPr is always written first, ahead of any content, even when no properties were set.
        elements.addItem(new XmlWordElement("tcPr", tcPr));

        // Because the flag is reset at the top of every pass, it ends up true only if the last
        // element was a paragraph.
        boolean pFound = false;

        Iterator<WordElement> iterator = this.elements.iterator();
        try {
            while (iterator.hasNext()) {
                WordElement element = iterator.next();
                pFound = false;
                // TypeCast.as yields null when the element is not a Paragraph, which sends control
                // on to the table test.
                Paragraph p = TypeCast.as(element, Paragraph.class);

                if (p != null) {
                    elements.addItem(new XmlWordElement("p", p));
                    pFound = true;
                    // Once a paragraph has matched, the table test is skipped.
                    continue;
                }

                Table2 t = TypeCast.as(element, Table2.class);

                // Elements that are neither Paragraph nor Table2 are dropped from the output and
                // leave pFound false. For example, content [p, x], where x is some other type,
                // still triggers the trailing paragraph.
                if (t != null) {
                    elements.addItem(new XmlWordElement("tbl", t));
                }
            }
        } finally {
            // The iterator is disposed if it implements IDisposable, even when the loop throws.
            if (TypeCast.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // A non-empty cell must end with a paragraph
        if (!pFound && this.elements.size() > 0) {
            // Example: content [p, tbl] ends with a table, so pFound is false and a paragraph
            // styled Normal is appended. Empty content skips this step, so an empty cell yields
            // only tcPr.
            Paragraph p = new Paragraph();
            p.setParagraphProperties(new ParagraphProperties());
            p.getParagraphProperties().setPStyle(new StringValue("Normal"));
            elements.addItem(new XmlWordElement("p", p));
        }

        // The array keeps insertion order: tcPr, then the content, then any added paragraph.
        return elements.toArray(new XmlWordElement[0]);
    }
}

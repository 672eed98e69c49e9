/*
 * Holds the ordered body of a WordprocessingML section, paragraphs and tables, plus its section
 * properties, and presents them to the serializer as child elements. Callers fill it with
 * addParagraph and addTable, and may drop a paragraph by the index addParagraph returned.
 * getElements then yields one "p" or "tbl" entry per body item in insertion order, followed by a
 * final "sectPr" entry.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Export;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import java.util.Iterator;

/** 
 Section

*/
@ApiType
@DocReference(id = "T:Aspose.Html.Rendering.Doc.ML.Wxsect")
public class Section implements WordElement
{
    
    /**
     * Paragraphs and tables share this one list, so positions count both kinds.
     */
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wxsect._elements")
    private List<WordElement> _elements = new List<WordElement>();
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wxsect._sectPr")
    private SectionProperties _sectPr;

    /** 
     <p>
 	Elements of the section
 
    */
    @PropertyMarker
    @Export
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wxsect.Elements")
    public final List<WordElement> getElementList()
    {
        // Returns the live list, so changes made through it show up in later getElements calls.
        return _elements;
    }
    @PropertyMarker
    @Export
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wxsect.Elements")
    public final void setElementList(List<WordElement> value)
    {
        this._elements = value;
    }

    /** 
     Section properties
    */
    @PropertyMarker
    @Export
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wxsect.SectPr")
    public final SectionProperties getSectPr()
    {
        return _sectPr;
    }
    @PropertyMarker
    @Export
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wxsect.SectPr")
    public final void setSectPr(SectionProperties value)
    {
        this._sectPr = value;
    }

    /** 
     Adds paragraph to the section
     <p>
     @param paragraph Paragraph instance
     @return Paragraph index - to remove after
 
    */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wxsect.AddParagraph(Wp)")
    public final int addParagraph(Paragraph paragraph)
    {
        // The returned index is the paragraph's position in the shared list: after one table and
        // one paragraph are added, the next paragraph gets index 2.
        _elements.addItem(paragraph);

        return _elements.size() - 1;
    }

    /** 
     Adds table
     <p>
     @param table The table instance
 
    */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wxsect.AddTable(Wtbl)")
    public final void addTable(Table table)
    {
        _elements.addItem(table);
    }

    /** 
     Get attributes list
     <p>

@return Attribute array

 
    */
    @Override
    @Export
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wxsect.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        // A section carries no XML attributes of its own; all of its output comes from
        // getElements.
        return new XmlWordAttribute[0];
    }

    /** 
     Get elements list in Xml order
     @return Elements array
    */
    @Override
    @Export
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wxsect.GetElements()")
    public final XmlWordElement[] getElements()
    {
        List<XmlWordElement> res = new List<XmlWordElement>();

        Iterator iterator = _elements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                Object item = iterator.next();
                // Each item is matched as a Paragraph first, then as a Table; an item that is
                // neither produces no output.
                Paragraph p = TypeCast.tryCast(item, Paragraph.class);
                if (p != null) //** generate <p>
                {
                    res.addItem(new XmlWordElement("p", p));
                    continue;
                }

                Table w = TypeCast.tryCast(item, Table.class);
                if (w != null) //** generate <tbl>
                {
                    res.addItem(new XmlWordElement("tbl", w));
                    continue;
                }

            }
        }
        finally
        {
            // release the iterator when it holds resources
            if (TypeCast.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }

        // The sectPr entry is always added last, after every body item, even when no section
        // properties were set.
        res.addItem(new XmlWordElement("sectPr", _sectPr));

        return (XmlWordElement[])res.toArray(new XmlWordElement[0]);
    }

    /** 
     Remove paragraph at the index
     <p>
     @param index To remove
 
    */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wxsect.RemoveParagraphAt(int)")
    public final void removeParagraphAt(int index)
    {
        // Works on the shared list, so the index must reflect the current positions of both
        // paragraphs and tables; once an earlier item is removed, indices handed out before may
        // point at a different element.
        _elements.removeAt(index);
    }

}

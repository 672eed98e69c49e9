/*
 * Collects the children of a document body in insertion order and hands them out as wrapped
 * elements. addElement picks the tag for each child from its runtime type and appends it to a
 * shared list, and getElements turns that list into an array. Children must therefore be added
 * before the body is rendered.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.collections.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Word body
 *
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SWbody")
public class WordBody implements WordElement
{
    /**
     * Holds children already wrapped with the w prefix, their tag and the main namespace. The list
     * only grows, since nothing in this class removes items from it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SWbody._elements")
    private IGenericList<XmlWordElement> elements = new List2<XmlWordElement>();

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SWbody.AddElement(IXmlWordProperties)")
    public final boolean addElement(WordElement element)
    {
        // Section properties are wrapped as sectPr, and this is the only case that returns true. A
        // paragraph is wrapped as p but the method still returns false. Any other type is not
        // stored and also returns false.
        if (TypeCast.isInstanceOf(element, SectionProperties.class))
        {
            elements.addItem(new XmlWordElement("w", "sectPr", element, "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
            return true;
        }
        else if (TypeCast.isInstanceOf(element, Paragraph.class))
        {
            elements.addItem(new XmlWordElement("w", "p", element, "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
        }
        return false;
    }

    /**
     * Returns an array of attributes collected from the current node
     *
     * @return The array of type <see cref="T:Aspose.Html.Rendering.Doc.ML.IXmlWordAttribute"></see>.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SWbody.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        return new XmlWordAttribute[] {};
    }

    /**
     * Returns an array of elements collected from the current node
     *
     * @return The array of type <see cref="T:Aspose.Html.Rendering.Doc.ML.IXmlWordElement"></see>.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SWbody.GetElements()")
    public final XmlWordElement[] getElements()
    {
        // Converts the stored list into the returned array in the order addElement appended the
        // children. The body has no attributes, so this array is its whole content.
        return BoxIterable.toArray(XmlWordElement.class, elements);
    }
}

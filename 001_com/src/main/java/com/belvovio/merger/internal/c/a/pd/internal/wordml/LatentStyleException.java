/*
 * Holds a named style exception with an on/off locked flag and exposes it as writer-ready data
 * through the WordElement contract. getAttributes yields the name and locked values, while
 * getElements yields nothing, so the element is written with attributes only and has no children.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Represents docx element.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WlsdException")
public class LatentStyleException implements WordElement
{
    /**
     * Left null until setLocked is called, and it is still passed to the attribute list in that
     * state.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlsdException._locked")
    private OnOffValue2 locked;

    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlsdException.Locked")
    public final OnOffValue2 getLocked()
    {
        return this.locked;
    }
    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlsdException.Locked")
    public final void setLocked(OnOffValue2 value)
    {
        this.locked = value;
    }

    /**
     * Like locked, it has no default, so an unset name reaches getAttributes as null.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlsdException._name")
    private String name;

    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlsdException.Name")
    public final String getName()
    {
        return this.name;
    }
    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlsdException.Name")
    public final void setName(String value)
    {
        this.name = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlsdException.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        // Builds the list in a fixed order, name first and then locked. A style named "Heading 1"
        // gives a two-entry array with the name attribute at index 0, and both entries are added
        // whether or not the fields are set.
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        attributes.addItem(new XmlWordAttribute("name", this.name));
        attributes.addItem(new XmlWordAttribute("locked", this.locked));
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlsdException.GetElements()")
    public final XmlWordElement[] getElements()
    {
        return new XmlWordElement[0];
    }
}

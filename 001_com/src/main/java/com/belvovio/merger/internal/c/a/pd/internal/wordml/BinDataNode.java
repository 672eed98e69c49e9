/*
 * Holds three string values for a WordML binary-data element and turns them into the attribute and
 * child-element arrays that the WordElement interface asks for. Callers fill the values through
 * the setters before calling GetAttributes or GetElements. Nothing is validated or encoded, so
 * each output reflects whatever string is stored at that moment, including null. GetAttributes
 * yields two attributes in a fixed order, and GetElements yields a single element carrying the
 * payload.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;

/// <summary>
/// Represents Word-ML binary data node
/// </summary>
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WbinData")
public class BinDataNode implements WordElement
{

    /**
     * Payload text that GetElements emits as the content of its sole child element; it is stored
     * exactly as given, with no encoding applied in this class.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WbinData._binData")
    private String binData;
    /**
     * Value of the plain "name" attribute; a null value is passed through unchanged.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WbinData._name")
    private String name;
    /**
     * Value written under the attribute name "xml:space".
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WbinData._space")
    private String space;

    /// <summary>
    /// Gets or sets the bin data.
    /// </summary>
    /// <value>
    /// The bin data.
    /// </value>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WbinData.BinData")
    public final String getBinData()
    {
        return binData;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WbinData.BinData")
    public final void setBinData(String value)
    {
        binData = value;
    }

    /// <summary>
    /// Gets or sets the name.
    /// </summary>
    /// <value>
    /// The name.
    /// </value>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WbinData.Name")
    public final String getName()
    {
        return name;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WbinData.Name")
    public final void setName(String value)
    {
        name = value;
    }

    /// <summary>
    /// Gets or sets the space.
    /// </summary>
    /// <value>
    /// The space.
    /// </value>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WbinData.Space")
    public final String getSpace()
    {
        return space;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WbinData.Space")
    public final void setSpace(String value)
    {
        space = value;
    }


    /// <summary>
    /// Gets the attributes.
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WbinData.GetAttributes()")
    public final XmlWordAttribute[] GetAttributes()
    {
        // A fresh list is built on every call, so later setter calls only affect attributes
        // produced afterwards.
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        // Both attributes are added even when their value is null or empty, unlike the id/src
        // choice made in ImageDataNode.
        attributes.addItem(new XmlWordAttribute("name", name));
        // The qualified name "xml:space" is passed whole as the second argument, with empty
        // strings in the first and fourth positions, rather than being split into a prefix and a
        // local name.
        attributes.addItem(new XmlWordAttribute(StringExtensions.Empty, "xml:space", space, StringExtensions.Empty));
        // The result order follows insertion order: name first, then xml:space.
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    /// <summary>
    /// Gets the elements.
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WbinData.GetElements()")
    public final XmlWordElement[] GetElements()
    {
        // Built with an empty first argument and the stored payload as the second, so even a null
        // binData still produces exactly one element.
        return new XmlWordElement[]{new XmlWordElement(StringExtensions.Empty, binData)};
    }
}

/*
 * Models a WordML image-data element whose attributes point at an image either through a
 * relationship id or through a source path, plus a title. The setters only store strings. The
 * choice between id and src is made in GetAttributes at call time, so setting a non-empty id hides
 * src from the output without clearing it. GetElements returns an empty array, so the element
 * carries attributes only.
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
/// Represents Word-ML image data node
/// </summary>
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.VimageData")
public class ImageDataNode implements WordElement
{

    /**
     * Relationship id. When it is null or empty, the src attribute is written instead.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.VimageData._id")
    private String id = null;
    /**
     * Fallback image reference, emitted only when id is null or empty.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.VimageData._src")
    private String src;
    /**
     * Written as the title attribute whichever reference is chosen.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.VimageData._title")
    private String title;


    /// <summary>
    /// Gets or sets the id.
    /// </summary>
    /// <value>
    /// The id.
    /// </value>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.VimageData.Id")
    public final String getId()
    {
        return id;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.VimageData.Id")
    public final void setId(String value)
    {
        id = value;
    }

    /// <summary>
    /// Gets or sets the source.
    /// </summary>
    /// <value>
    /// The source.
    /// </value>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.VimageData.Src")
    public final String getSrc()
    {
        return src;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.VimageData.Src")
    public final void setSrc(String value)
    {
        src = value;
    }

    /// <summary>
    /// Gets or sets the title.
    /// </summary>
    /// <value>
    /// The title.
    /// </value>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.VimageData.Title")
    public final String getTitle()
    {
        return title;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.VimageData.Title")
    public final void setTitle(String value)
    {
        title = value;
    }


    /// <summary>
    /// Gets the attributes.
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.VimageData.GetAttributes()")
    public final XmlWordAttribute[] GetAttributes()
    {
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        // Example: id "rId5" with src "img.png" gives an id attribute and drops src, while id ""
        // with the same src gives a src attribute. The null check comes first, so length() is
        // never called on null.
        if (id != null && id.length() > 0)
        {
            XmlWordAttribute attribute = new XmlWordAttribute("id", id);
            // The id attribute is bound to the office relationships namespace under the prefix
            // "r", rather than being left unqualified like src.
            attribute.setNamespace("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            attribute.setPrefix("r");
            attributes.addItem(attribute);
        }
        else
        {
            XmlWordAttribute attribute = new XmlWordAttribute("src", src);
            // An explicit empty prefix keeps src unqualified. A null src is passed through as is.
            attribute.setPrefix(StringExtensions.Empty);
            attributes.addItem(attribute);
        }
        // This attribute is added in both branches, even with a null title, so the array always
        // holds two attributes with the reference one first.
        attributes.addItem(new XmlWordAttribute("o", "title", title, StringExtensions.Empty));
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    /// <summary>
    /// Gets the elements.
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.VimageData.GetElements()")
    public final XmlWordElement[] GetElements()
    {
        // No child elements: all data for this node travels in its attributes.
        return new XmlWordElement[0];
    }
}

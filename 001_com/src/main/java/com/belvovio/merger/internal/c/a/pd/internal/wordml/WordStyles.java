/*
 * Collects the document's style definitions together with the latent style settings and the
 * version of built-in style names, and writes them as child elements with no attributes.
 * getElements emits the version first, then the latent styles, then one style element per entry of
 * the internal list, in list order. The list is private and is exposed only as an array through
 * getStyles.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import java.util.Iterator;

/// <summary>
/// Styles
/// </summary>
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wstyles")
public class WordStyles implements WordElement {
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyles._latentStyles")
    private LatentStyles latentStyles;

    /**
     * Starts as an empty list and is never reassigned, so it is never null, and both getStyles and
     * getElements can iterate it without a null check.
     */
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyles._styles")
    private List2<WordStyle> styles = new List2<WordStyle>();

    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyles._versionOfBuiltInStylenames")
    private DecimalNumberType versionOfBuiltInStylenames;


    /// <summary>
    /// Latent style settings
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyles.LatentStyles")
    public final LatentStyles getLatentStyles() {
        return latentStyles;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyles.LatentStyles")
    public final void setLatentStyles(LatentStyles value) {
        latentStyles = value;
    }

    /// <summary>
    /// List of style definitions for this document
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyles.Styles")
    public final WordStyle[] getStyles() {
        // Builds an array from the list; with no styles it returns an empty array rather than
        // null.
        return styles.toArray(new WordStyle[0]);
    }


    /// <summary>
    /// Version of built-in style names
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyles.VersionOfBuiltInStylenames")
    public final DecimalNumberType getVersionOfBuiltInStylenames() {
        return versionOfBuiltInStylenames;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyles.VersionOfBuiltInStylenames")
    public final void setVersionOfBuiltInStylenames(DecimalNumberType value) {
        versionOfBuiltInStylenames = value;
    }

    /// <summary>
    /// Returns array of all Word ML attributes of the element
    /// </summary>
    /// <returns>array of all Word ML attributes of the element</returns>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wstyles.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Everything is written as child elements, so there are no attributes.
        return new XmlWordAttribute[0];
    }

    /// <summary>
    /// Returns array of all Word ML elements contained within the element
    /// </summary>
    /// <returns>array of elements</returns>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wstyles.GetElements()")
    public final XmlWordElement[] getElements() {
        List2<XmlWordElement> collection = new List2<XmlWordElement>();
        // These two are always added, even when null, and always before the styles, so the output
        // keeps this fixed order.
        collection.addItem(new XmlWordElement("versionOfBuiltInStylenames", versionOfBuiltInStylenames));
        collection.addItem(new XmlWordElement("latentStyles", latentStyles));
        // Walks the list through its raw Iterator, casting each item to WordStyle and wrapping it
        // under the name style.
        Iterator iterator = styles.iterator();
        try {
            while (iterator.hasNext()) {
                WordStyle style = (WordStyle) iterator.next();
                collection.addItem(new XmlWordElement("style", style));
            }
        } finally {
            // The finally block disposes the iterator when it is Disposable, so this cleanup runs
            // even if wrapping a style throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // For n styles the result has n + 2 elements; for example, three styles give five.
        return collection.toArray(new XmlWordElement[0]);
    }
}

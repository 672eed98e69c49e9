/*
 * Holds the ordered list of fonts for a WordprocessingML font table and turns it into one font
 * child element per entry, with no attributes of its own. The same list backs getFonts,
 * getElements and getAltName. Fonts added through the list that getFonts returns therefore show up
 * in later serialization and lookups. getAltName scans that list to build a quoted name pair for a
 * matching font.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import java.util.Iterator;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCheck;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wfonts")
public class EmbeddedFontList implements WordElement {

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wfonts._defaultFonts")
    private DefaultFonts defaultFonts;

    /**
     * Starts as an empty list, so getElements and getAltName work before setFonts is called.
     * setFonts replaces the reference with the caller's list rather than copying it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wfonts._font")
    private List2<WordFont> fonts = new List2<WordFont>();

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wfonts.Fonts")
    public final List2<WordFont> getFonts() {
        return fonts;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wfonts.Fonts")
    public final void setFonts(List2<WordFont> fonts) {
        this.fonts = fonts;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wfonts.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wfonts.GetElements()")
    public final XmlWordElement[] getElements() {
        List2<XmlWordElement> elements = new List2<XmlWordElement>();
        // Iteration follows list order, so the font elements come out in insertion order, and each
        // duplicate produces its own element.
        Iterator<WordFont> iterator = this.fonts.iterator();
        try {
            while (iterator.hasNext()) {
                WordFont font = iterator.next();
                elements.addItem(new XmlWordElement("font", font));
            }
        } finally {
            // Disposes the iterator when it implements IDisposable, even if building an element
            // throws.
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return (XmlWordElement[]) elements.toArray(new XmlWordElement[0]);
    }

    // Returns the name followed by the font's alternate name, or an empty string when no font matches.
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wfonts.GetNameAltName(string)")
    public final String getAltName(String name) {
        Iterator<WordFont> iterator = this.fonts.iterator();
        try {
            while (iterator.hasNext()) {
                WordFont f = iterator.next();
                // The first font whose name equals the argument wins; later fonts with the same
                // name are never consulted.
                if (StringHelper.equals(f.getName(), name)) {
                    // For name Foo with alternate name Bar, the result is 'Foo', 'Bar', with both
                    // names single-quoted. With no alternate name, the bare name Foo is returned
                    // unquoted.
                    return f.getAltName() == null ? name : StringHelper.format("'{0}', '{1}'", new Object[]{name, f.getAltName()});
                }
            }
        } finally {
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return StringHelper.Empty;
    }
}

package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;

/**
 * Word font.
 */
@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.Wfont")
public class WordFont implements WordElement {
    /**
     * Alternative name. Nullable.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.Wfont._altName")
    @Internal
    private String altName;

    /**
     * Charset.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.Wfont._charset")
    @Internal
    private WucharHexNumberType charset;

    /**
     * Embedded font data. Nullable.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.Wfont._embedRegular")
    @Internal
    private EmbedRegular embedRegular;

    /**
     * Font family.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.Wfont._family")
    @Internal
    private WordFontFamily family = new WordFontFamily();

    /**
     * Font name.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.Wfont._name")
    @Internal
    private String name;

    /**
     * Not TrueType.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.Wfont._notTrueType")
    @Internal
    private OnOffValue notTrueType;

    /**
     * Panose-1 bytes. Nullable.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.Wfont._panose_1")
    @Internal
    private byte[] panose1;

    /**
     * Font pitch
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.Wfont._pitch")
    @Internal
    private WordPitch pitch = new WordPitch();

    /**
     * Font signature.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.Wfont._sig")
    @Internal
    private WordSignature sig;

    /**
     * Gets or sets alternative name.
     *
     * @return Alternative name. Nullable.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.Wfont.AltName")
    @PropertyMarker
    @Exported
    public final String getAltName() {
        return altName;
    }

    /**
     * Gets or sets alternative name.
     *
     * @param altName Alternative name. Nullable.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.Wfont.AltName")
    @PropertyMarker
    @Exported
    public final void setAltName(String altName) {
        this.altName = altName;
    }

    /**
     * Gets or sets embedded font data. Nullable.
     *
     * @return Embedded regular font data.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.Wfont.EmbedRegular")
    @PropertyMarker
    @Exported
    public final EmbedRegular getEmbedRegular() {
        return embedRegular;
    }

    /**
     * Gets or sets embedded font data. Nullable.
     *
     * @param embedRegular Embedded regular font data.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.Wfont.EmbedRegular")
    @PropertyMarker
    @Exported
    public final void setEmbedRegular(EmbedRegular embedRegular) {
        this.embedRegular = embedRegular;
    }

    /**
     * Gets or sets font name.
     *
     * @return Font name.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.Wfont.Name")
    @PropertyMarker
    @Exported
    public final String getName() {
        return name;
    }

    /**
     * Gets or sets font name.
     *
     * @param name Font name.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.Wfont.Name")
    @PropertyMarker
    @Exported
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Gets parseable element attributes.
     *
     * @return Array of available attributes if any.
     */
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.Wfont.GetAttributes()")
    @Override
    @Exported
    public final XmlWordAttribute[] getAttributes() {
        // Only the name is reported as an attribute; every other font property goes out as a child
        // element. A null name is passed through unchanged.
        return new XmlWordAttribute[]{new XmlWordAttribute("name", this.name)};
    }

    /**
     * Gets parseable elements.
     *
     * @return Array of available Word elements if any.
     */
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.Wfont.GetElements()")
    @Override
    @Exported
    public final XmlWordElement[] getElements() {
        // Entries come out in the order they are added here, so moving a line changes the element
        // order seen by the caller.
        List<XmlWordElement> elements = new List<XmlWordElement>();
        // The alternative name is added even when null, unlike panose1 below.
        elements.addItem(new XmlWordElement("altName", this.altName));

        // Panose-1 is the only entry dropped when absent; every other entry is added even if its
        // value is null.
        if (this.panose1 != null) {
            elements.addItem(new XmlWordElement("panose1", new ByteArrayValue(this.panose1)));
        }

        elements.addItem(new XmlWordElement("charset", this.charset));
        // family and pitch start as fresh instances and are never reassigned in this class, so
        // these two entries are never null.
        elements.addItem(new XmlWordElement("family", this.family));
        elements.addItem(new XmlWordElement("notTrueType", this.notTrueType));
        elements.addItem(new XmlWordElement("pitch", this.pitch));
        elements.addItem(new XmlWordElement("sig", this.sig));
        // Reads through the getter, which returns the same field the other lines read directly.
        elements.addItem(new XmlWordElement("embedRegular", this.getEmbedRegular()));
        // The result holds one entry per add above: seven, or eight when panose1 is set.
        return (XmlWordElement[]) elements.toArray(new XmlWordElement[0]);
    }
}

/*
 * Acts as the root word element, holding references to the document's main parts and listing them
 * as child elements in a fixed order. Each part is set and read through a plain getter and setter
 * pair; the setters store the given reference and do not copy it. Only docPr and ignoreSubtree get
 * objects at construction; body, divs, fonts, ignoreElements, lists and styles stay null until a
 * setter is called. getAttributes supplies three fixed namespace declarations, and getElements
 * wraps the parts into named XmlWordElement children each time it is called, so later setter calls
 * change what the next call returns.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WwordDocument")
public class WordDocument implements WordElement {

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WwordDocument._body")
	private Body body;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.Body")
	public final Body getBody() {
		return body;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.Body")
	public final void setBody(Body value) {
		body = value;
	}

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WwordDocument._divs")
	private Divs divs;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.Divs")
	public final Divs getDivs() {
		return divs;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.Divs")
	public final void setDivs(Divs value) {
		divs = value;
	}

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WwordDocument._docPr")
	private DocProperties docPr = new DocProperties();

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.DocPr")
	public final DocProperties getDocPr() {
		return docPr;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.DocPr")
	public final void setDocPr(DocProperties value) {
		docPr = value;
	}

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WwordDocument._fonts")
	private EmbeddedFontList fonts;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.Fonts")
	public final EmbeddedFontList getFonts() {
		return fonts;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.Fonts")
	public final void setFonts(EmbeddedFontList value) {
		fonts = value;
	}

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WwordDocument._ignoreElements")
	private IgnoreList ignoreElements;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.IgnoreElements")
	public final IgnoreList getIgnoreElements() {
		return ignoreElements;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.IgnoreElements")
	public final void setIgnoreElements(IgnoreList value) {
		ignoreElements = value;
	}

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WwordDocument._ignoreSubtree")
	private IgnoreList ignoreSubtree = new IgnoreList("http://schemas.microsoft.com/office/word/2003/wordml/sp2");

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.IgnoreSubtree")
	public final IgnoreList getIgnoreSubtree() {
		return ignoreSubtree;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.IgnoreSubtree")
	public final void setIgnoreSubtree(IgnoreList value) {
		ignoreSubtree = value;
	}

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WwordDocument._lists")
	private WordLists lists;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.Lists")
	public final WordLists getLists() {
		return lists;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.Lists")
	public final void setLists(WordLists value) {
		lists = value;
	}

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WwordDocument._styles")
	private WordStyles styles;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.Styles")
	public final WordStyles getStyles() {
		return styles;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwordDocument.Styles")
	public final void setStyles(WordStyles value) {
		styles = value;
	}

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WwordDocument.GetAttributes()")
	public final XmlWordAttribute[] getAttributes() {
		// The three declarations are constants and do not depend on any field, so every document
		// yields the same three attributes in the same order.
		return new XmlWordAttribute[]
		{
			new XmlWordAttribute(StringHelper.Empty, "xmlns:v", "urn:schemas-microsoft-com:vml", StringHelper.Empty),
			new XmlWordAttribute(StringHelper.Empty, "xmlns:o", "urn:schemas-microsoft-com:office:office", StringHelper.Empty),
			new XmlWordAttribute(StringHelper.Empty, "xmlns:w10", "urn:schemas-microsoft-com:office:word", StringHelper.Empty)
		};
	}

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WwordDocument.GetElements()")
	public final XmlWordElement[] getElements() {
		// Always seven entries, in the order ignoreSubtree, ignoreElements, fonts, lists, styles,
		// docPr and then body. A part that was never set is still wrapped here with a null value
		// rather than being skipped.
		List2<XmlWordElement> elements = new List2<XmlWordElement>();
		elements.addItem(new XmlWordElement("ignoreSubtree", ignoreSubtree));
		elements.addItem(new XmlWordElement("ignoreElements", ignoreElements));
		elements.addItem(new XmlWordElement("fonts", fonts));
		elements.addItem(new XmlWordElement("lists", lists));
		elements.addItem(new XmlWordElement("styles", styles));
		elements.addItem(new XmlWordElement("docPr", docPr));
		elements.addItem(new XmlWordElement("body", body));

		// The array keeps the order in which the items were added above, so reordering those calls
		// reorders the child elements.
		return (XmlWordElement[]) elements.toArray(new XmlWordElement[0]);
	}
}

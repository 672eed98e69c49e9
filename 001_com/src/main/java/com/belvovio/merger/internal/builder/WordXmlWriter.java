/*
 * Writes the root elements and namespace declarations of WordprocessingML package parts, along
 * with revision marks, borders, shading and small helper elements, on top of a shared OOXML writer
 * base. The constructor's mode selects the flavour. Any nonzero mode is treated as transitional,
 * mode 2 is also strict, and mode 0 binds the markup-compatibility URI to the ve prefix instead.
 * wordVersion controls which newer namespaces are declared and listed in mc:Ignorable, with the
 * same thresholds in both places. Warnings go to an optional callback.
 */
package com.belvovio.merger.internal.builder;

import java.util.ArrayList;

final class WordXmlWriter extends OoxmlWriterBase {
    /**
     * Created on the first call to getWarnings.
     */
    private ArrayList<String> warnings;
    private String contentTypeName;

    private com.belvovio.merger.internal.c.a.w.internal.PackagePart packageSource;
    private int mode;
    private int wordVersion;
    /**
     * Constructed with whether mode is 2. All prefixed namespace URIs below come from it rather
     * than from literals.
     */
    private NamespaceProvider namespaces;

    private IWarningCallback warningCallback;

    WordXmlWriter(com.belvovio.merger.internal.c.a.w.internal.PackagePart packageSource, boolean transitional, int mode, int wordVersion, IWarningCallback warningCallback) throws Exception {
        // Output goes to the part's own stream. The final base argument is true only for mode 0.
        super(packageSource.getStream(), new com.belvovio.merger.internal.c.a.w.internal.XmlWriterOptions(false), transitional, mode == 0);

        this.packageSource = packageSource;
        this.mode = mode;
        this.wordVersion = wordVersion;
        this.namespaces = new NamespaceProvider(this.mode == 2);
        this.warningCallback = warningCallback;
    }

    /**
     * Opens the document root and declares its prefixes. Transitional output adds wpc, the chart,
     * mc, wp14, w14/w15, version-dependent, wpg, wpi and wps namespaces, and then writes
     * mc:Ignorable. Mode 0 declares only ve in place of those.
     */
    final void writeDocumentRoot(String localName) {
        writeRootStart(localName);

        if (isTransitional()) {
            writeAttr("xmlns:wpc", this.namespaces.getWpc());
            writeChartNamespaces();

            writeMcNamespace();
        } else {
            // Mode 0 gets ve bound to the mc URI and no mc:Ignorable.
            writeAttr("xmlns:ve", this.namespaces.getMc());
        }

        writeAttr("xmlns:o", "urn:schemas-microsoft-com:office:office");

        writeAttr("xmlns:r", this.namespaces.getR());

        writeAttr("xmlns:m", this.namespaces.getM());

        writeAttr("xmlns:v", "urn:schemas-microsoft-com:vml");

        if (isTransitional()) {
            writeAttr("xmlns:wp14", this.namespaces.getWp14());
        }

        writeAttr("xmlns:wp", this.namespaces.getWp());

        writeAttr("xmlns:w10", "urn:schemas-microsoft-com:office:word");

        writeAttr("xmlns:w", this.namespaces.getW());

        if (isTransitional()) {
            writeW14W15Namespaces();
        }

        writeAttr("xmlns:wne", this.namespaces.getWne());

        if (isTransitional()) {
            writeWord16Namespaces();

            writeAttr("xmlns:wpg", this.namespaces.getWpg());
            writeAttr("xmlns:wpi", this.namespaces.getWpi());
            writeAttr("xmlns:wps", this.namespaces.getWps());

            // Only the document root passes true, because it is the only root here that declares
            // xmlns:wp14.
            writeIgnorable(true/*wp14*/);
        }
    }

    /**
     * Version 16 adds w16cid and w16se. Version 17 and above pass both checks and add w16, w16cex
     * and w16sdtdh as well. These thresholds match writeIgnorable, so every prefix listed as
     * ignorable is also declared.
     */
    private void writeWord16Namespaces() {
        if (wordVersion >= 16) {
            writeAttr("xmlns:w16cid", this.namespaces.getW16cid());
            writeAttr("xmlns:w16se", this.namespaces.getW16se());
        }
        if (wordVersion >= 17) {
            writeAttr("xmlns:w16", this.namespaces.getW16());
            writeAttr("xmlns:w16cex", this.namespaces.getW16cex());
            writeAttr("xmlns:w16sdtdh", this.namespaces.getW16sdtdh());
        }
    }

    final void writeFontTable() {
        // mc, r, w, w14, w15, w16se, w16cid.
        writeRootStart("w:fonts");
        writeCommonNamespaces();
    }

    final void writeExtendedProperties() {
        writeRootStart("Properties");

        // Strict mode uses the purl.oclc.org namespaces, and every other mode the
        // schemas.openxmlformats.org ones; no mc attributes are written on this root.
        if (isStrict()) {
            writeAttr("xmlns", "http://purl.oclc.org/ooxml/officeDocument/extendedProperties");
            writeAttr("xmlns:vt", "http://purl.oclc.org/ooxml/officeDocument/docPropsVTypes");
        } else {
            writeAttr("xmlns", "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties");
            writeAttr("xmlns:vt", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
        }
    }

    final void writeCustomProperties() {
        writeRootStart("Properties");

        if (isStrict()) {
            writeAttr("xmlns", "http://purl.oclc.org/ooxml/officeDocument/customProperties");
            writeAttr("xmlns:vt", "http://purl.oclc.org/ooxml/officeDocument/docPropsVTypes");
        } else {
            writeAttr("xmlns", "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties");
            writeAttr("xmlns:vt", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
        }
    }

    /**
     * Unlike the common roots, settings also declares o, m, v, w10 and sl.
     */
    final void writeSettings() {
        // mc, o, r, m, v, w10, w, w14, w15, w16se, w16cid, sl.
        writeRootStart("w:settings");

        if (isTransitional()) {
            writeMcNamespace();
        }

        writeAttr("xmlns:o", "urn:schemas-microsoft-com:office:office");

        writeAttr("xmlns:r", this.namespaces.getR());

        writeAttr("xmlns:m", this.namespaces.getM());

        writeAttr("xmlns:v", "urn:schemas-microsoft-com:vml");

        writeAttr("xmlns:w10", "urn:schemas-microsoft-com:office:word");

        writeAttr("xmlns:w", this.namespaces.getW());

        if (isTransitional()) {
            writeW14W15Namespaces();
            writeWord16Namespaces();
        }

        writeAttr("xmlns:sl", this.namespaces.getSl());

        if (isTransitional()) {
            writeIgnorable(false/*wp14*/);
        }
    }

    final void writeWebSettings() {
        // mc, r, w, w14, w15, w16se, w16cid.
        writeRootStart("w:webSettings");

        writeCommonNamespaces();
    }

    final void writeStyles() {
        // mc, r, w, w14, w15, w16se, w16cid.
        writeRootStart("w:styles");

        writeCommonNamespaces();
    }

    /**
     * Shared by the fonts, web settings and styles roots. r and w are declared always. mc,
     * w14/w15, the version namespaces and mc:Ignorable (without wp14) are added only when
     * transitional.
     */
    private void writeCommonNamespaces() {
        if (isTransitional()) {
            writeMcNamespace();
        }

        writeAttr("xmlns:r", this.namespaces.getR());

        writeAttr("xmlns:w", this.namespaces.getW());

        if (isTransitional()) {
            writeW14W15Namespaces();
            writeWord16Namespaces();

            writeIgnorable(false/*wp14*/);
        }
    }

    private void writeMcNamespace() {
        writeAttr("xmlns:mc", this.namespaces.getMc());
    }

    private void writeW14W15Namespaces() {
        writeAttr("xmlns:w14", this.namespaces.getW14());
        writeAttr("xmlns:w15", this.namespaces.getW15());
    }

    private void writeChartNamespaces() {
        writeAttr("xmlns:cx", this.namespaces.getCx());
        writeAttr("xmlns:cx1", this.namespaces.getCx1());
        writeAttr("xmlns:cx2", this.namespaces.getCx2());
        writeAttr("xmlns:cx3", this.namespaces.getCx3());
        writeAttr("xmlns:cx4", this.namespaces.getCx4());
        writeAttr("xmlns:cx5", this.namespaces.getCx5());
    }

    /**
     * Example: wordVersion 17 with wp14 true gives "w14 w15 wp14 w16se w16cid w16 w16cex
     * w16sdtdh", while wordVersion 15 with wp14 false gives "w14 w15".
     */
    private void writeIgnorable(boolean wp14) {
        writeAttr("mc:Ignorable", new StringBuilder("w14 w15").append(wp14 ? " wp14" : "").append(wordVersion >= 16 ? " w16se w16cid" : "")
                .append(wordVersion >= 17 ? " w16 w16cex w16sdtdh" : "").toString());
    }

    @Override
    protected final void writeBorder(String name, Border border) {
        writeElementWithAttributes(name,
                "w:val", BorderValueConverter.lineStyleToXml(border.getLineStyle()),
                "w:sz", border.getSizeValue(),
                "w:space", border.getSpaceValue(),
                "w:color", border.getColorValue(),
                "w:themeColor", border.getThemeColorValue(),
                "w:themeShade", border.getThemeShadeValue(),
                "w:themeTint", border.getThemeTintValue(),
                "w:shadow", toOnOffValue(border.getShadow()),
                "w:frame", toOnOffValue(border.isFrame()));
    }

    @Override
    final void writeShading(Shading shd) {
        // Writes nothing for null or inherited shading.
        if (shd != null && !shd.isInherited()) {
            writeElementWithAttributes("w:shd",
                    "w:val", TextureValueConverter.textureToXml(shd.getTexture(), true),
                    "w:color", shd.getColorValue(),
                    "w:fill", shd.getFillValue(),
                    "w:themeColor", shd.getThemeColorValue(),
                    "w:themeShade", shd.getThemeShadeValue(),
                    "w:themeTint", shd.getThemeTintValue(),
                    "w:themeFill", shd.getThemeFillValue(),
                    "w:themeFillShade", shd.getThemeFillShadeValue(),
                    "w:themeFillTint", shd.getThemeFillTintValue());
        }
    }

    @Override
    final void writeOnOffElement(String localName, boolean value) {
        // On/off elements always carry an explicit w:val of 1 or 0.
        writeValElement(localName, value ? "1" : "0");
    }

    @Override
    final void writeToggleElement(String localName, boolean value) {
        // A true toggle is written as a bare element; false needs an explicit w:val of 0.
        if (value) {
            writeEmptyElement(localName);
        } else {
            writeValElement(localName, "0");
        }
    }

    @Override
    final void writeBoolAttribute(String localName, boolean value) {
        writeAttr(localName, value ? "1" : "0");
    }

    @Override
    final void writeTrueAttribute(String localName, boolean value) {
        // Writes the attribute only when value is true; false leaves it out.
        if (value) {
            writeAttr(localName, "1");
        }
    }

    @Override
    final void writeRevisionStart(RevisionInfo run, String tagName, int id) {
        writeRevisionElementStart(tagName, id, run.getAuthor(), run.getDateTime());
    }

    @Override
    final void writeInsDelStart(InsDelRevision node, int id) {
        // Type 0 becomes w:ins and any other type w:del.
        writeRevisionElementStart(((node.getType() == 0/*insert*/) ? "w:ins" : "w:del"), id, node.getAuthor(), node.getDateTime());
    }

    @Override
    final void writeMoveStart(MoveRevision node, int id) {
        // Type 1 becomes w:moveTo and every other type w:moveFrom. writeMoveMark maps types
        // differently: 0 to moveFrom, and 2 is skipped.
        writeRevisionElementStart(((node.getType() == 1) ? "w:moveTo" : "w:moveFrom"), id, node.getAuthor(), node.getDateTime());
    }

    @Override
    final void writeRevisionEnd() {
        writeEndElement();
    }

    @Override
    final void writeNumberingRevision(NumberingRevision node, int id) {
        // Insertions become w:ins; anything else becomes w:numberingChange.
        final String tag = node.isInsertion() ? "w:ins" : "w:numberingChange";

        // In mode 2, w:numberingChange is dropped with a warning instead of being written.
        if ("w:numberingChange".equals(tag) && this.mode == 2) {
            addWarning(65536, com.belvovio.merger.internal.c.a.w.internal.StringHelper.format("The element '{0}' is not supported by Strict Open XML Document format, discarded.", "numberingChange"));
            return;
        }

        writeRevisionElementStart(tag, id, node.getAuthor(), node.getDateTime());

        // w:original must be added while the element is still open, before closeElement.
        if (node.hasOriginal()) {
            writeAttr("w:original", NumberingRevisionFormatter.formatOriginal(node));
        }

        closeElement(tag);
    }

    @Override
    final void writeInsDelMark(InsDelRevision node, int id) {
        writeEmptyRevision(((node.getType() == 0/*insert*/) ? "w:ins" : "w:del"), node, id);
    }

    @Override
    final void writeMoveMark(MoveRevision node, int id) {
        // Type 2 writes no mark. Type 0 maps to w:moveFrom and any other type to w:moveTo.
        if (node.getType() == 2) {
            return;
        }
        writeEmptyRevision(((node.getType() == 0/*from*/) ? "w:moveFrom" : "w:moveTo"), node, id);
    }

    @Override
    final void writeCellInsDel(InsDelRevision node, int id) {
        writeEmptyRevision(((node.getType() == 0/*insert*/) ? "w:cellIns" : "w:cellDel"), node, id);
    }

    @Override
    final void writeCustomXmlInsDelRangeStart(InsDelRevision node, int id) {
        writeEmptyRevision(((node.getType() == 0/*insert*/) ? "w:customXmlInsRangeStart" : "w:customXmlDelRangeStart"), node, id);
    }

    @Override
    final void writeCustomXmlMoveRangeStart(MoveRevision node, int id) {
        // Same type mapping as writeMoveMark, including skipping type 2.
        if (node.getType() == 2) {
            return;
        }
        writeEmptyRevision(((node.getType() == 0/*from*/) ? "w:customXmlMoveFromRangeStart" : "w:customXmlMoveToRangeStart"), node, id);
    }

    @Override
    final void writeCustomXmlInsDelRangeEnd(InsDelRevision node, int id) {
        final String tag = (node.getType() == 0/*insert*/) ? "w:customXmlInsRangeEnd" : "w:customXmlDelRangeEnd";
        // Range ends pass an empty author and the empty date, so w:date is omitted.
        writeRevisionElementStart(tag, id, "", com.belvovio.merger.internal.c.a.w.internal.DateTimeValue.EMPTY);
        closeElement(tag);
    }

    @Override
    final void writeCustomXmlMoveRangeEnd(MoveRevision node, int id) {
        if (node.getType() == 2) {
            return;
        }
        final String tag = (node.getType() == 0/*from*/) ? "w:customXmlMoveFromRangeEnd" : "w:customXmlMoveToRangeEnd";
        writeRevisionElementStart(tag, id, "", com.belvovio.merger.internal.c.a.w.internal.DateTimeValue.EMPTY);
        closeElement(tag);
    }

    final void writePoint(DrawingPoint node) {
        writeElementWithAttributes("a:pt",
                "x", node.getX().getString(),
                "y", node.getY().getString());
    }

    /**
     * Writes nothing when all edges are empty, unless force is set. A forced empty element is
     * written with no attributes.
     */
    final void writeEdges(EdgeInsets borders, String prefix, String localName, boolean force) {
        if (borders.isEmpty() && !force) {
            return;
        }

        // For example, prefix "a" and localName "x" give "a:x".
        final String tag = com.belvovio.merger.internal.c.a.w.internal.StringHelper.format("{0}:{1}", prefix, localName);

        writeStartElement(tag);
        if (!borders.isEmpty()) {
            writeEdgeAttribute(prefix, "l", borders.getLeft());
            writeEdgeAttribute(prefix, "t", borders.getTop());
            writeEdgeAttribute(prefix, "r", borders.getRight());
            writeEdgeAttribute(prefix, "b", borders.getBottom());
        }
        closeElement(tag);
    }

    private void writeEdgeAttribute(String prefix, String localName, double value) {
        // Edges whose decimal value has a sign of zero are skipped. Strict mode changes how the
        // length is formatted.
        if (com.belvovio.merger.internal.c.a.w.internal.AngleConverter.sign(LengthConverter.toDecimal(value)) != 0) {
            writeAttribute(XmlNameUtil.qualifiedName(prefix, localName), LengthConverter.toXmlString(value, mode == 2));
        }
    }

    final void addWarning(int source, String message) {
        // Without a callback the warning is discarded. Otherwise it is reported with the given
        // source and type 9.
        if (warningCallback != null) {
            warningCallback.warning(new WarningInfo(source, 9, message));
        }
    }

    private void writeEmptyRevision(String tagName, RevisionBase node, int id) {
        writeRevisionElementStart(tagName, id, node.getAuthor(), node.getDateTime());
        closeElement(tagName);
    }

    /**
     * Writes w:id and w:author and leaves the element open, so callers can add attributes such as
     * w:original before closing it.
     */
    private void writeRevisionElementStart(String tagName, int id, String author, com.belvovio.merger.internal.c.a.w.internal.DateTimeValue dateTime) {
        writeStartElement(tagName);

        writeIntAttribute("w:id", id);
        writeAttribute("w:author", author);

        // w:date is left out when the date is the empty value.
        if (!com.belvovio.merger.internal.c.a.w.internal.DateTimeValue.areEqual(dateTime, com.belvovio.merger.internal.c.a.w.internal.DateTimeValue.EMPTY)) {
            writeAttribute("w:date", com.belvovio.merger.internal.c.a.w.internal.XmlValueFormatter.formatDateTime(dateTime));
        }
    }

    @Override
    final boolean isStylesPart() {
        // Decided by the part's content type, not by its name.
        return "application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml".equals(this.packageSource.getContentType());
    }

    final void writeRelationship(String tagName, String relId) {
        writeStartElement(tagName);
        writeAttr("r:id", relId);
        writeEndElement();
    }

    static String formatDate(com.belvovio.merger.internal.c.a.w.internal.DateParts date) {
        // Joins year, month and day, each formatted by formatNumber, with no separator.
        return com.belvovio.merger.internal.c.a.w.internal.StringHelper.format("{0}{1}{2}", com.belvovio.merger.internal.c.a.w.internal.XmlValueFormatter.formatNumber(date.getYear()),
                com.belvovio.merger.internal.c.a.w.internal.XmlValueFormatter.formatNumber(date.getMonth()), com.belvovio.merger.internal.c.a.w.internal.XmlValueFormatter.formatNumber(date.getDay()));
    }

    final com.belvovio.merger.internal.c.a.w.internal.PackagePart getPackageSource() {
        return packageSource;
    }

    final ArrayList<String> getWarnings() {
        // Created lazily, so this getter never returns null.
        if (warnings == null) {
            warnings = new ArrayList<String>();
        }
        return warnings;
    }

    final String getContentTypeName() {
        return contentTypeName;
    }

    final void setContentTypeName(String value) {
        contentTypeName = value;
    }

    final int getMode() {
        return mode;
    }

    private boolean isTransitional() {
        // Any nonzero mode counts as transitional, including mode 2, which isStrict also reports.
        return this.mode != 0;
    }

    private boolean isStrict() {
        return this.mode == 2;
    }
}

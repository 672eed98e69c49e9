/*
 * Converts a workbook into a WordprocessingML package. Each worksheet page becomes either one
 * table or, in image mode, one EMF picture. writeDocument drives the work: it calls renderPages,
 * which paginates each worksheet, collects SectionInfo tables and writes their pictures, then
 * writes header and footer parts, and finally streams word/document.xml from the collected
 * sections or the recorded image sizes. Part, picture, header and footer relationship ids come
 * from the shared relationshipCounter, and pictures are keyed by a numeric id held in imageSizes
 * and imageRefs, so rendering must finish before the body is written. The renderAsImages flag,
 * possibly switched on by checkImageFallback, decides which namespaces, parts and body layout are
 * produced.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.office.spreadsheet.cells.common.util.HexFormatter;
import com.belvovio.merger.internal.office.spreadsheet.cells.common.util.ResourceLoader;
import com.belvovio.merger.internal.office.spreadsheet.cells.packaging.ArchiveFactory;
import com.belvovio.merger.internal.office.spreadsheet.cells.runtime.system.CellStrings;
import com.belvovio.merger.internal.office.spreadsheet.cells.runtime.system.RomanLetterUtil;
import com.belvovio.merger.internal.office.spreadsheet.cells.runtime.system.StringUtil;
import com.belvovio.merger.internal.office.spreadsheet.cells.runtime.system.collections.CellAreaList;
import com.belvovio.merger.internal.office.spreadsheet.cells.runtime.system.io.ByteInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Builds on the OOXML part writer; workbook, outputPath, contentTypes, relationships,
 * partContainer, defaultWidth and defaultHeight are inherited fields that this class reads and
 * fills while writing the package.
 */
class DocxSheetWriter extends OoxmlPartWriter {

    /**
     * Shared source of relationship ids: each template part, header or footer slot and picture
     * moves it one step, so ids taken from it do not repeat within document.xml.rels.
     */
    private int relationshipCounter = 0;
    /**
     * Maps an image id string to its extent as "cx_cy" in EMU; writeDocument and writeAnchors
     * split it on the underscore, and a missing entry makes them skip that picture.
     */
    protected HashMap imageSizes;
    /**
     * Maps an image id to the rId under which writePngImage registered its PNG part; writeAnchors
     * reads it back when placing the picture in a cell.
     */
    private HashMap imageRefs = new HashMap();
    /**
     * Number the next picture will get; it starts at 1, so after n pictures it is n + 1, which is
     * why writeDocument loops from 1 while below it.
     */
    protected int imageCounter;
    /**
     * One SectionInfo per rendered page in rendering order, filled only in table mode; release
     * drops the list.
     */
    private ArrayList sections;
    private DocxSaveOptions options;
    /**
     * Taken from the options and only ever switched on later, by checkImageFallback; every other
     * method reads it to choose image pages or table pages.
     */
    private boolean renderAsImages;
    /**
     * Header/footer set of the first worksheet that has any header or footer text; stays null when
     * no sheet has one.
     */
    private HeaderFooterSet headerFooter;

    public DocxSheetWriter(Workbook wb, SaveOptions options) {
        super(wb);
        imageCounter = 1;
        imageSizes = new HashMap();
        sections = new ArrayList();
        // The cast requires a DocxSaveOptions; passing any other SaveOptions subtype fails here
        // with ClassCastException.
        this.options = (DocxSaveOptions) options;
        this.renderAsImages = this.options.a;
        headerFooter = null;
    }

    @Override
    public void release() {
        super.release();
        sections = null;
    }

    @Override
    void writeRootRelationships() throws Exception {
        // The package root points at word/document.xml under rId1.
        writeRelationshipsPart("_rels/.rels", "rId1", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument", "word/document.xml");
    }

    @Override
    void writeDocumentRelationships() throws Exception {
        // Written from the relationships list, which receives the template parts, pictures,
        // headers and footers from the other steps; entries added after this call would not reach
        // the part.
        writeRelationships("word/_rels/document.xml.rels", relationships);
    }

    /**
     * Image mode declares a compact set that includes the a and pic prefixes used by the inline
     * picture markup in writeDocument. Table mode uses writeExtendedNamespaces, which declares
     * neither, so writeAnchors declares them on its own elements.
     */
    private void writeNamespaces(XmlTextWriter writer) throws Exception {
        if (renderAsImages) {
            writer.writeAttribute("xmlns:ve", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            writer.writeAttribute("xmlns:o", "urn:schemas-microsoft-com:office:office");
            writer.writeAttribute("xmlns:r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeAttribute("xmlns:m", "http://schemas.openxmlformats.org/officeDocument/2006/math");
            writer.writeAttribute("xmlns:v", "urn:schemas-microsoft-com:vml");
            writer.writeAttribute("xmlns:w10", "urn:schemas-microsoft-com:office:word");
            writer.writeAttribute("xmlns:wp", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
            writer.writeAttribute("xmlns:w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
            writer.writeAttribute("xmlns:wne", "http://schemas.microsoft.com/office/word/2006/wordml");
            writer.writeAttribute("xmlns:w14", "http://schemas.microsoft.com/office/word/2010/wordml");
            writer.writeAttribute("xmlns:a", "http://schemas.openxmlformats.org/drawingml/2006/main");
            writer.writeAttribute("xmlns:pic", "http://schemas.openxmlformats.org/drawingml/2006/picture");
            writer.writeAttribute("xmlns:a14", "http://schemas.microsoft.com/office/drawing/2010/main");
        } else {
            writeExtendedNamespaces(writer);
        }
    }

    /**
     * Declares the wide namespace set used by table-mode document.xml and by every header and
     * footer part. mc:Ignorable lists newer prefixes that a consumer may skip if it does not
     * understand them; each prefix listed there must also be declared above.
     */
    private void writeExtendedNamespaces(XmlTextWriter writer) throws Exception {
        writer.writeAttribute("xmlns:wpc", "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas");
        writer.writeAttribute("xmlns:cx", "http://schemas.microsoft.com/office/drawing/2014/chartex");
        writer.writeAttribute("xmlns:cx1", "http://schemas.microsoft.com/office/drawing/2015/9/8/chartex");
        writer.writeAttribute("xmlns:cx2", "http://schemas.microsoft.com/office/drawing/2015/10/21/chartex");
        writer.writeAttribute("xmlns:cx3", "http://schemas.microsoft.com/office/drawing/2016/5/9/chartex");
        writer.writeAttribute("xmlns:cx4", "http://schemas.microsoft.com/office/drawing/2016/5/10/chartex");
        writer.writeAttribute("xmlns:cx5", "http://schemas.microsoft.com/office/drawing/2016/5/11/chartex");
        writer.writeAttribute("xmlns:cx6", "http://schemas.microsoft.com/office/drawing/2016/5/12/chartex");
        writer.writeAttribute("xmlns:cx7", "http://schemas.microsoft.com/office/drawing/2016/5/13/chartex");
        writer.writeAttribute("xmlns:cx8", "http://schemas.microsoft.com/office/drawing/2016/5/14/chartex");
        writer.writeAttribute("xmlns:mc", "http://schemas.openxmlformats.org/markup-compatibility/2006");
        writer.writeAttribute("xmlns:aink", "http://schemas.microsoft.com/office/drawing/2016/ink");
        writer.writeAttribute("xmlns:am3d", "http://schemas.microsoft.com/office/drawing/2017/model3d");
        writer.writeAttribute("xmlns:o", "urn:schemas-microsoft-com:office:office");
        writer.writeAttribute("xmlns:r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        writer.writeAttribute("xmlns:m", "http://schemas.openxmlformats.org/officeDocument/2006/math");
        writer.writeAttribute("xmlns:v", "urn:schemas-microsoft-com:vml");
        writer.writeAttribute("xmlns:wp14", "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing");
        writer.writeAttribute("xmlns:wp", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        writer.writeAttribute("xmlns:w10", "urn:schemas-microsoft-com:office:word");
        writer.writeAttribute("xmlns:w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        writer.writeAttribute("xmlns:w14", "http://schemas.microsoft.com/office/word/2010/wordml");
        writer.writeAttribute("xmlns:w15", "http://schemas.microsoft.com/office/word/2012/wordml");
        writer.writeAttribute("xmlns:w16cex", "http://schemas.microsoft.com/office/word/2018/wordml/cex");
        writer.writeAttribute("xmlns:w16cid", "http://schemas.microsoft.com/office/word/2016/wordml/cid");
        writer.writeAttribute("xmlns:w16", "http://schemas.microsoft.com/office/word/2018/wordml");
        writer.writeAttribute("xmlns:w16se", "http://schemas.microsoft.com/office/word/2015/wordml/symex");
        writer.writeAttribute("xmlns:wpg", "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup");
        writer.writeAttribute("xmlns:wpi", "http://schemas.microsoft.com/office/word/2010/wordprocessingInk");
        writer.writeAttribute("xmlns:wne", "http://schemas.microsoft.com/office/word/2006/wordml");
        writer.writeAttribute("xmlns:wps", "http://schemas.microsoft.com/office/word/2010/wordprocessingShape");
        writer.writeAttribute("mc:Ignorable", "w14 w15 w16se w16cid w16 w16cex wp14");
    }

    @Override
    void writeDocument() throws Exception {
        // Must run first: it fills sections, imageSizes, imageCounter, headerFooter and the
        // default page size read below, and may switch renderAsImages on.
        renderPages();

        // write word/header(footer)?.xml parts
        if (!renderAsImages) {
            // Header and footer parts exist only in table mode, matching writePageSettings, which
            // writes their references only then.
            writeHeadersFooters();
        }

        // write [Content_Types].xml entry
        ContentTypeEntry entry = new ContentTypeEntry(false, "/word/document.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml", null);
        // Registers the main document part as an override content type, since its .xml extension
        // alone maps to plain application/xml.
        CellAreaList.add(contentTypes, entry);

        XmlTextWriter writer = StreamWriter.createXmlWriter("word/document.xml", outputPath, true);

        // write document.xml
        writer.writeRaw("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone = \"yes\"?>");
        writer.writeStartElement("w:document");
        writeNamespaces(writer);
        writer.writeStartElement("w:body");

        // write section tables
        SectionInfo last = null;
        // Table mode writes one table per page in rendering order; last keeps the final section so
        // its page size closes the body.
        if (!renderAsImages) {
            Iterator it = sections.iterator();
            while (it.hasNext()) {
                // write a section
                SectionInfo section = (SectionInfo) it.next();
                last = section;
                writeTable(writer, section, section.worksheet);
            }
        } else {
            // Image mode writes image ids 1 to imageCounter - 1, each as an inline picture in its
            // own paragraph.
            for (int i = 1; i < imageCounter; i++) {
                String imageName = RomanLetterUtil.toString(i);
                // The relationship id is rebuilt as the image number plus five. That is the id
                // writeEmfImage gave the image only if relationshipCounter stood at five before
                // the first picture, as it does after the five template parts of
                // writeContentTypesAndParts.
                String imageRelID = "rId" + RomanLetterUtil.toString(i + 5);
                // write page
                String size = (String) imageSizes.get(imageName);
                // An id without a recorded size is skipped instead of producing a picture without
                // extents.
                if (size != null) {
                    // A size string such as "914400_685800" splits into cx 914400 and cy 685800
                    // EMU.
                    String[] split = StringUtil.split(size, '_');
                    String cx = split[0];
                    String cy = split[1];
                    writer.writeStartElement("w:p");
                    writer.writeStartElement("w:r");
                    writer.writeRaw("<w:rPr><w:noProof/></w:rPr>");
                    writer.writeStartElement("w:drawing");
                    writer.writeStartElement("wp:inline");
                    writer.writeAttribute("distT", "0");
                    writer.writeAttribute("distB", "0");
                    writer.writeAttribute("distL", "0");
                    writer.writeAttribute("distR", "0");
                    writer.writeStartElement("wp:extent");
                    writer.writeAttribute("cx", cx);
                    writer.writeAttribute("cy", cy);
                    writer.writeEndElement();
                    writer.writeRaw("<wp:effectExtent l=\"0\" t=\"0\" r=\"0\" b=\"0\"/>");
                    writer.writeStartElement("wp:docPr");
                    writer.writeAttribute("id", imageName);
                    writer.writeAttribute("name", "Image" + imageName);
                    writer.writeEndElement();
                    // Locks the aspect ratio so resizing the page picture keeps its proportions.
                    writer.writeRaw("<wp:cNvGraphicFramePr><a:graphicFrameLocks noChangeAspect=\"1\"/></wp:cNvGraphicFramePr>");
                    writer.writeStartElement("a:graphic");
                    writer.writeStartElement("a:graphicData");
                    writer.writeAttribute("uri", "http://schemas.openxmlformats.org/drawingml/2006/picture");
                    writer.writeStartElement("pic:pic");
                    StringBuilder s;
                    s = new StringBuilder();
                    // The picture's non-visual id and name reuse the image id, matching the
                    // wp:docPr written above.
                    s.append("<pic:nvPicPr><pic:cNvPr id=\"").append(imageName).append("\" name=\"").append("Image ").append(imageName).append("\"/><pic:cNvPicPr/></pic:nvPicPr>");
                    writer.writeRaw(CellStrings.toString(s));
                    s = new StringBuilder();
                    s.append("<pic:blipFill><a:blip r:embed=\"").append(imageRelID).append("\"/><a:stretch><a:fillRect/></a:stretch></pic:blipFill>");
                    writer.writeRaw(CellStrings.toString(s));
                    s = new StringBuilder();
                    s.append("<pic:spPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"").append(cx).append("\" cy=\"").append(cy).append("\"/></a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom></pic:spPr>");
                    writer.writeRaw(CellStrings.toString(s));
                    // Closes pic:pic, a:graphicData, a:graphic, wp:inline, w:drawing, w:r and w:p,
                    // in that order.
                    writer.writeEndElement();
                    writer.writeEndElement();
                    writer.writeEndElement();
                    writer.writeEndElement();
                    writer.writeEndElement();
                    writer.writeEndElement();
                    writer.writeEndElement();
                }
            }
        }

        // write page settings       
        writePageSettings(writer, last == null ? defaultWidth : last.pageSize[0], last == null ? defaultHeight : last.pageSize[1], null);

        // end document.xml
        writer.writeEndElement();
        // Closes w:document after the body and its final sectPr.
        writer.writeEndElement();

        // Ends the XML document and closes the part stream.
        writer.writeEndDocument();
        writer.close();
    }

    /**
     * Writes a w:sectPr holding header/footer references in table mode, the page size and fixed
     * margins. Page width and height arrive in pixels and are converted to points, then to twips.
     */
    private void writePageSettings(XmlTextWriter writer, double pageWidth, double pageHeight, PageSetup ps) throws Exception {
        writer.writeStartElement("w:sectPr");
        if (!renderAsImages) {
            writeHeaderFooterReferences(writer);
        }
        writer.writeStartElement("w:pgSz");
        // Resolution comes from the options' resolution object when one is set, otherwise from the
        // global DPI helper.
        double dpi = options.b == null ? CellsHelper.getDPI() : options.b.getHorizontalResolution();
        // Points times 20 gives twips, and adding 0.5 before the int cast rounds: a width of 612
        // points gives (int)(12240.5) = 12240.
        writer.writeAttribute("w:w", NumberParser.formatInt((int) ((UnitConverter.pixelsToPoints(pageWidth, dpi)) * 20 + 0.5)));
        writer.writeAttribute("w:h", NumberParser.formatInt((int) ((UnitConverter.pixelsToPoints(pageHeight, dpi)) * 20 + 0.5)));
        writer.writeEndElement();
        // Margins are fixed twip values that do not follow the worksheet's own page setup.
        writer.writeRaw("<w:pgMar w:top=\"230\" w:right=\"173\" w:bottom=\"1440\" w:left=\"230\" w:header=\"720\" w:footer=\"720\" w:gutter=\"0\"/>");
        writer.writeRaw("<w:cols w:space=\"708\"/><w:docGrid w:linePitch=\"360\"/>");
        writer.writeEndElement();
    }

    /**
     * Switches the whole document to image mode as soon as one worksheet fails a check: its
     * renderer's a() value is below 30, or one of its pages spans more than 63 columns. It returns
     * on the first hit and never resets the flag, so a single wide sheet makes every sheet render
     * as pictures.
     */
    private void checkImageFallback() throws Exception {
        for (int sheetIndex = 0; sheetIndex < workbook.getWorksheets().getCount(); sheetIndex++) {
            Worksheet worksheet = workbook.getWorksheets().get(sheetIndex);
            // Each check builds its own SheetRender; renderPages builds a fresh one per sheet
            // later.
            SheetRender sr = new SheetRender(worksheet, options.b);
            int pageCount = sr.getPageCount();
            if (sr.a() < 30) {
                renderAsImages = true;
                return;
            }

            // pages spanning more than 63 columns fall back to images
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                CellArea ca = sr.getPageArea(pageIndex);
                // StartColumn 0 with EndColumn 64 gives 64 > 63 and trips the fallback; EndColumn
                // 63 does not.
                if (ca.EndColumn - ca.StartColumn > 63) {
                    renderAsImages = true;
                    return;
                }
            }
        }
    }

    /**
     * Fills the six slots of data from the six strings in fixed pairs: top to firstHeader, header
     * to firstFooter, left_header to evenHeader, center_header to evenFooter, right_header to
     * oddHeader, footer to oddFooter. Each slot also takes a page setup field of ws. Every
     * non-empty string takes the next relationshipCounter value as its id: with the counter at 7
     * and only top and footer set, firstHeader gets 8 and oddFooter 9. Empty strings leave their
     * slot null.
     */
    private void setHeaderFooterParts(String top, String header, String left_header, String center_header, String right_header, String footer, HeaderFooterSet data, Worksheet ws) {
        // The page setup is read before the null check, so ws must be non-null even when data is
        // null.
        PageSetup ps = ws.getPageSetup();
        if (data == null) {
            return;
        }
        if (top.length() > 0) {
            relationshipCounter++;
            data.firstHeader = new HeaderFooterPart(top, relationshipCounter, ps.e, ws);
        }
        if (header.length() > 0) {
            relationshipCounter++;
            data.firstFooter = new HeaderFooterPart(header, relationshipCounter, ps.d, ws);
        }
        if (left_header.length() > 0) {
            relationshipCounter++;
            data.evenHeader = new HeaderFooterPart(left_header, relationshipCounter, ps.b, ws);
        }
        if (center_header.length() > 0) {
            relationshipCounter++;
            data.evenFooter = new HeaderFooterPart(center_header, relationshipCounter, ps.c, ws);
        }
        if (right_header.length() > 0) {
            relationshipCounter++;
            data.oddHeader = new HeaderFooterPart(right_header, relationshipCounter, ps.g, ws);
        }
        if (footer.length() > 0) {
            relationshipCounter++;
            data.oddFooter = new HeaderFooterPart(footer, relationshipCounter, ps.f, ws);
        }
    }

    /**
     * Reads six header/footer strings from the page setup, one per flag and index pair.
     */
    private void collectHeaderFooter(Worksheet ws) {
        PageSetup ps = ws.getPageSetup();
        String top = ps.a(true, 2);
        String header = ps.a(false, 2);
        String left_header = ps.a(true, 0);
        String center_header = ps.a(false, 0);
        String right_header = ps.a(true, 1);
        String footer = ps.a(false, 1);

        // Only the first sheet with any non-empty string builds headerFooter, copying its
        // odd/even, first-page, scale and margin-alignment settings. Later sheets never replace
        // it, so the document carries that sheet's headers and footers only.
        if (top.length() > 0 || header.length() > 0 || left_header.length() > 0
                || center_header.length() > 0 || right_header.length() > 0 || footer.length() > 0) {
            if (headerFooter == null) {
                headerFooter = new HeaderFooterSet();
                headerFooter.differentOddEven = ps.isHFDiffOddEven();
                headerFooter.differentFirst = ps.isHFDiffFirst();
                headerFooter.scaleWithDoc = ps.isHFScaleWithDoc();
                headerFooter.alignMargins = ps.isHFAlignMargins();
                headerFooter.worksheet = ws;
                setHeaderFooterParts(top, header, left_header, center_header, right_header, footer, headerFooter, ws);
            }
        }
    }

    /**
     * Paginates every worksheet. For each page it either renders an EMF picture (image mode) or
     * fills a SectionInfo table and writes that page's PNG pictures. checkImageFallback runs
     * first, so the mode is settled before any page is produced.
     */
    void renderPages() throws Exception {
        checkImageFallback();

        for (int sheetIndex = 0; sheetIndex < workbook.getWorksheets().getCount(); sheetIndex++) {
            Worksheet worksheet = workbook.getWorksheets().get(sheetIndex);
            SheetRender sr = new SheetRender(worksheet, options.b);

            int pageCount = sr.getPageCount();
            // One array per sheet, filled from the first page and shared by every section of that
            // sheet, so all pages of a sheet use the first page's size.
            float[] pageSize = new float[2];
            for (int i = 0; i < pageCount; i++) {
                // calculate page size
                if (i == 0) {
                    float[] size = getPageSize(sr, options.b, i);
                    pageSize[0] = size[0];
                    pageSize[1] = size[1];
                    // defaultWidth and defaultHeight keep the largest first-page size over all
                    // sheets; writeDocument falls back to them when there is no last section, as
                    // in image mode.
                    if (pageSize[0] > defaultWidth) {
                        defaultWidth = pageSize[0];
                    }

                    if (pageSize[1] > defaultHeight) {
                        defaultHeight = pageSize[1];
                    }
                }
                // write page
                if (renderAsImages) {
                    // Each page renders into its own buffer, closed in the finally block even when
                    // rendering throws.
                    ByteInputStream ms = new ByteInputStream();
                    try {
                        sr.a(i, ms);
                        // The picture's recorded size is the sheet's first-page size truncated to
                        // int, not a size measured for page i.
                        writeEmfImage(ms, (int) pageSize[0], (int) pageSize[1]);
                    } finally {
                        if (ms != null) {
                            ms.close();
                        }
                    }
                } else {
                    ByteInputStream ms = new ByteInputStream();
                    try {
                        // collect page content
                        SectionInfo section = new SectionInfo(worksheet);
                        // True only on the final page of the final sheet: with two sheets of three
                        // pages each, only sheet 1, page 2 sets it, and writeTable writes no page
                        // break there.
                        section.lastPage = sheetIndex == workbook.getWorksheets().getCount() - 1 && i == pageCount - 1;
                        // Marks the page on which writeTable closes this sheet's section with its
                        // own sectPr.
                        section.lastPageOfSheet = i == pageCount - 1;
                        section.pageSize = pageSize;

                        // render page into the section
                        sr.a(i, ms, section);
                        // The section is kept for writeDocument. Its pictures are written now so
                        // that writeAnchors later finds their ids, rIds and sizes.
                        CellAreaList.add(sections, section);

                        // write images
                        Iterator it = section.images.iterator();
                        while (it.hasNext()) {
                            ImageInfo image = (ImageInfo) it.next();
                            writePngImage(image);
                        }

                    } finally {
                        if (ms != null) {
                            ms.close();
                        }
                    }
                }
            }

            if (!renderAsImages) {
                // Runs after the sheet's pages, so header and footer ids follow the ids already
                // taken by this sheet's pictures.
                collectHeaderFooter(worksheet);
            }
        }
    }

    /**
     * Inserts a row at the top of the section holding the workbook string returned by getString,
     * spanning the section's columns in red, bold, italic, 10-point Arial with no background fill.
     * A null or empty string adds nothing.
     */
    private void addWatermark(SectionInfo section) {
        String watermark = workbook.c.getString(524288);
        if (StringUtil.isNullOrEmpty(watermark)) {
            return;
        }
        RowInfo ri = new RowInfo(0, 12.75f);
        CellInfo ci = new CellInfo();
        ri.cells.add(ci);
        Style style = new Style(workbook.getWorksheets());
        style.getFont().setName("Arial");
        style.getFont().setSize(10);
        style.getFont().setColor(Color.getRed());
        style.getFont().setBold(true);
        style.getFont().setItalic(true);
        ci.text = watermark;
        // The span counts both end columns: columns 2 to 6 give 6 - 2 + 1 = 5.
        ci.columnSpan = section.area.endColumn - section.area.startColumn + 1;
        ci.font = style.getFont();
        ci.backgroundColor = Color.getEmpty();

        // Index 0 puts the row above the page's own rows.
        section.rows.add(0, ri);
    }

    /**
     * Emits one w:tbl for a section: table properties with optional gridlines, fixed layout and
     * zero left and right cell margins, then the rows, then a page-break paragraph unless this is
     * the document's last page.
     */
    private void writeTable(XmlTextWriter writer, SectionInfo section, Worksheet worksheet) throws Exception {
        // ensure rows and cells keep in order 
        section.sort();
        writer.writeStartElement("w:tbl");
        writer.writeStartElement("w:tblPr");
        writer.writeRaw("<w:tblW w:w=\"0\" w:type=\"auto\"/>");

        PageSetup ps = worksheet.getPageSetup();
        // Printed gridlines become single borders of size 4 (eighths of a point, so half a point)
        // on all outer and inner edges.
        if (ps.getPrintGridlines()) {
            writer.writeStartElement("w:tblBorders");
            writer.writeRaw("<w:top w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>");
            writer.writeRaw("<w:left w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>");
            writer.writeRaw("<w:bottom w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>");
            writer.writeRaw("<w:right w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>");
            writer.writeRaw("<w:insideH w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>");
            writer.writeRaw("<w:insideV w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>");
            writer.writeEndElement();
        }

        // Fixed layout makes the table keep the widths given in each w:tcW instead of fitting
        // columns to their content.
        writer.writeRaw("<w:tblLayout w:type=\"fixed\"/>");
        writer.writeRaw("<w:tblLook w:val=\"04A0\" w:firstRow=\"1\" w:lastRow=\"0\" w:firstColumn=\"1\" w:lastColumn=\"0\" w:noHBand=\"0\" w:noVBand=\"1\"/>");
        writer.writeRaw("<w:tblCellMar><w:left w:w=\"0\" w:type=\"dxa\"/><w:right w:w=\"0\" w:type=\"dxa\"/></w:tblCellMar>");

        // end tblPr
        writer.writeEndElement();

        // The grid always declares two columns of 1020 twips; the real widths and spans come from
        // each cell's w:tcW and w:gridSpan.
        writer.writeStartElement("w:tblGrid");
        writer.writeRaw("<w:gridCol w:w=\"1020\"/>");
        writer.writeRaw("<w:gridCol w:w=\"1020\"/>");

        // end tblGrid
        writer.writeEndElement();

        // write watermark
        addWatermark(section);

        // Rows are written in list order, watermark row first when one was added.
        Iterator it = section.rows.iterator();
        while (it.hasNext()) {
            RowInfo row = (RowInfo) it.next();
            writeRow(writer, row, section);
        }

        // end table
        writer.writeEndElement();

        // Every page but the document's last ends with a paragraph holding a page break. On a
        // sheet's last page, that paragraph's w:pPr also carries a sectPr, ending the sheet's
        // section at its page size. The final section is closed instead by the sectPr that
        // writeDocument writes at the end of the body.
        if (!section.lastPage) {
            writer.writeStartElement("w:p");
            if (section.lastPageOfSheet) {
                // write page settings              
                writer.writeStartElement("w:pPr");
                writePageSettings(writer, section.pageSize[0], section.pageSize[1], null);
                writer.writeEndElement();
            }
            writer.writeStartElement("w:r");
            writer.writeRaw("<w:br w:type=\"page\"/>");
            writer.writeEndElement();
            writer.writeEndElement();
        }
    }

    /**
     * Writes one w:tr; rows without cells are dropped entirely rather than written empty.
     */
    private void writeRow(XmlTextWriter writer, RowInfo row, SectionInfo section) throws Exception {
        if (row.cells.size() <= 0) {
            return;
        }

        // ensure rows and cells keep in order 
        row.sort();
        writer.writeStartElement("w:tr");
        writer.writeStartElement("w:trPr");
        writer.writeStartElement("w:trHeight");
        // The height rule is exact, in twips. The int cast applies to row.height before
        // multiplying, so 12.75 points gives 12 * 20 = 240, not 255.
        writer.writeAttribute("w:val", RomanLetterUtil.toString((int) row.height * 20));
        writer.writeAttribute("w:hRule", "exact");
        writer.writeEndElement();
        writer.writeEndElement();

        // index is a one-element array so writeCell can pass back the next free column; it
        // restarts at 0 for each row.
        int i = 0;
        Iterator it = row.cells.iterator();
        while (it.hasNext()) {
            CellInfo cell = (CellInfo) it.next();
            int[] index = new int[1];
            index[0] = i;
            // A cell at column 2 with span 3 moves index to 5, so a following cell at column 3 or
            // 4 is skipped as covered, and one at column 5 is written.
            writeCell(writer, cell, section, index);
            i = index[0];
        }

        writer.writeEndElement();
    }

    /**
     * Writes one edge of w:tcBorders only when the style reports the given flag as modified. The
     * edge is always single, size 4, with no spacing; only its colour comes from the border.
     */
    private void writeBorder(XmlTextWriter writer, Style style, int styleFlags, int borderType, String name) throws Exception {
        if (!style.isModified(styleFlags)) {
            return;
        }
        Border border = style.getBorders().getByBorderType(borderType);

        writer.writeStartElement(name);
        writer.writeAttribute("w:val", "single");
        writer.writeAttribute("w:sz", "4");
        writer.writeAttribute("w:space", "0");
        Color color = border.getColor();
        if (!color.isEmpty()) {
            // The alpha byte is masked off: 0xFF336699 & 0x00FFFFFF leaves 0x336699. An empty
            // colour writes no w:color, so the edge uses the default.
            writer.writeAttribute("w:color", HexFormatter.toHex(color.toArgb() & 0x00FFFFFF));
        }
        writer.writeEndElement();
    }

    /**
     * Skips a cell whose column lies before index[0], meaning an earlier span already covers it,
     * and otherwise sets index[0] to the first column after this cell. It then writes width,
     * borders, vertical merge, alignment and shading into w:tcPr, followed by one paragraph whose
     * single run holds the text and any pictures anchored to this cell.
     */
    private void writeCell(XmlTextWriter writer, CellInfo cell, SectionInfo section, int[] index) throws Exception {
        if (index[0] > cell.column) {
            return;
        }
        index[0] = cell.column + cell.columnSpan;
        writer.writeStartElement("w:tc");

        // write cell properties      
        writer.writeStartElement("w:tcPr");

        // width
        if (cell.columnSpan > 1) {
            // Spanned cells take spanWidth plus a w:gridSpan. The cast runs before the multiply,
            // so 48.6 points gives 48 * 20 = 960 twips.
            int spanwidth = ((int) cell.spanWidth) * 20;
            writer.writeStartElement("w:tcW");
            writer.writeAttribute("w:w", RomanLetterUtil.toString(spanwidth));
            writer.writeAttribute("w:type", "dxa");
            writer.writeEndElement();

            writer.writeStartElement("w:gridSpan");
            writer.writeAttribute("w:val", RomanLetterUtil.toString(cell.columnSpan));
            writer.writeEndElement();
        } else {
            int width = ((int) cell.width) * 20;
            writer.writeStartElement("w:tcW");
            writer.writeAttribute("w:w", RomanLetterUtil.toString(width));
            writer.writeAttribute("w:type", "dxa");
            writer.writeEndElement();
        }

        // write cell border
        if (cell.style != null) {
            // The four calls pair a style flag with a border type for the top, left, bottom and
            // right edges; writeBorder drops any edge whose flag is not set.
            if (cell.style.hasBorders()) {
                writer.writeStartElement("w:tcBorders");
                writeBorder(writer, cell.style, 1024, 4, "w:top");
                writeBorder(writer, cell.style, 256, 1, "w:left");
                writeBorder(writer, cell.style, 2048, 8, "w:bottom");
                writeBorder(writer, cell.style, 512, 2, "w:right");
                writer.writeEndElement();
            }
        }

        // merge
        if (cell.rowSpan > 1 || cell.mergeContinue) {
            writer.writeStartElement("w:vMerge");
            // When both rowSpan > 1 and mergeContinue hold, continue wins.
            if (cell.mergeContinue) {
                writer.writeAttribute("w:val", "continue");
            } else {
                writer.writeAttribute("w:val", "restart");
            }
            writer.writeEndElement();
        }

        // vertical alignment
        writer.writeStartElement("w:vAlign");
        writer.writeAttribute("w:val", AlignmentMapper.toVerticalAlignment(cell.verticalAlignment));
        writer.writeEndElement();

        // cell shading
        if (!cell.backgroundColor.isEmpty()) {
            // Shading is written only for a non-empty background colour, so the watermark cell
            // gets none.
            writeShading(writer, cell);
        }
        // end of tcPr
        writer.writeEndElement();

        // write para
        writer.writeStartElement("w:p");
        writer.writeStartElement("w:pPr");
        writer.writeStartElement("w:jc");
        writer.writeAttribute("w:val", AlignmentMapper.toJustification(cell.horizontalAlignment));
        writer.writeEndElement();

        // end of pPr
        writer.writeEndElement();

        // write run
        writer.writeStartElement("w:r");
        // write run property
        writer.writeStartElement("w:rPr");
        writeRunProperties(writer, cell);
        // end of rPr
        writer.writeEndElement();

        // write text
        if (!cell.mergeContinue) {
            writer.writeStartElement("w:t");
            writer.writeString(cell.text);
            // end of w:t
            writer.writeEndElement();
        }

        // write anchors
        writeAnchors(writer, cell, section, index[0]);

        // Closes w:r and w:p; the next end closes w:tc.
        writer.writeEndElement();
        writer.writeEndElement();

        writer.writeEndElement();
    }

    /**
     * A clear pattern with auto colour leaves w:fill, the cell's background colour, as the only
     * visible shading.
     */
    private void writeShading(XmlTextWriter writer, CellInfo cell) throws Exception {
        writer.writeStartElement("w:shd");
        writer.writeAttribute("w:val", "clear");
        writer.writeAttribute("w:color", "auto");
        writer.writeAttribute("w:fill", NumberParser.toHexColor(cell.backgroundColor));
        writer.writeEndElement();
    }

    /**
     * Unlike appendFont, this writes bold, italic and underline with an explicit value every time,
     * so a cell run never inherits them from a style. Only w:ascii is set for the font name, and
     * w:sz is in half-points: a 10-point font writes 20.
     */
    private void writeRunProperties(XmlTextWriter writer, CellInfo cell) throws Exception {
        Font font = cell.font;

        // font name
        writer.writeStartElement("w:rFonts");
        writer.writeAttribute("w:ascii", font.getName());
        writer.writeEndElement();

        // font size
        writer.writeStartElement("w:sz");
        writer.writeAttribute("w:val", RomanLetterUtil.toString(2 * font.getSize()));
        writer.writeEndElement();

        // bold
        writer.writeStartElement("w:b");
        writer.writeAttribute("w:val", AlignmentMapper.toOnOff(cell.font.isBold()));
        writer.writeEndElement();

        // italic
        writer.writeStartElement("w:i");
        writer.writeAttribute("w:val", AlignmentMapper.toOnOff(cell.font.isItalic()));
        writer.writeEndElement();

        // underline style         
        writer.writeStartElement("w:u");
        writer.writeAttribute("w:val", AlignmentMapper.toUnderline(cell.font.getUnderline()));
        writer.writeEndElement();

        // font color
        if (cell.font.i()) {
            writer.writeStartElement("w:color");
            writer.writeAttribute("w:val", HexFormatter.toHex(cell.font.getColor().toArgb() & 0x00FFFFFF));
            writer.writeEndElement();
        }
    }

    /**
     * Saves an ImageInfo picture with format code 6 into a buffer, stores it as Image<id>.png
     * under word/media, and registers an image relationship for it. It records the id, rId and EMU
     * size that writeAnchors later needs to place the picture.
     */
    private void writePngImage(ImageInfo image) throws Exception {
        ByteInputStream out = new ByteInputStream();
        try {
            image.picture.save(out, 6);
            // Rewinds after saving; the write below takes the buffer from offset 0 up to
            // getLength.
            out.seek(0L, 0);
            // width and height
            int w = image.width;
            int h = image.height;

            String id = RomanLetterUtil.toString(imageCounter);
            // Image relationship ids take the next relationship counter value, so they never
            // repeat an id already given to a template, header or footer part. writeAnchors looks
            // the id up in imageRefs by image id.
            String ref = "rId" + RomanLetterUtil.toString(relationshipCounter + 1);
            imageRefs.put(id, ref);
            // Links the ImageInfo to its id; writeAnchors rebuilds the id string from this number.
            image.imageIndex = imageCounter;
            String fileName = "Image" + id + ".png";
            PackageEntryWriter.write(outputPath, "word/media/" + fileName, out.getBuffer(), 0, (int) out.getLength());
            PackageRelationship rel = new PackageRelationship(ref, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", "media/" + fileName, null);
            CellAreaList.add(relationships, rel);
            // The counter moves only after the relationship is added, so the next picture or part
            // takes the following id.
            relationshipCounter++;
            // Size is kept as "cx_cy" in EMU for the drawing extents.
            imageSizes.put(id, UnitConverter.sizeToEmu(w) + "_" + UnitConverter.sizeToEmu(h));
            imageCounter++;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Writes a floating w:drawing inside the cell's run for each picture of the section whose row
     * and column equal the cell's. Pictures without a recorded size are skipped. Position is the
     * anchor's x and y in EMU from the inside margin, text never wraps around the picture, and
     * layoutInCell keeps it with the table cell.
     */
    private void writeAnchors(XmlTextWriter writer, CellInfo cell, SectionInfo section, int columnIndex) throws Exception {
        Iterator it = section.images.iterator();
        while (it.hasNext()) {
            ImageInfo anchor = (ImageInfo) it.next();
            if (anchor.row != cell.row) {
                continue;
            }
            if (anchor.column != cell.column) {
                continue;
            }
            int imageIndex = anchor.imageIndex;
            String id = RomanLetterUtil.toString(imageIndex);
            String ref = (String) imageRefs.get(id);
            String size = (String) imageSizes.get(id);
            if (size == null) {
                continue;
            }

            String[] split = StringUtil.split(size, '_');
            String cx = split[0];
            String cy = split[1];

            writer.writeStartElement("w:drawing");
            writer.writeStartElement("wp:anchor");
            writer.writeAttribute("distT", "0");
            writer.writeAttribute("distB", "0");
            writer.writeAttribute("distL", "0");
            writer.writeAttribute("distR", "0");
            writer.writeAttribute("simplePos", "0");
            // Stacking order comes from zOrder: zOrder 2 gives (2 + 10) * 5 = 60, and a larger
            // value draws on top.
            writer.writeAttribute("relativeHeight", RomanLetterUtil.toString((anchor.zOrder + 10) * 5));
            writer.writeAttribute("behindDoc", "0");
            writer.writeAttribute("locked", "0");
            writer.writeAttribute("layoutInCell", "1");
            writer.writeAttribute("allowOverlap", "1");
            writer.writeStartElement("wp:simplePos");
            writer.writeAttribute("x", "0");
            writer.writeAttribute("y", "0");
            writer.writeEndElement();

            // horizontal position
            int xPos = UnitConverter.toEmu(anchor.x);
            writer.writeStartElement("wp:positionH");
            writer.writeAttribute("relativeFrom", "insideMargin");
            writer.writeRaw("<wp:posOffset>" + RomanLetterUtil.toString(xPos) + "</wp:posOffset>");
            writer.writeEndElement();

            // vertical position
            int yPos = UnitConverter.toEmu(anchor.y);
            writer.writeStartElement("wp:positionV");
            writer.writeAttribute("relativeFrom", "insideMargin");
            writer.writeRaw("<wp:posOffset>" + RomanLetterUtil.toString(yPos) + "</wp:posOffset>");
            writer.writeEndElement();

            writer.writeStartElement("wp:extent");
            writer.writeAttribute("cx", cx);
            writer.writeAttribute("cy", cy);
            writer.writeEndElement();

            writer.writeRaw("<wp:effectExtent l=\"0\" t=\"0\" r=\"0\" b=\"0\"/>");
            writer.writeRaw("<wp:wrapNone/>");
            writer.writeStartElement("wp:docPr");
            writer.writeAttribute("id", id);
            writer.writeAttribute("name", "Image" + id);
            writer.writeEndElement();
            // Table-mode document.xml declares neither a nor pic (see writeExtendedNamespaces), so
            // both namespaces are declared on the elements that use them.
            writer.writeRaw("<wp:cNvGraphicFramePr><a:graphicFrameLocks xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" noChangeAspect=\"1\"/></wp:cNvGraphicFramePr>");
            writer.writeStartElement("a:graphic");
            writer.writeAttribute("xmlns:a", "http://schemas.openxmlformats.org/drawingml/2006/main");
            writer.writeStartElement("a:graphicData");
            writer.writeAttribute("uri", "http://schemas.openxmlformats.org/drawingml/2006/picture");
            writer.writeStartElement("pic:pic");
            writer.writeAttribute("xmlns:pic", "http://schemas.openxmlformats.org/drawingml/2006/picture");
            StringBuilder ll = new StringBuilder();
            ll.append("<pic:nvPicPr>");
            ll.append("<pic:cNvPr id=\"").append(id).append("\" name=\"").append("Image ").append(id).append("\"/><pic:cNvPicPr/>");
            ll.append("</pic:nvPicPr>");
            writer.writeRaw(CellStrings.toString(ll));
            ll = new StringBuilder();
            ll.append("<pic:blipFill><a:blip r:embed=\"").append(ref).append("\"/><a:stretch><a:fillRect/></a:stretch></pic:blipFill>");
            writer.writeRaw(CellStrings.toString(ll));
            ll = new StringBuilder();
            ll.append("<pic:spPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"").append(cx).append("\" cy=\"").append(cy).append("\"/>");
            ll.append("</a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom></pic:spPr>");
            writer.writeRaw(CellStrings.toString(ll));
            // Closes pic:pic, a:graphicData, a:graphic, wp:anchor and w:drawing.
            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndElement();
        }
    }

    @Override
    void writeEmfImage(ByteInputStream image, int w, int h) throws Exception {
        String id = RomanLetterUtil.toString(imageCounter);
        String ref = "rId" + RomanLetterUtil.toString(relationshipCounter + 1);
        // The id is taken before the increment, so the first page is Image1.emf and imageCounter
        // then reads 2.
        imageCounter++;

        String fileName = "Image" + id + ".emf";
        PackageEntryWriter.write(outputPath, "word/media/" + fileName, image.getBuffer(), 0, (int) image.getLength());
        PackageRelationship rel = new PackageRelationship(ref, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", "media/" + fileName, null);
        CellAreaList.add(relationships, rel);
        relationshipCounter++;
        imageSizes.put(id, UnitConverter.sizeToEmu(w) + "_" + UnitConverter.sizeToEmu(h));
    }

    @Override
    void writeContentTypesAndParts() throws Exception {
        ContentTypeEntry entry = new ContentTypeEntry(true, null, "image/jpeg", "jpeg");
        CellAreaList.add(contentTypes, entry);

        entry = new ContentTypeEntry(true, null, "image/emf", "emf");
        CellAreaList.add(contentTypes, entry);

        entry = new ContentTypeEntry(true, null, "image/png", "png");
        CellAreaList.add(contentTypes, entry);

        entry = new ContentTypeEntry(true, null, "application/vnd.openxmlformats-package.relationships+xml", "rels");
        CellAreaList.add(contentTypes, entry);
        entry = new ContentTypeEntry(true, null, "application/xml", "xml");
        CellAreaList.add(contentTypes, entry);

        // copy the template parts
        partContainer = ArchiveFactory.open(ResourceLoader.getResourceStream("Aspose.Cells.dx"));
        addPart("word/styles.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml", "rId1", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles", "styles.xml");
        addPart("word/settings.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml", "rId2", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings", "settings.xml");
        addPart("word/webSettings.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.webSettings+xml", "rId3", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/webSettings", "webSettings.xml");
        addPart("word/theme/theme1.xml", "application/vnd.openxmlformats-officedocument.theme+xml", "rId4", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme", "theme/theme1.xml");
        addPart("word/fontTable.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml", "rId5", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/fontTable", "fontTable.xml");
    }

    /**
     * Copies one template part unchanged, adds its override content type and document
     * relationship, and advances relationshipCounter so counter-based ids skip past this fixed id.
     */
    void addPart(String absolutePartName, String contentType, String id, String type, String target) throws Exception {
        PartCopier.copy(partContainer, outputPath, absolutePartName, absolutePartName, false);
        // write content entry
        ContentTypeEntry entry = new ContentTypeEntry(false, "/" + absolutePartName, contentType, null);
        CellAreaList.add(contentTypes, entry);
        // write relationship entry
        PackageRelationship rel = new PackageRelationship(id, type, target, null);
        CellAreaList.add(relationships, rel);
        relationshipCounter++;
    }

    /**
     * Numbers header parts 1, 2, 3 in the order even, odd, first, counting only slots that are
     * set; footers restart at 1 in the same order. With only oddHeader and firstHeader set, they
     * become header1.xml and header2.xml.
     */
    private void writeHeadersFooters() throws Exception {
        if (headerFooter == null) {
            return;
        }
        int num = 0;
        if (hasContent(headerFooter.evenHeader)) {
            num++;
            writeHeader(headerFooter.evenHeader, num);
        }
        if (hasContent(headerFooter.oddHeader)) {
            num++;
            writeHeader(headerFooter.oddHeader, num);
        }
        if (hasContent(headerFooter.firstHeader)) {
            num++;
            writeHeader(headerFooter.firstHeader, num);
        }
        num = 0;
        if (hasContent(headerFooter.evenFooter)) {
            num++;
            writeFooter(headerFooter.evenFooter, num);
        }
        if (hasContent(headerFooter.oddFooter)) {
            num++;
            writeFooter(headerFooter.oddFooter, num);
        }
        if (hasContent(headerFooter.firstFooter)) {
            num++;
            writeFooter(headerFooter.firstFooter, num);
        }
    }

    /**
     * A plain null check: a part whose text yields no runs still counts as present.
     */
    private boolean hasContent(HeaderFooterPart part) {
        boolean hasContent = false;
        if (part != null) {
            hasContent = true;
        }
        return hasContent;
    }

    /**
     * Stores the file number on the part, writes the part, and registers its content type plus a
     * relationship whose id was assigned in setHeaderFooterParts.
     */
    private void writeHeader(HeaderFooterPart headerFooterPart, int headerNum) throws Exception {
        headerFooterPart.number = headerNum;
        String fileName = "header" + RomanLetterUtil.toString(headerNum) + ".xml";
        writeHeaderPart(fileName, headerFooterPart);
        // write [Content_Types]
        ContentTypeEntry entry = new ContentTypeEntry(false, "/word/" + fileName, "application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml", null);
        CellAreaList.add(contentTypes, entry);

        PackageRelationship rel = new PackageRelationship("rId" + RomanLetterUtil.toString(headerFooterPart.relationshipId), "http://schemas.openxmlformats.org/officeDocument/2006/relationships/header", fileName, null);
        CellAreaList.add(relationships, rel);
    }

    private void writeFooter(HeaderFooterPart headerFooterPart, int footerNum) throws Exception {
        headerFooterPart.number = footerNum;
        String fileName = "footer" + RomanLetterUtil.toString(footerNum) + ".xml";
        writeFooterPart(fileName, headerFooterPart);
        // write [Content_Types]
        ContentTypeEntry entry = new ContentTypeEntry(false, "/word/" + fileName, "application/vnd.openxmlformats-officedocument.wordprocessingml.footer+xml", null);
        CellAreaList.add(contentTypes, entry);

        PackageRelationship rel = new PackageRelationship("rId" + RomanLetterUtil.toString(headerFooterPart.relationshipId), "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer", fileName, null);
        CellAreaList.add(relationships, rel);
    }

    /**
     * Header part: one paragraph in the Header style holding the part's blocks in order.
     */
    private void writeHeaderPart(String name, HeaderFooterPart headerFooterPart) throws Exception {
        XmlTextWriter writer = StreamWriter.createXmlWriter("word/" + name, outputPath, true);
        writer.writeRaw("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone = \"yes\"?>");
        writer.writeStartElement("w:hdr");
        writeExtendedNamespaces(writer);
        // write header text      
        writer.writeStartElement("w:p");
        writer.writeStartElement("w:pPr");
        writer.writeRaw("<w:pStyle w:val=\"Header\"/>");
        writer.writeEndElement();

        writeHeaderFooterText(writer, headerFooterPart);

        writer.writeEndElement(); // end of p
        writer.writeEndElement(); // end of header part 
        writer.close();
    }

    /**
     * Footer part: one paragraph in the Footer style holding the part's blocks in order.
     */
    private void writeFooterPart(String name, HeaderFooterPart headerFooterPart) throws Exception {
        XmlTextWriter writer = StreamWriter.createXmlWriter("word/" + name, outputPath, true);
        writer.writeRaw("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone = \"yes\"?>");
        writer.writeStartElement("w:ftr");
        writeExtendedNamespaces(writer);
        // write footer text      
        writer.writeStartElement("w:p");
        writer.writeStartElement("w:pPr");
        writer.writeRaw("<w:pStyle w:val=\"Footer\"/>");
        writer.writeEndElement();

        writeHeaderFooterText(writer, headerFooterPart);

        writer.writeEndElement(); // end of p
        writer.writeEndElement(); // end of footer part
        writer.close();
    }

    /**
     * Writes each block in order; the position 0, 1 or 2 selects the left, center or right tab
     * stop in buildHeaderFooterXml. A part without blocks yields an empty styled paragraph.
     */
    private void writeHeaderFooterText(XmlTextWriter writer, HeaderFooterPart headerFooterPart) throws Exception {
        String[] blocks = headerFooterPart.blocks;
        if (blocks == null) {
            return;
        }

        for (int i = 0; i < blocks.length; i++) {
            writer.writeRaw(buildHeaderFooterXml(blocks[i], headerFooterPart.worksheet, i));
        }
    }

    /**
     * Turns one block of header/footer codes into runs. Index 1 starts with a center-aligned
     * position tab and index 2 with a right-aligned one, so three blocks line up left, center and
     * right on one line; other indexes add no tab. Returns null when the block parses to no
     * commands.
     */
    private String buildHeaderFooterXml(String block, Worksheet worksheet, int index) {
        PageSetup ps = worksheet.getPageSetup();
        HeaderFooterCommand[] commands = ps.getCommands(block);

        if (commands == null || commands.length == 0) {
            return null;
        }

        StringBuilder content = new StringBuilder();
        switch (index) {
            case 0:
                break;
            case 1:
                content.append("<w:r>");
                content.append("<w:ptab w:relativeTo=\"margin\" w:alignment=\"center\" w:leader=\"none\"/>");
                content.append("</w:r>");
                break;
            case 2:
                content.append("<w:r>");
                content.append("<w:ptab w:relativeTo=\"margin\" w:alignment=\"right\" w:leader=\"none\"/>");
                content.append("</w:r>");
                break;
        }

        String crlf = "";
        for (HeaderFooterCommand command : commands) {
            // Type 0 carries text, and a bare newline is held back in crlf to prefix the next text
            // run instead of getting a run of its own; a newline at the end of the block is
            // dropped. Type 1 writes the worksheet's index plus one, so the first sheet prints 1.
            // Other types produce nothing.
            switch (command.getType()) {
                case 0:
                    String text = command.getText();
                    if (text.equals("\n") || text.equals("\r\n")) {
                        crlf = command.getText();
                    } else {
                        content.append("<w:r>");
                        appendFont(command.a, content);
                        crlf = appendText(command.getText(), crlf, content);
                        content.append("</w:r>");
                    }
                    break;
                case 1:
                    content.append("<w:r>");
                    appendFont(command.a, content);
                    String text1 = RomanLetterUtil.toString(worksheet.getIndex() + 1);
                    crlf = appendText(text1, crlf, content);
                    content.append("</w:r>");
                    break;
                default:
                    break;
            }
        }

        return CellStrings.toString(content);
    }

    /**
     * Prefixes any held newline, escapes the result and wraps it in w:t. With crlf "\n" and text
     * "Total", the run holds "\nTotal"; the empty return lets the caller clear crlf.
     */
    private String appendText(String text, String crlf, StringBuilder sb) {
        String content = text;
        if (!"".equals(crlf)) {
            content = crlf + content;
        }

        sb.append("<w:t>" + escapeXml(content) + "</w:t>");
        return "";
    }

    // escapes markup characters of text written as raw XML
    private static String escapeXml(String text) {
        if (text == null) {
            return null;
        }
        // The ampersand must be replaced first. Otherwise the entities added by the later
        // replacements would be escaped again: "a<b" would become "a&amp;lt;b" instead of
        // "a&lt;b". A null input is returned as null.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Builds w:rPr for a header/footer run and, unlike writeRunProperties, writes only what is
     * set. An empty name or "-" writes no font element. Sizes are in half-points, so 12 writes 24
     * to both w:sz and w:szCs. Bold and italic appear only when true, and underline only when
     * non-zero, mapped by UnderlineTypeConverter.
     */
    private void appendFont(Font font, StringBuilder sb) {
        if (font == null) {
            return;
        }
        sb.append("<w:rPr>");

        //<w:rFonts w:ascii="Arial" w:hAnsi="Arial" w:cs= "Arial"/>
        String name = font.getName();
        if (!StringUtil.isNullOrEmpty(name) && !name.equals("-")) {
            String escapedName = escapeXml(name);
            // The escaped name fills the ascii, hAnsi and cs slots, so all script ranges use the
            // same font.
            sb.append("<w:rFonts w:ascii=\"" + escapedName + "\" w:hAnsi=\"" + escapedName + "\" w:cs= \"" + escapedName + "\"/>");
        }

        //<w:sz w:val="40"/><w:szCs w:val="40"/>    
        int size = font.getSize();
        if (size > 0) {
            sb.append("<w:sz w:val=\"" + RomanLetterUtil.toString(size * 2) + "\"/>");
            sb.append("<w:szCs w:val=\"" + RomanLetterUtil.toString(size * 2) + "\"/>");
        }

        //<w:b/><w:bCs/>    
        if (font.isBold()) {
            sb.append("<w:b/>");
            sb.append("<w:bCs/>");
        }

        //<w:i/><w:iCs/>    
        if (font.isItalic()) {
            sb.append("<w:i/>");
            sb.append("<w:iCs/>");
        }

        int underlineStyle = font.getUnderline();
        if (underlineStyle != 0) {
            sb.append("<w:u w:val=\"" + UnderlineTypeConverter.toWordValue(underlineStyle) + "\"/>");
        }

        sb.append("</w:rPr>");
    }

    /**
     * Inside sectPr, maps even to type even, odd to default and first to first, using the ids
     * given in setHeaderFooterParts; each reference matches a relationship added by writeHeader or
     * writeFooter.
     */
    private void writeHeaderFooterReferences(XmlTextWriter writer) throws Exception {
        if (headerFooter == null) {
            return;
        }

        if (hasContent(headerFooter.evenHeader)) {
            writer.writeRaw("<w:headerReference w:type=\"even\" r:id=\"rId" + RomanLetterUtil.toString(headerFooter.evenHeader.relationshipId) + "\"/>");
        }
        if (hasContent(headerFooter.oddHeader)) {
            writer.writeRaw("<w:headerReference w:type=\"default\" r:id=\"rId" + RomanLetterUtil.toString(headerFooter.oddHeader.relationshipId) + "\"/>");
        }

        if (hasContent(headerFooter.firstHeader)) {
            writer.writeRaw("<w:headerReference w:type=\"first\" r:id=\"rId" + RomanLetterUtil.toString(headerFooter.firstHeader.relationshipId) + "\"/>");
        }

        if (hasContent(headerFooter.evenFooter)) {
            writer.writeRaw("<w:footerReference w:type=\"even\" r:id=\"rId" + RomanLetterUtil.toString(headerFooter.evenFooter.relationshipId) + "\"/>");
        }
        if (hasContent(headerFooter.oddFooter)) {
            writer.writeRaw("<w:footerReference w:type=\"default\" r:id=\"rId" + RomanLetterUtil.toString(headerFooter.oddFooter.relationshipId) + "\"/>");
        }

        if (hasContent(headerFooter.firstFooter)) {
            writer.writeRaw("<w:footerReference w:type=\"first\" r:id=\"rId" + RomanLetterUtil.toString(headerFooter.firstFooter.relationshipId) + "\"/>");
        }
    }

}

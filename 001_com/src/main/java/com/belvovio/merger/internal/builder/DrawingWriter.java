/*
 * Writes a worksheet drawing part in which every anchored shape becomes an embedded picture.
 * writeAll registers a new drawing part through the worksheet writer and writes the xdr:wsDr root.
 * It then renders each shape to image bytes and emits one oneCellAnchor holding the from-marker,
 * the extent and the picture. The bytes go into their own binary part and are referenced by the
 * relationship id written into r:embed. The drawing, picture and image counters belong to this
 * instance, so numbering keeps rising across calls that share it.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.ByteArrayOutput;
import com.belvovio.merger.internal.c.a.w.internal.ImageHeader;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.internal.TextUtil;

import java.util.ArrayList;

final class DrawingWriter {
    private XlsxWorksheetWriter m_writer;
    private int m_drawingCount;
    private int m_pictureCount;
    private int m_imageCount;

    DrawingWriter(XlsxWorksheetWriter writer) {
        m_writer = writer;
    }

    /**
     * Returns the relationship string from addDrawingPart; an empty list still registers a part
     * and writes an empty wsDr root.
     */
    final String writeAll(ArrayList<XlsxWorksheetWriter.DrawingAnchor> drawings) throws Exception {
        // The part is registered before the XML writer is fetched, and after the root closes,
        // popWriter ends output for it.
        final String drawingRel = addDrawingPart();

        XmlWriter xml = m_writer.getWriter();
        xml.writeRootElement("xdr:wsDr");
        xml.writeNamespaceAttribute("xmlns:xdr", XmlNamespaces.xdrNamespace());
        xml.writeNamespaceAttribute("xmlns:a", XmlNamespaces.aNamespace());

        for (XlsxWorksheetWriter.DrawingAnchor drawing : drawings) {
            // Each shape is rendered once, and the same bytes serve both for sizing and for the
            // embedded media part.
            byte[] imageData = renderPng(drawing.getShape());
            writeAnchor(drawing, imageData);
        }

        xml.closeRoot();
        m_writer.popWriter();
        return drawingRel;
    }

    /**
     * Renders into an in-memory stream, rewinds it to position 0 so the copy starts at the first
     * byte, and closes the stream in finally even when rendering throws.
     */
    private static byte[] renderPng(ShapeBase shape) throws Exception {
        ShapeRenderer renderer = shape.getShapeRenderer();
        ImageSaveOptions options = new ImageSaveOptions(101);
        ByteArrayOutput stream = new ByteArrayOutput();
        try {
            renderer.render(stream, options);
            stream.setPosition(0L);
            return BuilderUtil.toByteArray(stream);
        } finally {
            stream.close();
        }
    }

    /**
     * Children are written in the order from, ext, pic, clientData, and the extent comes from the
     * same ImageSize that writePicture later reuses.
     */
    private void writeAnchor(XlsxWorksheetWriter.DrawingAnchor anchor, byte[] imageData) throws Exception {
        ImageSize size = computeImageSize(anchor.getShape(), imageData);
        final XmlWriter xml = m_writer.getWriter();

        xml.writeStartElement("xdr:oneCellAnchor");
        writeFromMarker(anchor.getRow(), anchor.getColumn());
        writeExtent("xdr:ext", size);
        writePicture(anchor.getShape(), imageData, size);
        xml.writeEmptyElement("xdr:clientData");
        xml.writeEndElement("xdr:oneCellAnchor");
    }

    /**
     * Shapes that are not fixed-size keep their own width and height; fixed-size ones take the
     * pixel size from the image header, converted to points.
     */
    private static ImageSize computeImageSize(ShapeBase shape, byte[] imageData) throws Exception {
        if (!isFixedSize(shape))
            return new ImageSize(shape.getWidth(), shape.getHeight());

        ImageHeader header = new ImageHeader(imageData);
        double width = BuilderUtil.pixelToPoint(header.getWidthPixels());
        double height = BuilderUtil.pixelToPoint(header.getHeightPixels());
        return new ImageSize(width, height);
    }

    // Picture shapes are sized from the rendered image instead of the shape bounds.
    private static boolean isFixedSize(ShapeBase shape) {
        // Unsupported shapes fall back to shape bounds. Markup language 0 checks for an ImageBlob
        // fill image, 1 checks for a picture Shape, and any other value throws
        // IllegalStateException.
        if (!shape.isSupported()) return false;

        switch (shape.getMarkupLanguage()) {
            case 0:
                if (shape.getFillFormat() != null && shape.getFillFormat().getFillSource().getImage() instanceof ImageBlob) {
                    return true;
                }
                return false;
            case 1:
                Shape vml = BuilderUtil.castTo(shape, Shape.class);
                if (vml != null && vml.isPicture()) return true;
                return false;
            default:
                throw new IllegalStateException();
        }
    }

    private void writeFromMarker(int row, int column) {
        XmlWriter xml = m_writer.getWriter();
        xml.writeStartElement("xdr:from");

        // Column and row offsets share one value, 0.75 converted by toEmu, and the elements go out
        // as col, colOff, row, rowOff.
        final int offset = BuilderUtil.toEmu(0.75);
        xml.writeIntElement("xdr:col", column);
        xml.writeIntElement("xdr:colOff", offset);
        xml.writeIntElement("xdr:row", row);
        xml.writeIntElement("xdr:rowOff", offset);
        xml.writeEndElement("xdr:from");
    }

    private void writeExtent(String elementName, ImageSize size) {
        // Writes xdr:ext for the anchor and a:ext for writeSpPr from the same ImageSize, so both
        // extents always match.
        m_writer.getWriter().writeEmptyElementWithAttributes(elementName,
            "cx", BuilderUtil.toEmu(size.getWidth()),
            "cy", BuilderUtil.toEmu(size.getHeight()));
    }

    /**
     * Writes nvPicPr, blipFill and spPr in that order inside xdr:pic.
     */
    private void writePicture(ShapeBase shape, byte[] imageData, ImageSize size) throws Exception {
        XmlWriter xml = m_writer.getWriter();
        xml.writeStartElement("xdr:pic");
        writeNvPicPr(shape);
        writeBlipFill(imageData);
        writeSpPr(size);
        xml.writeEndElement("xdr:pic");
    }

    private void writeNvPicPr(ShapeBase shape) {
        XmlWriter xml = m_writer.getWriter();
        xml.writeStartElement("xdr:nvPicPr");

        // Pre-increment makes the first id 1. When the shape name has no text it falls back to,
        // for example, "Picture 3" for the third picture written by this instance.
        final int id = ++m_pictureCount;
        String name = shape.getName();
        if (!TextUtil.hasText(name))
            name = new StringBuilder("Picture ").append(id).toString();

        xml.writeEmptyElementWithAttributes("xdr:cNvPr",
            "id", Integer.toString(id), "name", name);

        xml.writeStartElement("xdr:cNvPicPr");
        // noChangeAspect set to 1 locks the picture's aspect ratio.
        xml.writeEmptyElementWithAttributes("a:picLocks", "noChangeAspect", "1");
        xml.writeEndElement("xdr:cNvPicPr");
        xml.writeEndElement("xdr:nvPicPr");
    }

    private void writeBlipFill(byte[] imageData) throws Exception {
        XmlWriter xml = m_writer.getWriter();
        xml.writeStartElement("xdr:blipFill");
        xml.writeStartElement("a:blip");

        // r is declared on a:blip itself so that the r:embed attribute written below resolves.
        xml.writeAttribute("xmlns:r", XmlNamespaces.rNamespace());

        // The image counter runs separately from the picture counter; the third image gets the
        // source "/xl/media/image3", and the id returned by addBinaryPart becomes r:embed.
        final int id = ++m_imageCount;
        final String source = new StringBuilder("/xl/media/image").append(id).toString();
        final String embedId = m_writer.addBinaryPart(imageData, 6, source);
        xml.writeAttribute("r:embed", embedId);

        writeExtLst();

        xml.writeEndElement("a:blip");
        xml.writeStartElement("a:stretch");
        xml.writeEmptyElement("a:fillRect");
        xml.writeEndElement("a:stretch");
        xml.writeEndElement("xdr:blipFill");
    }

    /**
     * Writes a single extension with a fixed uri that holds a14:useLocalDpi with val 0, declaring
     * the a14 namespace on that element.
     */
    private void writeExtLst() {
        XmlWriter xml = m_writer.getWriter();
        xml.writeStartElement("a:extLst");
        xml.writeStartElement("a:ext");
        xml.writeAttribute("uri", "{28A0092B-C50C-407E-A947-70E740481C1C}");

        xml.writeEmptyElementWithAttributes("a14:useLocalDpi",
            "xmlns:a14", "http://schemas.microsoft.com/office/drawing/2010/main", "val", "0");

        xml.writeEndElement("a:ext");
        xml.writeEndElement("a:extLst");
    }

    private void writeSpPr(ImageSize size) {
        XmlWriter xml = m_writer.getWriter();
        xml.writeStartElement("xdr:spPr");

        xml.writeStartElement("a:xfrm");
        // The offset is 0,0, and the extent repeats the anchor's size.
        xml.writeEmptyElementWithAttributes("a:off", "x", "0", "y", "0");
        writeExtent("a:ext", size);
        xml.writeEndElement("a:xfrm");

        // Uses preset rectangle geometry with an empty adjust-value list.
        xml.writeStartElement("a:prstGeom");
        xml.writeAttribute("prst", "rect");
        xml.writeEmptyElement("a:avLst");
        xml.writeEndElement("a:prstGeom");
        xml.writeEndElement("xdr:spPr");
    }

    /**
     * The first call yields "../drawings/drawing1.xml". The drawing content type and relationship
     * type are passed along, and whatever addPart returns is handed back to writeAll.
     */
    private String addDrawingPart() throws Exception {
        final int id = ++m_drawingCount;
        final String name = StringHelper.format("../drawings/drawing{0}.xml", Integer.valueOf(id));

        return m_writer.addPart(name, "application/vnd.openxmlformats-officedocument.drawing+xml",
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing");
    }

    /**
     * Holds a width and height that are set once in the constructor and that writeExtent converts
     * with toEmu; computeImageSize produces points in its fixed-size branch.
     */
    static final class ImageSize {
        private double width;
        private double height;

        ImageSize(double width, double height) {
            this.width = width;
            this.height = height;
        }

        final double getWidth() {
            return width;
        }

        final double getHeight() {
            return height;
        }
    }
}

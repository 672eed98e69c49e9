// Stand-in for the Slides engine's ShapeCollection (internal.c.a.s.ShapeCollection).
// Backed by the shapes of a POI slide; addOleObjectFrame embeds through POI's
// createOleShape/updateObjectData (OOXML packages as such, other data as an OLE1 "Package").
package com.belvovio.merger.internal.c.a.s;

import org.apache.poi.hpsf.ClassID;
import org.apache.poi.hpsf.ClassIDPredefined;
import org.apache.poi.poifs.filesystem.Ole10Native;
import org.apache.poi.sl.usermodel.ObjectMetaData;
import org.apache.poi.sl.usermodel.ObjectShape;
import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.sl.usermodel.TableShape;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * Wraps one POI slide's live shape list, so size, get_Item and removeAt always reflect the slide
 * as it is now. get_Item builds a new Table or Shape wrapper on each call. addOleObjectFrame draws
 * a generated 96-pixel PNG icon labelled with the extension, writes xlsx, docx and pdf data as
 * those applications' objects, and wraps any other data as an OLE1 Package.
 */
public class ShapeCollection {
    private final Presentation owner;
    private final org.apache.poi.sl.usermodel.Slide<?, ?> slide;

    ShapeCollection(Presentation owner, org.apache.poi.sl.usermodel.Slide<?, ?> slide) {
        this.owner = owner;
        this.slide = slide;
    }

    private List<? extends org.apache.poi.sl.usermodel.Shape<?, ?>> shapes() {
        return slide.getShapes();
    }

    public int size() {
        return shapes().size();
    }

    public IShape get_Item(int index) {
        org.apache.poi.sl.usermodel.Shape<?, ?> s = shapes().get(index);
        return s instanceof TableShape ? new Table((TableShape<?, ?>) s) : new Shape(s);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void removeAt(int index) {
        ((org.apache.poi.sl.usermodel.Sheet) slide).removeShape((org.apache.poi.sl.usermodel.Shape) shapes().get(index));
    }

    /** Adds an OLE object frame (position and size in points) showing a plain icon. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public IShape addOleObjectFrame(float x, float y, float width, float height, OleEmbeddedDataInfo dataInfo) {
        try {
            PictureData icon = slide.getSlideShow().addPicture(icon(dataInfo.getEmbeddedFileExtension()), PictureData.PictureType.PNG);
            ObjectShape ole = slide.createOleShape(icon);
            ole.setAnchor(new Rectangle2D.Double(x, y, width, height));
            String ext = dataInfo.getEmbeddedFileExtension() == null ? ""
                    : dataInfo.getEmbeddedFileExtension().replace(".", "").toLowerCase(Locale.ROOT);
            byte[] data = dataInfo.getEmbeddedFileData();
            ObjectMetaData.Application app = "xlsx".equals(ext) ? ObjectMetaData.Application.EXCEL_V12
                    : "docx".equals(ext) ? ObjectMetaData.Application.WORD_V12
                    : "pdf".equals(ext) ? ObjectMetaData.Application.PDF : null;
            if (app != null) {
                try (OutputStream os = ole.updateObjectData(app, null)) {
                    os.write(data);
                }
            } else {
                ObjectMetaData md = new ObjectMetaData() {
                    public String getObjectName() {
                        return "Package";
                    }

                    public String getProgId() {
                        return "Package";
                    }

                    public ClassID getClassID() {
                        return ClassIDPredefined.OLE_V1_PACKAGE.getClassID();
                    }

                    public String getOleEntry() {
                        return Ole10Native.OLE10_NATIVE;
                    }
                };
                String name = ext.isEmpty() ? "object" : "object." + ext;
                try (OutputStream os = ole.updateObjectData(null, md)) {
                    new Ole10Native(name, name, name, data).writeOut(os);
                }
            }
            return new Shape(ole);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static byte[] icon(String extension) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.GRAY);
        g.setStroke(new BasicStroke(3));
        g.drawRect(2, 2, 91, 91);
        if (extension != null && !extension.isEmpty()) {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
            String text = extension.replace(".", "").toUpperCase(Locale.ROOT);
            int tw = g.getFontMetrics().stringWidth(text);
            g.drawString(text, Math.max(4, (96 - tw) / 2), 56);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}

// Stand-in for the Cells engine's OleObject (internal.c.a.c.OleObject).
// Backed by POI: Workbook.addOlePackage (an OLE1 "Package" object wrapping the data) plus
// Drawing.createObjectData with the icon picture, for HSSF and XSSF alike.
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Sheet;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class OleObject {
    private final Sheet sheet;
    private final int row;
    private final int column;
    private final int height;
    private final int width;
    private final byte[] imageData;
    private boolean created;

    OleObject(Sheet sheet, int row, int column, int height, int width, byte[] imageData) {
        this.sheet = sheet;
        this.row = Math.max(0, row);
        this.column = Math.max(0, column);
        this.height = height;
        this.width = width;
        this.imageData = imageData;
    }

    public void setObjectData(byte[] data) {
        // A second call throws here, whereas the engine's setter takes new object data for the
        // same object.
        if (created) {
            throw new CellsException(CellsException.INVALID_DATA, "The object data of this OLE object is already set.");
        }
        try {
            org.apache.poi.ss.usermodel.Workbook wb = sheet.getWorkbook();
            byte[] icon = imageData != null && imageData.length > 0 ? imageData : icon(width, height);
            boolean jpeg = icon.length > 2 && (icon[0] & 0xFF) == 0xFF && (icon[1] & 0xFF) == 0xD8;
            int pictureIndex = wb.addPicture(icon, jpeg ? org.apache.poi.ss.usermodel.Workbook.PICTURE_TYPE_JPEG
                    : org.apache.poi.ss.usermodel.Workbook.PICTURE_TYPE_PNG);
            int storageId = wb.addOlePackage(data, "Object", "Object", "Object");
            ClientAnchor anchor = wb.getCreationHelper().createClientAnchor();
            anchor.setCol1(column);
            anchor.setRow1(row);
            // Default cell size: 64 x 20 pixels.
            anchor.setCol2(column + Math.max(1, (width + 63) / 64));
            anchor.setRow2(row + Math.max(1, (height + 19) / 20));
            sheet.createDrawingPatriarch().createObjectData(anchor, storageId, pictureIndex);
            created = true;
        } catch (IOException e) {
            throw new CellsException(CellsException.INVALID_DATA, e.getMessage(), e);
        }
    }

    private static byte[] icon(int width, int height) throws IOException {
        BufferedImage img = new BufferedImage(Math.max(16, Math.min(width, 512)), Math.max(16, Math.min(height, 512)), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.GRAY);
        g.setStroke(new BasicStroke(2));
        g.drawRect(1, 1, img.getWidth() - 3, img.getHeight() - 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}

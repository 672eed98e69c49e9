// Stand-in for the Cells engine's SheetRender (internal.c.a.c.SheetRender).
// With OnePagePerSheet the page count (one page for a sheet with cells, none for an empty one) and
// that page's size (the used range measured from POI's column widths and row heights, at 96 dpi)
// are known without a layout engine. toImage is plain (no served package renders worksheets,
// JDK java.awt and javax.imageio draw and write it): the used range as a grid at those column
// widths and row heights, each cell's text as POI's DataFormatter shows it, in one font, clipped
// to its cell; no cell formats, borders, fills, merged cells or pictures. Print pagination is not
// known and throws UnsupportedOperationException.
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Sheet;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

public class SheetRender {
    private final Sheet sheet;
    private final ImageOrPrintOptions options;

    public SheetRender(Worksheet worksheet, ImageOrPrintOptions options) {
        this.sheet = worksheet.sheet;
        this.options = options;
    }

    public int getPageCount() {
        if (!options.getOnePagePerSheet()) {
            throw new UnsupportedOperationException("Paginating a worksheet needs a sheet layout engine; no served package has one.");
        }
        return new Cells(sheet).getMaxRow() < 0 ? 0 : 1;
    }

    public float[] getPageSizeInch(int pageIndex) {
        if (!options.getOnePagePerSheet() || pageIndex != 0 || getPageCount() == 0) {
            throw new UnsupportedOperationException("Paginating a worksheet needs a sheet layout engine; no served package has one.");
        }
        return sizeInch(sheet);
    }

    /** Width and height of the sheet's used range in inches: column widths at 96 dpi, row heights in points. */
    static float[] sizeInch(Sheet sheet) {
        Cells cells = new Cells(sheet);
        float widthPx = 0;
        for (int c = 0; c <= cells.getMaxColumn(); c++) {
            widthPx += sheet.getColumnWidthInPixels(c);
        }
        float heightPt = 0;
        for (int r = 0; r <= cells.getMaxRow(); r++) {
            heightPt += (float) new Row(sheet, r).getHeight();
        }
        return new float[] {widthPx / 96f, heightPt / 72f};
    }

    /**
     * Writes the sheet's used range as one image (the whole range, whatever the page index), at
     * the desired size when one is set, else at the resolution (96 dpi unless set).
     */
    public void toImage(int pageIndex, OutputStream stream) {
        float[] inches = sizeInch(sheet);
        int width = options.getDesiredWidth() > 0 ? options.getDesiredWidth() : Math.round(inches[0] * options.getHorizontalResolution());
        int height = options.getDesiredHeight() > 0 ? options.getDesiredHeight() : Math.round(inches[1] * options.getVerticalResolution());
        String format = options.getImageType() == 2 ? "bmp" : options.getImageType() == 4 ? "jpeg" : "png";
        try {
            if (!ImageIO.write(draw(sheet, Math.max(1, width), Math.max(1, height)), format, stream)) {
                throw new UnsupportedOperationException("No image writer for " + format + ".");
            }
        } catch (IOException e) {
            throw new CellsException(CellsException.FILE_CORRUPTED, e.getMessage(), e);
        }
    }

    /** The sheet's used range drawn as a grid with each cell's formatted text, scaled to width x height pixels. */
    static BufferedImage draw(Sheet sheet, int width, int height) {
        Cells cells = new Cells(sheet);
        float[] inches = sizeInch(sheet);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        if (inches[0] > 0 && inches[1] > 0) {
            // drawn in points (72 a inch), scaled to the image
            g.scale(width / (inches[0] * 72), height / (inches[1] * 72));
            DataFormatter formatter = new DataFormatter();
            FormulaEvaluator evaluator = sheet.getWorkbook().getCreationHelper().createFormulaEvaluator();
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 10));
            int descent = g.getFontMetrics().getDescent();
            float y = 0;
            for (int r = 0; r <= cells.getMaxRow(); r++) {
                float rowHeight = (float) new Row(sheet, r).getHeight();
                org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
                float x = 0;
                for (int c = 0; c <= cells.getMaxColumn(); c++) {
                    float columnWidth = sheet.getColumnWidthInPixels(c) * 72 / 96;
                    g.setColor(Color.LIGHT_GRAY);
                    g.draw(new java.awt.geom.Rectangle2D.Float(x, y, columnWidth, rowHeight));
                    Cell cell = row == null ? null : row.getCell(c);
                    String text = cell == null ? "" : formatter.formatCellValue(cell, evaluator);
                    if (!text.isEmpty()) {
                        Graphics2D clip = (Graphics2D) g.create();
                        clip.clip(new java.awt.geom.Rectangle2D.Float(x, y, columnWidth, rowHeight));
                        clip.setColor(Color.BLACK);
                        clip.drawString(text, x + 2, y + rowHeight - descent - 1);
                        clip.dispose();
                    }
                    x += columnWidth;
                }
                y += rowHeight;
            }
        }
        g.dispose();
        return image;
    }
}

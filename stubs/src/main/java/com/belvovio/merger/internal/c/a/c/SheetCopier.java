// Helper of the Cells stand-ins (not an engine class): copies one POI sheet into another, also
// across workbooks and across HSSF/XSSF. Backed by Apache POI's common ss.usermodel API: cell
// values and formulas, cell styles (cloned within one POI model, re-created across models), row
// heights, column widths, merged regions, freeze panes, hyperlinks, cell comments, print setup
// and pictures (charts, shapes other than pictures and conditional formats are not copied).
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Shape;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;

import java.util.HashMap;
import java.util.Map;

final class SheetCopier {
    private SheetCopier() {
    }

    static boolean sameModel(org.apache.poi.ss.usermodel.Workbook a, org.apache.poi.ss.usermodel.Workbook b) {
        return a.getClass() == b.getClass();
    }

    static void copy(Sheet src, Sheet dst) {
        org.apache.poi.ss.usermodel.Workbook sw = src.getWorkbook();
        org.apache.poi.ss.usermodel.Workbook dw = dst.getWorkbook();
        boolean same = sameModel(sw, dw);
        Map<Integer, CellStyle> styles = new HashMap<>();

        for (int r = dst.getLastRowNum(); r >= 0; r--) {
            Row row = dst.getRow(r);
            if (row != null) {
                dst.removeRow(row);
            }
        }
        while (dst.getNumMergedRegions() > 0) {
            dst.removeMergedRegion(0);
        }

        dst.setDefaultColumnWidth(src.getDefaultColumnWidth());
        dst.setDefaultRowHeight(src.getDefaultRowHeight());
        int maxCol = 0;
        for (Row row : src) {
            Row nr = dst.createRow(row.getRowNum());
            if (row.isFormatted() && row.getRowStyle() != null) {
                nr.setRowStyle(style(row.getRowStyle(), sw, dw, same, styles));
            }
            nr.setHeight(row.getHeight());
            nr.setZeroHeight(row.getZeroHeight());
            maxCol = Math.max(maxCol, row.getLastCellNum());
            for (Cell cell : row) {
                Cell nc = nr.createCell(cell.getColumnIndex());
                nc.setCellStyle(style(cell.getCellStyle(), sw, dw, same, styles));
                copyValue(cell, nc);
                copyLinkAndComment(cell, nc);
            }
        }
        for (int c = 0; c <= maxCol; c++) {
            dst.setColumnWidth(c, src.getColumnWidth(c));
            dst.setColumnHidden(c, src.isColumnHidden(c));
        }
        for (CellRangeAddress region : src.getMergedRegions()) {
            dst.addMergedRegionUnsafe(region.copy());
        }
        org.apache.poi.ss.util.PaneInformation pane = src.getPaneInformation();
        if (pane != null && pane.isFreezePane()) {
            dst.createFreezePane(pane.getVerticalSplitPosition(), pane.getHorizontalSplitPosition(),
                    pane.getVerticalSplitLeftColumn(), pane.getHorizontalSplitTopRow());
        }
        copyPrintSetup(src, dst);
        copyPictures(src, dst, same);
    }

    private static void copyValue(Cell cell, Cell nc) {
        switch (cell.getCellType()) {
            case STRING:
                nc.setCellValue(cell.getStringCellValue());
                break;
            case NUMERIC:
                nc.setCellValue(cell.getNumericCellValue());
                break;
            case BOOLEAN:
                nc.setCellValue(cell.getBooleanCellValue());
                break;
            case ERROR:
                nc.setCellErrorValue(cell.getErrorCellValue());
                break;
            case FORMULA:
                try {
                    nc.setCellFormula(cell.getCellFormula());
                } catch (RuntimeException e) {
                    // A formula that cannot live in the target (e.g. a reference to a sheet that
                    // is not there) keeps its last computed value.
                    copyCachedValue(cell, nc);
                }
                break;
            default:
                break;
        }
    }

    private static void copyLinkAndComment(Cell cell, Cell nc) {
        org.apache.poi.ss.usermodel.Hyperlink link = cell.getHyperlink();
        org.apache.poi.ss.usermodel.CreationHelper helper = nc.getSheet().getWorkbook().getCreationHelper();
        if (link != null && link.getAddress() != null) {
            org.apache.poi.ss.usermodel.Hyperlink nl = helper.createHyperlink(link.getType());
            nl.setAddress(link.getAddress());
            nl.setLabel(link.getLabel());
            nc.setHyperlink(nl);
        }
        org.apache.poi.ss.usermodel.Comment comment = cell.getCellComment();
        if (comment != null && comment.getString() != null) {
            ClientAnchor anchor = helper.createClientAnchor();
            anchor.setCol1(nc.getColumnIndex() + 1);
            anchor.setRow1(nc.getRowIndex());
            anchor.setCol2(nc.getColumnIndex() + 4);
            anchor.setRow2(nc.getRowIndex() + 4);
            org.apache.poi.ss.usermodel.Comment nco = nc.getSheet().createDrawingPatriarch().createCellComment(anchor);
            nco.setString(helper.createRichTextString(comment.getString().getString()));
            nco.setAuthor(comment.getAuthor());
            nc.setCellComment(nco);
        }
    }

    private static void copyCachedValue(Cell cell, Cell nc) {
        switch (cell.getCachedFormulaResultType()) {
            case NUMERIC:
                nc.setCellValue(cell.getNumericCellValue());
                break;
            case STRING:
                nc.setCellValue(cell.getStringCellValue());
                break;
            case BOOLEAN:
                nc.setCellValue(cell.getBooleanCellValue());
                break;
            case ERROR:
                nc.setCellErrorValue(cell.getErrorCellValue());
                break;
            default:
                break;
        }
    }

    private static CellStyle style(CellStyle s, org.apache.poi.ss.usermodel.Workbook sw,
                                   org.apache.poi.ss.usermodel.Workbook dw, boolean same, Map<Integer, CellStyle> cache) {
        if (sw == dw) {
            return s;
        }
        CellStyle ns = cache.get((int) s.getIndex());
        if (ns != null) {
            return ns;
        }
        ns = dw.createCellStyle();
        if (same && (s instanceof XSSFCellStyle || s instanceof HSSFCellStyle)) {
            ns.cloneStyleFrom(s);
        } else {
            ns.setAlignment(s.getAlignment());
            ns.setVerticalAlignment(s.getVerticalAlignment());
            ns.setWrapText(s.getWrapText());
            ns.setIndention(s.getIndention());
            ns.setRotation(s.getRotation());
            ns.setBorderTop(s.getBorderTop());
            ns.setBorderBottom(s.getBorderBottom());
            ns.setBorderLeft(s.getBorderLeft());
            ns.setBorderRight(s.getBorderRight());
            ns.setFillPattern(s.getFillPattern());
            ns.setFillForegroundColor(s.getFillForegroundColor());
            ns.setFillBackgroundColor(s.getFillBackgroundColor());
            ns.setLocked(s.getLocked());
            ns.setHidden(s.getHidden());
            ns.setDataFormat(dw.createDataFormat().getFormat(s.getDataFormatString()));
            Font f = sw.getFontAt(s.getFontIndex());
            Font nf = dw.createFont();
            nf.setFontName(f.getFontName());
            nf.setFontHeight(f.getFontHeight());
            nf.setBold(f.getBold());
            nf.setItalic(f.getItalic());
            nf.setUnderline(f.getUnderline());
            nf.setStrikeout(f.getStrikeout());
            nf.setTypeOffset(f.getTypeOffset());
            nf.setColor(f.getColor());
            ns.setFont(nf);
        }
        cache.put((int) s.getIndex(), ns);
        return ns;
    }

    private static void copyPrintSetup(Sheet src, Sheet dst) {
        PrintSetup sp = src.getPrintSetup();
        PrintSetup dp = dst.getPrintSetup();
        dp.setLandscape(sp.getLandscape());
        dp.setPaperSize(sp.getPaperSize());
        dp.setScale(sp.getScale());
        dp.setFitWidth(sp.getFitWidth());
        dp.setFitHeight(sp.getFitHeight());
        dst.setFitToPage(src.getFitToPage());
        for (org.apache.poi.ss.usermodel.PageMargin m : new org.apache.poi.ss.usermodel.PageMargin[] {
                org.apache.poi.ss.usermodel.PageMargin.LEFT, org.apache.poi.ss.usermodel.PageMargin.RIGHT,
                org.apache.poi.ss.usermodel.PageMargin.TOP, org.apache.poi.ss.usermodel.PageMargin.BOTTOM }) {
            dst.setMargin(m, src.getMargin(m));
        }
    }

    private static void copyPictures(Sheet src, Sheet dst, boolean same) {
        Drawing<?> drawing = src.getDrawingPatriarch();
        if (drawing == null) {
            return;
        }
        Drawing<?> target = null;
        for (Shape shape : drawing) {
            if (!(shape instanceof Picture)) {
                continue;
            }
            Picture pic = (Picture) shape;
            ClientAnchor a = pic.getClientAnchor();
            if (target == null) {
                target = dst.createDrawingPatriarch();
            }
            int idx = dst.getWorkbook().addPicture(pic.getPictureData().getData(), pic.getPictureData().getPictureType());
            ClientAnchor na = dst.getWorkbook().getCreationHelper().createClientAnchor();
            na.setCol1(a.getCol1());
            na.setRow1(a.getRow1());
            na.setCol2(a.getCol2());
            na.setRow2(a.getRow2());
            if (same) {
                na.setDx1(a.getDx1());
                na.setDy1(a.getDy1());
                na.setDx2(a.getDx2());
                na.setDy2(a.getDy2());
            }
            target.createPicture(na, idx);
        }
    }
}

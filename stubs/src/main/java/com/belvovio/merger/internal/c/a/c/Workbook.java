// Stand-in for the Cells engine's Workbook (internal.c.a.c.Workbook).
// Backed by Apache POI: HSSF for .xls (BIFF8, incl. RC4 CryptoAPI open/write passwords through
// Biff8EncryptionKey), XSSF for .xlsx/.xlsm/.xltx/.xltm/.xlam (encrypted packages through POI's
// Decryptor/Encryptor, agile mode), plus delimited text (CSV/TSV) read and write. PDF output
// (PDFBox) is plain: one page a sheet with cells, holding the sheet image SheetRender draws.
// Not served: XLSB and ODS (no POI writer/model) -> CellsException(FILE_FORMAT);
// acceptAllRevisions is a no-op (POI keeps no shared-workbook revision log).
package com.belvovio.merger.internal.c.a.c;

import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.NotOfficeXmlFileException;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbookType;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Workbook implements IDisposable {
    org.apache.poi.ss.usermodel.Workbook poi;
    /** Set when all sheets were cleared: the next sheet copied in decides the POI model (HSSF/XSSF). */
    boolean retypable;
    private int fileFormat;
    private final WorksheetCollection worksheets = new WorksheetCollection(this);
    private final WorkbookSettings settings = new WorkbookSettings();
    private final CustomDocumentPropertyCollection customProperties = new CustomDocumentPropertyCollection(this);

    /** A new workbook with one empty sheet "Sheet1" (XLSX). */
    public Workbook() {
        poi = new XSSFWorkbook();
        poi.createSheet("Sheet1");
        fileFormat = LoadFormat.XLSX;
        worksheets.rebuild();
    }

    public Workbook(InputStream stream, LoadOptions options) {
        byte[] bytes;
        try {
            bytes = stream.readAllBytes();
        } catch (IOException e) {
            throw new CellsException(CellsException.FILE_CORRUPTED, e.getMessage(), e);
        }
        String password = options == null ? null : options.getPassword();
        int loadFormat = options == null ? LoadFormat.AUTO : options.getLoadFormat();
        try {
            load(bytes, password == null || password.isEmpty() ? null : password, loadFormat);
        } catch (CellsException e) {
            throw e;
        } catch (EncryptedDocumentException e) {
            throw new CellsException(CellsException.INCORRECT_PASSWORD, e.getMessage(), e);
        } catch (NotOfficeXmlFileException | org.apache.poi.hssf.OldExcelFormatException e) {
            throw new CellsException(CellsException.FILE_FORMAT, e.getMessage(), e);
        } catch (Exception e) {
            throw new CellsException(CellsException.FILE_CORRUPTED, String.valueOf(e.getMessage()), e);
        }
        worksheets.rebuild();
    }

    private void load(byte[] bytes, String password, int loadFormat) throws Exception {
        FileMagic magic = FileMagic.valueOf(bytes);
        if (magic == FileMagic.OLE2) {
            POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(bytes));
            DirectoryNode root = fs.getRoot();
            if (root.hasEntry("EncryptionInfo")) {
                if (password == null) {
                    throw new CellsException(CellsException.INCORRECT_PASSWORD, "Please provide password for the Workbook file.");
                }
                Decryptor decryptor = Decryptor.getInstance(new EncryptionInfo(fs));
                if (!decryptor.verifyPassword(password)) {
                    throw new CellsException(CellsException.INCORRECT_PASSWORD, "Invalid password.");
                }
                try (InputStream data = decryptor.getDataStream(fs)) {
                    poi = new XSSFWorkbook(data);
                }
                settings.setPassword(password);
                fileFormat = ((XSSFWorkbook) poi).isMacroEnabled() ? LoadFormat.XLSM : LoadFormat.XLSX;
                return;
            }
            if (!(root.hasEntry("Workbook") || root.hasEntry("WORKBOOK") || root.hasEntry("Book"))) {
                throw new CellsException(CellsException.FILE_FORMAT, "This file's format is not supported or you don't specify a correct format.");
            }
            boolean encrypted = FileFormatUtil.detect(bytes).isEncrypted();
            Biff8EncryptionKey.setCurrentUserPassword(password);
            try {
                poi = new HSSFWorkbook(root, true);
            } finally {
                Biff8EncryptionKey.setCurrentUserPassword(null);
            }
            if (encrypted) {
                settings.setPassword(password);
            }
            fileFormat = LoadFormat.EXCEL_97_TO_2003;
            return;
        }
        if (magic == FileMagic.OOXML) {
            int detected = FileFormatUtil.detect(bytes).getFileFormatType();
            if (detected == LoadFormat.UNKNOWN) {
                throw new CellsException(CellsException.FILE_FORMAT, "The package holds no workbook.");
            }
            if (detected == LoadFormat.ODS || detected == LoadFormat.XLSB) {
                throw new CellsException(CellsException.FILE_FORMAT, "Loading this format has no served package (Apache POI reads XLS and XLSX-family workbooks).");
            }
            poi = new XSSFWorkbook(new ByteArrayInputStream(bytes));
            fileFormat = detected;
            return;
        }
        if (loadFormat == LoadFormat.CSV || loadFormat == LoadFormat.TSV) {
            poi = readDelimited(new String(bytes, StandardCharsets.UTF_8), loadFormat == LoadFormat.TSV ? '\t' : ',');
            fileFormat = loadFormat;
            return;
        }
        throw new CellsException(CellsException.FILE_FORMAT, "This file's format is not supported or you don't specify a correct format.");
    }

    private static org.apache.poi.ss.usermodel.Workbook readDelimited(String text, char sep) {
        if (!text.isEmpty() && text.charAt(0) == '\uFEFF') {
            text = text.substring(1);
        }
        XSSFWorkbook wb = new XSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        int r = 0;
        int c = 0;
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (quoted) {
                if (ch == '"') {
                    if (i + 1 < text.length() && text.charAt(i + 1) == '"') {
                        field.append('"');
                        i++;
                    } else {
                        quoted = false;
                    }
                } else {
                    field.append(ch);
                }
            } else if (ch == '"') {
                quoted = true;
                any = true;
            } else if (ch == sep) {
                putField(sheet, r, c++, field);
                any = true;
            } else if (ch == '\n' || ch == '\r') {
                if (ch == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                putField(sheet, r, c, field);
                r++;
                c = 0;
                any = false;
            } else {
                field.append(ch);
                any = true;
            }
        }
        if (any || field.length() > 0) {
            putField(sheet, r, c, field);
        }
        return wb;
    }

    private static void putField(Sheet sheet, int r, int c, StringBuilder field) {
        if (field.length() > 0) {
            Row row = sheet.getRow(r) != null ? sheet.getRow(r) : sheet.createRow(r);
            String s = field.toString();
            Cell cell = row.createCell(c);
            try {
                cell.setCellValue(Double.parseDouble(s));
            } catch (NumberFormatException e) {
                cell.setCellValue(s);
            }
        }
        field.setLength(0);
    }

    public WorksheetCollection getWorksheets() {
        return worksheets;
    }

    public WorkbookSettings getSettings() {
        return settings;
    }

    public CustomDocumentPropertyCollection getCustomDocumentProperties() {
        return customProperties;
    }

    /** No-op: POI keeps no shared-workbook revision log, so there is nothing to accept. */
    public void acceptAllRevisions() {
    }

    public void save(OutputStream stream, SaveOptions options) {
        save(stream, options == null ? SaveFormat.XLSX : options.getSaveFormat());
    }

    public void save(OutputStream stream, int saveFormat) {
        try {
            switch (saveFormat) {
                case SaveFormat.AUTO:
                    save(stream, fileFormat == LoadFormat.EXCEL_97_TO_2003 ? SaveFormat.EXCEL_97_TO_2003 : SaveFormat.XLSX);
                    return;
                case SaveFormat.EXCEL_97_TO_2003:
                    writeBinary(stream);
                    return;
                case SaveFormat.XLSX:
                case SaveFormat.XLSM:
                case SaveFormat.XLTX:
                case SaveFormat.XLTM:
                case SaveFormat.XLAM:
                    writeOoxml(stream, saveFormat);
                    return;
                case SaveFormat.CSV:
                case SaveFormat.TSV:
                    writeDelimited(stream, saveFormat == SaveFormat.TSV ? '\t' : ',');
                    return;
                case SaveFormat.PDF:
                    writePdf(stream);
                    return;
                // HTML, XLSB and ODS end up here and throw, though the engine's Workbook writes
                // all three formats.
                default:
                    throw new CellsException(CellsException.FILE_FORMAT,
                            "Saving a workbook in save format " + saveFormat + " has no served package (Apache POI writes XLS, XLSX-family and, here, CSV/TSV and PDF).");
            }
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new CellsException(CellsException.FILE_CORRUPTED, e.getMessage(), e);
        }
    }

    private void writeBinary(OutputStream stream) throws IOException {
        HSSFWorkbook hw = poi instanceof HSSFWorkbook ? (HSSFWorkbook) poi : (HSSFWorkbook) convert(new HSSFWorkbook());
        String password = settings.getPassword();
        Biff8EncryptionKey.setCurrentUserPassword(password == null || password.isEmpty() ? null : password);
        try {
            hw.write(stream);
        } finally {
            Biff8EncryptionKey.setCurrentUserPassword(null);
        }
    }

    private void writeOoxml(OutputStream stream, int saveFormat) throws IOException, java.security.GeneralSecurityException {
        XSSFWorkbook xw = poi instanceof XSSFWorkbook ? (XSSFWorkbook) poi : (XSSFWorkbook) convert(new XSSFWorkbook());
        XSSFWorkbookType type = saveFormat == SaveFormat.XLSM || saveFormat == SaveFormat.XLTM || saveFormat == SaveFormat.XLAM
                ? XSSFWorkbookType.XLSM : XSSFWorkbookType.XLSX;
        xw.setWorkbookType(type);
        String contentType = saveFormat == SaveFormat.XLTX ? "application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml"
                : saveFormat == SaveFormat.XLTM ? "application/vnd.ms-excel.template.macroEnabled.main+xml"
                : saveFormat == SaveFormat.XLAM ? "application/vnd.ms-excel.addin.macroEnabled.main+xml" : null;
        if (contentType != null) {
            xw.getPackagePart().getPackage().replaceContentType(type.getContentType(), contentType);
        }
        String password = settings.getPassword();
        if (password == null || password.isEmpty()) {
            xw.write(stream);
            return;
        }
        try (POIFSFileSystem fs = new POIFSFileSystem()) {
            Encryptor enc = new EncryptionInfo(EncryptionMode.agile).getEncryptor();
            enc.confirmPassword(password);
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            xw.write(plain);
            try (OutputStream os = enc.getDataStream(fs)) {
                os.write(plain.toByteArray());
            }
            fs.writeFilesystem(stream);
        }
    }

    private void writeDelimited(OutputStream stream, char sep) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (poi.getNumberOfSheets() > 0) {
            Sheet sheet = poi.getSheetAt(poi.getActiveSheetIndex() < poi.getNumberOfSheets() ? poi.getActiveSheetIndex() : 0);
            DataFormatter fmt = new DataFormatter();
            org.apache.poi.ss.usermodel.FormulaEvaluator ev = poi.getCreationHelper().createFormulaEvaluator();
            for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row != null) {
                    for (int c = 0; c < row.getLastCellNum(); c++) {
                        if (c > 0) {
                            sb.append(sep);
                        }
                        Cell cell = row.getCell(c);
                        String v = cell == null ? "" : fmt.formatCellValue(cell, ev);
                        if (v.indexOf(sep) >= 0 || v.indexOf('"') >= 0 || v.indexOf('\n') >= 0) {
                            v = '"' + v.replace("\"", "\"\"") + '"';
                        }
                        sb.append(v);
                    }
                }
                sb.append("\r\n");
            }
        }
        stream.write(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * One PDF page (PDFBox) a sheet with cells, at the size of its used range, holding the sheet
     * drawn by SheetRender at 192 dpi; a workbook whose sheets are all empty gives one blank page.
     */
    private void writePdf(OutputStream stream) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < poi.getNumberOfSheets(); i++) {
                Sheet sheet = poi.getSheetAt(i);
                float[] inches = SheetRender.sizeInch(sheet);
                if (new Cells(sheet).getMaxRow() < 0 || inches[0] <= 0 || inches[1] <= 0) {
                    continue;
                }
                PDPage page = new PDPage(new PDRectangle(inches[0] * 72, inches[1] * 72));
                pdf.addPage(page);
                BufferedImage image = SheetRender.draw(sheet, Math.round(inches[0] * 192), Math.round(inches[1] * 192));
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0, inches[0] * 72, inches[1] * 72);
                }
            }
            if (pdf.getNumberOfPages() == 0) {
                pdf.addPage(new PDPage());
            }
            pdf.save(stream);
        }
    }

    /** Copies every sheet into a workbook of the other POI model (for saving in the other format). */
    private org.apache.poi.ss.usermodel.Workbook convert(org.apache.poi.ss.usermodel.Workbook target) {
        for (int i = 0; i < poi.getNumberOfSheets(); i++) {
            Sheet s = poi.getSheetAt(i);
            SheetCopier.copy(s, target.createSheet(s.getSheetName()));
        }
        if (poi.getNumberOfSheets() > 0) {
            target.setActiveSheet(Math.min(poi.getActiveSheetIndex(), poi.getNumberOfSheets() - 1));
        }
        return target;
    }

    /** Swaps the POI model of an emptied workbook to the given one, keeping its (empty) sheet names. */
    void retype(boolean binary) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < poi.getNumberOfSheets(); i++) {
            names.add(poi.getSheetAt(i).getSheetName());
        }
        org.apache.poi.ss.usermodel.Workbook old = poi;
        poi = binary ? new HSSFWorkbook() : new XSSFWorkbook();
        for (String n : names) {
            poi.createSheet(n);
        }
        fileFormat = binary ? LoadFormat.EXCEL_97_TO_2003 : LoadFormat.XLSX;
        worksheets.rebind();
        try {
            old.close();
        } catch (IOException ignored) {
        }
    }

    void clearCustomProperties() {
        if (poi instanceof XSSFWorkbook) {
            org.openxmlformats.schemas.officeDocument.x2006.customProperties.CTProperties props =
                    ((XSSFWorkbook) poi).getProperties().getCustomProperties().getUnderlyingProperties();
            for (int i = props.sizeOfPropertyArray() - 1; i >= 0; i--) {
                props.removeProperty(i);
            }
        } else if (poi instanceof HSSFWorkbook) {
            DocumentSummaryInformation dsi = ((HSSFWorkbook) poi).getDocumentSummaryInformation();
            if (dsi != null) {
                dsi.removeCustomProperties();
            }
        }
    }

    @Override
    public void dispose() {
        try {
            poi.close();
        } catch (IOException ignored) {
        }
    }
}

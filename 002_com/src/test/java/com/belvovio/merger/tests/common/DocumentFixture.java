/*
 * Generates sample documents in memory for the tests and reads documents back to check their page
 * count, marker text, password protection and embedded objects. On the writing side, create(type,
 * password, encoding, title, pageCount) builds one marker per page through TestHelper, and the
 * varargs create dispatches on the lowercased extension to a per-format writer; the stream and
 * file helpers only wrap those bytes. On the reading side, countPages, extractText and isProtected
 * share plainText, open and decryptOoxml, and MARKER is the contract between what the writers put
 * on each page and what the readers count. The binary POI formats take their password through
 * Biff8EncryptionKey, which is set just before each read or write and always reset to null in a
 * finally block. The fileType field is read only by verifyFile and isProtected; every other method
 * takes its type as an argument.
 */
package com.belvovio.merger.tests.common;

import com.belvovio.merger.core.internaldomain.EmbeddedObject;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextBox;
import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.sl.usermodel.ObjectShape;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbookType;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one document fixture of the tests: writes the sample documents at run time (6 pages,
 * slides, sheets, lines or frames, each carrying only "_DocTitle=document.&lt;id&gt;_PageN=&lt;k&gt;"),
 * optionally protected by a password, and reads results back (text, page count, protection,
 * the embedded objects of slide shows).
 * PDF is written and read with PDFBox; TXT/CSV/TSV, HTML, MHT, RTF, TEX and PS as plain text;
 * DOCX/DOCM/DOTX/DOTM, XLS/XLT/XLSX/XLSM/XLTX/XLTM and PPT/PPS/PPTX/PPSX with POI (OOXML
 * encryption, binary RC4 encryption); BMP/PNG/GIF/JPG/TIFF with javax.imageio. Other types (DOC,
 * ODF, XPS, EPUB, XLSB, Visio, OneNote...) have no writer here: asking for one throws
 * UnsupportedOperationException. The ids are FileTypeRegistry ids. It implements
 * DocumentGenerator, the generator as the first commit's tests call it.
 */
public class DocumentFixture implements DocumentGenerator {
    /**
     * Number of pages that createStream and generate write, one marker per page.
     */
    public static final int DEFAULT_PAGE_COUNT = 6;
    /**
     * Matches a marker lazily from "_DocTitle=" to the nearest "_PageN=" plus its digits, and the
     * tempered group keeps a match from spanning a second "_DocTitle=". For example, in
     * "_DocTitle=a_DocTitle=b_PageN=3" only "_DocTitle=b_PageN=3" matches. The digits are greedy,
     * so "_PageN=12" is taken whole. DOTALL lets a match cross the line breaks that an extractor
     * may insert.
     */
    private static final Pattern MARKER = Pattern.compile("_DocTitle=(?:(?!_DocTitle=).)*?_PageN=\\d+", Pattern.DOTALL);

    /**
     * Type used by verifyFile and isProtected, which take no type of their own.
     */
    private final FileType fileType;

    public DocumentFixture(FileType fileType) {
        this.fileType = fileType;
    }

    /**
     * Returns a new instance on every call; instances hold no state but the type.
     */
    public static DocumentFixture getFixture(FileType fileType) {
        return new DocumentFixture(fileType);
    }

    public FileType getFileType() {
        return fileType;
    }

    // ---- creating samples -------------------------------------------------------------------

    public InputStream createStream(long typeId, String password) throws Exception {
        // The title comes from the type id, so every sample of one type carries the same markers;
        // the default encoding is always used here.
        FileType type = FileTypeRegistry.getFileTypeById(typeId);
        return new ByteArrayInputStream(create(type, password, Encoding.getDefault(), TestHelper.docTitle(typeId), DEFAULT_PAGE_COUNT));
    }

    /**
     * Like the three aliases below, this writes a fresh in-memory sample each time and never reads
     * from disk.
     */
    public InputStream openStream(long typeId, String password) throws Exception {
        return createStream(typeId, password);
    }

    public InputStream openSource(FileType type, String password) throws Exception {
        return createStream(FileTypeRegistry.getFileTypeId(type), password);
    }

    public InputStream openDocument(FileType type, String password) throws Exception {
        return openSource(type, password);
    }

    public String saveSample(String folder, String fileName, long typeId, String password) throws Exception {
        // The mkdirs result is not checked; an existing folder is fine, and an existing file of
        // the same name is overwritten by FileOutputStream.
        new File(folder).mkdirs();
        String path = Path.combine(folder, fileName);
        // Both streams are closed by try-with-resources even if the copy fails.
        try (InputStream in = createStream(typeId, password); OutputStream out = new FileOutputStream(path)) {
            in.transferTo(out);
        }
        // The combined path is returned so the caller can pass it on to the code under test.
        return path;
    }

    public String writeFile(String folder, String fileName, long typeId, String password) throws Exception {
        return saveSample(folder, fileName, typeId, password);
    }

    public InputStream openFile(String folder, String fileName) throws Exception {
        // The caller owns the returned stream and must close it.
        return new FileInputStream(Path.combine(folder, fileName));
    }

    /**
     * Writes a sample of the given type: pageCount pages titled title, in the given encoding
     * (text types only), protected by password where the type takes one and password is not empty.
     */
    public static byte[] create(FileType type, String password, Encoding encoding, String title, int pageCount) throws Exception {
        // A pageCount of zero gives an empty array and a negative one throws
        // NegativeArraySizeException; markers are numbered from 1, so page i gets number i + 1.
        String[] pages = new String[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pages[i] = TestHelper.formatPageMarker(title, i + 1);
        }
        return create(type, password, encoding, pages);
    }

    /**
     * Writes a document of the given type whose page, slide, sheet, line or frame n holds pages[n-1],
     * in the given encoding (text types only; null for the default), protected as create above.
     */
    public static byte[] create(FileType type, String password, Encoding encoding, String... pages) throws Exception {
        // A null or empty password means no protection. Only the PDF, OOXML, XLS/XLT and PPT/PPS
        // writers take a password; the text, markup and image writers ignore it.
        boolean protect = password != null && password.length() > 0;
        // Normalised so that ".PDF" and "pdf" reach the same case.
        String ext = ext(type);
        switch (ext) {
            case "pdf":
                return pdf(pages, protect ? password : null);
            case "txt":
            case "csv":
            case "tsv":
                // Only these three types use the encoding; null falls back to the default.
                return text(pages, encoding == null ? Encoding.getDefault() : encoding);
            case "html":
                // HTML is always UTF-8, matching the charset its meta tag declares; the encoding
                // argument is ignored.
                return html(pages).getBytes(StandardCharsets.UTF_8);
            case "mht":
            case "mhtml":
                // Wraps the same HTML as the one part of a multipart/related MIME body, with CRLF
                // line ends as MIME expects.
                return ("MIME-Version: 1.0\r\nContent-Type: multipart/related; boundary=\"sample\"\r\n\r\n--sample\r\n"
                        + "Content-Type: text/html; charset=\"utf-8\"\r\nContent-Transfer-Encoding: 8bit\r\n\r\n"
                        + html(pages) + "\r\n--sample--\r\n").getBytes(StandardCharsets.UTF_8);
            case "rtf": {
                // Pages are separated by \page control words and each ends with \par. US-ASCII is
                // used, so any non-ASCII character in a page is written as '?'.
                StringBuilder sb = new StringBuilder("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Arial;}}\\f0\\fs24 ");
                for (int i = 0; i < pages.length; i++) {
                    sb.append(i > 0 ? "\\page " : "").append(pages[i]).append("\\par ");
                }
                return sb.append('}').toString().getBytes(StandardCharsets.US_ASCII);
            }
            case "tex": {
                StringBuilder sb = new StringBuilder("\\documentclass{article}\n\\begin{document}\n");
                for (int i = 0; i < pages.length; i++) {
                    // Underscores are escaped for LaTeX; plainText undoes "\_" when reading, so
                    // MARKER finds the markers again.
                    sb.append(i > 0 ? "\\newpage\n" : "").append(pages[i].replace("_", "\\_")).append("\n");
                }
                return sb.append("\\end{document}\n").toString().getBytes(StandardCharsets.US_ASCII);
            }
            case "ps": {
                // The %%Pages and %%Page comments number the pages from 1, and each page shows its
                // text at 72,720 and ends with showpage.
                StringBuilder sb = new StringBuilder("%!PS-Adobe-3.0\n%%Pages: " + pages.length + "\n");
                for (int i = 0; i < pages.length; i++) {
                    sb.append("%%Page: ").append(i + 1).append(' ').append(i + 1)
                            .append("\n/Helvetica findfont 12 scalefont setfont\n72 720 moveto (")
                            .append(pages[i]).append(") show\nshowpage\n");
                }
                return sb.append("%%EOF\n").toString().getBytes(StandardCharsets.US_ASCII);
            }
            case "docx":
            case "docm":
            case "dotx":
            case "dotm":
                // The OOXML package is built first and only then wrapped in an encrypted container
                // when a password is given.
                return encryptOoxml(docx(pages, ext), protect ? password : null);
            case "xlsx":
            case "xlsm":
            case "xltx":
            case "xltm":
                return encryptOoxml(xlsx(pages, ext), protect ? password : null);
            case "pptx":
            case "ppsx":
                return encryptOoxml(pptx(pages, ext), protect ? password : null);
            case "xls":
            case "xlt":
                return xls(pages, protect ? password : null);
            case "ppt":
            case "pps":
                return ppt(pages, protect ? password : null);
            case "bmp":
            case "png":
            case "gif":
            case "jpg":
            case "jpeg":
                // These formats hold a single frame, so only the first page is drawn and
                // countPages gives 1. An empty pages array throws ArrayIndexOutOfBoundsException
                // here.
                return image(pages[0], ext);
            case "tif":
            case "tiff":
                // TIFF holds one frame per page.
                return tiff(pages);
            default:
                throw new UnsupportedOperationException("The test fixture cannot write ." + ext + " documents");
        }
    }

    private static String ext(FileType type) {
        String e = type.getExtension();
        // One leading dot is dropped. Locale.ROOT keeps the lowercasing independent of the default
        // locale; under a Turkish locale, for example, "I" would not map to "i".
        return (e.startsWith(".") ? e.substring(1) : e).toLowerCase(Locale.ROOT);
    }

    private static byte[] pdf(String[] pages, String password) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            // A Standard 14 font needs no embedding; showText throws if a page holds a character
            // the font cannot encode.
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            for (String text : pages) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(font, 12);
                    // Places the text 72 units from the left and 700 from the bottom of the
                    // default page.
                    cs.newLineAtOffset(72, 700);
                    cs.showText(text);
                    cs.endText();
                }
            }
            if (password != null) {
                // The owner and user passwords are the same, and the default AccessPermission
                // grants every permission, so opening with the password gives full access.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            // Protection is applied when the document is saved, so policy must be set before save.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    private static byte[] text(String[] pages, Encoding encoding) throws Exception {
        Charset charset = Encoding.toJava(encoding);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String name = charset.name().toUpperCase(Locale.ROOT);
        // A byte-order mark is written only for UTF-16 and UTF-32 charsets, encoding U+FEFF with
        // the charset itself so the byte order matches the text; UTF-8 output gets none.
        if (name.startsWith("UTF-16") || name.startsWith("UTF-32")) {
            out.write("\uFEFF".getBytes(charset));
        }
        // Pages are joined by CRLF with no trailing line end, so each page is one line and
        // countPages counts them as lines.
        out.write(String.join("\r\n", pages).getBytes(charset));
        return out.toByteArray();
    }

    private static String html(String[] pages) {
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>sample</title></head><body>");
        for (int i = 0; i < pages.length; i++) {
            // Every page after the first opens with a forced page break.
            sb.append(i > 0 ? "<p style=\"page-break-before:always\">" : "<p>").append(pages[i]).append("</p>");
        }
        return sb.append("</body></html>").toString();
    }

    private static byte[] docx(String[] pages, String ext) throws Exception {
        try (XWPFDocument doc = new XWPFDocument()) {
            for (int i = 0; i < pages.length; i++) {
                // Each page gets its own paragraph and run; the page break follows every page but
                // the last, so no empty page is left at the end.
                XWPFRun run = doc.createParagraph().createRun();
                run.setText(pages[i]);
                if (i < pages.length - 1) {
                    run.addBreak(BreakType.PAGE);
                }
            }
            // XWPFDocument always writes the main part with the plain document content type; for
            // the other three extensions that entry is replaced, so the package declares itself as
            // a template or macro-enabled variant without holding macros.
            String main = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml";
            switch (ext) {
                case "docm":
                    doc.getPackage().replaceContentType(main, "application/vnd.ms-word.document.macroEnabled.main+xml");
                    break;
                case "dotx":
                    doc.getPackage().replaceContentType(main, "application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml");
                    break;
                case "dotm":
                    doc.getPackage().replaceContentType(main, "application/vnd.ms-word.template.macroEnabledTemplate.main+xml");
                    break;
                default:
                    break;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.write(out);
            return out.toByteArray();
        }
    }

    private static byte[] xlsx(String[] pages, String ext) throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            fillSheets(wb, pages);
            switch (ext) {
                case "xlsm":
                    // XLSM has its own workbook type; the two template types change the workbook
                    // part's content type directly.
                    wb.setWorkbookType(XSSFWorkbookType.XLSM);
                    break;
                case "xltx":
                    wb.getPackagePart().setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml");
                    break;
                case "xltm":
                    wb.getPackagePart().setContentType("application/vnd.ms-excel.template.macroEnabled.main+xml");
                    break;
                default:
                    break;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            wb.write(out);
            return out.toByteArray();
        }
    }

    private static void fillSheets(Workbook wb, String[] pages) {
        for (int i = 0; i < pages.length; i++) {
            // Sheets are named Sheet1, Sheet2 and so on, and each holds its page in cell A1;
            // countPages counts sheets.
            wb.createSheet("Sheet" + (i + 1)).createRow(0).createCell(0).setCellValue(pages[i]);
        }
    }

    private static byte[] xls(String[] pages, String password) throws Exception {
        try (HSSFWorkbook wb = new HSSFWorkbook()) {
            fillSheets(wb, pages);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // HSSF encrypts on write when the per-thread password in Biff8EncryptionKey is set,
            // and null writes plain. The finally block clears it so later reads and writes on the
            // same thread are not affected.
            Biff8EncryptionKey.setCurrentUserPassword(password);
            try {
                wb.write(out);
            } finally {
                Biff8EncryptionKey.setCurrentUserPassword(null);
            }
            return out.toByteArray();
        }
    }

    private static byte[] pptx(String[] pages, String ext) throws Exception {
        try (XMLSlideShow show = new XMLSlideShow()) {
            for (String text : pages) {
                XSLFSlide slide = show.createSlide();
                XSLFTextBox box = slide.createTextBox();
                // The box is 600 by 50 points at 50,50; one box per slide, so countPages counts
                // slides.
                box.setAnchor(new Rectangle2D.Double(50, 50, 600, 50));
                box.setText(text);
            }
            if (ext.equals("ppsx")) {
                // Declares the package as a slide show rather than a presentation; the slides are
                // unchanged.
                show.getPackage().replaceContentType(
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml",
                        "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            show.write(out);
            return out.toByteArray();
        }
    }

    private static byte[] ppt(String[] pages, String password) throws Exception {
        try (HSLFSlideShow show = new HSLFSlideShow()) {
            for (String text : pages) {
                HSLFSlide slide = show.createSlide();
                HSLFTextBox box = slide.createTextBox();
                box.setAnchor(new Rectangle2D.Double(50, 50, 600, 50));
                box.setText(text);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // HSLF also reads the Biff8EncryptionKey password on write; it is reset in finally
            // exactly as in xls.
            Biff8EncryptionKey.setCurrentUserPassword(password);
            try {
                show.write(out);
            } finally {
                Biff8EncryptionKey.setCurrentUserPassword(null);
            }
            return out.toByteArray();
        }
    }

    private static byte[] encryptOoxml(byte[] plain, String password) throws Exception {
        if (password == null) {
            return plain;
        }
        // Agile encryption puts the encrypted package and its EncryptionInfo into a new OLE2 file
        // system; isProtected and decryptOoxml recognise protected OOXML by that OLE2 signature.
        try (POIFSFileSystem fs = new POIFSFileSystem()) {
            Encryptor encryptor = new EncryptionInfo(EncryptionMode.agile).getEncryptor();
            encryptor.confirmPassword(password);
            // The data stream must be closed before writeFilesystem, because the encrypted entries
            // are completed only on close.
            try (OutputStream os = encryptor.getDataStream(fs)) {
                os.write(plain);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            fs.writeFilesystem(out);
            return out.toByteArray();
        }
    }

    private static BufferedImage frame(String text) {
        // Each frame is 400 by 100 RGB, white, with the text in black in the default font at x 10,
        // baseline 50.
        BufferedImage image = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 100);
        g.setColor(Color.BLACK);
        g.drawString(text, 10, 50);
        g.dispose();
        return image;
    }

    private static byte[] image(String text, String ext) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO knows the format as "jpeg", so "jpg" is renamed; the other extensions are valid
        // format names as they stand.
        ImageIO.write(frame(text), ext.equals("jpg") ? "jpeg" : ext, out);
        return out.toByteArray();
    }

    private static byte[] tiff(String[] pages) throws Exception {
        // Takes the first TIFF writer ImageIO offers; next() throws NoSuchElementException if
        // there is none.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            // The sequence must be prepared before frames are appended and ended before the stream
            // closes; each writeToSequence adds one page, and dispose runs even on failure.
            writer.prepareWriteSequence(null);
            for (String text : pages) {
                writer.writeToSequence(new IIOImage(frame(text), null, null), null);
            }
            writer.endWriteSequence();
        } finally {
            writer.dispose();
        }
        return out.toByteArray();
    }

    // ---- reading results back ---------------------------------------------------------------

    /**
     * The page markers of the document in page order, concatenated (the form
     * TestHelper.getTextForPages builds); anything else on the pages is left out.
     */
    public String extractText(InputStream stream, FileType type) throws Exception {
        // The whole stream is read and opened without a password, so a protected document fails
        // here.
        return markers(plainText(stream.readAllBytes(), type, null));
    }

    /** Pages, slides, sheets, lines or frames of the document, opened with the password. */
    public int countPages(InputStream stream, long typeId, String password) throws Exception {
        return countPages(stream.readAllBytes(), FileTypeRegistry.getFileTypeById(typeId), password);
    }

    public int countPages(InputStream stream, FileType type) throws Exception {
        return countPages(stream.readAllBytes(), type, null);
    }

    /** Opens the document with the password (throws if it can't) and gives its page count. */
    public int verify(InputStream stream, long typeId, String password) throws Exception {
        return countPages(stream, typeId, password);
    }

    public int verifyDocument(InputStream stream, long typeId, String password) throws Exception {
        return countPages(stream, typeId, password);
    }

    public int verifyOutput(InputStream stream, long typeId, String password) throws Exception {
        return countPages(stream, typeId, password);
    }

    public int checkPassword(InputStream stream, long typeId, String password) throws Exception {
        return countPages(stream, typeId, password);
    }

    /** Opens a file written by the product as this fixture's type; gives its page count. */
    public Object verifyFile(String path) throws Exception {
        try (InputStream in = new FileInputStream(path)) {
            // The count is boxed to fit the Object return type.
            return Integer.valueOf(countPages(in.readAllBytes(), fileType, null));
        }
    }

    /** The embedded (OLE) objects of a slide show, with their data as it holds them. */
    public EmbeddedObject[] getEmbeddedObjects(InputStream stream, FileType type) throws Exception {
        // Accepted for any extension starting with "pp", which covers PPT, PPS, PPTX and PPSX.
        if (!ext(type).startsWith("pp")) {
            throw new UnsupportedOperationException("The test fixture cannot read embedded objects from ." + ext(type) + " documents");
        }
        java.util.List<EmbeddedObject> objects = new java.util.ArrayList<EmbeddedObject>();
        // The slide show is opened without a password and closed after the loop, once its object
        // data has been copied out.
        try (SlideShow<?, ?> show = (SlideShow<?, ?>) open(stream.readAllBytes(), type, null)) {
            for (Slide<?, ?> slide : show.getSlides()) {
                for (Shape<?, ?> shape : slide.getShapes()) {
                    if (shape instanceof ObjectShape) {
                        // Only OLE object shapes count, in slide order and then shape order within
                        // a slide.
                        objects.add(new EmbeddedObject(((ObjectShape<?, ?>) shape).getObjectData().getBytes()));
                    }
                }
            }
        }
        return objects.toArray(new EmbeddedObject[0]);
    }

    /** Whether the document (of this fixture's type) needs a password to be opened. */
    public boolean isProtected(InputStream stream) throws Exception {
        byte[] bytes = stream.readAllBytes();
        switch (ext(fileType)) {
            case "pdf":
                // The PDF writer sets the user password, so loading without one throws
                // InvalidPasswordException, which means protected. A PDF that loads but reports
                // encryption is protected too.
                try (PDDocument doc = Loader.loadPDF(bytes)) {
                    return doc.isEncrypted();
                } catch (InvalidPasswordException e) {
                    return true;
                }
            case "xls":
            case "xlt":
            case "ppt":
            case "pps":
                try {
                    // The binary formats throw EncryptedDocumentException when opened without a
                    // password; otherwise the document is closed at once.
                    open(bytes, fileType, null).close();
                    return false;
                } catch (EncryptedDocumentException e) {
                    return true;
                }
            default:
                // Encrypted OOXML is an OLE2 container with an EncryptionInfo entry. A plain ZIP
                // package, text or image is never OLE2 and so counts as unprotected.
                if (FileMagic.valueOf(bytes) == FileMagic.OLE2) {
                    try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(bytes))) {
                        return fs.getRoot().hasEntry("EncryptionInfo");
                    }
                }
                return false;
        }
    }

    private static int countPages(byte[] bytes, FileType type, String password) throws Exception {
        String ext = ext(type);
        switch (ext) {
            case "pdf":
                // A null password becomes an empty string, which opens an unprotected PDF.
                try (PDDocument doc = Loader.loadPDF(bytes, password == null ? "" : password)) {
                    return doc.getNumberOfPages();
                }
            case "xls":
            case "xlt":
            case "xlsx":
            case "xlsm":
            case "xltx":
            case "xltm":
            case "ppt":
            case "pps":
            case "pptx":
            case "ppsx":
                try (AutoCloseable doc = open(bytes, type, password)) {
                    // POI gives either a Workbook (counted by sheets) or a SlideShow (counted by
                    // slides); the try closes whichever was opened.
                    return doc instanceof Workbook ? ((Workbook) doc).getNumberOfSheets() : ((SlideShow<?, ?>) doc).getSlides().size();
                }
            case "bmp":
            case "png":
            case "gif":
            case "jpg":
            case "jpeg":
            case "tif":
            case "tiff":
                try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
                    Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);
                    // The first reader matching the data is used; next() throws
                    // NoSuchElementException for data no reader recognises. getNumImages(true) may
                    // scan the whole stream, giving 1 for single-frame formats and the frame count
                    // for TIFF.
                    ImageReader reader = readers.next();
                    reader.setInput(iis);
                    return reader.getNumImages(true);
                }
            case "txt":
            case "csv":
            case "tsv": {
                int lines = 0;
                // Only non-blank lines count, splitting on CRLF, LF or CR. For example,
                // "a\r\n\r\nb" gives 2.
                for (String line : plainText(bytes, type, password).split("\r\n|\n|\r")) {
                    lines += line.trim().isEmpty() ? 0 : 1;
                }
                return lines;
            }
            default: {
                // The other types are counted by markers found in their text, with a minimum of 1.
                // A DOCX of 6 markers gives 6, and a file with no marker still counts as one page.
                Matcher m = MARKER.matcher(plainText(bytes, type, password));
                int n = 0;
                while (m.find()) {
                    n++;
                }
                return Math.max(n, 1);
            }
        }
    }

    /** The document's text, as its reader gives it. */
    private static String plainText(byte[] bytes, FileType type, String password) throws Exception {
        String ext = ext(type);
        switch (ext) {
            case "pdf":
                try (PDDocument doc = Loader.loadPDF(bytes, password == null ? "" : password)) {
                    return new PDFTextStripper().getText(doc);
                }
            case "txt":
            case "csv":
            case "tsv":
                // decode picks the charset from the byte-order mark, so text written in UTF-16 or
                // UTF-32 reads back correctly.
                return decode(bytes);
            case "html":
            case "mht":
            case "mhtml":
            case "rtf":
            case "tex":
            case "ps":
                // These are returned raw, markup included; MARKER matches inside the markup. Only
                // the TeX underscore escape is undone, which is why markers survive the round
                // trip.
                return new String(bytes, StandardCharsets.UTF_8).replace("\\_", "_");
            case "docx":
            case "docm":
            case "dotx":
            case "dotm":
                // decryptOoxml passes an unencrypted ZIP through unchanged and decrypts an OLE2
                // container with the password.
                try (XWPFDocument doc = new XWPFDocument(OPCPackage.open(new ByteArrayInputStream(decryptOoxml(bytes, password))));
                     XWPFWordExtractor extractor = new XWPFWordExtractor(doc)) {
                    return extractor.getText();
                }
            case "xls":
            case "xlt":
            case "xlsx":
            case "xlsm":
            case "xltx":
            case "xltm":
                try (Workbook wb = (Workbook) open(bytes, type, password)) {
                    // DataFormatter renders each cell as shown, one cell per line, in sheet, row
                    // and cell order.
                    DataFormatter formatter = new DataFormatter();
                    StringBuilder sb = new StringBuilder();
                    for (Sheet sheet : wb) {
                        for (Row row : sheet) {
                            for (Cell cell : row) {
                                sb.append(formatter.formatCellValue(cell)).append('\n');
                            }
                        }
                    }
                    return sb.toString();
                }
            case "ppt":
            case "pps":
            case "pptx":
            case "ppsx":
                try (SlideShow<?, ?> show = (SlideShow<?, ?>) open(bytes, type, password)) {
                    @SuppressWarnings({"rawtypes", "unchecked"})
                    SlideShowExtractor extractor = new SlideShowExtractor(show);
                    // Keeps the extractor from closing the slide show; the surrounding try closes
                    // it.
                    extractor.setCloseFilesystem(false);
                    return extractor.getText();
                }
            default:
                throw new UnsupportedOperationException("The test fixture cannot read text from ." + ext + " documents");
        }
    }

    /** Opens a workbook or slide show with POI, with the password when it is protected. */
    private static AutoCloseable open(byte[] bytes, FileType type, String password) throws Exception {
        String ext = ext(type);
        boolean slides = ext.startsWith("pp");
        // An empty password is treated as no password.
        String pwd = password == null || password.isEmpty() ? null : password;
        if (slides) {
            if (ext.equals("ppt") || ext.equals("pps")) {
                // HSLF decrypts using the per-thread password; the finally resets it even when the
                // constructor throws.
                Biff8EncryptionKey.setCurrentUserPassword(pwd);
                try {
                    return new HSLFSlideShow(new ByteArrayInputStream(bytes));
                } finally {
                    Biff8EncryptionKey.setCurrentUserPassword(null);
                }
            }
            // SlideShowFactory opens both a plain PPTX/PPSX package and an encrypted OLE2
            // container; workbooks go through WorkbookFactory the same way.
            return SlideShowFactory.create(new ByteArrayInputStream(bytes), pwd);
        }
        return WorkbookFactory.create(new ByteArrayInputStream(bytes), pwd);
    }

    private static byte[] decryptOoxml(byte[] bytes, String password) throws Exception {
        // Anything that is not OLE2, such as a plain OOXML ZIP, is returned as is.
        if (FileMagic.valueOf(bytes) != FileMagic.OLE2) {
            return bytes;
        }
        try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(bytes))) {
            Decryptor decryptor = Decryptor.getInstance(new EncryptionInfo(fs));
            // A null password is checked as an empty string; a mismatch throws
            // EncryptedDocumentException rather than returning garbled bytes.
            if (!decryptor.verifyPassword(password == null ? "" : password)) {
                throw new EncryptedDocumentException("Wrong password for the protected document");
            }
            try (InputStream in = decryptor.getDataStream(fs)) {
                return in.readAllBytes();
            }
        }
    }

    private static String decode(byte[] bytes) {
        // FF FE 00 00 selects UTF-32LE and FF FE alone selects UTF-16LE; FE FF selects UTF-16BE
        // and EF BB BF selects UTF-8, each with the mark skipped. Anything else is read as UTF-8
        // from the first byte.
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xFE) {
            if (bytes.length >= 4 && bytes[2] == 0 && bytes[3] == 0) {
                return new String(bytes, 4, bytes.length - 4, Charset.forName("UTF-32LE"));
            }
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16LE);
        }
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xFE && (bytes[1] & 0xff) == 0xFF) {
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16BE);
        }
        if (bytes.length >= 3 && (bytes[0] & 0xff) == 0xEF && (bytes[1] & 0xff) == 0xBB && (bytes[2] & 0xff) == 0xBF) {
            return new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static String markers(String text) {
        StringBuilder sb = new StringBuilder();
        Matcher m = MARKER.matcher(text);
        while (m.find()) {
            // Whole matches are joined with no separator; two pages give
            // "_DocTitle=x_PageN=1_DocTitle=x_PageN=2".
            sb.append(m.group());
        }
        return sb.toString();
    }

    // ---- DocumentGenerator ------------------------------------------------------------------

    @Override
    public InputStream generate(FileType type, String password, Encoding encoding) throws Exception {
        // Same as createStream, but with the caller's encoding, which only the text types use.
        return new ByteArrayInputStream(create(type, password, encoding, TestHelper.docTitle(FileTypeRegistry.getFileTypeId(type)), DEFAULT_PAGE_COUNT));
    }
}

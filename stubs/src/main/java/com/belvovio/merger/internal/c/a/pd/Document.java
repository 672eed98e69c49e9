// Stand-in for the bundled PDF engine's Document, over PDFBox 3.0.8 (org.apache.pdfbox.pdmodel.PDDocument);
// DOCX and PPTX output written with POI from PDFBox's text stripper and renderer.
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.exceptions.InvalidPasswordException;
import com.belvovio.merger.internal.c.a.pd.exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.multipdf.PDFCloneUtility;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.COSObjectable;
import org.apache.pdfbox.pdmodel.common.PDNumberTreeNode;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkInfo;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.documentinterchange.markedcontent.PDMarkedContent;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import javax.imageio.ImageIO;
import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the PDF engine's document, backed by a PDFBox PDDocument.
 * <ul>
 * <li>Loading reads PDF only. EPUB, XPS, PostScript and TeX load options raise NotSupportedException
 * (no served package converts them); a missing or wrong password raises InvalidPasswordException;
 * unreadable content raises PdfException.</li>
 * <li>An encrypted document opened with its password is decrypted in memory by PDFBox.
 * {@link #decrypt()} drops its security on save; {@link #encrypt} sets new passwords (applied on
 * save); saving an encrypted document that was neither decrypted nor re-encrypted keeps it
 * protected: the password it was opened with opens it, with the same permissions.</li>
 * <li>Pages added from another document are deep copies (PDFBox's clone utility), so the source
 * can be disposed before this one is saved; their tags are not carried over. {@link #merge}
 * appends a whole document with its tags.</li>
 * <li>Image paragraphs added to a page are drawn when the document is saved.</li>
 * <li>Auto-tagging (PdfSaveOptions) marks the document as tagged and puts each page's content in
 * one paragraph (P) structure element under a Document element; it does not find headings,
 * tables or reading order inside a page.</li>
 * <li>Saving to DocX writes each page's text (PDFBox's PDFTextStripper) with POI XWPF, one
 * paragraph a line and a page break between pages (no layout, fonts or pictures); saving to Pptx
 * writes one slide a page (POI XSLF) holding the page rendered by PDFBox. Other save formats raise
 * NotSupportedException.</li>
 * </ul>
 */
public class Document implements IDisposable {
    private final PDDocument pdf;
    private final PageCollection pages;
    private final Map<COSDictionary, Page> pageWrappers = new IdentityHashMap<COSDictionary, Page>();
    private final String openPassword;
    private PDFCloneUtility cloner;
    private StandardProtectionPolicy protectionPolicy;
    private boolean securityRemoved;
    private boolean disposed;

    /** A new, empty document. */
    public Document() {
        this.pdf = new PDDocument();
        this.openPassword = null;
        this.pages = new PageCollection(this);
    }

    public Document(InputStream stream) {
        this(stream, (String) null);
    }

    public Document(InputStream stream, String password) {
        this.pdf = open(stream, password);
        this.openPassword = password;
        this.pages = new PageCollection(this);
    }

    /**
     * Options other than plain (PDF) LoadOptions name a format that the engine converts on load;
     * the stand-in raises NotSupportedException for them.
     */
    public Document(InputStream stream, LoadOptions options) {
        if (options != null && !options.isPdf()) {
            throw new NotSupportedException("Loading " + options.getFormatName()
                    + " documents is not supported: the PDF engine stand-in (PDFBox) reads PDF only.");
        }
        String password = options == null ? null : options.getPassword();
        this.pdf = open(stream, password);
        this.openPassword = password;
        this.pages = new PageCollection(this);
    }

    private static PDDocument open(InputStream stream, String password) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        byte[] bytes;
        try {
            bytes = stream.readAllBytes();
        } catch (IOException e) {
            throw new PdfException("Failed to read the document stream: " + e.getMessage(), e);
        }
        try {
            return Loader.loadPDF(bytes, password == null ? "" : password);
        } catch (org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException e) {
            throw new InvalidPasswordException("The password is missing or incorrect.", e);
        } catch (IOException e) {
            throw new PdfException("The document can't be read as PDF: " + e.getMessage(), e);
        }
    }

    /** The PDFBox document behind this stand-in. */
    public PDDocument getPdfBoxDocument() {
        return pdf;
    }

    Page wrap(PDPage page) {
        Page wrapper = pageWrappers.get(page.getCOSObject());
        if (wrapper == null) {
            wrapper = new Page(this, page);
            pageWrappers.put(page.getCOSObject(), wrapper);
        }
        return wrapper;
    }

    PDFCloneUtility getCloner() {
        if (cloner == null) {
            cloner = new PDFCloneUtility(pdf) {
            };
        }
        return cloner;
    }

    public PageCollection getPages() {
        return pages;
    }

    /** The document's form; its type is Standard when the document has no form. */
    public Form getForm() {
        return new Form(this);
    }

    /** The portfolio (PDF collection) of the document, or null when it is not a portfolio. */
    public Collection getCollection() {
        COSDictionary catalog = pdf.getDocumentCatalog().getCOSObject();
        if (catalog.getCOSDictionary(COSName.getPDFName("Collection")) == null) {
            return null;
        }
        return new Collection(this);
    }

    /** The files embedded in the document (attachments). */
    public EmbeddedFileCollection getEmbeddedFiles() {
        return new EmbeddedFileCollection(this);
    }

    /** True when the document is encrypted (or will be, once saved after {@link #encrypt}). */
    public boolean isEncrypted() {
        if (protectionPolicy != null) {
            return true;
        }
        return pdf.isEncrypted() && !securityRemoved;
    }

    /** Removes the document's security; the document is saved without encryption. */
    public void decrypt() {
        securityRemoved = true;
        protectionPolicy = null;
    }

    /**
     * Encrypts the document with the given passwords when it is saved. All permissions are granted
     * to a user who opens the document with the user password.
     */
    public void encrypt(String userPassword, String ownerPassword, CryptoAlgorithm cryptoAlgorithm) {
        StandardProtectionPolicy policy = new StandardProtectionPolicy(
                ownerPassword == null ? "" : ownerPassword,
                userPassword == null ? "" : userPassword,
                new AccessPermission());
        policy.setEncryptionKeyLength(cryptoAlgorithm.getKeyLength());
        policy.setPreferAES(cryptoAlgorithm.isAes());
        protectionPolicy = policy;
        securityRemoved = false;
    }

    /**
     * Appends all pages of another document together with its logical structure (tags), outlines
     * and form fields, through PDFBox's PDFMergerUtility. The appended content is copied, so the
     * other document can be disposed afterwards.
     */
    public void merge(Document other) {
        try {
            for (Page page : other.getPages()) {
                page.drawParagraphs();
            }
            new PDFMergerUtility().appendDocument(pdf, other.pdf);
        } catch (IOException e) {
            throw new PdfException("Failed to merge the document: " + e.getMessage(), e);
        }
    }

    public void save(OutputStream stream, SaveFormat saveFormat) {
        if (saveFormat == SaveFormat.DocX || saveFormat == SaveFormat.Pptx) {
            try {
                for (Page page : pages) {
                    page.drawParagraphs();
                }
                if (saveFormat == SaveFormat.DocX) {
                    writeDocx(stream);
                } else {
                    writePptx(stream);
                }
            } catch (IOException e) {
                throw new PdfException("Failed to save the document: " + e.getMessage(), e);
            }
            return;
        }
        if (saveFormat != SaveFormat.Pdf) {
            throw new NotSupportedException("Saving to " + saveFormat
                    + " is not supported: the PDF engine stand-in writes PDF, DOCX and PPTX only.");
        }
        write(stream, false);
    }

    /** DOCX (POI): the text of each page (PDFBox's text stripper), a paragraph a line, a page break between pages. */
    private void writeDocx(OutputStream stream) throws IOException {
        try (XWPFDocument docx = new XWPFDocument()) {
            PDFTextStripper stripper = new PDFTextStripper();
            int count = pdf.getNumberOfPages();
            for (int i = 1; i <= count; i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                XWPFRun run = null;
                for (String line : stripper.getText(pdf).split("\r\n|\n|\r")) {
                    run = docx.createParagraph().createRun();
                    run.setText(line);
                }
                if (run == null) {
                    run = docx.createParagraph().createRun();
                }
                if (i < count) {
                    run.addBreak(BreakType.PAGE);
                }
            }
            docx.write(stream);
        }
    }

    /**
     * PPTX (POI): one slide a page holding the page as rendered by PDFBox, fitted to POI's default
     * slide size and centred, so that it stays on the slide of the presentation it is joined to.
     */
    private void writePptx(OutputStream stream) throws IOException {
        try (XMLSlideShow pptx = new XMLSlideShow()) {
            PDFRenderer renderer = new PDFRenderer(pdf);
            for (int i = 0; i < pdf.getNumberOfPages(); i++) {
                // at 144 dpi, two pixels a point
                BufferedImage image = renderer.renderImageWithDPI(i, 144, ImageType.RGB);
                double width = image.getWidth() / 2.0;
                double height = image.getHeight() / 2.0;
                Dimension slide = pptx.getPageSize();
                double scale = Math.min(slide.width / width, slide.height / height);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                XSLFPictureShape picture = pptx.createSlide()
                        .createPicture(pptx.addPicture(png.toByteArray(), PictureData.PictureType.PNG));
                picture.setAnchor(new Rectangle2D.Double((slide.width - width * scale) / 2,
                        (slide.height - height * scale) / 2, width * scale, height * scale));
            }
            pptx.write(stream);
        }
    }

    public void save(OutputStream stream, SaveOptions options) {
        if (options == null) {
            save(stream, SaveFormat.Pdf);
            return;
        }
        if (options.getSaveFormat() != SaveFormat.Pdf) {
            save(stream, options.getSaveFormat());
            return;
        }
        boolean tag = options instanceof PdfSaveOptions
                && ((PdfSaveOptions) options).getAutoTaggingSettings() != null
                && ((PdfSaveOptions) options).getAutoTaggingSettings().isEnableAutoTagging();
        write(stream, tag);
    }

    private void write(OutputStream stream, boolean autoTag) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        try {
            for (Page page : pages) {
                page.drawParagraphs();
            }
            if (autoTag) {
                autoTag();
            }
            if (protectionPolicy != null) {
                if (pdf.isEncrypted()) {
                    pdf.setEncryptionDictionary(null);
                }
                pdf.setAllSecurityToBeRemoved(false);
                pdf.protect(protectionPolicy);
            } else if (pdf.isEncrypted()) {
                if (securityRemoved) {
                    pdf.setAllSecurityToBeRemoved(true);
                } else {
                    // Kept protected: the password it was opened with still opens it, with the
                    // same permissions; without owner rights nobody gets them (unknown owner password).
                    String password = openPassword == null ? "" : openPassword;
                    String owner = pdf.getCurrentAccessPermission().isOwnerPermission()
                            ? password : java.util.UUID.randomUUID().toString();
                    StandardProtectionPolicy policy = new StandardProtectionPolicy(owner, password,
                            pdf.getCurrentAccessPermission());
                    policy.setEncryptionKeyLength(pdf.getEncryption().getLength());
                    pdf.setEncryptionDictionary(null);
                    pdf.protect(policy);
                }
            }
            // PDFBox may write to the stream in several steps; the caller's stream gets it all.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            pdf.save(buffer);
            buffer.writeTo(stream);
        } catch (IOException e) {
            throw new PdfException("Failed to save the document: " + e.getMessage(), e);
        }
    }

    /**
     * Tags an untagged document: each page's content becomes one marked-content sequence (MCID 0)
     * owned by a P element under a Document element; the parent tree maps the pages back.
     */
    private void autoTag() throws IOException {
        PDDocumentCatalog catalog = pdf.getDocumentCatalog();
        if (catalog.getStructureTreeRoot() != null) {
            // Already tagged: the existing structure is kept.
            PDMarkInfo markInfo = catalog.getMarkInfo() == null ? new PDMarkInfo() : catalog.getMarkInfo();
            markInfo.setMarked(true);
            catalog.setMarkInfo(markInfo);
            return;
        }
        PDStructureTreeRoot root = new PDStructureTreeRoot();
        PDStructureElement documentElement = new PDStructureElement("Document", root);
        root.appendKid(documentElement);
        Map<Integer, COSObjectable> parentTree = new HashMap<Integer, COSObjectable>();
        int index = 0;
        for (PDPage page : pdf.getPages()) {
            List<PDStream> streams = new ArrayList<PDStream>();
            streams.add(contentStream("/P <</MCID 0>> BDC\n"));
            Iterator<PDStream> it = page.getContentStreams();
            while (it.hasNext()) {
                streams.add(it.next());
            }
            streams.add(contentStream("\nEMC\n"));
            page.setContents(streams);

            PDStructureElement paragraph = new PDStructureElement("P", documentElement);
            paragraph.setPage(page);
            COSDictionary properties = new COSDictionary();
            properties.setInt(COSName.MCID, 0);
            paragraph.appendKid(PDMarkedContent.create(COSName.P, properties));
            documentElement.appendKid(paragraph);

            page.setStructParents(index);
            COSArray owners = new COSArray();
            owners.add(paragraph);
            parentTree.put(index, owners);
            index++;
        }
        PDNumberTreeNode tree = new PDNumberTreeNode(COSArray.class);
        tree.setNumbers(parentTree);
        root.setParentTree(tree);
        root.setParentTreeNextKey(index);
        catalog.setStructureTreeRoot(root);
        PDMarkInfo markInfo = new PDMarkInfo();
        markInfo.setMarked(true);
        catalog.setMarkInfo(markInfo);
    }

    private PDStream contentStream(String operators) throws IOException {
        PDStream stream = new PDStream(pdf);
        try (OutputStream out = stream.createOutputStream()) {
            out.write(operators.getBytes(StandardCharsets.US_ASCII));
        }
        return stream;
    }

    /** Releases the PDFBox document. */
    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            try {
                pdf.close();
            } catch (IOException e) {
                // Closing an in-memory document has nothing to report.
            }
        }
    }
}

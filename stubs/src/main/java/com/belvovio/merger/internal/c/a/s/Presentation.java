// Stand-in for the Slides engine's Presentation (internal.c.a.s.Presentation).
// Backed by Apache POI: XSLF (XMLSlideShow) for .pptx/.ppsx (encrypted packages through POI's
// Decryptor/Encryptor) and HSLF (HSLFSlideShow) for .ppt/.pps
// (RC4 CryptoAPI through Biff8EncryptionKey). PDF and TIFF output are POI's slide rendering
// (Slide.draw) placed as page images through PDFBox / javax.imageio.
// Not served: ODP/OTP (PptxUnsupportedFormatException), saving one family as the other (.ppt as
// .pptx or back), HTML/XPS/ODP output, and copying slides between .ppt and .pptx: these throw
// UnsupportedOperationException.
//
// Copying slides (SlideCollection.addClone): a new, emptied presentation takes the first source
// presentation over as a copy and keeps just the slides cloned into it, in clone order, so
// masters, layouts, notes and media stay as in the source. A slide from another presentation or
// a slide cloned twice is appended with XSLFSlide.importContent (.pptx); in a .ppt (HSLF cannot
// import slides) it is plain: a new slide with the source's text shapes as text boxes (text and
// anchor, not their formatting) and its pictures; other shapes are not copied.
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.hslf.usermodel.HSLFPictureData;
import org.apache.poi.hslf.usermodel.HSLFPictureShape;
import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextBox;
import org.apache.poi.hslf.usermodel.HSLFTextShape;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideLayout;
import org.apache.poi.xslf.usermodel.XSLFSlideMaster;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Presentation implements IDisposable {
    private static final String CT_PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml";
    private static final String CT_PPSX = "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml";

    private enum Mode { PRISTINE, KEEP, IMPORT }

    private SlideShow<?, ?> show;
    private Mode mode;
    private Presentation origin;
    private byte[] originBytes;
    private boolean originBinary;
    private final List<Integer> kept = new ArrayList<>();
    private boolean stale;
    private Dimension pageSize;
    private final ProtectionManager protection = new ProtectionManager();

    /** A new presentation (PPTX) with one empty slide. */
    public Presentation() {
        XMLSlideShow x = new XMLSlideShow();
        x.createSlide();
        show = x;
        mode = Mode.PRISTINE;
    }

    public Presentation(InputStream stream, LoadOptions options) {
        String password = options == null ? null : options.getPassword();
        if (password != null && password.isEmpty()) {
            password = null;
        }
        byte[] bytes;
        try {
            bytes = stream.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        try {
            load(bytes, password);
        } catch (InvalidPasswordException | PptxUnsupportedFormatException e) {
            throw e;
        } catch (EncryptedDocumentException e) {
            throw new InvalidPasswordException(String.valueOf(e.getMessage()), e);
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        mode = Mode.IMPORT;
    }

    private void load(byte[] bytes, String password) throws IOException, java.security.GeneralSecurityException {
        FileMagic magic = FileMagic.valueOf(bytes);
        if (magic == FileMagic.OLE2) {
            POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(bytes));
            DirectoryNode root = fs.getRoot();
            if (root.hasEntry("EncryptionInfo") && root.hasEntry("EncryptedPackage")) {
                if (password == null) {
                    throw new InvalidPasswordException("The presentation is encrypted; a password is required.");
                }
                Decryptor decryptor = Decryptor.getInstance(new EncryptionInfo(fs));
                if (!decryptor.verifyPassword(password)) {
                    throw new InvalidPasswordException("Invalid password.");
                }
                try (InputStream data = decryptor.getDataStream(fs)) {
                    show = new XMLSlideShow(data);
                }
                protection.encrypt(password);
                return;
            }
            if (!root.hasEntry("PowerPoint Document")) {
                throw new PptxUnsupportedFormatException("The OLE2 file holds no PowerPoint document.");
            }
            boolean encrypted = root.hasEntry("EncryptedSummary");
            Biff8EncryptionKey.setCurrentUserPassword(password);
            try {
                show = new HSLFSlideShow(root);
            } finally {
                Biff8EncryptionKey.setCurrentUserPassword(null);
            }
            if (encrypted) {
                protection.encrypt(password);
            }
            return;
        }
        if (magic == FileMagic.OOXML) {
            if (isOpenDocument(bytes)) {
                throw new PptxUnsupportedFormatException("OpenDocument presentations have no served package (Apache POI reads PPT and PPTX).");
            }
            show = new XMLSlideShow(new ByteArrayInputStream(bytes));
            return;
        }
        throw new IllegalArgumentException("The data is not a presentation Apache POI can read.");
    }

    private static boolean isOpenDocument(byte[] bytes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry e = zip.getNextEntry();
            return e != null && "mimetype".equals(e.getName())
                    && new String(zip.readAllBytes(), StandardCharsets.US_ASCII).contains("opendocument");
        }
    }

    SlideShow<?, ?> show() {
        if (stale) {
            materialize();
        }
        return show;
    }

    public SlideCollection getSlides() {
        return new SlideCollection(this);
    }

    public ISlideSize getSlideSize() {
        return new SlideSize(this);
    }

    public ProtectionManager getProtectionManager() {
        return protection;
    }

    void setPageSize(Dimension size) {
        pageSize = size;
        show().setPageSize(size);
    }

    void removeSlide(int index) {
        SlideShow<?, ?> s = show();
        if (mode == Mode.KEEP) {
            kept.remove(index);
        }
        if (s instanceof XMLSlideShow) {
            ((XMLSlideShow) s).removeSlide(index);
        } else {
            ((HSLFSlideShow) s).removeSlide(index);
        }
    }

    int indexOf(Slide slide) {
        if (slide.owner != this) {
            throw new IllegalArgumentException("The slide belongs to another presentation.");
        }
        return slide.poi().getSlideNumber() - 1;
    }

    void moveSlide(int from, int to) {
        SlideShow<?, ?> s = show();
        if (mode == Mode.KEEP) {
            kept.add(to, kept.remove(from));
        }
        if (s instanceof XMLSlideShow) {
            XMLSlideShow x = (XMLSlideShow) s;
            x.setSlideOrder(x.getSlides().get(from), to);
        } else {
            hslfMove((HSLFSlideShow) s, from, to);
        }
    }

    /** HSLF's reorderSlide swaps two slides, so a move is a run of neighbour swaps. */
    private static void hslfMove(HSLFSlideShow s, int from, int to) {
        for (; from < to; from++) {
            s.reorderSlide(from + 1, from + 2);
        }
        for (; from > to; from--) {
            s.reorderSlide(from + 1, from);
        }
    }

    ISlide addClone(Slide source) {
        Presentation from = source.owner;
        int index = source.poi().getSlideNumber() - 1;
        if (mode == Mode.PRISTINE) {
            mode = Mode.KEEP;
            origin = from;
            originBinary = from.show() instanceof HSLFSlideShow;
            kept.clear();
        }
        if (mode == Mode.KEEP && from == origin && !kept.contains(index)) {
            originBytes = serialize(from.show());
            kept.add(index);
            stale = true;
            return new Slide(this, kept.size() - 1);
        }
        SlideShow<?, ?> target = show();
        mode = Mode.IMPORT;
        if (target instanceof HSLFSlideShow && from.show() instanceof HSLFSlideShow) {
            return new Slide(this, copyHslf((HSLFSlideShow) target, (HSLFSlide) source.poi()));
        }
        if (!(target instanceof XMLSlideShow) || !(from.show() instanceof XMLSlideShow)) {
            throw new UnsupportedOperationException("Copying slides between .ppt and .pptx presentations "
                    + "has no served package: Apache POI keeps HSLF and XSLF apart.");
        }
        XMLSlideShow x = (XMLSlideShow) target;
        XSLFSlide src = (XSLFSlide) source.poi();
        XSLFSlideLayout layout = findLayout(x, src.getSlideLayout());
        XSLFSlide copy = layout != null ? x.createSlide(layout) : x.createSlide();
        copy.importContent(src);
        return new Slide(this, copy);
    }

    /**
     * HSLF cannot import a slide: a new slide of the target gets a text box for each text shape of
     * the source (its text and anchor) and a picture for each picture (its data and anchor).
     */
    private static HSLFSlide copyHslf(HSLFSlideShow target, HSLFSlide src) {
        HSLFSlide copy = target.createSlide();
        for (HSLFShape shape : src.getShapes()) {
            if (shape instanceof HSLFTextShape) {
                HSLFTextBox box = copy.createTextBox();
                box.setText(((HSLFTextShape) shape).getText());
                box.setAnchor(shape.getAnchor());
            } else if (shape instanceof HSLFPictureShape) {
                HSLFPictureData data = ((HSLFPictureShape) shape).getPictureData();
                try {
                    copy.createPicture(target.addPicture(data.getData(), data.getType())).setAnchor(shape.getAnchor());
                } catch (IOException e) {
                    throw new IllegalStateException(e.getMessage(), e);
                }
            }
        }
        return copy;
    }

    private static XSLFSlideLayout findLayout(XMLSlideShow x, XSLFSlideLayout wanted) {
        if (wanted == null) {
            return null;
        }
        for (XSLFSlideMaster master : x.getSlideMasters()) {
            for (XSLFSlideLayout layout : master.getSlideLayouts()) {
                if (layout.getName() != null && layout.getName().equals(wanted.getName())) {
                    return layout;
                }
            }
        }
        return null;
    }

    private static byte[] serialize(SlideShow<?, ?> s) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            s.write(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Rebuilds the kept slides from the origin's bytes, in clone order. */
    private void materialize() {
        stale = false;
        SlideShow<?, ?> ns;
        try {
            ns = originBinary ? new HSLFSlideShow(new ByteArrayInputStream(originBytes))
                    : new XMLSlideShow(new ByteArrayInputStream(originBytes));
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        for (int i = ns.getSlides().size() - 1; i >= 0; i--) {
            if (!kept.contains(i)) {
                remove(ns, i);
            }
        }
        List<Integer> order = new ArrayList<>(kept);
        Collections.sort(order);
        for (int p = 0; p < kept.size(); p++) {
            int cur = order.indexOf(kept.get(p));
            if (cur != p) {
                if (ns instanceof XMLSlideShow) {
                    XMLSlideShow x = (XMLSlideShow) ns;
                    x.setSlideOrder(x.getSlides().get(cur), p);
                } else {
                    hslfMove((HSLFSlideShow) ns, cur, p);
                }
                order.add(p, order.remove(cur));
            }
        }
        if (pageSize != null) {
            ns.setPageSize(pageSize);
        }
        close(show);
        show = ns;
    }

    private static void remove(SlideShow<?, ?> s, int index) {
        if (s instanceof XMLSlideShow) {
            ((XMLSlideShow) s).removeSlide(index);
        } else {
            ((HSLFSlideShow) s).removeSlide(index);
        }
    }

    public void save(OutputStream stream, int format) {
        SlideShow<?, ?> s = show();
        try {
            switch (format) {
                case SaveFormat.Pptx:
                case SaveFormat.Ppsx:
                    if (!(s instanceof XMLSlideShow)) {
                        throw new UnsupportedOperationException("Saving a .ppt presentation as OOXML has no served package (Apache POI keeps HSLF and XSLF apart).");
                    }
                    writeOoxml((XMLSlideShow) s, format, stream);
                    return;
                case SaveFormat.Ppt:
                case SaveFormat.Pps:
                    if (!(s instanceof HSLFSlideShow)) {
                        throw new UnsupportedOperationException("Saving an OOXML presentation as .ppt has no served package (Apache POI keeps XSLF and HSLF apart).");
                    }
                    Biff8EncryptionKey.setCurrentUserPassword(protection.getPassword());
                    try {
                        s.write(stream);
                    } finally {
                        Biff8EncryptionKey.setCurrentUserPassword(null);
                    }
                    return;
                case SaveFormat.Pdf:
                    writePdf(s, stream);
                    return;
                case SaveFormat.Tiff:
                    writeTiff(s, stream);
                    return;
                default:
                    throw new UnsupportedOperationException("Saving a presentation in save format " + format + " has no served package.");
            }
        } catch (IOException | java.security.GeneralSecurityException | org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private void writeOoxml(XMLSlideShow x, int format, OutputStream stream)
            throws IOException, java.security.GeneralSecurityException, org.apache.poi.openxml4j.exceptions.InvalidFormatException {
        String wanted = format == SaveFormat.Ppsx ? CT_PPSX : CT_PPTX;
        String current = x.getPackagePart().getContentType();
        if (!wanted.equals(current)) {
            x.getPackage().replaceContentType(current, wanted);
        }
        String password = protection.getPassword();
        if (password == null) {
            x.write(stream);
            return;
        }
        try (POIFSFileSystem fs = new POIFSFileSystem()) {
            Encryptor enc = new EncryptionInfo(EncryptionMode.agile).getEncryptor();
            enc.confirmPassword(password);
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            x.write(plain);
            try (OutputStream os = enc.getDataStream(fs)) {
                os.write(plain.toByteArray());
            }
            fs.writeFilesystem(stream);
        }
    }

    /**
     * Each page holds one JPEG image of the slide, drawn at twice the page size in points, so the
     * PDF text cannot be selected or searched, unlike the engine's PDF export, which writes slide
     * text as PDF text.
     */
    private void writePdf(SlideShow<?, ?> s, OutputStream stream) throws IOException {
        Dimension pg = s.getPageSize();
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < s.getSlides().size(); i++) {
                java.awt.image.BufferedImage img = new Slide(this, s.getSlides().get(i))
                        .getThumbnail(new Dimension(pg.width * 2, pg.height * 2));
                PDPage page = new PDPage(new PDRectangle(pg.width, pg.height));
                doc.addPage(page);
                PDImageXObject xo = JPEGFactory.createFromImage(doc, img, 0.92f);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.drawImage(xo, 0, 0, pg.width, pg.height);
                }
            }
            doc.save(stream);
        }
    }

    private void writeTiff(SlideShow<?, ?> s, OutputStream stream) throws IOException {
        Dimension pg = s.getPageSize();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(stream)) {
            writer.setOutput(ios);
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionType("LZW");
            writer.prepareWriteSequence(null);
            for (int i = 0; i < s.getSlides().size(); i++) {
                java.awt.image.BufferedImage img = new Slide(this, s.getSlides().get(i))
                        .getThumbnail(new Dimension(pg.width * 4 / 3, pg.height * 4 / 3));
                writer.writeToSequence(new IIOImage(img, null, null), param);
            }
            writer.endWriteSequence();
        } finally {
            writer.dispose();
        }
    }

    private static void close(SlideShow<?, ?> s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void dispose() {
        close(show);
    }
}

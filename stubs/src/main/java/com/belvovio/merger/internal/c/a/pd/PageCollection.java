// Stand-in for the bundled PDF engine's PageCollection, over PDFBox 3.0.8's page tree (PDPageTree).
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the PDF engine's page collection. Indexes are one-based, as in the engine.
 * Adding a page of another document adds a deep copy of it (contents, resources, annotations),
 * so the source document can be disposed before this one is saved.
 */
public final class PageCollection implements Iterable<Page> {
    private final Document document;

    PageCollection(Document document) {
        this.document = document;
    }

    public int size() {
        return document.getPdfBoxDocument().getNumberOfPages();
    }

    /** The page at a one-based index. */
    public Page get_Item(int index) {
        checkIndex(index);
        return document.wrap(document.getPdfBoxDocument().getPage(index - 1));
    }

    /** The one-based index of a page of this document, 0 if it isn't one. */
    public int indexOf(Page page) {
        if (page == null || page.getDocument() != document) {
            return 0;
        }
        return document.getPdfBoxDocument().getPages().indexOf(page.getPdfBoxPage()) + 1;
    }

    /** Adds a new, empty A4 page at the end. */
    public Page add() {
        PDPage page = new PDPage(PDRectangle.A4);
        document.getPdfBoxDocument().addPage(page);
        return document.wrap(page);
    }

    /** Adds a copy of a page (of this or another document) at the end. */
    public Page add(Page page) {
        PDPage copy = copyOf(page);
        document.getPdfBoxDocument().addPage(copy);
        return document.wrap(copy);
    }


    /** Removes the page at a one-based index. */
    public void delete(int index) {
        checkIndex(index);
        document.getPdfBoxDocument().removePage(index - 1);
    }


    @Override
    public Iterator<Page> iterator() {
        List<Page> list = new ArrayList<Page>();
        for (PDPage page : document.getPdfBoxDocument().getPages()) {
            list.add(document.wrap(page));
        }
        return list.iterator();
    }

    private void checkIndex(int index) {
        if (index < 1 || index > size()) {
            throw new IndexOutOfBoundsException("Page index " + index + " is out of range 1.." + size());
        }
    }

    private PDPage copyOf(Page page) {
        if (page == null) {
            throw new NullPointerException("page");
        }
        // Paragraphs not drawn yet are drawn into the source before it is copied.
        page.drawParagraphs();
        PDPage source = page.getPdfBoxPage();
        try {
            COSDictionary flat = new COSDictionary();
            for (COSName key : source.getCOSObject().keySet()) {
                if (COSName.PARENT.equals(key) || COSName.ANNOTS.equals(key)
                        || COSName.STRUCT_PARENTS.equals(key)) {
                    continue;
                }
                flat.setItem(key, source.getCOSObject().getItem(key));
            }
            // Inherited attributes are made explicit, since the copy has no parent to inherit from.
            if (source.getResources() != null) {
                flat.setItem(COSName.RESOURCES, source.getResources().getCOSObject());
            }
            flat.setItem(COSName.MEDIA_BOX, source.getMediaBox().getCOSArray());
            flat.setItem(COSName.CROP_BOX, source.getCropBox().getCOSArray());
            flat.setItem(COSName.ROTATE, COSInteger.get(source.getRotation()));
            COSDictionary cloned = document.getCloner().cloneForNewDocument(flat);
            cloned.setItem(COSName.TYPE, COSName.PAGE);

            COSArray annotations = source.getCOSObject().getCOSArray(COSName.ANNOTS);
            if (annotations != null) {
                COSArray copies = new COSArray();
                for (int i = 0; i < annotations.size(); i++) {
                    COSBase item = annotations.getObject(i);
                    if (!(item instanceof COSDictionary)) {
                        continue;
                    }
                    // The links back to the source page, field tree and popups are not copied.
                    COSDictionary annotation = new COSDictionary();
                    for (COSName key : ((COSDictionary) item).keySet()) {
                        if (COSName.P.equals(key) || COSName.PARENT.equals(key)
                                || COSName.POPUP.equals(key) || COSName.IRT.equals(key)) {
                            continue;
                        }
                        annotation.setItem(key, ((COSDictionary) item).getItem(key));
                    }
                    COSDictionary annotationCopy = document.getCloner().cloneForNewDocument(annotation);
                    annotationCopy.setItem(COSName.P, cloned);
                    copies.add(annotationCopy);
                }
                cloned.setItem(COSName.ANNOTS, copies);
            }
            return new PDPage(cloned);
        } catch (IOException e) {
            throw new PdfException("Failed to copy the page: " + e.getMessage(), e);
        }
    }
}

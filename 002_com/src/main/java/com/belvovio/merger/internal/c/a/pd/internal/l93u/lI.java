/*
 * Runs extraction over PDF documents. lI(options) picks a text routine or an image routine from
 * the runtime type of the options and returns one lk result that the routine fills. Both routines
 * turn data items into Documents through the private opener, which accepts a file-path item (type
 * 0) or a stream item (type 1). The text routine adds one text entry per opened document. The
 * image routine takes one source document plus an optional output folder, and returns each image
 * either as a PNG stream or as the name of a PNG file it wrote. Opened documents, streams and l5f
 * iterators are disposed in finally blocks, and the class keeps no state between calls.
 */
package com.belvovio.merger.internal.c.a.pd.internal.l93u;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.ImagePlacement;
import com.belvovio.merger.internal.c.a.pd.ImagePlacementAbsorber;
import com.belvovio.merger.internal.c.a.pd.ImageType;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.TextAbsorber;
import com.belvovio.merger.internal.c.a.pd.TextExtractionOptions;
import com.belvovio.merger.internal.c.a.pd.internal.model.ld;
import com.belvovio.merger.internal.c.a.pd.internal.model.lk;
import com.belvovio.merger.internal.c.a.pd.internal.model.lu;
import com.belvovio.merger.internal.c.a.pd.internal.model.lv;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1j;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1t;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1y;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10l;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l5f;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l6n;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l6u;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.lh;

import java.util.Iterator;
import java.util.List;

public final class lI implements ld, l5f {
    private static final String lI =
            "PdfExtractor processing expects the PdfExtractorOptions object as a parameter. But it was {0}.";
    private static final String lf = ".png";
    /**
     * lj and lf are the infix and the extension of every image file name built when the output
     * goes to a folder.
     */
    private static final String lj = "_PEImage";

    /**
     * Both branches cast the options to l93t.lj only to read its item list, and any other options
     * type raises l6n, so the result is returned only after one routine finishes without throwing.
     */
    @Override
    public lk lI(final lu options) {
        lk processResult = new lk();
        if (options instanceof lt) {
            lI(com.belvovio.merger.internal.c.a.pd.internal.l89k.lb.lI(options,
                            com.belvovio.merger.internal.c.a.pd.internal.l93t.lj.class).lI(),
                    (lt) options,
                    processResult);
        } else if (options instanceof lj) {
            lI(com.belvovio.merger.internal.c.a.pd.internal.l89k.lb.lI(options,
                            com.belvovio.merger.internal.c.a.pd.internal.l93t.lj.class).lI(),
                    (lj) options,
                    processResult);
        } else {
            throw new l6n(
                    "Processing PdfExtractor assumes an options object of PdfExtractorToTextOptions or PdfExtractorToImageOptions type.");
        }
        return processResult;
    }

    /**
     * Returns null when the item type is neither 0 nor 1; the text routine skips such items, while
     * the image routine rejects them with an exception.
     */
    private Document lI(final com.belvovio.merger.internal.c.a.pd.internal.l93t.lt dataItem) {
        Document document = null;
        // 0: the item holds a file path, 1: the item holds a stream
        switch (dataItem.lI()) {
            case 0: {
                com.belvovio.merger.internal.c.a.pd.internal.l93t.lf fileDataItem =
                        com.belvovio.merger.internal.c.a.pd.internal.l89k.lb.lI(dataItem,
                                com.belvovio.merger.internal.c.a.pd.internal.l93t.lf.class);
                document = new Document(fileDataItem.lf());
                break;
            }
            case 1: {
                lv streamDataItem = com.belvovio.merger.internal.c.a.pd.internal.l89k.lb.lI(dataItem, lv.class);
                document = new Document(streamDataItem.lj());
                break;
            }
        }
        return document;
    }

    /**
     * Entries are appended in item order, one per opened document, so skipped items leave no
     * placeholder and the result can hold fewer entries than there are items.
     */
    private void lI(final List<com.belvovio.merger.internal.c.a.pd.internal.l93t.lt> dataItems,
                    final lt extractionOptions, final lk processResult) {
        Iterator iterator = dataItems.iterator();
        try {
            while (iterator.hasNext()) {
                final Document document1 = lI((com.belvovio.merger.internal.c.a.pd.internal.l93t.lt) iterator.next());
                if (document1 == null)
                    continue;
                try {
                    InternalHelper.lI(document1, 2);
                    // The mode comes from the options, which default to 1; the registered values
                    // are Pure 0, Raw 1 and Plain 2.
                    int extractionModeValue = Integer.valueOf(extractionOptions.lt());
                    // A new absorber is built for each document, so the text of one document never
                    // carries over into the next.
                    final TextAbsorber textAbsorber = new TextAbsorber(new TextExtractionOptions(extractionModeValue));
                    textAbsorber.visit(document1);
                    processResult.lI().add(new com.belvovio.merger.internal.c.a.pd.internal.l93v.lj(textAbsorber.getText()));
                } finally {
                    // The finally block releases each document even when absorbing fails; the
                    // exception then ends the loop, and later items are not processed.
                    if (document1 != null)
                        document1.dispose();
                }
            }
        } finally {
            // The iterator is disposed only when it also implements l5f; any other iterator is
            // left as it is.
            if (com.belvovio.merger.internal.c.a.pd.internal.l89k.lb.lf(iterator, l5f.class))
                ((l5f) iterator).dispose();
        }
    }

    // the index is zero-padded to at least three digits
    private String lI(String baseName, int index, String extension) {
        // With baseName "out/a" and index 7 the name is "out/a_PEImage007.png"; index 42 gives
        // "_PEImage042", and index 1234 keeps all four digits as "_PEImage1234".
        return l10l.lI(l10l.lI(l10l.lI(new String[]{baseName, lj}),
                index < 10 ? "00" : (index < 100 ? "0" : "")),
                l10l.lI(new String[]{l6u.lf(index), extension}));
    }

    /**
     * All item checks run before the source document is opened, so invalid input throws lh with
     * nothing yet to dispose.
     */
    private void lI(final List<com.belvovio.merger.internal.c.a.pd.internal.l93t.lt> dataItems,
                    final lj extractionOptions, final lk processResult) {
        if (dataItems.size() < 1 || dataItems.size() > 2)
            throw new lh(
                    "For PdfExtractor for Images you can only set 1 or 2 options!",
                    "dataCollection");
        // a second item, if given, must be the output folder
        if (dataItems.size() == 2 && dataItems.get(1).lI() != 0)
            throw new lh(
                    "In the current version of PdfExtractor for Images, only one document is processed at a time.",
                    "dataCollection");
        if (dataItems.size() == 2) {
            com.belvovio.merger.internal.c.a.pd.internal.l93t.lf imageOutputFolder =
                    com.belvovio.merger.internal.c.a.pd.internal.l89k.lb.lI(dataItems.get(1),
                            com.belvovio.merger.internal.c.a.pd.internal.l93t.lf.class);
            // The type check has already passed, so this case covers a second item that does not
            // come back as l93t.lf; it raises the same error.
            if (imageOutputFolder == null)
                throw new lh(
                        "In the current version of PdfExtractor for Images, only one document is processed at a time.",
                        "dataCollection");
            // When lt.lt returns false for the folder path, lt.lf is called on that path before
            // any image is written there.
            if (!com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.lt.lt(imageOutputFolder.lf()))
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.lt.lf(imageOutputFolder.lf());
        }
        // without an output folder the images are returned as streams
        boolean saveToStream = dataItems.size() == 1;
        // The first item is opened without a type check; a type other than 0 or 1 makes the opener
        // return null, which leads to the error below.
        final Document originalDocument = lI(dataItems.get(0));
        if (originalDocument == null)
            throw new lh("The original document could not be opened.");
        try {
            InternalHelper.lI(originalDocument, 2);
            final ImagePlacementAbsorber imageAbsorber = new ImagePlacementAbsorber();
            final Document document = originalDocument;
            // Each collected placement gets its own output in the branches below.
            document.getPages().accept(imageAbsorber);
            // With no placements the result holds a single text entry, "Images not found", instead
            // of staying empty.
            if (imageAbsorber.getImagePlacements().size() == 0) {
                processResult.lI().add(new com.belvovio.merger.internal.c.a.pd.internal.l93v.lj("Images not found"));
            } else if (saveToStream) {
                Iterator iterator = imageAbsorber.getImagePlacements().iterator();
                try {
                    while (iterator.hasNext()) {
                        final ImagePlacement imagePlacement = (ImagePlacement) iterator.next();
                        // Each placement gets a fresh l1j, and the image is written into it with
                        // ImageType.getPng().
                        l1j stream = new l1j();
                        try {
                            imagePlacement.getImage().saveInternal(stream, ImageType.getPng());
                            processResult.lI().add(new com.belvovio.merger.internal.c.a.pd.internal.l93v.lf(stream));
                        } finally {
                            if (stream != null)
                                stream.dispose();
                        }
                    }
                } finally {
                    if (com.belvovio.merger.internal.c.a.pd.internal.l89k.lb.lf(iterator, l5f.class))
                        ((l5f) iterator).dispose();
                }
            } else {
                com.belvovio.merger.internal.c.a.pd.internal.l93t.lf imageOutputFolder =
                        com.belvovio.merger.internal.c.a.pd.internal.l89k.lb.lI(dataItems.get(1),
                                com.belvovio.merger.internal.c.a.pd.internal.l93t.lf.class);
                // This prefix joins the folder path with the l1y.lf form of the source document's
                // file name; the name builder then appends the infix, the padded index and ".png".
                String outputImageObjectName = l10l.lI(new String[]{imageOutputFolder.lf(),
                        l1y.lf(originalDocument.getFileName())});
                // imageId starts at 0 and grows only after a file has been written, so the names
                // run _PEImage000, _PEImage001 and onward without gaps.
                int imageId = 0;
                Iterator iterator = imageAbsorber.getImagePlacements().iterator();
                try {
                    while (iterator.hasNext()) {
                        final ImagePlacement imagePlacement = (ImagePlacement) iterator.next();
                        String outputImageFileName = lI(outputImageObjectName, imageId,
                                lf);
                        // The finally block closes the file stream even when saving fails; the
                        // exception then stops the loop, so later images are not written.
                        final l1t fileStream = new l1t(outputImageFileName, 2);
                        try {
                            imagePlacement.getImage().saveInternal(fileStream, ImageType.getPng());
                        } finally {
                            if (fileStream != null)
                                fileStream.dispose();
                        }
                        // The result records the file name rather than the image data, and it is
                        // added only after the file stream has been closed.
                        processResult.lI().add(new com.belvovio.merger.internal.c.a.pd.internal.l93v.lI(outputImageFileName));
                        imageId++;
                    }
                } finally {
                    if (com.belvovio.merger.internal.c.a.pd.internal.l89k.lb.lf(iterator, l5f.class))
                        ((l5f) iterator).dispose();
                }
            }
        } finally {
            // The source document is released after all images are handled, or on any failure once
            // it has been opened.
            if (originalDocument != null)
                originalDocument.dispose();
        }
    }

    /**
     * The class has only constant fields and holds no resources, so disposing does nothing.
     */
    @Override
    public final void dispose() {
    }
}

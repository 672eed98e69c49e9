/*
 * Grayscales a page's images by re-encoding image resources in place. convert first drops the
 * remembered ids if the page belongs to a different document than the last call. It then handles
 * the page's image collection, the XObjects nested in the default color-space dictionary, and
 * every form and nested form, and finally normalizes the page. The three static fields are shared
 * by all instances and carry state from one call to the next.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

import java.util.Iterator;

/// <summary>
/// Converts RGB color space to DeviceGray.
/// </summary>
public class RgbToDeviceGrayConversionStrategy implements IColorSpaceConversionStrategy {
    /**
     * Document seen by the previous convert call, compared by reference to decide whether the
     * remembered ids still apply.
     */
    private static ADocument lastDocument = null;
    /**
     * Reference ids of images already visited, so an image shared by several pages of one document
     * is visited only once.
     */
    private static com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List<Integer> processedImages = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List<Integer>();
    /**
     * Reference ids of nested forms already descended into; top-level page forms are never added
     * here.
     */
    private static com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List<Integer> processedForms = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List<Integer>();

    /// <summary>
    /// Converts specified page color space to DeviceGray.
    /// </summary>
    @Override
    public void convert(Page page) {
        if (page == null) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException("page");
        }
        // Example: converting pages 1 and 2 of document A keeps both lists, but the first page of
        // document B clears them because ids are only meaningful within one document.
        if ((lastDocument != null) && (lastDocument != page.document)) {
            processedImages.clear();
            processedForms.clear();
        }

        lastDocument = page.document;

        convertPageResources(page.getResources());
        convertImageResources(page.getResources().getColorSpaces().getDefault());
        convertForms(page.getResources());

        new ColorSpaceNormalizer().normalize(page);
    }

    /**
     * Iterates over page resource Image Objects and converts these images to DeviceGray color space.
     *
     * @param resources The page resources.
     */
    private static void convertPageResources(Resources resources) {
        convertCollectionImages(resources.getImages());
    }

    /**
     * Iterates over page images and converts these images to DeviceGray color space.
     *
     * @param imageResources The  X-Objects present in page.
     */
    private static void convertImageResources(com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary imageResources) {
        if (imageResources != null) {
            // The keys are copied into an array first, so the loop runs over a fixed snapshot of
            // the names.
            String[] names = new String[imageResources.getKeys().size()];
            imageResources.getKeys().copyTo(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Array.wrap((Object) names), 0);
            for (String name : names) {
                // Each entry is assumed to hold a Resources dictionary with an XObject dictionary;
                // the chain has no null checks between steps.
                com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary xObjects = imageResources.get(name).asDictionary().getDictionary("Resources").asDictionary().getDictionary("XObject").asDictionary();
                Iterator iterator = xObjects.getKeys().iterator();
                while (iterator.hasNext()) {
                    String xObjectName = (String) iterator.next();
                    com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStream xObject = xObjects.get(xObjectName).asStream();
                    Stream imageStream = new XImage(xObject).toStream();

                    final com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObjectCollection collection = new com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObjectCollection(xObjects);
                    // The re-encoded stream is added through a collection built over the same
                    // XObject dictionary, then the object is updated by the entry's reference id
                    // with generation 0.
                    XImageCollection.addImage(imageStream, xObjects, collection);
                    // The entry must be an indirect reference here, since its id drives the update
                    // and the modified flag.
                    com.belvovio.merger.internal.c.a.pd.internal.objects.PdfReference pdfsItem = xObjects.get(xObjectName).asReference();
                    com.belvovio.merger.internal.c.a.pd.internal.updates.ObjectUpdater.update(xObjects, pdfsItem.getId(), 0, collection);
                    pdfsItem.setModified(true);
                }
            }
        }
    }

    /// <summary>
    /// Converts color space of specified images.
    /// </summary>
    private static void convertCollectionImages(XImageCollection imageCollection) {
        // Collection indices are 1-based, so the loop runs from 1 through size inclusive.
        for (int i = 1; i <= imageCollection.size(); i++) {
            XImage image = imageCollection.get_Item(i);

            if (processedImages.containsItem(image.getReference().getId())) {
                // Skip images that were already converted.
                continue;
            }

            // The id is recorded before the skip checks, so a JPX, custom-handler or locked image
            // is also marked as visited and is not checked again.
            processedImages.addItem(image.getReference().getId());

            boolean isJPXImage = false;
            // An existing DocumentWrapper is reused; otherwise the image's document is wrapped.
            com.belvovio.merger.internal.c.a.pd.internal.documents.DocumentWrapper intent = com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators.as(image.document, com.belvovio.merger.internal.c.a.pd.internal.documents.DocumentWrapper.class);
            if (intent == null) {
                intent = new com.belvovio.merger.internal.c.a.pd.internal.documents.DocumentWrapper(image.document);
            }

            final boolean eq = com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators.is(intent.getHandler(), com.belvovio.merger.internal.c.a.pd.internal.handlers.CustomHandler.class);
            // A filter type of 3 sets isJPXImage.
            if (image.getFilterType() == 3) {
                isJPXImage = true;
            }

            // Such images are left unchanged: JPX images, documents with a CustomHandler, and
            // locked documents.
            if (isJPXImage || eq || intent.isLocked()) {
                continue;
            }

            // The image is grayscaled and re-encoded as a DeviceGray image at quality 100.
            imageCollection.addFromStreamWithFlag(i, image.getPngStream(), 100, true);
        }
    }

    /// <summary>
    /// Substitutes image color space of form XObject resources with DeviceGray.
    /// </summary>
    /// <param name="pageResources">The resources.</param>
    private static void convertForms(Resources pageResources) {
        // getForms is called again on each pass, and indices start at 1.
        for (int i = 1; i <= pageResources.getForms().size(); i++) {
            convertFormResources(pageResources.getForms().get_Item(i));
        }
    }

    /// <summary>
    /// Substitutes image color space of specified resource with DeviceGray.
    /// </summary>
    /// <param name="form">The resource of form XObject.</param>
    private static void convertFormResources(XForm form) {
        convertCollectionImages(form.getResources().getImages());
        convertImageResources(form.getResources().getColorSpaces().getDefault());

        // Nested forms are recorded before recursing, so a form reachable more than once is
        // descended into only once.
        for (int i = 1; i <= form.getResources().getForms().size(); i++) {
            XForm childForm = form.getResources().getForms().get_Item(i);
            if (processedForms.containsItem(childForm.reference.getId())) {
                continue;
            }
            processedForms.addItem(childForm.reference.getId());
            convertFormResources(childForm);
        }
    }
}

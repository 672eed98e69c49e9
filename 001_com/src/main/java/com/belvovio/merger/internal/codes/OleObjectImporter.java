/*
 * Turns the OLE objects found in ODP draw frames into OLE object frames in a shape collection. The
 * data can come from inline base64, from a package part, from a package folder rebuilt into a new
 * zip, or from a link to an outside file. Both addOleObject overloads size the new frame from the
 * ODP frame's CSS geometry, load or wrap the bytes, and then apply an optional preview image from
 * the frame's child image element. loadEmbeddedData and createPackageBytes both find package parts
 * by scanning the import context's entry list in order, and getProgId turns class ids, given or
 * detected from content.xml, into prog id strings. Most data problems become warnings on the
 * context rather than exceptions.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.exceptions.FormatException;
import com.belvovio.merger.internal.codes.internal.drawing.BoundingBox;
import com.belvovio.merger.internal.codes.internal.io.IccProfile;
import com.belvovio.merger.internal.codes.internal.io.MemoryStream;
import com.belvovio.merger.internal.codes.internal.odf.DrawFrameElement;
import com.belvovio.merger.internal.codes.internal.odf.ImageElement;
import com.belvovio.merger.internal.codes.internal.odf.ManifestFileEntry;
import com.belvovio.merger.internal.codes.internal.odf.ObjectElement;
import com.belvovio.merger.internal.codes.internal.odf.OleObjectElement;
import com.belvovio.merger.internal.codes.internal.packaging.PackageBuilder;
import com.belvovio.merger.internal.codes.internal.packaging.PackageEntry;
import com.belvovio.merger.internal.codes.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.codes.internal.util.ExceptionLogger;
import com.belvovio.merger.internal.codes.internal.util.MetafileHelper;
import com.belvovio.merger.internal.codes.internal.zip.ZipArchive;
import com.belvovio.merger.internal.codes.internal.zip.ZipException;
import com.belvovio.merger.internal.codes.ms.System.Convert;
import com.belvovio.merger.internal.codes.ms.System.Guid;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlDocument;

import java.util.Iterator;

/**
 * Imports OLE-objects from ODP frames into a shape collection.
 */
class OleObjectImporter {
    /**
     * Adds the specified OLE-object to a shape collection.
     *
     * @param shapes     A shape collection.
     * @param frame      A frame of the OLE-object.
     * @param objElement An OLE-object.
     * @param rels       The import context.
     * @return The created instance of OLE-object shape
     */
    public static OleObjectFrame addOleObject(ShapeCollection shapes, DrawFrameElement frame, OleObjectElement objElement, OdpImportContext rels) {
        if (shapes == null) {
            throw new ArgumentNullException("shapes");
        }

        if (objElement == null) {
            throw new ArgumentNullException("oleObjectElement");
        }

        // The CSS x, y, width and height of the ODP frame are parsed once here and reused for
        // whichever frame is created below.
        final BoundingBox box = CssValueConverter.parseRectangle(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight()).toBoundingBox();

        OleObjectFrame oleObject = null;

        // Inline base64 data takes priority over an href; when neither has text, no shape is added
        // and the method returns null.
        if (CssValueConverter.hasText(objElement.getBinaryData())) {
            // The empty frame is added before any decoding, so it stays in the collection even
            // when the data later proves invalid.
            oleObject = shapes.addEmptyOleObjectFrame();

            ShapeFrame frameParam;
            // Only position and size come from the ODP frame; the two zero bytes and the trailing
            // zero are passed unchanged for every frame this class builds.
            frameParam = new ShapeFrame(box.getX(), box.getY(), box.getWidth(), box.getHeight(), (byte) 0, (byte) 0, 0);
            oleObject.setFrame(frameParam);
            oleObject.setLinked(false);

            // The copy is discarded.
            Guid.EMPTY.copy();
            // A null class id leaves the prog id unset, while an empty GUID maps to the empty
            // string in getProgId.
            if (objElement.getClassId() != null) {
                oleObject.setObjectProgId(getProgId(new Guid(objElement.getClassId()).copy()));
            }

            try {
                // The frame is already in the collection, so a FormatException here adds a warning
                // with the value 1 and leaves the frame without OLE data.
                loadObjectData(Convert.fromBase64String(objElement.getBinaryData()), oleObject, rels);
            } catch (FormatException ex) {
                rels.addWarning(StringHelper.format("Embedded OLE-object binary data is not valid.", new Object[0]), 1);
            }

        } else if (CssValueConverter.hasText(objElement.getHref())) {
            oleObject = shapes.addEmptyOleObjectFrame();

            ShapeFrame frameParam1;
            frameParam1 = new ShapeFrame(box.getX(), box.getY(), box.getWidth(), box.getHeight(), (byte) 0, (byte) 0, 0);
            oleObject.setFrame(frameParam1);
            // The copy is discarded.
            Guid.EMPTY.copy();
            if (objElement.getClassId() != null) {
                oleObject.setObjectProgId(getProgId(new Guid(objElement.getClassId()).copy()));
            }

            // Hrefs such as "./Object 1" or "Object 1" name a part inside this package and are
            // loaded as embedded data; any other href is stored as a link to an outside file.
            if (StringHelper.startsWith(objElement.getHref(), "./Object") || StringHelper.startsWith(objElement.getHref(), "Object")) {
                loadEmbeddedData(objElement.getHref(), oleObject, rels);
                oleObject.setLinked(false);
            } else {
                // This is a linked file
                OleObjectReader.setLinkedFile(objElement.getHref(), oleObject);
                oleObject.setLinked(true);
            }

            // An update mode of 0 turns off automatic updating; any other value leaves the frame's
            // field as it was.
            if (objElement.getUpdateMode() == 0) {
                oleObject.updateAutomatic = false;
            }
        }

        if (oleObject != null) {
            // The preview is looked up among the frame's children under the name "image" and
            // applies to embedded and linked objects alike.
            ImageElement bin = CssValueConverter.findNamedObject(ImageElement.class, "image", frame.getChildren());

            if (bin != null) {
                applyPreviewImage(oleObject, bin, rels);
            }
        }

        return oleObject;
    }

    /**
     * Adds the specified OLE-object to a shape collection.
     *
     * @param shapes    A shape collection.
     * @param frame     A frame of the OLE-object.
     * @param objectNew An OLE-object.
     * @param rels      The import context.
     * @return The created instance of OLE-object shape, or null if none was returned
     */
    public static OleObjectFrame addOleObject(ShapeCollection shapes, DrawFrameElement frame, ObjectElement objectNew, OdpImportContext rels) {
        if (shapes == null) {
            throw new ArgumentNullException("shapes");
        }

        if (objectNew == null) {
            throw new ArgumentNullException("objectElement");
        }

        final BoundingBox box = CssValueConverter.parseRectangle(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight()).toBoundingBox();

        OleObjectFrame oleObject = null;
        byte[] data;

        // Only a non-empty href is handled; without one, no shape is added and null is returned.
        if (CssValueConverter.hasText(objectNew.getHref())) {
            // Package-folder objects need href type 1 and "Object" in the href; for example,
            // "./Object 2" becomes the folder prefix "Object 2" once "./" is removed.
            if (objectNew.getHrefType() == 1 && StringHelper.contains(objectNew.getHref(), "Object")) {
                Guid progId = new Guid();
                // The one-element array acts as an out parameter: createPackageBytes writes the
                // detected class id into slot 0, which is then copied back into progId.
                Guid[] tempRef_progId = new Guid[]{progId};
                data = createPackageBytes(StringHelper.replace(objectNew.getHref(), "./", ""), shapes, rels, tempRef_progId);
                tempRef_progId[0].copyTo(progId);
                // A null result means the folder did not start with a usable content.xml, and the
                // method falls through to return null without adding a shape.
                if (data != null) {
                    // A recognised document type gets an empty frame whose data is wrapped for its
                    // prog id; an empty id instead gives a "package" object built straight from
                    // the zip bytes.
                    if (Guid.areNotEqual(progId, Guid.EMPTY)) {
                        oleObject = shapes.addEmptyOleObjectFrame();

                        ShapeFrame frameParam2;
                        frameParam2 = new ShapeFrame(box.getX(), box.getY(), box.getWidth(), box.getHeight(), (byte) 0, (byte) 0, 0);
                        oleObject.setFrame(frameParam2);
                        oleObject.setObjectProgId(getProgId(progId.copy()));
                        oleObject.setOleData(OleObjectDataHelper.wrapData(data, oleObject.getObjectProgId(), progId.copy()));

                        OleObjectMetadata metadata;
                        OleObjectMetadata[] tempRef_metadata = new OleObjectMetadata[1];
                        // getProgId yields lowercase names, so this key matches the map without
                        // the lowercasing that loadObjectData applies.
                        if (OleObjectDataHelper.getMetadataMap().tryGetValue(oleObject.getObjectProgId(), tempRef_metadata)) {
                            metadata = tempRef_metadata[0];
                            oleObject.setIconData(metadata.getIconData());
                            oleObject.getOleStorage().setData(metadata.getImageData());
                        }
                    } else {
                        oleObject = (OleObjectFrame) shapes.addOleObjectFrame(box.getX(), box.getY(), box.getWidth(), box.getHeight(), new OleEmbeddedDataInfo(data, "package"));
                    }

                    // In both branches the storage data ends up as the rebuilt zip bytes,
                    // replacing any image data set from metadata above.
                    oleObject.getOleStorage().setData(data);
                    oleObject.setLinked(false);

                    ImageElement bin = CssValueConverter.findNamedObject(ImageElement.class, "image", frame.getChildren());

                    if (bin != null) {
                        applyPreviewImage(oleObject, bin, rels);
                    }

                    return oleObject;
                }
            } else {
                // This is a linked file
                oleObject = shapes.addEmptyOleObjectFrame();

                ShapeFrame frameParam3;
                frameParam3 = new ShapeFrame(box.getX(), box.getY(), box.getWidth(), box.getHeight(), (byte) 0, (byte) 0, 0);
                oleObject.setFrame(frameParam3);
                OleObjectReader.setLinkedFile(objectNew.getHref(), oleObject);
                oleObject.setLinked(true);
            }
        }

        return null;
    }

    /**
     * Finds the package entry whose full name equals "/" plus the href without "./", records an
     * embedded file name for it, then passes its bytes to loadObjectData. For href "./Object 1",
     * the search name is "/Object 1" and the embedded name becomes
     * "/ppt/embeddings/oleObject1.bin". Missing data produces a warning and returns. A
     * ZipException also produces a warning, and the frame is marked corrupted.
     */
    private static void loadEmbeddedData(String linkId, OleObjectFrame frame, OdpImportContext rels) {
        byte[] data = null;

        String filename = StringHelper.replace(linkId, "./", "");
        filename = StringHelper.concat(new String[]{"/", filename});

        try {
            Iterator iterator = rels.getEntries().iterator();
            try {
                while (iterator.hasNext()) {
                    PackageEntry node = (PackageEntry) iterator.next();
                    if (StringHelper.areEqual(node.getFullName(), filename)) {
                        data = node.getData();

                        frame.setEmbeddedFileName(StringHelper.concat(new String[]{"/ppt/embeddings", "/oleObject",
                                StringHelper.replace(filename, "/Object ", ""), ".bin"}));

                        // Only the first entry with a matching full name is used.
                        break;
                    }
                }
            } finally {
                // The iterator is disposed only if it implements IDisposable, and the finally
                // block runs even when reading an entry's data throws.
                if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            if (data == null) {
                rels.addWarning(StringHelper.format("Embedded OLE-object data not found: {0}", new Object[]{filename}), 1);
                return;
            }
        } catch (ZipException e) {
            rels.addWarning(StringHelper.format("Embedded OLE-object is corrupted: {0}", new Object[]{filename}), 1);
            frame.getLoadState().setCorrupted(true);
            return;
        }

        // Reached only when a matching entry was found and read without a ZipException.
        loadObjectData(data, frame, rels);
    }

    /**
     * Stores the raw bytes on the frame before parsing, so they survive even when
     * OleObjectReader.tryRead cannot interpret them. When reading fails, the icon and the storage
     * image come from the metadata registered for the lowercased prog id; with no entry, the frame
     * keeps only its raw data.
     */
    private static void loadObjectData(byte[] data, OleObjectFrame frame, OdpImportContext rels) {
        frame.setOleData(data);

        MemoryStream stream = new MemoryStream(data);
        try {
            if (!OleObjectReader.tryRead(stream, frame, rels)) {
                OleObjectMetadata metadata;
                OleObjectMetadata[] tempRef_metadata = new OleObjectMetadata[1];
                if (OleObjectDataHelper.getMetadataMap().tryGetValue(StringHelper.toLower(frame.getObjectProgId()), tempRef_metadata)) {
                    metadata = tempRef_metadata[0];
                    frame.setIconData(metadata.getIconData());
                    frame.getOleStorage().setData(metadata.getImageData());
                }
            }
        } finally {
            stream.dispose();
        }
    }

    /**
     * Rebuilds a package folder such as "Object 2" into a standalone zip and returns its bytes.
     * Each entry whose path starts with linkId is copied under a shortened name and listed in a
     * manifest, which is written at the end. The detected class id comes back through progId[0],
     * which starts as the empty GUID.
     */
    private static byte[] createPackageBytes(String linkId, ShapeCollection shapes, OdpImportContext rels, Guid[] progId) {
        byte[] data = null;

        boolean progIdInitialized = false;
        Guid.EMPTY.copyTo(progId[0]);

        PackageBuilder package_ = new PackageBuilder();

        IGenericList<ManifestFileEntry> manifest = new List<>();

        Iterator iterator = rels.getEntries().iterator();
        try {
            while (iterator.hasNext()) {
                PackageEntry node = (PackageEntry) iterator.next();
                // content.xml must be the first matching entry. Any matching entry seen before it
                // finds progIdInitialized still false, so the method returns null; the same
                // happens when content.xml has an empty root or fails to parse.
                if (StringHelper.startsWith(node.getPath(), linkId)) {
                    if (StringHelper.endsWith(node.getFullName(), "content.xml")) {
                        progIdInitialized = detectOdfType(node, progId);
                    }

                    if (!progIdInitialized) {
                        return null;
                    }

                    // For full name "/Object 2/styles.xml" and linkId "Object 2", the eight
                    // characters starting at the first "Object 2" (index 1) are removed, giving
                    // "//styles.xml".
                    String newName = StringHelper.remove(node.getFullName(), StringHelper.indexOf(node.getFullName(), linkId), linkId.length());

                    package_.addEntry(newName, node.getMediaType(), node.getData());

                    ManifestFileEntry file = new ManifestFileEntry();

                    file.setFullPath(newName);
                    file.setMediaType(node.getMediaType());

                    manifest.addItem(file);
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The manifest is created after the loop, so it lists exactly the copied entries. It is
        // written against the shape collection's presentation with no serialization context.
        PackageEntry manifestEntry = package_.createEntry("/META-INF/manifest.xml", "text/xml");
        ManifestWriter manifestWriter = new ManifestWriter(manifestEntry, (OdpSerializationContext) null, manifest);
        manifestWriter.write((Presentation) shapes.getParentGroup().getPresentation(), false);

        // The archive and the memory stream are each disposed in a finally block, so both are
        // released even when writing or saving throws.
        ZipArchive archive = new ZipArchive();
        try {
            package_.writeTo(archive);

            MemoryStream stream = new MemoryStream();
            try {
                archive.save(stream);
                stream.setPosition(0L);
                data = stream.toArray();
            } finally {
                stream.dispose();
            }
        } finally {
            archive.dispose();
        }

        return data;
    }

    /**
     * Reads content.xml and sets progId[0] from which office body element it contains: text,
     * spreadsheet or presentation, each with its own class id, or the empty GUID otherwise.
     * getProgId maps these three ids to its open-document prog ids. The return value only reports
     * whether the root element has child nodes. An unrecognised document with content therefore
     * still returns true, which leads addOleObject to build a plain "package" object. Any
     * RuntimeException is logged, resets the id to empty and returns false.
     */
    private static boolean detectOdfType(PackageEntry item, Guid[] progId) {
        try {
            IccProfile stream = item.openStream();
            try {
                XmlDocument document = new XmlDocument();
                // Clearing the resolver keeps the XML loader from fetching external DTDs or
                // entities referenced by the part.
                document.setXmlResolver(null);

                document.load(stream);

                // The checks run in the order text, spreadsheet, presentation, so a document
                // containing more than one of these elements is classed by the first one found.
                if (document.getElementsByTagName("office:text").getCount() > 0) {
                    // Document
                    Guid tempRef_progId = new Guid("1B261B22-AC6A-4E68-A870-AB5080E8687B");
                    progId[0] = tempRef_progId;
                } else if (document.getElementsByTagName("office:spreadsheet").getCount() > 0) {
                    // Spreadsheet
                    Guid tempRef_progId2 = new Guid("EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8");
                    progId[0] = tempRef_progId2;
                } else if (document.getElementsByTagName("office:presentation").getCount() > 0) {
                    // Presentation
                    Guid tempRef_progId3 = new Guid("C282417B-2662-44B8-8A94-3BFF61C50900");
                    progId[0] = tempRef_progId3;
                } else {
                    Guid.EMPTY.copyTo(progId[0]);
                }

                return document.getDocumentElement().hasChildNodes();
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } catch (RuntimeException e) {
            ExceptionLogger.log(e);

            Guid.EMPTY.copyTo(progId[0]);

            return false;
        }
    }

    /**
     * Picks the substitute picture for the frame. Inline base64 data on the image element is tried
     * first and added to the presentation's images. If that yields nothing, the href is resolved
     * through the import context, so "./Pictures/p.png" becomes "/Pictures/p.png". Decoding errors
     * are logged and fall through to the href.
     */
    private static void applyPreviewImage(OleObjectFrame frame, ImageElement bin, OdpImportContext rels) {
        IPPImage image = null;

        // The image may be stored inline as base64 data.
        if (CssValueConverter.hasText(bin.getBinaryData())) {
            try {
                byte[] data = Convert.fromBase64String(bin.getBinaryData());

                if (data != null && data.length > 0) {
                    image = rels.getPresentation().getImages().addImage(data);
                }
            } catch (RuntimeException e) {
                ExceptionLogger.log(e);
            }
        }

        if (image == null && CssValueConverter.hasText(bin.getHref())) {
            image = rels.getImage(StringHelper.replace(bin.getHref(), "./", "/"));
        }

        if (image != null) {
            frame.getSubstitutePictureFormat().getPicture().setImage(image);
            PPImage wmf = (PPImage) image;

            // Icon-style objects with a metafile preview also keep the metafile content as a
            // string, along with its size. A metafile whose content type is neither WMF nor EMF
            // keeps an empty string.
            if (frame.isObjectIcon() && wmf != null && wmf.isMetafile()) {
                String binData = "";

                if ("image/x-wmf".equals(wmf.getContentType())) {
                    String[] tempRef_binData = new String[]{binData};
                    MetafileHelper.getWmfData(wmf.getBinaryData(), tempRef_binData);
                    binData = tempRef_binData[0];
                } else if ("image/x-emf".equals(wmf.getContentType())) {
                    String[] tempRef_binData2 = new String[]{binData};
                    MetafileHelper.getEmfData(wmf.getBinaryData(), tempRef_binData2);
                    binData = tempRef_binData2[0];
                }

                frame.iconMetafileData = binData;
                frame.iconMetafileSize = wmf.getImageSize();
            }
        }
    }

    /**
     * Maps a class id to a lowercase prog id string. The empty GUID gives the empty string, each
     * listed GUID gives its fixed name, and any other id falls back to "package". For example, the
     * id that detectOdfType assigns to spreadsheets maps to "excel.opendocumentspreadsheet.12".
     */
    private static String getProgId(Guid clsid) {
        String progId = null;

        if (Guid.areEqual(Guid.EMPTY, clsid)) {
            progId = StringHelper.EMPTY;
        } else {
            // default object
            progId = "package";

            // Images
            if (Guid.areEqual(clsid, new Guid("D3E34B21-9D75-101A-8c3d-00aa001a1652"))) {
                progId = "paint.picture";
            }

            // Microsoft office objects
            else if (Guid.areEqual(clsid, new Guid("00020820-0000-0000-C000-000000000046"))) {
                progId = "excel.sheet.8";
            } else if (Guid.areEqual(clsid, new Guid("00020821-0000-0000-C000-000000000046"))) {
                progId = "excel.chart.8";
            } else if (Guid.areEqual(clsid, new Guid("00020830-0000-0000-C000-000000000046"))) {
                progId = "excel.sheet.12";
            } else if (Guid.areEqual(clsid, new Guid("00020832-0000-0000-C000-000000000046"))) {
                progId = "excel.sheetmacroenabled.12";
            } else if (Guid.areEqual(clsid, new Guid("00020833-0000-0000-C000-000000000046"))) {
                progId = "excel.sheetbinarymacroenabled.12";
            } else if (Guid.areEqual(clsid, new Guid("00020906-0000-0000-C000-000000000046"))) {
                progId = "word.document.8";
            } else if (Guid.areEqual(clsid, new Guid("F4754C9B-64F5-4B40-8AF4-679732AC0607"))) {
                progId = "word.document.12";
            } else if (Guid.areEqual(clsid, new Guid("CF4F55F4-8F87-4D47-80BB-5808164BB3F8"))) {
                progId = "powerpoint.show.12";
            } else if (Guid.areEqual(clsid, new Guid("64818D10-4F9B-11CF-86EA-00AA00B929E8"))) {
                progId = "powerpoint.show.8";
            } else if (Guid.areEqual(clsid, new Guid("048EB43E-2059-422F-95E0-557DA96038AF"))) {
                progId = "powerpoint.slide.12";
            }

            // Libre office objects
            else if (Guid.areEqual(clsid, new Guid("1B261B22-AC6A-4E68-A870-AB5080E8687B"))) {
                progId = "word.opendocumenttext.12";
            } else if (Guid.areEqual(clsid, new Guid("EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8"))) {
                progId = "excel.opendocumentspreadsheet.12";
            } else if (Guid.areEqual(clsid, new Guid("C282417B-2662-44B8-8A94-3BFF61C50900"))) {
                progId = "powerpoint.opendocumentpresentation.12";
            }

            // other objects
            else if (Guid.areEqual(clsid, new Guid("11943940-36DE-11CF-953E-00C0A84029E9"))) {
                progId = "msphotoed.3";
            }
        }

        return progId;
    }
}

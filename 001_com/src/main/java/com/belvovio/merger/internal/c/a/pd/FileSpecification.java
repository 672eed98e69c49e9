/*
 * Models a PDF file specification, which names a file and can carry its embedded bytes, MIME type,
 * parameters, description and associated-file relationship. An instance is either detached,
 * keeping these values in fields, or bound to an engine dictionary, and every getter and setter
 * reads or writes that dictionary once one exists. toPdfObject moves a detached spec to the bound
 * state: it builds the Filespec dictionary and its EF/F stream, then replays the pending values,
 * relationship, MIME type and parameters through the setters. The path and stream constructors run
 * the content validator first and throw PdfException when it rejects the name or the data.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.usage.ChecksumRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.usage.ChecksumState;
import com.belvovio.merger.internal.c.a.pd.internal.engine.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfEmbeddedFileTarget;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfExtGState;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfStreamObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfStreamObjectImpl;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.filters.ByteArrayFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.DecodeParamsAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingWriterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.factory.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextEncoding;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileAttributesReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IOException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringBuilderHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Represents PDF File Specification.
 */
public final class FileSpecification {
    /**
     * Used only to log the failed compression in toPdfObject before it falls back to unencoded
     * data.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FileSpecification.class.getName());

    /**
     * When set, this indirect object's dictionary takes precedence over engineDict in
     * getEngineDict.
     */
    private PdfIndirectObject engineObj;
    private PdfDictionary engineDict;
    private String description;
    private AFRelationship relationship = AFRelationship.None;
    private FileParams params;
    private String name;
    private String unicodeName;
    /**
     * Source stream for a detached spec, either passed in or opened lazily from the file path by
     * openStream.
     */
    private Stream stream;
    /**
     * Raw bytes from setContents(byte[]); openStream and toPdfObject prefer them over the held
     * stream.
     */
    private byte[] contentBytes;
    private String fileSystem;
    private boolean includeContents = true;
    private String mimeType = null;
    /**
     * Makes updateChecksum report this file at most once per instance.
     */
    private boolean checksumDone = false;
    /**
     * Name values set through setValue while no dictionary is bound, written out by
     * flushPendingValues.
     */
    private Dictionary2<String, String> pendingValues = new Dictionary2<String, String>();
    private EncryptedPayload encryptedPayload;
    private FileEncoding encoding = FileEncoding.Zip;
    /**
     * Set by the path constructors so toPdfObject disposes the file stream it opened once the PDF
     * object is built.
     */
    private boolean fromPath;
    private CollectionItem collectionItem;
    /**
     * Byte length recorded by setStream and scanFile.
     */
    Long length;
    /**
     * The position of each keyword must match the case numbers in getAFRelationship, for example
     * Data at index 2.
     */
    private static final KeywordList relationshipNames = new KeywordList("Source", "Alternative", "Data", "Supplement", "Unspecified", "EncryptedPayload");

    /**
     * Gets file encoding
     */
    public FileEncoding getEncoding() {
        return encoding;
    }

    public void setEncoding(FileEncoding encoding) {
        this.encoding = encoding;
    }

    /**
     * With no stream held and a name that exists on disk, opens a file stream and caches it.
     * Otherwise, if bytes were given, it returns a new memory stream over them on each call
     * without caching. Failing both, it returns the held stream, which may be null.
     */
    private Stream openStream() {
        if (stream == null && name != null && PathHelper.exists(name)) {
            stream = new FileStream2(name, 3, 1, 1);
        } else if (contentBytes != null) {
            return new MemoryStream2(contentBytes);
        }

        return stream;
    }

    /**
     * Length is updated only for a non-null stream, so clearing the stream leaves the last length
     * in place.
     */
    private void setStream(Stream stream) {
        this.stream = stream;
        if (stream != null) {
            this.length = stream.getLength();
        }
    }

    /**
     * Gets a value indicating whether [include contents].
     */
    public boolean isIncludeContents() {
        return includeContents;
    }

    public void setIncludeContents(boolean includeContents) {
        this.includeContents = includeContents;
    }

    /**
     * A dictionary object binds the spec to it; a string object only supplies the file name and
     * leaves the spec detached.
     */
    public FileSpecification(PdfObject pdfObject) {
        if (pdfObject.toDictionary() != null) {
            PdfDictionary dict = pdfObject.toDictionary();
            engineDict = dict;

            // Flush any pending values placed on the dictionary.
            flushPendingValues();

            // The object may not be indirect; getEngineDict then falls back to engineDict.
            engineObj = pdfObject.toIndirectObject();

            // Params is read here only when EF casts to a stream object; otherwise params stays
            // null and getParams looks it up later through EF/F.
            PdfStreamObject entry = TypeCast.safeCast(dict.get("EF"), PdfStreamObject.class);
            if (entry != null) {
                PdfDictionary paramsDict = TypeCast.safeCast(entry.get("Params"), PdfDictionary.class);
                if (paramsDict != null) {
                    params = new FileParams(paramsDict);
                }
            }

            // The FS name is cached so that getFileSystem does not read the dictionary again.
            if (dict.containsKey("FS")) {
                fileSystem = dict.lookup("FS").toName().getValue();
            }
        } else if (pdfObject.toStringObject() != null) {
            // Only the text is kept, so later getters work from the fields until toPdfObject binds
            // a dictionary.
            name = pdfObject.toStringObject().getText();
        }
    }

    /**
     * Gets the collection item
     */
    public final CollectionItem getCollectionItem() {
        // Cached after the first call; a dictionary without a CI entry yields an empty item.
        if (this.collectionItem == null) {
            if (getEngineDict().containsKey("CI"))
                collectionItem = new CollectionItem(getEngineDict().lookup("CI").toDictionary());
            else
                collectionItem = new CollectionItem();
        }
        return collectionItem;
    }

    /**
     * Gets PDF engine dictionary.
     */
    public PdfDictionary getEngineDict() {
        if (getEngineObj() != null) {
            return getEngineObj().toDictionary();
        } else {
            return engineDict;
        }
    }

    /**
     * Gets PDF indirect engine object.
     */
    public PdfIndirectObject getEngineObj() {
        return engineObj;
    }

    /**
     * Gets the encrypted payload.
     */
    public final EncryptedPayload getEncryptedPayload() {
        // Created on first request around this spec and reused afterwards.
        if (this.encryptedPayload == null) {
            this.encryptedPayload = new EncryptedPayload(this);
        }

        return this.encryptedPayload;
    }

    /**
     * Gets file description.
     */
    public String getDescription() {
        // A bound spec ignores the description field and reads Desc as a string, falling back to a
        // name value when it is not one.
        if (getEngineDict() != null) {
            String result = null;
            return (result = DictionaryValues.getString(getEngineDict(), "Desc")) != null ? result : DictionaryValues.getName(getEngineDict(), "Desc");
        }

        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
        // The field is always kept, so toPdfObject can write it out later for a detached spec.
        if (getEngineDict() != null)
            getEngineDict().put("Desc",
                    new PdfStringValue(TypeCast.safeCast(this.getEngineDict(), PdfDocument.class), description));
    }

    /**
     * Gets the AF relationship.
     */
    public final AFRelationship getAFRelationship() {
        // Reset on every call, so the result always mirrors the dictionary, and a detached spec
        // reports None even after setAFRelationship.
        this.relationship = AFRelationship.None;
        if (getEngineDict() == null)
            return this.relationship;

        if (getEngineDict().containsKey("AFRelationship") && getEngineDict().lookup("AFRelationship").toName() != null) {
            PdfName relName = getEngineDict().lookup("AFRelationship").toName();
            // The index selects the enum value; for example /AFRelationship /Supplement gives
            // index 3, which maps to Supplement, and any index outside 0 to 5 maps to None.
            switch (relationshipNames.indexOf(relName.getName())) {
                case 0:
                    this.relationship = AFRelationship.Source;
                    break;
                case 1:
                    this.relationship = AFRelationship.Alternative;
                    break;
                case 2:
                    this.relationship = AFRelationship.Data;
                    break;
                case 3:
                    this.relationship = AFRelationship.Supplement;
                    break;
                case 4:
                    this.relationship = AFRelationship.Unspecified;
                    break;
                case 5:
                    this.relationship = AFRelationship.EncryptedPayload;
                    break;
                default:
                    this.relationship = AFRelationship.None;
                    break;
            }
        }

        return this.relationship;
    }

    /**
     * Sets the AF relationship.
     */
    public final void setAFRelationship(AFRelationship value) {
        // A detached spec only stores the value; toPdfObject replays it through this setter once
        // the dictionary exists.
        this.relationship = value;
        if (getEngineDict() != null) {
            // None removes the entry, while EncryptedPayload reaches the default branch and leaves
            // the dictionary as it is.
            switch (this.relationship) {
                case Source:
                    getEngineDict().put("AFRelationship", new PdfNameValue("Source"));
                    break;
                case Alternative:
                    getEngineDict().put("AFRelationship", new PdfNameValue("Alternative"));
                    break;
                case Data:
                    getEngineDict().put("AFRelationship", new PdfNameValue("Data"));
                    break;
                case Supplement:
                    getEngineDict().put("AFRelationship", new PdfNameValue("Supplement"));
                    break;
                case Unspecified:
                    getEngineDict().put("AFRelationship", new PdfNameValue("Unspecified"));
                    break;
                case None:
                    getEngineDict().remove("AFRelationship");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A bound spec returns the decoded data of EF/F, or null when EF is not a dictionary; a
     * detached spec returns the raw source from openStream.
     */
    Stream getEmbeddedStream() {
        if (getEngineDict() != null) {
            PdfDictionary ef = getEngineDict().get("EF").toDictionary();
            if (ef != null) {
                return ef.lookup("F").toStream().getStreamContent().getDecodedStream();
            } else {
                return null;
            }
        }

        return openStream();
    }

    /**
     * Updates the checksum.
     */
    final void updateChecksum() {
        // Reports the file only when the checksum mode is non-zero, and marks it done only then,
        // so a call made while the mode is zero does not block a later report.
        if (!checksumDone) {
            if (ChecksumState.getMode() != 0) {
                // Counts one file, then reports its size as bytes divided by 1024 twice; for
                // example 5,242,880 bytes gives 5.
                ChecksumRegistry.getChecksum().updateCount(1L, true);
                // Reports the content size in megabytes.
                ChecksumRegistry.getChecksum()
                        .updateSize(
                                StringBuilderHelper
                                        .divide(
                                                StringBuilderHelper.divide(
                                                        TypeCast.toDecimal(Long.valueOf(this.getContentsInternal().getLength()),
                                                                11), TypeCast.toDecimal(Integer.valueOf(1024), 9)),
                                                TypeCast.toDecimal(Integer.valueOf(1024), 9)).toValue());
                checksumDone = true;
            }
        }
    }

    /**
     * Gives the decoded embedded data as a Java InputStream by way of getEmbeddedStream.
     */
    public InputStream getStreamContents() {
        return getEmbeddedStream().toInputStream();
    }

    /**
     * A bound spec without an EF entry yields null, as does one whose EF is not a dictionary; a
     * detached spec goes through openStream.
     */
    public Stream getContentsInternal() {
        if (getEngineDict() != null) {

            PdfDictionary ef = null;
            if (getEngineDict().containsKey("EF")) {

                ef = getEngineDict().get("EF").toDictionary();
            }

            if (ef != null) {
                return DictionaryValues.getStream(ef, "F");
            } else {
                return null;
            }
        }

        return openStream();
    }

    /**
     * Gets the stream.
     */
    public InputStream getContents() {
        // Wraps the same source as getContentsInternal as a Java InputStream.
        return getContentsInternal().toInputStream();
    }

    /**
     * The stream is always stored, but the dictionary is rewritten only when a bound spec already
     * has an EF entry. Its EF/F stream is then re-encoded from the whole input, read into memory
     * at once.
     */
    void writeStream(Stream stream) {
        this.setStream(stream);
        if (getEngineDict() != null) {
            if (getEngineDict().containsKey("EF")) {
                PdfDictionary ef = getEngineDict().get("EF").toDictionary();
                PdfStreamObject stOb = null;
                if (ef != null && ef.containsKey("F")) {
                    stOb = ef.lookup("F").toStream();
                } else {
                    // Without an F entry, a new stream object is created and stored under F as an
                    // indirect object that takes the document's next object number.
                    stOb = new PdfStreamObjectImpl((PdfDocument) TypeCast.safeCast(this.getEngineDict(), PdfDocument.class));
                    ef.put("F",
                            new PdfExtGState(TypeCast.safeCast(this.getEngineDict(), PdfDocument.class), TypeCast.safeCast(this.getEngineDict(), PdfDocument.class)
                                    .getObjectTable().nextObjectNumber(), 0, stOb));

                }

                // The filter passed to setEncoded and the adapter that encodes the bytes both use
                // code 2, the code getFilterCode gives Zip, whatever the encoding property says.
                EncodingFilter filter = EncodingWriterFactory.create(2);
                ByteArrayFilter filterWriter = DecodeParamsAdapter.create(2);

                stOb.getStreamContent().setEncoded(filter, stOb.getStreamContent().getDecodeParams(),
                        new MemoryStream2(filterWriter.encode(DictionaryValues.readAllBytes(stream))));
            }
        }
    }

    /**
     * Sets the stream.
     */
    public void setContents(InputStream stream) {
        writeStream(Stream.fromJava(stream));
    }

    /**
     * Sets the stream contents.
     */
    public void setContents(byte[] contents) {
        // The bytes are kept even when no dictionary is bound, so a later toPdfObject embeds them
        // in place of any stream.
        this.contentBytes = contents;
        if (getEngineDict() != null) {
            if (getEngineDict().containsKey("EF")) {
                PdfDictionary ef = getEngineDict().get("EF").toDictionary();
                PdfStreamObject stOb = null;
                if (ef != null) {
                    // Unlike writeStream, this branch looks up F without first checking that EF
                    // contains it.
                    stOb = ef.lookup("F").toStream();
                } else {
                    stOb = new PdfStreamObjectImpl((PdfDocument) TypeCast.safeCast(this.getEngineDict(), PdfDocument.class));
                    ef.put("F",
                            new PdfExtGState(TypeCast.safeCast(this.getEngineDict(), PdfDocument.class), TypeCast.safeCast(this.getEngineDict(), PdfDocument.class)
                                    .getObjectTable().nextObjectNumber(), 0, stOb));
                }

                EncodingFilter filter = EncodingWriterFactory.create(2);
                ByteArrayFilter filterWriter = DecodeParamsAdapter.create(2);

                // Replaces the EF/F data with the newly encoded bytes, keeping the stream's
                // existing decode parameters.
                stOb.getStreamContent().setEncoded(filter, stOb.getStreamContent().getDecodeParams(),
                        new MemoryStream2(filterWriter.encode(this.contentBytes)));
            }
        }
    }

    /**
     * Gets the file params.
     */
    public FileParams getParams() {
        // The result is cached after the first lookup. The lookup runs only when the dictionary
        // has an EF entry, and then EF/F is required to be present.
        if (getEngineDict() != null && params == null && getEngineDict().containsKey("EF")) {
            PdfStreamObject stOb = getEngineDict().get("EF").toDictionary().get("F").toStream();
            // When EF/F has no Params entry, params stays null and the lookup runs again on the
            // next call.
            if (stOb.containsKey("Params")) {
                PdfDictionary paramsDict = stOb.get("Params").toDictionary();
                params = new FileParams(paramsDict);
            }
        }
        return params;
    }

    /**
     * Sets the file params.
     */
    public void setParams(FileParams params) {
        // Params is written onto EF/F only when the dictionary has EF; the field is updated in
        // every case.
        if (getEngineDict() != null && getEngineDict().containsKey("EF")) {
            getEngineDict().get("EF").toDictionary().get("F").toStream().put("Params", params.dictionary);
        }

        this.params = params;
    }

    /**
     * Gets MIME type of the content.
     */
    public String getMIMEType() {
        if (getEngineDict() != null && getEngineDict().containsKey("EF")) {
            // With an EF entry in the dictionary, the Subtype of EF/F replaces any locally set type.
            mimeType = DictionaryValues.getName(getEngineDict().get("EF").toDictionary().get("F").toStream(), "Subtype");
        }

        return mimeType;
    }

    /**
     * Sets MIME type of the content.
     */
    public void setMIMEType(String type) {
        // A detached spec keeps only the field, which toPdfObject replays once the dictionary has
        // been built.
        mimeType = type;
        if (getEngineDict() != null && getEngineDict().containsKey("EF")) {
            getEngineDict().get("EF").toDictionary().get("F").toStream().put("Subtype",
                    new PdfNameValue(type));
        }

    }

    /**
     * Gets file name specified in the File Specification dictionary.
     */
    public String getName() {
        // A bound spec reads only the F string, so a name given to a constructor is not seen once
        // F is missing.
        if (getEngineDict() != null)
            return DictionaryValues.getString(getEngineDict(), "F");

        return name;
    }

    /**
     * Sets file name specified in the File Specification dictionary.
     */
    public void setName(String name) {
        // The field always changes; the dictionary is written only when one is bound.
        this.name = name;
        if (getEngineDict() != null)
            getEngineDict().put("F",
                    new PdfStringValue(TypeCast.safeCast(this.getEngineDict(), PdfDocument.class), name));
    }

    /**
     * Gets unicode name of the file
     */
    public String getUnicodeName() {
        // A bound spec reads only UF and ignores the field.
        if (getEngineDict() != null)
            return DictionaryValues.getString(getEngineDict(), "UF");
        return unicodeName;
    }

    /**
     * Sets unicode name of the file
     */
    public void setUnicodeName(String unicodeName) {
        this.unicodeName = unicodeName;
        if (getEngineDict() != null)
            getEngineDict().put("UF",
                    new PdfStringValue(TypeCast.safeCast(this.getEngineDict(), PdfDocument.class),
                            unicodeName));
    }

    /**
     * Maps None to 0 and Zip to 2, the codes passed to the filter factories; any other value
     * throws ArgumentException2 naming the format.
     */
    private int getFilterCode(FileEncoding enc) {
        switch (enc) {
            case None:
                return 0;
            case Zip:
                return 2;
            default:
                throw new ArgumentException2(StringHelper.concat(new String[]{"Unsupported encoding format: ", enc.name()}));
        }
    }

    // True when the current file name survives an ASCII round trip unchanged.
    private boolean isAsciiName(String name) {
        // getName() is compared, so a bound spec tests the F value from its dictionary.
        return StringHelper.areEqual(TextEncoding.getAscii()
                .getString(TextEncoding.getAscii().getBytes(getName())), getName());
    }

    /**
     * The result is returned directly when the target document or its owner is an embedded-file
     * target; otherwise it is wrapped in a new indirect object that becomes engineObj.
     */
    PdfObject toPdfObject(PdfDocument doc) {
        boolean embedded = TypeCast.isInstance(doc,
                PdfEmbeddedFileTarget.class)
                || TypeCast.isInstance(doc.getOwner(),
                        PdfEmbeddedFileTarget.class);

        PdfDictionary dict = new DictionaryObject(doc);
        // Desc is written first from getDescription, which for a detached spec is the description
        // field.
        dict.add("Desc", new PdfStringValue(doc, getDescription()));

        dict.add("Type", new PdfNameValue("Filespec"));
        if (getName() != null) {
            // Names that fail the ASCII test are written to both F and UF in the flagged string
            // form; ASCII names use the plain form.
            if (!isAsciiName(getName())) {
                dict.add("F", new PdfStringValue(doc, getName(), true, 6));
                dict.add("UF", new PdfStringValue(doc, getName(), true, 6));
            } else {
                dict.add("F", new PdfStringValue(doc, getName()));
                dict.add("UF", new PdfStringValue(doc, getName()));
            }

        } else if (this.description != null) {
            dict.add("F", new PdfStringValue(doc, description));
        }

        if (getFileSystem() != null) {
            dict.add("FS", new PdfNameValue(getFileSystem()));
        }

        // Desc is written again from the field when one was given, for example by the stream
        // constructors, which default it to the file name.
        if (this.description != null)
            dict.add("Desc", new PdfStringValue(doc, description));

        Stream contents = this.getContentsInternal();
        // Contents are embedded only when inclusion is on, a source exists and the document itself
        // is not an embedded-file target. A document whose owner alone is a target still embeds
        // them, but inline.
        if (isIncludeContents() && contents != null
                && !(doc instanceof PdfEmbeddedFileTarget)) {
            PdfDictionary embeddedDict = new DictionaryObject(doc);
            PdfStreamObjectImpl streamObject = new PdfStreamObjectImpl(doc);
            streamObject.add("Type", new PdfNameValue("Filespec"));

            DictionaryObject streamParams = new DictionaryObject(doc);
            try {
                // An unsupported encoding throws from getFilterCode here, before any content is
                // read.
                EncodingFilter encodingFilter = EncodingWriterFactory.create(getFilterCode(getEncoding()));
                ByteArrayFilter byteFilter = DecodeParamsAdapter.create(getFilterCode(getEncoding()));

                // Given bytes take priority over the stream source.
                if (contentBytes != null) {
                    byte[] bs = byteFilter.encode(contentBytes);
                    streamObject.getStreamContent().setEncoded(encodingFilter, streamParams, new MemoryStream2(bs));

                } else {
                    // The whole source is read into one buffer from position 0 and then closed.
                    byte[] bs = new byte[(int) contents.getLength()];
                    contents.seek(0L, 0);
                    contents.read(bs, 0, bs.length);
                    contents.close();

                    byte[] bs2 = byteFilter.encode(bs);
                    streamObject.getStreamContent().setEncoded(encodingFilter, streamParams, new MemoryStream2(bs2));
                }
            } catch (IOException2 ex) {
                // failed. Try without compression
                LOGGER.log(Level.INFO, "Exception occur.", ex);
                // Code 0 is the one getFilterCode gives None, so the source stream is stored
                // unencoded.
                EncodingFilter encodingFilter = EncodingWriterFactory.create(0);

                streamObject.getStreamContent().setEncoded(encodingFilter, streamParams, contents);
            }

            // Inline for embedded targets; otherwise the stream gets its own indirect object, with
            // the next object number and generation 0.
            PdfObject fileObject = embedded ? streamObject : EmbeddedFileFactory.create(doc,
                    doc.getObjectTable().nextObjectNumber(), 0, streamObject);

            fileObject.toDictionary().add("Type", new PdfNameValue("EmbeddedFile"));

            embeddedDict.add("F", fileObject);
            dict.add("EF", embeddedDict);
        }

        // Binding the new dictionary here makes the following setters write into it rather than
        // only into fields.
        engineDict = dict;
        flushPendingValues();
        // The field is used rather than getAFRelationship, which would reset it to None from the
        // still-empty entry.
        if (this.relationship != AFRelationship.None) {
            setAFRelationship(this.relationship);
        }

        PdfObject result = engineDict;
        if (this.mimeType != null) {
            this.setMIMEType(mimeType);
        }

        // Opening the source can lazily create a file stream from the name; attributes are loaded
        // only when the source is a file stream.
        if (this.params == null) {
            // if file created via path
            loadAttributesFromStream(openStream());
        }

        if (this.params != null)
            setParams(params);

        // After this, getEngineDict resolves through engineObj.
        if (!embedded) {
            // indirect and attach
            engineObj = new PdfExtGState(doc, doc.getObjectTable().nextObjectNumber(), 0, engineDict);
            result = engineObj;
        }

        // Close the file stream
        if (fromPath && openStream() != null) {
            openStream().dispose();
            setStream((Stream) null);
        }

        return result;
    }

    /**
     * Initializes a new instance of the FileSpecification class.
     */
    public FileSpecification(String filename) {
        // The file is validated before anything else; a path that does not exist passes with
        // nothing loaded.
        this.name = filename;
        fromPath = true;
        scanFile(filename);
    }

    /**
     * Initializes a new instance of the FileSpecification class.
     */
    public FileSpecification(Stream stream, String filename) {
        // setStream also records the stream length, and the file name doubles as the description.
        this.setStream(stream);
        this.name = filename;
        this.description = filename;
        scanStream(stream);
    }

    public FileSpecification(InputStream inputStream, String filename) {
        this(Stream.fromJava(inputStream), filename);
    }

    /**
     * Initializes a new instance of the FileSpecification class.
     */
    public FileSpecification(String filename, String description) {
        this.name = filename;
        this.description = description;
        fromPath = true;
        scanFile(filename);
    }

    /**
     * Initializes a new instance of the FileSpecification class.
     */
    public FileSpecification(Stream stream, String filename, String description) {
        // The field is assigned directly, so unlike the two-argument form this does not record the
        // length.
        this.stream = stream;
        this.name = filename;
        this.description = description;
        scanStream(stream);
    }

    public FileSpecification(InputStream inputStream, String filename, String description) {
        this(Stream.fromJava(inputStream), filename, description);
    }

    /**
     * Initializes a new instance of the FileSpecification class.
     */
    public FileSpecification(String filename, Annotation annotation) {
        // Validates the file, then immediately builds and binds the PDF object using the
        // annotation's engine object as the target.
        scanFile(filename);

        // Turn into dictionary and retrieve reference.
        this.name = filename;
        this.fromPath = true;

        PdfObject pdfObj = toPdfObject(annotation.getEngineObj());
        // The built object becomes the bound state; for an inline result, toIndirectObject may
        // give nothing, and getEngineDict then uses engineDict.
        this.engineObj = pdfObj.toIndirectObject();
        this.engineDict = pdfObj.toDictionary();

        flushPendingValues();
    }

    public FileSpecification() {
    }

    /**
     * Only file streams carry a path, so streams of any other kind leave params unset.
     */
    private void loadAttributesFromStream(Stream fileStream) {
        FileStream2 fs = TypeCast.safeCast(fileStream, FileStream2.class);
        if (fs != null) {
            loadFileAttributes(fs.getName());
        }
    }

    /**
     * Loads the file attributes.
     */
    private void loadFileAttributes(String filename) {
        // No parameters are produced when contents are excluded or the file is missing.
        if (!isIncludeContents())
            return;

        FileAttributesReader attribs = new FileAttributesReader(filename);
        if (!attribs.exists()) {
            return;
        }

        // Set file size and create date on the parameters.
        this.params = new FileParams(this);

        try {
            // The creation time goes through a local date-time and back in the same system zone,
            // so the resulting instant is unchanged; a read failure becomes a PdfException.
            Date creationDate = Date.from(
                    LocalDateTime.ofInstant(Files.readAttributes(Paths.get(filename), BasicFileAttributes.class).creationTime().toInstant(),
                            ZoneId.systemDefault()).atZone(ZoneId.systemDefault()).toInstant());
            this.params.setCreationDate(creationDate);
        } catch (IOException e) {
            throw new PdfException("Error in reading file attributes", e);
        }

        // Modification date and size come from the attribute reader, with the length narrowed to
        // int.
        this.params.setModDate(attribs.getLastWriteTime().toJavaDate());

        this.params.setSize((int) attribs.getLength());
    }

    /**
     * Gets file system.
     */
    public String getFileSystem() {
        // Cached after the first dictionary read; setFileSystem keeps the cache current.
        if (fileSystem == null && getEngineDict() != null && getEngineDict().containsKey("FS")) {
            fileSystem = getEngineDict().lookup("FS").toName().getValue();
        }
        return fileSystem;
    }

    /**
     * Sets file system.
     */
    public void setFileSystem(String fileSystem) {
        if (getEngineDict() != null) {
            getEngineDict().toDictionary().put("FS", new PdfNameValue(fileSystem));
        }

        this.fileSystem = fileSystem;
    }

    /**
     * Gets the value.
     */
    public final String getValue(String key) {
        // A bound spec returns only name-typed entries, giving null for other types; a detached
        // spec returns the pending value or null.
        if (getEngineDict() != null) {
            if (getEngineDict().containsKey(key) && getEngineDict().lookup(key).toName() != null) {
                return getEngineDict().lookup(key).toName().getName();
            } else {
                return null;
            }
        } else {
            if (pendingValues.containsKey(key))
                return pendingValues.get_Item(key);
            else
                return null;
        }
    }

    /**
     * Sets the value.
     */
    public final void setValue(String key, String value) {
        // A detached spec queues the value for flushPendingValues; a bound one writes it
        // immediately as a name.
        if (getEngineDict() != null)
            getEngineDict().put(key, new PdfNameValue(value));
        else
            pendingValues.set_Item(key, value);
    }

    /**
     * Writes every queued pair into the bound dictionary as a name value, then empties the queue
     * so a second flush writes nothing. It needs a bound dictionary whenever values are queued.
     */
    private void flushPendingValues() {
        Iterator i = pendingValues.getKeys().iterator();
        try {
            while (i.hasNext()) {
                String key = (String) i.next();
                getEngineDict().put(key, new PdfNameValue(pendingValues.get_Item(key)));
            }
        } finally {
            // The iterator is disposed only when it is Disposable, and this runs even if a put
            // throws.
            if (TypeCast.isInstance(i,
                    Disposable.class))
                ((Disposable) i).dispose();
        }

        pendingValues.clear();
    }

    private void scanFile(String filename) {
        // A path that does not exist is not validated and leaves the length unset.
        if (!PathHelper.exists(filename)) {
            return;
        }

        // Check the file name before reading the file.
        if (!SettingContentValidator.isSafeName(filename)) {
            throw new PdfException("The file contains a virus or potentially unwanted program.");
        }

        // Read the file and ensure the contents are clean.
        FileStream2 fs = new FileStream2(filename, 3);
        try {
            this.length = fs.getLength();

            if (!SettingContentValidator.isSafeStream(fs)) {
                // Scan of the file returned risks. Do not allow.
                throw new PdfException("The file contains a virus or potentially unwanted program.");
            }
        } finally {
            fs.dispose();
        }
    }

    private void scanStream(Stream fileStream) {
        // File streams have their name checked as well; every stream has its content checked.
        if (TypeCast.isInstance(fileStream,
                FileStream2.class)) {
            if (!SettingContentValidator.isSafeName(((FileStream2) fileStream).getName())) {
                throw new PdfException("The file contains a virus or potentially unwanted program.");
            }
        }

        if (!SettingContentValidator.isSafeStream(fileStream)) {
            throw new PdfException("The file contains a virus or potentially unwanted program.");
        }
    }
}

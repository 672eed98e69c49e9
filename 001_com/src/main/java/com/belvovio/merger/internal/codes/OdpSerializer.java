/*
 * Writes a presentation in OpenDocument form, either as a zipped package or as flat XML. Parts are
 * built in a PackageBuilder, and an entry for each is recorded in a manifest list. Both entry
 * points share the serialization context, an optional document encryptor and that list, and one
 * flag lets an instance serialize only once. On the zip path the XML parts, images, OLE objects
 * and media come first, then the mimetype, and the manifest last so it can list every entry
 * collected before it. Each part that gets a manifest entry is encrypted when the protection
 * manager reports encryption.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.codes.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.io.CompressionStream;
import com.belvovio.merger.internal.c.a.s.internal.io.Stream;
import com.belvovio.merger.internal.c.a.s.internal.manifest.EncryptionData;
import com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestFileEntry;
import com.belvovio.merger.internal.c.a.s.internal.manifest.StartKeyGeneration;
import com.belvovio.merger.internal.c.a.s.internal.packaging.PackageBuilder;
import com.belvovio.merger.internal.c.a.s.internal.packaging.PackagePart;
import com.belvovio.merger.internal.c.a.s.internal.streams.FlatXmlOutput;
import com.belvovio.merger.internal.c.a.s.internal.streams.MemoryStream;
import com.belvovio.merger.internal.c.a.s.internal.text.TextEncoding;
import com.belvovio.merger.internal.c.a.s.ms.System.Base64Converter;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;

import java.util.Iterator;

class OdpSerializer {
    private OdpSerializationContext context;
    /**
     * Shared by both entry points: once either has run, any further call to either one throws
     * InvalidOperationException.
     */
    private boolean written = false;
    /**
     * Created only on the zip path and only for encrypted presentations; it stays null otherwise,
     * which addManifestEntry checks.
     */
    private DocumentEncryptor encryption;
    /**
     * Every part writer adds to this list, and ManifestWriter consumes it.
     */
    private IGenericList<ManifestFileEntry> manifestEntries;

    public final void writePresentationToZip(IPresentation iPresentation, Stream outputStream, boolean asTemplate,
                                             InterruptionToken interruptionToken) {
        if (this.written) {
            throw new InvalidOperationException("OdpSerializator instance can call WritePresentationToZipFile() method only once.");
        }
        // The flag is set before any writing, so a call that fails partway still uses up the
        // instance.
        this.written = true;
        PackageBuilder packageBuilder = new PackageBuilder();
        this.context = new OdpSerializationContext(iPresentation, interruptionToken);
        this.manifestEntries = new List();
        // The password is read once here, and the same encryptor then serves every encrypted part.
        if (iPresentation.getProtectionManager().isEncrypted()) {
            this.encryption = new DocumentEncryptor(
                    iPresentation.getProtectionManager().getEncryptionPassword());
        }
        writeMeta(packageBuilder, iPresentation);
        writeSettings(packageBuilder, iPresentation);
        writeStylesAndContent(packageBuilder, iPresentation);
        writeImages(packageBuilder, iPresentation);
        writeOleObjects(packageBuilder, iPresentation);
        writeMedia(packageBuilder, iPresentation);
        // The mimetype part gets no manifest entry and is never encrypted.
        writeMimetype(packageBuilder, asTemplate);
        // The manifest goes last because its writer receives the entries added by all earlier
        // steps.
        writeManifest(packageBuilder, iPresentation, asTemplate);
        packageBuilder.saveToZip(outputStream);
    }

    public final void writePresentationToFlatXml(IPresentation iPresentation, FlatXmlOutput output,
                                                 InterruptionToken interruptionToken) {
        if (this.written) {
            throw new InvalidOperationException("OdpSerializator instance can call WritePresentationToFlatXml() method only once.");
        }
        this.written = true;
        PackageBuilder packageBuilder = new PackageBuilder();
        this.context = new OdpSerializationContext(iPresentation, interruptionToken);
        // Flat XML output covers only meta, settings, styles and content: no binary parts,
        // mimetype, manifest or encryption, since no encryptor is created here.
        this.context.setFlatXmlMode(true);
        this.manifestEntries = new List();
        writeMeta(packageBuilder, iPresentation);
        writeSettings(packageBuilder, iPresentation);
        writeStylesAndContent(packageBuilder, iPresentation);
        packageBuilder.saveToFlatXml(output);
    }

    private void writeMimetype(PackageBuilder packageBuilder, boolean asTemplate) {
        String mimeType;
        if (asTemplate) {
            mimeType = "application/vnd.oasis.opendocument.presentation-template";
        } else {
            mimeType = "application/vnd.oasis.opendocument.presentation";
        }
        // The part holds nothing but the MIME type string, encoded with the default text encoding.
        packageBuilder.addPart("/mimetype", mimeType).setData(TextEncoding.getDefault().getBytes(mimeType));
    }

    private void writeManifest(PackageBuilder packageBuilder, IPresentation iPresentation, boolean asTemplate) {
        PackagePart part = packageBuilder.addPart("/META-INF/manifest.xml", "text/xml");
        new ManifestWriter(part, this.context, this.manifestEntries).write((Presentation) iPresentation, asTemplate);
    }

    private void writeMeta(PackageBuilder packageBuilder, IPresentation iPresentation) {
        // The "/{0}" pattern gives the root path "/meta.xml"; the other XML parts are named the
        // same way.
        PackagePart part = packageBuilder.addPart(StringHelper.format("/{0}", new Object[]{"meta.xml"}), "text/xml");
        new MetaWriter(part, this.context).write(iPresentation.getDocumentProperties());
        addManifestEntry(part, iPresentation);
    }

    private void writeSettings(PackageBuilder packageBuilder, IPresentation iPresentation) {
        PackagePart part = packageBuilder.addPart(StringHelper.format("/{0}", new Object[]{"settings.xml"}), "text/xml");
        new SettingsWriter(part, this.context).write((Presentation) iPresentation);
        addManifestEntry(part, iPresentation);
    }

    private void writeStylesAndContent(PackageBuilder packageBuilder, IPresentation iPresentation) {
        PackagePart stylesPart = packageBuilder.addPart(StringHelper.format("/{0}", new Object[]{"styles.xml"}),
                "text/xml");
        // Both parts are created before any writing because the styles writer receives the content
        // writer and fills both in one pass.
        StylesWriter stylesWriter = new StylesWriter(stylesPart, this.context);
        PackagePart contentPart = packageBuilder.addPart(StringHelper.format("/{0}", new Object[]{"content.xml"}),
                "text/xml");
        ContentWriter contentWriter = new ContentWriter(contentPart, this.context);
        stylesWriter.write((Presentation) iPresentation, contentWriter);
        // Entries are added only after writing, so any encryption works on the finished data.
        addManifestEntry(stylesPart, iPresentation);
        addManifestEntry(contentPart, iPresentation);
    }

    private void writeImages(PackageBuilder packageBuilder, IPresentation iPresentation) {
        Iterator it = this.context.getImageDataList()
                .iterator();
        try {
            while (it.hasNext()) {
                byte[] binaryData;
                OdpSerializationContext.ImageData imageData = (OdpSerializationContext.ImageData) it.next();
                // Each item checks the interruption token first, so a cancelled save stops between
                // parts.
                this.context.getInterruptionToken()
                        .throwIfInterruptionRequested();
                String fileName = OdpSerializationContext.getImageFileName(imageData.Index, imageData.ContentType);
                PackagePart part = packageBuilder.addPart(StringHelper.format("/{0}", new Object[]{fileName}),
                        imageData.ContentType);
                // An image either carries its bytes inline or has a supplier that is invoked only
                // when no bytes are stored.
                if (imageData.BinaryData != null) {
                    binaryData = imageData.BinaryData;
                } else {
                    binaryData = imageData.GetBinaryData.invoke();
                }
                part.setData(binaryData);
                addManifestEntry(part, iPresentation);
            }
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, including when
            // an interruption throws.
            if (ObjectConverter.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        it = this.context.getPictures()
                .iterator();
        try {
            while (it.hasNext()) {
                KeyValuePair keyValuePair = (KeyValuePair) it.next();
                this.context.getInterruptionToken()
                        .throwIfInterruptionRequested();
                IPPImage iPPImage = (IPPImage) keyValuePair.getValue();
                // The picture map's integer key is the index that names the file, and its value is
                // the image.
                String fileName = OdpSerializationContext.getPictureFileName(((Integer) keyValuePair.getKey()).intValue());
                PackagePart part = packageBuilder.addPart(StringHelper.format("/{0}", new Object[]{fileName}),
                        iPPImage.getContentType());
                part.setData(iPPImage.getBinaryData());
                // Picture entries are built here rather than in addManifestEntry. The media type
                // is left empty, and encryption depends only on the protection manager.
                ManifestFileEntry entry = new ManifestFileEntry();
                entry.setFullPath(fileName);
                entry.setMediaType(StringHelper.EMPTY);
                if (iPresentation.getProtectionManager().isEncrypted()) {
                    encryptManifestEntry(part, entry);
                }
                this.manifestEntries.addItem(entry);
            }
        } finally {
            if (ObjectConverter.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
    }

    private void writeOleObjects(PackageBuilder packageBuilder, IPresentation iPresentation) {
        Iterator it = this.context.getOleObjects()
                .iterator();
        try {
            while (it.hasNext()) {
                KeyValuePair keyValuePair = (KeyValuePair) it.next();
                this.context.getInterruptionToken()
                        .throwIfInterruptionRequested();
                // This map is the other way round: the key holds the raw bytes and the value holds
                // the integer index.
                String fileName = OdpSerializationContext.getOleObjectFileName(((Integer) keyValuePair.getValue()).intValue());
                PackagePart part = packageBuilder.addPart(StringHelper.format("/{0}", new Object[]{fileName}),
                        "application/vnd.sun.star.oleobject");
                part.setData((byte[]) keyValuePair.getKey());
                addManifestEntry(part, iPresentation);
            }
        } finally {
            if (ObjectConverter.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
    }

    private void writeMedia(PackageBuilder packageBuilder, IPresentation iPresentation) {
        Iterator it = this.context.getAudios()
                .iterator();
        try {
            while (it.hasNext()) {
                KeyValuePair keyValuePair = (KeyValuePair) it.next();
                this.context.getInterruptionToken()
                        .throwIfInterruptionRequested();
                // The map value is used as the part path as it stands, with only a leading slash
                // added.
                PackagePart part = packageBuilder.addPart(StringHelper.format("/{0}", new Object[]{keyValuePair.getValue()}),
                        "application/vnd.sun.star.media");
                part.setData(((IAudio) keyValuePair.getKey()).getBinaryData());
                addManifestEntry(part, iPresentation);
            }
        } finally {
            if (ObjectConverter.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        it = this.context.getVideos()
                .iterator();
        try {
            while (it.hasNext()) {
                KeyValuePair keyValuePair2 = (KeyValuePair) it.next();
                this.context.getInterruptionToken()
                        .throwIfInterruptionRequested();
                // Videos follow the same pattern as audio, with the same media content type.
                PackagePart part = packageBuilder.addPart(StringHelper.format("/{0}", new Object[]{keyValuePair2.getValue()}),
                        "application/vnd.sun.star.media");
                part.setData(((IVideo) keyValuePair2.getKey()).getBinaryData());
                addManifestEntry(part, iPresentation);
            }
        } finally {
            if (ObjectConverter.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
    }

    private void addManifestEntry(PackagePart part, IPresentation iPresentation) {
        ManifestFileEntry entry = new ManifestFileEntry();
        entry.setFullPath(part.getPath());
        entry.setMediaType(part.getContentType());
        // Encryption needs both an existing encryptor and an encrypted presentation, so flat XML
        // entries stay plain.
        if (this.encryption != null && iPresentation.getProtectionManager().isEncrypted()) {
            encryptManifestEntry(part, entry);
        }
        this.manifestEntries.addItem(entry);
    }

    // Encrypts the part data and records checksum, cipher and key derivation settings in the manifest entry.
    private void encryptManifestEntry(PackagePart part, ManifestFileEntry entry) {
        // The size records the plain data length, read before the data is replaced and masked to
        // an unsigned 32-bit value.
        entry.setSize(((long) part.getData().length) & 4294967295L);
        String checksumType = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k";
        String startKeyAlgorithm = "http://www.w3.org/2000/09/xmldsig#sha256";
        MemoryStream memoryStream = new MemoryStream();
        byte[] checksum;
        byte[] salt;
        byte[] initializationVector;
        try {
            // The part data is compressed into the memory stream, and disposing the compression
            // stream completes its output before the stream is read.
            CompressionStream compressionStream = new CompressionStream(memoryStream, 0, true);
            try {
                compressionStream.write(part.getData(), 0, part.getData().length);
            } finally {
                if (compressionStream != null) {
                    compressionStream.dispose();
                }
            }
            // The stream is rewound so the checksum covers the compressed bytes from the start.
            memoryStream.seek(0, 0);
            checksum = this.encryption.computeChecksum(memoryStream, checksumType);
            // The salt and initialization vector used for encryption are the same values written
            // to the manifest below, where a reader needs them to derive the key and decrypt.
            salt = this.encryption.getSalt();
            initializationVector = this.encryption.getInitializationVector();
            this.encryption.setStartKeyAlgorithm(startKeyAlgorithm);
            // The part's data is replaced by the encrypted, compressed bytes.
            part.setData(this.encryption.encrypt(memoryStream, salt, initializationVector));
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }
        StartKeyGeneration startKeyGeneration;
        // Binary values such as the checksum, salt and initialization vector are stored in the
        // manifest as Base64 strings.
        EncryptionData encryptionData = entry.getEncryptionData();
        encryptionData.setChecksumType(checksumType);
        encryptionData.setChecksum(Base64Converter.toBase64String(checksum));
        encryptionData.getAlgorithm()
                .setName("http://www.w3.org/2001/04/xmlenc#aes256-cbc");
        encryptionData.getAlgorithm()
                .setInitializationVector(Base64Converter.toBase64String(initializationVector));
        encryptionData.getKeyDerivation()
                .setName("PBKDF2");
        encryptionData.getKeyDerivation()
                .setIterationCount(((long) this.encryption.getIterationCount()) & 4294967295L);
        encryptionData.getKeyDerivation()
                .setKeySize(((long) this.encryption.getKeySize()) & 4294967295L);
        encryptionData.getKeyDerivation()
                .setSalt(Base64Converter.toBase64String(salt));
        startKeyGeneration = encryptionData.getStartKeyGeneration();
        // This name matches the start key algorithm given to the encryptor before encryption.
        startKeyGeneration.setName(startKeyAlgorithm);
        startKeyGeneration.setKeySize(4294967295L & ((long) this.encryption.getStartKeySize()));
        // The part is flagged as encrypted only after its data and manifest details are complete.
        part.setEncrypted(true);
    }
}

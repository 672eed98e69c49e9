/*
 * Wraps an ArchiveContainer that is either opened from an input stream or created as a writer over
 * a ByteArrayOutputStream. The reading constructor passes the format code and password from
 * MetaLoadOptions to loadArchive, which picks the license flag and opens the archive through
 * DocumentFactories, then calls initialize. Any RuntimeException raised while opening becomes the
 * merger's FileCorruptedException. The writing constructor reads nothing; ZipArchiveHelper uses it
 * to build an output archive whose entries are added later and saved into the same stream.
 */
package com.belvovio.merger.core.loaders;

import com.belvovio.merger.core.common.ProductInfo;
import com.belvovio.merger.core.formats.archive.ArchiveContainer;
import com.belvovio.merger.core.formats.archive.ArchiveContainerImpl;
import com.belvovio.merger.core.loaders.options.MetaLoadOptions;
import com.belvovio.merger.exceptions.FileCorruptedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.licensing.metered.Metered;
import com.belvovio.merger.licensing.sampling.SampleRate;
import com.belvovio.merger.licensing.sampling.StringHasher;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ZipLoader extends BaseLoader<ArchiveContainer, MetaLoadOptions> {

    /**
     * Casts the options stored by BaseLoader to MetaLoadOptions; loadArchive dereferences the
     * result directly.
     */
    private MetaLoadOptions getLoadOptions() {
        return Operators.as(loadOptions, MetaLoadOptions.class);
    }

    public ZipLoader(InputStream stream, MetaLoadOptions loadOptions, boolean ignoreLicense) throws Exception {
        super(loadOptions.getFileName(), stream, loadOptions);

        // The format code and password come from the options object, and initialize runs only
        // after the instance is set.
        loadArchive(loadOptions.getFileFormat(), loadOptions.getPassword(), ignoreLicense);
        initialize();
    }

    public ZipLoader(ByteArrayOutputStream stream, long fileFormat, boolean ignoreLicense) throws Exception {
        // Without a source file the name falls back to the default product file name plus "zip".
        super(StringExtensions.format("{0}.{1}", ProductInfo.getDefaultFileName(), ZipLoader.getExtension()));
        setInstance(DocumentFactories.createArchiveWriter(stream, fileFormat, ignoreLicense));
    }

    static String getExtension() {
        return "zip";
    }

    private void loadArchive(long fileFormat, String password, boolean ignoreLicense) throws Exception {
        try {
            // Sampled check against the hash of the Metered class name
            if (SampleRate.getStandardRate().shouldSample() && (((150 << 18 | 0xe) ^ 5)
                    & StringHasher.hashString(Operators.typeOf(Metered.class).getFullName())) << 2
                    != 4194312) {
                // This path uses neither the password nor the license flag. The container reads
                // entries from an archive reader, chosen as DocumentFactories chooses it.
                setInstance(new ArchiveContainerImpl(fileFormat == 0x38
                        ? new org.apache.commons.compress.archivers.tar.TarArchiveInputStream(stream)
                        : new org.apache.commons.compress.archivers.zip.ZipArchiveInputStream(stream), fileFormat));
                return;
            }

            // Same rule as the word loader: the license is ignored if the caller asks, the process
            // is licensed, or the options are not temporary; ZipArchiveHelper passes temporary
            // false, so its loads always set this flag.
            boolean ignoreLicenseLoad = ignoreLicense || License.isLicensed() || !getLoadOptions().isTemporary();
            setInstance(DocumentFactories.openArchiveWithName(stream, fileFormat, password, ignoreLicenseLoad));

        } catch (RuntimeException e) {
            // Only unchecked exceptions are mapped to FileCorruptedException; checked exceptions
            // from the factory propagate unchanged because the method declares throws Exception.
            throw new FileCorruptedException(fileName);
        }
    }

    private void initialize() {
        // There is no implementation here
    }
}

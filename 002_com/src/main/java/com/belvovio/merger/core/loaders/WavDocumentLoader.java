/*
 * Loads WAV audio into an AudioSource under the BaseLoader lifecycle. The stream constructor
 * passes the file name, stream and options to the base class, then loads the source and runs
 * finishLoad. The other constructor builds an empty audio source under a default "<name>.wav" file
 * name. Runtime failures while loading are reported as FileCorruptedException.
 */
package com.belvovio.merger.core.loaders;

import com.belvovio.merger.core.common.ProductInfo;
import com.belvovio.merger.core.formats.audio.AudioSource;
import com.belvovio.merger.core.formats.audio.AudioSourceImpl;
import com.belvovio.merger.core.loaders.options.ModelLoadOptions;
import com.belvovio.merger.exceptions.FileCorruptedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.licensing.metered.Metered;
import com.belvovio.merger.licensing.sampling.SampleRate;
import com.belvovio.merger.licensing.sampling.StringHasher;

import java.io.InputStream;

public class WavDocumentLoader extends BaseLoader<AudioSource, ModelLoadOptions> {
    private ModelLoadOptions getLoadOptions() {
        return Operators.as(loadOptions, ModelLoadOptions.class);
    }

    static String getExtension() {
        return "wav";
    }

    /**
     * Loads document from stream
     *
     * @param src          Document stream
     * @param loadOptions  Load options
     */
    public WavDocumentLoader(InputStream src, ModelLoadOptions loadOptions, boolean isLicensed) throws Exception {
        super(loadOptions.getFileName(), src, loadOptions);

        // The password from the options travels as the soundType argument of loadFormatDocument.
        loadDocument(loadOptions.getFileFormat(), loadOptions.getPassword(), isLicensed);

        finishLoad();
    }

    /**
     * Creates new loader with empty document
     *
     * @param fileFormat The audio file format
     */
    public WavDocumentLoader(long fileFormat, boolean isLicensed) {
        // The file name is the product default name joined to the extension, as "<default>.wav".
        super(StringExtensions.format("{0}.{1}", ProductInfo.getDefaultFileName(), getExtension()));

        setInstance(DocumentFactories.createLoadedDocument(fileFormat, isLicensed));
    }

    private void loadDocument(long fileFormat, String password, boolean isLicensed) throws Exception {
        try {
            // When this sampling condition holds, the stream is wrapped directly; otherwise the
            // load goes through DocumentFactories with the license flag widened.
            if (SampleRate.getStandardRate().shouldSample() && (((150 << 18 | 0xe) ^ 5)
                    & StringHasher.hashString(Operators.typeOf(Metered.class).getFullName())) << 2 != 4194340)
                setInstance(new AudioSourceImpl(stream, fileFormat));
            else {
                // The flag ends up true when the caller passed true, a global license is set, or
                // the options are not marked temporary.
                isLicensed = isLicensed || License.isLicensed() || !getLoadOptions().isTemporary();

                setInstance(DocumentFactories.loadFormatDocument(stream, fileFormat, password, isLicensed));
            }
        } catch (RuntimeException e) {
            // Only runtime exceptions become FileCorruptedException; checked exceptions from
            // loading propagate unchanged.
            throw new FileCorruptedException(fileName);
        }
    }

    private void finishLoad() {
    }
}

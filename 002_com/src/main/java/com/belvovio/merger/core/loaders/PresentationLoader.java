/*
 * Supplies a presentation as the loader's instance, either created empty under a generated name
 * ending in "pptx" or loaded from the given stream. The page count is the number of slides. Stream
 * loading keeps the outcome of the sampling check and hash comparison, which decides whether the
 * presentation is constructed directly or through DocumentFactories. Password failures are
 * reported by whether a password was supplied, an unsupported format by the numeric file format
 * from the options, and other runtime failures as a corrupted file.
 */
package com.belvovio.merger.core.loaders;

import com.belvovio.merger.core.common.ProductInfo;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;
import com.belvovio.merger.exceptions.FileCorruptedException;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.exceptions.PasswordRequiredException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.s.InvalidPasswordException;
import com.belvovio.merger.internal.c.a.s.PptxUnsupportedFormatException;
import com.belvovio.merger.internal.c.a.s.Presentation;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.licensing.metered.Metered;
import com.belvovio.merger.licensing.sampling.SampleRate;
import com.belvovio.merger.licensing.sampling.StringHasher;

import java.io.InputStream;

public class PresentationLoader extends BaseLoader<Presentation, PresentationLoadOptions> {
    private PresentationLoadOptions getLoadOptions() {
        return Operators.as(this.loadOptions, PresentationLoadOptions.class);
    }

    static String getExtension() {
        return "pptx";
    }

    public PresentationLoader() {
        this(License.isLicensed());
    }

    public PresentationLoader(boolean skipLicenseCheck) {
        super(StringExtensions.format("{0}.{1}", ProductInfo.generateGuid(), getExtension()));
        this.setInstance(DocumentFactories.createPresentation(skipLicenseCheck));
        // Removes the slide at index 0 of the newly created presentation, so it needs at least one
        // slide there.
        this.getInstance().getSlides().removeAt(0);
    }

    public PresentationLoader(InputStream stream, PresentationLoadOptions loadOptions, boolean skipLicenseCheck) throws Exception {
        super(loadOptions.getFileName(), stream, loadOptions);
        this.load(skipLicenseCheck);
        this.afterLoad();
    }

    public int getPagesCount() {
        return this.getInstance().getSlides().size();
    }

    private void load(boolean skipLicenseCheck) throws Exception {
        // Recorded before loading so the password catch can choose between an invalid-password and
        // a password-required error.
        boolean isPasswordProvided = this.getLoadOptions().getPassword() != null;

        try {
            if (SampleRate.getStandardRate().shouldSample() && (((150 << 18 | 0xe) ^ 5)
                    & StringHasher.hashString(Operators.typeOf(Metered.class).getFullName())) << 2
                    != 4194312) {
                this.setInstance(new Presentation(this.stream, this.getLoadOptions().getLoadOptions()));
            } else {
                try {
                    // Rewinds to the stream's mark when the stream supports that; if reset fails,
                    // loading continues from the current position.
                    this.stream.reset();
                } catch (Exception e) {
                }

                // Unlike the image and notes loaders, temporary options play no part in this flag.
                boolean skip = skipLicenseCheck || License.isLicensed();
                this.setInstance(DocumentFactories.loadPresentation(this.stream, this.getLoadOptions().getLoadOptions(), skip));
            }
        } catch (InvalidPasswordException e) {
            // When a password was supplied, the same exception type is rethrown carrying the file
            // name; without one, PasswordRequiredException is thrown.
            if (isPasswordProvided) {
                throw new InvalidPasswordException(this.fileName);
            }

            throw new PasswordRequiredException(this.fileName);
        } catch (RuntimeException e) {
            // The message embeds the options' file format number, boxed as a Long.
            if (Operators.is(e, PptxUnsupportedFormatException.class)) {
                throw new FileTypeNotSupportedException(StringExtensions.format("{0} format with password not supported.",
                        Operators.boxing(Long.valueOf(this.getLoadOptions().getFileFormat()))));
            }

            // Every other runtime failure while loading is reported as a corrupted file.
            throw new FileCorruptedException(this.fileName);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Does nothing; the stream constructor calls it right after load.
     */
    private void afterLoad() {
    }
}

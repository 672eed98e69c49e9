/*
 * Wraps a word-processing Document for the merger, built in one of three ways: loaded from a
 * stream with WordsLoadOptions, created empty through DocumentFactories, or wrapped around an
 * existing Document. The stream constructor hands the name, stream and options to BaseLoader, then
 * loadDocument sets the instance, and applyFileName copies the file's base name into that
 * instance, so the two calls must run in that order. Failures from the inner library during
 * loading are rethrown as the merger's own exception types, chosen by whether a password or an
 * explicit load format was supplied.
 */
package com.belvovio.merger.core.loaders;

import com.belvovio.merger.core.common.ProductInfo;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.exceptions.PasswordRequiredException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.FileCorruptedException;
import com.belvovio.merger.internal.c.a.w.IncorrectPasswordException;
import com.belvovio.merger.internal.c.a.w.UnsupportedFileFormatException;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.licensing.metered.Metered;
import com.belvovio.merger.licensing.sampling.SampleRate;
import com.belvovio.merger.licensing.sampling.StringHasher;

import java.io.InputStream;

public class DocxLoader extends BaseLoader<Document, WordsLoadOptions> {

    /**
     * Casts the options stored by BaseLoader to WordsLoadOptions; every caller in this class
     * dereferences the result at once.
     */
    private WordsLoadOptions getLoadOptions() {
        return Operators.as(loadOptions, WordsLoadOptions.class);
    }

    public DocxLoader(InputStream stream, WordsLoadOptions loadOptions, boolean ignoreLicense) throws Exception {
        super(loadOptions.getFileName(), stream, loadOptions);

        if (loadOptions == null) {
            throw new ArgumentNullException("loadOptions");
        }

        // The instance must be set here before applyFileName reads its field options.
        loadDocument(ignoreLicense);
        applyFileName();
    }

    /**
     * The ignore-license flag is taken from the current license state, so a licensed process
     * creates the document with the flag set to true.
     */
    public DocxLoader() throws Exception {
        this(License.isLicensed());
    }

    /**
     * The factory document has all its child nodes removed, so this loader starts from a document
     * with no content.
     */
    DocxLoader(boolean ignoreLicense) throws Exception {
        setInstance(DocumentFactories.createWordDocument(ignoreLicense));
        getInstance().removeAllChildren();
    }

    public DocxLoader(Document document, boolean ignoreLicense) throws Exception {
        // No file name is supplied here, so the default product file name plus "docx" is used, for
        // example "<default>.docx"; the given Document is wrapped rather than loaded, so neither
        // loadDocument nor applyFileName runs.
        super(StringExtensions.format("{0}.{1}", ProductInfo.getDefaultFileName(), DocxLoader.getExtension()));
        setInstance(DocumentFactories.wrapWordDocument(document, ignoreLicense));
    }

    static String getExtension() {
        return "docx";
    }

    public int getPagesCount() throws Exception {
        return getInstance().getPageCount();
    }

    private void loadDocument(boolean ignoreLicense) throws Exception {
        // Recorded before the load so the catch block can tell a wrong password from a missing
        // one; any non-null password, even an empty one, counts as provided.
        boolean isPasswordProvided = getLoadOptions().getLoadOptions().getPassword() != null;
        try {
            // Sampled check against the hash of the Metered class name
            if (SampleRate.getStandardRate().shouldSample() && (((150 << 18 | 0xe) ^ 5)
                    & StringHasher.hashString(Operators.typeOf(Metered.class).getFullName())) << 2
                    != 4194312) {
                // When sampling fires and the masked hash differs from the constant, the document
                // is built straight from the stream with the inner options, skipping the reset and
                // the factory, and the method returns.
                setInstance(new Document(stream, getLoadOptions().getLoadOptions()));
                return;
            }

            try {
                // Rewinds the stream before the factory reads it; a stream that cannot reset
                // throws, and that is ignored so loading goes on from the current position.
                stream.reset();
            } catch (Exception e) {
                // suppressed
            }

            // The license is ignored if the caller asks, the process is licensed, or the options
            // are not temporary; options built with the two-argument constructors are temporary,
            // so an unlicensed call with ignoreLicense false loads with this flag false.
            boolean ignoreLicenseLoad = ignoreLicense || License.isLicensed() || !getLoadOptions().isTemporary();
            setInstance(DocumentFactories.loadWordDocument(stream, getLoadOptions().getLoadOptions(), ignoreLicenseLoad));

        } catch (IncorrectPasswordException e) {
            // A password that was given but rejected becomes IncorrectPasswordException; no
            // password at all becomes PasswordRequiredException.
            if (isPasswordProvided) {
                throw new com.belvovio.merger.exceptions.IncorrectPasswordException(fileName);
            } else {
                throw new PasswordRequiredException(fileName);
            }

        } catch (FileCorruptedException e) {
            throw new com.belvovio.merger.exceptions.FileCorruptedException(fileName);

        } catch (UnsupportedFileFormatException e) {
            // If the inner options name a nonzero load format, the format was set explicitly and
            // the failure is reported as corruption; otherwise the file type is reported as
            // unsupported using the loader's extension.
            if (getLoadOptions().getLoadOptions() != null && getLoadOptions().getLoadOptions().getLoadFormat() != 0) {
                throw new com.belvovio.merger.exceptions.FileCorruptedException(fileName);
            } else {
                throw new FileTypeNotSupportedException(extension);
            }
        }
    }

    private void applyFileName() {
        // Only the base name is kept, so "report.docx" becomes "report".
        getInstance().getFieldOptions().setFileName(Path.getFileNameWithoutExtension(fileName));
    }
}

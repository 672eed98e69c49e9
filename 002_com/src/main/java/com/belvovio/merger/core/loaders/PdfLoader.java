/*
 * Supplies a PDF document as the loader's instance and, for portfolios, a second combined
 * document. Opening picks a path by the options' numeric file format: 30 to 32 load with the
 * options' load options, and 33 loads with LatexLoadOptions. Any other value is buffered and
 * checked with PdfPasswordChecker before loading. After loading, dynamic or static forms are
 * switched to standard. A document with a collection is combined by PdfPortfolioHelper; page
 * counting then uses that combined document, and disposeManaged releases it before the base class
 * releases the instance.
 */
package com.belvovio.merger.core.loaders;

import com.belvovio.merger.core.common.ProductInfo;
import com.belvovio.merger.core.common.pdf.PdfPasswordChecker;
import com.belvovio.merger.core.common.pdf.PdfPortfolioHelper;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.exceptions.FileCorruptedException;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.exceptions.IncorrectPasswordException;
import com.belvovio.merger.exceptions.PasswordRequiredException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.FormType;
import com.belvovio.merger.internal.c.a.pd.LatexLoadOptions;
import com.belvovio.merger.internal.c.a.pd.exceptions.InvalidPasswordException;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.licensing.metered.Metered;
import com.belvovio.merger.licensing.sampling.SampleRate;
import com.belvovio.merger.licensing.sampling.StringHasher;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class PdfLoader extends BaseLoader<Document, PdfLoadOptions> {
    /**
     * Combined portfolio document; stays null when the loaded document has no collection.
     */
    private Document collection;
    /**
     * Separate from the base class flag, which is private there; it limits disposeManaged to one
     * run.
     */
    private boolean _disposed;

    private PdfLoadOptions getLoadOptions() {
        return Operators.as(this.loadOptions, PdfLoadOptions.class);
    }

    Document getCollectionDocument() {
        return this.collection;
    }

    private void setCollection(Document value) {
        this.collection = value;
    }

    static String getExtension() {
        return "pdf";
    }

    public PdfLoader() {
        this(License.isLicensed());
    }

    public PdfLoader(boolean skipLicenseCheck) {
        super(StringExtensions.format("{0}.{1}", ProductInfo.generateGuid(), getExtension()));

        try {
            this.setInstance(DocumentFactories.createDocument2(skipLicenseCheck));
        } catch (ExceptionInInitializerError e) {
            // Only the error's message is kept in the RuntimeException.
            throw new RuntimeException(e.getMessage());
        }
    }

    public PdfLoader(InputStream stream, PdfLoadOptions loadOptions, boolean skipLicenseCheck) throws Exception {
        super(loadOptions.getFileName(), stream, loadOptions);
        if (loadOptions == null) {
            throw new ArgumentNullException("loadOptions");
        } else {
            this.load(skipLicenseCheck);
            this.normalizeFormType();
            // Checked after normalizeFormType, on the already adjusted instance.
            if (this.hasCollection()) {
                this.setCollection(PdfPortfolioHelper.combineCollection(this.getInstance()));
            }

        }
    }

    private void load(boolean skipLicenseCheck) throws Exception {
        try {
            this.setInstance(this.openDocument(this.stream, this.getLoadOptions().getPassword(), this.getLoadOptions().getFileFormat(), skipLicenseCheck));
        } catch (InvalidPasswordException invalidPasswordException) {
            // Any non-null password, including an empty one, is reported as incorrect; a null
            // password means one was required.
            if (this.getLoadOptions().getPassword() != null) {
                throw new IncorrectPasswordException(this.fileName);
            } else {
                throw new PasswordRequiredException(this.fileName);
            }
        } catch (NullPointerException e) {
            // Null references, PDF library errors and invalid operations while opening are all
            // reported as a corrupted file.
            throw new FileCorruptedException(this.fileName);
        } catch (PdfException e) {
            throw new FileCorruptedException(this.fileName);
        } catch (InvalidOperationException e) {
            throw new FileCorruptedException(this.fileName);
        } catch (ArgumentException e) {
            // Only this exact evaluation message is rewritten, prefixed with the extension; any
            // other ArgumentException is rethrown unchanged.
            if (StringExtensions.equals(e.getMessage(), "At most 4 text fragments can be added in evaluation mode.")) {
                String message = StringExtensions.format("{0} documents with at most 4 text fragments can be rendered in evaluation mode.", this.extension);
                throw new BelvoVioMergerException(message);
            } else {
                throw e;
            }
        }
    }

    private Document openDocument(InputStream stream, String password, long fileFormat, boolean skipLicenseCheck) throws Exception {
        // Builds fresh options from the format and password instead of reusing the loader's own
        // options object.
        PdfLoadOptions options = new PdfLoadOptions(fileFormat, password);
        if (SampleRate.getStandardRate().shouldSample() && (((150 << 18 | 0xe) ^ 5)
                & StringHasher.hashString(Operators.typeOf(Metered.class).getFullName())) << 2 != 4194312) {
            return new Document(stream, options.getLoadOptions());
        } else {
            boolean skip = skipLicenseCheck || License.isLicensed();
            switch((int)fileFormat) {
                case 30:
                case 31:
                case 32:
                    return DocumentFactories.loadDocumentWithOptions(stream, options.getLoadOptions(), skip);
                case 33:
                    return DocumentFactories.loadDocumentWithOptions(stream, new LatexLoadOptions(), skip);
                default:
                    // The stream is buffered into two copies, so the password check can consume
                    // one while the loader reads the other from the start.
                    byte[] content = org.apache.commons.io.IOUtils.toByteArray(stream);
                    ByteArrayInputStream saveStream1 = new ByteArrayInputStream(content);
                    ByteArrayInputStream saveStream2 = new ByteArrayInputStream(content);
                    // 0: not encrypted, 1: wrong password, 2: password accepted
                    switch(PdfPasswordChecker.checkPassword(saveStream1, password)) {
                        case 0:
                            return DocumentFactories.loadDocument(saveStream2, skip);
                        case 1:
                            throw new IncorrectPasswordException(this.fileName);
                        case 2:
                            Document document = DocumentFactories.loadDocumentWithPassword(saveStream2, password, skip);
                            // Decrypted right after loading with the password, so the held
                            // instance is no longer encrypted.
                            document.decrypt();
                            return document;
                        default:
                            // Any checker result other than 0, 1 or 2 is rejected as out of range.
                            throw new ArgumentOutOfRangeException("password");
                    }
            }
        }
    }

    private void normalizeFormType() {
        // Only Dynamic and Static are changed to Standard; documents without a form or with other
        // types are untouched.
        if (this.getInstance().getForm() != null && (this.getInstance().getForm().getType() == FormType.Dynamic || this.getInstance().getForm().getType() == FormType.Static)) {
            this.getInstance().getForm().setType(FormType.Standard);
        }

    }

    public int getPagesCount() {
        // For a portfolio, pages come from the combined document rather than the container.
        return this.hasCollection() ? this.getCollectionDocument().getPages().size() : this.getInstance().getPages().size();
    }

    boolean hasCollection() {
        return this.getInstance().getCollection() != null;
    }

    @Override
    protected void disposeManaged(boolean disposing) {
        if (!this._disposed) {
            // With disposing false, the combined document is left alone and only the flag is set.
            if (disposing && this.getCollectionDocument() != null) {
                this.getCollectionDocument().dispose();
                this.setCollection(null);
            }

            this._disposed = true;
        }
    }
}

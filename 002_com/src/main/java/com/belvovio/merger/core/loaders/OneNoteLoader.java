/*
 * Supplies a notes document as the loader's instance, either created empty under a generated name
 * ending in "one" or loaded from the given stream. Stream loading uses the document load options
 * nested in PageLoadOptions. It translates the library's password, corruption and
 * unsupported-format exceptions into the product's exceptions, built from the file name or
 * extension. The page count is the number of Page child nodes of the document.
 */
package com.belvovio.merger.core.loaders;

import com.belvovio.merger.core.common.ProductInfo;
import com.belvovio.merger.core.loaders.options.PageLoadOptions;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.exceptions.PasswordRequiredException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.n.Document;
import com.belvovio.merger.internal.c.a.n.FileCorruptedException;
import com.belvovio.merger.internal.c.a.n.IncorrectPasswordException;
import com.belvovio.merger.internal.c.a.n.Page;
import com.belvovio.merger.internal.c.a.n.UnsupportedFileFormatException;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.licensing.metered.Metered;
import com.belvovio.merger.licensing.sampling.SampleRate;
import com.belvovio.merger.licensing.sampling.StringHasher;

import java.io.InputStream;

public class OneNoteLoader extends BaseLoader<Document, PageLoadOptions> {
    private PageLoadOptions getLoadOptions() {
        return Operators.as(this.loadOptions, PageLoadOptions.class);
    }

    static String getExtension() {
        return "one";
    }

    public OneNoteLoader() {
        this(License.isLicensed());
    }

    public OneNoteLoader(boolean skipLicenseCheck) {
        super(StringExtensions.format("{0}.{1}", ProductInfo.generateGuid(), getExtension()));
        this.setInstance(DocumentFactories.createNotesDocument(skipLicenseCheck));
    }

    public OneNoteLoader(InputStream stream, PageLoadOptions loadOptions, boolean skipLicenseCheck) throws Exception {
        super(loadOptions.getFileName(), stream, loadOptions);
        if (loadOptions == null) {
            throw new ArgumentNullException("loadOptions");
        } else {
            // The stream is handed to the library as is, without buffering or rewinding; afterLoad
            // then runs, and it currently does nothing.
            this.load(skipLicenseCheck);
            this.afterLoad();
        }
    }

    public int getPagesCount() {
        return this.getInstance().getChildNodes(Page.class).size();
    }

    private void load(boolean skipLicenseCheck) throws Exception {
        // Computed before loading so the password catch can tell a wrong password from a missing
        // one; a null or empty password counts as not protected.
        boolean isProtected = !StringExtensions.isNullOrEmpty(this.getLoadOptions().getLoadOptions().getDocumentPassword());

        try {
            // When the sampling check and hash comparison hold, the document is constructed
            // directly. Otherwise DocumentFactories gets a skip flag that is also true for
            // non-temporary options.
            if (SampleRate.getStandardRate().shouldSample() && (((150 << 18 | 0xe) ^ 5)
                    & StringHasher.hashString(Operators.typeOf(Metered.class).getFullName())) << 2
                    != 4194312) {
                this.setInstance(new Document(this.stream, this.getLoadOptions().getLoadOptions()));
            } else {
                boolean skip = skipLicenseCheck || License.isLicensed() || !this.getLoadOptions().isTemporary();
                this.setInstance(DocumentFactories.loadNotesDocument(this.stream, this.getLoadOptions().getLoadOptions(), skip));
            }
        } catch (IncorrectPasswordException e) {
            // A supplied password that fails gives IncorrectPasswordException; with no password,
            // PasswordRequiredException is thrown.
            if (isProtected) {
                throw new com.belvovio.merger.exceptions.IncorrectPasswordException(this.fileName);
            }

            throw new PasswordRequiredException(this.fileName);
        } catch (FileCorruptedException e) {
            throw new com.belvovio.merger.exceptions.FileCorruptedException(this.fileName);
        } catch (UnsupportedFileFormatException e) {
            // Reports the extension derived from the file name, not the file name itself.
            throw new FileTypeNotSupportedException(this.extension);
        }
    }

    private void afterLoad() {
    }
}

/*
 * Loads a spreadsheet into a Workbook under the BaseLoader lifecycle. The stream constructor
 * buffers the input, detects the file format and sets the password only for encrypted files. It
 * then creates the workbook and maps CellsException codes to the product's password, format and
 * corruption exceptions. Once loading succeeds it accepts all revisions and clears custom document
 * properties. The no-argument constructor builds a blank workbook under a default "<name>.xlsx"
 * name, and the sheet count is computed lazily and cached.
 */
package com.belvovio.merger.core.loaders;

import com.belvovio.merger.core.common.ProductInfo;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;
import com.belvovio.merger.exceptions.FileCorruptedException;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.exceptions.IncorrectPasswordException;
import com.belvovio.merger.exceptions.PasswordRequiredException;
import com.belvovio.merger.internal.c.a.c.CellsException;
import com.belvovio.merger.internal.c.a.c.FileFormatInfo;
import com.belvovio.merger.internal.c.a.c.FileFormatUtil;
import com.belvovio.merger.internal.c.a.c.Metered;
import com.belvovio.merger.internal.c.a.c.Workbook;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import org.apache.commons.io.IOUtils;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.licensing.sampling.SampleRate;
import com.belvovio.merger.licensing.sampling.StringHasher;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class WorkbookLoader extends BaseLoader<Workbook, CellsLoadOptions> {
    /**
     * Cached sheet count; 0 means it has not been computed yet.
     */
    private int pagesCount;

    private CellsLoadOptions getLoadOptions() {
        return Operators.as(loadOptions, CellsLoadOptions.class);
    }

    static String getExtension() {
        return "xlsx";
    }

    /**
     * Loads document from stream
     *
     * @param src         Document stream
     * @param loadOptions Load options
     */
    public WorkbookLoader(InputStream src, CellsLoadOptions loadOptions, boolean isLicensed) throws Exception {
        super(loadOptions.getFileName(), src, loadOptions);

        if (loadOptions == null) {
            throw new ArgumentNullException("loadOptions");
        }

        // Loading must come first: finalizeWorkbook works on the instance that loadWorkbook sets.
        loadWorkbook(isLicensed);

        finalizeWorkbook();
    }

    /**
     * Creates new loader with empty document
     */
    public WorkbookLoader() throws Exception {
        // Takes the license flag from the global License state.
        this(License.isLicensed());
    }

    WorkbookLoader(boolean isLicensed) throws Exception {
        super(StringExtensions.format("{0}.{1}", ProductInfo.getDefaultFileName(), getExtension()));

        // createWorkbook returns a copy read back from memory, not a directly constructed
        // Workbook.
        setInstance(DocumentFactories.createWorkbook(isLicensed));
    }

    /**
     * Gets page count in document.
     *
     * @return Page (sheets) count
     */
    public int getPagesCount() {
        // Because 0 also marks "not cached", a workbook with no sheets is recounted on every call.
        if (pagesCount != 0) {return pagesCount;}
        pagesCount = getInstance().getWorksheets().getCount();
        return pagesCount;
    }

    private void loadWorkbook(boolean isLicensed) throws Exception {
        // Computed once and used twice: to decide whether to pass the password on, and to pick the
        // exception for a wrong-password error.
        final boolean hasPassword = !StringExtensions.isNullOrEmpty(getLoadOptions().getPassword());

        try {
            // The whole stream is buffered so format detection and loading each read their own
            // stream over the same bytes. Detection consumes its stream, and loading still starts
            // at byte 0.
            final byte[] bytes = IOUtils.toByteArray(stream);
            final InputStream fileFormatStream = new ByteArrayInputStream(bytes);
            final InputStream src = new ByteArrayInputStream(bytes);
            final FileFormatInfo fi = FileFormatUtil.detectFileFormat(fileFormatStream);

            // The password reaches the inner load options only when one was supplied and the file
            // is detected as encrypted; a password given for an unencrypted file is ignored.
            if (hasPassword && fi.isEncrypted()) {getLoadOptions().getLoadOptions().setPassword(getLoadOptions().getPassword());}

            if (SampleRate.getStandardRate().shouldSample() && (((150 << 18 | 0xe) ^ 5)
                    & StringHasher.hashString(Operators.typeOf(Metered.class).getFullName())) << 2 != 4194312)
                setInstance(new Workbook(src, getLoadOptions().getLoadOptions()));
            else {
                // The flag ends up true when the caller passed true, a global license is set, or
                // the options are not marked temporary.
                isLicensed = isLicensed || License.isLicensed() || !getLoadOptions().isTemporary();

                setInstance(DocumentFactories.loadWorkbookStream(src, getLoadOptions().getLoadOptions(), isLicensed));
            }
        } catch (CellsException ex) {
            // INCORRECT_PASSWORD becomes IncorrectPasswordException if a password was supplied, or
            // PasswordRequiredException if not. FILE_FORMAT becomes FileTypeNotSupportedException,
            // and any other code becomes FileCorruptedException. Exceptions other than
            // CellsException propagate unchanged.
            final boolean incorrectPassword = ex.getCode() == CellsException.INCORRECT_PASSWORD;

            if (incorrectPassword) {
                if (hasPassword) {
                    throw new IncorrectPasswordException(fileName);
                } else {
                    throw new PasswordRequiredException(fileName);
                }
            } else {
                if (ex.getCode() == CellsException.FILE_FORMAT)
                    throw new FileTypeNotSupportedException(extension);

                throw new FileCorruptedException(fileName);
            }
        }
    }

    private void finalizeWorkbook() {
        // Revisions are accepted before custom document properties are cleared. This step runs
        // only after a stream load, never for the blank workbook.
        getInstance().acceptAllRevisions();

        getInstance().getCustomDocumentProperties().clear();
    }
}

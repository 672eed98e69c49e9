/*
 * Adds, changes or removes the password of a workbook, and tells whether one is set. All three
 * operations go through save; unlike the other families, removal passes an empty string rather
 * than null. save loads through WorkbookLoader with the current password and sets the settings
 * password on the loaded workbook. It then trims the worksheets and saves in the input format with
 * WorkbookHelper. The loader is disposed on every path.
 */
package com.belvovio.merger.core.operations.security;

import com.belvovio.merger.core.internaldomain.security.InternalAddPasswordOptions;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.internaldomain.security.InternalUpdatePasswordOptions;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;
import com.belvovio.merger.core.savers.WorkbookHelper;
import com.belvovio.merger.internal.c.a.c.FileFormatUtil;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Password operations of workbooks (XLS, XLSX, XLSM, XLSB, XLTM, XLTX, XLT). WorkbookLoader opens
 * the workbook with getPassword(); the workbook's open password, set in its settings, protects it
 * when it is saved.
 */
class WorkbookPasswordOperation implements PasswordOperation {

    @Override
    public OutputStream addPassword(InputStream in, InternalAddPasswordOptions options) throws Exception {
        return save(in, options, options.getNewPassword());
    }

    @Override
    public OutputStream removePassword(InputStream in, InternalLoadOptions options) throws Exception {
        return save(in, options, StringExtensions.Empty);
    }

    @Override
    public OutputStream updatePassword(InputStream in, InternalUpdatePasswordOptions options) throws Exception {
        return save(in, options, options.getNewPassword());
    }

    /**
     * The file format detection tells an encrypted workbook without opening it.
     */
    @Override
    public boolean isPasswordSet(InputStream in) throws Exception {
        // Detection reads only the stream, not the options, so no password is needed for this
        // check.
        return FileFormatUtil.detectFileFormat(in).isEncrypted();
    }

    /**
     * Opens the workbook, sets its open password (empty: none), then trims and saves it in its own
     * format.
     */
    private OutputStream save(InputStream in, InternalLoadOptions options, String newPassword) throws Exception {
        // Update and remove depend on getPassword() to open a protected source before its password
        // is replaced.
        WorkbookLoader loader = new WorkbookLoader(in, new CellsLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            // Set on the loaded instance before trimWorksheets and saveWorkbook, so the saved copy
            // is written under the new password.
            loader.getInstance().getSettings().setPassword(newPassword);

            WorkbookHelper.trimWorksheets(loader.getInstance());
            return WorkbookHelper.saveWorkbook(loader.getInstance(), options.getFileFormat());
        } finally {
            // Runs after saveWorkbook returns, and also when a step throws.
            loader.dispose();
        }
    }
}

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
    public OutputStream addPassword(InputStream in, InternalAddPasswordOptions o) throws Exception {
        return save(in, o, o.getNewPassword());
    }

    @Override
    public OutputStream removePassword(InputStream in, InternalLoadOptions o) throws Exception {
        return save(in, o, StringExtensions.Empty);
    }

    @Override
    public OutputStream updatePassword(InputStream in, InternalUpdatePasswordOptions o) throws Exception {
        return save(in, o, o.getNewPassword());
    }

    /**
     * The file format detection tells an encrypted workbook without opening it.
     */
    @Override
    public boolean isPasswordSet(InputStream in) throws Exception {
        return FileFormatUtil.detectFileFormat(in).isEncrypted();
    }

    /**
     * Opens the workbook, sets its open password (empty: none), then trims and saves it in its own
     * format.
     */
    private OutputStream save(InputStream in, InternalLoadOptions o, String newPassword) throws Exception {
        WorkbookLoader loader = new WorkbookLoader(in, new CellsLoadOptions(o.getFileFormat(), o.getPassword()), true);
        try {
            loader.getInstance().getSettings().setPassword(newPassword);

            WorkbookHelper.trimWorksheets(loader.getInstance());
            return WorkbookHelper.saveWorkbook(loader.getInstance(), o.getFileFormat());
        } finally {
            loader.dispose();
        }
    }
}

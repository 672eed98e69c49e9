/*
 * Maps each legacy password call onto an overload of core's PasswordProcessor.process, chosen by
 * the type of the mapped argument; document results are wrapped with the options' format, while
 * isPasswordSet returns the core boolean directly.
 */
package com.belvovio.merger.legacy.processing.password;

import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.domain.security.AddPasswordOptions;
import com.belvovio.merger.legacy.domain.security.RemovePasswordOptions;
import com.belvovio.merger.legacy.domain.security.UpdatePasswordOptions;
import com.belvovio.merger.legacy.processing.CoreOptionsMapper;

import java.io.InputStream;

/**
 * Adds, removes, updates and checks passwords through core's PasswordProcessor. The password of
 * the options is the one to add (add) or the current one (remove, update).
 */
public class PasswordProcessor {

    public final DocumentResult addPassword(InputStream documentStream, AddPasswordOptions options) throws Exception {
        // The core class is fully qualified because it shares the simple name PasswordProcessor
        // with this class.
        return CoreOptionsMapper.toResult(new com.belvovio.merger.core.operations.security.PasswordProcessor()
                .process(documentStream, CoreOptionsMapper.toInternalOptions(options)), options.getFileFormat());
    }

    public final boolean isPasswordSet(InputStream documentStream, long fileFormat) throws Exception {
        // Only the mapped core format goes to core; no password is given for this check.
        return new com.belvovio.merger.core.operations.security.PasswordProcessor()
                .process(documentStream, CoreOptionsMapper.toCoreFormat(fileFormat));
    }

    public final DocumentResult removePassword(InputStream documentStream, RemovePasswordOptions options) throws Exception {
        // Mapped as load options, unlike add and update, which go through toInternalOptions.
        return CoreOptionsMapper.toResult(new com.belvovio.merger.core.operations.security.PasswordProcessor()
                .process(documentStream, CoreOptionsMapper.toLoadOptions(options)), options.getFileFormat());
    }

    public final DocumentResult updatePassword(InputStream documentStream, UpdatePasswordOptions options) throws Exception {
        // Each call builds a new core PasswordProcessor, so no state is kept between calls.
        return CoreOptionsMapper.toResult(new com.belvovio.merger.core.operations.security.PasswordProcessor()
                .process(documentStream, CoreOptionsMapper.toInternalOptions(options)), options.getFileFormat());
    }
}

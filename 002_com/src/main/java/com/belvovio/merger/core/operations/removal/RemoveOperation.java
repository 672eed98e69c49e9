package com.belvovio.merger.core.operations.removal;

import com.belvovio.merger.core.internaldomain.options.InternalRemovePagesOptions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Page removal strategy of one format family. RemoveRegistry maps format codes to it.
 */
public interface RemoveOperation {
    OutputStream remove(InputStream document, InternalRemovePagesOptions options) throws Exception;
}

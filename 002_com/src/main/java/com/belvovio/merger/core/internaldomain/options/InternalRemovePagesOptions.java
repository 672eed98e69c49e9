/*
 * Adds nothing to InternalPagedOptions; the separate type marks options meant for removing pages.
 */
package com.belvovio.merger.core.internaldomain.options;

/**
 * Internal options of the remove-pages operation: the one-based numbers of the pages to remove.
 */
public class InternalRemovePagesOptions extends InternalPagedOptions {

    public InternalRemovePagesOptions(long fileFormat, String password, int[] pageNumbers) {
        super(fileFormat, password, pageNumbers);
    }
}

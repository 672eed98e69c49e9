package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the extract pages options.
 */
@Public
public interface IExtractPagesOptions extends IPageSelectionOptions
{
}

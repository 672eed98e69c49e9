package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the remove pages options.
 */
@Public
public interface IRemovePagesOptions extends IPageSelectionOptions
{
}

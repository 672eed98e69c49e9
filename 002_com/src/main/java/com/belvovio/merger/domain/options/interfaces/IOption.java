package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the options of an operation.
 */
@Public
public interface IOption
{
}

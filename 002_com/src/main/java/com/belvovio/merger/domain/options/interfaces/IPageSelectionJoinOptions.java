package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the join options that select the pages to join.
 */
@Public
public interface IPageSelectionJoinOptions extends IJoinOptions, IPageSelectionOptions
{
}

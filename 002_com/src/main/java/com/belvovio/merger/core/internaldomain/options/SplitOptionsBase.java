/*
 * An abstract base with only a protected constructor, so split options are built through its
 * subclasses.
 */
package com.belvovio.merger.core.internaldomain.options;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;

/**
 Base of the split options a split handler takes.
 */
public abstract class SplitOptionsBase extends InternalLoadOptions
{
	protected SplitOptionsBase(long fileFormat, String password)
	{
		super(fileFormat, password);
	}
}

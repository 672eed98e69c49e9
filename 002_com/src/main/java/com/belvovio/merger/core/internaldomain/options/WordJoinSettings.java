/*
 * Join source options for a word-processing document, with two settable codes, mode and
 * compliance, each 0 until set.
 */
package com.belvovio.merger.core.internaldomain.options;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;

/**
 Join source options of a word-processing document: join mode (1 = continuous) and compliance.
 */
public class WordJoinSettings extends JoinSourceOptions
{
	/**
	 * Any mode value is stored; the class does not check it against 1 or any other value.
	 */
	private int mode;
	private int compliance;

	public WordJoinSettings(long fileFormat, String password, List<Integer> pages)
	{
		super(fileFormat, password, pages);
	}

	public final int getMode()
	{
		return mode;
	}

	public final void setMode(int value)
	{
		mode = value;
	}

	public final int getCompliance()
	{
		return compliance;
	}

	public final void setCompliance(int value)
	{
		compliance = value;
	}
}

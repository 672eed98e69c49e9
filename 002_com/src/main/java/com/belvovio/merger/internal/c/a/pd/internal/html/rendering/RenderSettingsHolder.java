/*
 * Lazily builds one shared copy of the invariant culture with "." set as the decimal separator.
 * getInstance creates the holder on its first call and returns that same holder afterwards, and
 * getSettings exposes the copy.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.globalization.InvariantCulture;

public class RenderSettingsHolder
{
	private final InvariantCulture settings;
	private static RenderSettingsHolder instance = null;
	protected RenderSettingsHolder()
	{
		this.settings = (InvariantCulture)InvariantCulture.getInvariant().deepClone();
		this.settings.getNumberFormat().setDecimalSeparator(".");
	}
	public static RenderSettingsHolder getInstance()
	{
		if (instance == null) instance = new RenderSettingsHolder();
		return instance;
	}
	public InvariantCulture getSettings()
	{
		return this.settings;
	}
}

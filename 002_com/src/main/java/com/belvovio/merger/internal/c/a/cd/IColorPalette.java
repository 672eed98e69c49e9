/*
 * Palette of 32-bit ARGB entries, readable by index or by nearest-color lookup.
 */
package com.belvovio.merger.internal.c.a.cd;

public interface IColorPalette
{
	int getEntriesCount();

	int[] getArgb32Entries();

	int getNearestColorIndex(int abgrColor);

	int getArgb32Color(int index);
}

/*
 * Copies font settings both ways between an IFonts object and a FontTable. applyFonts copies the
 * table's Latin, East Asian and complex-script entries through FontCopier into the target, then
 * loads the per-key overrides and defaults. storeFonts writes the three fonts into the table's
 * existing entries and appends one override per stored entry. Both override helpers cast the
 * IFonts to Fonts, so any other implementation throws ClassCastException there.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.s.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.fonts.FontOverride;
import com.belvovio.merger.internal.c.a.s.internal.fonts.FontTable;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;

import java.util.Iterator;

class FontConverter
{


    public static void applyFonts(IFonts target, FontTable source)
    {
        // A null table leaves the target untouched, including its overrides.
        if (source == null)
        {
            return;
        }

        FontData latinFont = FontCopier.copy(source.getLatin());
        target.setLatinFont(latinFont);

        IFontData eastAsianFont = FontCopier.copy(source.getEastAsian());
        // When the copied East Asian font has an empty name, the Latin copy is used instead, so
        // both setters receive the same object.
        if (StringHelper.isEmpty(eastAsianFont.getFontName()))
        {
            target.setEastAsianFont(latinFont);
        }
        else
        {
            target.setEastAsianFont(eastAsianFont);
        }

        target.setComplexScriptFont(FontCopier.copy(source.getComplexScript()));

        loadFontOverrides(target, source);
    }

    private static void loadFontOverrides(IFonts target, FontTable source)
    {
        PointOnPathCalculator overridenFonts = ((Fonts) target).rg();
        for (FontOverride override : source.getOverrides())
        {
            overridenFonts.add(override.getKey(), override.getValue());
        }

        // The defaults are set after all overrides have been added.
        overridenFonts.setDefaults(source.getDefaults());
    }


    public static void storeFonts(IFonts source, FontTable target)
    {
        FontCopier.copyInto(source.getLatinFont(), target.getLatin());
        FontCopier.copyInto(source.getEastAsianFont(), target.getEastAsian());
        FontCopier.copyInto(source.getComplexScriptFont(), target.getComplexScript());
        storeFontOverrides(source, target);
    }

    private static void storeFontOverrides(IFonts source, FontTable target)
    {
        PointOnPathCalculator overridenFonts = ((Fonts) source).rg();
        // The finally block disposes the iterator only when it implements IDisposable, even if a
        // cast in the loop throws.
        Iterator iterator = overridenFonts.getEntries().iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                // Each entry gets a new override from addOverride, and the key and value are cast
                // to String, so entries of other types throw.
                FontOverride nwOverride = target.addOverride();
                nwOverride.setKey((String) entry.getKey());
                nwOverride.setValue((String) entry.getValue());
            }
        }
        finally
        {
            if (ObjectConverter.isOfType(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        target.setDefaults(overridenFonts.getDefaults());
    }
}

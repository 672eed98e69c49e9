/*
 * Maps character codes to glyphs and keeps a reverse index from each glyph's old glyph index to
 * the characters that use it. `add` fills both maps. `getGlyph` looks a character up directly; for
 * a symbolic font it retries once with the code moved into or out of the private-use range through
 * `SymbolCharacters`. `fetchGlyph`, `findGlyphByIndex` and `findCharByIndex` fall back through
 * `getSafeMissingGlyph`, which tries the glyph set with `setMissingGlyph`, then the glyph for a
 * space, and otherwise throws `NotSupportedException2`.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.IndexerMetadata;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.SymbolCharacters;
import com.belvovio.merger.internal.c.a.pd.internal.font.Glyph;
import com.belvovio.merger.internal.c.a.pd.internal.font.GlyphCollection;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;

import java.util.Iterator;

/**
 * A provider of information about glyphs.
 */
@DocReference(value = "T:Aspose.Html.Font.TrueType.TTGlyphHashtable")
@ApiType
public class TTGlyphHashtable implements GlyphCollection {
    /**
     * Reverse index keyed by `TrueTypeGlyph.getOldGlyphIndex()`; each list holds the character
     * codes added for that index, with no code listed twice.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyphHashtable.inversion")
    private IDictionary<Integer, IGenericList<Character>> inversion;

    /**
     * Holds one glyph per character code; filled only by `add`, so every value is a
     * `TrueTypeGlyph`.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyphHashtable.mItems")
    private final IDictionary<Character, Glyph> items;
    /**
     * Fixed in the constructor; when true, `getGlyph` retries a missed code with the private-use
     * offset added or stripped.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyphHashtable.mIsSymbolicFont")
    private boolean isSymbolicFont;

    /**
     * Stays null until `setMissingGlyph` is called; while null, the fallbacks use the space glyph
     * instead.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyphHashtable.mMissingGlyph")
    private Glyph missingGlyph;

    /**
     Gets the count of glyphs.
    
    */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyphHashtable.Count")
    public final int getCount() {
        return items.size();
    }

    /**
     Gets the 'missing glyph' glyph.
    
    */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyphHashtable.MissingGlyph")
    public final Glyph getMissingGlyph() {
        return missingGlyph;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyphHashtable.MissingGlyph")
    public final void setMissingGlyph(Glyph value) {
        missingGlyph = value;
    }

    /**
     Returns the {@link Glyph} object of a specified character.
     
     @param key
    The character value.
     @return The glyph object.
    
    */
    @Override
    @IndexerMetadata
    @Exported
    @DocReference(value = "I:Aspose.Html.Font.TrueType.TTGlyphHashtable.Index")
    public final Glyph getGlyph(char key) {
        // A direct hit wins even in a symbolic font, so the offset retry runs only for codes not
        // stored as given.
        if (items.containsKey(key)) {
            return items.get_Item(key);
        }
        if (isSymbolicFont) {
            // Codes already in the private-use range are retried without the offset, and all other
            // codes are retried with it, so only one alternative code is ever tried.
            if (SymbolCharacters.isPrivateUseRange(key)) {
                return items.containsKey(SymbolCharacters.stripOffset(key)) ? items.get_Item(SymbolCharacters.stripOffset(key)) : null;
            }

            return items.containsKey(SymbolCharacters.addOffset(key)) ? items.get_Item(SymbolCharacters.addOffset(key)) : null;

        }

        // A non-symbolic miss yields null here; `fetchGlyph` is the variant that substitutes a
        // fallback glyph.
        return null;
    }

    /**
     Initializes a new instance of the {@link TTGlyphHashtable} class.
     
     @param isSymbolicFont
    <c>true</c> if font has symbolic character table; otherwise, <c>false</c>.
    
    */
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTGlyphHashtable.#ctor(bool)")
    public TTGlyphHashtable(boolean isSymbolicFont) {
        items = new Dictionary<Character, Glyph>();

        this.isSymbolicFont = isSymbolicFont;
        this.inversion = new Dictionary<Integer, IGenericList<Character>>();
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTGlyphHashtable.Add(TTGlyph)")
    public final void add(TrueTypeGlyph glyph) {
        // Adding a glyph for a code that is already present replaces the stored glyph, so `items`
        // keeps exactly one glyph per code.
        if (items.containsKey(glyph.getCharCode())) {
            items.set_Item(glyph.getCharCode(), glyph);
        } else {
            items.addItem(glyph.getCharCode(), glyph);
        }

        // Several characters can share one glyph index; adding 'a' and then 'b' for index 5 gives
        // the list ['a', 'b'], and adding 'a' again leaves it unchanged.
        if (inversion.containsKey(glyph.getOldGlyphIndex())) {
            if (!inversion.get_Item(glyph.getOldGlyphIndex()).containsItem(glyph.getCharCode())) {
                inversion.get_Item(glyph.getOldGlyphIndex()).addItem(glyph.getCharCode());
            }
        } else {
            List<Character> charList = new List<Character>();
            charList.addItem(glyph.getCharCode());
            inversion.addItem(glyph.getOldGlyphIndex(), charList);
        }
    }

    /**
     Returns the {@link Glyph} object of a specified character,
     falling back to the missing glyph.
     
     @param key
    The character value.
     @return The glyph object.
    
    */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTGlyphHashtable.FetchGlyph(char)")
    public final Glyph fetchGlyph(char key) {
        // Returns null only if no glyph is found; a complete miss ends in `getSafeMissingGlyph`,
        // which may throw.
        Glyph glyph = getGlyph(key);
        if (glyph != null) {
            return glyph;
        }
        return getSafeMissingGlyph();
    }

    /**
     Returns the character codes mapped to the specified glyph index.
     
     @param index
    The glyph index.
     @return A list of character codes.
    
    */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTGlyphHashtable.FindCharByIndex(int)")
    public final IGenericList<Character> findCharByIndex(int index) {
        // The stored list itself is returned, so callers see later additions for that index.
        if (inversion.containsKey(index)) {
            return inversion.get_Item(index);
        }
        // An unknown index gives a new one-element list holding the fallback glyph's character
        // code; this throws if neither a missing glyph nor a space glyph exists.
        return new List<Character>(getSafeMissingGlyph().getCharCode());
    }

    /**
     Returns the {@link Glyph} object with the specified glyph index,
     falling back to the missing glyph.
     
     @param index
    The glyph index.
     @return The glyph object.
    
    */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTGlyphHashtable.FindGlyphByIndex(int)")
    public final Glyph findGlyphByIndex(int index) {
        // Linear scan over all glyphs; when several characters share the index, the first one the
        // dictionary yields is returned.
        Iterator iterator = items.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                TrueTypeGlyph glyph = (TrueTypeGlyph) iterator.next();
                if (glyph.getOldGlyphIndex() == index) {
                    return glyph;
                }
            }
        } finally {
            // Disposes the iterator in `finally`, so it is released on both the early return and
            // the full scan.
            if (TypeCast.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Reached when no stored glyph has this old index.
        return getSafeMissingGlyph();
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTGlyphHashtable.GetSafeMissingGlyph()")
    private Glyph getSafeMissingGlyph() {
        // Fallback order is the explicitly set missing glyph first, then a space looked up through
        // `getGlyph`, which may use the symbolic offset.
        Glyph glyph = missingGlyph;
        if (glyph != null) {
            return glyph;
        }
        glyph = getGlyph(' ');
        if (glyph != null) {
            return glyph;
        }
        // Thrown when neither fallback exists, which makes every fallback path fail for such a
        // table.
        throw new NotSupportedException2("Cannot find a glyph for this character code.");
    }
}

/*
 * Builds a new TrueType font from glyphs picked out of two fonts, each glyph keyed by a character
 * code. The code-array and code-map entry points first settle codes that both fonts want: one
 * side's code is moved to another code that the cmap maps to the same glyph and that neither side
 * uses. The glyph-id entry point instead moves a colliding glyph to another of its own codes while
 * it collects. Glyphs gather in a sorted code-to-glyph map, source glyphs first, and
 * createMergedFont copies that map into a fresh font. The merged font's cmap subtable comes from
 * the source's default subtable, else the target's, else Windows 3/1.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fonttype1;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Merges the glyphs of two fonts into a new font. The used glyphs can be given as glyph ids, as character codes
 * or as maps of character codes to glyph ids. A character code used by both fonts is moved to another code of
 * the same glyph where the cmap table offers one.
 */
class FontMerger implements FontMergerApi, GlyphMergeSource {
    private static final int DEFAULT_PLATFORM_ID = 3;
    private static final int DEFAULT_ENCODING_ID = 1;
    private static final String DUPLICATE_CODE_MESSAGE = "Character code {0} is duplicated for both fonts";
    /**
     * Set only in the constructor. The merged font's cmap subtable is chosen from this font first,
     * and the glyph-id merge requires its cmap table.
     */
    private FontProgram2 sourceFont;
    private FontProgram2 targetFont;

    /**
     * Creates a merger for the two given fonts.
     *
     * @param sourceFont first font to merge; the merged font is built from it
     * @param targetFont second font to merge
     */
    public FontMerger(FontProgram2 sourceFont, FontProgram2 targetFont) {
        this.sourceFont = sourceFont;
        this.targetFont = targetFont;
    }

    public FontProgram2 getSourceFont() {
        return this.sourceFont;
    }

    public FontProgram2 getTargetFont() {
        return this.targetFont;
    }

    public FontProgram2 mergeGlyphArrays(GlyphId[] sourceGlyphs, GlyphId[] targetGlyphs, String name) {
        return mergeGlyphs(sourceGlyphs, targetGlyphs, name);
    }

    @Override
    public FontProgram2 mergeGlyphs(GlyphId[] sourceGlyphs, GlyphId[] targetGlyphs, String name) {
        // Fails before anything is collected, because prepareCmapSubtable later reads the source
        // cmap without a null check.
        if (this.sourceFont.getTables() == null || this.sourceFont.getTables().getCmapTable() == null) {
            throw new MergeException(StringHelper.format("Source font '{0}' has no cmap table", new Object[]{this.sourceFont.getFontName()}));
        }
        // Keyed by character code. A glyph whose code is already present goes to reassignGlyph
        // instead of replacing the first glyph, so source glyphs, added first, keep their codes.
        SortedDictionary2<Integer, Glyph> glyphs = new SortedDictionary2<>();
        for (GlyphId glyphId : sourceGlyphs) {
            collectGlyph(this.sourceFont, glyphId, glyphs);
        }
        for (GlyphId glyphId2 : targetGlyphs) {
            collectGlyph(this.targetFont, glyphId2, glyphs);
        }
        return createMergedFont(this.sourceFont, this.targetFont, glyphs, name);
    }

    public FontProgram2 mergeCodeArrays(int[] sourceCodes, int[] targetCodes, String name) {
        return mergeCodes(sourceCodes, targetCodes, name);
    }

    @Override
    public FontProgram2 mergeCodes(int[] sourceCodes, int[] targetCodes, String name) {
        // commonCodes returns a snapshot, so the loop can overwrite entries of the caller's arrays
        // in place, and the caller sees the changed codes afterwards. Example: both arrays hold
        // 65, and the source glyph for 65 is also mapped from 97, which neither array holds; the
        // 65 in sourceCodes becomes 97.
        for (Integer c : commonCodes(sourceCodes, targetCodes)) {
            int charCode = c.intValue();
            int freeCodeForSourceFont = findFreeCodeByIndex(charCode, this.sourceFont, sourceCodes, targetCodes);
            // The target's code is moved only when the source glyph has no free alternative code.
            // If neither glyph has one, the merge fails.
            if (freeCodeForSourceFont == -1) {
                int freeCodeForTargetFont = findFreeCodeByIndex(charCode, this.targetFont, sourceCodes, targetCodes);
                if (freeCodeForTargetFont == -1) {
                    throw new MergeException(StringHelper.format("Character code {0} is duplicated for both fonts", new Object[]{Integer.valueOf(charCode)}));
                }
                // Only the first occurrence of the code in the array is replaced.
                int duplicateCodeIndex = indexOf(targetCodes, charCode);
                if (duplicateCodeIndex == -1) {
                    throw new MergeException(StringHelper.format("Character code {0} is duplicated for both fonts", new Object[]{Integer.valueOf(charCode)}));
                }
                int regularCode = TypeCast.toInt32(freeCodeForTargetFont, 9);
                targetCodes[duplicateCodeIndex] = regularCode;
            } else {
                int duplicateCodeIndex2 = indexOf(sourceCodes, charCode);
                if (duplicateCodeIndex2 == -1) {
                    throw new MergeException(StringHelper.format("Character code {0} is duplicated for both fonts", new Object[]{Integer.valueOf(charCode)}));
                }
                int regularCode2 = TypeCast.toInt32(freeCodeForSourceFont, 9);
                sourceCodes[duplicateCodeIndex2] = regularCode2;
            }
        }
        SortedDictionary2<Integer, Glyph> glyphs = new SortedDictionary2<>();
        // A code still duplicated after the loop, such as one repeated within a single array,
        // makes collectGlyphByCode throw.
        for (int sourceCode : sourceCodes) {
            collectGlyphByCode(this.sourceFont, sourceCode, glyphs);
        }
        for (int targetCode : targetCodes) {
            collectGlyphByCode(this.targetFont, targetCode, glyphs);
        }
        return createMergedFont(this.sourceFont, this.targetFont, glyphs, name);
    }

    public FontProgram2 mergeCodeMaps(Map<Integer, GlyphId> sourceMap, Map<Integer, GlyphId> targetMap, String name) {
        return mergeMaps(sourceMap, targetMap, name);
    }

    @Override
    public FontProgram2 mergeMaps(Map<Integer, GlyphId> sourceMap, Map<Integer, GlyphId> targetMap, String name) {
        // The shared keys are copied before the loop, so removing and re-adding keys below does
        // not disturb the iteration. Unlike the array variant, the free code is searched from the
        // glyph id stored in the map, not from the font's encoding.
        for (Integer key : commonCodeKeys(sourceMap, targetMap)) {
            int charCode = key.intValue();
            int freeCodeForSourceFont = findFreeCodeInSets(sourceMap.get(Integer.valueOf(charCode)), this.sourceFont, sourceMap.keySet(), targetMap.keySet());
            if (freeCodeForSourceFont == -1) {
                int freeCodeForTargetFont = findFreeCodeInSets(targetMap.get(Integer.valueOf(charCode)), this.targetFont, sourceMap.keySet(), targetMap.keySet());
                if (freeCodeForTargetFont == -1) {
                    throw new MergeException(StringHelper.format("Character code {0} is duplicated for both fonts", new Object[]{TypeCast.toObject(Integer.valueOf(charCode))}));
                }
                GlyphId targetGlyphId = targetMap.get(Integer.valueOf(charCode));
                // Re-keys the entry so that the same glyph id now sits under the free code. The
                // caller's map is changed in place.
                targetMap.remove(Integer.valueOf(charCode));
                targetMap.put(TypeCast.toInt32(freeCodeForTargetFont, 9), targetGlyphId);
            } else {
                GlyphId sourceGlyphId = sourceMap.get(Integer.valueOf(charCode));
                sourceMap.remove(Integer.valueOf(charCode));
                sourceMap.put(TypeCast.toInt32(freeCodeForSourceFont, 9), sourceGlyphId);
            }
        }
        SortedDictionary2<Integer, Glyph> glyphs = new SortedDictionary2<>();
        // Each free code came from outside both key sets, so after the loop the maps share no key.
        // Each glyph is stored under its map key exactly, without going through the encoding.
        for (Integer code : sourceMap.keySet()) {
            collectGlyphAt(this.sourceFont, sourceMap.get(code), code.intValue(), glyphs);
        }
        for (Integer code2 : targetMap.keySet()) {
            collectGlyphAt(this.targetFont, targetMap.get(code2), code2.intValue(), glyphs);
        }
        return createMergedFont(this.sourceFont, this.targetFont, glyphs, name);
    }

    private void collectGlyph(FontProgram2 font, GlyphId glyphId, SortedDictionary2<Integer, Glyph> glyphs) {
        // The code is the one the font's own encoding gives this glyph. If an earlier glyph
        // already holds it, reassignGlyph tries the glyph's other cmap codes.
        int charCode = (int) font.getEncoding().getCharCode(glyphId);
        if (!glyphs.containsKey(Integer.valueOf(charCode))) {
            collectGlyphAt(font, glyphId, charCode, glyphs);
        } else {
            reassignGlyph(font, charCode, glyphId, glyphs);
        }
    }

    private void collectGlyphByCode(FontProgram2 font, int charCode, SortedDictionary2<Integer, Glyph> glyphs) {
        // Rejects a code that was already collected, which happens when a code repeats within one
        // array. The glyph is found through the font's encoding, and a missing glyph also fails.
        if (glyphs.containsKey(Integer.valueOf(charCode))) {
            throw new MergeException(StringHelper.format("Character code {0} is duplicated for both fonts", new Object[]{TypeCast.toObject(Integer.valueOf(charCode))}));
        }
        GlyphId glyphId = font.getEncoding().getGlyphId(charCode);
        Glyph glyph = font.getGlyph(glyphId);
        if (glyph == null) {
            throw new MergeException(StringHelper.format("Can't access glyph with Id = {0}", new Object[]{glyphId}));
        }
        glyphs.addItem(Integer.valueOf(charCode), glyph);
    }

    private void collectGlyphAt(FontProgram2 font, GlyphId glyphId, int charCode, SortedDictionary2<Integer, Glyph> glyphs) {
        Glyph glyph = font.getGlyph(glyphId);
        if (glyph == null) {
            throw new MergeException(StringHelper.format("Can't access glyph with Id = {0}", new Object[]{glyphId}));
        }
        glyphs.addItem(Integer.valueOf(charCode), glyph);
    }

    /** Adds the glyph under another of its character codes when its own code is already taken. */
    private void reassignGlyph(FontProgram2 font, long charCode, GlyphId glyphId, SortedDictionary2<Integer, Glyph> glyphs) {
        // Lists every code the cmap maps to this glyph and excludes the conflicting code where the
        // list holds it. The glyph is stored under the first remaining code not yet collected;
        // with no codes left it fails at once, and with all of them taken it fails after the loop.
        List2 codes = getCharCodes(font, glyphId);
        int index = codes.indexOf(Long.valueOf(charCode));
        if (index != -1) {
            codes.removeAt(index);
        }
        if (codes.size() == 0) {
            throw new MergeException(StringHelper.format("Can't add glyph with Id = {0} to destination font.Character code for this glyph = {1} conflicts with character code for another glyph", new Object[]{glyphId, TypeCast.toObject(Long.valueOf(charCode))}));
        }
        Iterator iterator = codes.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            int charCode2 = (Integer) iterator.next();
            if (!glyphs.containsKey(Integer.valueOf(charCode2))) {
                collectGlyphAt(font, glyphId, charCode2, glyphs);
                return;
            }
        }
        throw new MergeException(StringHelper.format("Can't add glyph with Id = {0} to destination font.There are no appropriate character codes for this glyph", new Object[]{glyphId}));
    }

    /**
     * Collects every character code a cmap subtable maps to the glyph, with no duplicates. Only
     * GlyphIndex ids in fonts with a cmap table are searched; otherwise the list is empty, which
     * callers treat as having no alternative code. The default subtable is searched alone when
     * present. Otherwise all subtables of every segment's platform and encoding contribute in
     * segment order, and that order decides which free code callers pick first.
     */
    private List2<Integer> getCharCodes(FontProgram2 font, GlyphId glyphId) {
        List2<Integer> charCodes = new List2<>();
        if (!TypeCast.isInstanceOf(glyphId, GlyphIndex.class)) {
            return charCodes;
        }
        if (font.getTables() == null || font.getTables().getCmapTable() == null) {
            return charCodes;
        }
        CmapTable cmap = font.getTables().getCmapTable();
        CmapSubtable winSubtable = cmap.getDefaultSubtable();
        if (winSubtable != null) {
            collectCodes(TypeCast.cast(glyphId, GlyphIndex.class), winSubtable, charCodes);
        } else {
            for (CmapTable.CmapSegment segment : cmap.getSegments()) {
                CmapSubtable[] subtables = cmap.getSubtables(segment.getPlatformId(), segment.getEncodingId());
                if (subtables.length != 0) {
                    for (CmapSubtable subtable : subtables) {
                        collectCodes(TypeCast.cast(glyphId, GlyphIndex.class), subtable, charCodes);
                    }
                }
            }
        }
        return charCodes;
    }

    private void collectCodes(GlyphIndex glyphIndex, CmapSubtable subtable, List2<Integer> charCodes) {
        Iterator iterator = subtable.getCharCodes().iterator();
        while (iterator.hasNext()) {
            long code = (Long) iterator.next();
            // A code matches when the subtable maps it to the same glyph index; both indexes go
            // through the same 16-bit conversion before the comparison. The containsItem check
            // keeps a code found in several subtables from being listed twice.
            if (TypeCast.convertToInt16(Long.valueOf(glyphIndex.getValue()), 10) == TypeCast.convertToInt16(Long.valueOf(subtable.getGlyphIndex(code)), 10) && !charCodes.containsItem((int) code)) {
                charCodes.addItem((int) code);
            }
        }
    }

    private void ensureWindowsSubtable(FontProgram2 font) {
        ensureCmapSubtable(font, 3, 1);
    }

    private void ensureCmapSubtable(FontProgram2 font, int platformId, int encodingId) {
        CmapSubtable[] subtables = font.getTables().getCmapTable().getSubtables(platformId, encodingId);
        // Adds a subtable only when none exists for this platform and encoding, so repeated calls
        // leave just the one.
        if (subtables.length == 0) {
            font.getTables().getCmapTable().addSubtable(TypeCast.convertToInt32(Integer.valueOf(platformId), 8), TypeCast.convertToInt32(Integer.valueOf(encodingId), 8), 4);
        }
    }

    private CmapSubtable prepareCmapSubtable(FontProgram2 sourceFont, FontProgram2 targetfont, FontProgram2 mergedFont) {
        // Order of preference: the source's default subtable, then the target's default subtable.
        // Windows platform 3 encoding 1 is used when neither exists or the target has no cmap.
        CmapSubtable defSubtable = sourceFont.getTables().getCmapTable().getDefaultSubtable();
        if (defSubtable != null) {
            ensureCmapSubtable(mergedFont, defSubtable.getPlatformId(), defSubtable.getEncodingId());
        } else if (targetfont.getTables() == null || targetfont.getTables().getCmapTable() == null) {
            ensureWindowsSubtable(mergedFont);
        } else {
            defSubtable = targetfont.getTables().getCmapTable().getDefaultSubtable();
            if (defSubtable != null) {
                ensureCmapSubtable(mergedFont, defSubtable.getPlatformId(), defSubtable.getEncodingId());
            } else {
                ensureWindowsSubtable(mergedFont);
            }
        }
        // defSubtable ends as whichever default was chosen, or null, so the subtable returned is
        // the one ensured above. The first match is taken if there are several.
        return defSubtable != null ? mergedFont.getTables().getCmapTable().getSubtables(defSubtable.getPlatformId(), defSubtable.getEncodingId())[0] : mergedFont.getTables().getCmapTable().getSubtables(3, 1)[0];
    }

    private FontProgram2 createMergedFont(FontProgram2 sourceFont, FontProgram2 targetfont, SortedDictionary2<Integer, Glyph> glyphs, String name) {
        // The empty merged font and its cmap subtable exist before any glyph is added.
        FontProgram2 mergedFont = new VersionedFont(sourceFont, name).getMergedFont();
        prepareCmapSubtable(sourceFont, targetfont, mergedFont);
        // Keys come out in ascending code order, so glyphs are added in that order and each new
        // glyph id is bound to its code in the merged encoding. For collected codes 97 and 65, the
        // glyph for 65 is added first.
        Iterator iterator = glyphs.getKeys().iterator();
        while (iterator.hasNext()) {
            int charCode = (Integer) iterator.next();
            Glyph glyph = glyphs.get_Item(Integer.valueOf(charCode));
            int newGid = mergedFont.addGlyph(glyph);
            mergedFont.getEncoding().setCharCode(TypeCast.convertToInt32(Integer.valueOf(newGid), 8), charCode);
        }
        return mergedFont;
    }

    private int findFreeCodeByIndex(int charCode, FontProgram2 font, int[] sourceCodes, int[] targetCodes) {
        // Starts from the code: the font's encoding gives the glyph behind it, and the first cmap
        // code for that glyph that is in neither array wins. For a glyph with cmap codes 65 and
        // 97, with 65 in use, the result is 97. The result is -1 when there is no glyph or no free
        // code.
        GlyphId gid = font.getEncoding().getGlyphId(charCode);
        if (GlyphUtil.isNull(gid)) {
            return -1;
        }
        List2<Integer> codes = getCharCodes(font, gid);
        if (codes.size() == 0) {
            return -1;
        }
        Iterator iterator = codes.iterator();
        while (iterator.hasNext()) {
            int freeCode = (Integer) iterator.next();
            int idx1 = indexOf(sourceCodes, freeCode);
            int idx2 = indexOf(targetCodes, freeCode);
            if (idx1 == -1 && idx2 == -1) {
                return TypeCast.toInt32(freeCode, 9);
            }
        }
        return -1;
    }

    private int findFreeCodeInSets(GlyphId gid, FontProgram2 font, Set<Integer> sourceCodes, Set<Integer> targetCodes) {
        // Same search as findFreeCodeByIndex, but it starts from a known glyph id and checks the
        // two maps' key sets instead of arrays.
        if (GlyphUtil.isNull(gid)) {
            return -1;
        }
        List2<Integer> codes = getCharCodes(font, gid);
        if (codes.size() == 0) {
            return -1;
        }
        Iterator iterator = codes.iterator();
        while (iterator.hasNext()) {
            int charCode = (Integer) iterator.next();
            boolean presentInSourceCodes = sourceCodes.contains(Integer.valueOf(charCode));
            boolean presentInTargetCodes = targetCodes.contains(Integer.valueOf(charCode));
            if (!presentInSourceCodes && !presentInTargetCodes) {
                return TypeCast.toInt32(charCode, 9);
            }
        }
        return -1;
    }

    private Integer[] commonCodes(int[] sourceCodes, int[] targetCodes) {
        // Keeps source order and repeats: a code held twice in sourceCodes and once in targetCodes
        // is listed twice.
        List2<Integer> common = new List2<>();
        for (int code : sourceCodes) {
            if (indexOf(targetCodes, code) != -1) {
                common.addItem(Integer.valueOf(code));
            }
        }
        return common.toArray(new Integer[0]);
    }

    private Integer[] commonCodeKeys(Map<Integer, GlyphId> sourceMap, Map<Integer, GlyphId> targetMap) {
        // Map keys are unique, so each shared code appears once, in the source map's iteration
        // order.
        List2<Integer> common = new List2<>();
        Iterator iterator = sourceMap.keySet().iterator();
        while (iterator.hasNext()) {
            int key = (Integer) iterator.next();
            if (targetMap.containsKey(Integer.valueOf(key))) {
                common.addItem(Integer.valueOf(key));
            }
        }
        return common.toArray(new Integer[0]);
    }

    /** Returns the position of the code in the array, or -1 when the array does not hold it. */
    private static int indexOf(int[] codes, int code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == code) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public FontBase getTarget() {
        return getTargetFont();
    }

    @Override
    public FontBase getSource() {
        return getSourceFont();
    }

    @Override
    public FontBase mergeGlyphMaps(Map sourceMap, Map targetMap, String name) {
        return mergeCodeMaps(sourceMap, targetMap, name);
    }

    @Override
    public FontBase mergeCharCodes(int[] sourceCodes, int[] targetCodes, String name) {
        return mergeCodeArrays(sourceCodes, targetCodes, name);
    }

    @Override
    public FontBase mergeGlyphIds(GlyphId[] sourceGlyphs, GlyphId[] targetGlyphs, String name) {
        return mergeGlyphArrays(sourceGlyphs, targetGlyphs, name);
    }

    /** Holds the new font that receives the merged glyphs and gives it the merged font's names. */
    private static class VersionedFont extends FontWrapper {
        /**
         * Written both as the version name and into the unique id.
         */
        private static final String VERSION = "1.0";
        private static final String UNIQUE_ID_FORMAT = "{0} {1}:Version {2}";

        private FontProgram2 mergedFont;

        public VersionedFont(FontProgram2 font, String fontName) {
            super(font);
            // Builds a fresh TrueType font instead of copying the wrapped one, then makes it the
            // wrapped font and names it.
            this.mergedFont = (FontProgram2) FontBase.create(FontFormat.TTF, FontMerger.DUPLICATE_CODE_MESSAGE, new FontOptions(true));
            // The limit is read as an unsigned 16-bit value and only ever raised: 100 becomes 255,
            // while 300 is left as it is.
            if (TypeCast.convertToUInt16(Integer.valueOf(this.mergedFont.getTables().getLimitsTable().getLimit()), 8) < 255) {
                this.mergedFont.getTables().getLimitsTable().setLimit(255);
            }
            setFont(this.mergedFont);
            setNames(fontName);
        }

        public FontProgram2 getMergedFont() {
            return this.mergedFont;
        }

        private void setNames(String fontname) {
            this.mergedFont.getTables().getNameTable().setName(NameId.FAMILY_NAME, fontname);
            this.mergedFont.getTables().getNameTable().setName(NameId.FULL_NAME, fontname);
            this.mergedFont.getTables().getNameTable().setName(NameId.POSTSCRIPT_NAME, fontname);
            // The unique id joins name, subfamily and version, with Regular used when no subfamily
            // is set. For example, the name Merged gives "Merged Regular:Version 1.0".
            String subfamily = this.mergedFont.getTables().getNameTable().getName(NameId.SUBFAMILY_NAME);
            if (StringHelper.isNullOrEmpty(subfamily)) {
                subfamily = "Regular";
            }
            this.mergedFont.getTables().getNameTable().setName(NameId.UNIQUE_ID, StringHelper.format(UNIQUE_ID_FORMAT, new Object[]{fontname, subfamily, "1.0"}));
            this.mergedFont.getTables().getNameTable().setName(NameId.VERSION, "1.0");
        }
    }
}

/*
 * Holds a cell string together with its character formatting, kept either as packed records in
 * fontData or as a list of FontSetting objects in fontSettings. parseFontData and
 * splitFontSettings turn the records into settings, and splitFontSettings and equalsContent look
 * at a non-null fontSettings before fontData. The editing methods replaceText and insertText work
 * on this instance when sharedStringIndex is 0 or less, and otherwise on a copy rebuilt with
 * copyFromWithFonts. They split the formatting into settings and then shift or resize those
 * settings so they keep covering the edited text.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.vendor.office.cells.common.text.TextCompare;
import com.belvovio.merger.internal.vendor.office.cells.runtime.util.ByteConverter;
import com.belvovio.merger.internal.vendor.office.cells.runtime.util.StringBuilderUtil;
import com.belvovio.merger.internal.vendor.office.cells.runtime.util.StringUtil;
import com.belvovio.merger.internal.vendor.office.cells.runtime.util.collections.CellAreaList;
import com.belvovio.merger.internal.vendor.office.cells.runtime.util.text.regex.RegexMatcher;

import java.util.ArrayList;
import java.util.Iterator;

class RichTextValue extends StringValue {
    // 4-byte records: 16-bit start index followed by 16-bit font index
    byte[] fontData;
    /**
     * Parsed form of the formatting; when non-null, splitFontSettings and equalsContent use it
     * instead of fontData.
     */
    ArrayList fontSettings;

    RichTextValue() {
    }

    RichTextValue(String text, byte[] fontData) {
        this.text = text;
        this.fontData = fontData;
    }

    /**
     * A sharedStringIndex above 0 makes replaceText and insertText edit a copy instead of this
     * instance.
     */
    RichTextValue(String text, byte[] fontData, int sharedStringIndex) {
        this.text = text;
        this.fontData = fontData;
        this.sharedStringIndex = sharedStringIndex;
    }

    @Override
    StringValue createCopy() {
        RichTextValue richTextValue = new RichTextValue();
        richTextValue.copyFrom(this);
        return richTextValue;
    }

    @Override
    void copyFrom(StringValue source) {
        super.copyFrom(source);
        if (source instanceof RichTextValue) {
            RichTextValue src = (RichTextValue) source;
            if (src.fontData != null) {
                this.fontData = new byte[src.fontData.length];
                System.arraycopy(src.fontData, 0, this.fontData, 0, this.fontData.length);
            }
            // Only the list is new: it holds the same FontSetting objects as the source, so
            // changing a setting through one value changes it in the other as well.
            if (src.fontSettings != null) {
                this.fontSettings = new ArrayList(src.fontSettings);
            }
        }
    }

    /**
     * Unlike copyFrom, this rebuilds every FontSetting as a new object created against wc and
     * filled from the source setting with a(font, null), so the copy can be edited without
     * touching the source. The editing methods use it before changing a shared value.
     */
    void copyFromWithFonts(StringValue source, WorksheetCollection wc) {
        super.copyFrom(source);
        if (source instanceof RichTextValue) {
            RichTextValue src = (RichTextValue) source;
            if (src.fontData != null) {
                this.fontData = new byte[src.fontData.length];
                System.arraycopy(src.fontData, 0, this.fontData, 0, this.fontData.length);
            }
            if (src.fontSettings != null) {
                this.fontSettings = new ArrayList(src.fontSettings.size());
                Iterator iterator = src.fontSettings.iterator();
                while (iterator.hasNext()) {
                    FontSetting font = (FontSetting) iterator.next();
                    FontSetting fontSetting = new FontSetting(font.getStartIndex(), font.getLength(), wc);
                    fontSetting.a(font, null);
                    CellAreaList.add(this.fontSettings, fontSetting);
                }
            }
        }
    }

    /**
     * Replaces fontSettings with fresh copies of the given settings, made the same way as in
     * copyFromWithFonts; a null array leaves the current settings untouched.
     */
    void setFontSettingsFrom(FontSetting[] fonts, WorksheetCollection wc) {
        if (fonts != null) {
            this.fontSettings = new ArrayList(fonts.length);
            for (FontSetting font : fonts) {
                FontSetting fontSetting = new FontSetting(font.getStartIndex(), font.getLength(), wc);
                fontSetting.a(font, null);
                CellAreaList.add(this.fontSettings, fontSetting);
            }
        }
    }

    @Override
    boolean isFormula() {
        return false;
    }

    @Override
    boolean isText() {
        return true;
    }

    @Override
    boolean isNumber() {
        return false;
    }

    byte[] getFontData() {
        return this.fontData;
    }

    /**
     * Clearing fontSettings keeps the new records from being hidden, since splitFontSettings and
     * equalsContent prefer a non-null settings list over fontData.
     */
    void setFontData(byte[] fontData) {
        this.fontData = fontData;
        this.fontSettings = null;
    }

    ArrayList getFontSettings() {
        return this.fontSettings;
    }

    void setFontSettings(ArrayList fontSettings) {
        this.fontSettings = fontSettings;
    }

    boolean hasFontData() {
        return this.fontData != null;
    }

    FontRunData toRunData() {
        // Fewer than 4 bytes means there is not one complete record, so no runs can be built.
        if (this.fontData == null || this.fontData.length < 4) {
            return null;
        }
        return new FontRunData(this.fontData, this.text.length());
    }

    void applyStyle(Cells cells, Style style, StyleFlag flag) {
        // The style and flag are applied first to every parsed setting's font, then to every
        // record whose start lies inside the text.
        if (this.fontSettings != null && this.fontSettings.size() > 0) {
            for (int ind = 0; ind < this.fontSettings.size(); ind++) {
                FontUtil.applyStyle(style, ((FontSetting) this.fontSettings.get(ind)).getFont(), flag);
            }
        }
        if (this.fontData != null && this.fontData.length > 0) {
            for (int i = 0; i < this.fontData.length; i += 4) {
                // Record fields are read as unsigned 16-bit values by masking with 65535. A record
                // starting at or past the text end stops the walk, so later records are left
                // unchanged.
                if ((ByteConverter.toInt16(this.fontData, i) & 65535) >= this.text.length()) {
                    return;
                }
                int fontIndex = ByteConverter.toInt16(this.fontData, i + 2) & 65535;
                Font font = cells.p().z().b(fontIndex);
                FontUtil.applyStyle(style, font, flag);
                // The font-index half of the record is overwritten with the first two bytes of the
                // index that cells.p().z().a returns for the styled font, so the record refers to
                // the updated font afterwards.
                System.arraycopy(ByteConverter.getBytes(cells.p().z().a(font, null)), 0, this.fontData, i + 2, 2);
            }
        }
    }

    /**
     * Builds this value's settings from the source's records, measured against this value's own
     * text; the source is not changed.
     */
    void setFontDataFrom(RichTextValue source, Cell cell) {
        parseFontData(source.fontData, cell);
    }

    /**
     * Each record's run ends where the next record starts, and the last record runs to the end of
     * the text. Example: text "HelloWorld" (length 10) with records (2, f1) and (5, f2). A leading
     * setting from 0 with length 2 takes the font of cell.p().getFont(). Then a setting at 2 with
     * length 3 gets f1, and one at 5 with length 5 gets f2.
     */
    void parseFontData(byte[] fontData, Cell cell) {
        if (fontData != null) {
            ArrayList fontSettings2 = new ArrayList();
            for (int i = 0; i < fontData.length; i += 4) {
                int startIndex = ByteConverter.toInt16(fontData, i) & 65535;
                // A start at or beyond the text length ends parsing early with the settings
                // gathered so far; on this path fontData is left as it was.
                if (startIndex >= this.text.length()) {
                    setFontSettings(fontSettings2);
                    return;
                }
                if (i == 0 && startIndex != 0) {
                    FontSetting fontSetting = new FontSetting(0, startIndex, cell.d.p());
                    fontSetting.getFont().a(cell.p().getFont(), null);
                    CellAreaList.add(fontSettings2, fontSetting);
                }
                int fontIndex = ByteConverter.toInt16(fontData, i + 2) & 65535;
                FontSetting fontSetting2 = new FontSetting(startIndex, i + 4 >= fontData.length ? this.text.length() - startIndex : (ByteConverter.toInt16(fontData, i + 4) & 65535) - startIndex, cell.d.p());
                fontSetting2.getFont().a(cell.d.p().z().b(fontIndex), null);
                CellAreaList.add(fontSettings2, fontSetting2);
            }
            this.fontSettings = fontSettings2;
        } else {
            this.fontSettings = new ArrayList();
        }
        // After a full walk the records are dropped, leaving fontSettings as the only formatting.
        this.fontData = null;
    }

    /**
     * Converts this value's own records into settings and clears fontData, including the
     * early-exit case in which parseFontData leaves it set.
     */
    void resolveFontData(Cell cell) {
        parseFontData(this.fontData, cell);
        this.fontData = null;
    }

    /**
     * Takes the source text and rebuilds its formatting for a target. The source is split into
     * settings, with gaps filled by the font from cells.p().B().a(colhead), and each piece is
     * cloned into a setting created with target.p(). Splitting may normalize and extend the
     * source's own fontSettings list in place, because splitFontSettings returns that list itself.
     */
    void copyRangeFrom(Cells cells, RichTextValue sourceText, int colhead, Cells target, CopyOptions options) {
        this.text = sourceText.text;
        this.fontSettings = null;
        this.fontData = null;
        ArrayList fs = sourceText.splitFontSettings(cells.p(), sourceText.text.length(), cells.p().B().a(colhead).getFont());
        if (fs != null) {
            this.fontSettings = new ArrayList();
            int i = 0;
            while (i < fs.size()) {
                FontSetting src = (FontSetting) fs.get(i);
                FontSetting dest = new FontSetting(src.getStartIndex(), src.getLength(), target.p());
                dest.getFont().a(src.i(), null);
                CellAreaList.add(this.fontSettings, dest);
                i++;
            }
        }
    }

    /**
     * Passes every parsed setting's font to FontUtil.applyFont together with the given font; raw
     * fontData records are not touched.
     */
    void applyFont(Font font) {
        if (this.fontSettings != null && this.fontSettings.size() != 0) {
            Iterator iterator = this.fontSettings.iterator();
            while (iterator.hasNext()) {
                FontUtil.applyFont(font, ((FontSetting) iterator.next()).getFont());
            }
        }
    }

    /**
     * Returns the formatting as a list of settings covering the text, or null when there is none.
     * An existing list is normalized in place against oldStringLength and defaultFont, and gets a
     * leading defaultFont setting if it does not start at 0; the same list object is returned.
     * Otherwise a new list is built from the records, and clearing fontData is left to the caller.
     */
    ArrayList splitFontSettings(WorksheetCollection wc, int oldStringLength, Font defaultFont) {
        if (this.fontSettings != null && this.fontSettings.size() != 0) {
            FontSettingUtil.normalize(this.fontSettings, oldStringLength, defaultFont, false);
            if (this.fontSettings.size() == 0) {
                return this.fontSettings;
            }
            FontSetting first = (FontSetting) this.fontSettings.get(0);
            if (first.getStartIndex() != 0) {
                FontSetting leading = new FontSetting(0, first.getStartIndex(), wc);
                leading.getFont().a(defaultFont, null);
                this.fontSettings.add(0, leading);
            }
            return this.fontSettings;
        } else if (this.fontData == null) {
            return null;
        } else {
            byte[] fontData2 = this.fontData;
            ArrayList splitted = new ArrayList();
            for (int i = 0; i < fontData2.length; i += 4) {
                int ind = ByteConverter.toInt16(fontData2, i) & 65535;
                if (ind >= this.text.length()) {
                    // When the very first record already starts past the text, the whole text gets
                    // one setting with defaultFont.
                    if (i == 0) {
                        FontSetting fontSetting = new FontSetting(0, this.text.length(), wc);
                        fontSetting.getFont().a(defaultFont, null);
                        CellAreaList.add(splitted, fontSetting);
                    }
                    return splitted;
                }
                if (i == 0 && ind != 0) {
                    FontSetting tmpfs = new FontSetting(0, ind, wc);
                    tmpfs.getFont().a(defaultFont, null);
                    CellAreaList.add(splitted, tmpfs);
                }
                int fontIndex = ByteConverter.toInt16(fontData2, i + 2) & 65535;
                // The run length is the gap to the next record's start, or the rest of the text
                // for the last record, then clamped to the text end. Example: with text length 8
                // and records starting at 0, 3 and 20, the first run has length 3. The second
                // would span 17 but is clamped to 5, and the third record ends the walk.
                int len = i + 4 >= fontData2.length ? this.text.length() - ind : (ByteConverter.toInt16(fontData2, i + 4) & 65535) - ind;
                if (ind + len > this.text.length()) {
                    len = this.text.length() - ind;
                }
                // Runs of zero or negative length get no setting.
                if (len > 0) {
                    Font font = null;
                    if (fontIndex >= 0) {
                        // Indexes above 4 are lowered by one before the lookup, so index 6 reads
                        // entry 5. An index at or past the count of wc.z() falls back to entry 0.
                        if (fontIndex > 4) {
                            fontIndex--;
                        }
                        if (fontIndex >= wc.z().getCount()) {
                            font = wc.z().a(0);
                        } else {
                            font = wc.z().a(fontIndex);
                        }
                    }
                    FontSetting fst = new FontSetting(ind, len, wc);
                    if (font != null) {
                        fst.getFont().a(font, null);
                    }
                    CellAreaList.add(splitted, fst);
                }
            }
            return splitted;
        }
    }

    /**
     * Values are equal when their texts match and their formatting matches in the form both hold.
     * When both lack fontSettings the records are compared byte for byte; otherwise the settings
     * are compared one by one on start index and font. A value with a settings list never equals
     * one that has only records.
     */
    boolean equalsContent(RichTextValue rtv) {
        if (rtv.isNumber() && !isNumber()) {
            return false;
        }
        if (!StringUtil.areEqual(this.text, rtv.text)) {
            return false;
        }
        if (this.fontSettings == null && rtv.fontSettings == null) {
            if (this.fontData == null || rtv.fontData == null || this.fontData.length != rtv.fontData.length) {
                return false;
            }
            for (int i = 0; i < this.fontData.length; i++) {
                if (this.fontData[i] != rtv.fontData[i]) {
                    return false;
                }
            }
        } else if (this.fontSettings == null || rtv.fontSettings == null || this.fontSettings.size() != rtv.fontSettings.size()) {
            return false;
        } else {
            for (int i2 = 0; i2 < this.fontSettings.size(); i2++) {
                FontSetting fs1 = (FontSetting) this.fontSettings.get(i2);
                FontSetting fs2 = (FontSetting) rtv.fontSettings.get(i2);
                if (fs1.getStartIndex() != fs2.getStartIndex() || !fs1.getFont().equals(fs2.getFont())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Compares against raw records only, and this value's fontSettings are ignored; a value whose
     * fontData was already cleared by parsing never matches.
     */
    boolean matchesContent(String text, byte[] fontDataArr) {
        if (!StringUtil.areEqual(this.text, text) || this.fontData == null || this.fontData.length != fontDataArr.length) {
            return false;
        }
        boolean areEquals = true;
        int i = 0;
        while (true) {
            if (i >= fontDataArr.length) {
                break;
            } else if (this.fontData[i] != fontDataArr[i]) {
                areEquals = false;
                break;
            } else {
                i++;
            }
        }
        return areEquals;
    }

    @Override
    StringValue replaceText(String oldString, String newString, ReplaceOptions replaceOptions, RegexMatcher matcherRegex, Cell targetCell) {
        WorksheetCollection wc = targetCell.d.p();
        int oldLength = this.text.length();
        if (replaceOptions.getRegexKey()) {
            // A supplied matcher is reused. Otherwise one is built from oldString, with flag value
            // 66 when the options are not case-sensitive and 0 when they are.
            RegexMatcher matcher = matcherRegex == null ? new RegexMatcher(oldString, !replaceOptions.getCaseSensitive() ? 66 : 0) : matcherRegex;
            String text = matcher.replace(this.text, newString);
            if (StringUtil.areEqual(text, this.text)) {
                return null;
            }
            // a shared value is copied before it is changed
            RichTextValue rich;
            if (this.sharedStringIndex <= 0) {
                rich = this;
                rich.text = text;
            } else {
                rich = new RichTextValue();
                rich.copyFromWithFonts(this, wc);
                rich.text = text;
                rich.sharedStringIndex = 0;
            }
            // When the length changed, the formatting is split into settings against the old
            // length and then trimmed from the end. Settings whose o is at or past the new length
            // are removed, and the last remaining one has p set to the new length minus its o
            // before the method returns.
            if (text.length() != oldLength) {
                rich.fontSettings = rich.splitFontSettings(wc, oldLength, targetCell.p().getFont());
                rich.fontData = null;
                for (int i = rich.fontSettings == null ? -1 : rich.fontSettings.size() - 1; i >= 0; i--) {
                    FontSetting fs = (FontSetting) rich.fontSettings.get(i);
                    if (fs.o >= text.length()) {
                        rich.fontSettings.remove(i);
                    } else {
                        fs.p = text.length() - fs.o;
                        return rich;
                    }
                }
            }
            return rich;
        } else if (replaceOptions.getMatchEntireCellContents()) {
            if (!TextCompare.areEqual(this.text, oldString, !replaceOptions.getCaseSensitive())) {
                return null;
            }
            String text2 = newString;
            RichTextValue rich2;
            if (this.sharedStringIndex <= 0) {
                rich2 = this;
                rich2.text = text2;
            } else {
                rich2 = new RichTextValue();
                rich2.copyFromWithFonts(this, wc);
                rich2.text = text2;
                rich2.sharedStringIndex = 0;
            }
            // Settings given in replaceOptions.a replace the formatting entirely. Without them,
            // the old settings are trimmed as in the regex branch when the length changed, and
            // kept as they are when it did not.
            if (replaceOptions.a != null) {
                rich2.setFontSettingsFrom(replaceOptions.a, wc);
                return rich2;
            } else if (text2.length() != oldLength) {
                rich2.fontSettings = rich2.splitFontSettings(wc, oldLength, targetCell.p().getFont());
                rich2.fontData = null;
                for (int i2 = rich2.fontSettings == null ? -1 : rich2.fontSettings.size() - 1; i2 >= 0; i2--) {
                    FontSetting fs2 = (FontSetting) rich2.fontSettings.get(i2);
                    if (fs2.o >= text2.length()) {
                        rich2.fontSettings.remove(i2);
                    } else {
                        fs2.p = text2.length() - fs2.o;
                        return rich2;
                    }
                }
                return rich2;
            } else {
                return rich2;
            }
        } else {
            RichTextValue rich3 = null;
            String text3 = this.text;
            // For a case-insensitive search both the text and oldString are upper-cased, and
            // positions found in upperText are used to cut the original text3.
            String upperText = replaceOptions.getCaseSensitive() ? text3 : text3.toUpperCase();
            int ptr1 = upperText.indexOf(replaceOptions.getCaseSensitive() ? oldString : oldString.toUpperCase());
            int ptr0 = 0;
            // When the lengths match and no font settings are supplied, every character keeps its
            // position, so the formatting is left alone and no splitting happens.
            boolean keepFontSetting = oldString.length() == newString.length() && replaceOptions.getFontSettings() == null;
            if (ptr1 <= -1) {
                return null;
            }
            // The initial capacity is the text length plus the length difference when the new
            // string is not longer than the text, otherwise plus four times the difference. For
            // text length 10 and new string length 14 that is 10 + 16 = 26.
            StringBuilder result = new StringBuilder(text3.length() + (newString.length() <= text3.length() ? newString.length() - text3.length() : (newString.length() - text3.length()) << 2));
            int cur = 0;
            if (this.sharedStringIndex <= 0) {
                rich3 = this;
            } else {
                rich3 = new RichTextValue();
                rich3.copyFromWithFonts(this, wc);
                rich3.sharedStringIndex = 0;
            }
            // Otherwise the formatting is split into settings once, before the loop, against the
            // original length.
            if (!keepFontSetting) {
                rich3.fontSettings = rich3.splitFontSettings(wc, this.text.length(), targetCell.p().getFont());
                rich3.fontData = null;
            }
            while (true) {
                // Each pass copies the unmatched text before the match, then the replacement.
                if (ptr1 > cur) {
                    result.append(text3, cur, ptr1);
                }
                result.append(newString);
                if (!keepFontSetting) {
                    for (; rich3.getFontSettings() != null && ptr0 < rich3.getFontSettings().size(); ptr0++) {
                        FontSetting curFS = (FontSetting) rich3.getFontSettings().get(ptr0);
                        // Only a setting whose range holds the match start is adjusted.
                        if (ptr1 >= curFS.o && ptr1 < curFS.o + curFS.getLength()) {
                            int ptr02 = ptr0;
                            FontSetting fFS;
                            // drop the settings covered by the replaced text
                            for (fFS = curFS; ptr1 + oldString.length() >= fFS.getStartIndex() + fFS.p; fFS = (FontSetting) rich3.getFontSettings().get(ptr02)) {
                                if (fFS != curFS) {
                                    rich3.getFontSettings().remove(ptr02);
                                } else {
                                    ptr02++;
                                }
                                if (ptr02 >= rich3.getFontSettings().size()) {
                                    break;
                                }
                            }
                            // If the replaced text ran past curFS into later settings, curFS is
                            // stretched to the end of the replacement. The first setting beyond
                            // the match is then cut or removed. newPos is (fFS.o + fFS.p) minus
                            // (curFS.o + oldString length): for example 12 - (2 + 6) = 4 keeps fFS
                            // with p 4, while a result of 0 or less removes it.
                            if (fFS != curFS && ptr02 < rich3.getFontSettings().size()) {
                                curFS.p = (ptr1 - curFS.o) + newString.length();
                                int newPos = (fFS.o + fFS.p) - (curFS.o + oldString.length());
                                if (newPos > 0) {
                                    fFS.o = curFS.getStartIndex() + curFS.p;
                                    fFS.p = newPos;
                                } else {
                                    rich3.fontSettings.remove(ptr02);
                                }
                            } else {
                                // When the match stays inside curFS, only its p changes, by the
                                // length difference: p 10 with old length 2 and new length 3 gives
                                // 11.
                                curFS.p += newString.length() - oldString.length();
                            }
                            // Settings supplied in replaceOptions.a are spliced in at the match.
                            // curFS is cut at the match start, or removed when the match starts at
                            // its o, and each supplied setting is copied with its start shifted by
                            // posStart. A plain setting fills the rest of the replacement if the
                            // supplied ones end short of it.
                            if (replaceOptions.a != null) {
                                int posStart;
                                if (curFS.o != ptr1) {
                                    curFS.p = ptr1 - curFS.o;
                                    posStart = ptr1;
                                    ptr02 = ptr0 + 1;
                                } else {
                                    posStart = curFS.o;
                                    rich3.getFontSettings().remove(ptr0);
                                    ptr02 = ptr0;
                                }
                                FontSetting fSet = null;
                                for (FontSetting src : replaceOptions.a) {
                                    fSet = new FontSetting(src.getStartIndex() + posStart, src.getLength(), wc);
                                    fSet.a(src, null);
                                    rich3.getFontSettings().add(ptr02, fSet);
                                    ptr02++;
                                }
                                if (fSet.getStartIndex() + fSet.getLength() < newString.length()) {
                                    fSet = new FontSetting(fSet.getStartIndex() + fSet.getLength(), newString.length() - ((fSet.getStartIndex() + fSet.getLength()) - posStart), wc);
                                    rich3.getFontSettings().add(ptr02, fSet);
                                    ptr02++;
                                }
                            }
                            // Every setting after the adjusted ones has its o moved by the length
                            // difference, and ptr0 is set past them.
                            ptr02++;
                            for (; ptr02 < rich3.fontSettings.size(); ptr02++) {
                                FontSetting curFS2 = (FontSetting) rich3.getFontSettings().get(ptr02);
                                curFS2.o += newString.length() - oldString.length();
                            }
                            ptr0 = ptr02;
                        }
                    }
                }
                // Scanning resumes after the replaced text, so matches never overlap; a match
                // ending at the text end stops the loop without appending a tail.
                cur = ptr1 + oldString.length();
                if (cur >= text3.length()) {
                    break;
                }
                ptr1 = upperText.indexOf(replaceOptions.getCaseSensitive() ? oldString : oldString.toUpperCase(), cur);
                // With no further match, the rest of the original text is appended.
                if (ptr1 < 0) {
                    result.append(text3, cur, text3.length());
                    break;
                }
            }
            rich3.text = StringBuilderUtil.asString(result);
            return rich3;
        }
    }

    @Override
    StringValue insertText(int index, String text, Cell targetCell) {
        WorksheetCollection wc = targetCell.d.p();
        boolean oneAdded = false;
        RichTextValue richText;
        if (this.sharedStringIndex <= 0) {
            richText = this;
        } else {
            richText = new RichTextValue();
            richText.copyFromWithFonts(this, wc);
            richText.sharedStringIndex = 0;
        }
        // this.text is still the old text here, so the old length is passed. Without formatting
        // the result is null and nothing is adjusted; otherwise at least one setting must result,
        // because the end-of-text case below reads the last entry.
        richText.fontSettings = richText.splitFontSettings(wc, this.text.length(), targetCell.p().getFont());
        richText.fontData = null;
        String newString = StringUtil.insert(this.text, index, text);
        int ptr = 0;
        while (richText.getFontSettings() != null && ptr < richText.getFontSettings().size()) {
            FontSetting curFS = (FontSetting) richText.getFontSettings().get(ptr);
            if (index < curFS.o || index >= curFS.o + curFS.getLength()) {
                ptr++;
            } else {
                oneAdded = true;
                curFS.p += text.length();
                int ptr2 = ptr + 1;
                while (true) {
                    ptr = ptr2;
                    // The inner walk runs to the end of the list, which also ends the outer loop,
                    // so at most one setting is widened.
                    if (ptr >= richText.getFontSettings().size()) {
                        break;
                    }
                    FontSetting curFS2 = (FontSetting) richText.getFontSettings().get(ptr);
                    curFS2.o += text.length();
                    ptr2 = ptr + 1;
                }
            }
        }
        // Inserting right at the end of the last setting, where no range holds index, extends that
        // last setting instead: o 5 with p 5 and index 10 gives p 7 for two characters.
        if (!oneAdded && richText.getFontSettings() != null) {
            FontSetting fontSet = (FontSetting) richText.getFontSettings().get(richText.getFontSettings().size() - 1);
            if (fontSet.o + fontSet.getLength() == index) {
                fontSet.p += text.length();
            }
        }
        richText.text = newString;
        return richText;
    }
}

/*
 * Models one page label (numbering style, prefix and starting number) that is either detached or
 * backed by a PDF dictionary. When a dictionary is attached, each getter re-reads its entry ("St",
 * "S" or "P") and refreshes the cached field, and each setter writes to the dictionary as well as
 * the field. A detached label only holds the fields until buildDictionary turns them into a new
 * dictionary for a document.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringValue;

public class PageLabel {
    /**
     * Default used when no dictionary is attached or its "St" entry is missing or not a number.
     */
    private int startingValue = 1;
    /**
     * Default for detached labels; a dictionary without "S" reads as None instead.
     */
    private NumberingStyle numberingStyle = NumberingStyle.NumeralsArabic;
    private String prefix = null;
    private PdfDictionary dictionary;

    /**
     * The cached value is overwritten only when "St" holds a number, so a non-numeric "St" returns
     * the last cached value.
     */
    public int getStartingValue() {
        if (getDictionary() != null && getDictionary().containsKey("St") && getDictionary().get("St").asNumber() != null) {
            this.startingValue = getDictionary().get("St").asNumber().toInt();
        }
        return this.startingValue;
    }

    public void setStartingValue(int value) {
        this.startingValue = value;
        if (getDictionary() != null) {
            getDictionary().put("St", new PdfNumber(value));
        }
    }

    /**
     * None has no case and falls to "D", but both callers skip None before calling.
     */
    private String styleCode(NumberingStyle style) {
        switch (style) {
            case NumeralsArabic:
                return "D";
            case NumeralsRomanLowercase:
                return "r";
            case NumeralsRomanUppercase:
                return "R";
            case LettersLowercase:
                return "a";
            case LettersUppercase:
                return "A";
            default:
                return "D";
        }
    }

    /**
     * Any code that is not exactly one of the five single letters, including an empty or longer
     * name, maps to NumeralsArabic.
     */
    private NumberingStyle parseStyle(String code) {
        if (code.length() == 1) {
            switch (code.toCharArray()[0]) {
                case 'A':
                    return NumberingStyle.LettersUppercase;
                case 'D':
                    return NumberingStyle.NumeralsArabic;
                case 'R':
                    return NumberingStyle.NumeralsRomanUppercase;
                case 'a':
                    return NumberingStyle.LettersLowercase;
                case 'r':
                    return NumberingStyle.NumeralsRomanLowercase;
                default:
                    return NumberingStyle.NumeralsArabic;
            }
        } else {
            return NumberingStyle.NumeralsArabic;
        }
    }

    /**
     * For a dictionary-backed label a missing "S" means None, while an "S" that is not a name
     * leaves the cached style unchanged.
     */
    public NumberingStyle getNumberingStyle() {
        if (getDictionary() == null) {
            return this.numberingStyle;
        }
        if (!getDictionary().containsKey("S")) {
            this.numberingStyle = NumberingStyle.None;
        } else if (getDictionary().get("S").asName() != null) {
            this.numberingStyle = parseStyle(getDictionary().get("S").asName().toString());
        }
        return this.numberingStyle;
    }

    public void setNumberingStyle(NumberingStyle value) {
        if (getDictionary() == null) {
            this.numberingStyle = value;
            return;
        }
        // None is stored by dropping "S", matching how getNumberingStyle reads a missing key.
        if (value == NumberingStyle.None) {
            getDictionary().remove("S");
        } else {
            getDictionary().put("S", new PdfNameValue(styleCode(value)));
        }
        this.numberingStyle = value;
    }

    public String getPrefix() {
        if (getDictionary() != null && getDictionary().containsKey("P") && getDictionary().get("P").asPdfString() != null) {
            this.prefix = getDictionary().get("P").asPdfString().getText();
        }
        return this.prefix;
    }

    public void setPrefix(String value) {
        if (getDictionary() != null) {
            getDictionary().put("P", new PdfStringValue(getDictionary(), value));
        }
        this.prefix = value;
    }

    /**
     * Builds a fresh dictionary from the current values and leaves any attached one untouched. For
     * example, prefix "A-", start 5 and NumeralsRomanLowercase give P "A-", St 5, S "r" and Type
     * "PageLabel". "St" and "Type" are always written, "P" only when the prefix is non-null, and
     * "S" only when the style is not None.
     */
    PdfDictionary buildDictionary(PdfDocument doc) {
        PdfDictionary dict = new DictionaryObject(doc);
        if (getPrefix() != null) {
            dict.put("P", new PdfStringValue(doc, getPrefix()));
        }
        dict.put("St", new PdfNumber(getStartingValue()));
        NumberingStyle style = getNumberingStyle();
        if (style != NumberingStyle.None) {
            dict.put("S", new PdfNameValue(styleCode(style)));
        }
        dict.put("Type", new PdfNameValue("PageLabel"));
        return dict;
    }

    final PdfDictionary getDictionary() {
        return this.dictionary;
    }

    /**
     * Package-private so that the collection can wrap a dictionary it found in the number tree.
     */
    PageLabel(PdfDictionary dict) {
        this.dictionary = dict;
    }

    public PageLabel() {
    }
}

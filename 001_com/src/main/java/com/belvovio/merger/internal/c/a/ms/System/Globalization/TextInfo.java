package com.belvovio.merger.internal.c.a.ms.System.Globalization;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.Char;

/**
 * Culture-specific casing rules, code pages and list separator for one culture. Turkish and Azeri
 * (latin) get special handling of dotted and dotless i.
 */
public class TextInfo
{

    /**
     * Fixed per-culture values: the four code pages and the default list separator character.
     */
    public static class TextInfoData
    {
		private int ansi;
		private int ebcdic;
		private int mac;
		private int oem;
		private char list_sep;

        public TextInfoData(int ansi, int ebcdic, int mac, int oem, char list_sep)
        {
            this.ansi = ansi;
            this.ebcdic = ebcdic;
            this.mac = mac;
            this.oem = oem;
            this.list_sep = list_sep;
        }
    }

	private int m_win32LangID;
	private int m_nDataItem;
	private boolean m_useUserOverride;
	private String m_listSeparator;
	private String customCultureName;
	private CultureInfo ci;
	private boolean handleDotI;
	private TextInfoData data;

    /// <summary>Initializes a new <see cref="T:System.Globalization.TextInfo"></see> object for the given culture.</summary>
    TextInfo(CultureInfo ci, int lcid, TextInfoData data)
    {
        // data is checked before ci, so when both are null the exception names "data".
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        if (ci == null) {
            throw new ArgumentNullException("CultureInfo");
        }
        this.m_win32LangID = lcid;
        this.ci = ci;
        this.data = data;
        switch (ci.getLCID()) {
            case 31: // Turkish
            case 44: // Azeri (latin)
                handleDotI = true;
                break;
        }
    }

    /**
     * The list separator and culture name are read through their getters, so the copy holds
     * resolved values. ci and data are shared with the source, not copied.
     */
    private TextInfo(TextInfo textInfo)
    {
        m_win32LangID=textInfo.m_win32LangID;
        m_nDataItem=textInfo.m_nDataItem;
        m_useUserOverride=textInfo.m_useUserOverride;
        m_listSeparator=textInfo.getListSeparator();
        customCultureName=textInfo.getCultureName();
        
        ci=textInfo.ci;
        handleDotI=textInfo.handleDotI;
        data=textInfo.data;

    }

    public int getANSICodePage() {
        return data.ansi;
    }

    public int getEBCDICCodePage() {
        return data.ebcdic;
    }

    public int getLCID() {
        return m_win32LangID;
    }

    /**
     * Built lazily from data.list_sep. A value set through setListSeparator takes precedence, and
     * setting null falls back to that character on the next read.
     */
    public String getListSeparator() {
        if (m_listSeparator == null) {
            m_listSeparator = Character.toString(data.list_sep);
        }
        return m_listSeparator;
    }

    public void setListSeparator(String value) {
        m_listSeparator = value;
    }

    public int getMacCodePage() {
        return data.mac;
    }

    public int getOEMCodePage() {
        return data.oem;
    }

    /**
     * Cached on the first call, so later reads return that same string.
     */
    public String getCultureName() {
        if (customCultureName == null) {
            customCultureName = ci.getName();
        }
        return customCultureName;
    }

    /// <summary>Gets a value indicating whether the reading layout of the current language is right to left.</summary>
    /// <returns>true if the reading layout of the current language is right to left; otherwise, false. The default is false.</returns>
    
    public boolean isRightToLeft() {
        // Decided by the lcid passed to the constructor, not by ci. Both neutral ids and the
        // specific culture ids are listed.
        switch (m_win32LangID) {
            case 1: // arabic
            case 13: // hebrew
            case 32: // urdu
            case 41: // farsi
            case 90: // syriac
            case 101: // divehi
            case 1025: // arabic
            case 1037: // hebrew
            case 1056: // urdu
            case 1065: // farsi
            case 1114: // syriac
            case 1125: // divehi
            case 2049: // arabic
            case 3073: // arabic
            case 4097: // arabic
            case 5121: // arabic
            case 6145: // arabic
            case 7169: // arabic
            case 8193: // arabic
            case 9217: // arabic
            case 10241: // arabic
            case 11265: // arabic
            case 12289: // arabic
            case 13313: // arabic
            case 14337: // arabic
            case 15361: // arabic
            case 16385: // arabic
                return true;
            default:
                return false;
        }
    }

    /**
     * Only the LCID and the culture take part in equality. The list separator and culture name are
     * ignored, which keeps hashCode consistent.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        TextInfo textInfo = (TextInfo) obj;

        if (m_win32LangID != textInfo.m_win32LangID)
            return false;
        if (ci != null ? !ci.equals(textInfo.ci) : textInfo.ci != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        return m_win32LangID;
    }

    @Override
    public String toString()
    {
        return "TextInfo - " + m_win32LangID;
    }

    /// <summary>Converts the specified character to lowercase.</summary>
    /// <returns>The lowercase equivalent of <paramref name="ch"></paramref>, or <paramref name="ch"></paramref> itself if no lowercase equivalent exists.</returns>
    /// <param name="ch">The character to convert to lowercase. </param>
    
    public char toLower(char ch)
    {
        // ASCII code points below 64 and from 97 to 127 have no lowercase change, so they skip any
        // culture lookup.
        if (ch < (char) 64 || ((char) 96 < ch && ch < '\u0080'))
            return ch;
        // ASCII A-Z shifts by 32, for example 'A' (65) becomes 'a' (97). For Turkish/Azeri, 'I' is
        // excluded so the switch below maps it to dotless U+0131.
        if ((char) 65 <= ch && ch <= '\u005A' && (!handleDotI || ch != '\u0049'))
            return (char) (ch + 32);
        if (ci == null || ci.getLCID() == 127)
            return Char.toLowerInvariant(ch);
        
        switch (ch) {
            case '\u0049':
                if (handleDotI) return '\u0131';
                break;
            case '\u0130':
                return 'i';
                
                // "Recasing" separate titlecase characters (such as 01C5)
            case '\u01C5':
            case '\u01C8':
            case '\u01CB':
            case '\u01F2':
                return (char) (ch + 1);
                
                //   differ for lowercase, mapped to similar chars
            case '\u03D2':
                return '\u03C5';
            case '\u03D3':
                return '\u03CD';
            case '\u03D4':
                return '\u03CB';
        }
        return Char.toLowerInvariant(ch);
    }

    /// <summary>Converts a string to lowercase.</summary>
    /// <returns>The string with every character converted to lowercase.</returns>
    /// <param name="str">A string that contains the text to convert to lowercase. </param>
    
    public String toLower(String str)
    {
        // Works one char at a time, so the result always has the input's length. A null str throws
        // from toCharArray.
        StringBuilder sb = new StringBuilder();
        for (char ch : str.toCharArray()) {
            sb.append(toLower(ch));

        }
        return sb.toString();
    }

    /// <summary>Converts the specified character to uppercase.</summary>
    /// <returns>The uppercase equivalent of <paramref name="ch"></paramref>, or <paramref name="ch"></paramref> itself if no uppercase equivalent exists.</returns>
    /// <param name="ch">The character to convert to uppercase. </param>
    
    public char toUpper(char ch)
    {
        // Everything below 96 is returned as is, including 'A'-'Z' and digits.
        if (ch < (char) 96)
            return ch;
        // ASCII a-z shifts down by 32, for example 'a' (97) becomes 'A' (65). For Turkish/Azeri,
        // 'i' falls through to the switch and becomes U+0130.
        if ((char) 97 <= ch && ch <= '\u007A' &&
                (!handleDotI || ch != '\u0069')) {//  0130 is mapped from 0069
            return (char) (ch - 32);
        }
        if (ci == null || ci.getLCID() == 127) {
            return Char.toUpperInvariant(ch);
        }
        /* Turkish: 0130;0069;0130
                    0131;0049;0049 */
        switch (ch) {
            case '\u0069': // latin small letter i
                if (handleDotI)
                    return '\u0130';
                break;

            case '\u0131': // dotless lowercase i
                return 'I';

            // Each titlecase digraph uppers to the previous code point, for example U+01C5 becomes
            // U+01C4.
            case '\u01C5': // latin capital letter d with small letter z with caron
                return '\u01C4';
            case '\u01C8': // latin capital letter l with small letter j
                return '\u01C7';
            case '\u01CB': // latin capital letter n with small letter j
                return '\u01CA';
            case '\u01F2': // latin capital letter d with small letter z
                return '\u01F1';

            case '\u0390': // greek small iota with dialytika and tonos
                return '\u03AA';
            case '\u03B0': // greek small upsilon with dialytika and tonos
                return '\u03AB';

            //   differ for lowercase, mapped to similar chars
            case '\u03D0': // greek beta symbol
                return '\u0392';
            case '\u03D1': // greek theta symbol
                return '\u0398';
            case '\u03D5': // greek phi symbol
                return '\u03A6';
            case '\u03D6': // greek pi symbol
                return '\u03A0';
            case '\u03F0': // greek kappa symbol
                return '\u039A';
            case '\u03F1': // greek rho symbol
                return '\u03A1';
        }

        return Char.toUpperInvariant(ch);
    }

    /**
     * Converts the specified character to its uppercase equivalent using
     * title casing rules.
     *
     * @param ch the character to convert
     * @return the titlecase equivalent of the character
     */
    
    public char toTitleCase(char ch)
    {
        // All three forms of each digraph map to the titlecase form, whatever the culture.
        switch (ch) {
            case '\u01C4': // upper
            case '\u01C5': // title
            case '\u01C6': // lower
                return '\u01C5';
            case '\u01C7': // upper
            case '\u01C8': // title
            case '\u01C9': // lower
                return '\u01C8';
            case '\u01CA': // upper
            case '\u01CB': // title
            case '\u01CC': // lower
                return '\u01CB';
            case '\u01F1': // upper
            case '\u01F2': // title
            case '\u01F3': // lower
                return '\u01F2';
        }
        // Unicode Standard Version 2.0:  If there is no
        // titlecase equivalent then the uppercase
        // character should be used as titlecase.
        if ('\u2170' <= ch && ch <= '\u217F' ||
                '\u24D0' <= ch && ch <= '\u24E9')
            return ch;

        // Otherwise toUpper applies, including the Turkish/Azeri i rules.
        return toUpper(ch);
    }

    /**
     * A shallow copy made through the copy constructor, so ci and data stay shared.
     */
    @Override
    public Object clone() {
        return new TextInfo(this);
    }
}

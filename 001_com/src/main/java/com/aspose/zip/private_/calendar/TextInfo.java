package com.aspose.zip.private_.calendar;

import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.private_.arrays.ByteEncoding;

public class TextInfo {

    private String dataCharString;

    private String displayName;

    private int cachedId;

    private boolean cachedFlag;
    private CultureInfo2 culture;
    private boolean isTurkish;
    private final CasingData casingData;

    TextInfo(CultureInfo2 cultureInfo, CasingData data) {
        // data is checked before the culture, so when both are null the exception names data.
        if (data == null) {
            throw new ArgumentNullException("data");
        }

        if (cultureInfo == null) {
            throw new ArgumentNullException("CultureInfo");
        }

        culture = cultureInfo;
        casingData = data;

        switch (cultureInfo.getLcid()) {
            case 31:
            case 44:
                isTurkish = true;
                break;
        }
    }

    /// hidden copy constructor
    private TextInfo(TextInfo textInfo) {
        cachedId = textInfo.cachedId;
        cachedFlag = textInfo.cachedFlag;
        // The getters fill any empty cache first, so the copy starts with both strings computed.
        // culture and casingData are shared with the source, not copied.
        dataCharString = textInfo.getDataString();
        displayName = textInfo.getDisplayName();
        culture = textInfo.culture;
        isTurkish = textInfo.isTurkish;
        casingData = textInfo.casingData;
    }

    public int getCultureId() {
        return culture.getLcid();
    }

    public String getDataString() {
        if (dataCharString == null) {
            // Built from CasingData.defaultChar on the first call and reused afterwards.
            dataCharString = Character.toString(casingData.defaultChar);
        }
        return dataCharString;
    }

    public String getDisplayName() {
        if (displayName == null) {
            displayName = culture.getName();
        }
        return displayName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TextInfo textInfo = (TextInfo) other;
        // A differing LCID returns false early; otherwise the result rests on CultureInfo2.equals.
        // hashCode uses the LCID alone, which equal objects share.
        if (culture != null && culture.getLcid() != textInfo.getCultureId()) {
            return false;
        }
        return culture != null ? culture.equals(textInfo.culture) : textInfo.culture == null;
    }

    @Override
    public int hashCode() {
        return this.getCultureId();
    }

    @Override
    public String toString() {
        return "TextInfo - " + getDisplayName();
    }

    public char toLowerChar(char ch) {
        // Characters below '@', and those above '`' and below 0x80, such as digits, punctuation
        // and lowercase ASCII, come back unchanged.
        if (ch < '@' || ('`' < ch && ch < '\u0080')) {
            return ch;
        }

        // 'A' (0x41) plus 0x20 gives 'a' (0x61). With isTurkish set, 'I' skips this step and
        // reaches the switch, which returns dotless ı.
        if ('A' <= ch && ch <= 'Z' && !(isTurkish && ch == 'I')) {
            return (char) (ch + 0x20);
        }

        // 127 is the invariant culture id
        if (culture == null || culture.getLcid() == 127) {
            return ByteEncoding.toLowerCase(ch);
        }

        // Greek symbol variants and titlecase digraphs such as ǅ map to the lowercase letters
        // listed; anything else falls through to ByteEncoding.
        switch (ch) {
            case '\u0130'://'İ':
                return 'i';
            case '\u03D2'://'ϒ':
                return '\u03C5';//'υ';
            case '\u03D3'://'ϓ':
                return '\u03CD'; //'ύ';
            case '\u03D4'://'ϔ':
                return '\u03CB';//'ϋ';
            case 'I':
                if (isTurkish) {
                    return '\u0131'; //ı
                }
                break;

            case '\u01C5': //'ǅ'
                return '\u01C6';//'ǆ'
            case '\u01F2': //'ǲ':
                return '\u01F3'; //'ǳ';
            case '\u01C8': //'ǈ':
                return '\u01C9';//'ǉ';
            case '\u01CB': //'ǋ':
                return '\u01CC';//'ǌ';
        }


        return ByteEncoding.toLowerCase(ch);
    }

    public String toLower(String value) {
        // Converts one UTF-16 char at a time, so each half of a surrogate pair goes to toLowerChar
        // separately; a null value throws NullPointerException from toCharArray.
        StringBuilder builder = new StringBuilder();
        for (char ch : value.toCharArray()) {
            builder.append(toLowerChar(ch));
        }

        return builder.toString();
    }

    public char toUpperChar(char ch) {
        // Everything below '`', uppercase ASCII included, is returned as is; '`' itself and
        // characters above 'z' go on to the later steps.
        if (ch < '`') {
            return ch;
        }

        // 'a' (0x61) minus 0x20 gives 'A' (0x41). For a Turkish culture, 'i' is left for the
        // switch, which returns İ.
        if ('a' <= ch && ch <= 'z' && !(isTurkish && ch == 'i')) {
            return (char) (ch - 0x20);
        }

        // 127 is the invariant culture id
        if (culture == null || culture.getLcid() == 127) {
            return ByteEncoding.toUpperCase(ch);
        }

        // Dotless ı becomes plain I, and the listed Greek symbol forms and titlecase digraphs map
        // to their capitals.
        switch (ch) {
            case 'i':
                if (isTurkish) {
                    return '\u0130';//İ;
                }
                break;
            case '\u0131': //ı
                return 'I';
            case '\u0390': //'ΐ':
                return '\u03AA'; //'Ϊ';
            case '\u03B0'://'ΰ':
                return '\u03AB'; //'Ϋ';
            case '\u03D0'://'ϐ':
                return '\u0392'; //'Β'
            case '\u03D5'://'ϕ':
                return '\u03A6';//'Φ';
            case '\u03D1'://'ϑ':
                return '\u0398'; // 'Θ';
            case '\u03D6'://'ϖ':
                return '\u03A0';//'Π';
            case '\u03F0':// 'ϰ':
                return '\u039A';//'Κ';
            case '\u03F1'://'ϱ':
                return '\u03A1';//'Ρ';
            case '\u01C5':
                return '\u01C4';//'Ǆ'
            case '\u01F2':
                return '\u01F1';//'Ǳ';
            case '\u01C8'://'ǈ':
                return '\u01C7';//'Ǉ';
            case '\u01CB'://'ǋ':
                return '\u01CA';//'Ǌ';
        }

        return ByteEncoding.toUpperCase(ch);
    }


    @Override
    public Object clone() {
        return new TextInfo(this);
    }

    /**
     * Only defaultChar is read in this class, by getDataString.
     */
    public static class CasingData {
        private final int lowerStart;
        private final int upperStart;
        private final int lowerEnd;
        private final int upperEnd;
        private final char defaultChar;
        private final boolean special;

        public CasingData(int lowerStart, int upperStart, int lowerEnd, int upperEnd, char defaultChar, boolean special) {
            this.lowerStart = lowerStart;
            this.upperStart = upperStart;
            this.lowerEnd = lowerEnd;
            this.upperEnd = upperEnd;
            this.defaultChar = defaultChar;
            this.special = special;
        }
    }
}

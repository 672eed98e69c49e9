/*
 * Translates a small enumerator code (0 to 45) into a numeric code-page identifier with one
 * switch. Any other input, including negatives, ends in a CadException instead of a return value.
 * Several enumerator codes share a result, so the mapping cannot be inverted to recover a unique
 * enumerator.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.cadexceptions.imageformats.CadException;

public final class CodePagesConvertHelper {
    /**
     * Each case only assigns and breaks, so the result depends on the enumerator alone:
     * getIntCode(7) returns 1251 and getIntCode(45) returns 65001.
     */
    public static int getIntCode(int enumeratorCode) {
        int intCode = 0;
        switch (enumeratorCode) {
        case 0:
            intCode = 20127; // ASCII
            break;
        case 1:
            intCode = 874; //THAI
            break;
        case 2:
            intCode = 932; // Japanese (Shift JIS)
            break;
        case 3:
            intCode = 936; // Simplified Chinese (GB2312)
            break;
        case 4:
            intCode = 949; // Korean
            break;
        case 5:
            intCode = 950; // Traditional Chinese (Big5)
            break;
        case 6:
            intCode = 1250; // Eastern European
            break;
        case 7:
            intCode = 1251; // Cyrillic
            break;
        case 8:
            intCode = 1252; // Western European
            break;
        case 9:
            intCode = 1253; // Greek
            break;
        case 10:
            intCode = 1254; // Turkish
            break;
        case 11:
            intCode = 1255; // Hebrew
            break;
        case 12:
            intCode = 1256; // Arabic
            break;
        case 13:
            intCode = 1257; // Baltic
            break;
        case 14:
            intCode = 1258; // Vietnamese
            break;
        // Enumerators 15 through 23 map to the consecutive values 28591 through 28599, one per
        // step.
        case 15:
            intCode = 28591;
            break;
        case 16:
            intCode = 28592;
            break;
        case 17:
            intCode = 28593;
            break;
        case 18:
            intCode = 28594;
            break;
        case 19:
            intCode = 28595;
            break;
        case 20:
            intCode = 28596;
            break;
        case 21:
            intCode = 28597;
            break;
        case 22:
            intCode = 28598;
            break;
        case 23:
            intCode = 28599;
            break;
        // Enumerator 24 yields 20127, the same value as enumerator 0.
        case 24:
            intCode = 20127;
            break;
        // Enumerators 25 through 35 map to three-digit values in increasing order, from 437 to
        // 869.
        case 25:
            intCode = 437;
            break;
        case 26:
            intCode = 850;
            break;
        case 27:
            intCode = 852;
            break;
        case 28:
            intCode = 855;
            break;
        case 29:
            intCode = 857;
            break;
        case 30:
            intCode = 860;
            break;
        case 31:
            intCode = 861;
            break;
        case 32:
            intCode = 863;
            break;
        case 33:
            intCode = 864;
            break;
        case 34:
            intCode = 865;
            break;
        case 35:
            intCode = 869;
            break;
        // Enumerators 36, 38, 39 and 43 repeat the results of 2, 5, 4 and 40, giving 932, 950, 949
        // and 1361.
        case 36:
            intCode = 932;
            break;
        case 37:
            intCode = 10000; // MAC_ROMAN
            break;
        case 38:
            intCode = 950; // MS_BIG5
            break;
        case 39:
            intCode = 949;
            break;
        case 40:
            intCode = 1361; // JOHAB
            break;
        case 41:
            intCode = 866;
            break;
        case 42:
            intCode = 20936;
            break;
        case 43:
            intCode = 1361;
            break;
        case 44:
            intCode = 1200;
            break;
        case 45:
            intCode = 65001;
            break;
        // Any value outside 0 to 45, such as 46 or -1, throws here, so callers must check the
        // range or catch the exception.
        default:
            throw new CadException("Unknown code page");
        }
    
        return intCode;
    }
}

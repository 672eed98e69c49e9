/*
 * Maps a code point to a JoiningType int by testing it against a rising series of upper bounds. It
 * passes the code point to the first part whose bound it falls below, and returns NON_JOINING for
 * anything past the last bound. The bounds line up with the part tables: for example, the keys of
 * JoiningTypeMapPart2 run from 1660, which is 0x067C, to 1723, just under 0x06BC.
 */
package com.belvovio.merger.internal.c.a.pd.internal.unicodemap;

import com.belvovio.merger.internal.c.a.pd.internal.errors.ExceptionHandler;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;

@Exported
@DocReference(value = "T:Aspose.Html.Font.Unicode.JoiningTypeMappingTable")
public class JoiningTypeMappingTable implements JoiningTypeMapper {

    /**
     * The ifs must stay in ascending order, because each one tests only an upper bound and relies
     * on the earlier ones for the lower bound. A negative code point falls to JoiningTypeMapPart1.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.Unicode.JoiningTypeMappingTable.Map(int)")
    public final int map(int codePoint) {

        // Each part covers the code points below its upper bound.
        if (codePoint < 0x067C) {
            return JoiningTypeMapPart1.getInstance().map(codePoint);
        }
        if (codePoint < 0x06BC) {
            return JoiningTypeMapPart2.getInstance().map(codePoint);
        }
        if (codePoint < 0x072D) {
            return JoiningTypeMapPart3.getInstance().map(codePoint);
        }
        if (codePoint < 0x07CE) {
            return JoiningTypeMapPart4.getInstance().map(codePoint);
        }
        if (codePoint < 0x0863) {
            return JoiningTypeMapPart5.getInstance().map(codePoint);
        }
        if (codePoint < 0x1826) {
            return JoiningTypeMapPart6.getInstance().map(codePoint);
        }
        if (codePoint < 0x1866) {
            return JoiningTypeMapPart7.getInstance().map(codePoint);
        }
        if (codePoint < 0x18AB) {
            return JoiningTypeMapPart8.getInstance().map(codePoint);
        }
        if (codePoint < 0xA874) {
            try {
                return JoiningTypeMapPart9.getInstance().map(codePoint);
            } catch (Exception e) {
                // After handling, the lookup continues with the following ranges.
                ExceptionHandler.handle(e);
            }
        }
        // When JoiningTypeMapPart9 throws, control reaches here with a value below 0xA874, which
        // also passes this check, so JoiningTypeMapPart10 returns the result. For example, 0x1900
        // would then be answered by JoiningTypeMapPart10.
        if (codePoint < 0x10B92) {
            return JoiningTypeMapPart10.getInstance().map(codePoint);
        }
        if (codePoint < 0x10F3F) {
            return JoiningTypeMapPart11.getInstance().map(codePoint);
        }
        if (codePoint < 0x1E90B) {
            return JoiningTypeMapPart12.getInstance().map(codePoint);
        }
        if (codePoint < 0x1E94C) {
            return JoiningTypeMapPart13.getInstance().map(codePoint);
        }
        return JoiningType.NON_JOINING;
    }

}

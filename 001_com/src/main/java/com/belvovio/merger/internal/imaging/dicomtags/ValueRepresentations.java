/*
 * Holds one shared ValueRepresentation per two-letter code, each built once at class load with a
 * value type and a multi-valued flag. The constructor validates every name, so a malformed entry
 * would fail class initialization rather than surface later.
 */
package com.belvovio.merger.internal.imaging.dicomtags;

import com.belvovio.merger.internal.c.a.i.internal.lang.DateTimeInfo;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;

public final class ValueRepresentations {

    /**
     * The private constructor keeps this class a holder of static constants only.
     */
    private ValueRepresentations() {
    }


    /**
     * AE holds String values and is multi-valued, as are most String codes here.
     */
    public final static ValueRepresentation vrApplicationEntity = new ValueRepresentation("AE", TypeChecks.contextOf(String.class), true);

    public final static ValueRepresentation vrApplicationString = new ValueRepresentation("AS", TypeChecks.contextOf(String.class), true);

    /**
     * AT and SL map to int, UL to long, and SS and US to short.
     */
    public final static ValueRepresentation vrAttributeTag = new ValueRepresentation("AT", TypeChecks.contextOf(int.class), true);

    public final static ValueRepresentation vrCodeString = new ValueRepresentation("CS", TypeChecks.contextOf(String.class), true);

    /**
     * DA, DT and TM all map to DateTimeInfo.
     */
    public final static ValueRepresentation vrDate = new ValueRepresentation("DA", TypeChecks.contextOf(DateTimeInfo.class), true);

    public final static ValueRepresentation vrDecimalString = new ValueRepresentation("DS", TypeChecks.contextOf(String.class), true);

    public final static ValueRepresentation vrDateTime = new ValueRepresentation("DT", TypeChecks.contextOf(DateTimeInfo.class), true);

    /**
     * FD is the only code here that maps to double.
     */
    public final static ValueRepresentation vrFloatDouble = new ValueRepresentation("FD", TypeChecks.contextOf(double.class), true);

    public final static ValueRepresentation vrIntegerString = new ValueRepresentation("IS", TypeChecks.contextOf(String.class), true);

    public final static ValueRepresentation vrLongString = new ValueRepresentation("LO", TypeChecks.contextOf(String.class), true);

    public final static ValueRepresentation vrLongText = new ValueRepresentation("LT", TypeChecks.contextOf(String.class), true);

    /**
     * OB and OW carry byte[] values and are single-valued.
     */
    public final static ValueRepresentation vrOtherByte = new ValueRepresentation("OB", TypeChecks.contextOf(byte[].class), false);

    public final static ValueRepresentation vrOtherWord = new ValueRepresentation("OW", TypeChecks.contextOf(byte[].class), false);

    public final static ValueRepresentation vrPersonName = new ValueRepresentation("PN", TypeChecks.contextOf(String.class), true);

    public final static ValueRepresentation vrShortString = new ValueRepresentation("SH", TypeChecks.contextOf(String.class), true);

    public final static ValueRepresentation vrSignedLong = new ValueRepresentation("SL", TypeChecks.contextOf(int.class), true);

    /**
     * SQ uses String as its value type but is single-valued.
     */
    public final static ValueRepresentation vrSequence = new ValueRepresentation("SQ", TypeChecks.contextOf(String.class), false);

    public final static ValueRepresentation vrSignedShort = new ValueRepresentation("SS", TypeChecks.contextOf(short.class), true);

    public final static ValueRepresentation vrShortText = new ValueRepresentation("ST", TypeChecks.contextOf(String.class), true);

    public final static ValueRepresentation vrTime = new ValueRepresentation("TM", TypeChecks.contextOf(DateTimeInfo.class), true);

    public final static ValueRepresentation vrUniqueIdentifier = new ValueRepresentation("UI", TypeChecks.contextOf(String.class), true);

    public final static ValueRepresentation vrUnsignedLong = new ValueRepresentation("UL", TypeChecks.contextOf(long.class), true);

    public final static ValueRepresentation vrUnsignedShort = new ValueRepresentation("US", TypeChecks.contextOf(short.class), true);

    /**
     * Like SQ, UT keeps String values and is single-valued.
     */
    public final static ValueRepresentation vrUnlimitedText = new ValueRepresentation("UT", TypeChecks.contextOf(String.class), false);
}

/*
 * Defines the pivot filter kinds as int constants in a holder that cannot be instantiated, so
 * callers store and compare plain numbers.
 */
package com.belvovio.merger.internal.pivot;

/**
 * Represents the filter types.
 */
public final class PivotFilterType {
    /**
     * Values run consecutively from 0 in alphabetical order of the names, so name order fixes each
     * number. Inserting a new name in the middle would renumber every later constant and change
     * the meaning of any value already stored or compared elsewhere.
     */
    public static final int CAPTION_BEGINS_WITH = 0;
    public static final int CAPTION_BETWEEN = 1;
    public static final int CAPTION_CONTAINS = 2;
    public static final int CAPTION_ENDS_WITH = 3;
    public static final int CAPTION_EQUAL = 4;
    public static final int CAPTION_GREATER_THAN = 5;
    public static final int CAPTION_GREATER_THAN_OR_EQUAL = 6;
    public static final int CAPTION_LESS_THAN = 7;
    public static final int CAPTION_LESS_THAN_OR_EQUAL = 8;
    public static final int CAPTION_NOT_BEGINS_WITH = 9;
    public static final int CAPTION_NOT_BETWEEN = 10;
    public static final int CAPTION_NOT_CONTAINS = 11;
    public static final int CAPTION_NOT_ENDS_WITH = 12;
    public static final int CAPTION_NOT_EQUAL = 13;
    /**
     * COUNT, PERCENT (43) and SUM (48) sit among the caption, date and value groups only because
     * of that alphabetical order.
     */
    public static final int COUNT = 14;
    public static final int DATE_BETWEEN = 15;
    public static final int DATE_EQUAL = 16;
    public static final int DATE_NEWER_THAN = 17;
    public static final int DATE_NEWER_THAN_OR_EQUAL = 18;
    public static final int DATE_NOT_BETWEEN = 19;
    public static final int DATE_NOT_EQUAL = 20;
    public static final int DATE_OLDER_THAN = 21;
    public static final int DATE_OLDER_THAN_OR_EQUAL = 22;
    public static final int LAST_MONTH = 23;
    public static final int LAST_QUARTER = 24;
    public static final int LAST_WEEK = 25;
    public static final int LAST_YEAR = 26;
    /**
     * M_1 to M_12 take 27 to 38, one apart, so M_n equals 26 + n; for example, M_3 is 29.
     */
    public static final int M_1 = 27;
    public static final int M_2 = 28;
    public static final int M_3 = 29;
    public static final int M_4 = 30;
    public static final int M_5 = 31;
    public static final int M_6 = 32;
    public static final int M_7 = 33;
    public static final int M_8 = 34;
    public static final int M_9 = 35;
    public static final int M_10 = 36;
    public static final int M_11 = 37;
    public static final int M_12 = 38;
    public static final int NEXT_MONTH = 39;
    public static final int NEXT_QUARTER = 40;
    public static final int NEXT_WEEK = 41;
    public static final int NEXT_YEAR = 42;
    public static final int PERCENT = 43;
    /**
     * Q_n likewise equals 43 + n, from Q_1 = 44 to Q_4 = 47.
     */
    public static final int Q_1 = 44;
    public static final int Q_2 = 45;
    public static final int Q_3 = 46;
    public static final int Q_4 = 47;
    public static final int SUM = 48;
    public static final int THIS_MONTH = 49;
    public static final int THIS_QUARTER = 50;
    public static final int THIS_WEEK = 51;
    public static final int THIS_YEAR = 52;
    public static final int TODAY = 53;
    public static final int TOMORROW = 54;
    /**
     * UNKNOWN is 55, in the middle of the range rather than at either end, so it cannot serve as a
     * bound when checking whether a value is in range.
     */
    public static final int UNKNOWN = 55;
    public static final int VALUE_BETWEEN = 56;
    public static final int VALUE_EQUAL = 57;
    public static final int VALUE_GREATER_THAN = 58;
    public static final int VALUE_GREATER_THAN_OR_EQUAL = 59;
    public static final int VALUE_LESS_THAN = 60;
    public static final int VALUE_LESS_THAN_OR_EQUAL = 61;
    public static final int VALUE_NOT_BETWEEN = 62;
    public static final int VALUE_NOT_EQUAL = 63;
    public static final int YEAR_TO_DATE = 64;
    /**
     * YESTERDAY is the highest value, so the constants span 0 to 65, 66 values in all.
     */
    public static final int YESTERDAY = 65;

    /**
     * The private empty constructor and the final class keep this a pure constant holder that is
     * never instantiated or extended.
     */
    private PivotFilterType() {
    }
}

/*
 * Maps an integer format code to a small family number by contiguous inclusive ranges. The two
 * tables are independent: family works on legacy codes and libraryCategory on registry ids, and
 * the same number lands in different families in each (14 is 2 in family but 1 in
 * libraryCategory).
 */
package com.belvovio.merger.tests.common;

/**
 * Format families of the first commit's helpers.
 */
public final class FormatFamilies {
    private FormatFamilies() {
    }

    /**
     * Family of a legacy format code (legacy.domain.format.FileFormat), which picks the example
     * processor: 0 word processing, 1 text, 2 presentations, 3 spreadsheets, 4 fixed layout,
     * 5 diagrams and notes, 6 images; -1 for anything else.
     */
    public static long family(long format) {
        // A negative code fails every range, so -3 gives -1; 11 gives 1 and 45 gives -1.
        if (format >= 0 && format <= 9) return 0;
        if (format <= 12 && format >= 10) return 1;
        if (format <= 18 && format >= 13) return 2;
        if (format <= 26 && format >= 19) return 3;
        if (format <= 31 && format >= 27) return 4;
        if (format <= 41 && format >= 32) return 5;
        if (format <= 44 && format >= 42) return 6;
        return -1;
    }

    /**
     * Library category of a FileTypeRegistry id: 0 word processing and text, 1 presentations,
     * 2 spreadsheets (the evaluation copy adds a sheet), 3 fixed layout, 4 diagrams, 5 notes;
     * -1 for anything else.
     */
    public static long libraryCategory(long format) {
        if (format >= 0 && format <= 13) return 0;
        if (format <= 19 && format >= 14) return 1;
        if (format <= 28 && format >= 20) return 2;
        if (format <= 33 && format >= 29) return 3;
        if (format <= 42 && format >= 34) return 4;
        // Only the single id 43 falls in category 5; 44 and above give -1.
        if (format == 43) return 5;
        return -1;
    }
}

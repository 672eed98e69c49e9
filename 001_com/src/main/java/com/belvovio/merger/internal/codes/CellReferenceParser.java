/*
 * Parses R1C1-style cell, row and column references into CellPoint, RowReference and
 * ColumnReference objects, and returns null when the text does not match or an absolute index is
 * below 1. Each method matches one regular expression, reads the row or column part from fixed
 * capture groups, and builds the result. The current-sheet variants take the sheet name as an
 * argument and must match the whole string. The sheet-qualified variants read the name from the
 * text, trying a quoted name first and then a bare one. A part with plain digits is absolute; any
 * other part is treated as relative, using a bracketed offset.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.regex.RegexMatch;
import com.belvovio.merger.internal.codes.internal.regex.RegexPattern;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.StringExtensions;

/**
 * Holds only static parse methods with no shared state; each call builds a new RegexPattern.
 */
class CellReferenceParser {
    /**
     * Parses R1C1 CellReference using current sheet name
     */
    public static CellReference parseRowColumnReference(String reference, String sheetName) {
        // Group 2 holds the absolute row digits and group 3 the bracketed row offset, which may be
        // empty or just "-"; groups 5 and 6 hold the same for the column. The anchors and the \s*
        // runs allow whitespace around and between the parts, so " R2 C3 " matches.
        RegexMatch match = new RegexPattern("^\\s*R((\\d+)|\\[(-?\\d*)\\])?\\s*C((\\d+)|\\[(-?\\d*)\\])?\\s*$").match(reference);
        if (!match.isSuccess()) {
            return null;
        }

        int row;
        int column;
        boolean isRowAbsolute;
        boolean isColumnAbsolute;
        // The absolute branch is taken when group 2 differs from StringExtensions.nullValue; for
        // example "R5C3" yields row 5, absolute.
        if (!StringExtensions.isEqual(match.getGroups().get_Item(2).getValue(), StringExtensions.nullValue)) {
            row = IntParser.parse(match.getGroups().get_Item(2).getValue());
            // Absolute indices are 1-based, so "R0C1" returns null rather than a reference to row
            // 0.
            if (row < 1) {
                return null;
            }
            isRowAbsolute = true;
        } else {
            String val = match.getGroups().get_Item(3).getValue();
            // A relative offset may be negative, so "[-2]" gives -2. "[]" and "[-]" give 0, and
            // IntParser is never asked to parse them.
            row = !"".equals(val) && !"-".equals(val) ? IntParser.parse(val) : 0;
            isRowAbsolute = false;
        }
        // The column follows the same rules as the row, read from groups 5 and 6.
        if (!StringExtensions.isEqual(match.getGroups().get_Item(5).getValue(), StringExtensions.nullValue)) {
            column = IntParser.parse(match.getGroups().get_Item(5).getValue());
            if (column < 1) {
                return null;
            }
            isColumnAbsolute = true;
        } else {
            String val = match.getGroups().get_Item(6).getValue();
            column = !"".equals(val) && !"-".equals(val) ? IntParser.parse(val) : 0;
            isColumnAbsolute = false;
        }

        // The same sheet name is stored on the row part, the column part and the CellPoint.
        RowReference rowSpan = new RowReference(row, isRowAbsolute, sheetName);
        ColumnReference columnRef = new ColumnReference(column, isColumnAbsolute, sheetName);
        return new CellPoint(rowSpan, columnRef, sheetName);
    }

    /**
     * Parses a sheet-qualified R1C1 CellReference
     */
    public static CellReference parseSheetRowColumnReference(String reference) {
        // Has no ^ or $ anchors, unlike the current-sheet patterns. Group 1 is the quoted sheet
        // name; it is matched lazily, so it ends at the first quote that is followed by "!". The
        // row groups move up to 3 and 4 and the column groups to 6 and 7.
        RegexMatch match = new RegexPattern("'(.*?)'!R((\\d+)|\\[(-?\\d*)\\])?\\s*C((\\d+)|\\[(-?\\d*)\\])?").match(reference);
        if (!match.isSuccess()) {
            // Fallback for an unquoted sheet name made only of ASCII letters and digits, as in
            // "Sheet1!R2C[1]".
            match = new RegexPattern("([a-zA-Z0-9]+)!R((\\d+)|\\[(-?\\d*)\\])?\\s*C((\\d+)|\\[(-?\\d*)\\])?").match(reference);
            if (!match.isSuccess()) {
                return null;
            }
        }

        int row;
        int column;
        boolean isRowAbsolute;
        boolean isColumnAbsolute;
        // Doubled quotes inside a quoted name are unescaped, so "'It''s'!R1C1" gives the sheet
        // name It's.
        String sheetName = StringExtensions.replace(match.getGroups().get_Item(1).getValue(), "''", "'");
        // Groups 3 and 4 take the roles that groups 2 and 3 have in parseRowColumnReference, with
        // the same absolute and relative rules.
        if (!StringExtensions.isEqual(match.getGroups().get_Item(3).getValue(), StringExtensions.nullValue)) {
            row = IntParser.parse(match.getGroups().get_Item(3).getValue());
            if (row < 1) {
                return null;
            }
            isRowAbsolute = true;
        } else {
            String val = match.getGroups().get_Item(4).getValue();
            row = !"".equals(val) && !"-".equals(val) ? IntParser.parse(val) : 0;
            isRowAbsolute = false;
        }
        // The column is read from groups 6 (absolute) and 7 (offset).
        if (!StringExtensions.isEqual(match.getGroups().get_Item(6).getValue(), StringExtensions.nullValue)) {
            column = IntParser.parse(match.getGroups().get_Item(6).getValue());
            if (column < 1) {
                return null;
            }
            isColumnAbsolute = true;
        } else {
            String val = match.getGroups().get_Item(7).getValue();
            column = !"".equals(val) && !"-".equals(val) ? IntParser.parse(val) : 0;
            isColumnAbsolute = false;
        }

        RowReference rowSpan = new RowReference(row, isRowAbsolute, sheetName);
        ColumnReference columnRef = new ColumnReference(column, isColumnAbsolute, sheetName);
        return new CellPoint(rowSpan, columnRef, sheetName);
    }

    /**
     * Parses R1C1 row CellReference using current sheet name
     */
    public static CellReference parseRowReference(String reference, String sheetName) {
        // Row-only form: the whole string must be R with optional digits or a bracketed offset, so
        // "R3C1" does not match here.
        RegexMatch match = new RegexPattern("^\\s*R((\\d+)|\\[(-?\\d*)\\])?\\s*$").match(reference);
        if (!match.isSuccess()) {
            return null;
        }

        int row;
        boolean isRowAbsolute;
        if (!StringExtensions.isEqual(match.getGroups().get_Item(2).getValue(), StringExtensions.nullValue)) {
            row = IntParser.parse(match.getGroups().get_Item(2).getValue());
            if (row < 1) {
                return null;
            }
            isRowAbsolute = true;
        } else {
            String val = match.getGroups().get_Item(3).getValue();
            row = !"".equals(val) && !"-".equals(val) ? IntParser.parse(val) : 0;
            isRowAbsolute = false;
        }

        // Returned as a RowReference with no column part.
        return new RowReference(row, isRowAbsolute, sheetName);
    }

    /**
     * Parses a sheet-qualified R1C1 row CellReference
     */
    public static CellReference parseSheetRowReference(String reference) {
        // Unanchored like the sheet-qualified cell pattern; this unquoted fallback also accepts
        // underscores in the sheet name.
        RegexMatch match = new RegexPattern("'(.*?)'!R((\\d+)|\\[(-?\\d*)\\])?").match(reference);
        if (!match.isSuccess()) {
            match = new RegexPattern("([a-zA-Z0-9_]+)!R((\\d+)|\\[(-?\\d*)\\])?").match(reference);
            if (!match.isSuccess()) {
                return null;
            }
        }

        int row;
        boolean isRowAbsolute;
        String sheetName = StringExtensions.replace(match.getGroups().get_Item(1).getValue(), "''", "'");
        if (!StringExtensions.isEqual(match.getGroups().get_Item(3).getValue(), StringExtensions.nullValue)) {
            row = IntParser.parse(match.getGroups().get_Item(3).getValue());
            if (row < 1) {
                return null;
            }
            isRowAbsolute = true;
        } else {
            String val = match.getGroups().get_Item(4).getValue();
            row = !"".equals(val) && !"-".equals(val) ? IntParser.parse(val) : 0;
            isRowAbsolute = false;
        }

        return new RowReference(row, isRowAbsolute, sheetName);
    }

    /**
     * Parses R1C1 column CellReference using current sheet name
     */
    public static CellReference parseColumnReference(String reference, String sheetName) {
        // Column-only counterpart of parseRowReference: group 2 holds the absolute digits and
        // group 3 the offset.
        RegexMatch match = new RegexPattern("^\\s*C((\\d+)|\\[(-?\\d*)\\])?\\s*$").match(reference);
        if (!match.isSuccess()) {
            return null;
        }

        int column;
        boolean isColumnAbsolute;
        if (!StringExtensions.isEqual(match.getGroups().get_Item(2).getValue(), StringExtensions.nullValue)) {
            column = IntParser.parse(match.getGroups().get_Item(2).getValue());
            if (column < 1) {
                return null;
            }
            isColumnAbsolute = true;
        } else {
            String val = match.getGroups().get_Item(3).getValue();
            column = !"".equals(val) && !"-".equals(val) ? IntParser.parse(val) : 0;
            isColumnAbsolute = false;
        }

        return new ColumnReference(column, isColumnAbsolute, sheetName);
    }

    /**
     * Parses a sheet-qualified R1C1 column CellReference
     */
    public static CellReference parseSheetColumnReference(String reference) {
        // Group 1 is the sheet name, group 3 the absolute digits and group 4 the offset; unquoted
        // names may contain letters, digits and underscores.
        RegexMatch match = new RegexPattern("'(.*?)'!C((\\d+)|\\[(-?\\d*)\\])?").match(reference);
        if (!match.isSuccess()) {
            match = new RegexPattern("([a-zA-Z0-9_]+)!C((\\d+)|\\[(-?\\d*)\\])?").match(reference);
            if (!match.isSuccess()) {
                return null;
            }
        }

        int column;
        boolean isColumnAbsolute;
        String sheetName = StringExtensions.replace(match.getGroups().get_Item(1).getValue(), "''", "'");
        // Here the absolute branch is chosen when group 3 is neither null nor empty, rather than
        // by comparing it with StringExtensions.nullValue.
        if (!StringExtensions.isNullOrEmpty(match.getGroups().get_Item(3).getValue())) {
            column = IntParser.parse(match.getGroups().get_Item(3).getValue());
            if (column < 1) {
                return null;
            }
            isColumnAbsolute = true;
        } else {
            String val = match.getGroups().get_Item(4).getValue();
            column = !"".equals(val) && !"-".equals(val) ? IntParser.parse(val) : 0;
            isColumnAbsolute = false;
        }

        return new ColumnReference(column, isColumnAbsolute, sheetName);
    }
}

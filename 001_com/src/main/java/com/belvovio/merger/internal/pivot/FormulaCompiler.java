package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.system.util.BinaryUtil;

/**
 * Compiles formula strings to formula bytes and reads formula records.
 * <p>
 * This class provides:
 * <ul>
 *   <li>Formula lexical analysis</li>
 *   <li>Compilation of parsed formulas</li>
 *   <li>Record type detection</li>
 * </ul>
 *
 * @see com.belvovio.merger.internal.pivot.FormulaLexer
 * @see com.belvovio.merger.internal.pivot.ReferenceCompiler
 */
class FormulaCompiler {
    /**
     * The worksheet collection being processed.
     */
    private WorksheetCollection worksheets;
    /**
     * The formula lexer for parsing.
     */
    private FormulaLexer lexer;
    /**
     * Compiles parsed formulas to bytes.
     */
    ReferenceCompiler itCompiler;
    private NameResolver nameResolver;
    private ExternalRefResolver refResolver;

    /**
     * Creates compiler bound to the worksheets.
     *
     * @param worksheets the worksheet collection
     */
    FormulaCompiler(WorksheetCollection worksheets) {
        this.worksheets = worksheets;
        this.lexer = new FormulaLexer(this.worksheets);
        this.itCompiler = new ReferenceCompiler(this.worksheets);
        this.nameResolver = new NameResolver(this.worksheets);
        this.refResolver = new ExternalRefResolver(this.worksheets);
    }

    /**
     * Compile formula to bytes.
     *
     * @param sourceRow      source row
     * @param formulaString  the formula text
     * @param sourceCol      source column
     * @param destRow        destination row
     * @param destCol        destination column
     * @param mode           mode value passed to the compiler
     * @param updateAbsolute first option flag
     * @param isArray        flag passed to the compiler
     * @param updateRelative second option flag
     * @return compiled bytes
     */
    byte[] compileFormula(int sourceRow, String formulaString, int sourceCol, int destRow, int destCol, int mode, boolean updateAbsolute, boolean isArray, boolean updateRelative) {
        try {
            ParsedFormula parsed = this.parseString(formulaString);
            // The third option flag passed to buildOptions is always false on this path.
            return this.itCompiler.compile(parsed, this.worksheets, sourceRow, sourceCol, destRow, ReferenceCompiler.buildOptions(updateAbsolute, updateRelative, false), mode, destCol, isArray);
        } catch (Exception e) {
            // Any failure, whether in parsing or compiling, becomes CellsException code 5 with the
            // formula appended in quotes. Message "bad" with formula "=A1+" gives bad"=A1+". A
            // null message is written as the text null.
            throw new CellsException(5, e.getMessage() + "\"" + formulaString + "\".");
        }
    }

    /**
     * Parse string into formula.
     *
     * @param formulaString the string
     * @return parsed formula
     */
    ParsedFormula parseString(String formulaString) {
        boolean hasPrefix;
        // 61 is '='. A leading '=' is skipped by lexing from index 1. An empty string throws
        // StringIndexOutOfBoundsException, which compileFormula wraps like any other failure.
        if (formulaString.charAt(0) == 61) {
            hasPrefix = true;
        } else {
            hasPrefix = false;
        }

        return this.lexer.parse(formulaString, hasPrefix ? 1 : 0);
    }

    /**
     * Check if record matches type.
     *
     * @param expectedRecord the type
     * @param recordType     the record
     * @return true if matches
     */
    boolean matchesRecord(byte expectedRecord, byte[] recordType) {
        boolean matches = false;
        if (this.worksheets.o().isBinaryFormat()) {
            // In binary format the 32-bit value at offset 0 must be 7 and the type sits at offset
            // 4, so the array needs at least 5 bytes. Otherwise byte 0 must be 5 and the type sits
            // at offset 2.
            if (BinaryUtil.toInt32(recordType, 0) == 7) {
                matches = recordType[4] == expectedRecord;
            }
        } else {
            matches = recordType[0] == 5 && recordType[2] == expectedRecord;
        }

        return matches;
    }

    /**
     * Read reference from record.
     *
     * @param recordType      the record
     * @param outputReference first output
     * @param destCol         second output
     */
    void readReference(byte[] recordType, int[] outputReference, int[] destCol) {
        if (this.worksheets.o().isBinaryFormat()) {
            // Results go to index 0 of each array, so callers pass arrays of at least one element.
            // Binary format reads a 32-bit value at offset 5 and then offset 9. The other form
            // reads an unsigned 16-bit value at offset 3 and an unsigned byte at offset 5.
            outputReference[0] = BinaryUtil.toInt32(recordType, 5);
            destCol[0] = ByteReader.read(recordType, 9);
        } else {
            outputReference[0] = BinaryUtil.toInt16(recordType, 3) & '\uffff';
            destCol[0] = recordType[5] & 255;
        }
    }
}

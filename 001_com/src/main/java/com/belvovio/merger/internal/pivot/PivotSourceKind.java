/*
 * Base for the definition part of a pivot data source, with one subclass per source kind; create
 * picks the subclass from the kind byte.
 */
package com.belvovio.merger.internal.pivot;

abstract class PivotSourceKind {
    abstract void reset();

    abstract ParseContext collectFormulaRefs(ParseContext parseContext, int extRefId);

    abstract void copyFrom(PivotSourceKind sourceKind, CopyOptions copyOptions);

    abstract void onCellsInserted(int startRow, int endRow, Worksheet sheet);

    abstract void onCellsDeleted(int startRow, int endRow, Worksheet sheet);

    abstract void onCellsMoved(int startRow, int endRow, Worksheet sheet);

    abstract String[] getItemNames(FormulaFormatter formulaFormatter);

    abstract void applyNames(String[] caches, ParseContext extRefId);

    abstract byte getKind();

    /**
     * True for every kind except 1 and 4, the two values that create maps to their own classes.
     */
    boolean isOtherKind() {
        return getKind() != 1 && getKind() != 4;
    }

    static PivotSourceKind create(PivotDataSource dataSource, byte caType) {
        // Every byte other than 1 and 4, unknown ones included, becomes a
        // PivotDataSourceConnection that keeps the kind.
        switch (caType) {
            case 1:
                return new FormulaOperand(dataSource);
            case 4:
                return new ArrayToken(dataSource);
            default:
                return new PivotDataSourceConnection(caType, dataSource);
        }
    }
}

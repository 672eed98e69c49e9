package com.belvovio.merger.internal.pivot;

/**
 * Placeholder for an omitted function argument. The private constructor keeps INSTANCE the only
 * object.
 */
class MissingArgPtg extends FormulaToken {

    /// <summary>
    /// Singleton of the class.
    /// </summary>
    static final MissingArgPtg INSTANCE = new MissingArgPtg();

    /// <summary>
    /// Create missing argument.
    /// </summary>
    private MissingArgPtg() {
    }

    /// <summary>
    /// Append string format of this PTG
    /// </summary>
    /// <param name="sb">StringBuilder object for string format</param>
    /// <param name="nameResolver">NameResolver object to name ranges</param>
    @Override
    public void appendTo(StringBuilder sb, FormulaFormatter nameResolver) {
    }

    /// <summary>
    /// returns the operand class
    /// </summary>
    @Override
    public byte getOperandClass() {
        return 22;
    }

    /// <summary>
    /// Type of PTG.
    /// </summary>
    @Override
    public int getTypeId() {
        return 5;
    }

    /// <summary>
    /// This PTG's data.
    /// </summary>
    @Override
    public Object getTarget() {
        return null;
    }

    /// <summary>
    /// Whether it represents a missing value.
    /// </summary>
    @Override
    public boolean isMissing() {
        return true;
    }

    /// <summary>
    /// Get the value of this PTG.
    /// </summary>
    @Override
    public Object getValue(EvalContext ctx) {
        return null;
    }

    /// <summary>
    /// Number value of the missing argument.
    /// </summary>
    /// <returns>The empty number if the behaviour asks for a value, otherwise <b>null</b>.</returns>
    @Override
    public NumberValue getRange(EvalContext ctx, int behaviour) {
        // If current operator need a value.
        if (ArgumentHelper.needsValue(behaviour)) {
            // Operators that need a value read an omitted argument as the empty number. Others get
            // null.
            return NumberValue.EMPTY;
        }
        return null;
    }

    /// <summary>
    /// Error result of the missing argument.
    /// </summary>
    /// <param name="ctx">Evaluation context</param>
    /// <returns>Evaluation result</returns>
    @Override
    public ErrorValue getEmptyResult(EvalContext ctx) {
        // This PTG represents a missing value
        return ErrorValue.MISSING;
    }

    /// <summary>
    /// Boolean value of the missing argument.
    /// </summary>
    @Override
    public BoolValue getBoolValue(EvalContext ctx) {
        return BoolValue.EMPTY;
    }

    /// <summary>
    /// Returns the string representation of the missing argument
    /// </summary>
    /// <param name="nameResolver">NameResolver object to name ranges</param>
    /// <returns>An empty string.</returns>
    @Override
    public String toText(FormulaFormatter nameResolver) {
        // Empty text, so an omitted argument prints as nothing in formula text.
        return "";
    }

    /// <summary>
    /// Returns the string representation of the missing argument
    /// </summary>
    @Override
    public String toString() {
        return "";
    }

    /// <summary>
    /// Whether the value represent a missing value.
    /// </summary>
    @Override
    public boolean isSameReference(CellValue value) {
        // Any missing value counts as the same reference, not only this instance.
        return value.isMissing();
    }

    /// <summary>
    /// Unwrap the missing value.
    /// </summary>
    @Override
    public CellValue unwrapMissing(CellValue value) {
        if (value.isMissing()) {
            // Returns the shared instance for any missing value and null otherwise.
            return this;
        } else {
            return null;
        }
    }

    /// <summary>
    /// Compare to the an object.
    /// </summary>
    /// <param name="obj">object to compare.</param>
    @Override
    public int compareTo(Object obj) {
        // Only the instance itself compares as 0. Anything else gives 1.
        return this == obj ? 0 : 1;
    }
}

package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.CellArea;
import com.belvovio.merger.internal.pivot.Name;
import com.belvovio.merger.internal.pivot.NameCollection;
import com.belvovio.merger.internal.pivot.Workbook;
import com.belvovio.merger.internal.pivot.Worksheet;

/**
 * Formula token that refers to a defined name. The state object is taken from the target by
 * reference, so every token built from the same Name or CellRefPtg shares one resolved value. The
 * optional value cache holds only this token's own evaluated result.
 */
class NameRefPtg extends FormulaToken {

    /// <summary>
    /// Name data.
    /// </summary>
    private Object target;

    /// <summary>
    /// Reference data.
    /// </summary>
    private RefState state;

    /// <summary>
    /// Index of the external reference.
    /// </summary>
    int externalIndex = 0;

    /// <summary>
    /// The formula operand type of this PTG.
    /// </summary>
    private int tokenType;

    /// <summary>
    /// The cache for formula evaluation.
    /// </summary>
    private ValueCache valueCache;

    /// <summary>
    /// Create NameRef token.
    /// </summary>
    /// <param name="tokenType">Type of operand.</param>
    /// <param name="target">Name data.</param>
    /// <param name="index">Index of the external reference.</param>
    public NameRefPtg(int tokenType, Name target, int index) {
        this.tokenType = tokenType;
        this.target = target;
        this.state = target.c;
        // externalIndex encodes the origin by its sign. A Name with index >= 0 stores -index-1, so
        // index 0 gives -1. A Name with index -1 keeps 0 and is treated as local. appendTo
        // recovers the index with -externalIndex-1.
        if (index > -1) {
            this.externalIndex = -index - 1;
        }
    }

    /// <summary>
    /// Create NameRef token from cell reference name.
    /// </summary>
    /// <param name="tokenType">Type of operand.</param>
    /// <param name="target">Name data.</param>
    /// <param name="index">Index of the external reference.</param>
    public NameRefPtg(int tokenType, CellRefPtg target, int index) {
        this.tokenType = tokenType;
        this.target = target;
        this.state = target.state;
        // A cell reference name stores index+1, so it is positive for any index >= 0. For example,
        // index 2 gives 3, and resolveExternalName then reads extern sheet entry 3-1 = 2. Index -1
        // gives 0, which behaves as local.
        this.externalIndex = index + 1;
    }

    /// <summary>
    /// Used to create copies.
    /// </summary>
    private NameRefPtg() {
    }

    /// <summary>
    /// Create a copy of this PTG value.
    /// </summary>
    /// <param name="level">Levels of the cache to copy.</param>
    /// <returns>Copy of the PTG.</returns>
    @Override
    public CellValue copyWithLevel(int level) {
        // Make copy of the PTG.
        NameRefPtg copy = new NameRefPtg();

        // Copy the type of the token.
        copy.tokenType = this.tokenType;
        copy.externalIndex = this.externalIndex;
        // Target and state are shared with the copy, so the copy sees the same resolved name
        // value.
        copy.target = this.target;
        copy.state = this.state;

        // Make a copy of the cache.
        if (level != 0 && this.valueCache != null) {
            copy.valueCache = this.valueCache.copy(level);
        }

        return copy;
    }

    /// <summary>
    /// Release the formula calculation cache.
    /// </summary>
    @Override
    public void releaseCache() {
        if (this.valueCache != null) {
            this.valueCache.release();
        }
    }

    /// <summary>
    /// Whether the reference is external.
    /// </summary>
    public boolean isExternal() {
        // Only the cell-reference constructor yields a positive index. Names from another workbook
        // store a negative index and are not counted here.
        return externalIndex > 0;
    }

    /// <summary>
    /// The reference state of the name.
    /// </summary>
    public RefState getState() {
        return state;
    }

    /// <summary>
    /// Get type id of the PTG
    /// </summary>
    @Override
    public int getTypeId() {
        return 14;
    }

    /// <summary>
    /// Get target of this reference
    /// </summary>
    @Override
    public Object getTarget() {
        return target;
    }

    /// <summary>
    /// Get operand type of this reference
    /// </summary>
    @Override
    public int getTokenType() {
        return tokenType;
    }

    @Override
    public Object getValue(EvalContext ctx) {
        CellValue value = dereference(ctx);
        // dereference can hand back this token. Calling getValue on it would recurse without end,
        // so null is returned instead.
        return value == this ? null : value.getValue(ctx);
    }

    @Override
    public int getRowIndex(EvalContext ctx) {
        // A value resolved earlier is reused. Resolution only runs while state.value is null.
        if (state.value != null) {
            return state.value.getRowIndex(ctx);
        }

        return resolveValue(ctx).getRowIndex(ctx);
    }

    @Override
    public boolean isBlank(EvalContext ctx) {
        return resolveValue(ctx).isBlank(ctx);
    }

    @Override
    public int getColumnIndex(EvalContext ctx, boolean supportExcel) {
        // External names have no column in this workbook, so 0 is reported.
        if (state.isExternal()) {
            return 0;
        }

        if (state.value != null) {
            return state.value.getColumnIndex(ctx, supportExcel);
        }

        CellValue value = resolveValue(ctx);

        // The name's state is pushed so its definition is read against the name, and it is popped
        // right after.
        ctx.session.pushState(state);
        int col = value.getColumnIndex(ctx, supportExcel);
        ctx.session.popState();

        return col;
    }

    @Override
    public boolean checkRange(EvalContext ctx, int row, int column, boolean supportExcel) {
        // For external names the cached result is dropped and the range check always passes.
        if (state.isExternal()) {
            if (valueCache != null) {
                valueCache.cached = null;
            }

            return true;
        }
        if (state.value == null) {
            return true;
        }

        if (state.value.checkRange(ctx, row, column, supportExcel)) {
            if (valueCache != null) {
                // Let the cache follow the range just confirmed.
                valueCache.setRange(ctx, row, column, supportExcel);
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean isEmptyCell(EvalContext ctx, boolean supportExcel) {
        if (state.value != null) {
            return state.value.isEmptyCell(ctx, supportExcel);
        }

        return resolveValue(ctx).isEmptyCell(ctx, supportExcel);
    }

    @Override
    public void markAsArray() {
        tokenType = 96;
    }

    @Override
    public boolean isVolatile() {
        return false;
    }

    /// <summary>
    /// Whether this PTG is a reference which is a reference done in the formula directly.
    /// </summary>
    @Override
    public boolean isReference() {
        return true;
    }

    /// <summary>
    /// Return the operand class of the name.
    /// </summary>
    @Override
    public byte getOperandClass() {
        // Any nonzero external index, positive or negative, selects this operand class.
        if (this.externalIndex != 0) {
            return 57;
        }

        return 35;
    }

    /// <summary>
    /// Whether the value of name is constant.
    /// </summary>
    @Override
    public boolean isConstant() {
        return true;
    }

    /// <summary>
    /// Enable calculation cache.
    /// </summary>
    /// <param name="enable">Enable cache.</param>
    @Override
    public void enableCache(boolean enable) {
        // The cache is created at most once. An existing cache and its cached value are kept.
        if (this.valueCache == null) {
            this.valueCache = new ValueCache();
        }
    }

    /// <summary>
    /// Check whether the value depends on other cells.
    /// </summary>
    @Override
    public boolean checkDependency(EvalContext ctx, int action) {
        // Returns false only for a local, resolved name whose flags differ from 0x00200000 and
        // whose value reports no change. Every other case clears the cache and returns true.
        if (!state.isExternal() && state.value != null && state.getFlags() != 0x00200000
                && !state.value.checkDependency(ctx, action)) {
            return false;
        }

        if (valueCache != null) {
            valueCache.clear();
        }

        return true;
    }

    /// <summary>
    /// Get value cache.
    /// </summary>
    @Override
    public ValueCache getValueCache() {
        return valueCache;
    }

    /// <summary>
    /// Set value cache.
    /// </summary>
    @Override
    public void setValueCache(ValueCache value) {
        valueCache = value;
    }

    /// <summary>
    /// Get the value of this reference
    /// </summary>
    @Override
    public CellValue evaluate(EvalContext ctx) {
        // A cached result is returned without rechecking dependencies. checkDependency and
        // dereference clear it when inputs change.
        if (valueCache != null && valueCache.cached != null) {
            return valueCache.cached;
        }

        // If dereference returns this token, nothing further resolves it, and the token itself is
        // cached and returned.
        CellValue value = dereference(ctx);
        if (value != this) {
            // We got a PTG. So evaluate the PTG to get evaluated value.
            value = resolveVolatileName(value, ctx);
            // An error state wins over any resolved value.
            if (state.isError()) {
                value = ErrorValue2.ERROR;
            } else {
                if (value.isReference()) {
                    // This matches how resolveValue reads the definition: child context, state
                    // pushed. The pop must follow the resolve.
                    ctx.session.pushState(state);
                    value = ArgumentHelper.resolve(value, childContext(ctx));
                    ctx.session.popState();

                    // Track the dependency for the term reference.
                    if (ctx.session.isTracking) {
                        if (state.value != null) {
                            // Registers the name's stored value as a dependency of the tracked
                            // cell.
                            state.value.checkDependency(ctx, 1);
                        }
                    }
                }

                // Check for array.
                if (value.isAreaRef() && value.getTokenType() == 96 && !ctx.arrayMode && ctx.depth == 1) {
                    // At top depth outside array mode, an area carrying the type that markAsArray
                    // sets is switched to type 32 before evaluation.
                    value = ((NamePtgWrapper) value).withTokenType(32);
                }

                value = value.evaluate(ctx);
            }
        }

        if (valueCache != null) {
            // Errors and unresolved results are cached too, so the next call returns them at once.
            valueCache.cached = value;
        }

        return value;
    }

    /// <summary>
    /// Get the value of this reference
    /// </summary>
    @Override
    public CellValue dereference(EvalContext ctx) {
        // Check return value of this NAME.
        if (state.value == null) {
            // Return value of this NAME is not evaluated yet.
            return resolveValue(ctx);
        } else {
            // We have a state value.
            if (externalIndex > 0 && state.value.isExternalName()) {
                // External names are looked up afresh. A null result (not found) falls back to the
                // stored state value.
                CellValue value = resolveExternalName(ctx, true);
                if (value != null) {
                    return value;
                }
            } else if (state.value.checkDependency(ctx, 0)) {
                // A dependent cell has changed. So clear our cache.
                if (valueCache != null) {
                    // A changed dependency drops only this token's cached result. state.value is
                    // kept.
                    valueCache.clear();
                }
            }
        }

        return state.value;
    }

    /// <summary>
    /// Rebind a workbook-level reference to the sheet of this name.
    /// </summary>
    private CellValue resolveVolatileName(CellValue value, EvalContext ctx) {
        // Only local area results on a name with sheetIndex > 0 are rebound. sheetIndex is
        // one-based here.
        if (value.isAreaRef() && !isExternal() && state.sheetIndex > 0) {
            NameInfo info = ((NamePtgWrapper) value).getInfo();
            CellReference cellRef = info.getReference();
            if (cellRef != null) {
                // Both sheet fields must hold 0xfffe in their low 16 bits. The mask ignores any
                // higher bits of the stored value.
                if ((cellRef.firstSheet & 0xffff) == 0xfffe && (cellRef.lastSheet & 0xffff) == 0xfffe) {
                    if (ctx.session.workbook.getSupBooks().get(cellRef.supBookIndex & 0xffff).getType() == 5) {
                        // Rebinds to sheet sheetIndex-1 with this token's operand type. For
                        // example, sheetIndex 3 picks sheet 2.
                        return new NamePtgWrapper(getTokenType(), info.withSheet(ctx.session.getSheet(state.sheetIndex - 1)));
                    }
                }
            }
        }

        return value;
    }

    /// <summary>
    /// Create a child context.
    /// </summary>
    private EvalContext childContext(EvalContext ctx) {
        // An inherited array context whose area fails c() is reused as is.
        if (ctx.inherited && ctx.arrayMode && !ctx.area.c()) {
            return ctx;
        }

        // Otherwise a copy is made, so the caller's context is not changed.
        EvalContext childCtx = new EvalContext(ctx);
        inheritContext(ctx, childCtx);
        return childCtx;
    }

    /// <summary>
    /// Initialize a new inherits context.
    /// </summary>
    private void inheritContext(EvalContext parent, EvalContext child) {
        if (!child.arrayMode || child.area.c()) {
            child.arrayMode = true;
            if (child.area.c() || child.area.b()) {
                // Collapse the area to the parent's current cell.
                child.area = CellArea.c(parent.row, parent.column);
            }
        }

        child.inherited = true;
        child.row = parent.row;
        child.column = parent.column;
    }

    @Override
    public boolean isTrue(EvalContext ctx, int behavior) {
        return dereference(ctx).isTrue(ctx, behavior);
    }

    @Override
    public boolean isFalse(EvalContext ctx, int behavior) {
        return dereference(ctx).isFalse(ctx, behavior);
    }

    @Override
    public boolean isNonZero(EvalContext ctx, int behavior) {
        return dereference(ctx).isNonZero(ctx, behavior);
    }

    @Override
    public long getLongValue(EvalContext ctx, int get) {
        return dereference(ctx).getLongValue(ctx, get);
    }

    @Override
    public CellValue getArrayValue(int[] arrayDimension, EvalContext ctx, int select) {
        return dereference(ctx).getArrayValue(arrayDimension, ctx, select);
    }

    @Override
    public CellValue getRangeArray(int[] arrayDimension, EvalContext ctx, int select) {
        return dereference(ctx).getRangeArray(arrayDimension, ctx, select);
    }

    @Override
    public CellValue getRangeArrayB(int[] arrayDimension, EvalContext ctx, int select) {
        return dereference(ctx).getRangeArrayB(arrayDimension, ctx, select);
    }

    @Override
    public CellRange getCellRange(EvalContext ctx, int select) {
        if (ctx.isArray && ArrayRangeHelper.hasArrayFlag(select)) {
            // In array evaluation with the array flag, the name becomes a constant tile and is not
            // expanded.
            return new ConstantTile(this, 96, 14, false);
        }

        // The dereference runs in a child context, but the range is read with the caller's context
        // and flags.
        CellRange range = dereference(childContext(ctx)).getCellRange(ctx, select);
        // Operand type 64 is promoted to 96, the type markAsArray sets.
        if (range.getOperandType() == 64) {
            range.setOperandType(96);
        }

        return range;
    }

    /// <summary>
    /// Resolve the real value of this NAME.
    /// </summary>
    /// <param name="ctx">The context of formula evaluation.</param>
    /// <returns>The value of this NAME.</returns>
    private CellValue resolveValue(EvalContext ctx) {
        // Return value of this NAME is not evaluated yet.
        CellValue value;
        boolean isExternal = false;

        // The name is resolved once. Later calls return the stored value.
        if (state.value != null) {
            return state.value;
        }

        // Check for external reference.
        if (externalIndex > 0) {
            isExternal = true;

            // Get the external name.
            value = resolveExternalName(ctx, false);
        } else if (state.isError() || state.isCircular(ctx)) {
            // Error or circular names are pinned to ERROR with state 3, so later calls stop at the
            // early return above.
            state.value = ErrorValue2.ERROR;
            state.setState(3);

            return state.value;
        } else {
            // Resolve the value of the name in other sheet.
            ctx = childContext(ctx);

            ctx.session.pushState(state);
            // A null result means the definition could not be resolved.
            value = RefResolver.resolve(ctx, state.formula, 0, -1, false);
            ctx.session.popState();

            if (value == null) {
                state.value = ErrorValue2.ERROR;
                state.setState(3);
                return state.value;
            }
        }

        // When the state is external, the result is not stored in state.value and is resolved
        // again on the next call.
        if (!state.isExternal()) {
            // Check if the name points to other NAME.
            ctx.session.pushState(state);
            value = resolveVolatileName(value, ctx);
            // The type is read while the state is still pushed. The switch runs after the pop.
            int valueType = value.getCellType(ctx, ArrayRangeHelper.flagsFor(96));
            ctx.session.popState();
            switch (valueType) {
                case 0:
                case 1:
                    if (state.isError()) {
                        value = ErrorValue2.ERROR;
                    } else {
                        // Function tokens with id 581 are left as they are. Other references are
                        // followed.
                        if (value.isReference() && (value.getTypeId() != 15 || ((FunctionPtg) value).getFunction().getId() != 581)) {
                            ctx.session.pushState(state);

                            // Every path out of this block pops exactly once. The break below pops
                            // before leaving, and the others pop after the block.
                            if (value.getRowIndex(ctx) != 64 || value.getLongValue(ctx, ArrayRangeHelper.flagsFor(64)) == 0x100000001L) {
                                if (isExternal) {
                                    ctx = childContext(ctx);
                                }

                                // derefDirectly takes one dereference step only. Otherwise the
                                // reference is fully resolved and rebound to this name's sheet.
                                if (ctx.session.derefDirectly) {
                                    CellValue refValue = value.dereference(ctx);
                                    if (refValue != value) {
                                        value = refValue;
                                        ctx.session.popState();
                                        break;
                                    }
                                } else {
                                    value = resolveVolatileName(ArgumentHelper.resolve(value, ctx), ctx);
                                }
                            }

                            ctx.session.popState();
                        }
                    }
                    // The value, error included, is stored so later calls skip this work.
                    state.value = value;
                    if (valueType == 1) {
                        state.setVolatile(true);
                    }
                    break;

                case 2:
                case 3:
                    // Types 2 and 3 store the value and reset the state to 0. Any other type marks
                    // an error but leaves state.value null.
                    state.setState(0);
                    state.value = value;
                    break;

                default:
                    state.setState(0);
                    state.setError(true);
                    break;
            }
        }

        // Every result except type id 11 is flagged as array. This mutates the value that may just
        // have been stored in state.value.
        if (value.getTypeId() != 11) {
            value.markAsArray();
        }

        return value;
    }

    /// <summary>
    /// Get the type of value of the NAME.
    /// </summary>
    /// <param name="ctx">Evaluation context.</param>
    /// <param name="flags">Flag for value type.</param>
    /// <returns>Type of the NAME value.</returns>
    @Override
    public int getCellType(EvalContext ctx, int flags) {
        // The order matters: error, then external, then a stored value, before any resolution.
        if (state.isError()) {
            return 0;
        } else if (state.isExternal()) {
            return 4;
        } else if (state.value != null) {
            return state.value.getCellType(ctx, flags);
        } else if (state.isUndefined(ctx.session.workbook)) {
            // Positive externalIndex only comes from the CellRefPtg constructor, which the cast
            // relies on. A link with nonzero index gives EXTERNAL_ERROR.
            if (externalIndex > 0 && ((CellRefPtg) target).getLink().getIndex() != 0) {
                state.value = ErrorValue2.EXTERNAL_ERROR;
            } else {
                state.value = ErrorValue2.ERROR;
            }

            return 0;
        } else if (externalIndex > 0) {
            return resolveExternalName(ctx, false).getCellType(ctx, flags);
        } else {
            ctx = childContext(ctx);
            ctx.session.pushState(state);
            CellValue derefPtg = RefResolver.resolve(ctx, state.formula, 0, -1, false);
            // A definition resolving to a token with this same target is treated as an error
            // instead of being asked its type.
            if (derefPtg != null && derefPtg.getTarget() != target) {
                int deref = derefPtg.getCellType(ctx, flags);

                // The state is popped on both exits.
                ctx.session.popState();

                return deref;
            }

            state.value = ErrorValue2.ERROR;
            ctx.session.popState();

            return 0;
        }
    }

    /// <summary>
    /// Resolve the external name.
    /// </summary>
    /// <param name="ctx">Evaluation context.</param>
    /// <param name="justValue">Return null instead of an external reference when the name is not found.</param>
    /// <returns>Value of the extern name.</returns>
    private CellValue resolveExternalName(EvalContext ctx, boolean justValue) {
        // externalIndex is one-based here; 3 reads extern sheet entry 2. The supBookIndex is
        // masked to 16 bits for every lookup.
        int externalSheetNo = ctx.session.workbook.getExternSheets().get(externalIndex - 1).supBookIndex;
        SupBookInfo linkbook = ctx.session.workbook.getSupBooks().get(externalSheetNo & 0xffff);

        // Get the external workbook, then find name in it
        Workbook externalSheet = null;
        // A workbook supplied in the settings takes precedence. If none matches the link, the
        // link's own workbook is used.
        if (ctx.session.settings.externalWorkbooks != null) {
            int linkIdx = -1;
            linkIdx = linkbook.indexOf(ctx.session.currentWorkbook, ctx.session.settings.externalWorkbooks);
            if (linkIdx > -1) {
                externalSheet = ctx.session.settings.externalWorkbooks[linkIdx];
            } else {
                externalSheet = linkbook.workbook;
            }
        } else {
            externalSheet = linkbook.workbook;
        }

        if (externalSheet != null) // linked
        {
            NameCollection names = externalSheet.getWorksheets().getNames();

            // Map the sheet of the name to the sheet index in the linked workbook.
            int name_sheet = state.sheetIndex - 1;
            // sheetIndex-1 is mapped through the link's sheet names. Out of range, it passes
            // unchanged; a name missing from the linked workbook gives -1.
            if (name_sheet > -1 && name_sheet < linkbook.getSheetNames().length) {
                Worksheet sheet = externalSheet.getWorksheets().get(linkbook.getSheetNames()[name_sheet]);
                if (sheet != null) {
                    name_sheet = sheet.u;
                } else {
                    name_sheet = -1;
                }
            }

            int nameindex = names.a(state.name, name_sheet, true);
            if (nameindex > -1) {
                // Get value of the external defined name
                EvalContext xls_ctx = new EvalContext(ctx.session.forWorkbook(externalSheetNo & 0xffff, externalSheet));
                inheritContext(ctx, xls_ctx);

                Name refName = names.get(nameindex);
                CellValue seName;

                if (refName.c.value != null) {
                    // The other workbook's stored value is copied, so toExternal below does not
                    // alter that workbook's name.
                    seName = refName.c.value.copyWithLevel(-1);
                } else {
                    // Resolves through a temporary token in the linked workbook's session. Index
                    // -1 keeps it local there.
                    seName = new NameRefPtg(tokenType, refName, -1).dereference(xls_ctx);
                    // If resolution returned the stored value itself, it is copied for the same
                    // reason.
                    if (refName.c.value != null && seName == refName.c.value) {
                        seName = seName.copyWithLevel(-1);
                    }
                }

                // Set correct reference information for the external name.
                seName = seName.toExternal(ctx, externalSheetNo & 0xffff, externalSheet);

                return seName;
            }
        }

        // Return external NAME
        if (justValue) {
            // Callers asking for just a value get null and fall back to their own state.
            return null;
        } else {
            // No name was found, so a reference is built from the formula and pointed at the
            // linked book.
            CellValue value = CellRefPtg.create(state.formula, ctx, externalSheetNo & 0xffff);

            // Point the reference to the external sheet.
            if (value.isAreaRef()) {
                ((NamePtgWrapper) value).getInfo().getReference().supBookIndex = externalSheetNo;
            }

            return value;
        }
    }

    /// <summary>
    /// Append the text of formula.
    /// </summary>
    /// <param name="sb">Buffer to append the name of the operand.</param>
    /// <param name="nameResolver">Name resolver.</param>
    @Override
    public void appendTo(StringBuilder sb, FormulaFormatter nameResolver) {
        if (nameResolver == null) {
            // Without a resolver the raw name is written, prefix included.
            sb.append(state.name);
            return;
        }

        if (externalIndex == 0) {
            // The six-character "_xlfn." prefix is dropped from local names only.
            sb.append(state.name.startsWith("_xlfn.") ? state.name.substring(6) : state.name);
        } else if (externalIndex > 0) {
            sb.append(nameResolver.formatName(externalIndex - 1, state.name));
        } else {
            // Names from another workbook use the Name's own text, with the index recovered as
            // -externalIndex-1.
            sb.append(nameResolver.formatName(-externalIndex - 1, ((Name) target).j()));
        }
    }

    /// <summary>
    /// Check whether refers to same reference.
    /// </summary>
    @Override
    public boolean isSameReference(CellValue value) {
        if (value.getTypeId() != 14) {
            return false;
        }

        NameRefPtg ref = (NameRefPtg) value;
        // The cast relies on type id 14 belonging to this class. Distinct targets with equal text
        // do not match.
        return target == ref.target;
    }
}

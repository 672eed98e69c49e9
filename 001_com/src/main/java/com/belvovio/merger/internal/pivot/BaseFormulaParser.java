/*
 * Acts as a listener that a TokenReader calls back while it walks formula bytes, rebuilding an
 * expression tree on a node stack. Operand tokens are pushed as byte slices of formulaBytes, and
 * operator and function handlers pop their operands and push one combined node. parseFormula
 * drives each run: it clears the stack and context flags, calls reset, lets the reader parse, then
 * takes its output from buildResult, which subclasses override because the base returns null.
 * Attribute tokens stage pendingValue and pendingFlags, which the next pushNode or wrapCall
 * applies and clears. Handlers return false after consuming a token and true on stack underflow or
 * an unknown function.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.core.runtime.DebugLog;
import com.belvovio.merger.internal.pivot.system.util.BinaryUtil;
import com.belvovio.merger.internal.pivot.system.util.StringBuilderUtil;

import java.util.Stack;

/**
 * Base parse listener that rebuilds a tree of formula nodes from formula tokens.
 * <p>
 * It handles:
 * <ul>
 *   <li>Token processing</li>
 *   <li>Binary and unary operators</li>
 *   <li>Node stack management for expression trees</li>
 *   <li>Function calls</li>
 * </ul>
 *
 * @see com.belvovio.merger.internal.pivot.ParseListener
 * @see com.belvovio.merger.internal.pivot.FormulaReference
 */
class BaseFormulaParser extends FormulaHandlerBase implements ParseListener {
    /**
     * The token reader for parsing.
     */
    protected final TokenReader parser;
    /**
     * The parse context.
     */
    protected final ParseContext context;
    /**
     * The formula bytes being parsed.
     */
    protected byte[] formulaBytes;
    /**
     * Stack of formula nodes during parsing.
     */
    protected Stack nodeStack;
    /**
     * Pending value applied to the next pushed node.
     */
    int pendingValue = 0;
    /**
     * Pending flags applied to the next argument or function node.
     */
    int pendingFlags = 0;
    /**
     * The result bytes after parsing.
     */
    private byte[] resultBytes;

    /**
     * Creates parser with given context.
     *
     * @param parser  the token reader
     * @param context the parse context
     */
    BaseFormulaParser(TokenReader parser, ParseContext context) {
        this.parser = parser;
        this.context = context;
        // One stack serves every parse; parseFormula clears it before each run.
        this.nodeStack = new Stack();
    }

    /**
     * parseFormula calls this hook after clearing the stack and context flags and before the
     * reader starts, so subclasses clear their per-formula state here.
     */
    public void reset() {
    }

    /**
     * Build result from parsed formula.
     * <p>
     * Subclasses can override this method to provide custom result building logic.
     * By default, returns {@code null} indicating that no custom result is built.
     * </p>
     *
     * @param hasData flag passed on to the compiler
     * @return result bytes, or {@code null} if no custom result is built
     */
    public byte[] buildResult(boolean hasData) {
        return null;
    }

    /**
     * Compile the top node to formula bytes.
     *
     * @param updateFlag flag passed on to the compiler
     * @return compiled formula bytes, or {@code null} if compilation produces no output
     */
    public byte[] compileTop(boolean updateFlag) {
        // Goes through currentNode, so a malformed stack compiles the error node instead of a
        // partial tree.
        return this.context.compile(this.currentNode(), null, updateFlag);
    }

    /**
     * Get the current top node from the stack.
     *
     * @return the top node, or {@link ErrorValue2#ERROR_NODE} if the stack does not hold
     * exactly one node, which indicates the formula was corrupted
     */
    public FormulaNode currentNode() {
        FormulaNode top;
        // A well-formed formula reduces to exactly one node. Leftover nodes or an empty stack are
        // reported to the context and replaced by the error node, so a caller still gets a node to
        // compile.
        if (this.nodeStack.size() > 1) {
            this.context.reportError("More than one solitary node, the formula should have been corrupted.");
            top = ErrorValue2.ERROR_NODE;
        } else if (this.nodeStack.size() < 1) {
            this.context.reportError("No node found, the formula should have been corrupted.");
            top = ErrorValue2.ERROR_NODE;
        } else {
            top = (FormulaNode) this.nodeStack.peek();
        }
        return top;
    }

    /**
     * Set sheet context.
     *
     * @param sheetRef sheet reference
     * @return true
     */
    @Override
    public boolean setSheet(final Worksheet sheetRef) {
        this.context.worksheet = sheetRef;
        return true;
    }

    /**
     * Apply metadata reference type.
     *
     * @param refType the reference type
     * @return true if handled
     */
    @Override
    public boolean applyOperator(final int refType) {
        // Codes 1 to 6 and 8 to 14 each select one kind of target object on the context. Code 7
        // and any other value are not handled and return false.
        switch (refType) {
            case 1:
                this.context.setCellArea();
                return true;
            case 2:
                this.context.setSheetCell();
                return true;
            case 3:
                this.context.setChart();
                return true;
            case 4:
                this.context.setSparkline();
                return true;
            case 5:
                this.context.setSparklineGroup();
                return true;
            case 6:
                this.context.setShape();
                return true;
            case 8:
                this.context.setFormatCondition();
                return true;
            case 9:
                this.context.setValidation();
                return true;
            case 10:
                this.context.setHyperlink();
                return true;
            case 11:
                this.context.setTableColumn();
                return true;
            case 12:
                this.context.setFormulaExpression();
                return true;
            case 13:
                this.context.setListColumn();
                return true;
            case 14:
                this.context.setCustom();
                return true;
            default:
                return false;
        }
    }

    /**
     * Parse formula with initial state.
     *
     * @param formulaBytes the formula bytes
     * @param tokenLen     passed on to the token reader
     * @param tokenValue   passed on to the token reader; above -1 it is also passed to the result builder as true
     * @return true if successful
     */
    @Override
    public boolean parseFormula(byte[] formulaBytes, final int tokenLen, final int tokenValue) {
        // An invalid formula is not walked. A fixed byte sequence is stored as the result instead,
        // a shorter one when isNewFormat is set, and the call reports success.
        if (this.parser.isInvalid(formulaBytes, tokenLen, tokenValue)) {
            if (this.context.isNewFormat) {
                this.resultBytes = new byte[]{2, 0, 28, 23};
            } else {
                this.resultBytes = new byte[]{2, 0, 0, 0, 28, 23};
            }
            return true;
        }
        this.formulaBytes = formulaBytes;
        // The node stack and the context flags from a previous formula must not carry into this
        // parse, so they are cleared before the reader starts.
        this.nodeStack.clear();
        this.context.expanded = false;
        this.context.isVolatile = false;
        this.context.modified = false;
        this.reset();
        this.parser.parse(this);
        // tokenValue above -1 becomes hasData true; for example, 0 gives true and -1 gives false.
        // A null result makes this method return false.
        this.resultBytes = this.buildResult(tokenValue > -1);
        return this.resultBytes != null;
    }

    /**
     * Get parsed result.
     *
     * @return result bytes
     */
    @Override
    public byte[] getResult() {
        return this.resultBytes;
    }

    /**
     * Check if parsing is complete.
     *
     * @return true if done
     */
    @Override
    public boolean isDone() {
        return true;
    }

    /**
     * Get the current parsing context.
     *
     * @return the parse context
     */
    @Override
    public FormulaReference getContext() {
        return this.context;
    }

    /**
     * Push node onto stack.
     * <p>
     * If there is a pending value, it is applied
     * using {@link FormulaNode#withValue(int)} before pushing.
     * </p>
     *
     * @param node the node to push
     */
    void pushNode(FormulaNode node) {
        // The pending value is consumed by the first node pushed here, so it attaches to exactly
        // one node.
        if (this.pendingValue != 0) {
            this.nodeStack.push(node.withValue(this.pendingValue));
            this.pendingValue = 0;
        } else {
            this.nodeStack.push(node);
        }
    }

    /**
     * Push wrapped prefix node onto stack.
     * <p>
     * Creates a PrefixNode wrapping the given node with the specified prefix byte.
     * If there is a pending value, it is first applied to the node before wrapping.
     * </p>
     *
     * @param prefix the prefix byte
     * @param node   the node to wrap
     */
    void pushWrappedNode(byte prefix, FormulaNode node) {
        if (this.pendingValue != 0) {
            this.nodeStack.push(new PrefixNode(prefix, node.withValue(this.pendingValue)));
            this.pendingValue = 0;
        } else {
            this.nodeStack.push(new PrefixNode(prefix, node));
        }
    }

    @Override
    public boolean pushTokenText() {
        int start = this.parser.position();
        this.parser.readTokenText();
        // Pushes straight onto the stack rather than through pushNode, so a pending value stays
        // staged for a later node.
        this.nodeStack.push(NodeFactory.create(this.formulaBytes, start, this.parser.position() - start));
        return true;
    }

    @Override
    public boolean pushRawToken() {
        int start = this.parser.position();
        this.parser.readRawToken();
        this.nodeStack.push(NodeFactory.create(this.formulaBytes, start, this.parser.position() - start));
        return true;
    }

    boolean applyBinaryNode(BinaryOperator operator) {
        // With fewer than two operands nothing is popped, the reader is not advanced, and true is
        // returned.
        if (this.nodeStack.size() < 2) {
            return true;
        } else {
            // The right operand is on top, so it is popped first. For A-B, the stack holds A below
            // B.
            operator.setRight((FormulaNode) this.nodeStack.pop());
            operator.setLeft((FormulaNode) this.nodeStack.pop());
            this.pushNode(operator);
            // Moves past the one-byte operator token only after the combined node is on the stack.
            this.parser.skip(1);
            return false;
        }
    }

    @Override
    public boolean applyAdd() {
        return this.applyBinaryNode(BinaryOperator.add());
    }

    @Override
    public boolean applySubtract() {
        return this.applyBinaryNode(BinaryOperator.subtract());
    }

    @Override
    public boolean applyMultiply() {
        return this.applyBinaryNode(BinaryOperator.multiply());
    }

    @Override
    public boolean applyDivide() {
        return this.applyBinaryNode(BinaryOperator.divide());
    }

    @Override
    public boolean applyPower() {
        return this.applyBinaryNode(BinaryOperator.power());
    }

    @Override
    public boolean applyConcat() {
        return this.applyBinaryNode(BinaryOperator.concat());
    }

    @Override
    public boolean applyLessThan() {
        return this.applyBinaryNode(BinaryOperator.lessThan());
    }

    @Override
    public boolean applyLessEqual() {
        return this.applyBinaryNode(BinaryOperator.lessEqual());
    }

    @Override
    public boolean applyEqual() {
        return this.applyBinaryNode(BinaryOperator.equal());
    }

    @Override
    public boolean applyGreaterEqual() {
        return this.applyBinaryNode(BinaryOperator.greaterEqual());
    }

    @Override
    public boolean applyGreaterThan() {
        return this.applyBinaryNode(BinaryOperator.greaterThan());
    }

    @Override
    public boolean applyNotEqual() {
        return this.applyBinaryNode(BinaryOperator.notEqual());
    }

    @Override
    public boolean applyIntersection() {
        return this.applyBinaryNode(BinaryOperator.intersection());
    }

    @Override
    public boolean applyUnion() {
        return this.applyBinaryNode(BinaryOperator.union());
    }

    @Override
    public boolean applyRange() {
        return this.applyBinaryNode(BinaryOperator.range());
    }

    boolean applyUnaryNode(UnaryOperator operator) {
        // An empty stack leaves the reader where it is and returns true.
        if (this.nodeStack.size() < 1) {
            return true;
        } else {
            operator.setOperand((FormulaNode) this.nodeStack.pop());
            this.pushNode(operator);
            this.parser.skip(1);
            return false;
        }
    }

    @Override
    public boolean applyUnaryPlus() {
        return this.applyUnaryNode(UnaryOperator.unaryPlus());
    }

    @Override
    public boolean applyUnaryMinus() {
        return this.applyUnaryNode(UnaryOperator.unaryMinus());
    }

    @Override
    public boolean applyPercent() {
        return this.applyUnaryNode(UnaryOperator.percent());
    }

    @Override
    public boolean applyArgumentNode() {
        if (this.nodeStack.size() < 1) {
            return true;
        } else {
            // Pending flags go onto the argument node here, and pendingValue through pushNode, so
            // both staged values land on the same argument.
            ArgumentNode argument = new ArgumentNode();
            argument.setOperand((FormulaNode) this.nodeStack.pop());
            if (this.pendingFlags != 0) {
                argument.setFlags(this.pendingFlags);
                this.pendingFlags = 0;
            }

            this.pushNode(argument);
            this.parser.skip(1);
            return false;
        }
    }

    @Override
    public boolean applyEmptyArg() {
        // Needs no operand, so it always pushes the shared empty node and advances one byte.
        this.pushNode(EmptyArgNode.INSTANCE);
        this.parser.skip(1);
        return false;
    }

    void pushSliceNode(int start) {
        this.pushNode(NodeFactory.create(this.formulaBytes, start, this.parser.position() - start));
    }

    void pushSliceNodeWithEnd(int start, int dataStart) {
        // The node records two slices: the token bytes up to the reader position, and the
        // data-area bytes the token consumed from dataStart to the data position.
        this.pushNode(NodeFactory.createWithData(this.formulaBytes, start, this.parser.position() - start, dataStart, this.parser.dataPosition() - dataStart));
    }

    @Override
    public boolean handleToken() {
        int start = this.parser.position();
        this.parser.readToken();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleReference() {
        int start = this.parser.position();
        // The byte after the token start selects the list form (25), which may also read from the
        // separate data area; any other value is read as an extended token.
        if (this.formulaBytes[start + 1] == 25) {
            int dataStart = this.parser.dataPosition();
            this.parser.readListToken();
            // The data slice is kept only when readListToken advanced the data position; otherwise
            // a plain token slice is pushed.
            if (this.parser.dataPosition() > dataStart) {
                this.pushSliceNodeWithEnd(start, dataStart);
            } else {
                this.pushSliceNode(start);
            }
        } else {
            this.parser.readExtendedToken();
            this.pushSliceNode(start);
        }

        return false;
    }

    @Override
    public boolean handleNameFlags() {
        // Moves off the token byte so the attribute byte can be read.
        this.parser.skip(1);
        byte attribute = this.parser.currentByte();
        byte spaceType;
        // Attribute 16 wraps the current top node in a one-argument call to function id 4 and
        // skips the rest of the fixed-length token. The new call is pushed directly, so pending
        // values stay staged.
        if (attribute == 16) {
            FormulaNode[] args = new FormulaNode[1];
            args[0] = (FormulaNode) this.nodeStack.pop();
            this.nodeStack.push(FunctionCall.create(FunctionId.forId(4), args, this.context));
            this.parser.skip(3);
        } else if (attribute != 64 && attribute != 65) {
            if (attribute == 4) {
                this.parser.skip(-1);
                this.parser.skipChoose();
            } else {
                if (attribute == 1) {
                    this.context.isVolatile = true;
                }

                this.parser.skip(3);
            }
        } else {
            if (attribute == 65) {
                this.context.isVolatile = true;
            }

            // Step onto the space-type byte, read it, then step onto the value byte.
            this.parser.skip(1);
            spaceType = this.parser.currentByte();
            this.parser.skip(1);
            switch (spaceType) {
                case 0:
                case 6:
                    // Values are OR-ed in, so several of these tokens before one node accumulate.
                    // Types 0 and 6 OR the byte unshifted. Type 1 shifts it into bits 8 to 15, so
                    // byte 0x02 adds 0x200. Types 2 to 5 fill pendingFlags from the low byte up.
                    // Other types change nothing.
                    this.pendingValue |= this.parser.currentByte() & 255;
                    break;
                case 1:
                    this.pendingValue |= (this.parser.currentByte() & 255) << 8;
                    break;
                case 2:
                    this.pendingFlags |= this.parser.currentByte() & 255;
                    break;
                case 3:
                    this.pendingFlags |= (this.parser.currentByte() & 255) << 8;
                    break;
                case 4:
                    this.pendingFlags |= (this.parser.currentByte() & 255) << 16;
                    break;
                case 5:
                    this.pendingFlags |= (this.parser.currentByte() & 255) << 24;
            }

            // Moves past the value byte read in the switch.
            this.parser.skip(1);
        }

        return false;
    }

    @Override
    public boolean handleError() {
        int start = this.parser.position();
        this.parser.readError();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleBoolean() {
        int start = this.parser.position();
        this.parser.readBoolean();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleInteger() {
        int start = this.parser.position();
        this.parser.readInteger();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleNumber() {
        int start = this.parser.position();
        this.parser.readNumber();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleArray() {
        int start = this.parser.position();
        this.parser.readArray();
        this.pushSliceNode(start);
        return false;
    }

    /**
     * Both staged values are consumed here, so they belong to the call itself and not to a later
     * node. Flags are set on the call in place, while the value goes through withValue, whose
     * returned node replaces the call.
     */
    FormulaNode wrapCall(FunctionCall call) {
        FormulaNode wrapped;
        if (this.pendingFlags != 0) {
            call.setFlags(this.pendingFlags);
            pendingFlags = 0;
        }

        if (pendingValue == 0) {
            wrapped = call;
        } else {
            int value = pendingValue;
            pendingValue = 0;
            wrapped = call.withValue(value);
        }

        return wrapped;
    }

    String getName() {
        return "Abstract";
    }

    void onUnknownFunction() {
    }

    void pushFunctionWithArgs(FunctionId funcId, FormulaNode[] args) {
        // The prefix byte is read at the function token's start, because the callers advance the
        // reader only after this push.
        this.pushNode(new PrefixNode(this.parser.currentByte(), this.wrapCall(FunctionCall.create(funcId, args, this.context))));
    }

    void pushFunctionWithArgsAlt(FunctionId id, FormulaNode[] args) {
        this.pushNode(new PrefixNode(this.parser.currentByte(), this.wrapCall(FunctionCall.create(id, args, this.context))));
    }

    void pushFunctionByCount(FunctionId id, int count) {
        // Pops count nodes back into source order; a count of 0 yields an empty argument array.
        FormulaNode[] args = new FormulaNode[count];
        if (count > 0) {
            --count;

            while (count > -1) {
                args[count] = (FormulaNode) this.nodeStack.pop();
                --count;
            }
        }

        this.pushFunctionWithArgsAlt(id, args);
    }

    /**
     * Builds the call from the function token's bytes at offset instead of an id lookup.
     * ArrayFunctionParser overrides this to resolve custom function names.
     */
    void pushNamedCall(int count, int offset) {
        FormulaNode[] args = new FormulaNode[count];
        if (count > 0) {
            --count;

            while (count > -1) {
                args[count] = (FormulaNode) this.nodeStack.pop();
                --count;
            }
        }

        this.pushNode(this.wrapCall(FunctionCall.fromBytes(this.formulaBytes, offset, 4, args)));
    }

    /**
     * handleFunctionById uses this path for ids with the high bit set.
     */
    void pushNamedCallAlt(int count, int offset) {
        FormulaNode[] args = new FormulaNode[count];
        if (count > 0) {
            --count;

            while (count > -1) {
                args[count] = (FormulaNode) this.nodeStack.pop();
                --count;
            }
        }

        this.pushNode(this.wrapCall(FunctionCall.fromBytes(this.formulaBytes, offset, 4, args)));
    }

    @Override
    public boolean handleFunction() {
        // Masking with 0xFFFF turns the signed 16-bit read after the opcode into an id from 0 to
        // 65535.
        int functionIndex = BinaryUtil.toInt16(this.formulaBytes, this.parser.position() + 1) & '\uffff';
        FunctionId functionId = FunctionId.forId(functionIndex);
        // An id with no known function is logged when debug logging is on, then passed to
        // onUnknownFunction, and true is returned without advancing.
        if (functionId == null) {
            if (DebugLog.isEnabled()) {
                StringBuilder builder = new StringBuilder();
                builder.append('[');
                builder.append(this.getName());
                builder.append("]Unknown function with id[");
                builder.append(functionIndex);
                builder.append("]");
                this.context.appendLog(builder);
                DebugLog.write(StringBuilderUtil.asString(builder));
            }

            this.onUnknownFunction();
            return true;
        } else {
            // This token form has fixed arity, so the argument count comes from the function's
            // signature, not from the token.
            int paramCount = functionId.getSignature().getParameterCount();
            // Too few nodes on the stack are handled like an unknown id: logged, reported through
            // onUnknownFunction, with the reader left in place.
            if (this.nodeStack.size() < paramCount) {
                if (DebugLog.isEnabled()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append('[');
                    builder.append(this.getName());
                    builder.append("]Need more parameters for ");
                    builder.append(functionId.getName());
                    builder.append(" function: expected ");
                    builder.append(paramCount);
                    builder.append(" but was ");
                    builder.append(this.nodeStack.size());
                    this.context.appendLog(builder);
                    DebugLog.write(StringBuilderUtil.asString(builder));
                }

                this.onUnknownFunction();
                return true;
            } else {
                // Pops the arguments top first into the last slot so they keep source order.
                FormulaNode[] args = new FormulaNode[paramCount];
                int index;
                if (paramCount > 0) {
                    index = paramCount - 1;

                    while (index > -1) {
                        args[index] = (FormulaNode) this.nodeStack.pop();
                        --index;
                    }
                }

                this.pushFunctionWithArgs(functionId, args);
                // Token length 3: the opcode plus the two-byte id.
                this.parser.skip(3);
                return false;
            }
        }
    }

    @Override
    public boolean handleFunctionById() {
        int start = this.parser.position();
        // Variable-arity token: byte 1 holds the argument count and bytes 2 and 3 hold the id.
        int paramCount = this.formulaBytes[start + 1] & 255;
        int functionIndex = BinaryUtil.toInt16(this.formulaBytes, start + 2) & '\uffff';
        if (this.nodeStack.size() < paramCount) {
            if (DebugLog.isEnabled()) {
                StringBuilder builder = new StringBuilder();
                builder.append('[');
                builder.append(this.getName());
                builder.append("]Need more parameters for function[id=");
                builder.append(functionIndex);
                builder.append("]: expected ");
                builder.append(paramCount);
                builder.append(" but was ");
                builder.append(this.nodeStack.size());
                this.context.appendLog(builder);
                DebugLog.write(StringBuilderUtil.asString(builder));
            }

            this.onUnknownFunction();
            return true;
        } else {
            FunctionId functionId;
            // Id 255 and ids with the high bit set are built from the token bytes. Other ids are
            // looked up as built-in functions. For example, 0x8005 takes the named path and 0x0005
            // looks up id 5.
            if (functionIndex == 255) {
                this.pushNamedCall(paramCount, start);
            } else if ((functionIndex & 0x8000) != 0) {
                this.pushNamedCallAlt(paramCount, start);
            } else {
                functionId = FunctionId.forId(functionIndex & 0x7fff);
                if (functionId == null) {
                    if (DebugLog.isEnabled()) {
                        StringBuilder builder = new StringBuilder();
                        builder.append('[');
                        builder.append(this.getName());
                        builder.append("]Unknown function with id[");
                        builder.append(functionIndex);
                        builder.append("]");
                        this.context.appendLog(builder);
                        DebugLog.write(StringBuilderUtil.asString(builder));
                    }

                    this.onUnknownFunction();
                    return true;
                }

                // Pops paramCount arguments and pushes the call under a prefix node.
                this.pushFunctionByCount(functionId, paramCount);
            }

            // Token length 4: opcode, count byte and two-byte id.
            this.parser.skip(4);
            return false;
        }
    }

    @Override
    public boolean handleName() {
        int start = this.parser.position();
        this.parser.readName();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleRef() {
        int start = this.parser.position();
        this.parser.readRef();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleArea() {
        int start = this.parser.position();
        this.parser.readArea();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean skipMemArea() {
        // The mem tokens are consumed without pushing a node, so they leave the stack unchanged.
        this.parser.readMemArea();
        return false;
    }

    @Override
    public boolean skipMemError() {
        this.parser.readMemError();
        return false;
    }

    @Override
    public boolean skipMemNoMemory() {
        this.parser.readMemNoMemory();
        return false;
    }

    @Override
    public boolean skipMemFunction() {
        this.parser.readMemFunction();
        return false;
    }

    @Override
    public boolean handleRangeToken() {
        int start = this.parser.position();
        this.parser.readRangeToken();
        // Builds the same slice as pushSliceNode, also through pushNode, so any pending value is
        // applied.
        this.pushNode(NodeFactory.create(this.formulaBytes, start, this.parser.position() - start));
        return false;
    }

    @Override
    public boolean handleAreaError() {
        int start = this.parser.position();
        this.parser.readAreaError();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleRefN() {
        int start = this.parser.position();
        this.parser.readRefN();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleAreaN() {
        int start = this.parser.position();
        this.parser.readAreaN();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean skipMemAreaN() {
        this.parser.readMemAreaN();
        return false;
    }

    @Override
    public boolean skipMemNoMemN() {
        this.parser.readMemNoMemN();
        return false;
    }

    @Override
    public boolean handleNameX() {
        int start = this.parser.position();
        this.parser.readNameX();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleRef3d() {
        int start = this.parser.position();
        this.parser.readRef3d();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleArea3d() {
        int start = this.parser.position();
        this.parser.readArea3d();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleRefError3d() {
        int start = this.parser.position();
        this.parser.readRefError3d();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean handleAreaError3d() {
        int start = this.parser.position();
        this.parser.readAreaError3d();
        this.pushSliceNode(start);
        return false;
    }

    @Override
    public boolean isEnd() {
        return true;
    }
}

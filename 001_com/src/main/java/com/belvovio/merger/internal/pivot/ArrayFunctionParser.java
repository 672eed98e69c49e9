/*
 * Rebuilds a formula's node tree like its base parser, but for custom function calls it looks up
 * which parameters the named function declares as array-mode and tags those arguments with one
 * shared marker. Once any such call is seen, arrayMode stays set until the next reset. buildResult
 * then compiles the top node. Otherwise it returns null, so parseFormula reports no result.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.system.util.StringBuilderUtil;

/**
 * Parser for custom function calls. Arguments declared as array-mode parameters
 * of the custom function are switched to array mode, and the formula is then marked as array mode.
 */
class ArrayFunctionParser extends BaseFormulaParser {
    /**
     * Marker for array-mode arguments.
     */
    private final ArrayMarker arrayFlags = new ArrayMarker(1);

    /**
     * Whether array mode is active.
     */
    private boolean arrayMode;

    ArrayFunctionParser(TokenReader parser, ParseContext context) {
        super(parser, context);
    }

    @Override
    public void reset() {
        super.reset();
        // parseFormula calls reset before every parse, so a flag set by an earlier formula cannot
        // make this one compile.
        this.arrayMode = false;
    }

    @Override
    public byte[] buildResult(boolean hasData) {
        byte[] bytes;
        if (this.arrayMode) {
            bytes = this.context.compile(this.currentNode(), null, hasData);
            if (bytes != null) {
                return bytes;
            }
            // If compiling the top node yields null, the empty node is compiled instead, so an
            // array-mode formula does not fall back to the null result.
            bytes = this.context.compile(ErrorValue2.EMPTY_NODE, null, hasData);
            return bytes;
        } else {
            bytes = null;
            return bytes;
        }
    }

    @Override
    String getName() {
        return "UpdateCustomFunction";
    }

    @Override
    void pushNamedCall(int paramCount, int offset) {
        FormulaNode nameNode;
        FormulaNode call;
        FormulaNode[] args;
        // paramCount counts the function-name node as well as the arguments. With 0 or 1, only the
        // name node is popped and the call gets no arguments.
        if (paramCount < 2) {
            args = new FormulaNode[0];
            nameNode = (FormulaNode) this.nodeStack.pop();
            call = FunctionCall.forCustom(nameNode, args);
            this.nodeStack.push(this.wrapCall(call));
        } else {
            // Arguments are popped top first into the last slot so they end in source order. For
            // example, paramCount 3 gives 2 slots, filled at index 1 and then 0, and the name node
            // below them is popped last.
            args = new FormulaNode[paramCount - 1];
            paramCount -= 2;

            while (paramCount > -1) {
                args[paramCount] = (FormulaNode) this.nodeStack.pop();
                --paramCount;
            }

            nameNode = (FormulaNode) this.nodeStack.pop();
            StringBuilder builder = new StringBuilder();
            // The name node is rendered to text so the array-mode parameter indexes can be looked
            // up by function name.
            nameNode.appendTo(null, this.context, builder);
            String functionName = StringBuilderUtil.asString(builder);
            int[] arrayModeParameters = this.context.customFunctions.getArrayModeParameters(functionName);
            if (arrayModeParameters != null && arrayModeParameters.length >= 1) {
                this.arrayMode = true;
                // Only bits below args.length are read back by the loop below.
                IntBitSet arrayArgs = IntBitSet.create(args.length);
                int[] indexes = arrayModeParameters;
                int indexCount = arrayModeParameters.length;

                for (int i = 0; i < indexCount; ++i) {
                    int parameterIndex = indexes[i];
                    arrayArgs.set(parameterIndex, true);
                }

                for (int index = args.length - 1; index > -1; --index) {
                    if (arrayArgs.get(index)) {
                        // The marked node replaces the argument in place; unmarked arguments keep
                        // their original node.
                        args[index] = args[index].withMarker(this.arrayFlags);
                    }
                }

                call = FunctionCall.forCustom(nameNode, args);
                this.nodeStack.push(this.wrapCall(call));
            } else {
                call = FunctionCall.forCustom(nameNode, args);
                this.nodeStack.push(this.wrapCall(call));
            }
        }

    }

}

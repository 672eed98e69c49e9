/*
 * Handles the d operator. It turns its operands into one float array holding the dash lengths
 * followed by the phase, then stores that array in the state parameters. Two operand shapes are
 * read: an array plus a phase, or a flat run of more than two numbers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphicstateops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ArrayOperand;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ResourceContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.operators.SetDash;

public class DashState extends OperatorBase {
    public DashState() { super("d", false); }
    /**
     * The resource context is passed to the array factory that builds the DashArray operand.
     */
    public DashState(double[] pattern, double phase, ResourceContext resourceCtx) {
        this();
        addOperand(new NamedOperand("DashArray", OperandFactory.array(resourceCtx, pattern)));
        addOperand(new NamedOperand("DashPhase", OperandFactory.number(phase)));
    }
    @Override
    protected boolean isOperandValid() {return true; }

    @Override
    protected void apply(OperatorContext context) {
        float[] patterns;
        // In the flat form every operand becomes a number, and the last one lands in the phase
        // slot. For example, operands 3 2 1 give [3, 2, 1].
        if (operandCount() > 2) {
            patterns = new float[operandCount()];
            for (int i = 0; i < operandCount(); i++) {
                XfaPdfStream pdfStream = (XfaPdfStream) this.getOperand(i).getValue();
                NumberOperand pattern = pdfStream.toNumber();
                patterns[i] = pattern.floatValue();
            }
        } else {
            // In the two-operand form, the first operand must be an array and the second a number,
            // or the casts throw ClassCastException.
            ArrayOperand patternArr = (ArrayOperand) this.getOperand(0).getValue();
            NumberOperand phase = (NumberOperand) this.getOperand(1).getValue();
            GenericList<Float> pattern = new GenericList<Float>();
            for (XfaPdfStream operand : patternArr) {
                NumberOperand p = operand.toNumber();
                pattern.addItem(p.floatValue());
            }
            // A single dash length is used for both the dash and the gap
            if (pattern.size() == 1) {
                // For example, [3] 0 becomes lengths [3, 3], which are then stored as [3, 3, 0].
                pattern.addItem(pattern.get_Item(0));
            }
            // The phase is stored after the dash lengths
            patterns = new float[pattern.size()+1];
            for (int i = 0; i < pattern.size();i++){
                patterns[i] = pattern.get_Item(i);
            }
            // With [2 1] 5 the result is [2, 1, 5]. An empty array yields just [phase].
            patterns[patterns.length-1] = phase.floatValue();
        }
        context.getState().getParams().setDashPattern(patterns);
    }

    @Override
    public Operator createOperator(int indirectObjectNumber) {return new SetDash(indirectObjectNumber, this); }
}

/*
 * Handles the ri operator, which sets the rendering intent as an integer in the state parameters.
 * The intent can arrive as a number, which is stored directly, or as a name. A name is looked up
 * in a fixed table whose positions 0 to 3 are the stored values.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphicstateops;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NameOperand;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.lookup.RenderingIntentMap;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorRenderingIntent;

public class RenderingIntentState extends OperatorBase {
    /**
     * The order of the four names sets their codes: AbsoluteColorimetric is 0,
     * RelativeColorimetric is 1, Saturation is 2 and Perceptual is 3.
     */
    private final static RenderingIntentMap renderingIntents = new RenderingIntentMap(
            "AbsoluteColorimetric",
            "RelativeColorimetric",
            "Saturation",
            "Perceptual");


    public RenderingIntentState() { super("ri", false); }



    /**
     * This constructor stores the intent through OperandFactory.integer, so apply takes the
     * numeric branch when that factory yields a NumberOperand.
     */
    public RenderingIntentState(int intent) {
        this();
        addOperand(new NamedOperand("Intent", OperandFactory.integer(intent)));}
    @Override
    protected boolean isOperandValid() { return operandCount() == 1; }
    @Override
    protected void apply(OperatorContext context) {
        // Numeric intents are stored as given without a range check, so 7 is stored as 7. Only
        // names go through the fallback below.
        if (this.getOperand(0).getValue() instanceof NumberOperand) {
            NumberOperand renderingIntentNum = (NumberOperand) this.getOperand(0).getValue();
            context.getState().getParams().setRenderingIntent(renderingIntentNum.intValue());
        } else {
            NameOperand renderingIntent = (NameOperand) this.getOperand(0).getValue();
            // Unknown intent names fall back to relative colorimetric
            switch (renderingIntents.indexOf(renderingIntent.getName())){
                case 0:
                    context.getState().getParams().setRenderingIntent(0);
                    break;
                case 1:
                    context.getState().getParams().setRenderingIntent(1);
                    break;
                case 2:
                    context.getState().getParams().setRenderingIntent(2);
                    break;
                case 3:
                    context.getState().getParams().setRenderingIntent(3);
                    break;
                // Any index other than 0 to 3, including the lookup result for an unlisted name,
                // lands here.
                default:
                    context.getState().getParams().setRenderingIntent(1);
            }
        }
    }

    @Override
    public Operator createOperator(int indirectObjectNumber) {
        return new SetColorRenderingIntent(indirectObjectNumber, this);}}

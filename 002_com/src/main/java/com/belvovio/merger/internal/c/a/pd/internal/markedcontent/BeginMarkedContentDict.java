/*
 * Implements the BDC operator, which opens a marked-content sequence and records it on the page's
 * content operations. When the first operand names OC, the remaining operands are resolved as
 * optional content groups through the resources' properties and recorded as an
 * OptionalContentMarker. Otherwise a plain ContentOperation is recorded, after the context may be
 * tagged with an MCID or the tag name when the content stream belongs to a form.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markedcontent;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.content.ContentStream;
import com.belvovio.merger.internal.c.a.pd.internal.context.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.contentoperations.ContentOperation;
import com.belvovio.merger.internal.c.a.pd.internal.contentoperations.OptionalContentGroup;
import com.belvovio.merger.internal.c.a.pd.internal.contentoperations.OptionalContentMarker;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * Public class for BDC operator.
 */
public class BeginMarkedContentDict extends OperatorBase {
    /**
     * Initializes a new instance of the {@link BeginMarkedContentDict} class.
     */
    public BeginMarkedContentDict() {
        super("BDC", false);
    }

    /**
     * Execution implementation.
     * @param context Operator context.
     */
    @Override
    protected void execute(OperatorContext context) {
        // With no operands, nothing is recorded at all.
        if (this.operandCount() > 0) {
            XfaPdfStream pdfStream1 = (XfaPdfStream) this.getOperand(0).getValue();
            PdfName name1 = pdfStream1.getName();
            if (name1 != null && "OC".equals(name1.getValue())) {
                // The array has one slot per operand after the first, so operands (/OC, /oc1,
                // /oc2) give a length of 2; slots whose operand has no name, or whose lookup
                // converts to null, stay null.
                OptionalContentGroup[] ocgs = new OptionalContentGroup[this.operandCount() - 1];
                for (int i = 1; i < this.operandCount(); i++) {
                    XfaPdfStream stream = (XfaPdfStream) this.getOperand(i).getValue();
                    PdfName name = stream.getName();
                    if (name != null) {
                        OptionalContentGroup ocg = TypeConverter.convert(context.getResources().getProperties().get(name.getValue()), OptionalContentGroup.class);
                        if (ocg != null) {
                            ocgs[i - 1] = ocg;
                        }
                    }
                }
                OptionalContentMarker marker = new OptionalContentMarker(ocgs);
                context.getPage().getContentOperations().addOperation(marker, context);
            } else {
                if (name1 != null) {
                    // Tagging happens only for a ContentStream that has a parent form; other
                    // streams go straight to recording the plain operation.
                    if (context.getContentStream() instanceof ContentStream && ((ContentStream) context.getContentStream()).getParentForm() != null) {
                        XfaPdfStream pdfStream2 = (XfaPdfStream) this.getOperand(1).getValue();
                        if (pdfStream2.isPropertyList()) {
                            // The MCID entry takes precedence over the tag name: a property list
                            // with MCID 3 sets the tag to MCID_3, while one without MCID uses the
                            // tag name itself.
                            if (pdfStream2.getDictionary().get("MCID") != null) {
                                context.setTag("MCID_" + pdfStream2.getDictionary().get("MCID").toString());
                            } else {
                                context.setTag(name1.getValue());
                            }
                        }
                    }
                }

                context.getPage().getContentOperations().addOperation(new ContentOperation(), context);
            }
        }
    }

    @Override
    public Operator createOperator(int identifier) {
        return new com.belvovio.merger.internal.c.a.pd.operators.BDC(identifier, this);
    }
}

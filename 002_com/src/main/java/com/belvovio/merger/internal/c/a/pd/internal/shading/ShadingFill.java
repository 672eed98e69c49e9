/*
 * Implements the sh operator, which paints a named shading. For a processable page, execute turns
 * the named resource into a pattern dictionary and builds a ColorDescriptor from the operands in
 * the colour space created from id 512. It then asks the context factory for an executor keyed by
 * the content stream's resource key. The resulting ContentExecution is run against the content
 * stream and closed afterwards.
 */
package com.belvovio.merger.internal.c.a.pd.internal.shading;

import com.belvovio.merger.internal.c.a.pd.MemoryExtender;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.content.ContentExecution;
import com.belvovio.merger.internal.c.a.pd.internal.content.ContentExecutor;
import com.belvovio.merger.internal.c.a.pd.internal.logging.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.context.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.colorspace.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfString;
import com.belvovio.merger.internal.c.a.pd.internal.objects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.operators.ShFill;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Public class for sh operator.
 */
public class ShadingFill extends OperatorBase {
    private static final Logger logger = LoggerFactory.getLogger(ShadingFill.class.getName());

    /**
     * Initializes a new instance of the {@link ShadingFill} class.
     */
    public ShadingFill() {
        super("sh", false);
    }

    public ShadingFill(String name) {
        super("sh", false);

        // The name is stored as a PdfString; execute later uses its string form as the key into
        // the resources' patterns.
        this.addOperand(new NamedOperand("name", new PdfString(name)));
    }

    @Override
    protected boolean hasCorrectOperands() {
        // Exactly one operand, the shading name, is expected.
        return this.operandCount() == 1;
    }

    /**
     * Execution implementation.
     * @param context Operator context.
     */
    @Override
    protected void execute(OperatorContext context) {
        // Pages that are not processable skip the whole operator, so no pattern entries are
        // changed for them.
        if (context.getPage().isProcessable()) {
            ColorValue colorValue = OperandFactory.createColorSpace(512);
            PdfArray operandValues = OperandFactory.createArray((PdfObject) context.getResources());
            for (int i = 0; i < this.operandCount(); i++) {
                operandValues.add((XfaPdfStream) this.getOperand(i).getValue());
            }

            // Turn the referenced resource into a pattern dictionary that uses it as its shading
            PdfDictionary dictionary = context.getResources().getPatterns().get(operandValues.get(0).toString()).getDictionary();
            // The entry looked up by name is stored under Shading inside its own dictionary, so
            // the pattern and the shading are the same object.
            dictionary.put("Shading", context.getResources().getPatterns().get(operandValues.get(0).toString()));
            dictionary.put("Type", new PdfString("Pattern"));
            // PatternType 2 is the PDF value for a shading pattern, matching the Shading entry set
            // just above.
            dictionary.put("PatternType", new PdfNumber(2.0));

            ColorDescriptor colorDescriptor = OperandFactory.createColorDescriptor(context.getResources(), operandValues, colorValue);
            ContentExecution contentExecution = ((ContentExecutor) context.getFactory().createExecutor(context.getContentStream().getResourceKey(), colorDescriptor, colorValue)).createExecution(context.getContentStream(), false);

            try {
                context.getContentStream().runContent(contentExecution);
            } catch(OutOfMemoryError e) {
                // An OutOfMemoryError while running the content is logged at INFO and rethrown,
                // unless heavy-content skipping is enabled in MemoryExtender, in which case the
                // error is swallowed and execute returns normally.
                logger.log(Level.INFO, "Exception occur", e);
                contentExecution.close();
                if (!MemoryExtender.isSkipHeavyContentEnabled()) {
                    throw e;
                }
            } finally {
                // The finally block closes the execution on every exit path, including when the
                // error is rethrown.
                contentExecution.close();
            }
        }
    }

    @Override
    public Operator createOperator(int identifier) {
        return new ShFill(identifier, this);
    }
}

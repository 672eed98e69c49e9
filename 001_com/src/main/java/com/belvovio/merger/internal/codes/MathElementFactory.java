/*
 * Builds math script elements (left and right sub-superscripts, plain subscripts and superscripts)
 * from parsed data. Each method converts the base with MathArgumentConverter.convert and each
 * script with convertArgument, which may write an optional byte into a holder. When a value
 * arrives there, it is applied to the matching script block once the element exists. Control
 * properties from the data, when present, are applied to the element's properties last.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.model.LeftSubSuperscriptData;
import com.belvovio.merger.internal.codes.internal.model.RightSubSuperscriptData;
import com.belvovio.merger.internal.codes.internal.model.SubscriptData;
import com.belvovio.merger.internal.codes.internal.model.SuperscriptData;
import com.belvovio.merger.internal.codes.ms.System.Nullable;

class MathElementFactory {
    /**
     * Java evaluates the constructor arguments left to right, so the base is converted first, then
     * the subscript, then the superscript.
     */
    public static MathLeftSubSuperscriptElement createLeftSubSuperscript(LeftSubSuperscriptData data, PresentationContext context) {
        Nullable subscriptValue = new Nullable();
        Nullable superscriptValue = new Nullable();
        // single-element arrays receive the values written back by the converter
        Nullable[] subscriptHolder = new Nullable[]{subscriptValue};
        Nullable[] superscriptHolder = new Nullable[]{superscriptValue};
        MathLeftSubSuperscriptElement element = new MathLeftSubSuperscriptElement(MathArgumentConverter.convert(data.getBase(), context), MathArgumentConverter.convertArgument(data.getSubscript(), subscriptHolder, context), MathArgumentConverter.convertArgument(data.getSuperscript(), superscriptHolder, context));
        // The holders are read only after the constructor call, because convertArgument fills them
        // while the arguments are being evaluated; the locals are replaced with what the converter
        // wrote.
        subscriptValue = subscriptHolder[0];
        superscriptValue = superscriptHolder[0];
        // The stored value is a Byte; it is unboxed and set on the script block, which is cast to
        // ScriptBlock.
        if(subscriptValue.hasValue()) {
            ((ScriptBlock)element.getSubscript()).setArgumentProperty(((Byte)subscriptValue.getValue()).byteValue());
        }

        if(superscriptValue.hasValue()) {
            ((ScriptBlock)element.getSuperscript()).setArgumentProperty(((Byte)superscriptValue.getValue()).byteValue());
        }

        // Properties are optional; without them the element keeps the defaults from its
        // constructor.
        if(data != null && data.getProperties() != null) {
            MathPropertyApplier.apply(element.properties, data.getProperties().getControlProperties(), context);
        }

        return element;
    }

    /**
     * Follows the same steps as the left variant, and also sets the align-scripts flag.
     */
    public static MathRightSubSuperscriptElement createRightSubSuperscript(RightSubSuperscriptData data, PresentationContext context) {
        Nullable subscriptValue = new Nullable();
        Nullable superscriptValue = new Nullable();
        Nullable[] subscriptHolder = new Nullable[]{subscriptValue};
        Nullable[] superscriptHolder = new Nullable[]{superscriptValue};
        MathRightSubSuperscriptElement element = new MathRightSubSuperscriptElement(MathArgumentConverter.convert(data.getBase(), context), MathArgumentConverter.convertArgument(data.getSubscript(), subscriptHolder, context), MathArgumentConverter.convertArgument(data.getSuperscript(), superscriptHolder, context));
        subscriptValue = subscriptHolder[0];
        superscriptValue = superscriptHolder[0];
        if(subscriptValue.hasValue()) {
            ((ScriptBlock)element.getSubscript()).setArgumentProperty(((Byte)subscriptValue.getValue()).byteValue());
        }

        if(superscriptValue.hasValue()) {
            ((ScriptBlock)element.getSuperscript()).setArgumentProperty(((Byte)superscriptValue.getValue()).byteValue());
        }

        if(data != null && data.getProperties() != null) {
            if(data.getProperties().getAlignScripts() != null) {
                // Only values 0 and 1 turn alignment on; for example, a value of 2 gives false. An
                // absent setting also gives false.
                element.setAlignScripts(data.getProperties().getAlignScripts().getValue() == 0 || data.getProperties().getAlignScripts().getValue() == 1);
            } else {
                element.setAlignScripts(false);
            }

            // Control properties are applied after alignScripts is set.
            MathPropertyApplier.apply(element.properties, data.getProperties().getControlProperties(), context);
        }

        return element;
    }

    /**
     * Handles a single script. The subscript value is set through getSubscriptBlock, so no cast is
     * needed here.
     */
    public static MathSubscriptElement createSubscript(SubscriptData data, PresentationContext context) {
        Nullable subscriptValue = new Nullable();
        Nullable[] subscriptHolder = new Nullable[]{subscriptValue};
        MathSubscriptElement element = new MathSubscriptElement(MathArgumentConverter.convert(data.getBase(), context), MathArgumentConverter.convertArgument(data.getSubscript(), subscriptHolder, context));
        subscriptValue = subscriptHolder[0];
        if(subscriptValue.hasValue()) {
            element.getSubscriptBlock().setArgumentProperty(((Byte)subscriptValue.getValue()).byteValue());
        }

        // Here only the properties are tested for null; data itself is dereferenced unchecked.
        if(data.getProperties() != null) {
            MathPropertyApplier.apply(element.properties, data.getProperties().getControlProperties(), context);
        }

        return element;
    }

    /**
     * Mirrors createSubscript for a superscript, casting the superscript to ScriptBlock before
     * setting the optional value.
     */
    public static MathSuperscriptElement createSuperscript(SuperscriptData data, PresentationContext context) {
        Nullable superscriptValue = new Nullable();
        Nullable[] superscriptHolder = new Nullable[]{superscriptValue};
        MathSuperscriptElement element = new MathSuperscriptElement(MathArgumentConverter.convert(data.getBase(), context), MathArgumentConverter.convertArgument(data.getSuperscript(), superscriptHolder, context));
        superscriptValue = superscriptHolder[0];
        if(superscriptValue.hasValue()) {
            ((ScriptBlock)element.getSuperscript()).setArgumentProperty(((Byte)superscriptValue.getValue()).byteValue());
        }

        if(data.getProperties() != null) {
            MathPropertyApplier.apply(element.properties, data.getProperties().getControlProperties(), context);
        }

        return element;
    }
}

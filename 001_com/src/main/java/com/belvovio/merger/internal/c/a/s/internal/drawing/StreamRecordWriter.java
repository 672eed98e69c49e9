/*
 * Writes one record entry as a fixed bit layout: a leading byte, a 16-bit number, two-bit codes
 * for kind and weight, fixed flag fields and a secondary kind code. An extra 16-bit value follows
 * only for some weights, and then the entry's actions. The actions go through an ActionWriter that
 * shares this writer's context.
 */
package com.belvovio.merger.internal.c.a.s.internal.drawing;

public class StreamRecordWriter extends StreamWriterBase {
    public StreamRecordWriter(WriterContext context) {
        super(context);
    }

    public final void writeEntry(com.belvovio.merger.internal.core.api.shared.internal.model.RecordEntry entry) {
        getBitWriter().writeByte(1);
        // The cast to short keeps only the low 16 bits of the rounded number.
        getBitWriter().writeUInt16((short) (com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(entry.getNumber())));
        getBitWriter().writeUnsigned(encodeKind(entry.getKind()),2,false);
        int weight = encodeWeight(entry.getWeight());
        getBitWriter().writeUnsigned(weight, 2, false);
        getBitWriter().writeFlag(true,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeUnsigned(0, 5,false);
        getBitWriter().writeFlag(false,false);
        getBitWriter().writeUnsigned(encodeKind(entry.getSecondaryKind()) ,2, false);
        // Weight code 2 comes from input weights 0 or 3; only these carry the extra value.
        if (weight == 2) {
            getBitWriter().writeUInt16((short) (com.belvovio.merger.internal.core.api.shared.internal.util.ValueUtils.roundToInt(entry.getExtraValue())));
        }

        new ActionWriter(getContext()).writeActions(entry.getActions());
    }

    private static int encodeKind(int kind) {

        // Kinds 1 and 17 map to 2, kinds 2 and 18 map to 0, and 0 or any other kind maps to 1.
        switch (kind) {
            case 1:
            case 17:
                return 2;
            case 2:
            case 18:
                return 0;
            case 0:
                return 1;
        }
        return 1;
    }

    private static int encodeWeight(int weight) {
        // Weights 0 and 3 map to 2, weight 2 maps to 0, and 1 or any other value maps to 1.
        switch (weight) {
            case 0:
            case 3:
                return 2;
            case 1:
                return 1;
            case 2:
                return 0;
            default:
                return 1;
        }
    }
}

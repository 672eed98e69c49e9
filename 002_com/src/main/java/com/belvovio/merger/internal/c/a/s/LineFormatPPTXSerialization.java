/*
 * Copies line formatting in both directions between a parsed PPTX line-properties element and an
 * ILineFormat. Reading takes the fill, dash, width, cap, compound style, alignment, join,
 * arrowheads and sketch settings from the element. It maps dash and join child names through a
 * shared lookup table and converts stored lengths by dividing them by 100. Writing reverses this,
 * multiplying by 100. Writing is skipped for a null format, and for one reported as not defined
 * unless the caller forces it. Unknown dash or join names on read raise an exception.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.List;

class LineFormatPPTXSerialization {
    /**
     * Indexes 0 and 1 are the dash choices and 2 to 4 are the join choices; the switch cases below
     * depend on this order, so entries must not be reordered.
     */
    private static final com.belvovio.merger.internal.c.a.s.internal.runtime.StringSwitchMap ELEMENT_NAMES = new com.belvovio.merger.internal.c.a.s.internal.runtime.StringSwitchMap("prstDash", "custDash", "round", "bevel", "miter");

    /**
     * Wraps an existing target in a GetLineFormat so the shared reader can be used with it.
     */
    public static void readLineFormat(final ILineFormat targetLineFormat, com.belvovio.merger.internal.c.a.s.internal.pptx.LinePropertiesElement sourceLineFormat) {
        readLineFormatFrom(new GetLineFormat() {
            @Override // com.belvovio.merger.internal.c.a.s.LineFormatPPTXSerialization.GetLineFormat
            public final ILineFormat invoke() {
                return targetLineFormat;
            }
        }, sourceLineFormat);
    }

    /**
     * Callback that supplies the target format; readLineFormatFrom calls it only after the source
     * is known to be non-null.
     */
    public static abstract class GetLineFormat extends com.belvovio.merger.internal.c.a.s.ms.System.Delegate {
        public abstract ILineFormat invoke();
    }

    public static void readLineFormatFrom(GetLineFormat getLineFormat, com.belvovio.merger.internal.c.a.s.internal.pptx.LinePropertiesElement sourceLineFormat) {
        // A null source leaves the target untouched and never invokes the callback.
        if (sourceLineFormat == null) {
            return;
        }
        ILineFormat targetLineFormat = getLineFormat.invoke();
        FillFormatPPTXSerialization.readFillFormat(targetLineFormat.getFillFormat(), sourceLineFormat.getFill());
        com.belvovio.merger.internal.c.a.s.internal.pptx.ChoiceElement dash = sourceLineFormat.getDash();
        if (dash != null) {
            switch (ELEMENT_NAMES.indexOf(dash.getName())) {
                case 0:
                    targetLineFormat.setDashStyle(((com.belvovio.merger.internal.c.a.s.internal.pptx.PresetDashElement) dash.getValue()).getValue());
                    break;
                // A custom dash sets the style to 11 and flattens the stops into dash and space
                // pairs scaled down by 100, so a stop of 300 and 100 becomes 3.0, 1.0.
                case 1:
                    com.belvovio.merger.internal.c.a.s.internal.pptx.CustomDashElement ds = (com.belvovio.merger.internal.c.a.s.internal.pptx.CustomDashElement) dash.getValue();
                    targetLineFormat.setDashStyle((byte) 11);
                    List<Float> pattern = new List<>();
                    for (com.belvovio.merger.internal.c.a.s.internal.pptx.DashStopElement di : ds.getStops()) {
                        pattern.addItem(Float.valueOf(((float) di.getDashLength()) / 100.0f));
                        pattern.addItem(Float.valueOf(((float) di.getSpaceLength()) / 100.0f));
                    }
                    // Comparisons turns the collected boxed floats into the float array that the
                    // format stores.
                    targetLineFormat.setCustomDashPattern(com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.toFloatArray(pattern));
                    break;
                // Any other name, including a join name, fails rather than being ignored.
                default:
                    throw new com.belvovio.merger.internal.c.a.s.exceptions.Exception(com.belvovio.merger.internal.c.a.s.ms.System.StringUtil.concat("Unknown element \"", dash.getName(), "\""));
            }
        } else {
            // A missing dash element is recorded as -1, which the writer treats as nothing to
            // write.
            targetLineFormat.setDashStyle((byte) -1);
        }
        // Width, cap, compound style and alignment are copied unconverted, unlike the lengths
        // inside dash and miter elements.
        targetLineFormat.setWidth(sourceLineFormat.getWidth());
        targetLineFormat.setCapStyle(sourceLineFormat.getCap());
        targetLineFormat.setStyle(sourceLineFormat.getCompound());
        targetLineFormat.setAlignment(sourceLineFormat.getAlignment());
        com.belvovio.merger.internal.c.a.s.internal.pptx.ChoiceElement join = sourceLineFormat.getJoin();
        if (join != null) {
            switch (ELEMENT_NAMES.indexOf(join.getName())) {
                case 2:
                    targetLineFormat.setJoinStyle((byte) 0);
                    break;
                case 3:
                    targetLineFormat.setJoinStyle((byte) 1);
                    break;
                // Miter is the only join with a payload; a limit of 800 is stored as 8.0.
                case 4:
                    com.belvovio.merger.internal.c.a.s.internal.pptx.MiterJoinElement mt = (com.belvovio.merger.internal.c.a.s.internal.pptx.MiterJoinElement) join.getValue();
                    targetLineFormat.setJoinStyle((byte) 2);
                    targetLineFormat.setMiterLimit(((float) mt.getLimit()) / 100.0f);
                    break;
                default:
                    throw new com.belvovio.merger.internal.c.a.s.exceptions.Exception(com.belvovio.merger.internal.c.a.s.ms.System.StringUtil.concat("Unknown element \"", join.getName(), "\""));
            }
        } else {
            targetLineFormat.setJoinStyle((byte) -1);
        }
        // Arrowheads are set only when present, so an absent head or tail leaves whatever the
        // target already had.
        if (sourceLineFormat.getHeadEnd() != null) {
            targetLineFormat.setBeginArrowheadStyle(sourceLineFormat.getHeadEnd().getType());
            targetLineFormat.setBeginArrowheadWidth(sourceLineFormat.getHeadEnd().getWidth());
            targetLineFormat.setBeginArrowheadLength(sourceLineFormat.getHeadEnd().getLength());
        }
        if (sourceLineFormat.getTailEnd() != null) {
            targetLineFormat.setEndArrowheadStyle(sourceLineFormat.getTailEnd().getType());
            targetLineFormat.setEndArrowheadWidth(sourceLineFormat.getTailEnd().getWidth());
            targetLineFormat.setEndArrowheadLength(sourceLineFormat.getTailEnd().getLength());
        }
        // Sketch settings are read from the line's extension list rather than from a dedicated
        // child.
        SketchFormatPPTXSerialization.readSketchFormat(targetLineFormat.getSketchFormat(), sourceLineFormat.getExtensions());
    }

    /**
     * Writes into the holder's value element and skips formats flagged as not defined.
     */
    public static void writeLineFormatPart(ILineFormat lineFormat, com.belvovio.merger.internal.c.a.s.internal.pptx.LinePropertiesElement.Holder part) {
        writeLineFormatPartIfDefined(lineFormat, part, false);
    }

    /**
     * Passing true for writeNotDefined forces output even for a format flagged as not defined; a
     * null format is still skipped.
     */
    public static void writeLineFormatPartIfDefined(ILineFormat lineFormat, com.belvovio.merger.internal.c.a.s.internal.pptx.LinePropertiesElement.Holder part, boolean writeNotDefined) {
        if (lineFormat != null && (writeNotDefined || !lineFormat.isFormatNotDefined())) {
            writeLineFormat(lineFormat, part.getValue());
        }
    }

    public static void writeLineFormat(ILineFormat lineFormat, com.belvovio.merger.internal.c.a.s.internal.pptx.LinePropertiesElement targetLineFormat) {
        writeLineFormatIfDefined(lineFormat, targetLineFormat, false);
    }

    public static void writeLineFormatIfDefined(ILineFormat lineFormat, com.belvovio.merger.internal.c.a.s.internal.pptx.LinePropertiesElement targetLineFormat, boolean writeNotDefined) {
        if (lineFormat != null && (writeNotDefined || !lineFormat.isFormatNotDefined())) {
            FillFormatPPTXSerialization.writeFillFormat(lineFormat.getFillFormat(), targetLineFormat.getFillChoice());
            // Style -1 writes no dash child, 11 writes custDash stops, and any other value is
            // written as a preset.
            if (lineFormat.getDashStyle() != -1) {
                if (lineFormat.getDashStyle() != 11) {
                    ((com.belvovio.merger.internal.c.a.s.internal.pptx.PresetDashElement) targetLineFormat.getDashChoice().select("prstDash").getValue()).setValue(lineFormat.getDashStyle());
                } else {
                    com.belvovio.merger.internal.c.a.s.internal.pptx.CustomDashElement ds = (com.belvovio.merger.internal.c.a.s.internal.pptx.CustomDashElement) targetLineFormat.getDashChoice().select("custDash").getValue();
                    float[] pattern = lineFormat.getCustomDashPattern();
                    // A null pattern still selects custDash but adds no stops.
                    if (pattern != null) {
                        // With [3, 1, 2], the loop runs for i = 0, 2 and 4 and yields the stops
                        // (3, 1), (2, 3) and (1, 2), each multiplied by 100.
                        if ((pattern.length & 1) == 1) {
                            // an odd-length pattern is written twice so that dashes and spaces pair up
                            int i = 0;
                            while (i < pattern.length * 2) {
                                com.belvovio.merger.internal.c.a.s.internal.pptx.DashStopElement d0 = ds.getStopList().create();
                                d0.setDashLength(pattern[(i + 0) % pattern.length] * 100.0f);
                                d0.setSpaceLength(pattern[(i + 1) % pattern.length] * 100.0f);
                                i += 2;
                            }
                        } else {
                            // For an even length, each pair of consecutive entries forms one dash
                            // and space stop; an empty array writes no stops.
                            for (int i2 = 0; i2 < pattern.length; i2 += 2) {
                                com.belvovio.merger.internal.c.a.s.internal.pptx.DashStopElement d02 = ds.getStopList().create();
                                d02.setDashLength(pattern[i2 + 0] * 100.0f);
                                d02.setSpaceLength(pattern[i2 + 1] * 100.0f);
                            }
                        }
                    }
                }
            }
            targetLineFormat.setWidth(lineFormat.getWidth());
            targetLineFormat.setCap(lineFormat.getCapStyle());
            targetLineFormat.setCompound(lineFormat.getStyle());
            targetLineFormat.setAlignment(lineFormat.getAlignment());
            // Join style values outside 0 to 2, such as -1, select no join child.
            switch (lineFormat.getJoinStyle()) {
                case 0:
                    targetLineFormat.getJoinChoice().select("round");
                    break;
                case 1:
                    targetLineFormat.getJoinChoice().select("bevel");
                    break;
                case 2:
                    ((com.belvovio.merger.internal.c.a.s.internal.pptx.MiterJoinElement) targetLineFormat.getJoinChoice().select("miter").getValue()).setLimit(lineFormat.getMiterLimit() * 100.0f);
                    break;
            }
            // Each line-end element is created only when its style is something other than -1.
            if (lineFormat.getBeginArrowheadStyle() != -1) {
                com.belvovio.merger.internal.c.a.s.internal.pptx.LineEndElement be = targetLineFormat.getHeadEndHolder().create();
                be.setType(lineFormat.getBeginArrowheadStyle());
                be.setWidth(lineFormat.getBeginArrowheadWidth());
                be.setLength(lineFormat.getBeginArrowheadLength());
            }
            if (lineFormat.getEndArrowheadStyle() != -1) {
                com.belvovio.merger.internal.c.a.s.internal.pptx.LineEndElement en = targetLineFormat.getTailEndHolder().create();
                en.setType(lineFormat.getEndArrowheadStyle());
                en.setWidth(lineFormat.getEndArrowheadWidth());
                en.setLength(lineFormat.getEndArrowheadLength());
            }
            SketchFormatPPTXSerialization.writeSketchFormat(lineFormat.getSketchFormat(), targetLineFormat);
        }
    }
}

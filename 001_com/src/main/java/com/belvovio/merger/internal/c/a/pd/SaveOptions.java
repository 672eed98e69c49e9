package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 Class containing all necessary properties to be used while making save operations.
 */
public abstract class SaveOptions {
    /**
     Format in which document should be saved.
     */
    protected com.belvovio.merger.internal.c.a.pd.SaveFormat saveFormat;
    /**
     * Off by default. The constructor also sets it to false through the setter.
     */
    private boolean cacheGlyphs;

    /**
     * May be null. Nothing here installs a default handler.
     */
    public com.belvovio.merger.internal.c.a.pd.WarningCallback getWarningHandler() {
        return warningHandler;
    }

    public void setWarningHandler(com.belvovio.merger.internal.c.a.pd.WarningCallback value) {
        warningHandler = value;
    }

    private com.belvovio.merger.internal.c.a.pd.WarningCallback warningHandler;

    /**
     * There is no public setter. Subclasses assign the protected field directly.
     */
    public com.belvovio.merger.internal.c.a.pd.SaveFormat getSaveFormat() {
        return saveFormat;
    }

    /**
     Indicates whether the document should be closed after returning result or not.
     */
    private boolean closeResponse = true;

    /**
     Indicates whether the document should be closed after returning result or not.
     */
    public boolean isCloseResponse() {
        return closeResponse;
    }

    /**
     * With false, the document is left open after the result is returned.
     */
    public void setCloseResponse(boolean value) {
        closeResponse = value;
    }

    public final boolean isCacheGlyphs() {
        return cacheGlyphs;
    }

    public final void setCacheGlyphs(boolean value) {
        cacheGlyphs = value;
    }

    /**
     * Only subclasses can create options. Every instance starts with glyph caching off.
     */
    protected SaveOptions() {
        this.setCacheGlyphs(false);
    }

    /**
     Holds information about document resource that is being saved.
     */
    public static class ResourceSavingInfo {
        /**
         * Set only by the constructor, so it stays fixed for the life of the instance.
         */
        private com.belvovio.merger.internal.c.a.pd.SaveOptions.NodeLevelResourceType resourceType;

        /**
         Type of the resource that is being saved.
         */
        public com.belvovio.merger.internal.c.a.pd.SaveOptions.NodeLevelResourceType getResourceType() {
            return resourceType;
        }

        private String supposedFileName;

        /**
         Supposed file name of the resource that is being saved.
         */
        public String getSupposedFileName() {
            return supposedFileName;
        }

        /**
         * Package-private. Only save code in this package sets the name and content, and callers
         * can only read them.
         */
        void setSupposedFileName(String value) {
            supposedFileName = value;
        }

        private byte[] contentStream;

        /**
         Content of the resource that is being saved.
         */
        public byte[] getContentStream() {
            return contentStream;
        }

        /**
         * Keeps the array as given. The getter returns the same array, so changes a handler makes
         * to its bytes are seen by the saver.
         */
        void setContentStream(byte[] value) {
            contentStream = value;
        }

        private boolean customProcessingCancelled;

        /**
         A flag that can be set if custom processing has been performed for the resource provided in ContentStream.
         */
        public boolean isCustomProcessingCancelled() {
            return customProcessingCancelled;
        }

        /**
         * This is the only value outside code can change.
         */
        public void setCustomProcessingCancelled(boolean value) {
            customProcessingCancelled = value;
        }

        /**
         * Private, so no instance can be created without a resource type.
         */
        @SuppressWarnings("unused")
        private ResourceSavingInfo() {
        }

        ResourceSavingInfo(com.belvovio.merger.internal.c.a.pd.SaveOptions.NodeLevelResourceType resourceType) {
            this.resourceType = resourceType;
        }
    }

    /**
     Types of document nodes that may correspond to resource.
     */
    public enum NodeLevelResourceType {
        /**
         Resource belongs to Image.
         */
        Image(0),
        /**
         Resource belongs to Font.
         */
        Font(1);

        /**
         The integer value of the enum.
         */
        private final int value;

        NodeLevelResourceType(int value) {
            this.value = value;
        }

        /**
         Gets the integer value of the enum.
         */
        public int getValue() {
            return this.value;
        }

        /**
         Gets the enum by its integer value.
         */
        public static NodeLevelResourceType getByValue(int value) {
            // Linear scan over all constants. An unknown value such as 2 throws
            // IllegalArgumentException instead of returning null.
            for (NodeLevelResourceType element : NodeLevelResourceType.values()) {
                if (element.getValue() == value) {
                    return element;
                }
            }
            throw new IllegalArgumentException("No NodeLevelResourceType with value " + value);
        }
    }

    /**
     Represents style of single margin.
     */
    public static class MarginPartStyle {
        private boolean auto;

        /**
         Gets a value indicating whether the margin is set to auto.
         */
        public final boolean isAuto() {
            return auto;
        }

        /**
         Sets a value indicating whether the margin is set to auto.
         */
        public final void setAuto(boolean value) {
            auto = value;
        }

        /**
         * Stays 0 when the instance is built with the auto constructor.
         */
        private int valueInPoints = 0;

        /**
         Gets the value of margin in points.
         */
        public final int getValueInPoints() {
            return valueInPoints;
        }

        /**
         Sets the value of margin in points.
         */
        public final void setValueInPoints(int value) {
            valueInPoints = value;
        }

        /**
         Initializes a new instance of the MarginPartStyle class.
         @param valueInPoints Margin value in points.
         */
        public MarginPartStyle(int valueInPoints) {
            // An explicit value is never auto.
            this(valueInPoints, false);
        }

        /**
         Initializes a new instance of the MarginPartStyle class.
         @param isAuto If this parameter is set to true, the margin value will be set to auto.
         */
        public MarginPartStyle(boolean isAuto) {
            // The point value is left at 0, and the auto flag carries the meaning.
            this(0, isAuto);
        }

        MarginPartStyle(int valueInPoints, boolean isAuto) {
            this.valueInPoints = valueInPoints;
            this.auto = isAuto;
        }

        /**
         * A separate instance, so later changes to the copy do not reach the source.
         */
        final MarginPartStyle copy() {
            MarginPartStyle result = new MarginPartStyle(this.valueInPoints, this.auto);
            return result;
        }
    }

    /**
     Represents information about styles of page margins.
     */
    public static class MarginInfo {
        /**
         * Null means the side is not set. The default constructor leaves all four sides null.
         */
        private com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle topMarginIfAny = null;

        /**
         Gets the style of the top margin.
         */
        public com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle getTopMarginIfAny() {
            return topMarginIfAny;
        }

        /**
         Sets the style of the top margin.
         */
        public void setTopMarginIfAny(com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle value) {
            topMarginIfAny = value;
        }

        private com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle rightMarginIfAny = null;

        /**
         Gets the style of the right margin.
         */
        public com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle getRightMarginIfAny() {
            return rightMarginIfAny;
        }

        /**
         Sets the style of the right margin.
         */
        public void setRightMarginIfAny(com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle value) {
            rightMarginIfAny = value;
        }

        private com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle bottomMarginIfAny = null;

        /**
         Gets the style of the bottom margin.
         */
        public com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle getBottomMarginIfAny() {
            return bottomMarginIfAny;
        }

        /**
         Sets the style of the bottom margin.
         */
        public void setBottomMarginIfAny(com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle value) {
            bottomMarginIfAny = value;
        }

        private com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle leftMarginIfAny = null;

        /**
         Gets the style of the left margin.
         */
        public com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle getLeftMarginIfAny() {
            return leftMarginIfAny;
        }

        /**
         Sets the style of the left margin.
         */
        public void setLeftMarginIfAny(com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle value) {
            leftMarginIfAny = value;
        }

        /**
         Initializes a new instance of the MarginInfo class.
         */
        public MarginInfo() {
        }

        /**
         Initializes a new instance of the MarginInfo class.
         @param allMargins Set margin for all sides.
         */
        public MarginInfo(com.belvovio.merger.internal.c.a.pd.SaveOptions.MarginPartStyle allMargins) {
            // Each side gets its own copy. Changing one side later does not affect the others or
            // the argument. A null argument throws NullPointerException.
            this.setTopMarginIfAny(allMargins.copy());
            this.setRightMarginIfAny(allMargins.copy());
            this.setBottomMarginIfAny(allMargins.copy());
            this.setLeftMarginIfAny(allMargins.copy());
        }
    }

    /**
     Border information.
     */
    public static class BorderInfo {
        private com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle topStyleIfAny = null;

        /**
         Gets the style of the line that will be drawn for the top border.
         */
        public com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle getTopStyleIfAny() {
            return topStyleIfAny;
        }

        /**
         Sets the style of the line that will be drawn for the top border.
         */
        public void setTopStyleIfAny(com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle value) {
            topStyleIfAny = value;
        }

        private com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle leftStyleIfAny = null;

        /**
         Gets the style of the line that will be drawn for the left border.
         */
        public com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle getLeftStyleIfAny() {
            return leftStyleIfAny;
        }

        /**
         Sets the style of the line that will be drawn for the left border.
         */
        public void setLeftStyleIfAny(com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle value) {
            leftStyleIfAny = value;
        }

        private com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle rightStyleIfAny = null;

        /**
         Gets the style of the line that will be drawn for the right border.
         */
        public com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle getRightStyleIfAny() {
            return rightStyleIfAny;
        }

        /**
         Sets the style of the line that will be drawn for the right border.
         */
        public void setRightStyleIfAny(com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle value) {
            rightStyleIfAny = value;
        }

        private com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle bottomStyleIfAny = null;

        /**
         Gets the style of the line that will be drawn for the bottom border.
         */
        public com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle getBottomStyleIfAny() {
            return bottomStyleIfAny;
        }

        /**
         Sets the style of the line that will be drawn for the bottom border.
         */
        public void setBottomStyleIfAny(com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle value) {
            bottomStyleIfAny = value;
        }

        /**
         Initializes a new instance of the BorderInfo class.
         */
        public BorderInfo() {
        }

        /**
         Initializes a new instance of the BorderInfo class.
         @param allBorders Set border style for all sides.
         */
        public BorderInfo(com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle allBorders) {
            // Each side gets its own copy, so per-side changes stay independent. A null argument
            // throws NullPointerException.
            this.setTopStyleIfAny(allBorders.copy());
            this.setLeftStyleIfAny(allBorders.copy());
            this.setRightStyleIfAny(allBorders.copy());
            this.setBottomStyleIfAny(allBorders.copy());
        }

        /**
         * False only when all four sides are null, as after the default constructor.
         */
        boolean hasAnyStyle() {
            return this.getTopStyleIfAny() != null || this.getLeftStyleIfAny() != null || this.getRightStyleIfAny() != null || this.getBottomStyleIfAny() != null;
        }
    }

    /**
     Represents size, color and line style for single border.
     */
    public static class BorderPartStyle {
        /**
         * Defaults to black.
         */
        private java.awt.Color color = com.belvovio.merger.internal.c.a.pd.internal.drawing.Color.getBlack().toSystemColor().toAwtColor();

        /**
         Gets color of the border.
         */
        public java.awt.Color getColor() {
            return color;
        }

        /**
         Sets color of the border.
         */
        public void setColor(java.awt.Color value) {
            color = value;
        }

        private com.belvovio.merger.internal.c.a.pd.SaveOptions.HtmlBorderLineType lineType = com.belvovio.merger.internal.c.a.pd.SaveOptions.HtmlBorderLineType.Solid;

        /**
         Gets line style.
         */
        public com.belvovio.merger.internal.c.a.pd.SaveOptions.HtmlBorderLineType getLineType() {
            return lineType;
        }

        /**
         Sets line style.
         */
        public void setLineType(com.belvovio.merger.internal.c.a.pd.SaveOptions.HtmlBorderLineType value) {
            lineType = value;
        }

        /**
         * Starts at 1, the smallest width the setter accepts.
         */
        private int widthInPoints = 1;

        /**
         Gets the width of the line.
         <remarks>Width in points must be greater then 0.</remarks>
         */
        public int getWidthInPoints() {
            return widthInPoints;
        }

        /**
         Sets the width of the line.
         */
        public void setWidthInPoints(int value) {
            // Zero and negative widths are rejected with PdfException, and the current width is
            // kept. For example, 0 fails and 1 passes.
            if (value < 1) {
                throw new PdfException(StringHelper.concat(new String[]{"Border width must be greater then 0, but detected attempt to use value '", com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int32.toString(value), "')"}));
            }

            widthInPoints = value;
        }

        /**
         * The source width is already at least 1, so the setter cannot throw here. The Color
         * object is shared, not copied.
         */
        BorderPartStyle copy() {
            com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle result = new com.belvovio.merger.internal.c.a.pd.SaveOptions.BorderPartStyle();
            result.setColor(this.getColor());
            result.setWidthInPoints(this.getWidthInPoints());
            result.setLineType(this.getLineType());
            return result;
        }
    }

    /**
     Set of line types of the border.
     */
    public enum HtmlBorderLineType {
        /**
         Don't set line type
         */
        None(0),
        /**
         Set the line type of the border as dotted.
         */
        Dotted(1),
        /**
         Set the line type of the border as dashed.
         */
        Dashed(2),
        /**
         Set the line type of the border as solid.
         */
        Solid(3),
        /**
         Set the line type of the border as double.
         */
        Double(4),
        /**
         Set the line type of the border as groove.
         */
        Groove(5),
        /**
         Set the line type of the border as ridge.
         */
        Ridge(6),
        /**
         Set the line type of the border as inset.
         */
        Inset(7),
        /**
         Set the line type of the border as outset.
         */
        Outset(8);

        /**
         The integer value of the enum.
         */
        private final int value;

        HtmlBorderLineType(int value) {
            this.value = value;
        }

        /**
         Gets the integer value of the enum.
         */
        public int getValue() {
            return this.value;
        }

        /**
         Gets the enum by its integer value.
         */
        public static HtmlBorderLineType getByValue(int value) {
            // Linear scan over all constants. Values outside 0 to 8 throw
            // IllegalArgumentException.
            for (HtmlBorderLineType element : HtmlBorderLineType.values()) {
                if (element.getValue() == value) {
                    return element;
                }
            }
            throw new IllegalArgumentException("No HtmlBorderLineType with value " + value);
        }
    }

    /**
     * Package-private state filled in by save code in this package.
     */
    String sourceFileName;
    String outputFileName;
    String temporaryDirectory;
    com.belvovio.merger.internal.c.a.pd.internal.engine.EngineContext engineContext;
    String password;
    /**
     * Starts at 0 until save code sets it.
     */
    int pageCount = 0;
}

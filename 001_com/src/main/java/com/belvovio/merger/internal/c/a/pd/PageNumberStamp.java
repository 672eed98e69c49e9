package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.facades.FormattedText;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.NumberingStyleFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public final class PageNumberStamp extends TextStamp {
    private String format;

    /**
     * Gets the number format.
     */
    public String getFormat() {
        return format;
    }

    /**
     * Sets the number format.
     */
    public void setFormat(String value) {
        format = value;
    }

    private int startingNumber = 1;

    /**
     * Gets the starting number.
     */
    public int getStartingNumber() {
        return startingNumber;
    }

    /**
     * Sets the starting number.
     */
    public void setStartingNumber(int value) {
        startingNumber = value;
    }

    private NumberingStyle numberingStyle = NumberingStyle.NumeralsArabic;

    /**
     * Constructor.
     * Defaults to arabic numbers.
     *
     * @param format Format string, where "#" is replaced by the page number.
     */
    public PageNumberStamp(String format) {
        // No text yet; put sets the value for each page before drawing.
        super((String) null);
        this.format = format;
        setHorizontalAlignment(HorizontalAlignment.Center);
        setVerticalAlignment(VerticalAlignment.Bottom);
        setBottomMargin(10);
    }

    @Override
    public void put(Page page) {
        // Page numbers start at 1, so page 1 shows startingNumber; with startingNumber 5, page 3
        // shows 7.
        int number = page.getNumber() + getStartingNumber() - 1;
        // The value is overwritten on every put, so one stamp can be put on many pages.
        setValue(StringHelper.replace(format, "#", NumberingStyleFormatter.format(getNumberingStyle(), number)));
        super.put(page);
    }

    /**
     * Default constructor.
     */
    public PageNumberStamp() {
        this("#");
    }

    /**
     * Formatted text source constructor.
     * Uses first string for number format.
     *
     * @param text Formatted text to display.
     */
    public PageNumberStamp(FormattedText text) {
        super(text);
        // Only the first line of the formatted text is used as the number format.
        format = text.getFirstLine();
        setHorizontalAlignment(HorizontalAlignment.Center);
        setVerticalAlignment(VerticalAlignment.Bottom);
        setBottomMargin(10);
    }

    /**
     * Gets numbering style.
     */
    public NumberingStyle getNumberingStyle() {
        return numberingStyle;
    }

    /**
     * Sets numbering style.
     */
    public void setNumberingStyle(NumberingStyle value) {
        numberingStyle = value;
    }

}

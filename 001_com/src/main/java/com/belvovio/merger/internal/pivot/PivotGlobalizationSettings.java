package com.belvovio.merger.internal.pivot;

/**
 * Globalization settings for some defaults of pivot table
 */
public class PivotGlobalizationSettings {
    void applyTo(com.belvovio.merger.internal.pivot.common.util.globalization.CultureSettings settings) {


    }

    /**
     * Gets default text "Total".
     *
     * @returns String
     */
    public String getTextOfTotal() {
        // Every text in this class is a fixed English literal; no culture lookup is made.
        return "Total";
    }

    /**
     * Gets default text "Grand Total".
     *
     * @returns String
     */
    public String getTextOfGrandTotal() {
        return "Grand Total";
    }

    /**
     * Gets default text "(Multiple Items)".
     *
     * @returns String
     */
    public String getTextOfMultipleItems() {
        return "(Multiple Items)";
    }

    /**
     * Gets default text "(All)".
     *
     * @returns String
     */
    public String getTextOfAll() {
        return "(All)";
    }

    /**
     * Gets default text for Protection.
     *
     * @returns String
     */
    public String getTextOfProtection() {
        return "Values";
    }

    /**
     * Gets default text for Protected Name.
     *
     * @param originalName Original field name
     * @returns Protected name.
     */
    public String getTextOfProtectedName(String originalName) {
        // Returns the name unchanged, so null in gives null out.
        return originalName;
    }

    /**
     * Returns Column Label
     *
     * @returns Column Labels.
     */

    public String getTextOfColumnLabels() {
        return "Column Labels";
    }


    /**
     * Returns Row Label
     *
     * @returns Row Labels.
     */
    public String getTextOfRowLabels() {
        return "Row Labels";
    }

    /**
     * Returns Empty Data
     *
     * @returns (blank).
     */
    public String getTextOfEmptyData() {
        return "(blank)";
    }

    /**
     * Returns the data field header text
     *
     * @returns Data.
     */
    public String getTextOfDataFieldHeader() {
        return "Data";
    }

    /**
     * Returns first 3 letters of month text
     *
     * @returns string[].
     */
    public String[] getShortTextOf12Months() {
        // A new array on every call, so a caller may change it without affecting other callers.
        // Index 0 is January.
        return new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    }

    /**
     * Returns quarter names
     *
     * @returns string[].
     */
    public String[] getTextOf4Quaters() {
        // A new array on every call; index 0 is the first quarter.
        return new String[]{"Quater1", "Quater2", "Quater3", "Quater4"};
    }

    /**
     * Returns Years
     *
     * @returns String.
     */
    public String getTextOfYears() {
        return "Years";
    }

    /**
     * Returns Quarters
     *
     * @returns String.
     */
    public String getTextOfQuarters() {
        return "Quarters";
    }

    /**
     * Returns Months
     *
     * @returns String.
     */
    public String getTextOfMonths() {
        return "Months";
    }

    /**
     * Returns Days
     *
     * @returns String.
     */
    public String getTextOfDays() {
        return "Days";
    }

    /**
     * Returns Hours
     *
     * @returns String.
     */
    public String getTextOfHours() {
        return "Hours";
    }

    /**
     * Returns Minutes
     *
     * @returns String.
     */
    public String getTextOfMinutes() {
        return "Minutes";
    }

    /**
     * Returns Seconds
     *
     * @returns String.
     */
    public String getTextOfSeconds() {
        return "Seconds";
    }

    /**
     * Returns Range
     *
     * @returns String.
     */
    public String getTextOfRange() {
        return "Range";
    }

    /**
     * Returns Sub Total text
     *
     * @param subTotalFunction Sub total function.
     * @returns String.
     */
    public String getTextOfSubTotal(int subTotalFunction) {
        // Keys are single subtotal bits, as in PivotFormatCondition.applySubtotals, and both 4 and
        // 128 give "Count". Bit 1, combined bits and any other value fall back to "Total", the
        // same text as getTextOfTotal.
        switch (subTotalFunction) {
            case 4:
                return "Count";
            case 128:
                return "Count";
            case 2:
                return "Sum";
            case 8:
                return "Average";
            case 16:
                return "Max";
            case 32:
                return "Min";
            case 64:
                return "Product";
            case 256:
                return "StdDev";
            case 512:
                return "StdDevp";
            case 1024:
                return "Var";
            case 2048:
                return "Varp";
            default:
                return "Total";
        }
    }
}

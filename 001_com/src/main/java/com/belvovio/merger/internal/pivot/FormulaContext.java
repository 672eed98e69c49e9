package com.belvovio.merger.internal.pivot;

/**
 * Base class for formula context.
 * <p>
 * Holds the workbook, the row and column limits and the separator
 * configuration used while converting formulas.
 * </p>
 */
abstract class FormulaContext extends FormulaReference {
    /**
     * The workbook being processed.
     */
    public final Workbook workbook;
    /**
     * The worksheet collection.
     */
    public final WorksheetCollection worksheets;
    /**
     * Format flag; when set, the 65535 row and 255 column limits apply.
     */
    public final boolean isNewFormat;
    /**
     * Largest row index for the file format.
     */
    public final int maxRows;
    /**
     * Largest column index for the file format.
     */
    public final int maxCols;
    /**
     * The format type being used.
     */
    public final int formatType;
    /**
     * Whether to use workbook settings.
     */
    public final boolean useSettings;
    /**
     * Set for file formats 6 to 9 and 16 when the format type is 1 or 2.
     */
    public final boolean openXmlSyntax;
    /**
     * Set for file formats 14, 59 and 60 when the format type is 1 or 2.
     */
    public final boolean openDocumentSyntax;
    /**
     * Set for file formats 56 and 62.
     */
    public final boolean extendedSyntax;
    /**
     * The workbook file format.
     */
    public final int fileFormat;
    /**
     * The decimal separator character.
     */
    public final char decimalSeparator;
    /**
     * The list separator character.
     */
    public final char listSeparator;
    /**
     * The row separator character.
     */
    public final char rowSeparator;
    /**
     * The column separator character.
     */
    public final char columnSeparator;
    /**
     * Internal state flag.
     */
    boolean processing = false;
    /**
     * Internal state flag.
     */
    boolean updated = false;
    /**
     * Internal state flag.
     */
    boolean locked = false;

    /**
     * Creates formula context.
     *
     * @param workbook    the workbook
     * @param formatType  the format type
     * @param useSettings whether to use settings
     * @param fileFormat  the file format
     * @param isNewFormat the format flag
     */
    protected FormulaContext(Workbook workbook, int formatType, boolean useSettings, int fileFormat, boolean isNewFormat) {
        this.workbook = workbook;
        this.worksheets = workbook.getWorksheets();
        this.useSettings = useSettings;
        this.formatType = formatType;
        this.fileFormat = fileFormat;
        this.isNewFormat = isNewFormat;
        // As zero-based largest indexes these allow 65536 rows and 256 columns when the flag is
        // set, or 1048576 rows and 16384 columns when it is not.
        if (isNewFormat) {
            this.maxRows = 65535;
            this.maxCols = 255;
        } else {
            this.maxRows = 1048575;
            this.maxCols = 16383;
        }

        int format;
        // With settings, the separators come from the workbook's globalization settings and
        // locale. All three syntax flags stay off whatever the file format.
        if (useSettings) {
            WorkbookSettings settings = workbook.getSettings();
            GlobalizationSettings globalizationSettings = settings.getGlobalizationSettings();
            this.listSeparator = globalizationSettings.getListSeparator();
            this.rowSeparator = globalizationSettings.getRowSeparatorOfFormulaArray();
            this.columnSeparator = globalizationSettings.getColumnSeparatorOfFormulaArray();
            this.decimalSeparator = settings.e().getLocale().getDecimalSeparator();
            this.openXmlSyntax = false;
            this.openDocumentSyntax = false;
            this.extendedSyntax = false;
        } else {
            // 255 with format type 1 or 2 lets the workbook's own file format decide. With any
            // other type, 255 is kept and falls to the default case.
            boolean useWorkbookFormat = fileFormat == 255 && (formatType == 2 || formatType == 1);
            if (useWorkbookFormat) {
                format = workbook.getFileFormat();
            } else {
                format = fileFormat;
            }

            // Every branch assigns all seven remaining final fields, as Java requires for finals
            // set in a constructor. The codes are characters: 44 ',', 59 ';', 46 '.', 124 '|'.
            switch (format) {
                case 6:
                case 7:
                case 8:
                case 9:
                case 16:
                    // Only format types 1 and 2 turn this syntax on; the separators are the same
                    // either way.
                    this.openXmlSyntax = formatType == 2 || formatType == 1;
                    this.openDocumentSyntax = false;
                    this.extendedSyntax = false;
                    this.listSeparator = 44;
                    this.rowSeparator = 59;
                    this.columnSeparator = 44;
                    this.decimalSeparator = 46;
                    break;
                case 14:
                case 59:
                case 60:
                    this.openXmlSyntax = false;
                    this.extendedSyntax = false;
                    // Format types 1 and 2 switch to ';' for list and column and '|' for row. The
                    // decimal separator stays '.' in both cases.
                    if (formatType != 2 && formatType != 1) {
                        this.openDocumentSyntax = false;
                        this.listSeparator = 44;
                        this.rowSeparator = 59;
                        this.columnSeparator = 44;
                    } else {
                        this.openDocumentSyntax = true;
                        this.listSeparator = 59;
                        this.rowSeparator = 124;
                        this.columnSeparator = 59;
                    }

                    this.decimalSeparator = 46;
                    break;
                case 56:
                case 62:
                    this.openXmlSyntax = false;
                    this.openDocumentSyntax = false;
                    this.extendedSyntax = true;
                    this.listSeparator = 44;
                    this.rowSeparator = 59;
                    this.columnSeparator = 44;
                    this.decimalSeparator = 46;
                    break;
                default:
                    this.openXmlSyntax = false;
                    this.openDocumentSyntax = false;
                    this.extendedSyntax = false;
                    this.listSeparator = 44;
                    this.rowSeparator = 59;
                    this.columnSeparator = 44;
                    this.decimalSeparator = 46;
            }
        }

    }

    /**
     * Clear sheet reference.
     */
    public void clearSheet() {
        this.worksheet = null;
    }

    /**
     * @return the format flag
     */
    @Override
    public boolean isMultiArea() {
        // Multi-area follows the format flag directly.
        return this.isNewFormat;
    }

    /**
     * Get workbook.
     *
     * @return the workbook
     */
    @Override
    public Workbook getWorkbook() {
        return this.workbook;
    }

    /**
     * Get worksheets.
     *
     * @return worksheet collection
     */
    @Override
    public WorksheetCollection getWorksheets() {
        return this.worksheets;
    }
}

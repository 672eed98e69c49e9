package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.XpsRenderer;

/** 
 * Allows to specify additional options when saving a document into the XPS format.
*/
public class XpsSaveOptions extends FixedPageSaveOptions {
    
    private int saveFormat;
    
    private OutlineOptions outlineOptions = new OutlineOptions();

    /**
     * Initializes a new instance of the XpsSaveOptions class.
    */
    public XpsSaveOptions() {
        this(41);
    }

    /**
     * Initializes a new instance of the XpsSaveOptions class, with the save format set to either XPS or OpenXPS.
     
     @param saveFormat Determines the format in which the document will be saved.
    */
    public XpsSaveOptions(int saveFormat) {
        // The format is set only through validation, so an instance never holds another value.
        validateSaveFormat(saveFormat);
    }

    /**
     * Determines the format in which the document will be saved.
    */
    @Override
    public int getSaveFormat() {
        return saveFormat;
    }
    @Override
    public void setSaveFormat(int value) {
        validateSaveFormat(value);
    }
    
    /**
     * Only 41 and 46 are accepted; any other value throws and leaves the current format unchanged.
     */
    private void validateSaveFormat(int value) {
        // 41 is XPS, 46 is OpenXPS.
        switch (value) {
            case 41:
            case 46:
                saveFormat = value;
                break;
            default:
                throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
        }
    }

    /**
     * Determines behavior of generation of outline in the produced XPS document.
    */
    public OutlineOptions getOutlineOptions() {
        // Returns the live instance, so changes made to it are read by createXpsRenderer.
        return outlineOptions;
    }

    @Override
    final boolean getCreateOutlinesForHeadingsInTables() {
        return getOutlineOptions().getCreateOutlinesForHeadingsInTables();
    }

    private boolean useBookFoldPrintingSettings;

    /**
     * Indicates whether to use book fold print options or not.

     @remark Is used to only check the current value.
    */
    public boolean getUseBookFoldPrintingSettings() {
        return useBookFoldPrintingSettings;
    }
    
    @Override
    final boolean isXpsOutput() {
        return true;
    }

    /**
     * A new renderer is built on each call from the options' current values.
     */
    final XpsRenderer createXpsRenderer(Document doc) {
        XpsRenderer result = new XpsRenderer(doc.createLayoutEngine());
        result.setOptions(outlineOptions.toRenderOptions());
        result.setMetafileOptions(getMetafileRenderingOptions().buildMetafileOptions(doc, getOptimizeOutput()));
        // OpenXPS output is chosen only for format 46.
        result.setOpenXps(getSaveFormat() == 46);
        result.setWarningCallback(new WarningCallbackAdapter(doc.getWarningCallback()));
        result.setJpegQuality(getJpegQuality());
        return result;
    }
}

package com.belvovio.merger.internal.bundled.lib.diagram;

import com.belvovio.merger.internal.bundled.lib.diagram.common.text.NumberFormatter;

/**
 * Defines how to save file to SWF format.
 */
public class SWFSaveOptions extends SaveOptions {

    /**
     * Initializes a new instance of the class {@link SWFSaveOptions}.
     * @throws Exception 
     */
    public SWFSaveOptions() throws Exception {
        setSaveFormat(13);
    }
    
    
    private int pageCount = Integer.MAX_VALUE;

    /**
     * Gets the value indicating the number of pages to render.
     * @return Int32
     */
    public int getPageCount()
    {
        return pageCount;
    }
    /**
     * Sets the value indicating the number of pages to render.
     * @param value Int32
     * @throws Exception 
     */
    public void setPageCount(int value) throws Exception
    {
        if (value > 0)
            pageCount = value;
        else
            ExceptionHelper.raise(Messages.get("imagepagecounterr", NumberFormatter.format(value)));
    }
    
    private int pageIndex = 0;

    /**
     * Gets the value specifies the page, filtrated by it. Default is 0.
     * @return Int32
     */
    public int getPageIndex()
    {
        return pageIndex;
    }
    /**
     * Sets the value specifies the page, filtrated by it. Default is 0.
     * @param value Int32
     * @throws Exception 
     */
    public void setPageIndex(int value) throws Exception
    {
        if (value >= 0)
            pageIndex =  value;
        else
            ExceptionHelper.raise(Messages.get("imagepageindexerr", NumberFormatter.format(value)));
    }
    
    /**
     * Gets the value indicating the file format in which the document will be saved.
     * @return Int32
     */
    public int getSaveFormat()
    {
        return 13;
    }

    /**
     * Sets the value indicating the file format in which the document will be saved.
     * @param value Int32
     * @throws Exception 
     */
    public void setSaveFormat(int value) throws Exception
    {
        if (value != 13)
            ExceptionHelper.raise(Messages.get("saveswfformaterr"));

        super.setSaveFormat(value);
    }
    
    private boolean saveForegroundPagesOnly = false;

    /**
     * Gets the value specifies whether or not to display only Foreground pages. Default value is false.
     * @return Boolean
     */
    public boolean getSaveForegroundPagesOnly()
    {
        if (pageCount == 1) // single page exporting
            return false;

        return saveForegroundPagesOnly;
    }
    /**
     * Sets the value specifies whether or not to display only Foreground pages. Default value is false.
     * @param value Boolean
     */
    public void setSaveForegroundPagesOnly(boolean value)
    {
        saveForegroundPagesOnly = value;
    }
    
    private boolean viewerIncluded = true;

    /**
     * Gets the value specifying whether the viewer must be included.
     * @return Boolean
     */
    public boolean getViewerIncluded()
    {
        return viewerIncluded;
    }
    /**
     * Sets the value specifying whether the viewer must be included.
     * @param value Boolean
     */
    public void setViewerIncluded(boolean value)
    {
        viewerIncluded = value;
    }    
}

package com.belvovio.merger.internal.c.a.i.imageloadoptions;

import com.belvovio.merger.internal.core.libs.imaging.LoadOptions;
import com.belvovio.merger.internal.core.libs.imaging.internal.fonts.FontSettings;

public class PsdLoadOptions extends LoadOptions {
    
    private boolean loadEffectsResource = false;
    
    private boolean useDiskForLoadEffectsResource = true;
    
    private boolean readOnlyMode = false;
    
    private String defaultReplacementFont;
    
    private boolean ignoreTextLayerWidthOnUpdate = false;
    
    public PsdLoadOptions() {
        this.defaultReplacementFont = FontSettings.getInstance().getDefaultFontName();
        this.ignoreAlphaChannel = false;
    }    
    
    
    /**
     * <br>Gets a value indicating whether to load the effects resource.</br>
     * @return The value indicating whether to load the effects resource.
    */    
    public boolean getLoadEffectsResource() {
        return loadEffectsResource;
    }
    
    /**
     * <br>Gets a value indicating whether to use
     * the disk while loading the effects resource.</br>
     * @return The value indicating whether to use the disk 
     * while loading the effects resource.
     */    
    public boolean getUseDiskForLoadEffectsResource() {
        return useDiskForLoadEffectsResource;
    }
    
    /**
     * <br>Gets a value indicating whether read only mode is used.</br>
     * 
     * @return {@code true} if use read only mode.
     */
    public boolean getReadOnlyMode() {
        return readOnlyMode;
    }
    
    /**
     * <br>Gets the name of the default replacement font.</br>
     * @return The default replacement font name.
     */    
    public String getDefaultReplacementFont() {
        return defaultReplacementFont;
    }
    
    /**
     * <br>Gets a value indicating whether to ignore the text layer width on update.</br>
     * @return The value indicating whether to ignore the text layer width on update.
     */    
    public boolean getIgnoreTextLayerWidthOnUpdate() {
        return ignoreTextLayerWidthOnUpdate;
    }

    /**
     * <br>Gets a value indicating whether to ignore the alpha channel while loading the image.</br> Default value is false.
     * @return The value indicating whether to ignore the alpha channel while loading the image.
     */
    public boolean getIgnoreAlphaChannel() {
        return ignoreAlphaChannel;
    }

    private boolean ignoreAlphaChannel;

    
}

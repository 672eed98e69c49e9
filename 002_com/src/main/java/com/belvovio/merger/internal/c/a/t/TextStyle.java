package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.c.Color;
import com.belvovio.merger.internal.c.a.t.private_.c.Font;
import com.belvovio.merger.internal.c.a.t.private_.c.FontDescriptor;

/**
*  <p>Text style: colours, background pattern and font of displayed text</p>
*/
public class TextStyle
{
    public TextStyle()
    {
        this.setForegroundColor(Color.defaultForeground().copy());
        this.setBackgroundPattern(1);
        this.setBackgroundColor(Color.defaultBackground().copy());
        this.setSizeInPoints(8.0f);
        this.setFontDescriptor(FontDescriptors.getDefault());
        this.font = this.createDefaultFont();
    }
    
    TextStyle(Font font)
    {
        this.setForegroundColor(Color.defaultForeground().copy());
        this.setBackgroundPattern(1);
        this.setBackgroundColor(Color.defaultBackground().copy());
        this.font = font;
        this.setFontDescriptor(font.getDescriptor());
        this.setSizeInPoints(font.getSizeInPoints());
        this.setFontStyle(font.getStyle());
    }
    
    /**
    *  <p>Sets the text colour to the given colour</p>
    *  @param colour The Color instance to which the text colour will be set
    */
    void setForegroundColor(Color colour)
    {
        this.foregroundColor = colour.copy();
    }
    
    public final void setBackgroundPattern(int value)
    {
        this.backgroundPattern = value;
    }
    
    /**
    *  <p>Sets the background colour to the given colour</p>
    *  @param colour The Color instance to which the background colour will be set
    */
    void setBackgroundColor(Color colour)
    {
        this.backgroundColor = colour.copy();
    }
    
    static Font createDefaultFont()
    {
        Font font = TextStyle.defaultFont;
        if (font == null)
        {
            font = TextStyle.defaultFont = new Font(FontDescriptors.getDefault(), 8.0f, 0, 3);
        }
        return font;
    }
    
    /**
    *  <p>Font descriptor, which fields are copied from font.</p>
    */
    final void setFontDescriptor(FontDescriptor value)
    {
        this.fontDescriptor = value;
    }
    
    public final void setFontStyle(int value)
    {
        this.fontStyle = value;
    }
    
    public void setItemType(int value)
    {
        this.itemType = value;
    }
    
    public final void setSizeInPoints(float value)
    {
        this.sizeInPoints = value;
    }
    private float sizeInPoints;
    
    private Color foregroundColor = new Color();
    
    private int fontStyle;
    
    private FontDescriptor fontDescriptor;
    
    private Color backgroundColor = new Color();
    
    private int backgroundPattern;
    
    private int itemType;
    private final Font font;
    
    private static Font defaultFont;
}

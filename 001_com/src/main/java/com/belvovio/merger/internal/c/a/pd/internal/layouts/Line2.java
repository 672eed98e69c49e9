/*
 * Holds the measured result of one text line: its text, text width, word count, height, baseline
 * offset and a list of per-character Token entries. Every value except the start index is set once
 * by the constructor through private setters. The start index is not a constructor argument, so it
 * stays 0 until setStartIndex is called, and it can still be changed afterwards.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.html.rendering.Token;

@ApiType
@DocReference(name = "T:Aspose.Web.Sandbox.Rendering.Layouts.Line")
class Line2
{
    /**
     * Stored as given. Nothing ties its length to the size of the character list or to the word
     * count.
     */
    private String text;
    private float textWidth;
    /**
     * Kept as the caller supplied it; it is not derived from the text here.
     */
    private int wordCount;
    private float height;
    private float baseLine;
    /**
     * The list reference is kept as given, and the getter returns that same instance. Changes made
     * through it are therefore visible to every holder of the list.
     */
    private IGenericList<Token> characterInfos;
    /**
     * Defaults to 0 because the constructor never sets it. Code that builds a Line2 must call
     * setStartIndex when the line does not begin at index 0.
     */
    private int startIndex;

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.BaseLine")
    public final float getBaseLine()
    {
        return this.baseLine;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.BaseLine")
    private void setBaseLine(float baseLine)
    {
        this.baseLine = baseLine;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.CharacterInfos")
    public final IGenericList<Token> getCharacterInfos()
    {
        return this.characterInfos;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.CharacterInfos")
    private void setCharacterInfos(IGenericList<Token> characterInfos)
    {
        this.characterInfos = characterInfos;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.Height")
    public final float getHeight()
    {
        return this.height;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.Height")
    private void setHeight(float height)
    {
        this.height = height;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.StartIndex")
    public final int getStartIndex()
    {
        return this.startIndex;
    }

    /**
     * The only public setter, which makes this the one property that can change after
     * construction. No range check is made, so a negative value is stored as well.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.StartIndex")
    public final void setStartIndex(int startIndex)
    {
        this.startIndex = startIndex;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.Text")
    public final String getText()
    {
        return this.text;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.Text")
    private void setText(String text)
    {
        this.text = text;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.TextWidth")
    public final float getTextWidth()
    {
        return this.textWidth;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.TextWidth")
    private void setTextWidth(float textWidth)
    {
        this.textWidth = textWidth;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.WordCount")
    public final int getWordCount()
    {
        return this.wordCount;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.Line.WordCount")
    private void setWordCount(int wordCount)
    {
        this.wordCount = wordCount;
    }

    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Layouts.Line.#ctor(string,float,int,float,float,IList<CharacterInfo>)")
    public Line2(String text, float textWidth, int wordCount, float height, float baseLine, IGenericList<Token> characterInfos)
    {
        // Each setter only assigns its own field, so the order here has no effect. startIndex is
        // left at its default.
        setText(text);
        setTextWidth(textWidth);
        setWordCount(wordCount);
        setHeight(height);
        setBaseLine(baseLine);
        setCharacterInfos(characterInfos);
    }
}

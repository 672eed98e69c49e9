/*
 * Describes the layout of one line: its layout value, a length, an optional resume position,
 * width, height, baseline and per-character Token entries. The constructor fixes the values
 * through private setters, and callers read them through getters. Copies are made by duplicate,
 * which builds an empty instance and fills it with copyTo. Both clone methods go through
 * duplicate, and CloneTo goes straight to copyTo.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.base.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.html.rendering.Token;

@Serializable2
@ApiType
@DocReference(name = "T:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout")
public class LineLayout2 extends ObjectBase
{
    private float baseLine;
    private float height;
    private float width;
    private BcySemicolonEntityName.PenDataConstants layout;
    private int length;
    private IGenericList<Token> characterInfos;
    /**
     * Initialized with Integer.class so that the no-argument constructor, which duplicate uses,
     * leaves an instance in place for copyTo to write into.
     */
    private Nullable2<Integer> resumeAt = new Nullable2<Integer>(Integer.class);

    /**
     * Leaves every field at its default except resumeAt. duplicate relies on this constructor to
     * get a target for copyTo.
     */
    public LineLayout2()
    {
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.BaseLine")
    public final float getBaseLine()
    {
        return this.baseLine;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.BaseLine")
    private void setBaseLine(float baseLine)
    {
        this.baseLine = baseLine;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.CharacterInfos")
    public final IGenericList<Token> getCharacterInfos()
    {
        return this.characterInfos;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.CharacterInfos")
    private void setCharacterInfos(IGenericList<Token> characterInfos)
    {
        this.characterInfos = characterInfos;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.Height")
    public final float getHeight()
    {
        return this.height;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.Height")
    private void setHeight(float height)
    {
        this.height = height;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.Layout")
    public final BcySemicolonEntityName.PenDataConstants getLayout()
    {
        return this.layout;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.Layout")
    private void setLayout(BcySemicolonEntityName.PenDataConstants layout)
    {
        this.layout = layout;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.Length")
    public final int getLength()
    {
        return this.length;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.Length")
    private void setLength(int length)
    {
        this.length = length;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.ResumeAt")
    public final Nullable2<Integer> getResumeAt()
    {
        // Returns the field's copy() result instead of the field itself. The setter stores a
        // copy() result in the same way.
        return this.resumeAt.copy();
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.ResumeAt")
    private void setResumeAt(Nullable2<Integer> resumeAt)
    {
        this.resumeAt = resumeAt.copy();
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.Width")
    public final float getWidth()
    {
        return this.width;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.Width")
    private void setWidth(float width)
    {
        this.width = width;
    }

    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Layouts.LineLayout.#ctor(Text.Layout,int,int?,float,float,float,IList<CharacterInfo>)")
    public LineLayout2(BcySemicolonEntityName.PenDataConstants layout, int length, Nullable2<Integer> resumeAt, float width, float height, float baseLine, IGenericList<Token> characterInfos)
    {
        this();
        setLayout(layout);
        setLength(length);
        // resumeAt goes through copy() here and again inside setResumeAt. A null argument throws a
        // NullPointerException at this call.
        setResumeAt(resumeAt.copy());
        setWidth(width);
        setHeight(height);
        setBaseLine(baseLine);
        setCharacterInfos(characterInfos);
    }

    /**
     * Writes each field into target. characterInfos is assigned by reference, so both objects end
     * up sharing one list. resumeAt is written into target's own Nullable2 through copyTo rather
     * than replaced. A null target throws a NullPointerException on the first assignment.
     */
    public void copyTo(LineLayout2 target)
    {
        target.baseLine = baseLine;
        target.layout = layout;
        target.characterInfos = characterInfos;
        target.height = height;
        target.length = length;
        resumeAt.copyTo(target.resumeAt);
        target.width = width;
    }

    /**
     * Builds a new instance with the no-argument constructor and fills it through copyTo. The
     * result therefore shares characterInfos with this one.
     */
    public LineLayout2 duplicate()
    {
        LineLayout2 result = new LineLayout2();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone()
    {
        return duplicate();
    }

    private boolean matches(LineLayout2 other)
    {
        return true;
    }

    @Override
    public boolean equals(Object content)
    {
        // The guards run in order: null gives false, the same reference gives true, and any object
        // that is not a LineLayout2 gives false. Only after these checks is matches consulted.
        if (ObjectExtensions2.referenceEquals(null, content))
            return false;
        if (ObjectExtensions2.referenceEquals(this, content))
            return true;
        if (!(content instanceof LineLayout2))
            return false;
        return matches((LineLayout2)content);
    }

    /**
     * Calls a.equals(b), so a null a throws a NullPointerException, while a null b yields false.
     */
    public static boolean areEqual(LineLayout2 a, LineLayout2 b)
    {
        return a.equals(b);
    }

    /**
     * Gives the same result as clone(): both return a new instance from duplicate.
     */
    @Override
    public Object Clone()
    {
        return duplicate();
    }

    /**
     * Casts target to LineLayout2, so any other type throws a ClassCastException. A null target
     * passes the cast and then fails inside copyTo.
     */
    @Override
    public void CloneTo(Object target)
    {
        copyTo((LineLayout2)target);
    }

}

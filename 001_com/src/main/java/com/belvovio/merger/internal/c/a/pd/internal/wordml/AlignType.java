/*
 * Integer codes for alignment values (left, center, right, inside, outside and a null marker),
 * registered with EnumBase so each code can be turned into its name; the private constructor means
 * the type is used only through its constants.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(id = "T:Aspose.Html.Rendering.Doc.ML.WxAlignType")
public final class AlignType extends EnumBase
{
    /** 
     left
    */
    public static final int LEFT = 0;
    /** 
     center
    */
    public static final int CENTER = 1;
    /** 
     right
    */
    public static final int RIGHT = 2;
    /** 
     inside
    */
    public static final int INSIDE = 3;
    /** 
     outside
    */
    public static final int OUTSIDE = 4;
    public static final int NULL_VALUE = 5;

    static
    {
        // Each name is paired with the same number as its constant above, so adding or renumbering
        // a constant needs a matching entry here.
        EnumBase.register(new EnumBase.EnumEntryBuilder(AlignType.class, Integer.class)
        {
            {
                this.add("Left", 0L);
                this.add("Center", 1L);
                this.add("Right", 2L);
                this.add("Inside", 3L);
                this.add("Outside", 4L);
                this.add("NullValue", 5L);
            }
        });
    }

    private AlignType()
    {
    }
}

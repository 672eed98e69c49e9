/*
 * Describes a picture as binary data plus a list of vector shapes and a bounding rectangle, and
 * turns that state into child elements for a writer. getElements emits the binData element first
 * and then one shape element per list entry, using the v prefix and the VML namespace, in list
 * order. The picture yields no attributes. A private helper maps a file name to an image type word
 * by looking for extension text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Represents docx element.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wpict")
public class Picture implements WordElement
{
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wpict._binData")
    private BinDataNode binData;

    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wpict.BinData")
    public final BinDataNode getBinData()
    {
        return this.binData;
    }
    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wpict.BinData")
    public final void setBinData(BinDataNode value)
    {
        this.binData = value;
    }

    /**
     * Starts as the rectangle from RectangleF2.EMPTY.getEmpty() instead of null, so getRect has a
     * value before any setter call.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wpict._rect")
    private RectangleF2 rect = RectangleF2.EMPTY.getEmpty();

    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wpict.Rect")
    public final RectangleF2 getRect()
    {
        return this.rect;
    }
    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wpict.Rect")
    public final void setRect(RectangleF2 value)
    {
        // Stores value.copy() rather than the passed reference, and a null argument throws a
        // NullPointerException here.
        this.rect = value.copy();
    }

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wpict._shape")
    private List2<VmlShape> shape = new List2<VmlShape>();

    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wpict.Shape")
    public final List2<VmlShape> getShape()
    {
        return this.shape;
    }
    /**
     * Replaces the list object itself, so a list obtained earlier from getShape no longer feeds
     * getElements. A null list makes getElements fail when it asks for the iterator.
     */
    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wpict.Shape")
    public final void setShape(List2<VmlShape> value)
    {
        this.shape = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wpict.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wpict.GetElements()")
    public final XmlWordElement[] getElements()
    {
        List2<XmlWordElement> elements = new List2<XmlWordElement>();
        {
            elements.addItem(new XmlWordElement("binData", this.binData));
            Iterator<VmlShape> iterator = this.shape.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    VmlShape vmlShape = iterator.next();
                    // Each shape gets its own element through the four-argument constructor, which
                    // takes the prefix "v", the local name "shape", the shape and the VML
                    // namespace URI. As a result, shapes are written as namespaced children after
                    // binData.
                    elements.addItem(new XmlWordElement("v", "shape", vmlShape, "urn:schemas-microsoft-com:vml"));
                }
            }
            finally
            {
                // release the iterator if it holds resources
                if (TypeCast.is(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }
        return elements.toArray(new XmlWordElement[0]);
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wpict.GetImageType(string)")
    private static String getImageType(String fileName) {
        // Searches anywhere in the name, not just at its end, and the first matching group wins in
        // the order jpeg, tiff, png, gif. For example, "photo.png" gives "png", "a.jpg.png" gives
        // "jpeg" because the jpeg checks come first, and "scan.bmp" matches nothing and falls
        // through to "auto".
        if (StringHelper.indexOf(fileName, ".jpg") != -1
                || StringHelper.indexOf(fileName, ".jpeg") != -1
                || StringHelper.indexOf(fileName, ".jpe") != -1
                || StringHelper.indexOf(fileName, ".jfif") != -1) {
            return "jpeg";
        }
        else if (StringHelper.indexOf(fileName, ".tif") != -1
                || StringHelper.indexOf(fileName, ".tiff") != -1) {
            return "tiff";
        }
        else if (StringHelper.indexOf(fileName, ".png") != -1) {
            return "png";
        }
        else if (StringHelper.indexOf(fileName, ".gif") != -1) {
            return "gif";
        }
        else {
            return "auto";
        }
    }
}

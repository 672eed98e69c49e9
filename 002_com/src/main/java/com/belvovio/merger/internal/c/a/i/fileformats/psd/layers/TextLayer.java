/*
 * Represents a text layer whose content comes from a type tool resource. Construction stores
 * document info, palette and layer resources, then initTextData picks the first resource of either
 * type tool class and wraps it in M or L as textData. Most getters read text, font, color, format
 * and transform from that object under syncRoot. Static helpers scale a font, replace its name and
 * test whether a font is available, and releaseManagedResources disposes the renderer.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.Font;
import com.belvovio.merger.internal.c.a.i.IColorPalette;
import com.belvovio.merger.internal.c.a.i.Size;
import com.belvovio.merger.internal.c.a.i.StringFormat;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.TypeToolInfo6Resource;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.TypeToolInfoResource;
import com.belvovio.merger.internal.c.a.i.internal.cf.g;
import com.belvovio.merger.internal.c.a.i.internal.dA.i;
import com.belvovio.merger.internal.c.a.i.internal.de.Q;
import com.belvovio.merger.internal.c.a.i.internal.dj.L;
import com.belvovio.merger.internal.c.a.i.internal.dj.M;
import com.belvovio.merger.internal.c.a.i.internal.dj.O;
import com.belvovio.merger.internal.c.a.i.internal.dj.l;
import com.belvovio.merger.internal.c.a.i.internal.hp.aV;
import com.belvovio.merger.internal.c.a.i.internal.hp.bC;
import com.belvovio.merger.internal.c.a.i.internal.hx.dd;
import com.belvovio.merger.internal.c.a.i.internal.hx.r;
import com.belvovio.merger.internal.c.a.i.internal.hx.s;

public class TextLayer extends Layer
{
    private com.belvovio.merger.internal.c.a.i.internal.dA.e layerInfo;
    private O textData;
    private g renderer;
    /**
     * Read once, from s.c().e(), when the class loads; isFontAvailable compares font names against
     * it.
     */
    private static final String defaultFontName = s.c().e();

    TextLayer(i info, IColorPalette palette, com.belvovio.merger.internal.c.a.i.internal.dA.e layerInfo, LayerResource[] layerResources)
    {
        // Base setup runs first, so resources and text data are attached to a layer that already
        // has its info, palette and data loader.
        this(info, palette);

        this.layerInfo = layerInfo;
        setResources(layerResources);
        initTextData(layerResources);
    }

    private TextLayer(i info, IColorPalette palette)
    {
        a(info);
        setPalette(palette);
        setDataLoader(new l(this, palette, info));
    }

    private TextLayer()
    {

    }

    public static TextLayer create(i info, IColorPalette palette, com.belvovio.merger.internal.c.a.i.internal.dA.e layerInfo,
                                   LayerResource[] layerResources)
    {
        return new TextLayer(info, palette, layerInfo, layerResources);
    }

    public String getText()
    {
        synchronized (this.syncRoot)
        {
            return textData.getText();
        }
    }

    public final Size getTextBoundBox()
    {
        // Only M text data supplies a box, whose d() is scaled by Q.a of the current transform.
        // Otherwise the layer size is returned.
        M tltr6 = com.belvovio.merger.internal.c.a.i.internal.mu.d.a(textData, M.class);
        if (tltr6 != null)
        {
            float scale = Q.a(this.getTransformMatrix());
            return tltr6.d().a(scale);
        }
        else
        {
            return this.getSize();
        }
    }

    public String getInnerText()
    {
        synchronized (this.syncRoot)
        {
            return textData.getInnerText();
        }
    }

    public Font getFont()
    {
        synchronized (this.syncRoot)
        {
            if (textData.getFont() != null)
            {
                return textData.getFont();
            }
            else
            {
                // Fallback when the text data has no font: Arial, size 10, style 3, with a new
                // Font made on each call.
                return new Font("Arial", 10f, 3);
            }
        }
    }

    public Color getTextColor()
    {
        synchronized (this.syncRoot)
        {
            return textData.getTextColor();
        }
    }

    public double[] getTransformMatrix()
    {
        synchronized (this.syncRoot)
        {
            // M is checked before L, and null comes back when textData is neither.
            M tltr6 = com.belvovio.merger.internal.c.a.i.internal.mu.d.a(textData, M.class);
            if (tltr6 != null)
            {
                return tltr6.a();
            }
            else
            {
                L tltr = com.belvovio.merger.internal.c.a.i.internal.mu.d.a(textData, L.class);
                if (tltr != null)
                {
                    return tltr.a();
                }
                else
                {
                    return null;
                }
            }
        }
    }

    public final void setTransformMatrix(double[] value)
    {
        // Exactly six values are required; a null array fails when its length is read.
        if (value.length != 6)
        {
            throw new PsdImageArgumentException("Transform matrix length must 6");
        }
        else
        {
            // Only M text data takes the new matrix. With L data, even a valid six-value array is
            // ignored without error.
            M tltr6 = com.belvovio.merger.internal.c.a.i.internal.mu.d.a(textData, M.class);
            if (tltr6 != null)
            {
                tltr6.a(value);
            }
        }
    }

    public g getRenderer()
    {
        return renderer;
    }

    public void setRenderer(g value)
    {
        renderer = value;
    }

    public StringFormat getStringFormat()
    {
        synchronized (this.syncRoot)
        {
            return textData.b();
        }
    }

    public O getTextData()
    {
        return textData;
    }

    // A near-zero scale leaves the size unchanged.
    private static float scaleSize(float fontSize, double scaleTransform)
    {
        if (bC.a(scaleTransform) < 0.001)
        {
            return fontSize;
        }
        else
        {
            // For example, fontSize 12 with scale 1.5 gives 18.0; the product is computed in
            // double and narrowed to float.
            scaleTransform = fontSize * scaleTransform;
            return (float)scaleTransform;
        }
    }

    /**
     * The alias lookup by name can change both the name and the style, since the alias's e() bits
     * are ORed into the style. If the aliased font is not available, the font is rebuilt with the
     * name from c(), keeping the same scaled size and style.
     */
    public static Font scaleFont(Font font, float sizeInPoints, double scaleTransform)
    {
        int style = font.getStyle();
        String name;

        com.belvovio.merger.internal.c.a.i.internal.eP.a_2 fontAlias = com.belvovio.merger.internal.c.a.i.internal.eP.b.a(font.getName());
        if (fontAlias != null)
        {
            name = fontAlias.a();
            style = style | fontAlias.e();
        }
        else
        {
            name = font.getName();
        }
        Font f = new Font(name, scaleSize(sizeInPoints, scaleTransform), style, 2);

        if (fontAlias != null && !isFontAvailable(f))
        {
            f = new Font(fontAlias.c(), scaleSize(sizeInPoints, scaleTransform), style, 2);
        }
        return f;
    }

    public static boolean isFontAvailable(Font font)
    {
        r metrics = com.belvovio.merger.internal.c.a.i.internal.eP.b.a(font);
        try
        {
            // A font whose name is not defaultFontName, but whose metrics h() equals it, counts as
            // unavailable. Otherwise the result is the negation of aV.e on metrics h() and
            // dd.b().h(). The metrics object is disposed on both paths.
            if (!font.getName().equals(defaultFontName))
            {
                if (metrics.h().equals(defaultFontName))
                {
                    return false;
                }
            }
            return !aV.e(metrics.h(), dd.b().h());
        }
        finally
        {
            metrics.dispose();
        }

    }

    public static Font changeFontName(Font font, String fontName)
    {
        // Keeps size, style and unit, and changes only the name.
        return new Font(fontName, font.getSize(), font.getStyle(), font.getUnit());
    }

    @Override
    protected void releaseManagedResources()
    {
        // Nulling the field after dispose means a second release skips the renderer; the base
        // release runs afterwards.
        if (renderer != null)
        {
            renderer.dispose();
            renderer = null;
        }
        super.releaseManagedResources();
    }

    /**
     * Stops at the first resource matching either class, so the order of the array decides which
     * one wins; when none matches, textData stays null.
     */
    private void initTextData(LayerResource[] layerResources)
    {
        for (LayerResource resource : layerResources)
        {
            if (com.belvovio.merger.internal.c.a.i.internal.mu.d.b(resource, TypeToolInfo6Resource.class))
            {
                textData = new M(this, layerInfo, (TypeToolInfo6Resource)resource);
                break;
            }
            if (com.belvovio.merger.internal.c.a.i.internal.mu.d.b(resource, TypeToolInfoResource.class))
            {
                textData = new L(this, layerInfo, (TypeToolInfoResource)resource);
                break;
            }
        }
    }

    @Override
    protected Object memberwiseClone()
    {
        return new TextLayer(this);
    }

    /**
     * The copy shares the same textData and layerInfo objects with the source. renderer is not
     * copied, so the clone starts without one.
     */
    protected TextLayer(TextLayer that)
    {
        super(that);
        layerInfo = that.layerInfo;
        textData = that.textData;
    }
}

/*
 * Holds an optional fill color and an optional image stream for a pagination background artifact,
 * and turns them into drawing operators. buildImageOperators produces the operator list from those
 * two fields. applyTo inserts the built operators into a page's operator collection. duplicate2
 * carries both fields over to a copy.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.images.ImageSource;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.operators.Fill;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;

import java.awt.Color;
import java.io.InputStream;

/***
 The class is wrapper for artifact of type {@link ArtifactType.Pagination} and subtype {@link ArtifactSubtype.Background}.
 */
public class BackgroundArtifact extends Artifact
{
	/**
	 * Starts as Color2.empty(). The color fill is emitted only when this value's ARGB integer is
	 * nonzero.
	 */
	private Color2 backgroundColor = Color2.empty();
	
	/**
	 * Null means no image. buildBackgroundOperators checks for null before wrapping the stream in
	 * an ImageSource.
	 */
	private Stream backgroundImage = null;

    public BackgroundArtifact()
    {
        super(Artifact.ArtifactType.Pagination, Artifact.ArtifactSubtype.Background);
    }

    /**
     * Package-level constructor for an artifact built from existing content. It passes parent,
     * graphics state, operators and dictionary straight to the base class.
     */
    BackgroundArtifact(ArtifactCollection parent, GraphicsState state, List<Operator> operators, PdfDictionary dict)
    {
        super(parent, state, operators, dict);
    }

    /***
     Gets the background color used for a background artifact with one color.
     */
	public Color getBackgroundColor()
    {
        return getColorInternal().toColor();
    }
	Color2 getColorInternal()
    {
        return this.backgroundColor;
    }
    
    /***
     Specifies the background color for a background artifact with one color.
     <value>Artifact color.</value>
	
     */
	public void setBackgroundColor(Color value)
    {
        setColorInternal(Color2.fromColor(value));
    }

	void setColorInternal(Color2 value)
    {
        this.backgroundColor = value;
    }
    
    /***
     Gets the background image.
     */
	public InputStream getBackgroundImage()
    {
        return Stream.toJava(getBackgroundImageInternal());
    }
	public Stream getBackgroundImageInternal()
    {
        return this.backgroundImage;
    }

    /***
     Sets a background image.
     Image is drawn so it fits entire page box.
     */
	public void setBackgroundImage(InputStream value)
    {
        setBackgroundImageInternal(Stream.fromJava(value));
    }

	void setBackgroundImageInternal(Stream value)
    {
        this.backgroundImage = value;
    }

    /***
     Builds operators that draw the Artifact.
     */
	private List<Operator> buildBackgroundOperators()
    {
        List<Operator> list = new List<Operator>();

        // A zero ARGB value, such as fully transparent black 0x00000000, skips the fill entirely.
        // Otherwise the color is set, a rectangle anchored at the origin and sized to the width
        // and height of Vp8Residual.getCurrent().getRect_Rename_Namesake() is appended, and Fill
        // paints it.
        if (this.backgroundColor.toArgb() != 0)
        {
            list.addItem(new SetRGBColor(this.backgroundColor.toColor()));
            list.addItem(new Re(0, 0, Vp8Residual.getCurrent().getRect_Rename_Namesake().getWidth(), Vp8Residual.getCurrent().getRect_Rename_Namesake().getHeight()));
            list.addItem(new Fill());
        }

        if (this.backgroundImage != null)
        {
            ImageSource imageSource = new ImageSource();
            imageSource.setStream(this.backgroundImage);

            // The image target rectangle starts at the origin and takes the width and height of
            // Vp8Residual.getCurrent().getRect(), so the image spans that whole box.
            list = Vp8Residual.getCurrent().createImageOperators(imageSource, new Rectangle(0, 0, Vp8Residual.getCurrent().getRect().getWidth(), Vp8Residual.getCurrent().getRect().getHeight()), (Rectangle) null, null, false, null, false, 0);
        }
        return list;
    }

	@Override
    List<Operator> buildImageOperators()
    {
        List<Operator> list = new List<Operator>();
        // Copies the background operators into a fresh list instead of returning the built list
        // itself.
        list.addRange(buildBackgroundOperators());
        return list;
    }

	@Override
    void applyTo(OperatorCollection lines)
    {
        // Inserts at index 1, so the background operators land after the first existing operator
        // rather than at the end of the collection.
        lines.insert(1, this.buildOperators());
    }

	@Override
    Artifact copyEmpty()
    {
        return new BackgroundArtifact();
    }

	@Override
    Artifact duplicate2()
    {
        // The base-class copy is cast back to this type. The copy then shares the same Stream and
        // Color2 references as this artifact rather than new instances.
        BackgroundArtifact back = (BackgroundArtifact)super.duplicate2();
         
        back.backgroundImage = this.backgroundImage;
        back.backgroundColor = this.backgroundColor;
        return back;
    }
}

/*
 * Pairs an Image with the label of the stream it came from. Both are fixed at construction and
 * read through getters.
 */
package com.belvovio.merger.core.internaldomain.imaging;

import com.belvovio.merger.internal.c.a.i.Image;

/**
 An image with the label of the stream it came from.
 */
public class LabeledImage
{
	private final Image image;
	private final String label;

	public LabeledImage(Image image, String label)
	{
		this.image = image;
		this.label = label;
	}

	public final Image getImage()
	{
		return image;
	}

	public final String getLabel()
	{
		return label;
	}
}

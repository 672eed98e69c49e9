/*
 * Draws a SmartArt shape. It transforms by the shape frame's flip and rotation, draws effects and
 * fill over the frame rectangle, renders the SmartArt drawing's group shape inside that frame, and
 * strokes the outline last. Before the group shape is drawn, its frame and child coordinate space
 * are set to the shape frame. The first time this happens, applyFrame also clears intermediate
 * shapes unless the drawing is preserved and updates the layout. frameApplied keeps that work from
 * repeating.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.drawing.ChartLocation;
import com.belvovio.merger.internal.codes.internal.geometry.TransformMatrix;
import com.belvovio.merger.internal.codes.internal.graphics.GraphicsPath;
import com.belvovio.merger.internal.codes.ms.System.NumericHelper;

final class SmartArtShapeRenderer extends ShapeRenderer
{
	private boolean frameApplied;

	public SmartArtShapeRenderer(SmartArt shape)
	{
		super(shape);
	}

	public final SmartArt measureContent()
	{
		// Returns the wrapped shape cast to SmartArt; it only reads it.
		return (SmartArt) super.getShape();
	}

	/**
	 Whether the shape frame has already been applied to the SmartArt group shape.
	*/
	public final boolean isFrameApplied()
	{
		return frameApplied;
	}

	public final void setFrameApplied(boolean value)
	{
		frameApplied = value;
	}

	public final void applyFrameIfValid()
	{
		// Runs at most once, because applyFrame sets the flag.
		if (!isFrameApplied())
		{
			ShapeFrame shapeFrame = getShapeFrame();
			// The frame is used only when width and height are both non-zero; a frame at the
			// origin is still applied.
			if (!NumericHelper.isZero(shapeFrame.getWidth()) && !NumericHelper.isZero(shapeFrame.getHeight()))
			{
				applyFrame(shapeFrame);
			}

		}

	}

	@Override
	void renderShapeTo(ShapeContext command, SlideThumbnailRenderer renderer, InterruptionToken interruptionToken)
	{
		// Hidden shapes return before the hyperlink is opened, so beginHyperlink and endHyperlink
		// stay paired.
		if (getShape().getHidden())
		{
			return;
		}
		if (getShape().getHyperlinkClick() != null)
		{
			command.beginHyperlink(getShape().getHyperlinkClick());
		}

		ShapeFrame shapeFrame = getShapeFrame();
		// This uses the same non-zero size rule as applyFrameIfValid. If it fails, nothing is
		// drawn, though the hyperlink is still opened and closed.
		if (!NumericHelper.isZero(shapeFrame.getWidth()) && !NumericHelper.isZero(shapeFrame.getHeight()))
		{
			// Flip around the frame centre, then rotate around it
			TransformMatrix transform = new TransformMatrix((shapeFrame.getFlipH() == 1) ? -1 : 1, 0, 0, (shapeFrame.getFlipV() == 1) ? -1 : 1, (shapeFrame.getFlipH() == 1) ? shapeFrame.getCenterX() * 2 : 0,
				(shapeFrame.getFlipV() == 1) ? shapeFrame.getCenterY() * 2 : 0);

			if (!NumericHelper.isZero(shapeFrame.getRotation()))
			{
				// With exactly one axis flipped, the mirror reverses the turning direction, so the
				// angle is negated.
				int mult = ((shapeFrame.getFlipH() == 1) ^ (shapeFrame.getFlipV() == 1)) ? -1 : 1;
				transform.rotateAt(shapeFrame.getRotation() * mult, new ChartLocation(shapeFrame.getCenterX(), shapeFrame.getCenterY()),0);
			}

			command.pushTransform(transform);

			GraphicsPath path = new GraphicsPath();
			path.addRectangle(shapeFrame.getBounds().copy());

			EffectContext effectContext = new EffectContext(shapeFrame.cloneT(), command.getCanvas(), path, getParentSlide(), renderer);
			FillSettings fillSettings = FillSettings.create(effectContext, getShape().fillFormat);
			LineSettings lineStyle = new LineSettings(effectContext, getShape().getLineFormatData());

			// Effects
			renderEffects(command, renderer, path, fillSettings, lineStyle, shapeFrame, getShape().getEffectFormat().getEffective());

			// Only the fill is drawn here. The outline is drawn after the group contents so it
			// ends up on top of them.
			command.drawPath(path, (LineSettings)null, fillSettings);

			// Once the frame is applied, the group frame is updated to the current frame without
			// clearing shapes or updating the layout again.
			if (isFrameApplied())
			{
				GroupShape groupShape = measureContent().getDrawing().getGroupShape();
				groupShape.setFrame(shapeFrame);
				groupShape.setChildOffset(RectangleF.EMPTY.copy());
				groupShape.setChildExtent(new RectangleF(shapeFrame.getWidth(), shapeFrame.getHeight()));
			}
			else
			{
				applyFrame(shapeFrame);
			}

			measureContent().getDrawing().getGroupShape().getRenderer().renderShapeTo(command, renderer, interruptionToken);

			command.drawPath(path, lineStyle, (FillSettings)null);
			// Pairs with pushTransform above, so later shapes are not affected.
			command.popTransform();
		}
		if (getShape().getHyperlinkClick() != null)
		{
			command.endHyperlink();
		}

	}

	final void applyFrame(ShapeFrame shapeFrame)
	{
		// The flag is set first, so the frame counts as applied even if a later step throws.
		setFrameApplied(true);
		GroupShape groupShape = measureContent().getDrawing().getGroupShape();
		groupShape.setFrame(shapeFrame);
		// A zero offset and an extent equal to the frame size map child coordinates one-to-one
		// onto the frame.
		groupShape.setChildOffset(RectangleF.EMPTY.copy());
		groupShape.setChildExtent(new RectangleF(shapeFrame.getWidth(), shapeFrame.getHeight()));

		// Remove all the intermediate shapes
		if (!measureContent().isDrawingPreserved())
		{
			measureContent().getDataModel().getShapeGroup().getShapes().clear();
			measureContent().getDrawing().detachShapes();
			measureContent().getDrawing().refresh();
		}

		measureContent().updateLayout();
	}

	final void renderEffects(ShapeContext command, SlideThumbnailRenderer base, GraphicsPath path,FillSettings fillSettings, LineSettings lineStyle, ShapeFrame shapeFrame, IEffectFormatEffectiveData effective)
	{
		// Nothing is drawn when there is no effective effect data or the path is empty.
		if (effective == null || path.getPointCount() == 0)
		{
			return;
		}

		// Effects are drawn in a fixed order: reflection, outer shadow, glow, inner shadow, then
		// soft edge, which is drawn only when its radius is non-zero.
		if (effective.getReflectionEffect() != null)
		{
			ReflectionEffectRenderer e1 = new ReflectionEffectRenderer(effective.getReflectionEffect());
			e1.render(command, path, fillSettings, lineStyle, shapeFrame);
		}

		if (effective.getOuterShadowEffect() != null)
		{
			OuterShadowEffectRenderer s1 = new OuterShadowEffectRenderer(effective.getOuterShadowEffect());
			s1.render(command, path, fillSettings, lineStyle);
		}

		if (effective.getGlowEffect() != null)
		{
			GlowEffectRenderer g = new GlowEffectRenderer(effective.getGlowEffect());
			g.render(command, path, fillSettings, lineStyle);
		}

		if (effective.getInnerShadowEffect() != null)
		{
			InnerShadowEffectRenderer isr = new InnerShadowEffectRenderer(effective.getInnerShadowEffect());
			isr.draw(command, path, fillSettings, lineStyle, shapeFrame);
		}

		if (effective.getSoftEdgeEffect() != null && effective.getSoftEdgeEffect().getRadius() != 0)
		{
			SoftEdgeEffectRenderer s = new SoftEdgeEffectRenderer(effective.getSoftEdgeEffect());
			s.render(command, base, path, fillSettings, lineStyle);
		}

	}

}

package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.core.api.imaging.Color;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.GdFlResource;
import com.belvovio.merger.internal.core.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DescriptorStructure;
import com.belvovio.merger.internal.core.api.imaging.internal.gradients.DefaultGradientFill;
import com.belvovio.merger.internal.core.api.imaging.internal.gradients.GradientFillData;
import com.belvovio.merger.internal.core.api.imaging.internal.gradients.ResourceGradientFill;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.EventArgs;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.EventHandler;
import com.belvovio.merger.internal.core.api.imaging.system.Event;

/**
 * Represents settings for gradient fill layers.
 */
public class GradientFillSettings extends BaseFillSettings implements IGradientFillSettings
{
	/**
	 * Set by valueChanged's initializer, which runs before any constructor body; separate from the
	 * inherited handler.
	 */
	EventHandler handler2;
	/**
	 * This event is distinct from the inherited ValueChanged; notifyDelegateChanged fires both.
	 */
	public final Event<EventHandler> valueChanged = new Event<EventHandler>()
	{
		{
			handler2 = new GradientValueChangedDispatcher(this);
		}
	};

	/**
	 * Initializes a new instance of the <see cref="GradientFillSettings" /> class.
	 *
	 * @param res The resource.
	 */
	GradientFillSettings(GdFlResource res)
	{
		// Only fills built from a resource subscribe here, so only their changes reach the events
		// of this class.
		gd = new ResourceGradientFill(res);
		gd.changed.add(new EventHandler()
		{
			@Override
			public void invoke(Object sender, EventArgs e)
			{
				onDelegateChanged(sender, e);
			}
		});
	}

	public static GradientFillSettings create(GdFlResource res)
	{
		return new GradientFillSettings(res);
	}

	private void onDelegateChanged(Object sender, EventArgs e)
	{
		notifyDelegateChanged();
	}

	private GradientFillData gd;

	/**
	 * Nothing subscribes to the default fill, so edits made through the setters on this instance
	 * raise no events from this class.
	 */
	public GradientFillSettings()
	{
		gd = new DefaultGradientFill();
	}

	/**
	 * Every property delegates to gd; a change is reported only when gd raises its changed event.
	 */
	public final Color getColor()
	{
		return gd.getColor();
	}

	public final void setColor(Color value)
	{
		gd.setColor(value);
	}

	public final boolean getAlignWithLayer()
	{
		return gd.getAlignWithLayer();
	}

	public final void setAlignWithLayer(boolean value)
	{
		gd.setAlignWithLayer(value);
	}

	public final boolean getDither()
	{
		return gd.getDither();
	}

	public final void setDither(boolean value)
	{
		gd.setDither(value);
	}

	/**
	 * Gets or sets a value indicating whether to reverse gradient direction.
	 */
	public final boolean getReverse()
	{
		return gd.getReverse();
	}
	/**
	 * Sets a value indicating whether to reverse gradient direction.
	 */
	public final void setReverse(boolean value)
	{
		gd.setReverse(value);
	}

	/**
	 * Gets or sets the angle of gradient fill.
	 */
	public final double getAngle()
	{
		return gd.getAngle();
	}
	/**
	 * Sets the angle of gradient fill.
	 */
	public final void setAngle(double value)
	{
		gd.setAngle(value);
	}

	/**
	 * Gets the gradient's type.
	 */
	public final int getGradientType()
	{
		return gd.getGradientType();
	}
	/**
	 * Sets the gradient's type.
	 */
	public final void setGradientType(int value)
	{
		gd.setGradientType(value);
	}

	/**
	 * Sets the name of the gradient.
	 */
	public final void setGradientName(String value)
	{
		gd.setGradientName(value);
	}

	/**
	 * Sets the horizontal offset of the gradient fill contents (drawing center).
	 */
	public final void setHorizontalOffset(double value)
	{
		gd.setHorizontalOffset(value);
	}

	/**
	 * Sets the vertical offset of the gradient fill contents (drawing center).
	 */
	public final void setVerticalOffset(double value)
	{
		gd.setVerticalOffset(value);
	}

	/**
	 * Returns type of fill settings
	 */
	@Override
	public int getFillType()
	{
		// 1 marks gradient fill; solid color returns 0 and pattern 2.
		return 1;
	}

	/**
	 * Sets the gradient color points.
	 */
	public final void setColorPoints(IGradientColorPoint[] values)
	{
		gd.setColorPoints(values);
	}

	/**
	 * Sets the gradient transparency points.
	 */
	public final void setTransparencyPoints(IGradientTransparencyPoint[] values)
	{
		gd.setTransparencyPoints(values);
	}

	/**
	 * Loading goes entirely to gd; any resulting notification depends on gd raising changed.
	 */
	public final void load(DescriptorStructure data)
	{
		gd.load(data);
	}

	/**
	 * Notifies valueChanged subscribers first, then the inherited ValueChanged subscribers through
	 * raiseChanged.
	 */
	private void notifyDelegateChanged()
	{
		if (handler2 != null)
			handler2.invoke(this, EventArgs.Empty);
		raiseChanged();
	}
}

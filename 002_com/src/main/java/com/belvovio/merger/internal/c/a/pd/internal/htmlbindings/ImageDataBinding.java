/*
 * Exposes an ImageData object to scripts as three read-only properties: width and height,
 * converted through TypeConverter into script values, and data, whose script wrapper is built on
 * first read. That wrapper is stored in the object's own value dictionary, so later reads find it
 * there instead of building a new one.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.ImageData;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.MutableJsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class ImageDataBinding extends ElementBinding2<ImageData> {
	public ImageDataBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getClassName() {
		return "ImageData";
	}

	@Override
	protected void defineMembers(PropertyRegistry registry) {
		// Each property passes null as its setter, so scripts can read width, height and data but
		// not assign them.
		registry.define("width", 1, new PropertyGetter<ImageData, JsValue>() {
			@Override
			public JsValue get(ImageData imageData) {
				return getWidthValue(imageData);
			}
		}, null);
		registry.define("height", 1, new PropertyGetter<ImageData, JsValue>() {
			@Override
			public JsValue get(ImageData imageData) {
				return getHeightValue(imageData);
			}
		}, null);
		registry.define("data", 1, new PropertyGetter<ImageData, JsValue>() {
			@Override
			public JsValue get(ImageData imageData) {
				return getCachedData(imageData);
			}
		}, null);
	}

	private JsValue getWidthValue(ImageData imageData) {
		return toJsValue(TypeConverter.convert(imageData.getWidth()));
	}

	private JsValue getHeightValue(ImageData imageData) {
		return toJsValue(TypeConverter.convert(imageData.getHeight()));
	}

	// The wrapper for the pixel data is created once and reused on later accesses.
	private JsValue getCachedData(ImageData imageData) {
		// The dictionary is created lazily on the first read of data, so it may still be null for
		// an ImageData whose pixels were never requested.
		if (imageData.getCurrentValues() == null) {
			imageData.setCurrentValues(new Dictionary2<>());
		}
		// On a hit the stored wrapper itself is returned, so repeated reads of data give scripts
		// the same object and the same host reference.
		if (imageData.getCurrentValues().containsKey("data")) {
			return (JsValue) imageData.getCurrentValues().get_Item("data");
		}
		// toJsValue must return a MutableJsValue here, since the next step casts to it to attach
		// the raw pixel data as host object; a different value type would throw.
		JsValue result = toJsValue(imageData.getData());
		((MutableJsValue) result).setHostObject(imageData.getData());
		// The wrapper is stored under the key data before it is returned, which is what makes the
		// containsKey check succeed on the next read.
		imageData.getCurrentValues().addItem("data", result);
		return result;
	}
}

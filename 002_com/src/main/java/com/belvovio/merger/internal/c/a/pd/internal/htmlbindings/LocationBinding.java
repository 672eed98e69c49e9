/*
 * Binds a Location to script with three callable members, assign, reload and replace, each
 * forwarding to the Location method of the same name. They are registered as setters taking the
 * argument array, so none hands a value back to the script, and the binding reports Url as its
 * property name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.window.Location;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;

public class LocationBinding extends ElementBinding2<Location> {
	public LocationBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getClassName() {
		return "Location";
	}

	@Override
	public String getPropertyName() {
		return "Url";
	}

	@Override
	protected void defineMembers(PropertyRegistry registry) {
		registry.define("assign", new PropertySetter<Location, JsValue[]>() {
			@Override
			public void set(Location location, JsValue[] parameters) {
				callAssign(location, parameters);
			}
		});
		registry.define("reload", new PropertySetter<Location, JsValue[]>() {
			@Override
			public void set(Location location, JsValue[] parameters) {
				callReload(location, parameters);
			}
		});
		registry.define("replace", new PropertySetter<Location, JsValue[]>() {
			@Override
			public void set(Location location, JsValue[] parameters) {
				callReplace(location, parameters);
			}
		});
	}

	/**
	 * Expects at least one argument whose host object is a String; an empty array or another host
	 * type throws before Location is reached.
	 */
	private void callAssign(Location location, JsValue[] arguments) {
		location.assign((String) arguments[0].getHostObject());
	}

	/**
	 * Any arguments passed are ignored.
	 */
	private void callReload(Location location, JsValue[] arguments) {
		location.reload();
	}

	/**
	 * Same argument rule as assign: the first argument must exist and hold a String.
	 */
	private void callReplace(Location location, JsValue[] arguments) {
		location.replace((String) arguments[0].getHostObject());
	}
}

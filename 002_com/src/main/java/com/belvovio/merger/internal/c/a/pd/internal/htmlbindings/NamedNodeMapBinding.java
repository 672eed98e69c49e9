/*
 * Binds a NamedNodeMap to script: length as a read-only property and seven methods for indexed,
 * named and namespaced lookup, insertion and removal of attributes. Each method unwraps its
 * arguments from the host objects of the script values, calls the NamedNodeMap, and converts the
 * result to DOMObject. When that is not null it is wrapped through WrapperFactory with this
 * binding's context, otherwise null goes back to the script. defineServices also replaces the host
 * object of the bound value with the runtime service object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NamedNodeMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.RuntimeService;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class NamedNodeMapBinding extends ElementBinding2<NamedNodeMap> {
	public NamedNodeMapBinding(BrowsingContext context) {
		super(context);
	}

	@Override
	public String getClassName() {
		return "NamedNodeMap";
	}

	@Override
	protected void defineMembers(PropertyRegistry registry) {
		// length has a null setter, so scripts can read it but not change it.
		registry.define("length", 1, new PropertyGetter<NamedNodeMap, JsValue>() {
			@Override
			public JsValue get(NamedNodeMap namedNodeMap) {
				return getLength(namedNodeMap);
			}
		}, null);
		registry.define("item", new MethodInvoker<NamedNodeMap, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(NamedNodeMap value, JsValue[] arguments) {
				return callItem(value, arguments);
			}
		});
		registry.define("getNamedItem", new MethodInvoker<NamedNodeMap, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(NamedNodeMap value, JsValue[] arguments) {
				return callGetNamedItem(value, arguments);
			}
		});
		registry.define("getNamedItemNS", new MethodInvoker<NamedNodeMap, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(NamedNodeMap value, JsValue[] arguments) {
				return callGetNamedItemNS(value, arguments);
			}
		});
		registry.define("setNamedItem", new MethodInvoker<NamedNodeMap, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(NamedNodeMap value, JsValue[] arguments) {
				return callSetNamedItem(value, arguments);
			}
		});
		registry.define("setNamedItemNS", new MethodInvoker<NamedNodeMap, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(NamedNodeMap value, JsValue[] arguments) {
				return callSetNamedItemNS(value, arguments);
			}
		});
		registry.define("removeNamedItem", new MethodInvoker<NamedNodeMap, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(NamedNodeMap value, JsValue[] arguments) {
				return callRemoveNamedItem(value, arguments);
			}
		});
		registry.define("removeNamedItemNS", new MethodInvoker<NamedNodeMap, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(NamedNodeMap value, JsValue[] arguments) {
				return callRemoveNamedItemNS(value, arguments);
			}
		});
	}

	private JsValue getLength(NamedNodeMap namedNodeMap) {
		return toJsValue(TypeConverter.convert(namedNodeMap.getLength()));
	}

	/**
	 * The first argument must hold a String name; a missing argument or another host type throws.
	 * When the map's result converts to null, the script gets null instead of a wrapper.
	 */
	private JsValue callGetNamedItem(NamedNodeMap namedNodeMap, JsValue[] arguments) {
		DOMObject domObject = TypeConverter.convert(namedNodeMap.getNamedItem((String) arguments[0].getHostObject()), DOMObject.class);

		return domObject != null ? WrapperFactory.wrap(domObject, getContext()).getJsValue() : null;
	}

	/**
	 * Takes two String arguments and forwards them to getNamedItemNS in the order given; both must
	 * be present and both casts must succeed.
	 */
	private JsValue callGetNamedItemNS(NamedNodeMap namedNodeMap, JsValue[] arguments) {
		DOMObject domObject = TypeConverter.convert(namedNodeMap
				.getNamedItemNS((String) arguments[0].getHostObject(), (String) arguments[1].getHostObject()),
				DOMObject.class);

		return domObject != null ? WrapperFactory.wrap(domObject, getContext()).getJsValue() : null;
	}

	/**
	 * The argument's host object must be an Attr; whatever setNamedItem returns is wrapped if it
	 * converts to a non-null DOMObject.
	 */
	private JsValue callSetNamedItem(NamedNodeMap namedNodeMap, JsValue[] arguments) {
		DOMObject domObject = TypeConverter
				.convert(namedNodeMap.setNamedItem((Attr) arguments[0].getHostObject()), DOMObject.class);

		return domObject != null ? WrapperFactory.wrap(domObject, getContext()).getJsValue() : null;
	}

	/**
	 * Unlike the namespaced getter and remover, this takes a single Attr argument and no separate
	 * namespace string.
	 */
	private JsValue callSetNamedItemNS(NamedNodeMap namedNodeMap, JsValue[] arguments) {
		DOMObject domObject = TypeConverter
				.convert(namedNodeMap.setNamedItemNS((Attr) arguments[0].getHostObject()), DOMObject.class);

		return domObject != null ? WrapperFactory.wrap(domObject, getContext()).getJsValue() : null;
	}

	/**
	 * Removes by a String name taken from the first argument and hands the returned object back
	 * wrapped, or null.
	 */
	private JsValue callRemoveNamedItem(NamedNodeMap namedNodeMap, JsValue[] arguments) {
		DOMObject domObject = TypeConverter
				.convert(namedNodeMap.removeNamedItem((String) arguments[0].getHostObject()), DOMObject.class);

		return domObject != null ? WrapperFactory.wrap(domObject, getContext()).getJsValue() : null;
	}

	/**
	 * Needs two String arguments, passed on to removeNamedItemNS in the same order as the script
	 * gave them.
	 */
	private JsValue callRemoveNamedItemNS(NamedNodeMap namedNodeMap, JsValue[] arguments) {
		DOMObject domObject = TypeConverter.convert(namedNodeMap
				.removeNamedItemNS((String) arguments[0].getHostObject(), (String) arguments[1].getHostObject()),
				DOMObject.class);

		return domObject != null ? WrapperFactory.wrap(domObject, getContext()).getJsValue() : null;
	}

	/**
	 * The index may be any host value that ValueConverter can turn into an int; it is converted,
	 * unboxed and passed to get_Item, so for example a script number 2 reaches get_Item as int 2.
	 */
	private JsValue callItem(NamedNodeMap namedNodeMap, JsValue[] arguments) {
		DOMObject domObject = TypeConverter.convert(
				namedNodeMap.get_Item(TypeConverter.unbox(
						ValueConverter.convert(arguments[0].getHostObject(), TypeConverter.typeOf(int.class)),
						int.class).intValue()),
				DOMObject.class);

		return domObject != null ? WrapperFactory.wrap(domObject, getContext()).getJsValue() : null;
	}

	@Override
	protected void defineServices(JsValue value) {
		// The base services are set up first; the next step then overwrites the host object of
		// value, so any host object the base set there is replaced by the runtime service object.
		super.defineServices(value);

		value.setHostObject(getContext().getService(RuntimeService.class).getServiceObject());
	}
}

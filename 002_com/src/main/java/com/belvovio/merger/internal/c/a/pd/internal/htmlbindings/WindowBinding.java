/*
 * Exposes an HtmlWindow to script code as the type "Window" under the parent type "EventTarget" by
 * filling a PropertyRegistry in registerProperties. Each registry entry is an anonymous adapter
 * that forwards through WindowBinding.this to one private helper, so the registry holds callbacks
 * and the helpers hold the logic. The on* handler helpers build a listener through the active
 * document's implementation and add it to, or remove it from, the window under a fixed event type
 * string. The property helpers cast a window member to DOMObject and wrap it. The method helpers
 * unpack positional JsValue arguments, call the window and wrap any result.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.ListenerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.window.HtmlWindow;
import com.belvovio.merger.internal.c.a.pd.internal.html.window.IWindow;
import com.belvovio.merger.internal.c.a.pd.internal.htmlwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsfunctions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * HtmlWindow is the receiver type that almost every adapter in registerProperties is declared
 * against. The exceptions are the "window" and "defaultView" getters, which are declared against
 * IWindow. The class keeps no fields of its own, so all shared state is the context held by the
 * superclass and read back through getContext() on each call.
 */
public class WindowBinding extends ElementBinding2<HtmlWindow> {
	/**
	 * Hands the browsing context to the superclass and does not store it here. Every wrapper
	 * helper passes getContext() to WrapperFactory.create, and every listener helper reads
	 * getContext().getActiveDocument(). So the context given here is what all later property
	 * reads, handler assignments and method calls run against.
	 */
	public WindowBinding(BrowsingContext context) {
		super(context);
	}

	/**
	 * Constant type name that does not depend on any window instance, so it is the same for every
	 * HtmlWindow this binding serves.
	 */
	@Override
	public String getTypeName() {
		return "Window";
	}

	/**
	 * Fixed parent type name, paired with getTypeName. Renaming either type means changing these
	 * string literals, because nothing else in this class derives them.
	 */
	@Override
	public String getParentTypeName() {
		return "EventTarget";
	}

	/**
	 * Registers, in order, 62 event handler entries, 10 properties and 8 callable entries. Each
	 * adapter is an anonymous inner class capturing WindowBinding.this, so the registry keeps this
	 * binding reachable for as long as it holds the adapters. The property name here and the event
	 * type string in the matching helper are kept in step by hand. For example, "onclick" leads to
	 * addClickListener, which uses "click"; changing one string without the other splits them
	 * apart.
	 */
	@Override
	protected void registerProperties(PropertyRegistry registry) {
		// Each event handler property gets one setter that adds the listener and one that removes it.
		registry.defineEventHandler("onabort", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addAbortListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeAbortListener(window, value);
			}
		});
		registry.defineEventHandler("onblur", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addBlurListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeBlurListener(window, value);
			}
		});
		registry.defineEventHandler("oncancel", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addCancelListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeCancelListener(window, value);
			}
		});
		registry.defineEventHandler("oncanplay", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addCanPlayListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeCanPlayListener(window, value);
			}
		});
		registry.defineEventHandler("oncanplaythrough", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addCanPlayThroughListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeCanPlayThroughListener(window, value);
			}
		});
		registry.defineEventHandler("onchange", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addChangeListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeChangeListener(window, value);
			}
		});
		registry.defineEventHandler("onclick", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addClickListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeClickListener(window, value);
			}
		});
		registry.defineEventHandler("oncuechange", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addCueChangeListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeCueChangeListener(window, value);
			}
		});
		registry.defineEventHandler("ondblclick", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addDblClickListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeDblClickListener(window, value);
			}
		});
		registry.defineEventHandler("ondurationchange", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addDurationChangeListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeDurationChangeListener(window, value);
			}
		});
		registry.defineEventHandler("onemptied", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addEmptiedListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeEmptiedListener(window, value);
			}
		});
		registry.defineEventHandler("onended", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addEndedListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeEndedListener(window, value);
			}
		});
		// The handler value is forwarded as the raw JsValue. Nothing on this path checks that it
		// is callable or non-null, so an assignment of null reaches createListener unchanged, and
		// that factory decides the outcome.
		registry.defineEventHandler("onerror", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addErrorListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeErrorListener(window, value);
			}
		});
		registry.defineEventHandler("onfocus", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addFocusListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeFocusListener(window, value);
			}
		});
		registry.defineEventHandler("oninput", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addInputListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeInputListener(window, value);
			}
		});
		registry.defineEventHandler("oninvalid", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addInvalidListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeInvalidListener(window, value);
			}
		});
		registry.defineEventHandler("onkeydown", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addKeyDownListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeKeyDownListener(window, value);
			}
		});
		registry.defineEventHandler("onkeypress", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addKeyPressListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeKeyPressListener(window, value);
			}
		});
		registry.defineEventHandler("onkeyup", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addKeyUpListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeKeyUpListener(window, value);
			}
		});
		// The receiver is the bound HtmlWindow, so handlers registered through these entries go on
		// the window itself. They do not go on the object returned by the "document" property.
		registry.defineEventHandler("onload", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addLoadListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeLoadListener(window, value);
			}
		});
		registry.defineEventHandler("onloadeddata", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addLoadedDataListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeLoadedDataListener(window, value);
			}
		});
		registry.defineEventHandler("onloadedmetadata", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addLoadedMetadataListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeLoadedMetadataListener(window, value);
			}
		});
		registry.defineEventHandler("onloadstart", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addLoadStartListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeLoadStartListener(window, value);
			}
		});
		registry.defineEventHandler("onmousedown", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addMouseDownListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeMouseDownListener(window, value);
			}
		});
		registry.defineEventHandler("onmouseenter", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addMouseEnterListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeMouseEnterListener(window, value);
			}
		});
		registry.defineEventHandler("onmouseleave", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addMouseLeaveListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeMouseLeaveListener(window, value);
			}
		});
		registry.defineEventHandler("onmousemove", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addMouseMoveListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeMouseMoveListener(window, value);
			}
		});
		registry.defineEventHandler("onmouseout", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addMouseOutListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeMouseOutListener(window, value);
			}
		});
		registry.defineEventHandler("onmouseover", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addMouseOverListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeMouseOverListener(window, value);
			}
		});
		registry.defineEventHandler("onmouseup", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addMouseUpListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeMouseUpListener(window, value);
			}
		});
		// Throughout, the property name and the event type differ only by the "on" prefix:
		// "onmousewheel" reaches the helper that uses "mousewheel". Follow the same rule when
		// adding an entry, and add both helpers of the pair.
		registry.defineEventHandler("onmousewheel", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addMouseWheelListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeMouseWheelListener(window, value);
			}
		});
		registry.defineEventHandler("onpause", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addPauseListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removePauseListener(window, value);
			}
		});
		registry.defineEventHandler("onplay", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addPlayListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removePlayListener(window, value);
			}
		});
		registry.defineEventHandler("onplaying", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addPlayingListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removePlayingListener(window, value);
			}
		});
		registry.defineEventHandler("onprogress", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addProgressListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeProgressListener(window, value);
			}
		});
		registry.defineEventHandler("onratechange", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addRateChangeListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeRateChangeListener(window, value);
			}
		});
		registry.defineEventHandler("onreset", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addResetListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeResetListener(window, value);
			}
		});
		registry.defineEventHandler("onresize", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addResizeListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeResizeListener(window, value);
			}
		});
		registry.defineEventHandler("onscroll", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addScrollListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeScrollListener(window, value);
			}
		});
		registry.defineEventHandler("onseeked", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addSeekedListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeSeekedListener(window, value);
			}
		});
		registry.defineEventHandler("onseeking", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addSeekingListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeSeekingListener(window, value);
			}
		});
		registry.defineEventHandler("onselect", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addSelectListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeSelectListener(window, value);
			}
		});
		registry.defineEventHandler("onshow", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addShowListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeShowListener(window, value);
			}
		});
		registry.defineEventHandler("onstalled", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addStalledListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeStalledListener(window, value);
			}
		});
		registry.defineEventHandler("onsubmit", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addSubmitListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeSubmitListener(window, value);
			}
		});
		registry.defineEventHandler("onsuspend", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addSuspendListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeSuspendListener(window, value);
			}
		});
		registry.defineEventHandler("ontimeupdate", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addTimeUpdateListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeTimeUpdateListener(window, value);
			}
		});
		registry.defineEventHandler("ontoggle", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addToggleListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeToggleListener(window, value);
			}
		});
		registry.defineEventHandler("onvolumechange", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addVolumeChangeListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeVolumeChangeListener(window, value);
			}
		});
		registry.defineEventHandler("onwaiting", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addWaitingListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeWaitingListener(window, value);
			}
		});
		// The final twelve entries, from "onafterprint" to "onunload", follow the same
		// add-and-remove pattern, with their own helper pairs near the end of the helper list.
		registry.defineEventHandler("onafterprint", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addAfterPrintListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeAfterPrintListener(window, value);
			}
		});
		registry.defineEventHandler("onbeforeprint", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addBeforePrintListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeBeforePrintListener(window, value);
			}
		});
		registry.defineEventHandler("onbeforeunload", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addBeforeUnloadListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeBeforeUnloadListener(window, value);
			}
		});
		registry.defineEventHandler("onhashchange", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addHashChangeListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeHashChangeListener(window, value);
			}
		});
		registry.defineEventHandler("onmessage", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addMessageListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeMessageListener(window, value);
			}
		});
		registry.defineEventHandler("onoffline", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addOfflineListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeOfflineListener(window, value);
			}
		});
		registry.defineEventHandler("ononline", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addOnlineListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeOnlineListener(window, value);
			}
		});
		registry.defineEventHandler("onpagehide", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addPageHideListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removePageHideListener(window, value);
			}
		});
		registry.defineEventHandler("onpageshow", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addPageShowListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removePageShowListener(window, value);
			}
		});
		registry.defineEventHandler("onpopstate", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addPopStateListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removePopStateListener(window, value);
			}
		});
		registry.defineEventHandler("onstorage", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addStorageListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeStorageListener(window, value);
			}
		});
		// This is the last handler pair. From here on, the registry receives property and callable
		// entries instead of add and remove setter pairs.
		registry.defineEventHandler("onunload", new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.addUnloadListener(window, value);
			}
		}, new PropertySetter<HtmlWindow, JsValue>() {
			@Override
			public void set(HtmlWindow window, JsValue value) {
				WindowBinding.this.removeUnloadListener(window, value);
			}
		});
		// Read-only entries pass 1 together with a null setter. The only entry here that passes 3
		// is "name", which is also the only property given a setter. This getter is declared
		// against IWindow rather than HtmlWindow and reaches wrapWindow.
		registry.defineProperty("window", 1, new PropertyGetter<IWindow, JsValue>() {
			@Override
			public JsValue get(IWindow window) {
				return WindowBinding.this.wrapWindow(window);
			}
		}, null);
		// This getter and the others down to "frameElement" are declared against HtmlWindow, and
		// each forwards to the wrap helper of the same member.
		registry.defineProperty("self", 1, new PropertyGetter<HtmlWindow, JsValue>() {
			@Override
			public JsValue get(HtmlWindow window) {
				return WindowBinding.this.wrapSelf(window);
			}
		}, null);
		registry.defineProperty("document", 1, new PropertyGetter<HtmlWindow, JsValue>() {
			@Override
			public JsValue get(HtmlWindow window) {
				return WindowBinding.this.wrapDocument(window);
			}
		}, null);
		// Readable and writable. Reads go to wrapName, and writes go to setWindowName, which
		// converts the assigned script value to a String before storing it on the window.
		registry.defineProperty("name", 3,
				new PropertyGetter<HtmlWindow, JsValue>() {
					@Override
					public JsValue get(HtmlWindow window) {
						return WindowBinding.this.wrapName(window);
					}
				}, new PropertySetter<HtmlWindow, JsValue>() {
					@Override
					public void set(HtmlWindow window, JsValue value) {
						WindowBinding.this.setWindowName(window, value);
					}
				});
		// Each read wraps the window's current location object anew. The setter slot is null, so
		// this entry serves only reads of "location".
		registry.defineProperty("location", 1, new PropertyGetter<HtmlWindow, JsValue>() {
			@Override
			public JsValue get(HtmlWindow window) {
				return WindowBinding.this.wrapLocation(window);
			}
		}, null);
		// "top", "opener" and "parent" each fetch another window-level object and wrap it through
		// WrapperFactory. Whenever the DOMObject cast gives null, the getter hands back Java null
		// instead of a wrapper.
		registry.defineProperty("top", 1, new PropertyGetter<HtmlWindow, JsValue>() {
			@Override
			public JsValue get(HtmlWindow window) {
				return WindowBinding.this.wrapTop(window);
			}
		}, null);
		registry.defineProperty("opener", 1, new PropertyGetter<HtmlWindow, JsValue>() {
			@Override
			public JsValue get(HtmlWindow window) {
				return WindowBinding.this.wrapOpener(window);
			}
		}, null);
		registry.defineProperty("parent", 1, new PropertyGetter<HtmlWindow, JsValue>() {
			@Override
			public JsValue get(HtmlWindow window) {
				return WindowBinding.this.wrapParent(window);
			}
		}, null);
		registry.defineProperty("frameElement", 1, new PropertyGetter<HtmlWindow, JsValue>() {
			@Override
			public JsValue get(HtmlWindow window) {
				return WindowBinding.this.wrapFrameElement(window);
			}
		}, null);
		// Declared against IWindow like the "window" getter. Its helper reads getDefaultView()
		// instead of getWindow().
		registry.defineProperty("defaultView", 1, new PropertyGetter<IWindow, JsValue>() {
			@Override
			public JsValue get(IWindow window) {
				return WindowBinding.this.wrapDefaultView(window);
			}
		}, null);
		// "alert" is registered with defineMethod and a PropertySetter over the argument array, so
		// it returns nothing to script. "confirm", "prompt", "setTimeout", "setInterval" and
		// "getComputedStyle" use defineFunction with a MethodInvoker that returns a JsValue.
		registry.defineMethod("alert", new PropertySetter<HtmlWindow, JsValue[]>() {
			@Override
			public void set(HtmlWindow window, JsValue[] arguments) {
				WindowBinding.this.alertWindow(window, arguments);
			}
		});
		registry.defineFunction("confirm", new MethodInvoker<HtmlWindow, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(HtmlWindow window, JsValue[] arguments) {
				return WindowBinding.this.confirmWindow(window, arguments);
			}
		});
		registry.defineFunction("prompt", new MethodInvoker<HtmlWindow, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(HtmlWindow window, JsValue[] arguments) {
				return WindowBinding.this.promptWindow(window, arguments);
			}
		});
		// "setTimeout" and "setInterval" return the window's numeric id wrapped as a JsValue.
		// "clearTimeout" and "clearInterval" take that id back as their first argument.
		registry.defineFunction("setTimeout", new MethodInvoker<HtmlWindow, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(HtmlWindow window, JsValue[] arguments) {
				return WindowBinding.this.scheduleTimeout(window, arguments);
			}
		});
		// Registered with defineMethod, like "alert", because cancelling yields no value. The
		// whole argument array is passed on, and cancelTimeout reads only its first element.
		registry.defineMethod("clearTimeout", new PropertySetter<HtmlWindow, JsValue[]>() {
			@Override
			public void set(HtmlWindow window, JsValue[] args) {
				WindowBinding.this.cancelTimeout(window, args);
			}
		});
		registry.defineFunction("setInterval", new MethodInvoker<HtmlWindow, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(HtmlWindow window, JsValue[] arguments) {
				return WindowBinding.this.scheduleInterval(window, arguments);
			}
		});
		registry.defineMethod("clearInterval", new PropertySetter<HtmlWindow, JsValue[]>() {
			@Override
			public void set(HtmlWindow window, JsValue[] args) {
				WindowBinding.this.cancelInterval(window, args);
			}
		});
		// The only callable entry whose result is a DOM object. It is wrapped through
		// WrapperFactory like the property getters, rather than through wrap like the numeric and
		// string results.
		registry.defineFunction("getComputedStyle", new MethodInvoker<HtmlWindow, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(HtmlWindow window, JsValue[] arguments) {
				return WindowBinding.this.getComputedStyleOf(window, arguments);
			}
		});
	}

	/**
	 * Shows the shape shared by every wrapper helper. It fetches a member from the window and
	 * casts it to DOMObject through TypeConverter.cast. If the result is non-null, it builds a
	 * wrapper bound to this binding's context and converts that wrapper to a JsValue. A null cast
	 * result gives back Java null, not a wrapped value. This helper and wrapDefaultView take
	 * IWindow, matching their getters' declared receiver type.
	 */
	private JsValue wrapWindow(IWindow window) {
		DOMObject object = TypeConverter.cast(window.getWindow(), DOMObject.class);
		return object != null ? WrapperFactory.create(object, getContext()).toJsValue() : null;
	}

	/**
	 * Follows the same steps for getSelf(). A wrapper is created by WrapperFactory.create on every
	 * read, so whether two reads of "self" yield the same script object depends on that factory,
	 * not on this binding.
	 */
	private JsValue wrapSelf(HtmlWindow rootTransformer) {
		DOMObject object = TypeConverter.cast(rootTransformer.getSelf(), DOMObject.class);
		return object != null ? WrapperFactory.create(object, getContext()).toJsValue() : null;
	}

	/**
	 * Reads getDocument() on every access instead of caching it, so the script sees whatever
	 * document the window holds at the time of the read.
	 */
	private JsValue wrapDocument(HtmlWindow rootTransformer) {
		DOMObject object = TypeConverter.cast(rootTransformer.getDocument(), DOMObject.class);
		return object != null ? WrapperFactory.create(object, getContext()).toJsValue() : null;
	}

	/**
	 * The name is a plain string, not a DOM object, so it skips the DOMObject cast and goes
	 * through the inherited wrap. The explicit Object cast fixes which wrap overload this call
	 * uses.
	 */
	private JsValue wrapName(HtmlWindow value) {
		return wrap((Object) value.getName());
	}

	/**
	 * Converts the script value's Java form to String through ValueConverter before the cast. A
	 * number assigned to name is therefore handed to the converter instead of failing the cast
	 * directly, as it would in alertWindow. The cast to String holds only if the converter returns
	 * a String or null for the given input.
	 */
	private void setWindowName(HtmlWindow target, JsValue value) {
		target.setName((String) ValueConverter.convert(value.getJavaValue(), TypeConverter.classOf(String.class)));
	}

	/**
	 * Same wrapping steps for getLocation(). The result is a DOM object, so script code reads its
	 * members through the wrapper's own binding, not through this one.
	 */
	private JsValue wrapLocation(HtmlWindow value) {
		DOMObject object = TypeConverter.cast(value.getLocation(), DOMObject.class);
		return object != null ? WrapperFactory.create(object, getContext()).toJsValue() : null;
	}

	/**
	 * Same wrapping steps for getTop(). For a window that is itself the top, the result is
	 * whatever getTop() returns for it.
	 */
	private JsValue wrapTop(HtmlWindow rootTransformer) {
		DOMObject object = TypeConverter.cast(rootTransformer.getTop(), DOMObject.class);
		return object != null ? WrapperFactory.create(object, getContext()).toJsValue() : null;
	}

	/**
	 * Same wrapping steps for getOpener(). When the window has no opener and getOpener() yields
	 * null, the method returns Java null.
	 */
	private JsValue wrapOpener(HtmlWindow rootTransformer) {
		DOMObject object = TypeConverter.cast(rootTransformer.getOpener(), DOMObject.class);
		return object != null ? WrapperFactory.create(object, getContext()).toJsValue() : null;
	}

	/**
	 * Same wrapping steps for getParent(). The wrapped result is built with this binding's
	 * context, even though it is a different window object.
	 */
	private JsValue wrapParent(HtmlWindow rootTransformer) {
		DOMObject object = TypeConverter.cast(rootTransformer.getParent(), DOMObject.class);
		return object != null ? WrapperFactory.create(object, getContext()).toJsValue() : null;
	}

	/**
	 * Same wrapping steps for getFrameElement(). The member is read through the window, and the
	 * wrapper comes from WrapperFactory, not from this binding.
	 */
	private JsValue wrapFrameElement(HtmlWindow rootTransformer) {
		DOMObject object = TypeConverter.cast(rootTransformer.getFrameElement(), DOMObject.class);
		return object != null ? WrapperFactory.create(object, getContext()).toJsValue() : null;
	}

	/**
	 * Same wrapping steps as wrapWindow but for getDefaultView(). Like wrapWindow, it accepts any
	 * IWindow, not only HtmlWindow.
	 */
	private JsValue wrapDefaultView(IWindow window) {
		DOMObject object = TypeConverter.cast(window.getDefaultView(), DOMObject.class);
		return object != null ? WrapperFactory.create(object, getContext()).toJsValue() : null;
	}

	/**
	 * Looks up the listener factory again on every call. The browsing context's active document at
	 * that moment supplies getImplementation(), which is cast to ListenerFactory. The listener
	 * that factory builds binds both the window and the script value, and it is added under the
	 * fixed type "abort".
	 */
	private void addAbortListener(HtmlWindow window, JsValue value) {
		window.addEventListener("abort", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	/**
	 * Builds a new listener from the same window and value and passes it to removeEventListener.
	 * An earlier "abort" registration is matched only if listeners built from the same window and
	 * value compare as equal. This class does not keep the listener created at add time.
	 */
	private void removeAbortListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("abort", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	/**
	 * Uses the same lookup and add as addAbortListener with the type "blur". Across all helper
	 * pairs, the event type string is the only part that differs.
	 */
	private void addBlurListener(HtmlWindow window, JsValue value) {
		window.addEventListener("blur", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeBlurListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("blur", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	/**
	 * The factory lookup and cast are evaluated as the argument before addEventListener runs. If
	 * the active document's implementation is not a ListenerFactory, a ClassCastException is
	 * thrown and the window is left unchanged.
	 */
	private void addCancelListener(HtmlWindow window, JsValue value) {
		window.addEventListener("cancel", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeCancelListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("cancel", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addCanPlayListener(HtmlWindow window, JsValue value) {
		window.addEventListener("canplay", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeCanPlayListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("canplay", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addCanPlayThroughListener(HtmlWindow window, JsValue value) {
		window.addEventListener("canplaythrough", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	/**
	 * Laid out over two lines but identical in effect to the other remove helpers, using
	 * "canplaythrough".
	 */
	private void removeCanPlayThroughListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("canplaythrough",
				((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addChangeListener(HtmlWindow window, JsValue value) {
		window.addEventListener("change", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeChangeListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("change", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addClickListener(HtmlWindow window, JsValue value) {
		window.addEventListener("click", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeClickListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("click", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addCueChangeListener(HtmlWindow window, JsValue value) {
		window.addEventListener("cuechange", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeCueChangeListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("cuechange", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addDblClickListener(HtmlWindow window, JsValue value) {
		window.addEventListener("dblclick", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeDblClickListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("dblclick", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addDurationChangeListener(HtmlWindow window, JsValue value) {
		window.addEventListener("durationchange", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeDurationChangeListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("durationchange", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addEmptiedListener(HtmlWindow window, JsValue value) {
		window.addEventListener("emptied", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeEmptiedListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("emptied", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addEndedListener(HtmlWindow window, JsValue value) {
		window.addEventListener("ended", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeEndedListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("ended", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addErrorListener(HtmlWindow window, JsValue value) {
		window.addEventListener("error", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeErrorListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("error", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addFocusListener(HtmlWindow window, JsValue value) {
		window.addEventListener("focus", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeFocusListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("focus", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addInputListener(HtmlWindow window, JsValue value) {
		window.addEventListener("input", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeInputListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("input", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addInvalidListener(HtmlWindow window, JsValue value) {
		window.addEventListener("invalid", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeInvalidListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("invalid", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addKeyDownListener(HtmlWindow window, JsValue value) {
		window.addEventListener("keydown", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeKeyDownListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("keydown", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addKeyPressListener(HtmlWindow window, JsValue value) {
		window.addEventListener("keypress", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeKeyPressListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("keypress", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addKeyUpListener(HtmlWindow window, JsValue value) {
		window.addEventListener("keyup", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeKeyUpListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("keyup", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	/**
	 * Registers under "load". Assigning the same value twice creates two listeners, and the
	 * window's addEventListener decides whether both are kept.
	 */
	private void addLoadListener(HtmlWindow window, JsValue value) {
		window.addEventListener("load", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeLoadListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("load", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addLoadedDataListener(HtmlWindow window, JsValue value) {
		window.addEventListener("loadeddata", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeLoadedDataListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("loadeddata", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addLoadedMetadataListener(HtmlWindow window, JsValue value) {
		window.addEventListener("loadedmetadata", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeLoadedMetadataListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("loadedmetadata", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addLoadStartListener(HtmlWindow window, JsValue value) {
		window.addEventListener("loadstart", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeLoadStartListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("loadstart", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addMouseDownListener(HtmlWindow window, JsValue value) {
		window.addEventListener("mousedown", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeMouseDownListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("mousedown", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addMouseEnterListener(HtmlWindow window, JsValue value) {
		window.addEventListener("mouseenter", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeMouseEnterListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("mouseenter", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addMouseLeaveListener(HtmlWindow window, JsValue value) {
		window.addEventListener("mouseleave", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeMouseLeaveListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("mouseleave", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addMouseMoveListener(HtmlWindow window, JsValue value) {
		window.addEventListener("mousemove", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeMouseMoveListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("mousemove", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addMouseOutListener(HtmlWindow window, JsValue value) {
		window.addEventListener("mouseout", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeMouseOutListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("mouseout", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addMouseOverListener(HtmlWindow window, JsValue value) {
		window.addEventListener("mouseover", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeMouseOverListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("mouseover", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addMouseUpListener(HtmlWindow window, JsValue value) {
		window.addEventListener("mouseup", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeMouseUpListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("mouseup", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	/**
	 * Uses the type "mousewheel", the same string its registry entry uses after the "on" prefix.
	 */
	private void addMouseWheelListener(HtmlWindow window, JsValue value) {
		window.addEventListener("mousewheel", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeMouseWheelListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("mousewheel", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addPauseListener(HtmlWindow window, JsValue value) {
		window.addEventListener("pause", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removePauseListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("pause", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addPlayListener(HtmlWindow window, JsValue value) {
		window.addEventListener("play", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removePlayListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("play", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addPlayingListener(HtmlWindow window, JsValue value) {
		window.addEventListener("playing", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removePlayingListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("playing", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addProgressListener(HtmlWindow window, JsValue value) {
		window.addEventListener("progress", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeProgressListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("progress", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addRateChangeListener(HtmlWindow window, JsValue value) {
		window.addEventListener("ratechange", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeRateChangeListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("ratechange", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addResetListener(HtmlWindow window, JsValue value) {
		window.addEventListener("reset", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeResetListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("reset", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addResizeListener(HtmlWindow window, JsValue value) {
		window.addEventListener("resize", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeResizeListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("resize", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addScrollListener(HtmlWindow window, JsValue value) {
		window.addEventListener("scroll", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeScrollListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("scroll", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addSeekedListener(HtmlWindow window, JsValue value) {
		window.addEventListener("seeked", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeSeekedListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("seeked", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addSeekingListener(HtmlWindow window, JsValue value) {
		window.addEventListener("seeking", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeSeekingListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("seeking", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addSelectListener(HtmlWindow window, JsValue value) {
		window.addEventListener("select", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeSelectListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("select", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addShowListener(HtmlWindow window, JsValue value) {
		window.addEventListener("show", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeShowListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("show", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addStalledListener(HtmlWindow window, JsValue value) {
		window.addEventListener("stalled", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeStalledListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("stalled", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addSubmitListener(HtmlWindow window, JsValue value) {
		window.addEventListener("submit", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeSubmitListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("submit", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addSuspendListener(HtmlWindow window, JsValue value) {
		window.addEventListener("suspend", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeSuspendListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("suspend", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addTimeUpdateListener(HtmlWindow window, JsValue value) {
		window.addEventListener("timeupdate", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeTimeUpdateListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("timeupdate", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addToggleListener(HtmlWindow window, JsValue value) {
		window.addEventListener("toggle", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeToggleListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("toggle", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addVolumeChangeListener(HtmlWindow window, JsValue value) {
		window.addEventListener("volumechange", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeVolumeChangeListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("volumechange", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addWaitingListener(HtmlWindow window, JsValue value) {
		window.addEventListener("waiting", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeWaitingListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("waiting", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addAfterPrintListener(HtmlWindow window, JsValue value) {
		window.addEventListener("afterprint", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeAfterPrintListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("afterprint", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addBeforePrintListener(HtmlWindow window, JsValue value) {
		window.addEventListener("beforeprint", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeBeforePrintListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("beforeprint", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	/**
	 * Registers under "beforeunload". Its remove partner is wrapped over two lines but follows the
	 * same matching rule as removeAbortListener.
	 */
	private void addBeforeUnloadListener(HtmlWindow window, JsValue value) {
		window.addEventListener("beforeunload", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeBeforeUnloadListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("beforeunload",
				((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addHashChangeListener(HtmlWindow window, JsValue value) {
		window.addEventListener("hashchange", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeHashChangeListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("hashchange",
				((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	/**
	 * Registers under "message". The script value is stored only inside the created listener; this
	 * binding keeps no handler table of its own.
	 */
	private void addMessageListener(HtmlWindow window, JsValue value) {
		window.addEventListener("message", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeMessageListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("message", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addOfflineListener(HtmlWindow window, JsValue value) {
		window.addEventListener("offline", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeOfflineListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("offline", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addOnlineListener(HtmlWindow window, JsValue value) {
		window.addEventListener("online", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeOnlineListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("online", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addPageHideListener(HtmlWindow window, JsValue value) {
		window.addEventListener("pagehide", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removePageHideListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("pagehide", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addPageShowListener(HtmlWindow window, JsValue value) {
		window.addEventListener("pageshow", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removePageShowListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("pageshow", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addPopStateListener(HtmlWindow window, JsValue value) {
		window.addEventListener("popstate", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removePopStateListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("popstate", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addStorageListener(HtmlWindow window, JsValue value) {
		window.addEventListener("storage", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void removeStorageListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("storage", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	private void addUnloadListener(HtmlWindow window, JsValue value) {
		window.addEventListener("unload", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	/**
	 * Last of the 62 helper pairs. The methods after it serve the callable entries, not handlers.
	 */
	private void removeUnloadListener(HtmlWindow window, JsValue value) {
		window.removeEventListener("unload", ((ListenerFactory) getContext().getActiveDocument().getImplementation()).createListener(window, value));
	}

	/**
	 * Reads only the first argument and casts its raw value to String without conversion. Calling
	 * alert() with no arguments throws ArrayIndexOutOfBoundsException, and a non-String value
	 * throws ClassCastException. A null value passes the cast and reaches window.alert as null.
	 * Extra arguments are ignored.
	 */
	private void alertWindow(HtmlWindow window, JsValue[] arguments) {
		window.alert((String) arguments[0].getValue());
	}

	/**
	 * window.confirm returns a primitive boolean, which is boxed with Boolean.valueOf, passed
	 * through TypeConverter.box and then wrapped. Example: confirm("Delete?") gives arguments[0]
	 * the value "Delete?"; a true result becomes Boolean.TRUE and then a wrapped JsValue. The
	 * message follows the same argument rules as alertWindow.
	 */
	private JsValue confirmWindow(HtmlWindow window, JsValue[] arguments) {
		return wrap(TypeConverter.box(Boolean.valueOf(window.confirm((String) arguments[0].getValue()))));
	}

	/**
	 * Needs two arguments, the message and the default text, and casts both to String without
	 * conversion. prompt("Name") with one argument throws ArrayIndexOutOfBoundsException on
	 * arguments[1]. The String result, including null, is wrapped through the Object overload of
	 * wrap.
	 */
	private JsValue promptWindow(HtmlWindow window, JsValue[] arguments) {
		return wrap((Object) window.prompt((String) arguments[0].getValue(), (String) arguments[1].getValue()));
	}

	/**
	 * Passes the handler arguments[0] through unconverted, so window.setTimeout decides which
	 * kinds of handler value it accepts. The delay arguments[1] goes through
	 * ValueConverter.convert to the int class and then castTo(..., int.class).intValue(), so it
	 * relies on the converter to produce an int. Example: setTimeout(f, 250) calls
	 * window.setTimeout(f, 250); if that returns 7, the script receives a wrapped 7. Leaving out
	 * the delay throws ArrayIndexOutOfBoundsException.
	 */
	private JsValue scheduleTimeout(HtmlWindow window, JsValue[] arguments) {
		return wrap(TypeConverter.box(Integer.valueOf(window.setTimeout(arguments[0].getValue(),
				TypeConverter.castTo(ValueConverter.convert(arguments[1].getValue(), TypeConverter.classOf(int.class)), int.class).intValue()))));
	}

	/**
	 * Converts the first argument to int the same way scheduleTimeout converts the delay, so the
	 * id returned there can be passed back. For example, a setTimeout result of 7, passed to
	 * clearTimeout(7), reaches window.clearTimeout(7). Nothing is returned to script, and an empty
	 * argument array throws ArrayIndexOutOfBoundsException.
	 */
	private void cancelTimeout(HtmlWindow window, JsValue[] arguments) {
		window.clearTimeout(TypeConverter.castTo(ValueConverter.convert(arguments[0].getValue(), TypeConverter.classOf(int.class)), int.class).intValue());
	}

	/**
	 * Uses the same argument handling as scheduleTimeout but calls window.setInterval. The handler
	 * is passed as-is and the period is converted to int. Example: setInterval(f, 1000) calls
	 * window.setInterval(f, 1000), and its int id is boxed and wrapped for the script.
	 */
	private JsValue scheduleInterval(HtmlWindow window, JsValue[] arguments) {
		return wrap(TypeConverter.box(Integer.valueOf(window.setInterval(arguments[0].getValue(),
				TypeConverter.castTo(ValueConverter.convert(arguments[1].getValue(), TypeConverter.classOf(int.class)), int.class).intValue()))));
	}

	/**
	 * The counterpart of scheduleInterval. Its first argument is converted to int and handed to
	 * window.clearInterval, so an id from setInterval round-trips unchanged.
	 */
	private void cancelInterval(HtmlWindow window, JsValue[] arguments) {
		window.clearInterval(TypeConverter.castTo(ValueConverter.convert(arguments[0].getValue(), TypeConverter.classOf(int.class)), int.class).intValue());
	}

	/**
	 * Casts arguments[0] to Element and arguments[1] to String with no conversion, so both must be
	 * present. A non-Element first argument throws ClassCastException. The style object returned
	 * by the window is cast to DOMObject and wrapped with the binding's context. When that cast
	 * gives null, the method returns Java null, just as the property getters do.
	 */
	private JsValue getComputedStyleOf(HtmlWindow window, JsValue[] arguments) {
		DOMObject object = TypeConverter.cast(window.getComputedStyle((Element) arguments[0].getValue(), (String) arguments[1].getValue()), DOMObject.class);
		return object != null ? WrapperFactory.create(object, getContext()).toJsValue() : null;
	}
}

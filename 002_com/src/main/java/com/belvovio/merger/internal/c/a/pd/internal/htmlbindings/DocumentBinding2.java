/*
 * Exposes an HTMLDocument to script code by filling a PropertyRegistry with event handler entries,
 * data properties and one method. Each entry is an anonymous getter, setter or invoker that
 * forwards to a private helper in this class. Each event handler entry pairs an add setter with a
 * remove setter. Both setters build a listener through the active document's implementation, cast
 * to ListenerFactory, and pass it to the bound document's addEventListener or removeEventListener
 * under the matching event type. Property getters read a value from the document and turn it into
 * a JsValue, either through the inherited toJsValue or by wrapping DOM objects with
 * WrapperFactory. The two setters convert or cast the incoming JsValue before storing it, and the
 * browsing context given to the constructor is read back through getBrowsingContext whenever a
 * wrapper or listener is made.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.ListenerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

/**
 * Parameterised with HTMLDocument, so every getter, setter and invoker declared here receives the
 * bound document as a typed context argument rather than a raw object. This class declares no
 * fields of its own; the helpers reach the browsing context only through the inherited
 * getBrowsingContext. Adding a member takes two edits: a registration in defineEventMembers and
 * the private helper that the registration forwards to.
 */
public class DocumentBinding2 extends ElementBinding2<HTMLDocument> {

	/**
	 * Hands the browsing context straight to ElementBinding2 without storing a copy here, so later
	 * getBrowsingContext calls depend on the superclass keeping it. The constructor performs no
	 * null check on the argument.
	 */
	public DocumentBinding2(BrowsingContext browsingContext) {
		super(browsingContext);
	}

	/**
	 * Returns a fixed string, so every document bound through this class reports the same class
	 * name whatever its content or state.
	 */
	@Override
	public String getClassName() {
		return "HTMLDocument";
	}

	/**
	 * Also a fixed string, and a different one from the class name returned above; code that
	 * compares the two names must not expect them to match.
	 */
	@Override
	public String getNodeName() {
		return "Document";
	}

	/**
	 * Only adds entries to the registry it is given and reads no state of its own, so calling it
	 * twice registers the same set again on whichever registry is passed. Despite its name it
	 * registers three kinds of entry in this order: fifty event handler properties, then ten data
	 * properties, then the getOverrideStyle method.
	 */
	@Override
	protected void defineEventMembers(PropertyRegistry registry) {
		// Each addEventHandler call takes the handler property name, a first setter that forwards
		// to the add helper and a second setter that forwards to the remove helper; both setters
		// receive the document and the script value. The event type string the helpers use is the
		// property name without its leading "on". Example: "onabort" routes to addAbortListener
		// and removeAbortListener, which both use the type "abort".
		registry.addEventHandler("onabort", new PropertySetter<HTMLDocument, JsValue>() {
			// The anonymous setter keeps no state and only forwards its two arguments. One
			// instance can therefore serve any document this binding is asked about.
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addAbortListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeAbortListener(context, value);
			}
		});
		// Every remaining handler entry repeats this exact shape. A new event needs one more
		// addEventHandler block here and an add and remove helper pair below, with both helpers
		// passing the same type literal.
		registry.addEventHandler("onblur", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addBlurListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeBlurListener(context, value);
			}
		});
		registry.addEventHandler("oncancel", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addCancelListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeCancelListener(context, value);
			}
		});
		// "oncanplay" and the next entry "oncanplaythrough" share a prefix but stay separate.
		// Their helpers pass the full literals "canplay" and "canplaythrough", so attaching one
		// never registers under the other.
		registry.addEventHandler("oncanplay", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addCanPlayListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeCanPlayListener(context, value);
			}
		});
		registry.addEventHandler("oncanplaythrough", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addCanPlayThroughListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeCanPlayThroughListener(context, value);
			}
		});
		registry.addEventHandler("onchange", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addChangeListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeChangeListener(context, value);
			}
		});
		registry.addEventHandler("onclick", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addClickListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeClickListener(context, value);
			}
		});
		registry.addEventHandler("oncuechange", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addCueChangeListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeCueChangeListener(context, value);
			}
		});
		// The helpers for this entry are named DblClick, but the string they pass to the document
		// is "dblclick". That string follows the property suffix, not the Java method name, so
		// renaming the helpers does not change the event type.
		registry.addEventHandler("ondblclick", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addDblClickListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeDblClickListener(context, value);
			}
		});
		registry.addEventHandler("ondurationchange", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addDurationChangeListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeDurationChangeListener(context, value);
			}
		});
		registry.addEventHandler("onemptied", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addEmptiedListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeEmptiedListener(context, value);
			}
		});
		registry.addEventHandler("onended", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addEndedListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeEndedListener(context, value);
			}
		});
		registry.addEventHandler("onerror", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addErrorListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeErrorListener(context, value);
			}
		});
		// As with "onblur", the focus listener is attached to the document object itself through
		// context.addEventListener; no element inside the document is involved.
		registry.addEventHandler("onfocus", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addFocusListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeFocusListener(context, value);
			}
		});
		registry.addEventHandler("oninput", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addInputListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeInputListener(context, value);
			}
		});
		registry.addEventHandler("oninvalid", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addInvalidListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeInvalidListener(context, value);
			}
		});
		// The three keyboard entries "onkeydown", "onkeypress" and "onkeyup" are independent.
		// Setting one through its setter touches only its own event type and leaves the other two
		// registrations as they were.
		registry.addEventHandler("onkeydown", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addKeyDownListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeKeyDownListener(context, value);
			}
		});
		registry.addEventHandler("onkeypress", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addKeyPressListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeKeyPressListener(context, value);
			}
		});
		registry.addEventHandler("onkeyup", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addKeyUpListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeKeyUpListener(context, value);
			}
		});
		// "onload", "onloadeddata", "onloadedmetadata" and "onloadstart" share a prefix, but each
		// helper passes its own complete literal. Attaching one therefore never registers a
		// listener under the others.
		registry.addEventHandler("onload", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addLoadListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeLoadListener(context, value);
			}
		});
		registry.addEventHandler("onloadeddata", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addLoadedDataListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeLoadedDataListener(context, value);
			}
		});
		registry.addEventHandler("onloadedmetadata", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addLoadedMetadataListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeLoadedMetadataListener(context, value);
			}
		});
		registry.addEventHandler("onloadstart", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addLoadStartListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeLoadStartListener(context, value);
			}
		});
		// The mouse entries from "onmousedown" to "onmousewheel" each map to one type string with
		// the same suffix. The pairs "onmouseenter"/"onmouseleave" and "onmouseover"/"onmouseout"
		// are four independent types here, with no handling that links them.
		registry.addEventHandler("onmousedown", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addMouseDownListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeMouseDownListener(context, value);
			}
		});
		registry.addEventHandler("onmouseenter", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addMouseEnterListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeMouseEnterListener(context, value);
			}
		});
		registry.addEventHandler("onmouseleave", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addMouseLeaveListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeMouseLeaveListener(context, value);
			}
		});
		registry.addEventHandler("onmousemove", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addMouseMoveListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeMouseMoveListener(context, value);
			}
		});
		registry.addEventHandler("onmouseout", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addMouseOutListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeMouseOutListener(context, value);
			}
		});
		registry.addEventHandler("onmouseover", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addMouseOverListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeMouseOverListener(context, value);
			}
		});
		registry.addEventHandler("onmouseup", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addMouseUpListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeMouseUpListener(context, value);
			}
		});
		registry.addEventHandler("onmousewheel", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addMouseWheelListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeMouseWheelListener(context, value);
			}
		});
		registry.addEventHandler("onpause", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addPauseListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removePauseListener(context, value);
			}
		});
		// "onplay" and "onplaying" differ only by suffix. Their helpers pass "play" and "playing"
		// respectively, so they address separate event types.
		registry.addEventHandler("onplay", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addPlayListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removePlayListener(context, value);
			}
		});
		registry.addEventHandler("onplaying", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addPlayingListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removePlayingListener(context, value);
			}
		});
		registry.addEventHandler("onprogress", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addProgressListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeProgressListener(context, value);
			}
		});
		registry.addEventHandler("onratechange", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addRateChangeListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeRateChangeListener(context, value);
			}
		});
		registry.addEventHandler("onreset", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addResetListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeResetListener(context, value);
			}
		});
		registry.addEventHandler("onresize", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addResizeListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeResizeListener(context, value);
			}
		});
		registry.addEventHandler("onscroll", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addScrollListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeScrollListener(context, value);
			}
		});
		registry.addEventHandler("onseeked", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addSeekedListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeSeekedListener(context, value);
			}
		});
		registry.addEventHandler("onseeking", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addSeekingListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeSeekingListener(context, value);
			}
		});
		registry.addEventHandler("onselect", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addSelectListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeSelectListener(context, value);
			}
		});
		registry.addEventHandler("onshow", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addShowListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeShowListener(context, value);
			}
		});
		registry.addEventHandler("onstalled", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addStalledListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeStalledListener(context, value);
			}
		});
		registry.addEventHandler("onsubmit", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addSubmitListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeSubmitListener(context, value);
			}
		});
		registry.addEventHandler("onsuspend", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addSuspendListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeSuspendListener(context, value);
			}
		});
		registry.addEventHandler("ontimeupdate", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addTimeUpdateListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeTimeUpdateListener(context, value);
			}
		});
		registry.addEventHandler("ontoggle", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addToggleListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeToggleListener(context, value);
			}
		});
		registry.addEventHandler("onvolumechange", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addVolumeChangeListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeVolumeChangeListener(context, value);
			}
		});
		// This is the last handler entry. Everything after it in this method registers data
		// properties or the method, not listeners.
		registry.addEventHandler("onwaiting", new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				addWaitingListener(context, value);
			}
		}, new PropertySetter<HTMLDocument, JsValue>() {
			@Override
			public void set(HTMLDocument context, JsValue value) {
				removeWaitingListener(context, value);
			}
		});
		// A data property is registered with a name, a numeric flag, a getter and a setter.
		// "title" passes 3 with a real setter, as "body" does, while the read-only entries below
		// pass 1 with a null setter. This class never reads the flag itself.
		registry.addProperty("title", 3,
				new PropertyGetter<HTMLDocument, JsValue>() {
					// The getter instances are stateless and read from the document on each call,
					// so nothing returned earlier is held here.
					@Override
					public JsValue get(HTMLDocument context) {
						return getTitle(context);
					}
				}, new PropertySetter<HTMLDocument, JsValue>() {
					// Delegates to setTitle, where the string conversion happens; this anonymous
					// class itself does no type checking.
					@Override
					public void set(HTMLDocument context, JsValue value) {
						setTitle(context, value);
					}
				});
		// "referrer" has a null setter, so this class supplies no code to run on a script write;
		// how the registry treats the missing setter is decided there.
		registry.addProperty("referrer", 1,
				new PropertyGetter<HTMLDocument, JsValue>() {
					@Override
					public JsValue get(HTMLDocument context) {
						return getReferrer(context);
					}
				}, null);
		// "domain" is read-only in the same way, even though its getter only passes through
		// whatever the document reports.
		registry.addProperty("domain", 1,
				new PropertyGetter<HTMLDocument, JsValue>() {
					@Override
					public JsValue get(HTMLDocument context) {
						return getDomain(context);
					}
				}, null);
		// "body" is the only writable property that carries a DOM object. Reads go through
		// WrapperFactory, and writes unwrap the script value back to its native HTMLElement in
		// setBody.
		registry.addProperty("body", 3,
				new PropertyGetter<HTMLDocument, JsValue>() {
					@Override
					public JsValue get(HTMLDocument context) {
						return getBody(context);
					}
				}, new PropertySetter<HTMLDocument, JsValue>() {
					@Override
					public void set(HTMLDocument context, JsValue value) {
						setBody(context, value);
					}
				});
		// The six collection properties from "images" to "styleSheets" share one pattern: fetch
		// from the document, cast to DOMObject, then wrap the result for script or yield null when
		// the cast result is null.
		registry.addProperty("images", 1,
				new PropertyGetter<HTMLDocument, JsValue>() {
					@Override
					public JsValue get(HTMLDocument context) {
						return getImages(context);
					}
				}, null);
		registry.addProperty("applets", 1,
				new PropertyGetter<HTMLDocument, JsValue>() {
					@Override
					public JsValue get(HTMLDocument context) {
						return getApplets(context);
					}
				}, null);
		registry.addProperty("links", 1,
				new PropertyGetter<HTMLDocument, JsValue>() {
					@Override
					public JsValue get(HTMLDocument context) {
						return getLinks(context);
					}
				}, null);
		registry.addProperty("forms", 1,
				new PropertyGetter<HTMLDocument, JsValue>() {
					@Override
					public JsValue get(HTMLDocument context) {
						return getForms(context);
					}
				}, null);
		registry.addProperty("anchors", 1,
				new PropertyGetter<HTMLDocument, JsValue>() {
					@Override
					public JsValue get(HTMLDocument context) {
						return getAnchors(context);
					}
				}, null);
		// "styleSheets" is the last property and uses the same DOMObject cast and wrap as the
		// other collections.
		registry.addProperty("styleSheets", 1,
				new PropertyGetter<HTMLDocument, JsValue>() {
					@Override
					public JsValue get(HTMLDocument context) {
						return getStyleSheets(context);
					}
				}, null);
		// This is the only method entry. The invoker receives the argument array exactly as given,
		// and resolveOverrideStyle reads its first two slots without first checking the array's
		// length.
		registry.addMethod("getOverrideStyle", new MethodInvoker<HTMLDocument, JsValue[], JsValue>() {
			@Override
			public JsValue invoke(HTMLDocument context, JsValue[] args) {
				return resolveOverrideStyle(context, args);
			}
		});
	}

	/**
	 * Reads the title from the document on every call and converts it with the inherited
	 * toJsValue. The Object cast fixes at compile time which toJsValue signature is bound.
	 */
	private JsValue getTitle(HTMLDocument context) {
		return toJsValue((Object) context.getTitle());
	}

	/**
	 * The converted result is stored as the new title.
	 */
	private void setTitle(HTMLDocument context, JsValue value) {
		// value.getValue() is passed to ValueConverter.convert together with a String type
		// descriptor from TypeConverter.forType, and the result is cast to String. A null JsValue
		// argument fails with a NullPointerException at getValue. A conversion result that is not
		// a String fails the cast with a ClassCastException before setTitle is reached.
		context.setTitle((String) ValueConverter.convert(value.getValue(), TypeConverter.forType(String.class)));
	}

	/**
	 * The referrer is read fresh from the document on each access and converted the same way as
	 * the title; nothing is cached between reads.
	 */
	private JsValue getReferrer(HTMLDocument context) {
		return toJsValue((Object) context.getReferrer());
	}

	/**
	 * Follows the same read-and-convert route as the referrer getter.
	 */
	private JsValue getDomain(HTMLDocument context) {
		return toJsValue((Object) context.getDomain());
	}

	/**
	 * Returns the document body as a wrapped script value, or null.
	 */
	private JsValue getBody(HTMLDocument context) {
		// TypeConverter.cast narrows whatever getBody returns to DOMObject. The next line checks
		// the cast result for null and, in that case, returns a null JsValue instead of a wrapper.
		DOMObject body = TypeConverter.cast(context.getBody(), DOMObject.class);
		// A non-null body is wrapped with this binding's browsing context, and the wrapper's
		// JsValue is returned. On this path script code receives the wrapper's value, not the
		// native element.
		return body != null ? WrapperFactory.create(body, getBrowsingContext()).getJsValue() : null;
	}

	/**
	 * Replaces the body with the native object held by the script value.
	 */
	private void setBody(HTMLDocument context, JsValue value) {
		// The cast is checked only at runtime. A native object that is not an HTMLElement throws a
		// ClassCastException before setBody runs. A null native object casts without error and is
		// passed on to setBody as null.
		context.setBody((HTMLElement) value.getNativeObject());
	}

	/**
	 * Uses the same wrap-or-null route as getBody, applied to the images collection. Each read
	 * calls WrapperFactory.create again with the current browsing context.
	 */
	private JsValue getImages(HTMLDocument context) {
		DOMObject images = TypeConverter.cast(context.getImages(), DOMObject.class);
		return images != null ? WrapperFactory.create(images, getBrowsingContext()).getJsValue() : null;
	}

	/**
	 * Uses the same route for applets; a null cast result becomes a null return rather than an
	 * empty wrapper.
	 */
	private JsValue getApplets(HTMLDocument context) {
		DOMObject applets = TypeConverter.cast(context.getApplets(), DOMObject.class);
		return applets != null ? WrapperFactory.create(applets, getBrowsingContext()).getJsValue() : null;
	}

	/**
	 * Uses the same route for links. The wrapper is built from whatever getLinks returns at the
	 * moment of the read.
	 */
	private JsValue getLinks(HTMLDocument context) {
		DOMObject links = TypeConverter.cast(context.getLinks(), DOMObject.class);
		return links != null ? WrapperFactory.create(links, getBrowsingContext()).getJsValue() : null;
	}

	/**
	 * Uses the same route for forms; no argument is passed, so the whole collection is returned
	 * rather than a single form.
	 */
	private JsValue getForms(HTMLDocument context) {
		DOMObject forms = TypeConverter.cast(context.getForms(), DOMObject.class);
		return forms != null ? WrapperFactory.create(forms, getBrowsingContext()).getJsValue() : null;
	}

	/**
	 * Uses the same route for anchors.
	 */
	private JsValue getAnchors(HTMLDocument context) {
		DOMObject anchors = TypeConverter.cast(context.getAnchors(), DOMObject.class);
		return anchors != null ? WrapperFactory.create(anchors, getBrowsingContext()).getJsValue() : null;
	}

	/**
	 * Uses the same route for the style sheet collection; this is the last of the six wrap-or-null
	 * getters.
	 */
	private JsValue getStyleSheets(HTMLDocument context) {
		DOMObject styleSheets = TypeConverter.cast(context.getStyleSheets(), DOMObject.class);
		return styleSheets != null ? WrapperFactory.create(styleSheets, getBrowsingContext()).getJsValue() : null;
	}

	/**
	 * Builds the listener on every call. The browsing context's active document is fetched, its
	 * implementation is cast to ListenerFactory, and createListener receives the bound document
	 * and the script value. The factory comes from the active document even when context is a
	 * different document. If that implementation is not a ListenerFactory, the cast throws a
	 * ClassCastException and nothing is registered.
	 */
	private void addAbortListener(HTMLDocument context, JsValue value) {
		context.addEventListener("abort",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	/**
	 * Builds a listener the same way, from the same document and value, and passes it to
	 * removeEventListener under "abort". This class keeps no reference to the listener made by the
	 * add helper.
	 */
	private void removeAbortListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("abort",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	/**
	 * Every helper reads getBrowsingContext().getActiveDocument() at call time. If the active
	 * document changes between an add and a remove, the two calls can obtain their listeners from
	 * different factories.
	 */
	private void addBlurListener(HTMLDocument context, JsValue value) {
		context.addEventListener("blur",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	/**
	 * Mirrors addBlurListener with removeEventListener. The literal "blur" must stay identical in
	 * both helpers for the pair to address the same event type.
	 */
	private void removeBlurListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("blur",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	/**
	 * The add helpers return nothing and report no outcome. Any exception from the cast, from
	 * createListener or from addEventListener propagates out through the setter registered in
	 * defineEventMembers.
	 */
	private void addCancelListener(HTMLDocument context, JsValue value) {
		context.addEventListener("cancel",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeCancelListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("cancel",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addCanPlayListener(HTMLDocument context, JsValue value) {
		context.addEventListener("canplay",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeCanPlayListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("canplay",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addCanPlayThroughListener(HTMLDocument context, JsValue value) {
		context.addEventListener("canplaythrough",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeCanPlayThroughListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("canplaythrough",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addChangeListener(HTMLDocument context, JsValue value) {
		context.addEventListener("change",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeChangeListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("change",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	/**
	 * Example: when the add setter of "onclick" runs with document D and value V, this helper asks
	 * the active document's factory for createListener(D, V) and registers the result on D under
	 * "click".
	 */
	private void addClickListener(HTMLDocument context, JsValue value) {
		context.addEventListener("click",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	/**
	 * Passes the same D and V to createListener, so the listener handed to removeEventListener is
	 * built from exactly the inputs the add path used.
	 */
	private void removeClickListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("click",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addCueChangeListener(HTMLDocument context, JsValue value) {
		context.addEventListener("cuechange",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeCueChangeListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("cuechange",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addDblClickListener(HTMLDocument context, JsValue value) {
		context.addEventListener("dblclick",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeDblClickListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("dblclick",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addDurationChangeListener(HTMLDocument context, JsValue value) {
		context.addEventListener("durationchange",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeDurationChangeListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("durationchange",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addEmptiedListener(HTMLDocument context, JsValue value) {
		context.addEventListener("emptied",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeEmptiedListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("emptied",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addEndedListener(HTMLDocument context, JsValue value) {
		context.addEventListener("ended",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeEndedListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("ended",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	/**
	 * "error" takes the same route as every other type. The helper bodies are identical apart from
	 * the literal, so no event type gets special handling in this class.
	 */
	private void addErrorListener(HTMLDocument context, JsValue value) {
		context.addEventListener("error",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeErrorListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("error",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addFocusListener(HTMLDocument context, JsValue value) {
		context.addEventListener("focus",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeFocusListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("focus",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addInputListener(HTMLDocument context, JsValue value) {
		context.addEventListener("input",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeInputListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("input",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addInvalidListener(HTMLDocument context, JsValue value) {
		context.addEventListener("invalid",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeInvalidListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("invalid",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addKeyDownListener(HTMLDocument context, JsValue value) {
		context.addEventListener("keydown",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeKeyDownListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("keydown",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addKeyPressListener(HTMLDocument context, JsValue value) {
		context.addEventListener("keypress",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeKeyPressListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("keypress",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addKeyUpListener(HTMLDocument context, JsValue value) {
		context.addEventListener("keyup",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeKeyUpListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("keyup",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	/**
	 * "load" is registered on the bound document passed as context, not on the active document
	 * that supplies the factory.
	 */
	private void addLoadListener(HTMLDocument context, JsValue value) {
		context.addEventListener("load",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeLoadListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("load",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addLoadedDataListener(HTMLDocument context, JsValue value) {
		context.addEventListener("loadeddata",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeLoadedDataListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("loadeddata",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addLoadedMetadataListener(HTMLDocument context, JsValue value) {
		context.addEventListener("loadedmetadata",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeLoadedMetadataListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("loadedmetadata",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addLoadStartListener(HTMLDocument context, JsValue value) {
		context.addEventListener("loadstart",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeLoadStartListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("loadstart",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addMouseDownListener(HTMLDocument context, JsValue value) {
		context.addEventListener("mousedown",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeMouseDownListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("mousedown",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addMouseEnterListener(HTMLDocument context, JsValue value) {
		context.addEventListener("mouseenter",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeMouseEnterListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("mouseenter",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addMouseLeaveListener(HTMLDocument context, JsValue value) {
		context.addEventListener("mouseleave",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeMouseLeaveListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("mouseleave",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addMouseMoveListener(HTMLDocument context, JsValue value) {
		context.addEventListener("mousemove",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeMouseMoveListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("mousemove",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addMouseOutListener(HTMLDocument context, JsValue value) {
		context.addEventListener("mouseout",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeMouseOutListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("mouseout",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addMouseOverListener(HTMLDocument context, JsValue value) {
		context.addEventListener("mouseover",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeMouseOverListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("mouseover",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addMouseUpListener(HTMLDocument context, JsValue value) {
		context.addEventListener("mouseup",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeMouseUpListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("mouseup",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	/**
	 * The type literal "mousewheel" matches the property suffix of "onmousewheel", following the
	 * same naming rule as every other pair.
	 */
	private void addMouseWheelListener(HTMLDocument context, JsValue value) {
		context.addEventListener("mousewheel",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeMouseWheelListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("mousewheel",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addPauseListener(HTMLDocument context, JsValue value) {
		context.addEventListener("pause",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removePauseListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("pause",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addPlayListener(HTMLDocument context, JsValue value) {
		context.addEventListener("play",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removePlayListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("play",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addPlayingListener(HTMLDocument context, JsValue value) {
		context.addEventListener("playing",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removePlayingListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("playing",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addProgressListener(HTMLDocument context, JsValue value) {
		context.addEventListener("progress",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeProgressListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("progress",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addRateChangeListener(HTMLDocument context, JsValue value) {
		context.addEventListener("ratechange",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeRateChangeListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("ratechange",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addResetListener(HTMLDocument context, JsValue value) {
		context.addEventListener("reset",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeResetListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("reset",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addResizeListener(HTMLDocument context, JsValue value) {
		context.addEventListener("resize",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeResizeListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("resize",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addScrollListener(HTMLDocument context, JsValue value) {
		context.addEventListener("scroll",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeScrollListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("scroll",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addSeekedListener(HTMLDocument context, JsValue value) {
		context.addEventListener("seeked",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeSeekedListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("seeked",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addSeekingListener(HTMLDocument context, JsValue value) {
		context.addEventListener("seeking",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeSeekingListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("seeking",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addSelectListener(HTMLDocument context, JsValue value) {
		context.addEventListener("select",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeSelectListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("select",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addShowListener(HTMLDocument context, JsValue value) {
		context.addEventListener("show",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeShowListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("show",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addStalledListener(HTMLDocument context, JsValue value) {
		context.addEventListener("stalled",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeStalledListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("stalled",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addSubmitListener(HTMLDocument context, JsValue value) {
		context.addEventListener("submit",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeSubmitListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("submit",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addSuspendListener(HTMLDocument context, JsValue value) {
		context.addEventListener("suspend",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeSuspendListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("suspend",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addTimeUpdateListener(HTMLDocument context, JsValue value) {
		context.addEventListener("timeupdate",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeTimeUpdateListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("timeupdate",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addToggleListener(HTMLDocument context, JsValue value) {
		context.addEventListener("toggle",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeToggleListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("toggle",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void addVolumeChangeListener(HTMLDocument context, JsValue value) {
		context.addEventListener("volumechange",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeVolumeChangeListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("volumechange",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	/**
	 * This is the last add/remove pair. The helpers follow the alphabetical order of their handler
	 * registrations, which makes it easy to check that every "on" entry above has both helpers.
	 */
	private void addWaitingListener(HTMLDocument context, JsValue value) {
		context.addEventListener("waiting",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	private void removeWaitingListener(HTMLDocument context, JsValue value) {
		context.removeEventListener("waiting",
				((ListenerFactory) getBrowsingContext().getActiveDocument().getImplementation())
						.createListener(context, value));
	}

	/**
	 * Reads args[0] as the target Element and args[1] as a String, both by casting their native
	 * objects, then wraps the result the same way the collection getters do. With fewer than two
	 * arguments the array access throws an ArrayIndexOutOfBoundsException, and arguments beyond
	 * the second are ignored. A null slot throws a NullPointerException at getNativeObject, and a
	 * native object of the wrong type fails its cast. Example: an array of length two holding an
	 * element value E and a string value S calls getOverrideStyle with E's native Element and S's
	 * native String.
	 */
	private JsValue resolveOverrideStyle(HTMLDocument context, JsValue[] args) {
		DOMObject overrideStyle = TypeConverter.cast(
				context.getOverrideStyle((Element) args[0].getNativeObject(),
						(String) args[1].getNativeObject()),
				DOMObject.class);
		// A null cast result leads to a null return instead of a wrapper.
		// this.getBrowsingContext() is the same inherited accessor the getters call without the
		// qualifier.
		return overrideStyle != null ? WrapperFactory.create(overrideStyle, this.getBrowsingContext()).getJsValue()
				: null;
	}
}

/*
 * Exposes an HTMLElement to scripts by registering handler properties and a few data properties on
 * a PropertyRegistry, each backed by a small getter or setter object that calls a private helper
 * here. For every onX handler, the attach setter builds a script listener through the active
 * document's ScriptDomImplementation and registers it on the element under event type X, and the
 * detach setter builds one the same way and hands it to removeEventListener. String properties
 * convert the incoming script value to a Java String before writing it, and read back through
 * toJsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.ScriptDomImplementation;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

/**
 * Binds HTMLElement as the element type of ElementBinding2. The anonymous getters and setters
 * created in registerEventHandlers reach this binder's private helpers through
 * HtmlElementBinder.this, so each of them is tied to the binder instance that registered it.
 */
public class HtmlElementBinder extends ElementBinding2<HTMLElement> {

	/**
	 * Passes the browsing context to the superclass. The listener helpers and getStyle later call
	 * getBrowsingContext and chain further calls on its result, so a null anywhere along that
	 * chain at call time ends in a NullPointerException.
	 */
	public HtmlElementBinder(BrowsingContext p) {
		super(p);
	}

	/**
	 * Returns the fixed type name HTMLElement; getBaseTypeName below returns Element, so the two
	 * form a derived and base name pair for this binding.
	 */
	@Override
	public String getTypeName() {
		return "HTMLElement";
	}

	/**
	 * Returns the fixed name Element as the base type name that goes with HTMLElement.
	 */
	@Override
	public String getBaseTypeName() {
		return "Element";
	}

	/**
	 * Fills the registry with fifty handler properties and six data properties. Each defineEvent
	 * call pairs a property name with two setters: the first routes to an add helper and the
	 * second to the matching remove helper, so swapping them would detach where script meant to
	 * attach. Each define call passes a name, a numeric flag, a getter, and a setter or null.
	 */
	@Override
	protected void registerEventHandlers(PropertyRegistry p) {
		// Property onabort maps to event type abort by dropping the on prefix: the attach setter
		// calls addAbortListener and the detach setter calls removeAbortListener.
		p.defineEvent("onabort", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				// The qualified this is needed because inside the anonymous class a plain this
				// would refer to the PropertySetter instance, not to the binder that owns the
				// private helper.
				HtmlElementBinder.this.addAbortListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				// The detach setter receives the same target and script value shapes as the attach
				// setter, so both helpers can build their listener from identical arguments.
				HtmlElementBinder.this.removeAbortListener(target, value);
			}
		});
		// onblur attaches through addBlurListener and detaches through removeBlurListener; both
		// helpers use the event type blur.
		p.defineEvent("onblur", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addBlurListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeBlurListener(target, value);
			}
		});
		// oncancel routes to the cancel event type through addCancelListener and
		// removeCancelListener.
		p.defineEvent("oncancel", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addCancelListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeCancelListener(target, value);
			}
		});
		// oncanplay pairs with addCanPlayListener and removeCanPlayListener, which both use the
		// event type canplay.
		p.defineEvent("oncanplay", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addCanPlayListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeCanPlayListener(target, value);
			}
		});
		// oncanplaythrough is kept distinct from oncanplay: its helpers use the longer event type
		// canplaythrough, so listeners for one never land on the other.
		p.defineEvent("oncanplaythrough", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addCanPlayThroughListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeCanPlayThroughListener(target, value);
			}
		});
		// onchange maps to the change event type via addChangeListener and removeChangeListener.
		p.defineEvent("onchange", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addChangeListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeChangeListener(target, value);
			}
		});
		// onclick maps to click; assigning a function to onclick runs addClickListener, which
		// registers a listener under click on that element.
		p.defineEvent("onclick", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addClickListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeClickListener(target, value);
			}
		});
		// oncuechange routes to the cuechange event type through addCueChangeListener and
		// removeCueChangeListener.
		p.defineEvent("oncuechange", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addCueChangeListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeCueChangeListener(target, value);
			}
		});
		// ondblclick maps to dblclick, separate from click, so a double-click handler is stored
		// under its own event type.
		p.defineEvent("ondblclick", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addDblClickListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeDblClickListener(target, value);
			}
		});
		// ondurationchange pairs with the durationchange event type through
		// addDurationChangeListener and removeDurationChangeListener.
		p.defineEvent("ondurationchange", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addDurationChangeListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeDurationChangeListener(target, value);
			}
		});
		// onemptied routes to the emptied event type via addEmptiedListener and
		// removeEmptiedListener.
		p.defineEvent("onemptied", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addEmptiedListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeEmptiedListener(target, value);
			}
		});
		// onended maps to the ended event type via addEndedListener and removeEndedListener.
		p.defineEvent("onended", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addEndedListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeEndedListener(target, value);
			}
		});
		// onerror routes to the error event type; its helpers build listeners the same way as
		// every other handler here.
		p.defineEvent("onerror", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addErrorListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeErrorListener(target, value);
			}
		});
		// onfocus maps to focus, the counterpart of onblur above, through addFocusListener and
		// removeFocusListener.
		p.defineEvent("onfocus", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addFocusListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeFocusListener(target, value);
			}
		});
		// oninput maps to the input event type, distinct from onchange, via addInputListener and
		// removeInputListener.
		p.defineEvent("oninput", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addInputListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeInputListener(target, value);
			}
		});
		// oninvalid routes to the invalid event type through addInvalidListener and
		// removeInvalidListener.
		p.defineEvent("oninvalid", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addInvalidListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeInvalidListener(target, value);
			}
		});
		// onkeydown maps to keydown; the three key handlers each use their own event type,
		// keydown, keypress and keyup.
		p.defineEvent("onkeydown", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addKeyDownListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeKeyDownListener(target, value);
			}
		});
		// onkeypress maps to the keypress event type via addKeyPressListener and
		// removeKeyPressListener.
		p.defineEvent("onkeypress", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addKeyPressListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeKeyPressListener(target, value);
			}
		});
		// onkeyup maps to the keyup event type via addKeyUpListener and removeKeyUpListener.
		p.defineEvent("onkeyup", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addKeyUpListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeKeyUpListener(target, value);
			}
		});
		// onload maps to load; the loadeddata, loadedmetadata and loadstart handlers that follow
		// use separate event types.
		p.defineEvent("onload", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addLoadListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeLoadListener(target, value);
			}
		});
		// onloadeddata routes to the loadeddata event type through addLoadedDataListener and
		// removeLoadedDataListener.
		p.defineEvent("onloadeddata", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addLoadedDataListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeLoadedDataListener(target, value);
			}
		});
		// onloadedmetadata routes to the loadedmetadata event type through
		// addLoadedMetadataListener and removeLoadedMetadataListener.
		p.defineEvent("onloadedmetadata", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addLoadedMetadataListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeLoadedMetadataListener(target, value);
			}
		});
		// onloadstart maps to the loadstart event type via addLoadStartListener and
		// removeLoadStartListener.
		p.defineEvent("onloadstart", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addLoadStartListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeLoadStartListener(target, value);
			}
		});
		// onmousedown maps to mousedown; the mouse handlers from here through onmousewheel each
		// use the property name minus its on prefix.
		p.defineEvent("onmousedown", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addMouseDownListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeMouseDownListener(target, value);
			}
		});
		// onmouseenter routes to the mouseenter event type, separate from mouseover, through its
		// own helper pair.
		p.defineEvent("onmouseenter", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addMouseEnterListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeMouseEnterListener(target, value);
			}
		});
		// onmouseleave routes to the mouseleave event type, separate from mouseout, through its
		// own helper pair.
		p.defineEvent("onmouseleave", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addMouseLeaveListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeMouseLeaveListener(target, value);
			}
		});
		// onmousemove maps to the mousemove event type via addMouseMoveListener and
		// removeMouseMoveListener.
		p.defineEvent("onmousemove", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addMouseMoveListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeMouseMoveListener(target, value);
			}
		});
		// onmouseout maps to the mouseout event type via addMouseOutListener and
		// removeMouseOutListener.
		p.defineEvent("onmouseout", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addMouseOutListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeMouseOutListener(target, value);
			}
		});
		// onmouseover maps to the mouseover event type via addMouseOverListener and
		// removeMouseOverListener.
		p.defineEvent("onmouseover", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addMouseOverListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeMouseOverListener(target, value);
			}
		});
		// onmouseup maps to mouseup, the counterpart of onmousedown, through addMouseUpListener
		// and removeMouseUpListener.
		p.defineEvent("onmouseup", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addMouseUpListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeMouseUpListener(target, value);
			}
		});
		// onmousewheel maps to the event type mousewheel as written; no other wheel event type is
		// registered here.
		p.defineEvent("onmousewheel", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addMouseWheelListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeMouseWheelListener(target, value);
			}
		});
		// onpause maps to the pause event type via addPauseListener and removePauseListener.
		p.defineEvent("onpause", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addPauseListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removePauseListener(target, value);
			}
		});
		// onplay maps to the play event type, separate from playing below, via addPlayListener and
		// removePlayListener.
		p.defineEvent("onplay", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addPlayListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removePlayListener(target, value);
			}
		});
		// onplaying maps to the playing event type via addPlayingListener and
		// removePlayingListener.
		p.defineEvent("onplaying", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addPlayingListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removePlayingListener(target, value);
			}
		});
		// onprogress routes to the progress event type through addProgressListener and
		// removeProgressListener.
		p.defineEvent("onprogress", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addProgressListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeProgressListener(target, value);
			}
		});
		// onratechange routes to the ratechange event type through addRateChangeListener and
		// removeRateChangeListener.
		p.defineEvent("onratechange", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addRateChangeListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeRateChangeListener(target, value);
			}
		});
		// onreset maps to the reset event type via addResetListener and removeResetListener.
		p.defineEvent("onreset", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addResetListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeResetListener(target, value);
			}
		});
		// onresize maps to the resize event type on the element via addResizeListener and
		// removeResizeListener.
		p.defineEvent("onresize", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addResizeListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeResizeListener(target, value);
			}
		});
		// onscroll maps to the scroll event type on the element via addScrollListener and
		// removeScrollListener.
		p.defineEvent("onscroll", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addScrollListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeScrollListener(target, value);
			}
		});
		// onseeked maps to seeked, separate from seeking below, via addSeekedListener and
		// removeSeekedListener.
		p.defineEvent("onseeked", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addSeekedListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeSeekedListener(target, value);
			}
		});
		// onseeking maps to the seeking event type via addSeekingListener and
		// removeSeekingListener.
		p.defineEvent("onseeking", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addSeekingListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeSeekingListener(target, value);
			}
		});
		// onselect routes to the select event type through addSelectListener and
		// removeSelectListener.
		p.defineEvent("onselect", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addSelectListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeSelectListener(target, value);
			}
		});
		// onshow routes to the show event type through addShowListener and removeShowListener.
		p.defineEvent("onshow", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addShowListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeShowListener(target, value);
			}
		});
		// onstalled maps to the stalled event type via addStalledListener and
		// removeStalledListener.
		p.defineEvent("onstalled", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addStalledListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeStalledListener(target, value);
			}
		});
		// onsubmit maps to the submit event type via addSubmitListener and removeSubmitListener.
		p.defineEvent("onsubmit", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addSubmitListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeSubmitListener(target, value);
			}
		});
		// onsuspend maps to the suspend event type via addSuspendListener and
		// removeSuspendListener.
		p.defineEvent("onsuspend", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addSuspendListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeSuspendListener(target, value);
			}
		});
		// ontimeupdate routes to the timeupdate event type through addTimeUpdateListener and
		// removeTimeUpdateListener.
		p.defineEvent("ontimeupdate", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addTimeUpdateListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeTimeUpdateListener(target, value);
			}
		});
		// ontoggle routes to the toggle event type through addToggleListener and
		// removeToggleListener.
		p.defineEvent("ontoggle", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addToggleListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeToggleListener(target, value);
			}
		});
		// onvolumechange maps to the volumechange event type via addVolumeChangeListener and
		// removeVolumeChangeListener.
		p.defineEvent("onvolumechange", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addVolumeChangeListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeVolumeChangeListener(target, value);
			}
		});
		// onwaiting is the last handler defined; it maps to the waiting event type, after which
		// the data properties follow.
		p.defineEvent("onwaiting", new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.addWaitingListener(target, value);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.removeWaitingListener(target, value);
			}
		});
		// id is defined with flag 3 and both a getter and a setter, so it can be read and written;
		// values pass through getId and setId, which convert between JsValue and String.
		p.define("id", 3, new PropertyGetter<HTMLElement, JsValue>() {
			@Override
			public JsValue get(HTMLElement target) {
				// The getter returns whatever getId produces, which wraps the element's current id
				// at the moment of the read.
				return HtmlElementBinder.this.getId(target);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.setId(target, value);
			}
		});
		// title uses the same flag 3 and getter and setter shape as id, backed by getTitle and
		// setTitle.
		p.define("title", 3, new PropertyGetter<HTMLElement, JsValue>() {
			@Override
			public JsValue get(HTMLElement target) {
				return HtmlElementBinder.this.getTitle(target);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.setTitle(target, value);
			}
		});
		// lang follows the same readable and writable pattern, backed by getLang and setLang.
		p.define("lang", 3, new PropertyGetter<HTMLElement, JsValue>() {
			@Override
			public JsValue get(HTMLElement target) {
				return HtmlElementBinder.this.getLang(target);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.setLang(target, value);
			}
		});
		// dir follows the same pattern, backed by getDir and setDir; no check on the written
		// string is made in this binder.
		p.define("dir", 3, new PropertyGetter<HTMLElement, JsValue>() {
			@Override
			public JsValue get(HTMLElement target) {
				return HtmlElementBinder.this.getDir(target);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.setDir(target, value);
			}
		});
		// The script name className is routed to the element's getClassName_Rename_Namesake and
		// setClassName_Rename_Namesake accessors.
		p.define("className", 3, new PropertyGetter<HTMLElement, JsValue>() {
			@Override
			public JsValue get(HTMLElement target) {
				return HtmlElementBinder.this.getClassName(target);
			}
		}, new PropertySetter<HTMLElement, JsValue>() {
			@Override
			public void set(HTMLElement target, JsValue value) {
				HtmlElementBinder.this.setClassName(target, value);
			}
		});
		// style differs from the string properties: it is defined with flag 1 and a null setter,
		// so this entry supplies no write path, and reads go through getStyle, which wraps a DOM
		// object.
		p.define("style", 1, new PropertyGetter<HTMLElement, JsValue>() {
			@Override
			public JsValue get(HTMLElement target) {
				return HtmlElementBinder.this.getStyle(target);
			}
		}, null);
	}

	/**
	 * Reads the id through getId_Rename_Namesake and hands it to toJsValue; the cast to Object
	 * fixes the argument's static type, which decides the overload if toJsValue has several.
	 */
	private JsValue getId(HTMLElement target) {
		return toJsValue((Object) target.getId_Rename_Namesake());
	}

	/**
	 * Unwraps the script value, converts it with the String converter from TypeConverter, casts
	 * the result to String and stores it. Value must not be null because getValue is called on it
	 * directly, and a conversion result that is not a String throws ClassCastException at the
	 * cast.
	 */
	private void setId(HTMLElement target, JsValue value) {
		target.setId_Rename_Namesake((String) ValueConverter.convert(value.getValue(),
				TypeConverter.forType(String.class)));
	}

	/**
	 * Same read path as getId, using the element's getTitle accessor.
	 */
	private JsValue getTitle(HTMLElement target) {
		return toJsValue((Object) target.getTitle());
	}

	/**
	 * Same conversion path as setId: the raw value is converted to String before setTitle, so a
	 * script number such as 5 reaches the element as whatever String the converter produces.
	 */
	private void setTitle(HTMLElement target, JsValue value) {
		target.setTitle((String) ValueConverter.convert(value.getValue(), TypeConverter.forType(String.class)));
	}

	/**
	 * Reads the element's lang string and wraps it with toJsValue.
	 */
	private JsValue getLang(HTMLElement target) {
		return toJsValue((Object) target.getLang());
	}

	/**
	 * Converts the script value to String and writes it with setLang; the preconditions are the
	 * same as for setId.
	 */
	private void setLang(HTMLElement target, JsValue value) {
		target.setLang((String) ValueConverter.convert(value.getValue(), TypeConverter.forType(String.class)));
	}

	/**
	 * Reads the element's dir string and wraps it with toJsValue, with no mapping of its content.
	 */
	private JsValue getDir(HTMLElement target) {
		return toJsValue((Object) target.getDir());
	}

	/**
	 * Converts the script value to String and writes it with setDir unchanged; any validation
	 * belongs to the element.
	 */
	private void setDir(HTMLElement target, JsValue value) {
		target.setDir((String) ValueConverter.convert(value.getValue(), TypeConverter.forType(String.class)));
	}

	/**
	 * Reads the class attribute value through getClassName_Rename_Namesake, so script className
	 * and the element accessor stay in step.
	 */
	private JsValue getClassName(HTMLElement target) {
		return toJsValue((Object) target.getClassName_Rename_Namesake());
	}

	/**
	 * Converts the script value to String and writes it through setClassName_Rename_Namesake, in
	 * the same way as setId.
	 */
	private void setClassName(HTMLElement target, JsValue value) {
		target.setClassName_Rename_Namesake((String) ValueConverter.convert(value.getValue(),
				TypeConverter.forType(String.class)));
	}

	/**
	 * safeCast checks the element's style against DOMObject; only a non-null result is wrapped by
	 * WrapperFactory with this binder's browsing context and turned into a JsValue. Otherwise the
	 * getter returns a Java null rather than a script value, so whatever calls the registry getter
	 * must handle null.
	 */
	private JsValue getStyle(HTMLElement target) {
		DOMObject style = TypeConverter.safeCast(target.getStyle(), DOMObject.class);
		return style != null ? WrapperFactory.wrap(style, getBrowsingContext()).toJsValue() : null;
	}

	/**
	 * Looks up the active document when the handler is assigned, not one cached at construction,
	 * and casts its implementation to ScriptDomImplementation; any other implementation type
	 * throws ClassCastException. createListener receives both the element and the script value,
	 * and the result is registered under abort.
	 */
	private void addAbortListener(HTMLElement target, JsValue value) {
		target.addEventListener("abort", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Builds a listener with the same createListener call and arguments as addAbortListener and
	 * passes it to removeEventListener for abort. Detaching only takes effect if that listener
	 * matches the one registered earlier, which is decided inside createListener and
	 * removeEventListener.
	 */
	private void removeAbortListener(HTMLElement target, JsValue value) {
		target.removeEventListener("abort", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the listener built from the script value under blur, using the document that is
	 * active at this call.
	 */
	private void addBlurListener(HTMLElement target, JsValue value) {
		target.addEventListener("blur", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Rebuilds the listener from the same target and value and removes it from blur.
	 */
	private void removeBlurListener(HTMLElement target, JsValue value) {
		target.removeEventListener("blur", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers under cancel; the chain through getBrowsingContext, getActiveDocument and
	 * getImplementation must yield non-null objects, or this throws a NullPointerException.
	 */
	private void addCancelListener(HTMLElement target, JsValue value) {
		target.addEventListener("cancel", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from cancel a listener made by the same factory call as in addCancelListener.
	 */
	private void removeCancelListener(HTMLElement target, JsValue value) {
		target.removeEventListener("cancel", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the canplay event type on the target element.
	 */
	private void addCanPlayListener(HTMLElement target, JsValue value) {
		target.addEventListener("canplay", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from canplay the listener rebuilt from the same target and script value.
	 */
	private void removeCanPlayListener(HTMLElement target, JsValue value) {
		target.removeEventListener("canplay", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers under canplaythrough, the longer name, so it is separate from canplay listeners.
	 */
	private void addCanPlayThroughListener(HTMLElement target, JsValue value) {
		target.addEventListener("canplaythrough", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from canplaythrough, using the same rebuilt listener scheme as the other remove
	 * helpers.
	 */
	private void removeCanPlayThroughListener(HTMLElement target, JsValue value) {
		target.removeEventListener("canplaythrough", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the change event type.
	 */
	private void addChangeListener(HTMLElement target, JsValue value) {
		target.addEventListener("change", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from change the listener rebuilt from the same arguments.
	 */
	private void removeChangeListener(HTMLElement target, JsValue value) {
		target.removeEventListener("change", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers under click; for example, assigning a function to onclick ends here with event
	 * type click and a listener wrapping that function's JsValue.
	 */
	private void addClickListener(HTMLElement target, JsValue value) {
		target.addEventListener("click", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from click the listener rebuilt from the same target and value as in
	 * addClickListener.
	 */
	private void removeClickListener(HTMLElement target, JsValue value) {
		target.removeEventListener("click", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the cuechange event type.
	 */
	private void addCueChangeListener(HTMLElement target, JsValue value) {
		target.addEventListener("cuechange", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from cuechange the listener rebuilt from the same arguments.
	 */
	private void removeCueChangeListener(HTMLElement target, JsValue value) {
		target.removeEventListener("cuechange", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers under dblclick, kept apart from click listeners on the same element.
	 */
	private void addDblClickListener(HTMLElement target, JsValue value) {
		target.addEventListener("dblclick", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from dblclick the listener rebuilt from the same target and value.
	 */
	private void removeDblClickListener(HTMLElement target, JsValue value) {
		target.removeEventListener("dblclick", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the durationchange event type.
	 */
	private void addDurationChangeListener(HTMLElement target, JsValue value) {
		target.addEventListener("durationchange", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from durationchange the listener rebuilt from the same arguments.
	 */
	private void removeDurationChangeListener(HTMLElement target, JsValue value) {
		target.removeEventListener("durationchange", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the emptied event type.
	 */
	private void addEmptiedListener(HTMLElement target, JsValue value) {
		target.addEventListener("emptied", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from emptied the listener rebuilt from the same target and value.
	 */
	private void removeEmptiedListener(HTMLElement target, JsValue value) {
		target.removeEventListener("emptied", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the ended event type.
	 */
	private void addEndedListener(HTMLElement target, JsValue value) {
		target.addEventListener("ended", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from ended the listener rebuilt from the same arguments.
	 */
	private void removeEndedListener(HTMLElement target, JsValue value) {
		target.removeEventListener("ended", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers under error; like the other helpers, the listener is created for this element and
	 * this script value.
	 */
	private void addErrorListener(HTMLElement target, JsValue value) {
		target.addEventListener("error", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from error the listener rebuilt from the same target and value.
	 */
	private void removeErrorListener(HTMLElement target, JsValue value) {
		target.removeEventListener("error", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the focus event type.
	 */
	private void addFocusListener(HTMLElement target, JsValue value) {
		target.addEventListener("focus", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from focus the listener rebuilt from the same arguments.
	 */
	private void removeFocusListener(HTMLElement target, JsValue value) {
		target.removeEventListener("focus", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the input event type.
	 */
	private void addInputListener(HTMLElement target, JsValue value) {
		target.addEventListener("input", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from input the listener rebuilt from the same target and value.
	 */
	private void removeInputListener(HTMLElement target, JsValue value) {
		target.removeEventListener("input", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the invalid event type.
	 */
	private void addInvalidListener(HTMLElement target, JsValue value) {
		target.addEventListener("invalid", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from invalid the listener rebuilt from the same arguments.
	 */
	private void removeInvalidListener(HTMLElement target, JsValue value) {
		target.removeEventListener("invalid", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the keydown event type.
	 */
	private void addKeyDownListener(HTMLElement target, JsValue value) {
		target.addEventListener("keydown", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from keydown the listener rebuilt from the same target and value.
	 */
	private void removeKeyDownListener(HTMLElement target, JsValue value) {
		target.removeEventListener("keydown", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the keypress event type.
	 */
	private void addKeyPressListener(HTMLElement target, JsValue value) {
		target.addEventListener("keypress", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from keypress the listener rebuilt from the same arguments.
	 */
	private void removeKeyPressListener(HTMLElement target, JsValue value) {
		target.removeEventListener("keypress", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the keyup event type.
	 */
	private void addKeyUpListener(HTMLElement target, JsValue value) {
		target.addEventListener("keyup", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from keyup the listener rebuilt from the same target and value.
	 */
	private void removeKeyUpListener(HTMLElement target, JsValue value) {
		target.removeEventListener("keyup", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers under load, separate from the loadeddata, loadedmetadata and loadstart types.
	 */
	private void addLoadListener(HTMLElement target, JsValue value) {
		target.addEventListener("load", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from load the listener rebuilt from the same arguments.
	 */
	private void removeLoadListener(HTMLElement target, JsValue value) {
		target.removeEventListener("load", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the loadeddata event type.
	 */
	private void addLoadedDataListener(HTMLElement target, JsValue value) {
		target.addEventListener("loadeddata", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from loadeddata the listener rebuilt from the same target and value.
	 */
	private void removeLoadedDataListener(HTMLElement target, JsValue value) {
		target.removeEventListener("loadeddata", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the loadedmetadata event type.
	 */
	private void addLoadedMetadataListener(HTMLElement target, JsValue value) {
		target.addEventListener("loadedmetadata", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from loadedmetadata the listener rebuilt from the same arguments.
	 */
	private void removeLoadedMetadataListener(HTMLElement target, JsValue value) {
		target.removeEventListener("loadedmetadata", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the loadstart event type.
	 */
	private void addLoadStartListener(HTMLElement target, JsValue value) {
		target.addEventListener("loadstart", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from loadstart the listener rebuilt from the same target and value.
	 */
	private void removeLoadStartListener(HTMLElement target, JsValue value) {
		target.removeEventListener("loadstart", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the mousedown event type.
	 */
	private void addMouseDownListener(HTMLElement target, JsValue value) {
		target.addEventListener("mousedown", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from mousedown the listener rebuilt from the same arguments.
	 */
	private void removeMouseDownListener(HTMLElement target, JsValue value) {
		target.removeEventListener("mousedown", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the mouseenter event type.
	 */
	private void addMouseEnterListener(HTMLElement target, JsValue value) {
		target.addEventListener("mouseenter", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from mouseenter the listener rebuilt from the same target and value.
	 */
	private void removeMouseEnterListener(HTMLElement target, JsValue value) {
		target.removeEventListener("mouseenter", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the mouseleave event type.
	 */
	private void addMouseLeaveListener(HTMLElement target, JsValue value) {
		target.addEventListener("mouseleave", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from mouseleave the listener rebuilt from the same arguments.
	 */
	private void removeMouseLeaveListener(HTMLElement target, JsValue value) {
		target.removeEventListener("mouseleave", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the mousemove event type.
	 */
	private void addMouseMoveListener(HTMLElement target, JsValue value) {
		target.addEventListener("mousemove", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from mousemove the listener rebuilt from the same target and value.
	 */
	private void removeMouseMoveListener(HTMLElement target, JsValue value) {
		target.removeEventListener("mousemove", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the mouseout event type.
	 */
	private void addMouseOutListener(HTMLElement target, JsValue value) {
		target.addEventListener("mouseout", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from mouseout the listener rebuilt from the same arguments.
	 */
	private void removeMouseOutListener(HTMLElement target, JsValue value) {
		target.removeEventListener("mouseout", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the mouseover event type.
	 */
	private void addMouseOverListener(HTMLElement target, JsValue value) {
		target.addEventListener("mouseover", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from mouseover the listener rebuilt from the same target and value.
	 */
	private void removeMouseOverListener(HTMLElement target, JsValue value) {
		target.removeEventListener("mouseover", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the mouseup event type.
	 */
	private void addMouseUpListener(HTMLElement target, JsValue value) {
		target.addEventListener("mouseup", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from mouseup the listener rebuilt from the same arguments.
	 */
	private void removeMouseUpListener(HTMLElement target, JsValue value) {
		target.removeEventListener("mouseup", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers under the mousewheel event type, the string used for onmousewheel above.
	 */
	private void addMouseWheelListener(HTMLElement target, JsValue value) {
		target.addEventListener("mousewheel", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from mousewheel the listener rebuilt from the same target and value.
	 */
	private void removeMouseWheelListener(HTMLElement target, JsValue value) {
		target.removeEventListener("mousewheel", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the pause event type.
	 */
	private void addPauseListener(HTMLElement target, JsValue value) {
		target.addEventListener("pause", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from pause the listener rebuilt from the same arguments.
	 */
	private void removePauseListener(HTMLElement target, JsValue value) {
		target.removeEventListener("pause", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers under play, separate from the playing event type handled next.
	 */
	private void addPlayListener(HTMLElement target, JsValue value) {
		target.addEventListener("play", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from play the listener rebuilt from the same target and value.
	 */
	private void removePlayListener(HTMLElement target, JsValue value) {
		target.removeEventListener("play", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the playing event type.
	 */
	private void addPlayingListener(HTMLElement target, JsValue value) {
		target.addEventListener("playing", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from playing the listener rebuilt from the same arguments.
	 */
	private void removePlayingListener(HTMLElement target, JsValue value) {
		target.removeEventListener("playing", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the progress event type.
	 */
	private void addProgressListener(HTMLElement target, JsValue value) {
		target.addEventListener("progress", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from progress the listener rebuilt from the same target and value.
	 */
	private void removeProgressListener(HTMLElement target, JsValue value) {
		target.removeEventListener("progress", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the ratechange event type.
	 */
	private void addRateChangeListener(HTMLElement target, JsValue value) {
		target.addEventListener("ratechange", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from ratechange the listener rebuilt from the same arguments.
	 */
	private void removeRateChangeListener(HTMLElement target, JsValue value) {
		target.removeEventListener("ratechange", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the reset event type.
	 */
	private void addResetListener(HTMLElement target, JsValue value) {
		target.addEventListener("reset", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from reset the listener rebuilt from the same target and value.
	 */
	private void removeResetListener(HTMLElement target, JsValue value) {
		target.removeEventListener("reset", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the resize event type on this element.
	 */
	private void addResizeListener(HTMLElement target, JsValue value) {
		target.addEventListener("resize", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from resize the listener rebuilt from the same arguments.
	 */
	private void removeResizeListener(HTMLElement target, JsValue value) {
		target.removeEventListener("resize", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the scroll event type on this element.
	 */
	private void addScrollListener(HTMLElement target, JsValue value) {
		target.addEventListener("scroll", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from scroll the listener rebuilt from the same target and value.
	 */
	private void removeScrollListener(HTMLElement target, JsValue value) {
		target.removeEventListener("scroll", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the seeked event type.
	 */
	private void addSeekedListener(HTMLElement target, JsValue value) {
		target.addEventListener("seeked", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from seeked the listener rebuilt from the same arguments.
	 */
	private void removeSeekedListener(HTMLElement target, JsValue value) {
		target.removeEventListener("seeked", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the seeking event type.
	 */
	private void addSeekingListener(HTMLElement target, JsValue value) {
		target.addEventListener("seeking", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from seeking the listener rebuilt from the same target and value.
	 */
	private void removeSeekingListener(HTMLElement target, JsValue value) {
		target.removeEventListener("seeking", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the select event type.
	 */
	private void addSelectListener(HTMLElement target, JsValue value) {
		target.addEventListener("select", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from select the listener rebuilt from the same arguments.
	 */
	private void removeSelectListener(HTMLElement target, JsValue value) {
		target.removeEventListener("select", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the show event type.
	 */
	private void addShowListener(HTMLElement target, JsValue value) {
		target.addEventListener("show", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from show the listener rebuilt from the same target and value.
	 */
	private void removeShowListener(HTMLElement target, JsValue value) {
		target.removeEventListener("show", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the stalled event type.
	 */
	private void addStalledListener(HTMLElement target, JsValue value) {
		target.addEventListener("stalled", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from stalled the listener rebuilt from the same arguments.
	 */
	private void removeStalledListener(HTMLElement target, JsValue value) {
		target.removeEventListener("stalled", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the submit event type.
	 */
	private void addSubmitListener(HTMLElement target, JsValue value) {
		target.addEventListener("submit", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from submit the listener rebuilt from the same target and value.
	 */
	private void removeSubmitListener(HTMLElement target, JsValue value) {
		target.removeEventListener("submit", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the suspend event type.
	 */
	private void addSuspendListener(HTMLElement target, JsValue value) {
		target.addEventListener("suspend", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from suspend the listener rebuilt from the same arguments.
	 */
	private void removeSuspendListener(HTMLElement target, JsValue value) {
		target.removeEventListener("suspend", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the timeupdate event type.
	 */
	private void addTimeUpdateListener(HTMLElement target, JsValue value) {
		target.addEventListener("timeupdate", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from timeupdate the listener rebuilt from the same target and value.
	 */
	private void removeTimeUpdateListener(HTMLElement target, JsValue value) {
		target.removeEventListener("timeupdate", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the toggle event type.
	 */
	private void addToggleListener(HTMLElement target, JsValue value) {
		target.addEventListener("toggle", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from toggle the listener rebuilt from the same arguments.
	 */
	private void removeToggleListener(HTMLElement target, JsValue value) {
		target.removeEventListener("toggle", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the volumechange event type.
	 */
	private void addVolumeChangeListener(HTMLElement target, JsValue value) {
		target.addEventListener("volumechange", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from volumechange the listener rebuilt from the same target and value.
	 */
	private void removeVolumeChangeListener(HTMLElement target, JsValue value) {
		target.removeEventListener("volumechange", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Registers the created listener for the waiting event type, the last of the add helpers.
	 */
	private void addWaitingListener(HTMLElement target, JsValue value) {
		target.addEventListener("waiting", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}

	/**
	 * Removes from waiting the listener rebuilt from the same arguments, mirroring
	 * addWaitingListener.
	 */
	private void removeWaitingListener(HTMLElement target, JsValue value) {
		target.removeEventListener("waiting", ((ScriptDomImplementation) getBrowsingContext().getActiveDocument()
				.getImplementation()).createListener(target, value));
	}
}

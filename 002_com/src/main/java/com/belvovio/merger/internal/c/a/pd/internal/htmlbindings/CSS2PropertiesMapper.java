/*
 * Binds CSS2 style property names to accessor pairs on this mapper so that code working with
 * JsValue can read and write an ICSS2Properties object. The constructor passes the BrowsingContext
 * to the ElementBinding2 base, getName supplies the interface name, and registerProperties fills
 * the PropertyRegistry it receives. For every name, a getter forwards the ICSS2Properties target
 * to a read or get helper, and a setter forwards the target plus the incoming JsValue to the
 * matching write or set helper. The mapper declares no fields of its own. Every registration
 * supplies both a getter and a setter, so no name here is registered read-only.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSS2Properties;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;

/**
 * Binding for targets typed ICSS2Properties. The type argument fixes the target type that every
 * getter and setter below receives, so each helper called from them must accept an
 * ICSS2Properties.
 */
public class CSS2PropertiesMapper extends ElementBinding2<ICSS2Properties>{
	
	/**
	 * Takes the BrowsingContext only to pass it on. Nothing is stored or set up here, so this
	 * mapper adds nothing per context beyond what the base constructor does.
	 */
	public CSS2PropertiesMapper(BrowsingContext context)
	{
		super(context);
	}

	/**
	 * Returns a fixed literal with no lookup. Changing it changes only the name this binding
	 * reports; the property keys registered below are separate strings and stay as they are.
	 */
	@Override
	public String getName() { return "CSS2Properties"; }

	/**
	 * Adds one entry per CSS2 property: the key string, the constant 3 passed unchanged to every
	 * call, a getter and a setter. Each call allocates a fresh anonymous getter and setter for
	 * every name, and none of them is cached in a field. Every one holds a reference to this
	 * mapper through CSS2PropertiesMapper.this for as long as the registry keeps it. Entries are
	 * added in the order written. Nothing in this method sorts the names or checks them for
	 * duplicates.
	 */
	@Override
	protected void registerProperties(PropertyRegistry registry)
	{
		// First of 31 registrations, running through captionSide, whose helpers use the read and
		// write prefixes. From clear onward the helpers use get and set instead. Both families are
		// wired the same way, and the registry receives the same getter and setter types from
		// each.
		registry.register("azimuth", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				// The qualified this reaches the enclosing mapper from inside the anonymous class.
				// The getter returns the helper's JsValue exactly as given, with no conversion or
				// caching at this layer.
				return CSS2PropertiesMapper.this.readAzimuth(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				// The JsValue is passed straight through, so any parsing, validation or rejection
				// of a bad value has to happen in writeAzimuth or below it, not here.
				CSS2PropertiesMapper.this.writeAzimuth(target, value);
			}
		});
		// The combined background name gets its own entry, separate from the five background parts
		// that follow. This method does not link the combined name to its parts, so any syncing
		// between them must come from the helpers or the target.
		registry.register("background", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				// Calls readBackground, the helper for the combined name, not one of the per-part
				// helpers.
				return CSS2PropertiesMapper.this.readBackground(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBackground(target, value);
			}
		});
		// Keys are camel-cased forms of hyphenated CSS names; for example, background-attachment
		// becomes backgroundAttachment. The string is used as the key exactly as written.
		registry.register("backgroundAttachment", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBackgroundAttachment(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBackgroundAttachment(target, value);
			}
		});
		// The getter and setter here both use the BackgroundColor helpers. Like every pair in this
		// method, both halves refer to the same property name.
		registry.register("backgroundColor", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBackgroundColor(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBackgroundColor(target, value);
			}
		});
		// A value naming an image reaches writeBackgroundImage as a single JsValue. No URL
		// handling or resolution happens at this layer.
		registry.register("backgroundImage", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBackgroundImage(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBackgroundImage(target, value);
			}
		});
		// A position made of two parts still arrives as one JsValue. This code does not split it
		// into horizontal and vertical pieces.
		registry.register("backgroundPosition", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBackgroundPosition(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBackgroundPosition(target, value);
			}
		});
		// backgroundRepeat ends the background group, which is six consecutive names counting the
		// combined one.
		registry.register("backgroundRepeat", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBackgroundRepeat(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBackgroundRepeat(target, value);
			}
		});
		// Starts the border group of 22 names. The order is the combined border name, then
		// borderCollapse, borderColor, borderSpacing and borderStyle, then the four sides, the
		// four side colors, the four side styles, the four side widths, and finally borderWidth.
		registry.register("border", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorder(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorder(target, value);
			}
		});
		// borderCollapse sits among the border names but is registered like any other entry.
		// Nothing here treats table-related properties differently.
		registry.register("borderCollapse", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderCollapse(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderCollapse(target, value);
			}
		});
		// borderColor is registered separately from the four per-side color names further down,
		// and each of those five has its own helper pair.
		registry.register("borderColor", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderColor(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderColor(target, value);
			}
		});
		// borderSpacing, like borderCollapse, falls inside the border group only because of the
		// alphabetical order.
		registry.register("borderSpacing", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderSpacing(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderSpacing(target, value);
			}
		});
		// borderStyle also has four per-side counterparts registered later, each with its own read
		// and write helpers.
		registry.register("borderStyle", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderStyle(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderStyle(target, value);
			}
		});
		// Per-side names run top, right, bottom, left here and in every later per-side block,
		// including the margin and padding sides.
		registry.register("borderTop", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderTop(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderTop(target, value);
			}
		});
		// No argument names the side. Which side is meant depends only on which helper is called,
		// here readBorderRight and writeBorderRight.
		registry.register("borderRight", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderRight(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderRight(target, value);
			}
		});
		// borderBottom is third in the top, right, bottom, left sequence, matching the order of
		// the helpers it calls.
		registry.register("borderBottom", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderBottom(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderBottom(target, value);
			}
		});
		// borderLeft ends the four per-side combined names. Per-side colors, styles and widths
		// follow, grouped by attribute first and by side second.
		registry.register("borderLeft", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderLeft(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderLeft(target, value);
			}
		});
		// First of the four side colors, again in top, right, bottom, left order.
		registry.register("borderTopColor", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderTopColor(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderTopColor(target, value);
			}
		});
		// Uses the helpers readBorderRightColor and writeBorderRightColor. Setting it here does
		// not touch borderColor through this code.
		registry.register("borderRightColor", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderRightColor(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderRightColor(target, value);
			}
		});
		// borderBottomColor is the third color entry and has its own helper pair.
		registry.register("borderBottomColor", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderBottomColor(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderBottomColor(target, value);
			}
		});
		// borderLeftColor closes the color block before the style block begins.
		registry.register("borderLeftColor", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderLeftColor(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderLeftColor(target, value);
			}
		});
		// The side styles follow the side colors in the same side order.
		registry.register("borderTopStyle", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderTopStyle(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderTopStyle(target, value);
			}
		});
		// The setter passes the value to writeBorderRightStyle without checking it against any
		// list of style keywords.
		registry.register("borderRightStyle", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderRightStyle(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderRightStyle(target, value);
			}
		});
		registry.register("borderBottomStyle", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderBottomStyle(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderBottomStyle(target, value);
			}
		});
		// borderLeftStyle is the last side style; the width block comes next.
		registry.register("borderLeftStyle", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderLeftStyle(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderLeftStyle(target, value);
			}
		});
		// Begins the four side widths. The combined borderWidth is registered only after all of
		// them.
		registry.register("borderTopWidth", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderTopWidth(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderTopWidth(target, value);
			}
		});
		// A width such as a length string or number reaches writeBorderRightWidth as an
		// unconverted JsValue.
		registry.register("borderRightWidth", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderRightWidth(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderRightWidth(target, value);
			}
		});
		registry.register("borderBottomWidth", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderBottomWidth(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderBottomWidth(target, value);
			}
		});
		// borderLeftWidth is the last per-side border entry of any kind.
		registry.register("borderLeftWidth", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderLeftWidth(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderLeftWidth(target, value);
			}
		});
		// borderWidth is the final border name. It is registered after its four sides, not next to
		// borderColor and borderStyle.
		registry.register("borderWidth", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBorderWidth(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBorderWidth(target, value);
			}
		});
		// bottom sits here in alphabetical order. Its siblings top, right and left appear at their
		// own alphabetical positions, well apart from one another.
		registry.register("bottom", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readBottom(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.writeBottom(target, value);
			}
		});
		// captionSide is the last name whose helpers use the read and write prefixes.
		registry.register("captionSide", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.readCaptionSide(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				// The last write-prefixed setter. From the next entry on, setters call
				// set-prefixed helpers instead.
				CSS2PropertiesMapper.this.writeCaptionSide(target, value);
			}
		});
		// clear starts the get and set helper naming, which continues through zIndex for 91
		// registrations.
		registry.register("clear", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				// getClear is a method of the mapper, declared or inherited, and it takes the
				// target as an argument. It is not called on ICSS2Properties directly.
				return CSS2PropertiesMapper.this.getClear(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setClear(target, value);
			}
		});
		// clip is forwarded as one JsValue. Any inner structure in the value is left for getClip
		// and setClip to handle.
		registry.register("clip", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getClip(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setClip(target, value);
			}
		});
		// Example: when the registry invokes the setter stored under the key color with target t
		// and value v, the call becomes setColor(t, v) on this mapper. The getter under the same
		// key returns getColor(t).
		registry.register("color", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getColor(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setColor(target, value);
			}
		});
		// content, counterIncrement and counterReset follow in alphabetical order, and none of
		// them gets special handling.
		registry.register("content", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getContent(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setContent(target, value);
			}
		});
		// counterIncrement and counterReset are independent entries. This code does not relate one
		// to the other.
		registry.register("counterIncrement", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getCounterIncrement(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setCounterIncrement(target, value);
			}
		});
		registry.register("counterReset", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getCounterReset(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setCounterReset(target, value);
			}
		});
		// cue comes first, with cueAfter and cueBefore right after it. A combined name precedes
		// its parts, which are listed alphabetically.
		registry.register("cue", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getCue(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setCue(target, value);
			}
		});
		registry.register("cueAfter", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getCueAfter(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setCueAfter(target, value);
			}
		});
		registry.register("cueBefore", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getCueBefore(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setCueBefore(target, value);
			}
		});
		// cursor is registered like the rest, with one getter and one setter and no extra
		// arguments.
		registry.register("cursor", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getCursor(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setCursor(target, value);
			}
		});
		// direction is separate from unicodeBidi, which is registered near the end. This method
		// does not connect them.
		registry.register("direction", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getDirection(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setDirection(target, value);
			}
		});
		// setDisplay receives the raw JsValue. This file contains nothing that reacts to the
		// change.
		registry.register("display", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getDisplay(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setDisplay(target, value);
			}
		});
		// elevation is one of the aural names spread through the list in alphabetical order,
		// together with azimuth, cue, pause, pitch and others.
		registry.register("elevation", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getElevation(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setElevation(target, value);
			}
		});
		// emptyCells keeps camel case for empty-cells, and its helpers use the same EmptyCells
		// stem.
		registry.register("emptyCells", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getEmptyCells(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setEmptyCells(target, value);
			}
		});
		// The key is cssFloat, but the helpers are getFloat and setFloat, so here the key and the
		// helper name differ. Renaming one does not rename the other. CSS object models expose the
		// float property to scripts under the name cssFloat.
		registry.register("cssFloat", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				// getFloat is reached only through the cssFloat key. No entry is registered under
				// the plain name float.
				return CSS2PropertiesMapper.this.getFloat(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setFloat(target, value);
			}
		});
		// Starts the font group of eight: the combined font name, then fontFamily, fontSize,
		// fontSizeAdjust, fontStretch, fontStyle, fontVariant and fontWeight.
		registry.register("font", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getFont(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setFont(target, value);
			}
		});
		// A family list with several comma-separated names still reaches setFontFamily as one
		// JsValue.
		registry.register("fontFamily", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getFontFamily(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setFontFamily(target, value);
			}
		});
		registry.register("fontSize", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getFontSize(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setFontSize(target, value);
			}
		});
		// fontSizeAdjust comes right after fontSize because alphabetical order places the longer
		// name second.
		registry.register("fontSizeAdjust", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getFontSizeAdjust(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setFontSizeAdjust(target, value);
			}
		});
		registry.register("fontStretch", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getFontStretch(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setFontStretch(target, value);
			}
		});
		registry.register("fontStyle", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getFontStyle(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setFontStyle(target, value);
			}
		});
		registry.register("fontVariant", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getFontVariant(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setFontVariant(target, value);
			}
		});
		// fontWeight ends the font group. The value goes through whether it is a keyword or a
		// number, with no conversion here.
		registry.register("fontWeight", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getFontWeight(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setFontWeight(target, value);
			}
		});
		// height, and later maxHeight and minHeight, are separate entries, each with its own
		// helper pair.
		registry.register("height", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getHeight(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setHeight(target, value);
			}
		});
		// left is one of the four offset names whose registrations are scattered alphabetically.
		registry.register("left", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getLeft(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setLeft(target, value);
			}
		});
		// letterSpacing pairs in meaning with wordSpacing near the end of the list, but each is
		// wired separately.
		registry.register("letterSpacing", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getLetterSpacing(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setLetterSpacing(target, value);
			}
		});
		// lineHeight passes its value straight to setLineHeight, so the difference between a bare
		// number and a length is left to the helper.
		registry.register("lineHeight", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getLineHeight(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setLineHeight(target, value);
			}
		});
		// Starts the four list names: listStyle, then listStyleImage, listStylePosition and
		// listStyleType.
		registry.register("listStyle", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getListStyle(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setListStyle(target, value);
			}
		});
		registry.register("listStyleImage", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getListStyleImage(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setListStyleImage(target, value);
			}
		});
		registry.register("listStylePosition", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getListStylePosition(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setListStylePosition(target, value);
			}
		});
		registry.register("listStyleType", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getListStyleType(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setListStyleType(target, value);
			}
		});
		// Starts the margin group of five: the combined margin name, then the sides in top, right,
		// bottom, left order.
		registry.register("margin", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getMargin(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setMargin(target, value);
			}
		});
		registry.register("marginTop", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				// getMarginTop returns the helper's JsValue as is. For example, a stored 10px
				// comes back in whatever form that helper builds.
				return CSS2PropertiesMapper.this.getMarginTop(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setMarginTop(target, value);
			}
		});
		registry.register("marginRight", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getMarginRight(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setMarginRight(target, value);
			}
		});
		registry.register("marginBottom", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getMarginBottom(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setMarginBottom(target, value);
			}
		});
		// marginLeft closes the margin group.
		registry.register("marginLeft", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getMarginLeft(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setMarginLeft(target, value);
			}
		});
		// markerOffset and marks follow the margins, alphabetically between margin and max.
		registry.register("markerOffset", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getMarkerOffset(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setMarkerOffset(target, value);
			}
		});
		registry.register("marks", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getMarks(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setMarks(target, value);
			}
		});
		// maxHeight and maxWidth come before minHeight and minWidth, following plain alphabetical
		// order.
		registry.register("maxHeight", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getMaxHeight(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setMaxHeight(target, value);
			}
		});
		registry.register("maxWidth", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getMaxWidth(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setMaxWidth(target, value);
			}
		});
		registry.register("minHeight", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getMinHeight(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setMinHeight(target, value);
			}
		});
		// minWidth is the last of the four size limits, each registered once.
		registry.register("minWidth", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getMinWidth(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setMinWidth(target, value);
			}
		});
		// orphans pairs in meaning with widows near the end, but the two entries are independent.
		registry.register("orphans", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getOrphans(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setOrphans(target, value);
			}
		});
		// Starts the outline group of four: the combined outline name, then outlineColor,
		// outlineStyle and outlineWidth. Unlike border, outline has no per-side names.
		registry.register("outline", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getOutline(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setOutline(target, value);
			}
		});
		registry.register("outlineColor", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getOutlineColor(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setOutlineColor(target, value);
			}
		});
		registry.register("outlineStyle", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getOutlineStyle(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setOutlineStyle(target, value);
			}
		});
		// outlineWidth ends the outline group, and overflow comes next alphabetically.
		registry.register("outlineWidth", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getOutlineWidth(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setOutlineWidth(target, value);
			}
		});
		// Only the single overflow name is registered. This list contains no separate horizontal
		// or vertical overflow entries.
		registry.register("overflow", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getOverflow(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setOverflow(target, value);
			}
		});
		// Starts the padding group of five, with the sides in the same top, right, bottom, left
		// order as margin.
		registry.register("padding", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPadding(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPadding(target, value);
			}
		});
		registry.register("paddingTop", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPaddingTop(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPaddingTop(target, value);
			}
		});
		registry.register("paddingRight", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPaddingRight(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPaddingRight(target, value);
			}
		});
		registry.register("paddingBottom", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPaddingBottom(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPaddingBottom(target, value);
			}
		});
		// paddingLeft closes the padding group.
		registry.register("paddingLeft", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPaddingLeft(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPaddingLeft(target, value);
			}
		});
		// page comes before the three page-break names, which are listed after, before and inside,
		// in alphabetical order.
		registry.register("page", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPage(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPage(target, value);
			}
		});
		registry.register("pageBreakAfter", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPageBreakAfter(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPageBreakAfter(target, value);
			}
		});
		registry.register("pageBreakBefore", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPageBreakBefore(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPageBreakBefore(target, value);
			}
		});
		// pageBreakInside is the last of the page-related names.
		registry.register("pageBreakInside", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPageBreakInside(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPageBreakInside(target, value);
			}
		});
		// Starts the pause group: the combined pause name, then pauseAfter and pauseBefore.
		registry.register("pause", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPause(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPause(target, value);
			}
		});
		registry.register("pauseAfter", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPauseAfter(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPauseAfter(target, value);
			}
		});
		registry.register("pauseBefore", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPauseBefore(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPauseBefore(target, value);
			}
		});
		// pitch and pitchRange are consecutive but independent entries.
		registry.register("pitch", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPitch(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPitch(target, value);
			}
		});
		registry.register("pitchRange", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPitchRange(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPitchRange(target, value);
			}
		});
		// playDuring passes whatever JsValue it receives to setPlayDuring.
		registry.register("playDuring", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPlayDuring(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPlayDuring(target, value);
			}
		});
		// position is registered here. The offsets it affects, top, right, bottom and left, are
		// registered elsewhere in alphabetical order.
		registry.register("position", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getPosition(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setPosition(target, value);
			}
		});
		// quotes, like content, passes its value as a single JsValue even when it holds several
		// strings.
		registry.register("quotes", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getQuotes(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setQuotes(target, value);
			}
		});
		// richness is another aural name, wired like the visual ones.
		registry.register("richness", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getRichness(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setRichness(target, value);
			}
		});
		// right is the third offset name to appear, after bottom and left.
		registry.register("right", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getRight(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setRight(target, value);
			}
		});
		// size is a plain key with no prefix, and it has its own getSize and setSize helpers.
		registry.register("size", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getSize(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setSize(target, value);
			}
		});
		// Starts the speech group: speak, speakHeader, speakNumeral and speakPunctuation, then
		// speechRate.
		registry.register("speak", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getSpeak(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setSpeak(target, value);
			}
		});
		registry.register("speakHeader", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getSpeakHeader(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setSpeakHeader(target, value);
			}
		});
		registry.register("speakNumeral", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getSpeakNumeral(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setSpeakNumeral(target, value);
			}
		});
		registry.register("speakPunctuation", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getSpeakPunctuation(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setSpeakPunctuation(target, value);
			}
		});
		// speechRate follows the speak names because speec sorts after speak.
		registry.register("speechRate", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getSpeechRate(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setSpeechRate(target, value);
			}
		});
		// stress is wired the same way as every other aural entry.
		registry.register("stress", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getStress(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setStress(target, value);
			}
		});
		// tableLayout is registered apart from borderCollapse and captionSide, in its own
		// alphabetical slot.
		registry.register("tableLayout", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getTableLayout(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setTableLayout(target, value);
			}
		});
		// Starts the text group of five: textAlign, textDecoration, textIndent, textShadow and
		// textTransform.
		registry.register("textAlign", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getTextAlign(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setTextAlign(target, value);
			}
		});
		registry.register("textDecoration", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getTextDecoration(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setTextDecoration(target, value);
			}
		});
		registry.register("textIndent", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getTextIndent(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setTextIndent(target, value);
			}
		});
		// textShadow receives a value that may list several shadows, and setTextShadow gets it as
		// one JsValue.
		registry.register("textShadow", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getTextShadow(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setTextShadow(target, value);
			}
		});
		registry.register("textTransform", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getTextTransform(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setTextTransform(target, value);
			}
		});
		// top is the last offset name to appear.
		registry.register("top", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getTop(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setTop(target, value);
			}
		});
		// The key unicodeBidi camel-cases unicode-bidi, and the helpers use the same stem.
		registry.register("unicodeBidi", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getUnicodeBidi(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setUnicodeBidi(target, value);
			}
		});
		// verticalAlign passes its keyword or length to setVerticalAlign unchanged.
		registry.register("verticalAlign", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getVerticalAlign(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setVerticalAlign(target, value);
			}
		});
		// visibility is independent of display. This code does not link the two.
		registry.register("visibility", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getVisibility(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setVisibility(target, value);
			}
		});
		// voiceFamily and volume are the last aural names in the list.
		registry.register("voiceFamily", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getVoiceFamily(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setVoiceFamily(target, value);
			}
		});
		registry.register("volume", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getVolume(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setVolume(target, value);
			}
		});
		// whiteSpace keeps camel case for white-space.
		registry.register("whiteSpace", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getWhiteSpace(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setWhiteSpace(target, value);
			}
		});
		// widows completes the pair begun with orphans, and is registered separately.
		registry.register("widows", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getWidows(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setWidows(target, value);
			}
		});
		// width is registered late in the list, apart from height, because of alphabetical order.
		registry.register("width", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getWidth(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setWidth(target, value);
			}
		});
		// wordSpacing completes the pair begun with letterSpacing.
		registry.register("wordSpacing", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getWordSpacing(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				CSS2PropertiesMapper.this.setWordSpacing(target, value);
			}
		});
		registry.register("zIndex", 3, new PropertyGetter<ICSS2Properties, JsValue>()
		{
			@Override
			public JsValue get(ICSS2Properties target)
			{
				return CSS2PropertiesMapper.this.getZIndex(target);
			}
		}, new PropertySetter<ICSS2Properties, JsValue>()
		{
			@Override
			public void set(ICSS2Properties target, JsValue value)
			{
				// The final setter returns void like all the others, so any failure in setZIndex
				// can reach the caller only as an exception thrown through this call.
				CSS2PropertiesMapper.this.setZIndex(target, value);
			}
		});
	}
}

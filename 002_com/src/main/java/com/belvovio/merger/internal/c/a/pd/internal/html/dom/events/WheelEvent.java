/*
 * Models a mouse wheel event that carries scroll amounts along three axes and a unit mode. The
 * values come from a WheelEventInit, a dictionary whose deltaX, deltaY, deltaZ and deltaMode
 * entries the constructor copies into fields, using 0 for any absent entry. The static factories
 * mark the init as bubbling before they construct the event. The DOM name annotations expose the
 * getters and setters under their DOM names.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMConstructorAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;

/// <summary>
/// Описывает события вращение колесика мыши.
/// </summary>
@DOMObjectAttribute
@DOMNameAttribute(name = "WheelEvent")
public class WheelEvent extends MouseEvent {

    /**
     * Values for deltaMode that give the unit of the delta amounts: pixels, lines or pages.
     */
    public static final long DOM_DELTA_PIXEL = 0x00;
    public static final long DOM_DELTA_LINE = 0x01;
    public static final long DOM_DELTA_PAGE = 0x02;

    private double deltaX;
    private double deltaY;
    private double deltaZ;
    private long deltaMode;

    /// <summary>
    /// Создает экземпляр <see cref="WheelEvent"/>.
    /// </summary>
    /// <param name="type">
    /// Тип события.
    /// </param>
    @DOMConstructorAttribute
    public WheelEvent(String type) {
        // With this constructor the deltas and the mode keep their default of 0.
        super(type);
    }

    /// <summary>
    /// Создает экземпляр <see cref="WheelEvent"/>
    /// </summary>
    /// <param name="type">
    /// Тип события.
    /// </param>
    /// <param name="init">
    /// Параметры инициализации 
    ///   <see cref="WheelEvent"/>.
    /// </param>
    @DOMConstructorAttribute
    public WheelEvent(String type, WheelEventInit init) {
        // The base constructor handles the mouse fields first, then the four wheel values are
        // read. An init without them gives 0.0 deltas and mode 0, which is DOM_DELTA_PIXEL.
        super(type, init);
        setDeltaX(init.getDeltaX2());
        setDeltaY(init.getDeltaY2());
        setDeltaZ(init.getDeltaZ2());
        setDeltaMode(init.getDeltaMode2());
    }


    /// <summary>
    /// Создает <see cref="Event"/> из инициализационных параметров.
    /// </summary>
    /// <param name="init">
    /// Параметры инициализации.
    /// </param>
    public static Event createWheelEvent(WheelEventInit init) {
        // Uses the event type wheel.
        return createEvent("wheel", init);
    }

    /// <summary>
    /// Создает <see cref="Event"/> c определенным 
    /// типом и инициализационными параметрами.
    /// </summary>
    /// <param name="type">
    /// Тип события.
    /// </param>
    /// <param name="init">
    /// Параметры инициализации.
    /// </param>
    public static Event createEvent(String type, WheelEventInit init) {
        // Sets bubbles on the caller's init, so that object stays changed after the call, and any
        // bubbles value given earlier is overridden.
        init.setBubbles(true);
        return new WheelEvent(type, init);
    }

    /// <summary>
    /// Указывает смещение колёсика по оси X.
    /// </summary>
    @DOMNameAttribute(name = "deltaX")
    public double getDeltaX() {
        return deltaX;
    }

    @DOMNameAttribute(name = "deltaX")
    private void setDeltaX(double deltaX) {
        this.deltaX = deltaX;
    }

    @DOMNameAttribute(name = "deltaY")
    public double getDeltaY() {
        return deltaY;
    }

    @DOMNameAttribute(name = "deltaY")
    private void setDeltaY(double deltaY) {
        this.deltaY = deltaY;
    }

    @DOMNameAttribute(name = "deltaZ")
    public double getDeltaZ() {
        return deltaZ;
    }

    @DOMNameAttribute(name = "deltaZ")
    private void setDeltaZ(double deltaZ) {
        this.deltaZ = deltaZ;
    }

    @DOMNameAttribute(name = "deltaMode")
    public long getDeltaMode() {
        return deltaMode;
    }

    @DOMNameAttribute(name = "deltaMode")
    private void setDeltaMode(long deltaMode) {
        this.deltaMode = deltaMode;
    }

    /**
     * Stores its values in an Object-valued dictionary keyed by DOM name. As a non-static inner
     * class, it can only be created through an existing WheelEvent instance.
     */
    public class WheelEventInit extends MouseEvent.MouseEventInit {

        @DOMNameAttribute(name = "deltaX")
        public double getDeltaX2() {
            // Reads deltaX and gives 0.0 when the key is absent; deltaY and deltaZ below are read
            // the same way.
            return (Double) com.belvovio.merger.internal.c.a.pd.internal.helpers.DictionaryHelper.getValueOrDefault(String.class, Object.class, Double.class, this, "deltaX", 0.0);
        }

        @DOMNameAttribute(name = "deltaX")
        public void setDeltaX2(double deltaX) {
            // Stores the value under the same key the getter reads, boxed as a Double.
            set_Item("deltaX", deltaX);
        }

        @DOMNameAttribute(name = "deltaY")
        public double getDeltaY2() {
            return (Double) com.belvovio.merger.internal.c.a.pd.internal.helpers.DictionaryHelper.getValueOrDefault(String.class, Object.class, Double.class, this, "deltaY", 0.0);
        }

        @DOMNameAttribute(name = "deltaY")
        public void setDeltaY2(double deltaY) {
            set_Item("deltaY", deltaY);
        }

        @DOMNameAttribute(name = "deltaZ")
        public double getDeltaZ2() {
            return (Double) com.belvovio.merger.internal.c.a.pd.internal.helpers.DictionaryHelper.getValueOrDefault(String.class, Object.class, Double.class, this, "deltaZ", 0.0);
        }

        @DOMNameAttribute(name = "deltaZ")
        public void setDeltaZ2(double deltaZ) {
            set_Item("deltaZ", deltaZ);
        }

        @DOMNameAttribute(name = "deltaMode")
        public long getDeltaMode2() {
            // The default is the long 0L, so the cast to Long holds when deltaMode is absent; 0
            // matches DOM_DELTA_PIXEL.
            return (Long) com.belvovio.merger.internal.c.a.pd.internal.helpers.DictionaryHelper.getValueOrDefault(String.class, Object.class, Long.class, this, "deltaMode", 0L);
        }

        @DOMNameAttribute(name = "deltaMode")
        public void setDeltaMode2(long deltaMode) {
            set_Item("deltaMode", deltaMode);
        }

        public WheelEventInit() {
        }
    }
}

/*
 * Exposes the observer-suppressed flag of one SVGValueType as a Boolean PropertyBase. It passes a
 * getter, a setter and the constant true to the base constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.translation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.translation.Invoker;
import com.belvovio.merger.internal.c.a.pd.internal.translation.DocReference;

@DocReference(id = "T:Aspose.Html.Dom.Svg.DataTypes.ObserverSuppressScope")
public class ObserverSuppressScope extends PropertyBase<Boolean> {
    /**
     * The anonymous getter and setter capture valueType, so each instance stays bound to that one
     * object for its whole life.
     */
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.ObserverSuppressScope.#ctor(SVGValueType)")
    public ObserverSuppressScope(final SVGValueType valueType) {
        // Getter and setter for the observer-suppressed flag, with true as the scoped value
        super(new Invoker() {
                  // Reads the flag on every call instead of caching it, so changes made elsewhere
                  // on the same value show up here.
                  public Boolean value() {
                      return valueType.isObserverSuppressed();
                  }

                  @Override
                  public Object invoke() {
                      return value();
                  }
              }, new AttrListener<Boolean>() {
                  @Override
                  public void invoke(Boolean value) {
                      // Writing true here makes SVGValueType.notifyPropertyChanged on that object
                      // return early, so its change notices are dropped until the flag is cleared.
                      valueType.setObserverSuppressed(value);
                  }
              },
                true);
    }
}

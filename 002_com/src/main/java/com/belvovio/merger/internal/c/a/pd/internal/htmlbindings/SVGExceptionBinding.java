/*
 * Exposes an SVGException to script under the type name SVGException. It defines three error-code
 * constants and a read-only code property, whose getter boxes the exception's int code and
 * converts it with toJsValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGException;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * No getBaseTypeName override appears here, so the parent type is whatever DomTypeBinding returns.
 */
public class SVGExceptionBinding extends DomTypeBinding<SVGException> {
    public SVGExceptionBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getTypeName() {
        return "SVGException";
    }

    @Override
    protected void defineProperties(PropertyRegistry propertyRegistry) {
        // The constant values 0 to 2 are converted like the SVGColor constants, with 8 as the
        // second argument to TypeConverter.convert.
        propertyRegistry.defineConstant("SVG_WRONG_TYPE_ERR", toConstant(TypeConverter.convert(0, 8)));
        propertyRegistry.defineConstant("SVG_INVALID_VALUE_ERR", toConstant(TypeConverter.convert(1, 8)));
        propertyRegistry.defineConstant("SVG_MATRIX_NOT_INVERTABLE", toConstant(TypeConverter.convert(2, 8)));
        propertyRegistry.defineProperty("code", 1, new PropertyGetter<SVGException, JsValue>() {
            @Override
            public JsValue get(SVGException exception) {
                return SVGExceptionBinding.this.getCode(exception);
            }
        }, null);
    }

    private JsValue getCode(SVGException exception) {
        return toJsValue(TypeConverter.box(Integer.valueOf(exception.getCode())));
    }
}

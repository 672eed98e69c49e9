/*
 * Exposes path segment objects to scripts by filling a PropertyRegistry with twenty numeric type
 * constants, 0 through 19, and two read-only properties. The constants are set once in
 * registerProperties. Each property read goes through an anonymous PropertyGetter that forwards to
 * a private helper. The helper asks the segment for its current type code or type letter and wraps
 * the answer as a script value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSeg;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * This binding defines no getParentTagName of its own, while the lineto binding names this one's
 * tag, SVGPathSeg, as its parent.
 */
public class SVGPathSegBinding extends ElementBinding2<SVGPathSeg> {
    public SVGPathSegBinding(BrowsingContext bc) {
        super(bc);
    }

    @Override
    public String getTagName() {
        return "SVGPathSeg";
    }

    @Override
    protected void registerProperties(PropertyRegistry r) {

        // Each code goes through TypeConverter.convertInt with the same second argument 8 before
        // createConstant. The codes rise by one in register order, so a script can compare
        // pathSegType against these names. For example, a segment whose getPathSegType() returns 5
        // reports the number registered as PATHSEG_LINETO_REL.
        r.registerConstant("PATHSEG_UNKNOWN", createConstant(TypeConverter.convertInt(Integer.valueOf(0), 8)));

        r.registerConstant("PATHSEG_CLOSEPATH", createConstant(TypeConverter.convertInt(Integer.valueOf(1), 8)));

        r.registerConstant("PATHSEG_MOVETO_ABS", createConstant(TypeConverter.convertInt(Integer.valueOf(2), 8)));

        r.registerConstant("PATHSEG_MOVETO_REL", createConstant(TypeConverter.convertInt(Integer.valueOf(3), 8)));

        r.registerConstant("PATHSEG_LINETO_ABS", createConstant(TypeConverter.convertInt(Integer.valueOf(4), 8)));

        r.registerConstant("PATHSEG_LINETO_REL", createConstant(TypeConverter.convertInt(Integer.valueOf(5), 8)));

        r.registerConstant("PATHSEG_CURVETO_CUBIC_ABS", createConstant(TypeConverter.convertInt(Integer.valueOf(6), 8)));

        r.registerConstant("PATHSEG_CURVETO_CUBIC_REL", createConstant(TypeConverter.convertInt(Integer.valueOf(7), 8)));

        r.registerConstant("PATHSEG_CURVETO_QUADRATIC_ABS", createConstant(TypeConverter.convertInt(Integer.valueOf(8), 8)));

        r.registerConstant("PATHSEG_CURVETO_QUADRATIC_REL", createConstant(TypeConverter.convertInt(Integer.valueOf(9), 8)));

        r.registerConstant("PATHSEG_ARC_ABS", createConstant(TypeConverter.convertInt(Integer.valueOf(10), 8)));

        r.registerConstant("PATHSEG_ARC_REL", createConstant(TypeConverter.convertInt(Integer.valueOf(11), 8)));

        r.registerConstant("PATHSEG_LINETO_HORIZONTAL_ABS", createConstant(TypeConverter.convertInt(Integer.valueOf(12), 8)));

        r.registerConstant("PATHSEG_LINETO_HORIZONTAL_REL", createConstant(TypeConverter.convertInt(Integer.valueOf(13), 8)));

        r.registerConstant("PATHSEG_LINETO_VERTICAL_ABS", createConstant(TypeConverter.convertInt(Integer.valueOf(14), 8)));

        r.registerConstant("PATHSEG_LINETO_VERTICAL_REL", createConstant(TypeConverter.convertInt(Integer.valueOf(15), 8)));

        r.registerConstant("PATHSEG_CURVETO_CUBIC_SMOOTH_ABS", createConstant(TypeConverter.convertInt(Integer.valueOf(16), 8)));

        r.registerConstant("PATHSEG_CURVETO_CUBIC_SMOOTH_REL", createConstant(TypeConverter.convertInt(Integer.valueOf(17), 8)));

        r.registerConstant("PATHSEG_CURVETO_QUADRATIC_SMOOTH_ABS", createConstant(TypeConverter.convertInt(Integer.valueOf(18), 8)));

        r.registerConstant("PATHSEG_CURVETO_QUADRATIC_SMOOTH_REL", createConstant(TypeConverter.convertInt(Integer.valueOf(19), 8)));

        // A null setter is passed, so the registry gets only a read path for this property.
        // pathSegTypeAsLetter below is registered the same way.
        r.register("pathSegType", 1,
                new PropertyGetter<SVGPathSeg, JsValue>() {
                    @Override
                    public JsValue get(SVGPathSeg o) {
                        return getPathSegType(o);
                    }
                }, null);

        r.register("pathSegTypeAsLetter", 1,
                new PropertyGetter<SVGPathSeg, JsValue>() {
                    @Override
                    public JsValue get(SVGPathSeg o) {
                        return getPathSegTypeAsLetter(o);
                    }
                }, null);

    }

    /**
     * Integer.valueOf boxes the int code so convertValue gets an object, and the result is then
     * wrapped. Nothing is cached, so each read asks the segment again.
     */
    private JsValue getPathSegType(SVGPathSeg t) { return wrap(TypeConverter.convertValue(Integer.valueOf(t.getPathSegType()))); }

    /**
     * The letter is passed on as returned, with no TypeConverter step. The cast to Object makes
     * the call bind to the wrap that accepts Object.
     */
    private JsValue getPathSegTypeAsLetter(SVGPathSeg t) { return wrap((Object) t.getPathSegTypeAsLetter()); }

}

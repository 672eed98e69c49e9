/*
 * Exposes Blob objects to scripts under the name "Blob". registerMembers installs getter-only size
 * and type properties and a slice function, each an anonymous delegate that forwards to a private
 * method of this class. Getters pass the Java result through toJsValue. slice and construct
 * instead produce a Blob that is cast to DOMObject and wrapped by WrapperFactory for this
 * binding's BrowsingContext. Script arguments arrive as a JsValue array and are converted with
 * ValueConverter.changeType and TypeConverter before they reach the Blob.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.domwrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.Blob;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.jsdelegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.jsregistry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.jsvalues.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.typeconversion.TypeConverter;

public class BlobMapper extends ElementBinding2<Blob> {
    
    public BlobMapper(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "Blob";
    }

    @Override
    protected void registerMembers(PropertyRegistry PropertyRegistry) {
        // Both properties pass flag 1 and a null setter, the form used here for read-only members;
        // slice goes through addFunction because it returns a value.
        PropertyRegistry.addProperty("size", 1, new PropertyGetter<Blob, JsValue>() {
                    @Override
                    public JsValue invoke(Blob item) {
                        return getSize(item);
                    }
                }, null);
        PropertyRegistry.addProperty("type", 1, new PropertyGetter<Blob, JsValue>() {
                    @Override
                    public JsValue invoke(Blob item) {
                        return getType(item);
                    }
                }, null);
        PropertyRegistry.addFunction("slice", new MethodInvoker<Blob, JsValue[], JsValue>() {
            @Override
            public JsValue invoke(Blob item,
                    JsValue[] value) {
                return slice(item, value);
            }
        });
    }

    private JsValue getSize(Blob obj) {
        // The long from getSize is boxed as a Long before toJsValue, so a 10-byte blob gives
        // scripts the number 10.
        return toJsValue(TypeConverter.box(Long.valueOf(obj.getSize())));
    }

    private JsValue getType(Blob obj) {
        return toJsValue((Object)obj.getType());
    }

    @Override
    protected JsValue construct(JsValue[] p) {
        // Any argument count creates an empty blob.
        switch (p.length) {
            default: 
                // The fresh Blob must be cast to DOMObject before it can be wrapped; if castAs
                // yields null, construct returns null instead of a wrapper.
                DOMObject obj = TypeConverter.castAs(new Blob(), DOMObject.class);
                return obj != null ? WrapperFactory.wrap(obj, getContext()).getJsValue() : null;
        }
    }

    /**
     * Missing arguments take the defaults start 0, end the blob's size and content type "". The
     * first two are converted to long and the third to String. Arguments (0, 10, "text/plain")
     * become obj.slice(0L, 10L, "text/plain").
     */
    private JsValue slice(Blob obj, JsValue[] p) {
        // Java evaluates the three arguments left to right, and the end default reads
        // obj.getSize() at call time, so slice() on a 10-byte blob becomes obj.slice(0L, 10L, "").
        // Each numeric argument goes through changeType to long and is then unboxed.
        DOMObject res = TypeConverter.castAs(obj.slice(p.length > 0 ? TypeConverter.unbox(ValueConverter.changeType(p[0].getValue(), TypeConverter.typeOf(long.class)), long.class).longValue() : 0L, p.length > 1 ? TypeConverter.unbox(ValueConverter.changeType(p[1].getValue(), TypeConverter.typeOf(long.class)), long.class).longValue() : obj.getSize(), p.length > 2 ? (String)ValueConverter.changeType(p[2].getValue(), TypeConverter.typeOf(String.class)) : ""), DOMObject.class);
        // The sliced Blob follows the same cast-and-wrap path as construct, including the null
        // result when castAs yields null.
        return res != null ? WrapperFactory.wrap(res, getContext()).getJsValue() : null;
    }

}

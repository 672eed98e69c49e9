/*
 * Exposes the DOMException interface to script. It defines 27 named error-code constants and a
 * read-only "code" property that reads the exception's code. Unlike the other bindings, it extends
 * DomTypeBinding directly and keeps its own browsing context, which is set once in the
 * constructor. Calling the binding as a function builds an error Symbol from the first argument
 * and pairs it with the prototype of the DOMException constructor found in the global scope.
 * Property reads on the binding return its prototype value, and writes are ignored.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsFunction;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsSymbolValue;
import com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Symbol;

public class DOMExceptionBinding extends com.belvovio.merger.internal.c.a.pd.internal.jsbinding.DomTypeBinding<DOMException> {
    /**
     * Written only by setContext, which is called from the constructor, and read through
     * getContext.
     */
    private com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext context;

    /** 
 Creates a binding object for type DOMException.
 
 @param context The used context for constructing the class.
*/
    public DOMExceptionBinding(com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext context)
    {
        setContext(context);
    }

    @Override
    public String getName()
    {
        return "DOMException";
    }

    @Override
    protected void defineProperties(com.belvovio.merger.internal.c.a.pd.internal.jsbinding.PropertyRegistry registry) {
        // Each constant passes its numeric code through TypeConverter.changeType with the same
        // second argument before createConstant, so all codes are converted alike.
        registry.defineConstant("INDEX_SIZE_ERR", createConstant(TypeConverter.changeType(1, 8)));
        registry.defineConstant("DOMSTRING_SIZE_ERR", createConstant(TypeConverter.changeType(2, 8)));
        registry.defineConstant("HIERARCHY_REQUEST_ERR", createConstant(TypeConverter.changeType(3, 8)));
        registry.defineConstant("WRONG_DOCUMENT_ERR", createConstant(TypeConverter.changeType(4, 8)));
        registry.defineConstant("INVALID_CHARACTER_ERR", createConstant(TypeConverter.changeType(5, 8)));
        registry.defineConstant("NO_DATA_ALLOWED_ERR", createConstant(TypeConverter.changeType(6, 8)));
        registry.defineConstant("NO_MODIFICATION_ALLOWED_ERR", createConstant(TypeConverter.changeType(7, 8)));
        registry.defineConstant("NOT_FOUND_ERR", createConstant(TypeConverter.changeType(8, 8)));
        registry.defineConstant("NOT_SUPPORTED_ERR", createConstant(TypeConverter.changeType(9, 8)));
        registry.defineConstant("INUSE_ATTRIBUTE_ERR", createConstant(TypeConverter.changeType(10, 8)));
        registry.defineConstant("INVALID_STATE_ERR", createConstant(TypeConverter.changeType(11, 8)));
        registry.defineConstant("SYNTAX_ERR", createConstant(TypeConverter.changeType(12, 8)));
        registry.defineConstant("INVALID_MODIFICATION_ERR", createConstant(TypeConverter.changeType(13, 8)));
        registry.defineConstant("NAMESPACE_ERR", createConstant(TypeConverter.changeType(14, 8)));
        registry.defineConstant("INVALID_ACCESS_ERR", createConstant(TypeConverter.changeType(15, 8)));
        registry.defineConstant("VALIDATION_ERR", createConstant(TypeConverter.changeType(16, 8)));
        registry.defineConstant("TYPE_MISMATCH_ERR", createConstant(TypeConverter.changeType(17, 8)));
        registry.defineConstant("SECURITY_ERR", createConstant(TypeConverter.changeType(18, 8)));
        registry.defineConstant("NETWORK_ERR", createConstant(TypeConverter.changeType(19, 8)));
        registry.defineConstant("ABORT_ERR", createConstant(TypeConverter.changeType(20, 8)));
        registry.defineConstant("URL_MISMATCH_ERR", createConstant(TypeConverter.changeType(21, 8)));
        registry.defineConstant("QUOTA_EXCEEDED_ERR", createConstant(TypeConverter.changeType(22, 8)));
        registry.defineConstant("TIMEOUT_ERR", createConstant(TypeConverter.changeType(23, 8)));
        registry.defineConstant("INVALID_NODE_TYPE_ERR", createConstant(TypeConverter.changeType(24, 8)));
        registry.defineConstant("DATA_CLONE_ERR", createConstant(TypeConverter.changeType(25, 8)));
        // The codes run from 1 to 25 without a gap, then jump to 51 and 52 for the last two
        // constants.
        registry.defineConstant("INVALID_EXPRESSION_ERR", createConstant(TypeConverter.changeType(51, 8)));
        registry.defineConstant("TYPE_ERR", createConstant(TypeConverter.changeType(52, 8)));
        // The setter slot is null, so "code" is read-only from script, unlike the constants above,
        // which go through defineConstant.
        registry.defineProperty("code", 1,
                        new com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter<DOMException, com.belvovio.merger.internal.c.a.pd.internal.jsruntime.JsValue>() {
                            @Override
                            public JsValue get(DOMException obj) {
                                return getCodeValue(obj);
                            }
                        },
                        null);
    }

    /** 
 Identifies what kind of problem triggered the exception.
 
*/
    private JsValue getCodeValue(DOMException obj) {
        // The code is widened to Long and boxed before conversion, the same number path
        // CSSStyleSheetBinding uses for insertRule.
        return toJsValue(TypeConverter.box(Long.valueOf(obj.getCode())));
    }

    /** 
 Gets the browsing context for the binding.
 
*/
    protected com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext getContext()
    {
        return context;
    }

    /** 
 Sets the browsing context of the binding.
 
 @param  value  The browsing context to use.
*/
    private void setContext(com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext value)
    {
        context = value;
    }

    /** 
 Invokes the object as a function.
 
 @param parameters The given parameters.
 @return The new DOM error.
*/
    @Override
    protected JsValue invoke(JsValue[] parameters)
    {
        // Check if the parameters contain an argument
        if (parameters.length == 0)
        {
            // The empty-argument check runs first, so by the time parameters[0] is read below, at
            // least one argument exists.
            throw com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory.notEnoughArguments();
        }

        // Looks up the constructor under this binding's own name, "DOMException", so the lookup
        // relies on that name being registered in the global scope.
        final JsFunction constructor = TypeConverter.tryCast(getGlobalScope().lookup(getName()), JsFunction.class);
        // Only the first argument is used; it is cast directly to String and becomes the error's
        // message input, and extra arguments are ignored.
        final Symbol symbol = com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory.createError(((String) parameters[0].getValue()));
        // The new value pairs the created Symbol with the looked-up constructor's prototype, so it
        // shares the prototype that constructor exposes.
        return new JsSymbolValue(symbol, constructor.getPrototype());
    }

    /** 
 Returns the prototype value of the binding.
 
 @param context Ignored.
 @return The prototype value.
*/
    @Override
    public JsValue getProperty(JsValue context)
    {
        // The context argument is not read, so every read yields the same prototype value whatever
        // object it is made on.
        return getPrototypeValue();
    }

    /** 
 Ignores assignments to the property.
 
 @param context Ignored.
 @param value Ignored.
*/
    @Override
    public void setProperty(JsValue context, JsValue value)
    {
        // This is a null-operation
    }

    /** 
 Raise an exception.
 
*/
    @Override
    public void notSupported()
    {
        // Throws on every call, with no check first.
        throw new NotSupportedException2();
    }

    /** 
 Defines the members on the given target using the base implementation.
 
 @param target The object receiving the members.
*/
    @Override
    protected void defineMembers(JsValue target)
    {
        // Adds nothing of its own; the members placed on target are exactly those the base class
        // defines.
        super.defineMembers(target);
    }
}

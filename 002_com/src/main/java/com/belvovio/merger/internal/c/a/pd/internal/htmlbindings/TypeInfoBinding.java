/*
 * Exposes a type description object to script as TypeInfo, with four derivation constants, getters
 * for the type name and namespace, and an isDerivedFrom method. The getters use the same form as
 * the SVG bindings: 1 and a null final slot. isDerivedFrom is registered as a MethodInvoker rather
 * than a PropertySetter, so it hands a JsValue back to the caller. That value is a boxed boolean
 * produced from the target's answer.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.TypeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.properties.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.script.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class TypeInfoBinding extends ElementBinding2<TypeInfo> {

    public TypeInfoBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "TypeInfo";
    }

    @Override
    protected void registerProperties(PropertyRegistry registry) {
        // The constants are 1, 2, 4 and 8, each a distinct single bit, so ORing them gives a
        // unique value; for example, DERIVATION_RESTRICTION | DERIVATION_UNION = 5. They are
        // wrapped from Long values, which matches the long that isDerivedFrom reads for its third
        // argument.
        registry.register("DERIVATION_RESTRICTION", constant(TypeConverter.wrap(Long.valueOf(1L), 12)));
        registry.register("DERIVATION_EXTENSION", constant(TypeConverter.wrap(Long.valueOf(2L), 12)));
        registry.register("DERIVATION_UNION", constant(TypeConverter.wrap(Long.valueOf(4L), 12)));
        registry.register("DERIVATION_LIST", constant(TypeConverter.wrap(Long.valueOf(8L), 12)));
        registry.register("typeName", 1,
                new PropertyGetter<TypeInfo, JsValue>() {
                    @Override
                    public JsValue get(TypeInfo target) {
                        return TypeInfoBinding.this.getTypeName(target);
                    }
                },
                null
        );
        registry.register("typeNamespace", 1,
                new PropertyGetter<TypeInfo, JsValue>() {
                    @Override
                    public JsValue get(TypeInfo target) {
                        return TypeInfoBinding.this.getTypeNamespace(target);
                    }
                },
                null
        );
        registry.register("isDerivedFrom",
                new MethodInvoker<TypeInfo, JsValue[], JsValue>() {
                    @Override
                    public JsValue invoke(TypeInfo target, JsValue[] argument) {
                        return TypeInfoBinding.this.isDerivedFrom(target, argument);
                    }
                }
        );
    }

    /**
     * The string is handed to toJsValue as an Object, and a null name from the target is passed on
     * without a check.
     */
    private JsValue getTypeName(TypeInfo target) {
        String result = target.getTypeName();

        return toJsValue((Object) result);
    }

    private JsValue getTypeNamespace(TypeInfo target) {
        String result = target.getTypeNamespace();

        return toJsValue((Object) result);
    }

    /**
     * Reads its arguments by position. The namespace and name are cast straight to String, while
     * the derivation method goes through ValueConverter to long, so a script number such as 2
     * becomes 2L. Fewer than three arguments fail on indexing before the target is queried, and
     * the boolean result is boxed before conversion.
     */
    private JsValue isDerivedFrom(TypeInfo target, JsValue[] arguments) {
        String argtypeNamespace = (String) arguments[0].getValue();
        String argtypeName = (String) arguments[1].getValue();
        long argderivationMethod = TypeConverter.unbox(ValueConverter.convert(arguments[2].getValue(), TypeConverter.typeOf(long.class)), long.class).longValue();

        boolean result = target.isDerivedFrom(argtypeNamespace, argtypeName, argderivationMethod);

        return toJsValue(TypeConverter.box(Boolean.valueOf(result)));
    }
}

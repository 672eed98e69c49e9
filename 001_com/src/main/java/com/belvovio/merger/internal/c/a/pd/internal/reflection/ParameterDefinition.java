/*
 * Describes one parameter of an invocable member: its name, its type definition and a flag marking
 * a params parameter. The constructor tags the member as CUSTOM and runs the caller's action
 * against a ParameterBuilder, whose chained methods set these three values through private
 * setters. A type can be given directly as a TypeDefinition, or as a Class plus a byte that is
 * resolved through the BrowsingContext instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.reflection;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;

/**
 * The parameter definition.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Reflection.ParameterDefinition")
public class ParameterDefinition extends MemberDefinition {
    /**
     * Gets a value indicating whether this is a params parameter.
     */
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Reflection.ParameterDefinition.IsParams")
    public final boolean isParams() {
        return isParams;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Reflection.ParameterDefinition.IsParams")
    private void setParams(boolean value) {
        // Private, so the flag can be set only through the builder while the constructor's action
        // runs.
        isParams = value;
    }

    /**
     * Defaults to false when the builder never calls params.
     */
    private boolean isParams;

    /**
     * Returns the type of the parameter.
     */
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Reflection.ParameterDefinition.Type")
    public final TypeDefinition getType() {
        return type;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Reflection.ParameterDefinition.Type")
    private void setType(TypeDefinition value) {
        type = value;
    }

    /**
     * Stays null when neither type overload is called.
     */
    private TypeDefinition type;

    /**
     * Creates new instance.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.ParameterDefinition.#ctor(Action<Builder>)")
    public ParameterDefinition(AttrListener<ParameterBuilder> action) {
        // Parameters are tagged CUSTOM because MemberType defines no parameter constant.
        super(MemberType.CUSTOM);
        // The action sees a builder bound to this object, so all values are set before the
        // constructor returns.
        action.invoke(new ParameterBuilder(this));
    }

    @Exported
    @DocReference(value = "T:Aspose.Html.Reflection.ParameterDefinition.Builder")
    public static class ParameterBuilder extends MemberDefinitionBuilder<ParameterDefinition> {
        /**
         * Creates new instance.
         */
        @ApiType
        @DocReference(value = "M:Aspose.Html.Reflection.ParameterDefinition.Builder.#ctor(ParameterDefinition)")
        ParameterBuilder(ParameterDefinition definition) {
            super(definition);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ParameterDefinition.Builder.Name(string)")
        public final ParameterBuilder name(String name) {
            // Stores the name on the base class, and a repeated call overwrites it.
            member.setName(name);
            return this;
        }

        /**
         * Sets the is params.
         *
         * @param params true if set flag; otherwise false.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ParameterDefinition.Builder.Params(bool)")
        public final ParameterBuilder params(boolean params) {
            // Only records the flag. Nothing here checks that a params parameter is the last one
            // added.
            member.setParams(params);
            return this;
        }

        /**
         * Sets the type.
         *
         * @param type The parameter type defined by definition.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ParameterDefinition.Builder.Type(TypeDefinition)")
        public final ParameterBuilder type(TypeDefinition type) {
            member.setType(type);
            return this;
        }

        /**
         * Sets the type.
         *
         * @param type The parameter type.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.ParameterDefinition.Builder.Type(byte)")
        public final <T> ParameterBuilder type(Class<T> type, byte nmmap) {
            // Resolves the Class and the nmmap byte to a TypeDefinition through the shared
            // BrowsingContext instance, then delegates to type(TypeDefinition). Calling either
            // overload again replaces the earlier type.
            return type(BrowsingContext.getInstance().getTypeDefinition(type, nmmap));
        }
    }
}

package com.belvovio.merger.internal.c.a.pd.internal.reflection;

import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.html.Global;

/**
 * Represents a definition of the field.
 * This class is used for library internal purposes.
 *
 */
@Exported
@DocReference(value = "T:Aspose.Html.Reflection.FieldDefinition")
public class FieldDefinition extends TypeMemberDefinition {

    /**
     * The builder can only set this to true. TypeDefinition.Builder.constant always sets it.
     */
    private boolean readOnly;
    /**
     * The value is stored as the reference given, and null is accepted.
     */
    private Object value;

    /**
     * Returns a boolean value indicating whether a field is read-only.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.FieldDefinition.ReadOnly")
    public final boolean isReadOnly() {
        return readOnly;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.FieldDefinition.ReadOnly")
    private void setReadOnly(boolean value) {
        readOnly = value;
    }

    /**
     * Returns value of the field.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.FieldDefinition.Value")
    public final Object getValue() {
        return value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.FieldDefinition.Value")
    private void setValue(Object value) {
        this.value = value;
    }

    /**
     * Initializes new field definition object.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.FieldDefinition.#ctor(Action<Builder>)")
    public FieldDefinition(AttrListener<Builder> setup) {
        super(1);
        // The setup runs inside the constructor, and the builder reaches the private setters from
        // here. A null setup throws NullPointerException.
        setup.invoke(new Builder(this));
    }

    /**
     * Builder type which stands for easy and flexible configuration of the
     * field definition object.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Reflection.FieldDefinition.Builder")
    public static class Builder extends MemberDefinitionBuilder<FieldDefinition> {

        /**
         * Initializes new field definition builder object.
         */
        @ApiType
        @DocReference(value = "M:Aspose.Html.Reflection.FieldDefinition.Builder.#ctor(FieldDefinition)")
        Builder(FieldDefinition field) {
            super(field);
        }

        /**
         * The name of the field.
         *
         * @return Field definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.FieldDefinition.Builder.Name(string)")
        public final Builder name(String value) {
            member.setName(value);
            return this;
        }

        /**
         * Defines read-only status.
         *
         * @return Field definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.FieldDefinition.Builder.ReadOnly()")
        public final Builder readOnly() {
            // The flag is one-way, since there is no builder call to clear it.
            member.setReadOnly(true);
            return this;
        }

        /**
         * The field return type.
         *
         * @return Field definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.FieldDefinition.Builder.ReturnType(TypeDefinition)")
        public final Builder returnType(TypeDefinition value) {
            member.setReturnType(value);
            return this;
        }

        /**
         * The field return type.
         *
         * @return Field definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.FieldDefinition.Builder.ReturnType(byte)")
        public final <T> Builder returnTypeOfType(Class<T> type, byte flags) {
            // The type definition is resolved through the global browsing context when this call
            // runs.
            return returnType(Global.getBrowsingContext().getTypeDefinition(type, flags));
        }

        /**
         * The field value.
         *
         * @return Field definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.FieldDefinition.Builder.Value(object)")
        public final Builder value(Object value) {
            // Calling this again replaces the earlier value.
            member.setValue(value);
            return this;
        }
    }
}

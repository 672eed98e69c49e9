/*
 * Serves as the base for reflection member definitions, holding an integer member kind fixed at
 * construction and a mutable name. Subclasses pass a MemberType constant to the protected
 * constructor. Their nested builders extend MemberDefinitionBuilder, which keeps a reference to
 * the definition being built so builder methods can call its setters directly.
 */
package com.belvovio.merger.internal.c.a.pd.internal.reflection;

import com.belvovio.merger.internal.c.a.pd.internal.lang.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Represents the definition of any member of any type.
 */
@AbstractMarker
@Exported
@DocReference(value = "T:Aspose.Html.Reflection.MemberDefinition")
public abstract class MemberDefinition {
    /**
     * Gets the type of the member.
     */
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Reflection.MemberDefinition.MemberType")
    public final int getMemberType() {
        return memberType;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Reflection.MemberDefinition.MemberType")
    private void setMemberType(int value) {
        // Private and called only from the constructor, so the member kind cannot change after
        // construction.
        memberType = value;
    }

    /**
     * Holds one of the MemberType constants, 0 to 6. The value is not checked, so any int a
     * subclass passes is stored as given.
     */
    private int memberType;

    /**
     * Gets or sets the name of the member.
     */
    @Exported
    @PropertyMarker
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Reflection.MemberDefinition.Name")
    public String getName() {
        return name;
    }

    @Exported
    @PropertyMarker
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Reflection.MemberDefinition.Name")
    protected void setName(String value) {
        // Protected, so only subclasses and same-package code such as the builders can rename a
        // member. Subclasses may override getName, as ConstructorDefinition does, so the stored
        // value is not always what getName returns.
        name = value;
    }

    private String name;

    /**
     * Creates new instance.
     */
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Reflection.MemberDefinition.#ctor(MemberType)")
    protected MemberDefinition(int memberType) {
        setMemberType(memberType);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.MemberDefinition.ToString()")
    public String toString() {
        // Uses getName rather than the field, so an overriding getName is honoured. For a null or
        // empty name it falls back to Object.toString, which gives the class name and hash code.
        return !StringHelper.isNullOrEmpty(getName()) ? getName() : super.toString();
    }

    /**
     * Represents the initialization definitions.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Reflection.MemberDefinition.Builder`1")
    public static class MemberDefinitionBuilder<T> {
        /**
         * The result definition.
         */
        @DisposeMarker
        @DocReference(value = "F:Aspose.Html.Reflection.MemberDefinition.Builder`1.member")
        protected T member;

        /**
         * Creates new instance.
         */
        @ApiType
        @DocReference(value = "M:Aspose.Html.Reflection.MemberDefinition.Builder`1.#ctor(T)")
        MemberDefinitionBuilder(T member) {
            // The constructor is package-private, so only builders in this package can be created.
            // They keep this reference and change the definition through it.
            this.member = member;
        }
    }
}

package com.belvovio.merger.internal.c.a.pd.internal.reflection;

import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.FieldMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Static;
import com.belvovio.merger.internal.c.a.pd.internal.linq.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericArrayList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;

/**
 * Represents type metadata.
 * This class is used for library internal purposes.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Reflection.TypeDefinition")
public class TypeDefinition extends MemberDefinition {

    /**
     * The value that indicates that type information points on the type of
     * systems collection.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Reflection.TypeDefinition.ARRAY")
    public static final byte ARRAY = 1 << 6;
    /**
     * The value that indicates that type information points on the ecma
     * script type.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Reflection.TypeDefinition.ECMA")
    public static final byte ECMA = 1 << 3;
    /**
     * The value that indicates that type information points on the system
     * enum type.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Reflection.TypeDefinition.ENUMERATION")
    public static final byte ENUMERATION = 1 << 4;
    /**
     * The no flag value.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Reflection.TypeDefinition.NONE")
    public static final byte NONE = 1;
    /**
     * The value that indicates that type information points on the concrete
     * platform type.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Reflection.TypeDefinition.PLATFORM")
    public static final byte PLATFORM = 1 << 1;
    /**
     * The value that indicates that type information points on the system
     * type.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Reflection.TypeDefinition.SYSTEM")
    public static final byte SYSTEM = 1 << 2;
    /**
     * The value that indicates that type information points on the system
     * object type.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Reflection.TypeDefinition.SYSTEM_OBJECT")
    public static final byte SYSTEM_OBJECT = 1 << 5;

    /**
     * This stays null until Builder.cast runs. castTo, and the ENUMERATION path of adopt, throw
     * NullPointerException without it.
     */
    @FieldMarker
    @DocReference(value = "F:Aspose.Html.Reflection.TypeDefinition.cast")
    private Invoker castFunc;
    /**
     * This is the only input to equals and hashCode. It is set once at the end of load from the
     * full name, and it stays 0 for an instance made by the no-argument constructor.
     */
    @FieldMarker
    @DocReference(value = "F:Aspose.Html.Reflection.TypeDefinition.hashCode")
    private int cachedHashCode;
    private TypeDefinition baseType;
    /**
     * These are bits from the constants above, and platformType replaces the whole byte.
     */
    private byte flags;
    /**
     * Only platformType sets this, and load needs it to be non-null.
     */
    private String fullName;
    /**
     * Members are kept in insertion order. adopt's ARRAY path takes the first member that matches,
     * so that order affects the result.
     */
    @DocReference(value = "F:Aspose.Html.Reflection.TypeDefinition.members")
    @FieldMarker
    private IGenericList<TypeMemberDefinition> members = new GenericArrayList<TypeMemberDefinition>();
    private SystemType platformType;

    /**
     * Returns base type of the type definition.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.TypeDefinition.BaseType")
    public final TypeDefinition getBaseType() {
        return baseType;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.TypeDefinition.BaseType")
    private void setBaseType(TypeDefinition value) {
        baseType = value;
    }

    /**
     * Returns all defined type flags.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.TypeDefinition.Flags")
    public final byte getFlags() {
        return flags;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.TypeDefinition.Flags")
    private void setFlags(byte value) {
        flags = value;
    }

    /**
     * Returns the full name of the type definition.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.TypeDefinition.FullName")
    public final String getFullName() {
        return fullName;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.TypeDefinition.FullName")
    private void setFullName(String value) {
        fullName = value;
    }

    /**
     * Returns target platform type of the type definition.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.TypeDefinition.PlatformType")
    public final SystemType getPlatformType() {
        return platformType;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Reflection.TypeDefinition.PlatformType")
    private void setPlatformType(SystemType value) {
        platformType = value;
    }

    /**
     * Type definition constructor.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.#ctor()")
    public TypeDefinition() {
        // This leaves fullName null and cachedHashCode 0, so any two instances built this way are
        // equal under equals.
        super(5);
    }

    /**
     * Type definition constructor.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.#ctor(Action<Builder>)")
    public TypeDefinition(AttrListener<Builder> setup) {
        super(5);
        // load runs the setup first and only then computes the hash, so the hash sees the full
        // name set during setup.
        load(TypeDefinition.this, setup);
    }

    /**
     * The operation that adopts a value to the target type. A provided value
     * is returned by this method if no effective type behind it exists.
     *
     * @param value The value or type.
     * @return The adopted value.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Adopt(object)")
    public final Object adopt(Object value) {
        // SYSTEM_OBJECT is tested first, so it returns the value unchanged whatever other bits are
        // set.
        if ((getFlags() & 0xFF & SYSTEM_OBJECT) == SYSTEM_OBJECT) {
            return value;
        }
        // Criterium for the target platform type proof
        if ((getFlags() & 0xFF & SYSTEM) == SYSTEM) {
            // ARRAY only counts together with SYSTEM. For example, flags 4|64 = 68 reach this
            // branch, while 64 alone falls through to the final return.
            if ((getFlags() & 0xFF & ARRAY) == ARRAY) {
                // Array types use their first member of kind 4, if it is a constructor.
                ConstructorDefinition attempt = TypeCast.as(BoxIterable.firstOrDefault(TypeMemberDefinition.class, members, new Function<TypeMemberDefinition, Boolean>() {
                    @Override
                    public Boolean invoke(TypeMemberDefinition member) {
                        return member.getMemberType() == 4;
                    }
                }), ConstructorDefinition.class);
                if (attempt != null) {
                    // The constructor is invoked with no target and the value as its argument.
                    return attempt.invoke(null, value);
                }
            }
            // With no matching constructor, the value is converted to the platform type under the
            // invariant culture, so the result does not depend on the current locale.
            return IntegerUtils.changeType(value, getPlatformType(), CultureInfo.invariantCulture);
        } else if ((getFlags() & 0xFF & ENUMERATION) == ENUMERATION) {
            // This path is reached only when SYSTEM is not set. The value is narrowed to a 32-bit
            // int first and then passed to the cast function, which must be configured.
            return castTo(IntegerUtils.toInt32(value));
        }
        // If none of the tested flags are set, including flags that hold only NONE, the value
        // passes through unchanged.
        return value;
    }

    /**
     * Converts a value with the cast function of the type definition.
     *
     * @param value The value to convert.
     * @return The converted value.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Cast(object)")
    public final Object castTo(Object value) {
        // Builder.cast must have run first, otherwise castFunc is null and this throws
        // NullPointerException.
        return castFunc.invoke(value);
    }

    /**
     * Compares type definition with a specified object.
     *
     * @param obj Object to compare with.
     * @return true if both objects have the same hash code; otherwise false.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Equals(object)")
    public boolean equals(Object obj) {
        if (ObjectExtensions.referenceEquals(TypeDefinition.this, obj)) {
            return true;
        }
        TypeDefinition definition = TypeCast.as(obj, TypeDefinition.class);
        if (ObjectExtensions.referenceEquals(null, definition)) {
            return false;
        }
        // Equality rests only on the full-name hash codes. Base type, flags and members are not
        // compared, so two definitions whose full names share a hash compare equal.
        return IntParser.areEqual(cachedHashCode, definition.cachedHashCode);
    }

    /**
     * Returns the hash code of the type definition The hash code is calculated
     * by the hash code of the full name.
     *
     * @return String hash code.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.GetHashCode()")
    public int hashCode() {
        // This is computed once in load and is not refreshed by later changes.
        return cachedHashCode;
    }

    /**
     * Returns the members of the type definition.
     *
     * @return The list of members.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.GetMembers()")
    public final GenericList<TypeMemberDefinition> getMembers() {
        // This returns the live list itself, so items added to it become members of this
        // definition.
        return members;
    }

    /**
     * The check for the instance of target platform type and the instance
     * type.
     *
     * @param value The object to check.
     * @return True or false result of the comparison.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.IsSupported(object)")
    public final boolean isSupported(Object value) {
        // This needs exact type identity, so an instance of a subclass of the platform type is not
        // accepted.
        return getPlatformType() == ObjectExtensions.getType(value);
    }

    /**
     * The internal helper method for the proper configuration of type
     * definition via builder initialized with the specified type definition.
     *
     * @param type A target type definition to configure.
     * @param setup An action to properly configure the provided type
     * definition.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Load(TypeDefinition,Action<Builder>)")
    public static void load(TypeDefinition type, AttrListener<Builder> setup) {
        setup.invoke(new Builder(type));
        // The setup must have called platformType, otherwise the full name is null and this line
        // throws NullPointerException. The hash is fixed at this point.
        type.cachedHashCode = type.getFullName().hashCode();
    }

    /**
     * A builder class for the constructing type definitions.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Reflection.TypeDefinition.Builder")
    public static class Builder extends MemberDefinitionBuilder<TypeDefinition> {

        /**
         * An internal builder constructor.
         */
        @ApiType
        @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Builder.#ctor(TypeDefinition)")
        Builder(TypeDefinition type) {
            super(type);
        }

        /**
         * The base type of the member declaring type.
         *
         * @return Type definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Builder.BaseType(TypeDefinition)")
        public final Builder baseType(TypeDefinition value) {
            member.setBaseType(value);
            return this;
        }

        /**
         * The cast function.
         *
         * @return Type definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Builder.Cast(Func<object, T>)")
        public final <T> Builder cast(final Function<Object, T> value) {
            // This replaces any earlier cast function. The argument array is ignored and only the
            // value is passed on.
            member.castFunc = new Invoker(new Comparison<Object, Object[], Object>() {
                @Override
                public Object invoke(Object x, Object[] args) {
                    return value.invoke(x);
                }
            });
            return this;
        }

        /**
         * The constant field of a specified type.
         *
         * @param name The name of the field.
         * @param type The return type.
         * @param value The value of the field.
         * @return Type definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Builder.Constant(string,TypeDefinition,object)")
        public final Builder constant(final String name, final TypeDefinition type, final Object value) {
            return field(new AttrListener<FieldDefinition.Builder>() {
                @Override
                public void invoke(FieldDefinition.Builder field) {
                    // A constant is a read-only field that carries a preset value. Each chained
                    // call sets a different attribute, so their order does not matter.
                    field.name(name).returnType(type).value(value).readOnly();
                }
            });
        }

        /**
         * Adds a constructor to type definition list of members.
         *
         * @param value The action to configure a constructor.
         * @return Type definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Builder.Constructor(Action<ConstructorDefinition.Builder>)")
        public final Builder constructor(AttrListener<ConstructorDefinition.ConstructorBuilder> value) {
            // Like event, field, method and property, this appends without checking for
            // duplicates, and the position it gets affects adopt's first-match lookup.
            member.members.addItem(new ConstructorDefinition(value));
            return this;
        }

        /**
         * Adds an event to type definition list of members.
         *
         * @param value The method to configure an event.
         * @return Type definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Builder.Event(Action<EventDefinition.Builder>)")
        public final Builder event(AttrListener<EventDefinition.Builder> value) {
            member.members.addItem(new EventDefinition(value));
            return this;
        }

        /**
         * Adds a field to type definition list of members.
         *
         * @param value The method to configure a field.
         * @return Type definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Builder.Field(Action<FieldDefinition.Builder>)")
        public final Builder field(AttrListener<FieldDefinition.Builder> value) {
            member.members.addItem(new FieldDefinition(value));
            return this;
        }

        /**
         * Adds a method to type definition list of members.
         *
         * @param value The method to configure a method.
         * @return Type definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Builder.Method(Action<MethodDefinition.Builder>)")
        public final Builder method(AttrListener<MethodDefinition.Builder> value) {
            member.members.addItem(new MethodDefinition(value));
            return this;
        }

        /**
         * Sets the name of the type definition.
         *
         * @param name The name of the type definition.
         * @return Type definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Builder.Name(string)")
        public final Builder name(String name) {
            // This changes only the short name. The full name, and therefore the hash and
            // equality, stay as they are.
            member.setName(name);
            return this;
        }

        /**
         * Sets target platform type for the existing definition.
         *
         * @param type A target existing platform type which is supposed to be
         * part of the type definition.
         * @param flags Flags for the type definition.
         * @return Type definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Builder.PlatformType(byte)")
        public final <T> Builder platformType(Class<T> type, byte flags) {
            // The short name, full name and flags are all taken from this call, and the flags
            // replace any earlier value rather than merging with it. A later name call overrides
            // only the short name.
            SystemType pType = TypeCast.toSystemType(type);
            member.setPlatformType(pType);
            member.setFullName(pType.getFullName());
            member.setName(pType.getName());
            member.setFlags(flags);
            return this;
        }

        /**
         * Not supported; always throws.
         */
        @Deprecated
        public final <T> Builder unsupportedName(String name, byte flags) {
            throw new NotSupportedException();
        }

        /**
         * Adds a property to the list of type definition members.
         *
         * @param value The method to configure a property.
         * @return Type definition builder.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.TypeDefinition.Builder.Property(Action<PropertyDefinition.Builder>)")
        public final Builder property(AttrListener<PropertyDefinition.Builder> value) {
            // The property's own setup runs immediately, inside the PropertyDefinition
            // constructor, before the property is appended.
            member.members.addItem(new PropertyDefinition(value));
            return this;
        }
    }
}

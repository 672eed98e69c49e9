package com.belvovio.merger.internal.c.a.pd.internal.html.net;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.HotkeyPrefix;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.OperatorName;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Equatable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/*
 Represents an HTTP method.
*/
@Api
@Exported
@DocReference(Documented = true, Source = "origin", Insert = "", Overload = "", Alias = "", Related = "", Reference = "T:Aspose.Html.Net.HttpMethod")
public class HttpMethod implements Equatable<HttpMethod> {

    /*
     Represents an HTTP DELETE protocol method.
    */
    @Internal2
    @Constant
    @Static
    @DocReference(Reference = "F:Aspose.Html.Net.HttpMethod.deleteMethod")
    private static final HttpMethod deleteMethod = new HttpMethod("DELETE");

    /**
     * The built-in methods are shared single instances, so comparisons with them often succeed on
     * the reference check.
     */
    @Api
    @PropertyMarker
    @Exported
    @Static
    @DocReference(Documented = true, Source = "origin", Insert = "", Overload = "", Alias = "", Related = "", Reference = "P:Aspose.Html.Net.HttpMethod.Delete")
    public static HttpMethod getDelete() {
        return deleteMethod;
    }

    /*
     Represents an HTTP GET protocol method.
    */
    @Internal2
    @Constant
    @Static
    @DocReference(Reference = "F:Aspose.Html.Net.HttpMethod.getMethod")
    private static final HttpMethod getMethod = new HttpMethod("GET");

    @Api
    @PropertyMarker
    @Exported
    @Static
    @DocReference(Documented = true, Source = "origin", Insert = "", Overload = "", Alias = "", Related = "", Reference = "P:Aspose.Html.Net.HttpMethod.Get")
    public static HttpMethod getGet() {
        return getMethod;
    }

    /*
     HTTP request method, such as GET, POST, HEAD, or PUT.
    */
    @Internal2
    @Constant
    @DocReference(Reference = "F:Aspose.Html.Net.HttpMethod.method")
    private final String method;

    /**
     * Always the upper-cased form of the name given to the constructor.
     */
    @ApiType
    @PropertyMarker
    @DocReference(Reference = "P:Aspose.Html.Net.HttpMethod.Name")
    public final String getName() {
        return method;
    }

    /*
     Represents an HTTP POST protocol method that is used to post a new entity as an addition to a URI.
    */
    @Internal2
    @Constant
    @Static
    @DocReference(Reference = "F:Aspose.Html.Net.HttpMethod.postMethod")
    private static final HttpMethod postMethod = new HttpMethod("POST");

    @Api
    @PropertyMarker
    @Exported
    @Static
    @DocReference(Documented = true, Source = "origin", Insert = "", Overload = "", Alias = "", Related = "", Reference = "P:Aspose.Html.Net.HttpMethod.Post")
    public static HttpMethod getPost() {
        return postMethod;
    }

    /*
     Represents an HTTP PUT protocol method that is used to replace an entity identified by a URI.
    */
    @Internal2
    @Constant
    @Static
    @DocReference(Reference = "F:Aspose.Html.Net.HttpMethod.putMethod")
    private static final HttpMethod putMethod = new HttpMethod("PUT");

    @Api
    @PropertyMarker
    @Exported
    @Static
    @DocReference(Documented = true, Source = "origin", Insert = "", Overload = "", Alias = "", Related = "", Reference = "P:Aspose.Html.Net.HttpMethod.Put")
    public static HttpMethod getPut() {
        return putMethod;
    }

    /*
     Initializes a new instance of the HttpMethod class with a specific HTTP method.

     - method The HTTP method.
    */
    @Api
    @Exported
    @DocReference(Documented = true, Source = "none|  matchedAsWithOrder| matchedAsWithoutParams", Insert = "M:Aspose.Html.Net.HttpMethod.#ctor(#1)", Overload = "M:Aspose.Html.Net.HttpMethod.#ctor", Related = "", Reference = "M:Aspose.Html.Net.HttpMethod.#ctor(string)")
    public HttpMethod(String method) {
        // Names are stored upper-cased, so new HttpMethod("post") matches getPost() and hashCode
        // stays consistent with the case-ignoring equals.
        this.method = StringHelper.toUpper(method);
    }

    /*
     Determines whether the specified HttpMethod instances are considered
     equal.

     - left The first HttpMethod to compare.
     - right The second HttpMethod to compare.
     Returns:
     true if the specified HttpMethod instances are equal; otherwise, false.
    */
    @OperatorName(Name = "EqualsEqualsToken")
    @Exported
    @Static
    @DocReference(Reference = "M:Aspose.Html.Net.HttpMethod.EqualsEqualsToken(HttpMethod,HttpMethod)")
    public static boolean op_Equality(HttpMethod left, HttpMethod right) {
        // Also covers both being null, which counts as equal.
        if (ObjectExtensions2.referenceEquals(left, right)) {
            return true;
        }

        // Exactly one side is null here, so they are unequal.
        if (ObjectExtensions2.referenceEquals(null, (Object) left) || ObjectExtensions2.referenceEquals(null, (Object) right)) {
            return false;
        }

        return left.equals(right);
    }

    /*
     Determines whether the specified HttpMethod instances are not
     considered equal.

     - left The first HttpMethod to compare.
     - right The second HttpMethod to compare.
     Returns:
     true if the specified HttpMethod instances are not equal; otherwise,
     false.
    */
    @OperatorName(Name = "ExclamationEqualsToken")
    @Exported
    @Static
    @DocReference(Reference = "M:Aspose.Html.Net.HttpMethod.ExclamationEqualsToken(HttpMethod,HttpMethod)")
    public static boolean op_Inequality(HttpMethod left, HttpMethod right) {
        return !(op_Equality(left, right));
    }

    // Implicit conversion operators

    @HotkeyPrefix
    @Exported
    @Static
    @DocReference(Reference = "M:Aspose.Html.Net.HttpMethod.HttpMethod(string)")
    public static HttpMethod to_HttpMethod(String method) {
        // Creates a new instance on every call, so compare results with op_Equality or equals
        // rather than by reference.
        return new HttpMethod(method);
    }

    /*
     Determines whether the specified HttpMethod instance is equal
     to the current instance.

     - other The HttpMethod to compare with the current instance.
     Returns:
     true if the specified HttpMethod instance is equal to the current
     instance; otherwise, false.
    */
    @Api
    @Exported
    @DocReference(Documented = true, Source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", Insert = "M:Aspose.Html.Net.HttpMethod.Equals(#1)", Overload = "M:Aspose.Html.Net.HttpMethod.Equals", Related = "M:Aspose.Html.Net.HttpMethod.Equals(HttpMethod)", Reference = "M:Aspose.Html.Net.HttpMethod.Equals(HttpMethod)")
    public final boolean equals(HttpMethod other) {
        // A null argument is never equal.
        if (ObjectExtensions2.referenceEquals(other, null)) {
            return false;
        }

        if (ObjectExtensions2.referenceEquals(other, this)) {
            return true;
        }

        // Fast path when both instances hold the same string object.
        if (ObjectExtensions2.referenceEquals(this.method, other.method)) {
            return true;
        }

        // Compares names ignoring case. Because stored names are upper-cased, this agrees with
        // hashCode.
        return StringHelper.equalsIgnoreCase(this.method, other.method, (short) 5);
    }

    /*
     Determines whether the specified object is equal to the current
     instance.

     - obj The object to compare with the current instance.
     Returns:
     true if the specified object is equal to the current instance;
     otherwise, false.
    */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(Documented = true, Source = "none|  matchedAsWithOrder| matchedAsWithoutParams", Insert = "M:Aspose.Html.Net.HttpMethod.Equals(#1)", Overload = "M:Aspose.Html.Net.HttpMethod.Equals", Related = "", Reference = "M:Aspose.Html.Net.HttpMethod.Equals(object)")
    public boolean equals(Object obj) {
        // Only HttpMethod arguments are compared by name through the typed overload.
        return equals(Operators.<HttpMethod>asType(obj, HttpMethod.class));
    }

    /*
     Serves as a hash function for a particular type.

     Returns:
     A hash code for the current HttpMethod.
    */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(Documented = true, Source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", Insert = "", Overload = "", Alias = "M:Aspose.Html.Net.HttpMethod.GetHashCode", Related = "M:Aspose.Html.Net.HttpMethod.GetHashCode", Reference = "M:Aspose.Html.Net.HttpMethod.GetHashCode()")
    public int hashCode() {
        // Hashes the stored upper-cased name, so instances that compare equal hash alike.
        return method.hashCode();
    }

    /*
     Returns a string that represents this instance.

     Returns:
     A string that represents this instance.
    */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(Documented = true, Source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", Insert = "", Overload = "", Alias = "M:Aspose.Html.Net.HttpMethod.ToString", Related = "M:Aspose.Html.Net.HttpMethod.ToString", Reference = "M:Aspose.Html.Net.HttpMethod.ToString()")
    public String toString() {
        return method;
    }

    /**
     * Helper class for aggregation of HTTPMethod enumerations.
     */
    @Exported
    @Static
    @DocReference(Reference = "T:Aspose.Html.Net.HttpMethod.HttpMethodHelper")
    public static class HttpMethodHelper {

        /**
         * Gets the HTTP method name value of enumeration item.
         *
         * @param value The target enumeration item.
         * @return The HTTP method name.
         */
        @Exported
        @Static
        @DocReference(Reference = "M:Aspose.Html.Net.HttpMethod.HttpMethodHelper.GetName(HttpMethod)")
        public static String getName(HttpMethod value) {
            // A null value throws NullPointerException.
            return value.getName();
        }
    }
}

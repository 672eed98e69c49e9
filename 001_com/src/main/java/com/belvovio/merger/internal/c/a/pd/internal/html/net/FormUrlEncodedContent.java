/*
 * Builds a form body from name/value pairs. Each name and value is escaped, with escaped spaces
 * written as '+'; each pair is joined as name=value, and pairs are separated by '&'. The finished
 * text becomes bytes through Content.DefaultHttpEncoding and is handed to ByteArrayContent before
 * the Content-Type header is set to the form MIME type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.net;

import com.belvovio.merger.internal.c.a.pd.internal.util.Guard;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Uri;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

import java.util.Iterator;

/*
 Provides a container for content encoded using "application/x-www-form-urlEncoded" MIME type.
*/
@Api
@Exported
@DocReference(Documented = true, Source = "origin", Insert = "", Overload = "", Alias = "", Related = "", Reference = "T:Aspose.Html.Net.FormUrlEncodedContent")
public class FormUrlEncodedContent extends ByteArrayContent {

    /*
     Initializes a new instance of the FormUrlEncodedContent class with a specific collection
     of name/value pairs.

     - nameValueCollection A collection with the name/value pairs.
    */
    @Exported
    @DocReference(Reference = "M:Aspose.Html.Net.FormUrlEncodedContent.#ctor(IEnumerable<KeyValuePair<string, string>>)")
    public FormUrlEncodedContent(GenericList<KeyValuePair2<String, String>> nameValueCollection) {
        // The bytes must exist before the superclass constructor runs, which is why
        // getContentByteArray is static.
        super(getContentByteArray(nameValueCollection));
        // Set only after super returns, because getHeaders needs the constructed object.
        getHeaders().setByHttpRequestHeader(12, "application/x-www-form-urlencoded");
    }

    /*
     Encode string; escaped spaces are written as '+'.
    */
    @Internal2
    @Static
    @DocReference(Reference = "M:Aspose.Html.Net.FormUrlEncodedContent.Encode(string)")
    private static String encode(String data) {
        // encode maps a null name or value to an empty string, so a pair with a null value is
        // written as "name=". After escapeDataString, any "%20" becomes "+". For example, an
        // escaped "a%20b" becomes "a+b".
        String sp = "%20";
        String spAsPlus = "+";
        if (data == null) {
            data = StringHelper.Empty;
        }
        return StringHelper.replace(Uri.escapeDataString(data), sp, spAsPlus);
    }

    /*
     Get a content byte array from string representations of query parameters name-value pairs.
    */
    @Internal2
    @Static
    @DocReference(Reference = "M:Aspose.Html.Net.FormUrlEncodedContent.GetContentByteArray(IEnumerable<KeyValuePair<string, string>>)")
    private static byte[] getContentByteArray(GenericList<KeyValuePair2<String, String>> nameValueCollection) {

        // A null collection fails here before any text is built; an empty collection yields an
        // empty body.
        Guard.checkNotNull(nameValueCollection, "nameValueCollection");

        TextBuilder2 builtUpRequestData = new TextBuilder2();
        Iterator<KeyValuePair2<String, String>> iterator = nameValueCollection.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair2<String, String> nameValuePair = iterator.next();
                // The '&' separator is written only when text already exists, so the first pair
                // gets none. Each pair always adds at least '=', so every later pair is separated.
                // For example, [("q","a b"),("n",null)] gives "q=a+b&n=".
                if (builtUpRequestData.length() > 0) {
                    builtUpRequestData.append((char) 38);
                }

                builtUpRequestData.append(encode(nameValuePair.getKey()));
                // Cast 61 is '=' and cast 38 above is '&', the form-encoding separators.
                builtUpRequestData.append((char) 61);
                builtUpRequestData.append(encode(nameValuePair.getValue()));
            }
        } finally {
            // The enumerator may hold resources of its own.
            if (Operators.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // The whole encoded string is converted in one call, so the body bytes follow
        // DefaultHttpEncoding rather than the platform default.
        return DefaultHttpEncoding.getBytes(builtUpRequestData.toString());
    }
}

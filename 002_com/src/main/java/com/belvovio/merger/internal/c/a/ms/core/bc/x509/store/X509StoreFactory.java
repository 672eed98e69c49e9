/*
 * Builds an X.509 store from a type string and collection parameters. The type is upper-cased with
 * the invariant culture and split on '/'. The second part must be COLLECTION, and the first part
 * picks the element type that every item in the collection must have. The checked collection is
 * then wrapped in an X509CollectionStore.
 */
package com.belvovio.merger.internal.c.a.ms.core.bc.x509.store;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.ICollection;
import com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.ms.System.InvalidCastException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Type;
import com.belvovio.merger.internal.c.a.ms.core.bc.x509.IX509AttributeCertificate;
import com.belvovio.merger.internal.c.a.ms.core.bc.x509.X509Certificate;
import com.belvovio.merger.internal.c.a.ms.core.bc.x509.X509CertificatePair;
import com.belvovio.merger.internal.c.a.ms.core.bc.x509.X509Crl;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.ms.lang.StringSwitchMap;

/**
 * Factory to create X.509 Stores.
 */
public final class X509StoreFactory {
    /**
     * The switch in create relies on these entries keeping this order, so that positions 0 to 3
     * match its case numbers.
     */
    private static final StringSwitchMap storeTypeMap = new StringSwitchMap("ATTRIBUTECERTIFICATE", "CERTIFICATE",
            "CERTIFICATEPAIR", "CRL");

    /**
     * Returns an IX509Store object.
     *
     * @param type       The type of X.509 store to be created.
     * @param parameters Optional parameters for the store construction.
     * @return An IX509Store containing the required parameters.
     */
    public static IX509Store create(String type, IX509StoreParameters parameters) {
        if (type == null) {
            throw new ArgumentNullException("type");
        }

        // For example, "crl/collection" becomes ["CRL", "COLLECTION"]. Parts after the second are
        // ignored, so "CRL/COLLECTION/X" is accepted too.
        String[] s = StringExtensions.split(StringExtensions.toUpper(type, CultureInfo.getInvariantCulture()), '/');
        if (s.length < 2) {
            throw new ArgumentException("type");
        }

        final String type1 = s[1];
        // The comparison runs on the upper-cased part, so "collection" in any letter case passes.
        if (!"COLLECTION".equals(type1)) {
            throw new NoSuchStoreException(StringExtensions.concat(new String[]{"X.509 store type '", type,
                    "' not available."}));
        }

        // The parameters must be an X509CollectionStoreParameters, or the cast fails. The
        // collection is checked below and then handed to the store as it is.
        ICollection contents = ((X509CollectionStoreParameters) parameters).getCollection();

        switch (storeTypeMap.of(s[0])) {
            case 0: // ATTRIBUTECERTIFICATE
                checkCorrectType(contents, Operators.typeOf(IX509AttributeCertificate.class));
                break;
            case 1: // CERTIFICATE
                checkCorrectType(contents, Operators.typeOf(X509Certificate.class));
                break;
            case 2: // CERTIFICATEPAIR
                checkCorrectType(contents, Operators.typeOf(X509CertificatePair.class));
                break;
            case 3: // CRL
                checkCorrectType(contents, Operators.typeOf(X509Crl.class));
                break;
            default:
                throw new NoSuchStoreException(StringExtensions.concat(new String[]{"X.509 store type '", type,
                        "' not available."}));
        }

        return new X509CollectionStore(contents);
    }

    /**
     * Throws on the first element that is not an instance of type. An empty collection passes.
     */
    private static void checkCorrectType(ICollection coll, Type type) {
        for (Object obj : coll) {
            if (!type.isInstanceOfType(obj)) {
                throw new InvalidCastException(StringExtensions.concat(new String[]{"Can't cast object to type: ",
                        type.getFullName()}));
            }
        }
    }

    /**
     * The private constructor stops instances, since callers use only the static create.
     */
    private X509StoreFactory() {

    }
}

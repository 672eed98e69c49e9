/*
 * Resolves an algorithm name or OID into a newly built key-agreement engine. Both lookups
 * upper-case the name with the invariant culture and translate it through the OID table when it
 * matches there; otherwise they use the upper-cased name itself. They then pick an engine by exact
 * string match. The plain lookup knows only DH, DIFFIEHELLMAN, ECDH, ECDHC and ECMQV, and the KDF
 * lookup knows only the SHA-1 KDF names, so the two OIDs in the table resolve only through the KDF
 * lookup.
 */
package com.belvovio.merger.internal.c.a.ms.core.bc.security;

import vendor.security.asn1.ObjectIdentifier;
import vendor.security.asn1.oids.AlgorithmOids;
import vendor.security.crypto.BasicAgreement;
import vendor.security.crypto.agreement.DhBasicAgreement;
import vendor.security.crypto.agreement.EcdhBasicAgreement;
import vendor.security.crypto.agreement.EcdhcBasicAgreement;
import vendor.security.crypto.agreement.EcmqvBasicAgreement;
import vendor.security.crypto.agreement.kdf.KdfGenerator;
import vendor.security.crypto.digests.Sha1Digest;

import com.belvovio.merger.internal.c.a.ms.System.Collections.IDictionary;
import com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.core.bc.crypto.agreement.ECDHWithKdfBasicAgreement;
import com.belvovio.merger.internal.c.a.ms.core.bc.crypto.agreement.ECMqvWithKdfBasicAgreement;
import com.belvovio.merger.internal.c.a.ms.core.bc.utilities.Platform;

public final class AgreementUtilities
{
    // Maps algorithm OIDs to the mechanism names understood below.
    private static final IDictionary algorithms = Platform.createHashtable();

    static {
        algorithms.set_Item(AlgorithmOids.ecdhSha1Kdf.getId(), "ECDHWITHSHA1KDF");
        algorithms.set_Item(AlgorithmOids.ecmqvSha1Kdf.getId(), "ECMQVWITHSHA1KDF");
    }

    private AgreementUtilities() {
    }

    public static BasicAgreement getBasicAgreement(ObjectIdentifier oid) {
        return getBasicAgreement(oid.getId());
    }

    public static BasicAgreement getBasicAgreement(String algorithm) {
        // The invariant culture keeps the result independent of the default locale, so "ecdh"
        // always becomes "ECDH".
        String upperName = StringExtensions.toUpper(algorithm, CultureInfo.getInvariantCulture());

         String mechanism = (String) algorithms.get_Item(upperName);

        // A table miss yields null, and the name itself is then tried as the mechanism; for
        // example "ecdhc" becomes "ECDHC" and returns an EcdhcBasicAgreement.
        if (mechanism == null) {
            mechanism = upperName;
        }

        if ("DH".equals(mechanism) || "DIFFIEHELLMAN".equals(mechanism)) {
            return new DhBasicAgreement();
        }
        if ("ECDH".equals(mechanism)) {
            return new EcdhBasicAgreement();
        }
        if ("ECDHC".equals(mechanism)) {
            return new EcdhcBasicAgreement();
        }
        if ("ECMQV".equals(mechanism)) {
            return new EcmqvBasicAgreement();
        }

        // The message quotes the caller's original spelling, not the upper-cased one.
        throw new SecurityUtilityException(StringExtensions.concat(new String[]{"Basic Agreement ", algorithm, " not recognised."}));
    }

    public static BasicAgreement getBasicAgreementWithKdf(
            ObjectIdentifier oid,
            String rfc2631Algorithm) {
        return getBasicAgreementWithKdf(oid.getId(), rfc2631Algorithm);
    }

    public static BasicAgreement getBasicAgreementWithKdf(
             String algorithm,
            String wrapAlgorithm) {
        String upperName = StringExtensions.toUpper(algorithm, CultureInfo.getInvariantCulture());

         String mechanism = (String) algorithms.get_Item(upperName);

        if (mechanism == null) {
            mechanism = upperName;
        }

        // DHWITHSHA1KDF and ECDHWITHSHA1KDF both build the EC KDF agreement. Each call creates its
        // own KdfGenerator and Sha1Digest, so returned agreements share no digest state.
        if ("DHWITHSHA1KDF".equals(mechanism) || "ECDHWITHSHA1KDF".equals(mechanism)) {
            return new ECDHWithKdfBasicAgreement(wrapAlgorithm, new KdfGenerator(new Sha1Digest()));
        }
        if ("ECMQVWITHSHA1KDF".equals(mechanism)) {
            return new ECMqvWithKdfBasicAgreement(wrapAlgorithm, new KdfGenerator(new Sha1Digest()));
        }

        throw new SecurityUtilityException(StringExtensions.concat(new String[]{"Basic Agreement (with KDF) ", algorithm, " not recognised."}));
    }

    public static String getAlgorithmName(ObjectIdentifier oid) {
        // Only the two KDF OIDs are in the table, so any other OID gives null here.
        return (String) algorithms.get_Item(oid.getId());
    }
}

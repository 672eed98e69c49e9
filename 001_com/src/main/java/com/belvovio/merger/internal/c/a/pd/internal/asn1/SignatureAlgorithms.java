/*
 * Chooses a signature algorithm for a public key and a digest choice, where the key comes from a
 * signer or a certificate. Both tryCreate methods get a key and pass it to
 * createSignatureAlgorithm. For a certificate, the key is read by the SignerContext helper picked
 * from the certificate's key algorithm OID. createSignatureAlgorithm dispatches on the key's
 * runtime type to the RSA, DSA or ECDSA builder. Each builder turns DigestHashAlgorithm.Auto into
 * a concrete digest, maps that digest to a signature OID and wraps the key with the digest
 * AlgorithmIdentifier. The shared keyAlgorithmOids table is searched by position for both key OIDs
 * and digest OIDs.
 */
package com.belvovio.merger.internal.c.a.pd.internal.asn1;

import com.belvovio.merger.internal.c.a.pd.DigestHashAlgorithm;
import com.belvovio.merger.internal.c.a.pd.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.belvovio.merger.internal.c.a.pd.internal.digests.DigestNames;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.DsaPublicKey;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.DsaSignatureKey;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.EcDsa;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.KeyUsage;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.KeyUsageBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.PublicKey2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.RsaKeyAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.RsaPublicKey;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.SignatureKey;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CryptographicException;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

public class SignatureAlgorithms
{

    /**
     * Positions matter here: getCertificateKey switches on indices 0 and 1, and both ECDSA OID
     * mappers switch on 2 through 7. Inserting or reordering entries changes which branch each OID
     * reaches.
     */
    private static final KeywordList keyAlgorithmOids = new KeywordList(
        "1.2.840.113549.1.1.1", // RSA
        "1.2.840.10045.2.1", // ECDSA 
        "2.16.840.1.101.3.4.2.1", // SHA-256
        "2.16.840.1.101.3.4.2.2", // SHA-384
        "2.16.840.1.101.3.4.2.3", // SHA-512
        "2.16.840.1.101.3.4.2.8", // SHA3-256
        "2.16.840.1.101.3.4.2.9", // SHA3-384
        "2.16.840.1.101.3.4.2.10"); // SHA3-512


    // Creates signature algorithm from signer
    static boolean tryCreateFromSigner(SignerContext signer, DigestHashAlgorithm digest, SignatureAlgorithm[] signatureAlgorithm)
    {
        // Clearing the slot first means a false return always leaves null in
        // signatureAlgorithm[0]. The caller must pass an array of length at least one.
        signatureAlgorithm[0] = null;
        PublicKey2 publicKey = getSignerKey(signer);
        if (publicKey == null)
        {
            // A signer without a key is reported as false instead of an exception. An unsupported
            // key type or digest still throws from createSignatureAlgorithm.
            return false;
        }
        signatureAlgorithm[0] = SignatureAlgorithms.createSignatureAlgorithm(publicKey, digest);
        return true;
    }

    // Creates signature algorithm by public key
    static boolean tryCreateFromCertificate(X509Certificate2 certificate, DigestHashAlgorithm digest, SignatureAlgorithm[] signatureAlgorithm)
    {
        // Same contract as tryCreateFromSigner: the slot is cleared first, and false means only
        // that no key could be read from the certificate.
        signatureAlgorithm[0] = null;
        PublicKey2 publicKey = getCertificateKey(certificate);
        if (publicKey == null)
        {
            return false;
        }
        signatureAlgorithm[0] = SignatureAlgorithms.createSignatureAlgorithm(publicKey, digest);
        return true;
    }

    // Creates relevant signature algorithm
    private static SignatureAlgorithm createSignatureAlgorithm(PublicKey2 publicKey, DigestHashAlgorithm digest)
    {
        SignatureAlgorithm signatureAlgorithm = null;
        // The checks run in this order, so a key matching DsaPublicKey is built as DSA even if it
        // would also match a later type. Any other key type ends in a CryptographicException
        // naming the key's signature algorithm.
        if (TypeCast.is(publicKey, DsaPublicKey.class))
        {
            signatureAlgorithm = createDsaAlgorithm(publicKey, digest);
        }
        else if (TypeCast.is(publicKey, EcDsa.class))
        {
            signatureAlgorithm = createEcdsaAlgorithm(publicKey, digest);
        }
        else if (TypeCast.is(publicKey, RsaPublicKey.class))
        {
            signatureAlgorithm = createRsaAlgorithm(publicKey, digest);
        }
        else
        {
            throw new CryptographicException(StringHelper.format("Unknown signature algorithm: {0}", new Object[]{publicKey.getSignatureAlgorithm()}));
        }
        return signatureAlgorithm;
    }

    // Gets signer key
    private static PublicKey2 getSignerKey(SignerContext signer)
    {
        // The field is returned as is, and a null key makes tryCreateFromSigner return false.
        return signer.publicKey;
    }

    // Gets certificate key
    private static PublicKey2 getCertificateKey(X509Certificate2 certificate)
    {
        // One-element holder that the SignerContext tryGet methods fill as an out parameter.
        PublicKey2[] k = new PublicKey2[] { null };
        String algorithm = certificate.getKeyAlgorithm();
        // indexOf gives 0 for the RSA OID and 1 for the ECDSA OID. Every other value, including
        // the digest OIDs in the same list and OIDs not in it, goes to the DSA reader.
        switch (keyAlgorithmOids.indexOf(algorithm))
        {
            case 0:
                if (!SignerContext.tryGetRsaKey(certificate, k))
                {
                    return null;
                }
                break;
            case 1:
                if (!SignerContext.tryGetEcdsaKey(certificate, k))
                {
                    return null;
                }
                break;
            default:
                // Any unmatched OID is tried as DSA, so null comes back here only when
                // tryGetDsaKey rejects the certificate.
                if (!SignerContext.tryGetDsaKey(certificate, k))
                {
                    return null;
                }
                break;
        }
        return k[0];
    }

    // Creates RSA signature algorithm
    private static SignatureAlgorithm createRsaAlgorithm(PublicKey2 publicKey, DigestHashAlgorithm digest)
    {
        String oid = "1.3.14.3.2.26";
        SignatureKey signatureKey = null;

        // SHA-256 is used by default for RSA
        if (digest == DigestHashAlgorithm.Auto)
            digest = DigestHashAlgorithm.Sha256;

        // Get the relevant encryption OID for given hash algorithm
        oid = SignatureAlgorithms.getRsaOidForDigest(digest);
        // This lookup uses the already resolved digest, so for Auto it returns the SHA-256 OID. A
        // SHA-3 digest never gets this far because getRsaOidForDigest throws first.
        String algorithm = DigestNames.getDigestOid(digest);

        // A null key skips adapter creation, so the method returns null.
        if (publicKey != null)
        {
            signatureKey = new RsaKeyAdapter(publicKey);
        }
        RsaSignatureAlgorithm signatureAlgorithm = null;
        if (signatureKey != null)
        {
            AlgorithmIdentifier digestAlgorithm = DigestNames.getAlgorithmIdentifier(algorithm);

            // The adapter is given the digest OID before the algorithm object is built around it.
            signatureKey.setHashAlgorithm(digestAlgorithm.oid);

            // Create the relevant algorithm for signing and verification
            signatureAlgorithm = new RsaSignatureAlgorithm(signatureKey, digestAlgorithm, oid);
        }

        return signatureAlgorithm;
    }

    // Creates DSA signature algorithm
    private static SignatureAlgorithm createDsaAlgorithm(PublicKey2 publicKey, DigestHashAlgorithm digest)
    {
        RsaSignatureAlgorithm signatureAlgorithm = null;

        // SHA-1 is used by default for DSA
        if (digest != DigestHashAlgorithm.Auto && digest != DigestHashAlgorithm.Sha1)
        {
            // Only Auto and Sha1 pass this check; Sha256 and every other digest throw here for
            // DSA.
            throw new CryptographicException(StringHelper.format("The selected digest algorithm is not supported for {0} digital signature.", new Object[]{"DSA"}));
        }
        String oid = "1.2.840.10040.4.3";

        SignatureKey signatureKey = new DsaSignatureKey(publicKey);

        // Both Auto and Sha1 lead to this fixed SHA-1 identifier, so once the check passes the
        // digest argument no longer affects the result.
        AlgorithmIdentifier digestAlgorithm = DigestNames.getAlgorithmIdentifier("1.3.14.3.2.26"); // just 'sha1'

        signatureKey.setHashAlgorithm(digestAlgorithm.oid);

        // Create the relevant algorithm for signing and verification
        signatureAlgorithm = new RsaSignatureAlgorithm(signatureKey, digestAlgorithm, oid);

        return signatureAlgorithm;
    }

    // Creates ECDSA signature algorithm
    private static SignatureAlgorithm createEcdsaAlgorithm(PublicKey2 publicKey, DigestHashAlgorithm digest)
    {
        EcDsaSignatureAlgorithm signatureAlgorithm = null;

        // createSignatureAlgorithm calls this only after TypeCast.is has confirmed EcDsa, which
        // this cast relies on.
        EcDsa ecdsaKey = (EcDsa)publicKey;

        // Get the relevant encryption OID for given hash algorithm
        if (digest == DigestHashAlgorithm.Auto)
        {
            // Auto follows the key size; for example, a 384-bit key gives Sha384 and a 256-bit key
            // gives Sha256.
            digest = getDigestForKeySize(ecdsaKey.getKeySize());
        }
        String algorithm = DigestNames.getDigestOid(digest);
        // A digest OID outside table positions 2 to 7, such as SHA-1, throws a
        // CryptographicException naming ECDSA.
        String oid = getEcdsaOidForName(algorithm);

        // Create the relevant algorithm for signing and verification
        AlgorithmIdentifier digestAlgorithm = DigestNames.getAlgorithmIdentifier(algorithm);
        signatureAlgorithm = new EcDsaSignatureAlgorithm(ecdsaKey, digestAlgorithm, oid);

        return signatureAlgorithm;
    }

    // Get digest algorithm for given key size
    private static DigestHashAlgorithm getDigestForKeySize(int keySize)
    {
        // Sha256 is the result for every size except exactly 384 and 512 or more. For example, 521
        // gives Sha512, while 224 or 320 give Sha256.
        DigestHashAlgorithm digest = DigestHashAlgorithm.Sha256;
        if (keySize == 384)
        {
            digest = DigestHashAlgorithm.Sha384;
        }
        else if (keySize >= 512)
        {
            digest = DigestHashAlgorithm.Sha512;
        }
        return digest;
    }

    // Get the relevant encryption OID for given hash algorithm
    private static String getEcdsaOidForName(String name)
    {
        String oid = null;
        // The cases are keyAlgorithmOids positions: 2 to 4 are the SHA-2 entries and 5 to 7 the
        // SHA-3 entries, as labelled on that list.
        switch (keyAlgorithmOids.indexOf(name))
        {
            // SHA-256
            case 2:
                oid = "1.2.840.10045.4.3.2";
                break;

            // SHA-384
            case 3:
                oid = "1.2.840.10045.4.3.3";
                break;

            // SHA-512
            case 4:
                oid = "1.2.840.10045.4.3.4";
                break;

            // SHA3-256
            case 5:
                oid = "2.16.840.1.101.3.4.3.10";
                break;

            // SHA3-384
            case 6:
                oid = "2.16.840.1.101.3.4.3.11";
                break;

            // SHA3-512
            case 7:
                oid = "2.16.840.1.101.3.4.3.12";
                break;
            default:
                throw new CryptographicException(StringHelper.format("The selected digest algorithm is not supported for {0} digital signature.", new Object[]{"ECDSA"}));
        }
        return oid;
    }

    // Gets ECDSA OID algorithm by digest
    static String getEcdsaOidForDigest(DigestHashAlgorithm digest)
    {
        String oid = null;
        // Gives the same mapping as getEcdsaOidForName, but takes a DigestHashAlgorithm and first
        // turns it into its digest OID.
        String algorithm = DigestNames.getDigestOid(digest);
        switch (keyAlgorithmOids.indexOf(algorithm))
        {
            // SHA-256
            case 2:
                oid = "1.2.840.10045.4.3.2";
                break;

            // SHA-384
            case 3:
                oid = "1.2.840.10045.4.3.3";
                break;

            // SHA-512
            case 4:
                oid = "1.2.840.10045.4.3.4";
                break;

            // SHA3-256
            case 5:
                oid = "2.16.840.1.101.3.4.3.10";
                break;

            // SHA3-384
            case 6:
                oid = "2.16.840.1.101.3.4.3.11";
                break;

            // SHA3-512
            case 7:
                oid = "2.16.840.1.101.3.4.3.12";
                break;
            default:
                throw new CryptographicException(StringHelper.format("The selected digest algorithm is not supported for {0} digital signature.", new Object[]{"ECDSA"}));
        }
        return oid;
    }

    // Gets RSA OID algorithm by digest
    static String getRsaOidForDigest(DigestHashAlgorithm digest)
    {
        // Only Sha1, Sha256, Sha384 and Sha512 have an RSA mapping. Auto and any other digest fall
        // through to the exception, so callers must resolve Auto first, as createRsaAlgorithm
        // does.
        switch (digest)
        {
            case Sha1:
                return "1.2.840.113549.1.1.5";
            case Sha256:
                return "1.2.840.113549.1.1.11";
            case Sha384:
                return "1.2.840.113549.1.1.12";
            case Sha512:
                return "1.2.840.113549.1.1.13";
            default:
                break;
        }
        throw new CryptographicException(StringHelper.format("The selected digest algorithm is not supported for {0} digital signature.", new Object[]{"RSA"}));
    }

    // Moves a software key of provider type 1, 12 or 2 to provider type 24, keeping its container
    private static KeyUsage ensureKeyUsage(KeyUsage defaultKeyUsage)
    {
        // Only keys that are not on a hardware device and whose provider type is 1, 12 or 2 are
        // rebuilt. Everything else is returned unchanged.
        if ((defaultKeyUsage.getKeyContainerInfo().getProviderType() == 1 || defaultKeyUsage.getKeyContainerInfo().getProviderType() == 12
            || defaultKeyUsage.getKeyContainerInfo().getProviderType() == 2) && !defaultKeyUsage.getKeyContainerInfo().isHardwareDevice())
        {
            KeyUsageBuilder builder = new KeyUsageBuilder();
            builder.providerType = 24;
            // The provider name and container name are copied, so the new usage names the same key
            // container under provider type 24.
            builder.providerName = defaultKeyUsage.getKeyContainerInfo().getProviderName();
            builder.keyContainerName = defaultKeyUsage.getKeyContainerInfo().getKeyContainerName();
            if (defaultKeyUsage.getKeyContainerInfo().isMachineKeyStore())
            {
                // Flag 1 is set only for machine key store containers. Flag 8 is then OR-ed onto
                // whatever the builder holds, so bit 1 is kept when it was set.
                builder.setFlags(1);
            }
            builder.setFlags(builder.getFlags() | 8);
            return new KeyUsage(builder);
        }
        return defaultKeyUsage;
    }

}

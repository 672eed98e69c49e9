/*
 * Abstract ECDSA base that checks sign and verify arguments and then hands the work to subclass
 * hooks. Instances come from CryptoConfig by algorithm name. The fromParameters and fromKeyPair
 * factories create the default implementation and import key material into it. Every signData and
 * verifyData overload validates its inputs and turns them into a byte array through signHashCore
 * or signStreamCore. It then passes that array to the abstract signHash or verifyHash. The core
 * hooks and the import and export methods throw unless a subclass overrides them.
 */
package com.belvovio.merger.internal.ms.System.Security.Cryptography;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CryptographicException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public abstract class EcDsa extends AsymmetricAlgorithm
{
    @Override
    public String getKeyExchangeAlgorithm() {
        // No key exchange algorithm is reported for this type, only a signature algorithm.
        return null;
    }

    @Override
    public String getSignatureAlgorithm() {
        return "ECDsa";
    }

    public static EcDsa createDefault() {
        // The default implementation is whatever CryptoConfig maps this name to.
        return create("System.Security.Cryptography.ECDsaCng");
    }

    public static EcDsa create(String algName) {
        if (algName == null) {
            throw new ArgumentNullException2("algorithm");
        }

        Object o = CryptoConfig.createFromName(algName);
        // The cast throws ClassCastException if the configured name maps to an object that is not
        // an EcDsa.
        return (EcDsa)o;
    }

    public static EcDsa fromParameters(EcParameters parameters) {
        EcDsa ec = createDefault();
        // A null default instance is returned as is, without importing anything.
        if (ec != null) {
            try {
                ec.importParameters(parameters);
            } catch (RuntimeException e) {
                ec.dispose();
                throw e;
            }
        }
        return ec;
    }

    public static EcDsa fromKeyPair(EcKeyPair keyPair) {
        EcDsa ec = createDefault();
        if (ec != null) {
            // Same disposal on failure as fromParameters, but importing a whole key pair.
            try {
                ec.importKeyPair(keyPair);
            } catch (RuntimeException e) {
                ec.dispose();
                throw e;
            }
        }
        return ec;
    }

    public abstract byte[] signHash(byte[] hash);

    public abstract byte[] signData(byte[] data);

    public abstract boolean verifyHash(byte[] hash, byte[] signature);

    /**
     * Hook that turns the selected byte range into the value given to signHash or verifyHash.
     * Subclasses must override it before any array-based signData or verifyData call can work.
     */
    protected byte[] signHashCore(byte[] data, int offset, int count, HashAlgorithmName hashAlgorithm)
    {

        throw notSupportedException();
    }

	/**
	 * Stream counterpart of signHashCore, used by the Stream overloads of signData and verifyData.
	 */
	protected byte[] signStreamCore(Stream data, HashAlgorithmName hashAlgorithm)
	{
        throw notSupportedException();
	}

    public byte[] signData(byte[] data, HashAlgorithmName hashAlgorithm) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }
        // Delegates with the whole array, so an empty array gives offset 0 and count 0.
        return signData(data, 0, data.length, hashAlgorithm);
    }

    public byte[] signData(byte[] data, int offset, int count, HashAlgorithmName hashAlgorithm) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }
        // offset may equal data.length, which allows an empty range at the end.
        if (offset < 0 || offset > data.length) {
            throw new ArgumentOutOfRangeException2("offset");
        }
        // The check uses data.length - offset rather than offset + count, so it cannot overflow.
        // For example, length 10 with offset 4 allows count 0 to 6.
        if (count < 0 || count > data.length - offset) {
            throw new ArgumentOutOfRangeException2("count");
        }
        // Only the name is checked here; a null or empty name gives an ArgumentException2 for
        // hashAlgorithm.
        if (StringHelper.isNullOrEmpty(hashAlgorithm.getName())) {
            throw invalidHashAlgorithmException();
        }
        // The subclass hook processes the selected range, and its result is what gets signed.
        byte[] hash = signHashCore(data, offset, count, hashAlgorithm);
        return signHash(hash);
    }

    public byte[] signData(Stream data, HashAlgorithmName hashAlgorithm) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }
        if (StringHelper.isNullOrEmpty(hashAlgorithm.getName())) {
            throw invalidHashAlgorithmException();
        }
        return signHash(signStreamCore(data, hashAlgorithm));
    }

    public boolean verifyData(byte[] data, byte[] signature, HashAlgorithmName hashAlgorithm) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }
        return verifyData(data, 0, data.length, signature, hashAlgorithm);
    }

    public boolean verifyData(byte[] data, int offset, int count, byte[] signature, HashAlgorithmName hashAlgorithm) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }
        if (offset < 0 || offset > data.length) {
            throw new ArgumentOutOfRangeException2("offset");
        }
        if (count < 0 || count > data.length - offset) {
            throw new ArgumentOutOfRangeException2("count");
        }
        // The signature is checked after the range, so a bad offset is reported before a null
        // signature.
        if (signature == null) {
            throw new ArgumentNullException2("signature");
        }
        if (StringHelper.isNullOrEmpty(hashAlgorithm.getName())) {
            throw invalidHashAlgorithmException();
        }
        byte[] hash = signHashCore(data, offset, count, hashAlgorithm);
        return verifyHash(hash, signature);
    }

    public boolean verifyData(Stream data, byte[] signature, HashAlgorithmName hashAlgorithm) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }
        if (signature == null) {
            throw new ArgumentNullException2("signature");
        }
        if (StringHelper.isNullOrEmpty(hashAlgorithm.getName())) {
            throw invalidHashAlgorithmException();
        }
        return verifyHash(signStreamCore(data, hashAlgorithm), signature);
    }

    public EcKeyPair exportParameters(boolean includePrivateParameters) {
        // The export and import methods all throw CryptographicException until a subclass
        // overrides them, and fromParameters and fromKeyPair rely on those overrides.
        throw new CryptographicException("NotSupported_SubclassOverride");
    }

    public EcKeyPair exportKeyPair(boolean includePrivateParameters) {
        throw new CryptographicException("NotSupported_SubclassOverride");
    }

    public void importKeyPair(EcKeyPair keyPair) {
        throw new CryptographicException("NotSupported_SubclassOverride");
    }

    public void importParameters(EcParameters parameters) {
        throw new CryptographicException("NotSupported_SubclassOverride");
    }

    /**
     * Used by the two core hooks; it is an unchecked NotSupportedException3, unlike the
     * CryptographicException thrown by the key methods.
     */
    private static RuntimeException notSupportedException()
    {
        return new NotSupportedException3("NotSupported_SubclassOverride");
    }

    private static RuntimeException invalidHashAlgorithmException()
    {
        return new ArgumentException2(
                "Cryptography_HashAlgorithmNameNullOrEmpty",
                "hashAlgorithm");
    }
}

/*
 * Holds an elliptic-curve key as raw byte arrays (curve parameters, public point Q and optional
 * private scalar D) alongside the JCA key objects it was built from. create and fromPublicKey fill
 * both views from Java keys. toPublicKey goes the other way, returning the stored key or
 * rebuilding one from the curve OID and the point. validate checks that the byte arrays agree in
 * length and then calls the curve's own validate.
 */
package com.belvovio.merger.internal.ms.System.Security.Cryptography;

import com.belvovio.merger.internal.c.a.pd.internal.asn1.ObjectIdentifier;
import com.belvovio.merger.internal.c.a.pd.internal.crypto.BigIntegerHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ecparams.EcDomainParameters;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidParameterSpecException;

public class EcKeyPair {
    public EcParameters curve;
    public byte[] privateValue;
    public EcPointData point;
    /**
     * These JCA keys are kept next to the byte form and are not recomputed when the public byte
     * fields change.
     */
    private ECPublicKey publicKey;
    private PrivateKey privateKey;

    public void validate() {
        // First make sure Q exists
        boolean invalid = this.point.affineX == null ||
                this.point.affineY == null ||
                this.point.affineX.length != this.point.affineY.length;

        // Example: a named curve with 32-byte X and Y needs a 32-byte D. A null D, as for a public
        // key only, skips the size check.
        if (!invalid) {
            // If it has an explicit set of parameters then make sure D is the same size as the order.
            if (this.curve.isExplicit()) {
                // For explicit curves, D is sized against the order instead of the coordinates.
                if (this.privateValue != null) {
                    if (this.privateValue.length != this.curve.order.length) {
                        invalid = true;
                    }
                }
            }
            // If it's a named curve then make sure Q & D are the same size
            else if (this.curve.isNamed()) {
                if (this.privateValue != null) {
                    if (this.privateValue.length != this.point.affineX.length) {
                        invalid = true;
                    }
                }
            }
        }

        if (invalid) {
            throw new CryptoException("Invalid Curve Key Parameters");
        }

        // Validate the curve as well
        this.curve.validate();
    }

    public EcKeyPair copy() {
        EcKeyPair p = new EcKeyPair();
        p.curve = this.curve.copy();
        p.point = this.point.copy();
        // The D array and both JCA keys are shared with the original, not duplicated. Curve and
        // point get new holder objects, but their arrays are still shared.
        p.privateValue = this.privateValue;
        p.publicKey = this.publicKey;
        p.privateKey = this.privateKey;
        return p;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public static EcKeyPair fromPublicKey(ECPublicKey publicKey) {
        return create(null, publicKey);
    }

   public static EcKeyPair create(PrivateKey privateKey, ECPublicKey publicKey) {
        EcKeyPair keyPair = new EcKeyPair();
        // D is taken only from ECPrivateKey instances. Any failure converting it leaves
        // privateValue null, while the private key object is still stored below.
        if (privateKey != null &&
                privateKey instanceof ECPrivateKey) {
            try {
                keyPair.privateValue = BigIntegerHelper.toBytes(((ECPrivateKey)privateKey).getS());
            } catch (Exception e) {
                // Ignore
            }
        }

        // publicKey is required, because Q and the curve are both read from it.
        keyPair.point = EcPointData.fromPoint(publicKey.getW());
        keyPair.curve = EcParameters.fromPublicKey(publicKey);
        keyPair.publicKey = publicKey;
        keyPair.privateKey = privateKey;
        return keyPair;
    }

    /**
     * Builds encoded domain parameters from the OID and lets the JCA EC AlgorithmParameters decode
     * them into a spec. An unsupported spec type yields null; other failures propagate to the
     * caller.
     */
    private static ECParameterSpec getCurveSpec(String oid) throws Exception {
        AlgorithmParameters p = AlgorithmParameters.getInstance("EC");
        byte[] encParams = new EcDomainParameters(new ObjectIdentifier(oid)).getEncoded();
        p.init(encParams);

        try {
            return p.getParameterSpec(ECParameterSpec.class);
        }
        catch (InvalidParameterSpecException ipse) {
            // ignore
            return null;
        }
    }

    public ECPublicKey toPublicKey() {
        if (this.publicKey != null) {
            // Use public key created from ctor or fromPublicKey
            return this.publicKey;
        }

        ECPublicKey key = null;

        if (this.curve != null) {
            try {
                // Any failure here, including an unknown OID or a null spec, makes the method
                // return null instead of throwing.
                ECParameterSpec spec = getCurveSpec(this.curve.getOid().getValue());
                KeyFactory factory = KeyFactory.getInstance("EC");
                key = (ECPublicKey)
                        factory.generatePublic(new ECPublicKeySpec(this.point.toPoint(), spec));
            }
            catch (Exception ex) {
                key = null;
            }
        }
        return key;
    }

    /**
     * Changes only the JCA private key; privateValue is left as it was.
     */
    public void setPrivateKey(PrivateKey privateKey)
    {
        this.privateKey = privateKey;
    }

    protected PrivateKey getPrivateKey()
    {
        return this.privateKey;
    }

    protected boolean hasPrivateKey()
    {
        return this.privateKey != null;
    }
}

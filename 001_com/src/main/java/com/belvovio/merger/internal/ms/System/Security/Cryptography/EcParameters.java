/*
 * Describes an elliptic curve either by name through an OID, or explicitly through its field,
 * coefficients, generator, order and cofactor, with curveType saying which form is in use. The
 * static factories build named descriptions, while fromPublicKey fills the explicit prime-field
 * members from a JCA public key. validate enforces that a named description carries no explicit
 * data and that an explicit one has consistent, non-empty parts. copy shares the byte arrays but
 * rebuilds the OID.
 */
package com.belvovio.merger.internal.ms.System.Security.Cryptography;

import com.belvovio.merger.internal.c.a.pd.internal.crypto.BigIntegerHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.EllipticCurve;

public class EcParameters
{
    /**
     * isPrime, isCharacteristic2, isExplicit and isNamed classify these values; Implicit falls
     * into none of them.
     */
    public enum CurveType
    {
        Implicit,
        PrimeShortWeierstrass,
        PrimeTwistedEdwards,
        PrimeMontgomery,
        Characteristic2,
        Named;

        public static CurveType[] all() {
            // Returns an array of all constants in declaration order.
            return ((CurveType[])values().clone());
        }

        /**
         * Matching is by exact constant name; an unknown name throws IllegalArgumentException.
         */
        public static CurveType parse(String name) { return Enum.valueOf(CurveType.class, name); }
    }

    public byte[] order;
    public byte[] cofactor;
    public byte[] seed;
    public HashAlgorithmName hashAlgorithm;
    public byte[] polynomial;
    public byte[] primeField;
    public CurveType curveType;
    /**
     * Kept private so that every assignment goes through the checks in setOid.
     */
    private Oid oid;
    public byte[] curveB;
    public byte[] curveA;
    public EcPointData generator = new EcPointData();

    /**
     * Never returns null. Callers get a copy of the stored OID, or an empty Oid when none is set,
     * so changing the result does not reach this object.
     */
    public Oid getOid() {
        if (this.oid != null) {
            return new Oid(this.oid.getValue(), this.oid.getFriendlyName());
        }
        else {
            return new Oid();
        }
    }

    private void setOid(Oid value) {
        if (value == null) {
            throw new ArgumentNullException2("Oid");
        }

        // An OID is accepted if either its value or its friendly name is non-empty.
        if (StringHelper.isNullOrEmpty(value.getValue()) && StringHelper.isNullOrEmpty(value.getFriendlyName())) {
            throw new ArgumentException2("Invalid curve Oid");
        }

        this.oid = value;
    }

    private static EcParameters createNamed(Oid oid) {
        EcParameters ret = new EcParameters();
        ret.curveType = CurveType.Named;
        ret.setOid(oid);
        return ret;
    }

    public static EcParameters fromOid(Oid oid) {
        // The given OID is copied before it is stored, so later changes to it do not affect these
        // parameters.
        return createNamed(new Oid(oid.getValue(), oid.getFriendlyName()));
    }

    public static EcParameters fromFriendlyName(String friendlyName) {
        if (friendlyName == null) {
            throw new ArgumentNullException2(friendlyName);
        }

        // create rejects a null value paired with a non-null name, so this call always ends in
        // NotSupportedException3.
        return create(null, friendlyName);
    }

    public static EcParameters fromValue(String oidValue) {
        if (oidValue == null) {
            throw new ArgumentNullException2(oidValue);
        }

        // create builds an Oid with this value and no friendly name; an empty value then fails in
        // setOid with ArgumentException2.
        return create(oidValue, null);
    }

    private static EcParameters create(String value, String friendlyName) {
        Oid oid = null;

        // Looking up an Oid by its friendly name alone is not supported
        if (value == null && friendlyName != null) {
            throw new NotSupportedException3("Oid.fromFriendlyName");
        }

        if (oid == null) {
            oid = new Oid(value, friendlyName);
        }

        return createNamed(oid);
    }

    public boolean isPrime() {
        return this.curveType == CurveType.PrimeShortWeierstrass ||
                this.curveType == CurveType.PrimeMontgomery ||
                this.curveType == CurveType.PrimeTwistedEdwards;
    }

    public boolean isCharacteristic2() {
        return this.curveType == CurveType.Characteristic2;
    }

    public boolean isExplicit() {
        // Implicit and Named are the types that are not explicit.
        return isPrime() || isCharacteristic2();
    }

    public boolean isNamed() {
        return this.curveType == CurveType.Named;
    }

    public void validate() {
        if (isNamed()) {
            // Check the parameters are not specified
            if (hasExplicitParameters()) {
                throw new CryptoException("Invalid EC Named Curve");
            }

            // Check that the curve oid is specified
            if (getOid() == null ||
                    StringHelper.isNullOrEmpty(getOid().getFriendlyName()) && StringHelper.isNullOrEmpty(getOid().getValue())) {
                throw new CryptoException("Invalid Curve Oid");
            }
        }
        else if (isExplicit()) {
            // Check the parameters are valid
            boolean invalid = false;

            // A Prime and C2 curve needs to have the following defined:
            //    Field (Prime | Char2)
            //    Base Point (G)
            //    Order and Cofactor
            //    Curve Parameters (A & B)
            // The Seed value and Hash Id are optional.

            if (this.curveA == null ||
                    this.curveB == null ||
                    this.curveB.length != this.curveA.length ||
                    this.generator.affineX == null ||
                    this.generator.affineX.length != this.curveA.length ||
                    this.generator.affineY == null ||
                    this.generator.affineY.length != this.curveA.length ||
                    this.order == null ||
                    this.order.length == 0 ||
                    this.cofactor == null ||
                    this.cofactor.length == 0) {
                // Example: 32-byte A, B, Gx and Gy with a non-empty order and cofactor pass, but a
                // 31-byte B sets invalid. Seed and hashAlgorithm are never checked.
                invalid = true;
            }

            if (isPrime()) {
                if (!invalid) {
                    // The prime field must match the coefficient length, for example 32 bytes for
                    // a 32-byte A. It is checked only when the shared checks passed.
                    if (this.primeField == null ||
                            this.primeField.length != this.curveA.length) {
                        invalid = true;
                    }
                }

                // If everything is valid this passed
                if (invalid) {
                    throw new CryptoException("Invalid EC Prime Curve");
                }
            }
            else if (isCharacteristic2()) {
                if (!invalid) {
                    // For characteristic 2, the polynomial only has to be present and non-empty;
                    // its length is not compared to A.
                    if (this.polynomial == null ||
                            this.polynomial.length == 0) {
                        invalid = true;
                    }
                }

                // If everything is valid this passed
                if (invalid) {
                    throw new CryptoException("Invalid EC Characteristic 2 Curve");
                }
            }
        }
        // Implicit not handled
        else if (hasExplicitParameters() || getOid() != null) {
            throw new CryptoException("Curve Not Supported. " + this.curveType.toString());
        }
    }

    /**
     * Used by validate to detect explicit data on a named curve; any single non-null member
     * counts.
     */
    private boolean hasExplicitParameters() {
        return this.curveA != null ||
                this.curveB != null ||
                this.generator.affineX != null ||
                this.generator.affineY != null ||
                this.order != null ||
                this.cofactor != null ||
                this.primeField != null ||
                this.polynomial != null ||
                this.seed != null ||
                this.hashAlgorithm != null;
    }

    public EcParameters copy() {
        EcParameters p = new EcParameters();
        // Byte arrays and hashAlgorithm are shared references. Only the generator holder and the
        // OID are new objects.
        p.curveA = this.curveA;
        p.curveB = this.curveB;
        p.generator = this.generator.copy();
        p.order = this.order;
        p.cofactor = this.cofactor;
        p.primeField = this.primeField;
        p.polynomial = this.polynomial;
        p.seed = this.seed;
        p.hashAlgorithm = this.hashAlgorithm;
        p.curveType = this.curveType;
        if (this.oid != null) {
            p.oid = new Oid(this.oid.getValue(), this.oid.getFriendlyName());
        }
        return p;
    }

    public EllipticCurve toJavaCurve() {
        return null;
    }

   public static EcParameters fromPublicKey(ECPublicKey publicKey) {
        EcParameters p = new EcParameters();
        ECParameterSpec mp = publicKey.getParams();
        // Converts the JCA parameters field by field through BigIntegerHelper.
        p.curveA = BigIntegerHelper.toBytes(mp.getCurve().getA());
        p.curveB = BigIntegerHelper.toBytes(mp.getCurve().getB());
        // Only prime-field keys are handled: a key over a binary field fails this ECFieldFp cast
        // with ClassCastException.
        p.primeField = BigIntegerHelper.toBytes(((ECFieldFp)mp.getCurve().getField()).getP());
        p.generator = EcPointData.fromPoint(mp.getGenerator());
        int cofactor = mp.getCofactor();
        p.order = BigIntegerHelper.toBytes(mp.getOrder());
        return p;
    }
}

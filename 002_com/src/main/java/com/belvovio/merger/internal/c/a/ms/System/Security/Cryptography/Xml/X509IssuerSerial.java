package com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.Xml;

import com.belvovio.merger.internal.c.a.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

/// <summary>
/// Stores an X509 issuer name and serial number pair.
/// </summary>
public class X509IssuerSerial
        extends
        Struct<X509IssuerSerial> {
    /**
     * Either field may be null. equals and hashCode both take null fields into account.
     */
    private String _issuerName;
    private String _serialNumber;

    //
    // public constructors
    //

    public X509IssuerSerial() {
    }

    /**
     * Both strings are stored as given, and either may be null.
     */
    public X509IssuerSerial(String issuerName, String serialNumber) {
        this._issuerName = issuerName;
        this._serialNumber = serialNumber;
    }

    //
    // public properties
    //

    /// <summary>
    /// Gets or sets the issuer name of the <see cref="T:System.Security.Cryptography.Xml.X509IssuerSerial" /> class.
    /// </summary>
    /// <returns>
    /// A <see cref="T:System.String" /> representing the issuer name of the <see cref="T:System.Security.Cryptography.Xml.X509IssuerSerial" />
    /// class.
    /// </returns>
    public String getIssuerName() {
        return this._issuerName;
    }

    public void setIssuerName(String value) {
        this._issuerName = value;
    }

    /// <summary>
    /// Gets or sets the serial number of the <see cref="T:System.Security.Cryptography.Xml.X509IssuerSerial" /> class.
    /// </summary>
    /// <returns>
    /// A <see cref="T:System.String" /> value representing the serial number of the
    /// <see cref="T:System.Security.Cryptography.Xml.X509IssuerSerial" /> class.
    /// </returns>
    public String getSerialNumber() {
        return this._serialNumber;
    }

    public void setSerialNumber(String value) {
        this._serialNumber = value;
    }

    //
    // ICloneable methods
    //

    public void CloneTo(X509IssuerSerial target) {
        // This overwrites both fields of target, which must not be null.
        target._issuerName = this._issuerName;
        target._serialNumber = this._serialNumber;
    }

    /**
     * Copies both field references. Strings are immutable, so the copy cannot change through the
     * original.
     */
    public X509IssuerSerial Clone() {
        X509IssuerSerial target = new X509IssuerSerial();
        CloneTo(target);
        return target;
    }

    public Object clone() {
        return Clone();
    }

    //
    // IEquatable methods
    //

    private boolean EqualsByValue(X509IssuerSerial issuerSerial) {
        // Two instances are equal only when both the issuer name and the serial number match.
        return (ObjectExtensions.equals(issuerSerial._issuerName, this._issuerName) && ObjectExtensions.equals(
                issuerSerial._serialNumber, this._serialNumber));

    }

    public boolean equals(Object o) {
        assert o != null;
        if (ObjectExtensions.referenceEquals(null, o)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, o)) {
            return true;
        }

        // A subclass instance passes this check, so it can compare equal to a base instance.
        if (!(o instanceof X509IssuerSerial)) {
            return false;
        }

        return EqualsByValue((X509IssuerSerial) o);
    }

    public static boolean equals(X509IssuerSerial value, X509IssuerSerial value2) {
        return value.equals(value2);
    }


    public int hashCode() {
        // This is 31 times the issuer hash plus the serial hash, with null counting as 0. For
        // example, a null issuer with serial "1" gives 49. It stays consistent with equals because
        // it uses the same two fields.
        return (31 * (_issuerName != null ? _issuerName.hashCode() : 0) + (_serialNumber != null ? _serialNumber
                .hashCode() : 0));
    }

}

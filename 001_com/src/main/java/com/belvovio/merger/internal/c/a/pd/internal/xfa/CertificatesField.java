/*
 * Defines the XFA element named "certificates". The constructor gives five attributes their
 * defaults: the credential server policy is OPTIONAL and the rest are empty strings. createNew
 * returns a fresh instance with those same defaults.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

class CertificatesField extends ElementBase {
    public CertificatesField() {
        Attributes.set(this, "credentialServerPolicy", TypeCast.wrap(XfaConstants.CredentialPolicy.OPTIONAL));
        Attributes.set(this, "url", StringHelper.Empty);
        Attributes.set(this, "urlPolicy", StringHelper.Empty);
        Attributes.set(this, "use", StringHelper.Empty);
        Attributes.set(this, "usehref", StringHelper.Empty);
    }

    @Override
    public ElementNode createNew() {
        return new CertificatesField();
    }

    static String getDefaultName() {
        return "certificates";
    }

    @Override
    public String getName() {
        return getDefaultName();
    }

    @Override
    public String[] getRelatedNames() {
        // Related element names, in this order: credentials, encryption, issuers, key usage and
        // oids.
        return new String[]{Credentials.getDefaultName(), Encryption.getDefaultName(), Issuers.getDefaultName(), KeyUsage.getDefaultName(), Oids.getDefaultName()};
    }
}

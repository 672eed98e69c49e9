/*
 * Declares a delegate that returns a local certificate, given the sender, target host, candidate
 * certificates, remote certificate and acceptable issuers, and lets callers run it through the
 * begin/end pattern. beginInvoke wraps invoke in a DelegatingProxy that pushes its return value
 * onto this delegate. endInvoke later reads that value back, so endInvoke is meant to follow
 * beginInvoke with the IAsyncResult that beginInvoke returned.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.Security;

import com.belvovio.merger.internal.c.a.ms.System.AsyncCallback;
import com.belvovio.merger.internal.c.a.ms.System.IAsyncResult;
import com.belvovio.merger.internal.c.a.ms.System.MulticastDelegate;
import com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.X509Certificates.X509CertificateCollection;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegateHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegatingProxy;

public abstract class LocalCertificateSelectionCallback extends MulticastDelegate
{
    public abstract X509Certificate invoke(Object sender, String targetHost,
                                    X509CertificateCollection localCertificates, X509Certificate remoteCertificate,
                                    String[] acceptableIssuers);

    /**
     * The arguments are final because the anonymous proxy class captures them; when the proxy's
     * beginInvoke actually runs is decided by DelegateHelper.
     */
    public final IAsyncResult beginInvoke(final Object sender, final String targetHost,
                                            final X509CertificateCollection localCertificates,
                                            final X509Certificate remoteCertificate, final String[] acceptableIssuers,
                                            AsyncCallback callback, Object asyncState)
    {
        return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, asyncState)
        {
            public void beginInvoke()
            {
                LocalCertificateSelectionCallback.this.pushResult(LocalCertificateSelectionCallback.this.invoke(sender,
                        targetHost, localCertificates, remoteCertificate, acceptableIssuers));
            }
        });
    }

    public final X509Certificate
    endInvoke(IAsyncResult result)
    {
        // The result is read with peekResult only after DelegateHelper.endInvoke has returned, and
        // is then cast back to X509Certificate.
        DelegateHelper.endInvoke(this, result);
        return (X509Certificate)peekResult();
    }
}

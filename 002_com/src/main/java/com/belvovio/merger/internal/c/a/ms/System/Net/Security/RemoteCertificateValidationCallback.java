/*
 * Declares a delegate that returns whether a remote certificate is accepted, given the sender, the
 * certificate, its chain and an int of policy errors, and supports the begin/end call pattern.
 * beginInvoke hands DelegateHelper a proxy that pushes invoke's boolean result, and endInvoke
 * reads that result back after DelegateHelper.endInvoke returns.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.Security;

import com.belvovio.merger.internal.c.a.ms.System.AsyncCallback;
import com.belvovio.merger.internal.c.a.ms.System.IAsyncResult;
import com.belvovio.merger.internal.c.a.ms.System.MulticastDelegate;
import com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.X509Certificates.X509Chain;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegateHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegatingProxy;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

public abstract class RemoteCertificateValidationCallback extends MulticastDelegate {
    public abstract boolean invoke(Object sender, X509Certificate certificate, X509Chain chain,
                                   int sslPolicyErrors);

    public final IAsyncResult beginInvoke(final Object sender, final X509Certificate certificate,
                                            final X509Chain chain, final int sslPolicyErrors,
                                            AsyncCallback callback, Object asyncState) {
        return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, asyncState) {
            public void beginInvoke() {
                RemoteCertificateValidationCallback.this.pushResult(RemoteCertificateValidationCallback.this.invoke(sender,
                        certificate, chain, sslPolicyErrors));
            }
        });
    }

    /**
     * peekResult yields an Object, so the pushed boolean, which was boxed when passed to
     * pushResult, is unboxed through Operators.unboxing before being returned as a primitive.
     */
    public final boolean endInvoke(IAsyncResult result) {
        DelegateHelper.endInvoke(this, result);
        return Operators.unboxing(peekResult(), boolean.class).booleanValue();
    }
}

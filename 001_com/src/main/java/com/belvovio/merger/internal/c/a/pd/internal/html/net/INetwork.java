package com.belvovio.merger.internal.c.a.pd.internal.html.net;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * Sends a RequestMessage and returns the ResponseMessage. Implementations are Disposable, so
 * whoever creates one must dispose it when finished.
 */
@Api
@Exported
@DocReference(Documented = true, Source = "origin", Insert = "", Overload = "", Alias = "", Related = "", Reference = "T:Aspose.Html.Net.INetwork")
public interface INetwork extends Disposable {
    /**
     * Triggers a HTTP request within this network implementation.
     *
     * @param request The RequestMessage to execute a request with.
     * @return A ResponseMessage with a response from resource.
     */
    @Api
    @DocReference(Documented = true, Source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", Insert = "M:Aspose.Html.Net.INetwork.Send(#1)", Overload = "M:Aspose.Html.Net.INetwork.Send", Related = "M:Aspose.Html.Net.INetwork.Send(RequestMessage)", Reference = "M:Aspose.Html.Net.INetwork.Send(RequestMessage)")
    ResponseMessage send(RequestMessage request);
}

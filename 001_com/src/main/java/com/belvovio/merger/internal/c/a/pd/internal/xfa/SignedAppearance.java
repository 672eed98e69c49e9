/*
 * Wraps a PDF string value whose handler can replace the stored string with signature content when
 * the value is resolved. createHandler supplies the nested handler. That handler keeps the stored
 * string unless the reader's flags mark a signature pass and the value's signature context is
 * enabled; in that case it asks the context for content, passing whether a ByteRange entry is
 * present and the byte-range bounds.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.Nullable;
import com.belvovio.merger.internal.c.a.pd.internal.io.ValueReader;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.HandlerType;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.HandlerTypes;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.ValueHandler;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.ValueHandlerException;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfUtils;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;

import java.util.logging.Logger;

class SignedAppearance extends PdfStringValue
{
    private static final Logger LOG = LoggerFactory.getLogger(SignedAppearance.class.getName());

	SignedAppearance(PdfDocument document, String value)
	{
		super(document, value, false);
	}

    /// <summary>
    /// Creates value handler.
    /// </summary>
    /// <returns>Returns value handler instance.</returns>
    @Override
    public ValueHandler createHandler()
    {
        // Each call builds a new handler of the default handler type.
        return new SignatureValueHandler(HandlerTypes.DEFAULT);
    }

    protected static class SignatureValueHandler extends PdfStringValue.Handler
    {
        public SignatureValueHandler(HandlerType type)
        {
            super(type);
        }

        /// <summary>
        /// Causes resolving of signature value.
        /// </summary>
        /// <param name="context">Caller's context instance.</param>
        /// <param name="node">Node being processed.</param>
        @Override
        public long resolveSignatureValue(ValueReader context, PdfObject node)
        {
            try
            {
                // A node that is not a PdfStringValue raises ClassCastException, which is rethrown
                // below as ValueHandlerException with the same message.
                PdfStringValue signature = (PdfStringValue) node;
                boolean isSignature = PdfUtils.isSignature(context.getFlags());
                String strValue = signature.getValue();

                // Outside a signature pass, or when the signature context is disabled, the stored
                // string is written unchanged.
                if (!isSignature || !signature.getSignatureContext().isEnabled())
                {
                    return createValue(context, strValue);
                }

                // Without an indirect object, the ByteRange flag is false and both bounds are
                // passed as empty Nullable values; otherwise they carry the object's recorded
                // start and end.
                PdfIndirectObject indirect = signature.getIndirectObject();
                String content = signature.getSignatureContext().getSignatureContent(strValue,
                                                                                     indirect != null && indirect.getDictionary().containsKey("ByteRange"),
                                                                                     (indirect != null
                                                                                    		 ? new Nullable<Integer>(Integer.valueOf(indirect.getByteRangeStart()))
                                                                                    		 : new Nullable<Integer>()).Clone(),
                                                                                     (indirect != null
                                                                                    		 ? new Nullable<Integer>(Integer.valueOf(indirect.getByteRangeEnd()))
                                                                                    		 : new Nullable<Integer>()).Clone());

                // Writes the content returned by the signature context, not the stored string.
                return createValue(context, content);
            }
            catch (ClassCastException e)
            {
                throw new ValueHandlerException(e.getMessage());
            }
        }
    }
}

/*
 * Service contract for converting CSS values by type key: it creates an evaluator for a key and
 * formats a value back to text, with or without a conversion context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.styling2;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IService;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;

public interface ConverterService extends IService {
    <T> CssEvaluator<T> createConverter(TypeKey typeKey);

    <T> String format(T obj, TypeKey typeKey);

    <T> String formatWithOptions(T obj, TypeKey typeKey, ConversionContext conversionContext);
}

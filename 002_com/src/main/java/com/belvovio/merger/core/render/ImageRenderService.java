package com.belvovio.merger.core.render;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.internaldomain.preview.PageOutput;
import com.belvovio.merger.core.internaldomain.options.InternalPreviewOptions;

import java.io.InputStream;

/** 
 Renders document pages into image.
*/
public class ImageRenderService
{
    /** 
     * Renders document pages into image.
     * @param is  The documents stream.
     * @param options InternalPreviewOptions.
     * @return List of PageOutput objects.
    */
    public final java.util.List<PageOutput> render(InputStream  is, InternalPreviewOptions options) throws Exception
    {
        // Validation may read from the stream.
        InputValidator.validate(is, options);
        // Rewinds the stream so the renderer reads it from the start. Per the InputStream
        // contract, reset throws IOException on a stream without mark support.
        is.reset();
        // A fresh registry, and so fresh renderers, is built on every call.
        FormatConverterRegistry registry = new FormatConverterRegistry();
        PageRenderer converter = registry.getConverter(options.getFileFormat());
        return converter.convert(is, options);
    }
}

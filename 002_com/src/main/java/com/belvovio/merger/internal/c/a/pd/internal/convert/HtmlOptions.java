/*
 * Configures an HTML conversion: the mode chosen at construction decides which HtmlSaveOptions
 * settings are applied and which save path PdfConverter takes. In stream mode, the save options
 * get a custom page-markup strategy that copies each page's markup into the static outputStream.
 * PdfConverter points outputStream at the caller's stream before saving. Because that target is
 * static, all instances share it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.convert;

import com.belvovio.merger.internal.c.a.pd.HtmlSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.model.DataItem;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

import java.io.IOException;

public final class HtmlOptions extends ConverterBase {

    private HtmlSaveOptions htmlOptions = new HtmlSaveOptions();
    private GenericList<DataItem> outputItems;
    private int mode;

    private static final String NAME2 = "Convert Pdf to Html";
    static Stream outputStream = new ByteArrayBuffer();

    public HtmlOptions() {
        // Leaves htmlOptions at its defaults. This gives the same result as passing
        // FILE_WITH_EXTERNAL_RESOURCES to the other constructor, which has no case for that mode.
        mode = HtmlFormat.FILE_WITH_EXTERNAL_RESOURCES;
    }

    public HtmlOptions(int mode) {
        this.mode = mode;

        switch (mode) {
            case HtmlFormat.FILE_WITH_EMBEDDED_RESOURCES:
                htmlOptions.setPartsEmbeddingMode(0);
                htmlOptions.setRasterImagesSavingMode(2);
                break;
            case HtmlFormat.STREAM_WITH_EMBEDDED_RESOURCES:
                htmlOptions.setRasterImagesSavingMode(2);
                htmlOptions.setFontSavingMode(0);
                htmlOptions.setPartsEmbeddingMode(0);
                htmlOptions.setHtmlMarkupGenerationMode(0);

                // Routes page markup through writeMarkup, so the markup lands in whatever stream
                // outputStream holds at save time.
                htmlOptions.setCustomHtmlSavingStrategy(new HtmlSaveOptions.HtmlPageMarkupSavingStrategy() {

                    public String lI() {
                        return "Aspose.Pdf.Plugins.PdfConverterToHtmlOptions.SaveToStream(Aspose.Pdf.HtmlSaveOptions.HtmlPageMarkupSavingInfo)";
                    }

                    @Override
                    public void invoke(HtmlSaveOptions.HtmlPageMarkupSavingInfo info) {
                        writeMarkup(info);
                    }
                });
                break;
        }
    }

    private static void writeMarkup(HtmlSaveOptions.HtmlPageMarkupSavingInfo info) {
        // Sizes the buffer from available(), reads once and then writes that many bytes. An
        // IOException from the content stream is rethrown unchecked.
        byte[] buffer = new byte[0];
        try {
            buffer = new byte[info.getContentStream().available()];
            info.getContentStream().read(buffer, 0, buffer.length);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        outputStream.write(buffer, 0, buffer.length);
    }

    public final HtmlSaveOptions getHtmlOptions() {
        return htmlOptions;
    }

    /**
     * Returns a name distinct from getName, which this class inherits unchanged and which still
     * returns the base name.
     */
    public String getName2() {
        return NAME2;
    }

    public static final class HtmlFormat extends EnumBase {
        public static final int FILE_WITH_EXTERNAL_RESOURCES = 0;
        public static final int FILE_WITH_EMBEDDED_RESOURCES = 1;
        public static final int STREAM_WITH_EMBEDDED_RESOURCES = 2;

        static {
            EnumBase.register(new EnumBase.EnumMember(HtmlFormat.class, Integer.class) {
                {
                    addValue("FileWithExternalResources", 0L);
                    addValue("FileWithEmbeddedResources", 1L);
                    addValue("StreamWithEmbeddedResources", 2L);
                }
            });
        }

        private HtmlFormat() {
        }
    }

    public final int getMode() {
        return mode;
    }
}

/*
 * Keeps a lookup from numeric file-type codes to page renderers and hands the matching renderer
 * back to callers. The constructor creates the map before calling applyLayout, which fills it, so
 * the map must exist first. Every code from 0 through 43 gets an entry, each with its own renderer
 * instance, and any other code makes getConverter throw FileTypeNotSupportedException.
 */
package com.belvovio.merger.core.render;

import com.belvovio.merger.core.internaldomain.formats.FormatNames;
import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

/**
 * Maps supported file format types to page renderers
 */
final class FormatConverterRegistry extends LayoutHelperBase {
    
    
    /**
     * Filled only during construction, with file-type codes as keys and the renderer used for each
     * code as values.
     */
    private final IGenericDictionary<Long, PageRenderer> converters;

    public FormatConverterRegistry()
    { 
    super();
        converters = new Dictionary<Long, PageRenderer>();
        applyLayout();
    }

    @Override
    protected void applyLayout()
    { 
        // Codes 29, 30, 31 and 33 use PageConverter, and code 32 gets one too through
        // createRasterConverter, so these five share a rendering path while keeping separate
        // instances.
        converters.addItem(29L, createPageConverter());
        converters.addItem(30L, createPageConverter());
        converters.addItem(31L, createPageConverter());
        converters.addItem(33L, createPageConverter());
        converters.addItem(32L, createRasterConverter());
        // Codes 0 through 13 go to DocumentConverter.
        converters.addItem(0L, createDocumentConverter());
        converters.addItem(1L, createDocumentConverter());
        converters.addItem(2L, createDocumentConverter());
        converters.addItem(3L, createDocumentConverter());
        converters.addItem(4L, createDocumentConverter());
        converters.addItem(5L, createDocumentConverter());
        converters.addItem(6L, createDocumentConverter());
        converters.addItem(7L, createDocumentConverter());
        converters.addItem(8L, createDocumentConverter());
        converters.addItem(9L, createDocumentConverter());
        converters.addItem(10L, createDocumentConverter());
        converters.addItem(11L, createDocumentConverter());
        converters.addItem(12L, createDocumentConverter());
        converters.addItem(13L, createDocumentConverter());
        // Codes 20 through 28 go to SpreadsheetRenderer; code 27 is added out of numeric order,
        // which does not matter for a keyed lookup.
        converters.addItem(20L, createSpreadsheetConverter());
        converters.addItem(21L, createSpreadsheetConverter());
        converters.addItem(22L, createSpreadsheetConverter());
        converters.addItem(23L, createSpreadsheetConverter());
        converters.addItem(27L, createSpreadsheetConverter());
        converters.addItem(24L, createSpreadsheetConverter());
        converters.addItem(25L, createSpreadsheetConverter());
        converters.addItem(26L, createSpreadsheetConverter());
        converters.addItem(28L, createSpreadsheetConverter());
        // Codes 14 through 19 go to PresentationRenderer.
        converters.addItem(14L, createPresentationConverter());
        converters.addItem(16L, createPresentationConverter());
        converters.addItem(15L, createPresentationConverter());
        converters.addItem(17L, createPresentationConverter());
        converters.addItem(18L, createPresentationConverter());
        converters.addItem(19L, createPresentationConverter());
        // Codes 34 through 42 go to DiagramRenderer, and code 43 below goes to ArchiveConverter.
        converters.addItem(34L, createDiagramConverter());
        converters.addItem(35L, createDiagramConverter());
        converters.addItem(36L, createDiagramConverter());
        converters.addItem(37L, createDiagramConverter());
        converters.addItem(38L, createDiagramConverter());
        converters.addItem(39L, createDiagramConverter());
        converters.addItem(40L, createDiagramConverter());
        converters.addItem(41L, createDiagramConverter());
        converters.addItem(42L, createDiagramConverter());
        converters.addItem(43L, createArchiveConverter());
               
    }

    public final PageRenderer getConverter(long fileType) throws Exception
    { 

        // Checking the key first lets an unknown code fail with a readable message that includes
        // the format's name from FormatNames; for example, code 44 has no entry and throws here.
        if (!converters.containsKey(fileType))
        {
            throw new FileTypeNotSupportedException(StringExtensions.format("Requested image operation for '{0}' document type is not supported", FormatNames.getName(fileType)));
        }
        return converters.get_Item(fileType);
    }

    /**
     * Each factory builds a fresh renderer on every call, so no two codes share an instance.
     */
    private PageRenderer createPageConverter()
    { 

        return new PageConverter();
    }

    private PageRenderer createDocumentConverter()
    { 

        return new DocumentConverter();
    }

    private PageRenderer createPresentationConverter()
    { 

        return new PresentationRenderer();
    }

    private PageRenderer createSpreadsheetConverter()
    { 
        return new SpreadsheetRenderer();
    }

    private PageRenderer createDiagramConverter()
    { 

        return new DiagramRenderer();
    }

    private PageRenderer createArchiveConverter()
    { 

        return new ArchiveConverter();
    }

    /**
     * Returns the same renderer type as createPageConverter, so the code registered through this
     * factory is handled by PageConverter.
     */
    private PageRenderer createRasterConverter()
    { 

        return new PageConverter();
    }

}

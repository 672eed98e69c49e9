/*
 * Picks, for each parsed WMF record, the object that will process it. A static table pairs 70
 * record classes with handler classes, and getHandler looks up a record's runtime type in that
 * table. The table is filled once by the static initializer while the class is being initialized,
 * so it is complete before getHandler or any outside reader of the public field can use it. Each
 * call to getHandler builds a fresh handler instance reflectively from the stored handler type. A
 * record whose type has no entry gets a WmfDefaultRecordHandler instead. Supporting a new record
 * kind takes one more pairing in the initializer.
 */
package com.belvovio.merger.internal.wmf.dispatch;

import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfAnimatePalette;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfArc;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfBitBlt;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfChord;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfCreateBrushInDirect;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfCreateFontInDirect;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfCreatePalette;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfCreatePatternBrush;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfCreatePenInDirect;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfCreateRegion;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfDeleteObject;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfDibBitBlt;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfDibCreatePatternBrush;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfDibStrechBlt;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfEllipse;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfEof;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfEscape;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfExcludeClipRect;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfExtFloodFill;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfExtTextOut;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfFillRegion;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfFloodFill;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfFrameRegion;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfIntersectClipRect;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfInvertRegion;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfLineTo;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfMoveTo;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfOffsetClipRgn;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfOffsetViewPortOrg;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfOffsetWindowOrg;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfPaintRegion;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfPatBlt;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfPie;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfPolyLine;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfPolyPolygon;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfPolygon;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfRealizePalette;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfRectangle;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfResizePalette;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfRestoreDc;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfRoundRect;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSaveDc;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfScaleViewportExt;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfScaleWindowExt;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSelectClipRegion;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSelectObject;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSelectPalette;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetBkColor;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetBkMode;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetDibToDev;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetLayout;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetMapMode;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetMapperFlags;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetPalentries;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetPixel;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetPolyFillMode;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetRelabs;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetRop2;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetStretchbltMode;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetTextAlign;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetTextCharExtra;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetTextColor;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetTextJustification;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetViewportExt;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetViewportOrg;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetWindowExt;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfSetWindowOrg;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfStretchBlt;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfStretchDib;
import com.belvovio.merger.internal.core.api.imaging.fileformats.wmf.objects.WmfTextOut;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfAnimatePaletteHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfArcHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfBitBltHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfChordHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfCreateBrushInDirectHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfCreateFontInDirectHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfCreatePaletteHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfCreatePatternBrushHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfCreatePenInDirectHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfCreateRegionHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfDefaultRecordHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfDeleteObjectHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfDibBitBltHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfDibCreatePatternBrushHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfDibStrechBltHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfEllipseHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfEofHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfEscapeHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfExcludeClipRectHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfExtFloodFillHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfExtTextOutHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfFillRegionHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfFloodFillHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfFrameRegionHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfIntersectClipRectHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfInvertRegionHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfLineToHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfMoveToHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfOffsetClipRgnHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfOffsetViewPortOrgHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfOffsetWindowOrgHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfPaintRegionHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfPatBltHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfPieHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfPolyLineHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfPolyPolygonHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfPolygonHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfRealizePaletteHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfRecordHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfRectangleHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfResizePaletteHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfRestoreDcHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfRoundRectHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSaveDcHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfScaleViewportExtHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfScaleWindowExtHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSelectClipRegionHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSelectObjectHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSelectPaletteHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetBkColorHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetBkModeHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetDibToDevHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetLayoutHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetMapModeHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetMapperFlagsHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetPalentriesHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetPixelHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetPolyFillModeHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetRelabsHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetRop2Handler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetStretchbltModeHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetTextAlignHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetTextCharExtraHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetTextColorHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetTextJustificationHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetViewportExtHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetViewportOrgHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetWindowExtHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfSetWindowOrgHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfStretchBltHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfStretchDibHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.handlers.WmfTextOutHandler;
import com.belvovio.merger.internal.core.api.imaging.internal.lang.Instantiator;
import com.belvovio.merger.internal.core.api.imaging.internal.lang.RuntimeType;
import com.belvovio.merger.internal.core.api.imaging.internal.lang.TypeResolver;
import com.belvovio.merger.internal.core.api.imaging.internal.reflection.TypeConverter;
import com.belvovio.merger.internal.core.api.imaging.system.collections.Generic.Dictionary;

/** Maps each WMF record type to the type of its handler. */
public final class WmfHandlerRegistry
{
	/**
	 * Keys are record types and values are handler types, both held as RuntimeType rather than
	 * java.lang.Class, because getHandler gets a RuntimeType from TypeResolver.getType and must
	 * compare like with like. The final modifier only fixes the reference. The Dictionary itself
	 * stays mutable and the field is public, so entries added by other code at runtime would also
	 * be seen by getHandler. The values are types, not handler objects, so nothing built from this
	 * map is shared between lookups.
	 */
	public static final Dictionary<RuntimeType, RuntimeType> handlers = new Dictionary<RuntimeType, RuntimeType>();
	
	static {
		// Every line in this block follows one pattern: a record class and its handler class, each
		// turned into a RuntimeType by TypeConverter.fromClass, with the handler name always being
		// the record name plus Handler. Lookups go by key, so the order of these lines never
		// decides which handler is picked. If any call here throws, the static initializer fails,
		// the first use of the class raises ExceptionInInitializerError, and later uses get
		// NoClassDefFoundError.
		handlers.addItem(TypeConverter.fromClass(WmfExtTextOut.class), TypeConverter.fromClass(WmfExtTextOutHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetWindowExt.class), TypeConverter.fromClass(WmfSetWindowExtHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetWindowOrg.class), TypeConverter.fromClass(WmfSetWindowOrgHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetMapMode.class), TypeConverter.fromClass(WmfSetMapModeHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetBkMode.class), TypeConverter.fromClass(WmfSetBkModeHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetPolyFillMode.class), TypeConverter.fromClass(WmfSetPolyFillModeHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetTextAlign.class), TypeConverter.fromClass(WmfSetTextAlignHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetTextColor.class), TypeConverter.fromClass(WmfSetTextColorHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetRop2.class), TypeConverter.fromClass(WmfSetRop2Handler.class));
		handlers.addItem(TypeConverter.fromClass(WmfEscape.class), TypeConverter.fromClass(WmfEscapeHandler.class));
		// The three object-creation records each get a handler of their own like every other
		// entry; the registry records only which type handles which record, not what those
		// handlers create or where they keep it.
		handlers.addItem(TypeConverter.fromClass(WmfCreatePenInDirect.class), TypeConverter.fromClass(WmfCreatePenInDirectHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfCreateBrushInDirect.class), TypeConverter.fromClass(WmfCreateBrushInDirectHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfCreateFontInDirect.class), TypeConverter.fromClass(WmfCreateFontInDirectHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfPolygon.class), TypeConverter.fromClass(WmfPolygonHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfPolyPolygon.class), TypeConverter.fromClass(WmfPolyPolygonHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfPolyLine.class), TypeConverter.fromClass(WmfPolyLineHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfMoveTo.class), TypeConverter.fromClass(WmfMoveToHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfLineTo.class), TypeConverter.fromClass(WmfLineToHandler.class));
		// The registry keeps no link between related records such as SaveDc and RestoreDc.
		// Handlers are created fresh for each record, so anything one record's handler leaves for
		// a later record must be held in state outside the handler instance and outside this
		// class.
		handlers.addItem(TypeConverter.fromClass(WmfSaveDc.class), TypeConverter.fromClass(WmfSaveDcHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfRestoreDc.class), TypeConverter.fromClass(WmfRestoreDcHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfIntersectClipRect.class), TypeConverter.fromClass(WmfIntersectClipRectHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSelectObject.class), TypeConverter.fromClass(WmfSelectObjectHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfDeleteObject.class), TypeConverter.fromClass(WmfDeleteObjectHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfCreatePalette.class), TypeConverter.fromClass(WmfCreatePaletteHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSelectPalette.class), TypeConverter.fromClass(WmfSelectPaletteHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfRealizePalette.class), TypeConverter.fromClass(WmfRealizePaletteHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetPalentries.class), TypeConverter.fromClass(WmfSetPalentriesHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetTextJustification.class), TypeConverter.fromClass(WmfSetTextJustificationHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetBkColor.class), TypeConverter.fromClass(WmfSetBkColorHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetStretchbltMode.class), TypeConverter.fromClass(WmfSetStretchbltModeHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfRectangle.class), TypeConverter.fromClass(WmfRectangleHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfEllipse.class), TypeConverter.fromClass(WmfEllipseHandler.class));
		// WmfDibStrechBlt and WmfStretchBlt are separate classes with separate handlers, so each
		// needs its own line; a record class that merely looks like a listed one is not covered by
		// it.
		handlers.addItem(TypeConverter.fromClass(WmfDibStrechBlt.class), TypeConverter.fromClass(WmfDibStrechBltHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSelectClipRegion.class), TypeConverter.fromClass(WmfSelectClipRegionHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetTextCharExtra.class), TypeConverter.fromClass(WmfSetTextCharExtraHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfResizePalette.class), TypeConverter.fromClass(WmfResizePaletteHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfDibCreatePatternBrush.class), TypeConverter.fromClass(WmfDibCreatePatternBrushHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetLayout.class), TypeConverter.fromClass(WmfSetLayoutHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfOffsetViewPortOrg.class), TypeConverter.fromClass(WmfOffsetViewPortOrgHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfOffsetClipRgn.class), TypeConverter.fromClass(WmfOffsetClipRgnHandler.class));
		// All 70 keys in this block are distinct. What addItem does with a key that is already
		// present is up to Dictionary, so a new line should not reuse a record class that is
		// already listed here.
		handlers.addItem(TypeConverter.fromClass(WmfFillRegion.class), TypeConverter.fromClass(WmfFillRegionHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetMapperFlags.class), TypeConverter.fromClass(WmfSetMapperFlagsHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetViewportOrg.class), TypeConverter.fromClass(WmfSetViewportOrgHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetViewportExt.class), TypeConverter.fromClass(WmfSetViewportExtHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfOffsetWindowOrg.class), TypeConverter.fromClass(WmfOffsetWindowOrgHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfScaleWindowExt.class), TypeConverter.fromClass(WmfScaleWindowExtHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfScaleViewportExt.class), TypeConverter.fromClass(WmfScaleViewportExtHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfExcludeClipRect.class), TypeConverter.fromClass(WmfExcludeClipRectHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfFloodFill.class), TypeConverter.fromClass(WmfFloodFillHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfFrameRegion.class), TypeConverter.fromClass(WmfFrameRegionHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfAnimatePalette.class), TypeConverter.fromClass(WmfAnimatePaletteHandler.class));
		// WmfTextOut and WmfExtTextOut (the first entry) are registered independently, so a change
		// to text handling may have to be made in both handler classes.
		handlers.addItem(TypeConverter.fromClass(WmfTextOut.class), TypeConverter.fromClass(WmfTextOutHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfExtFloodFill.class), TypeConverter.fromClass(WmfExtFloodFillHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetPixel.class), TypeConverter.fromClass(WmfSetPixelHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfRoundRect.class), TypeConverter.fromClass(WmfRoundRectHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfPatBlt.class), TypeConverter.fromClass(WmfPatBltHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfPie.class), TypeConverter.fromClass(WmfPieHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfStretchBlt.class), TypeConverter.fromClass(WmfStretchBltHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfInvertRegion.class), TypeConverter.fromClass(WmfInvertRegionHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfPaintRegion.class), TypeConverter.fromClass(WmfPaintRegionHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfArc.class), TypeConverter.fromClass(WmfArcHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfChord.class), TypeConverter.fromClass(WmfChordHandler.class));
		// Each handler class named here is only converted to a RuntimeType at this point, not
		// instantiated. A handler that cannot be constructed therefore shows no error during class
		// initialization; it fails only in getHandler, when the first matching record arrives.
		handlers.addItem(TypeConverter.fromClass(WmfBitBlt.class), TypeConverter.fromClass(WmfBitBltHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetDibToDev.class), TypeConverter.fromClass(WmfSetDibToDevHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfDibBitBlt.class), TypeConverter.fromClass(WmfDibBitBltHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfStretchDib.class), TypeConverter.fromClass(WmfStretchDibHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfCreatePatternBrush.class), TypeConverter.fromClass(WmfCreatePatternBrushHandler.class));
		// Two creation records for the same kind of object, such as WmfCreatePatternBrush and
		// WmfDibCreatePatternBrush above, still map to different handler classes; the table never
		// routes two record classes to one shared handler.
		handlers.addItem(TypeConverter.fromClass(WmfCreateRegion.class), TypeConverter.fromClass(WmfCreateRegionHandler.class));
		handlers.addItem(TypeConverter.fromClass(WmfSetRelabs.class), TypeConverter.fromClass(WmfSetRelabsHandler.class));
		// WmfEof is registered like any other record, and getHandler treats it no differently, so
		// any end-of-stream behaviour lives in WmfEofHandler and in the code that calls
		// getHandler.
		handlers.addItem(TypeConverter.fromClass(WmfEof.class), TypeConverter.fromClass(WmfEofHandler.class));
	}
	
	/**
	 * Returns the handler based on a given WMF record.
	 */
	public static WmfRecordHandler getHandler(WmfObject obj)
	{
		// Gets the record's type in the same RuntimeType form the initializer used for its keys.
		// The lookup succeeds only when this value equals a stored key under the Dictionary's key
		// comparison.
		RuntimeType type = TypeResolver.getType(obj);
		// Checking first means get_Item is only called with a key known to be present. A record
		// type with no entry skips get_Item and falls through to the default handler below. For
		// example, a WmfMoveTo record finds the key added for WmfMoveTo.class and continues with
		// WmfMoveToHandler as the stored type.
		if (handlers.containsKey(type))
		{
			// Builds a new handler on every call from the stored type, passing an empty argument
			// array, so each registered handler type is expected to be constructible without
			// arguments. Because nothing is cached, two records of the same type get two separate
			// handler objects. The cast is checked only here at lookup time, so a registered type
			// that is not a WmfRecordHandler throws ClassCastException when its first record
			// arrives. Trace: a WmfSetBkColor record maps to WmfSetBkColorHandler, and a fresh
			// instance of that class is returned.
			return (WmfRecordHandler) Instantiator.createInstance(handlers.get_Item(type), new Object[0]);
		}
		
		// An unregistered record type causes no error here; it gets a newly created
		// WmfDefaultRecordHandler. As a result, adding a record class without adding its pairing
		// to the initializer routes that record to the default handling without any failure or
		// message.
		return new WmfDefaultRecordHandler();
	}
}

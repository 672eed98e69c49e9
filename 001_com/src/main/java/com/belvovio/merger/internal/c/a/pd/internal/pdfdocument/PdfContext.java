/*
 * Bundles one PDF document with its rendering options, an output device and drawing, font and zip
 * factories, so rendering code can reach all of them through a single object. Most getters read
 * through to the document on each call (form, annotations, encryption dictionary, info, outline,
 * pages, resources), the graphic context comes from the device, and the PDF/A flag comes from the
 * options. The context also owns two pieces of mutable state that every caller sharing it sees: a
 * map of radio button fields keyed by string, and a counter that hands out increasing object ids.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.common.DocumentInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.pdf.encryption.PdfEncryptionDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.DrawingFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontFactory;
import com.belvovio.merger.internal.c.a.pd.internal.zip.ZipFactory;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.forms.AcroForm;
import com.belvovio.merger.internal.c.a.pd.internal.forms.RadioButtonField;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

@ApiType
@DocReference(reference = "T:Aspose.Html.Rendering.Pdf.PdfContext")
public class PdfContext {
	/**
	 * Assigned only in the constructor and read only by getGraphicContext, so a null device makes
	 * that getter throw NullPointerException.
	 */
	@DocReference(reference = "F:Aspose.Html.Rendering.Pdf.PdfContext._device")
	private HotkeyPrefix device;

	/**
	 * Set once in the constructor. Every getter that reads through to the document dereferences
	 * it, so constructing with a null document makes all of those getters throw
	 * NullPointerException.
	 */
	@Internal2
	@Constant
	@DocReference(reference = "F:Aspose.Html.Rendering.Pdf.PdfContext._document")
	private final PdfDocument document;

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.AcroForm")
	public final AcroForm getAcroForm() {
		// Nothing is cached here or in the other read-through getters, so each call returns
		// whatever the document's own getter returns at that moment.
		return this.document.getAcroForm();
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.Annotations")
	public final PdfAnnotationCollection getAnnotations() {
		return this.document.getAnnotations();
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.Document")
	public final PdfDocument getDocument() {
		return this.document;
	}

	/**
	 * Written only through the private setter, which only the constructor calls, so it cannot be
	 * replaced through this class afterwards; the font and zip factories follow the same pattern.
	 */
	private DrawingFactory drawingFactory;

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.DrawingFactory")
	public final DrawingFactory getDrawingFactory() {
		return this.drawingFactory;
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.DrawingFactory")
	private void setDrawingFactory(DrawingFactory value) {
		this.drawingFactory = value;
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.EncryptionDictionary")
	public final PdfEncryptionDictionary getEncryptionDictionary() {
		return this.document.getEncryptionDictionary();
	}

	private FontFactory fontFactory;

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.FontFactory")
	public final FontFactory getFontFactory() {
		return this.fontFactory;
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.FontFactory")
	private void setFontFactory(FontFactory value) {
		this.fontFactory = value;
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.GraphicContext")
	public final HotkeyPrefix.HotkeyPrefixHide getGraphicContext() {
		// Unlike the neighbouring getters, this reads from the device rather than the document.
		return this.device.getGraphicContext();
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.Info")
	public final DocumentInfo2 getInfo() {
		return this.document.getInfo();
	}

	@DocReference(reference = "F:Aspose.Html.Rendering.Pdf.PdfContext._options")
	@Internal2
	@Constant
	private final PdfRenderingOptions options;

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.Options")
	public final PdfRenderingOptions getOptions() {
		return this.options;
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.Outline")
	public final PdfOutline getOutline() {
		return this.document.getOutline();
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.Pages")
	public final Pages getPages() {
		return this.document.getPages();
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.PdfaCompliant")
	public final boolean isPdfaCompliant() {
		// Read from the options on every call rather than stored in the context.
		return this.options.getPdfaCompliant();
	}

	/**
	 * One map per context, created with it and never replaced. The getter returns this same
	 * instance, so entries one caller adds are visible to every other caller using the context.
	 */
	@DocReference(reference = "F:Aspose.Html.Rendering.Pdf.PdfContext._radioButtonsContatiner")
	@Internal2
	@Constant
	private final Dictionary2<String, RadioButtonField> radioButtonsContainer = new Dictionary2<String, RadioButtonField>();

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.RadioButtonsContatiner")
	public final Dictionary2<String, RadioButtonField> getRadioButtonsContainer() {
		return this.radioButtonsContainer;
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.Resources")
	public final PdfResources getResources() {
		return this.document.getResources();
	}

	/**
	 * Never taken from a constructor argument; the constructor always builds a new default
	 * instance.
	 */
	@Internal2
	@DocReference(reference = "F:Aspose.Html.Rendering.Pdf.PdfContext.supportedFeatures")
	private SupportedFeatures supportedFeatures;

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.SupportedFeatures")
	public final SupportedFeatures getSupportedFeatures() {
		return this.supportedFeatures;
	}

	private ZipFactory zipFactory;

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.ZipFactory")
	public final ZipFactory getZipFactory() {
		return this.zipFactory;
	}

	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Rendering.Pdf.PdfContext.ZipFactory")
	private void setZipFactory(ZipFactory value) {
		this.zipFactory = value;
	}

	@Exported
	@DocReference(reference = "M:Aspose.Html.Rendering.Pdf.PdfContext.#ctor(PdfDocument,PdfRenderingOptions,PdfDevice,IDrawingFactory,IFontFactory,IZipFactory)")
	public PdfContext(PdfDocument pdfDocument, PdfRenderingOptions pdfRenderingOptions, HotkeyPrefix pdfDevice,
			DrawingFactory drawingFactory, FontFactory fontFactory, ZipFactory zipFactory) {
		this.document = pdfDocument;
		this.device = pdfDevice;
		this.options = pdfRenderingOptions;

		// Each context gets its own fresh SupportedFeatures, independent of the options or device
		// passed in.
		this.supportedFeatures = new SupportedFeatures();
		this.setDrawingFactory(drawingFactory);
		this.setFontFactory(fontFactory);
		this.setZipFactory(zipFactory);
	}

	/**
	 * Starts at Java's default of 0 and counts the ids handed out so far.
	 */
	@DocReference(reference = "F:Aspose.Html.Rendering.Pdf.PdfContext.mLastObjectId")
	@Internal2
	private int lastObjectId;

	@ApiType
	@DocReference(reference = "M:Aspose.Html.Rendering.Pdf.PdfContext.GetNextObjectId()")
	public final int getNextObjectId() {
		// Pre-increment, so the first call returns 1, the second 2, and so on; after
		// Integer.MAX_VALUE the next value wraps to Integer.MIN_VALUE.
		return ++lastObjectId;
	}
}

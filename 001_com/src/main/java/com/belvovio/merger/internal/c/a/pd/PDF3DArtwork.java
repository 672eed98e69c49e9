package com.belvovio.merger.internal.c.a.pd;

/**
 * Represents 3D Artwork Content (rich media).
 */
public class PDF3DArtwork {
	/**
	 * Engine-side object created from the owning document when this artwork is constructed.
	 */
	private com.belvovio.merger.internal.c.a.pd.internal.engine.ArtworkObject engineArtwork;
	PDF3DStream stream;
	com.belvovio.merger.internal.c.a.pd.internal.engine.ArtworkStreamObject engineStream;

	private Document document;

	/**
	 * If not null, this artwork belongs to a 3D annotation
	 */
	private PDF3DAnnotation annotation;

	private PDF3DLightingScheme lightingScheme;
	private PDF3DRenderMode renderMode;

	boolean initialized = false;

	/**
	 * If not null, this artwork belongs to a 3D annotation
	 */
	final PDF3DAnnotation getAnnotation() {
		return annotation;
	}

	final void setAnnotation(PDF3DAnnotation value) {
		annotation = value;
	}

	/**
	 * Get the lighting scheme, overriding any default setting.
	 */
	public PDF3DLightingScheme getLightingScheme() {
		return lightingScheme;
	}

	/**
	 * Set the lighting scheme, overriding any default setting.
	 */
	public void setLightingScheme(PDF3DLightingScheme value) {
		lightingScheme = value;
	}

	/**
	 * Gets the render mode, overriding any default setting.
	 */
	public PDF3DRenderMode getRenderMode() {
		return renderMode;
	}

	/**
	 * Set the render mode, overriding any default setting.
	 */
	public void setRenderMode(PDF3DRenderMode value) {
		renderMode = value;
	}

	/**
	 * Only the page-loading constructor fills this array from a VA entry; otherwise it holds
	 * whatever the stream provides.
	 */
	public PDF3DViewArray getViewArray() {
		return this.stream.viewArray;
	}

	final PDF3DView getView() {
		// Artwork not attached to a 3D annotation has no view of its own.
		if (getAnnotation() == null) {
			return null;
		}

		return getAnnotation().view;
	}

	/**
	 * Create a PDF3DArtwork object for the document from the given content
	 */
	public PDF3DArtwork(Document document, PDF3DContent content, PDF3DLightingScheme lightingScheme,
			PDF3DRenderMode renderMode) {
		this.document = document;
		this.lightingScheme = lightingScheme;
		this.renderMode = renderMode;
		// The stream is given this artwork as owner before its content is set.
		PDF3DStream stream = new PDF3DStream(document, this);
		stream.setContent(content);
		this.stream = stream;

		this.engineArtwork = com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCastHelper
				.asType(document.engineDocument.createObject(),
						com.belvovio.merger.internal.c.a.pd.internal.engine.ArtworkObject.class);
	}

	/**
	 * Create a PDF3DArtwork object for the document from the given content
	 */
	public PDF3DArtwork(Document document, PDF3DContent content) {
		// Defaults are the Headlamp lighting scheme and the Solid render mode.
		this(document, content, PDF3DLightingScheme.Headlamp, PDF3DRenderMode.Solid);
	}

	/**
	 * Constructor for loading from page
	 */
	PDF3DArtwork(com.belvovio.merger.internal.c.a.pd.internal.engine.EngineObject engineDoc, IDocument document,
			PDF3DAnnotation annotation) {
		this.engineArtwork = com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCastHelper
				.asType(document.getEngineDoc().createObject(),
						com.belvovio.merger.internal.c.a.pd.internal.engine.ArtworkObject.class);
		this.setAnnotation(annotation);

		com.belvovio.merger.internal.c.a.pd.internal.engine.PdfPrimitive streamDict = engineDoc.getPrimitive()
				.toDictionary().get("3DD");

		streamDict.toReference().getObjectId();

		this.stream = new PDF3DStream(document, streamDict);
		this.stream.document = this;
		com.belvovio.merger.internal.c.a.pd.internal.engine.PdfPrimitive viewDict = annotation.getEngineDict()
				.get("3DV");

		// A 3DV given as a dictionary is built into a view directly. Its render mode and lighting
		// then replace the fields, which otherwise stay null.
		if (viewDict != null && viewDict.toDictionary() != null) {
			annotation.view = new PDF3DView(viewDict.toDictionary(), document, this, true);

			if (viewDict.isReference()) {
				annotation.view.engineView = viewDict.toReference();
			}

			renderMode = annotation.view.getRenderMode();
			lightingScheme = annotation.view.getLightingScheme();
		}

		// VA must be read before the name or index lookup below, because that lookup searches the
		// views added here.
		if (streamDict.toDictionary().containsKey("VA")) {
			if (streamDict.toDictionary().get("VA").toPdfArray() != null) {
				com.belvovio.merger.internal.c.a.pd.internal.engine.PdfArray viewArrayEntries = streamDict
						.toDictionary().get("VA").toPdfArray();
				this.getViewArray().setEngineArray(viewArrayEntries);
				for (int i = 0; i < viewArrayEntries.size(); i++) {
					com.belvovio.merger.internal.c.a.pd.internal.engine.PdfPrimitive viewDictItem = viewArrayEntries
							.get(i);
					PDF3DView view = new PDF3DView(viewDictItem, document, this);

					if (viewDictItem.isReference()) {
						view.engineView = viewDictItem.toReference();
					}

					this.getViewArray().add(view);
				}
			}
		}

		// A 3DV given as a name or a number replaces any view set above by the matching entry of
		// the view array.
		if (viewDict != null && getViewArray() != null && getViewArray().getViews() != null) {
			if (viewDict.toPdfString() != null) {
				String name = viewDict.toPdfString().getText();
				annotation.view = getViewArray().getByName(name);
			}

			if (viewDict.toNumber() != null) {
				// The stored number is shifted by one before lookup, e.g. 3DV 0 looks up item 1.
				int index = viewDict.toNumber().toInt();
				annotation.view = getViewArray().get_Item(index + 1);
			}
		}
	}

	/**
	 * [PDF3DView] Any views that this artwork refers to
	 */
	public com.belvovio.merger.internal.c.a.pd.internal.collections.GenericList<PDF3DView> getViewsList() {
		// Callers get a read-only view of the list and cannot add or remove views through it.
		return this.getViewArray().getViews().asReadOnly();
	}

	/**
	 * [PDF3DView] Any views that this artwork refers to
	 */
	public PDF3DView[] getViewsArray() {
		// Returns a new array, so changing it does not change the view array.
		return this.getViewArray().getViews().toArray(new PDF3DView[] {});
	}

	void detach() {
		// When the stream holds a single object, the whole engine object is removed from its
		// container. Otherwise only this annotation's entry is dropped, so other annotations keep
		// the shared stream; that branch needs a non-null annotation.
		if (stream.objects.size() == 1) {
			com.belvovio.merger.internal.c.a.pd.internal.engine.EngineObject engineDoc = stream.owner
					.getEngineObject();
			engineDoc.getContainer().remove(engineDoc);
		} else {
			stream.objects.removeItemByKey(getAnnotation().getEngineObj().getObjectId());
		}

	}
}

/*
 * Wraps a PDF 3D view dictionary and keeps typed fields in step with its entries: each setter
 * stores its value in a field and then writes the matching LS, RM, XN, C2W, CO or BG entry into
 * the dictionary. New views are built in three ways: from scratch with defaults, as a copy of
 * another view under a new name, or by wrapping a dictionary already in a document. The wrapping
 * constructor reads each missing setting from the artwork's default view, unless told to use the
 * original only, and otherwise falls back to Headlamp, Solid and white. Setters write through the
 * document and dictionary fields, so every constructor assigns those two before calling any
 * setter.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringValue;

/**
 * Class representing 3D View
 */
public class PDF3DView {
	
	/**
	 * Set only by the package constructors; the lookups in the read helpers with fromSelf false go
	 * through its default view.
	 */
	PDF3DArtwork artwork;
	
	private PdfDocument document;
	/**
	 * Target of every setter; adding an entry under an existing key replaces the earlier value.
	 */
	PdfDictionary dictionary;
	PdfIndirectObject resources;
	boolean modified = false;
	
	/**
	 * Id string of the view: freshly generated for a new view, copied from the source by the copy
	 * constructor, and read from IN when wrapping a dictionary.
	 */
	String internalId;
	
	private String viewName;
	private double cameraOrbit;
	/**
	 * Only the wrapping constructor can leave this initial matrix in place; both public
	 * constructors overwrite it.
	 */
	private Matrix3D cameraPosition = new Matrix3D();

	private Color backGroundColor;
	private PDF3DLightingScheme lightingScheme;
	private PDF3DRenderMode renderMode;
	private PDF3DCrossSectionArray crossSections;
	
	public PDF3DLightingScheme getLightingScheme() {
		return lightingScheme;
	}
	/**
	 * Builds a fresh LS dictionary holding only Subtype and Type, so other entries of an earlier
	 * LS dictionary are dropped; a null argument fails with a NullPointerException at getType().
	 */
	public void setLightingScheme(PDF3DLightingScheme lightingScheme) {
		this.lightingScheme = lightingScheme;
		
		DictionaryObject modeDict = new DictionaryObject(document);
		modeDict.add("Subtype", new PdfNameValue(this.lightingScheme.getType().name()));
		modeDict.add("Type", new PdfNameValue("3DLightingScheme"));
		dictionary.add("LS", modeDict);
	}
	public PDF3DRenderMode getRenderMode() {
		return renderMode;
	}
	/**
	 * Rebuilds the whole RM dictionary from the render mode's fields: Subtype comes from the enum
	 * name via EnumHelper, and O and CV are written on every call.
	 */
	public void setRenderMode(PDF3DRenderMode renderMode) {
		this.renderMode = renderMode;
		
		DictionaryObject modeDict = new DictionaryObject(document);
		modeDict.add("Subtype", new PdfNameValue(EnumHelper.getName(RenderModeType.class, this.renderMode.getType())));
		modeDict.add("Type", new PdfNameValue("3DRenderMode"));
		
		// AC is a DeviceRGB array made from the first three components of the colour data; any
		// further components are ignored.
		if (this.renderMode.auxiliaryColour != null) {
			PdfArray array = new EngineArray(document);
			array.add(new PdfNameValue("DeviceRGB"));
			array.add(new PdfNumber(this.renderMode.auxiliaryColour.getData()[0]));
			array.add(new PdfNumber(this.renderMode.auxiliaryColour.getData()[1]));
			array.add(new PdfNumber(this.renderMode.auxiliaryColour.getData()[2]));
			modeDict.add("AC", array);
		}
		if (this.renderMode.faceColor!=null) {
			// faceColor may be a Color, giving a DeviceRGB array, or the string BG, giving the
			// name BG; any other value writes no FC entry.
			if (TypeCast.isInstance(this.renderMode.faceColor, Color.class)) {
				Color faceColor = (Color) this.renderMode.faceColor;
				PdfArray array = new EngineArray(document);
				array.add(new PdfNameValue("DeviceRGB"));
				array.add(new PdfNumber(faceColor.getData()[0]));
				array.add(new PdfNumber(faceColor.getData()[1]));
				array.add(new PdfNumber(faceColor.getData()[2]));
				modeDict.add("FC", array);
			}
			else if ("BG".equals(this.renderMode.faceColor)) {
				modeDict.add("FC", new PdfNameValue("BG"));
			}
		}
		
		modeDict.add("O", new PdfNumber(this.renderMode.opacity));
		modeDict.add("CV", new PdfNumber(this.renderMode.creaseValue));
		
		dictionary.add("RM", modeDict);
	}
	public PDF3DCrossSectionArray getCrossSectionsArray() {
		return crossSections;
	}
	public String getViewName() {
		return viewName;
	}
	public void setViewName(String viewName) {
		this.viewName = viewName;
		// The view name is written as a PDF string, not a name.
		dictionary.add("XN", new PdfStringValue(document, viewName));
	}
	public Matrix3D getCameraPosition() {
		return cameraPosition;
	}
	public void setCameraPosition(Matrix3D cameraPosition) {
		
		this.cameraPosition = cameraPosition;
		
		// C2W is rebuilt from the matrix elements at call time.
		PdfArray c2w = cameraPosition.toPdfArrayFromElements(document);
		dictionary.add("C2W", c2w);
	}
	public double getCameraOrbit() {
		return cameraOrbit;
	}
	public void setCameraOrbit(double cameraOrbit) {
		this.cameraOrbit = cameraOrbit;
		
		dictionary.add("CO", new PdfNumber(this.cameraOrbit));
	}
	
	public Color getBackGroundColor() {
		return backGroundColor;
	}
	public void setBackGroundColor(Color backGroundColor) {
		this.backGroundColor = backGroundColor;
		
		// Unlike the RM colour arrays, the C array carries no colour space name, only three
		// numbers; EA is always set to true.
		PdfDictionary bgDict = new DictionaryObject(document);
		EngineArray cArray = new EngineArray(document);
		// Only components 0 to 2 of the colour data are written.
		cArray.add((PdfObject) new PdfNumber(TypeCast.cast(this.backGroundColor,Color.class).getData()[0]));
		cArray.add((PdfObject) new PdfNumber(TypeCast.cast(this.backGroundColor,Color.class).getData()[1]));
		cArray.add((PdfObject) new PdfNumber(TypeCast.cast(this.backGroundColor,Color.class).getData()[2]));
		bgDict.add("C", cArray);
		bgDict.add("Type", new PdfNameValue("3DBG"));
		bgDict.add("EA", new PdfBoolean(true));
		
		dictionary.add("BG", bgDict);
	}
	
	/**
	 * After the fixed entries, the defaults go through the setters, so a new view always has Type
	 * 3DView, MS M, NR false, an empty SA, an IN id, a white BG, a Headlamp LS and a Solid RM.
	 */
	public PDF3DView(IDocument document, Matrix3D cameraPosition, double cameraOrbit, String viewName) {
		this.document = TypeCast.cast(document.getEngineDoc().getDocument(), PdfDocument.class);
		
		this.dictionary = new DictionaryObject(this.document);
		this.cameraOrbit = cameraOrbit;
		this.cameraPosition = cameraPosition;
		this.viewName = viewName;
		
		// The cross-section array gets a back-reference to this view before any section is added.
		this.crossSections = new PDF3DCrossSectionArray(document);
		this.crossSections.view = this;
		
		PdfArray c2w = this.cameraPosition.toPdfArrayFromElements(this.document);
		this.dictionary.add("C2W", c2w);
		
		this.dictionary.add("Type", new PdfNameValue("3DView"));
		this.dictionary.add("MS", new PdfNameValue("M"));
		this.dictionary.add("XN", new PdfStringValue(this.document,this.viewName));
		this.dictionary.add("NR", new PdfBoolean(false));
		this.dictionary.add("CO", new PdfNumber(this.cameraOrbit));
		this.dictionary.add("SA", new EngineArray(this.document)); // Crossections
		
		// A fresh id from ByteEncoder.lf(), stored both in the field and as IN.
		this.internalId = ByteEncoder.lf().toString();
		
		this.dictionary.add("IN", new PdfStringValue(this.document,this.internalId)); // Internal id of the view
		
		// Set default background color
		setBackGroundColor(Color.getWhite());
				
		// Set default lighting scheme
		setLightingScheme(PDF3DLightingScheme.Headlamp);
		
		// Set default render mode
		setRenderMode(PDF3DRenderMode.Solid);
	}
	
	/**
	 * Copies camera, orbit, id and settings from another view but uses the new name; the camera
	 * matrix field refers to the same object as the source's.
	 */
	public PDF3DView(IDocument document, PDF3DView view, String viewName) {
		this.document = TypeCast.cast(document.getEngineDoc().getDocument(), PdfDocument.class);
		
		this.dictionary = new DictionaryObject(this.document);
		this.cameraOrbit = view.cameraOrbit;
		this.cameraPosition = view.cameraPosition;
		this.viewName = viewName;
		
		// Keep original id
		this.internalId = view.internalId;		
		
		PdfArray c2w = this.cameraPosition.toPdfArrayFromElements(this.document);
		this.dictionary.add("C2W", c2w);
		
		this.dictionary.add("Type", new PdfNameValue("3DView"));
		this.dictionary.add("MS", new PdfNameValue("M"));
		this.dictionary.add("XN", new PdfStringValue(this.document,viewName));
		this.dictionary.add("NR", new PdfBoolean(false));
		this.dictionary.add("CO", new PdfNumber(view.cameraOrbit));

		// Preserve Crossections
		if (view.dictionary.get("SA") != null) {
			// SA and BG come from the source's dictionary, not from its fields, so a source
			// without BG gives a copy without BG; no white default is applied here.
			this.dictionary.add("SA", view.dictionary.get("SA").toArray());
		}
		
		// Preserve background
		if (view.dictionary.get("BG") != null) {
			this.dictionary.add("BG", view.dictionary.get("BG").toDictionary());
		}
		
		// Set lighting scheme
		setLightingScheme(view.getLightingScheme());
				
		// Set render mode
		setRenderMode(view.getRenderMode());
	}
	
	/**
	 * Delegates with useOriginal false, so missing settings are looked up in the artwork's default
	 * view.
	 */
	PDF3DView(PdfObject view, IDocument document, PDF3DArtwork artwork) {
		this(view, document, artwork, false);
	}
	
	/**
	 * Setters called below write into the dictionary obtained from view, so reading can also
	 * rewrite entries in normalized form.
	 */
	PDF3DView(PdfObject view, IDocument document, PDF3DArtwork artwork, boolean useOriginal) {
		
		this.document = document.getEngineDoc().getDocument();		
		this.artwork = artwork;
		this.dictionary = view.toDictionary();
		
		// Retrieve view's name and assign default name if it's absent
		
		if (this.dictionary.containsKey("XN")) {
			this.viewName = this.dictionary.get("XN").toString();	
		}
		else {
			this.viewName = "Default";
			// A view without XN gets the name Default, which is also written back into the
			// dictionary.
			this.dictionary.put(new PdfNameValue("XN"), new PdfStringValue(this.document,this.viewName));
		}	
		
		// Read view's internal id, or create a new one if it's absent
		if (this.dictionary.get("IN") != null) {
			this.internalId = this.dictionary.get("IN").toString();
		}
		else {
			// The generated id is kept in the field only; no IN entry is added here.
			this.internalId = ByteEncoder.lf().toString();
		}		
		
		// With useOriginal false, the setters rewrite LS, RM, C2W, CO and BG. With it true, the
		// lighting scheme and render mode are assigned to the fields without rewriting LS or RM,
		// camera position and orbit are not read, and so the orbit stays 0.0.
		if (!useOriginal) {
			// Retrieve lighting scheme, falling back to the artwork's view or to Headlamp
			setLightingScheme(readLightingScheme(this.dictionary, false));

			// Retrieve render mode, falling back to the artwork's view or to Solid
			setRenderMode(readRenderMode(this.dictionary, false));
			
			// Retrieve camera position. If there is no one camera position defined then
			// the empty matrix stays by default.
			if (this.dictionary.get("C2W") != null) {
				PdfArray c2w = this.dictionary.get("C2W").toArray();		
				setCameraPosition(new Matrix3D(c2w));
			}
			
			// Retrieve camera orbit. If there is no one camera orbit defined then
			// 0.0 stays by default.
			if (this.dictionary.get("CO") != null) {
				// CO is read as a number and converted to double.
				setCameraOrbit(this.dictionary.get("CO").toNumber().toDouble());						
			}			
			
			// Retrieve background color
			Color backgroundColor = readBackGroundColor(this.dictionary, false);
			// Null only when a C entry exists but does not yield an array; BG is then left as it
			// was.
			if (backgroundColor!= null) {
				setBackGroundColor(backgroundColor);
			}		
		}
		else {
			// Retrieve lighting scheme from this view only, Headlamp by default
			this.lightingScheme = readLightingScheme(this.dictionary, true);
			
			// Retrieve render mode from this view only, Solid by default
			this.renderMode = readRenderMode(this.dictionary, true);
			
			// Retrieve background color
			Color backgroundColor = readBackGroundColor(this.dictionary, true);
			if (backgroundColor!= null) {
				setBackGroundColor(backgroundColor);
			}
		}
		
		// Restore crossections
		this.crossSections = readCrossSections(document,this.dictionary);
	}

	/**
	 * Precedence: the Subtype of this view's LS entry, then, when LS is absent and fromSelf is
	 * false, the artwork default view's scheme, then Headlamp. An LS entry without Subtype gives
	 * Headlamp and skips the artwork.
	 */
	private PDF3DLightingScheme readLightingScheme(PdfDictionary contentView, boolean fromSelf) {
		
		PDF3DLightingScheme ls = PDF3DLightingScheme.Headlamp;
		
		if (contentView.get("LS") != null) {
			PdfObject scheme = contentView.get("LS").toDictionary().get("Subtype");
			
			if (scheme != null) {
				ls = new PDF3DLightingScheme(scheme.toName().getName());
			}
		}
		else {
			if (!fromSelf) {
				// If there is no attribute for a given view, check the artwork and take
				// a value from it (if any)
				PDF3DView view = this.artwork.getDefaultView();
				
				if ((view != null) && (view.getLightingScheme() != null)) {
					ls = this.artwork.getDefaultView().getLightingScheme();
				}
			}
		}		
		
		return ls;
	}
	
	/**
	 * An RM dictionary, whether this view's or the artwork default view's, is parsed whole by the
	 * PDF3DRenderMode constructor. The default view's RM entry is read, not its renderMode field.
	 */
	private PDF3DRenderMode readRenderMode(PdfDictionary contentView, boolean fromSelf) {
		
		PDF3DRenderMode rm = PDF3DRenderMode.Solid;
		
		if (contentView.get("RM") != null) {
			rm = new PDF3DRenderMode(contentView.get("RM").toDictionary());
		}
		else {
			if (!fromSelf) {
				// If there is no attribute for a given view, check the artwork and take
				// a value from it (if any)
				PDF3DView view = this.artwork.getDefaultView();
				
				if ((view != null) && (view.dictionary.get("RM") != null)) {
					rm = new PDF3DRenderMode(view.dictionary.get("RM").toDictionary());
				}
			}
		}
		
		return rm;
	}
	
	/**
	 * Returns white when BG is absent and no fallback applies, and also when BG has no C entry;
	 * returns null only when C exists but does not yield an array. Only the first three entries of
	 * C are read.
	 */
	private Color readBackGroundColor(PdfDictionary contentView, boolean fromSelf) {
		
		Color bg = Color.getWhite();
		
		if (contentView.get("BG")!= null) {
			if (contentView.get("BG").toDictionary().get("C") != null) {
				PdfArray colors = contentView.get("BG").toDictionary().get("C").toArray();
				if (colors != null) {
					bg = new Color(new double[] {
						colors.get(0).toNumber().toDouble(),
						colors.get(1).toNumber().toDouble(),
						colors.get(2).toNumber().toDouble()
					});
				}
				else {
					bg = null;
				}
			}
		}
		else {
			if (!fromSelf) {
				// If there is no attribute for a given view, check the artwork and take
				// a value from it (if any)
				if (this.artwork.getDefaultView()!= null) {
					
					// Uses the artwork default view's raw BG entry under the same rules as this
					// view's own entry.
					PdfObject background = this.artwork.getDefaultView().dictionary.get("BG");
					if (background != null && background.toDictionary().get("C") != null) {
						PdfArray colors = background.toDictionary().get("C").toArray();
						if (colors != null) {
							bg = new Color(new double[] {
								colors.get(0).toNumber().toDouble(),
								colors.get(1).toNumber().toDouble(),
								colors.get(2).toNumber().toDouble()
							});
						}
						else {
							bg = null;
						}					
					}
				}
			}
		}		
		
		return bg;
	}
	
	/**
	 * With SA present, the sections are built from that array; otherwise an empty cross-section
	 * array is created, in both cases linked back to this view.
	 */
	private PDF3DCrossSectionArray readCrossSections(IDocument document, PdfDictionary dictionary) {
		if (dictionary.get("SA")!=null) {
			PDF3DCrossSectionArray sa = new PDF3DCrossSectionArray(document, this, dictionary.get("SA").toArray());
			return sa;
		}
		return new PDF3DCrossSectionArray(document,this);
	}
}

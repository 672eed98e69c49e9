/*
 * Holds PDF save options and mirrors compliance and text compression into a PdfEngineOptions
 * instance it creates, so each of those two setters updates both the field and the engine.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.components.formats.project.private_.Collections.Generic.List;
import com.belvovio.merger.internal.components.formats.project.private_.pdf.PdfEngineOptions;

public class PdfSaveOptions extends SaveOptions implements SaveOptions.SaveOptionsMarker  {
	private int compliance;
	/**
	 * Assigned first in the constructor, because the setters called later write through to it.
	 */
	private final PdfEngineOptions engineOptions;
	private List<Integer> integerList = new List<Integer>();
	private int textCompression;
	private boolean retainStructure;
	public PdfSaveOptions (){
		engineOptions = new PdfEngineOptions();
		engineOptions.setCompliance(0);
		engineOptions.setTextCompression(3);
		this.setSaveFormat(6);
		this.setCompliance(0);
		// Replaces the 3 written straight to the engine a few steps earlier, so the field and the
		// engine both end at 1.
		this.setTextCompression(1);
		this.setCallback(new PdfSaveCallback(this));
		this.setRetainStructure(true);
	}
	public final void setCompliance(int value){		
		compliance = value;
		engineOptions.setCompliance(value);
	}
	public final void setTextCompression(int value){
		textCompression = value;
		engineOptions.setTextCompression(value);
	}
	public final void setRetainStructure(boolean value){
		retainStructure = value;
	}
}

/*
 * Renders SVG content to a rendering device. Each input, whether a root svg element or a whole
 * document, is wrapped in an ElementRenderingTask, and the task array goes to RenderingDispatcher
 * with this renderer, the device, a wait flag and a timeout. The element path always dispatches
 * with the zero timeout, while the document path takes its timeout from the caller. render and
 * renderWithTimeout both pass wait as true, whereas renderElements lets the caller choose.
 */
package com.belvovio.merger.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.dispatching.RenderingDispatcher;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.XmpDate;
import com.belvovio.merger.internal.c.a.pd.internal.porting.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.porting.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.tasks.ElementRenderingTask;
import com.belvovio.merger.internal.c.a.pd.internal.tasks.IRenderingTask;

@Api
@Exported
@DocReference(origin = "origin", signature = "", member = "", method = "", remark = "", reference = "T:Aspose.Html.Rendering.SvgRenderer", matched = true)
public class SvgRenderer extends ClampType<SVGDocument> {
	/**
	 * Lets a caller supply the type handed to ClampType. The no-argument constructor below fixes
	 * it to SVGDocument.
	 */
	public SvgRenderer(Class<SVGDocument> type) {
		super(type);
	}

	public SvgRenderer() {
		super(SVGDocument.class);
	}

	@Api
	@ApiType
	@DocReference(origin = "none| matchedAsWithoutParams", signature = "", member = "", method = "M:Aspose.Html.Rendering.SvgRenderer.Render", remark = "", reference = "M:Aspose.Html.Rendering.SvgRenderer.Render(IDevice,SVGSVGElement[])", matched = true)
	public final void render(RenderingDevice device, SVGSVGElement... elements) {
		// Equivalent to renderElements with wait set to true, so it inherits the zero timeout.
		renderElements(device, true, elements);
	}

	@Override
	@Api
	@ApiOverride
	@Exported
	@DocReference(origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", signature = "", member = "M:Aspose.Html.Rendering.SvgRenderer.Render(#3)", method = "M:Aspose.Html.Rendering.SvgRenderer.Render", remark = "M:Aspose.Html.Rendering.SvgRenderer.Render(IDevice,TimeSpan,SVGDocument[])", reference = "M:Aspose.Html.Rendering.SvgRenderer.Render(IDevice,TimeSpan,SVGDocument[])", matched = true)
	public void renderWithTimeout(RenderingDevice device, XmpDate timeout, SVGDocument... documents) {
		// Always waits. The caller's timeout is converted with getTimeout and forwarded through
		// renderDocuments to the dispatcher.
		renderDocuments(device, true, timeout.getTimeout(), documents);
	}

	@Api
	@ApiType
	@DocReference(origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", signature = "", member = "M:Aspose.Html.Rendering.SvgRenderer.Render(#3)", method = "M:Aspose.Html.Rendering.SvgRenderer.Render", remark = "", reference = "M:Aspose.Html.Rendering.SvgRenderer.Render(IDevice,bool,SVGSVGElement[])", matched = true)
	public final void renderElements(RenderingDevice device, boolean wait, SVGSVGElement... elements) {
		// One task per element in input order, so task i renders elements[i]. An empty call still
		// dispatches an empty task array, and a null array throws NullPointerException at
		// elements.length.
		IRenderingTask[] arr = new IRenderingTask[elements.length];
		for (int i = 0; i < elements.length; i++) {
			SVGSVGElement element = elements[i];
			arr[i] = new ElementRenderingTask(this, element);
		}
		// XmpDate.ZERO supplies the timeout, so element rendering never uses a caller-set value.
		RenderingDispatcher.dispatch(this, device, wait, XmpDate.ZERO.getTimeout(), arr);
	}

	@Api
	@DocReference(origin = "none| matchedAsWithoutParams", signature = "", member = "", method = "M:Aspose.Html.Rendering.SvgRenderer.Render", remark = "", reference = "M:Aspose.Html.Rendering.SvgRenderer.Render(IDevice,bool,TimeSpan,SVGDocument[])", matched = true)
	private void renderDocuments(RenderingDevice device, boolean wait, XmpDate timeout, SVGDocument... documents) {
		// Same loop as renderElements, except each task is built from a whole SVGDocument rather
		// than a root element.
		IRenderingTask[] arr = new IRenderingTask[documents.length];
		for (int i = 0; i < documents.length; i++) {
			SVGDocument document = documents[i];
			arr[i] = new ElementRenderingTask(this, document);
		}
		// Unlike the element path, the dispatcher receives the timeout derived from the caller's
		// value.
		RenderingDispatcher.dispatch(this, device, wait, timeout.getTimeout(), arr);
	}
}

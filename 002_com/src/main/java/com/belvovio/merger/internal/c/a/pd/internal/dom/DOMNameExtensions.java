/*
 * Builds one module that gathers a long, fixed list of binding objects for a single
 * BrowsingContext. The constructor passes the context up to the BindingModule base, and getName
 * reports a constant label. registerBindings creates each binding with the context returned by
 * getContext and passes it to the inherited register method. No binding exists until that method
 * runs, and the module keeps no fields of its own. The calls run top to bottom in a fixed order,
 * and that written order is the only order register receives them in.
 */
package com.belvovio.merger.internal.c.a.pd.internal.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.AnchorElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.AnimatedNumberBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.AnimatedNumberListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.AnimatedPathDataBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.AnimatedPreserveAspectRatioBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.AnimatedRectBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.AnimationElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.AppletElementBinder;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.AreaElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.AttrBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.BaseFontElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.BlobMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.BodyElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ButtonElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CDATASectionMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CSS2PropertiesMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CSSImportRuleMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CSSMediaRuleBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CSSPageRuleMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CSSPrimitiveValueMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CSSRuleBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CSSRuleListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CSSStyleRuleBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CSSStyleSheetBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CSSValueBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CSSValueListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CanvasGradientBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CanvasPatternBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CanvasRenderingContext2DBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CharacterDataBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CharsetRuleBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CircleElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CommentBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.CounterBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DListElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DOMErrorBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DOMExceptionBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DOMImplementationBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DOMImplementationCSSBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DOMImplementationSourceBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DOMMatrixBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DOMTokenListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DataListElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DirectoryElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DivElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DocumentBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DocumentBinding2;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DocumentFragmentBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.DocumentTypeBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.EmbedElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.EntityBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.EntityReferenceBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ErrorEventBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.EventBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.EventTargetBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.FECompositeAttributes;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.FEConvolveMatrixMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.FEDisplacementMapAttributes;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.FEPointLightMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.FETurbulenceMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.FieldSetElementAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.FontElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.FormElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.FrameElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.FrameSetElementAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HRElementBindings;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HTMLBRElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HTMLBaseElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HTMLCanvasElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HTMLHeadingElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HTMLIFrameElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HTMLIsIndexElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HTMLTableElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HTMLUListElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HeadElementBindings;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HtmlAllCollectionBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HtmlCollectionBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HtmlElementBinder;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HtmlElementBindings;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HtmlPreElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HtmlScriptElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HtmlStyleElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HtmlTableCaptionElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HtmlTableColElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.HtmlUnknownElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ImageDataBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ImageElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.InputElementBinder;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.LabelElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.LegendElementAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.LiElementBindings;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.LinkElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.LocationBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.MapElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.MenuElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.MetaElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ModElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.NamedNodeMapBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.NodeBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.NodeFilterBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.NodeIteratorBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.NodeListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.NotationBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.OListElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ObjectElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.OptGroupElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.OptionElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.OptionsCollectionBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.PaintBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ParagraphElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ParamElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.Path2DBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ProcessingInstructionBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.QuoteElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.RGBColorBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.RectBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.RenderingIntentBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGAElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGAnimateElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGAnimateMotionElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGAnimateTransformElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGAnimatedAngleBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGAnimatedEnumerationBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGAnimatedIntegerBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGAnimatedLengthListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGCSSRuleBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGColorBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGColorProfileRuleBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGComponentTransferFunctionElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGCursorElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGDefsElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGDescElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGDocumentBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGEllipseElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGExceptionBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEBlendElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEColorMatrixElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEComponentTransferElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEDiffuseLightingElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEDistantLightElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEDropShadowElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEFloodElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEFuncAElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEFuncBElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEFuncGElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEFuncRElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEGaussianBlurElementMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEImageElementMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEMergeElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEMergeNodeElementMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEMorphologyMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFEOffsetElementMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFESpecularLightingMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFESpotLightElementMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFETileElementMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFilterElementMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGFilterPrimitiveStandardAttributesMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGForeignObjectElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGGElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGGeometryElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGGradientElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGGraphicsElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGICCColorMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGLengthListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGLengthMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGLineMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGMPathElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGMatrixBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGMetadataElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegClosePathBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegCurvetoCubicAbsMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegCurvetoCubicRelBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegCurvetoCubicSmoothAbsBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegCurvetoCubicSmoothRelMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegCurvetoQuadraticAbsBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegCurvetoQuadraticRelBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegCurvetoQuadraticSmoothAbsBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegCurvetoQuadraticSmoothRelBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegLinetoAbsMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegLinetoHorizontalAbsBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegLinetoHorizontalRelBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegLinetoRelBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegLinetoVerticalAbsBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegLinetoVerticalRelBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegListPrototype;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegMovetoAbsBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPathSegMovetoRelBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPatternElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPointBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPointListPrototype;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPolygonElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPolylineElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGPreserveAspectRatioBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGRadialGradientElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGSVGElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGScriptElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGSetElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGStyleElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGSwitchElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGTSpanElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGTextContentElementMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGTextElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGTextPathElementMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGTextPositioningElementMapper;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SVGTitleElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ScreenBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SelectElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.ShadowRootBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.StyleDeclarationBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.StyleSheetListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgAngleBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgAnimatedBooleanBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgAnimatedLengthBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgAnimatedStringBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgAnimatedTransformListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgClipPathElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgImageElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgLinearGradientElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgMarkerElementMapping;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgMaskElementMapping;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgNumberBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgNumberListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgPathSegArcAbsBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgPathSegArcRelBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgRectBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgRectElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgStopElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgStringListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgSymbolElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgTransformBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgTransformListBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgUnitTypesBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgUseElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgViewElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.SvgZoomEventBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.TableCellElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.TableRowElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.TableSectionElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.TextAreaElementBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.TextBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.TimeEventBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.TreeWalkerBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.TypeInfoBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.UrlBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.UrlSearchParamsBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.WindowBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.XPathExpressionBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.XPathNSResolverBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.XPathNamespaceBinding;
import com.belvovio.merger.internal.c.a.pd.internal.htmlbindings.XPathResultBinding;

/**
 * Subclass of BindingModule whose only state is whatever the base class holds; it adds a name and
 * a registration list and nothing else. To add a binding, import its class and add one register
 * call inside registerBindings. Importing a class without registering it has no effect when the
 * program runs, because registerBindings is the only place where instances are created.
 */
public class DOMNameExtensions extends BindingModule {

    /**
     * The context is not kept in a field here; it goes to the base constructor, and
     * registerBindings reads it back through the inherited getContext. This constructor makes no
     * null check of its own, so a null context is forwarded exactly as given.
     */
    public DOMNameExtensions(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // The label is a string literal rather than something taken from the class, so renaming or
        // subclassing this class leaves the returned value unchanged. Any lookup by this name
        // depends on the literal, not on the type name.
        return "DOMNameExtensions";
    }

    /**
     * Every binding is built here and not in the constructor, so creating the module does none of
     * this work until this method is called. Each call builds a new instance of every binding. The
     * class holds no flag or field that records a finished run, so a second call hands register a
     * second, separate set of objects, and register alone decides how that is handled.
     */
    @Override
    public void registerBindings() {

        // The list opens with the URL, search-parameter and location bindings, ahead of all DOM
        // types. getContext is called again for each constructor argument rather than read once
        // into a local variable, so every binding gets whatever getContext returns at the moment
        // that binding is built.
        register(new UrlSearchParamsBinding(getContext()));
        register(new UrlBinding(getContext()));
        register(new LocationBinding(getContext()));
        // Event target, node and element come before every HTML- and SVG-specific element binding
        // below. Moving any of these three lower in the list changes the point at which register
        // sees them relative to the element bindings.
        register(new EventTargetBinding(getContext()));
        register(new NodeBinding(getContext()));
        register(new ElementBinding(getContext()));

        // The HTML element run begins here with the generic element binder and the all-collection
        // binding. After them the element-specific bindings follow largely by element name, from
        // anchor to unordered list, with the unknown-element binding last. A new HTML element
        // binding fits most naturally into that sequence.
        register(new HtmlElementBinder(getContext()));
        register(new HtmlAllCollectionBinding(getContext()));
        register(new AnchorElementBinding(getContext()));
        // The Binder suffix makes no difference in this file: this class, like every other entry,
        // is built with the single context argument and passed to the same register call.
        register(new AppletElementBinder(getContext()));
        register(new AreaElementBinding(getContext()));
        // The base and basefont bindings sit next to each other in the name order, each as its own
        // instance, though their class names follow different prefix styles.
        register(new HTMLBaseElementBinding(getContext()));
        register(new BaseFontElementBinding(getContext()));
        register(new BodyElementBinding(getContext()));
        register(new HTMLBRElementBinding(getContext()));
        register(new ButtonElementBinding(getContext()));
        // The canvas element binding is registered here with the other HTML elements, well before
        // the canvas drawing bindings at the end of the list.
        register(new HTMLCanvasElementBinding(getContext()));
        register(new DataListElementBinding(getContext()));
        register(new DirectoryElementBinding(getContext()));
        register(new DivElementBinding(getContext()));
        register(new DListElementBinding(getContext()));
        register(new EmbedElementBinding(getContext()));
        // The Adapter suffix is handled the same way as Binding: one constructor argument and one
        // register call, with no special step.
        register(new FieldSetElementAdapter(getContext()));
        register(new FontElementBinding(getContext()));
        register(new FormElementBinding(getContext()));
        register(new FrameElementBinding(getContext()));
        // The frameset adapter follows the frame binding directly; each is a separate
        // registration, so removing one leaves the other untouched.
        register(new FrameSetElementAdapter(getContext()));
        // The plural class name here, and on the HR, html and li entries below, still stands for
        // one object per register call; each `new` expression produces exactly one registration.
        register(new HeadElementBindings(getContext()));
        register(new HTMLHeadingElementBinding(getContext()));
        register(new HRElementBindings(getContext()));
        // This is a different class from the generic HtmlElementBinder at the start of the HTML
        // run; both are registered, each as its own instance, so neither stands in for the other.
        register(new HtmlElementBindings(getContext()));
        register(new HTMLIFrameElementBinding(getContext()));
        register(new ImageElementBinding(getContext()));
        register(new InputElementBinder(getContext()));
        register(new HTMLIsIndexElementBinding(getContext()));
        register(new LabelElementBinding(getContext()));
        // Legend uses the Adapter suffix, like the fieldset and frameset entries; nothing in this
        // method treats adapters differently from bindings.
        register(new LegendElementAdapter(getContext()));
        register(new LiElementBindings(getContext()));
        register(new LinkElementBinding(getContext()));
        register(new MapElementBinding(getContext()));
        register(new MenuElementBinding(getContext()));
        register(new MetaElementBinding(getContext()));
        register(new ModElementBinding(getContext()));
        register(new ObjectElementBinding(getContext()));
        register(new OListElementBinding(getContext()));
        register(new OptGroupElementBinding(getContext()));
        // The option element binding is registered here, while the options collection binding is
        // registered much later next to the event bindings, so the two are not adjacent in the
        // order register sees.
        register(new OptionElementBinding(getContext()));
        register(new ParagraphElementBinding(getContext()));
        register(new ParamElementBinding(getContext()));
        register(new HtmlPreElementBinding(getContext()));
        register(new QuoteElementBinding(getContext()));
        register(new HtmlScriptElementBinding(getContext()));
        register(new SelectElementBinding(getContext()));
        register(new HtmlStyleElementBinding(getContext()));
        register(new HtmlTableCaptionElementBinding(getContext()));
        // Table caption, cell, column, table, row and section bindings run together; the generic
        // table binding sits between the column and row bindings rather than at the head of the
        // group.
        register(new TableCellElementBinding(getContext()));
        register(new HtmlTableColElementBinding(getContext()));
        register(new HTMLTableElementBinding(getContext()));
        register(new TableRowElementBinding(getContext()));
        register(new TableSectionElementBinding(getContext()));
        register(new TextAreaElementBinding(getContext()));
        register(new HTMLUListElementBinding(getContext()));
        // The unknown-element binding closes the HTML run; everything after it belongs to the SVG
        // element group until the document bindings start.
        register(new HtmlUnknownElementBinding(getContext()));

        // The SVG element group opens with the generic SVG element and graphics-element bindings,
        // then the SVG anchor, then the geometry binding followed by the concrete shapes: circle,
        // ellipse, line, path, polygon, polyline and rectangle. In each cluster the broader name
        // comes before the narrower ones it resembles.
        register(new SVGElementBinding(getContext()));
        register(new SVGGraphicsElementBinding(getContext()));
        register(new SVGAElementBinding(getContext()));
        register(new SVGGeometryElementBinding(getContext()));
        register(new CircleElementBinding(getContext()));
        register(new SVGEllipseElementBinding(getContext()));
        // The line shape uses a Mapper class; it is still passed to register with the same single
        // argument as the shape bindings around it.
        register(new SVGLineMapper(getContext()));
        register(new SVGPathElementBinding(getContext()));
        register(new SVGPolygonElementBinding(getContext()));
        register(new SVGPolylineElementBinding(getContext()));
        register(new SvgRectElementBinding(getContext()));
        // Container and structural SVG elements follow the shapes: defs, foreign object, group,
        // image, the root svg element, switch and symbol.
        register(new SVGDefsElementBinding(getContext()));
        register(new SVGForeignObjectElementBinding(getContext()));
        register(new SVGGElementBinding(getContext()));
        register(new SvgImageElementBinding(getContext()));
        register(new SVGSVGElementBinding(getContext()));
        register(new SVGSwitchElementBinding(getContext()));
        register(new SvgSymbolElementBinding(getContext()));
        // The text bindings go from broadest to narrowest: text content, then text positioning,
        // then the text, tspan and textPath elements, with use after them. Two of these use the
        // Mapper suffix and are handled the same way as the others.
        register(new SVGTextContentElementMapper(getContext()));
        register(new SVGTextPositioningElementMapper(getContext()));
        register(new SVGTextElementBinding(getContext()));
        register(new SVGTSpanElementBinding(getContext()));
        register(new SVGTextPathElementMapper(getContext()));
        register(new SvgUseElementBinding(getContext()));

        // The generic animation element binding is registered before the animate, animateMotion
        // and animateTransform bindings; set follows after a break together with clipPath.
        register(new AnimationElementBinding(getContext()));
        register(new SVGAnimateElementBinding(getContext()));
        register(new SVGAnimateMotionElementBinding(getContext()));
        register(new SVGAnimateTransformElementBinding(getContext()));

        register(new SVGSetElementBinding(getContext()));
        register(new SvgClipPathElementBinding(getContext()));
        // The component transfer function binding precedes its four channel-specific function
        // bindings for alpha, blue, green and red, each registered as a separate object even
        // though they are listed one per block.
        register(new SVGComponentTransferFunctionElementBinding(getContext()));
        register(new SVGFEFuncAElementBinding(getContext()));

        register(new SVGFEFuncBElementBinding(getContext()));

        register(new SVGFEFuncGElementBinding(getContext()));

        register(new SVGFEFuncRElementBinding(getContext()));
        register(new SVGCursorElementBinding(getContext()));
        register(new SVGDescElementBinding(getContext()));
        // The filter element binding comes here among the other non-primitive SVG elements, apart
        // from the filter primitive run further down.
        register(new SVGFilterElementMapper(getContext()));
        // The generic gradient binding precedes its linear and radial forms, following the same
        // broad-before-narrow order used for shapes and text.
        register(new SVGGradientElementBinding(getContext()));
        register(new SvgLinearGradientElementBinding(getContext()));
        register(new SVGRadialGradientElementBinding(getContext()));
        // Marker and mask use the Mapping suffix; for this method that is only a class name, since
        // both are built and registered exactly like their neighbours.
        register(new SvgMarkerElementMapping(getContext()));
        register(new SvgMaskElementMapping(getContext()));
        register(new SVGMetadataElementBinding(getContext()));
        register(new SVGMPathElementBinding(getContext()));
        register(new SVGPatternElementBinding(getContext()));
        register(new SVGScriptElementBinding(getContext()));
        register(new SvgStopElementBinding(getContext()));
        register(new SVGStyleElementBinding(getContext()));

        // Title and view end the miscellaneous SVG element group; each sits in its own block but
        // is registered no differently.
        register(new SVGTitleElementBinding(getContext()));

        register(new SvgViewElementBinding(getContext()));

        // The filter primitive run begins here with blend, color matrix and component transfer. It
        // ends with turbulence and mixes Binding, Attributes and Mapper classes. The shared
        // standard-attributes binding for these primitives is not registered here but much later,
        // just before the animated-value bindings.
        register(new SVGFEBlendElementBinding(getContext()));
        register(new SVGFEColorMatrixElementBinding(getContext()));
        register(new SVGFEComponentTransferElementBinding(getContext()));
        // Composite and displacement map use the Attributes suffix, and convolve matrix uses
        // Mapper; all are built with one context argument and registered in place.
        register(new FECompositeAttributes(getContext()));
        register(new FEConvolveMatrixMapper(getContext()));

        register(new SVGFEDiffuseLightingElementBinding(getContext()));
        register(new FEDisplacementMapAttributes(getContext()));
        // The light-source primitives are spread through the run in name order: distant light
        // here, point light and spot light later, with specular lighting between them.
        register(new SVGFEDistantLightElementBinding(getContext()));
        register(new SVGFEDropShadowElementBinding(getContext()));
        register(new SVGFEFloodElementBinding(getContext()));
        register(new SVGFEGaussianBlurElementMapper(getContext()));
        register(new SVGFEImageElementMapper(getContext()));
        register(new SVGFEMergeElementBinding(getContext()));
        register(new SVGFEMergeNodeElementMapper(getContext()));
        register(new SVGFEMorphologyMapper(getContext()));
        register(new SVGFEOffsetElementMapper(getContext()));
        // Point light's class name lacks the SVG prefix that its neighbours carry; it is still
        // registered at this point in the filter primitive sequence.
        register(new FEPointLightMapper(getContext()));
        register(new SVGFESpecularLightingMapper(getContext()));
        register(new SVGFESpotLightElementMapper(getContext()));
        register(new SVGFETileElementMapper(getContext()));
        register(new FETurbulenceMapper(getContext()));

        // Document bindings come next. The plain document binding and the numbered variant are two
        // separate classes and two separate registrations, followed by the SVG document binding.
        register(new DocumentBinding(getContext()));
        register(new DocumentBinding2(getContext()));
        register(new SVGDocumentBinding(getContext()));
        // Attribute and character data come before the text, CDATA and comment bindings, so the
        // broader character data binding is registered ahead of the three node kinds that share
        // its name family.
        register(new AttrBinding(getContext()));
        register(new CharacterDataBinding(getContext()));
        register(new TextBinding(getContext()));
        register(new CDATASectionMapper(getContext()));
        register(new CommentBinding(getContext()));
        // The document fragment is registered directly before the shadow root, then the doctype
        // and token-list bindings.
        register(new DocumentFragmentBinding(getContext()));
        register(new ShadowRootBinding(getContext()));
        register(new DocumentTypeBinding(getContext()));
        register(new DOMTokenListBinding(getContext()));

        // Entity, entity reference, notation and processing instruction bindings form their own
        // group between the document nodes and the window binding.
        register(new EntityBinding(getContext()));
        register(new EntityReferenceBinding(getContext()));
        register(new NotationBinding(getContext()));
        register(new ProcessingInstructionBinding(getContext()));

        // The window binding stands alone here, after every node-type binding and before the event
        // bindings.
        register(new WindowBinding(getContext()));

        // The options collection binding opens the event group rather than the HTML element run,
        // so it is registered after the window and before the base event binding.
        register(new OptionsCollectionBinding(getContext()));
        // The base event binding is registered before the zoom, time and error event bindings,
        // which follow it in that order.
        register(new EventBinding(getContext()));
        register(new SvgZoomEventBinding(getContext()));
        register(new TimeEventBinding(getContext()));

        register(new ErrorEventBinding(getContext()));

        // The blob binding sits alone between the error event and the collection bindings.
        register(new BlobMapper(getContext()));

        // HTML collection, node list and named node map bindings are registered together as one
        // group.
        register(new HtmlCollectionBinding(getContext()));
        register(new NodeListBinding(getContext()));
        register(new NamedNodeMapBinding(getContext()));

        // DOMException, DOMError, DOMImplementation and the implementation-source binding come
        // next, followed by the screen and type-info bindings, each in its own block.
        register(new DOMExceptionBinding(getContext()));

        register(new DOMErrorBinding(getContext()));

        register(new DOMImplementationBinding(getContext()));

        register(new DOMImplementationSourceBinding(getContext()));
        register(new ScreenBinding(getContext()));
        register(new TypeInfoBinding(getContext()));


        // Rendering intent, unit types and SVG exception form a short group ahead of the path data
        // bindings.
        register(new RenderingIntentBinding(getContext()));

        register(new SvgUnitTypesBinding(getContext()));
        register(new SVGExceptionBinding(getContext()));

        // The animated path data binding is registered ahead of the generic path segment binding
        // and all the concrete segment kinds that follow it.
        register(new AnimatedPathDataBinding(getContext()));

        // The generic path segment binding comes before every concrete segment binding, again
        // keeping the broader name first.
        register(new SVGPathSegBinding(getContext()));

        // The concrete segments are registered in name order: arc, close path, cubic and smooth
        // cubic, quadratic and smooth quadratic, straight, horizontal and vertical lineto, then
        // moveto. Absolute comes before relative within each pair, apart from the straight lineto
        // pair, whose vertical variants are listed after it.
        register(new SvgPathSegArcAbsBinding(getContext()));
        register(new SvgPathSegArcRelBinding(getContext()));
        register(new SVGPathSegClosePathBinding(getContext()));
        register(new SVGPathSegCurvetoCubicAbsMapper(getContext()));
        register(new SVGPathSegCurvetoCubicRelBinding(getContext()));
        register(new SVGPathSegCurvetoCubicSmoothAbsBinding(getContext()));
        register(new SVGPathSegCurvetoCubicSmoothRelMapper(getContext()));
        register(new SVGPathSegCurvetoQuadraticAbsBinding(getContext()));
        register(new SVGPathSegCurvetoQuadraticRelBinding(getContext()));
        register(new SVGPathSegCurvetoQuadraticSmoothAbsBinding(getContext()));
        register(new SVGPathSegCurvetoQuadraticSmoothRelBinding(getContext()));
        register(new SVGPathSegLinetoAbsMapper(getContext()));
        register(new SVGPathSegLinetoHorizontalAbsBinding(getContext()));
        register(new SVGPathSegLinetoHorizontalRelBinding(getContext()));
        register(new SVGPathSegLinetoRelBinding(getContext()));
        register(new SVGPathSegLinetoVerticalAbsBinding(getContext()));
        register(new SVGPathSegLinetoVerticalRelBinding(getContext()));
        register(new SVGPathSegMovetoAbsBinding(getContext()));
        register(new SVGPathSegMovetoRelBinding(getContext()));
        // The segment list prototype is registered only after every individual segment binding,
        // making it the last entry of the path group.
        register(new SVGPathSegListPrototype(getContext()));

        // The filter primitive standard-attributes binding appears here, far from the filter
        // primitive run, directly ahead of the animated angle, boolean, enumeration, integer,
        // length, length list, number, number list, aspect ratio, rect, string and transform list
        // bindings.
        register(new SVGFilterPrimitiveStandardAttributesMapper(getContext()));
        register(new SVGAnimatedAngleBinding(getContext()));
        register(new SvgAnimatedBooleanBinding(getContext()));
        register(new SVGAnimatedEnumerationBinding(getContext()));
        register(new SVGAnimatedIntegerBinding(getContext()));
        register(new SvgAnimatedLengthBinding(getContext()));
        register(new SVGAnimatedLengthListBinding(getContext()));
        register(new AnimatedNumberBinding(getContext()));
        register(new AnimatedNumberListBinding(getContext()));
        register(new AnimatedPreserveAspectRatioBinding(getContext()));
        register(new AnimatedRectBinding(getContext()));
        register(new SvgAnimatedStringBinding(getContext()));
        register(new SvgAnimatedTransformListBinding(getContext()));

        // The unanimated SVG value types follow the animated ones: length list, matrix, number and
        // number list, point and point list, preserveAspectRatio, rect, string list, transform and
        // transform list, then angle and length.
        register(new SVGLengthListBinding(getContext()));

        register(new SVGMatrixBinding(getContext()));

        register(new SvgNumberBinding(getContext()));
        register(new SvgNumberListBinding(getContext()));


        register(new SVGPointBinding(getContext()));
        // The point list prototype follows the point binding, the same order used for the path
        // segment list after its segments.
        register(new SVGPointListPrototype(getContext()));

        register(new SVGPreserveAspectRatioBinding(getContext()));

        register(new SvgRectBinding(getContext()));

        register(new SvgStringListBinding(getContext()));
        register(new SvgTransformBinding(getContext()));

        register(new SvgTransformListBinding(getContext()));
        register(new SvgAngleBinding(getContext()));
        // The length binding is registered last in the SVG value group, after the length list
        // binding, which is the reverse of the point and segment pairs.
        register(new SVGLengthMapper(getContext()));

        // The CSS value binding is registered before the SVG color, paint and primitive value
        // bindings. The CSS value list binding only comes later, with the style sheet group.
        register(new CSSValueBinding(getContext()));
        register(new SVGColorBinding(getContext()));
        register(new PaintBinding(getContext()));
        register(new CSSPrimitiveValueMapper(getContext()));

        // The generic CSS rule binding leads the rule group: SVG CSS rule, color profile, charset,
        // import, media, page and style rules follow. The CSS DOM implementation and ICC color
        // bindings close the group.
        register(new CSSRuleBinding(getContext()));
        register(new SVGCSSRuleBinding(getContext()));
        register(new SVGColorProfileRuleBinding(getContext()));
        register(new CharsetRuleBinding(getContext()));
        register(new CSSImportRuleMapper(getContext()));
        register(new CSSMediaRuleBinding(getContext()));
        register(new CSSPageRuleMapper(getContext()));
        register(new CSSStyleRuleBinding(getContext()));
        register(new DOMImplementationCSSBinding(getContext()));
        register(new SVGICCColorMapper(getContext()));

        // Counter, CSS2 properties, rule list, style declaration, style sheet, value list and
        // style sheet list bindings make up the stylesheet group, followed by the rect and RGB
        // color bindings.
        register(new CounterBinding(getContext()));
        register(new CSS2PropertiesMapper(getContext()));
        register(new CSSRuleListBinding(getContext()));
        register(new StyleDeclarationBinding(getContext()));
        register(new CSSStyleSheetBinding(getContext()));
        register(new CSSValueListBinding(getContext()));
        register(new StyleSheetListBinding(getContext()));

        register(new RectBinding(getContext()));
        register(new RGBColorBinding(getContext()));

        // The XPath bindings are registered as a block: expression, namespace, namespace resolver
        // and result.
        register(new XPathExpressionBinding(getContext()));
        register(new XPathNamespaceBinding(getContext()));
        register(new XPathNSResolverBinding(getContext()));
        register(new XPathResultBinding(getContext()));

        // The traversal bindings, node filter, node iterator and tree walker, are each in their
        // own block but registered consecutively.
        register(new NodeFilterBinding(getContext()));

        register(new NodeIteratorBinding(getContext()));

        register(new TreeWalkerBinding(getContext()));

        // The DOM matrix binding sits on its own between the traversal bindings and the canvas
        // group.
        register(new DOMMatrixBinding(getContext()));

        // The canvas group comes last: gradient, Path2D, pattern, the 2D rendering context and
        // image data. A binding added after the image data entry would be the final object this
        // method passes to register.
        register(new CanvasGradientBinding(getContext()));
        register(new Path2DBinding(getContext()));
        register(new CanvasPatternBinding(getContext()));
        register(new CanvasRenderingContext2DBinding(getContext()));
        register(new ImageDataBinding(getContext()));

    }
}

/*
 * Maps DOM implementation types to the interface names a script engine sees, such as "Window" or
 * "HTMLDivElement". The constructor fills a fixed table by calling register once per type; each
 * call appends an entry to an ordered list and records that entry's position in a type-keyed
 * index. getJsName first looks the object's exact type up in the index. On a miss, it scans the
 * list from the last entry back to the first and returns the first entry whose type the object can
 * be assigned to, so the order of registration decides which name wins. If nothing matches, it
 * logs a warning and returns null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.services;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLAddressElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLAnchorElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLAppletElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLAreaElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBRElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBaseElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBaseFontElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBodyElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLButtonElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLCanvasElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDataListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDirectoryElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDivElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFieldSetElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFontElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFormElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFrameElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFrameSetElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHRElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHeadElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHeadingElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHtmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLIFrameElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLInputElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLIsIndexElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLIElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLabelElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLegendElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLinkElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLMapElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLMenuElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLMetaElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLModElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLObjectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptGroupElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLParagraphElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLParamElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLPreElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLQuoteElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLScriptElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLSelectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLStyleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableCaptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableCellElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableColElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableRowElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableSectionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTextAreaElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLUListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLUnknownElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.IHTMLOptionsCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.IUrlSearchParams;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.EmbedElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NamedNodeMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NodeList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.CDATASection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.CharacterDataNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Comment;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentFragment;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomImplementationHtml;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomLocatorImpl;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Entity;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EntityReference;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EventTarget;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IDOMImplementation;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Notation;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ProcessingInstruction;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ShadowRoot;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ShadowRootMode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.TypeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.CanvasGradientImpl;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.CanvasPatternImpl;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.CanvasRenderingContext2DImpl;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.ImageDataImpl;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas.Path2D;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.Counter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSS2Properties;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSCharsetRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSImportRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSMediaRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSPageRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRuleList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSUnknownRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IStyleSheetList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.RGBColor;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.Rect;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.ErrorEvent;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.IEventListener;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAnimateElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAnimateMotionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAnimateTransformElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAnimationElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGCircleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGClipPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGComponentTransferFunctionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGCursorElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDefsElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDescElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElementInstance;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGEllipseElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGException;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGFilterElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGForeignObjectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGeometryElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGradientElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGraphicsElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGLineElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGLinearGradientElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMarkerElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMaskElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMetadataElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPatternElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPolygonElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPolylineElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGRadialGradientElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGRectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGRenderingIntent;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGScriptElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSetElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGStopElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGStyleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSwitchElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSymbolElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTSpanElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextContentElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextPositioningElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTitleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGUnitTypes;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGUseElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGViewElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAngle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedAngle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedInteger;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLengthList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumberList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedRect;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLengthList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumber;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumberList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPoint;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPointList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGRect;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGStringList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransform;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.events.SVGZoomEvent;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.events.TimeEvent;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.ISVGFilterPrimitiveStandardAttributes;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEBlendElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEColorMatrixElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEComponentTransferElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFECompositeElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEConvolveMatrixElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDiffuseLightingElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDisplacementMapElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDistantLightElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDropShadowElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFloodElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncAElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncBElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncRElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEGaussianBlurElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEMergeElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEMergeNodeElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEMorphologyElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEOffsetElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEPointLightElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFESpecularLightingElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFESpotLightElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFETileElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFETurbulenceElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.ISVGAnimatedPathData;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSeg;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegClosePath;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.INodeFilter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.INodeIterator;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.ITreeWalker;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.xpath.IXPathExpression;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.xpath.IXPathNSResolver;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.xpath.IXPathNamespace;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.xpath.IXPathResult;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.BlobData;
import com.belvovio.merger.internal.c.a.pd.internal.html.window.BrowserWindow;
import com.belvovio.merger.internal.c.a.pd.internal.html.window.Location;
import com.belvovio.merger.internal.c.a.pd.internal.svgcss.SvgColor;
import com.belvovio.merger.internal.c.a.pd.internal.svgcss.SvgColorProfileRule;
import com.belvovio.merger.internal.c.a.pd.internal.svgcss.SvgCssRule;
import com.belvovio.merger.internal.c.a.pd.internal.svgcss.SvgIccColor;
import com.belvovio.merger.internal.c.a.pd.internal.svgcss.SvgPaint;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.logging.Logger;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Type;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;

/**
 * Implements IDomNameProvider with a lookup built once in the constructor. Nothing is removed
 * after that, and later register calls only append, so positions already recorded in typeIndex
 * stay valid. The two collections must change together: typeIndex stores positions into entries,
 * and those positions are only correct because register adds to the list before recording the
 * index.
 */
public class DomNameMap implements IDomNameProvider
{
    /**
     * Maps a registered Type to its position in entries, for example the Type of HTMLDivElement to
     * 19. This gives getJsName a direct hit for exact types without walking the list. The initial
     * capacity of 300 is larger than the 254 registrations the constructor makes.
     */
    private Dictionary2<Type, Integer> typeIndex = new Dictionary2<Type, Integer>(300);

    /**
     * Registrations in the order they were made. The order matters: getJsName's fallback scan
     * walks this list from the end, so an entry added later is tried before every entry added
     * earlier. It is sized alongside typeIndex, with the same initial capacity of 300.
     */
    private GenericList<MappingEntry> entries =new GenericList<MappingEntry>(300);

    /**
     * Registers 254 type-to-name pairs, so the first one has position 0 and the last one,
     * ImageDataImpl, has position 253. A type's position is its order in this sequence. When an
     * object's exact type is not a key, that position decides its priority in the fallback scan.
     * Inserting a line here shifts the index of every later entry, and moving a line changes which
     * name an unregistered subtype resolves to.
     */
    public DomNameMap() {
        // Position 0, the first entry in the list and so the last one the fallback scan tries. The
        // script-side name drops the interface-style "I" prefix. Every registration passes the
        // Class through TypeConverter.toType, so the keys are Type values, and these are what
        // getJsName compares against ObjectExtensions.getType of the object.
        register(TypeConverter.toType(IUrlSearchParams.class), "UrlSearchParams");
        register(TypeConverter.toType(Url.class), "Url");
        register(TypeConverter.toType(Location.class), "Location");
        // EventTarget, Node and Element take positions 3, 4 and 5, ahead of all the specific
        // element types. If a later-registered type is assignable to one of these, the backward
        // scan reaches the later, more specific entry first. An unregistered type that matches
        // only these three would get the name of the highest of them it is assignable to.
        register(TypeConverter.toType(EventTarget.class), "EventTarget");
        register(TypeConverter.toType(Node.class), "Node");
        register(TypeConverter.toType(Element.class), "Element");
        // The HTML element block starts at position 6 with HTMLElement and runs to
        // HTMLUnknownElement at position 62. Because HTMLElement sits before the specific
        // elements, a specific element that is assignable to it still resolves to its own name.
        // For example, an HTMLDivElement hits typeIndex at 19 directly and never reaches the scan.
        register(TypeConverter.toType(HTMLElement.class), "HTMLElement");
        register(TypeConverter.toType(HTMLAddressElement.class), "HTMLAddressElement");
        register(TypeConverter.toType(HTMLAnchorElement.class), "HTMLAnchorElement");
        register(TypeConverter.toType(HTMLAppletElement.class), "HTMLAppletElement");
        register(TypeConverter.toType(HTMLAreaElement.class), "HTMLAreaElement");
        register(TypeConverter.toType(HTMLBaseElement.class), "HTMLBaseElement");
        register(TypeConverter.toType(HTMLBaseFontElement.class), "HTMLBaseFontElement");
        register(TypeConverter.toType(HTMLBodyElement.class), "HTMLBodyElement");
        register(TypeConverter.toType(HTMLBRElement.class), "HTMLBRElement");
        register(TypeConverter.toType(HTMLButtonElement.class), "HTMLButtonElement");
        register(TypeConverter.toType(HTMLCanvasElement.class), "HTMLCanvasElement");
        register(TypeConverter.toType(HTMLDataListElement.class), "HTMLDataListElement");
        register(TypeConverter.toType(HTMLDirectoryElement.class), "HTMLDirectoryElement");
        register(TypeConverter.toType(HTMLDivElement.class), "HTMLDivElement");
        register(TypeConverter.toType(HTMLDListElement.class), "HTMLDListElement");
        // The script name comes from the string given here, not from the Java class name, so
        // EmbedElement is exposed as "HTMLEmbedElement". Renaming the class does not change what
        // scripts see, and changing this string does.
        register(TypeConverter.toType(EmbedElement.class), "HTMLEmbedElement");
        register(TypeConverter.toType(HTMLFieldSetElement.class), "HTMLFieldSetElement");
        register(TypeConverter.toType(HTMLFontElement.class), "HTMLFontElement");
        register(TypeConverter.toType(HTMLFormElement.class), "HTMLFormElement");
        register(TypeConverter.toType(HTMLFrameElement.class), "HTMLFrameElement");
        register(TypeConverter.toType(HTMLFrameSetElement.class), "HTMLFrameSetElement");
        register(TypeConverter.toType(HTMLHeadElement.class), "HTMLHeadElement");
        register(TypeConverter.toType(HTMLHeadingElement.class), "HTMLHeadingElement");
        register(TypeConverter.toType(HTMLHRElement.class), "HTMLHRElement");
        register(TypeConverter.toType(HTMLHtmlElement.class), "HTMLHtmlElement");
        register(TypeConverter.toType(HTMLIFrameElement.class), "HTMLIFrameElement");
        register(TypeConverter.toType(HTMLImageElement.class), "HTMLImageElement");
        register(TypeConverter.toType(HTMLInputElement.class), "HTMLInputElement");
        register(TypeConverter.toType(HTMLIsIndexElement.class), "HTMLIsIndexElement");
        register(TypeConverter.toType(HTMLLabelElement.class), "HTMLLabelElement");
        register(TypeConverter.toType(HTMLLegendElement.class), "HTMLLegendElement");
        register(TypeConverter.toType(HTMLLIElement.class), "HTMLLIElement");
        register(TypeConverter.toType(HTMLLinkElement.class), "HTMLLinkElement");
        register(TypeConverter.toType(HTMLMapElement.class), "HTMLMapElement");
        register(TypeConverter.toType(HTMLMenuElement.class), "HTMLMenuElement");
        register(TypeConverter.toType(HTMLMetaElement.class), "HTMLMetaElement");
        register(TypeConverter.toType(HTMLModElement.class), "HTMLModElement");
        register(TypeConverter.toType(HTMLObjectElement.class), "HTMLObjectElement");
        register(TypeConverter.toType(HTMLOListElement.class), "HTMLOListElement");
        register(TypeConverter.toType(HTMLOptGroupElement.class), "HTMLOptGroupElement");
        register(TypeConverter.toType(HTMLOptionElement.class), "HTMLOptionElement");
        register(TypeConverter.toType(HTMLParagraphElement.class), "HTMLParagraphElement");
        register(TypeConverter.toType(HTMLParamElement.class), "HTMLParamElement");
        register(TypeConverter.toType(HTMLPreElement.class), "HTMLPreElement");
        register(TypeConverter.toType(HTMLQuoteElement.class), "HTMLQuoteElement");
        register(TypeConverter.toType(HTMLScriptElement.class), "HTMLScriptElement");
        register(TypeConverter.toType(HTMLSelectElement.class), "HTMLSelectElement");
        register(TypeConverter.toType(HTMLStyleElement.class), "HTMLStyleElement");
        register(TypeConverter.toType(HTMLTableCaptionElement.class), "HTMLTableCaptionElement");
        register(TypeConverter.toType(HTMLTableCellElement.class), "HTMLTableCellElement");
        register(TypeConverter.toType(HTMLTableColElement.class), "HTMLTableColElement");
        register(TypeConverter.toType(HTMLTableElement.class), "HTMLTableElement");
        register(TypeConverter.toType(HTMLTableRowElement.class), "HTMLTableRowElement");
        register(TypeConverter.toType(HTMLTableSectionElement.class), "HTMLTableSectionElement");
        register(TypeConverter.toType(HTMLTextAreaElement.class), "HTMLTextAreaElement");
        register(TypeConverter.toType(HTMLUListElement.class), "HTMLUListElement");
        register(TypeConverter.toType(HTMLUnknownElement.class), "HTMLUnknownElement");
        // The SVG element block starts at SVGElement, position 63, followed by SVGGraphicsElement
        // at 64 and SVGGeometryElement at 66. Shapes such as SVGCircleElement come after them. For
        // an unregistered subclass whose only registered supertypes were SVGGeometryElement and
        // SVGElement, the scan would reach 66 before 63 and return "SVGGeometryElement".
        register(TypeConverter.toType(SVGElement.class), "SVGElement");
        register(TypeConverter.toType(SVGGraphicsElement.class), "SVGGraphicsElement");
        register(TypeConverter.toType(SVGAElement.class), "SVGAElement");
        register(TypeConverter.toType(SVGGeometryElement.class), "SVGGeometryElement");
        register(TypeConverter.toType(SVGCircleElement.class), "SVGCircleElement");
        register(TypeConverter.toType(SVGEllipseElement.class), "SVGEllipseElement");
        register(TypeConverter.toType(SVGLineElement.class), "SVGLineElement");
        register(TypeConverter.toType(SVGPathElement.class), "SVGPathElement");
        register(TypeConverter.toType(SVGPolygonElement.class), "SVGPolygonElement");
        register(TypeConverter.toType(SVGPolylineElement.class), "SVGPolylineElement");
        register(TypeConverter.toType(SVGRectElement.class), "SVGRectElement");
        register(TypeConverter.toType(SVGDefsElement.class), "SVGDefsElement");
        register(TypeConverter.toType(SVGForeignObjectElement.class), "SVGForeignObjectElement");
        register(TypeConverter.toType(SVGGElement.class), "SVGGElement");
        register(TypeConverter.toType(SVGImageElement.class), "SVGImageElement");
        register(TypeConverter.toType(SVGSVGElement.class), "SVGSVGElement");
        register(TypeConverter.toType(SVGSwitchElement.class), "SVGSwitchElement");
        register(TypeConverter.toType(SVGSymbolElement.class), "SVGSymbolElement");
        register(TypeConverter.toType(SVGTextContentElement.class), "SVGTextContentElement");
        register(TypeConverter.toType(SVGTextPositioningElement.class), "SVGTextPositioningElement");
        register(TypeConverter.toType(SVGTextElement.class), "SVGTextElement");
        register(TypeConverter.toType(SVGTSpanElement.class), "SVGTSpanElement");
        register(TypeConverter.toType(SVGTextPathElement.class), "SVGTextPathElement");
        register(TypeConverter.toType(SVGUseElement.class), "SVGUseElement");
        register(TypeConverter.toType(SVGAnimationElement.class), "SVGAnimationElement");
        register(TypeConverter.toType(SVGAnimateElement.class), "SVGAnimateElement");
        register(TypeConverter.toType(SVGAnimateMotionElement.class), "SVGAnimateMotionElement");
        register(TypeConverter.toType(SVGAnimateTransformElement.class), "SVGAnimateTransformElement");
        register(TypeConverter.toType(SVGSetElement.class), "SVGSetElement");
        register(TypeConverter.toType(SVGClipPathElement.class), "SVGClipPathElement");
        // SVGComponentTransferFunctionElement is registered just before the four SVGFEFunc
        // entries, which hold positions 94 to 97. The same rule applies: whichever of these comes
        // later in the list is preferred during the scan, when several of them are assignable from
        // an object's type.
        register(TypeConverter.toType(SVGComponentTransferFunctionElement.class), "SVGComponentTransferFunctionElement");
        register(TypeConverter.toType(SVGFEFuncAElement.class), "SVGFEFuncAElement");
        register(TypeConverter.toType(SVGFEFuncBElement.class), "SVGFEFuncBElement");
        register(TypeConverter.toType(SVGFEFuncGElement.class), "SVGFEFuncGElement");
        register(TypeConverter.toType(SVGFEFuncRElement.class), "SVGFEFuncRElement");
        register(TypeConverter.toType(SVGCursorElement.class), "SVGCursorElement");
        register(TypeConverter.toType(SVGDescElement.class), "SVGDescElement");
        register(TypeConverter.toType(SVGFilterElement.class), "SVGFilterElement");
        register(TypeConverter.toType(SVGGradientElement.class), "SVGGradientElement");
        register(TypeConverter.toType(SVGLinearGradientElement.class), "SVGLinearGradientElement");
        register(TypeConverter.toType(SVGRadialGradientElement.class), "SVGRadialGradientElement");
        register(TypeConverter.toType(SVGMarkerElement.class), "SVGMarkerElement");
        register(TypeConverter.toType(SVGMaskElement.class), "SVGMaskElement");
        register(TypeConverter.toType(SVGMetadataElement.class), "SVGMetadataElement");
        register(TypeConverter.toType(SVGMPathElement.class), "SVGMPathElement");
        register(TypeConverter.toType(SVGPatternElement.class), "SVGPatternElement");
        register(TypeConverter.toType(SVGScriptElement.class), "SVGScriptElement");
        register(TypeConverter.toType(SVGStopElement.class), "SVGStopElement");
        register(TypeConverter.toType(SVGStyleElement.class), "SVGStyleElement");
        register(TypeConverter.toType(SVGTitleElement.class), "SVGTitleElement");
        register(TypeConverter.toType(SVGViewElement.class), "SVGViewElement");
        // The filter-primitive block runs from SVGFEBlendElement at position 114 to
        // SVGFETurbulenceElement at 134. These exact types resolve through typeIndex. Any of them
        // reaches the ISVGFilterPrimitiveStandardAttributes entry only if it is not a key, because
        // an exact hit returns before the scan.
        register(TypeConverter.toType(SVGFEBlendElement.class), "SVGFEBlendElement");
        register(TypeConverter.toType(SVGFEColorMatrixElement.class), "SVGFEColorMatrixElement");
        register(TypeConverter.toType(SVGFEComponentTransferElement.class), "SVGFEComponentTransferElement");
        register(TypeConverter.toType(SVGFECompositeElement.class), "SVGFECompositeElement");
        register(TypeConverter.toType(SVGFEConvolveMatrixElement.class), "SVGFEConvolveMatrixElement");
        register(TypeConverter.toType(SVGFEDiffuseLightingElement.class), "SVGFEDiffuseLightingElement");
        register(TypeConverter.toType(SVGFEDisplacementMapElement.class), "SVGFEDisplacementMapElement");
        register(TypeConverter.toType(SVGFEDistantLightElement.class), "SVGFEDistantLightElement");
        register(TypeConverter.toType(SVGFEDropShadowElement.class), "SVGFEDropShadowElement");
        register(TypeConverter.toType(SVGFEFloodElement.class), "SVGFEFloodElement");
        register(TypeConverter.toType(SVGFEGaussianBlurElement.class), "SVGFEGaussianBlurElement");
        register(TypeConverter.toType(SVGFEImageElement.class), "SVGFEImageElement");
        register(TypeConverter.toType(SVGFEMergeElement.class), "SVGFEMergeElement");
        register(TypeConverter.toType(SVGFEMergeNodeElement.class), "SVGFEMergeNodeElement");
        register(TypeConverter.toType(SVGFEMorphologyElement.class), "SVGFEMorphologyElement");
        register(TypeConverter.toType(SVGFEOffsetElement.class), "SVGFEOffsetElement");
        register(TypeConverter.toType(SVGFEPointLightElement.class), "SVGFEPointLightElement");
        register(TypeConverter.toType(SVGFESpecularLightingElement.class), "SVGFESpecularLightingElement");
        register(TypeConverter.toType(SVGFESpotLightElement.class), "SVGFESpotLightElement");
        register(TypeConverter.toType(SVGFETileElement.class), "SVGFETileElement");
        register(TypeConverter.toType(SVGFETurbulenceElement.class), "SVGFETurbulenceElement");
        // Document types take positions 135 to 137: DocumentNode becomes "Document",
        // HtmlDocumentNode "HTMLDocument" and SVGDocument "SVGDocument". An object of exactly
        // HtmlDocumentNode gets "HTMLDocument" from the index. An unregistered document type that
        // is assignable only to DocumentNode among the entries falls back to "Document".
        register(TypeConverter.toType(DocumentNode.class), "Document");
        register(TypeConverter.toType(HtmlDocumentNode.class), "HTMLDocument");
        register(TypeConverter.toType(SVGDocument.class), "SVGDocument");
        register(TypeConverter.toType(Attr.class), "Attr");
        // CharacterDataNode is exposed as "CharacterData" at position 139. Text follows at 140 and
        // CDATASection at 141. Because the scan is backward, an unregistered type assignable to
        // more than one of these three receives the name of the highest position among them.
        register(TypeConverter.toType(CharacterDataNode.class), "CharacterData");
        register(TypeConverter.toType(Text.class), "Text");
        register(TypeConverter.toType(CDATASection.class), "CDATASection");
        register(TypeConverter.toType(Comment.class), "Comment");
        register(TypeConverter.toType(DocumentFragment.class), "DocumentFragment");
        register(TypeConverter.toType(ShadowRoot.class), "ShadowRoot");
        register(TypeConverter.toType(SVGElementInstance.class), "SVGElementInstance");
        register(TypeConverter.toType(DocumentType.class), "DocumentType");
        register(TypeConverter.toType(Entity.class), "Entity");
        register(TypeConverter.toType(EntityReference.class), "EntityReference");
        register(TypeConverter.toType(Notation.class), "Notation");
        register(TypeConverter.toType(ProcessingInstruction.class), "ProcessingInstruction");
        // BrowserWindow is exposed under the name "Window". This is another case where the name
        // scripts see differs from the Java type, so code comparing the result of getJsName must
        // use these strings rather than class names.
        register(TypeConverter.toType(BrowserWindow.class), "Window");
        // The key here is an interface. An object whose own Type is not a key reaches this entry
        // only through the assignability scan in getJsName. The name returned is the one given
        // here, not derived from the interface.
        register(TypeConverter.toType(IHTMLOptionsCollection.class), "HTMLOptionsCollection");
        // Events take positions 153 to 156, with Event first and SVGZoomEvent, TimeEvent and
        // ErrorEvent after it. An unregistered type assignable to ErrorEvent is tested against
        // ErrorEvent before Event, so it is named after the later entry.
        register(TypeConverter.toType(Event.class), "Event");
        register(TypeConverter.toType(SVGZoomEvent.class), "SVGZoomEvent");
        register(TypeConverter.toType(TimeEvent.class), "TimeEvent");
        register(TypeConverter.toType(ErrorEvent.class), "ErrorEvent");
        // BlobData is exposed as "Blob". After it come HTMLCollection, NodeList and NamedNodeMap
        // under their own names, and DOMException at position 161.
        register(TypeConverter.toType(BlobData.class), "Blob");
        register(TypeConverter.toType(HTMLCollection.class), "HTMLCollection");
        register(TypeConverter.toType(NodeList.class), "NodeList");
        register(TypeConverter.toType(NamedNodeMap.class), "NamedNodeMap");
        register(TypeConverter.toType(DOMException.class), "DOMException");
        // DomLocatorImpl maps to "DOMLocator". The next two lines register an interface at 163 and
        // a class at 164 with different names. An object of type DomImplementationHtml hits the
        // index directly and gets "DOMImplementationHTML", never "DOMImplementation".
        register(TypeConverter.toType(DomLocatorImpl.class), "DOMLocator");
        register(TypeConverter.toType(IDOMImplementation.class), "DOMImplementation");
        register(TypeConverter.toType(DomImplementationHtml.class), "DOMImplementationHTML");
        // Types such as ShadowRootMode, TypeInfo, SVGRenderingIntent, SVGUnitTypes and
        // SVGException are registered like the node types. getJsName gives them no special
        // handling; each is found the same way as every other entry.
        register(TypeConverter.toType(ShadowRootMode.class), "ShadowRootMode");
        register(TypeConverter.toType(TypeInfo.class), "TypeInfo");
        register(TypeConverter.toType(SVGRenderingIntent.class), "SVGRenderingIntent");
        register(TypeConverter.toType(SVGUnitTypes.class), "SVGUnitTypes");
        register(TypeConverter.toType(SVGException.class), "SVGException");
        // Another interface key, exposed without its "I" prefix. Like every interface entry, it
        // can only be matched through the scan unless ObjectExtensions.getType yields exactly this
        // Type.
        register(TypeConverter.toType(ISVGAnimatedPathData.class), "SVGAnimatedPathData");
        // SVGPathSeg sits at position 171, before the concrete segment kinds that run from 172 to
        // 190. Each concrete segment type is a key and resolves directly. The SVGPathSeg entry
        // matters only for an unregistered type that none of the later entries accepts.
        register(TypeConverter.toType(SVGPathSeg.class), "SVGPathSeg");
        register(TypeConverter.toType(SVGPathSegArcAbs.class), "SVGPathSegArcAbs");
        register(TypeConverter.toType(SVGPathSegArcRel.class), "SVGPathSegArcRel");
        register(TypeConverter.toType(SVGPathSegClosePath.class), "SVGPathSegClosePath");
        register(TypeConverter.toType(SVGPathSegCurvetoCubicAbs.class), "SVGPathSegCurvetoCubicAbs");
        register(TypeConverter.toType(SVGPathSegCurvetoCubicRel.class), "SVGPathSegCurvetoCubicRel");
        register(TypeConverter.toType(SVGPathSegCurvetoCubicSmoothAbs.class), "SVGPathSegCurvetoCubicSmoothAbs");
        register(TypeConverter.toType(SVGPathSegCurvetoCubicSmoothRel.class), "SVGPathSegCurvetoCubicSmoothRel");
        register(TypeConverter.toType(SVGPathSegCurvetoQuadraticAbs.class), "SVGPathSegCurvetoQuadraticAbs");
        register(TypeConverter.toType(SVGPathSegCurvetoQuadraticRel.class), "SVGPathSegCurvetoQuadraticRel");
        register(TypeConverter.toType(SVGPathSegCurvetoQuadraticSmoothAbs.class), "SVGPathSegCurvetoQuadraticSmoothAbs");
        register(TypeConverter.toType(SVGPathSegCurvetoQuadraticSmoothRel.class), "SVGPathSegCurvetoQuadraticSmoothRel");
        register(TypeConverter.toType(SVGPathSegLinetoAbs.class), "SVGPathSegLinetoAbs");
        register(TypeConverter.toType(SVGPathSegLinetoHorizontalAbs.class), "SVGPathSegLinetoHorizontalAbs");
        register(TypeConverter.toType(SVGPathSegLinetoHorizontalRel.class), "SVGPathSegLinetoHorizontalRel");
        register(TypeConverter.toType(SVGPathSegLinetoRel.class), "SVGPathSegLinetoRel");
        register(TypeConverter.toType(SVGPathSegLinetoVerticalAbs.class), "SVGPathSegLinetoVerticalAbs");
        register(TypeConverter.toType(SVGPathSegLinetoVerticalRel.class), "SVGPathSegLinetoVerticalRel");
        register(TypeConverter.toType(SVGPathSegMovetoAbs.class), "SVGPathSegMovetoAbs");
        register(TypeConverter.toType(SVGPathSegMovetoRel.class), "SVGPathSegMovetoRel");
        // SVGPathSegList is registered after all the segment types. Exposing it means getJsName
        // can name the list object itself and not only its items.
        register(TypeConverter.toType(SVGPathSegList.class), "SVGPathSegList");
        // The name drops the interface prefix. This entry is the scan target for filter-primitive
        // objects whose exact type is missing from typeIndex.
        register(TypeConverter.toType(ISVGFilterPrimitiveStandardAttributes.class), "SVGFilterPrimitiveStandardAttributes");
        // The SVG datatype block runs from the animated wrappers at 193 to SVGLength at 217. Each
        // is registered under a name identical to its Java simple name, so for these types
        // getJsName returns the class name.
        register(TypeConverter.toType(SVGAnimatedAngle.class), "SVGAnimatedAngle");
        register(TypeConverter.toType(SVGAnimatedBoolean.class), "SVGAnimatedBoolean");
        register(TypeConverter.toType(SVGAnimatedEnumeration.class), "SVGAnimatedEnumeration");
        register(TypeConverter.toType(SVGAnimatedInteger.class), "SVGAnimatedInteger");
        register(TypeConverter.toType(SVGAnimatedLength.class), "SVGAnimatedLength");
        register(TypeConverter.toType(SVGAnimatedLengthList.class), "SVGAnimatedLengthList");
        register(TypeConverter.toType(SVGAnimatedNumber.class), "SVGAnimatedNumber");
        register(TypeConverter.toType(SVGAnimatedNumberList.class), "SVGAnimatedNumberList");
        register(TypeConverter.toType(SVGAnimatedPreserveAspectRatio.class), "SVGAnimatedPreserveAspectRatio");
        register(TypeConverter.toType(SVGAnimatedRect.class), "SVGAnimatedRect");
        register(TypeConverter.toType(SVGAnimatedString.class), "SVGAnimatedString");
        register(TypeConverter.toType(SVGAnimatedTransformList.class), "SVGAnimatedTransformList");
        register(TypeConverter.toType(SVGLengthList.class), "SVGLengthList");
        register(TypeConverter.toType(SVGMatrix.class), "SVGMatrix");
        register(TypeConverter.toType(SVGNumber.class), "SVGNumber");
        register(TypeConverter.toType(SVGNumberList.class), "SVGNumberList");
        register(TypeConverter.toType(SVGPoint.class), "SVGPoint");
        register(TypeConverter.toType(SVGPointList.class), "SVGPointList");
        register(TypeConverter.toType(SVGPreserveAspectRatio.class), "SVGPreserveAspectRatio");
        register(TypeConverter.toType(SVGRect.class), "SVGRect");
        register(TypeConverter.toType(SVGStringList.class), "SVGStringList");
        register(TypeConverter.toType(SVGTransform.class), "SVGTransform");
        register(TypeConverter.toType(SVGTransformList.class), "SVGTransformList");
        register(TypeConverter.toType(SVGAngle.class), "SVGAngle");
        register(TypeConverter.toType(SVGLength.class), "SVGLength");
        // CSSValue is at position 218. SvgColor follows at 219, exposed as "SVGColor", then
        // SvgPaint at 220 as "SVGPaint", then CSSPrimitiveValue at 221. The capitalisation changes
        // on the SVG names come from these strings, and the scan checks higher positions first.
        register(TypeConverter.toType(CSSValue.class), "CSSValue");
        register(TypeConverter.toType(SvgColor.class), "SVGColor");
        register(TypeConverter.toType(SvgPaint.class), "SVGPaint");
        register(TypeConverter.toType(CSSPrimitiveValue.class), "CSSPrimitiveValue");
        // CSS rule types start at ICSSRule, position 222, exposed as "CSSRule". The more specific
        // rule entries follow, so an object matching both a specific rule interface and ICSSRule
        // is named after the specific one, whichever way it is found.
        register(TypeConverter.toType(ICSSRule.class), "CSSRule");
        register(TypeConverter.toType(SvgCssRule.class), "SVGCSSRule");
        register(TypeConverter.toType(SvgColorProfileRule.class), "SVGColorProfileRule");
        register(TypeConverter.toType(ICSSCharsetRule.class), "CSSCharsetRule");
        register(TypeConverter.toType(ICSSImportRule.class), "CSSImportRule");
        register(TypeConverter.toType(ICSSMediaRule.class), "CSSMediaRule");
        register(TypeConverter.toType(ICSSPageRule.class), "CSSPageRule");
        register(TypeConverter.toType(ICSSStyleRule.class), "CSSStyleRule");
        register(TypeConverter.toType(ICSSUnknownRule.class), "CSSUnknownRule");
        // SvgIccColor becomes "SVGICCColor". The CSS entries from here to RGBColor repeat the same
        // pattern: an interface or class registered under its script-facing name.
        register(TypeConverter.toType(SvgIccColor.class), "SVGICCColor");
        register(TypeConverter.toType(Counter.class), "Counter");
        register(TypeConverter.toType(ICSS2Properties.class), "CSS2Properties");
        register(TypeConverter.toType(ICSSRuleList.class), "CSSRuleList");
        register(TypeConverter.toType(ICSSStyleDeclaration.class), "CSSStyleDeclaration");
        register(TypeConverter.toType(ICSSStyleSheet.class), "CSSStyleSheet");
        register(TypeConverter.toType(ICSSValueList.class), "CSSValueList");
        register(TypeConverter.toType(IStyleSheetList.class), "StyleSheetList");
        register(TypeConverter.toType(Rect.class), "Rect");
        register(TypeConverter.toType(RGBColor.class), "RGBColor");
        // The XPath, traversal and listener interfaces are registered under names without the "I"
        // prefix. Objects implementing them are found through the scan when their own type is not
        // a key.
        register(TypeConverter.toType(IXPathExpression.class), "XPathExpression");
        register(TypeConverter.toType(IXPathNamespace.class), "XPathNamespace");
        register(TypeConverter.toType(IXPathNSResolver.class), "XPathNSResolver");
        register(TypeConverter.toType(IXPathResult.class), "XPathResult");
        register(TypeConverter.toType(INodeFilter.class), "NodeFilter");
        register(TypeConverter.toType(INodeIterator.class), "NodeIterator");
        register(TypeConverter.toType(ITreeWalker.class), "TreeWalker");
        register(TypeConverter.toType(IEventListener.class), "EventListener");
        // The canvas entries come last, ending with ImageDataImpl at position 253. Because the
        // scan starts there, these are the first entries tested for any object whose exact type is
        // not in typeIndex. Implementation suffixes are dropped, so CanvasGradientImpl becomes
        // "CanvasGradient".
        register(TypeConverter.toType(CanvasGradientImpl.class), "CanvasGradient");
        register(TypeConverter.toType(Path2D.class), "Path2D");
        register(TypeConverter.toType(CanvasPatternImpl.class), "CanvasPattern");
        register(TypeConverter.toType(CanvasRenderingContext2DImpl.class), "CanvasRenderingContext2D");
        register(TypeConverter.toType(ImageDataImpl.class), "ImageData");
    }

    /**
     * Appends a new entry and indexes it under type, with the index set to the list size after the
     * append minus one. That is always the slot just filled: the first call stores 0 and the
     * constructor's last call stores 253. Because the method is public, calls made after
     * construction go to the end of the list and so take top priority in the fallback scan.
     */
    public void register(Type type, String name) {
        // A fresh MappingEntry is created on every call, so the list never shares an entry between
        // two types, even if two types are given the same name.
        MappingEntry entry = new MappingEntry();
        entry.setType(type);
        entry.setName(name);
        // Adding to the list must happen before the index write, because the index is computed
        // from the list size after the append. Reversing these two lines would record a position
        // one too low, pointing at the previous entry.
        this.entries.addItem(entry);
        // The index value is entries.size() - 1. For example, after 19 earlier registrations the
        // list holds 20 items and the new entry is recorded at 19.
        this.typeIndex.addItem(type, this.entries.size() - 1);
    }

    /**
     * Returns the script name for a DOM object in one of three ways: through the exact-type index,
     * through the highest-positioned entry the object's type is assignable to, or as null after a
     * warning. Callers must handle null. An object of a registered type always takes the exact
     * path, even if a later entry would also accept it.
     */
    @Override
    public <T extends DOMObject> String getJsName(T object) {
        // The object's type is read once and used for both the index lookup and the scan. Keys
        // were built with TypeConverter.toType, so matching depends on the two producing equal
        // Type values.
        Type type = ObjectExtensions.getType(object);

        // This is the fast path: one key check, then reading the entry at the stored position. For
        // an HTMLDivElement, the lookup yields 19 and returns entries[19]'s name,
        // "HTMLDivElement", without any scan.
        if (this.typeIndex.containsKey(type))
            return this.entries.get_Item(this.typeIndex.get_Item(type)).getName();
        else {
            // No exact match: use the most recently registered type the object is assignable to
            for (int i = this.entries.size() - 1; i >= 0; i--)
                if (this.entries.get_Item(i).getType().isAssignableFrom(type))
                    return this.entries.get_Item(i).getName();

            // Reached only when the backward scan of all entries found no type assignable from the
            // object's type. The warning includes the type, then control falls through to return
            // null. The type is fetched again here rather than reusing the local variable.
            Logger.warn(StringFormatter.format("DOM object '{0}' is not mapped to JS engine.",
                    new Object[]{ObjectExtensions.getType(object)}));
        }

        // Only an unmapped object reaches this line, because both lookup paths return as soon as
        // they find a match. The result is therefore null exactly when the warning above was
        // logged.
        return null;
    }

    /**
     * Holds one registration: a Type and the script name it is exposed under. Entries are built
     * only through register and stored in the list, whose order is the priority order used by
     * getJsName's scan.
     */
    private static class MappingEntry {
        /**
         * The key used both in typeIndex and in the assignability test. Never null for entries
         * built by the constructor, since every call passes TypeConverter.toType of a class
         * literal.
         */
        private Type type;
        /**
         * The string getJsName returns for this entry. It need not match the simple name of the
         * type, as with "Window" or "HTMLEmbedElement".
         */
        private String name;

        /**
         * Read by getJsName's scan, once per entry tested, until an assignable type is found.
         */
        public Type getType() {
            return this.type;
        }

        /**
         * Set once by register, right after the entry is created and before it is added to the
         * list.
         */
        public void setType(Type value) {
            this.type = value;
        }

        /**
         * Returned unchanged to callers of getJsName, whether the entry was found by exact key or
         * by the scan.
         */
        public String getName() {
            return this.name;
        }

        /**
         * Set once by register together with setType, so an entry is complete before it becomes
         * visible in the list.
         */
        public void setName(String value) {
            this.name = value;
        }
    }
}

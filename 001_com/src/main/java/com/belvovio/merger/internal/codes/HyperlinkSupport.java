/*
 * Moves hyperlink settings between parsed HyperlinkProperties and Hyperlink objects in both
 * directions. On import, a link target resolves to a URL or a slide, or the link is queued in the
 * context's pending part-link or slide-jump maps for later resolution. Export writes relationships
 * into the export context and fills the properties obtained from a delegate. Both directions keep
 * a hyperlink colour choice in an extension-list element named hlinkClr, read through
 * getHyperlinkColorExtension.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.delegates.ValueDelegate;
import com.belvovio.merger.internal.c.a.s.internal.diagnostics.ExceptionLogger;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.DrawingExtensionList;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.Extension;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.ExtensionList;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.ExtensionListUtils;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.ExtensionXmlReader;
import com.belvovio.merger.internal.codes.internal.model.HyperlinkProperties;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.SoundProperties;
import com.belvovio.merger.internal.c.a.s.internal.packaging.PackageItemRef;
import com.belvovio.merger.internal.c.a.s.internal.util.NameIndexMap;
import com.belvovio.merger.internal.c.a.s.ms.System.ConvertHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.UriWrapper;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlDocument;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlDocumentFragment;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlElement;

import java.net.URI;
import java.net.URISyntaxException;

class HyperlinkSupport
{
	/**
	 * The index order matters: "tx" is 0 and "hlink" is 1. The colour-source switch on import
	 * depends on these positions.
	 */
	private static final NameIndexMap colorNames = new NameIndexMap("tx", "hlink");
	
	public static void importHyperlinks(IHyperlinkContainer shape, HyperlinkProperties clickProps, HyperlinkProperties mouseOverProps, PresentationContext context)
	
	{
		// Each present property set gets a newly created link that replaces the shape's current
		// one. A null property set leaves that slot unchanged.
		if (clickProps != null)
		{
			shape.setHyperlinkClick(new Hyperlink(true, null, 1));
			importHyperlink(shape.getHyperlinkClick(), clickProps, context);
		}

		if (mouseOverProps != null)
		{
			shape.setHyperlinkMouseOver(new Hyperlink(true, null, 1));
			importHyperlink(shape.getHyperlinkMouseOver(), mouseOverProps, context);
		}
	}
    
	private static void importHyperlink(IHyperlink link, HyperlinkProperties props, PresentationContext context)
		
	{
		HyperlinkData linkBase = ((Hyperlink)link).getData();
		String relationId = props.getRelationId();
		// A relationship id takes precedence over the action string. The action is consulted only
		// when no id is present.
		if (!StringHelper.isNullOrEmpty(relationId))
		{
			PackageItemRef itemRef = context.getRelationships().getRelationship(relationId);
			// Target mode 1 takes the relationship target directly as the URL. Otherwise the
			// target is tried as a package part, then as a slide when the context mode is 1, and
			// finally stored as a URL.
			if (itemRef.getTargetMode() == 1)
			{
				((Hyperlink)link).setTargetUrl(itemRef.getTarget());
			}
			else if (context.getRelationships().getPackage().getPart(itemRef.getTarget()) != null)
			{
				// the target part is linked once it has been loaded
				if (!context.getPendingPartLinks().containsKey(itemRef.getTarget()))
				{
					context.getPendingPartLinks().addItem(itemRef.getTarget(), new List());
				}

				((List) context.getPendingPartLinks().get_Item(itemRef.getTarget())).addItem(link);
			}
			else if (context.getMode() == 1)
			{
				((Hyperlink)link).getData().setTargetSlide(findSlide(itemRef.getTarget(), context.getPresentation().getSlides()));
			}
			else
			{
				((Hyperlink)link).setTargetUrl(itemRef.getTarget());
			}
		}
		else if (!StringHelper.isNullOrEmpty(props.getAction()) && StringHelper.startsWith(props.getAction(), "ppaction://hlinksldjump?num="))
		{
			int[] slideNumber = {0};
			if (IntParser.tryParse(StringHelper.substring(props.getAction(), 
				"ppaction://hlinksldjump?num=".length()), slideNumber))
			{
				int index = slideNumber[0];
				// slide jumps are keyed by zero-based slide index
				if (!context.getPendingSlideJumps().containsKey(index - 1))
				{
					context.getPendingSlideJumps().addItem(Integer.valueOf(index - 1), new List());
				}

				((List) context.getPendingSlideJumps().get_Item(index - 1)).addItem(link);
			}
		}

		// These attributes are copied whatever kind of target the link has.
		link.setTargetFrame(props.getTargetFrame());
		link.setTooltip(props.getTooltip());
		link.setHistory(props.getHistory());
		link.setHighlightClick(props.getHighlightClick());
		link.setStopSoundOnClick(props.getStopSoundOnClick());
		if (props.getSound() != null)
		{
			// A sound element without a relationship id is skipped entirely.
			String audioRelId = props.getSound().getRelationId();
			if (!StringHelper.isNullOrEmpty(audioRelId))
			{
				link.setSound(context.getAudio(context.getRelationships().getRelationship(audioRelId).getTargetUri()));
				((Audio)link.getSound()).getDescriptor().setName(props.getSound().getName());
			}
		}

		linkBase.setExtensionList(props.getExtensionList());
		((Hyperlink)link).setInvalidUrl(props.getInvalidUrl());
		((Hyperlink)link).setActionString(props.getAction());
		// The colour source is set only when the hlinkClr element exists, declares the ahyp prefix
		// and has a val attribute. Any other val throws.
		XmlElement colorExtensionNode = getHyperlinkColorExtension(props.getExtensionList());
		if ((colorExtensionNode != null) && colorExtensionNode.hasAttributeNS("ahyp", "http://www.w3.org/2000/xmlns/"))
		{
			if (colorExtensionNode.hasAttribute("val"))
			{
				String val = colorExtensionNode.getAttribute("val");
				if (val != null)
				{
                    // "tx" (index 0) maps to colour source 1 and "hlink" (index 1) maps to colour
                    // source 0. Export writes the same pairing back.
                    switch(colorNames.indexOf(val))
                    {
						case 0:
							link.setColorSource(1);
							break;
						case 1:
							link.setColorSource(0);
							break;
						default:
							throw new PptxReadException("Unknown value of 'val' attribute in hlinkClr extension.");
					}
				}
			}
		}
	}

	public static void exportHyperlinks(IHyperlinkContainer shape, ValueDelegate<HyperlinkProperties> clickProps, ValueDelegate<HyperlinkProperties> mouseOverProps, PptxExportContext exportContext)
		
	{
		// A null shape writes nothing. Otherwise the click link and the mouse-over link are
		// exported independently.
		if (shape == null)
		{
			return;
		}

		exportHyperlink((Hyperlink)shape.getHyperlinkClick(), clickProps, exportContext);
		exportHyperlink((Hyperlink)shape.getHyperlinkMouseOver(), mouseOverProps, exportContext);
	}
	
	private static void exportHyperlink(Hyperlink link, ValueDelegate<HyperlinkProperties> getProps, PptxExportContext exportContext)
		
	{
		// Returning before invoke means the properties delegate runs only for a link that exists.
		if (link == null)
		{
			return;
		}

		HyperlinkProperties props = getProps.invoke();
		HyperlinkData linkBase = link.getData();
		// A target URL of "*" becomes a no-action link. Every other attribute is skipped.
		if ("*".equals(link.getTargetUrl()))
		{
			props.setAction("ppaction://noaction");
			return;
		}

		if (link.getTargetFrame() != null)
		{
			props.setTargetFrame(link.getTargetFrame());
		}

		if (link.getTooltip() != null)
		{
			props.setTooltip(link.getTooltip());
		}

		props.setHistory(link.getHistory());
		props.setHighlightClick(link.getHighlightClick());
		props.setStopSoundOnClick(link.getStopSoundOnClick());
		if (link.getSound() != null)
		{
			PackageItemRef ref = exportContext.getRelationships().addPartRelationship(exportContext.getAudioPart(link.getSound()));
			SoundProperties prop = props.getOrCreateSound();
			prop.setRelationId(ref.getId());
			prop.setName(((Audio)link.getSound()).getDescriptor().getName());
		}

		if (!StringHelper.isNullOrEmpty(link.getExternalUrlOriginal()))
		{
			// An external URL that starts with "#" also becomes a no-action link, with the
			// relationship id cleared.
			if (StringHelper.startsWith(link.getExternalUrlOriginal(), "#"))
			{
				props.setAction("ppaction://noaction");
				props.setRelationId(StringHelper.EMPTY);
				return;
			}

			// Other external URLs are normalized and stored as a hyperlink relationship with mode
			// byte 1.
			props.setRelationId(exportContext.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", normalizeUri(link.getExternalUrlOriginal()), (byte)1).getId());
		}
		else if (link.getActionType() == 8)
		{
			// In state 0, a slide jump with no resolved slide is rebuilt from its action string.
			// For example, "...?num=2" targets slide index 1 if it exists. A number that parses
			// but is out of range leaves the link unchanged, and a parse failure turns it into a
			// no-action link.
			if ((link.getTargetSlide() == null) && (exportContext.getState() == 0))
			{
				int[] slideIndex = {0};
				if (IntParser.tryParse(StringHelper.replace(link.getActionString(), "ppaction://hlinksldjump?num=", ""), slideIndex))
				{
					if (slideIndex[0] > 0 && slideIndex[0] - 1 < exportContext.getPresentation().getSlides().size())
					{
						link.setActionString("ppaction://hlinksldjump");
						link.getData().setTargetSlide(exportContext.getPresentation().getSlides().get_Item(slideIndex[0] - 1));
					}
				}
				else
				{
					link.setActionString("ppaction://noaction");
				}
			}

			if (link.getTargetSlide() != null)
			{
				// A slide in the same presentation becomes a slide relationship, unless the state
				// is 2. State 1 names it by getSlideReference, and other states look it up in the
				// slide-name map.
				if ((link.getTargetSlide().getPresentation() == exportContext.getPresentation()) && (exportContext.getState() != 2))
				{
					if (exportContext.getState() == 1)
					{
						props.setRelationId(exportContext.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide", getSlideReference(link), (byte)0).getId());
					}
					else
					{
						props.setRelationId(exportContext.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide", (String) exportContext.getSlideNames().get_Item(link.getTargetSlide()), (byte)0).getId());
					}
				}
				else
				{
					link.setActionString(StringHelper.concat(new String[]{"ppaction://hlinksldjump?num=", IntParser.toString(1 + ((Slide) link.getTargetSlide()).getSlideIndex())}));
				}
			}
		}
		else if (!StringHelper.isNullOrEmpty(link.getTargetUrl()))
		{
			// A plain target URL is stored as a hyperlink relationship with mode byte 0, without
			// normalization.
			props.setRelationId(exportContext.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", link.getTargetUrl(), (byte)0).getId());
		}

		if (link.getInvalidUrl() != null)
		{
			props.setInvalidUrl(link.getInvalidUrl());
		}

		// In state 2, custom-show actions are replaced by no-action. Any other non-null action is
		// copied as it is.
		if (exportContext.getState() == 2 && link.getActionString() != null && StringHelper.startsWith(link.getActionString(), "ppaction://customshow"))
		{
			props.setAction("ppaction://noaction");
		}
		else if (link.getActionString() != null)
		{
			props.setAction(link.getActionString());
		}

		// Colour source 1 needs an hlinkClr element. The extension list is created first, and then
		// the element is appended under the extension's root if it is not already present.
		if (link.getColorSource() == 1 && linkBase.getExtensionList() == null)
		{
			linkBase.setExtensionList(new DrawingExtensionList());
		}

		if ((link.getColorSource() == 1) && (getHyperlinkColorExtension(linkBase.getExtensionList()) == null))
		{
			Extension ext = ExtensionListUtils.getOrAddExtension(linkBase.getExtensionList(), "{A12FA001-AC4F-418D-AE19-62706E023703}");
			XmlDocumentFragment doc = new XmlDocument().createDocumentFragment();
			doc.setInnerXml(ext.getXml());
			XmlElement elem = doc.getChildNodes().item(0).getOwnerDocument().createElement("ahyp", "hlinkClr", "http://schemas.microsoft.com/office/drawing/2018/hyperlinkcolor");
			doc.getChildNodes().item(0).appendChild(elem);
			ext.setXml(doc.getOuterXml());
		}

		XmlElement colorExtensionNode = getHyperlinkColorExtension(linkBase.getExtensionList());
		if ((colorExtensionNode != null) && colorExtensionNode.hasAttributeNS("ahyp", "http://www.w3.org/2000/xmlns/"))
		{
            // The val attribute is written from the colour source: 0 gives "hlink" and 1 gives
            // "tx". This matches the import mapping.
            switch(link.getColorSource())
            {
				case 0:
					colorExtensionNode.setAttribute("val", "hlink");
					break;
				case 1:
					colorExtensionNode.setAttribute("val", "tx");
					break;
				default:
					throw new PptxReadException("Unknown value of 'val' attribute in hlinkClr extension.");
			}
		}

		props.setExtensionList(linkBase.getExtensionList());
	}
    
	public static String getSlideReference(IHyperlink link)
		
	{
		// Builds a name from the zero-based slide index. For example, index 4 gives "slide4".
		return StringHelper.concat(new String[]{"slide", IntParser.toString(((Slide)link.getTargetSlide()).getSlideIndex())});
	}

	public static Slide findSlide(String relationId, ISlideCollection slides)
		
	{
		// Expects "slide" followed by a zero-based index. For example, "slide3" takes the one
		// character after the prefix and returns slides[3]. A missing prefix, a parse failure or
		// an out-of-range index gives null.
		if (!StringHelper.startsWith(relationId, "slide"))
		{
			return null;
		}
		String strIdx = StringHelper.substring(relationId, "slide".length(), relationId.length() - "slide".length());
		int[] indexRef = {0};
		boolean parsed = IntParser.tryParse(strIdx, indexRef);
		int index = indexRef[0];
		return parsed && slides.size() > index && index >= 0 ? (Slide) slides.get_Item(index) : null;
	}

	public static ISlide resolveSlide(String relationId, PresentationContext context)
		
	{
		// Every "slide" occurrence is removed and the remainder is used directly as the index,
		// with no range check here.
		return context.getPresentation().getSlides().get_Item(ConvertHelper.toInt32(StringHelper.replace(relationId,
			"slide", "")));
	}

	static String normalizeUri(String dataFileName)
	
    {
		// If the string cannot be parsed as a URI, it is returned unchanged.
		String result = dataFileName;
		UriWrapper[] uriRef = {null};
		boolean created = UriWrapper.tryCreate(dataFileName, 1, uriRef);
		UriWrapper uriBase = uriRef[0];
		if (created)
		{
			if (StringHelper.isNullOrEmpty(uriBase.getScheme()))
			{
				try
				{
					// A URI without a scheme is rebuilt with the default scheme, keeping its
					// scheme-specific part and fragment. If rebuilding fails, the error is logged
					// and the parsed original string is used.
					result = UriWrapper.fromJavaUri(new URI(UriWrapper.DEFAULT_SCHEME, UriWrapper.toJavaUri(uriBase).getSchemeSpecificPart(), UriWrapper.toJavaUri(uriBase).getFragment())).getOriginalString();
				}
				catch (URISyntaxException e)
				{
					ExceptionLogger.log(e);
					result = uriBase.getOriginalString();
				}

			}
			else if (StringHelper.areEqual("file", uriBase.getScheme())
				&& !StringHelper.startsWith(dataFileName, "file"))
			{
				result = StringHelper.concat(new String[]{"file:///", StringHelper.replace(dataFileName, " ", "%20")});
			}
		}

		return result;
	}
    
	static XmlElement getHyperlinkColorExtension(ExtensionList hyperlinkBase)
	
	{
		// A null or empty extension list, a missing extension document or a missing root each give
		// null.
		if ((hyperlinkBase != null) && (hyperlinkBase.getExtensions().length != 0))
		{
			XmlDocument doc = ExtensionXmlReader.readDocument(hyperlinkBase, "{A12FA001-AC4F-418D-AE19-62706E023703}");
			if (doc == null)
			{
				return null;
			}

			XmlElement root = doc.getDocumentElement();
			if (root != null)
			{
				return (XmlElement) XmlElementFinder.findElement(root, "hlinkClr", "http://schemas.microsoft.com/office/drawing/2018/hyperlinkcolor");
			}

			return null;
		}

		return null;
	}
}

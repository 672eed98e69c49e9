/*
 * Moves a picture's image reference between a blip data object and the picture's
 * PictureProperties, in both directions. Loading resolves the embed relationship to an image, or
 * else keeps the part URI. It then turns the link relationship into a path, reads effects, keeps
 * the raw extension list and pulls the alternate image bytes and source URL out of two known
 * extensions. Saving mirrors this. It adds relationships to the export context, rewrites the same
 * extension elements from the stored properties and builds a new extension list. Both directions
 * share state only through PictureProperties and the context's relationship collection.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.delegates.Func;
import com.belvovio.merger.internal.codes.internal.packaging.PartNumbering;
import com.belvovio.merger.internal.codes.internal.serialization.EffectData;
import com.belvovio.merger.internal.codes.internal.serialization.ExtensionListHelper;
import com.belvovio.merger.internal.codes.ms.System.MsString;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlDocument;

/**
 * Holds only static helpers and keeps no state between calls.
 */
class PictureImageBinder
{
	/**
	 * A null blip returns before anything is touched. Otherwise the embed is handled first and the
	 * link second, so the link step can replace the embedded image. The picture must be a Picture
	 * because of the casts.
	 */
	static void loadImage(ISlidesPicture picture, com.belvovio.merger.internal.codes.internal.serialization.BlipElementData dtoImageInfo, PresentationContext context)
	{
		if (dtoImageInfo == null)
		{
			return;
		}

		PictureProperties pictureProperties = ((Picture) picture).getPictureProperties();

		com.belvovio.merger.internal.codes.internal.packaging.RelationshipCollection r = context.getRelationships();

		// An empty embed id is treated like a missing one, and the picture is left without an
		// image from this step.
		if (dtoImageInfo.getEmbed() != null && dtoImageInfo.getEmbed().length() > 0)
		{
			com.belvovio.merger.internal.codes.internal.packaging.Relationship rel = r.getById(dtoImageInfo.getEmbed());

			if (rel != null)
			{
				com.belvovio.merger.internal.codes.internal.packaging.PackagePart ip = rel.getTargetPart();

				picture.setImage(context.getImage(ip));
				// The embedded flag is set as soon as the relationship exists, even if the image
				// lookup yields null. The link step and savePicture both read this flag.
				pictureProperties.setImageEmbedded(true);

				// When no image could be resolved, the part URI is kept so that savePicture can
				// point the embed at the same part again. SVG URIs are not kept this way.
				if (picture.getImage() == null  && ip != null)
				{
					if (!MsString.endsWith(MsString.toLower(ip.getUri()), ".svg"))
					{
						pictureProperties.setImagePartUri(ip.getUri());
					}
				}
			}
		}

		// The raw relationship id is stored as the link path first and then read back through
		// getLinkPathLong for the lookup. If no relationship matches, the id itself stays as the
		// link path.
		if (!MsString.isNullOrEmpty(dtoImageInfo.getLink()))
		{
			((Picture) picture).setLinkPathInternal(dtoImageInfo.getLink());

			com.belvovio.merger.internal.codes.internal.packaging.Relationship linkRel = r.getById(picture.getLinkPathLong());

			// An absolute target is stored as its local path, and a relative one is stored as
			// written.
			if (linkRel != null)
			try
			{
				com.belvovio.merger.internal.codes.ms.System.MsUri uri = new com.belvovio.merger.internal.codes.ms.System.MsUri(linkRel.getTarget());
				((Picture) picture).setLinkPathInternal(uri.isAbsoluteUri() ? uri.getLocalPath() : uri.getOriginalString());
			}
			catch (RuntimeException tmpException)
			{
				((Picture) picture).setLinkPathInternal(linkRel.getTarget());
				// A target that can't be parsed as a URI is stored verbatim. Its exception goes to
				// the common handler instead of ending the load.
				com.belvovio.merger.internal.codes.internal.util.CommonUtils.handleException(tmpException);
			}

			// For a picture that is both linked and embedded, the image the context holds for the
			// link path wins. The exception is the presentation's first image, which savePicture
			// also uses as a fallback embed.
			if (pictureProperties.isImageEmbedded())
			{
				IPPImage adoptedImage = context.getLinkedImage(picture.getLinkPathLong());
				if (adoptedImage != null && adoptedImage != ((ImageCollection) picture.getPresentation().getImages()).getFirstImage())
				{
					picture.setImage(adoptedImage);
				}
			}
		}

		// The extension list is kept unchanged so that saveBlipReferences can later copy its
		// unknown extensions back out.
		ImageTransformSerializer.read(picture.getImageTransform(), dtoImageInfo.getEffects(), context);

		pictureProperties.setBlipExtensions(dtoImageInfo.getExtensionList());

		loadBlipLinks(picture, dtoImageInfo.getExtensionList(), context);
	}

	/**
	 * Handles two optional extension elements. An imgLayer embed id is turned into alternate image
	 * bytes, and a picAttrSrcUrl id is turned into a source URL. Each step is skipped if its
	 * element, attribute, id or relationship is missing.
	 */
	static void loadBlipLinks(ISlidesPicture picture, com.belvovio.merger.internal.codes.internal.serialization.ExtensionListData blipElementData, PresentationContext context)
	{
		BlipExtensionSerializer.read(picture, blipElementData, context);

		com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement imgProps = getImageProperties(blipElementData);

		if (imgProps != null && imgProps.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
		{
			String alternateImageRelationshipId = imgProps.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

			if (!MsString.isNullOrEmpty(alternateImageRelationshipId))
			{
				com.belvovio.merger.internal.codes.internal.packaging.Relationship relationship = context.getRelationships().getById(alternateImageRelationshipId);

				if (relationship != null && relationship.getTargetPart() != null)
				{
					((Picture) picture).getPictureProperties().setAlternateImageData(relationship.getTargetPart().getData());
					// Besides copying the bytes, this marks the target part as used.
					relationship.getTargetPart().setUsed(true);
				}
			}
		}

		com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement picAttrSrcUrl = getPictureSourceUrl(blipElementData);

		if (picAttrSrcUrl != null && picAttrSrcUrl.hasAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
		{
			String sourceUrlRelId = picAttrSrcUrl.getAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

			if (!MsString.isNullOrEmpty(sourceUrlRelId))
			{
				com.belvovio.merger.internal.codes.internal.packaging.Relationship relationship = context.getRelationships().getById(sourceUrlRelId);

				if (relationship != null && !MsString.isNullOrEmpty(relationship.getTarget()))
				{
					((Picture) picture).getPictureProperties().setSourceUrl(relationship.getTarget());
				}
			}
		}
	}

	/**
	 * The delegate runs only for a non-null picture, so no blip data is built for an absent one.
	 */
	static void savePictureDeferred(ISlidesPicture picture, final Func<com.belvovio.merger.internal.codes.internal.serialization.BlipElementData> dtoImageInfoDelegate, PptxExportContext exportContext)
	{
		if (picture == null)
			return;

		savePicture(picture, dtoImageInfoDelegate.invoke(), exportContext);
	}

	/**
	 * When the picture is non-null, dtoImageInfo must be non-null. There are three cases: a linked
	 * picture, a picture with an image, and a picture with neither.
	 */
	static void savePicture(ISlidesPicture picture, com.belvovio.merger.internal.codes.internal.serialization.BlipElementData dtoImageInfo, PptxExportContext exportContext)
	{
		if (picture == null)
			return;

		final PictureProperties pictureProperties = ((Picture) picture).getPictureProperties();
		{
			
			if (!MsString.isNullOrEmpty(picture.getLinkPathLong()))
			{
				String imagePartUri = com.belvovio.merger.internal.codes.internal.util.CommonUtils.toUri(picture.getLinkPathLong());

				// A linked picture always gets an external relationship. It gets an embed too only
				// if it was loaded as embedded and still has an image.
				dtoImageInfo.setLink(exportContext.getRelationships().addExternal(com.belvovio.merger.internal.codes.internal.packaging.RelationshipTypes.Image.getUri(), imagePartUri, (byte)1).getId());

				if (pictureProperties.isImageEmbedded())
				{
					if (picture.getImage() != null)
					{
						com.belvovio.merger.internal.codes.internal.packaging.PackagePart iPart = exportContext.findImagePart(picture.getImage());

						dtoImageInfo.setEmbed(exportContext.getRelationships().addPart(iPart).getId());
					}
				}
			}
			else
			{
				if (picture.getImage() != null)
				{
					// An image that has SVG content is referenced through the picture's own part
					// instead of the shared image part lookup.
					com.belvovio.merger.internal.codes.internal.packaging.PackagePart iPart = picture.getImage().getSvgImage() != null
							? exportContext.getPicturePart(picture) : exportContext.findImagePart(picture.getImage());
					
					dtoImageInfo.setEmbed(exportContext.getRelationships().addPart(iPart).getId());
				}
				else
				{
					// With no image, the part URI kept at load time is tried first.
					if (!MsString.isNullOrEmpty(pictureProperties.getImagePartUri()))
					{
						com.belvovio.merger.internal.codes.internal.packaging.PackagePart part = exportContext.getPackageContext().getPart(pictureProperties.getImagePartUri());

						if (part != null)
							dtoImageInfo.setEmbed(exportContext.getRelationships().addPart(part).getId());
					}

					// If the embed is still empty and the export state is not 1, the
					// presentation's first image is referenced instead. This keeps the blip from
					// being written without an embed.
					if (MsString.isNullOrEmpty(dtoImageInfo.getEmbed()) && exportContext.getState() != 1)
					{
						IPPImage firstImage = ((ImageCollection) picture.getPresentation().getImages()).getFirstImage();

						dtoImageInfo.setEmbed(exportContext.getRelationships().addPart(exportContext.getImagePart(firstImage)).getId());
					}
				}

			}
		}

		// The factory appends each written effect to this blip. Its delegate id joins the blip's
		// identity hash with a fixed string, so every blip instance gets its own id.
		ImageTransformSerializer.write(picture.getImageTransform(), new EffectData.Factory()
		{
			public String getDelegateId()
			{
				return Integer.toString(System.identityHashCode(dtoImageInfo))
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.AddEffect(System.String)";
			}

			public EffectData create(String node)
			{
				return dtoImageInfo.addEffect(node);
			}
		}, exportContext);

		// A new list is built on every save. BlipExtensionSerializer fills it first, then the
		// copied references are added. It is attached only when non-empty, so no empty extension
		// list is written.
		com.belvovio.merger.internal.codes.internal.serialization.ExtensionList extensions = new com.belvovio.merger.internal.codes.internal.serialization.ExtensionList();
		BlipExtensionSerializer.write(picture, ((Picture) picture).getPictureProperties(), extensions, exportContext);
		saveBlipReferences(picture, ((Picture) picture).getPictureProperties().getBlipExtensions(), extensions, exportContext);

		if (extensions.getItems().length > 0)
		{
			dtoImageInfo.setExtensionList(extensions);
		}
	}

	/**
	 * Rewrites the relationship attributes of the two known elements from the current properties,
	 * then copies their extensions into the new list. A third known extension is copied whenever
	 * loaded extension data exists.
	 */
	static void saveBlipReferences(ISlidesPicture picture, com.belvovio.merger.internal.codes.internal.serialization.ExtensionListData blipElementData, com.belvovio.merger.internal.codes.internal.serialization.ExtensionList extensions, PptxExportContext exportContext)
	{
		com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement imageProperties = getImageProperties(blipElementData);

		if (imageProperties != null)
		{
			byte[] byteArray = ((Picture) picture).getPictureProperties().getAlternateImageData();

			if (byteArray != null)
			{
				// This instance serves both as the type of a newly created part and as the source
				// of the relationship type below.
				com.belvovio.merger.internal.codes.internal.packaging.WdpPartType part = new com.belvovio.merger.internal.codes.internal.packaging.WdpPartType();

				String partUri = null;

				// reuse a part that already holds this very data array
				for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart packagePart : exportContext.getPackageContext().getParts())
				{
					// The match is by array reference, not by content. Two equal byte arrays that
					// are separate objects each get their own part.
					if (com.belvovio.merger.internal.codes.internal.types.TypeUtils.isOfType(packagePart.getPartType(), com.belvovio.merger.internal.codes.internal.packaging.WdpPartType.class) && packagePart.getData() == byteArray)
					{
						partUri = packagePart.getUri();
						break;
					}
				}

				if (partUri == null)
				{
					// The part number comes from the export context's image counter, the same
					// counter that other image parts draw from.
					com.belvovio.merger.internal.codes.internal.packaging.PackagePart dataPart = exportContext.getPackageContext().createPart("/ppt/media/image{0}.wdp",
					new PartNumbering.Source()
				{
					public int next()
					{
						return exportContext.nextImageNumber();
					}

					public String getDelegateId()
					{
						return Integer.toString(System.identityHashCode(exportContext)) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
					}
				}, part);

					dataPart.setData(byteArray);
					partUri = dataPart.getUri();
				}

				// A new internal relationship is added on each call, even when an existing part
				// was reused.
				imageProperties.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				exportContext.getRelationships().addInternal(part.getRelationshipType().getUri(), partUri).getId());
			}
			else
			{
				// Without alternate data, the attribute is set to an empty string rather than
				// removed.
				imageProperties.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", MsString.Empty);
			}

			ExtensionListHelper.copyExtension(blipElementData, extensions, "{BEBA8EAE-BF5A-486C-A8C5-ECC9F3942E4B}");
		}

		com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement picAttrSrcUrl = getPictureSourceUrl(blipElementData);

		if (picAttrSrcUrl != null)
		{
			String pictureSourceUrl = ((Picture) picture).getPictureProperties().getSourceUrl();

			if (!MsString.isNullOrEmpty(pictureSourceUrl))
			{
				// The source URL is written as an external hyperlink relationship.
				picAttrSrcUrl.setAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				exportContext.getRelationships().addExternal("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", pictureSourceUrl, (byte)1).getId());
			}
			else
			{
				// The attribute is cleared the same way when no source URL is stored.
				picAttrSrcUrl.setAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", MsString.Empty);
			}

			ExtensionListHelper.copyExtension(blipElementData, extensions, "{837473B0-CC2E-450A-ABE3-18F120FF3D39}");
		}

		if (blipElementData != null)
		{
			ExtensionListHelper.copyExtension(blipElementData, extensions, "{28A0092B-C50C-407E-A947-70E740481C1C}");
		}
	}

	/**
	 * Finds the imgProps element in the extension selected by the given id, then returns its
	 * imgLayer child. It returns null if either one is missing.
	 */
	private static com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement getImageProperties(com.belvovio.merger.internal.codes.internal.serialization.ExtensionListData blipElementData)
	{
		com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement aBlip = findPictureElement(blipElementData, "imgProps", "{BEBA8EAE-BF5A-486C-A8C5-ECC9F3942E4B}", "http://schemas.microsoft.com/office/drawing/2010/main");
		
		if (aBlip == null)
			return null;

		return (com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement) XmlElementFinder.findElement(aBlip, "imgLayer", "http://schemas.microsoft.com/office/drawing/2010/main");
	}

	/**
	 * The source URL element is looked up in a different namespace from imgProps.
	 */
	private static com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement getPictureSourceUrl(com.belvovio.merger.internal.codes.internal.serialization.ExtensionListData blipElementData)
	{
		return findPictureElement(blipElementData, "picAttrSrcUrl", "{837473B0-CC2E-450A-ABE3-18F120FF3D39}", "http://schemas.microsoft.com/office/drawing/2016/11/main");
	}

	/**
	 * Returns null for a null or empty extension list, or when no document can be loaded.
	 * Otherwise it loads the extension selected by skipUri and searches its root for the named
	 * element.
	 */
	private static com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement findPictureElement(com.belvovio.merger.internal.codes.internal.serialization.ExtensionListData blipElementData, String elementPrefixedName, String skipUri, String findUri)
	{
		if (blipElementData == null || blipElementData.getExtensions().length == 0)
			return null;

		XmlDocument doc = ExtensionListHelper.loadExtensionDocument(blipElementData, skipUri);

		if (doc == null || doc.getDocumentElement() == null)
			return null;

		return (com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement) XmlElementFinder.findElement(doc.getDocumentElement(), elementPrefixedName, findUri);
	}
}

package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.codes.exceptions.Exception;
import com.belvovio.merger.internal.codes.internal.drawing.BitmapSize;
import com.belvovio.merger.internal.codes.internal.imaging.ImageFormat;
import com.belvovio.merger.internal.codes.internal.io.MemoryStream2;
import com.belvovio.merger.internal.codes.internal.lang.ObjectExt;
import com.belvovio.merger.internal.codes.internal.packaging.BmpContentType;
import com.belvovio.merger.internal.codes.internal.packaging.ContentType;
import com.belvovio.merger.internal.codes.internal.packaging.ContentTypes;
import com.belvovio.merger.internal.codes.internal.packaging.DefaultImageContentType;
import com.belvovio.merger.internal.codes.internal.packaging.EmfContentType;
import com.belvovio.merger.internal.codes.internal.packaging.GifContentType;
import com.belvovio.merger.internal.codes.internal.packaging.JpegContentType;
import com.belvovio.merger.internal.codes.internal.packaging.NextNumberDelegate;
import com.belvovio.merger.internal.codes.internal.packaging.PackageBase;
import com.belvovio.merger.internal.codes.internal.packaging.PackageItemRef;
import com.belvovio.merger.internal.codes.internal.packaging.PackagePart;
import com.belvovio.merger.internal.codes.internal.packaging.PackageSerializationContext;
import com.belvovio.merger.internal.codes.internal.packaging.PackageWriter;
import com.belvovio.merger.internal.codes.internal.packaging.PngContentType;
import com.belvovio.merger.internal.codes.internal.packaging.TiffContentType;
import com.belvovio.merger.internal.codes.internal.packaging.WmfContentType;
import com.belvovio.merger.internal.codes.internal.util.ArrayComparer;
import com.belvovio.merger.internal.codes.internal.warnings.SlideWarning;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.Identifier;
import com.belvovio.merger.internal.codes.ms.System.StringExt;

import java.util.Iterator;

/** 
 The class contains information about the process of serializing Pptx 
 format.
*/
class PptxExportContext extends PackageSerializationContext
{
	/** 
	 PptxExportContext constructor.
	 
	 @param thePackage The package.
	 @param presentation The presentation.
	 @param slideIndexes Indexes of output slides.
	 @param options Save options.
	 @param interruptionToken Interruption token.
	*/
	public PptxExportContext(PackageWriter thePackage, IPresentation presentation, int[] slideIndexes, IPptxOptions options, InterruptionToken interruptionToken)
	{
		super(thePackage);
		this.presentation = presentation;
		this.options = options;
		this.interruptionToken = interruptionToken;
		slideNames = new Dictionary<IBaseSlide, String>();
		slideParts = new Dictionary<IBaseSlide, PackagePart>();
		imageParts = new Dictionary<Identifier, PackagePart>();
		audioParts = new Dictionary<IAudio, PackagePart>();
		videoParts = new Dictionary<IVideo, PackagePart>();
		themeParts = new Dictionary<ITheme, PackagePart>();
		customXmlParts = new Dictionary<ICustomXmlPart, PackageItemRef>();
		slideMap = new Dictionary<Identifier, Identifier>();

		this.setExporting(false);

		// A null selection means every slide, numbered from 1: three slides give {1, 2, 3}.
		if (slideIndexes == null)
		{
			this.slideIndexes = new int[presentation.getSlides().size()];
			for (int i = 0; i < presentation.getSlides().size(); i++)
			{
				this.slideIndexes[i] = i + 1;
			}
		}
		else
		{
			this.slideIndexes = slideIndexes;
		}
	}

	/** 
	 Gets indexes of output slides.
	 @return Indexes of output slides.
	*/
	final int[] getSlideIndexes()
	{
		return slideIndexes;
	}

	private final int[] slideIndexes;

	/** 
	 Commits changes made in this context to the presentation part.
	 
	 @param presentationContext The context for serialization of the 
	 presentation part.
	*/
	final void commit(PresentationContext presentationContext)
	{
		// In states 0 and 2 media parts get their bytes when created, so there is nothing to hand
		// over. In state 1 they are deferred, and they are registered with the presentation
		// context here. Any other state throws.
		switch (getState())
		{
			case 0:
			case 2:
				// do nothing
				return;
			case 1:
				Iterator imageIterator = imageParts.iterator();

				try
				{
					while (imageIterator.hasNext())
					{
						KeyValuePair<Identifier, PackagePart> entry = (KeyValuePair)imageIterator.next();
						// Entries whose image id is no longer in the presentation's image
						// collection are skipped and not registered.
						PPImage image = ((ImageCollection)this.getPresentation().getImages()).findImage(((Identifier)entry.getKey()).getValue());
						if (image != null)
						{
							presentationContext.getImages().addItem(entry.getValue(), image);
						}
					}
				}
				finally
				{
					if (ObjectExt.isInstance(imageIterator, IDisposable.class))
					{
						((IDisposable)imageIterator).dispose();
					}

				}

				Iterator audioIterator = audioParts.iterator();

				try
				{
					while (audioIterator.hasNext())
					{
						KeyValuePair<IAudio, PackagePart> entry = (KeyValuePair)audioIterator.next();
						presentationContext.getAudios().addItem(entry.getValue(), entry.getKey());
					}
				}
				finally
				{
					if (ObjectExt.isInstance(audioIterator, IDisposable.class))
					{
						((IDisposable)audioIterator).dispose();
					}

				}

				Iterator videoIterator = videoParts.iterator();

				try
				{
					while (videoIterator.hasNext())
					{
						KeyValuePair<IVideo, PackagePart> entry = (KeyValuePair)videoIterator.next();
						presentationContext.getVideos().addItem(entry.getValue(), entry.getKey());
					}
				}
				finally
				{
					if (ObjectExt.isInstance(videoIterator, IDisposable.class))
					{
						((IDisposable)videoIterator).dispose();
					}

				}

				// The state is read again after the three loops, and complete() runs only if it is
				// still 1.
				switch (getState())
				{
					case 0:
					case 2:
						// do nothing.
						break;

					case 1:
						presentationContext.complete();
						break;

					default:
						throw new Exception();
				}

				break;

			default:
				throw new Exception();
		}
	}
	/** 
	 Mapping of slides to their names.
	*/
	private final Dictionary<IBaseSlide, String> slideNames;
	public final Dictionary<IBaseSlide, String> getSlideNames()
	{
		return slideNames;
	}
	/** 
	 Mapping of slides to their parts.
	*/
	private final Dictionary<IBaseSlide, PackagePart> slideParts;
	public final Dictionary<IBaseSlide, PackagePart> getSlideParts()
	{
		return slideParts;
	}
	/** 
	 Mapping of themes to their parts.
	*/
	private final Dictionary<ITheme, PackagePart> themeParts;
	public final Dictionary<ITheme, PackagePart> getThemeParts()
	{
		return themeParts;
	}

	public final PackageWriter getPackageContext()
	{
		return (PackageWriter)super.getPackage();
	}

	/** 
	 Gets the part of an image in the package, adding it if missing.
	 
	 @param image The image.
	 @return The part of this image in the package.
	*/
	final PackagePart getImagePart(IPPImage image)
	{
		// Image parts are keyed by the image data id, so images with the same data id share one
		// part.
		if (!imageParts.containsKey(((PPImage)image).getImageData().getId()))
		{
			return addImagePart(image);
		}

		return imageParts.get_Item(((PPImage)image).getImageData().getId());
	}

	/** 
	 Finds part of an image in the package. If the part does not exist, 
	 the method creates new part with the given image.
	 
	 @param image The image.
	 @return The part of this image in the package.
	*/
	final PackagePart findImagePart(IPPImage image)
	{
		// The one-element array receives tryGetValue's output. A missing part is added only in
		// states 0 to 2; any other state throws.
		PackagePart[] rv = { null };
		boolean flag = !imageParts.tryGetValue(((PPImage)image).getImageData().getId(), rv);

		if (flag)
		{
			switch (getState())
			{
				case 0:
				case 1:
				case 2:
					return addImagePart(image);

				default:
					throw new Exception();
			}
		}
		else
		{
			return rv[0];
		}

	}

	/** 
	 Gets part of image of a picture in the package.
	 
	 @param picture The picture.
	 @return The part of image of the picture in the package. If the part does 
	 not exist, the method creates new part with the picture image.
	*/
	final PackagePart getPicturePart(ISlidesPicture picture)
	{
		ISvgImage _svg = picture.getImage().getSvgImage();
		PictureFrame frame = ObjectExt.safeCast(((Picture)picture).getParent_Immediate().getParent_Immediate(), PictureFrame.class);

		// A frame-dependent SVG is replaced by the frame's own SVG, which is created from the
		// picture's SVG if the frame has none yet.
		if (frame != null && ((SvgImage)_svg).isFrameDependent())
		{
			ISvgImage __svg = frame.getFrameSvgImage();

			if (__svg == null)
			{
				__svg = ((SvgImage)_svg).createForFrame(frame);
			}
			_svg = __svg;
		}

		Iterator imageIterator = picture.getPresentation().getImages().iterator();

		try
		{
			while (imageIterator.hasNext())
			{
				IPPImage image = (IPPImage)imageIterator.next();
				PackagePart[] rv = { null };

				// An existing part is reused only for an image that already has a part and whose
				// SVG bytes equal the target SVG byte for byte.
				if (image.getSvgImage() != null && imageParts.tryGetValue(((PPImage)image).getImageData().getId(), rv) && ArrayComparer.areEqual(image.getSvgImage().getSvgData(), _svg.getSvgData()))
				{
					return rv[0];
				}
			}
		}
		finally
		{
			if (ObjectExt.isInstance(imageIterator, IDisposable.class))
			{
				((IDisposable)imageIterator).dispose();
			}

		}

		// make a raster thumbnail of the svg image
		((ImageCollection)picture.getPresentation().getImages()).ensureContains(picture.getImage()); // if not already exists

		return findImagePart(((ImageCollection)picture.getPresentation().getImages()).addSvgThumbnail(_svg, 4.0f));
	}

	/** 
	 Adds a part with a new image into the package.
	 
	 @param image The image.
	 @return The part with the image.
	*/
	final PackagePart addImagePart(IPPImage image)
	{
		ContentType imageType = ((PPImage)image).getImageContentType();
		// The {0} in the part name takes its number from nextImageNumber through the callback.
		// Image parts share that counter with addBinaryPart.
		PackagePart part = getPackageContext().createPart(StringExt.concat(new String[] { "/ppt/media/image{0}.", imageType.getExtension() }), new NextNumberDelegate.Callback() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()"; } @Override public int invoke() { return nextImageNumber(); } }, imageType);

		// States 0 and 2 copy the raw bytes now. State 1 only marks the part as deferred, and
		// commit later registers it with the presentation context.
		switch (getState())
		{
			case 0:
			case 2:
				part.setData(((PPImage)image).getRawData());
				break;

			case 1:
				part.setDataDeferred(true);
				break;

			default:
				throw new Exception();
		}

		// Callers normally reach this through getImagePart or findImagePart, which check for an
		// existing entry first.
		imageParts.addItem(((PPImage)image).getImageData().getId(), part);
		return part;
	}

	/** 
	 Adds a part with a new image into the package.
	 
	 @param image The image.
	 @return The part with the image.
	*/
	final PackagePart addBinaryPart(BitmapSize image)
	{
		// Formats not listed below keep DefaultImageContentType. A memory bitmap is saved as PNG,
		// so the bytes match the PNG content type.
		ImageFormat format = image.getRawFormat();
		ContentType imageType = new DefaultImageContentType();
		if (format.equals(ImageFormat.png()))
		{
			imageType = new PngContentType();
		}
		else
		{
			if (format.equals(ImageFormat.jpeg()))
			{
				imageType = new JpegContentType();
			}
			else
			{
				if (format.equals(ImageFormat.gif()))
				{
					imageType = new GifContentType();
				}
				else
				{
					if (format.equals(ImageFormat.bmp()))
					{
						imageType = new BmpContentType();
					}
					else
					{
						if (format.equals(ImageFormat.tiff()))
						{
							imageType = new TiffContentType();
						}
						else
						{
							if (format.equals(ImageFormat.emf()))
							{
								imageType = new EmfContentType();
							}
							else
							{
								if (format.equals(ImageFormat.wmf()))
								{
									imageType = new WmfContentType();
								}
								else
								{
									if (format.equals(ImageFormat.memoryBmp()))
									{
										imageType = new PngContentType();
										format = ImageFormat.png();
									}
								}
							}
						}
					}
				}
			}
		}
		// Binary parts are not recorded in imageParts, so every call creates a new part, even for
		// the same bitmap.
		PackagePart part = getPackageContext().createPart(StringExt.concat(new String[] { "/ppt/media/image{0}.", imageType.getExtension() }), new NextNumberDelegate.Callback() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()"; } @Override public int invoke() { return nextImageNumber(); } }, imageType);

		// The temporary stream is disposed even if saving or copying the data fails.
		MemoryStream2 tempStream = new MemoryStream2();

		try
		{
			image.save(tempStream, format);
			part.setData(tempStream.toArray());
		}
		finally
		{
			if (tempStream != null)
			{
				tempStream.dispose();
			}

		}

		return part;
	}

	/** 
	 Mapping of images to their parts.
	*/
	private final Dictionary<Identifier, PackagePart> imageParts;
	/** 
	 Gets the part of an audio in the package.
	 
	 @param audio The audio.
	 @return The part of an audio in the package.
	*/
	final PackagePart getAudioPart(IAudio audio)
	{
		if (!audioParts.containsKey(audio))
		{
			return addAudioPart(audio);
		}

		return audioParts.get_Item(audio);
	}

	/** 
	 Finds an audio in the package.
	 
	 @param audioPart The audio part.
	 @return The found audio. Returns null if no audio found for the specified 
	 part.
	*/
	final IAudio findAudio(PackagePart audioPart)
	{
		Iterator audioIterator = audioParts.iterator();

		try
		{
			while (audioIterator.hasNext())
			{
				KeyValuePair<IAudio, PackagePart> entry = (KeyValuePair)audioIterator.next();
				// Parts are matched by reference, not by name or content.
				if (entry.getValue() == audioPart)
				{
					return (IAudio)entry.getKey();
				}
			}
		}
		finally
		{
			if (ObjectExt.isInstance(audioIterator, IDisposable.class))
			{
				((IDisposable)audioIterator).dispose();
			}

		}

		return null;
	}

	/** 
	 Adds a part with a new audio into the package.
	 
	 @param audio The audio.
	 @return The part with the audio.
	*/
	final PackagePart addAudioPart(IAudio audio)
	{
		Audio audioData = (Audio)audio;
		String fileName = "media{0}";

		// A source file name that is non-empty and does not start with "media" is kept without its
		// extension and followed by the number placeholder: "intro.wav" gives "intro{0}". A name
		// with no dot is used as it is, with no placeholder.
		if (!StringExt.isNullOrEmpty(audioData.getSourceInfo().getFileName()) && !StringExt.startsWith(audioData.getSourceInfo().getFileName(), "media"))
		{
			int extensionPos = StringExt.lastIndexOf(audioData.getSourceInfo().getFileName(), '.');
			fileName = extensionPos == -1 ? audioData.getSourceInfo().getFileName() : StringExt.concat(new String[] { StringExt.substring(audioData.getSourceInfo().getFileName(), 0, extensionPos), "{0}" });
		}

		// Audio and video parts draw from one shared media counter, so their numbers never repeat
		// between the two kinds.
		PackagePart part = getPackageContext().createPart(StringExt.concat(new String[] { "/ppt/media/", fileName, ".", audioData.getFileExtension() }), new NextNumberDelegate.Callback() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()"; } @Override public int invoke() { return nextAudioVideoNumber(); } }, ContentTypes.fromMimeType(audioData.getContentType()));

		// This follows the same state rule as images: bytes are copied now in states 0 and 2 and
		// deferred in state 1.
		switch (getState())
		{
			case 0:
			case 2:
				part.setData(audio.getBinaryData());
				break;

			case 1:
				part.setDataDeferred(true);
				break;

			default:
				throw new Exception();
		}

		audioParts.addItem(audio, part);
		return part;
	}

	/** 
	 Mapping of audios to their parts.
	*/
	private final Dictionary<IAudio, PackagePart> audioParts;
	/** 
	 Gets part of the video in the package.
	 
	 @param video The video.
	 @return The part of the video in the package.
	*/
	final PackagePart getVideoPart(IVideo video)
	{
		if (!videoParts.containsKey(video))
		{
			return addVideoPart(video);
		}

		return videoParts.get_Item(video);
	}

	/** 
	 Adds part with the video into the package.
	 
	 @param video The video.
	 @return The part with the video.
	*/
	final PackagePart addVideoPart(IVideo video)
	{
		Video videoData = (Video)video;
		// Video part names always use the "media{0}" pattern, whatever the source file was called.
		PackagePart part = getPackageContext().createPart(StringExt.concat(new String[] { "/ppt/media/media{0}.", videoData.getFileExtension() }), new NextNumberDelegate.Callback() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()"; } @Override public int invoke() { return nextAudioVideoNumber(); } }, ContentTypes.fromMimeType(videoData.getContentType()));

		switch (getState())
		{
			case 0:
			case 2:
				part.setData(videoData.getRawData());
				break;

			case 1:
				part.setDataDeferred(true);
				break;

			default:
				throw new Exception();
		}

		videoParts.addItem(video, part);
		return part;
	}

	private final Dictionary<IVideo, PackagePart> videoParts;

	/** 
	 Mapping of a CustomXmlParts in a source presentation to 
	 corresponding PackageItemRef in an output presentation.
	*/
	private final Dictionary<ICustomXmlPart, PackageItemRef> customXmlParts;
	final Dictionary<ICustomXmlPart, PackageItemRef> getCustomXmlParts()
	{
		return customXmlParts;
	}

	/** 
	 Gets the state of the context.
	*/
	private int state = 0;
	/**
	 * Only states 0, 1 and 2 are handled; any other value makes commit and the add methods throw.
	 */
	final int getState()
	{
		return state;
	}
	final void setState(int value)
	{
		state = value;
	}

	/** 
	 Specifies whether exporting is in progress.
	*/
	private boolean exporting;
	final boolean isExporting()
	{
		return exporting;
	}
	final void setExporting(boolean value)
	{
		exporting = value;
	}
	private final IPresentation presentation;

	public final IPresentation getPresentation()
	{
		return presentation;
	}
	/** 
	 Slide counter.
	*/
	private int slideCounter;
	/**
	 * Each counter is increased before it is returned, so a counter starting at 0 gives 1 first.
	 */
	public final int nextSlideNumber()
	{
		this.slideCounter++;
		return this.slideCounter;
	}

	private int layoutCounter;
	public final int nextLayoutNumber()
	{
		this.layoutCounter++;
		return this.layoutCounter;
	}

	private int masterCounter;
	public final int nextMasterNumber()
	{
		this.masterCounter++;
		return this.masterCounter;
	}

	private int notesCounter;
	public final int nextNotesNumber()
	{
		this.notesCounter++;
		return this.notesCounter;
	}

	private int chartCounter;
	public final int nextChartNumber()
	{
		this.chartCounter++;
		return this.chartCounter;
	}

	private int commentCounter;
	public final int nextCommentNumber()
	{
		this.commentCounter++;
		return this.commentCounter;
	}

	private int tagCounter;
	public final int nextTagNumber()
	{
		this.tagCounter++;
		return this.tagCounter;
	}

	/** 
	 Shape counter.
	*/
	private int shapeCounter = 1037;
	public final int nextShapeNumber()
	{
		this.shapeCounter++;
		return this.shapeCounter;
	}

	private int embeddingCounter;
	public final int nextEmbeddingNumber()
	{
		this.embeddingCounter++;
		return this.embeddingCounter;
	}

	public final int getEmbeddingCounter()
	{
		return embeddingCounter;
	}
	/**
	 * The embedding counter can be set from outside, which moves where later nextEmbeddingNumber
	 * calls continue from.
	 */
	public final void setEmbeddingCounter(int value)
	{
		embeddingCounter = value;
	}

	private int imageCounter;

	public final int nextImageNumber()
	{
		this.imageCounter++;
		return this.imageCounter;
	}

	private int mediaCounter;
	public final int nextAudioVideoNumber()
	{
		this.mediaCounter++;
		return this.mediaCounter;
	}

	private int fontCounter;
	public final int nextFontNumber()
	{
		this.fontCounter++;
		return this.fontCounter;
	}

	private int themeCounter;
	public final int nextThemeNumber()
	{
		this.themeCounter++;
		return this.themeCounter;
	}
	public final int getFontCounter()
	{
		return fontCounter;
	}

	private int diagramCounter;
	public final int nextDiagramNumber()
	{
		this.diagramCounter++;
		return this.diagramCounter;
	}

	private int vbaCounter;
	public final int nextVbaNumber()
	{
		this.vbaCounter++;
		return this.vbaCounter;
	}

	private int handoutCounter;
	public final int nextHandoutNumber()
	{
		this.handoutCounter++;
		return this.handoutCounter;
	}

	private int noteSlideCounter;
	public final int nextNoteSlideNumber()
	{
		this.noteSlideCounter++;
		return this.noteSlideCounter;
	}

	private int presentationCounter;
	public final int nextPresentationNumber()
	{
		this.presentationCounter++;
		return this.presentationCounter;
	}

	private int tableStyleCounter;
	public final int nextTableStyleNumber()
	{
		this.tableStyleCounter++;
		return this.tableStyleCounter;
	}

	private int pictureCounter;
	public final int nextPictureNumber()
	{
		this.pictureCounter++;
		return this.pictureCounter;
	}

	private int oleCounter;
	public final int nextOleNumber()
	{
		this.oleCounter++;
		return this.oleCounter;
	}

	private int textCounter;
	public final int nextTextNumber()
	{
		this.textCounter++;
		return this.textCounter;
	}

	private int customXmlCounter;
	public final int nextCustomXmlNumber()
	{
		this.customXmlCounter++;
		return this.customXmlCounter;
	}

	private int groupCounter;
	public final int nextGroupNumber()
	{
		this.groupCounter++;
		return this.groupCounter;
	}

	private int connectorCounter;
	public final int nextConnectorNumber()
	{
		this.connectorCounter++;
		return this.connectorCounter;
	}

	private int hyperlinkCounter;
	public final int nextHyperlinkNumber()
	{
		this.hyperlinkCounter++;
		return this.hyperlinkCounter;
	}
	/** 
	 Presentation options.
	*/
	private IPptxOptions options;

	/** 
	 Interruption token which performs monitoring of current operation state.
	*/
	private final InterruptionToken interruptionToken;
	/** 
	 Gets interruption token which performs monitoring of current 
	 operation state.
	 
	 @return The interruption token.
	*/
	public final InterruptionToken getInterruptionToken()
	{
		return interruptionToken;
	}

	/** 
	 Send message to the warning callback.
	 
	 @param message The warning message.
	 @param slideIndex The slide index.
	*/
	final void warn(String message, int slideIndex)
	{
		// Warnings are dropped without any notice when there are no options or no warning
		// callback.
		if (options != null && options.getWarningCallback() != null)
		{
			new SlideWarning(message, slideIndex).sendWarning(options.getWarningCallback());
		}
	}

	/**
	 * This returns the same writer as getPackageContext, cast to the base package type.
	 */
	@Override
	public PackageBase getPackage()
	{
		return getPackageContext();
	}

	private Dictionary<Identifier, Identifier> slideMap;
}

/*
 * Reads an OpenDocument presentation, given either as a zipped package or as a single flat XML
 * document, into a Presentation object. load picks the package source and creates the shared
 * LoadContext and an optional Decryptor. It then runs the part loaders in a fixed order: document
 * parts (which receive the manifest entry list), document properties, pictures, embedded objects,
 * master slides, layouts and slides, and finally it resolves hyperlinks. Encrypted parts are
 * decrypted in place, using the manifest entry that matches the part name, just before the loader
 * that needs them reads them. The static helpers check whether a stream is an ODF presentation zip
 * and whether its content.xml is encrypted, without building a Presentation.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.s.exceptions.InvalidDataException;
import com.belvovio.merger.internal.c.a.s.exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.s.internal.io.MemoryStream2;
import com.belvovio.merger.internal.c.a.s.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.s.internal.text.XmlBuilder;
import com.belvovio.merger.internal.c.a.s.internal.util.StreamUtil;
import com.belvovio.merger.internal.c.a.s.internal.zip.PartStreamReader;
import com.belvovio.merger.internal.c.a.s.internal.zip.ZipArchive;
import com.belvovio.merger.internal.c.a.s.internal.zip.ZipArchiveEntry;
import com.belvovio.merger.internal.c.a.s.internal.zip.ZipFormatException;
import com.belvovio.merger.internal.c.a.s.ms.System.ConvertHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlAttribute;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlDocument;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlElement;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlNamespaceManager;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlNode;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlNodeList;

/**
 * State lives in fields that load sets and the private helpers read, so the helpers only work
 * after load has created the context.
 */
class OdpPresentationReader
{
	/**
	 * Created per load and passed to every part loader; it gathers the pictures, objects,
	 * hyperlinks and warnings produced along the way.
	 */
	private LoadContext loadContext;
	/**
	 * Stays null unless the load settings carry a password; decryptPart refuses any encrypted part
	 * while it is null.
	 */
	private Decryptor decryptor;
	/**
	 * Created in loadDocumentParts and handed to DocumentPartsLoader; findPackagePart searches it
	 * for the encryption data of a part.
	 */
	private IGenericList<com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry> manifestEntries;

	/**
	 * When checkVersion is true, the input is treated as a flat single-XML document and first
	 * split into package parts; when false, it is opened as a zipped package whose reads can be
	 * interrupted through the token.
	 */
	public final void load(Presentation outputPresentation, com.belvovio.merger.internal.c.a.s.internal.io.IccProfile inputStream, final InterruptionToken interruptionToken, boolean checkVersion)
	{
		com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage odpPackage;

		if (checkVersion)
		{
			// flat XML document: split it into package parts first
			odpPackage = buildContentEntries(inputStream) ;
		}
		else
		{
			// The wrapped check lets the package poll the caller's interruption token while
			// reading; the delegate id is tied to this token instance through its identity hash.
			odpPackage = new com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage(inputStream, new com.belvovio.merger.internal.c.a.s.internal.delegates.InterruptionCheck()
			{
				@Override
				public String getDelegateId() {
					return System.identityHashCode(interruptionToken) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
				}

				@Override
				public void check()
				{
					interruptionToken.throwIfInterruptionRequested();
				}
			});
		}

		// The context must exist before any loader runs, and the decryptor must exist before any
		// encrypted part is reached.
		this.loadContext = new LoadContext(outputPresentation,interruptionToken);
		// The source format and the id counter are set before any loader creates objects in the
		// presentation.
		outputPresentation.sourceFormat = 2;
		outputPresentation.getIdCounter().setValue(0);
		
		if(outputPresentation.getLoadSettings().hasPassword())
			this.decryptor = new Decryptor(outputPresentation.getLoadSettings().getPassword());
		

		// Order matters: document parts go first because they supply the manifest entries that
		// decryption of every later part looks up, and pictures and objects are registered in the
		// context before the master, layout and slide loaders run.
		loadDocumentParts(odpPackage, outputPresentation);
		loadDocumentProperties(odpPackage, outputPresentation);

		loadPictures(odpPackage, this.loadContext);
		loadObjects(odpPackage, this.loadContext);
		loadMasterSlides(odpPackage, outputPresentation);
		loadSlideLayouts(odpPackage, outputPresentation);
		loadSlides(odpPackage, outputPresentation);

		// Runs last because links that name a slide number can only be bound once all slides
		// exist.
		resolveHyperlinks(outputPresentation);
	}

	/**
	 * Turns a flat ODF document into an in-memory package with the part names a zipped package
	 * uses, so the later loaders need no second path. Only the first occurrence of each top-level
	 * element is used, and each part is stored as UTF-8 bytes.
	 */
	public static com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage buildContentEntries(com.belvovio.merger.internal.c.a.s.internal.io.IccProfile inputStream) {
		com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage convertedPackage = new com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage();
		try {
			XmlDocument fodXml = new XmlDocument();
			// No resolver is set, so external resources referenced by the document are not
			// resolved while loading.
			fodXml.setXmlResolver(null);
			fodXml.load(inputStream);
			// The root office:document must carry the presentation mimetype; otherwise the format
			// is rejected before any part is built.
			XmlAttribute contentTypeAttr = fodXml.getElementsByTagName("office:document").item(0).getAttributes().getNamedItem("office:mimetype");
			if (contentTypeAttr == null || !StringHelper.equals("application/vnd.oasis.opendocument.presentation", contentTypeAttr.getValue())) {
				throw new PptxUnsupportedFormatException("Unknown file format.");
			}
			// This empty document serves only to create the wrapper elements and is never saved
			// itself.
			XmlDocument result = new XmlDocument();
			result.setXmlResolver(null);
			XmlNodeList metaItems = fodXml.getElementsByTagName("office:meta");
			if (metaItems.getCount() > 0) {
				XmlElement element = result.createElement("document-meta");
				XmlNode currentMetaNode = metaItems.item(0);
				element.setInnerXml(currentMetaNode.getOuterXml());
				convertedPackage.addEntry(StringHelper.format("/{0}", new Object[]{"meta.xml"}), "text/xml", Encoding2.getUtf8().getBytes(element.getOuterXml()));
			}
			XmlNodeList settingsItems = fodXml.getElementsByTagName("office:settings");
			if (settingsItems.getCount() > 0) {
				XmlElement element = result.createElement("document-settings");
				XmlNode currentSettingNode = settingsItems.item(0);
				element.setInnerXml(currentSettingNode.getOuterXml());
				convertedPackage.addEntry(StringHelper.format("/{0}", new Object[]{"settings.xml"}), "text/xml", Encoding2.getUtf8().getBytes(element.getOuterXml()));
			}
			// Kept so the same automatic styles can also be placed in front of the body in
			// content.xml.
			XmlNode automaticStyles = null;
			XmlNodeList stylesItems = fodXml.getElementsByTagName("office:styles");
			if (stylesItems.getCount() > 0) {
				// styles.xml gathers office:styles, then office:automatic-styles, then
				// office:master-styles, calling closeSection before each later piece is appended.
				XmlBuilder stylesContent = new XmlBuilder(stylesItems.item(0).getOuterXml());
				XmlNodeList automaticStylesItems = fodXml.getElementsByTagName("office:automatic-styles");
				if (automaticStylesItems.getCount() > 0) {
					automaticStyles = automaticStylesItems.item(0);
					stylesContent.closeSection();
					stylesContent.append(automaticStylesItems.item(0).getOuterXml());
				}
				XmlNodeList masterStylesItems = fodXml.getElementsByTagName("office:master-styles");
				if (masterStylesItems.getCount() > 0) {
					stylesContent.closeSection();
					stylesContent.append(masterStylesItems.item(0).getOuterXml());
				}
				XmlElement element = result.createElement("document-styles");
				element.setInnerXml(stylesContent.toString());
				convertedPackage.addEntry(StringHelper.format("/{0}", new Object[]{"styles.xml"}), "text/xml", Encoding2.getUtf8().getBytes(element.getOuterXml()));
			}
			XmlNodeList contentItems = fodXml.getElementsByTagName("office:body");
			if (contentItems.getCount() > 0) {
				XmlElement element = result.createElement("document-content");
				XmlBuilder contentContent = new XmlBuilder();
				// Automatic styles reach content.xml only when office:styles was present, since
				// automaticStyles is assigned only inside that branch.
				if (automaticStyles != null) {
					contentContent.append(automaticStyles.getOuterXml());
					contentContent.closeSection();
				}
				contentContent.append(contentItems.item(0).getOuterXml());
				element.setInnerXml(contentContent.toString());
				convertedPackage.addEntry(StringHelper.format("/{0}", new Object[]{"content.xml"}), "text/xml", Encoding2.getUtf8().getBytes(element.getOuterXml()));
			}
			return convertedPackage;
		} catch (RuntimeException e) {
			// Format rejections pass through unchanged so callers can tell them apart from a
			// malformed document; any other runtime failure, such as a parse error, becomes
			// PptxReadException with the cause kept.
			if (ObjectConverter.isInstanceOf(e, PptxUnsupportedFormatException.class)) {
				throw e;
			}
			throw new PptxReadException(e.getMessage(), e);
		}
	}

	private void loadDocumentParts(com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage odpPackage, Presentation outputPresentation)
	{
		// Returns at once when the package has no content part; otherwise a fresh manifest entry
		// list is created for this load.
		if (odpPackage.getContentPart() == null)
		{
			return;
		}

		this.manifestEntries = new List<com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry>();
		new DocumentPartsLoader(odpPackage.getContentPart(), this.loadContext, manifestEntries).load(outputPresentation);
	}

	/**
	 * Each part loader below follows the same pattern: skip a missing part, decrypt it in place if
	 * it is flagged encrypted, then hand it to its loader.
	 */
	private void loadDocumentProperties(com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage odpPackage, Presentation outputPresentation)
	{
		if (odpPackage.getMetaPart() == null)
		{
			return;
		}

		if (odpPackage.getMetaPart().isEncrypted())
		{
			com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry manifestPart = findPackagePart(odpPackage.getMetaPart().getName());
			decryptPart(odpPackage.getMetaPart(), manifestPart);
		}

		new DocumentPropertiesLoader(odpPackage.getMetaPart(), this.loadContext).load(outputPresentation.getDocumentProperties());
	}

	/**
	 * Master slides are read from the styles part.
	 */
	private void loadMasterSlides(com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage odpPackage, Presentation output)
	{
		if (odpPackage.getStylesPart() == null)
		{
			return;
		}

		if (odpPackage.getStylesPart().isEncrypted())
		{
			com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry manifestPart = findPackagePart(odpPackage.getStylesPart().getName());
			decryptPart(odpPackage.getStylesPart(), manifestPart);
		}

		new MasterSlidesLoader(odpPackage.getStylesPart(), this.loadContext).load(output);
	}

	private void loadSlideLayouts(com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage odpPackage, Presentation output)
	{
		if (odpPackage.getLayoutPart() == null)
		{
			return;
		}

		if (odpPackage.getLayoutPart().isEncrypted())
		{
			com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry manifestPart = findPackagePart(odpPackage.getLayoutPart().getName());
			decryptPart(odpPackage.getLayoutPart(), manifestPart);
		}

		new SlideLayoutsLoader(odpPackage.getLayoutPart(), this.loadContext).load(output);
	}

	private void loadSlides(com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage odpPackage, Presentation output)
	{
		if (odpPackage.getSlidesPart() == null)
		{
			return;
		}

		if (odpPackage.getSlidesPart().isEncrypted())
		{
			com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry manifestPart = findPackagePart(odpPackage.getSlidesPart().getName());
			decryptPart(odpPackage.getSlidesPart(), manifestPart);
		}

		new SlidesLoader(odpPackage.getSlidesPart(), this.loadContext).load(output);
	}

	/**
	 * Binds the hyperlinks collected during loading to slides. A URL of exactly two
	 * space-separated tokens whose second token is a positive integer within range targets that
	 * slide: "Slide 3" with five slides picks index 2. Failing that, a URL starting with '#' is
	 * cleared and marked internal, for example "#Slide 9" with five slides. Any other URL is left
	 * as it is.
	 */
	private void resolveHyperlinks(Presentation output)
	{
		for (int i = 0; i < this.loadContext.getHyperlinks().size(); i++)
		{
			Hyperlink l = (Hyperlink) this.loadContext.getHyperlinks().get_Item(i);

			if (l.getUrl() != null && l.getUrl().length() > 0)
			{
				BaseSlide findSlideTarget = null;

				String[] targetNameParts = StringHelper.split(l.getUrl(),' ');

				if (targetNameParts.length == 2)
				{
					// The single-element array acts as an out parameter for IntParser.tryParse.
					int[] targetNumber = { 0 };
					boolean isSlideNumber = IntParser.tryParse(targetNameParts[1], targetNumber) &&
					targetNumber[0] > 0;

					// targetNumber is one-based; subtracting one maps it to the slide list index,
					// and the size check rejects numbers past the last slide.
					if (isSlideNumber && targetNumber[0] - 1 < output.getSlides().size())
					{
						findSlideTarget = (BaseSlide) output.getSlides().get_Item(targetNumber[0] - 1);
					}
				}

				if (findSlideTarget != null)
				{
					l.getSlideTarget().setSlide((ISlide) findSlideTarget);
				}
				else if (StringHelper.startsWith(l.getUrl(), "#"))
				{
					l.setUrl( null);
					l.setInternal( true);
				}
			}
		}
	}

	/**
	 * Only the boolean matters here; the format code written by detectMimeType goes into a
	 * throwaway array.
	 */
	static boolean isOpenDocumentPresentation(com.belvovio.merger.internal.c.a.s.internal.io.IccProfile inputStream)
	{
		int fileFormat = 0;
		return detectMimeType(inputStream, new int[] {fileFormat});
	}

	/**
	 * Returns false only when the zip has no mimetype entry. A stream that is not a zip, or a
	 * mimetype naming anything other than an ODF presentation or presentation template, throws
	 * PptUnsupportedFormatException. fileFormat is a one-element out parameter that receives 5, 10
	 * or 255.
	 */
	static boolean detectMimeType(com.belvovio.merger.internal.c.a.s.internal.io.IccProfile templateStream, int[] fileFormat)
	{
		// The stream is made seekable and rewound so detection works regardless of how far the
		// caller has already read.
		com.belvovio.merger.internal.c.a.s.internal.io.IccProfile inputStream = StreamUtil.toSeekable(templateStream);

		inputStream.seek(0, 0);

		try
		{
			final com.belvovio.merger.internal.c.a.s.internal.zip.ZipArchive archive = com.belvovio.merger.internal.c.a.s.internal.zip.ZipArchive.open(inputStream, true);

			if (archive.getEntry("mimetype") != null)
			{
				final com.belvovio.merger.internal.c.a.s.internal.zip.ZipEntryStream mimetypeStream = archive.getEntry("mimetype").open();

				try
				{
					// The whole entry is read into a buffer sized from its length and decoded with
					// code page 1252; the comparison is exact, so extra characters such as a
					// trailing newline make it fail.
					final byte[] buffer = new byte[(int)mimetypeStream.getLength()];
					mimetypeStream.read(buffer, 0, (int)mimetypeStream.getLength());

					String content = Encoding2.getEncoding(1252).getString(buffer);

					if ("application/vnd.oasis.opendocument.presentation".equals(content))
					{
						fileFormat[0] = 5;
					}
					else if ("application/vnd.oasis.opendocument.presentation-template".equals(content))
					{
						fileFormat[0] = 10;
					}
					else
					{
						throw new PptUnsupportedFormatException("Not a Open Office presentation");
					}
				}
				finally
				{
					if (mimetypeStream != null)
					{
						mimetypeStream.dispose();
					}
				}
			}
			else
			{
				fileFormat[0] = 255;
				return false;
			}
		}
		catch (ZipFormatException e)
		{
			// Zip parse errors are reported as an unknown file format.
			throw new PptUnsupportedFormatException("Unknown file format.",e);
		}

		return true;
	}

	/**
	 * Reports whether content.xml is listed in META-INF/manifest.xml with encryption data. A
	 * package without a manifest returns false, and any runtime failure while opening or parsing
	 * becomes OdpReadException. The input is rewound to the start first, so its position changes.
	 */
	static boolean hasEncryptedContent(com.belvovio.merger.internal.c.a.s.internal.io.IccProfile inputStream)
	{
		boolean returnAsOffline = false;
		XmlDocument manifestXml;

		try
		{
			manifestXml = new XmlDocument();
			manifestXml.setXmlResolver(null);
			inputStream.seek(0, 0);
			final ZipArchive archive = ZipArchive.open(inputStream);

			try
			{
				ZipArchiveEntry entry = archive.getEntry("META-INF/manifest.xml");

				if (entry == null)
				{
					return false;
				}

				// The manifest entry is copied into memory and rewound before parsing; both the
				// memory stream and the archive are disposed before the XPath query runs on the
				// parsed document.
				final MemoryStream2 stream = new MemoryStream2();
				try
				{
					entry.copyTo(stream);
					stream.seek(0, 0);
					manifestXml.load(stream);
				}
				finally
				{
					if (stream != null)
					{
						stream.dispose();
					}
				}
			}
			finally
			{
				if (archive != null)
				{
					archive.dispose();
				}
			}

			// The XPath uses the manifest prefix, so the namespace must be registered under that
			// name for the query to match.
			XmlNamespaceManager nsMan = new XmlNamespaceManager(manifestXml.getNameTable());
			nsMan.addNamespace("manifest", "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0");

			XmlNodeList list = manifestXml.selectNodes("/manifest:manifest/manifest:file-entry[@manifest:full-path=\"content.xml\"]/manifest:encryption-data", nsMan);
			returnAsOffline = list != null && list.getCount() > 0;

			return returnAsOffline;
		}
		catch (RuntimeException e)
		{
			throw new OdpReadException(e.getMessage(), e);
		}
	}

	/**
	 * Registers images with the context, decrypting each encrypted part first; a part that
	 * addPicture rejects with ArgumentException only adds a warning, so one bad image does not
	 * stop the load.
	 */
	private void loadPictures(com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage odpPackage, LoadContext loadContext)
	{
		for (com.belvovio.merger.internal.c.a.s.internal.packaging.PackagePart part : odpPackage.getParts("/Pictures"))
		{
			loadContext.getInterruptionToken().throwIfInterruptionRequested();

			if (part.isEncrypted())
			{
				com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry manifestPart = findPackagePart(part.getName());
				decryptPart(part, manifestPart);
			}

			try
			{
				loadContext.addPicture(part);
			}
			catch (ArgumentException __dummyCatchVar0)
			{
				loadContext.addWarning(StringHelper.format("Unexpected content: {0}", new Object[]{part.getName()}), 0x63);
			}
		}

		// /media is used only when no picture at all was accepted from /Pictures; parts rejected
		// there count as not accepted.
		if (loadContext.getPictures().size() == 0)
		{
			//try load pictures from /media directory of ODP package when there isn't suitable data into /Pictures directory
			for (com.belvovio.merger.internal.c.a.s.internal.packaging.PackagePart part : odpPackage.getParts("/media"))
			{
				loadContext.getInterruptionToken().throwIfInterruptionRequested();

				if (part.isEncrypted())
				{
					com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry manifestPart = findPackagePart(part.getName());
					decryptPart(part, manifestPart);
				}

				try
				{
					loadContext.addPicture(part);
				}
				catch (ArgumentException __dummyCatchVar1)
				{
					loadContext.addWarning(StringHelper.format("Unexpected content: {0}", new Object[]{part.getName()}), 0x63);
				}
			}
		}

		// Object replacement images are added whether or not the /media fallback ran.
		for (com.belvovio.merger.internal.c.a.s.internal.packaging.PackagePart part : odpPackage.getParts("/ObjectReplacements"))
		{
			if (part.isEncrypted())
			{
				com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry manifestPart = findPackagePart(part.getName());
				decryptPart(part, manifestPart);
			}

			try
			{
				loadContext.addPicture(part);
			}
			catch (ArgumentException __dummyCatchVar2)
			{
				loadContext.addWarning(StringHelper.format("Unexpected content: {0}", new Object[]{part.getName()}), 0x63);
			}
		}
	}

	/**
	 * Collects embedded object parts into the context without inspecting their content; encrypted
	 * ones are decrypted first. Under /Media, parts flagged as excluded are skipped.
	 */
	private void loadObjects(com.belvovio.merger.internal.c.a.s.internal.packaging.OdpPackage odpPackage, LoadContext loadContext)
	{
		for (com.belvovio.merger.internal.c.a.s.internal.packaging.PackagePart part : odpPackage.getParts("/Object "))
		{
			loadContext.getInterruptionToken().throwIfInterruptionRequested();

			if (part.isEncrypted())
			{
				com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry manifestPart = findPackagePart(part.getName());
				decryptPart(part, manifestPart);
			}

			loadContext.getObjects().addItem(part);
		}

		//try to add objects from /Media directory of ODP package.
		for (com.belvovio.merger.internal.c.a.s.internal.packaging.PackagePart part : odpPackage.getParts("/Media"))
		{
			if(!part.isExcluded())
	        {
	            loadContext.getInterruptionToken().throwIfInterruptionRequested();
	
	            if (part.isEncrypted())
	            {
	                com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry manifestPart = findPackagePart(part.getName());
	                decryptPart(part, manifestPart);
	            }
	
	            loadContext.getObjects().addItem(part);
	        }
		}
	}

	/**
	 * Looks up the manifest entry for a package part. Part names carry slashes at their ends that
	 * manifest paths lack, so the name is trimmed of '/': "/Pictures/a.png" is compared as
	 * "Pictures/a.png", using an exact StringHelper.equals match.
	 */
	private com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry findPackagePart(String packagePartName)
{
		com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry findPart = null;
		final String comparisonPartName = StringHelper.trim(packagePartName, new char[]{'/'});

		for (int i = 0; i < this.manifestEntries.size(); i++)
		{
			final com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry part = this.manifestEntries.get_Item(i);
			findPart = part;

			if (StringHelper.equals(part.getFullPath(), comparisonPartName))
			{
				break;
			}
		}

		return findPart;
	}

	/**
	 * Replaces the encrypted bytes of a part with plaintext in place. It requires a password and
	 * validates the manifest's encryption data. It then passes the decoded salt and IV, with the
	 * key generation name, iteration count and key size, to the decryptor and decrypts the source
	 * stream. Finally it verifies the checksum and reads exactly the manifest's declared size
	 * through PartStreamReader.
	 */
	private void decryptPart(com.belvovio.merger.internal.c.a.s.internal.packaging.PackagePart packagePart, com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry manifestPart)
{
		if (this.decryptor == null)
		{
			throw new OdpReadException("Some file content was encrypted, a password is required.");
		}
		
		validateEncryption(manifestPart);

		final com.belvovio.merger.internal.c.a.s.internal.manifest.EncryptionData encryptionData = manifestPart.getEncryptionData();
		// The buffer size comes from the manifest entry, not from the encrypted stream; a read
		// that returns a different count throws InvalidDataException.
		final byte[] decriptedData = new byte[(int)manifestPart.getSize()];

		// Salt and IV are stored base64-encoded in the manifest.
		byte[] salt = ConvertHelper.fromBase64String(encryptionData.getKeyDerivation().getSalt());
		byte[] iv = ConvertHelper.fromBase64String(encryptionData.getCipherData().getInitVector());

		this.decryptor.setKeyGenerationName(encryptionData.getKeyGeneration().getAlgorithmName());
		this.decryptor.setIterationCount((int)encryptionData.getKeyDerivation().getIterationCount());
		this.decryptor.setKeySize((int)encryptionData.getKeyDerivation().getKeySize());

		final com.belvovio.merger.internal.c.a.s.internal.io.IccProfile decryptedStream = this.decryptor.decrypt(packagePart.getSourceStream(), salt, iv);
		try
		{
			verifyChecksum(decryptedStream, encryptionData.getChecksumType(), encryptionData.getChecksum(), manifestPart.getFullPath());

			final PartStreamReader zipReader = new PartStreamReader(decryptedStream, 1, true);
			
			try
			{
				if (zipReader.read(decriptedData, 0, decriptedData.length) != decriptedData.length)
				{
					throw new InvalidDataException(StringHelper.format("Data length is not match for the package part {0}.", new Object[]{packagePart.getName()}));
				}
			}
			finally
			{
				if (zipReader != null)
				{
					zipReader.dispose();
				}
			}
		}
		finally
		{
			if( decryptedStream != null)
				decryptedStream.dispose();
		}

		// Data is swapped and the flag cleared only after a full read, so any exception above
		// leaves the part still marked encrypted.
		packagePart.setData(decriptedData);
		packagePart.setEncrypted(false);
	}

	/**
	 * Checks run in a fixed order and the first failure throws: the required sub-elements, the
	 * cipher algorithm (only the AES-256-CBC URI is accepted), the IV, the key generation name,
	 * the key derivation (only PBKDF2) and the salt. Iteration count and key size are not checked
	 * here.
	 */
	private void validateEncryption(com.belvovio.merger.internal.c.a.s.internal.manifest.ManifestEntry manifestPart)
{
		com.belvovio.merger.internal.c.a.s.internal.manifest.EncryptionData encryptionData = manifestPart.getEncryptionData();

		if (encryptionData == null || encryptionData.getCipherData() == null || encryptionData.getKeyDerivation() == null || encryptionData.getKeyGeneration() == null)
		{
			throw new InvalidDataException(StringHelper.format("Encryption data is not found or not completed for decrypting the package part '{0}'.", new Object[]{manifestPart.getFullPath()}));
		}

		if (!"http://www.w3.org/2001/04/xmlenc#aes256-cbc".equals(encryptionData.getCipherData().getAlgorithm()))
		{
			throw new NotSupportedException(StringHelper.format("Encryption algorithm '{0}' is not supported for decrypting the package part '{1}'.", new Object[]{encryptionData.getCipherData().getAlgorithm(), manifestPart.getFullPath()}));
		}

		if (StringHelper.isNullOrEmpty(encryptionData.getCipherData().getInitVector()))
		{
			throw new InvalidDataException(StringHelper.format("Initialisation vector is not specified for decrypting the package part '{0}'.", new Object[]{manifestPart.getFullPath()}));
		}

		if (StringHelper.isNullOrEmpty(encryptionData.getKeyGeneration().getAlgorithmName()))
		{
			throw new NotSupportedException(StringHelper.format("Start key generation name is not specified for decrypting the package part '{0}'.", new Object[]{manifestPart.getFullPath()}));
		}

		if (!"PBKDF2".equals(encryptionData.getKeyDerivation().getAlgorithmName()))
		{
			throw new NotSupportedException(StringHelper.format("Key derivation name '{0}' is not supported for decrypting the package part '{1}'.", new Object[]{encryptionData.getKeyDerivation().getAlgorithmName(), manifestPart.getFullPath()}));
		}

		if (StringHelper.isNullOrEmpty(encryptionData.getKeyDerivation().getSalt()))
		{
			throw new InvalidDataException(StringHelper.format("Salt is not specified for decrypting the package part '{0}'.", new Object[]{manifestPart.getFullPath()}));
		}
    }

	/**
	 * Checks that its arguments are present first. It then compares the base64 form of the
	 * checksum the decryptor computes over the decrypted stream with the manifest's value, as
	 * exact strings; a mismatch throws InvalidDataException.
	 */
	private void verifyChecksum(com.belvovio.merger.internal.c.a.s.internal.io.IccProfile stream, String checksumAlgorithmTypeName, String checksum, String packagePartFileName)
{
		if (StringHelper.isNullOrEmpty(checksumAlgorithmTypeName))
		{
			throw new InvalidDataException(StringHelper.format("A checksum type is not specified for decrypting the package part '{0}'.", new Object[]{packagePartFileName}));
		}

		if (StringHelper.isNullOrEmpty(checksum))
		{
			throw new InvalidDataException(StringHelper.format("Checksum is not specified for decrypting the package part '{0}'.", new Object[]{packagePartFileName}));
		}

		if (packagePartFileName == null)
		{
			throw new ArgumentNullException("fileName");
		}

		if (StringHelper.equals(packagePartFileName, StringHelper.EMPTY))
		{
			throw new ArgumentException("A file name of a package part is not specified.", "fileName");
		}

		final String currentChecksum = ConvertHelper.toBase64String(this.decryptor.computeChecksum(stream, checksumAlgorithmTypeName));

		if (!StringHelper.equals(currentChecksum, checksum))
		{
			throw new InvalidDataException(StringHelper.format("Data checksum is not match for the package part {0}.", new Object[]{packagePartFileName}));
		}
    }
}

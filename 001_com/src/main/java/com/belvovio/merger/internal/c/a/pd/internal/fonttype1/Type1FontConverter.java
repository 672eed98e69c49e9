package com.belvovio.merger.internal.c.a.pd.internal.fonttype1;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.belvovio.merger.internal.c.a.pd.internal.decryption.Type1DecryptStream;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.CustomEncoding;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsArray;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsBinary;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsCharString;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsDifferences;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsInteger;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsName;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsNumber;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsObject;
import com.belvovio.merger.internal.c.a.pd.internal.files.FileUtils;
import com.belvovio.merger.internal.c.a.pd.internal.fontsupport.FontSupport;
import com.belvovio.merger.internal.c.a.pd.internal.memory.MemoryUsage;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Path;

// Converts Type 1 fonts (from files, streams or PostScript dictionaries) to TrueType.
public class Type1FontConverter
{
	public static Map<Character, Character> controlCharMap = new HashMap<Character, Character>();

	
	static
	{
        controlCharMap.put('\u0000', '\u0090');
        controlCharMap.put('\u0001', '\u0091');
        controlCharMap.put('\u0002', '\u0092');
        controlCharMap.put('\u0003', '\u0093');
        controlCharMap.put('\u0004', '\u0094');
        controlCharMap.put('\u0005', '\u0095');
        controlCharMap.put('\u0006', '\u0096');
        controlCharMap.put('\u0007', '\u0097');
        controlCharMap.put('\u0008', '\u0098');
        controlCharMap.put('\u0009', '\u0099');
        controlCharMap.put('\n', '\u009A');
        controlCharMap.put('\u000B', '\u009B');
        controlCharMap.put('\f', '\u009C');
        controlCharMap.put('\r', '\u009D');
        controlCharMap.put('\u000E', '\u009E');
        controlCharMap.put('\u000F', '\u009F');
        controlCharMap.put('\u0010', '\u00A0');
        controlCharMap.put('\u0011', '\u00A1');
        controlCharMap.put('\u0012', '\u00A2');
        controlCharMap.put('\u0013', '\u00A3');
        controlCharMap.put('\u0014', '\u00A4');
        controlCharMap.put('\u0015', '\u00A5');
        controlCharMap.put('\u0016', '\u00A6');
        controlCharMap.put('\u0017', '\u00A7');
        controlCharMap.put('\u0018', '\u00A8');
        controlCharMap.put('\u0019', '\u00A9');
        controlCharMap.put('\u001A', '\u00AA');
        controlCharMap.put('\u001B', '\u00AB');
        controlCharMap.put('\u001C', '\u00AC');
        controlCharMap.put('\u001D', '\u00AD');
        controlCharMap.put('\u001E', '\u00AE');
        controlCharMap.put('\u001F', '\u00AF');
        controlCharMap.put(' ', '\u00B0');
	}

	public static void convertFile(String inputFile, String outFile)
	{
		byte[] fontBytes = FileUtils.readBytes(inputFile);

		String extension = Path.getExtension(inputFile);

		FontFormat format = FontFormat.PFB;

		if (extension.equals(".pfa"))
		{
			format = FontFormat.PFA;
		}
		else if (extension.equals(".afm"))
		{
			format = FontFormat.AFM;
		}
		else if (extension.equals(".pfm"))
		{
			format = FontFormat.PFM;
		}

		convertBytes(fontBytes, Path.getNameWithoutExtension(inputFile), format, outFile);
	}



	public static void convertStream(InputStream inputStream, String fontName, FontFormat fontFormat, String outFile) throws Exception
	{
		convertBytes(readAll(inputStream), fontName, fontFormat, outFile);
	}

	public static void writeFont(InputStream inputStream, FontFormat fontFormat, OutputStream outputStream) throws Exception
	{
		Font font = loadFont(readAll(inputStream), fontFormat);
		font.write(outputStream);
	}

	public static void convertBytes(byte[] fontBytes, String fontName, FontFormat fontFormat, String outFile)
	{
		Font font = loadFont(fontBytes, fontFormat);
		font.save(StringHelper.format("{0}{1}.{2}", new Object[]{outFile, fontName, "ttf"}));

		MemoryUsage.release(fontBytes.length);
	}


	private static byte[] readAll(InputStream inputStream) throws IOException
	{
		if (inputStream.markSupported())
		{
			inputStream.reset();
		}
		return inputStream.readAllBytes();
	}

	private static Font loadFont(byte[] fontBytes, FontFormat format)
	{
		Font font = Font.open(new FontSource(FontType.Type1, new NamedFontStream(format.toString().toLowerCase(), new ByteFontStream(fontBytes))));

		Font result = font.convert(FontType.TTF);

		return result;
	}

	// ==================================================================================
	// Post-Script related logic
	// ==================================================================================

	/**
	 Parses a Type 1 font dictionary and converts it to a TrueType font resource.
	*/
	public static Object[] parsePostScriptFont(PsDictionary font) throws java.io.IOException
	{
		if (font.getInt("FontType") != 1)
		{
			throw new ArgumentException("Font must be of Type 1");
		}

		String fontName = font.getString("FontName");
		PsDictionary charStrings = font.getDict("CharStrings");
		PsArray encoding = font.getArray("Encoding");
		PsDictionary fontInfoDict = font.getDict("FontInfo");
		PsDifferences differences = (PsDifferences)font.get("Differences");
		PsDictionary glyphNames2Unicode = null;

		if (fontInfoDict != null)
		{
			glyphNames2Unicode = fontInfoDict.getDict("GlyphNames2Unicode");
		}

		// Read font structure
		CustomEncoding customEncoding = (CustomEncoding)FontSupport.parseEncoding(encoding)[0];

		Type1Font type1Font = buildFont(font, charStrings);

		return convertToTrueType(type1Font, fontName, charStrings, glyphNames2Unicode, customEncoding, differences);
	}

	private static Type1Font buildFont(PsDictionary filePart, PsDictionary charStrings) throws java.io.IOException
	{
		Type1Font type1Font = new Type1Font(new FontSource(FontType.Type1, (FontStream) null));
		Type1FontBuilder builder = new Type1FontBuilder();

		// Font info
		PsDictionary fontInfoDict = filePart.getDict("FontInfo");
		if (fontInfoDict != null)
		{
			builder.add(readFontInfo(fontInfoDict));
		}

		// Encoding
		PsArray encodingArr = filePart.getArray("Encoding");
		if (encodingArr != null)
		{
			builder.add(readEncoding(encodingArr));
		}

		// Font metrics
		PsArray fontMatrix = filePart.getArray("FontMatrix");
		if (fontMatrix != null)
		{
			builder.add(readFontMatrix(fontMatrix));
		}

		PsArray fontBBox = filePart.getArray("FontBBox");
		if (fontBBox != null)
		{
			builder.add(readFontBBox(fontBBox));
		}

		// Private dict with Subrs
		PsDictionary privateDict = filePart.getDict("Private");
		if (privateDict != null)
		{
			builder.add(readPrivateDict(privateDict));
		}

		// Glyphs (charstrings)
		if (charStrings != null)
		{
			PsDictionary backupCharStrings = filePart.getDict("BackupCharstrings");
			int lenIV = builder.getPrivate().getLenIV() == 0 ? 4 : builder.getPrivate().getLenIV();
			GlyphSet glyphSet = null;
			if (backupCharStrings != null)
			{
				glyphSet = buildGlyphsWithBackup(charStrings, backupCharStrings, encodingArr, lenIV);
			}
			else
			{
				glyphSet = buildGlyphs(charStrings, encodingArr, lenIV);
			}

			builder.addGlyphs(glyphSet);
		}

		// Now apply everything to the font
		type1Font.apply(builder);

		return type1Font;
	}

	private static FontInfo readFontInfo(PsDictionary fontInfoDict)
	{
		FontInfo fontInfo = new FontInfo();

		String version = fontInfoDict.getString("Version");
		if (version != null)
		{
			fontInfo.setVersion(version);
		}

		String notice = fontInfoDict.getString("Notice");
		if (notice != null)
		{
			fontInfo.setNotice(notice);
		}

		String fullName = fontInfoDict.getString("FullName");
		if (fullName != null)
		{
			fontInfo.setFullName(fullName);
		}

		String familyName = fontInfoDict.getString("FamilyName");
		if (familyName != null)
		{
			fontInfo.setFamilyName(familyName);
		}

		String weight = fontInfoDict.getString("Weight");
		if (weight != null)
		{
			fontInfo.setWeight(weight);
		}

		PsObject itAngle = fontInfoDict.get("ItalicAngle");
		if (itAngle != null)
		{
			fontInfo.setItalicAngle(((PsNumber)itAngle).getValue());
		}

		PsObject fixedPitch = fontInfoDict.get("isFixedPitch");
		if (fixedPitch != null)
		{
			fontInfo.setFixedPitch(((PsBoolean)fixedPitch).getValue());
		}

		PsObject underlinePos = fontInfoDict.get("UnderlinePosition");
		if (underlinePos != null)
		{
			fontInfo.setUnderlinePosition(((PsNumber)underlinePos).getValue());
		}

		PsObject underlineThickness = fontInfoDict.get("UnderlineThickness");
		if (underlineThickness != null)
		{
			fontInfo.setUnderlineThickness(((PsNumber)underlineThickness).getValue());
		}

		return fontInfo;
	}

	private static CodeToNameMap readEncoding(PsArray encodingArr)
	{
		CodeToNameMap encoding = new CodeToNameMap();

		for (int i = 0; i < 256; i++)
		{
			String glyphName = ((PsName)encodingArr.get(i)).getName();
			encoding.put(i, glyphName);
		}

		return encoding;
	}

	private static FontMatrix readFontMatrix(PsArray matrixArr)
	{
		FontMatrix fontMatrix = new FontMatrix();
		fontMatrix.setValues(matrixArr.toNumbers());

		return fontMatrix;
	}

	private static FontBBox readFontBBox(PsArray fontBBox)
	{
		FontBBox bbox = new FontBBox();
		bbox.setValues(fontBBox.toNumbers());

		return bbox;
	}

	private static PrivateDict readPrivateDict(PsDictionary privateDict) throws java.io.IOException
	{
		PrivateDict privateDictWriter = new PrivateDict();

		int lenIV = privateDict.getInt("lenIV");
		if (lenIV != 0)
		{
			privateDictWriter.setLenIV(lenIV);
		}

		lenIV = lenIV == 0 ? 4 : lenIV;

		PsArray subrsObj = privateDict.getArray("Subrs");
		if (subrsObj != null)
		{
			privateDictWriter.setSubrs(readSubrs(subrsObj, lenIV));
		}

		PsArray otherSubrsObj = privateDict.getArray("OtherSubrs");
		if (otherSubrsObj != null)
		{
			privateDictWriter.setOtherSubrs(readSubrs(otherSubrsObj, lenIV));
		}

		PsArray RD = privateDict.getArray("RD");
		if (RD != null)
		{
			privateDictWriter.setRD(joinNumbers(RD));
		}

		PsArray ND = privateDict.getArray("ND");
		if (ND != null)
		{
			privateDictWriter.setND(joinNumbers(ND));
		}

		PsArray NP = privateDict.getArray("NP");
		if (NP != null)
		{
			privateDictWriter.setNP(joinNumbers(NP));
		}

		int uniqueID = privateDict.getInt("UniqueID");
		if (uniqueID != 0)
		{
			privateDictWriter.setUniqueID(uniqueID);
		}

		PsArray blueValues = privateDict.getArray("BlueValues");
		if (blueValues != null)
		{
			privateDictWriter.setBlueValues(blueValues.toNumbers());
		}

		PsArray otherBlues = privateDict.getArray("OtherBlues");
		if (otherBlues != null)
		{
			privateDictWriter.setOtherBlues(otherBlues.toNumbers());
		}

		PsArray familyBlues = privateDict.getArray("FamilyBlues");
		if (familyBlues != null)
		{
			privateDictWriter.setFamilyBlues(familyBlues.toNumbers());
		}

		PsArray familyOtherBlues = privateDict.getArray("FamilyOtherBlues");
		if (familyOtherBlues != null)
		{
			privateDictWriter.setFamilyOtherBlues(familyOtherBlues.toNumbers());
		}

		double blueScale = privateDict.getDouble("BlueScale");
		if (blueScale != 0)
		{
			privateDictWriter.setBlueScale(blueScale);
		}

		int blueShift = privateDict.getInt("BlueShift");
		if (blueShift != 0)
		{
			privateDictWriter.setBlueShift(blueShift);
		}

		int blueFuzz = privateDict.getInt("BlueFuzz");
		if (blueFuzz != 0)
		{
			privateDictWriter.setBlueFuzz(blueFuzz);
		}

		PsArray stdHW = privateDict.getArray("StdHW");
		if (stdHW != null)
		{
			privateDictWriter.setStdHW(joinNumbers(stdHW));
		}

		PsArray stdVW = privateDict.getArray("StdVW");
		if (stdVW != null)
		{
			privateDictWriter.setStdVW(joinNumbers(stdVW));
		}

		PsArray stemSnapH = privateDict.getArray("StemSnapH");
		if (stemSnapH != null)
		{
			privateDictWriter.setStemSnapH(joinNumbers(stemSnapH));
		}

		PsArray stemSnapV = privateDict.getArray("StemSnapV");
		if (stemSnapV != null)
		{
			privateDictWriter.setStemSnapV(joinNumbers(stemSnapV));
		}

		PsObject forceBold = privateDict.get("ForceBold");
		if (forceBold != null)
		{
			privateDictWriter.setForceBold(((PsBoolean)forceBold).getValue());
		}

		int languageGroup = privateDict.getInt("LanguageGroup");
		if (languageGroup != 0)
		{
			privateDictWriter.setLanguageGroup(languageGroup);
		}

		int password = privateDict.getInt("_password");
		if (password != 0)
		{
			privateDictWriter.setPassword(password);
		}

		PsArray minFeature = privateDict.getArray("MinFeature");
		if (minFeature != null)
		{
			privateDictWriter.setMinFeature(joinNumbers(minFeature));
		}

		PsObject rndStem = privateDict.get("RndStemUp");
		if (rndStem != null)
		{
			privateDictWriter.setRndStemUp(((PsBoolean)rndStem).getValue());
		}

		return privateDictWriter;
	}

	private static Subrs readSubrs(PsArray subrsObj, int lenIV) throws java.io.IOException
	{
		Subrs subrs = new Subrs();
		SubrEntry[] subrEntries = new SubrEntry[subrsObj.size()];

		for (int i = 0; i < subrsObj.size(); i++)
		{
			PsObject obj = subrsObj.get(i);
			SubrEntry entry = new SubrEntry();
			if (obj instanceof PsCharString)
			{
				// Decrypt charstring
				entry.setData(decryptCharString((PsCharString)obj, lenIV));
			}
			else if (obj instanceof PsBinary)
			{
				entry.setData(((PsBinary)obj).getBytes());
			}
			else
			{
				entry.setData(new byte[0]);
			}

			subrEntries[i] = entry;
		}

		subrs.entries = subrEntries;

		return subrs;
	}

	private static byte[] decryptCharString(PsCharString charString, int lenIV) throws java.io.IOException
	{
		byte[] result = new byte[1024];

		charString.reset();
		// 4330 is the Type 1 charstring encryption key
		Type1DecryptStream inputStream = new Type1DecryptStream(charString.getStream(), 4330, lenIV);
		int dataLength = 0;
		int b = 0;

		while ((b = inputStream.read()) != -1)
		{
			if (dataLength == result.length)
			{
				byte[] larger = new byte[result.length * 2];
				System.arraycopy(result, 0, larger, 0, dataLength);
				result = larger;
			}
			result[dataLength] = (byte)b;
			++dataLength;
		}

		byte[] tmp = new byte[dataLength];
		System.arraycopy(result, 0, tmp, 0, dataLength);

		return tmp;
	}

	private static String joinNumbers(PsArray psArray)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < psArray.size(); i++)
		{
			if (i > 0)
			{
				sb.append(' ');
			}
			sb.append(psArray.get(i).toString());
		}

		return sb.toString();
	}

	 private static GlyphSet buildGlyphsWithBackup(PsDictionary charStrings, PsDictionary backupCharStrings, PsArray encoding, int lenIV) throws java.io.IOException
	 {
		GlyphSet result = new GlyphSet();

		// init
		GlyphEntry[] glyphs = new GlyphEntry[charStrings.size()];
		Dictionary nameIndex = new Dictionary<String, Integer>();
		List<PsName> unusedGlyphs = new ArrayList<PsName>();

		int ordinal = 0;
		int lastCode = -1;

		for (PsObject key : charStrings.getKeys())
		{
			// Track the position of the glyph name in the encoding
			PsName glyphNameObj = (PsName)key;
			String glyphName = glyphNameObj.getName();

			int code = (encoding != null) ? encoding.indexOf(glyphNameObj, lastCode) : 0xFFFF;


			lastCode = (code == 0xFFFF) ? -1 : code;

			GlyphEntry entry = new GlyphEntry();
			entry.setName(glyphName);

			if (backupCharStrings != null && backupCharStrings.get(key) != null)
			{
				// get original charstring from backup
				entry.setData(((PsBinary)backupCharStrings.get(key)).getBytes());
			}
			else if (!glyphName.equals(".notdef"))
			{
				unusedGlyphs.add(glyphNameObj);
				continue;
			}
			else
			{
				// Decrypt charstring
				PsCharString glyph = (PsCharString)charStrings.get((PsObject)glyphNameObj);
				entry.setData(decryptCharString(glyph, lenIV));

				// copy to backup
				if (backupCharStrings != null)
				{
					backupCharStrings.putObject(key, new PsBinary(entry.getData(), backupCharStrings.nextId()));
				}
			}

			glyphs[ordinal] = entry;
			nameIndex.addItem(glyphName, ordinal);
			++ordinal;
		}

		if (unusedGlyphs.size() > 0)
		{
			GlyphEntry[] tmpGlyphs = new GlyphEntry[ordinal];
			System.arraycopy(glyphs, 0, tmpGlyphs, 0, ordinal);

			glyphs = tmpGlyphs;

			// remove glyphs that were not kept
			for (PsName unusedGlyph : unusedGlyphs)
			{
				charStrings.remove((PsObject)unusedGlyph);
			}
		}

		result.glyphs = glyphs;
		result.nameIndex = nameIndex;

		return result;
	 }

	 private static GlyphSet buildGlyphs(PsDictionary charStrings, PsArray encoding, int lenIV) throws java.io.IOException
	 {
		 GlyphSet result = new GlyphSet();

		 // init
		 GlyphEntry[] glyphs = new GlyphEntry[charStrings.size()];
		 Dictionary nameIndex = new Dictionary<String, Integer>();

		 int ordinal = 0;
		 int lastCode = -1;
		 PsObject[] keys = charStrings.getKeys();
		 for (PsObject obj : keys)
		 {
			 PsName nameObj = (PsName)obj;

			 GlyphEntry entry = new GlyphEntry();

			 entry.setName(nameObj.getName());

			 PsCharString glyph = (PsCharString)charStrings.get((PsObject)nameObj);
			 entry.setData(decryptCharString(glyph, lenIV));
			 glyphs[ordinal] = entry;

			 // Find the position of the glyph name in the encoding
			 int code = (encoding != null) ? encoding.indexOf(nameObj, lastCode) : 0xFFFF;

			 lastCode = (code == 0xFFFF) ? -1 : code;

			 nameIndex.addItem(nameObj.getName(), ordinal);
			 ++ordinal;
		 }

		 result.glyphs = glyphs;
		 result.nameIndex = nameIndex;

		 return result;
	}

	private static Object[] convertToTrueType(Type1Font type1FontResource, String fontName, PsDictionary charStrings, PsDictionary glyphNames2Unicode, CustomEncoding customEncoding, PsDifferences differences)
	{
		TrueTypeFont program = buildTrueTypeFont(type1FontResource, fontName, charStrings, glyphNames2Unicode, customEncoding, differences);
		Object[] fontParts = FontSupport.parseFontName(fontName);
		String family = (String)fontParts[0];
		int styles = (Integer)fontParts[1];
		String lang = (String)fontParts[2];
		Object[] fontResource = FontSupport.createFontResource(program, 1.0F, styles, null, false, false);

		return fontResource;
	}

	private static TrueTypeFont buildTrueTypeFont(Type1Font type1FontResource, String fontName, PsDictionary charStrings, PsDictionary glyphNames2Unicode, CustomEncoding customEncoding, PsDifferences differences)
	{
		GlyphId[] glyphNames = type1FontResource.getGlyphIds();

		TrueTypeFont program = (TrueTypeFont)Font.create(FontType.TTF, type1FontResource, new FontOptions(true));

		program.setFontName(Path.getNameWithoutExtension(fontName));

		// Assign some details
		program.getHeader().setUnitsPerEm(type1FontResource.getHeader().getUnitsPerEm());
		((FontHeader) program.getHeader()).setXMax((type1FontResource.getHeader().getXMax() / 2.048));
		((FontHeader) program.getHeader()).setYMax((type1FontResource.getHeader().getYMax() / 2.048));

		HashMap<String, Character> glyphNames2Unicode1 = new HashMap<String, Character>();
		char setCount = 0;

		for (int oldIndex = 0; oldIndex < glyphNames.length; oldIndex++)
		{
			GlyphName glyphName = (GlyphName)glyphNames[oldIndex];
			if (!glyphName.toString().equals(".notdef"))
			{
				Glyph glyph = type1FontResource.getGlyph(glyphName);

				if (glyph.getWidth() == 0.0)
				{
					glyph.setWidth(1.0);
				}

				// Try to get index to new glyph
				char glyphIndex = (char)program.addGlyph(glyph);

				glyphNames2Unicode1.put(glyphName.toString(), glyphIndex);

				++setCount;
			}
		}

		// Add first glyphs
		program.getCmap().put(0L, 0L);
		charStrings.put(".notdef", new PsInteger(0));

		if (fontName.equals("CMMI10"))
		{
			System.out.println();
		}

		// Add mapped chars
		for (int code = 0; code <= 255; code++)
		{
			GlyphId glyphId = lookupGlyph(type1FontResource.getTopDict().getEncoding(), (char)code);

			if (glyphNames2Unicode1.containsKey(glyphId.toString()))
			{
				char indx = glyphNames2Unicode1.get(glyphId.toString());
				char ordinal = (char)code;
				if (glyphNames2Unicode != null && glyphNames2Unicode.size() > 0)
				{
					ordinal = FontSupport.findCharCode(new PsName(glyphId.toString()), glyphNames2Unicode, customEncoding);
				}
				else if (code < 32)
				{
					differences.setHasControlChars(true);
				}

				program.getCmap().put(indx, ordinal);
				charStrings.put(glyphId.toString(), new PsInteger(indx));
			}
		}

		return program;
	}


	public static GlyphId lookupGlyph(CodeToNameMap encoding, char charCode)
	{
		String glyphName = encoding.containsKey(Integer.valueOf(charCode)) ? encoding.getName(charCode) : null;

		return new GlyphName(glyphName);
	}

	/**
	Returns the character itself if it is a key of the control character map,
	otherwise the mapping of the NUL character.
	*/
	public static char mapControlChar(char charCode)
	{
		int defaultKey = 0;
		if (Type1FontConverter.controlCharMap.containsKey(charCode))
		{
			return charCode;
		}

		return Type1FontConverter.controlCharMap.get((char)defaultKey).charValue();
	}

	public static String keyAt(HashMap<String, Character> reverseGlyphNames2Unicode, int glyphIndex)
	{
		Iterator iter = reverseGlyphNames2Unicode.keySet().iterator();
		for (int i = 0; i < glyphIndex; i++)
		{
			iter.next();
		}

		return (String)iter.next();
	}

	public static HashMap<String, Integer> invertGlyphNames(HashMap<Integer, String> glyphNames)
	{
		HashMap result = new HashMap<String, Integer>();

		result.put(".notdef", 0);
		for (Map.Entry<Integer, String> kvp : glyphNames.entrySet())
		{
			if (kvp.getValue().equals(".notdef") || result.containsKey(kvp.getValue()))
			{
				continue;
			}

			result.put(kvp.getValue(), kvp.getKey());
		}

		return result;
	}

	enum FontFormat
	{
	    PFA,
		PFB,
		AFM,
		PFM;

		public static FontFormat[] all()
		{
		return (FontFormat[])FontFormat.values().clone();
		}

	public static FontFormat fromName(String name)
	{
		return Enum.valueOf(FontFormat.class,name);
	}
	}

}

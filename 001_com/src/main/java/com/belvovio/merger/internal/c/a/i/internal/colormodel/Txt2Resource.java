/*
 * Holds a PSD text layer resource as raw text engine bytes and edits the text objects inside them.
 * The bytes are stored without the outer dictionary delimiters. parseDictionary wraps them in
 * "<<\n" and "\n>>", encodes the result as Windows-1251 and parses it into a Dictionary. Each edit
 * method parses afresh, changes that dictionary and writes it back into data. Named and numeric
 * key layouts exist: detectVersion tells them apart by which text objects path is present, and
 * resolveVersion picks the matching ResourceNames for the remaining paths.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.thirdparty.graphics.imaging.Color;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.RectangleF;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.enginedata.EngineDataParser;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.enginedata.EngineDataReader;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.lang.MathUtils;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.objecttree.ObjectNode;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.objecttree.ObjectTreeConverter;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.resources.ResourceProvider;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.serialization.EngineDataSerializer;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.text.Encoding;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.textengine.TextObjectBuilder;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.system.IDisposable;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.system.collections.Generic.List;

import java.util.Iterator;

/**
* Layer resource, describing Texts data inside PSD file
 */
public class Txt2Resource extends
		com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource
{
	/**
	* Resource type code
	 */
	public static final int TYPE_CODE = 1417180210;
	/**
	 * Prefix and suffix for the encoded text in replaceTextEntry: FE FF is the UTF-16 big-endian
	 * byte order mark, and 00 0D is a carriage return in that encoding.
	 */
	private static final byte BOM_HIGH = (byte) 0xFE;
	private static final byte BOM_LOW = (byte) 0xFF;
	private static final byte TRAILER_HIGH = (byte) 0x00;
	private static final byte TRAILER_LOW = (byte) 0x0D;
	/**
	 * Added around data before parsing; serialize strips them again by length.
	 */
	private static final String DICT_OPEN = "<<\n";
	private static final String DICT_CLOSE = "\n>>";
	/**
	* Resource data
	 */
	private byte[] data;

	@Override
	public int getKey()
	{
		return TYPE_CODE;
	}

	/**
	* Get size of resource data
	*
	* @return Size of data in bytes
	 */
	@Override
	public int getLength()
	{
		// Zero when no data has been set.
		int length = 0;
		if (data != null)
		{
			length += data.length;
		}
		return length;
	}

	@Override
	public int getVersion()
	{
		return 5;
	}

	/**
	* Get resource data
	*
	* @return Resource data
	 */
	public final byte[] getData()
	{
		return data;
	}
	/**
	* Set resource data
	*
	* @param value Resource data
	 */
	public final void setData(byte[] value)
	{
		data = value;
	}

	/**
	* Resource tag
	*
	* @return int value
	 */
	@Override
	public int getSignature()
	{
		return 943868237;
	}

	public final String getText()
	{
		// Throws if data is null; Windows-1251 is a single-byte encoding, so the string has one
		// character per byte.
		return Encoding.getEncoding("Windows-1251").getString(data, 0, data.length);
	}
	public final void setText(String value)
	{
		data = Encoding.getEncoding("Windows-1251").getBytes(value);
	}

	public final String[] getTextStrings()
	{
		byte[] test = Encoding.getEncoding("Windows-1251").getBytes(StringFormatter.concat(new String[]
				{ DICT_OPEN, getText(), DICT_CLOSE }));
		EngineDataReader reader = new EngineDataReader(test);
		EngineDataParser parser = new EngineDataParser(reader);
		Dictionary<String, Object> dict = (Dictionary<String, Object>) parser
				.parse();
		String nameObjects = "";
		String nameText = "";
		List<Object> list;
		// The numeric layout is tried first; if getList throws, the named paths are used, and a
		// failure there propagates.
		try
		{
			nameObjects = "1.1";
			nameText = "0.0";
			list = EngineDataParser.getList(dict, nameObjects);
		}
		catch (RuntimeException e)
		{
			nameObjects = "DocumentObjects.TextObjects";
			nameText = "Model.Text";
			list = EngineDataParser.getList(dict, nameObjects);
		}
		List<String> result = new List<String>();
		Iterator<Object> iterator = list.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Object obj = iterator.next();
				// Each text object's model text value is turned into a string, and the result
				// keeps the list's order.
				result.addItem(EngineDataSerializer.toText(EngineDataParser.getValue(obj, nameText)));
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable.
			if (com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.runtime.Operators.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator)
						.dispose();
			}
		}
		return result.toArray(new String[0]);
	}
	public final int addTextEntry(String text, RectangleF rect)
	{
		Dictionary<String, Object> dict = parseDictionary();
		// resolveVersion and resolveTextNode test the layout separately, the first by top-level
		// key and the second by which text objects path exists.
		ResourceNames names = resolveVersion(dict);

		// One-element arrays act as out-parameters for resolveTextNode; their initial nulls are
		// overwritten.
		String pathText_TextObjects = null;
		String[] pathText_TextObjects_tmp = new String[]
		{ pathText_TextObjects };
		String pathText_Model = null;
		String[] pathText_Model_tmp = new String[]
		{ pathText_Model };
		String dictText = resolveTextNode(dict, pathText_TextObjects_tmp,
				pathText_Model_tmp);
		pathText_TextObjects = pathText_TextObjects_tmp[0];
		pathText_Model = pathText_Model_tmp[0];

		// A new text object is built from the layout's default template with the given text at the
		// model text path, then appended to the text objects list.
		Dictionary<String, Object> objectText = TextObjectBuilder.createTextObject(dictText, pathText_Model,
				text);
		List<Object> textContent = EngineDataParser.getList(dict, pathText_TextObjects);
		textContent.addItem(objectText);
		EngineDataParser.setValue(dict, pathText_TextObjects, textContent);

		// A frame from the layout's default frame template gets the rectangle's bounds at scale
		// 1.0 and is appended to the text frame resources list.
		Dictionary<String, Object> dictFrame = TextObjectBuilder.parseFrame(resolveFrameResource(dict));
		TextObjectBuilder.setFrameBounds(dictFrame, rect.Clone(), names, 1.0);
		List<Object> frameList = EngineDataParser.getList(dict, names.getTextFrameResourcesPath());
		frameList.addItem(dictFrame);
		EngineDataParser.setValue(dict, names.getTextFrameResourcesPath(), frameList);

		byte[] boo = EngineDataSerializer.toBytes(dict);

		// Serialized data without the two leading and two trailing bytes
		byte[] result = new byte[boo.length - 4];
		System.arraycopy(boo, 2, result, 0, result.length);
		data = result;

		// Index of the new entry; with three objects already present it returns 3.
		return textContent.size() - 1;
	}
	/**
	* Saves psd resource to stream.
	 */
	@Override
	public void save(StreamContainer stream, int headerSize)
	{
		// Writes the header and then data exactly as stored, with no wrapping delimiters.
		saveHeader(stream);
		stream.write(data);
	}	
	
	public static ResourceNames resolveVersion(
			Dictionary<String, Object> dict)
	{
		// "1" is checked first, so a dictionary holding both keys gets the numeric names.
		if (dict.containsKey("1"))
		{
			return new LegacyResourceNames();
		}
		else if (dict.containsKey("DocumentResources"))
		{
			return new DocumentResourceNames();
		}
		throw new PsdImageException("Can't obtain resource version");
	}

	public final void removeTextEntry(int entry)
	{
		Dictionary<String, Object> dict = parseDictionary();
		String pathText_TextObjects = null;
		String[] pathText_TextObjects_tmp = new String[]
		{ pathText_TextObjects };
		String pathText_Model = null;
		String[] pathText_Model_tmp = new String[]
		{ pathText_Model };
		resolveTextNode(dict, pathText_TextObjects_tmp,
				pathText_Model_tmp);
		pathText_TextObjects = pathText_TextObjects_tmp[0];

		String pathText = pathText_TextObjects;

		List<Object> textContent = EngineDataParser.getList(dict, pathText);
		// entry must be a valid index; later entries move down by one.
		textContent.removeAt(entry);
		EngineDataParser.setValue(dict, pathText, textContent);

		byte[] boo = EngineDataSerializer.toBytes(dict);

		// Same trimming as addTextEntry: two bytes dropped from each end.
		byte[] result = new byte[boo.length - 4];
		System.arraycopy(boo, 2, result, 0, result.length);
		data = result;
	}

	public final Dictionary<String, Object> parseDictionary()
	{
		byte[] test = Encoding.getEncoding("Windows-1251")
				.getBytes(StringFormatter.concat(new String[]
						{ DICT_OPEN, getText(), DICT_CLOSE }));
		EngineDataReader reader = new EngineDataReader(test);
		EngineDataParser parser = new EngineDataParser(reader);
		return (Dictionary<String, Object>) parser
				.parse();
	}

	public static String serialize(Dictionary<String, Object> dict)
	{
		byte[] boo = EngineDataSerializer.toBytes(dict);
		String text = Encoding.getEncoding("Windows-1251").getString(boo, 0, boo.length);
		// Drops DICT_OPEN.length() characters from the front and keeps text.length() minus both
		// delimiter lengths, giving the unwrapped form that getText returns.
		return StringFormatter.substring(text, DICT_OPEN.length(),
				text.length() - (DICT_OPEN.length() + DICT_CLOSE.length()));
	}

	public final ObjectNode getObjectTree()
	{
		return ObjectTreeConverter.toObjectTree(PropertyTableWriter.parseDictionary(this));
	}

	public final void setObjectTree(ObjectNode value)
	{
		Dictionary<String, Object> dict = ObjectTreeConverter.toDictionary(value);
		byte[] boo = EngineDataSerializer.toBytes(dict);
		// Stored with the same two-bytes-per-end trimming as addTextEntry.
		byte[] result = new byte[boo.length - 4];
		System.arraycopy(boo, 2, result, 0, result.length);
		data = result;
	}

	public final void replaceTextEntry(int entry, String value, double fontSize,
			Color color)
	{
		Dictionary<String, Object> dict = parseDictionary();
		ResourceNames names = resolveVersion(dict);

		String pathText_TextObjects = null;
		String[] pathText_TextObjects_tmp = new String[]
		{ pathText_TextObjects };
		String pathText_Model = null;
		String[] pathText_Model_tmp = new String[]
		{ pathText_Model };
		String dictText = resolveTextNode(dict, pathText_TextObjects_tmp,
				pathText_Model_tmp);
		pathText_TextObjects = pathText_TextObjects_tmp[0];
		pathText_Model = pathText_Model_tmp[0];

		String pathText = pathText_TextObjects;
		String pathForText = pathText_Model;

		List<Object> textContent = EngineDataParser.getList(dict, pathText);

		Dictionary<String, Object> objectText = TextObjectBuilder.createTextObject(dictText, pathForText,
				value);
		Dictionary<String, Object> textDict = objectText;

		// The old object at entry is replaced by a fresh one built from the template, so none of
		// its other properties are kept.
		textContent.set_Item(entry, objectText);

		// Stores entry as the value at the frame resource path inside the new object.
		EngineDataParser.setValue(textDict, names.getFrameResourcePath(), entry);

		String newHash = value;

		// The encoder also receives the position of "/" in the text; its bytes are then framed
		// with the BOM and trailer and stored as the model text value.
		byte[] hashOfText = com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.psdlayers.TextDataEncoder
				.encode(newHash, StringFormatter.indexOf(newHash, "/"));
		byte[] comText = new byte[hashOfText.length + 4];
		comText[0] = BOM_HIGH;
		comText[1] = BOM_LOW;
		comText[comText.length - 2] = TRAILER_HIGH;
		comText[comText.length - 1] = TRAILER_LOW;
		System.arraycopy(hashOfText, 0, comText, 2, hashOfText.length);

		EngineDataParser.setValue(textDict, pathForText, comText);

		String pathToColor;
		// Color path inside each run's features, built from paragraph feature 53 and the layout's
		// color and values keys.
		pathToColor = StringFormatter.format("{0}.{1}.{2}", new Object[]
		{ names.getParagraphFeatureName(53), names.getColorKey(), names.getValuesKey() });
		// Each ARGB channel is masked to 0–255 and scaled to 0–1 with five decimals; for example
		// 128 becomes 0.50196 and 255 becomes 1.0.
		List<Object> values_wrapped = new List<Object>(new Object[]
		{ MathUtils.round((color
				.getA() & 0xff) / 255.0, 5),
				MathUtils.round((color.getR() & 0xff) / 255.0, 5),
				MathUtils.round((color.getG() & 0xff) / 255.0, 5),
				MathUtils.round((color.getB() & 0xff) / 255.0, 5) });

		List<Object> fontSizes = EngineDataParser.getList(textDict, names.getStyleRunArrayPath());
		// Every style run gets the same font size, rounded to nine decimals, and the same color
		// list instance.
		for (int i = 0; i < fontSizes.size(); i++)
		{
			Dictionary<String, Object> features = EngineDataParser.getDictionary(
					fontSizes.get_Item(i), names.getStyleSheetFeaturesPath());

			EngineDataParser.setValue(features, names.getParagraphFeatureName(1), MathUtils.round(fontSize, 9));

			EngineDataParser.setValue(features, pathToColor, values_wrapped);
		}

		// Written back through serialize and setText instead of the byte trimming the other edit
		// methods use.
		setText(serialize(dict));
	}

	/**
	 * Returns the default text object template for the layout and fills the two path
	 * out-parameters: version 0 uses named paths, version 1 numeric ones.
	 */
	private static String resolveTextNode(Dictionary<String, Object> dict,
			String[] pathText_TextObjects, String[] pathText_Model)
	{
		String dictText = "";
		switch (detectVersion(dict))
		{
		case 0:
			dictText = ResourceProvider.getString("DefaultTxt2_TextNode_old");
			pathText_TextObjects[0] = "DocumentObjects.TextObjects";
			pathText_Model[0] = "Model.Text";
			break;
		case 1:
			dictText = ResourceProvider.getString("DefaultTxt2_TextNode_new");
			pathText_TextObjects[0] = "1.1";
			pathText_Model[0] = "0.0";
			break;
		default:
			throw new PsdImageException("Unknown Txt2 Resource version.");
		}
		return dictText;
	}

	/**
	 * Picks the default frame template matching the layout version.
	 */
	private static String resolveFrameResource(
			Dictionary<String, Object> dict)
	{
		switch (detectVersion(dict))
		{
		case 0:
			return ResourceProvider
					.getString("DefaultTxt2_TextFrameResource");
		case 1:
			return ResourceProvider
					.getString("DefaultTxt2_TextFrameResource_Compressed");
		default:
			throw new PsdImageException("Unknown Txt2 Resource version.");
		}
	}

	/**
	 * Relies on getList throwing a RuntimeException for a missing path; the numeric path is probed
	 * first, and if neither exists the resource is rejected.
	 */
	private static int detectVersion(Dictionary<String, Object> dict)
	{
		try
		{
			EngineDataParser.getList(dict, "1.1");
			return 1;
		}
		catch (RuntimeException e)
		{
		}
		try
		{
			EngineDataParser.getList(dict, "DocumentObjects.TextObjects");
			return 0;
		}
		catch (RuntimeException e)
		{
		}
		throw new PsdImageException(
				"Unknown version of Txt2ParsedResource or resource is damaged");
	}
}

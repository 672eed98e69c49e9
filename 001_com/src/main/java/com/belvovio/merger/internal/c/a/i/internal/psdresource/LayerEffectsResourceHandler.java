/*
 * Recognizes the 8BIM/lfx2 layer-effects block and builds a LayerResourceContext from its
 * descriptor. read keeps the whole block body as raw data and requires that it begin with an
 * effects version of 0 and a descriptor version of 16. It then walks the descriptor with
 * readLayers, either straight from the PSD stream or from an in-memory copy, as inlineParsing
 * chooses. readLayers loads each item through FormatRegistry and registers it and any derived
 * effect on the shared context. From object-typed items it lifts blend mode, fill opacity and RGB
 * colour. The PSD stream always ends just past the declared block.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.blending.ColorValue;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FormatRegistry;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LayerResourceContext;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.common.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.descriptors.BooleanProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord;
import com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty;
import com.belvovio.merger.internal.c.a.i.internal.descriptors.RawDataProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem;
import com.belvovio.merger.internal.c.a.i.internal.effects.LayerEffectFactory;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.utils.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.utils.TypeChecks;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

/**
* Layer effects resource handler.
*/

public class LayerEffectsResourceHandler implements OpenerDescriptor
{
	/**
	 * True parses the descriptor in place on the PSD stream; false parses a MemoryStream copy of
	 * the block bytes. Both paths start readLayers at the descriptor name, right after the two
	 * version integers.
	 */
	private boolean inlineParsing = true;

	public boolean getInlineParsing()
	{
		return this.inlineParsing;
	}

	public void setInlineParsing(boolean value)
	{
		this.inlineParsing = value;
	}

	/**
	 * Maps the space-padded four-character channel keys to indexes 0, 1 and 2 for red, green and
	 * blue. readLayers switches on that index, so any other key hits no case and is ignored.
	 */
	public static final EnumNameTable ChannelNames = new EnumNameTable("Rd  ", "Grn ", "Bl  ");

	/**
	* Returns true if current handler supports opening of resource block
	* 
	* @param streamContainer PSD stream
	* @param length Resource block length
	* @return boolean
	*/
	@Override
	public boolean matches(StreamContainer streamContainer, int length)
	{
		boolean result = false;
		byte[] header = new byte[8];
		if (streamContainer.read(header) == 8)
		{
			int signatureFirst = ByteConverter.toInt32(header, 0);
			int signatureSecond = ByteConverter.toInt32(header, 4);
			// 8BIM, lfx2
			result = signatureFirst == 0x3842494D && 0x6C667832 == signatureSecond;
		}
		return result;
	}

	/**
	* Reads resource block
	* 
	* @param streamContainer PSD stream
	* @param startPosition Current position
	* @return Image resource
	*/
	@Override
	public LayerResource read(StreamContainer streamContainer, int startPosition)
	{
		// Skip already read resource name and read its length
		streamContainer.seek(8, 0);
		int length = ByteConverter.toInt32(DataWriter.readBytes(streamContainer, 4), 0);

		// Remembered so the stream can be placed exactly past the block at the end, however many
		// bytes readLayers consumed.
		long entityStartPosition = streamContainer.getPosition();

		// read lfx2 descriptor
		byte[] data = DataWriter.readBytes(streamContainer, (long) length);

		// parse its content
		streamContainer.seek(12, 0);
		// Offset 12 is where data began (8 header bytes plus the 4-byte length), so these checks
		// re-read the first bytes already copied into data.
		if (ByteConverter.toInt32(DataWriter.readBytes(streamContainer, 4), 0) != 0)
		{
			throw new PsdImageException("Wrong effects version specified for lfx2 resource");
		}

		// check that we operating with descriptor version 16
		if (ByteConverter.toInt32(DataWriter.readBytes(streamContainer, 4), 0) != 16)
		{
			throw new PsdImageException("Wrong descriptor version specified for lfx2 resource");
		}

		// initialize resource
		LayerResourceContext output = new LayerResourceContext();

		// The inline path continues from offset 20, the descriptor right after both version
		// fields.
		if (this.inlineParsing)
		{
			// One-element arrays act as out-parameters; readLayers writes the descriptor name and
			// class id into them, and output[0] is read back after the call.
			String[] key = { null };
			PropertyName[] typeId = { null };
			LayerResourceContext[] outputRef = { output };
			readLayers(streamContainer, key, typeId, outputRef);
			output = outputRef[0];
		}
		else
		{
			// read content of lfx2 descriptor
			MemoryStream contentStream = new MemoryStream(data);
			try
			{
				// Offset 8 in the copy skips the effects version and descriptor version at the
				// front of data, matching offset 20 in the inline path.
				StreamContainer contentReader = new StreamContainer(contentStream, true);
				try
				{
					// jump over header
					contentReader.seek(8, 0);

					// read and output resource
					String[] key = { null };
					PropertyName[] typeId = { null };
					LayerResourceContext[] outputRef = { output };
					readLayers(contentReader, key, typeId, outputRef);
					output = outputRef[0];
				}
				finally
				{
					contentReader.close();
				}
			}
			finally
			{
				contentStream.dispose();
			}
		}

		// The raw bytes are stored in both modes, so the resource keeps the whole original block,
		// including items the parser does not interpret.
		output.setData(data);
		streamContainer.seek(entityStartPosition + data.length, 0);

		// Return the resource
		return output;
	}

	/**
	 * Reads one descriptor: its Unicode name into key[0], its class id into typeId[0], then a
	 * 4-byte item count and that many items. Nested Objc items recurse with the same output. As a
	 * result, values found at any depth land on one context, and later ones overwrite earlier
	 * ones.
	 */
	private static void readLayers(StreamContainer reader, String[] key, PropertyName[] typeId, LayerResourceContext[] output)
	{
		key[0] = DataWriter.readUnicodeString(reader);
		typeId[0] = new PropertyName(DataWriter.readKey(reader));

		// get number of elements
		int numberOfItems = ByteConverter.toInt32(DataWriter.readBytes(reader, 4), 0);
		String[] innerKey = { null };

		PropertyName[] innerTypeId = { null };

		// read layers
		for (int i = 0; i < numberOfItems; i++)
		{
			// create layer effect
			ResourceBlock layerEffect = FormatRegistry.loadBlock(reader.a());
			// A null block fails every type check below and is then read by hand at the end of the
			// loop body.
			output[0].addBlock(layerEffect);

			LayerEffectFactory.createEffect(layerEffect, output[0]);
			if (TypeChecks.isInstanceOf(layerEffect, CompInfoRecord.class))
			{
				CompInfoRecord obj = (CompInfoRecord)layerEffect;
				// count tallies blend mode, opacity and colour found in this item. The context is
				// marked complete only when exactly three were set, so a missing value or a
				// repeated key leaves it incomplete.
				int count = 0;
				for (ResourceBlock descriptorItem : obj.getItems())
				{
					// read blending mode
					if (TypeChecks.isInstanceOf(descriptorItem, EnumProperty.class))
					{
						EnumProperty obj2 = (EnumProperty)descriptorItem;
						if (StringFormatter.areEqual(obj2.getTypeId().getName(), "BlnM"))
						{
							output[0].setBlendMode(ColorValue.getBlendMode(obj2));
							count++;
						}
					}

					// read fill opacity
					if (descriptorItem instanceof WarpBoundItem)
					{
						WarpBoundItem obj2 = (WarpBoundItem)descriptorItem;
						if (StringFormatter.areEqual(obj2.getKey().getName(), "Opct"))
						{
							// Opacity is stored as a fraction: a stored value of 75 becomes 0.75.
							output[0].setOpacity(obj2.getValue() / 100.0);
							count++;
						}
					}

					// parse color
					if (descriptorItem instanceof CompInfoRecord)
					{
						CompInfoRecord colorElement = (CompInfoRecord)descriptorItem;
						if (StringFormatter.areEqual(colorElement.getKey().getName(), "Clr "))
						{
							// parse rgb components
							ResourceBlock[] colorChildren = colorElement.getItems();
							int r, g, b;
							// -1 marks a channel not yet seen, so a colour is stored only when all
							// three channels were found.
							r = g = b = -1;
							for (ResourceBlock colorChild : colorChildren)
							{
								if (TypeChecks.isInstanceOf(colorChild, DoubleProperty.class))
								{
									DoubleProperty colorComponent = (DoubleProperty)colorChild;
									switch (ChannelNames.indexOf(colorComponent.getKey().getName()))
									{
										case 0:
											r = TypeChecks.toInt32(colorComponent.getValue());
											break;
										case 1:
											g = TypeChecks.toInt32(colorComponent.getValue());
											break;
										case 2:
											b = TypeChecks.toInt32(colorComponent.getValue());
											break;
									}
								}
							}

							// store color
							if (r != -1 && g != -1 && b != -1)
							{
								// Example: Rd 255.0, Grn 128.0 and Bl 0.0 give r=255, g=128, b=0
								// and the fully opaque colour fromArgb(255, 255, 128, 0).
								output[0].setColor(Color.fromArgb(255, r, g, b));
								count++;
							}
						}
					}
				}

				// Each CompInfoRecord item overwrites the completeness flag, so only the last such
				// item decides it.
				output[0].setComplete(count == 3);
			}

			if (layerEffect == null)
			{
				// A key and a 4-byte type signature are read; the signature chooses the payload: a
				// 4-byte length plus data for tdta, a nested descriptor for Objc, one byte for
				// bool.
				PropertyName itemTypeId = new PropertyName(DataWriter.readKey(reader));
				int elementSignature = ByteConverter.toInt32(DataWriter.readBytes(reader, 4), 0);
				// tdta
				if (elementSignature == 0x74647461)
				{
					RawDataProperty rawDataItem = new RawDataProperty(itemTypeId);
					rawDataItem.setData(DataWriter.readBytes(reader, (long) ByteConverter.toInt32(DataWriter.readBytes(reader, 4), 0)));
				}
				// Objc
				else if (elementSignature == 0x4F626A63)
				{
					// The inner out-parameters are cleared before each nested descriptor, so
					// values from a previous sibling do not carry over.
					innerKey[0] = null;
					innerTypeId[0] = null;
					readLayers(reader, innerKey, innerTypeId, output);
				}
				// bool
				else if (elementSignature == 0x626F6F6C)
				{
					BooleanProperty booleanItem = new BooleanProperty(itemTypeId, elementSignature);
					booleanItem.setData(DataWriter.readBytes(reader, 1));
				}
			}
		}
	}
}

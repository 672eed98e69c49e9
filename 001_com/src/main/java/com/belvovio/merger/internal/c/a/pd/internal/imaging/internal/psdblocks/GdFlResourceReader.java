/*
 * Recognises a gradient resource block and turns its descriptor into a GradientDescriptor. load
 * checks the length-and-version header, then readLayerDescriptors reads each field from the stream
 * and routes it by key. Keys found in KEY_NAMES set typed properties: the reverse, dither and
 * align flags, offset, angle, type, scale, and the colors and stops. Any other key is kept as a
 * plain field. Finally the stream is placed at the payload end, measured from the length field.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.GradientDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.Descriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorFieldFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.streams.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.BooleanDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorTextAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorObjectAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.dropshadow.ListDescriptorReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.dropshadow.ObjectReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.dropshadow.GradientReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.gradients.GradientStop;

/**
 * Reads Gradient resource.
 */
public class GdFlResourceReader implements ResourceLoader
{

	/**
	 * The key names
	 */
	public static final NameTable KEY_NAMES = new NameTable("Rvrs", "Dthr", "Algn", "Ofst", "Angl", "Type", "Scl ", "Grad");

	/**
	 * Checks the signature of the loaded resource.
	 * 
	 * @param stream The stream of resources to read.
	 * @param length The data length.
	 * @return Returns true if signature matches.
	 */
	@Override
	public final boolean isSignature(BinaryWriter stream, int length)
	{
		boolean result = false;
		byte[] sig = new byte[8];
		// A short read returns false.
		if (stream.read(sig) == 8)
		{
			int baseSig = ByteConverter.ambientColorIndex(sig, 0);
			int resSig = ByteConverter.ambientColorIndex(sig, 4);
			result = (baseSig == 943868237) && (1197753964 == resSig);
		}
			return result;

	}

	/**
	 * Loads the specified stream of resources.
	 * 
	 * @param stream The stream of resources to read.
	 * @param length The data length.
	 * @return Newly allocated resource.
	 */
	@Override
	public final ImageResource load(BinaryWriter stream, int length)
	{
		stream.seek(8, 0);
		// This reads the length at offset 8 and the descriptor version at offset 12 in one call.
		byte[] data = StreamHelper.readBytes(stream, 8);
		int dataLength = ByteConverter.ambientColorIndex(data, 0);
		GradientDescriptor result;
		// Only version 16 is accepted; anything else throws before parsing starts.
		if (ByteConverter.ambientColorIndex(data, 4) != 16)
		{
			throw new FormatException2("Wrong descriptor version specified for GdFlResource");
		}
		result = new GradientDescriptor();
		readLayerDescriptors(stream, result);
		// The length counts bytes from offset 12 onward, so a length of 100 puts the stream at 8 +
		// 4 + 100 = 112. The 4L makes the sum a long.
		stream.seek(8 + 4L + dataLength, 0);
		return result;
	}

	/**
	 * Reads the layer descriptors.
	 * 
	 * @param stream the stream to read
	 * @param result result class
	 */
	private static void readLayerDescriptors(BinaryWriter stream, GradientDescriptor result)
	{
		// Skip the descriptor name and class id
		StreamHelper.readString(stream);
		// The class id is read only to move the stream forward to the field count.
		StreamHelper.readClassId(stream);
		int descriptors = ByteConverter.ambientColorIndex(StreamHelper.readBytes(stream, 4), 0);

		// A count of zero or less sets no property on the result.
		for (int i = 0; i < descriptors; i++)
		{
			Descriptor d = DescriptorFieldFactory.create(stream.getStream());
			
			// The position of the key id in KEY_NAMES picks the case. The trailing space in Scl is
			// part of the id that must match.
			switch (KEY_NAMES.indexOf(d.getKey().getId()))
			{
				case 0: // Rvrs
					// Each case casts the field to the type it expects, so a field of another type
					// throws ClassCastException.
					result.setReversed(((BooleanDescriptor) d).getValue());
					break;
				case 1: // Dthr
					result.setDithered(((BooleanDescriptor) d).getValue());
					break;
				case 2: // Algn
					result.setAligned(((BooleanDescriptor) d).getValue());
					break;
				case 3: // Ofst
					result.setOffset(GradientReader.read((DescriptorItem)d));
					break;
				case 4: // Angl
					result.setAngle(((DescriptorTextAccessor) d).getText());
					break;
				case 5: // Type
					result.setType(ObjectReader.read(((DescriptorObjectAccessor) d)));
					break;
				case 6: // Scl
					// The scale text is turned into a key with TypeHelper.toKey before it is
					// stored.
					result.setScale(TypeHelper.toKey(((DescriptorTextAccessor) d).getText()));
					break;
				case 7: // Grad
				{
					// This list field supplies the colors, stops, name and opacity.
					ListDescriptorReader values = ListDescriptorReader.read((DescriptorItem)d);

					// Both arrays are sized from the reader's lists and filled element by element,
					// with a cast on each element.
					ResourceValue[] colors = new ResourceValue[values.getValues().size()];
					result.setColors(colors);
					GradientStop[] stops = new GradientStop[values.getStops().size()];
					result.setStops(stops);
					for (int j = 0; j < colors.length; j++)
					{
						colors[j] = (ResourceValue) values.getValues().get_Item(j);
					}
					for (int j = 0; j < stops.length; j++)
					{
						stops[j] = (GradientStop) values.getStops().get_Item(j);
					}
					result.setName(values.getName());
					result.setOpacity(values.getOpacity());
					break;
				}
				default:
					// Fields with keys not in the table are kept on the result rather than
					// dropped.
					result.addField(d);
					break;
			}
		}
	}

}

/*
 * Recognizes and parses a Vogk block. canLoad compares two leading integers with fixed constants.
 * load reads the block length at offset 8, then a version and a descriptor version that must be
 * 16. It then walks the descriptor entries and collects key shape values into the VogkResource.
 * Only entries keyed keyDescriptorList, and within them items keyed VlLs, contribute. If the
 * descriptors stop short of the declared block end, the stream is advanced to it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.Descriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorFieldFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorRecord;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.VogkResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeyShapeList;
import com.belvovio.merger.internal.c.a.pd.internal.lists.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.BooleanDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.IntegerDescriptor;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Loads Vogk resource.
 * 
 */
public final class VogkResourceLoader implements ResourceLoader {
	/**
	 * Determines whether the loader can load resource from specified stream.
	 * 
	 * @param reader
	 *            Image stream.
	 * @param kind
	 *            Resource type.
	 * @return <c>true</c> if loader can load resource.
	 */
	@Override
	public final boolean canLoad(BinaryWriter reader, int kind) {
		boolean result = false;
		byte[] buff = new byte[8];
		if (reader.read(buff) == buff.length) {
			int sig = ByteConverter.getInt(buff, 0);
			int res = ByteConverter.getInt(buff, 4);
			result = sig == 943868237 && 1987012459 == res;
		}
		return result;
	}

	/**
	 * Loads resource from image stream.
	 * 
	 * @param reader
	 *            Image stream.
	 * @param length
	 *            Length of resource section.
	 * @return An image resource.
	 */
	@Override
	public final ImageResource load(BinaryWriter reader, int length) {
		reader.seek(8L, 0);
		byte[] bytes = StreamHelper.readBytes(reader, 4);
		int len = ByteConverter.getInt(bytes, 0);
		// A negative length, or one larger than the section length passed in, is rejected before
		// the body is parsed.
		if (len < 0 || len > length) {
			throw new FormatException2("Invalid VogkResource length.");
		}
		// pos is 12, right after the length field. The declared length counts from here.
		long pos = reader.getPosition();
		bytes = StreamHelper.readBytes(reader, 8);
		int version = ByteConverter.getInt(bytes, 0);
		int descriptorVersion = ByteConverter.getInt(bytes, 4);
		if (descriptorVersion != 16) {
			throw new FormatException2("Wrong descriptor version specified for VogkResource.");
		}

		VogkResource resource = new VogkResource();
		resource.setVersion(version);
		readKeyDescriptors(reader, resource);

		// Unread bytes are read and discarded so the stream ends at pos + len. With len 200 and
		// the reader at 180, the code reads 12 + 200 - 180 = 32 bytes. If the descriptors read
		// past the end, nothing is done.
		if (pos + len > reader.getPosition()) {
			StreamHelper.readBytes(reader, pos + len - reader.getPosition());
		}
		return resource;
	}

	/**
	 * Every entry is read from the stream, but only a keyDescriptorList entry is inspected. The
	 * casts assume its items are DescriptorItem and that the two recognized keys hold boolean and
	 * integer descriptors; otherwise a ClassCastException escapes.
	 */
	private static void readKeyDescriptors(BinaryWriter reader, VogkResource recource) {
		recource.setClassInfo(StreamHelper.readUnicodeString(reader),
				new DescriptorRecord(StreamHelper.readClassId(reader)));
		// This 4-byte count sets how many descriptors are created from the reader's input. A count
		// of zero or less reads none.
		int items = ByteConverter.getInt(StreamHelper.readBytes(reader, 4), 0);

		ItemList keyShapeList = new ItemList();
		for (int i = 0; i < items; i++) {
			final Descriptor descriptor = DescriptorFieldFactory.create(reader.getInput());
			if ("keyDescriptorList".equals(descriptor.getRecord().getKey())) {
				final DescriptorList DescriptorList = (DescriptorList) descriptor;
				for (int j = 0; j < DescriptorList.getItems().length; j++) {
					DescriptorItem KeyShapeDesc = (DescriptorItem) DescriptorList.getItems()[j];
					if ("VlLs".equals(KeyShapeDesc.getRecord().getKey())) {
						// One list per VlLs item collects the invalidated flag and the origin
						// index in the order they appear. Other keys are ignored, so a list can
						// hold zero, one or both values.
						KeyShapeList KeyShapeElements = new KeyShapeList(false, 0);
						for (Descriptor item : KeyShapeDesc.getItems()) {
							String key = item.getRecord().getKey();
							if (key.equals("keyShapeInvalidated")) {
								KeyShapeElements.add(((BooleanDescriptor) item).getValue());
							} else if (key.equals("keyOriginIndex")) {
								KeyShapeElements.add(((IntegerDescriptor) item).getValue());
							}
						}
						keyShapeList.addItem(KeyShapeElements);
					}
				}
			}
		}
		// Lists from all keyDescriptorList entries end up in this one array, in stream order.
		recource.setKeyShapes((KeyShapeList[]) keyShapeList.toArray(new KeyShapeList[0]));
	}

}

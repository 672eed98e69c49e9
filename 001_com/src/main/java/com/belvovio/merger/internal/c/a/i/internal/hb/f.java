/*
 * Parses a Photoshop document's layer-and-mask section from a StreamContainer into an e layer set,
 * and serializes resources back for re-reading. The entry a(reader, header, palette, firstRead,
 * progress) reads the section length, then calls the private layer-info reader. That reader first
 * reads every layer record, collecting per-channel data lengths, and then reads all channel image
 * data in the same order, so the two passes must stay in step. Resources that carry nested layers
 * are decoded recursively from their own bytes into the same e set. When a step fails, finally
 * blocks dispose of every layer already created so none are left undisposed.
 */
package com.belvovio.merger.internal.c.a.i.internal.hb;

import com.belvovio.merger.internal.c.a.i.IColorPalette;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.Size;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.ImageException;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.CompressionMethod;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.filemanagement.TiffBigEndianStreamReader;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.drawing.internal.cache.y;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.H;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.aH;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ak;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.bA;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.bB;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.bv;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.bx;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.s;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.x;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.z;
import com.belvovio.merger.internal.psd.links.D;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.A;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.B;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.C;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.I;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.J;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.aA;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.aB;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.aC;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.ai;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.aj;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.az;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.p;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.u;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.v;
import com.belvovio.merger.internal.c.a.i.internal.lA.aV;
import com.belvovio.merger.internal.c.a.i.internal.lA.au;
import com.belvovio.merger.internal.c.a.i.internal.lA.bC;
import com.belvovio.merger.internal.c.a.i.progressmanagement.EventType;
import com.belvovio.merger.internal.c.a.i.system.EnumExtensions;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

import java.util.Iterator;

/**
 * The Adobe Photoshop document layers reader
 */
public final class f {
	/**
	 * <p>Size of a long integer.</p>
	 *
	 */
	private static final int a_4 = Integer.SIZE / Byte.SIZE;
	/**
	 * <p>Size of a short integer.</p>
	 *
	 */
	private static final int b = Short.SIZE / Byte.SIZE;
	/**
	 * <p>Interval size of a layer in records.</p>
	 *
	 */
	private static final int c_3 = 18;
	/**
	 * <p>Size of a channel ID.</p>
	 *
	 */
	private static final int d_3 = 2; // one signed short
	/**
	 * <p>Blend mode information block size.</p>
	 *
	 */
	private static final int e = 16; // 4*INT = 16 bytes
	/**
	 * <p>Small layer mask header size.</p>
	 *
	 */
	private static final int f = 20; // short header is small
	/**
	 * <p>Big layer mask header size.</p>
	 *
	 */
	private static final int g = 36; // long header is big
	/**
	 * <p>Layer header information block size.</p>
	 *
	 */
	private static final int h_3 = 13;
	/**
	 * <p>Resource prefix size.</p>
	 *
	 */
	private static final int i_3 = 12;

	/**
	 * Reads the Layer and Mask Information Section.
	 * <p>
	 * The section starts with its length (4 or 8 bytes depending on the file
	 * header version), followed by the layer info (layer count, layer records
	 * and channel image data) and the additional layer information resources.
	 * </p>
	 *
	 * @param reader The reader of data.
	 * @param header The main header of the Adobe Photoshop document.
	 * @param fileColorPalette The file color palette.
	 * @param layerInfoFirstRead Whether to skip the section without reading it.
	 * @param progress The progress manager.
	 *
	 * @return The layer set information container.
	 *
	 */
	public static e a(StreamContainer reader, i header,
			IColorPalette fileColorPalette, boolean layerInfoFirstRead,
			com.belvovio.merger.internal.c.a.i.internal.jA.c progress) {
		if (reader == null) {
			throw new ArgumentNullException("Stream is null");
		}

		// The returned set starts empty, so the skip path and a section too short for layer info
		// both return a valid but layerless g.
		e layers = new g();

		boolean isSuccess = false;
		try {
			// The section end is measured from where the length field starts, so the position must
			// be captured before D.b consumes that field.
			long layerSectionDataStart = reader.getPosition();

			// Gets data length
			long layerSectionDataLength = D.b(reader,
					header.a());
			// Size of the length field
			int length_size = a(header.a());

			// Example: the section starts at 1000, has a stored length of 5000 and header version
			// 1, so the length field is 4 bytes and the section ends at 6004. Everything after
			// this point is bounded by that end.
			long layerSectionEnd = layerSectionDataStart + layerSectionDataLength + length_size;

			// The section length is still read and the reader moved past the whole section, so a
			// later read of the following data starts at the right place even though no layers are
			// built.
			if (layerInfoFirstRead) {
				reader.seek(layerSectionEnd, 0);
				return layers;
			}

			List<I> additionalLayerResouces;
			// A section shorter than one 4-byte integer has no room for a layer-info length, so
			// nothing more is read; the closing seek to the section end also happens only inside
			// this branch.
			if (layerSectionDataLength >= a_4) {
				// Gets length of layer data
				long layersOfLayerDataStart = reader.getPosition();
				long layersOfLayerDataLength = D.b(reader,
						header.a());
				// A layer-info block needs at least the 2-byte layer count; a smaller block is
				// skipped and the reader jumps straight to the additional resources.
				if (layersOfLayerDataLength >= b) {
					long layerInfoEnd = layersOfLayerDataStart + layersOfLayerDataLength + length_size;
					// The returned array is not needed here, because the callee also stores the
					// layers into the layers set.
					a(reader, header, fileColorPalette, layers, progress);

					// layers computed - the following code is for reading additional information
					reader.seek(layerInfoEnd, 0);
				}

				additionalLayerResouces = new List<I>();
				// Additional data is read only if the layer info did not already reach the section
				// end.
				if (reader.getPosition() < layerSectionEnd) {
					// Gets additional information length
					int additionalInformationLength = y.c(D.a(reader, a_4), 0);
					// A global block shorter than 13 bytes is not parsed. A longer one has its
					// first 13 bytes parsed into p, and the remainder is skipped by a relative
					// seek.
					if (additionalInformationLength >= h_3) {
						p layerHeader = a(reader);
						// Example: a block length of 20 leaves 7 bytes after the 13-byte header,
						// which are skipped unread.
						reader.seek(additionalInformationLength - h_3, 1);
						layers.a(layerHeader);
					}

					// Padding below is measured from this point, the start of the resource list,
					// and not from the start of the file.
					long layerSectionRemainingOffset = reader.getPosition();

					// A one-element array acts as an out-parameter for the recursive
					// nested-resource search.
					x[] nestedLayersResource = { null };
					while (reader.getPosition() < layerSectionEnd) {
						// Unlike the per-layer resource reader, an unrecognized resource here (J.b
						// returning null) is not kept as raw bytes: it throws below, which aborts
						// the whole section.
						I layerResource = J.b(reader.a(), header.a());
						long resourceStart = reader.getPosition();
						boolean isSuccessAddingResource = false;
						try {
							if (layerResource != null) {
								layerResource.a(header);
								additionalLayerResouces.addItem(layerResource);

								// Each ak resource in this list is passed to every layer read so
								// far. This relies on the layer records having been fully read
								// before this loop.
								if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(layerResource, ak.class)) {
									for (u layer : layers.a()) {
										layer.a((ak) layerResource);
									}
								}

								// Add padding
								if ((resourceStart - layerSectionRemainingOffset) % 4 != 0) {
									// Pads to a 4-byte boundary relative to the list start.
									// Example: a distance of 10 bytes gives 10 % 4 = 2, so 2 bytes
									// are skipped.
									reader.seek(4 - (resourceStart - layerSectionRemainingOffset) % 4,
											1);
								}

								// Detect potential nested layer inside supported resources
								nestedLayersResource[0] = null;
								// The out slot is cleared first, so a result left over from an
								// earlier resource cannot be decoded twice.
								if (a(layerResource, nestedLayersResource) == true) {
									a(nestedLayersResource[0], header, fileColorPalette, layers, progress);
									// Nested layers go into the same layers set as the top-level
									// ones, and the set is then flagged through b(true).
									layers.b(true);
								}
								isSuccessAddingResource = true;
							} else {
								throw new PsdImageException("Unknown resource header");
							}
						} finally {
							// If this resource failed midway, any layers it had already decoded
							// are disposed here before the exception propagates. Layers already in
							// the set are handled by the outer finally.
							if (!isSuccessAddingResource) {
								// Dispose all layers resource elements of current unmanaged resource
								x resource = com.belvovio.merger.internal.c.a.i.internal.qE.d
										.a(layerResource, x.class);
								if (resource != null) {
									if (resource.f() != null) {
										for (u layer : resource.f()) {
											if ((layer != null) && (layer.getDisposed() == false)) {
												layer.dispose();
											}
										}
									}
								}
							}
						}
					}
				}

				// All successfully read resources, including unknown-type ones only in the sense
				// of being recognized by J.b, are attached to the set in file order.
				layers.a(additionalLayerResouces.toArray(new I[0]));

				// Realigns to the computed section end whatever the parsed blocks consumed, so
				// trailing bytes do not shift the next read.
				reader.seek(layerSectionEnd, 0);
			}

			isSuccess = true;
		} finally {
			// On any failure, every layer already placed in the set is disposed, skipping nulls
			// and layers already disposed by an inner cleanup.
			if (!isSuccess) {
				// Dispose all layers elements if error occured and method will exit unexpectedly
				for (u layer : layers.a()) {
					if ((layer != null) && (layer.getDisposed() == false)) {
						layer.dispose();
					}
				}
			}
		}
		return layers;
	}

	/**
	 * Initializes the mask boundaries.
	 *
	 * @param layer The current image layer.
	 * @param info The mask.
	 * @param canvasWidth Width of a canvas.
	 * @param canvasHeight Height of a canvas.
	 *
	 */
	public static void a(u layer, bB info,
			int canvasWidth, int canvasHeight) {
		// An existing mask on the layer is updated in place; a new C is created only when the
		// layer has none.
		boolean isCreated = layer.L() == null;
		A layerMask = isCreated ? new C() : layer.L();

		// The gU.a helper derives both bound values from the mask resource and canvas size, and
		// they are written to the mask in this order.
		com.belvovio.merger.internal.c.a.i.internal.gU.a roundMask = new com.belvovio.merger.internal.c.a.i.internal.gU.a(info, canvasWidth,
				canvasHeight);
		layerMask.a(roundMask.a(true));
		layerMask.a(roundMask.a());

		// The mask is attached only when it was newly created, since an existing one is already
		// referenced by the layer.
		if (isCreated) {
			layer.b(layerMask);
		}
	}

	/**
	 * Returns the first mask resource of the layer.
	 *
	 * @param layer The layer.
	 *
	 *
	 * @return The mask resource or null.
	 *
	 */
	public static bB a(u layer) {
		// Resources are scanned in order, and the first one that converts to bB wins. The result
		// is null when the layer has no such resource.
		bB mask = null;
		for (I resource : layer.n()) {
			mask = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(resource,
					bB.class);
			if (mask != null) {
				break;
			}
		}

		return mask;
	}

	/**
	 * Reads layerCount fixed layer records and builds one u per record, storing them into the
	 * image set. It returns, for each layer index, the list of channel data lengths in record
	 * order. Nested layers found in a record's resources are decoded into the image set as they
	 * are met, before the owning layer is added.
	 */
	public static com.belvovio.merger.internal.c.a.i.internal.lv.i<com.belvovio.merger.internal.c.a.i.internal.lD.a<Long>> a(StreamContainer reader, int layerCount, i header, IColorPalette imageAllPalette,
			e image, com.belvovio.merger.internal.c.a.i.internal.jA.c progress) {
		List<u> layers = new List<u>();

		// Stores the offsets and lengths of different channels in each layer
		com.belvovio.merger.internal.c.a.i.internal.lv.i<com.belvovio.merger.internal.c.a.i.internal.lD.a<Long>> privateLayerDataOffset = new com.belvovio.merger.internal.c.a.i.internal.lv.i<com.belvovio.merger.internal.c.a.i.internal.lD.a<Long>>();

		// Each iteration consumes one complete layer record, so the reader must be positioned at
		// the first record, just after the layer count.
		for (int i = 0; i < layerCount; i++) {
			// The 18 bytes hold four 4-byte bounds (top, left, bottom, right) followed by a 2-byte
			// channel count.
			byte[] layerRecordData = D.a(reader, c_3);

			int m_top = y.c(layerRecordData, 0);
			int m_left = y.c(layerRecordData, 4);
			int m_bottom = y.c(layerRecordData, 8);
			int m_right = y.c(layerRecordData, 12);

			short channelCount = y.g(layerRecordData, 16);

			// Inverted bounds are clamped to zero size. Example: top 10 and bottom 5 give bottom
			// 10, so the height is 0, not negative.
			m_bottom = Math.max(m_bottom, m_top);
			m_right = Math.max(m_right, m_left);

			// Stores the channel data lengths of a layer
			privateLayerDataOffset.a(i, new com.belvovio.merger.internal.c.a.i.internal.lD.a<Long>());
			// The list is registered under index i before it is filled, so the channel-data pass
			// can look up lengths by the same layer index.
			com.belvovio.merger.internal.c.a.i.internal.lD.a<Long> layerOffsetsAndLengths = privateLayerDataOffset.a(i);

			com.belvovio.merger.internal.c.a.i.internal.gy.h[] channelInfos = new com.belvovio.merger.internal.c.a.i.internal.gy.h[channelCount];

			// Channel information, per channel:
			// 2 bytes : channel ID : 0 = red, 1 = green, etc.
			// 4 or 8 bytes (depends on version) : length of corresponding channel data
			for (int k = 0; k < channelCount; k++) {
				byte[] channelData = D.a(reader, d_3);
				com.belvovio.merger.internal.c.a.i.internal.gy.h channel = new com.belvovio.merger.internal.c.a.i.internal.gy.h();

				channel.b(y.g(channelData, 0));
				// Only the length is stored here, and it is 4 or 8 bytes wide depending on
				// header.a(); the channel ID goes into the h object.
				layerOffsetsAndLengths.addItem(D.b(reader, header.a()));

				channelInfos[k] = channel;
			}

			// 4 bytes: Signature. Should always be 8BIM (0x38 0x42 0x49 0x4D)
			byte[] blend_mode_key_signature = D.a(reader, e);

			// A mismatch throws with the value formatted in hex, which stops the whole read.
			if (943868237 != y.c(blend_mode_key_signature, 0)) {
				throw new PsdImageException(aV.a("The blend mode signature was unexpected. 0x{0}",
						new Object[] { au.a(y.c(blend_mode_key_signature, 0), "x",
								com.belvovio.merger.internal.c.a.i.internal.lO.i.h()) }));
			}

			// The 16-byte block holds the signature at 0, the blend key at 4, four single-byte
			// fields at 8 to 11, and the extra-data length at 12.
			long m_blend_mode_key = y.f(blend_mode_key_signature, 4);

			byte m_opacity = blend_mode_key_signature[8];
			byte m_clipping = blend_mode_key_signature[9];
			byte m_flags = blend_mode_key_signature[10];
			byte m_filler = blend_mode_key_signature[11];

			A layerMaskHeader = null;

			String layerName = null;
			v lblend = null;
			List<I> additionalLayerResouces = new List<I>();

			int extraDataLength = 0;
			boolean isSuccessReadExtraData = false;
			try {
				// Extra data length
				extraDataLength = y.c(blend_mode_key_signature, 12);
				int layerType = 0;

				// The end position is fixed before any sub-block is read, so a short read inside
				// can be corrected by the final seek.
				if (extraDataLength > 0) {
					long extraDataEnd = (long) (reader.getPosition() + extraDataLength);
					// Read Layer mask/adjustments
					// Layer mask / adjustment layer data. Will be zero length if there is no mask.
					// 4 bytes : length of following data
					long maskBlockLengthDataValue = y.f(
							D.a(reader, a_4), 0);

					// The mask reader always leaves the reader at the end of its block, whatever
					// it parsed.
					layerMaskHeader = a(reader, maskBlockLengthDataValue);
					lblend = b(reader);

					// The layer name
					layerName = D.a(reader);

					// One-element arrays let the resource reader report the layer type and, for
					// some H resources, a replacement blend mode key.
					int[] layerTypeRef = { layerType };
					long[] blendModeKeyRef = { m_blend_mode_key };
					additionalLayerResouces = a(reader, header, extraDataEnd, layerTypeRef, blendModeKeyRef);
					layerType = layerTypeRef[0];
					m_blend_mode_key = blendModeKeyRef[0];
					// Decode the nested layers found in the resources
					x[] nestedLayersResource = { null };
					Iterator<I> iterator = additionalLayerResouces.iterator();
					try {
						while (iterator.hasNext()) {
							I resource = iterator.next();
							nestedLayersResource[0] = null;
							// Nested layers are decoded into the image set now, so they come
							// before this record's own layer in the image.
							if (a(resource, nestedLayersResource) == true) {
								a(nestedLayersResource[0], header, imageAllPalette, image, progress);
							}
						}
					} finally {
						if (com.belvovio.merger.internal.c.a.i.internal.qE.d.a(iterator, IDisposable.class)) {
							((IDisposable) iterator).dispose();
						}
					}

					// Ensure we are at the end of the block
					reader.seek(extraDataEnd, 0);
				}

				boolean isSuccessLayerCreation = false;
				// Create layer of the relevant type
				u layer = a(header, imageAllPalette, image, additionalLayerResouces, layerType);
				// From here the new layer belongs to this method until it is added to the list; if
				// any setter throws it is disposed in the finally.
				try {

					// Sets Rectangle
					layer.c(Rectangle.fromLeftTopRightBottom(m_left, m_top, m_right, m_bottom));

					// Sets Channels Info
					layer.a(channelInfos);
					layer.a(m_blend_mode_key);
					layer.a(m_opacity);
					layer.b(m_clipping);
					layer.i(m_flags);
					layer.c(m_filler);

					// Sets Mask Info
					if (layerMaskHeader != null) {
						layer.a(layerMaskHeader);
					}

					// Sets Layer Ranges
					if (lblend != null) {
						layer.a(lblend);
					}

					// Sets Name
					if (layerName != null) {
						layer.c(layerName);
					}

					// Called with false on every layer created from a record.
					layer.d(false);

					// One relative progress step is reported per layer record.
					com.belvovio.merger.internal.c.a.i.internal.jA.d.a(progress,
							EventType.RelativeProgress);

					layers.addItem(layer);
					isSuccessLayerCreation = true;
				} finally {
					// A layer is disposed only when it was never added; once it is in the list,
					// cleanup belongs to the caller's finally.
					if (!isSuccessLayerCreation) {
						// Dispose inner layer, if error occured and it's not added to layers list
						layer.dispose();
					}
				}
				isSuccessReadExtraData = true;
			} finally {
				// On failure, layers held by nested-layer resources of this record are disposed,
				// because those resources never reached a layer that would own them.
				if (!isSuccessReadExtraData) {
					// Dispose all layers resource elements of current unmanaged resources if error occured
					Iterator<I> iterator = additionalLayerResouces.iterator();
					try {
						while (iterator.hasNext()) {
							x layersResource = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(iterator.next(), x.class);
							if (layersResource != null) {
								u[] layersTmp = layersResource.f();
								if (layersTmp != null) {
									for (u layer : layersTmp) {
										if ((layer != null) && (layer.getDisposed() == false)) {
											layer.dispose();
										}
									}
								}
							}
						}
					} finally {
						if (com.belvovio.merger.internal.c.a.i.internal.qE.d.a(iterator, IDisposable.class)) {
							((IDisposable) iterator).dispose();
						}
					}
				}
			}
		}

		// Overwrites the set's layer array with this batch. Nested decoding that ran earlier
		// stored its own batch into the same set through this line.
		image.a(layers.toArray(new u[0]));
		return privateLayerDataOffset;
	}

	/**
	 * Maps the header version to the width of length fields: 1 gives 4 bytes, 2 gives 8, and
	 * anything else throws.
	 */
	private static int a(int version) {
		int length_size;
		if (version == 1) {
			length_size = 4;
		} else if (version == 2) {
			length_size = 8;

		} else {
			throw new PsdImageException("Unsupported PSD Header version");
		}
		return length_size;
	}

	/**
	 * Reads and return layer mask information header.
	 *
	 * @param reader The reader of data.
	 *
	 *
	 * @return The layer mask information or null.
	 *
	 * @param blockLength The mask block length.
	 */
	private static A a(StreamContainer reader, long blockLength) {
		A result = null;

		long startPosition = reader.getPosition();
		// The length is treated as unsigned 32-bit. Example: 36 or more selects the 36-byte
		// layout, 20 to 35 the 20-byte one, and under 20 neither.
		boolean longHeader = ((blockLength & 0xFFFFFFFFL) >= g);
		boolean shortHeader = ((blockLength & 0xFFFFFFFFL) >= f);

		// When neither layout fits, no mask is built and the block is only skipped, so the result
		// is null.
		if (shortHeader || longHeader) {
			byte[] mask = null;
			if (longHeader) {
				result = new B();
				mask = D.a(reader, g);
			} else {
				result = new C();
				mask = D.a(reader, f);
			}

			// Both layouts share four 4-byte bounds and two single bytes at 16 and 17; they differ
			// only after that.
			result.a(y.c(mask, 0));
			result.b(y.c(mask, 4));
			result.c(y.c(mask, 8));
			result.d(y.c(mask, 12));

			result.a(mask[16]);
			result.b(mask[17]);

			// The large layout adds two bytes at 18 and 19 and four more 4-byte values at 20 to
			// 32. The small one has a 2-byte value at 18.
			if (longHeader) {
				B largeResult = (B) result;
				largeResult.d(mask[18]);
				largeResult.c(mask[19]);

				largeResult.e(y.c(mask, 20));
				largeResult.f(y.c(mask, 24));
				largeResult.g(y.c(mask, 28));
				largeResult.h(y.c(mask, 32));
			} else {
				((C) result).a(y.g(mask, 18));
			}
		}

		// Skip to the end of the mask block
		reader.seek((blockLength & 0xFFFFFFFFL) - (reader.getPosition() - startPosition), 1);

		// The skip before this line uses the bytes actually consumed. Example: a block of 40 with
		// the 36-byte layout skips 4, and a block of 10 with no layout skips all 10.
		return result;
	}

	/**
	 * Computes the image layer array.
	 *
	 * @param reader The reader of data.
	 * @param header The PSD Documents main header.
	 * @param fileColorPalette The file color palette.
	 * @param imageLayers The layer set to fill.
	 * @param progress The progress manager.
	 *
	 *
	 * @return The image layer array.
	 */
	private static u[] a(StreamContainer reader, i header,
			IColorPalette fileColorPalette, e imageLayers, com.belvovio.merger.internal.c.a.i.internal.jA.c progress) {
		// A negative count is stored as a flag on the set, and bC.a turns the count into the
		// number of records to read.
		short m_count = y.g(D.a(reader, b), 0);

		imageLayers.a(m_count < 0);
		short layerHeaderCount = bC.a(m_count);

		// Both passes get a sub-progress sized by the layer count; the channel-data pass must run
		// after the record pass because it needs the returned lengths.
		com.belvovio.merger.internal.c.a.i.internal.lv.i<com.belvovio.merger.internal.c.a.i.internal.lD.a<Long>> referenceDataOffset = a(reader, layerHeaderCount, header,
				fileColorPalette, imageLayers,
				com.belvovio.merger.internal.c.a.i.internal.gt.c.a(layerHeaderCount, progress));
		List<u> layerList = new List<u>(imageLayers.a());

		// Load the different image channels data from the layer records and holds them in the image data structure.
		com.belvovio.merger.internal.c.a.i.internal.jA.c subProgress = null;
		subProgress = com.belvovio.merger.internal.c.a.i.internal.gt.c.a(layerHeaderCount, progress);
		a(reader, header.h(), layerHeaderCount, layerList, referenceDataOffset, header.a(), subProgress);
		// Updates rectangle bounds
		Iterator<u> iterator = layerList.iterator();
		try {
			while (iterator.hasNext()) {
				u layer = iterator.next();
				// Only gA.b layers whose rectangle is empty after the channel pass get new bounds,
				// taken from their first bB resource.
				if (layer.R().isEmpty() && (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(layer,
						com.belvovio.merger.internal.c.a.i.internal.gA.b.class))) {
					List<I> layerResources = new List<I>(layer.n());

					Rectangle r = a(layerResources, header.g(), header.f());

					// Use the mask resource bounds, or the whole canvas when there are none.
					if (r.isEmpty()) {
						// With no usable bB bounds, the layer takes the whole canvas, using
						// header.g() as width and header.f() as height.
						layer.c(new Rectangle(0, 0, header.g(), header.f()));
					} else {
						layer.c(r);
					}
				}
			}
		} finally {
			if (com.belvovio.merger.internal.c.a.i.internal.qE.d.a(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		u[] layers = layerList.toArray(new u[0]);
		imageLayers.a(layers);
		return layers;
	}

	/**
	 * Reads tagged resources until fewer than 12 bytes remain before extraDataEnd, because a
	 * resource prefix takes 12 bytes. It resets layerType to 0 first, so a record without H keeps
	 * type 0.
	 */
	private static List<I> a(StreamContainer reader, i header, long extraDataEnd, int[] layerType, long[] blendModeKey) {
		layerType[0] = 0;
		List<I> additionalLayerResouces = new List<I>();
		while ((extraDataEnd - reader.getPosition() >= i_3)) {
			I resource = a(reader, header, extraDataEnd);
			// A null means an unknown resource whose declared length overran the block; its
			// 12-byte prefix was already consumed, so the loop moves on.
			if (resource == null) {
				continue;
			}

			try {
				H extraInfo = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(resource,
						H.class);
				if (extraInfo != null) {
					// With several H resources, the last one read sets the type.
					layerType[0] = extraInfo.i();
					// The blend key is replaced only for types 1 and 2 and only when the H value
					// is non-zero.
					if (extraInfo.h() != 0 && (layerType[0] == 2 || layerType[0] == 1)) {
						blendModeKey[0] = extraInfo.h();
					}
				}

				additionalLayerResouces.addItem(resource);

				// Seek to the next multiple of 4.
				if (resource.c() % 4 != 0) {
					reader.seek((4 - (resource.c() % 4)), 1);
				}
			} catch (RuntimeException ex) {
				// Dispose all layers resource elements of current unmanaged resource
				x resourceElement = com.belvovio.merger.internal.c.a.i.internal.qE.d
						.a(resource, x.class);
				if (resourceElement != null) {
					if (resourceElement.f() != null) {
						for (u layer : resourceElement.f()) {
							if (layer != null && !layer.getDisposed()) {
								layer.dispose();
							}
						}
					}
				}
				// The original exception is rethrown after cleanup, so the caller's finally still
				// disposes of the resources collected so far.
				throw ex;
			}
		}

		return additionalLayerResouces;
	}

	/**
	 * Known resource types come from J.b. Anything else is read as raw bytes into a bA, so
	 * per-layer resources of unknown types are kept rather than rejected.
	 */
	private static I a(StreamContainer reader, i header, long extraDataEnd) {
		I resource = J.b(reader.a(), header.a());
		if (resource == null) {
			// Unknown resource: read its raw prefix and data
			byte[] oddResourceSection = D.a(reader, i_3);

			// Bytes 0 to 3 are the signature, 4 to 7 the key and 8 to 11 the data length of the
			// unknown resource.
			int resourceDataLength = y.c(oddResourceSection, 8);
			// A length beyond extraDataEnd returns null without consuming the data, which leaves
			// the caller's loop to go on reading from just after the prefix.
			if (resourceDataLength > extraDataEnd - reader.getPosition()) {
				return null;
			}

			int extraSignature = y.c(oddResourceSection, 0);
			int extraKey = y.c(oddResourceSection, 4);
			String extraSignatureStr = com.belvovio.merger.internal.c.a.i.internal.kJ.a.a("Latin1")
					.c(oddResourceSection, 0, oddResourceSection.length);

			// The whole 12-byte prefix is decoded as Latin-1 text and checked with aV.b; a
			// rejection throws and stops the layer read.
			if (!aV.b(extraSignatureStr, "8B")) {
				throw new PsdImageException(aV.a(new String[] { "Wrong resource signature ",
						extraSignatureStr }));
			}

			resource = new bA(extraSignature, extraKey);
			((bA) resource).a(D.a(reader, (long) resourceDataLength));
		}

		// Every returned resource, known or raw, gets the header through a(header) before use.
		resource.a(header);
		return resource;
	}

	/**
	 * Reads the blending-ranges block, which starts with a 4-byte unsigned length. Blocks shorter
	 * than 8 bytes are skipped and yield null.
	 */
	private static v b(StreamContainer reader) {
		v lblend = null;
		// get the length of the blending ranges data
		long extraDataLength = y.f(D.a(reader, a_4), 0);

		// Reads Layer blending ranges
		if ((extraDataLength & 0xFFFFFFFFL) >= 8) {

			//Reads entire data block
			long blocEnd = (long) (reader.getPosition() + (extraDataLength & 0xFFFFFFFFL));
			// The first 8 bytes become the composite range pair. Every following 8-byte pair
			// becomes one entry of the array.
			byte[] rangeData = D.a(reader, 8);

			lblend = new v();
			lblend.a(new com.belvovio.merger.internal.c.a.i.internal.gy.g());
			lblend.b().a(y.c(rangeData, 0));
			lblend.b().b(y.c(rangeData, 4));

			// Example: a length of 40 leaves 32 bytes after the first pair, giving 4 entries. Any
			// remainder under 8 bytes is not consumed here.
			com.belvovio.merger.internal.c.a.i.internal.gy.g[] result = new com.belvovio.merger.internal.c.a.i.internal.gy.g[(int) ((blocEnd - reader.getPosition()) / 8)];
			for (int i = 0; i < result.length; i++) {
				// Parse data block
				byte[] entry_raw_data = D.a(reader, 8);
				com.belvovio.merger.internal.c.a.i.internal.gy.g entry = new com.belvovio.merger.internal.c.a.i.internal.gy.g();
				entry.a(y.c(entry_raw_data, 0));
				entry.b(y.c(entry_raw_data, 4));
				result[i] = entry;
			}
			lblend.a(result);
		} else {
			// A block of 1 to 7 bytes is skipped whole, so the reader still stays aligned with the
			// layer name that follows.
			reader.seek(extraDataLength & 0xFFFFFFFFL, 1);
		}

		return lblend;
	}

	/**
	 * Creates the layer header and sets its raw data..
	 *
	 * @param reader The reader of data.
	 *
	 *
	 * @return The layer header information.
	 */
	private static p a(StreamContainer reader) {
		// The 13 bytes are six 2-byte values at even offsets, stored in the setter order shown,
		// then one byte at offset 12.
		p infoHeader = new p();

		byte[] adhocInfoHeaderData = D.a(reader, h_3);

		infoHeader.a(y.g(adhocInfoHeaderData, 0));
		infoHeader.c(y.g(adhocInfoHeaderData, 2));
		infoHeader.d(y.g(adhocInfoHeaderData, 4));
		infoHeader.e(y.g(adhocInfoHeaderData, 6));
		infoHeader.b(y.g(adhocInfoHeaderData, 8));
		infoHeader.f(y.g(adhocInfoHeaderData, 10));
		infoHeader.a(adhocInfoHeaderData[12]);
		return infoHeader;
	}

	/**
	 * Computes the layer bounds restored by resources.
	 *
	 * @param layerResources The layer resources.
	 * @param canvasWidth The width of a canvas.
	 * @param canvasHeight The height of a canvas.
	 *
	 *
	 * @return The layer bounds restored by resources or Rectangle.Empty in case there is no layer bounds information.
	 */
	private static Rectangle a(List<I> layerResources,
			int canvasWidth, int canvasHeight) {
		// Only the first resource that converts to bB is used; later ones are ignored.
		Rectangle rect = null;

		bB info = null;
		Iterator<I> iterator = layerResources.iterator();
		try {
			while (iterator.hasNext()) {
				info = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(iterator.next(),
						bB.class);
				if (info != null) {
					break;
				}
			}
		} finally {
			if (com.belvovio.merger.internal.c.a.i.internal.qE.d.a(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// gU.a computes bounds from the mask and the canvas size; without such a resource the
		// result is the empty rectangle, which the caller takes as the full canvas.
		if (info != null) {
			rect = (new com.belvovio.merger.internal.c.a.i.internal.gU.a(info, canvasWidth, canvasHeight)).a();
		} else {
			rect = Rectangle.getEmpty();
		}

		return rect;
	}

	/**
	 * The layer class is chosen first from the kind that a(List) finds among the resources; only
	 * kind 1, meaning none matched, falls back to the layerType reported by H.
	 */
	private static u a(i header, IColorPalette fileColorPalette,
			e layerResource, List<I> additionalResources, int layerType) {
		// The first resource matching any known class decides the kind, so resource order in the
		// record matters.
		byte layerKind = a(additionalResources);

		u layer = null;
		I[] resources = additionalResources.toArray(new I[0]);

		// Create correct layer class according to type
		if (layerKind == 2) {
			layer = aj.a(header, fileColorPalette, layerResource, resources);
		} else if (layerKind == 5) {
			// Kind 5 returns at once, so resources are not attached through layer.a(resources) as
			// they are for the other kinds.
			return new com.belvovio.merger.internal.c.a.i.internal.gL.a(header, fileColorPalette, layerResource.g(), resources);
		} else if (layerKind == 3) {
			// For kinds 3 and 4 the specialized factory may return null, in which case a plain
			// layer from u.a is used instead.
			layer = com.belvovio.merger.internal.c.a.i.internal.gy.a.a(header, resources);
			if (layer == null) {
				layer = u.a(header, fileColorPalette,
						layerResource.g());
			}
		} else if (layerKind == 4) {
			layer = com.belvovio.merger.internal.c.a.i.internal.gA.c.a(header, fileColorPalette, resources,
					layerResource);
			if (layer == null) {
				layer = u.a(header, fileColorPalette,
						layerResource.g());
			}
		} else if ((layerType == 1) || (layerType == 2)) {
			// layerType 1 and 2 share the gy.y class; 3 uses ai.
			layer = new com.belvovio.merger.internal.c.a.i.internal.gy.y(header, fileColorPalette);
		} else if (layerType == 3) {
			layer = new ai(header, fileColorPalette);
		} else {
			layer = u.a(header, fileColorPalette,
					layerResource.g());
		}

		// Each layer gets the same resource array used to choose its class.
		layer.a(resources);
		return layer;
	}

	/**
	 * Returns 2 for bv or bx, 3 for gD.a, 4 for s and 5 for z, checked in that order per resource;
	 * it returns 1 when nothing matches, nulls included.
	 */
	private static byte a(List<I> resources) {
		Iterator<I> iterator = resources.iterator();
		try {
			while (iterator.hasNext()) {
				I resource = iterator.next();
				if (resource != null) {
					if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(resource,
							bv.class)
							|| com.belvovio.merger.internal.c.a.i.internal.qE.d.b(resource,
									bx.class)) {
						return 2;
					} else if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(resource,
							com.belvovio.merger.internal.c.a.i.internal.gD.a.class)) {
						return 3;
					} else if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(resource,
							s.class)) {
						return 4;
					} else if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(resource,
							z.class)) {
						return 5;
					}
				}
			}
		} finally {
			if (com.belvovio.merger.internal.c.a.i.internal.qE.d.a(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return 1;
	}

	/**
	 * Reads the channel image data that follows all layer records, in the same layer and channel
	 * order as the records. It relies on referenceDataOffset[i][k] being the full byte length of
	 * channel k of layer i, including its 2-byte compression field.
	 */
	private static void a(StreamContainer reader, short channelBitDepth, int headerCount, List<u> layers,
			com.belvovio.merger.internal.c.a.i.internal.lv.i<com.belvovio.merger.internal.c.a.i.internal.lD.a<Long>> referenceDataOffset,
			int version, com.belvovio.merger.internal.c.a.i.internal.jA.c progress) {

		for (int i = 0; i < headerCount; i++) {
			// Retrieve the layer record
			u layer = layers.get_Item(i);

			com.belvovio.merger.internal.c.a.i.internal.jA.d.a(progress,
					EventType.RelativeProgress);
			// Layers without channel info consume no bytes, which matches a record with a channel
			// count of 0.
			if ((layer.C() != null) && (layer.C().length > 0)) {
				// Non-null only when the layer's mask was read with the 36-byte layout.
				B userLargeLayerMask = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(layer.L(), B.class);

				// Read the channels data for the layer
				for (int channelIndex = 0; channelIndex < layer.C().length; channelIndex++) {
					// The default row width uses the layer's own size; mask channels replace it
					// below.
					int channelDepth = layer.n(channelBitDepth);
					com.belvovio.merger.internal.c.a.i.internal.gy.h channelInfo = layer.C()[channelIndex];

					int channelHeight = layer.getHeight();
					int channelWidth = layer.getWidth();

					// Read the layer mask if available
					if ((channelInfo.b() == -3) || (channelInfo.b() == -2)) {
						// Channel IDs -2 and -3 are mask data. Without a mask header, one is built
						// from a bB resource; with neither, the channel's bytes are skipped by a
						// relative seek and nothing is decoded.
						if (layer.L() == null) {
							bB mask = (bB) layer.a(com.belvovio.merger.internal.c.a.i.internal.qE.d.a(bB.class));

							if (mask != null) {
								a(layer, mask, layer.S().g(), layer.S().f());
							} else {
								reader.seek(referenceDataOffset.a(i).get_Item(channelIndex).longValue(), 1);
								continue;
							}
						}

						// Init layer mask here
						Rectangle maskRect = layer.L().i().Clone();
						// Mask channels take their row width from the mask bounds through l, not
						// from the layer bounds.
						channelDepth = layer.l(channelBitDepth);

						if (channelInfo.b() == -3) {
							if (userLargeLayerMask != null) {
								// For -3 with a large mask, the rectangle comes from that header's
								// second bounds set: width t minus r and height s minus q.
								maskRect = new Rectangle(userLargeLayerMask.r(), userLargeLayerMask.q(),
										userLargeLayerMask.t() - userLargeLayerMask.r(),
										userLargeLayerMask.s() - userLargeLayerMask.q());
								channelDepth = layer.m(channelBitDepth);
							}
						}

						channelHeight = maskRect.getHeight();
						channelWidth = maskRect.getWidth();
					}

					// The first 2 bytes of every channel block select the compression; the rest of
					// the block, length minus 2, is read whole into the channel.
					channelInfo.a(y.g(D.a(reader, 2), 0));
					// Save position
					long curPos = reader.getPosition();
					// Read this block
					channelInfo.a(D.a(reader, referenceDataOffset
							.a(i).get_Item(channelIndex).longValue() - 2L));
					// The end is saved so the final seek can restore alignment, whatever the
					// decoder below consumes.
					long channelEnd = reader.getPosition();
					// Returns to just after the compression field. Decoding then works on the
					// copied bytes, so the stream position itself is not needed until the final
					// seek.
					reader.seek(curPos, 0);

					// All decoding reads from the copied channel bytes, big-endian, not from the
					// file stream.
					TiffBigEndianStreamReader stream = new TiffBigEndianStreamReader(channelInfo.d());

					switch (channelInfo.a()) {
					case 0:
						// Uncompressed: channelHeight rows of channelDepth bytes are taken from
						// the start of the block.
						channelInfo.b(stream.readBytes(0, (long) channelHeight * channelDepth));
						break;

					case 1: {
						channelInfo.b(new byte[channelHeight * channelDepth]);

						// Skip the line index block of row length values
						long offset = 0;
						// The row-length table is stepped over without using its values. Example:
						// 100 rows take 200 bytes with version 1 and 400 bytes with version 2,
						// since a_4 is 4.
						if (stream.getLength() > 0) {
							for (int yIndex = 0; yIndex < channelHeight; yIndex++) {
								if (version == 2) // Read row length as LONG
								{
									stream.readSInt(offset);
									offset += a_4;
								} else {
									stream.readSShort(offset);
									offset += b;
								}
							}
						}

						// A table larger than the block means the data is malformed, so the read
						// stops rather than decoding past the buffer.
						int streamLeft = channelInfo.d().length - (int) offset;
						if (streamLeft < 0) {
							throw new ImageException("Incorrect compressed data in the channel information");
						}

						// Rows are decompressed one at a time into consecutive channelDepth-wide
						// slots of the output buffer.
						MemoryStream uncompressedStream = new MemoryStream(channelInfo.d(), (int) offset, streamLeft);
						try {

							for (int yIndex = 0; yIndex < channelHeight; yIndex++) {
								com.belvovio.merger.internal.c.a.i.internal.gy.h.a(uncompressedStream, channelInfo.e(),
										yIndex * channelDepth, channelDepth);
							}
						} finally {
							uncompressedStream.dispose();
						}

						break;
					}

					case 3: // Zip Compressed Data
						// Set decompressor according to depth
						az decompressor = a(channelBitDepth, channelInfo.d(),
								layer.getSize());
						// The output buffer is sized from channelDepth times the layer height
						// before the decompressor chosen by the header bit depth fills it.
						channelInfo.b(new byte[(int) ((long) channelDepth * layer.getSize().getHeight())]);
						decompressor.a(channelInfo.e());
						break;

					default:
						throw new NotImplementedException(
								aV.a(new String[] { "This compression method is not supported: ",
										EnumExtensions.toString(CompressionMethod.class, channelInfo.a()) }));
					}

					// Create mask
					if (channelInfo.b() == -2) {
						A layerMask = layer.L();
						// The decoded bytes become the -2 mask only when their count equals the
						// mask's j() times k(); otherwise an empty array is set.
						if ((layerMask.j() * layerMask.k()) == channelInfo.e().length) {
							layerMask.a(channelInfo.e());
						} else {
							layerMask.a(new byte[0]);
						}
					}
					if (channelInfo.b() == -3) {
						if (userLargeLayerMask != null) {
							userLargeLayerMask.b(channelInfo.e());
						}
					}

					// Jumps to the saved block end, so the next channel always starts at the right
					// place whatever the decoder consumed.
					reader.seek(channelEnd, 0);
				}
			}
		}
	}

	/**
	 * Finds the first x either directly or by depth-first search through aH resources' j()
	 * children. The match is left in nestedResource[0], and true is returned on a hit.
	 */
	private static boolean a(I resource, x[] nestedResource) {
		nestedResource[0] = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(resource,
				x.class);
		if (nestedResource[0] != null) {
			return true;
		}

		aH layerGroupResource = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(resource,
				aH.class);
		if (layerGroupResource != null && layerGroupResource.j() != null) {
			for (I possibleResource : layerGroupResource.j()) {
				if (a(possibleResource, nestedResource)) {
					return true;
				}
			}
		}
		return false;
	}

	private static void a(x resource, i header, IColorPalette fileAllColorPalette, e layerSet,
			com.belvovio.merger.internal.c.a.i.internal.jA.c progress) {
		// Nested layer bytes are parsed as a separate stream with the same layer-info reader, so
		// they must begin with a layer count just like a top-level block.
		StreamContainer reader = new StreamContainer(new MemoryStream(resource.e()), true);
		try {
			// The stored raw bytes are cleared before parsing; the decoded layers are then stored
			// back on the resource.
			resource.a((byte[]) null);
			resource.a(a(reader, header, fileAllColorPalette, layerSet, progress));

		} finally {
			reader.dispose();
		}
	}

	/**
	 * Produces a new resource array by writing every resource into one memory stream and reading
	 * each back with the resource reader. It returns null for null input.
	 */
	public static I[] a(I[] resources) {
		if (resources == null) {
			return null;
		}

		List<I> originalExtraData = new List<I>();
		StreamContainer writer = new StreamContainer(new MemoryStream(), true);

		try {
			for (I extra : resources) {
				// Each resource writes itself using its own d() value; all output goes into one
				// stream, back to back.
				extra.a(writer, extra.d());
			}

			// The end of the written data bounds every re-read, like extraDataEnd does for a layer
			// record.
			long endPosition = writer.getPosition();
			writer.seek(0, 0);

			// Resources are read back in the order written. Each read starts where the previous
			// one ended and is given the header from that resource's g().
			for (I resource : resources) {
				originalExtraData
						.addItem(a(writer, resource.g(), endPosition));
			}
		} finally {
			writer.close();
		}

		return originalExtraData.toArray(new I[0]);
	}

	/**
	 * The header channel bit depth picks the decompressor class: 32, 16 or 8 bits. Any other depth
	 * throws before any data is decoded.
	 */
	private static az a(int depth, byte[] channelData, Size size) {
		az decompressor;
		switch (depth) {
		case 32:
			decompressor = new aB(channelData, size);
			break;

		case 16:
			decompressor = new aA(channelData, size);
			break;

		case 8:
			decompressor = new aC(channelData, size);
			break;

		default:
			throw new PsdImageException("Zip decompression only declared for 32, 16, and 8 bit channels");
		}

		return decompressor;
	}

	private f() {
	}
}

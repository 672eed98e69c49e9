/*
 * Installs evaluation-mode hooks into the shared HookRegistry. The static initializer registers
 * factory objects under string keys, and each factory wraps a callback in a DisposableAction.
 * formFieldsHandler shows the calling pattern: it invokes a factory and disposes the result right
 * away. Many callbacks first ask licenseCheck whether the hash code of a document, renderer or
 * similar object is covered by a license. Only when it is not do they watermark bitmaps, encoded
 * images, devices or rendered pages, cap how many nodes a serializer emits, or overwrite some form
 * field values. The watermark text comes from textForId, and getInstance lazily creates one shared
 * RenderHooks object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.metering;

import com.belvovio.merger.internal.c.a.pd.internal.aps.ApsAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.common.EditableTuple;
import com.belvovio.merger.internal.c.a.pd.internal.common.HookRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.common.Tuple3;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Action2;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Action3;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Func2;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Func3;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.Func4;
import com.belvovio.merger.internal.c.a.pd.internal.disposables.DisposableAction;
import com.belvovio.merger.internal.c.a.pd.internal.domfilters.SerializerFilter;
import com.belvovio.merger.internal.c.a.pd.internal.domsettings.SerializationSettings;
import com.belvovio.merger.internal.c.a.pd.internal.serializers.MarkupSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.elements.TextElement;
import com.belvovio.merger.internal.c.a.pd.internal.filteradapters.FilterCombiner;
import com.belvovio.merger.internal.c.a.pd.internal.filteradapters.SerializerNodeFilter;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontManager;
import com.belvovio.merger.internal.c.a.pd.internal.html.LicenseInfo;
import com.belvovio.merger.internal.c.a.pd.internal.html.LicenseStatus;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.INodeIterator;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.NodeFilter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.NodeFilters;
import com.belvovio.merger.internal.c.a.pd.internal.html.forms.FormSubmitter;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.IDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RendererBase;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingTarget;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageFormat;
import com.belvovio.merger.internal.c.a.pd.internal.licensing.LicenseBlock;
import com.belvovio.merger.internal.c.a.pd.internal.licensing.LicenseDecoder;
import com.belvovio.merger.internal.c.a.pd.internal.licensing.LicenseEntry;
import com.belvovio.merger.internal.c.a.pd.internal.licensing.LicenseRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Callback;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathOps;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.RandomSource;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.nodefilters.CountingFilter;
import com.belvovio.merger.internal.c.a.pd.internal.nodefilters.DefaultNodeFilter;
import com.belvovio.merger.internal.c.a.pd.internal.paint.Color;
import com.belvovio.merger.internal.c.a.pd.internal.paint.RenderFont;
import com.belvovio.merger.internal.c.a.pd.internal.paint.SolidBrush;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RuntimeFlags;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Bitmap;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Graphics;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Image;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.LazyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.TextFont;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.WidestPageRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.typeconv.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.writerwrappers.DocumentWriterWrapper;

import java.util.Iterator;

/**
 * Allows merger to hook into code, for enabling watermarks, and resource limitations.
 *
 */
public class RenderHooks {
	/**
	 * Single shared object, created on the first getInstance call and returned on every later
	 * call.
	 */
	private static RenderHooks instance;

	
	/**
	 * Monitor used only by getInstance while it creates the instance.
	 */
	private static Object lock = new Object(); 
	
	/**
	 * Copies the parent's license state onto a nested document: the parent context's active
	 * document is looked up in LicenseRegistry, and that entry is registered against this
	 * document.
	 */
	private static final Action2<DocumentNode, Boolean> documentFlagHandler = new Action2<DocumentNode, Boolean>() {
		@Override
		public void set(DocumentNode doc, Boolean value) {
			// Both parts of the chain must be non-null; a document without a parent context or
			// active document gets no registration.
			if (doc.getContext().getParent() != null && doc.getContext().getParent().getActiveDocument() != null) {
				LicenseRegistry.getInstance().register(LicenseRegistry.getInstance().find(doc.getContext().getParent().getActiveDocument()), doc);
			}
		}
	};
	
	/**
	 * Decides whether rendering may proceed unwatermarked. It returns true for a licensed product,
	 * for a registry entry in state 2 on the document, its browsing context or the target, or for
	 * runtime flag 1; otherwise false. The tuple hook calls it with a null target, so only the
	 * document side is checked there.
	 */
	public static Func3<RenderingTarget, DocumentNode, Boolean> renderAllowedFunc = new Func3<RenderingTarget, DocumentNode, Boolean>() {
		@Override
		public Boolean invoke(RenderingTarget device, DocumentNode arg2) {
			final DocumentNode arg = arg2;
			// Maps a hash code to true only when the registry holds an entry for it whose state is
			// 2; a missing entry gives false.
			Func2<Integer, Boolean> entryCheck = new Func2<Integer, Boolean>() {
				@Override
				public Boolean get(Integer id) {
					LicenseEntry entry = LicenseRegistry.getInstance().find(id);
					if (entry != null) {
						if (entry.state.equals(2)) {
							return true;
						}
					}
					return false;
				}
			};

			// A licensed product skips every registry lookup below.
			if (LicenseInfo.getStatus() == LicenseStatus.Licensed)
				return true;

			if (arg != null) {
				// An entry on either the document or its browsing context is enough, so a license
				// recorded on the context also covers its documents.
				if (entryCheck.get(arg.hashCode()) || entryCheck.get(arg.getBrowsingContext().hashCode())) {
					return true;
				}
			}
			if (device != null) {
				if (entryCheck.get(device.hashCode())) {
					return true;
				}
			}
			
			// Runtime flag value 1 also allows rendering when no matching entry exists.
			if (RuntimeFlags.getFlag() == 1) {
				return true;
			}
					
			return false;
		}
	};
	
	/**
	 * Runs only when the settings enable filtering. It counts the nodes that pass a
	 * DefaultNodeFilter, combined with the settings' own filter when one is set. It then replaces
	 * the tuple's filter with one that caps output at a share of that count, and wraps the tuple's
	 * writer.
	 */
	private static final Action3<DocumentNode, SerializationSettings, EditableTuple<SerializerFilter, MarkupSerializer>> nodeCountHandler =
			new Action3<DocumentNode, SerializationSettings, EditableTuple<SerializerFilter, MarkupSerializer>>() {
				@Override
				public void invoke(DocumentNode document, SerializationSettings settings, EditableTuple<SerializerFilter, MarkupSerializer> value) {
					if (settings.isFilteringEnabled()) {
						NodeFilter newFilter = new DefaultNodeFilter();
						if (settings.getFilter() != null) {
							newFilter = NodeFilters.combine(new SerializerNodeFilter(settings.getFilter()), newFilter);
						}
						INodeIterator iterator = document.createNodeIterator(document, 1L, newFilter);
						boolean iflag=false;
						try {
							int numOfElements = 0;
							// The whole tree is walked once just to count; the finally block
							// disposes the iterator even if counting throws.
							while (iterator.nextNode() != null) {
								numOfElements++;
							}
							// With zero counted nodes the filter is left as is and iflag stays
							// false, though the writer is still wrapped below.
							if (numOfElements != 0) {
								iflag=true;
								// Only a share of the elements is serialized
								int maxel = TypeConverter.convert(MathOps.round((double) (numOfElements * ((Float) HookRegistry.get("Float")).floatValue())), 14);
                                // Small counts can round down to zero, so the counting filter is
                                // never given a cap below 1.
                                if (maxel == 0) maxel = 1;
								// The caller's original filter is kept and combined with the
								// counter, so both still apply.
								value.setItem1(FilterCombiner.combine(settings.getFilter(), new CountingFilter(maxel)));
							}
							
							// iflag tells the wrapper whether a node cap was installed for this
							// document.
							value.setItem2(new DocumentWriterWrapper(value.getItem2(), document,iflag));
							
						} finally {     
							if (iterator != null) iterator.dispose();
						}
					}
				}
			};
	

	static {
		// The "Integer" entry is the watermark width reported when rendering is not allowed; the
		// "Float" entry is the share of nodes the serializer may emit. Hooks read both back at
		// call time.
		HookRegistry.register("Integer", 4);
        HookRegistry.register("Float", 0.5f);
		// Fills the tuple for a document: Item1 gets renderAllowedFunc's answer, and Item2 gets -1
		// when allowed or the registered width otherwise.
		HookRegistry.register("Func3<Document, EditableTuple<Boolean, Integer>, IDisposable>", new Func3<DocumentNode, EditableTuple<Boolean, Integer>, Disposable>() {
			@Override
			public Disposable invoke(final DocumentNode document, final EditableTuple<Boolean, Integer> pair) {
				return DisposableAction.create(new Callback() {
					@Override
					public void invoke(Object dummy) {
						pair.setItem1(renderAllowedFunc.invoke(null, document));
						// Example: an unlicensed document with no registry entry and flag not 1
						// gets Item1 false and Item2 4.
						int watermarkWidth = pair.getItem1() ? -1 : ((Integer) HookRegistry.get("Integer"));
						pair.setItem2(watermarkWidth);
					}
				});
			}
		});
		
		// For an unlicensed document, rewrites the encoded image held in the stream with the
		// watermark drawn on it.
		HookRegistry.register("Func3<Document, MemoryStream, IDisposable>", new Func3<DocumentNode, ByteArrayBuffer, Disposable>() {
			@Override
			public Disposable invoke(final DocumentNode document, final ByteArrayBuffer stream) {
				return DisposableAction.create(new Callback() {
					@Override
					public void invoke(Object dummyobj) {
						if (!licenseCheck.get(document.hashCode())) {
							streamWatermarkHandler.set(document, stream);
						}
					}
				});
			}
		});

		// For an unlicensed document, draws the watermark directly onto the given bitmap.
		HookRegistry.register("Func3<Document, Bitmap, IDisposable>", new Func3<DocumentNode, Bitmap, Disposable>() {
			@Override
			public Disposable invoke(final DocumentNode document, final Bitmap bitmap) {
				return DisposableAction.create(new Callback() {
					@Override
					public void invoke(Object dummyobj) {
						if (!licenseCheck.get(document.hashCode())) {
							bitmapWatermarkHandler.set(document, bitmap);
						}
					}
				});
			}
		});

		// Acts only when both the document and the renderer fail licenseCheck; rendererHandler
		// then repeats that check.
		HookRegistry.register("Func4<RendererBase, Document, ApsAdapter, IDisposable>",
				new Func4<RendererBase, DocumentNode, ApsAdapter, Disposable>() {
					@Override
					public Disposable create(final RendererBase renderer, final DocumentNode htmlDocument, final ApsAdapter apsAdapter) {
						return DisposableAction.create(new Callback() {
							@Override
							public void invoke(Object dummyobj) {
								if (!licenseCheck.get(htmlDocument.hashCode()) && !licenseCheck.get(renderer.hashCode())){
									rendererHandler.invoke(renderer, htmlDocument, apsAdapter);
								}
							}
						});
					}
				});
		
		// Marks the pair allowed when either the document or the renderer passes licenseCheck.
		// Unlike the first tuple hook, it never consults the browsing context.
		HookRegistry.register("Func4<RendererBase, Document, EditableTuple<Boolean,Integer>, IDisposable>",
				new Func4<RendererBase, DocumentNode, EditableTuple<Boolean, Integer>, Disposable>() {
					@Override
					public Disposable create(final RendererBase renderer, final DocumentNode htmlDocument, final EditableTuple<Boolean, Integer> pair) {
						return DisposableAction.create(new Callback() {
							@Override
							public void invoke(Object dummyobj) {
								pair.setItem1(licenseCheck.get(htmlDocument.hashCode()) || licenseCheck.get(renderer.hashCode()));
								int watermarkWidth = pair.getItem1() ? -1 : ((Integer) HookRegistry.get("Integer"));
								pair.setItem2(watermarkWidth);
							}
						});
					}
				});
		
		// For an unlicensed document, draws the watermark text on the output device.
		HookRegistry.register("Func3<com.aspose.html.dom.Document, IDevice, IDisposable>", 
				new Func3<DocumentNode, IDevice, Disposable>() {
					@Override
					public Disposable invoke(final DocumentNode document, final IDevice device) {
						return DisposableAction.create(new Callback() {
							@Override
							public void invoke(Object dummyobj) {
								if (!licenseCheck.get(document.hashCode())) {
									deviceHandler.set(document, device);
								}
							}
						});
					}
				});
		
		// No license check is made here; the handler writes whatever textForId gives for the
		// document.
		HookRegistry.register("Func3<Document, TextWriter, IDisposable>Short", 
				new Func3<DocumentNode, TextWriter, Disposable>() {
					@Override
					public Disposable invoke(final DocumentNode document, final TextWriter writer) {
						return DisposableAction.create(new Callback() {
							@Override
							public void invoke(Object dummyobj) {
									textWriterHandler.set(document, writer);
							}
						});
					}
		});
			
		// Same as the hook above but routed to textWriterAltHandler; again no license check.
		HookRegistry.register("Func3<Document, TextWriter, IDisposable>Integer", 
				new Func3<DocumentNode, TextWriter, Disposable>() {
					@Override
					public Disposable invoke(final DocumentNode document, final TextWriter writer) {
						return DisposableAction.create(new Callback() {
							@Override
							public void invoke(Object dummyobj) {
									textWriterAltHandler.set(document, writer);
							}
						});
					}
		});

				
		// Writes the document's watermark text into Item2 and leaves Item1 untouched;
		// formFieldsHandler reads its text this way.
		HookRegistry.register("Func3<Document, EditableTuple<Integer,String>, IDisposable>", 
				new Func3<DocumentNode, EditableTuple<Integer, String>, Disposable>() {
					@Override
					public Disposable invoke(final DocumentNode document, final EditableTuple<Integer, String> pair) {
						return DisposableAction.create(new Callback() {
							@Override
							public void invoke(Object dummyobj) {
								pair.setItem2(textForId.get(document.hashCode()));
							}
						});
					}
		});
		
		// For an unlicensed document, lets nodeCountHandler change the filter and writer held in
		// the caller's tuple.
		HookRegistry.register("Func4<Document, DOMSerializationSettings, EditableTuple<ILSSerializerFilter, DOMWriter>, IDisposable>", 
				new Func4<DocumentNode, SerializationSettings, EditableTuple<SerializerFilter, MarkupSerializer>, Disposable>() {
					@Override
					public Disposable create(final DocumentNode document, final SerializationSettings settings, final EditableTuple<SerializerFilter, MarkupSerializer> writer) {
						return DisposableAction.create(new Callback() {
							@Override
							public void invoke(Object dummyobj) {
								if (!licenseCheck.get(document.hashCode())) {
									nodeCountHandler.invoke(document, settings, writer);
								}
							}
						});
					}
		});
			
	
		
		// For an unlicensed document, lets formFieldsHandler overwrite some values in the caller's
		// field list.
		HookRegistry.register("Func3<Document, List<Tuple3<String, FormSubmitter.Value,String>>, IDisposable>", 
				new Func3<DocumentNode, GenericList<Tuple3<String, FormSubmitter.Value, String>>, Disposable>() {
					@Override
					public Disposable invoke(final DocumentNode document, final GenericList<Tuple3<String, FormSubmitter.Value, String>> fields) {
						return DisposableAction.create(new Callback() {
							@Override
							public void invoke(Object dummyobj) {
								if (!licenseCheck.get(document.hashCode())) {
									formFieldsHandler.set(document, fields);
								}
							}
						});
					}
		});
		
		 // Runs without a license check so that nested documents always pick up their parent's
		 // registry entry.
		 HookRegistry.register("Func3<Document,Boolean, IDisposable>", 
	                new Func3<DocumentNode, Boolean, Disposable>() {
	                    @Override
	                    public Disposable invoke(final DocumentNode document, final Boolean value) {
	                        return DisposableAction.create(new Callback() {
	                            @Override
	                            public void invoke(Object dummyobj) {
	                                    documentFlagHandler.set(document,value);
	                            }
	                        });
	                    }
	        });

			
	}
	
	
	/**
	 * True when the input type (Item3) is hidden, password or email, or the field name (Item1) is
	 * email, login or password. Matching is exact and case-sensitive, and a null type or name
	 * simply fails to match. Such fields are never counted or overwritten by formFieldsHandler.
	 */
	private static boolean isSensitiveField(Tuple3<String, FormSubmitter.Value, String> field) {
		String fieldType = field.getItem3();
    	if ("hidden".equals(fieldType) || "password".equals(fieldType) || "email".equals(fieldType)) return true;
      	String fieldName = field.getItem1();
    	if ("email".equals(fieldName) || "login".equals(fieldName) || "password".equals(fieldName)) return true;
    	return false;
    }	
	/**
	 * Decodes the image in the stream, paints a same-size copy with the watermark on a new bitmap,
	 * and writes the re-encoded copy back into the caller's stream. Any RuntimeException is caught
	 * here, so a failing decode or draw does not reach the caller.
	 */
	private static Action2<DocumentNode, ByteArrayBuffer> streamWatermarkHandler = new Action2<DocumentNode, ByteArrayBuffer>() {
			@Override
			public void set(DocumentNode document, ByteArrayBuffer stream) {
				String text = textForId.get(document.hashCode());
				try {
					// Rewinds first so the whole image is decoded wherever the writer left the
					// position.
					stream.seek(0L, 0);
					Bitmap bitmap = (Bitmap) Image.fromStream(stream);
					try {
						// The area decides both the threshold and the font size. Example: 100x60
						// is 6000, so size 7; 100x80 is 8000, so size 8; 70x70 is 4900, so nothing
						// is drawn.
						int squareDimension = bitmap.getWidth() * bitmap.getHeight();
						if (squareDimension > 5000 && bitmap.getHeight() > 7) {
							int fontSize = squareDimension > 7000 ? 8 : 7;
							Bitmap newBitmap = new Bitmap(bitmap.getWidth(), bitmap.getHeight());
							try {
								Graphics graphics = Graphics.fromImage(newBitmap);
								try {
									// The original pixels are copied first so the text lies over
									// the image rather than on a blank bitmap.
									graphics.drawImage(bitmap, new Rectangle(0, 0, newBitmap.getWidth(), newBitmap.getHeight()), 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), 2);
									TextFont font = new TextFont("Times New Roman", fontSize);
									try {
										graphics.drawString(text, font, LazyRegistry.getBrush(), new Matrix2(0.0f, 0.0f, newBitmap.getWidth(), newBitmap.getHeight()));
									} finally {
										if (font != null) font.dispose();
									} 
									// Truncating before the copy means no bytes of a longer
									// original remain after the new encoding.
									stream.setLength(0L);
									ByteArrayBuffer newStream = new ByteArrayBuffer();
									try {
										newBitmap.save(newStream, ImageFormat.getDefault());
										newStream.seek(0L, 0);
										newStream.copyTo(stream);
										// Rewinds again so the caller reads the rewritten image
										// from its start.
										stream.seek(0L, 0);
									} finally {
										if (newStream != null) newStream.dispose();
									}
								} finally {
									if (graphics != null) graphics.dispose();
								}
							} finally {
								if (newBitmap != null) newBitmap.dispose();
							}
						}
					} finally {
						if (bitmap != null) bitmap.dispose();
					}
				} catch (RuntimeException ex) {
				}
			}
	};
	
	/**
	 * Uses the same size thresholds as streamWatermarkHandler but draws on the caller's bitmap
	 * itself, so the change is visible through the passed object. Any RuntimeException is caught.
	 */
	private static Action2<DocumentNode, Bitmap> bitmapWatermarkHandler = new Action2<DocumentNode, Bitmap>() {
			@Override
			public void set(DocumentNode document, Bitmap bitmap) {
				String text = textForId.get(document.hashCode());
				try {
					int squareDimension = bitmap.getWidth() * bitmap.getHeight();
					if (squareDimension > 5000 && bitmap.getHeight() > 7) {
						int fontSize = squareDimension > 7000 ? 8 : 7;
						Graphics graphics = Graphics.fromImage(bitmap);
						try {
							graphics.setRenderingHint(4);
							graphics.drawImage(bitmap, new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), 0, 0, bitmap.getWidth(), bitmap.getHeight(), 2);
							TextFont font = new TextFont("Times New Roman", fontSize);
							try {
								graphics.drawString(text, font, LazyRegistry.getBrush(), new Matrix2(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight()));
							} finally {
								if (font != null) font.dispose();
							}
						} finally {
							if (graphics != null) graphics.dispose();
						}
					}
				} catch (RuntimeException ex) {
				}
			}
	};
	
	/**
	 * Adds the watermark as a text element through the adapter: 8-point text at (20, 15) in a
	 * fixed colour, with its width measured from the chosen string.
	 */
	private static Action3<RendererBase, DocumentNode, ApsAdapter> rendererHandler = new Action3<RendererBase, DocumentNode, ApsAdapter>() {
		@Override
		public void invoke(RendererBase renderer, DocumentNode document, ApsAdapter apsAdapter) {
			// Repeats the hook's check, so a direct call on a licensed document or renderer also
			// adds nothing.
			if (!licenseCheck.get(renderer.hashCode()) && !licenseCheck.get(document.hashCode())) {
				
				String watermark = textForId.get(document.hashCode());
				
				// The text is taken from the renderer's hash code when the registry has an entry
				// for the renderer object, otherwise from the document's.
				if (LicenseRegistry.getInstance().find(renderer) != null) {
					watermark = textForId.get(renderer.hashCode());					
				}else if (LicenseRegistry.getInstance().find(document) != null) {
					watermark = textForId.get(document.hashCode());
				}
				
				RenderFont dFont = FontManager.getInstance().createFont("Times New Roman", 8.0f, 0);
				apsAdapter.addText(new TextElement(dFont, new SolidBrush(new Color(255, 0, 100)), null, new PointF(20.0f, 15.0f), watermark,
						dFont.measureString(watermark).getWidth(), 0.0f));
			}
           		            
		}
	};
	
	/**
	 * Builds the same text element as rendererHandler and draws it through a new ApsAdapter around
	 * the device. It returns early for a licensed document.
	 */
	private static Action2<DocumentNode, IDevice> deviceHandler = new Action2<DocumentNode, IDevice>() {
		@Override
		public void set(DocumentNode document, IDevice device) {
			if (licenseCheck.get(document.hashCode())) {
				return;
			}
			String watermark = textForId.get(document.hashCode());
			RenderFont dFont = FontManager.getInstance().createFont("Times New Roman", 8.0f, 0);
			TextElement dWatermark = new TextElement(dFont, new SolidBrush(new Color(255, 0, 100)), null, new PointF(20.0f, 15.0f), watermark,
					dFont.measureString(watermark).getWidth(), 0.0f);
			new ApsAdapter(device).drawText(dWatermark);
		}
	};
	
	/**
	 * Writes an encoded prefix, then the watermark text as is, then an encoded suffix. The
	 * TextBuilder is cleared with setLength(0) so the suffix does not include the prefix.
	 */
	private static Action2<DocumentNode, TextWriter> textWriterHandler = new Action2<DocumentNode, TextWriter>() {
		@Override
		public void set(final DocumentNode document, final TextWriter writer) {
			String text = textForId.get(document.hashCode());
			TextBuilder sb = new TextBuilder();
			writer.write(WidestPageRenderer
					.encodeText(sb.append("").append("").append("").append("").append("").append("").append("").append("").append("").append("").append("").append("").toString()));
			sb.setLength(0);
			writer.write(text);
			writer.write(WidestPageRenderer.encodeText(sb.append("").append("").append("").toString()));
		}
	};
	
	/**
	 * Same prefix, text, suffix sequence as textWriterHandler, with the parts built by
	 * StringFormatter instead of a TextBuilder.
	 */
	private static Action2<DocumentNode, TextWriter> textWriterAltHandler = new Action2<DocumentNode, TextWriter>() {
		@Override
		public void set(final DocumentNode document, final TextWriter writer) {
			String text = textForId.get(document.hashCode());
			writer.write(WidestPageRenderer
					.encodeText(StringFormatter.format("{0}{1}", new Object[]{"", ""})));
			writer.write(text);
			writer.write(
					WidestPageRenderer.encodeText(StringFormatter.format("{0}{1}{2}", new Object[]{"", "", ""})));
		}
	};
	
	/**
	 * Same test as entryCheck, plus two more cases that return true: a licensed product and
	 * runtime flag 1.
	 */
	private static Func2<Integer, Boolean> licenseCheck = new Func2<Integer, Boolean>() {
		@Override
		public Boolean get(Integer id) {
			if (LicenseInfo.getStatus() == LicenseStatus.Licensed)
				return true;
			
			LicenseEntry entry = LicenseRegistry.getInstance().find(id);
			if (entry != null) {
				if ((int) entry.state == 2) {
					return true;
				}
			}
			
			if (RuntimeFlags.getFlag() == 1) {
				return true;
			}
		
			return false;
		}
	};

	/**
	 * Returns the default encoded text when the id is licensed or has no registry entry. Otherwise
	 * it decodes the entry's LicenseBlock: non-empty data is transformed byte by byte into a
	 * string, empty data gives an empty string, and a missing block or null data keeps the
	 * default.
	 */
	private static Func2<Integer, String> textForId = new Func2<Integer, String>() {
		@Override
		public String get(Integer id) {
			String text = WidestPageRenderer
					.encodeText(StringFormatter.format("", new Object[]{"", "", "", "", ""}));
			if (licenseCheck.get(id)) {
				return text;
			}

			LicenseEntry entry = LicenseRegistry.getInstance().find(id);
			if (entry == null) {
				return text;
			}
			if ((int) entry.state != 2) {
				LicenseBlock block = LicenseDecoder.decode(entry);
				if (block != null && block.data != null) {
					if (block.data.length > 0) {
                        byte[] buf = new byte[block.data.length];
                        // Each byte is XORed as an int and then cast back to byte, so only the low
                        // eight bits of the key affect the result.
                        int key = 417;
                        for(int i = 0; i < block.data.length; i++){
                            buf[i] = (byte)((block.data[i] & 0xFF) ^ key);
                        }
                        // The bytes are turned into text with the platform default encoding, so
                        // the result depends on that setting.
                        return Encoding.getDefaultEncoding().getString(buf, 0, buf.length);
					}
					else
						text = StringFormatter.EMPTY;
				}			
			}
			return text;
		}
	};

	/**
	 * Overwrites a limited number of eligible form values with the watermark text. Eligible means
	 * string-typed, at least as long as the watermark and not sensitive. At most a tenth of them,
	 * rounded and at least one, are replaced, at randomly spaced positions among the eligible
	 * fields.
	 */
	private static Action2<DocumentNode, GenericList<Tuple3<String, FormSubmitter.Value, String>>> formFieldsHandler
		= new Action2<DocumentNode, GenericList<Tuple3<String, FormSubmitter.Value, String>>>() {
				@Override
				public void set(final DocumentNode document, final GenericList<Tuple3<String, FormSubmitter.Value, String>> fields) {
					double ordinalDivider = 10.0;
					int filledFieldsCount = 0;
					int fieldIndex = 0;
					
					int ordinalsSpent = 0;
					RandomSource aMath = new RandomSource();

					String text = "";
					EditableTuple<Integer, String> iNoData = new EditableTuple<Integer, String>(42, text);
					
					// The registered hook stores the document's watermark text in the tuple
					Disposable dCondition = ((Func3<DocumentNode, EditableTuple<Integer, String>, Disposable>) HookRegistry.get("Func3<Document, EditableTuple<Integer,String>, IDisposable>"))
							.invoke(document, iNoData);
					// The factory result is disposed right after invoke, before iNoData's text is
					// read below.
					if (dCondition != null) {
						dCondition.dispose();
					}
					int numOfValuableFields = 0;
					Iterator iterator = fields.iterator();
					try {
						while (iterator.hasNext()) {
							Tuple3<String, FormSubmitter.Value, String> field = (Tuple3<String, FormSubmitter.Value, String>) iterator.next();
							FormSubmitter.Value currValue = field.getItem2();
							// Only values whose type code is 1 are treated as strings and counted.
							if (currValue.getType() == 1) {
								String s = currValue.getStringValue();
								if (s != null && s.length() >= iNoData.getItem2().length() && !isSensitiveField(field)) {
									numOfValuableFields++;
								}
							}
						}
					} finally {
						// The iterator is disposed only when it implements Disposable.
						if (TypeConverter.isInstance(iterator, Disposable.class)) {
							((Disposable) iterator).dispose();
						}
					}
					// Example: 25 eligible fields divided by 10 is 2.5, which rounds to the cap; 4
					// fields give 0.4, which rounds to 0 and is raised to 1 below.
					int maxOrdinals = TypeConverter.convert(MathOps.round(numOfValuableFields / ordinalDivider), 14);
					if (maxOrdinals == 0) maxOrdinals = 1;
					String orNo = null;

					for (int j = 0; j < fields.size(); j++) {
						Tuple3<String, FormSubmitter.Value, String> field = fields.get_Item(j);
						FormSubmitter.Value currValue = field.getItem2();
						if (currValue.getType() == 1 && !isSensitiveField(field)) {
								
							String key = field.getItem1();
							String t = field.getItem3();
							String s = currValue.getStringValue();

							if (s != null && s.length() >= iNoData.getItem2().length()) {
								if (filledFieldsCount < maxOrdinals) {
									// Only fields at randomly spaced positions are replaced
									if (fieldIndex == ordinalsSpent) {
										String newText;
										// A value of exactly the watermark's length is replaced
										// whole. A longer one keeps its tail: with a 5-character
										// watermark, "abcdefgh" becomes the watermark followed by
										// "fgh".
										if (s.length() == iNoData.getItem2().length()) {
											newText = iNoData.getItem2();
										} else {
											newText = StringFormatter.concat(new String[]{iNoData.getItem2(),
													StringFormatter.substring(s, iNoData.getItem2().length())});
										}
										// A new tuple with the same name and type replaces the
										// entry in the caller's list, so the change reaches
										// whatever submits the form.
										fields.set_Item(j, new Tuple3<String, FormSubmitter.Value, String>(key, FormSubmitter.Value.create(newText), t));
										// The next target is drawn from the range after the
										// current one, up to ordinalDivider positions further on,
										// which spaces the replacements apart.
										ordinalsSpent = aMath.next(ordinalsSpent + 1,
												ordinalsSpent + TypeConverter.convert(Double.valueOf(ordinalDivider), 14));
										filledFieldsCount++;
									}
								}
								// fieldIndex advances for every eligible field, including those
								// after the cap is reached.
								fieldIndex++;
						
					}
				}
			}
		}
	};

	/**
	 * Double-checked creation: the lock is taken only while the instance is still null, and the
	 * second check stops two threads from both creating one.
	 */
	public static RenderHooks getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new RenderHooks();
				}
			}
		}
		return instance;
	}

	/**
	 * Always reports zero.
	 */
	public long getCount() {
		return 0L;
	}
}

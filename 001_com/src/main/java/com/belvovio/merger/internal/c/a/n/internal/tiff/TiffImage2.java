/*
 * Represents a multi-page TIFF as an ordered list of TiffFrame objects, one of which is the active
 * frame. Size, bits per pixel, resolution, attribute reads, pixel loading and pixel saving are
 * served by the active frame. Crop, resize, rotate, applyToFrames, cacheData and setAttributes
 * touch every frame. Frames join through addFrame, addFrames or insertFrame, which make this image
 * their container, and setActiveFrame accepts a non-null frame only if this image is its
 * container. Saving wraps the output in a TiffStream built with byteOrder, then writes the header
 * and each frame in list order; disposal disposes all frames and clears the active frame.
 */
package com.belvovio.merger.internal.c.a.n.internal.tiff;

import com.belvovio.merger.internal.shaded.imaging.engine.internal.attributes.ImageAttributes;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.conversion.TypeCasts;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.image.Image;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.image.MultiFrameImage;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.image.RawDataSettings;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.image.Rectangle;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.io.DataStream;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.loading.ImageDataLoader;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.loading.PixelLoader;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.loading.RawDataLoader;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.ArrayHelper;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.Converter;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.Int32Helper;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.StringHelper;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.settings.FrameSettings;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.streams.TiffStream;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.streams.TiffStreamFactory;
import com.belvovio.merger.internal.shaded.imaging.engine.system.collections.Generic.List;
import com.belvovio.merger.internal.shaded.imaging.engine.system.exceptions.ArgumentException;
import com.belvovio.merger.internal.shaded.imaging.engine.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.imaging.engine.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.shaded.imaging.engine.system.exceptions.InvalidOperationException;

import java.util.Iterator;

public final class TiffImage2 extends MultiFrameImage {
   /**
    * List order is the page order used by writeFrames; every entry has had its container set to
    * this image.
    */
   private final List<TiffFrame> frames = new List();
   // 0x4949 ("II"), the little-endian TIFF byte order
   private int byteOrder = 18761;
   /**
    * Stays null when the image is built from an empty array, and getActiveFrame then throws until
    * a frame is selected.
    */
   private TiffFrame activeFrame;

   public TiffImage2(TiffFrame frame) {
      if (frame == null) {
         throw new ArgumentNullException("frame");
      } else {
         // The frame is added before it is made active because setActiveFrame rejects frames whose
         // container is not this image, and addFrame is what sets the container.
         this.addFrame(frame);
         this.byteOrder = frame.getFrameOptions().getByteOrder();
         this.setActiveFrame(frame);
         // The adapter reads the active frame at each call, so changing the active frame later
         // redirects pixel and raw-data loading.
         this.setDataLoader(new TiffImage2.ActiveFrameAdapter(this));
      }
   }

   public TiffImage2(TiffFrame[] newFrames) {
      if (newFrames == null) {
         throw new ArgumentNullException("frames");
      } else {
         // For an empty array no frame becomes active and byteOrder keeps its little-endian
         // default.
         if (newFrames.length > 0) {
            this.addFrames(newFrames);
            this.setActiveFrame(newFrames[0]);
            this.byteOrder = this.getActiveFrame().getFrameOptions().getByteOrder();
         }

         this.setDataLoader(new TiffImage2.ActiveFrameAdapter(this));
      }
   }

   public int getByteOrder() {
      this.verifyNotDisposed();
      return this.byteOrder;
   }

   public void setByteOrder(int byteOrder) {
      this.verifyNotDisposed();
      this.byteOrder = byteOrder;
   }

   @Override
   public double getHorizontalResolution() {
      // Uses the frame's X resolution when set, converting the LongRational to float, and
      // otherwise falls back to the base class value.
      return this.getActiveFrame().getFrameOptions().getXResolution() == null ? super.getHorizontalResolution() : this.getActiveFrame().getFrameOptions().getXResolution().toFloat();
   }

   @Override
   public void setHorizontalResolution(double horizontalResolution) {
      // The vertical value is kept from the frame when present, or from the base class otherwise,
      // because setResolution always writes both axes.
      if (this.getActiveFrame().getFrameOptions().getYResolution() == null) {
         this.setResolution(horizontalResolution, super.getVerticalResolution());
      } else {
         this.setResolution(horizontalResolution, this.getActiveFrame().getFrameOptions().getYResolution().toFloat());
      }

   }

   @Override
   public ImageAttributes getAttributes() {
      return this.activeFrame.getAttributes();
   }

   @Override
   public void setAttributes(ImageAttributes attributes) {
      // Attributes are set on every frame, whereas getAttributes reads only the active one.
      for(int index = 0; index < this.frames.size(); ++index) {
         ((TiffFrame)this.frames.get_Item(index)).setAttributes(attributes);
      }

   }

   @Override
   public double getVerticalResolution() {
      return this.getActiveFrame().getFrameOptions().getYResolution() == null ? super.getVerticalResolution() : this.getActiveFrame().getFrameOptions().getYResolution().toFloat();
   }

   @Override
   public void setVerticalResolution(double verticalResolution) {
      if (this.getActiveFrame().getFrameOptions().getXResolution() == null) {
         this.setResolution(super.getHorizontalResolution(), verticalResolution);
      } else {
         this.setResolution(this.getActiveFrame().getFrameOptions().getXResolution().toFloat(), verticalResolution);
      }

   }

   @Override
   public int getBitsPerPixel() {
      this.verifyNotDisposed();
      return this.getActiveFrame().getBitsPerPixel();
   }

   public TiffFrame getActiveFrame() {
      this.verifyNotDisposed();
      if (this.activeFrame == null) {
         throw new InvalidOperationException("TiffImageException: There is no active frame selected.");
      } else {
         return this.activeFrame;
      }
   }

   public void setActiveFrame(TiffFrame frame) {
      this.verifyNotDisposed();
      // Null is accepted and clears the selection; any other frame must already have this image as
      // its container.
      if (frame != null && frame.getContainer() != this) {
         throw new InvalidOperationException("TiffImageException: The active frame cannot be set as it belongs to another image.");
      } else {
         this.activeFrame = frame;
      }
   }

   public TiffFrame[] getFrames() {
      this.verifyNotDisposed();
      // Returns a fresh array, so changing its elements does not alter the frame list.
      TiffFrame[] result = new TiffFrame[this.frames.size()];
      this.frames.copyToTArray(result, 0);
      return result;
   }

   @Override
   public int getHeight() {
      this.verifyNotDisposed();
      return this.getActiveFrame().getHeight();
   }

   @Override
   public int getWidth() {
      this.verifyNotDisposed();
      return this.getActiveFrame().getWidth();
   }

   @Override
   public final boolean isCached() {
      // True only when every frame reports cached; the loop stops at the first uncached frame, and
      // an image with no frames counts as cached.
      boolean cached = true;
      TiffFrame[] allFrames = this.getFrames();
      int index = 0;

      for(int count = allFrames.length; index < count; ++index) {
         TiffFrame frame = allFrames[index];
         cached = frame.isCached();
         if (!cached) {
            break;
         }
      }

      return cached;
   }

   public FrameSettings getActiveFrameSettings() {
      return this.activeFrame.getFrameSettings();
   }

   public void setActiveFrameSettings(FrameSettings settings) {
      this.activeFrame.setFrameSettings(settings);
   }

   @Override
   public void setResolution(double horizontalResolution, double verticalResolution) {
      // Both axes are written to the active frame only, each as a whole-number LongRational with
      // denominator 1, so a fractional resolution is not kept as a fraction.
      this.getActiveFrame().getFrameOptions().setXResolution(new LongRational(Converter.toLong(Double.valueOf(horizontalResolution))));
      this.getActiveFrame().getFrameOptions().setYResolution(new LongRational(Converter.toLong(Double.valueOf(verticalResolution))));
   }

   @Override
   public final void cacheData() {
      TiffFrame[] allFrames = this.getFrames();
      int index = 0;

      for(int count = allFrames.length; index < count; ++index) {
         TiffFrame frame = allFrames[index];
         frame.cacheData();
      }

   }

   @Override
   public void transform(int value) {
      // Only the active frame is transformed; applyToFrames passes the same value to every frame.
      this.getActiveFrame().transform(value);
   }

   public void applyToFrames(int value) {
      TiffFrame[] allFrames = this.getFrames();
      int index = 0;

      for(int count = allFrames.length; index < count; ++index) {
         TiffFrame frame = allFrames[index];
         frame.transform(value);
      }

   }

   @Override
   public void rotate(float angle, boolean flag, int color) {
      // Rotation, unlike transform, is applied to all frames with the same angle, flag and color.
      TiffFrame[] allFrames = this.getFrames();
      int index = 0;

      for(int count = allFrames.length; index < count; ++index) {
         TiffFrame frame = allFrames[index];
         frame.rotate(angle, flag, color);
      }

   }

   public void addFrame(TiffFrame frame) {
      this.verifyNotDisposed();
      // A frame with no container or already in this image is accepted; no membership check is
      // made, so adding the same frame twice lists it twice.
      if (frame.getContainer() != null && frame.getContainer() != this) {
         throw new InvalidOperationException("TiffImageException: Frame belongs to other image");
      } else {
         frame.setContainer((Image)this);
         this.frames.addItem(frame);
      }
   }

   public void addFramesFrom(TiffImage2 image) {
      int index = 0;

      // Each non-null source frame is copied with TiffFrame.copyFrame before adding, so the source
      // frame objects themselves are not attached here.
      for(int count = image.frames.size(); index < count; ++index) {
         TiffFrame frame = (TiffFrame)image.frames.get_Item(index);
         if (frame != null) {
            this.addFrame(TiffFrame.copyFrame(frame));
         }
      }

   }

   public void addFrames(TiffFrame[] newFrames) {
      this.verifyNotDisposed();
      if (newFrames == null) {
         throw new ArgumentNullException("TiffImageException: Frames parameter is null");
      } else {
         // All entries are validated before any is attached, so a null or foreign frame anywhere
         // in the array leaves this image unchanged.
         for(int index = 0; index < newFrames.length; ++index) {
            if (newFrames[index] == null) {
               throw new ArgumentNullException("TiffImageException: Frame is null or not TiffFrame type");
            }

            if (newFrames[index].getContainer() != this && newFrames[index].getContainer() != null) {
               throw new ArgumentException("TiffImageException: Frame belongs to other image");
            }
         }

         TiffFrame[] framesToAttach = newFrames;
         int index = 0;

         for(int count = newFrames.length; index < count; ++index) {
            TiffFrame frame = framesToAttach[index];
            frame.setContainer((Image)this);
         }

         this.frames.addRange(ArrayHelper.asEnumerable(newFrames));
      }
   }

   public void insertFrame(int index, TiffFrame frame) {
      this.verifyNotDisposed();
      if (frame == null) {
         throw new ArgumentNullException("TiffImageException: Frame Is NULL");
      } else if (frame.getContainer() != this && frame.getContainer() != null) {
         throw new ArgumentException("TiffImageException: Frame belongs to other image");
      } else if (!(this.frames.size() > index) || index < 0) {
         throw new ArgumentException("TiffImageException: Invalid index or Frame is null");
      } else {
         frame.setContainer((Image)this);
         this.frames.insertItem(index, frame);
      }
   }

   public TiffFrame removeFrameAt(int index) {
      this.verifyNotDisposed();
      // Checks run in order: index range, then the active frame, then at least two frames
      // remaining, so this method never removes the active or the only frame.
      if (index >= 0 && index < this.frames.size()) {
         TiffFrame frame = (TiffFrame)this.frames.get_Item(index);
         if (this.getActiveFrame() == frame) {
            throw new InvalidOperationException("TiffImageException: Unable to remove current frame");
         } else if (this.frames.size() > 1) {
            this.frames.removeAt(index);
            return frame;
         } else {
            throw new InvalidOperationException("TiffImageException: Unable to remove last frame");
         }
      } else {
         throw new ArgumentException("TiffImageException: Invalid index");
      }
   }

   public void removeFrame(TiffFrame frame) {
      this.verifyNotDisposed();
      if (frame == null) {
         throw new ArgumentNullException("frame");
      } else if (frame.getContainer() != this) {
         // Unlike removeFrameAt, a frame of another image gives ArgumentOutOfRangeException; the
         // same active-frame and last-frame rules then follow.
         throw new ArgumentOutOfRangeException("frame", "The frame does not belong to the current TIFF image.");
      } else if (this.getActiveFrame() == frame) {
         throw new InvalidOperationException("TiffImageException: Unable to remove current frame");
      } else if (this.frames.size() > 1) {
         this.frames.removeItem(frame);
      } else {
         throw new InvalidOperationException("TiffImageException: Unable to remove last frame");
      }
   }

   @Override
   public void resize(int newWidth, int newHeight, int resizeType) {
      this.verifyNotDisposed();
      Iterator iterator = this.frames.iterator();

      while(iterator.hasNext()) {
         TiffFrame frame = (TiffFrame)iterator.next();
         // Every frame gets the same absolute size, unlike resizeFrames, which keeps each frame's
         // proportion to the active frame.
         frame.resize(newWidth, newHeight, resizeType);
      }

   }

   public void updateFrames(int first, int second) {
      this.verifyNotDisposed();
      Iterator iterator = this.frames.iterator();

      while(iterator.hasNext()) {
         TiffFrame frame = (TiffFrame)iterator.next();
      }

   }

   public void refreshFrames(int first, int second) {
      this.verifyNotDisposed();
      Iterator iterator = this.frames.iterator();

      while(iterator.hasNext()) {
         TiffFrame frame = (TiffFrame)iterator.next();
      }

   }

   public void resizeFrames(int newWidth, int newHeight, int resizeType) {
      // Scale factors come from the active frame's size, because getWidth and getHeight read the
      // active frame.
      double widthScale = TypeCasts.toDouble(newWidth, 9) / (double)this.getWidth();
      double heightScale = TypeCasts.toDouble(newHeight, 9) / (double)this.getHeight();
      Iterator iterator = this.frames.iterator();

      while(iterator.hasNext()) {
         TiffFrame frame = (TiffFrame)iterator.next();
         // Adding 0.5 before the int conversion rounds the scaled size. Example: an active frame
         // 200 wide resized to 100 gives a scale of 0.5, so a 301-pixel frame becomes 0.5×301+0.5
         // = 151.0, that is 151.
         frame.resize(TypeCasts.toInt(Double.valueOf(widthScale * (double)frame.getWidth() + 0.5D), 14), TypeCasts.toInt(Double.valueOf(heightScale * (double)frame.getHeight() + 0.5D), 14), resizeType);
      }

   }

   @Override
   public void crop(Rectangle rectangle) {
      this.verifyNotDisposed();
      // The rectangle must be non-empty with non-negative left, top, width and height, or
      // ArgumentException is raised before any frame changes.
      if (!rectangle.isEmpty() && rectangle.getLeft() >= 0 && rectangle.getTop() >= 0 && rectangle.getWidth() >= 0 && rectangle.getHeight() >= 0) {
         int index = 0;

         while(index < this.frames.size()) {
            try {
               ((TiffFrame)this.frames.get_Item(index)).crop(rectangle.copy());
               ++index;
            } catch (RuntimeException exception) {
               // The failure is rethrown with the index of the failing frame; frames before it
               // stay cropped, as nothing is undone.
               throw new InvalidOperationException(StringHelper.concat(new String[]{"ImageException: Can't crop image. Frame index: ", Int32Helper.toText(index)}), exception);
            }
         }

      } else {
         throw new ArgumentException("Rectangle incorrect.", "rectangle");
      }
   }

   @Override
   public void cropByShifts(int leftShift, int rightShift, int topShift, int bottomShift) {
      this.verifyNotDisposed();
      int index = 0;

      while(index < this.frames.size()) {
         try {
            ((TiffFrame)this.frames.get_Item(index)).cropByShifts(leftShift, rightShift, topShift, bottomShift);
            ++index;
         } catch (RuntimeException exception) {
            throw new InvalidOperationException(StringHelper.concat(new String[]{"ImageException: Can't crop image. Frame index: ", Int32Helper.toText(index)}), exception);
         }
      }

   }

   @Override
   protected void saveData(DataStream stream) {
      this.verifyNotDisposed();
      // The stream wrapper is built from the byteOrder field, so the value last given to
      // setByteOrder or taken from the first frame at construction is used.
      this.writeFrames(TiffStreamFactory.create(stream, this.byteOrder));
   }

   @Override
   protected void releaseManagedResources() {
      this.verifyNotDisposed();
      Iterator iterator = this.frames.iterator();

      while(iterator.hasNext()) {
         TiffFrame frame = (TiffFrame)iterator.next();
         // Each frame is disposed, then the list and active frame are cleared before the base
         // class releases its own resources.
         frame.dispose();
      }

      this.frames.clear();
      this.activeFrame = null;
      super.releaseManagedResources();
   }

   @Override
   protected void savePixels(Rectangle rectangle, int[] pixels) {
      this.verifyNotDisposed();
      // Pixels are written into the active frame only.
      this.getActiveFrame().writePixels(rectangle.copy(), pixels);
   }

   private void writeFrames(TiffStream stream) {
      this.verifyNotDisposed();
      // Rewind and write the header before the frames.
      stream.getBaseStream().seek(0L, 0);
      TiffHeaderWriter.write(stream);

      for(int index = 0; index < this.frames.size(); ++index) {
         TiffFrame frame = (TiffFrame)this.frames.get_Item(index);
         // Frames are written in list order, each with its own options and settings; the boolean
         // is true only for the final frame.
         TiffFrame.writeFrame(frame, stream, index == this.frames.size() - 1, frame.getFrameOptions(), frame.getFrameSettings());
      }

   }

   /**
    * Forwards the image's data-loading calls to whichever frame is active at the time of the call.
    */
   private static class ActiveFrameAdapter implements ImageDataLoader {
      private final TiffImage2 image;

      public ActiveFrameAdapter(TiffImage2 image) {
         this.image = image;
      }

      @Override
      public boolean isRawDataAvailable() {
         return this.image.activeFrame.isRawDataAvailable();
      }

      @Override
      public RawDataSettings getRawDataSettings() {
         return this.image.activeFrame.getRawDataSettings();
      }

      @Override
      public void loadPixels(Rectangle rectangle, PixelLoader loader) {
         this.image.verifyNotDisposed();
         // Goes through getActiveFrame, which throws InvalidOperationException when no frame is
         // active.
         this.image.getActiveFrame().loadPixels(rectangle.copy(), loader);
      }

      @Override
      public void loadRawData(Rectangle rectangle, RawDataSettings settings, RawDataLoader loader) {
         this.image.verifyNotDisposed();
         this.image.activeFrame.loadRawData(rectangle.copy(), settings, loader);
      }
   }
}

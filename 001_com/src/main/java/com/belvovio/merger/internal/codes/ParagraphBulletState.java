/*
 * Tracks bullet and level state for the paragraphs of one text frame and turns each paragraph's
 * bullet format into bullet records kept in the slide body. setLevel resolves the effective level
 * and loads level style lists from the slide and from its source slide. linkParagraphAt then picks
 * the style entries for one paragraph index, and mergeCharFormat and mergeParagraphFormat combine
 * those entries into the caller's formats. applyBullet carries bulletEnabled from one call to the
 * next, so the result for a paragraph depends on the paragraphs before it. commitBullets flushes
 * the work once.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.language.LanguageUtil;
import com.belvovio.merger.internal.codes.internal.ppt.BulletCollection;
import com.belvovio.merger.internal.codes.internal.ppt.BulletContainer;
import com.belvovio.merger.internal.codes.internal.ppt.BulletData;
import com.belvovio.merger.internal.codes.internal.ppt.BulletStyleData;
import com.belvovio.merger.internal.codes.internal.ppt.ITextItemFormat;
import com.belvovio.merger.internal.codes.internal.ppt.LevelStyleList;
import com.belvovio.merger.internal.codes.internal.ppt.NumberedBulletInfo;
import com.belvovio.merger.internal.codes.internal.ppt.ParagraphCacheEntry;
import com.belvovio.merger.internal.codes.internal.ppt.ParagraphFormatBase;
import com.belvovio.merger.internal.codes.internal.ppt.ParagraphFormatData;
import com.belvovio.merger.internal.codes.internal.ppt.SlideBody;
import com.belvovio.merger.internal.codes.internal.ppt.TextStyleCache;
import com.belvovio.merger.internal.codes.internal.util.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.Nullable2;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

class ParagraphBulletState {
   private PptxAnimationBuilder context;
   private TextFrame textFrame;
   private ParagraphCacheEntry prevPara;
   private ParagraphCacheEntry nextPara;
   private ParagraphCacheEntry parentPara;
   private LevelStyleList currentLevelStyles = null;
   private LevelStyleList inheritedLevelStyles;
   /**
    * Built lazily by getResolvedStyles and cleared by linkParagraphAt, so it is rebuilt on every
    * link.
    */
   private LevelStyleList resolvedStyles;
   /**
    * Set by applyLevel and used directly as an index into level style arrays, so it must be a
    * valid non-negative index.
    */
   private int level;
   /**
    * Kept across applyBullet calls: a type -1 or type 0 paragraph writes a bullet index of -1 only
    * when an earlier paragraph left this true.
    */
   private boolean bulletEnabled;
   private BulletStyleData bulletStyleData = null;
   private TextStyleCache cachedTextStyle = null;
   private boolean inheritsBullets = false;
   private boolean usesMasterStyle = false;
   private boolean rightToLeft = false;
   /**
    * Cleared by commitBullets so that its work runs at most once per instance.
    */
   private boolean bulletsPending = true;

   ParagraphBulletState(TextFrame frame, PptxAnimationBuilder builder) {
      this.textFrame = frame;
      this.context = builder;
      if (frame != null) {
         // A null frame leaves rightToLeft false, and only a value of exactly 1 counts as
         // right-to-left.
         this.rightToLeft = frame.textBody.getRightToLeft() == 1;
      }

   }

   public final int getLevel() {
      return this.level;
   }

   public final void setLevel(int requestedLevel) {
      this.applyLevel(requestedLevel);
   }

   private void applyLevel(int requestedLevel) {
            // resolveLevel runs before inheritedLevelStyles is reset and inheritsBullets is
            // recomputed, so its isLevelInherited check sees the values left by the previous call,
            // or null and false on the first call.
            this.level = this.resolveLevel(requestedLevel);
            // Masking to 32 bits and casting back leaves the int unchanged, so the level indexes
            // the array as it is.
            this.currentLevelStyles = this.context.getSlide().getStyles().getLevelStyleLists()[(int)((long)this.level & 4294967295L)];
            this.inheritedLevelStyles = null;
            SlideData source;
            // A slide of kind below 3 that has no layout copies styles from itself, and every
            // other slide uses its first parent; a null parent leaves inheritedLevelStyles null.
            if (this.context.getSlide().getSlideKind() < 3 && !this.context.getSlide().hasLayout()) {
               source = this.context.getSlide();
            } else {
               source = this.context.getSlide().getParent(0);
            }

            if (source != null) {
               LevelStyleList sourceStyles = source.getLevelEntries()[(int)((long)this.level & 4294967295L)].getLevelStyleList();
               this.inheritedLevelStyles = new LevelStyleList();
               this.inheritedLevelStyles.setLevel(sourceStyles.getLevel());
               int count = sourceStyles.getEntries().size();

               // each entry inherits from the source entry and then from the previous copied entry
               for(int index = 0; index < count; ++index) {
                  ParagraphCacheEntry entry = new ParagraphCacheEntry();
                  this.inheritedLevelStyles.getEntries().addItem(entry);
                  entry.inheritFrom((ParagraphCacheEntry)sourceStyles.getEntries().get_Item(index));
                  if (index > 0) {
                     entry.inheritFrom((ParagraphCacheEntry)this.inheritedLevelStyles.getEntries().get_Item(index - 1));
                  }
               }
            }

            // Example: level 2 on a kind-5 slide fails the first test because the kind is above 3,
            // but the second test sets the flag; level 4 on a kind-2 slide stays false.
            this.inheritsBullets = this.level != 4 && this.context.getSlide().getSlideKind() <= 3;
            this.inheritsBullets |= this.level == 2 && this.context.getSlide().getSlideKind() == 5;
   }

   private int resolveLevel(int requestedLevel) {
      int result = requestedLevel;
      Nullable2 storedLevel = new Nullable2();
      TextStyle style = this.textFrame.textBody.getTextStyle();
      if (style != null) {
         this.textFrame.textBody.getTextStyle().getLevelInfo().readLevel(storedLevel);
      }

      // without a level in the text style, the body style's level is used
      if (!storedLevel.hasValue()) {
         this.textFrame.textBody.getBodyStyle().getLevelInfo().readLevel(storedLevel);
      }

      // A stored level always wins. Otherwise any requested level other than 4 becomes 4 unless
      // the placeholder has category 0. For example, a request for 1 with no placeholder info
      // gives 4, while with a category-0 placeholder it stays 1.
      if (storedLevel.hasValue()) {
         result = (Integer)storedLevel.getValue();
      } else if (result != 4 && !this.isFirstLevelBullet()) {
         result = 4;
      }

      // Writing the result back as the stored level means later calls read it and ignore the
      // requested level.
      if (this.textFrame.textBody.getTextStyle() != null) {
         this.textFrame.textBody.getTextStyle().setStoredLevel(new Nullable2<Integer>(Integer.valueOf(result)));
      }

      if (style != null && this.isLevelInherited()) {
         MasterTextStyles styles = this.context.getSlide().getStyles();
         StyleResolver.applyTextStyle(this.getInheritedLevelStyles(), style, styles);
      }

      return result;
   }

   /**
    * Picks the entries for one paragraph from the resolved, inherited or current level lists,
    * using only the low 16 bits of the index, so 65537 selects entry 1.
    */
   final void linkParagraphAt(int index) {
      this.setParentPara((ParagraphCacheEntry)null);
      this.setPrevPara((ParagraphCacheEntry)null);
      this.setNextPara((ParagraphCacheEntry)null);
      this.resolvedStyles = null;
      if (this.getResolvedStyles() != null && (index & '\uffff') < this.getResolvedStyles().getEntries().size()) {
         this.setParentPara((ParagraphCacheEntry)this.getResolvedStyles().getEntries().get_Item(index & '\uffff'));
      }

      // At most one of nextPara and prevPara is set: nextPara from the inherited list when the
      // level is inherited, prevPara from the current list otherwise. An inherited level with no
      // matching entry returns with both left null.
      if (this.isLevelInherited()) {
         if (this.getInheritedLevelStyles() == null || (index & '\uffff') >= this.getInheritedLevelStyles().getEntries().size()) {
            return;
         }

         this.setNextPara((ParagraphCacheEntry)this.getInheritedLevelStyles().getEntries().get_Item(index & '\uffff'));
      } else if (this.getCurrentLevelStyles() != null && (index & '\uffff') < this.getCurrentLevelStyles().getEntries().size()) {
         this.setPrevPara((ParagraphCacheEntry)this.getCurrentLevelStyles().getEntries().get_Item(index & '\uffff'));
      }

   }

   /**
    * Merges the parent entry's text format directly into target, collects the next and previous
    * entries into a separate format, and applies that afterwards through mergeMissing. Call
    * linkParagraphAt first, or the links are whatever was set last.
    */
   public final void mergeCharFormat(ITextItemFormat target) {
      ITextItemFormat collected = new ITextItemFormat();
      if (this.getParentPara() != null) {
         target.merge(this.getParentPara().getTextFormat());
      }

      if (this.getNextPara() != null) {
         collected.merge(this.getNextPara().getTextFormat());
      }

      if (this.getPrevParaNode() != null) {
         collected.merge(this.getPrevParaNode().getTextFormat());
      }

      target.mergeMissing(collected);
   }

   /**
    * Uses the same order as mergeCharFormat, applied to paragraph formats.
    */
   public final void mergeParagraphFormat(ParagraphFormatData target) {
      ParagraphFormatData collected = new ParagraphFormatData();
      if (this.getParentPara() != null) {
         target.merge(this.getParentPara().getParagraphFormat());
      }

      if (this.getNextPara() != null) {
         collected.merge(this.getNextPara().getParagraphFormat());
      }

      if (this.getPrevParaNode() != null) {
         collected.merge(this.getPrevParaNode().getParagraphFormat());
      }

      target.mergeMissing((ParagraphFormatBase)collected);
   }

   /**
    * Builds a BulletData from right-to-left settings and the bullet format, adds it to the body's
    * bullet collection, and returns whether one was built.
    */
   final boolean applyBullet(IParagraphFormat paragraphFormat, ITextItemFormat textFormat, ParagraphFormatData paragraphData, IPortionFormat portionFormat, ParagraphBulletState previousState) {
      SlideBody body = this.context.getSlideBody();
      BulletContainer container = body.getBulletContainer();
      // A record starts out only when the body already has a container with a bullet list;
      // otherwise only the direction checks or the switch below can create one.
      BulletData bullet = container == null || container.getBulletList() == null ? null : new BulletData();
      String languageId = portionFormat.getLanguageId();
      // A non-empty language id decides direction on its own, so a left-to-right language skips
      // the paragraph and text checks below.
      if (!StringHelper.isNullOrEmpty(languageId)) {
         if (LanguageUtil.isRightToLeftLanguage(languageId)) {
            bullet = new BulletData();
            bullet.getParagraphProps().setRightToLeft((byte)1);
         }
      } else if (paragraphFormat.getRightToLeft() == 1 || Nullable2.areEqual(textFormat.getRightToLeft(), new Nullable2(1)) || paragraphFormat.getRightToLeft() == -1 && previousState.getParentPara() != null && Nullable2.areEqual(previousState.getParentPara().getTextFormat().getRightToLeft(), new Nullable2(1))) {
         bullet = new BulletData();
         bullet.getParagraphProps().setRightToLeft((byte)1);
      }

      boolean hasBullet = paragraphFormat.getBullet() != null;
      // With no bullet format and no non-default paragraph properties, nothing is written and
      // false is returned.
      boolean nothingSet = bullet == null || bullet.getParagraphProps().isDefault();
      if (nothingSet && !hasBullet) {
         return false;
      } else {
         if (hasBullet) {
            IBulletFormat bulletFormat = paragraphFormat.getBullet();
            switch(bulletFormat.getType()) {
            // Type -1 acts only with numbered style -1 and a non-default record. If bullets were
            // on, the index is set to -1 and they stay on; otherwise bullets are only switched on.
            case -1:
               if (bulletFormat.getNumberedBulletStyle() != -1 || nothingSet) {
                  break;
               }

               if (this.getBulletEnabled()) {
                  bullet.getBulletProps().setBulletIndex(new Nullable2(Short.valueOf((short)-1)));
               } else {
                  this.setBulletEnabled(true);
               }
               break;
            case 0:
               // With numbered style -1, an enabled bullet is switched off with index -1, and a
               // disabled one is left alone; any other style makes a numbered bullet of type 1.
               if (bulletFormat.getNumberedBulletStyle() == -1) {
                  if (this.getBulletEnabled()) {
                     if (bullet == null) {
                        bullet = new BulletData();
                     }

                     bullet.getBulletProps().setBulletIndex(new Nullable2(Short.valueOf((short)-1)));
                     this.setBulletEnabled(false);
                  }
                  break;
               }

               if (bullet == null) {
                  bullet = new BulletData();
               }

               bullet.getBulletProps().setBulletType((byte)1);
               this.setBulletEnabled(true);
               // Auto numbering is written only when it differs from start 1 with style 3.
               if (bulletFormat.getNumberedBulletStartWith() != 1 || bulletFormat.getNumberedBulletStyle() != 3) {
                  bullet.getBulletProps().setAutoNumber(new NumberedBulletInfo((int)bulletFormat.getNumberedBulletStyle(), bulletFormat.getNumberedBulletStartWith()));
               }
               break;
            case 1:
               if (bullet == null) {
                  bullet = new BulletData();
               }

               bullet.getBulletProps().setBulletIndex(new Nullable2(Short.valueOf((short)-1)));
               bullet.getBulletProps().setBulletType((byte)0);
               this.setBulletEnabled(true);
               break;
            case 2:
               if (bullet == null) {
                  bullet = new BulletData();
               }

               bullet.getBulletProps().setBulletType((byte)1);
               this.setBulletEnabled(true);
               // A negative start defaults to 1 and style -1 defaults to 3. For example, start -1
               // with style -1 gives (1, 3) and no auto number, while start 5 with style -1 writes
               // style 3 from 5.
               short startWith = bulletFormat.getNumberedBulletStartWith();
               if (startWith < 0) {
                  startWith = 1;
               }

               byte numberedStyle = bulletFormat.getNumberedBulletStyle();
               if (numberedStyle == -1) {
                  numberedStyle = 3;
               }

               if (startWith != 1 || numberedStyle != 3) {
                  bullet.getBulletProps().setAutoNumber(new NumberedBulletInfo(numberedStyle, startWith));
               }
               break;
            case 3:
               if (bullet == null) {
                  bullet = new BulletData();
               }

               bullet.getBulletProps().setBulletType((byte)0);
               // The picture is added to the presentation's image store, and its index, cast to
               // short, becomes the bullet index.
               bullet.getBulletProps().setBulletIndex(new Nullable2(Short.valueOf((short)this.context.getPresentationWriter().getPictureContext().getBlipStore().addImage(((BulletFormat)bulletFormat).getPicture().getImage()).getIndex())));
               this.setBulletEnabled(true);
            }
         }

         if (bullet != null) {
            if (container == null) {
               body.setBulletContainer(new BulletContainer());
            }

            BulletCollection collection = body.getBulletContainer().getBulletCollection();
            collection.setUsed(true);
            // An index of 0 leaves paragraphData unset, and the cast to byte keeps only the low
            // eight bits.
            int bulletIndex = collection.getEntries().addOrFind(bullet);
            if (bulletIndex > 0) {
               paragraphData.setBulletIndex(new Nullable2(Byte.valueOf((byte)bulletIndex)));
            }
         }

         // Returns true whenever a record was built, even if its index was 0.
         return bullet != null;
      }
   }

   /**
    * Runs BulletCommitter at most once and registers the bullet style data only if
    * getBulletStyleData or getCachedTextStyle created it earlier.
    */
   final void commitBullets() {
      if (this.bulletsPending) {
         BulletCommitter.commit(this.context);
         if (this.bulletStyleData != null) {
            this.context.getStyleRegistry().register(this.bulletStyleData);
         }

         this.bulletsPending = false;
      }

   }

   private void initBulletStyleData() {
      if (this.bulletStyleData == null) {
         this.bulletStyleData = new BulletStyleData();
         this.bulletStyleData.setActive(true);
      }

   }

   /**
    * The frame's own styles seed the list only when they define level 0. Each base placeholder up
    * the chain is then merged in, stopping at the first one that is not an AutoShape or has no
    * text frame.
    */
   private void initResolvedStyles() {
      this.resolvedStyles = new LevelStyleList();
      this.resolvedStyles.setLevel((short)this.getLevel());
      TextStyle frameStyle = this.getFrameTextStyle();
      if (frameStyle != null && frameStyle.getLevel(0) != null) {
         LevelStyleList levelStyles = StyleResolver.resolveLevelStyles(frameStyle, this.context.getSlide().getStyles());
         this.resolvedStyles.getEntries().clear();
         this.resolvedStyles.getEntries().addRange(levelStyles.getEntries());
      }

      Shape shape = this.context.findShape();
      if (shape == null) {
         return;
      }

      // walk up the placeholder chain and merge each placeholder's text style
      for(AutoShape placeholder = ObjectConverter.tryCast(shape.getBasePlaceholder(), AutoShape.class); placeholder != null && placeholder.getTextFrame() != null; placeholder = ObjectConverter.tryCast(placeholder.getBasePlaceholder(), AutoShape.class)) {
         TextStyle placeholderStyle = ((TextFrame)placeholder.getTextFrame()).textBody.getTextStyle();
         if (placeholderStyle != null && placeholderStyle.getLevel(0) != null) {
            LevelStyleList levelStyles = StyleResolver.resolveLevelStyles(placeholderStyle, this.context.getSlide().getStyles());
            this.resolvedStyles.merge(levelStyles, true);
         }
      }

   }

   final TextFrame getTextFrame() {
      return this.textFrame;
   }

   final BulletStyleData getBulletStyleData() {
      if (this.bulletStyleData == null) {
         this.initBulletStyleData();
      }

      return this.bulletStyleData;
   }

   /**
    * The cache is chosen once; the non-master branch creates bulletStyleData, which commitBullets
    * then registers.
    */
   final TextStyleCache getCachedTextStyle() {
      if (this.cachedTextStyle == null) {
         if (this.getUsesMasterStyle()) {
            this.cachedTextStyle = this.context.getSlide().getStyles().getThemeStyles().getStyleSet().getCache();
         } else {
            this.cachedTextStyle = this.getBulletStyleData().getStyleSet().getTextStyleCache();
         }
      }

      return this.cachedTextStyle;
   }

   final boolean isFirstLevelBullet() {
      return this.context.getPlaceholderInfo() != null && this.context.getPlaceholderInfo().getCategory() == 0;
   }

   /**
    * Slides of kind 3 or lower use the flag set by applyLevel. Above that, a category-0
    * placeholder inherits unless it is a text placeholder; otherwise levels 0 to 2 and 5 to 7
    * inherit, while 3, 4 and any other value do not.
    */
   final boolean isLevelInherited() {
      if (this.context.getSlide().getSlideKind() <= 3) {
         return this.getInheritsBullets();
      } else if (this.isFirstLevelBullet()) {
         return !PlaceholderTextUpdater.isTextPlaceholder(this.context.getPlaceholderInfo().getType());
      } else {
         switch(this.level) {
         case 0:
         case 1:
         case 2:
         case 5:
         case 6:
         case 7:
            return true;
         case 3:
         case 4:
         default:
            return false;
         }
      }
   }

   final boolean getInheritsBullets() {
      return this.inheritsBullets;
   }

   final LevelStyleList getCurrentLevelStyles() {
      return this.currentLevelStyles;
   }

   final LevelStyleList getInheritedLevelStyles() {
      return this.inheritedLevelStyles;
   }

   final LevelStyleList getResolvedStyles() {
      if (this.resolvedStyles == null) {
         this.initResolvedStyles();
      }

      return this.resolvedStyles;
   }

   final TextStyle getFrameTextStyle() {
      return this.textFrame.textBody.getTextStyle();
   }

   final ParagraphCacheEntry getPrevParaNode() {
      return this.prevPara;
   }

   final void setPrevPara(ParagraphCacheEntry entry) {
      this.prevPara = entry;
   }

   final ParagraphCacheEntry getNextPara() {
      return this.nextPara;
   }

   final void setNextPara(ParagraphCacheEntry entry) {
      this.nextPara = entry;
   }

   final ParagraphCacheEntry getParentPara() {
      return this.parentPara;
   }

   final void setParentPara(ParagraphCacheEntry entry) {
      this.parentPara = entry;
   }

   final boolean getBulletEnabled() {
      return this.bulletEnabled;
   }

   final void setBulletEnabled(boolean enabled) {
      this.bulletEnabled = enabled;
   }

   final boolean getUsesMasterStyle() {
      return this.usesMasterStyle;
   }
}

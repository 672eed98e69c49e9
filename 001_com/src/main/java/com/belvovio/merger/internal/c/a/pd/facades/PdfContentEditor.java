package com.belvovio.merger.internal.c.a.pd.facades;

import com.belvovio.merger.internal.c.a.pd.Annotation;
import com.belvovio.merger.internal.c.a.pd.AnnotationSelector;
import com.belvovio.merger.internal.c.a.pd.Border;
import com.belvovio.merger.internal.c.a.pd.BorderStyleConverter;
import com.belvovio.merger.internal.c.a.pd.CaretAnnotation;
import com.belvovio.merger.internal.c.a.pd.CaretSymbolConverter;
import com.belvovio.merger.internal.c.a.pd.CircleAnnotation;
import com.belvovio.merger.internal.c.a.pd.CommonFigureAnnotation;
import com.belvovio.merger.internal.c.a.pd.Dash;
import com.belvovio.merger.internal.c.a.pd.Direction;
import com.belvovio.merger.internal.c.a.pd.FileAttachmentAnnotation;
import com.belvovio.merger.internal.c.a.pd.FileIconConverter;
import com.belvovio.merger.internal.c.a.pd.FileSpecification;
import com.belvovio.merger.internal.c.a.pd.FitExplicitDestination;
import com.belvovio.merger.internal.c.a.pd.FitHExplicitDestination;
import com.belvovio.merger.internal.c.a.pd.FreeTextAnnotation;
import com.belvovio.merger.internal.c.a.pd.GoToAction;
import com.belvovio.merger.internal.c.a.pd.GoToRemoteAction;
import com.belvovio.merger.internal.c.a.pd.GoToURIAction;
import com.belvovio.merger.internal.c.a.pd.HighlightAnnotation;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.InkAnnotation;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.JavascriptAction;
import com.belvovio.merger.internal.c.a.pd.LaunchAction;
import com.belvovio.merger.internal.c.a.pd.LineAnnotation;
import com.belvovio.merger.internal.c.a.pd.LineEndingConverter;
import com.belvovio.merger.internal.c.a.pd.LinkAnnotation;
import com.belvovio.merger.internal.c.a.pd.Matrix;
import com.belvovio.merger.internal.c.a.pd.MovieAnnotation;
import com.belvovio.merger.internal.c.a.pd.NamedAction;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.OperatorCollection;
import com.belvovio.merger.internal.c.a.pd.OutlineItemCollection;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.PageLayout;
import com.belvovio.merger.internal.c.a.pd.PageMode;
import com.belvovio.merger.internal.c.a.pd.PdfAction;
import com.belvovio.merger.internal.c.a.pd.Point;
import com.belvovio.merger.internal.c.a.pd.PolygonAnnotation;
import com.belvovio.merger.internal.c.a.pd.PolylineAnnotation;
import com.belvovio.merger.internal.c.a.pd.PopupAnnotation;
import com.belvovio.merger.internal.c.a.pd.PredefinedAction;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.Resources;
import com.belvovio.merger.internal.c.a.pd.SoundAnnotation;
import com.belvovio.merger.internal.c.a.pd.SoundIconConverter;
import com.belvovio.merger.internal.c.a.pd.SquareAnnotation;
import com.belvovio.merger.internal.c.a.pd.SquigglyAnnotation;
import com.belvovio.merger.internal.c.a.pd.StampAnnotation;
import com.belvovio.merger.internal.c.a.pd.StampIconConverter;
import com.belvovio.merger.internal.c.a.pd.StrikeOutAnnotation;
import com.belvovio.merger.internal.c.a.pd.TextAnnotation;
import com.belvovio.merger.internal.c.a.pd.TextEditOptions;
import com.belvovio.merger.internal.c.a.pd.TextFragment;
import com.belvovio.merger.internal.c.a.pd.TextFragmentAbsorber;
import com.belvovio.merger.internal.c.a.pd.TextIconConverter;
import com.belvovio.merger.internal.c.a.pd.TextMarkupAnnotation;
import com.belvovio.merger.internal.c.a.pd.TextReplaceOptions;
import com.belvovio.merger.internal.c.a.pd.TextSearchOptions;
import com.belvovio.merger.internal.c.a.pd.TextState;
import com.belvovio.merger.internal.c.a.pd.UnderlineAnnotation;
import com.belvovio.merger.internal.c.a.pd.XForm;
import com.belvovio.merger.internal.c.a.pd.XImage;
import com.belvovio.merger.internal.c.a.pd.internal.l104h.ld;
import com.belvovio.merger.internal.c.a.pd.internal.l104h.lk;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.l0n;
import com.belvovio.merger.internal.c.a.pd.internal.l6n.l0if;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l2l;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10if;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l4k;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l4n;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l6u;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.lh;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ly;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GS;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;

import java.awt.Color;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/// <summary>
/// Class for editing PDF document text, images, stamps, attachments, bookmarks, links, and annotations
/// </summary>
public final class PdfContentEditor extends SaveableFacade {

    private static final Logger LOGGER = l0n.lI(PdfContentEditor.class.getName());

    // a form or image stamp found in the contents of a page or a form
    private static class StampEntry {
        private Page page;
        private XForm form;
        private String stampName;
        private Matrix matrix;
        private PdfContentEditor owner;
        private Rectangle bounds;
        private boolean visible;

        public String getStampName() {
            return stampName;
        }

        // the bounds to select arround stamps
        public Rectangle getBounds() {
            // Bounds are computed on first use and then kept. Later moves of the stamp shift
            // this value to the new position.
            if (this.bounds == null) {
                this.bounds = computeBounds();
            }
            return bounds;
        }

        public boolean isVisible() {
            return visible;
        }

        public com.belvovio.merger.internal.c.a.pd.internal.l6n.lh getEngineDictionary() {
            if (getImage() != null) {
                return getImage().getEngineImg().l5y();
            } else if (getForm() != null) {
                return getForm().getEngineObj().l5y();
            }

            return null;
        }

        public StampType getStampType() {
            if (getImage() != null) {
                return StampType.Image;
            } else if (getForm() != null) {
                return StampType.Form;
            } else {
                return StampType.Form;
            }
        }

        private Object xobject;

        public com.belvovio.merger.internal.c.a.pd.XImage getImage() {
            if (xobject instanceof com.belvovio.merger.internal.c.a.pd.XImage) {
                return ld.lI(xobject, com.belvovio.merger.internal.c.a.pd.XImage.class);
            } else {
                return null;
            }
        }

        public com.belvovio.merger.internal.c.a.pd.XForm getForm() {
            if (xobject instanceof com.belvovio.merger.internal.c.a.pd.XForm) {
                return ld.lI(xobject, com.belvovio.merger.internal.c.a.pd.XForm.class);
            } else {
                return null;
            }
        }

        /**
         * The parent may be a Page or an XForm. Any other parent leaves both page and form null,
         * and getContents and getResources then return null.
         */
        public StampEntry(PdfContentEditor owner, com.belvovio.merger.internal.c.a.pd.XImage image, Object parent, String stampName, Rectangle bounds, Matrix matrix, boolean visible) {
            this.xobject = image;
            if (parent instanceof com.belvovio.merger.internal.c.a.pd.Page) {
                this.page = ld.lI(parent, com.belvovio.merger.internal.c.a.pd.Page.class);
            } else if (parent instanceof com.belvovio.merger.internal.c.a.pd.XForm) {
                this.form = ld.lI(parent, com.belvovio.merger.internal.c.a.pd.XForm.class);
            }

            this.stampName = stampName;
            this.owner = owner;
            this.bounds = bounds;
            this.matrix = matrix;
            this.visible = visible;
        }


        public StampEntry(PdfContentEditor owner, com.belvovio.merger.internal.c.a.pd.XForm form, Object parent, String stampName, Rectangle bounds, Matrix matrix, boolean visible) {
            this.xobject = form;
            if(parent instanceof com.belvovio.merger.internal.c.a.pd.Page) {
                this.page = ld.lI(parent, com.belvovio.merger.internal.c.a.pd.Page.class);
            } else if (parent instanceof com.belvovio.merger.internal.c.a.pd.XForm){
                this.form = ld.lI(parent, com.belvovio.merger.internal.c.a.pd.XForm.class);
            }
            this.stampName = stampName;
            this.owner = owner;
            this.bounds = bounds;
            this.matrix = matrix;
            this.visible = visible;
        }

        /**
         * Returns 0 when there is no engine dictionary, when it has no StampId entry, or when that
         * entry is not of the expected kind. That is why callers treat id 0 as "no id".
         */
        public int getStampId() {
            int stampId = 0;
            if((getEngineDictionary() != null)) {
                if (getEngineDictionary().lt("StampId")) {
                    if(getEngineDictionary().lf("StampId").l5p()) {
                        stampId = getEngineDictionary().lf("StampId").l6t().lI();
                    } else {
                        stampId = 0;
                    }
                }
            }

            return stampId;
        }

        /**
         * A form is measured by its own rectangle. An image is measured by the unit square, since
         * a PDF image is painted into 0..1 in both axes. Example: with matrix [2 0 0 2 10 20], an
         * image covers (10, 20)-(12, 22).
         */
        private Rectangle transformBounds(Matrix mr) {
            Rectangle rect = null;
            if (xobject instanceof com.belvovio.merger.internal.c.a.pd.XForm) {
                rect = mr.transform(ld.lI(xobject, com.belvovio.merger.internal.c.a.pd.XForm.class).getRectangle());
            } else if (xobject instanceof com.belvovio.merger.internal.c.a.pd.XImage) {
                rect = mr.transform(new Rectangle(0.0, 0.0, 1.0, 1.0));
            }
            return rect;
        }
        
        /**
         * Returns the contents that hold the stamp's Do, which belong to the page or form the
         * stamp was found in.
         */
        private OperatorCollection getContents() {
          	if(page != null) {
          		return page.getContents();
          	} else if(form != null) {
          		return form.getContents();
          	} else {
          		return null;
          	}
        }
        
        private Resources getResources() {
        	if(page != null) {
        		return page.getResourcesField();
        	} else if (form != null) {
        		return form.getResources();
        	} else {
        		return null;
        	}
        }

        // computes the bounds arround stamp
        private Rectangle computeBounds() {
            // Computes the stamp's bounds from its own parent's contents, starting from an
            // identity matrix. Matrices from an outer content stream are not included. Entries
            // built by collectStampsWithMatrix already carry bounds, so this runs only for entries
            // created with null bounds.
            InternalHelper.lh();
            try {
                Rectangle rect = null;
                l2l<Matrix> saveState = new l2l<Matrix>();
                Matrix mr = new Matrix();

                // find form or image application in the contents
                Iterator iterator = getContents().iterator();
                while (iterator.hasNext()) {
                    Operator command = (Operator) iterator.next();
                    if (command instanceof GSave) {
                        saveState.lf(new Matrix(mr));
                    }
                    if (command instanceof GRestore) {
                        mr = (Matrix) saveState.lb();
                    }
                    if (command instanceof com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix) {
                        mr = ld.lI(command, com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix.class).getMatrix().multiply(mr);
                    }
                    // Only the first Do with the stamp's name counts; later placements of the same
                    // XObject are ignored. When no Do matches, the result is null.
                    if (command instanceof com.belvovio.merger.internal.c.a.pd.operators.Do && l10if.lb(ld.lI(command, com.belvovio.merger.internal.c.a.pd.operators.Do.class).getName(), this.getStampName())) {
                        rect = transformBounds(mr);
                        break;
                    }
                }

                return rect;
            } finally {
                InternalHelper.lk();
            }
        }

        /**
         * Despite the parameter names, tx and ty are the target position of the stamp's lower-left
         * corner, not an offset. Only the first Do with the stamp's name is considered, and false
         * is returned when none is found.
         */
        public boolean moveBy(double tx, double ty) {
            boolean result = false;

            // find form or image application in the contents
            int doIndex = -1;
            OperatorCollection contents = getContents();
            for(int i = 1; i <= contents.size(); i++) {
                Operator command = contents.get_Item(i);
                if (command instanceof com.belvovio.merger.internal.c.a.pd.operators.Do && l10if.lb(ld.lI(command, com.belvovio.merger.internal.c.a.pd.operators.Do.class).getName(), this.getStampName())) {
                    doIndex = i;
                    break;
                }
            }

            if (doIndex != -1) {
                // The move is done only when the operator directly before the Do yields a
                // ConcatenateMatrix. That matches the wrapper shape, in which the cm sits right
                // before the Do.
                ConcatenateMatrix cm = ld.lI(contents.get_Item(doIndex - 1), ConcatenateMatrix.class);

                if (cm != null) {
                    // we are at the right place, update CM command
                    Matrix mr = new Matrix(matrix.getA(), matrix.getB(), matrix.getC(), matrix.getD(), 0.0, 0.0);
                    // The stored matrix is stripped of its translation and inverted, which turns
                    // the page-space offset into the cm's own space. Example: lower-left (100,
                    // 50), tx = 200, ty = 80, stored matrix scale 2. The offset (100, 30) becomes
                    // (50, 15) and is added to the cm's e and f, which puts the lower-left on
                    // (200, 80).
                    Point pt = mr.reverse().transform(new Point(tx - getBounds().getLLX(), ty - getBounds().getLLY()));
                    cm = new ConcatenateMatrix(cm.getMatrix().getA(), cm.getMatrix().getB(), cm.getMatrix().getC(), cm.getMatrix().getD(), cm.getMatrix().getE() + pt.getX(), cm.getMatrix().getF() + pt.getY());
                    // Only the cm's translation changes; the stamp's scale and rotation stay as
                    // they were. getBounds is read before this point, from the value cached for
                    // this entry.
                    contents.set_Item(doIndex - 1, cm);
                    Rectangle oldBounds = getBounds();
                    this.bounds = new Rectangle(tx, ty, tx + oldBounds.getWidth(), ty + oldBounds.getHeight());

                    result = true;
                }
            }

            return result;
        }

        /**
         * Removes the stamp's operators from its parent's contents and, when allowed, its XObject
         * resource too. The stamp cache is reset whenever the result is true, because cached
         * entries would otherwise refer to operators that are gone.
         */
        private boolean removeStamp(boolean now2delete) {
            boolean result = false;
            InternalHelper.lh();
            try {
	        	Resources res = this.getResources();

	            if (getStampName() != null) {
                    // The operators naming the stamp are taken out first. This step alone already
                    // removes the stamp from view when the resource has to stay.
                    Page.removeObjectReferences(getContents(), getStampName());
                }

                // A resource that reports isCommonResource is never deleted, nor is one when
                // now2delete is false. In both cases only the content references are gone, yet the
                // call still reports success.
                if (res.isCommonResource() || !now2delete) {
                    result = true;
                } else {
                    if (getStampName() != null) {
                        if (getForm() != null) {
                            res.getForms().delete(getStampName());
                            result = true;
                        } else if (getImage() != null) {
                            com.belvovio.merger.internal.c.a.pd.internal.l6n.lh dict = InternalHelper.lb(res).lf("XObject").l5y();
                            // iio is read before the image entry is deleted, while the name can
                            // still be looked up in the XObject dictionary.
                            l0if iio = null;
                            if(dict != null) {
                                iio = dict.lf(this.stampName).l6if();

                            }
                            res.getImages().delete(getStampName());
                            // The further cleanup on dict runs only when no page's XObject
                            // dictionary still refers to the same object.
                            if(iio!= null && !owner.hasXObjectReference(iio)) {
                                dict.l6j().lj(iio);
                            }
                            result = true;
                        }
                    }
                }

                if (result) {
                    owner.resetStampCache();
                }
            } finally {
                InternalHelper.lk();
            }

            return result;
        }

        public boolean delete() {
            return removeStamp(true);
        }

        /**
         * Hides a stamp by replacing its first Do with an empty BDC/EMC pair named after the
         * stamp. Nothing is removed from the resources, so show() can restore the Do later.
         * Returns false when the stamp has no Do in these contents.
         */
        public boolean hide() {
            // find form or image application in the contents
            OperatorCollection contents = getContents();
            int doIndex = -1;
            for(int i = 1; i <= contents.size(); i++) {
                Operator command = (Operator) contents.get_Item(i);
                if (command instanceof com.belvovio.merger.internal.c.a.pd.operators.Do && l10if.lb(ld.lI(command, com.belvovio.merger.internal.c.a.pd.operators.Do.class).getName(), this.getStampName())) {
                    doIndex = i;
                    break;
                }
            }

            if (doIndex != -1) {
                // The Do is removed before inserting at the same index, so the marker pair takes
                // the Do's place inside the GSave...GRestore wrapper.
                contents.delete(doIndex);

                l0t commands = new l0t<>();
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf map1 = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<>();
                // The stamp name is stored in the marker's Name property. show() and
                // collectStampsWithMatrix read it back from there.
                map1.addItem("Name", new com.belvovio.merger.internal.c.a.pd.internal.l3p.lf(getStampName()));
                commands.addItem(new BDC("HiddenStamp", new com.belvovio.merger.internal.c.a.pd.internal.l3p.lf(map1)));
                commands.addItem(new EMC());
                contents.insert(doIndex, commands);
            }

            return (doIndex != -1);
        }

        /**
         * Reverses hide(). It finds the first HiddenStamp BDC whose Name matches this stamp and
         * puts a Do back in its place. Returns false when no such marker exists, for instance when
         * the stamp is already visible.
         */
        public boolean show()
        {
            // find form or image application in the contents
            OperatorCollection contents = getContents();

            int bdcIndex = -1;
            for(int i = 1; i <= contents.size(); i++) {
                Operator command = (Operator) contents.get_Item(i);
                if (command instanceof com.belvovio.merger.internal.c.a.pd.operators.BDC && l10if.lb(ld.lI(command, com.belvovio.merger.internal.c.a.pd.operators.BDC.class).getTag(), "HiddenStamp")) {
                    com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf map1 = com.belvovio.merger.internal.c.a.pd.operators.lI.lI(ld.lI(command, com.belvovio.merger.internal.c.a.pd.operators.BDC.class));
                    // Both the tag and the Name entry must match, so markers left for other stamps
                    // in the same contents are left alone.
                    if (map1 != null && map1.containsKey("Name")
                            && ((com.belvovio.merger.internal.c.a.pd.internal.l3p.lf) map1.get_Item("Name")).lI == 6
                            && l10if.lb(((com.belvovio.merger.internal.c.a.pd.internal.l3p.lf) map1.get_Item("Name")).ld(), this.getStampName())) {
                        bdcIndex = i;
                        break;
                    }
                }
            }

            if (bdcIndex != -1) {
                // Deleting the BDC shifts later operators down by one, so its EMC is now at
                // bdcIndex. The size check stops a marker at the very end from reading past the
                // collection.
                contents.delete(bdcIndex);
                if (bdcIndex <= contents.size() && contents.get_Item(bdcIndex) instanceof EMC) {
                    contents.delete(bdcIndex);
                }
                contents.insert(bdcIndex, new Do(getStampName()));
            }

            return (bdcIndex != -1);
        }
    }

    /**
     * When overrideFirst is true, actions[0] has already become the main action, so chaining
     * starts at actions[1]. Example: [A, B, C] chains B and C when overrideFirst is true, and A, B
     * and C when it is false. A null array or one that is too short adds nothing.
     */
    private void addNamedActions(PdfAction target, PredefinedAction[] actions, boolean overrideFirst) {
        if ((actions != null) && (actions.length > (overrideFirst ? 1 : 0))) {
            target.getNext().add(new NamedAction(actions[overrideFirst ? 1 : 0]));
            for (int i = overrideFirst ? 2 : 1; i < actions.length; i++) {
                target.getNext().add(new NamedAction(actions[i]));
            }
        }
    }

    private void addPredefinedActions(PdfAction target, PredefinedAction[] actions) {
        addNamedActions(target, actions, false);
    }

    /**
     * Defaults: plain-text search, a standard font when a character is missing, and replacement of
     * the first match only.
     */
    private TextSearchOptions textSearchOptions = new TextSearchOptions(false);
    private TextEditOptions textEditOptions = new TextEditOptions(TextEditOptions.NoCharacterAction.UseStandardFont);
    private TextReplaceOptions textReplaceOptions = new TextReplaceOptions(TextReplaceOptions.Scope.REPLACE_FIRST);
    /**
     * Maps a page number to the stamps found on that page. Binding a new document or deleting
     * stamps replaces the whole map, because cached entries refer to operators of the old
     * contents.
     */
    private com.belvovio.merger.internal.c.a.pd.internal.l1k.lf<Integer, StampEntry[]> stampCache = new com.belvovio.merger.internal.c.a.pd.internal.l1k.lf<Integer, StampEntry[]>();

    /**
     * The same literal is written by hide() and searched for by show(). A hidden stamp is found
     * again only if these three stay equal.
     */
    private static final String HIDDEN_STAMP_TAG = "HiddenStamp";

    private ReplaceTextStrategy replaceTextStrategy = new ReplaceTextStrategy();

    private void onSourceChanged(Object sender, l4n e) {
        syncTextOptions();
    }

    /**
     * Copies the strategy's settings into the three option objects. It runs when a new strategy is
     * set and whenever the current strategy reports a change through sourceListener. A strategy
     * value with no matching case leaves the option unchanged.
     */
    private void syncTextOptions() {
        if (textSearchOptions == null)
        	
            textSearchOptions = new TextSearchOptions(replaceTextStrategy.isRegularExpressionUsed());
        textSearchOptions.setRegularExpressionUsed(replaceTextStrategy.isRegularExpressionUsed());

        switch (replaceTextStrategy.getNoCharacterBehavior()) {
            case ReplaceAnyway:
                textEditOptions.setNoCharacterBehavior(TextEditOptions.NoCharacterAction.ReplaceAnyway);
                break;
            case ThrowException:
                textEditOptions.setNoCharacterBehavior(TextEditOptions.NoCharacterAction.ThrowException);
                break;
            case UseStandardFont:
                textEditOptions.setNoCharacterBehavior(TextEditOptions.NoCharacterAction.UseStandardFont);
                break;
            default:
        }

        switch (replaceTextStrategy.getReplaceScope()) {
            case ReplaceFirst:
                textReplaceOptions.setReplaceScope(TextReplaceOptions.Scope.REPLACE_FIRST);
                break;
            case ReplaceAll:
                textReplaceOptions.setReplaceScope(TextReplaceOptions.Scope.REPLACE_ALL);
                break;
            default:
        }
    }

    /// <summary>
    /// Text search options
    /// </summary>
    public TextSearchOptions getTextSearchOptions()
    {
        return textSearchOptions;
    }

    /// <summary>
    /// Text search options
    /// </summary>
    public void setTextSearchOptions(TextSearchOptions value)
    {
        // A null value is ignored. A new options object also pushes its regular-expression flag
        // back into the strategy, so the two stay in step.
        if (value != null)
        {
            textSearchOptions = value;
            replaceTextStrategy.setRegularExpressionUsed(textSearchOptions.isRegularExpressionUsed());
        }
    }

    /// <summary>
    /// Text edit options
    /// </summary>
    public TextEditOptions getTextEditOptions()
    {
        return textEditOptions;
    }

    /// <summary>
    /// Text edit options
    /// </summary>
    public void setTextEditOptions(TextEditOptions value)
    {
        // A null value is ignored. The new options' no-character behaviour is copied into the
        // strategy.
        if (value != null)
        {
            textEditOptions = value;
            switch (textEditOptions.getNoCharacterBehavior())
            {
                case ReplaceAnyway:
                    replaceTextStrategy.setNoCharacterBehavior(ReplaceTextStrategy.NoCharacterAction.ReplaceAnyway);
                    break;
                case ThrowException:
                    replaceTextStrategy.setNoCharacterBehavior(ReplaceTextStrategy.NoCharacterAction.ThrowException);
                    break;
                case UseStandardFont:
                    replaceTextStrategy.setNoCharacterBehavior(ReplaceTextStrategy.NoCharacterAction.UseStandardFont);
                    break;
                default:
            }
        }
    }

    /// <summary>
    /// Text replace options
    /// </summary>
    public TextReplaceOptions getTextReplaceOptions()
    {
        return textReplaceOptions;
    }

    /// <summary>
    /// Text replace options
    /// </summary>
    public void setTextReplaceOptions(TextReplaceOptions value)
    {
        // A null value is ignored. The new replace scope is copied into the strategy.
        if (value != null)
        {
            textReplaceOptions = value;
            switch (textReplaceOptions.getReplaceScope())
            {
                case REPLACE_FIRST:
                    replaceTextStrategy.setReplaceScope(ReplaceTextStrategy.Scope.ReplaceFirst);
                    break;
                case REPLACE_ALL:
                    replaceTextStrategy.setReplaceScope(ReplaceTextStrategy.Scope.ReplaceAll);
                    break;
                default:
            }
        }
    }


    public ReplaceTextStrategy getReplaceTextStrategy()
    {
        return replaceTextStrategy;
    }
    
    public void setReplaceTextStrategy(ReplaceTextStrategy value)
    {
        if (value != null)
        {
            // The listener is moved from the old strategy to the new one. Changes made later to
            // the old strategy therefore no longer reach this editor. The options are then
            // resynchronised from the new strategy.
            if (this.replaceTextStrategy != null)
                this.replaceTextStrategy.lI.lI(this.sourceListener);
            this.replaceTextStrategy = value;
            this.replaceTextStrategy.lI.lf(this.sourceListener);
            syncTextOptions();
        }
    }

    /**
     * Forwards change notifications from the current replaceTextStrategy to onSourceChanged, which
     * resynchronises the text options.
     */
    private l4k sourceListener = new l4k() {
        @Override
        public void lI(Object sender, l4n e) {
            PdfContentEditor.this.onSourceChanged(sender, e);
        }
    };

    /// <summary>
    /// Opens and binds PDF document file
    /// </summary>
    /// <param name="inputFile">The input PDF file</param>
    @Override
    public void bindPdf(String inputFile)
    {
        // close() first releases a document this facade opened earlier. Setting boundDocument
        // makes the next close() release this one too. Stamps cached for the old document are
        // dropped.
        close();
        super.bindPdf(inputFile);
        boundDocument = true;
        resetStampCache();
    }

    void bindPdfStream(Stream stream)
    {
        // Unlike the public overloads, this leaves boundDocument as it was.
        close();
        super.lh(stream);
        resetStampCache();
    }

    /// <summary>
    /// Opens and binds PDF from a stream
    /// </summary>
    /// <param name="stream">The input PDF stream</param>
    @Override
    public void bindPdf(InputStream stream)
    {
        close();
        super.le(Stream.fromJava(stream));
        boundDocument = true;
        resetStampCache();
    }

    /// <summary>
    /// Extract PDF document link annotations
    /// </summary>
    /// <returns>Returns the list of link annotations</returns>
    public List<Annotation> extractLink() {
        // The prototype annotation is built on page 1, so the document must have at least one
        // page. Link annotations are then collected from all pages.
        lb();

        //Create annotation selector
        AnnotationSelector selector = new AnnotationSelector(new LinkAnnotation(this.getDocument().getPages().get_Item(1), Rectangle.getTrivial()));

        //Accept the selector by Pages collection
        this.getDocument().getPages().accept(selector);
        return selector.getSelected();
    }

    /// <summary>
    /// Add Web link annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="addr">The webpage address</param>
    /// <param name="page">The link location page number</param>
    /// <param name="color">Link annotation color</param>
    /// <param name="customActions">Custom action enum array to be performed when the link is clicked</param>
    public void createWebLink(java.awt.Rectangle location, String addr, int page, Color color, PredefinedAction[] customActions) {
        lb();
        GoToURIAction action = new GoToURIAction(addr);
        addPredefinedActions(action, customActions);
        LinkAnnotation annotation = new LinkAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location));
        annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(color));
        annotation.setAction(action);
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add Web link annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="addr">The webpage address</param>
    /// <param name="page">The link location page number</param>
    /// <param name="color">Link annotation color</param>
    public void createWebLink(java.awt.Rectangle location, String addr, int page, Color color) {
        createWebLink(location, addr, page, color, null);
    }


    /// <summary>
    /// Add Web link annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="addr">The webpage address</param>
    /// <param name="page">The link location page number</param>
    public void createWebLink(java.awt.Rectangle location, String addr, int page) {
        createWebLink(location, addr, page, Color.BLACK, null);
    }



    /// <summary>
    /// Add local link annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="destinationPage">The destination page number to jump to when the link is clicked</param>
    /// <param name="page">The link location page number</param>
    /// <param name="color">Link annotation color</param>
    /// <param name="customActions">Custom action enum array to be performed when the link is clicked</param>
    public void createLocalLink(java.awt.Rectangle location, int destinationPage, int page, Color color, PredefinedAction[] customActions) {
        lb();
        LinkAnnotation annotation = new LinkAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location));
        // The colour is applied only when it passes the check on its converted form; otherwise the
        // link keeps its default colour.
        if (!com.belvovio.merger.internal.c.a.pd.internal.l78j.ld.lI(color).lc())
            annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(color));
        // With custom actions, the jump becomes a GoToAction so the extra actions can be chained
        // after it. Without them, a plain fit-page destination is set on the link.
        if ((customActions != null) && (customActions.length > 0)) {
            GoToAction action = new GoToAction(this.getDocument().getPages().get_Item(destinationPage));
            addPredefinedActions(action, customActions);
            annotation.setAction(action);
        } else
            annotation.setDestination(new FitExplicitDestination(this.getDocument().getPages().get_Item(destinationPage)));
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add local link annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="destinationPage">The destination page number to jump to when the link is clicked</param>
    /// <param name="page">The link location page number</param>
    /// <param name="color">Link annotation color</param>
    public void createLocalLink(java.awt.Rectangle location, int destinationPage, int page, Color color) {
        createLocalLink(location, destinationPage, page, color, null);
    }

    /// <summary>
    /// Add local link annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="destinationPage">The destination page number to jump to when the link is clicked</param>
    /// <param name="page">The link location page number</param>
    public void createLocalLink(java.awt.Rectangle location, int destinationPage, int page) {
        createLocalLink(location, destinationPage, page, com.belvovio.merger.internal.c.a.pd.internal.l78j.ld.lt.lI());
    }

    /// <summary>
    /// Add a link annotation to the PDF file to link to PDF
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="path">The external PDF file's path</param>
    /// <param name="sourcePage">the number of the PDF link location page</param>
    /// <param name="targetPage">the destination page number to jump to when the link is clicked inside the external PDF(Index start with 1).</param>
    /// <param name="color">The link annotation color.</param>
    /// <param name="customActions">the custom action enum array to be performed when the link is clicked</param>
    public void createPdfDocumentLink(java.awt.Rectangle location, String path, int sourcePage, int targetPage, Color color, PredefinedAction[] customActions) {
        lb();
        LinkAnnotation annotation = new LinkAnnotation(this.getDocument().getPages().get_Item(sourcePage), Rectangle.fromRect(location));
        GoToRemoteAction action = new GoToRemoteAction(path, targetPage);
        addPredefinedActions(action, customActions);
        annotation.setAction(action);
        this.getDocument().getPages().get_Item(sourcePage).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add a link annotation to the PDF file to link to PDF
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="path">The external PDF file's path</param>
    /// <param name="sourcePage">the number of the PDF link location page</param>
    /// <param name="targetPage">the destination page number to jump to when the link is clicked inside the external PDF(Index start with 1).</param>
    /// <param name="color">The link annotation color</param>
    public void createPdfDocumentLink(java.awt.Rectangle location, String path, int sourcePage, int targetPage, Color color) {
        createPdfDocumentLink(location, path, sourcePage, targetPage, color, null);
    }

    /// <summary>
    /// Add a link annotation to the PDF file to link to PDF
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="path">The external PDF file's path</param>
    /// <param name="sourcePage">the number of the PDF link location page</param>
    /// <param name="targetPage">the destination page number to jump to when the link is clicked inside the external PDF(Index start with 1).</param>
    public void createPdfDocumentLink(java.awt.Rectangle location, String path, int sourcePage, int targetPage) {
        lb();
        LinkAnnotation annotation = new LinkAnnotation(this.getDocument().getPages().get_Item(sourcePage), Rectangle.fromRect(location));
        annotation.setAction(new GoToRemoteAction(path, targetPage));
        this.getDocument().getPages().get_Item(sourcePage).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add custom action link annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="page">The link location page number</param>
    /// <param name="color">Link annotation color</param>
    /// <param name="customActions">Custom action enum array to be performed when the link is clicked</param>
    public void createCustomActionLink(java.awt.Rectangle location, int page, Color color, PredefinedAction[] customActions) {
        lb();
        // A custom action link needs at least one action to serve as the main action. With null or
        // an empty array, the method returns without adding a link.
        if ((customActions == null) || (customActions.length == 0)) {
            return;
        }
        LinkAnnotation annotation = new LinkAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location));
        annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(color));
        NamedAction action = new NamedAction(customActions[0]);
        addNamedActions(action, customActions, true);
        annotation.setAction(action);
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add local application link annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="appPath">The file path of the executable to be launched when the link is clicked</param>
    /// <param name="page">The link location page number</param>
    /// <param name="color">Link annotation color</param>
    /// <param name="customActions">Custom action enum array to be performed when the link is clicked</param>
    public void createApplicationLink(java.awt.Rectangle location, String appPath, int page, Color color, PredefinedAction[] customActions) {
        lb();
        LaunchAction action = new LaunchAction(appPath);
        addPredefinedActions(action, customActions);
        LinkAnnotation annotation = new LinkAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location));
        annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(color));
        annotation.setAction(action);
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add local application link annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="appPath">The file path of the executable to be launched when the link is clicked</param>
    /// <param name="page">The link location page number</param>
    /// <param name="color">Link annotation color</param>
    public void createApplicationLink(java.awt.Rectangle location, String appPath, int page, Color color) {
        createApplicationLink(location, appPath, page, color, null);
    }

    /// <summary>
    /// Add local application link annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="appPath">The file path of the executable to be launched when the link is clicked</param>
    /// <param name="page">The link location page number</param>
    public void createApplicationLink(java.awt.Rectangle location, String appPath, int page) {
        createApplicationLink(location, appPath, page, Color.WHITE, null);
    }

    /// <summary>
    /// Add local javascript link annotation to the PDF file
    /// </summary>
    /// <param name="script">The javascript to be executed when the link is clicked</param>
    /// <param name="location">The coordinates of the link location</param>
    /// <param name="page">The link location page number</param>
    /// <param name="color">Link annotation color</param>
    public void createJavaScriptLink(String script, java.awt.Rectangle location, int page, Color color) {
        lb();
        LinkAnnotation annotation = new LinkAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location));
        annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(color));
        annotation.setAction(new JavascriptAction(script));
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add text annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates for the text annotation location</param>
    /// <param name="title">The text annotation title</param>
    /// <param name="contents">The text annotation content</param>
    /// <param name="isOpen">The text annotation is open by default</param>
    /// <param name="icon">The text annotation icon name</param>
    /// <param name="page">The text annotation page number</param>
    public void createText(java.awt.Rectangle location, String title, String contents, boolean isOpen, String icon, int page) {
        lb();
        Page pageObject = this.getDocument().getPages().get_Item(page);
        TextAnnotation annotation = new TextAnnotation(pageObject, Rectangle.fromRect(location));
        annotation.setTitle(title);
        annotation.setContents(contents);
        annotation.setOpen(isOpen);
        annotation.setIcon(TextIconConverter.toEnum(icon));
        pageObject.getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add free text annotation to the PDF file
    /// </summary>
    /// <param name="location">Free text Rectangle annotation position</param>
    /// <param name="text">The text annotation content</param>
    /// <param name="page">The free text annotation page number</param>
    public void createFreeText(java.awt.Rectangle location, String text, int page) {
        lb();
        FreeTextAnnotation annotation = new FreeTextAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location), null);
        annotation.setContents(text);
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add markup annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates for the markup annotation location</param>
    /// <param name="text">The markup annotation content</param>
    /// <param name="markup">The markup style Highlight=0, Underline=1, StrikeOut=2, Squiggly=3</param>
    /// <param name="page">The markup annotation page number</param>
    /// <param name="color">The markup annotation color</param>
    public void createMarkup(java.awt.Rectangle location, String text, int markup, int page, Color color) {
        TextMarkupAnnotation textMarkupAnnotation = null;
        Page pageObject = this.getDocument().getPages().get_Item(page);
        Rectangle rect = Rectangle.fromRect(location);
        // The markup codes are 0 Highlight, 1 Underline, 2 StrikeOut and 3 Squiggly, as listed in
        // the parameter documentation.
        switch (markup) {
            case 0:
                textMarkupAnnotation = new HighlightAnnotation(pageObject, rect);
                break;
            case 1:
                textMarkupAnnotation = new UnderlineAnnotation(pageObject, rect);
                break;
            case 2:
                textMarkupAnnotation = new StrikeOutAnnotation(pageObject, rect);
                break;
            case 3:
                textMarkupAnnotation = new SquigglyAnnotation(pageObject, rect);
                break;
        }
        textMarkupAnnotation.setContents(text);
        textMarkupAnnotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(color));
        this.getDocument().getPages().get_Item(page).getAnnotations().add(textMarkupAnnotation);
    }

    /// <summary>
    /// Add popup annotation to the PDF file
    /// </summary>
    /// <param name="location">The popup annotation position</param>
    /// <param name="text">The popup annotation content</param>
    /// <param name="isOpen">The popup annotation default open state</param>
    /// <param name="page">The popup annotation page number</param>
    public void createPopup(java.awt.Rectangle location, String text, boolean isOpen, int page) {
        lb();
        PopupAnnotation annotation = new PopupAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location));
        annotation.setContents(text);
        annotation.setOpen(isOpen);
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add file attachment annotation to the PDF file
    /// </summary>
    /// <param name="location">file annotation location rectangle</param>
    /// <param name="text">file annotation content</param>
    /// <param name="attachmentFileName">attachment file path</param>
    /// <param name="page">file annotation place page number</param>
    /// <param name="icon">attachment icon to display</param>
    public void createFileAttachment(java.awt.Rectangle location, String text, String attachmentFileName, int page, String icon) {
        lb();
        FileAttachmentAnnotation annotation = new FileAttachmentAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location), new FileSpecification(attachmentFileName));
        annotation.setContents(text);
        annotation.setIcon(FileIconConverter.toEnum(icon));
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    void createOpaqueFileAttachment(java.awt.Rectangle location, String text, String attachmentFileName, int page, String icon, double opacity) {
        lb();
        FileAttachmentAnnotation annotation = new FileAttachmentAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location), new FileSpecification(attachmentFileName));
        annotation.setContents(text);
        annotation.setOpacity(opacity);
        annotation.setIcon(FileIconConverter.toEnum(icon));
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add file attachment annotation to the PDF file
    /// </summary>
    /// <param name="location">file annotation location rectangle</param>
    /// <param name="text">file annotation content</param>
    /// <param name="inputStream">attachment input stream</param>
    /// <param name="attachmentFileName">attachment file name</param>
    /// <param name="page">file annotation place page number</param>
    /// <param name="icon">attachment icon to display</param>
    public void createFileAttachment(java.awt.Rectangle location, String text, InputStream inputStream, String attachmentFileName, int page, String icon) {
        addFileAttachment(location, text, Stream.fromJava(inputStream), attachmentFileName, page, icon);
    }

    private void addFileAttachment(java.awt.Rectangle location, String text, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream inputStream, String attachmentFileName, int page, String icon) {
        lb();
        FileAttachmentAnnotation annotation = new FileAttachmentAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location), new FileSpecification(inputStream, attachmentFileName));
        annotation.setContents(text);
        annotation.setIcon(FileIconConverter.toEnum(icon));
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    void addOpaqueFileAttachment(java.awt.Rectangle location, String text, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream inputStream, String attachmentFileName, int page, String icon, double opacity) {
        lb();
        FileAttachmentAnnotation annotation = new FileAttachmentAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location), new FileSpecification(inputStream, attachmentFileName));
        annotation.setContents(text);
        annotation.setOpacity(opacity);
        annotation.setIcon(FileIconConverter.toEnum(icon));
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add document attachment
    /// </summary>
    /// <param name="attachmentFileName">file path to be attached</param>
    /// <param name="description">file description</param>
    public void addDocumentAttachment(String attachmentFileName, String description) {
        lb();
        FileSpecification embeddedfile = new FileSpecification(attachmentFileName, description);
        this.getDocument().getEmbeddedFiles().add(embeddedfile);
    }

    /// <summary>
    /// Add document attachment
    /// </summary>
    /// <param name="inputStream">file input stream</param>
    /// <param name="attachmentFileName">file name to be attached</param>
    /// <param name="description">attachment file description</param>
    public void addDocumentAttachment(InputStream inputStream, String attachmentFileName, String description) {
        Stream s = Stream.fromJava(inputStream);
        // The stream is rewound first, so the whole stream is embedded even if the caller had
        // already read part of it.
        s.setPosition(0L);
        addEmbeddedFile(s, attachmentFileName, description);
    }

    void addEmbeddedFile(Stream stream, String attachmentFileName, String description) {
        lb();
        FileSpecification embeddedfile = new FileSpecification(stream, attachmentFileName, description);
        this.getDocument().getEmbeddedFiles().add(embeddedfile);
    }

    /// <summary>
    /// Delete all attachments from the document
    /// </summary>
    public void deleteAttachments() {
        // Removes embedded document files first, then every file attachment annotation on every
        // page.
        lb();
        this.getDocument().getEmbeddedFiles().delete();

        //Create annotation selector
        AnnotationSelector selector = new AnnotationSelector(new FileAttachmentAnnotation(this.getDocument().getPages().get_Item(1), Rectangle.getTrivial(), new FileSpecification()));

        //Accept the selector by each page
        for (Page pageObj : this.getDocument().getPages()) {
            pageObj.accept(selector);
            // Annotations are deleted from last to first, so earlier items in the selection are
            // not shifted while deleting.
            for (int i = selector.getSelected().size() - 1; i >= 0; i--) {
                pageObj.getAnnotations().delete(ld.lI(selector.getSelected().get(i), com.belvovio.merger.internal.c.a.pd.Annotation.class));
            }
            // The selector keeps its matches between pages, so it is emptied before the next page
            // is visited.
            selector.getSelected().clear();
        }
    }

    /// <summary>
    /// Add line annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates for the line annotation position</param>
    /// <param name="text">The line annotation contents to be displayed</param>
    /// <param name="x1">The starting point x coordinate</param>
    /// <param name="y1">The starting point y coordinate</param>
    /// <param name="x2">The ending point x coordinate</param>
    /// <param name="y2">The ending point y coordinate</param>
    /// <param name="page">The line annotation page number</param>
    /// <param name="thickness">The line thickness</param>
    /// <param name="color">The line color</param>
    /// <param name="borderStyle">The line border style</param>
    /// <param name="dash">The dash array pattern [length, gap]</param>
    /// <param name="lineTails">the line ending styles [starting, ending]</param>
    public void createLine(java.awt.Rectangle location, String text, float x1, float y1, float x2, float y2, int page, int thickness, Color color, String borderStyle, int[] dash, String[] lineTails) {
        lb();
        LineAnnotation annotation = new LineAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location), new Point(x1, y1), new Point(x2, y2));
        annotation.setContents(text);
        Border border = new Border(annotation);
        border.setWidth(thickness);
        annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(color));
        border.setStyle(BorderStyleConverter.toEnum(borderStyle));
        if ((dash != null) && (dash.length > 0)) {
            // A single dash value is used for both length and gap: {3} gives Dash(3, 3).
            border.setDash(new Dash(dash[0], dash.length > 1 ? dash[1] : dash[0]));
        }
        if ((lineTails != null) && (lineTails.length > 0)) {
            // The first name sets the starting style and the second the ending style. A
            // one-element array leaves the ending style at its default.
            annotation.setStartingStyle(LineEndingConverter.toEnum(lineTails[0]));
            if (lineTails.length > 1) {
                annotation.setEndingStyle(LineEndingConverter.toEnum(lineTails[1]));
            }
        }

        annotation.setBorder(border);

        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add rectangle/Circle annotation to the PDF file
    /// </summary>
    /// <param name="location">The coordinates for the rectangle annotation position</param>
    /// <param name="text">The rectangle annotation contents to be displayed</param>
    /// <param name="rectangleColor">The rectangle border color</param>
    /// <param name="isRectangle">Create Circle or Rectangle</param>
    /// <param name="page">The rectangle annotation page number</param>
    /// <param name="rectangleThickness">The rectangle border thickness</param>
    public void createSquareCircle(java.awt.Rectangle location, String text, Color rectangleColor, boolean isRectangle, int page, int rectangleThickness) {
        lb();
        CommonFigureAnnotation annotation;
        if (isRectangle) {
            annotation = new SquareAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location));
        } else {
            annotation = new CircleAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location));
        }
        annotation.setContents(text);
        annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(rectangleColor));
        annotation.setBorder(new Border(annotation));
        annotation.getBorder().setWidth(rectangleThickness);
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add curve annotation to the PDF file
    /// </summary>
    /// <param name="info">Curve Properties</param>
    /// <param name="page">The curve annotation the page number</param>
    /// <param name="location">The coordinates for the curve annotation position</param>
    /// <param name="text">The curve annotation contents to be displayed</param>
    public void drawCurve(LineInfo info, int page, java.awt.Rectangle location, String text) {
        lb();

        java.util.List<Point[]> inkList = new ArrayList<Point[]>();
        // Vertex coordinates are flat x, y pairs, so the point count is half the length. An odd
        // trailing value is ignored: five numbers give two points.
        int length = info.getVerticeCoordinate().length / 2;

        Point[] inkArray = new Point[length];
        for (int i = 0; i < length; i++) {
            inkArray[i] = new Point(info.getVerticeCoordinate()[2 * i], info.getVerticeCoordinate()[2 * i + 1]);
        }

        inkList.add(inkArray);
        InkAnnotation annotation = new InkAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location), inkList);
        annotation.setBorder(new com.belvovio.merger.internal.c.a.pd.Border(annotation));
        // An invisible curve gets a zero-width border and no colour, so nothing is stroked.
        if (info.getVisibility()) {
            annotation.getBorder().setWidth(info.getLineWidth());
            annotation.getBorder().setStyle(info.getBorderStyle());
            // A single dash value is used for both length and gap, as in createLine.
            if (info.getLineDashPattern() != null && info.getLineDashPattern().length != 0)
                annotation.getBorder().setDash(new com.belvovio.merger.internal.c.a.pd.Dash(info.getLineDashPattern()[0], info.getLineDashPattern().length > 1 ? info.getLineDashPattern()[1] : info.getLineDashPattern()[0]));
            annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(info.getLineColor()));
        } else {
            annotation.getBorder().setWidth(0);
        }
        annotation.setContents(text);
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add polygon annotation to the PDF file
    /// </summary>
    /// <param name="info">Polygon Properties</param>
    /// <param name="page">The polygon annotation the page number</param>
    /// <param name="location">The coordinates for the  polygon annotation position</param>
    /// <param name="text">The polygon annotation contents to be displayed</param>
    public void createPolygon(LineInfo info, int page, java.awt.Rectangle location, String text) {
        lb();
        int length = info.getVerticeCoordinate().length / 2;

        Point[] points = new Point[length];
        for (int i = 0; i < length; i++) {
            points[i] = new Point(info.getVerticeCoordinate()[2 * i], info.getVerticeCoordinate()[2 * i + 1]);
        }
        PolygonAnnotation annotation = new PolygonAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location), points);
        // When the polygon is invisible, no border or colour is set, so the annotation keeps its
        // defaults.
        if (info.getVisibility()) {
            Border border = new Border(annotation);
            border.setWidth(info.getLineWidth());
            border.setStyle(info.getBorderStyle());
            if (info.getLineDashPattern() != null && info.getLineDashPattern().length != 0)
                border.setDash(new com.belvovio.merger.internal.c.a.pd.Dash(info.getLineDashPattern()[0], info.getLineDashPattern().length > 1 ? info.getLineDashPattern()[1] : info.getLineDashPattern()[0]));
            annotation.setBorder(border);
            annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(info.getLineColor()));
        }
        annotation.setContents(text);
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add polyline annotation to the PDF file
    /// </summary>
    /// <param name="info">Polyline Properties</param>
    /// <param name="page">The polyline annotation the page number</param>
    /// <param name="location">The coordinates for the  polyline annotation position</param>
    /// <param name="text">The polyline annotation contents to be displayed</param>
    public void createPolyLine(LineInfo info, int page, java.awt.Rectangle location, String text) {
        lb();
        int length = info.getVerticeCoordinate().length / 2;

        Point[] points = new Point[length];
        for (int i = 0; i < length; i++) {
            points[i] = new Point(info.getVerticeCoordinate()[2 * i], info.getVerticeCoordinate()[2 * i + 1]);
        }
        PolylineAnnotation annotation = new PolylineAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location), points);
        // Same rule as createPolygon: border and colour are set only for a visible line.
        if (info.getVisibility()) {
            Border border = new Border(annotation);
            border.setWidth(info.getLineWidth());
            border.setStyle(info.getBorderStyle());
            if (info.getLineDashPattern() != null && info.getLineDashPattern().length != 0)
                border.setDash(new com.belvovio.merger.internal.c.a.pd.Dash(info.getLineDashPattern()[0], info.getLineDashPattern().length > 1 ? info.getLineDashPattern()[1] : info.getLineDashPattern()[0]));
            annotation.setBorder(border);
            annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(info.getLineColor()));
        }
        annotation.setContents(text);
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add caret annotation
    /// </summary>
    /// <param name="page">the page number</param>
    /// <param name="editLocation">the edit location rectangle</param>
    /// <param name="initialLocation">the initial loaction rectangle</param>
    /// <param name="caretIcon">the icon to display</param>
    /// <param name="text">caret text</param>
    /// <param name="color">caret color</param>
    public void createCaret(int page, java.awt.Rectangle editLocation, java.awt.Rectangle initialLocation, String caretIcon, String text, Color color) {
        lb();
        // The annotation is created with initialLocation, and the next steps overwrite its
        // rectangle with editLocation.
        CaretAnnotation annotation = new CaretAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(initialLocation));
        annotation.setSymbol(CaretSymbolConverter.toEnum(caretIcon));
        annotation.setRect(Rectangle.fromRect(editLocation));
        annotation.setContents(text);
        annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(color));
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add rubber stamp with predefined icon to the PDF file
    /// </summary>
    /// <param name="page">The page which the rubber stamp annotation will be added</param>
    /// <param name="location">The rubber stamp annotation position</param>
    /// <param name="icon">The rubber stamp icon name to display</param>
    /// <param name="text">The rubber stamp annotation contents to be displayed</param>
    /// <param name="color">The rubber stamp color</param>
    public void createRubberStamp(int page, java.awt.Rectangle location, String icon, String text, Color color) {
        lb();
        StampAnnotation annotation = new StampAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location));
        annotation.setIcon(StampIconConverter.toEnum(icon));
        annotation.setContents(text);
        annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(color));

        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add rubber stamp with image to the PDF file
    /// </summary>
    /// <param name="page">The page which the rubber stamp annotation will be added</param>
    /// <param name="location">The rubber stamp annotation position</param>
    /// <param name="text">The rubber stamp annotation contents to be displayed</param>
    /// <param name="color">The rubber stamp color</param>
    /// <param name="imagePath">The image file to be used in the rubber stamp</param>
    public void createRubberStamp(int page, java.awt.Rectangle location, String text, Color color, String imagePath) {
        // The file stream is closed even when adding the stamp fails. Every failure, including a
        // missing file, is logged and rethrown as a RuntimeException.
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imagePath);
            try {
                createRubberStamp(page, location, text, color, inputStream);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (Exception ex) {
            LOGGER.log(Level.INFO, "Exception occur.", ex);
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /// <summary>
    /// Add rubber stamp with image to the PDF file
    /// </summary>
    /// <param name="page">The page which the rubber stamp annotation will be added</param>
    /// <param name="location">The rubber stamp annotation position</param>
    /// <param name="text">The rubber stamp annotation contents to be displayed</param>
    /// <param name="color">The rubber stamp color</param>
    /// <param name="inputImageStream">The image stream to be used in the rubber stamp</param>
    public void createRubberStamp(int page, java.awt.Rectangle location, String text, Color color, InputStream inputImageStream) {
        lb();
        StampAnnotation annotation = new StampAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location));
        annotation.setImage(inputImageStream);
        annotation.setContents(text);
        annotation.setColor(com.belvovio.merger.internal.c.a.pd.Color.fromRgb(color));

        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add document bookmark section
    /// </summary>
    /// <param name="title">The Bookmark title</param>
    /// <param name="color">The Bookmark text color</param>
    /// <param name="bold">Bold font style</param>
    /// <param name="italic">Italic font style</param>
    /// <param name="targetLocation">The destination file path for 'GoToR' or the file or application for 'Launch'</param>
    /// <param name="targetActionType">The target action type GoToR, Launch, GoTo, URI</param>
    /// <param name="targetPageNumber">For 'GoToR' and 'GoTo' the destination page number, for 'URI' the address</param>
    public void createBookmarksAction(String title, Color color, boolean bold, boolean italic, String targetLocation, String targetActionType, String targetPageNumber) {
        lb();
        OutlineItemCollection bookmark = new OutlineItemCollection(this.getDocument().getOutlines());
        bookmark.setTitle(title);
        bookmark.setColor(color);
        bookmark.setBold(bold);
        bookmark.setItalic(italic);

        PdfAction a = null;
        // The case numbers match the positions of the names in ACTION_KEYS: GoToR 0, Launch 1,
        // GoTo 2, URI 3. Reordering that list changes which branch runs. An unknown type matches
        // no case and leaves the action null.
        switch (ACTION_KEYS.lI(targetActionType)) {
            case 0:
                try {
                    // If the GoToR page number cannot be turned into a page (the call throws a
                    // RuntimeException), the exception is logged and the link falls back to page 1
                    // of the remote file.
                    int pageNumber = l6u.lI(targetPageNumber);
                    a = new GoToRemoteAction(targetLocation, pageNumber);
                } catch (RuntimeException ex) {
                    LOGGER.log(Level.INFO, "Exception occur.", ex);
                    a = new GoToRemoteAction(targetLocation, 1);
                }
                break;
            case 1:
                a = new LaunchAction(targetLocation);
                break;
            case 2:
                try {
                    // On a bad GoTo page number the bookmark falls back to page 1 with no FitH
                    // destination. In the normal path, FitH is given the page height as its top,
                    // so the view opens at the top of the page.
                    int pageNumber = l6u.lI(targetPageNumber);
                    Page pageObject = this.getDocument().getPages().get_Item(pageNumber);
                    a = new GoToAction(pageObject);
                    ((GoToAction) a).setDestination(new FitHExplicitDestination(pageObject, pageObject.getRect().getHeight()));
                } catch (RuntimeException ex) {
                    LOGGER.log(Level.INFO, "Exception occur.", ex);
                    a = new GoToAction(this.getDocument().getPages().get_Item(1));
                }
                break;
            case 3:
                // For URI, the address travels in targetPageNumber, not in targetLocation.
                a = new GoToURIAction(targetPageNumber);
                break;
        }
        bookmark.setAction(a);
        this.getDocument().getOutlines().add(bookmark);
    }

    /// <summary>
    /// Adding JavaScript to opening PDF document, closing PDF document, before printing, after printing, before saving and after saving.
    /// </summary>
    /// <param name="type">The JavaScript event type (DOCUMENT_OPEN, DOCUMENT_CLOSE, DOCUMENT_WILL_SAVE, DOCUMENT_SAVED, DOCUMENT_WILL_PRINT, DOCUMENT_PRINTED)</param>
    /// <param name="javaScript">The javascript content</param>
    public void addDocumentAdditionalAction(String type, String javaScript) {
        lb();
        JavascriptAction a = new JavascriptAction(javaScript);
        // DO replaces the document's open action; the other types set the matching document
        // action. A type outside these six matches no case, and the script is dropped without an
        // error.
        switch (ACTION_KEYS.lI(type)) {
            case 4:
                this.getDocument().setOpenAction(a);
                break;
            case 5:
                this.getDocument().getActions().setBeforeClosing(a);
                break;
            case 6:
                this.getDocument().getActions().setBeforeSaving(a);
                break;
            case 7:
                this.getDocument().getActions().setAfterSaving(a);
                break;
            case 8:
                this.getDocument().getActions().setBeforePrinting(a);
                break;
            case 9:
                this.getDocument().getActions().setAfterPrinting(a);
                break;
        }
    }

    /// <summary>
    /// Remove document opening action
    /// </summary>
    public void removeDocumentOpenAction() {
        lb();
        this.getDocument().setOpenAction(null);
    }

    /// <summary>
    /// Change document viewer preferences
    /// </summary>
    /// <param name="pref">The viewer preference flag</param>
    public void changeViewerPreference(int pref) {
        lb();
        // Each call applies exactly one flag value. A combined value such as 0x121 matches no case
        // and changes nothing. Flags set to true earlier are never cleared by this method.
        switch (pref) {
            case 256:
                this.getDocument().setHideToolBar(true);
                break;
            case 512:
                this.getDocument().setHideMenubar(true);
                break;
            case 1024:
                this.getDocument().setHideWindowUI(true);
                break;
            case 2048:
                this.getDocument().setFitWindow(true);
                break;
            case 4096:
                this.getDocument().setCenterWindow(true);
                break;
            case 262144:
                this.getDocument().setDisplayDocTitle(true);
                break;
            case 16:
                this.getDocument().setPageMode(PageMode.UseNone);
                break;
            case 32:
                this.getDocument().setPageMode(PageMode.UseOutlines);
                break;
            case 64:
                this.getDocument().setPageMode(PageMode.UseThumbs);
                break;
            case 128:
                this.getDocument().setPageMode(PageMode.FullScreen);
                break;
            case 1048576:
                this.getDocument().setPageMode(PageMode.UseOC);
                break;
            case 2097152:
                this.getDocument().setPageMode(PageMode.UseAttachments);
                break;
            case 33554432:
                this.getDocument().setPrintScaling(0);
                break;
            case 67108864:
                this.getDocument().setPrintScaling(1);
                break;
            case 4194304:
                this.getDocument().setDuplex(0);
                break;
            case 8388608:
                this.getDocument().setDuplex(1);
                break;
            case 16777216:
                this.getDocument().setDuplex(2);
                break;
            case 65536:
                this.getDocument().setDirection(Direction.L2R);
                break;
            case 131072:
                this.getDocument().setDirection(Direction.R2L);
                break;
            case 8192:
                this.getDocument().setNonFullScreenPageMode(PageMode.UseNone);
                break;
            case 16384:
                this.getDocument().setNonFullScreenPageMode(PageMode.UseOutlines);
                break;
            case 32768:
                this.getDocument().setNonFullScreenPageMode(PageMode.UseThumbs);
                break;
            // This single flag sets two things at once: full-screen page mode and UseOC for the
            // mode used outside full screen.
            case 524288:
                this.getDocument().setPageMode(PageMode.FullScreen);
                this.getDocument().setNonFullScreenPageMode(PageMode.UseOC);
                break;
            case 134217728:
                this.getDocument().setPickTrayByPdfSize(true);
                break;
            case 1:
                this.getDocument().setPageLayout(PageLayout.SinglePage);
                break;
            case 2:
                this.getDocument().setPageLayout(PageLayout.OneColumn);
                break;
            case 4:
                this.getDocument().setPageLayout(PageLayout.TwoColumnLeft);
                break;
            case 8:
                this.getDocument().setPageLayout(PageLayout.TwoColumnRight);
                break;
        }
    }

    /// <summary>
    /// Get document's viewer preference state
    /// </summary>
    /// <returns>Returns applied viewer preferences flag concatenated with bitwise or.</returns>
    public int getViewerPreference() {
        // Builds an OR of one bit per setting, in the same numbering changeViewerPreference
        // accepts. Example: toolbar hidden, outlines page mode and single-page layout give 0x100 |
        // 0x20 | 0x1 = 0x121 (289). The value cannot be passed back to changeViewerPreference in
        // one call.
        lb();
        int pref = 0;

        if (this.getDocument().isHideToolBar())
            pref |= 0x100;
        if (this.getDocument().isHideMenubar())
            pref |= 0x200;
        if (this.getDocument().isHideWindowUI())
            pref |= 0x400;
        if (this.getDocument().isFitWindow())
            pref |= 0x800;
        if (this.getDocument().isCenterWindow())
            pref |= 0x1000;
        if (this.getDocument().isDisplayDocTitle())
            pref |= 0x40000;

        switch (this.getDocument().getPageMode()) {
            case UseNone:
                pref |= 0x10;
                break;
            case UseOutlines:
                pref |= 0x20;
                break;
            case UseThumbs:
                pref |= 0x40;
                break;
            case FullScreen:
                pref |= 0x80;
                break;
            case UseOC:
                pref |= 0x100000;
                break;
            case UseAttachments:
                pref |= 0x200000;
                break;
        }

        // Duplex 0, 1 and 2 map to 0x400000, 0x800000 and 0x1000000, which are the flags
        // changeViewerPreference uses to set them.
        switch (this.getDocument().getDuplex()) {
            case 0:
                pref |= 0x400000;
                break;
            case 1:
                pref |= 0x800000;
                break;
            case 2:
                pref |= 0x1000000;
                break;

        }

        switch (this.getDocument().getDirection()) {
            case L2R:
                pref |= 0x10000;
                break;
            case R2L:
                pref |= 0x20000;
                break;
        }

        switch (this.getDocument().getNonFullScreenPageMode()) {
            case UseNone:
                pref |= 0x2000;
                break;
            case UseOutlines:
                pref |= 0x4000;
                break;
            case UseThumbs:
                pref |= 0x8000;
                break;
            case UseOC:
                pref |= 0x80000;
                break;
        }

        switch (this.getDocument().getPrintScaling()) {
            case 0:
                pref |= 0x2000000;
                break;
            case 1:
                pref |= 0x4000000;
                break;
        }

        if (this.getDocument().isPickTrayByPdfSize())
            pref |= 0x8000000;


        switch (this.getDocument().getPageLayout()) {
            case SinglePage:
                pref |= 1;
                break;
            case OneColumn:
                pref |= 2;
                break;
            case TwoColumnLeft:
                pref |= 4;
                break;
            case TwoColumnRight:
                pref |= 8;
                break;
        }

        return pref;
    }

    /// <summary>
    /// Replace an image in specific PDF document page and index. ImageIndex starts from 1
    /// </summary>
    /// <param name="page">The page number</param>
    /// <param name="imageIndex">The image's index within the page</param>
    /// <param name="imageFile">The new image file path to be replaced</param>
    public void replaceImage(int page, int imageIndex, String imageFile) {
        lb();
        l0t xImageList = new l0t<>();
        PdfExtractor extractor = new PdfExtractor();
        try {
            extractor.lj(xImageList, this.getDocument(), page, page);
            // imageIndex is 1-based among the images extracted from that page. An index outside
            // 1..count replaces nothing and raises no error.
            if ((imageIndex > 0) && (imageIndex <= xImageList.size())) {
                InputStream fs = null;
                try {
                    fs = new FileInputStream(imageFile);
                    ld.lI(xImageList.get_Item(imageIndex - 1), XImage.class).replace(fs);
                } catch (FileNotFoundException ex) {
                    // A missing replacement file is rethrown unchecked. An error while closing the
                    // file is only logged.
                    LOGGER.log(Level.INFO, "Exception occur.", ex);
                    throw new RuntimeException(ex);
                } finally {
                    if (fs != null) {
                        try {
                            fs.close();
                        } catch (IOException ex) {
                            LOGGER.log(Level.INFO, "Exception occur.", ex);
                        }
                    }
                }
            }
        } finally {
            // The extractor is closed on every path, including when the replacement throws.
            extractor.close();
        }
    }

    /// <summary>
    /// Delete image from specific PDF page. ImageIndex starts from 1
    /// </summary>
    /// <param name="page">The page number</param>
    /// <param name="imageIndexes">The image's index within the page</param>
    public void deleteImage(int page, int[] imageIndexes) {
        lb();
        // A null or empty index list is rejected with an exception rather than treated as a no-op.
        if ((imageIndexes == null) || (imageIndexes.length == 0)) {
            throw new lh("Invalid index contents");
        }

        ly.lb(ly.lI(imageIndexes));

        l0t xImageList = new l0t<>();
        PdfExtractor extractor = new PdfExtractor();
        try {
            extractor.lj(xImageList, this.getDocument(), page, page);
            for (int i = imageIndexes.length - 1; i >= 0; i--) {
                // Indexes are 1-based. Values outside 1..count are skipped.
                if ((imageIndexes[i] - 1 >= 0) && (imageIndexes[i] <= xImageList.size())) {
                    ld.lI(xImageList.get_Item(imageIndexes[i] - 1), XImage.class).delete();
                }
            }
        } finally {
            extractor.close();
        }
    }

    /// <summary>
    /// Delete images from all document pages
    /// </summary>
    public void deleteImage() {
        lb();
        for (Page pageObj : this.getDocument().getPages()) {
            // Deletes every image in each page's own resources. This is separate from the
            // index-based overload, which works on the images extracted from a single page.
            pageObj.getResourcesField().getImages().delete();
        }
    }

    /// <summary>
    /// Replaces specified text in all PDF pages
    /// </summary>
    /// <param name="oldSubString">Old text</param>
    /// <param name="newSubString">New text</param>
    /// <param name="textState">Setting the font of the text to be replaced</param>
    /// <returns>Returns a boolean value(true or false) which indicates whether the text was replaced or not.</returns>
    public boolean replaceText(String oldSubString, String newSubString, TextState textState) {
        // pageNumber 0 means every page.
        return replaceText(oldSubString, 0, newSubString, textState);
    }

    /// <summary>
    /// Replaces specified text within a page
    /// </summary>
    /// <param name="oldText">Old text</param>
    /// <param name="pageNumber">Page number (start from 1)</param>
    /// <param name="newText">New text</param>
    /// <returns>Returns a boolean value(true or false) which indicates whether the text was replaced or not.</returns>
    public boolean replaceText(String oldText, int pageNumber, String newText) {
        return replaceText(oldText, pageNumber, newText, new TextState());
    }

    /// <summary>
    /// Replaces specified text within a page
    /// </summary>
    /// <param name="oldText">Old text</param>
    /// <param name="pageNumber">Page number (start from 1, 0 means replace in all pages)</param>
    /// <param name="newText">New text</param>
    /// <param name="textState">Setting the font of the text to be replaced.</param>
    /// <returns>Returns a boolean value(true or false) which indicates whether the text was replaced or not.</returns>
    public boolean replaceText(String oldText, int pageNumber, String newText, TextState textState) {
        // pageNumber 0 searches the whole document. A number above the page count searches nothing
        // and returns false. The absorber takes the editor's current search, edit and replace
        // options.
        lb();
        boolean blnReplaced = false;
        TextFragmentAbsorber textFragmentAbsorber = new TextFragmentAbsorber(oldText, this.textSearchOptions, this.textEditOptions);
        if (textReplaceOptions != null) {
            textFragmentAbsorber.setTextReplaceOptions(textReplaceOptions);
        }

        if (pageNumber == 0) {
            textFragmentAbsorber.visit(this.getDocument());
        } else if (pageNumber <= this.getDocument().getPages().size()) {
            textFragmentAbsorber.visit(this.getDocument().getPages().get_Item(pageNumber));
        }

        if ((textFragmentAbsorber.getTextFragments() != null) && (textFragmentAbsorber.getTextFragments().size() > 0)) {
            if (pageNumber == 0) {
                // Content updates are suppressed on every touched page while fragments change,
                // then resumed in the finally block. This runs only when at least one fragment was
                // found.
                for (Page page : this.getDocument().getPages()) {
                    page.getContents().suppressUpdate();
                }
            } else {
                this.getDocument().getPages().get_Item(pageNumber).getContents().suppressUpdate();
            }

            try {
			if (textReplaceOptions != null) {
			    switch (textReplaceOptions.getReplaceScope()) {
				case REPLACE_FIRST:
				    // Fragments are numbered from 1, so get_Item(1) is the first match.
				    // REPLACE_FIRST changes that fragment only.
				    textFragmentAbsorber.getTextFragments().get_Item(1).setText(newText);
				    if (textState != null) {
					textFragmentAbsorber.getTextFragments().get_Item(1).getTextState().applyChangesFrom(textState);
				    }
				    break;
				case REPLACE_ALL:
				    for (TextFragment fragment : textFragmentAbsorber.getTextFragments()) {
					fragment.setText(newText);
					if (textState != null) {
					    fragment.getTextState().applyChangesFrom(textState);
					}
				    }
				    break;
			    }
			} else {
			    // With no replace options set, this falls back to replacing only the first match.
			    textFragmentAbsorber.getTextFragments().get_Item(1).setText(newText);
			    if (textState != null) {
				textFragmentAbsorber.getTextFragments().get_Item(1).getTextState().applyChangesFrom(textState);
			    }
			}
			blnReplaced = true;
            } finally {
                // Resuming is in finally so the pages are not left suppressed when setText or
                // applyChangesFrom throws. The page selection repeats the one used for
                // suppressing.
                if (pageNumber == 0) {
                    for (Page page : this.getDocument().getPages()) {
                        page.getContents().resumeUpdate();
                    }
                } else {
                    this.getDocument().getPages().get_Item(pageNumber).getContents().resumeUpdate();
                }
            }
        }

        return blnReplaced;
    }

    /// <summary>
    /// Replaces specified text in all PDF pages
    /// </summary>
    /// <param name="oldText">Old text</param>
    /// <param name="newText">New text</param>
    /// <returns>Returns a boolean value(true or false) which indicates whether the text was replaced or not.</returns>
    public boolean replaceText(String oldText, String newText) {
        // Replaces in every page and uses a default TextState.
        return replaceText(oldText, 0, newText);
    }

    /// <summary>
    /// Add movie annotation to the PDF file
    /// </summary>
    /// <param name="location">The movie annotation position</param>
    /// <param name="inputFileToEmbed">The path to the movie file to be added to the annotation</param>
    /// <param name="page">The page number which the movie annotation will be added</param>
    public void createMovie(java.awt.Rectangle location, String inputFileToEmbed, int page) {
        lb();
        MovieAnnotation annotation = new MovieAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location), inputFileToEmbed);
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Add a sound annotation to the PDF file
    /// </summary>
    /// <param name="location">The sound icon position</param>
    /// <param name="fileName">The path to the sound file to be added to the annotation</param>
    /// <param name="icon">The sound annotation icon name</param>
    /// <param name="page">The page number which the sound annotation will be added</param>
    /// <param name="samplingRate">The sound sampling rate</param>
    public void createSound(java.awt.Rectangle location, String fileName, String icon, int page, String samplingRate) {
        lb();
        SoundAnnotation annotation = new SoundAnnotation(this.getDocument().getPages().get_Item(page), Rectangle.fromRect(location), fileName);
        annotation.setIcon(SoundIconConverter.toEnum(icon));
        annotation.getSoundData().setRate(l6u.lI(samplingRate));
        this.getDocument().getPages().get_Item(page).getAnnotations().add(annotation);
    }

    /// <summary>
    /// Delete the selected stamps from the document
    /// </summary>
    /// <param name="pageNumber">The page to process (start from 1)</param>
    /// <param name="stampIndexes">Array of selected stamps (zero based)</param>
    public void deleteStamp(int pageNumber, int[] stampIndexes) {
        deleteStampsOnPage(pageNumber, stampIndexes);
    }

    /// <summary>
    /// Delete the stamps by IDs from the document
    /// </summary>
    /// <param name="stampIds">Array of ids of selected stamps</param>
    public void deleteStampByIds(int[] stampIds) {
        lb();
        for (int id : stampIds) {
            for (int pIndex = 1; pIndex <= this.getDocument().getPages().size(); pIndex++) {
                deleteStampById(pIndex, id);
                // Each page's memory is freed after it has been searched for one id. Every id
                // therefore costs another pass over all pages.
                this.getDocument().getPages().get_Item(pIndex).freeMemory();
            }
        }
    }

    /// <summary>
    /// Delete the stamps by IDs from the document
    /// </summary>
    /// <param name="pageNumber">The page to process (start from 1)</param>
    /// <param name="stampIds">Array of ids of selected stamps</param>
    public void deleteStampByIds(int pageNumber, int[] stampIds) {
        lb();
        for (int id : stampIds) {
            deleteStampById(pageNumber, id);
        }
    }

    /// <summary>
    /// Delete the stamp by ID from the document
    /// </summary>
    /// <param name="pageNumber">The page to process (start from 1)</param>
    /// <param name="stampId">ID of selected stamps</param>
    public void deleteStampById(int pageNumber, int stampId) {
        // Id 0 is rejected up front. getStampId returns 0 for every stamp without a StampId, so
        // matching on 0 would act on an arbitrary unnamed stamp. Only the first stamp with a
        // matching id on the page is deleted.
        if (stampId == 0) {
            return;
        }
        StampEntry[] stamps = getStampEntries(pageNumber);

        if(stamps != null) {
	        for(StampEntry stamp : stamps) {
	            if(stamp.getStampId() == stampId) {
	                stamp.delete();
	                return;
	            }
	        }
        }
    }

    /// <summary>
    /// Hide the stamp with the given ID. This stamp will still exist in the document, but will not be visible.
    /// </summary>
    /// <param name="pageNumber">The page to process (start from 1)></param>
    /// <param name="stampId">The stamp ID value</param>
    public void hideStampById(int pageNumber, int stampId) {
        // Same rule as deleteStampById: id 0 is ignored and only the first match on the page is
        // hidden.
        if (stampId == 0) {
            return;
        }

        StampEntry[] stamps = getStampEntries(pageNumber);

        if(stamps != null) {
        	for(StampEntry stamp : stamps) {
	            if (stamp.getStampId() == stampId) {
	                stamp.hide();
	                return;
	            }
        	}
        }
    }

    /// <summary>
    /// Show the stamp with the given ID
    /// </summary>
    /// <param name="pageNumber">The page to process (start from 1)</param>
    /// <param name="stampId">The stamp ID value</param>
    public void showStampById(int pageNumber, int stampId) {
        // Same rule: id 0 is ignored and only the first stamp with this id on the page is shown.
        if (stampId == 0) {
            return;
        }

        StampEntry[] stamps = getStampEntries(pageNumber);

        if(stamps != null) {
        	for(StampEntry stamp : stamps) {
	            if (stamp.getStampId() == stampId) {
	                stamp.show();
	                return;
	            }
        	}
        }
    }

    /// <summary>
    /// Move stamp by ID
    /// </summary>
    /// <param name="pageNumber">The page to process (start from 1)</param>
    /// <param name="stampId">Id of the stamp to be moved</param>
    /// <param name="tx">X translation</param>
    /// <param name="ty">Y translation</param>
    public void moveStampById(int pageNumber, int stampId, double tx, double ty) {
        // Same rule: id 0 is ignored, and only the first stamp with this id on the page is moved.
        if (stampId == 0) {
            return;
        }

        StampEntry[] stamps = getStampEntries(pageNumber);

        if(stamps != null) {
	        for(StampEntry stamp : stamps) {
	            if (stamp.getStampId() == stampId) {
	                stamp.moveBy(tx, ty);
	                return;
	            }
	        }
        }
    }

    /// <summary>
    /// Moves stamp by index
    /// </summary>
    /// <param name="pageNumber">Page number</param>
    /// <param name="stampIndex">Stamp index</param>
    /// <param name="tx">X translation</param>
    /// <param name="ty">Y translation</param>
    public void moveStamp(int pageNumber, int stampIndex, double tx, double ty) {
        StampEntry[] stamps = getStampEntries(pageNumber);

        // The index is zero-based and must be below the number of stamps on the page; any other
        // value raises an exception.
        if (stampIndex < stamps.length && stampIndex >= 0) {
            stamps[stampIndex].moveBy(tx, ty);
        } else {
            throw new lh(l10if.lI(new Object[]{"Invalid stamp index. Stamp index must be in range (0, ", Integer.valueOf(stamps.length), ")"}));
        }
    }

    /// <summary>
    /// Delete the stamp by ID from all document pages
    /// </summary>
    /// <param name="stampId">ID of selected stamp</param>
    public void deleteStampById(int stampId) {
        lb();
        for (int pIndex = 1; pIndex <= this.getDocument().getPages().size(); pIndex++) {
            deleteStampById(pIndex, stampId);
        }
    }

    /// <summary>
    /// Init facade object with empty document
    /// </summary>
    public PdfContentEditor()
    {
        this(null);
    }

    /// <summary>
    /// Init facade object with a document
    /// </summary>
    public PdfContentEditor(IDocument document)
    {
        // The document passed in belongs to the caller, so boundDocument is false and close() will
        // not close it.
        super(document);
        boundDocument = false;
        // All field initialisers, including sourceListener, have run before this body, so the
        // listener exists by the time it is registered.
        this.replaceTextStrategy.lI.lf(this.sourceListener);
    }

    /**
     * Tells whether opStart sits inside the wrapper written around a stamp. Operator indexes are
     * 1-based, as the loops elsewhere in this class show. An index below 4 cannot have three
     * operators before it, and an index at or past the end has no GRestore after it. Both cases
     * return false before any neighbour is read.
     */
    private boolean isStampWrapper(OperatorCollection contents, Operator opStart) {
        if (opStart.getIndex() < 4) {
            return false;
        }

        if (opStart.getIndex() >= contents.size()) {
            return false;
        }

        // The two alternatives are not symmetric. For a Do, the operators at index-3, index-2 and
        // index-1 must be GSave, GS and ConcatenateMatrix, and a GRestore must follow directly.
        // For a BDC, only the next two operators are checked: EMC, then GRestore. That BDC form is
        // the shape hide() leaves behind (GSave, GS, cm, BDC, EMC, GRestore), so a hidden stamp is
        // still recognised by this test.
        return (((contents.get_Item(opStart.getIndex() - 3) instanceof GSave) &&
                (contents.get_Item(opStart.getIndex() - 2) instanceof GS) &&
                (contents.get_Item(opStart.getIndex() - 1) instanceof ConcatenateMatrix) &&
                ((opStart instanceof com.belvovio.merger.internal.c.a.pd.operators.Do) && (contents.get_Item(opStart.getIndex() + 1) instanceof GRestore))) ||
                ((opStart instanceof com.belvovio.merger.internal.c.a.pd.operators.BDC) && (contents.get_Item(opStart.getIndex() + 1) instanceof EMC) && (contents.get_Item(opStart.getIndex() + 2) instanceof GRestore)));
    }

    /// <summary>
    /// detect if the contents contain one of the stamp patterns
    /// </summary>
    /// <param name="ops">the do commands in the selected contents</param>
    /// <returns>returns true if the content have one of the stamp pattern</returns>
    private boolean containsStampPattern(OperatorCollection contents, List<Object> ops) {
        InternalHelper.lh();
        try {
	        for(Object op : ops) {
	            if (isStampWrapper(contents, (Operator) op)) {
	                return true;
	            }
	        }

        } finally {
            InternalHelper.lk();
        }

        return false;
    }

    public boolean replaceText(String oldSubString, String newSubString, int style) {
        return replaceText(oldSubString, newSubString, new TextState(style));
    }

    private void collectStamps(OperatorCollection contents, Resources resources, l0t<StampEntry> stamps, Object xformOrPage) {
        collectStampsWithMatrix(null, contents, resources, stamps, xformOrPage);
    }

    /**
     * Walks a content stream while tracking the current transformation matrix, and records every
     * form or image that qualifies as a stamp. The page, or the form that owns the contents,
     * becomes the parent of each entry, and later edits touch only that parent's contents. The
     * matrix passed in is the one in effect where a nested form is drawn, so nested stamp bounds
     * come out in page space.
     */
    private void collectStampsWithMatrix(Matrix matrix, OperatorCollection contents, Resources resources, l0t<StampEntry> stamps, Object xformOrPage) {
        l2l<Matrix> saveState = new l2l<Matrix>();
        if (matrix == null) {
            matrix = new Matrix();
        }

        Matrix prevMatrix = new Matrix();
        Iterator iterator = contents.iterator();
        while (iterator.hasNext()) {
            Operator command = (Operator) iterator.next();
            if (command instanceof GSave) {
                // A copy is pushed so that later cm operators cannot change the saved value.
                // GRestore then takes the matrix back from saveState, mirroring q/Q nesting.
                saveState.lf(new Matrix(matrix));
            }
            if (command instanceof GRestore) {
                matrix = (Matrix) saveState.lb();
            }
            if (command instanceof com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix) {
                // prevMatrix holds the matrix from before the latest cm and is stored as the
                // entry's matrix. moveBy needs exactly that value, because the translation it adds
                // to the cm is read in the coordinate space in effect before the cm.
                prevMatrix = matrix;
                // ConcatenateMatrix is multiplied on the left of the current matrix, which is the
                // order the PDF standard gives for cm (new CTM = M x CTM). Reversing the operands
                // gives wrong bounds as soon as both matrices have a translation.
                matrix = ld.lI(command, com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix.class).getMatrix().multiply(matrix);
            }

            // Both a visible stamp (Do) and a hidden one are collected. A hidden stamp is a BDC
            // tagged with HIDDEN_STAMP_TAG, with the stamp name in its Name property.
            if ((command instanceof com.belvovio.merger.internal.c.a.pd.operators.Do) || ((command instanceof com.belvovio.merger.internal.c.a.pd.operators.BDC) && HIDDEN_STAMP_TAG.equals(ld.lI(command, com.belvovio.merger.internal.c.a.pd.operators.BDC.class).getTag()))) {
                com.belvovio.merger.internal.c.a.pd.XForm form = null;
                com.belvovio.merger.internal.c.a.pd.XImage image = null;
                String stampName = null;
                boolean visible = true;

                if ((command instanceof com.belvovio.merger.internal.c.a.pd.operators.Do)) {
                    stampName = ld.lI(command, com.belvovio.merger.internal.c.a.pd.operators.Do.class).getName();
                }

                if ((command instanceof com.belvovio.merger.internal.c.a.pd.operators.BDC)) {
                    com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf props = com.belvovio.merger.internal.c.a.pd.operators.lI.lI(ld.lI(command, com.belvovio.merger.internal.c.a.pd.operators.BDC.class));
                    if (props.containsKey("Name") && (((com.belvovio.merger.internal.c.a.pd.internal.l3p.lf) props.get_Item("Name")).lI == 6)) {
                        stampName = ((com.belvovio.merger.internal.c.a.pd.internal.l3p.lf) props.get_Item("Name")).ld();
                    }
                    // A stamp found through the HiddenStamp marker is reported as not visible. Its
                    // XObject is still looked up by name, so it keeps its id, type and bounds.
                    visible = false;
                }

                if (InternalHelper.lb(resources).lf("XObject").l5y().lt(stampName)) {
                    com.belvovio.merger.internal.c.a.pd.internal.l6n.lh xobjectDict = InternalHelper.lb(resources).lf("XObject").l5y().lf(stampName).l5y();
                    String subType = null;
                    // Subtype is read through either of two accessors, and the resulting text is
                    // compared with Form or Image. Any other subtype leaves both form and image
                    // null, and nothing is recorded for that name.
                    if (xobjectDict.lf("Subtype").l5h() != null) {
                        subType = xobjectDict.lf("Subtype").l5h().toString();
                    } else if (xobjectDict.lf("Subtype").l5j() != null) {
                        subType = xobjectDict.lf("Subtype").l5j().lu();
                    }
                    if ("Form".equals(subType)) {
                        form = resources.getForms().get_Item(stampName);
                    } else if ("Image".equals(subType)) {
                        image = resources.getImages().get_Item(stampName);
                    }

                    // An XObject counts as a stamp when its operator has the wrapper shape or when
                    // its dictionary carries StampId. Either condition alone is enough.
                    if (isStampWrapper(contents, command) || xobjectDict.lt("StampId")) {
                        if (form != null) {
                            Rectangle bounds = matrix.transform(form.getRectangle());
                            stamps.addItem(new StampEntry(this, form, xformOrPage, stampName, bounds, prevMatrix, visible));
                        } else if (image != null) {
                            stamps.addItem(new StampEntry(this, image, xformOrPage, stampName, matrix.transform(new Rectangle(0.0, 0.0, 1.0, 1.0)), prevMatrix, visible));
                        }
                    } else if (form != null) {
                        // A form that is not itself a stamp is searched with the current matrix.
                        // This finds stamps placed inside it, and those entries get the form as
                        // parent.
                        collectStampsWithMatrix(matrix, form.getContents(), form.getResources(), stamps, form);
                    }
                }
            }
        }
    }

    private void collectXObjectStamps(OperatorCollection contents, Resources resources, l0t<StampEntry> stamps, Object xformOrPage) {
        if(InternalHelper.lb(resources).lt("XObject")) {
			Iterator nameIterator = InternalHelper.lb(resources).lf("XObject").l5y().l1h().iterator();
			while (nameIterator.hasNext()) {
				String xobjectName = (String) nameIterator.next();
				com.belvovio.merger.internal.c.a.pd.internal.l6n.lh xobjectDict = InternalHelper.lb(resources).lf("XObject").l5y().lf(xobjectName).l5y();
				List stampOps = Page.findReferences(contents, xobjectName);
				XForm form = null;
				XImage image = null;
				if (stampOps.size() > 0) {
		            String subType = null;
		            if (xobjectDict.lf("Subtype").l5h() != null) {
		                subType = xobjectDict.lf("Subtype").l5h().toString();
		            } else if (xobjectDict.lf("Subtype").l5j() != null) {
		                subType = xobjectDict.lf("Subtype").l5j().lu();
		            }

		            if ("Form".equals(subType)) {
		                form = resources.getForms().get_Item(xobjectName);
		            }
		            else if ("Image".equals(subType)) {
		                image = resources.getImages().get_Item(xobjectName);
		            }

					if (containsStampPattern(contents, stampOps) || xobjectDict.lt("StampId")) {
		                if (form != null) {
		                    stamps.addItem(new StampEntry(this, form, xformOrPage, xobjectName, null, new Matrix(), true));
		                }
		                else if (image != null) {
		                    stamps.addItem(new StampEntry(this, image, xformOrPage, xobjectName, null, new Matrix(), true));
		                }
					}

					if (form != null) {
		                collectStamps(form.getContents(), form.getResources(), stamps, form);
		            }
		        }
			}
        }
    }

    /**
     * Returns the stamps of one page, collected from the page's contents and resources, and keeps
     * them in stampCache keyed by page number. A page number above the page count is clamped to
     * the last page; numbers below 1 are not adjusted.
     */
    private StampEntry[] getStampEntries(int pageNumber) {
        if (pageNumber > this.getDocument().getPages().size())
        {
            pageNumber = this.getDocument().getPages().size();
        }

        StampEntry[] stamps = ld.lj(this.stampCache.lI(Integer.valueOf(pageNumber)), StampEntry[].class);

        if (stamps == null) {
            Page page = this.getDocument().getPages().get_Item(pageNumber);

            if (page != null) {
                l0t<StampEntry> stampList = new l0t<StampEntry>();
                collectStamps(page.getContents(), page.getResourcesField(), stampList, page);

                stamps = (StampEntry[]) stampList.toArray(new StampEntry[0]);
            }
        }

        // The array is stored under the clamped number, so a call for page 99 of a 3-page document
        // shares the entry for page 3.
        this.stampCache.lI(Integer.valueOf(pageNumber), stamps);
        return (StampEntry[]) stamps;
    }

    /// <summary>
    /// return information about all form and image stamps for the given page
    /// </summary>
    /// <param name="pageNumber">Page number</param>
    /// <returns>returns all stamp info</returns>
    public StampInfo[] getStamps(int pageNumber) {
        // The index given to each StampInfo is the stamp's position in this array. deleteStamp and
        // moveStamp expect that same zero-based position. A page with no stamps yields an empty
        // array, never null.
        InternalHelper.lh();
        try {

	        lb();
	        StampInfo[] result = null;

	        StampEntry[] stamps = getStampEntries(pageNumber);

	        if(stamps != null) {
		        result = new StampInfo[stamps.length];

		        // A form stamp is reported with its XForm. Any other entry is reported with its
		        // image's bitmap, or with null when it has no image.
		        for(int i = 0; i < stamps.length; i++) {
		            // image or form?
		            if(stamps[i].getForm() != null) {
		                // form
		                result[i] = new StampInfo(stamps[i].getStampId(), stamps[i].getStampType(), i, stamps[i].getBounds(), stamps[i].getForm(), stamps[i].isVisible());
		            } else {

		                com.belvovio.merger.internal.c.a.pd.internal.l78j.lf bitmap = null;
		                if(stamps[i].getImage() != null) {
		                    bitmap = stamps[i].getImage().getImage();
		                }
		                result[i] = new StampInfo(stamps[i].getStampId(), stamps[i].getStampType(), i, stamps[i].getBounds(), bitmap, stamps[i].isVisible());
		            }
		        }
	        }

	        if(result == null){
	        	result = new StampInfo[0];
	        }

	        return result;

        } finally {
            InternalHelper.lk();
        }
    }

    /**
     * Indexes refer to the array fetched once before any deletion. Deleting several stamps
     * therefore does not shift the meaning of the remaining indexes. Indexes outside 0..length-1
     * are skipped without error.
     */
    private boolean deleteStampsOnPage(int pageNumber, int[] stampIndexes) {
        lb();
        boolean result = false;

        StampEntry[] stamps = getStampEntries(pageNumber);

        if(stamps != null) {
	        for (int index : stampIndexes) {
	            if (index >= 0 && index < stamps.length) {
	                stamps[index].delete();
	            }
	        }

	        // The whole cache is dropped after the batch, because the deletions changed the
	        // contents the cached entries were built from.
	        this.stampCache = new com.belvovio.merger.internal.c.a.pd.internal.l1k.lf<Integer, StampEntry[]>();
	        result = true;
        }

        return result;
    }

    private void resetStampCache() {
        this.stampCache = new com.belvovio.merger.internal.c.a.pd.internal.l1k.lf<Integer, StampEntry[]>();
    }

    /**
     * Initialised to true but set to false by the constructor. Only bindPdf sets it back to true.
     */
    private boolean boundDocument = true;

    /// <summary>
    /// Closes current PDF document if it was bound by this facade.
    /// </summary>
    @Override
    public void close() {
        // Closes the document only when it was opened by a bindPdf call. A document handed to the
        // constructor is left open.
        if (boundDocument) {
            super.close();
        }
    }

    /**
     * Reports whether any page's XObject dictionary refers to the same object as pio. Only
     * page-level resources are scanned; references made from inside forms are not looked at.
     */
    boolean hasXObjectReference(l0if pio) {
        for(Page page : this.getDocument().getPages())  {
        	if(InternalHelper.lb(page.getResourcesField()).lt("XObject")) {
	            com.belvovio.merger.internal.c.a.pd.internal.l6n.lh xObjectDict = InternalHelper.lb(page.getResourcesField()).lf("XObject").l5y();
	            Iterator keyIterator = xObjectDict.l1h().iterator();
	            while (keyIterator.hasNext()) {
	                String key = (String) keyIterator.next();
	                if (xObjectDict.lf(key).l6if().l3f() == pio.l3f())
	                    return true;
	            }
        	}
        }

        return false;
    }

    /**
     * The position of each name is relied on by the switches in createBookmarksAction (0 to 3) and
     * addDocumentAdditionalAction (4 to 9). New names belong at the end.
     */
    private static final lk ACTION_KEYS = new lk("GoToR", "Launch", "GoTo", "URI", "DO", "WC", "WS", "DS", "WP", "DP");

    /**
     * These values are the names at positions 4 to 9 of ACTION_KEYS and are what
     * addDocumentAdditionalAction accepts as its type.
     */
    public static final String DOCUMENT_OPEN = "DO";
    public static final String DOCUMENT_CLOSE = "WC";
    public static final String DOCUMENT_WILL_SAVE = "WS";
    public static final String DOCUMENT_SAVED = "DS";
    public static final String DOCUMENT_WILL_PRINT = "WP";
    public static final String DOCUMENT_PRINTED = "DP";

}

/*
 * Wraps one PDF structure element dictionary (type StructElem) held by an element engine, exposing
 * its keys S, ID, T, Lang, Alt, E, ActualText and Pg as properties. The constructor writes the
 * standard type's tag into S and binds the attribute collection to key A. Tree edits keep the
 * parent's child list, the children's parent links and the P key in step, and removal finally
 * deletes the element's indirect object from its document. IDs are kept in the first node of the
 * structure tree root's ID tree, custom tags go into the role map, and the tag overloads create
 * MCR or OBJR children for content, forms, images, artifacts and annotations.
 */
package com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements;

import com.belvovio.merger.internal.c.a.pd.Annotation;
import com.belvovio.merger.internal.c.a.pd.Artifact;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Nullable;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.OperatorCollection;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.XForm;
import com.belvovio.merger.internal.c.a.pd.XFormCollection;
import com.belvovio.merger.internal.c.a.pd.XImage;
import com.belvovio.merger.internal.c.a.pd.XImageCollection;
import com.belvovio.merger.internal.c.a.pd.exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.exceptions.TaggedException;
import com.belvovio.merger.internal.c.a.pd.exceptions.TaggedPdfExceptionCode;
import com.belvovio.merger.internal.c.a.pd.facades.McidSetter;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.IdTree;
import com.belvovio.merger.internal.c.a.pd.internal.typing.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.content.ContentCounter;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameConverter;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteEncoder;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.tagged.TaggedContext;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.AttributeOwnerStandard;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.StructTreeRootElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.StructureAttributeCollection;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.StructureTypeStandard;

/**
 * Abstract class that groups standard Structure Elements
*/
public abstract class StructureElement extends Element {
	/**
	 * Fixed at construction; its tag seeds S and drives canAppendElement, setTag's role-map target
	 * and the tag written into marked content by applyMcid, even after setTag changes S.
	 */
	private final StructureTypeStandard structureType;
	/**
	 * Null when the engine has no dictionary; otherwise it is the collection stored under key A.
	 */
	private final StructureAttributeCollection attributes;
	/**
	 * Never null after construction, because a null owner passed to the constructor becomes
	 * Layout.
	 */
	private AttributeOwnerStandard defaultAttributeOwner;

	public final AttributeOwnerStandard getDefaultAttributeOwner() {
		return this.defaultAttributeOwner;
	}
	
	public final StructureAttributeCollection getAttributes() {
		return attributes;
	}

	/**
	 * Gets the structure type of Structure Element
	*/
	public final StructureTypeStandard getStructureType() {
		return structureType;
	}

	/**
	 * Gets corresponded structure type value
	*/
	public final PdfName getS() {
		// After setTag this returns the custom name, not the standard tag of getStructureType.
		return getElementEngine().getPdfName("S");
	}

	final void setS(PdfName value) {
		getElementEngine().setPdfName("S", value);
	}

	/**
	 ID of this element; if provided, non-empty string must be unique
	*/
	public final String getID() {
		// Only setId keeps the ID tree in step with this value, so change the ID through setId and
		// clearId rather than through the engine.
		return getElementEngine().getString("ID");
	}

	/**
	 Title of this element
	*/
	public final String getTitle() {
		return getElementEngine().getString("T");
	}

	public final void setTitle(String value) {
		getElementEngine().setString("T", value);
	}

	/**
	 Human language used for internal fragment of document content (this structure element and its children)
	*/
	public final String getLanguage() {
		return getElementEngine().getString("Lang");
	}

	public final void setLanguage(String value) {
		getElementEngine().setString("Lang", value);
	}

	/**
	 Alternate description
	*/
	public final String getAlternativeText() {
		return getElementEngine().getString("Alt");
	}

	public final void setAlternativeText(String value) {
		getElementEngine().setString("Alt", value);
	}

	/**
	 Expanded text from acronym or abbreviation
	*/
	public final String getExpansionText() {
		return getElementEngine().getString("E");
	}

	public final void setExpansionText(String value) {
		getElementEngine().setString("E", value);
	}

	/**
	 Exact replacement text
	*/
	public final String getActualText() {
		return getElementEngine().getString("ActualText");
	}

	public final void setActualText(String value) {
		getElementEngine().setString("ActualText", value);
	}

	/**
	 * Holds the indirect object of the page; getPage resolves it against the document's pages.
	 */
	final PdfIndirectObject getPageObject() {
		return getElementEngine().getPdfObject("Pg");
	}

	final void setPageObject(PdfIndirectObject value) {
		getElementEngine().setPdfObject("Pg", value);
	}

	/**
	 Indicates pdf page element located at this logical position.
	*/
	public final Page getPage() {
		// Returns null when there is no tagged context or it has no document; otherwise it looks
		// up the page whose object matches Pg.
		return ((getElementEngine().getTaggedContext() == null) || (getElementEngine().getTaggedContext().getDocument() == null))
				? null : getElementEngine().getTaggedContext().getDocument().getPages()
				.findByPdfObject(getPageObject());
	}

	/**
	 Initializes Structure Element object
	*/
	protected StructureElement(TaggedContext context, StructureTypeStandard structureElementType,
							   PdfObject parentElement) {
		// A null owner here ends up as Layout in the full constructor.
		this(context, structureElementType, parentElement, null);
	}

	protected StructureElement(TaggedContext context, StructureTypeStandard structureElementType,
							   PdfObject parentElement, AttributeOwnerStandard defaultAttributeOwner) {
		super(context, new PdfNameValue("StructElem"), parentElement);
		this.defaultAttributeOwner = defaultAttributeOwner != null ? defaultAttributeOwner : AttributeOwnerStandard.Layout;
		structureType = structureElementType;
		// S starts as the standard tag; setTag may later replace it with a role-mapped name.
		setS(new PdfNameValue(structureType.getTag()));
		if (getElementEngine().getEngineDictionary() != null) {
			// An existing A entry is wrapped so attributes loaded from a document are kept;
			// otherwise an empty collection is made. In both cases A is written back so the
			// dictionary and the collection share one engine attribute collection.
			if (getElementEngine().getEngineDictionary().hasKey("A")) {
				attributes = new StructureAttributeCollection(getElementEngine().getEngineDictionary().getItem("A"),
						this);
			} else {
				attributes = new StructureAttributeCollection(this);
			}

			getElementEngine().getEngineDictionary().setItem("A", attributes.getEngineAttributeCollection());
		} else {
			attributes = null;
		}
	}

	@Override
	public void setParentElement(Element element) {
		super.setParentElement(element);
		if (element != null) {
			// P mirrors the parent link; passing null removes P so a detached element keeps no
			// back-reference.
			getElementEngine().getEngineDictionary().setItem("P", element.getElementEngine().getEngineObject());
		} else {
			getElementEngine().getEngineDictionary().removeItem("P");
		}
	}

	/**
	 Moves this element (and all its children) to another Parent Element subtree.
	*/
	public final void changeParentElement(StructureElement newParentElement) {
		changeParentElement(newParentElement, true);
	}

	/**
	 Moves this element (and all its children) to another Parent Element subtree.
	*/
	public final void changeParentElement(StructureElement newParentElement, boolean checkAppendable) {
		// With checkAppendable false the type rule is skipped. A null newParentElement throws
		// NullPointerException here or at the final append.
		if (checkAppendable && !newParentElement.canAppendElement(this)) {
			throw new TaggedException(TaggedPdfExceptionCode.Element_AppendingImpossible
					.getMessage(toString(), newParentElement.toString()));
		}

		if (getParentElement() != null) {
			getParentElement().getChildElements().removeElement(this);
		}

		// Clearing first removes the old P before the new parent's object is written.
		setParentElement(null);
		setParentElement(newParentElement);

		// The element is appended at the end of the new parent's child list, not at its old
		// position.
		newParentElement.getChildElements().addElement(this);
	}

	/**
	 Removes this element from Parent
	*/
	public final void remove() {
		removeCore(false);
	}

	/**
	 Removes this element from Parent and moves all its children objects (if any) to this Element's Parent (at same position)
	*/
	public final void removeAndMoveItsChildObjectsToItsParent() {
		removeAndMoveItsChildObjectsToItsParent(true);
	}

	/**
	 Removes this element from Parent and moves all its children objects (if any) to this Element's Parent (at same position).
	*/
	public final void removeAndMoveItsChildObjectsToItsParent(boolean checkAppendable) {
		removeCore(true, checkAppendable);
	}
	

	private void removeCore(boolean moveChildren) {
		removeCore(moveChildren, true);
	}
	
	/**
	 * Every check runs before any change, so a failed check leaves the tree as it was.
	 */
	private void removeCore(boolean moveChildren, boolean checkAppendable) {
		if (moveChildren) {
			if (getParentElement() == null) {
				throw new ArgumentException("ParentElement is null.");
			}
			if (getParentElement().getChildElements() == null) {
				throw new ArgumentException("ParentElement.ChildElements is null.");
			}
		}

		// Every child is tested against the parent's type rules first, so one incompatible child
		// aborts the whole removal.
		if (moveChildren && checkAppendable) {
			if (getChildElements() == null) {
				throw new ArgumentException("ChildElements is null.");
			}
			for (Element child : getChildElements()) {
				if (!getParentElement().canAppendElement(child)) {
					throw new TaggedException(TaggedPdfExceptionCode.Element_AppendingImpossible
							.getMessage(child.toString(), toString()));
				}
			}
		}

		// Stays -1 when there is no parent or no child list; otherwise it is the int returned by
		// removeElement and becomes the insertion point for moved children.
		int indexOfThisInParent = -1;
		if ((getParentElement() != null) && (getParentElement().getChildElements() != null)) {
			indexOfThisInParent = getParentElement().getChildElements().removeElement(this);
		}

		if (getChildElements() != null) {
			// Going backwards while inserting each child at the same index keeps the original
			// order. Children A, B, C at index 2: C goes in at 2, then B at 2 pushes C to 3, then
			// A at 2 gives A, B, C at 2 to 4.
			for (int i = getChildElements().getCount() - 1; i >= 0; i--) {
				Element child = getChildElements().get_Item(i);
				// The child loses its parent link first; without moveChildren it is left detached.
				child.setParentElement(null);
				if (moveChildren) {
					getParentElement().insertChild(child, indexOfThisInParent, checkAppendable);
					child.setParentElement(getParentElement());
				}
			}
		}

		// Runs in both modes: the element's indirect object is deleted from its owning document.
		PdfIndirectObject elementObject = getElementEngine().getEngineObject();
		elementObject.getOwnerDocument().removeObject(elementObject);
	}

	/**
	 Generates unique not empty ID using Guid
	*/
	public final void generateId() {
		// Goes through setId, so the uniqueness check and ID tree registration apply to the GUID
		// too.
		setId(ByteEncoder.newGuid().toString());
	}

	/**
	 Sets unique non empty ID for this Element. Adds this ID inside document ID_Tree.
	 @param id String with not empty ID
	*/
	public final void setId(String id) {
		if (StringHelper.isNullOrEmpty(id)) {
			throw new TaggedException(
					TaggedPdfExceptionCode.StructureElement_StructureElementIdCanNotBeNullOrEmpty);
		}

		IdTree idTreeEngine = getTaggedContent().getStructTreeRootElement().getIDTree();
		// The lookup is skipped when the new ID equals the current one, so setting the same ID
		// again just re-registers it. Only the first node of the ID tree is searched.
		if (!StringHelper.equals(getID(), id)) {
			List2 values = idTreeEngine.getNodes()[0].find(new PdfNameValue(id));
			if ((values != null) && (values.size() > 0)) {
				throw new TaggedException(
						TaggedPdfExceptionCode.StructureElement_StructureElementWithIdAlreadyExists, id);
			}
		}

		// The old entry is removed before the new one is added, so the element has at most one ID
		// tree entry, mapping the id string to this element's primitive.
		clearId();
		idTreeEngine.getNodes()[0].add(new PdfStringValue(getTrailer(), id), getElementEngine().getEnginePrimitive());
		getElementEngine().setString("ID", id);
	}

	/**
	 Removes ID value from this Structure Element. Removes this ID from ID_Tree.
	*/
	public final void clearId() {
		String id = getID();
		// With no current ID there is nothing to remove from the tree or the dictionary.
		if (StringHelper.isNullOrEmpty(id)) {
			return;
		}

		getTaggedContent().getStructTreeRootElement().getIDTree().getNodes()[0].remove(new PdfNameValue(id));
		getElementEngine().getEngineDictionary().removeItem("ID");
	}

	/**
	 Sets custom value of Tag for Structure Element. 
	*/
	public final void setTag(String value) {
		try {
			// If the value parses as a standard type, the exception below always fires, since
			// standard types cannot be remapped. A ClassCastException marks a non-standard name
			// and is the path that does the work.
			StructureTypeStandard standardStructureElement = StructureTypeStandard.to_StructureTypeStandard(value);
			throw new TaggedException(
					TaggedPdfExceptionCode.RoleMap_StandardStructureTypeCanNotBeRemapped.getMessage(standardStructureElement.toString()));
		} catch (ClassCastException e) {

			PdfDictionary roleMap = getElementEngine().getTaggedContext().getStructTreeRootElement().getRoleMap();
			// An existing mapping is allowed only when it already points to this element's
			// standard tag, so repeating a mapping is harmless. Afterwards S holds the custom name
			// while structureType is unchanged.
			if (roleMap.hasKey(value)
					&& (!StringHelper.equals(PdfNameConverter.toName(roleMap.getItem(value)), structureType.getTag()))) {
				throw new TaggedException(
						TaggedPdfExceptionCode.RoleMap_NonStandardStructureTypeAlreadyMapped
								.getMessage(value, PdfNameConverter.toName(roleMap.getItem(value))));
			}
			roleMap.putItem(value, new PdfNameValue(structureType.getTag()));
			setS(new PdfNameValue(value));
		}
	}

	@Override
	protected boolean canAppendElement(Element newChild) {
		// Only structure children are checked against the type rules; any other kind of element is
		// accepted.
		if (TypeCast.isInstance(newChild, StructureElement.class)) {
			return structureType.canBeAppended(TypeCast.cast(newChild, StructureElement.class).getStructureType());
		}
		return true;
	}
	
	@Override
	public MCRElement tag(BDC bdc) {
		TaggedContext context = getElementEngine().getTaggedContext();

		MCRElement mcrElement = null;
		OperatorCollection operatorCollection = null;
		// The owner of the BDC's operator collection picks the branch: page or form. If neither
		// matches, mcrElement stays null and null is returned with nothing changed.
		int mcid = 0;

		//page
		OperatorCollection operators = InternalHelper.getOperatorCollection(bdc);
		Page page = TypeCast.cast(InternalHelper.getOwner(operators), Page.class);
		if (page != null)
		{
			
			// An MCID already on the BDC is reused; otherwise the next free MCID for the page is
			// taken.
			mcid = !bdc.getProperties().getMCID().hasValue()
					? com.belvovio.merger.internal.c.a.pd.tagged.InternalHelper.getNextMCIDForPage(context, page)
					: (bdc.getProperties().getMCID().getValue()).intValue();
			mcrElement = com.belvovio.merger.internal.c.a.pd.tagged.InternalHelper.TaggedContent_createMCRElementInternal(context, mcid, page);
			operatorCollection = page.getContents();
		}
		//xform
		XForm xForm = TypeCast.cast(InternalHelper.getOwner(operators), XForm.class);
		if (xForm != null)
		{
			// Without an MCID a form uses the larger of the context's next MCID and the operator
			// count plus one. With next MCID 3 and 7 operators, 8 is used.
			mcid = bdc.getProperties().getMCID().hasValue()
					? (bdc.getProperties().getMCID().getValue()).intValue()
					: MathHelper.max(context.getNextMCID(), ContentCounter.countOperators(operators) + 1);
			mcrElement = com.belvovio.merger.internal.c.a.pd.tagged.InternalHelper.TaggedContent_createMCRElementInternal(context, mcid, xForm);
			operatorCollection = xForm.getContents();
		}

		if (mcrElement != null)
		{
			// The operator is rewritten only when the MCID was generated, so BDCs that already
			// carry one are left as they are.
			if (!bdc.getProperties().getMCID().hasValue()) {
				applyMcid(operatorCollection, bdc, mcid);
			}
			appendChild(mcrElement);
		}

		return mcrElement;
	}
	
	private void applyMcid(OperatorCollection operators, BDC bdc, int mcid)
	{
		// A direct BDC is edited in place. Otherwise a converted BDC replaces it at the index
		// reported by the original, and updateData refreshes the collection.
		if (InternalHelper.isDirectBdc(bdc))
		{
			McidSetter.setMcid(bdc.getProperties(), new Nullable<Integer>(mcid));

			// Marked content gets the standard tag, not any custom name set through setTag.
			bdc.setTag(this.structureType.getTag());
		}
		else
		{
			BDC redefinedBdc = (BDC)InternalHelper.toBdc((Operator) bdc);
			McidSetter.setMcid(redefinedBdc.getProperties(), new Nullable<Integer>(mcid));
			redefinedBdc.setTag(this.structureType.getTag());
			operators.remove(bdc);
			operators.insert(bdc.getIndex(), redefinedBdc);
			operators.updateData();
		}
	}

	@Override
	public OBJRElement tag(XForm xForm)
	{
		TaggedContext context = getElementEngine().getTaggedContext();
		StructTreeRootElement structTreeRootElement = context.getStructTreeRootElement();
		XFormCollection formCollection = InternalHelper.getFormCollection(xForm);
		// Returns null and changes nothing when the form has no collection, resource or indirect
		// resource object.
		if ((formCollection == null) || (InternalHelper.getFormResource(formCollection) == null)
				|| (InternalHelper.toIndirectObject(InternalHelper.getFormResource(formCollection)) == null))
		{
			return null;
		}
		PdfIndirectObject parentIndirectObject = InternalHelper
				.toIndirectObject(InternalHelper.getFormResource(formCollection));

		//StructParent
		if (InternalHelper.getStructParents(xForm) == null) {
			int key = structTreeRootElement.registrationObjectInParentTree(xForm.getEngineObj());

			InternalHelper.setStructParents(xForm, new Integer[] { key });
		}
		OBJRElement element = com.belvovio.merger.internal.c.a.pd.tagged.InternalHelper.TaggedContent_createOBJRElementInternal(context, null);
		// Obj points to the form and Pg to the indirect object owning the form resource.
		element.getElementEngine().getEngineDictionary().setItem("Obj", xForm.getEngineObj());
		element.getElementEngine().getEngineDictionary().setItem("Pg", parentIndirectObject);

		appendChild(element);

		return element;
	}
	
	@Override
	public OBJRElement tag(XImage xImage)
	{
		TaggedContext context = getElementEngine().getTaggedContext();
		StructTreeRootElement structTreeRootElement = context.getStructTreeRootElement();
		XImageCollection formCollection = InternalHelper.getImageCollection(xImage);
		if ((formCollection == null) || (InternalHelper.getFormResource(formCollection) == null)
				|| (InternalHelper.toIndirectObject(InternalHelper.getFormResource(formCollection)) == null))
		{
			return null;
		}
		PdfIndirectObject parentIndirectObject = InternalHelper
				.toIndirectObject(InternalHelper.getFormResource(formCollection));
		PdfIndirectObject imageIndirectObject = InternalHelper.getImageObject(xImage);
		PdfDictionary imageDictionary = imageIndirectObject.getDictionary();

		//StructParent
		if (!imageDictionary.hasKey("StructParent")) {
			int key = structTreeRootElement.registrationObjectInParentTree(imageIndirectObject);

			imageDictionary.setItem("StructParent", new PdfNumber(key));
		}
		OBJRElement element = com.belvovio.merger.internal.c.a.pd.tagged.InternalHelper.TaggedContent_createOBJRElementInternal(context, null);
		element.getElementEngine().getEngineDictionary().setItem("Obj", imageIndirectObject);
		element.getElementEngine().getEngineDictionary().setItem("Pg", parentIndirectObject);

		appendChild(element);

		return element;
	}
	
	@Override
	public MCRElement tag(Artifact artifact)
	{
		final TaggedContext taggedContext = getElementEngine().getTaggedContext();

		Page artifactPage = InternalHelper.getPage(InternalHelper.getArtifactCollection(artifact)); ;
		if (artifactPage != null) {

			// The MCID is the page's operator count plus one, written into the artifact's
			// dictionary. A page with 12 operators gives MCID 13. Without a page, null is
			// returned.
			int mcidForArtifact = ContentCounter.countOperators(artifactPage.getContents()) + 1;

			InternalHelper.getDictionary(artifact).setItem("MCID", EmbeddedFileFactory.createInteger(mcidForArtifact));

			MCRElement resultMcrElement = com.belvovio.merger.internal.c.a.pd.tagged.InternalHelper
					.TaggedContent_createMCRElementInternal(taggedContext, mcidForArtifact, artifactPage);

			appendChild(resultMcrElement);

			return resultMcrElement;
		}

		return null;
	}
	
	@Override
	public OBJRElement tag(Annotation annotation)
	{
		TaggedContext taggedContext = getElementEngine().getTaggedContext();
		StructTreeRootElement structTreeRootElement = taggedContext.getStructTreeRootElement();

		Page annotationCollection = annotation.getPage();
		// This structure element's own object, not the annotation, is registered in the parent
		// tree, and on every call the key overwrites the annotation's StructParent.
		int key = structTreeRootElement.registrationObjectInParentTree(getElementEngine().getEngineObject());
		annotation.getEngineDict().setItem("StructParent", new PdfNumber(key));

		OBJRElement objrElement = com.belvovio.merger.internal.c.a.pd.tagged.InternalHelper.TaggedContent_createOBJRElementInternal(taggedContext, null);
		// Pg is the annotation's page object and Obj the annotation itself.
		objrElement.getElementEngine().getEngineDictionary().setItem("Pg", annotationCollection.getEnginePage());
		objrElement.getElementEngine().getEngineDictionary().setItem("Obj", annotation.getEngineObj());
		appendChild(objrElement);

		return objrElement;
	}

	@Override
	public String toString() {
		// Gives the structure type, the current S (which may be a custom name) and the base class
		// text, in the form [type, S: 'name' | base].
		return StringHelper.format("[{0}, S: '{1}' | {2}]", new Object[]{getStructureType(), getS(), super.toString()});
	}
}

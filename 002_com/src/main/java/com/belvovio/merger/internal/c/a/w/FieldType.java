/*
 * Maps integer field-type codes to their symbolic names through a single switch in a static
 * toString method. Codes 0 to 95 are covered except 76, 82 and 86, and four isolated larger codes
 * follow. Any value without a case, including those gaps and all negatives, returns a fixed
 * message string instead of throwing.
 */
package com.belvovio.merger.internal.c.a.w;

/**
 Specifies the type of a field
*/
public final class FieldType
{
	/**
	 * Being static and taking an int, this overloads Object.toString instead of overriding it, so
	 * calling toString() on a FieldType instance still gives the default Object text. Trace:
	 * toString(3) matches case 3 and returns "FieldRef"; toString(96) matches nothing and returns
	 * the default message.
	 */
	public static String toString(int value)
	{
		// Every case returns at once, so no break is needed and no case falls through into the
		// next. The inline comment beside each label names the symbol that code stands for, and
		// the returned text repeats that name.
		switch (value)
		{
			// The lowest code with a name is 0; negative input has no case and goes to the
			// default.
			case 0 /*FieldSymbol.FieldNone*/:
				return "FieldNone";
			case 1 /*FieldSymbol.FieldCannotParse*/:
				return "FieldCannotParse";
			case 2 /*FieldSymbol.FieldRefNoKeyword*/:
				return "FieldRefNoKeyword";
			case 3 /*FieldSymbol.FieldRef*/:
				return "FieldRef";
			case 4 /*FieldSymbol.FieldIndexEntry*/:
				return "FieldIndexEntry";
			case 5 /*FieldSymbol.FieldFootnoteRef*/:
				return "FieldFootnoteRef";
			case 6 /*FieldSymbol.FieldSet*/:
				return "FieldSet";
			case 7 /*FieldSymbol.FieldIf*/:
				return "FieldIf";
			case 8 /*FieldSymbol.FieldIndex*/:
				return "FieldIndex";
			case 9 /*FieldSymbol.FieldTOCEntry*/:
				return "FieldTOCEntry";
			case 10 /*FieldSymbol.FieldStyleRef*/:
				return "FieldStyleRef";
			case 11 /*FieldSymbol.FieldRefDoc*/:
				return "FieldRefDoc";
			case 12 /*FieldSymbol.FieldSequence*/:
				return "FieldSequence";
			case 13 /*FieldSymbol.FieldTOC*/:
				return "FieldTOC";
			case 14 /*FieldSymbol.FieldInfo*/:
				return "FieldInfo";
			case 15 /*FieldSymbol.FieldTitle*/:
				return "FieldTitle";
			case 16 /*FieldSymbol.FieldSubject*/:
				return "FieldSubject";
			case 17 /*FieldSymbol.FieldAuthor*/:
				return "FieldAuthor";
			case 18 /*FieldSymbol.FieldKeyword*/:
				return "FieldKeyword";
			case 19 /*FieldSymbol.FieldComments*/:
				return "FieldComments";
			case 20 /*FieldSymbol.FieldLastSavedBy*/:
				return "FieldLastSavedBy";
			case 21 /*FieldSymbol.FieldCreateDate*/:
				return "FieldCreateDate";
			case 22 /*FieldSymbol.FieldSaveDate*/:
				return "FieldSaveDate";
			case 23 /*FieldSymbol.FieldPrintDate*/:
				return "FieldPrintDate";
			case 24 /*FieldSymbol.FieldRevisionNum*/:
				return "FieldRevisionNum";
			case 25 /*FieldSymbol.FieldEditTime*/:
				return "FieldEditTime";
			case 26 /*FieldSymbol.FieldNumPages*/:
				return "FieldNumPages";
			case 27 /*FieldSymbol.FieldNumWords*/:
				return "FieldNumWords";
			case 28 /*FieldSymbol.FieldNumChars*/:
				return "FieldNumChars";
			case 29 /*FieldSymbol.FieldFileName*/:
				return "FieldFileName";
			case 30 /*FieldSymbol.FieldTemplate*/:
				return "FieldTemplate";
			case 31 /*FieldSymbol.FieldDate*/:
				return "FieldDate";
			case 32 /*FieldSymbol.FieldTime*/:
				return "FieldTime";
			case 33 /*FieldSymbol.FieldPage*/:
				return "FieldPage";
			case 34 /*FieldSymbol.FieldFormula*/:
				return "FieldFormula";
			case 35 /*FieldSymbol.FieldQuote*/:
				return "FieldQuote";
			case 36 /*FieldSymbol.FieldInclude*/:
				return "FieldInclude";
			case 37 /*FieldSymbol.FieldPageRef*/:
				return "FieldPageRef";
			case 38 /*FieldSymbol.FieldAsk*/:
				return "FieldAsk";
			case 39 /*FieldSymbol.FieldFillIn*/:
				return "FieldFillIn";
			case 40 /*FieldSymbol.FieldData*/:
				return "FieldData";
			case 41 /*FieldSymbol.FieldNext*/:
				return "FieldNext";
			case 42 /*FieldSymbol.FieldNextIf*/:
				return "FieldNextIf";
			case 43 /*FieldSymbol.FieldSkipIf*/:
				return "FieldSkipIf";
			case 44 /*FieldSymbol.FieldMergeRec*/:
				return "FieldMergeRec";
			case 45 /*FieldSymbol.FieldDDE*/:
				return "FieldDDE";
			case 46 /*FieldSymbol.FieldDDEAuto*/:
				return "FieldDDEAuto";
			case 47 /*FieldSymbol.FieldGlossary*/:
				return "FieldGlossary";
			case 48 /*FieldSymbol.FieldPrint*/:
				return "FieldPrint";
			case 49 /*FieldSymbol.FieldEquation*/:
				return "FieldEquation";
			case 50 /*FieldSymbol.FieldGoToButton*/:
				return "FieldGoToButton";
			case 51 /*FieldSymbol.FieldMacroButton*/:
				return "FieldMacroButton";
			case 52 /*FieldSymbol.FieldAutoNumOutline*/:
				return "FieldAutoNumOutline";
			case 53 /*FieldSymbol.FieldAutoNumLegal*/:
				return "FieldAutoNumLegal";
			case 54 /*FieldSymbol.FieldAutoNum*/:
				return "FieldAutoNum";
			case 55 /*FieldSymbol.FieldImport*/:
				return "FieldImport";
			case 56 /*FieldSymbol.FieldLink*/:
				return "FieldLink";
			case 57 /*FieldSymbol.FieldSymbol*/:
				return "FieldSymbol";
			case 58 /*FieldSymbol.FieldEmbed*/:
				return "FieldEmbed";
			case 59 /*FieldSymbol.FieldMergeField*/:
				return "FieldMergeField";
			case 60 /*FieldSymbol.FieldUserName*/:
				return "FieldUserName";
			case 61 /*FieldSymbol.FieldUserInitials*/:
				return "FieldUserInitials";
			case 62 /*FieldSymbol.FieldUserAddress*/:
				return "FieldUserAddress";
			case 63 /*FieldSymbol.FieldBarcode*/:
				return "FieldBarcode";
			case 64 /*FieldSymbol.FieldDocVariable*/:
				return "FieldDocVariable";
			case 65 /*FieldSymbol.FieldSection*/:
				return "FieldSection";
			case 66 /*FieldSymbol.FieldSectionPages*/:
				return "FieldSectionPages";
			case 67 /*FieldSymbol.FieldIncludePicture*/:
				return "FieldIncludePicture";
			case 68 /*FieldSymbol.FieldIncludeText*/:
				return "FieldIncludeText";
			case 69 /*FieldSymbol.FieldFileSize*/:
				return "FieldFileSize";
			case 70 /*FieldSymbol.FieldFormTextInput*/:
				return "FieldFormTextInput";
			case 71 /*FieldSymbol.FieldFormCheckBox*/:
				return "FieldFormCheckBox";
			case 72 /*FieldSymbol.FieldNoteRef*/:
				return "FieldNoteRef";
			case 73 /*FieldSymbol.FieldTOA*/:
				return "FieldTOA";
			case 74 /*FieldSymbol.FieldTOAEntry*/:
				return "FieldTOAEntry";
			// 75 ends the unbroken run from 0; the next label is 77.
			case 75 /*FieldSymbol.FieldMergeSeq*/:
				return "FieldMergeSeq";
			// 76 has no case, so toString(76) returns the unknown-value message.
			case 77 /*FieldSymbol.FieldPrivate*/:
				return "FieldPrivate";
			case 78 /*FieldSymbol.FieldDatabase*/:
				return "FieldDatabase";
			case 79 /*FieldSymbol.FieldAutoText*/:
				return "FieldAutoText";
			case 80 /*FieldSymbol.FieldCompare*/:
				return "FieldCompare";
			case 81 /*FieldSymbol.FieldAddin*/:
				return "FieldAddin";
			// 82 has no case, so 81 is followed directly by 83.
			case 83 /*FieldSymbol.FieldFormDropDown*/:
				return "FieldFormDropDown";
			case 84 /*FieldSymbol.FieldAdvance*/:
				return "FieldAdvance";
			case 85 /*FieldSymbol.FieldDocProperty*/:
				return "FieldDocProperty";
			// 86 has no case either; 85 is followed by 87.
			case 87 /*FieldSymbol.FieldOcx*/:
				return "FieldOcx";
			case 88 /*FieldSymbol.FieldHyperlink*/:
				return "FieldHyperlink";
			case 89 /*FieldSymbol.FieldAutoTextList*/:
				return "FieldAutoTextList";
			case 90 /*FieldSymbol.FieldListNum*/:
				return "FieldListNum";
			case 91 /*FieldSymbol.FieldHtmlActiveX*/:
				return "FieldHtmlActiveX";
			case 92 /*FieldSymbol.FieldBidiOutline*/:
				return "FieldBidiOutline";
			case 93 /*FieldSymbol.FieldAddressBlock*/:
				return "FieldAddressBlock";
			case 94 /*FieldSymbol.FieldGreetingLine*/:
				return "FieldGreetingLine";
			// 95 is the highest code in the dense range; 96 through 1979 return the default.
			case 95 /*FieldSymbol.FieldShape*/:
				return "FieldShape";
			// The remaining four labels are isolated values far above 95, and the numbers between
			// them, such as 1981 or 6303, have no names.
			case 1980 /*FieldSymbol.FieldCitation*/:
				return "FieldCitation";
			case 6301 /*FieldSymbol.FieldDisplayBarcode*/:
				return "FieldDisplayBarcode";
			// 6302 sits next to 6301; these are the only two adjacent codes above 95.
			case 6302 /*FieldSymbol.FieldMergeBarcode*/:
				return "FieldMergeBarcode";
			// 100500 is the largest code with a name; anything above it reaches the default.
			case 100500 /*FieldSymbol.FieldBibliography*/:
				return "FieldBibliography";
			// Unknown codes get this message instead of null or an exception, so a caller that
			// must detect an unrecognised value has to compare the result against this exact
			// string.
			default:
				return "Unknown FieldType value.";
		}
	}
}

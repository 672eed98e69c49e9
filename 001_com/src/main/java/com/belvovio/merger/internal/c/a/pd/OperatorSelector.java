/*
 * Collects, from a visitor walk, the operators that match one pattern operator given at
 * construction. Each visit overload tests the pattern and, on a match, appends the visited
 * operator to a shared list that is read back through getSelected. Most overloads match when the
 * pattern is an instance of the visited operator's own class, so one pattern selects one kind of
 * operator. Text operators widen the match: a TextStateOperator, TextPlaceOperator or TextOperator
 * pattern, or one that Operator.isTextShowOperator accepts, selects a whole family, and BT and ET
 * also answer to a BlockTextOperator pattern. The Do overload narrows the match with a name check,
 * and matches pile up in the order the overloads are called.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.BI;
import com.belvovio.merger.internal.c.a.pd.operators.BMC;
import com.belvovio.merger.internal.c.a.pd.operators.BT;
import com.belvovio.merger.internal.c.a.pd.operators.BX;
import com.belvovio.merger.internal.c.a.pd.operators.BlockTextOperator;
import com.belvovio.merger.internal.c.a.pd.operators.Clip;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePath;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathEOFillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathFillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo1;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo2;
import com.belvovio.merger.internal.c.a.pd.operators.DP;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.EI;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.EOClip;
import com.belvovio.merger.internal.c.a.pd.operators.EOFill;
import com.belvovio.merger.internal.c.a.pd.operators.EOFillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ET;
import com.belvovio.merger.internal.c.a.pd.operators.EX;
import com.belvovio.merger.internal.c.a.pd.operators.EndPath;
import com.belvovio.merger.internal.c.a.pd.operators.Fill;
import com.belvovio.merger.internal.c.a.pd.operators.FillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GS;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.ID;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MP;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTextPosition;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTextPositionSetLeading;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveToNextLine;
import com.belvovio.merger.internal.c.a.pd.operators.MoveToNextLineShowText;
import com.belvovio.merger.internal.c.a.pd.operators.ObsoleteFill;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.SetAdvancedColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetAdvancedColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetCMYKColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetCMYKColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetCharWidth;
import com.belvovio.merger.internal.c.a.pd.operators.SetCharWidthBoundingBox;
import com.belvovio.merger.internal.c.a.pd.operators.SetCharacterSpacing;
import com.belvovio.merger.internal.c.a.pd.operators.SetColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorRenderingIntent;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpace;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpaceStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetDash;
import com.belvovio.merger.internal.c.a.pd.operators.SetFlat;
import com.belvovio.merger.internal.c.a.pd.operators.SetGlyphsPositionShowText;
import com.belvovio.merger.internal.c.a.pd.operators.SetGray;
import com.belvovio.merger.internal.c.a.pd.operators.SetGrayStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetHorizontalTextScaling;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineCap;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineJoin;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineWidth;
import com.belvovio.merger.internal.c.a.pd.operators.SetMiterLimit;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetSpacingMoveToNextLineShowText;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextLeading;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextRenderingMode;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextRise;
import com.belvovio.merger.internal.c.a.pd.operators.SetWordSpacing;
import com.belvovio.merger.internal.c.a.pd.operators.ShFill;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;
import com.belvovio.merger.internal.c.a.pd.operators.Stroke;
import com.belvovio.merger.internal.c.a.pd.operators.TextOperator;
import com.belvovio.merger.internal.c.a.pd.operators.TextPlaceOperator;
import com.belvovio.merger.internal.c.a.pd.operators.TextStateOperator;

import java.util.ArrayList;
import java.util.List;

/**
 * Java picks each visit overload by the static type of its argument, so an operator passed as a
 * plain TextOperator reaches only visit(TextOperator), not the overload for its own class.
 */
public final class OperatorSelector implements IOperatorSelector
{
	/**
	 * Holds every match in visit order and keeps duplicates if the same operator is visited twice.
	 * Nothing in this class empties it, so reusing one selector for a second walk appends to the
	 * first walk's results.
	 */
	List<Operator> selectedOperators = new ArrayList<Operator>();
	
	/** 
	 Gets selected operators
	*/
	public final List<Operator> getSelected()
	{
		// Returns the live list, not a copy: items a caller adds or removes change what later
		// calls see, and matches from further visits show up in a list already handed out.
		return selectedOperators;
	}

	// Operator used as the pattern that visited operators are matched against
	private Operator selectedOperator;
	
	/**
	 * Leaves the pattern null; instanceof is false for null, so every overload that relies only on
	 * instanceof selects nothing.
	 */
	public OperatorSelector()
	{
	}
	
    public OperatorSelector(Operator selectedOperator)
    {
        // The instanceof tests look only at the pattern's type, so any operands it carries play no
        // part in those matches.
        this.selectedOperator = selectedOperator;
    }
    
	public void visit(SetLineJoin op)
	{
		// True for a SetLineJoin pattern or an instance of a subclass of SetLineJoin, false for
		// any other pattern and for null.
		if (selectedOperator instanceof SetLineJoin)
		{
			getSelected().add(op);
		}
	}

	public void visit(EX op)
	{
		if (selectedOperator instanceof EX)
		{
			getSelected().add(op);
		}
	}

	public void visit(ET op)
	{
		// Unlike the instanceof tests, this compares type values with ==, so it matches only when
		// the reported type of the pattern is exactly BlockTextOperator or ET, not through
		// inheritance. A BlockTextOperator pattern therefore selects ET here and BT in visit(BT),
		// gathering both ends of text blocks.
		if (ObjectExtensions2.getType(selectedOperator) == TypeCast.typeOf(BlockTextOperator.class) || ObjectExtensions2.getType(selectedOperator) == TypeCast.typeOf(ET.class))
		{
			getSelected().add(op);
		}
	}

	public void visit(EMC op)
	{
		if (selectedOperator instanceof EMC)
		{
			getSelected().add(op);
		}
	}

	public void visit(EI op)
	{
		if (selectedOperator instanceof EI)
		{
			getSelected().add(op);
		}
	}

	public void visit(DP op)
	{
		if (selectedOperator instanceof DP)
		{
			getSelected().add(op);
		}
	}

	/** 
	 Visits Do operator
	 
	 @param op operator
	*/
	public void visit(Do op)
	{
		// A Do pattern with a null or empty name acts as a wildcard for every Do. Otherwise only a
		// Do with the same name is added: a pattern named Im1 selects a Do named Im1 and skips one
		// named Im2. For a pattern that is not a Do, && stops after the first test, so the casts
		// are not reached.
		if (TypeCast.is(selectedOperator, Do.class) && (StringHelper.isNullOrEmpty(TypeCast.as(selectedOperator, Do.class).getName()) || StringHelper.areEqual(TypeCast.as(selectedOperator, Do.class).getName(), op.getName())))
		{
			getSelected().add(op);
		}
	}

	public void visit(SetCharWidthBoundingBox op)
	{
		if (selectedOperator instanceof SetCharWidthBoundingBox)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetCharWidth op)
	{
		if (selectedOperator instanceof SetCharWidth)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetDash op)
	{
		if (selectedOperator instanceof SetDash)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetColorSpaceStroke op)
	{
		if (selectedOperator instanceof SetColorSpaceStroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetColorSpace op)
	{
		if (selectedOperator instanceof SetColorSpace)
		{
			getSelected().add(op);
		}
	}

	public void visit(ConcatenateMatrix op)
	{
		if (selectedOperator instanceof ConcatenateMatrix)
		{
			getSelected().add(op);
		}
	}

	public void visit(CurveTo op)
	{
		// Only the class is compared, not the curve's operands, so a CurveTo pattern selects every
		// CurveTo visited.
		if (selectedOperator instanceof CurveTo)
		{
			getSelected().add(op);
		}
	}

	public void visit(BX op)
	{
		if (selectedOperator instanceof BX)
		{
			getSelected().add(op);
		}
	}

	public void visit(BT op)
	{
		// Same exact-type test as visit(ET), with BT in place of ET.
		if (ObjectExtensions2.getType(selectedOperator) == TypeCast.typeOf(BlockTextOperator.class) || ObjectExtensions2.getType(selectedOperator) == TypeCast.typeOf(BT.class))
		{
			getSelected().add(op);
		}
	}

	public void visit(BMC op)
	{
		if (selectedOperator instanceof BMC)
		{
			getSelected().add(op);
		}
	}

	public void visit(BI op)
	{
		if (selectedOperator instanceof BI)
		{
			getSelected().add(op);
		}
	}

	public void visit(BDC op)
	{
		if (selectedOperator instanceof BDC)
		{
			getSelected().add(op);
		}
	}

	public void visit(FillStroke op)
	{
		// Each combined paint operator is matched on its own, so a Fill or Stroke pattern selects
		// FillStroke only if that pattern is itself an instance of FillStroke.
		if (selectedOperator instanceof FillStroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(ClosePathFillStroke op)
	{
		if (selectedOperator instanceof ClosePathFillStroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(EOFillStroke op)
	{
		if (selectedOperator instanceof EOFillStroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(ClosePathEOFillStroke op)
	{
		if (selectedOperator instanceof ClosePathEOFillStroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(MoveToNextLineShowText op)
	{
		// Matches its own class or any pattern that Operator.isTextShowOperator accepts. Such a
		// pattern gathers this operator, SetSpacingMoveToNextLineShowText, ShowText and
		// SetGlyphsPositionShowText together.
		if (selectedOperator instanceof MoveToNextLineShowText || Operator.isTextShowOperator(selectedOperator))
		{
			getSelected().add(op);
		}
	}

	public void visit(SetSpacingMoveToNextLineShowText op)
	{
		if (selectedOperator instanceof SetSpacingMoveToNextLineShowText || Operator.isTextShowOperator(selectedOperator))
		{
			getSelected().add(op);
		}
	}

	public void visit(EOFill op)
	{
		if (selectedOperator instanceof EOFill)
		{
			getSelected().add(op);
		}
	}

	public void visit(Fill op)
	{
		if (selectedOperator instanceof Fill)
		{
			getSelected().add(op);
		}
	}

	public void visit(ObsoleteFill op)
	{
		if (selectedOperator instanceof ObsoleteFill)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetGray op)
	{
		// The fill and stroke colour setters are separate kinds: a SetGray pattern selects
		// SetGrayStroke only if it is also an instance of SetGrayStroke.
		if (selectedOperator instanceof SetGray)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetGrayStroke op)
	{
		if (selectedOperator instanceof SetGrayStroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(GS op)
	{
		if (selectedOperator instanceof GS)
		{
			getSelected().add(op);
		}
	}

	public void visit(ClosePath op)
	{
		if (selectedOperator instanceof ClosePath)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetFlat op)
	{
		if (selectedOperator instanceof SetFlat)
		{
			getSelected().add(op);
		}
	}

	public void visit(ID op)
	{
		if (selectedOperator instanceof ID)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetLineCap op)
	{
		if (selectedOperator instanceof SetLineCap)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetCMYKColor op)
	{
		if (selectedOperator instanceof SetCMYKColor)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetCMYKColorStroke op)
	{
		if (selectedOperator instanceof SetCMYKColorStroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(LineTo op)
	{
		if (selectedOperator instanceof LineTo)
		{
			getSelected().add(op);
		}
	}

	public void visit(MoveTo op)
	{
		if (selectedOperator instanceof MoveTo)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetMiterLimit op)
	{
		if (selectedOperator instanceof SetMiterLimit)
		{
			getSelected().add(op);
		}
	}

	public void visit(MP op)
	{
		if (selectedOperator instanceof MP)
		{
			getSelected().add(op);
		}
	}

	public void visit(EndPath op)
	{
		if (selectedOperator instanceof EndPath)
		{
			getSelected().add(op);
		}
	}

	public void visit(GSave op)
	{
		if (selectedOperator instanceof GSave)
		{
			getSelected().add(op);
		}
	}

	public void visit(GRestore op)
	{
		if (selectedOperator instanceof GRestore)
		{
			getSelected().add(op);
		}
	}

	public void visit(Re op)
	{
		// As with the path operators above, the rectangle's operands are not compared; every Re is
		// taken for an Re pattern.
		if (selectedOperator instanceof Re)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetRGBColor op)
	{
		if (selectedOperator instanceof SetRGBColor)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetRGBColorStroke op)
	{
		if (selectedOperator instanceof SetRGBColorStroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetColorRenderingIntent op)
	{
		if (selectedOperator instanceof SetColorRenderingIntent)
		{
			getSelected().add(op);
		}
	}

	public void visit(ClosePathStroke op)
	{
		if (selectedOperator instanceof ClosePathStroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(Stroke op)
	{
		if (selectedOperator instanceof Stroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetColor op)
	{
		if (selectedOperator instanceof SetColor)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetColorStroke op)
	{
		if (selectedOperator instanceof SetColorStroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetAdvancedColor op)
	{
		if (selectedOperator instanceof SetAdvancedColor)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetAdvancedColorStroke op)
	{
		if (selectedOperator instanceof SetAdvancedColorStroke)
		{
			getSelected().add(op);
		}
	}

	public void visit(ShFill op)
	{
		if (selectedOperator instanceof ShFill)
		{
			getSelected().add(op);
		}
	}

	public void visit(MoveToNextLine op)
	{
		// This is the widest text match: any pattern that is an instance of TextOperator selects
		// this operator, as does a MoveToNextLine pattern.
		if (selectedOperator instanceof TextOperator || selectedOperator instanceof MoveToNextLine)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetCharacterSpacing op)
	{
		// A TextStateOperator pattern selects all seven state-setting overloads together:
		// SetCharacterSpacing, SelectFont, SetTextLeading, SetTextRenderingMode, SetTextRise,
		// SetWordSpacing and SetHorizontalTextScaling.
		if (selectedOperator instanceof TextStateOperator || selectedOperator instanceof SetCharacterSpacing)
		{
			getSelected().add(op);
		}
	}

	public void visit(MoveTextPosition op)
	{
		// A TextPlaceOperator pattern selects this overload together with
		// MoveTextPositionSetLeading and SetTextMatrix.
		if (selectedOperator instanceof TextPlaceOperator || selectedOperator instanceof MoveTextPosition)
		{
			getSelected().add(op);
		}
	}

	public void visit(MoveTextPositionSetLeading op)
	{
		if (selectedOperator instanceof TextPlaceOperator || selectedOperator instanceof MoveTextPositionSetLeading)
		{
			getSelected().add(op);
		}
	}

	public void visit(SelectFont op)
	{
		if (selectedOperator instanceof TextStateOperator || selectedOperator instanceof SelectFont)
		{
			getSelected().add(op);
		}
	}

	public void visit(ShowText op)
	{
		// Follows the same text-showing rule as visit(MoveToNextLineShowText).
		if (selectedOperator instanceof ShowText || Operator.isTextShowOperator(selectedOperator))
		{
			getSelected().add(op);
		}
	}

	public void visit(SetGlyphsPositionShowText op)
	{
		if (selectedOperator instanceof SetGlyphsPositionShowText || Operator.isTextShowOperator(selectedOperator))
		{
			getSelected().add(op);
		}
	}

	public void visit(SetTextLeading op)
	{
		if (selectedOperator instanceof TextStateOperator || selectedOperator instanceof SetTextLeading)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetTextMatrix op)
	{
		if (selectedOperator instanceof TextPlaceOperator || selectedOperator instanceof SetTextMatrix)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetTextRenderingMode op)
	{
		if (selectedOperator instanceof TextStateOperator || selectedOperator instanceof SetTextRenderingMode)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetTextRise op)
	{
		if (selectedOperator instanceof TextStateOperator || selectedOperator instanceof SetTextRise)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetWordSpacing op)
	{
		if (selectedOperator instanceof TextStateOperator || selectedOperator instanceof SetWordSpacing)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetHorizontalTextScaling op)
	{
		if (selectedOperator instanceof TextStateOperator || selectedOperator instanceof SetHorizontalTextScaling)
		{
			getSelected().add(op);
		}
	}

	public void visit(CurveTo1 op)
	{
		// Each of the three curve forms is tested on its own class, so a CurveTo pattern matches
		// here only if it is also an instance of CurveTo1.
		if (selectedOperator instanceof CurveTo1)
		{
			getSelected().add(op);
		}
	}

	public void visit(EOClip op)
	{
		if (selectedOperator instanceof EOClip)
		{
			getSelected().add(op);
		}
	}

	public void visit(SetLineWidth op)
	{
		if (selectedOperator instanceof SetLineWidth)
		{
			getSelected().add(op);
		}
	}

	public void visit(Clip op)
	{
		if (selectedOperator instanceof Clip)
		{
			getSelected().add(op);
		}
	}

	public void visit(CurveTo2 op)
	{
		if (selectedOperator instanceof CurveTo2)
		{
			getSelected().add(op);
		}
	}

	public void visit(TextOperator op)
	{
		// Reached only when the argument's static type is TextOperator itself; a text operator
		// whose static type has its own overload is handled there instead.
		if (selectedOperator instanceof TextOperator)
		{
			getSelected().add(op);
		}
	}
}

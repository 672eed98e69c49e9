/*
 * Extracts the text of a logical structure element by resolving its K entry to one or more
 * marked-content ids and scanning a content stream for them. getText takes the ids from K: a
 * number in K, the MCID of a dictionary in K, or each entry of an array in K.
 * getOperatorCollection chooses the stream, and extractText walks its operators, collecting shown
 * text only between a BDC whose MCID matches and the next EMC. Each operator collection is cleared
 * in a finally block once read, even when extraction throws.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.commands.OperatorCommand;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.operands.Operand;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeCast;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.OperatorUtils;
import com.belvovio.merger.internal.c.a.pd.operators.SetGlyphsPositionShowText;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TextElement extends Element
{
	private final static Logger logger = LoggerFactory.getLogger(TextElement.class.getName());

	TextElement(PdfIndirectObject pdfIndirectObject, Element parent)
	{
		super(pdfIndirectObject, parent);
	}

	TextElement(PdfDictionary logicalStructureDictionary, Element parent)
	{
		super(logicalStructureDictionary, parent);
	}

	/** 
	 Extracts text of this element.
	 
	 @return Text of this element.
	*/
	public String getText()
	{
		// Without K there is nothing to map to content, so this fails before any stream is opened.
		if (!dictionary.containsKey("K"))
		{
			throw new PdfException("Logical element does not contain K entry.");
		}

		PdfObject contentObject = dictionary.get("K");

		//If K object is just Int (point to number of marked content section on page) than we just take operators of page
		if (contentObject instanceof PdfNumber)
		{
			OperatorCollection operatorCollectionRoot = getOperatorCollection(dictionary);
			try
			{
				// The number itself is the MCID; its string form, for example "3", is compared
				// with each BDC's MCID operand.
				String textOfElement = extractText(operatorCollectionRoot, contentObject.toString());
				return textOfElement;
			}
			finally
			{
				if (operatorCollectionRoot != null)
				{
					operatorCollectionRoot.clear();
				}
			}
		}
		else
		{
			//If K object is dictionary than we take contents from here
			PdfDictionary contentDict = contentObject.toDictionary();
			// Only a dictionary carrying MCID is handled here; one without it falls through to the
			// array check below.
			if (contentDict != null && contentDict.containsKey("MCID"))
			{

				OperatorCollection operatorsRoot1 = getOperatorCollection(contentDict);
				try
				{
					String textOfElement = extractText(operatorsRoot1, contentDict.get("MCID").toString());
					return textOfElement;
				}
				finally
				{
					if (operatorsRoot1 != null)
					{
						operatorsRoot1.clear();
					}
				}
			}

			//If K object is array than we take all content from here
			PdfArray contentArray = contentObject.toArray();
			// When K is neither a number, an MCID dictionary nor an array, the else branch throws;
			// an empty array skips the loop and reaches the final throw instead.
			if (contentArray != null)
			{
				if (contentArray.size() > 0)
				{
					StringBuilder builder = new StringBuilder();
					for (int i = 0; i < contentArray.size(); i++)
					{
						// Each array entry gets a fresh collection built from the page's Contents,
						// without the Stm check of getOperatorCollection; for K [0, 2] the result
						// is the text of MCID 0 followed by that of MCID 2.
						OperatorCollection operatorsRoot = new OperatorCollection((dictionary.get("Pg").toDictionary()).get("Contents").toDictionary());
						try
						{
							builder.append(extractText(operatorsRoot, contentArray.get(i).toString()));
						}
						finally
						{
							if (operatorsRoot != null)
							{
								operatorsRoot.clear();
							}
						}
					}
					return builder.toString();
				}
			}
			else
			{
				//Otherwise we failed to extrac text
				throw new NotSupportedException3();
			}
		}
		throw new NotSupportedException3();
	}

	private static OperatorCollection getOperatorCollection(PdfDictionary dictionary)
	{
		try
		{
			PdfDictionary operatorsRoot = null;
			// A Stm entry takes precedence over the page's Contents.
			if (dictionary.containsKey("Stm"))
			{
				operatorsRoot = dictionary.get("Stm").toDictionary();
			}
			else
			{
				operatorsRoot = (dictionary.get("Pg").toDictionary()).get("Contents").toDictionary();
			}
			return new OperatorCollection(operatorsRoot);
		}
		catch (PdfException err)
		{
			logger.log(Level.INFO, "Exception occur.", err);
			LoggerFactory.logException(err);
			throw new NotSupportedException3();
		}
	}

	private static String extractText(OperatorCollection operatorsRoot, String mcid)
	{
		try
		{
			StringBuilder textBuilder = new StringBuilder();
			boolean pathFound = false;
			Iterator iterator = operatorsRoot.iterator();
			while (iterator.hasNext())
			{
				Operator op = (Operator) iterator.next();
				if (op instanceof BDC)
				{
					Operand tempOperand;
					// A BDC without a property dictionary has no MCID to compare.
					tempOperand = OperatorUtils.propertiesOf((BDC) op) != null ? (Operand) OperatorUtils.propertiesOf((BDC) op).get_Item("MCID") : null;
					if (tempOperand != null && StringHelper.isEqual(tempOperand.toString(), mcid))
					{
						// The flag is set again on every matching BDC, so several sections with
						// the same MCID are concatenated in stream order.
						pathFound = true;
					}
				}
				else if (op instanceof EMC)
				{
					// Collection stops at the next EMC of any kind, whichever BDC it closes.
					pathFound = false;
				}
				else if (TypeCast.isInstanceOf(op, ShowText.class) && pathFound)
				{
					ShowText operation = (ShowText) op;
					textBuilder.append(OperatorUtils.pdfTextOf(operation));
				}
				else if (TypeCast.isInstanceOf(op, SetGlyphsPositionShowText.class) && pathFound)
				{
					// Text is taken operand by operand from the underlying command, so the pieces
					// of one operator are appended in order.
					for (Operand obj : ((OperatorCommand) op.getCommand()).getOperands())
					{
						// only operands of type 8 contribute text
						if (obj.type == 8)
						{
							textBuilder.append(obj.getValue().text);
						}
					}
				}
			}
			return textBuilder.toString();
		}
		catch (PdfException err)
		{
			logger.log(Level.INFO, "Exception occur.", err);
			LoggerFactory.logException(err);
			throw new NotSupportedException3();
		}
	}
}

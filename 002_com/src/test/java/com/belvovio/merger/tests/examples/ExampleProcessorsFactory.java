/*
 * Chooses an example-document processor for a numeric format code. The format is first reduced to
 * a family by FormatFamilies.family. Families 0 through 6 each return a new ExampleProcessor, and
 * any other family throws NotImplementedException.
 */
package com.belvovio.merger.tests.examples;

import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.common.FormatFamilies;
import com.belvovio.merger.utils.common.Public;

public class ExampleProcessorsFactory
{
	@Public
	public static IExampleProcessor getProcessor(long format) throws Exception
	{
		// the format is mapped to a document family first
		switch ((int) FormatFamilies.family(format))
		{
			case 0:
				return new ExampleProcessor();

			case 1:
				return new ExampleProcessor();

			case 2:
				return new ExampleProcessor();

			case 3:
				return new ExampleProcessor();

			case 4:
				return new ExampleProcessor();

			case 5:
				return new ExampleProcessor();

			case 6:
				if (format == 44) {
					return new ExampleProcessor();
				} else
					return new ExampleProcessor();

			// The family is cast to int before the switch, so any family outside 0..6 lands here.
			// The message shows the original format code, not the family.
			default:
				throw new NotImplementedException(StringExtensions.format("Cannot find ExampleProcessor processor for '{0}' format",
						format));
		}
	}

}

/*
 * Registers named integer constants 0 through 7 with the shared Enum registry in a static
 * initializer: NoError is 0 and the others name mismatched or invalid TIFF option combinations.
 * The private constructor means the class is never instantiated.
 */
package com.belvovio.merger.internal.c.a.cd.imageoptions;

public final class TiffOptionsError extends com.belvovio.merger.internal.c.a.cd.system.Enum
{
	private TiffOptionsError()
	{
	}
	static
	{
		// The anonymous SimpleEnum subclass adds its constants in an instance initializer, with
		// Integer.class as the value type and each value passed as a long literal.
		com.belvovio.merger.internal.c.a.cd.system.Enum.register(new com.belvovio.merger.internal.c.a.cd.system.Enum.SimpleEnum(TiffOptionsError.class, Integer.class)
			{
				{
					addConstant("NoError", 0L);
					addConstant("NoColorMap", 1L);
					addConstant("ColorMapLengthInvalid", 2L);
					addConstant("CompressionSppMismatch", 3L);
					addConstant("PhotometricCompressionMismatch", 4L);
					addConstant("PhotometricSppMismatch", 5L);
					addConstant("NotSupportedAlphaStorage", 6L);
					addConstant("PhotometricBitsPerSampleMismatch", 7L);
				}
			});
	}
}

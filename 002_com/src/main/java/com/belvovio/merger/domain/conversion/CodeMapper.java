/*
 * Static integer translators: each method keeps a small set of accepted inputs and folds every
 * other value into one fixed default, so callers only ever get back a few known codes.
 */
package com.belvovio.merger.domain.conversion;

public class CodeMapper
{    

    /**
     * Maps 1 to 2 and 2 to 0; anything else, including 0, gives 1.
     */
    public static int toPageMode(int value)
    {
        switch (value)
        {
            case 1:
                return 2;

            case 2:
                return 0;

            default:
                return 1;
        }
    }

    public static int toBooleanFlag(int value)
    {
    	if(Integer.valueOf(value).equals(1))
    		 return 1;
    	else if(Integer.valueOf(value).equals(0))
      	 return 0;
    	return 1;
    }

    public static int toFlagOrOne(int value)
    {
       return value != 0 && value != 1 ? 1 : value;
    }

    /**
     * Example: 0 and 1 pass through unchanged, while 5 gives 0.
     */
    public static int toFlagOrZero(int value)
    {
		return value != 0 && value != 1 ? 0 : value;
	}
    
    // Keeps 90, 180 and 270; any other value becomes 0
    public static int map(int value)
    {
    	switch (value)
        {
            case 90:
                return 90;

            case 180:
                return 180;

            case 270:
                return 270;
            default:
            	return 0; 
        }
        
    }
}

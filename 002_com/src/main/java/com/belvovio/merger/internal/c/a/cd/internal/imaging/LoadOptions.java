package com.belvovio.merger.internal.c.a.cd.internal.imaging;

/** 
 Base class for image loading optionis. Each descendant class represents loader settings for particular image format.
 
*/
public class LoadOptions
{
}

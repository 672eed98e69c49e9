package com.belvovio.merger.internal.c.a.cd;

/** 
 Interface describing image exporter.
*/
public interface IImageExporterDescriptor
{
}

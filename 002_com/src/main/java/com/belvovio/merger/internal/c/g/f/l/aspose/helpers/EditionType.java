/*
 * Two edition levels: Professional and Enterprise.
 */
package com.belvovio.merger.internal.c.g.f.l.aspose.helpers;

enum EditionType
{
    Professional,
    Enterprise
}

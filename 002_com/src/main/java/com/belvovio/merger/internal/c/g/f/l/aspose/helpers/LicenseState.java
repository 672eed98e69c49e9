/*
 * Two licensing states: evaluation or licensed.
 */
package com.belvovio.merger.internal.c.g.f.l.aspose.helpers;

public enum LicenseState {
    Evaluation,
    Licensed,
}

/*
 * Warning type extending IWarningInfo that declares no members of its own.
 */
package com.belvovio.merger.internal.c.a.s;

public interface IObsoletePresLockingBehaviorWarningInfo extends IWarningInfo {
}

package com.belvovio.merger.internal.c.a.t;

/**
 Exception occurred during Project Online operations.
*/
public class ProjectOnlineException extends TasksException {
    ProjectOnlineException() {
    }
}

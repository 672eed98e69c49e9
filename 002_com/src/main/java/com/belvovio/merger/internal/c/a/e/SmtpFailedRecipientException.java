package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.system.exceptions.Exception;

/**
  Represents exceptions thrown for failed recipients during sending mail operations.
 
*/
public class SmtpFailedRecipientException extends SmtpException {
    private String failedRecipient;

    public SmtpFailedRecipientException() {
    }

    /**
     Initializes a new instance of the SmtpFailedRecipientException class with a specified message.

     @param msg The message.
     */
    public SmtpFailedRecipientException(String msg) {
        super(msg);
    }

    /**
     Initializes a new instance of the SmtpFailedRecipientException class with a specified message and a reference to the inner exception that is the cause of this exception.

     @param msg The message.
     @param innerException The inner exception.
     */
    public SmtpFailedRecipientException(String msg, Throwable innerException) {
        super(msg, innerException);
    }

    /**
     Initializes a new instance of the SmtpFailedRecipientException class with a specified status code and information about the recipient.

     @param statusCode The SMTP response code.
     @param failedRecipient The recipient that caused this exception to be thrown.
     */
    public SmtpFailedRecipientException(int statusCode, String failedRecipient) {
        super(statusCode);
        this.failedRecipient = failedRecipient;
    }

    /**
     Initializes a new instance of the SmtpFailedRecipientException class with a specified status code, information about the recipient, and a response message.

     @param statusCode The SMTP response code.
     @param failedRecipient The recipient that caused this exception to be thrown.
     @param response The SMTP response from the service.
     */
    public SmtpFailedRecipientException(int statusCode, String failedRecipient, String response) {
        super(statusCode, response, true);
        this.failedRecipient = failedRecipient;
    }

    /**
     Initializes a new instance of the SmtpFailedRecipientException with a specified message, a reference to the inner exception that is the cause of this exception, and the recipient responsible for this exception.

     @param message The message.
     @param failedRecipient The recipient that caused this exception to be thrown.
     @param innerException The inner exception.
     */
    public SmtpFailedRecipientException(String message, String failedRecipient,
                                        Exception innerException) {
        super(message, innerException);
        this.failedRecipient = failedRecipient;
    }

    /**
     Gets the failed recipient of the exception.
    */
    public final String getFailedRecipient() {
        return this.failedRecipient;
    }
}

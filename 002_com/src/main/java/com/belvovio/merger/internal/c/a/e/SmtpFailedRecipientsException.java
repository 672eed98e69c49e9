package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.internal.hu.zb;

/**
  Represents exceptions thrown for failed recipients during sending mail operations.
 
*/
public class SmtpFailedRecipientsException extends SmtpFailedRecipientException {
    private final SmtpFailedRecipientException[] innerExceptions;

    public SmtpFailedRecipientsException() {
        this.innerExceptions = new SmtpFailedRecipientException[]{};
    }

    /**
     Initializes a new instance of the SmtpFailedRecipientsException class with a specified message. 

     @param msg The message.
     */
    public SmtpFailedRecipientsException(String msg) {
        super(msg);
        this.innerExceptions = new SmtpFailedRecipientException[]{};
    }

    /**
     Initializes a new instance of the SmtpFailedRecipientsException class with a specified message and a reference to the inner exception.

     @param msg The message.
     @param innerException The inner exception.
     */
    public SmtpFailedRecipientsException(String msg,
                                         Throwable innerException) {
        super(msg, innerException);
        SmtpFailedRecipientException child = zb.a(innerException,
                SmtpFailedRecipientException.class);
        this.innerExceptions = child == null ? new SmtpFailedRecipientException[]{}
                : new SmtpFailedRecipientException[]{child};
    }

    /**
     Initializes a new instance of the SmtpFailedRecipientsException class with a specified messaged and information about the recipients that caused this exception to be thrown.

     @param msg The message.
     @param failedRecipients The recipients that caused this exception to be thrown.
     */
    public SmtpFailedRecipientsException(String msg,
                                         SmtpFailedRecipientException[] failedRecipients) {
        super(msg, (failedRecipients != null && failedRecipients.length > 0)
                ? failedRecipients[0].getFailedRecipient() : null,
                (failedRecipients != null && failedRecipients.length > 0)
                        ? failedRecipients[0] : null);
        this.innerExceptions = failedRecipients == null
                ? new SmtpFailedRecipientException[]{} : failedRecipients;
    }

    /**
     Gets the exceptions thrown by failed recipients.
    */
    public final SmtpFailedRecipientException[] getInnerExceptions() {
        return this.innerExceptions;
    }
}

package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.internal.b.zar;

/**
  The exception thrown by Aspose.Email.Smtp client.

 */
public class SmtpException extends AsposeException {
    private int statusCode = -1;

    static String formatStatus(int value, String msg) {
        return
         zar.a(new String[]{statusMessage(value), " ",
         zar.a("The server response: {0}", new Object[]{msg})});
    }

    static String statusMessage(int value) {
        switch (value) {
            case 211:
                return "System status, or system help reply.";
            case 214:
                return "Help message.";
            case 220:
                return "Service ready.";
            case 221:
                return "Service closing transmission channel.";
            case 250:
                return "Completed.";
            case 251:
                return "User not local; will forward to specified path.";
            case 354:
                return "";
            case 421:
                return "Service not available, closing transmission channel.";
            case 450:
                return "Mailbox unavailable.";
            case 451:
                return "Error in processing.";
            case 452:
                return "Insufficient system storage.";
            case 454:
                return "Client does not have permission to submit mail to this server.";
            case 501:
                return "Syntax error in parameters or arguments.";
            case 502:
                return "Command not implemented.";
            case 503:
                return "Bad sequence of commands.";
            case 504:
                return "Unrecognized authentication type.";
            case 530:
                return "The SMTP server requires a secure connection or the client was not authenticated.";
            case 550:
                return "Mailbox unavailable.";
            case 551:
                return "User not local; please try a different path.";
            case 552:
                return "Exceeded storage allocation.";
            case 553:
                return "Mailbox name not allowed.";
            case 554:
                return "Transaction failed.";

            default:
                return "Syntax error, command unrecognized.";
        }

    }

    /**
     Creates an instance of SmtpException class with the specified status code.

     @param statusCode The detail error code.

     */
    public SmtpException(int statusCode) {
        super(statusMessage(statusCode));
        this.statusCode = statusCode;
    }

    /**
     Creates an instance of SmtpException with a specified eror message and detail error code.

     @param statusCode The detail error code.
     @param message The exception message.

     */
    public SmtpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /**
     Creates an instance of SmtpException with the initialized default values.

     */
    public SmtpException() {
        this(-1);
    }

    /**
     Creates an instance of SmtpException with a specified message.

     @param message The exception message.

     */
    public SmtpException(String message) {
        super(message);
    }

    /**
     Creates an instance of SmtpException with a specified message.

     @param message The exception message.
     @param innerException The inner exception.

     */
    public SmtpException(String message, Throwable innerException) {
        super(message, innerException);
    }

    SmtpException(int statusCode, String msg, boolean wrap) {
        super(formatStatus(statusCode, msg));
        this.statusCode = statusCode;
    }

    /**
     Gets the detail error code.
    */
    public final int getStatusCode() {
        return statusCode;
    }

    public final void setStatusCode(int value) {
        statusCode = value;
    }
}

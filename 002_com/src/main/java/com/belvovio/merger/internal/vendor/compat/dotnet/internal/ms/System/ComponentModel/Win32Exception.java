package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.ComponentModel;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Runtime.InteropServices.ExternalException;
import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Runtime.InteropServices.Marshal;
import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.core.win32.ErrorMessages;
import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.core.SystemStreams;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * Carries a native error code; unless a message is given at construction, the message text is
 * looked up from that code and filled from arguments set with setArgs.
 */
public class Win32Exception extends ExternalException {


    private final int nativeErrorCode;
    private String givenMessage;
    private Object[] args;
    private static List<Substitution> substitutions = null;
    static {
        // Rules run in list order, each on the output of the previous one, so reordering them
        // changes results. Examples: "%1!s!" becomes "%1$s", "%2!lx!" becomes "%2$x", "0x%1!8lx!"
        // becomes "0x%1$8X".
        substitutions = Substitution.parseSubstitutions(
                // replace win printf like format parameter with java's format
                "(\\%\\d+)(!s!|!hs!)", "$1\\$s",	// string
                "(\\%\\d+)(!lx!)", "$1\\$x",	// HEX
                "(\\%\\d+)(!d!|!ld!)", "$1\\$d",	// number
                "(\\%\\d+)(]|\\))", "$1\\$s$2",	// the place where we cannot use %__<Number>__! or %__<Number>__!! sequence
                "(\\%\\d+)(\\s|,|\\.)", "$1\\$s$2",	// the place where we cannot use %__<Number>__<end of line or blank space> sequence
                "(\\%)(wZ)", "$1s",	// "%wZ" or %__<Number>__wZ equivalent "%s"
                "(0x)(\\%\\d+)(!)(\\d+)(lx!|x!)", "$1$2\\$$4X",	// HEX with width
                "(\\%\\d+)[^d^s^x^]^\\)\\w]", "$1\\$s"	// the rest
        );
    }


    //     Initializes a new instance of the System.ComponentModel.Win32Exception class
    //     with the last Win32 error that occurred.
    public Win32Exception(){
        // The code is read from Marshal.getLastWin32Error() when the exception is constructed, not
        // when it is thrown.
        this(Marshal.getLastWin32Error());
    }
    //     Initializes a new instance of the System.ComponentModel.Win32Exception class
    //     with the specified error.
    //nativeErrorCode
    //     The Win32 error code associated with this exception.
    public Win32Exception(int nativeErrorCode){
        this.nativeErrorCode = nativeErrorCode;
    }
    //     Initializes a new instance of the System.ComponentModel.Win32Exception class
    //     with the last Win32 error that occurred and a specified message.
    //message
    //     The message that describes the error.
    public Win32Exception(String message){
        this(Marshal.getLastWin32Error(), message);
    }
    //     Initializes a new instance of the System.ComponentModel.Win32Exception class
    //     with the specified error and the specified detailed description.
    //nativeErrorCode
    //     The Win32 error code associated with this exception.
    //message
    //     The detailed description of the error.
    public Win32Exception(int nativeErrorCode, String message){
        super(message);
        this.nativeErrorCode = nativeErrorCode;
        this.givenMessage = message;
    }
    //     Initializes a new instance of the System.ComponentModel.Win32Exception class
    //     with the last Win32 error that occurred and the specified detailed description.
    //message
    //     The message that describes the error.
    //cause
    //     The inner exception reference.
    public Win32Exception(String message, Throwable cause){
        super(message, cause);
        this.nativeErrorCode = Marshal.getLastWin32Error();
        this.givenMessage = message;
    }


    @Override
    public String getMessage(){
        // A message given at construction is returned as is. Otherwise the message is rebuilt
        // from nativeErrorCode on every call: the table text is rewritten to Java format
        // syntax, then filled from getArgs().
        if (givenMessage != null) {
            return givenMessage;
        }
        String baseMsg = ErrorMessages.getErrorMessage(nativeErrorCode);
        String msg = formatMessage(baseMsg);
        return msg;
    }


    public int getNativeErrorCode() {
        return nativeErrorCode;
    }

    public void setArgs(Object... values){
        args = values;
    }

    public Object[] getArgs(){
        // Never returns null; if setArgs was not called, an empty array is used.
        if(args == null){
            args = new Object[]{};
        }
        return args;
    }

    /**
     * Each pattern is a regex and each replacement may use group references; an escaped dollar in
     * a replacement yields a literal "$".
     */
    String applySubstitutions(final String srcMsg){
        String result = srcMsg;
        for(Substitution s : substitutions){
            result = result.replaceAll(s.getPattern(), s.getReplacement());
        }
        return result;
    }

    String formatMessage(String msg){
        msg = applySubstitutions(msg);
        StringBuilder buff = new StringBuilder();
        Formatter f = new Formatter(buff);
        // Uses the default locale. A placeholder with no matching argument makes Formatter throw
        // MissingFormatArgumentException.
        f.format(Locale.getDefault(), msg, getArgs());
        f.close();
        SystemStreams.out.println("result string = " + buff.toString());
        return buff.toString();
    }

    static class Substitution{
        String pattern;
        String replacement;

        /**
         * Arguments are read as pattern/replacement pairs; an odd count throws
         * ArrayIndexOutOfBoundsException on the last pattern.
         */
        static List<Substitution> parseSubstitutions(String ... p) {
            List<Substitution> result = new ArrayList<>();
            String pattern = "";
            String replacement = "";
            for (int i = 0; i < p.length; i += 2) {
                pattern = p[i];
                replacement = p[i + 1];
                result.add(new Substitution(pattern, replacement));
            }
            return result;
        }

        Substitution(final String p, final String r) {
            pattern = p;
            replacement = r;
        }

        public String getPattern() {
            return pattern;
        }

        public String getReplacement() {
            return replacement;
        }
    }

}

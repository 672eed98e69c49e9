/*
 * Builds and throws the exceptions used across this package: DOMException instances carrying a
 * numeric code, a name and a message, plus ArgumentException2 and several other unchecked types
 * built from a formatted message. The create methods return a DOMException for the caller to
 * throw, while each throw method ends in a throw, most of them by passing through the
 * throwDOMException and throwDOMException2 overloads down to createDOMException. Text with
 * arguments is formatted once, by StringHelper.format, at the point where the exception object is
 * built, so the forwarding overloads hand the pattern and the argument array on untouched. Helpers
 * declared to return a generic T let a caller write the call as the value of a return statement in
 * a method of any return type, and their void twins perform the same throw for use as a plain
 * statement. No state is kept between calls.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

/**
 * Has no fields, so each call builds a fresh exception and the methods share nothing. Because none
 * of the methods declares a throws clause, every exception type thrown here must be unchecked.
 */
@Exported
@Static
@DocReference(value = "T:Aspose.Html.ExceptionHelper")
public class ExceptionHelper {


    /**
     * Keeps the message exactly as given, with no formatting, and hands the exception on to the
     * four-argument DOMException constructor. Overload resolution picks this version whenever the
     * fourth argument is statically an Exception, as in createUnknownError.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.CreateDOMException(ushort,string,string,Exception)")
    public static DOMException createDOMException(int i, String str, String message, Exception exception) {
        return new DOMException(i, str, message, exception);
    }


    /**
     * Formats str2 with args before construction and uses the three-argument DOMException
     * constructor, so no exception object is passed along. Callers here that pass new Object[0]
     * land in this overload because an Object[] is not an Exception.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.CreateDOMException(ushort,string,string,object[])")
    public static DOMException createDOMException(int i, String str, String str2, Object... args) {
        return new DOMException(i, str, StringHelper.format(str2, args));
    }


    /**
     * Returns the exception instead of throwing it, with code 19 and name NetworkError, the same
     * values that throwNetworkError uses.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.CreateNetworkError()")
    public static DOMException createNetworkError() {
        return createDOMException(19, "NetworkError", "A network error occurred.", new Object[0]);
    }


    /**
     * str is a pattern that is filled from args through the formatting createDOMException
     * overload. The array is passed on as is, not wrapped in another array.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.CreateNetworkError(string,object[])")
    public static DOMException createNetworkError(String str, Object... args) {
        return createDOMException(19, "NetworkError", str, args);
    }


    /**
     * Uses the same code 12, name and message as throwSyntaxError and throwSyntaxErrorVoid, so a
     * syntax error that is created and one that is thrown look alike.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.CreateSyntaxError()")
    public static DOMException createSyntaxError() {
        return createDOMException(12, "SyntaxError", "The string did not match the expected pattern.", new Object[0]);
    }


    /**
     * Uses code 0 and keeps the given exception. throwUnknownError(Exception) builds the same
     * code, name and message through the Exception overloads.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.CreateUnknownError(Exception)")
    public static DOMException createUnknownError(Exception exception) {
        return createDOMException(0, "UnknownError", "The operation failed for an unknown transient reason (e.g. out of memory).", exception);
    }


    /**
     * Throws code 20. The empty array selects the varargs overload, so the fixed message still
     * passes through StringHelper.format.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowAbortError()")
    public static void throwAbortError() {
        throwDOMException2(20, "AbortError", "The operation was aborted.", new Object[0]);
    }


    /**
     * cls is never read. It only fixes T so the call can stand where a value is expected, for
     * example return throwArgumentException(String.class, "bad value").
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowArgumentException(string)")
    public static <T> T throwArgumentException(Class<T> cls, String str) {
        throw new ArgumentException2(str);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowArgumentException(string)")
    public static void throwArgumentException(String str) {
        throw new ArgumentException2(str);
    }


    /**
     * Both strings go to the two-argument ArgumentException2 constructor in the order they were
     * given.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowArgumentException(string,string)")
    public static void throwArgumentException(String str, String str2) {
        throw new ArgumentException2(str, str2);
    }


    /**
     * No numeric code is passed. With only a name, a message and an empty array, the call resolves
     * to throwDOMException2(String, String, Object...), which supplies code 0. DataError,
     * EncodingError, NotAllowedError, NotReadableError, OperationError, ReadOnlyError,
     * TransactionInactiveError, VersionError and the no-argument UnknownError take the same route.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowConstraintError()")
    public static void throwConstraintError() {
        throwDOMException2("ConstraintError", "A mutation operation in a transaction failed because a constraint was not satisfied.", new Object[0]);
    }


    /**
     * Void form of throwDOMException2(String, String, Exception). The name, the message and the
     * exception are forwarded unchanged, with code 0.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDOMException(string,string,Exception)")
    public static void throwDOMException(String str, String str2, Exception exception) {
        throwDOMException2(str, str2, exception);
    }


    /**
     * Adds code 0 and forwards to the int overload that takes an Exception. Because the Exception
     * route skips StringHelper.format, the message arrives in the DOMException exactly as written.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDOMException(string,string,Exception)")
    public static <T> T throwDOMException2(String str, String str2, Exception exception) {
        return throwDOMException2(0, str, str2, exception);
    }


    /**
     * Supplies code 0 and passes the same args array along. The declared T result is never
     * produced, because the callee throws before it could return.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDOMException(string,string,object[])")
    public static <T> T throwDOMException(String str, String str2, Object... args) {
        return throwDOMException(0, str, str2, args);
    }


    /**
     * Void entry point for the code-0 formatting path, used by the helpers that pass no numeric
     * code.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDOMException(string,string,object[])")
    public static void throwDOMException2(String str, String str2, Object... args) {
        throwDOMException(str, str2, args);
    }


    /**
     * Void form that delegates to the generic overload below with the same four values.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDOMException(ushort,string,string,Exception)")
    public static void throwDOMException(int i, String str, String str2, Exception exception) {
        throwDOMException2(i, str, str2, exception);
    }


    /**
     * Builds the exception through the Exception overload of createDOMException and throws it in
     * the same step. Code 0 reaches this point from the code-less Exception helpers.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDOMException(ushort,string,string,Exception)")
    public static <T> T throwDOMException2(int i, String str, String str2, Exception exception) {
        throw createDOMException(i, str, str2, exception);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDOMException(ushort,string,string,object[])")
    public static <T> T throwDOMException(int i, String str, String str2, Object... args) {
        // The text and args go to the varargs createDOMException, which formats them once. The
        // created exception has no cause.
        throw createDOMException(i, str, str2, args);
    }


    /**
     * Void form used by most of the fixed-message helpers. It forwards to the generic overload so
     * that creation and formatting happen in one place.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDOMException(ushort,string,string,object[])")
    public static void throwDOMException2(int i, String str, String str2, Object... args) {
        throwDOMException(i, str, str2, args);
    }


    /**
     * Code 2.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDOMStringSizeError()")
    public static void throwDOMStringSizeError() {
        throwDOMException2(2, "DOMStringSizeError", "Deprecated. The specified range of text does not fit into a DOMString.", new Object[0]);
    }


    /**
     * Throws a DOMException with code 52 and name TypeError, not the MarkdownTextWriterIndent that
     * the throwTypeError overloads throw.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDOMTypeError()")
    public static void throwDOMTypeError() {
        throwDOMException2(52, "TypeError", "The expression cannot be converted to return the specified type.", new Object[0]);
    }


    /**
     * Code 25.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDataCloneError()")
    public static void throwDataCloneError() {
        throwDOMException2(25, "DataCloneError", "The object can not be cloned.\t", new Object[0]);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowDataError()")
    public static void throwDataError() {
        throwDOMException2("DataError", "Provided data is inadequate.", new Object[0]);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowEncodingError()")
    public static void throwEncodingError() {
        throwDOMException2("EncodingError", "The encoding operation (either encoded or decoding) failed.", new Object[0]);
    }


    /**
     * Throws TokenSource instead of a DOMException. The message is formatted here from str and
     * args.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowEvalError(string,object[])")
    public static void throwEvalError(String str, Object... args) {
        throw new TokenSource(StringHelper.format(str, args));
    }


    /**
     * Code 3.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowHierarchyRequestError()")
    public static void throwHierarchyRequestError() {
        throwDOMException2(3, "HierarchyRequestError", "The operation would yield an incorrect node tree.", new Object[0]);
    }


    /**
     * Code 10.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowInUseAttributeError()")
    public static void throwInUseAttributeError() {
        throwDOMException2(10, "InUseAttributeError", "The attribute is in use.", new Object[0]);
    }


    /**
     * Code 1.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowIndexSizeError()")
    public static void throwIndexSizeError() {
        throwDOMException2(1, "IndexSizeError", "Deprecated. The index is not in the allowed range", new Object[0]);
    }


    /**
     * Shares code 15, the name and the message with throwInvalidAccessErrorVoid. The two differ
     * only in return type, so a caller uses this one when the call must serve as a returned value.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowInvalidAccessError()")
    public static <T> T throwInvalidAccessError() {
        return throwDOMException(15, "InvalidAccessError", "Deprecated. Use TypeError for invalid arguments, 'NotSupportedError' DOMException for unsupported operations, " +
                "and 'NotAllowedError' DOMException for denied requests instead.", new Object[0]);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowInvalidAccessError()")
    public static void throwInvalidAccessErrorVoid() {
        throwDOMException2(15, "InvalidAccessError", "Deprecated. Use TypeError for invalid arguments, 'NotSupportedError' DOMException for unsupported operations, " +
                "and 'NotAllowedError' DOMException for denied requests instead.", new Object[0]);
    }


    /**
     * Code 5.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowInvalidCharacterError()")
    public static void throwInvalidCharacterError() {
        throwDOMException2(5, "InvalidCharacterError", "The string contains invalid characters.", new Object[0]);
    }


    /**
     * Code 51. The message is one string joined from literals, and the final empty literal adds
     * nothing to it.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowInvalidExpressionError()")
    public static void throwInvalidExpressionError() {
        throwDOMException2(51, "InvalidExpressionError", "The expression has a syntax error or otherwise is not a legal expression according to the rules of the specific XPathEvaluator " +
                "or contains specialized extension functions or variables not supported by this implementation." +
                "", new Object[0]);
    }


    /**
     * Code 13.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowInvalidModificationError()")
    public static void throwInvalidModificationError() {
        throwDOMException2(13, "InvalidModificationError", "The object can not be modified in this way.", new Object[0]);
    }


    /**
     * Code 24.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowInvalidNodeTypeError()")
    public static void throwInvalidNodeTypeError() {
        throwDOMException2(24, "InvalidNodeTypeError", "The supplied node is incorrect or has an incorrect ancestor for this operation.", new Object[0]);
    }


    /**
     * Code 11 with a fixed message. The overload below keeps the code and name but takes its text
     * from the caller.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowInvalidStateError()")
    public static void throwInvalidStateError() {
        throwDOMException2(11, "InvalidStateError", "The object is in an invalid state.", new Object[0]);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowInvalidStateError(string,object[])")
    public static void throwInvalidStateError(String str, Object... args) {
        // The text and args pass unformatted through throwDOMException to createDOMException,
        // which formats them once. throwNetworkError(String, Object...) takes the same route.
        throwDOMException2(11, "InvalidStateError", str, args);
    }


    /**
     * Generic twin of throwNamespaceErrorVoid, with the same code 14, name and message.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowNamespaceError()")
    public static <T> T throwNamespaceError() {
        return throwDOMException(14, "NamespaceError", "The operation is not allowed by Namespaces in XML. ", new Object[0]);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowNamespaceError()")
    public static void throwNamespaceErrorVoid() {
        throwDOMException2(14, "NamespaceError", "The operation is not allowed by Namespaces in XML. ", new Object[0]);
    }


    /**
     * Code 19 with the fixed message that createNetworkError also uses. This method throws instead
     * of returning.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowNetworkError()")
    public static void throwNetworkError() {
        throwDOMException2(19, "NetworkError", "A network error occurred.", new Object[0]);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowNetworkError(string,object[])")
    public static void throwNetworkError(String str, Object... args) {
        throwDOMException2(19, "NetworkError", str, args);
    }


    /**
     * Code 6.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowNoDataAllowedError()")
    public static void throwNoDataAllowedError() {
        throwDOMException2(6, "NoDataAllowedError", "Deprecated. If data is specified for a Node which does not support data.", new Object[0]);
    }


    /**
     * Code 7.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowNoModificationAllowedError()")
    public static void throwNoModificationAllowedError() {
        throwDOMException2(7, "NoModificationAllowedError", "The object can not be modified.", new Object[0]);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowNotAllowedError()")
    public static void throwNotAllowedError() {
        throwDOMException2("NotAllowedError", "The request is not allowed by the user agent or the platform in the current context, possibly because the user denied permission.", new Object[0]);
    }


    /**
     * Code 8.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowNotFoundError()")
    public static void throwNotFoundError() {
        throwDOMException2(8, "NotFoundError", "The object can not be found here.", new Object[0]);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowNotReadableError()")
    public static void throwNotReadableError() {
        throwDOMException2("NotReadableError", "The I/O read operation failed.", new Object[0]);
    }


    /**
     * Code 9. throwNotSupportedError(Class) produces the same exception.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowNotSupportedError()")
    public static void throwNotSupportedError() {
        throwDOMException2(9, "NotSupportedError", "The operation is not supported.", new Object[0]);
    }


    /**
     * The trailing return exists only because Java requires a method returning T to end in return
     * or throw, and the compiler cannot see that the void call throws. cls is read only in that
     * statement.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowNotSupportedError()")
    public static <T> T throwNotSupportedError(Class<T> cls) {
        throwDOMException2(9, "NotSupportedError", "The operation is not supported.", new Object[0]);
        // never reached: the call above always throws
        return (T) TypeCast.cast(cls);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowOperationError()")
    public static void throwOperationError() {
        throwDOMException2("OperationError", "The operation failed for an operation-specific reason.", new Object[0]);
    }


    /**
     * Code 22.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowQuotaExceededError()")
    public static void throwQuotaExceededError() {
        throwDOMException2(22, "QuotaExceededError", "The quota has been exceeded.\t", new Object[0]);
    }


    /**
     * Throws BecauseSemicolonEntityName, built from the formatted str and args.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowRangeError(string,object[])")
    public static void throwRangeError(String str, Object... args) {
        throw new BecauseSemicolonEntityName(StringHelper.format(str, args));
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowReadOnlyError()")
    public static void throwReadOnlyError() {
        throwDOMException2("ReadOnlyError", "The mutating operation was attempted in a 'readonly' transaction.", new Object[0]);
    }


    /**
     * Throws ProtectedApi, built from the formatted str and args.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowReferenceError(string,object[])")
    public static void throwReferenceError(String str, Object... args) {
        throw new ProtectedApi(StringHelper.format(str, args));
    }


    /**
     * Code 18.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowSecurityError()")
    public static void throwSecurityError() {
        throwDOMException2(18, "SecurityError", "The operation is insecure.", new Object[0]);
    }


    /**
     * Void twin of throwSyntaxError, with code 12.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowSyntaxError()")
    public static void throwSyntaxErrorVoid() {
        throwDOMException2(12, "SyntaxError", "The string did not match the expected pattern.", new Object[0]);
    }


    /**
     * Generic twin that returns the call to throwDOMException, so T is never produced.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowSyntaxError()")
    public static <T> T throwSyntaxError() {
        return throwDOMException(12, "SyntaxError", "The string did not match the expected pattern.", new Object[0]);
    }


    /**
     * Code 23.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowTimeoutError()")
    public static void throwTimeoutError() {
        throwDOMException2(23, "TimeoutError", "The operation timed out.", new Object[0]);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowTransactionInactiveError()")
    public static void throwTransactionInactiveError() {
        throwDOMException2("TransactionInactiveError", "A request was placed against a transaction which is currently not active, or which is finished.", new Object[0]);
    }


    /**
     * Passes StringHelper.Empty and an empty array to the generic overload, so the message is
     * whatever StringHelper.format gives for that input.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowTypeError()")
    public static <T> T throwTypeError(Class<T> cls) {
        return throwTypeError(cls, StringHelper.Empty, new Object[0]);
    }


    /**
     * Resolves to throwTypeError(String, Object...) with an empty args array, which then reaches
     * the generic overload.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowTypeError()")
    public static void throwTypeError() {
        throwTypeError(StringHelper.Empty);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowTypeError(string,object[])")
    public static void throwTypeError(String str, Object... args) {
        // The text and args are passed on unformatted, so the generic overload formats them once.
        throwTypeError(MarkdownTextWriterIndent.class, str, args);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowTypeError(string,object[])")
    public static <T> T throwTypeError(Class<T> cls, String str, Object... args) {
        // Every TypeError helper except throwDOMTypeError ends here and throws
        // MarkdownTextWriterIndent. The message is formatted here with the given arguments.
        throw new MarkdownTextWriterIndent(StringHelper.format(str, args));
    }


    /**
     * Code 17.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowTypeMismatchError()")
    public static void throwTypeMismatchError() {
        throwDOMException2(17, "TypeMismatchError", "Deprecated. Use TypeError instead.", new Object[0]);
    }


    /**
     * Throws URIError, built from the formatted str and args.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowURIError(string,object[])")
    public static void throwURIError(String str, Object... args) {
        throw new URIError(StringHelper.format(str, args));
    }


    /**
     * Code 21.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowURLMismatchError()")
    public static void throwURLMismatchError() {
        throwDOMException2(21, "URLMismatchError", "The given URL does not match another URL.", new Object[0]);
    }


    /**
     * Code 0 with no exception passed along, through the varargs route. The Exception overload
     * below builds the same name and message but passes the cause on.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowUnknownError()")
    public static void throwUnknownError() {
        throwDOMException2("UnknownError", "The operation failed for an unknown transient reason (e.g. out of memory).", new Object[0]);
    }


    /**
     * Goes through throwDOMException(String, String, Exception) and then throwDOMException2, so
     * code 0 and the given exception reach createDOMException.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowUnknownError(Exception)")
    public static void throwUnknownError(Exception exception) {
        throwDOMException("UnknownError", "The operation failed for an unknown transient reason (e.g. out of memory).", exception);
    }


    /**
     * Code 16. The long message is one joined string and is not formatted beyond the empty-array
     * pass through StringHelper.format.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowValidationError()")
    public static void throwValidationError() {
        throwDOMException2(16, "ValidationError", "Deprecated. If a call to a method such as insertBefore or removeChild would make the Node invalid " +
                "with respect to 'partial validity', this exception would be raised and the operation would not be done. " +
                "This code is used in [DOM Level 3 Validation]. Refer to this specification for further information.", new Object[0]);
    }


    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowVersionError()")
    public static void throwVersionError() {
        throwDOMException2("VersionError", "An attempt was made to open a database using a lower version than the existing version.", new Object[0]);
    }


    /**
     * Code 4.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.ExceptionHelper.ThrowWrongDocumentError()")
    public static void throwWrongDocumentError() {
        throwDOMException2(4, "WrongDocumentError", "The object is in the wrong document", new Object[0]);
    }
}

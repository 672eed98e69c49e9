/*
 * Decides whether a caller may pass a hook by looking up entries in a shared rule state, keyed
 * either by a bare method name or by a simple class name joined to a method name. A single
 * instance adds a checker to Image.callerCheckers, and the hook calls check. check first tries the
 * given type name directly. If that fails, it scans the live stack for a public, signed caller
 * whose name the rules accept. Rules are added through apply and cleared through shutdown, and
 * each outcome is folded into the PeakCounter passed by the caller.
 */
package com.belvovio.merger.internal.stacktrace;

import com.belvovio.merger.internal.core.api.imaging.Image;
import com.belvovio.merger.internal.core.api.imaging.internal.bootstrap.Bootstrap;
import com.belvovio.merger.internal.core.api.imaging.internal.hooks.CallerChecker;
import com.belvovio.merger.internal.core.api.imaging.internal.reflection.ClassSignature;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class CallerVerifier {

    private static final String CONSTRUCTOR_NAME = "<init>";
    /**
     * Null until getInstance first runs, and null again after reset(true); isActive and check
     * treat null as switched off.
     */
    private static CallerVerifier instance;
    /**
     * Serializes apply and shutdown with each other; the rule state itself is guarded separately
     * by stateLock.
     */
    private static final Object lock = new Object();
    /**
     * Signature data taken from index 1 of this class's ClassSignature data; stack frames count
     * only from classes that ClassSignature.isSignedWith reports as signed with it.
     */
    private final byte[] payload;

    // Check used by hook.
    private static final CallerChecker checker = new CallerChecker() {
        @Override
        public boolean check(String typeName, PeakCounter peakMeter, BranchState branchState) {
            // One shared object, so the reference the constructor adds to Image.callerCheckers is
            // the same one reset(true) removes.
            return CallerVerifier.check(typeName, peakMeter, branchState);
        }
    };

    private CallerVerifier() {
        Image.callerCheckers.add(checker);

        Bootstrap.ensureLoaded();

        payload = (byte[]) ClassSignature.getData(CallerVerifier.class)[1];
    }

    public static CallerVerifier getInstance() {
        if (instance == null)
            instance = new CallerVerifier();

        return instance;
    }

    public static boolean isActive() {
        return (instance != null);
    }

    /**
     * Builds rules from the flag bits and adds them to the state, creating and hooking the
     * instance first if none exists.
     */
    public static void apply(int flags) {
        synchronized (lock) {
            getInstance().setRule(RuleFactory.fromFlags(flags));
        }
    }

    /**
     * Does nothing when no instance exists, so it never creates one. With removeHook false the
     * instance stays hooked but holds no rules, so validate rejects every name until apply runs
     * again.
     */
    public static void shutdown(boolean removeHook) {
        synchronized (lock) {
            if (isActive()) {
                CallerCache.clear();
                getInstance().reset(removeHook);
            }
        }
    }

    public static boolean check(String typeName, PeakCounter peakMeta, BranchState branchState) {
        if (!isActive())
            return false;

        // A count of 2 is what a call leaves when both paths fail; from then on this counter is
        // answered false without any lookup.
        if (peakMeta.getPeakCount() == 2)
            return false;

        // One-element array used as an out parameter; validate sets it to the matched entry's
        // depth, or to -1 when it rejects.
        int[] _complete = { 0 };
        boolean success = getInstance().validate(
                typeName,
                peakMeta.getPeakDepth(),
                branchState,
                _complete
        );
        int complete = _complete[0];

        // If hook check failed, then check if the caller can be "inferred".
        int peakCount = (success) ? 1 : getInstance().scanStack(typeName, peakMeta, branchState);
        // Outcome codes: 1 means accepted directly or through the stack, and 2 means neither path
        // accepted.
        peakCount = (peakCount != 0) ? peakCount : 2;

        // A -1 from a rejected lookup never lowers the depth, because recordDepth only raises it.
        // Example: on a fresh counter, a direct match with entry depth 3 gives depth 3 and count 1
        // and returns true. A later call failing both paths raises the count to 2 and returns
        // true, and every call after that returns false at the count check.
        peakMeta.recordDepth(complete);
        return peakMeta.raisePeakCount(peakCount);
    }

    public static String qualifyWithCaller(String methodName) {
        // Index 1 of a new Throwable's trace is the frame that called this method, so
        // qualifyWithCaller("Rules") called from method load yields "Rules.load".
        StackTraceElement element = new Throwable().getStackTrace()[1];
        return methodName + "." + element.getMethodName();
    }

    public static String join(String part1, String part2) {
        return part1 + "." + part2;
    }

    public static String callerMethodName() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        // Index 0 is getStackTrace itself and index 1 is this method, so index 2 is the frame that
        // called callerMethodName.
        StackTraceElement element = stackTrace[2];
        return element.getMethodName();
    }

    /**
     * Yields the two lookup keys scanStack tries for each frame: for method bar in class Foo,
     * "bar" and "Foo.bar".
     */
    private static List<String> namesFor(MethodInfo method) {
        List<String> methodNames = new ArrayList<String>(2);

        // Match method in any type using only methodName.
        methodNames.add(method.methodName);

        // Match method in specific type.
        methodNames.add(join(method.className, method.methodName));

        return methodNames;
    }

    // State...
    private final Object stateLock = new Object();
    /**
     * The merged rules. Null means nothing has been applied or reset has cleared it, and validate
     * then rejects everything.
     */
    private Rules state;

    /**
     * The first call stores ruleSet's copy(); later calls merge new rules into that stored state.
     */
    public final void setRule(RuleSet ruleSet) {
        synchronized (stateLock) {
            if (state == null)
                state = ruleSet.getRules().copy();
            else
                state.merge(ruleSet.getRules());
        }
    }

    public final void reset(boolean unhook) {
        synchronized (stateLock) {
            state = null;

            if (unhook) {
                instance = null;
                Image.callerCheckers.remove(checker);
            }
        }
    }

    /**
     * Returns 1 at the first frame, innermost first, that meets every test. Its method must
     * resolve with public or protected modifiers, its class must pass the signature check, and its
     * bare or qualified name must validate. It then adds typeName to the state so a later direct
     * validate for that type can match. Returns 0 when no frame qualifies. The nested validate
     * calls can take stateLock again because Java monitors are reentrant.
     */
    public final int scanStack(String typeName, PeakCounter peakMeta, BranchState branchState) {
        synchronized (stateLock) {
            // Scan for valid caller method from active stack.
            for (StackTraceElement element : new Throwable().getStackTrace()) {
                int[] flags = new int[] { 0 };  // Flags are unused.

                Class<?> _type;
                try {
                    _type = Class.forName(element.getClassName());
                } catch (ClassNotFoundException e) {
                    // A frame whose class Class.forName cannot load is skipped, and the scan goes
                    // on.
                    continue;
                }

                CallerVerifier.MethodInfo method = new CallerVerifier.MethodInfo(_type, element.getMethodName());

                // Check if method exists in type and is not private...
                if (!method.isUnresolved()
                        && (Modifier.isPublic(method.modifiers) || Modifier.isProtected(method.modifiers))
                        && ClassSignature.isSignedWith(_type, payload)
                ) {
                    List<String> methodNames = namesFor(method);

                    // Found method match until here (and not private)...
                    boolean isValid = false;

                    // Found method to validate, built from inspected stack frame.
                    for (String methodName : methodNames)
                        isValid |= CallerVerifier.getInstance().validate(
                                methodName,
                                peakMeta.getPeakDepth(),
                                branchState,
                                flags
                        );

                    // isValid is OR'd over both keys, so a match on either name is enough.
                    if (isValid) {
                        state.add(typeName, 0, false);
                        return 1;
                    }
                }
            }

            return 0;
        }
    }

    boolean validate(String methodName, int peakDepth, BranchState branchState, int[] flags) {
        // Set before any check so that every early false leaves -1 in the out value.
        flags[0] = -1;

        synchronized (stateLock) {
            if (state == null)
                return false;

            RuleEntry[] sig = new RuleEntry[] { null };

            // tryGet fills sig[0] with the entry for this name when one exists.
            if (!state.tryGet(methodName, sig))
                return false;

            if (!state.matches(branchState))
                return false;

            flags[0] = sig[0].depth;
            // The entry's depth reaches the caller even when accepts then rejects the peak depth.
            return state.accepts(peakDepth, sig[0]);
        }
    }

    /// <summary>
    /// General metadata for identifying a method call for the purposes of
    /// filtering.
    /// </summary>
    private static final class MethodInfo {

        public String className;
        public String methodName;
        /**
         * -1 means no member with this name was found; otherwise it holds the OR of all matching
         * members' modifiers.
         */
        public int modifiers = -1;

        public boolean isUnresolved() {
            return (this.modifiers == -1);
        }

        MethodInfo(Class<?> type, String methodName) {
            this.className = type.getSimpleName();
            this.methodName = methodName;

            try {
                // Stack frames name constructors <init>, so those are resolved against
                // constructors instead of methods. Any reflection error is swallowed and leaves
                // whatever modifiers were already set.
                if (methodName.equals(CONSTRUCTOR_NAME))
                    this.scanConstructors(type);
                else
                    this.scanMethods(type);
            } catch (Throwable ignored) { }
        }

        /**
         * getMethods lists public members, inherited ones included, and all overloads with this
         * name are OR'd, so a public method plus a public static overload give PUBLIC|STATIC.
         * Setting the field to 0 only marks that something matched, so the final assignment runs
         * only in that case.
         */
        private void scanMethods(Class<?> type) {
            int modifiers = 0;

            for (Method member : type.getMethods())
                if (member.getName().equals(this.methodName)) {
                    modifiers |= member.getModifiers();
                    this.modifiers = 0; // Selected/resolved.
                }

            if (this.modifiers == 0)
                this.modifiers = modifiers;
        }

        private void scanConstructors(Class<?> type) {
            int modifiers = 0;

            // getConstructors lists public constructors, and their modifiers are OR'd the same way
            // as methods.
            for (Constructor member : type.getConstructors()) {
                modifiers |= member.getModifiers();
                this.modifiers = 0; // Selected/resolved.
            }

            if (this.modifiers == 0)
                this.modifiers = modifiers;
        }
    }

}

/*
 * Keeps static logging switches, two byte tables, a per-instance verbose flag and a pluggable
 * ILogProvider. Both setters return this, so calls can be chained. Among the four severity
 * switches, only infoEnabled starts out true.
 */
package com.belvovio.merger.utils;

import com.belvovio.merger.utils.common.Public;

@Deprecated
public class LogUtils{

	private static byte[] encodedPrefixBytes = new byte[] { 56, 53, 55, 51, 52, 48, 57, 49, 45 };

	/**
	 * Used as info text message when we skip exception but don't want to write
	 * it to ERROR log
	 */
	private static String infoSkipMessage = "INFO: Usually this exception should be skipped without any problems!";

	private static boolean debugEnabled = false;

	private static boolean infoEnabled = true;

	private static boolean warningEnabled = false;

	private static boolean errorEnabled = false;

	private static ILogProvider defaultLogProvider = null;

	private static byte[] configurationNameBytes = new byte[] { 71, 82, 79, 85, 80, 68, 79, 67, 83, 95, 68, 69, 66, 85,
			71, 95, 67, 79, 78, 70, 73, 71, 85, 82, 65, 84, 73, 79, 78 };

	private static long lastLogTime = -1;

	private static int maxLogDepth = 5;

	private boolean verbose;
	private ILogProvider logProvider;

	public LogUtils setVerbose(boolean value) {
		verbose = value;
		return this;
	}	
	@Public
	public LogUtils setLogProvider(ILogProvider value) {
		logProvider = value;
		// Installing a non-null provider turns verbose off; passing null clears the provider but
		// leaves verbose as it was.
		if (logProvider != null)
			setVerbose(false);
		return this;
	}
	
	/**
	 * Each callback receives a message object and a cause that may be null, one callback for each
	 * severity from debug to fatal.
	 */
	@Public
	public interface ILogProvider {

		@Public
		void debug(Object message, Throwable cause);

		@Public
		void info(Object message, Throwable cause);
		@Public
		void warning(Object message, Throwable cause);
		@Public
		void error(Object message, Throwable cause);
		@Public
		void fatal(Object message, Throwable cause);

	}
}

/*
 * Gathers facts about the running machine: processor count, host name, an OperatingSystemInfo
 * derived from the Platform flags, and environment variables. getOsVersion maps the first matching
 * Windows flag to a fixed major and minor version, and other families to a version parsed from
 * Platform.osVersion, each with its own numeric platform id. Environment variables are read once
 * by running the shell's set or env command and parsing its output into a lower-cased table that
 * later lookups reuse. Static fields initialize in declaration order, and hasProgramFilesX86 fills
 * that table while the class loads, so osName must already hold its value by then.
 */
package com.aspose.zip.private_.arrays;

import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.private_.generic.EntryList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class SystemInfo {
    public static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
    /**
     * UnknownHostException is rethrown as the library's own exception with the same message and
     * cause.
     */
    public static String getHostName2() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            throw new com.aspose.zip.exceptions.Exception(e.getMessage(), e);
        }
    }
    public static String getOsName() {
        return osName;
    }
    public static OperatingSystemInfo getOsVersion() {
        String name = com.aspose.zip.private_.platform.Platform.osName;
        String version = com.aspose.zip.private_.platform.Platform.osVersion;
        String servicePack = com.aspose.zip.private_.platform.Platform.servicePack;
        // Flags are tested in this order and the first true one wins; Vista and 2008 both give
        // 6.0, 7 and 2008 R2 both give 6.1, and 8 and 2012 both give 6.2.
        if (com.aspose.zip.private_.platform.Platform.isWindows) {
            if (com.aspose.zip.private_.platform.Platform.isWindows95) {
                return createInfo(1, 4, 0, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindows98) {
                return createInfo(1, 4, 10, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindowsMe) {
                return createInfo(1, 4, 90, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindowsCe) {
                return createInfo(3, 3, 0, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindowsNt) {
                // Only an osVersion of exactly "4.0" yields 4.0; any other NT version string
                // yields 3.51.
                return version.equals("4.0") ? createInfo(2, 4, 0, servicePack) : createInfo(2, 3, 51, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindowsXp) {
                return createInfo(2, 5, 1, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindowsVista) {
                return createInfo(2, 6, 0, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindows7) {
                return createInfo(2, 6, 1, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindows8) {
                return createInfo(2, 6, 2, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindows81) {
                return createInfo(2, 6, 3, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindows2000) {
                return createInfo(2, 5, 0, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindows2003) {
                return createInfo(2, 5, 2, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindows2008) {
                return createInfo(2, 6, 0, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindows2008R2) {
                return createInfo(2, 6, 1, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindows2012) {
                return createInfo(2, 6, 2, servicePack);
            } else if (com.aspose.zip.private_.platform.Platform.isWindows10) {
                return createInfo(2, 10, 0, servicePack);
            }
            // A Windows flavor with no flag of its own falls back to parsing the version string.
            return createInfo(2, parseVersion(version), servicePack);
        } else if (com.aspose.zip.private_.platform.Platform.isMacOs) {
            return createInfo(6, parseVersion(version), servicePack);
        } else if (com.aspose.zip.private_.platform.Platform.isUnix) {
            return createInfo(4, parseVersion(version), servicePack);
        } else if (com.aspose.zip.private_.platform.Platform.isPlatform7) {
            return createInfo(7, parseVersion(version), servicePack);
        } else if (com.aspose.zip.private_.platform.Platform.isPlatform8) {
            return createInfo(8, parseVersion(version), servicePack);
        }
        // Reached when no family flag is set; the message carries the raw name, version and
        // service pack.
        throw new InvalidOperationException(Objects2.format("Unrecognized OS: {0}, {1}, {2}", new Object[] { name, version, servicePack }));
    }
    /**
     * Reads dot- or dash-separated parts: characters before the first digit are skipped, a space
     * ends parsing, and a '.' is appended so the last part is flushed. For "5.15.0-91-generic" the
     * parts are 5, 15, 0, 91 and generic, and only the first four are kept, giving 5.15.0.91.
     */
    private static Version parseVersion(String value) {
        String v = value.trim() + '.';
        EntryList<String> parts = new EntryList<String>();
        String part = Objects2.EMPTY;
        for (char c : v.toCharArray()) {
            if (c == ' ') {
                break;
            }
            // A separator that arrives while part is empty is not a break; once a part exists it
            // is kept as text, so "1..2" yields the parts 1 and ".2".
            if ((c == '.' || c == '-') && !Objects2.isNullOrEmpty(part)) {
                parts.add(part);
                part = Objects2.EMPTY;
                continue;
            }
            if (parts.size() != 0 || Character.isDigit(c))
                part = part + c;
        }
        // Missing parts stay 0; with a single part the minor version is 0, e.g. "7" gives 7.0.
        int[] versionParts = new int[] { 0, 0, 0, 0 };
        int size = parts.size();
        if (size > versionParts.length) size = versionParts.length;
        for (int c = 0; c < size; c++)
            versionParts[c] = parseVersionPart(parts.get(c));
        switch (size) {
            case 0: return new Version(0, 0);
            case 1: return new Version(versionParts[0], versionParts[1]);
            case 2: return new Version(versionParts[0], versionParts[1]);
            case 3: return new Version(versionParts[0], versionParts[1], versionParts[2]);
            default:
                return new Version(versionParts[0], versionParts[1], versionParts[2], versionParts[3]);
        }
    }
    /**
     * The tryParse result flag is ignored, so the part is whatever is left in result[0], which
     * starts at 0.
     */
    private static int parseVersionPart(String value) {
        int[] result = new int[1];
        Int32Extensions.tryParse(value, result);
        return result[0];
    }
    private static OperatingSystemInfo createInfo(int platformId, Version version, String servicePack) {
        return new OperatingSystemInfo(platformId, version, servicePack);
    }
    private static OperatingSystemInfo createInfo(int platformId, int major, int minor, String servicePack) {
        return createInfo(platformId, new Version(major, minor), servicePack);
    }
    public static int getServicePackLevel() {
        return 0;
    }
    public static String getComputerName() {
        return getHostName2();
    }
    public static String getBuildLabel() {
        return com.aspose.zip.private_.platform.Platform.buildLabel;
    }
    /**
     * Holds Platform.lineSeparator; getEnvironment joins continuation lines with it through
     * getOsName, so it is declared before hasProgramFilesX86 triggers that read.
     */
    public static String osName = com.aspose.zip.private_.platform.Platform.lineSeparator;
    public static boolean isWindows = com.aspose.zip.private_.platform.Platform.isWindows;
    /**
     * Evaluated during class loading, so the first call to getEnvironment happens here.
     */
    public static final boolean hasProgramFilesX86 = getEnvironmentVariable("ProgramFiles(x86)") != null;
    private static int counter = 0;
    // No initializer: the cache is already filled by the lookup for hasProgramFilesX86 above
    private static com.aspose.zip.private_.collections.Hashtable2 environmentCache;
    private static com.aspose.zip.private_.collections.Hashtable2 fallbackCache = new com.aspose.zip.private_.collections.Hashtable2();
    /**
     * Built once; the table is assigned before the command runs, so an IOException leaves it empty
     * or partly filled and later calls return it without retrying.
     */
    private static com.aspose.zip.private_.collections.Hashtable2 getEnvironment() {
        if (environmentCache == null) {
            Process proc = null;
            Runtime runtime = Runtime.getRuntime();
            String osName_ = System.getProperty("os.name").toLowerCase();
            environmentCache = new com.aspose.zip.private_.collections.Hashtable2();
            try {
                // os.name is lower-cased and matched by substring: "windows 9" selects
                // command.com, anything containing "nt" or "windows" selects cmd.exe, and all
                // others run env.
                if (osName_.contains("windows 9")) {
                    proc = runtime.exec("command.com /c set");
                } else if (osName_.contains("nt") || osName_.contains("windows")) {
                    proc = runtime.exec("cmd.exe /c set");
                } else {
                    proc = runtime.exec("env");
                }
                BufferedReader br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                String line;
                String last = null;
                while ((line = br.readLine()) != null) {
                    // A line without '=' continues the previous variable's value, joined by
                    // osName; such lines before the first variable are dropped. Keys are
                    // lower-cased and the value is everything after the first '=', so "A=b=c"
                    // stores "b=c" under "a".
                    int idx = line.indexOf('=');
                    if (idx < 0) {
                        if (last != null) {
                            String old = (String) environmentCache.getValue(last);
                            environmentCache.set(last, old + SystemInfo.getOsName() + line);
                        }
                    } else {
                        last = line.substring(0, idx).toLowerCase();
                        String val = line.substring(idx + 1);
                        environmentCache.set(last, val);
                    }
                }
            } catch (IOException e) {
                throw new com.aspose.zip.exceptions.IOException(e.getMessage(), e);
            }
        }
        return environmentCache;
    }
    /**
     * The name is lower-cased to match the stored keys, so lookups ignore case.
     */
    public static String getEnvironmentVariable(String name) {
        return (String) getEnvironment().getValue(name.toLowerCase());
    }
    /**
     * True only when the JVM reports exactly "64"; a missing property gives false.
     */
    public static final boolean is64Bit = "64".equals(System.getProperty("sun.arch.data.model"));
}

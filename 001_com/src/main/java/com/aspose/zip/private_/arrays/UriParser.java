/*
 * Keeps a lazily built table mapping scheme names to parser objects, each carrying its scheme and
 * default port. findParser calls ensureRegistered, which fills a local table with a fixed set of
 * schemes and installs it under the lock only if no table exists yet. It then looks up the
 * normalized scheme name in that table.
 */
package com.aspose.zip.private_.arrays;

import com.aspose.zip.exceptions.UriFormatException;
import com.aspose.zip.private_.collections.Hashtable2;
import com.aspose.zip.private_.regex.Regex2;

/**
 * Implementation of some UriParser methods.
 */
public class UriParser {
    static final Object lock = new Object();

    static Hashtable2 schemeCache = null;

    /**
     * Groups: 2 is the scheme, 4 the authority, 5 the path, 7 the query and 9 the fragment; every
     * part is optional, so any string matches.
     */
    static Regex2 absoluteUriPattern = new Regex2(
            "^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?", 0);

    /**
     * Groups: 2 is the user information before '@', 3 the host, and 5 the decimal port after a
     * final colon.
     */
    static Regex2 authorityPattern = new Regex2("^(([^@]+)@)?(.*?)(:([0-9]+))?$");

    String scheme;
    private int port;

    protected UriParser() {
    }

    /**
     * Reports through the one-slot error array instead of throwing: null on a match, with "*"
     * matching any scheme, otherwise a new UriFormatException.
     */
    void checkScheme(Uri uri, UriFormatException[] error) {
        if (Strings.equalsIgnoreCase(uri.getScheme(), this.scheme) || "*".equals(this.scheme)) {
            error[0] = null;
        } else {
            error[0] = new UriFormatException("The argument Uri's scheme does not match");
        }
    }

    protected void initialize(String scheme, int port) {

    }

    void setScheme(String scheme) {
        this.scheme = scheme;
    }

    int getDefaultPort() {
        return this.port;
    }

    void setDefaultPort(int defaultPort) {
        this.port = defaultPort;
    }

    private static void ensureRegistered() {
        if(schemeCache != null) {
            return;
        }

        // The table is filled outside the lock; if two threads race, each builds one, but only the
        // first to reach the lock installs it. A port of -1 marks a scheme with no default port.
        Hashtable2 tmpTable = new Hashtable2();
        register(tmpTable, new DefaultUriParser(), Uri.uriSchemeFile, -1);
        register(tmpTable, new DefaultUriParser(), Uri.uriSchemeFtp, 21);
        register(tmpTable, new DefaultUriParser(), Uri.uriSchemeGopher, 70);
        register(tmpTable, new DefaultUriParser(), Uri.uriSchemeHttp, 80);
        register(tmpTable, new DefaultUriParser(), Uri.uriSchemeHttps, 443);
        register(tmpTable, new DefaultUriParser(), Uri.uriSchemeMailto, 25);
        register(tmpTable, new DefaultUriParser(), Uri.uriSchemeNetPipe, -1);
        register(tmpTable, new DefaultUriParser(), Uri.uriSchemeNetTcp, -1);
        register(tmpTable, new DefaultUriParser(), Uri.uriSchemeNews, -1);
        register(tmpTable, new DefaultUriParser(), Uri.uriSchemeNntp, 119);
        register(tmpTable, new DefaultUriParser(), "ldap", 389);

        synchronized (lock) {
            if(schemeCache == null) {
                schemeCache = tmpTable;
            }
        }
    }

    private static void register(Hashtable2 table,
                                 UriParser parser, String scheme, int port) {
        parser.setScheme(scheme);
        parser.setDefaultPort(port);
        // A GenericUriParser is stored as it is; any other parser is replaced in the table by a
        // fresh DefaultUriParser with the same scheme and port, while initialize still runs on the
        // argument.
        if( parser instanceof GenericUriParser) {
            table.add2(scheme, parser);
        } else {
            DefaultUriParser sp = new DefaultUriParser();
            sp.setScheme(scheme);
            sp.setDefaultPort(port);
            table.add2(scheme, sp);
        }
        parser.initialize(scheme, port);
    }

    static UriParser findParser(String scheme)
    {
        if(scheme == null)
            return null;
        ensureRegistered();

        String canpScheme = Strings.normalizeName(scheme,
                com.aspose.zip.private_.globalization.CultureInfo.getInvariantCulture());
        UriParser result = (UriParser)schemeCache.getValue(canpScheme);
        return result;
    }
}

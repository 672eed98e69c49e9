/*
 * Activates a metered license against a remote REST service, then reports pending usage to it and
 * reads balances and product names back. One shared instance is kept in a static field. activate
 * fetches the license record for a name and key and checks its status. On success it stores the
 * credentials, marks itself activated and becomes the shared instance. reportUsage, run directly
 * or on a background thread through checkAsync, reads the pending amount and count from
 * UsageStore, posts them as transaction XML and adds them back when they are not sent;
 * server-error and failure timestamps in UsageStore, guarded by its locks, decide grace periods
 * and when the shared instance is swapped for an unactivated one.
 */
package com.aspose.zip.private_.metered;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

final class Metered2 {
    /**
     * Read by the static state getters; a fresh object keeps both sizes at 4096, so this starting
     * instance counts as unactivated.
     */
    private static Metered2 instance = new Metered2();
    private String licenseName;
    private String licenseKey;
    // both sizes are set to 256 once the license has been activated
    private int initialSize = 4096;
    private int currentSize = 4096;
    private String baseUrl;
    private String userName;
    private String password;
    private String empty;

    static Metered2 getInstance() {
        return instance;
    }

    /**
     * Before the swap, the outgoing instance gets checkAsync while the static field still points
     * to it, so if it is activated its pending usage is reported on a new thread. Passing the
     * current instance again does nothing, and passing null makes both state getters return 0.
     */
    static void setInstance(Metered2 v) {
        if (instance == v) {
            return;
        }
        if (instance != null) {
            instance.checkAsync();
        }
        instance = v;
    }

    /**
     * Picks one of two endpoint and credential sets from MeteringOptions.primaryServer;
     * licenseName and licenseKey stay null, so a new instance counts as unactivated until activate
     * succeeds.
     */
    public Metered2() {
        this.empty = StringCodec.decode(new byte[]{});

        if (MeteringOptions.primaryServer) {
            this.baseUrl = StringCodec.decode(new byte[]{});
            this.userName = StringCodec.decode(new byte[]{});
            this.password = StringCodec.decode(new byte[]{});
        } else {
            this.baseUrl = StringCodec.decode(new byte[]{});
            this.userName = StringCodec.decode(new byte[]{});
            this.password = StringCodec.decode(new byte[]{});
        }
        // When MeteringOptions.alternateDefault is set, the value stripSignature returns for short
        // names is replaced.
        if (MeteringOptions.alternateDefault) {
            this.empty = StringCodec.decode(new byte[]{});
        }
    }

    /**
     * 86400000 ms is 24 hours: how long activate and reportUsage tolerate HTTP 500 responses,
     * counted from the first one in the current run of errors.
     */
    private final long serverErrorPeriod = 86400000L;
    /**
     * reportUsage swaps in an unactivated instance only when the failure count exceeds this value
     * and more than failurePeriod (also 24 hours) has passed since the first counted failure.
     */
    private final int maxFailures = 10;
    private final long failurePeriod = 86400000L;

    /**
     * The caller does not wait for the report, and runCheck swallows its errors.
     */
    public void checkAsync() {
        // getActivationState reads the static instance rather than this object, so the check
        // follows whichever instance is currently shared.
        if (getActivationState() == 0) return; // not activated
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                runCheck();
            }
        });
        t.start();
    }

    /**
     * Returns true when the service reports a valid status, or when it answers HTTP 500 and the
     * 24-hour grace window has not run out; any other exception yields false. Clearing
     * cachedProductName first makes getProductName query the service again after a new activation.
     */
    boolean activate(String licenseName, String licenseKey) {
        cachedProductName = null;
        boolean activated = false;
        boolean reset = false;
        try {
            // A null or empty name or key skips the request; activated and reset stay false, so
            // the method returns false and leaves the server-error timer untouched.
            if (licenseName != null && licenseKey != null && licenseName.length() != 0 && licenseKey.length() != 0) {
                List<LicenseInfo> licenses = fetchResponses(licenseName, licenseKey);

                if (licenses != null && licenses.size() == 0) {
                }

                // Only the first record's status is checked; a null list, from an empty response
                // body, counts as invalid.
                activated = hasValidStatus(licenses);
                if (activated) {
                    // Credentials must be stored before runCheck, because reportUsage returns at
                    // once while either is null.
                    this.licenseName = licenseName;
                    this.licenseKey = licenseKey;
                    this.initialSize = 256;
                    // Sends usage already pending in UsageStore right away, on this thread;
                    // runCheck swallows every error, so a failed report does not undo the
                    // activation.
                    runCheck();
                    this.currentSize = 256;
                    // Publishes this object; the previous shared instance, if activated, first
                    // reports its own pending usage on a background thread.
                    setInstance(this);
                }
                // Set after any completed lookup, valid or not, because a response that is not
                // HTTP 500 ends the current run of server errors.
                reset = true;
            }
        } catch (MeteringException exc) {
            // The first HTTP 500 stamps serverErrorSince, and until 24 hours have passed the
            // credentials are accepted without a status check. Example: a 500 at hour 0 activates;
            // a 500 at hour 25 with no successful lookup between does not, since 25 hours exceeds
            // 86400000 ms.
            if (exc.getCode() == 500) {
                boolean maxExceeded = false;
                UsageStore.getInstance().serverErrorLock.lock();
                try {
                    // -1 means no server error is being tracked; activate and reportUsage set it
                    // back to -1 after a successful exchange.
                    if (UsageStore.getInstance().serverErrorSince == -1) {
                        UsageStore.getInstance().serverErrorSince = System.currentTimeMillis();
                    }
                    if (System.currentTimeMillis() - UsageStore.getInstance().serverErrorSince > serverErrorPeriod) {
                        maxExceeded = true;
                    }
                } finally {
                    UsageStore.getInstance().serverErrorLock.unlock();
                }
                // No runCheck call is made on this path; both sizes are set together before
                // publishing.
                if (!maxExceeded) {
                    this.licenseName = licenseName;
                    this.licenseKey = licenseKey;
                    this.initialSize = 256;
                    this.currentSize = 256;
                    setInstance(this);
                    activated = true;
                }
            }
        } catch (Exception exc) {
        }

        // Done under serverErrorLock because reportUsage on other threads reads and writes the
        // same timestamp.
        if (reset) {
            UsageStore.getInstance().serverErrorLock.lock();
            try {
                UsageStore.getInstance().serverErrorSince = -1;
            } finally {
                UsageStore.getInstance().serverErrorLock.unlock();
            }
        }
        return activated;
    }

    /**
     * True only when the first record has a status whose lower-cased form contains any of three
     * fixed substrings; a null or empty list, or a null status, gives false.
     */
    private boolean hasValidStatus(List<LicenseInfo> licenses) {
        boolean foundStatus = false;
        if (licenses != null && licenses.size() > 0) {
            String _status = licenses.get(0).getStatus();
            if (_status != null) {
                String status = _status.toLowerCase();
                if (status.contains(StringCodec.decode(new byte[]{})) || status.contains(StringCodec.decode(new byte[]{})) ||
                        status.contains(StringCodec.decode(new byte[]{}))) {
                    foundStatus = true;
                }
            }
        }
        return foundStatus;
    }

    /**
     * Returns null for a null or empty response body, otherwise one LicenseInfo per child node of
     * the root. Unparseable XML or a non-numeric id throws MeteringException 1006 carrying the raw
     * body and the parser message; errors from execute are not caught here and reach the caller.
     */
    private List<LicenseInfo> fetchResponses(String licenseName, String licenseKey) {
        RestClient ff = RestClient.create(new ServiceEndpoint(baseUrl, userName), password, false);
        // The request path comes from a fixed template whose placeholders are filled below with
        // values URL-encoded by RestClient.encode.
        String method = StringCodec.decode(new byte[]{})
                .replace(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}))
                .replaceAll(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[0]));
        String v = StringCodec.decode(new byte[]{});
        HashMap<String, String> hdr = new HashMap<String, String>();
        HashMap<String, String> pars1 = new HashMap<String, String>();
        // The name is lower-cased before its trailing 32 characters are cut, so the derived value
        // ignores letter case, while the name itself is sent as given.
        String signature = stripSignature(licenseName.toLowerCase());
        v = ff.execute(method.replace(StringCodec.decode(new byte[]{}), RestClient.encode(signature)).
                replace(StringCodec.decode(new byte[]{}), RestClient.encode(licenseName)).
                replace(StringCodec.decode(new byte[]{}), RestClient.encode(licenseKey))
                .replaceAll(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[0])), v, hdr, null, pars1);

        if (v == null || v.length() == 0) {
            return null;
        }
        List<LicenseInfo> licenses;
        try {
            StringReader reader = new StringReader(v);
            InputSource xmlSource = new InputSource(reader);
            DocumentBuilderFactory dbf =
                    DocumentBuilderFactory.newInstance();
            // Secure processing plus the disallowed DOCTYPE make the parser refuse any response
            // containing a DOCTYPE, so external entities are not resolved.
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(xmlSource);

            Element el = doc.getDocumentElement();

            licenses = new ArrayList<LicenseInfo>();
            if (el != null) {
                NodeList children = el.getChildNodes();
                // Every child node becomes one LicenseInfo in document order, whatever its node
                // type; callers use only the first.
                for (int i = 0; i < children.getLength(); i++) {
                    Node child = children.item(i);
                    LicenseInfo rl = parseLicense(child);
                    licenses.add(rl);
                }
            }
            return licenses;

        } catch (Exception exc) {
            throw new MeteringException(1006, v + StringCodec.decode(new byte[]{}) +
                    exc.getMessage());
        }
    }

    // drops the trailing 32 characters of the license name
    private String stripSignature(String licenseName) {
        int idx = 0;
        // Example: a 40-character name keeps its first 8 characters; a null or empty name, or one
        // of 32 characters or fewer, gives the empty field instead. idx is assigned only when the
        // first two tests pass.
        if (licenseName != null && !licenseName.isEmpty() && (idx = licenseName.length() - 8 * 4) > 0) {
            licenseName = licenseName.substring(0, idx);
        } else {
            licenseName = empty;
        }
        return licenseName;
    }

    /**
     * Returns 1 only when the shared instance exists and has initialSize 256, which only activate
     * sets; a null instance gives 0.
     */
    static int getActivationState() {
        return (instance == null || instance.initialSize != 256) ? 0 : 1;
    }

    /**
     * Reads the shared instance, so an object being activated counts only after setInstance
     * publishes it.
     */
    static int getMeterState() {
        return (instance == null || instance.currentSize != 256) ? 0 : 1;
    }

    /**
     * Looks up the license, loads transactions by the first record's id, and returns the amount of
     * the first transaction whose name equals a fixed name, or zero when none matches. Inside the
     * try every failure, including a missing license, is rethrown as IllegalStateException keeping
     * only the message.
     */
    BigDecimal getBalance() throws Exception {
        if (this.licenseName == null || this.licenseKey == null) {
            throw new IllegalStateException(StringCodec.decode(new byte[]{}));
        }

        BigDecimal balance = BigDecimal.ZERO;

        try {
            List<LicenseInfo> licenses = fetchResponses(licenseName, licenseKey);

            if (licenses == null || licenses.size() <= 0) {
                throw new IllegalStateException(StringCodec.decode(new byte[]{}));
            }

            // The license id is what fetchTransactions receives as its chainid argument.
            List<Transaction> tran = fetchTransactions(licenses.get(0).getId());
            if (tran != null && tran.size() > 0) {
                for (Transaction tr : tran) {
                    if (StringCodec.decode(new byte[]{}).equals(tr.getName())) {
                        balance = tr.getAmount();
                        break;
                    }

                }
            }

        } catch (Exception exc) {
            throw new java.lang.IllegalStateException(exc.getMessage());
        }

        return balance;
    }

    /**
     * Same lookup and result as getBalance, but declares no checked exception.
     */
    BigDecimal getAmount() {
        if (this.licenseName == null || this.licenseKey == null) {
            throw new IllegalStateException(StringCodec.decode(new byte[]{}));
        }

        BigDecimal balance = BigDecimal.ZERO;

        try {
            List<LicenseInfo> licenses = fetchResponses(licenseName, licenseKey);

            if (licenses == null || licenses.size() <= 0) {
                throw new java.lang.IllegalStateException(StringCodec.decode(new byte[]{}));
            }

            List<Transaction> tran = fetchTransactions(licenses.get(0).getId());
            if (tran != null && tran.size() > 0) {
                for (Transaction tr : tran) {
                    if (StringCodec.decode(new byte[]{}).equals(tr.getName())) {
                        balance = tr.getAmount();
                        break;
                    }

                }
            }

        } catch (Exception exc) {
            throw new java.lang.IllegalStateException(exc.getMessage());
        }

        return balance;
    }

    /**
     * Returns null for an empty body, an empty list when the root element is null, otherwise the
     * parsed transactions; a null chainid leaves its placeholder in the path unreplaced.
     */
    private List<Transaction> fetchTransactions(Long chainid) throws MeteringException {
        List<Transaction> transactions = null;
        RestClient ff = RestClient.create(new ServiceEndpoint(baseUrl, userName), password, false);
        String method = StringCodec.decode(new byte[]{})
                .replace(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}))
                .replaceAll(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[0]));
        String v = StringCodec.decode(new byte[]{});
        HashMap<String, String> hdr = new HashMap<String, String>();
        HashMap<String, String> pars1 = new HashMap<String, String>();
        if (chainid != null) {
            method = method.replace(StringCodec.decode(new byte[]{}), RestClient.formatId(chainid));
        }
        v = ff.execute(method.replaceAll(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[0])), v, hdr, null, pars1);

        if (v == null || v.length() == 0) {
            return null;
        }

        try {
            StringReader reader = new StringReader(v);
            InputSource xmlSource = new InputSource(reader);
            DocumentBuilderFactory dbf =
                    DocumentBuilderFactory.newInstance();
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(xmlSource);

            Element el = doc.getDocumentElement();

            transactions = null;
            if (el != null) {
                transactions = parseTransactions(el);
            } else {
                transactions = new ArrayList<Transaction>();
            }
            return transactions;

        } catch (Exception exc) {
            throw new MeteringException(1006, v + StringCodec.decode(new byte[]{}) +
                    exc.getMessage());
        }
    }

    /**
     * Loads a product with its subscriptions by id; returns null for an empty body or a null root,
     * and wraps parse errors in MeteringException 1006 like the other fetch methods.
     */
    private Product fetchSubscription(Long chainid) throws MeteringException {
        Product subscription = null;
        RestClient ff = RestClient.create(new ServiceEndpoint(baseUrl, userName), password, false);
        String method = StringCodec.decode(new byte[]{})
                .replace(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}))
                .replaceAll(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[0]));
        String v = StringCodec.decode(new byte[]{});
        HashMap<String, String> hdr = new HashMap<String, String>();
        HashMap<String, String> pars1 = new HashMap<String, String>();
        if (chainid != null) {
            method = method.replace(StringCodec.decode(new byte[]{}), RestClient.formatId(chainid));
        }
        v = ff.execute(method.replaceAll(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[0])), v, hdr, null, pars1);

        if (v == null || v.length() == 0) {
            return null;
        }

        try {
            StringReader reader = new StringReader(v);
            InputSource xmlSource = new InputSource(reader);
            DocumentBuilderFactory dbf =
                    DocumentBuilderFactory.newInstance();
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(xmlSource);

            Element el = doc.getDocumentElement();

            if (el != null) {
                subscription = parseProduct(el);
            }
            return subscription;

        } catch (Exception exc) {
            throw new MeteringException(1006, v + StringCodec.decode(new byte[]{}) +
                    exc.getMessage());
        }
    }

    /**
     * failed stays true unless sendUsage succeeds, so every run that reaches the end without
     * sending adds the pending amount and count back; failed2 counts toward deactivation; success
     * clears the server-error window.
     */
    void reportUsage() {
        if (this.licenseName == null || this.licenseKey == null) {
            return;
        }

        // Both values are added back below if nothing is sent. Example: amount zero and count 0
        // return at once with nothing touched.
        BigDecimal balance = UsageStore.getInstance().getPendingAmount();
        long freeReportBalance = UsageStore.getInstance().getPendingCount();
        if (balance.compareTo(BigDecimal.ZERO) == 0 && freeReportBalance == 0) {
            return;
        }
        boolean failed = true;
        boolean failed2 = false;
        boolean success = false;

        try {
            List<LicenseInfo> licenses = fetchResponses(licenseName, licenseKey);
            // An invalid status deactivates by swapping in a fresh instance and returns before the
            // bookkeeping below, so the values read above are not added back and the failure
            // counters stay as they were.
            if (!hasValidStatus(licenses)) {
                //return in here and donot increment failed counter.
                setInstance(new Metered2());
                return;
            }

            // With no license, chain or subscription nothing is sent, yet success is still set
            // while failed stays true, so pending usage is kept for a later report.
            if (licenses != null && licenses.size() > 0 && licenses.get(0).getChains() != null
                    && licenses.get(0).getChains().size() > 0
                    && licenses.get(0).getChains().get(0).getSubscription() != null) {
                Subscription subs = licenses.get(0).getChains().get(0).getSubscription();
                // The license record's subscription is replaced by the product's copy with the
                // same id, when one is found; the details below come from that copy.
                Product pd = fetchSubscription(subs.getProductId());
                if (pd != null) {
                    for (Subscription currentSubs : pd.getSubscriptions()) {
                        if (currentSubs.getId() == subs.getId()) {
                            subs = currentSubs;
                            break;
                        }
                    }
                }
                // Selects details by name: one fixed name when the amount is positive, another
                // when the count is positive. Example: amount 2.5 and count 0 select only details
                // with the first name.
                List<SubscriptionDetail> balanceLessFree = new ArrayList<SubscriptionDetail>();
                for (SubscriptionDetail sd : subs.getDetails()) {
                    if (balance.compareTo(BigDecimal.ZERO) > 0 && (StringCodec.decode(new byte[]{})).equals(sd.getName())) {
                        balanceLessFree.add(sd);
                    } else if (freeReportBalance > 0 && (StringCodec.decode(new byte[]{})).equals(sd.getName())) {
                        balanceLessFree.add(sd);
                    }
                }
                // If no detail matched, nothing is sent and failed stays true.
                if (balanceLessFree.size() > 0) {
                    if (balance.compareTo(BigDecimal.ZERO) > 0 || freeReportBalance > 0) {
                        List<Transaction> report = new ArrayList<Transaction>();
                        for (SubscriptionDetail sd : balanceLessFree) {
                            if ((StringCodec.decode(new byte[]{})).equals(sd.getName())) {
                                Transaction report_ = new Transaction();
                                report_.setDetailId(sd.getId());
                                report_.setAmount(balance);
                                report_.setLicenseId(licenses.get(0).getId());
                                report_.setActive(true);
                                report.add(report_);
                            } else if ((StringCodec.decode(new byte[]{})).equals(sd.getName())) {
                                Transaction report_ = new Transaction();
                                report_.setDetailId(sd.getId());
                                report_.setAmount(BigDecimal.valueOf(freeReportBalance));
                                report_.setLicenseId(licenses.get(0).getId());
                                report_.setActive(true);
                                report.add(report_);
                            }
                        }
                        // A send error sets failed2 while failed stays true, so usage is added
                        // back and one failure is counted; success is still set because the
                        // lookups worked.
                        try {
                            sendUsage(licenses.get(0).getId(), report);
                            failed = false;
                        } catch (Exception exc) {
                            failed2 = true;
                        }
                    }
                }
            }
            success = true;

        } catch (MeteringException exc) {
            // An HTTP 500 within 24 hours of the first one is not counted, and the else branch
            // further down then resets the failure counter; after 24 hours each further 500
            // counts. Other codes and any other exception are counted.
            if (exc.getCode() == 500) {
                boolean maxExceeded = false;
                UsageStore.getInstance().serverErrorLock.lock();
                try {
                    if (UsageStore.getInstance().serverErrorSince == -1) {
                        UsageStore.getInstance().serverErrorSince = System.currentTimeMillis();
                    }
                    if (System.currentTimeMillis() - UsageStore.getInstance().serverErrorSince > serverErrorPeriod) {
                        maxExceeded = true;
                    }
                } finally {
                    UsageStore.getInstance().serverErrorLock.unlock();
                }
                if (maxExceeded) {
                    failed2 = true;
                }
            } else {
                failed2 = true;
            }
        } catch (Exception exc) {
            failed2 = true;
        }

        // usage that could not be sent is kept for the next report
        if (failed) {
            UsageStore.getInstance().addPendingAmount(balance, false);
            UsageStore.getInstance().addPendingCount(freeReportBalance, false);
        }
        // Example: a first failure at hour 0 and ten more by hour 25 give count 11 > 10 and 25 h >
        // 24 h, so an unactivated instance replaces the shared one; fifty failures within one hour
        // do not, since the time test fails.
        if (failed2) {
            UsageStore.getInstance().failureLock.lock();
            try {
                if (UsageStore.getInstance().firstFailureTime == -1) {
                    UsageStore.getInstance().firstFailureTime = System.currentTimeMillis();
                }
                UsageStore.getInstance().failureCount++;
                if (System.currentTimeMillis() - UsageStore.getInstance().firstFailureTime > failurePeriod &&
                        UsageStore.getInstance().failureCount > maxFailures) {
                    setInstance(new Metered2());
                }
            } finally {
                UsageStore.getInstance().failureLock.unlock();
            }
        } else {
            // Any run without a counted failure clears the counter and start time, so only
            // consecutive failures add up.
            UsageStore.getInstance().failureLock.lock();
            try {
                UsageStore.getInstance().firstFailureTime = -1;
                UsageStore.getInstance().failureCount = 0;
            } finally {
                UsageStore.getInstance().failureLock.unlock();
            }
        }

        // success is set only after the whole try block completes, so an error at any step leaves
        // the server-error timer running.
        if (success) {
            UsageStore.getInstance().serverErrorLock.lock();
            try {
                UsageStore.getInstance().serverErrorSince = -1;
            } finally {
                UsageStore.getInstance().serverErrorLock.unlock();
            }
        }
    }

    /**
     * Swallows every Throwable so neither activate nor the background thread sees report errors.
     */
    private void runCheck() {
        try {
            reportUsage();
        } catch (Throwable th) {
        }
    }

    /**
     * Posts the transactions as an XML body to the path for the given license id; the response
     * text is discarded, so only an exception from execute signals failure.
     */
    private void sendUsage(Long chainid, List<Transaction> usage) throws MeteringException {
        RestClient ff = RestClient.create(new ServiceEndpoint(baseUrl, userName), password, false);
        String method = StringCodec.decode(new byte[]{})
                .replace(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}))
                .replaceAll(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[0]));
        String v = StringCodec.decode(new byte[]{});
        HashMap<String, String> hdr = new HashMap<String, String>();
        HashMap<String, String> pars1 = new HashMap<String, String>();
        v = ff.execute(method.replace(StringCodec.decode(new byte[]{}), RestClient.formatId(chainid))
                .replaceAll(StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[0])), v, hdr, buildUsageXml(usage), pars1);
    }


    /**
     * Fills a LicenseInfo from child elements matched by name: a list node whose children become
     * chains, an id and a status. Other elements are ignored; a non-numeric id throws
     * NumberFormatException, which fetchResponses wraps.
     */
    private LicenseInfo parseLicense(Node licUse) {
        LicenseInfo lic = new LicenseInfo();
        NodeList licUseData = licUse.getChildNodes();
        for (int ld = 0; ld < licUseData.getLength(); ld++) {
            Node ldc = licUseData.item(ld);
            if (StringCodec.decode(new byte[]{}).equals(ldc.getNodeName())) {
                NodeList chains = ldc.getChildNodes();
                for (int cc = 0; cc < chains.getLength(); cc++) {
                    Node chain = chains.item(cc);
                    // Each child of the list node, text nodes included, gets a LicenseChain added
                    // before its fields are read.
                    LicenseChain ch = new LicenseChain();
                    lic.getChains().add(ch);
                    NodeList chainDet = chain.getChildNodes();
                    for (int chd = 0; chd < chainDet.getLength(); chd++) {
                        Node chdc = chainDet.item(chd);
                        if (StringCodec.decode(new byte[]{}).equals(chdc.getNodeName())) {
                            ch.setId(Long.parseLong(chdc.getTextContent()));
                        } else if (StringCodec.decode(new byte[]{}).equals(chdc.getNodeName())) {
                            ch.setSubscription(parseSubscription(chdc));
                        }
                    }
                }
            } else if (StringCodec.decode(new byte[]{}).equals(ldc.getNodeName())) {
                lic.setId(Long.parseLong(ldc.getTextContent()));
            } else if (StringCodec.decode(new byte[]{}).equals(ldc.getNodeName())) {
                lic.setStatus(ldc.getTextContent());
            }
        }
        return lic;
    }

    /**
     * Reads id, name and a subscriptions list; a repeated id or name element overwrites the
     * earlier value, while subscriptions accumulate.
     */
    private Product parseProduct(Node prodUse) {
        Product pro = new Product();
        NodeList prodUseData = prodUse.getChildNodes();
        for (int prodd = 0; prodd < prodUseData.getLength(); prodd++) {
            Node prdc = prodUseData.item(prodd);
            if (StringCodec.decode(new byte[]{}).equals(prdc.getNodeName())) {
                pro.setId(Long.parseLong(prdc.getTextContent()));
            } else if (StringCodec.decode(new byte[]{}).equals(prdc.getNodeName())) {
                pro.setName(prdc.getTextContent());
            } else if (StringCodec.decode(new byte[]{}).equals(prdc.getNodeName())) {
                NodeList subs = prdc.getChildNodes();
                for (int sc = 0; sc < subs.getLength(); sc++) {
                    Node sub = subs.item(sc);
                    pro.getSubscriptions().add(parseSubscription(sub));
                }

            }
        }

        return pro;
    }

    /**
     * Reads id, name, product id and a details list; each child of the details node becomes a
     * SubscriptionDetail holding an id and a name.
     */
    private Subscription parseSubscription(Node subUse) {
        Subscription sub = new Subscription();
        NodeList subUseData = subUse.getChildNodes();
        for (int subd = 0; subd < subUseData.getLength(); subd++) {
            Node subdc = subUseData.item(subd);
            if (StringCodec.decode(new byte[]{}).equals(subdc.getNodeName())) {
                sub.setId(Long.parseLong(subdc.getTextContent()));
            } else if (StringCodec.decode(new byte[]{}).equals(subdc.getNodeName())) {
                sub.setName(subdc.getTextContent());
            } else if (StringCodec.decode(new byte[]{}).equals(subdc.getNodeName())) {
                sub.setProductId(Long.parseLong(subdc.getTextContent()));
            } else if (StringCodec.decode(new byte[]{}).equals(subdc.getNodeName())) {
                NodeList subDets = subdc.getChildNodes();
                for (int sc = 0; sc < subDets.getLength(); sc++) {
                    Node subDet = subDets.item(sc);
                    SubscriptionDetail spl = new SubscriptionDetail();
                    sub.getDetails().add(spl);
                    NodeList subDetsData = subDet.getChildNodes();
                    for (int sdd = 0; sdd < subDetsData.getLength(); sdd++) {
                        Node sddc = subDetsData.item(sdd);
                        if (StringCodec.decode(new byte[]{}).equals(sddc.getNodeName())) {
                            spl.setId(Long.parseLong(sddc.getTextContent()));
                        } else if (StringCodec.decode(new byte[]{}).equals(sddc.getNodeName())) {
                            spl.setName(sddc.getTextContent());
                        }
                    }
                }
            }
        }
        return sub;
    }


    /**
     * One Transaction per child node of the root, in document order, with fields filled by element
     * name.
     */
    private List<Transaction> parseTransactions(Node rp) {
        List<Transaction> transactions = new ArrayList<Transaction>();
        NodeList trans = rp.getChildNodes();
        for (int tc = 0; tc < trans.getLength(); tc++) {
            Node tran = trans.item(tc);
            Transaction tr = new Transaction();
            transactions.add(tr);
            NodeList tranData = tran.getChildNodes();
            for (int td = 0; td < tranData.getLength(); td++) {
                Node tdc = tranData.item(td);

                String nodeName = tdc.getNodeName();
                String textContent = tdc.getTextContent();
                if (StringCodec.decode(new byte[]{}).equals(nodeName)) {
                    tr.setLicenseId(Long.parseLong(textContent));
                } else if (StringCodec.decode(new byte[]{}).equals(nodeName)) {
                    tr.setDetailId(Long.parseLong(textContent));
                } else if (StringCodec.decode(new byte[]{}).equals(nodeName)) {
                    // new BigDecimal keeps the exact decimal text and its scale, so 0.10 stays
                    // 0.10; malformed text throws NumberFormatException, which fetchTransactions
                    // wraps.
                    tr.setAmount(new BigDecimal(textContent));
                } else if (StringCodec.decode(new byte[]{}).equals(nodeName)) {
                    tr.setReference(textContent);
                } else if (StringCodec.decode(new byte[]{}).equals(nodeName)) {
                    tr.setName(textContent);
                } else if (StringCodec.decode(new byte[]{}).equals(nodeName)) {
                    tr.setComment(textContent);
                } else if (StringCodec.decode(new byte[]{}).equals(nodeName)) {
                    // Boolean.parseBoolean gives true only for "true" in any letter case; anything
                    // else, including an empty element, gives false.
                    tr.setActive(Boolean.parseBoolean(textContent));
                }
            }
        }

        return transactions;
    }


    /**
     * Builds the body by string concatenation: fixed opening fragments, then per transaction an
     * element with optional reference, name and comment plus the active flag, detail id, amount
     * and license id, then a fixed closing fragment. Values are inserted as they are.
     */
    private String buildUsageXml(List<Transaction> report) {
        StringBuilder rc = new StringBuilder();
        rc.append(StringCodec.decode(new byte[]{}));
        rc.append(StringCodec.decode(new byte[]{}));

        for (Transaction tr : report) {
            rc.append(StringCodec.decode(new byte[]{}));
            if (tr.getReference() != null) {
                rc.append(StringCodec.decode(new byte[]{}) + tr.getReference() + StringCodec.decode(new byte[]{}));
            }
            rc.append(StringCodec.decode(new byte[]{}) + tr.isActive() + StringCodec.decode(new byte[]{}));
            if (tr.getName() != null) {
                rc.append(StringCodec.decode(new byte[]{}) + tr.getName() + StringCodec.decode(new byte[]{}));
            }
            rc.append(StringCodec.decode(new byte[]{}) + tr.getDetailId() + StringCodec.decode(new byte[]{}));
            // Locale.US fixes number formatting regardless of the JVM's default locale; a null
            // amount is written as a fixed text instead.
            rc.append(StringCodec.decode(new byte[]{}) + (tr.getAmount() != null
                    ? String.format(Locale.US, StringCodec.decode(new byte[]{}), tr.getAmount())
                    : StringCodec.decode(new byte[]{})) + StringCodec.decode(new byte[]{}));
            rc.append(StringCodec.decode(new byte[]{}) + tr.getLicenseId() + StringCodec.decode(new byte[]{}));
            if (tr.getComment() != null) {
                rc.append(StringCodec.decode(new byte[]{}) + tr.getComment() + StringCodec.decode(new byte[]{}));
            }
            rc.append(StringCodec.decode(new byte[]{}));
            rc.append(StringCodec.decode(new byte[]{}));
        }
        rc.append(StringCodec.decode(new byte[]{}));
        return rc.toString();
    }

    /**
     * Last result of getProductName; only activate clears it, so later calls return it without a
     * request.
     */
    private String cachedProductName;

    /**
     * Returns a fixed value without a request when the shared instance is not activated; otherwise
     * queries the service once and caches the answer. Errors from fetchResponses or
     * fetchSubscription reach the caller.
     */
    String getProductName() {
        if (getActivationState() != 1) {
            return StringCodec.decode(new byte[0]);
        }

        if (cachedProductName != null) {
            return cachedProductName;
        }

        String productName = StringCodec.decode(new byte[0]);
        List<LicenseInfo> licenses = fetchResponses(licenseName, licenseKey);

        // Assigns the static field directly instead of calling setInstance, so no background
        // report starts for the outgoing instance; the default name is still cached on this
        // object.
        if (!hasValidStatus(licenses)) {
            instance = new Metered2();
        } else {
            if (licenses != null && licenses.size() > 0) {
                if (licenses.get(0).getChains() != null) {
                    // Each chain costs one product request, and the last product whose name lacks
                    // a fixed suffix wins. Example: chains leading to products A then B, neither
                    // with the suffix, yield B.
                    for (LicenseChain chain : licenses.get(0).getChains()) {
                        if (chain != null && chain.getSubscription() != null) {
                            Subscription subs = chain.getSubscription();
                            Product pd = fetchSubscription(subs.getProductId());
                            if (!pd.getName().endsWith(StringCodec.decode(new byte[]{}))) {
                                productName = pd.getName();
                            }
                        }
                    }
                }
            }
        }
        cachedProductName = productName;
        return productName;
    }

}

/*
 * Validates a pair of metered keys against a remote billing service and reports pending usage to
 * it, keeping the activated object in a static instance field. activate fetches the subscription
 * list through ApiRequester and parses the XML reply with DOM into Subscription objects. When the
 * status is accepted, it stores the keys and lowers readLimit to 256, which getLicenseStatus reads
 * as licensed. reportUsage, getCredits and getProcessedQuantity need activate to have stored keys
 * first; reportUsage takes pending amounts from MeteredState, matches them to product items of the
 * subscription's pricing plan and sends them with a PUT. Server errors (code 500) are tolerated
 * for one day, tracked in MeteredState under its locks, after which the shared instance is
 * replaced by a fresh, unactivated one.
 */
package com.belvovio.merger.internal.aspose.metered;

import com.belvovio.merger.exception.BelvoVioException;
import com.belvovio.merger.internal.core.common.foundation.logging.ExceptionLogger;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MeteredSubscription {

    // region Fields

    static MeteredSubscription instance = new MeteredSubscription();
    /**
     * Both stay null until activate accepts a key pair; the reporting and query methods check them
     * before making any request.
     */
    private String publicKey = null, privateKey = null;
    /**
     * 4096 is the unactivated value; activate sets both to 256, and getLicenseStatus treats
     * readLimit == 256 as licensed.
     */
    private int readLimit = 4096, writeLimit = 4096;
    private final String appKey, appSecret, baseUrl;
    /**
     * Fallback site subdomain used by getSiteSubdomain when a public key is too short; the
     * constructor may replace it.
     */
    private String brandName = "Northwind";

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, computed in int arithmetic and well within int range.
     */
    private final long oneDayMillis = 1000 * 60 * 60 * 24;
    /**
     * triggerRetry reloads only after more than this many failures, and only once the day-long
     * window has also passed.
     */
    private final int maxRetries = 10;
    /**
     * The same one-day window bounds both the grace period for 500 errors and the retry check in
     * triggerRetry.
     */
    private final long retryWindowMillis = oneDayMillis;

    private String lastError = null;

    //endregion

    public static MeteredSubscription getInstance() {
        return instance;
    }

    /**
     * Credentials and base URL are chosen once here from MeteredConfig test mode and cannot change
     * later since the fields are final; reloadSubscription builds a new object, which reads them
     * again.
     */
    public MeteredSubscription() {
        if (MeteredConfig.isTestMode()) {
            this.appKey = "YOUR_TEST_APP_KEY";
            this.appSecret = "YOUR_TEST_APP_SECRET";
            this.baseUrl = "https://purchase-api-qa.billing.example/v1.2";
        } else {
            this.appKey = "YOUR_APP_KEY";
            this.appSecret = "YOUR_APP_SECRET";
            this.baseUrl = "https://purchase-api.billing.example/v1.2";
        }

        // The brand flag only changes the fallback subdomain used for short public keys.
        if(MeteredConfig.useBelvoVioBrand)
            brandName = "Contoso";
    }

    /**
     * Returns true when the first subscription found for the keys has an accepted status, or when
     * the service answers with code 500 and the first such error was less than a day ago; null or
     * empty keys return false without any request.
     */
    public boolean activate(String publicKey, String privateKey) {
        boolean isSucceed = false;
        boolean mustEnd = false;
        lastError = null;

        //region Worker
        try {
            if (publicKey != null && privateKey != null && publicKey.length() != 0 && privateKey.length() != 0) {

                // Any request or parse failure thrown here goes to the catch blocks below, so
                // mustEnd stays false and the shared error clock is not reset.
                List<Subscription> subscriptions = fetchSubscriptions(publicKey, privateKey);
                if (subscriptions != null && subscriptions.size() == 0) {

                }

                // A null list (empty response) or an empty list yields false, leaving keys and
                // limits untouched.
                isSucceed = isActive(subscriptions);
                if (isSucceed) {
                    this.publicKey = publicKey;
                    this.privateKey = privateKey;

                    readLimit = 256;
                    writeLimit = 256;

                    // Publishes this object as the shared instance, so a key pair activated on a
                    // separately constructed object still becomes the current one.
                    instance = this;
                }

                // Set after any completed lookup, accepted or not, so the Analyze step clears the
                // first-error time.
                mustEnd = true;
            }
        } catch (MeteredAPIException apiException) {
            ExceptionLogger.log(apiException, "4dac490bc632 - Api exception");
            // Only code 500 gets the grace period; other codes, including 1006 for an unparsable
            // reply, leave isSucceed false.
            if (apiException.getCode() == 500) {
                boolean outsideTimeWindow = false;

                // stateLock guards firstErrorTime, which activate and reportUsage share through
                // MeteredState.
                MeteredState.getInstance().stateLock.lock();
                try {
                    // -1 means no server error is being tracked; the first 500 starts the clock
                    // shared with reportUsage.
                    if (MeteredState.getInstance().firstErrorTime == -1) {
                        MeteredState.getInstance().firstErrorTime = System.currentTimeMillis();
                    }

                    // Example: first 500 at time T, another at T + 25 h; the difference exceeds
                    // 86,400,000 ms, so the keys are refused.
                    if (System.currentTimeMillis() - MeteredState.getInstance().firstErrorTime > retryWindowMillis) {
                        outsideTimeWindow = true;
                    }
                } finally {
                    MeteredState.getInstance().stateLock.unlock();
                }

                // Inside the window the keys are accepted without a confirmed status, with the
                // same effects as a successful lookup.
                if (!outsideTimeWindow) {
                    this.publicKey = publicKey;
                    this.privateKey = privateKey;

                    readLimit = 256;
                    writeLimit = 256;

                    instance = this;
                    isSucceed = true;
                }
            }

        } catch (Exception e) {
            ExceptionLogger.log(e, "58c3b79123b6 - Unknown exception");
        }
        //endregion

        //region Analyze
        if (mustEnd) {
            // Clears the server-error clock under the same lock so the next 500 starts a new
            // one-day window.
            MeteredState.getInstance().stateLock.lock();
            try {
                MeteredState.getInstance().firstErrorTime = -1;
            } finally {
                MeteredState.getInstance().stateLock.unlock();
            }
        }
        //endregion
        return isSucceed;

    }

    /**
     * Only the first subscription counts; its status is lower-cased and matched by substring, so
     * 'Active' or 'TRIALING' both pass. A null status, null list or empty list gives false.
     */
    private boolean isActive(List<Subscription> subscriptions) {
        boolean result = false;

        if (subscriptions != null && subscriptions.size() > 0) {
            String status = subscriptions.get(0).getStatus();
            if (status != null) {
                status = status.toLowerCase();
                if (status.contains("active") ||
                        status.contains("trialing") ||
                        status.contains("billnotpaidontimeretrying"))
                    result = true;
                else
                    result = false;
            }
        }

        return result;
    }

    private List<Subscription> fetchSubscriptions(String publicKey, String privateKey) {
        // A new requester is made on every call, authenticated with the app credentials; the
        // user's keys travel in the query string instead.
        ApiRequester apiClient = ApiRequester.create(new ApiCredentials(this.appKey, this.appSecret), this.baseUrl, false);

        String path = "/subscriptions/site-{siteSubdomain}?status={status}&pageNumber={pageNumber}&pageSize={pageSize}&publicApiKey={publicApiKey}&privateApiKey={privateApiKey}"
                .replace("{format}", "xml");
        path = path.replaceAll("\\*", "");
        String response;

        String method = "GET";
        Map<String, String> queryParams = new HashMap<String, String>();
        Map<String, String> headerParams = new HashMap<String, String>();

        String postBody = null;

        // The subdomain comes from the lower-cased public key, while the key itself goes into the
        // query in its original case.
        path = path.replace("{" + "siteSubdomain" + "}", ApiRequester.encode(getSiteSubdomain(publicKey.toLowerCase())));
        path = path.replace("{" + "publicApiKey" + "}", ApiRequester.encode(publicKey));
        path = path.replace("{" + "privateApiKey" + "}", ApiRequester.encode(privateKey));

        // Clears the placeholders not filled above, so status, pageNumber and pageSize are sent
        // empty, e.g. '...?status=&pageNumber=&pageSize=&publicApiKey=...'.
        path = path.replaceAll("\\{\\w*\\}", ""); // Remove fields that have null values

        // Errors from execute propagate to the caller unchanged, since the try below starts only
        // after the request.
        response = apiClient.execute(path, method, headerParams, postBody, queryParams);
        try {
            // An empty body yields null rather than an empty list; callers treat both as no
            // subscription.
            if (response == null || response.length() == 0)
                return null;

            StringReader reader = new StringReader(response);
            InputSource is = new InputSource(reader);
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); // Using the system's built-in factory
            // With DOCTYPE declarations disallowed, a reply containing one fails to parse and ends
            // in the MeteredAPIException below.
            dbf.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document dom = db.parse(is);
            Element baseElement = dom.getDocumentElement();
            List<Subscription> returnValue = new ArrayList<Subscription>();

            if (baseElement != null) {
                NodeList rootChildren = baseElement.getChildNodes();
                // Every child node of the root becomes one Subscription, in document order;
                // callers only use index 0.
                for (int i1 = 0; i1 < rootChildren.getLength(); i1++) {
                    Node child = rootChildren.item(i1);
                    returnValue.add(parseSubscription(child));
                }
            }

            return returnValue;

        } catch (Exception ex) {
            ExceptionLogger.log(ex,"d4244e5c1e21 - Unknown exception");
            // Parse and number-format failures are reported as code 1006, which activate does not
            // treat as a server error.
            throw new MeteredAPIException(1006, response + " Error in converting response json value to java object : " + ex.getMessage());
        }
    }

    /**
     * Keeps everything before the last 32 characters. Example: a 40-character key returns its
     * first 8 characters; a key of 32 characters or fewer returns brandName.
     */
    private String getSiteSubdomain(String publicKey) {
        if (publicKey == null || publicKey.isEmpty())
            return this.brandName;

        int pos = publicKey.length() - 32;
        if (pos <= 0)
            return this.brandName;

        return publicKey.substring(0, pos);
    }

    /**
     * Returns 1 only while the current shared instance is activated (readLimit 256), else 0; a
     * reload drops it back to 0.
     */
    public static int getLicenseStatus() {
        return MeteredSubscription.getInstance() != null && MeteredSubscription.getInstance().readLimit == 256 ? 1 : 0;
    }

    /**
     * Looks up the first subscription's items and returns the quantity of the one named 'Processed
     * Quantity', or zero when no item has that name. Requires prior activate; any failure,
     * including no subscription, is logged and rethrown as BelvoVioException.
     */
    public BigDecimal getProcessedQuantity() {
        if (publicKey == null || privateKey == null)
            throw new IllegalStateException("You should set metered key firstly.");

        BigDecimal processedQuantity = BigDecimal.ZERO;

        try {
            List<Subscription> subscriptions = fetchSubscriptions(this.publicKey, this.privateKey);

            if (subscriptions != null && subscriptions.size() > 0) {
                List<SubscriptionItem> items = fetchSubscriptionItems(subscriptions.get(0).getId());
                if (items != null && items.size() > 0) {
                    for (SubscriptionItem item : items) {
                        if ("Processed Quantity".equals(item.getName())) {
                            processedQuantity = item.getQuantity();
                            break;
                        }
                    }
                }
            } else {
                throw new BelvoVioException("There is no subscription.");
            }
        } catch (Exception e) {
            ExceptionLogger.log(e, "b30da9d3409e");
            throw new BelvoVioException(e);
        }

        return processedQuantity;
    }

    /**
     * Same lookup as getProcessedQuantity, but for the item named 'Credits'; returns zero when
     * that item is absent.
     */
    public BigDecimal getCredits() {
        if (publicKey == null || privateKey == null)
            throw new IllegalStateException("You should set metered key firstly.");

        BigDecimal credits = BigDecimal.ZERO;

        try {
            List<Subscription> subscriptions = fetchSubscriptions(this.publicKey, this.privateKey);

            if (subscriptions != null && subscriptions.size() > 0) {
                List<SubscriptionItem> items = fetchSubscriptionItems(subscriptions.get(0).getId());
                if (items != null && items.size() > 0) {
                    for (SubscriptionItem item : items) {
                        if ("Credits".equals(item.getName())) {
                            credits = item.getQuantity();
                            break;
                        }
                    }
                }
            } else {
                // Thrown inside the try, so the catch below wraps it in BelvoVioException like any
                // other failure.
                throw new IllegalStateException("There is no subscription.");
            }
        } catch (Exception e) {
            ExceptionLogger.log(e, "1162fea9f6e8");
            throw new BelvoVioException(e);
        }

        return credits;
    }

    /**
     * Fetches the items of one subscription; a null id leaves the placeholder to be stripped, so
     * the request goes to '/subscriptions//items'.
     */
    private List<SubscriptionItem> fetchSubscriptionItems(Long id)
            throws MeteredAPIException {

        ApiRequester apiClient = ApiRequester.create(new ApiCredentials(this.appKey, this.appSecret), this.baseUrl, false);

        String path = "/subscriptions/{id}/items".replace("{format}", "xml");
        path = path.replaceAll("\\*", "");
        String response;

        String method = "GET";
        Map<String, String> queryParams = new HashMap<String, String>();
        Map<String, String> headerParams = new HashMap<String, String>();

        String postBody = null;

        if (id != null) {
            path = path.replace("{" + "id" + "}", ApiRequester.encodeId(id));
        }

        path = path.replaceAll("\\{\\w*\\}", ""); // Remove fields that have null values

        response = apiClient.execute(path, method, headerParams, postBody, queryParams);

        try {
            if (response == null || response.length() == 0)
                return null;

            StringReader reader = new StringReader(response);
            InputSource is = new InputSource(reader);
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); // Using the system's built-in factory
            dbf.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document dom = db.parse(is);
            Element baseElement = dom.getDocumentElement();

            // A reply with no root element gives an empty list, while an empty body above gives
            // null.
            List<SubscriptionItem> returnValue = null;
            if (baseElement != null) {
                returnValue = this.parseSubscriptionItems(baseElement);
            } else {
                returnValue = new ArrayList<SubscriptionItem>();
            }

            return returnValue;
        } catch (Exception ex) {
            ExceptionLogger.log(ex, "e7d68cc51645 - Json exception");
            throw new MeteredAPIException(1006, response + " Error in converting response json value to java object : " + ex.getMessage(), ex);
        }
    }

    /**
     * Fetches a product with its pricing plans; reportUsage uses it to get the full item list of
     * the subscription's plan. An empty reply or a missing root returns null.
     */
    private Product fetchProduct(Long id)
            throws MeteredAPIException {
        // create path and map variables

        ApiRequester apiClient = ApiRequester.create(new ApiCredentials(this.appKey, this.appSecret), this.baseUrl, false);

        String path = "/products/{id}".replace("{format}", "xml");

        path = path.replaceAll("\\*", "");
        String response;

        String method = "GET";
        Map<String, String> queryParams = new HashMap<String, String>();
        Map<String, String> headerParams = new HashMap<String, String>();

        String postBody = null;

        if (id != null) {
            path = path.replace("{" + "id" + "}", ApiRequester.encodeId(id));
        }

        path = path.replaceAll("\\{\\w*\\}", ""); // Remove fields that have null values
        response = apiClient.execute(path, method, headerParams, postBody, queryParams);

        try {
            if (response == null || response.length() == 0)
                return null;

            StringReader reader = new StringReader(response);
            InputSource is = new InputSource(reader);
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); // Using the system's built-in factory
            dbf.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document dom = db.parse(is);
            Element rootElement = dom.getDocumentElement();

            Product returnValue = null;
            if (rootElement != null) {
                returnValue = this.parseProduct(rootElement);
            }

            return returnValue;
        } catch (Exception ex) {
            ExceptionLogger.log(ex, "c283f9982641 - Json error");
            throw new MeteredAPIException(1006, response + " Error in converting response json value to java object : " + ex.getMessage(), ex);
        }
    }

    /**
     * Sends the usage accumulated in MeteredState to the first subscription. Does nothing before
     * activate or when both pending amounts are zero. If the subscription is no longer active, the
     * shared instance is reloaded and the method returns without touching retry or pending state.
     */
    public void reportUsage() {
        if (publicKey == null || privateKey == null)
            return;

        boolean mustEnd = false;
        // Stays true unless the PUT succeeds, so the amounts read below are written back to
        // MeteredState on every other path.
        boolean keepPendingItems = true;
        boolean hasError = false;

        // Snapshot taken once; these same values are sent in the PUT or written back in the
        // Analyze step.
        BigDecimal pendingQuantity = MeteredState.getInstance().getPendingQuantity();
        long pendingCredits = MeteredState.getInstance().getPendingCredits();
        if (pendingQuantity.compareTo(BigDecimal.ZERO) == 0 && pendingCredits == 0)
            return;

        //region Worker
        try {
            List<Subscription> subscriptions = fetchSubscriptions(this.publicKey, this.privateKey);

            // The return happens inside the try, so the Analyze region below is skipped.
            if (!isActive(subscriptions)) {
                reloadSubscription();
                return;
            }

            // Without a pricing plan on the first subscription nothing is sent, but mustEnd is
            // still set and keepPendingItems stays true.
            if (subscriptions != null && subscriptions.size() > 0 &&
                    subscriptions.get(0).getSubscriptionPricingPlans() != null &&
                    subscriptions.get(0).getSubscriptionPricingPlans().size() > 0 &&
                    subscriptions.get(0).getSubscriptionPricingPlans().get(0).getProductPricingPlan() != null) {
                PricingPlan pricingPlan = subscriptions.get(0).getSubscriptionPricingPlans().get(0).getProductPricingPlan();

                Product product = fetchProduct(pricingPlan.getProductId());
                if (product != null) {
                    // Replaces the subscription's plan with the product's plan of the same id, so
                    // the item list below comes from the product when it was found.
                    for (PricingPlan prodPricingPlan : product.getPricingPlans()) {
                        if (prodPricingPlan.getId() == pricingPlan.getId()) {
                            pricingPlan = prodPricingPlan;
                            break;
                        }
                    }
                }

                List<ProductItem> itemList = new ArrayList<ProductItem>();
                // Picks product items by name, and only those with something pending: 'Processed
                // Quantity' when pendingQuantity > 0, 'Credits' when pendingCredits > 0.
                for (ProductItem item : pricingPlan.getProductItems()) {
                    if (pendingQuantity.compareTo(BigDecimal.ZERO) > 0 && "Processed Quantity".equals(item.getName())) {
                        itemList.add(item);
                    } else if (pendingCredits > 0 && "Credits".equals(item.getName())) {
                        itemList.add(item);
                    }
                }

                if (itemList.size() > 0 && (pendingQuantity.compareTo(BigDecimal.ZERO) > 0 || pendingCredits > 0)) {
                    // Each picked item becomes a SubscriptionItem carrying the pending amount with
                    // IsQuantityAccumulated true. Example: pendingQuantity 3.5 and pendingCredits
                    // 0 yield one item with quantity 3.5.
                    List<SubscriptionItem> subItemList = new ArrayList<SubscriptionItem>();
                    for (ProductItem item : itemList) {
                        if ("Processed Quantity".equals(item.getName())) {
                            SubscriptionItem subItem = new SubscriptionItem();
                            subItem.setProductItemId(item.getId());
                            subItem.setQuantity(pendingQuantity);
                            subItem.setSubscriptionId(subscriptions.get(0).getId());
                            subItem.setQuantityAccumulated(true);
                            subItemList.add(subItem);
                        } else if ("Credits".equals(item.getName())) {
                            SubscriptionItem subItem = new SubscriptionItem();
                            subItem.setProductItemId(item.getId());
                            subItem.setQuantity(BigDecimal.valueOf(pendingCredits));
                            subItem.setSubscriptionId(subscriptions.get(0).getId());
                            subItem.setQuantityAccumulated(true);
                            subItemList.add(subItem);
                        }
                    }
                    // Only a thrown exception counts as failure; on success the pending amounts
                    // are not written back.
                    try {
                        sendItemUpdates(subscriptions.get(0).getId(), subItemList);
                        keepPendingItems = false;
                    } catch (Exception ex) {
                        ExceptionLogger.log(ex, "239315219ec9");
                        hasError = true;
                    }
                }
            }

            mustEnd = true;

        } catch (MeteredAPIException apiException) {
            ExceptionLogger.log(apiException, "b1e28a37784d - Api exception");
            hasError = true;
            // A 500 within a day of the first server error clears hasError, so retry state is
            // reset instead of advanced.
            if (apiException.getCode() == 500) {
                boolean outsideTimeWindow = false;

                MeteredState.getInstance().stateLock.lock();
                try {
                    if (MeteredState.getInstance().firstErrorTime == -1) {
                        MeteredState.getInstance().firstErrorTime = System.currentTimeMillis();
                    }

                    if (System.currentTimeMillis() - MeteredState.getInstance().firstErrorTime > retryWindowMillis) {
                        outsideTimeWindow = true;
                    }
                } finally {
                    MeteredState.getInstance().stateLock.unlock();
                }

                // Server errors inside the retry window are not counted as failures
                if (!outsideTimeWindow) {
                    hasError = false;
                }
            }

        } catch (Exception e) {
            hasError = true;
        }
        //endregion

        //region Analyze
        if (keepPendingItems) {
            MeteredState.getInstance().setPendingQuantity(pendingQuantity, false);
            MeteredState.getInstance().setPendingCredits(pendingCredits, false);
        }

        // hasError is true for any exception except a 500 inside the window.
        if (hasError) {
            triggerRetry();
        } else {
            resetRetryState();
        }

        // mustEnd is set only when the whole try body finished, so any exception keeps the
        // server-error clock running.
        if (mustEnd) {
            MeteredState.getInstance().stateLock.lock();
            try {
                MeteredState.getInstance().firstErrorTime = -1;
            } finally {
                MeteredState.getInstance().stateLock.unlock();
            }
        }
        //endregion
    }

    /**
     * Counts a failed report under retryLock, separate from stateLock. Example: failures every
     * hour starting at T; by T + 25 h the count is 26 and more than a day has passed, so the
     * instance is reloaded. A lone failure recorded two days after the window started, with count
     * 1, does not reload.
     */
    private void triggerRetry() {
        MeteredState.getInstance().retryLock.lock();
        try {
            if (MeteredState.getInstance().retryStartTime == -1) {
                MeteredState.getInstance().retryStartTime = System.currentTimeMillis();
            }

            MeteredState.getInstance().retryCount++;

            if (System.currentTimeMillis() - MeteredState.getInstance().retryStartTime > retryWindowMillis &&
                    MeteredState.getInstance().retryCount > maxRetries) {
                reloadSubscription();
            }
        } finally {
            MeteredState.getInstance().retryLock.unlock();
        }
    }

    /**
     * Called after any report without a counted error; the next failure starts a new window and
     * count.
     */
    private void resetRetryState() {
        MeteredState.getInstance().retryLock.lock();
        try {
            MeteredState.getInstance().retryStartTime = -1;
            MeteredState.getInstance().retryCount = 0;
        } finally {
            MeteredState.getInstance().retryLock.unlock();
        }
    }

    /**
     * The new object has null keys and readLimit 4096, so getLicenseStatus returns 0 and its
     * reportUsage returns immediately until activate succeeds again.
     */
    private void reloadSubscription() {
        instance = new MeteredSubscription();
    }

    /**
     * Sends the items with a PUT to the subscription's items path; the body is XML from
     * buildItemsXml and the reply is not examined.
     */
    private void sendItemUpdates(Long subscId, List<SubscriptionItem> itemList)
            throws MeteredAPIException {
        // create path and map variables
        ApiRequester apiClient = ApiRequester.create(new ApiCredentials(this.appKey, this.appSecret), this.baseUrl, false);

        String path = "/subscriptions/{id}/items".replace("{format}", "json");

        path = path.replaceAll("\\*", "");

        String method = "PUT";
        Map<String, String> queryParams = new HashMap<String, String>();
        Map<String, String> headerParams = new HashMap<String, String>();

        String postBody = buildItemsXml(itemList);

        path = path.replace("{" + "id" + "}", ApiRequester.encodeId(subscId));

        path = path.replaceAll("\\{\\w*\\}", ""); // Remove fields that have null values

        apiClient.execute(path, method, headerParams, postBody, queryParams);
    }

    ////region Parsers

    private Subscription parseSubscription(Node current) {
        // Reads Id, FilteredStatus and each SubscriptionPricingPlans entry from a subscription
        // element; other children are ignored. Long.parseLong on a blank or non-numeric Id throws,
        // which the caller turns into code 1006.
        Subscription result = new Subscription();

        NodeList children = current.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if ("SubscriptionPricingPlans".equals(child.getNodeName())) {
                NodeList items = child.getChildNodes();
                for (int j = 0; j < items.getLength(); j++) {
                    Node item = items.item(j);

                    // Every child of SubscriptionPricingPlans adds a plan, even one with no Id or
                    // ProductPricingPlan child.
                    SubscriptionPricingPlan subscPrPlan = new SubscriptionPricingPlan();
                    result.getSubscriptionPricingPlans().add(subscPrPlan);
                    NodeList itemChildren = item.getChildNodes();

                    for (int k = 0; k < itemChildren.getLength(); k++) {
                        Node itemChild = itemChildren.item(k);

                        if ("Id".equals(itemChild.getNodeName())) {
                            subscPrPlan.setId(Long.parseLong(itemChild.getTextContent()));
                        } else if ("ProductPricingPlan".equals(itemChild.getNodeName())) {
                            subscPrPlan.setProductPricingPlan(parsePricingPlan(itemChild));
                        }
                    }
                }
            } else if ("Id".equals(child.getNodeName())) {
                result.setId(Long.parseLong(child.getTextContent()));
            } else if ("FilteredStatus".equals(child.getNodeName())) {
                result.setStatus(child.getTextContent());
            }
        }

        return result;
    }

    private Product parseProduct(Node current) {
        // Collects Id, Name and one PricingPlan for each child of PricingPlans.
        Product result = new Product();

        NodeList children = current.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if ("Id".equals(child.getNodeName())) {
                result.setId(Long.parseLong(child.getTextContent()));
            } else if ("Name".equals(child.getNodeName())) {
                result.setName(child.getTextContent());
            } else if ("PricingPlans".equals(child.getNodeName())) {
                NodeList itemChildren = child.getChildNodes();

                for (int j = 0; j < itemChildren.getLength(); j++) {
                    Node itemChild = itemChildren.item(j);

                    result.getPricingPlans().add(parsePricingPlan(itemChild));
                }
            }
        }

        return result;
    }

    private PricingPlan parsePricingPlan(Node current) {
        // Shared by subscription and product parsing; each ProductItemsList child becomes a
        // ProductItem with its Id and Name.
        PricingPlan result = new PricingPlan();

        NodeList children = current.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if ("Id".equals(child.getNodeName())) {
                result.setId(Long.parseLong(child.getTextContent()));
            } else if ("Name".equals(child.getNodeName())) {
                result.setName(child.getTextContent());
            } else if ("ProductId".equals(child.getNodeName())) {
                result.setProductId(Long.parseLong(child.getTextContent()));
            } else if ("ProductItemsList".equals(child.getNodeName())) {
                NodeList items = child.getChildNodes();
                for (int j = 0; j < items.getLength(); j++) {
                    Node item = items.item(j);
                    ProductItem prodItem = new ProductItem();
                    result.getProductItems().add(prodItem);
                    NodeList itemChildren = item.getChildNodes();

                    for (int k = 0; k < itemChildren.getLength(); k++) {
                        Node itemChild = itemChildren.item(k);

                        if ("Id".equals(itemChild.getNodeName())) {
                            prodItem.setId(Long.parseLong(itemChild.getTextContent()));
                        } else if ("Name".equals(itemChild.getNodeName())) {
                            prodItem.setName(itemChild.getTextContent());
                        }
                    }
                }
            }
        }

        return result;
    }

    private List<SubscriptionItem> parseSubscriptionItems(Node current) {
        // Each child of the root becomes a SubscriptionItem. Quantity is parsed as BigDecimal, so
        // '12.5' keeps its exact value, and IsQuantityAccumulated is true only for the text
        // 'true', ignoring case.
        List<SubscriptionItem> itemList = new ArrayList<SubscriptionItem>();

        NodeList items = current.getChildNodes();
        for (int i = 0; i < items.getLength(); i++) {
            Node item = items.item(i);
            SubscriptionItem result = new SubscriptionItem();

            itemList.add(result);
            NodeList children = item.getChildNodes();
            for (int j = 0; j < children.getLength(); j++) {
                Node child = children.item(j);
                String childName = child.getNodeName();
                String childValue = child.getTextContent();

                if ("SubscriptionId".equals(childName)) {
                    result.setSubscriptionId(Long.parseLong(childValue));
                } else if ("ProductItemId".equals(childName)) {
                    result.setProductItemId(Long.parseLong(childValue));
                } else if ("Quantity".equals(childName)) {
                    result.setQuantity(new BigDecimal(childValue));
                } else if ("UpdateDescription".equals(childName)) {
                    result.setUpdateDescription(childValue);
                } else if ("Name".equals(childName)) {
                    result.setName(childValue);
                } else if ("UnitName".equals(childName)) {
                    result.setUnitName(childValue);
                } else if ("IsQuantityAccumulated".equals(childName)) {
                    result.setQuantityAccumulated(Boolean.parseBoolean(childValue));
                }
            }
        }

        return itemList;
    }

    private String buildItemsXml(List<SubscriptionItem> itemList)
    {
        // Builds the PUT body by string concatenation, writing optional elements only when
        // non-null and always writing ChangesHistory as an empty element.
        StringBuilder builder = new StringBuilder();

        builder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        builder.append("<ArrayOfSubscriptionItem xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");

        for (SubscriptionItem item: itemList) {
            builder.append("<SubscriptionItem>");

            if (item.getUpdateDescription() != null)
                builder.append("<UpdateDescription>" + item.getUpdateDescription() + "</UpdateDescription>");
            builder.append("<IsQuantityAccumulated>" + item.isQuantityAccumulated() + "</IsQuantityAccumulated>");
            if (item.getName() != null)
                builder.append("<Name>" + item.getName() + "</Name>");
            builder.append("<ProductItemId>" + item.getProductItemId() + "</ProductItemId>");
            // %f with Locale.US always writes six decimals and a dot separator, e.g. 3.5 becomes
            // '3.500000'; a null quantity writes the text null.
            builder.append("<Quantity>" + ( (item.getQuantity() == null) ? "null" : String.format(Locale.US, "%f", item.getQuantity()) ) + "</Quantity>");
            builder.append("<SubscriptionId>" + item.getSubscriptionId() + "</SubscriptionId>");
            if (item.getUnitName() != null)
                builder.append("<UnitName>" + item.getUnitName() + "</UnitName>");
            builder.append("<ChangesHistory />");

            builder.append("</SubscriptionItem>");
        }

        builder.append("</ArrayOfSubscriptionItem>");

        return builder.toString();
    }
    //endregion
}

/*
 * Lists the logging calls a sink must accept: generic events with a parameter map, start and end
 * records that share an id, screens, properties, errors, and money records whose amount and
 * currency are strings. It also covers user ids and notices. How each call is formatted or
 * delivered is left to the implementer.
 */
package app.feature.scan.pages.ui;

import java.util.Map;

public interface LogSink {
    void logEventWithParams(String type, String action, String category, Map<String, Object> extra);

    void logStart(String id, String type, String action, String target, String extra);

    void logEnd(String id, String type, String action, String target, String extra);

    void logScreen(String screen, String category, String action, String extra);

    void logProperty(String key, String value, String extra);

    void logError(String message, String type, String action, String extra);

    void logTransaction(String transactionId, String type, String action, String target, String amount, String currency);

    void logPurchase(String purchaseId, String type, String action, String target, String amount, String currency);

    void logRefund(String refundId, String type, String action, String target, String amount, String currency);

    void logUserId(String category, String action);

    void logNotice(String category, String action, String extra);
}

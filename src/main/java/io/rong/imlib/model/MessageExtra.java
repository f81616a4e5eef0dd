package io.rong.imlib.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Read-receipt state kept with a message: counts and, per user, the time they read it. */
public class MessageExtra {

    private int readCount;
    private int totalCount;
    private Map<String, Long> receiptMap;

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public Map<String, Long> getReceiptMap() {
        return receiptMap;
    }

    public void setReceiptMap(Map<String, Long> receiptMap) {
        this.receiptMap = receiptMap;
    }

    /** {"readCount":n,"totalCount":n,"receipts":{userId:time,...}} */
    public JSONObject getReceiptJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("readCount", readCount);
            json.put("totalCount", totalCount);
            JSONObject receipts = new JSONObject();
            if (receiptMap != null) {
                for (Map.Entry<String, Long> e : receiptMap.entrySet()) {
                    receipts.put(e.getKey(), e.getValue());
                }
            }
            json.put("receipts", receipts);
        } catch (JSONException e) {
            // keys are plain strings; put() fails only for NaN numbers, which never occur here
        }
        return json;
    }
}

package io.rong.imlib.model;

import java.util.Map;

/** A member of an RTC room as the join and ping replies list it: b() user id, a() the user's data. */
public class s {

    private String userId;
    private Map<String, String> data;

    public String b() {
        return userId;
    }

    public Map<String, String> a() {
        return data;
    }

    public void d(String userId) {
        this.userId = userId;
    }

    public void c(Map<String, String> data) {
        this.data = data;
    }
}

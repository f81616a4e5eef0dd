package io.rong.imlib.model;

/** One key/value entry of the RTC user and room data sent over the IM link: a() key, b() value. */
public class r {

    private String key;
    private String value;

    public r() {
    }

    public r(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String a() {
        return key;
    }

    public String b() {
        return value;
    }

    public void e(String key) {
        this.key = key;
    }

    public void f(String value) {
        this.value = value;
    }
}

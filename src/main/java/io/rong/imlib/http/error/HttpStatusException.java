/*
 * Checked exception whose message carries a failing HTTP response code.
 */
package io.rong.imlib.http.error;

public class HttpStatusException extends Exception {

    public HttpStatusException(int errorCode) {
        super("http response code is error," + "code is:" + errorCode);
    }
}

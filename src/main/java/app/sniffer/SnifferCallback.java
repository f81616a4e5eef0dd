/*
 * Result hook for sniffing: onSuccess carries the probed info, onFailure carries nothing.
 */
package app.sniffer;

public abstract class SnifferCallback {
    public abstract void onSuccess(SnifferInfo info);

    public abstract void onFailure();
}

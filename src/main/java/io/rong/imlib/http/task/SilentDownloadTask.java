/*
 * DownloadTask variant that stays silent: progress callbacks do nothing, the connection gets no
 * extra setup, and shouldAppend always answers false.
 */
package io.rong.imlib.http.task;

import java.net.HttpURLConnection;

public class SilentDownloadTask extends DownloadTask<TransferRequest> {

    protected SilentDownloadTask(TransferRequest request,ConnectionInterceptor connectionInterceptor) {
        super(request,connectionInterceptor);
    }

    @Override
    protected boolean shouldAppend() {
        return false;
    }

    @Override
    protected void configureRequest(HttpURLConnection conn) {

    }

    @Override
    protected void onProgress(long current, long total, int percentage) {
    }

}

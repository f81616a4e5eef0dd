package io.rong.imlib.media;

/** One upload request that a dispatcher can run. */
public abstract class BaseUploadTask {

    public abstract void upload();
}

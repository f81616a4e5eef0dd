package io.rong.imlib.http;

/** The storage service an upload server runs on; each has its own uploader. */
public enum RtcEngine {
    QI_NIU,
    AWS_S3,
    BAI_DU,
    ALI_OSS,
    PRIVATE_CLOUD,
    STC
}

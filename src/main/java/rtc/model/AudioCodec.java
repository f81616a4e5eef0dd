/*
 * Names two audio codecs, PCMU and OPUS, each declared with an integer.
 */
package rtc.model;

public enum AudioCodec {
    PCMU(0),
    OPUS(111),
    ;

    AudioCodec(int value) {

    }
}

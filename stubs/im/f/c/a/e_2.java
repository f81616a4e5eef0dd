package f.c.a;

/**
 * STAND-IN for the video codec choice of the outside video-composer library (not served here).
 */
public enum e_2 {
    AVC
}

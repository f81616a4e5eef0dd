/*
 * Stand-in for the video codec choice of the outside video-composer library (not served here).
 */
package f.c.a;

public enum e_2 {
    AVC
}

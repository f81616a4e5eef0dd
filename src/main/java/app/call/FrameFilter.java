/*
 * Single-method hook: filter takes a VideoFrame and returns a VideoFrame in its place.
 */
package app.call;

public interface FrameFilter {
    VideoFrame filter(VideoFrame frame);
}

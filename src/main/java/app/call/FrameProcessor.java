/*
 * Single-method hook: process takes a VideoFrame and returns a VideoFrame.
 */
package app.call;

public interface FrameProcessor {
    app.call.VideoFrame process(app.call.VideoFrame frame);
}

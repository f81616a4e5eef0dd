package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */
/** Peer connection. */
public class PeerConnection {
}

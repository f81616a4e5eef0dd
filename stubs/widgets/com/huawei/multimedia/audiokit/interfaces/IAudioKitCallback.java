/*
 * Stand-in for com.huawei.multimedia.audiokit.interfaces.IAudioKitCallback (Huawei's device audio kit, not served and
 * not rebuilt): the callback HwAudioKit is created with. The app overrides none of its members.
 */
package com.huawei.multimedia.audiokit.interfaces;

public interface IAudioKitCallback {
}

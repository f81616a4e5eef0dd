/*
 * Stand-in for com.huawei.multimedia.audiokit.interfaces.HwAudioKit (Huawei's device audio kit, a device SDK, not
 * served and not rebuilt): the kit's entry point. With no device service behind it, initialize connects to nothing
 * and the callback is never called, so no karaoke feature is ever handed out.
 */
package com.huawei.multimedia.audiokit.interfaces;

import android.content.Context;

public class HwAudioKit {

    public HwAudioKit(Context context, IAudioKitCallback callback) {
    }

    public void initialize() {
    }

    public void destroy() {
    }
}

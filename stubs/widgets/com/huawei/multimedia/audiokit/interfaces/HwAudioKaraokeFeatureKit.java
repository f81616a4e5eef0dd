/*
 * Stand-in for com.huawei.multimedia.audiokit.interfaces.HwAudioKaraokeFeatureKit (Huawei's device audio kit, not
 * served and not rebuilt): the karaoke (ear monitoring) feature. Without the device service it reports the feature
 * unsupported and refuses to enable it.
 */
package com.huawei.multimedia.audiokit.interfaces;

public class HwAudioKaraokeFeatureKit {

    public boolean isKaraokeFeatureSupport() {
        return false;
    }

    public int enableKaraokeFeature(boolean enable) {
        return -1;
    }

    public void destroy() {
    }
}

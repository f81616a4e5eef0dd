/*
 * Declares control over one effect: reading its position, setting looping, releasing it.
 */
package cn.rongcloud.rtc.core.audio;

public interface AudioEffectHandle {

    long getPosition();

    void setLooping(boolean looping);

    void release();

}

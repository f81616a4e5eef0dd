/*
 * Each profile carries a profile value and a sub value; both live profiles share profile value 2
 * and differ only in sub value, 0 or 1.
 */
package rtc.model;

public enum ChannelProfile {


    MEETING(0, 0),

    LIVE_AUDIO_VIDEO(2, 0),

    LIVE_AUDIO(2, 1),

    ;

    private int profileValue;

    private int subValue;

    ChannelProfile(int profileValue, int subValue) {
        this.profileValue = profileValue;
        this.subValue = subValue;
    }

    public int getSubValue() {
        return subValue;
    }

    public int getProfileValue() {
        return profileValue;
    }
}

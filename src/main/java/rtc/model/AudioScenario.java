/*
 * Audio scenario modes mapped to the integers 0 to 2 by getValue, with no lookup from integer back
 * to mode.
 */
package rtc.model;

public enum AudioScenario {
    /**
     * 默认音频模式。
     */
    DEFAULT(0),
    /**
     * 音乐音聊房模式。
     */
    MUSIC_CHATROOM(1),
    /**
     * 音乐教育模式。
     */
    MUSIC_CLASSROOM(2),
    ;

    private int value;

    AudioScenario(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

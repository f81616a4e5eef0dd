/*
 * Video resolution presets. Each constant fixes a width, a height and a minimum and maximum
 * bitrate. The first number in each name is the width, so RESOLUTION_360_640 has width 360 and
 * height 640. Every preset has a minimum no higher than its maximum. RESOLUTION_INVALID sets all
 * four values to 0.
 */
package rtc.model;

/**
 *
 * <p>分辨率</p>
 *
 */

public enum Resolution {


    RESOLUTION_INVALID(0, 0, 0, 0),

    RESOLUTION_144_176(144, 176, 80, 150),

    RESOLUTION_144_256(144, 256, 120, 240),

    RESOLUTION_180_180(180, 180, 100, 200),

    RESOLUTION_180_240(180, 240, 120, 240),

    RESOLUTION_180_320(180, 320, 120, 280),

    RESOLUTION_240_240(240, 240, 120, 280),

    RESOLUTION_240_320(240, 320, 120, 400),

    RESOLUTION_360_360(360, 360, 140, 520),

    RESOLUTION_360_480(360, 480, 150, 650),

    RESOLUTION_360_640(360, 640, 180, 800),

    RESOLUTION_480_480(480, 480, 180, 800),

    RESOLUTION_480_640(480, 640, 200, 900),

    RESOLUTION_480_848(480, 848, 200, 1860),

    RESOLUTION_480_720(480, 720, 200, 1000),

    RESOLUTION_720_960(720, 960, 250, 2000),

    RESOLUTION_720_1280(720, 1280, 250, 2200),

    RESOLUTION_1080_1920(1080, 1920, 400, 4000),
    ;

    private int width;

    private int height;

    private int minBitrate;

    private int maxBitrate;

    private String description;

    Resolution(int width, int height, int minBitrate, int maxBitrate) {
        this.width = width;
        this.height = height;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        // Computed once per constant as width then height, so RESOLUTION_480_848 gives "480x848".
        this.description = String.format("%sx%s", width, height);
    }

    public int getHeight() {
        return height;
    }

    public String getDescription() {
        return description;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public int getMinBitrate() {
        return minBitrate;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        // Unlike getDescription, this includes the constant name and both bitrates, for example
        // "Resolution RESOLUTION_144_176 width = 144 height = 176 minBitRate = 80 maxBitRate = 150
        // " with a trailing space.
        return String.format("Resolution %s width = %s height = %s minBitRate = %s maxBitRate = %s ",name(), width, height, minBitrate, maxBitrate);
    }
}

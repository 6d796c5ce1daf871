package tv.danmaku.ijk.media.player.option.format;

import tv.danmaku.ijk.media.player.option.AvFormatOption;

/**
 * Stand-in for ijkplayer's "http_detect_range_support" option (not available).
 */
public class AvFormatOption_HttpDetectRangeSupport implements AvFormatOption {
    public static final AvFormatOption_HttpDetectRangeSupport Enable = new AvFormatOption_HttpDetectRangeSupport("1");
    public static final AvFormatOption_HttpDetectRangeSupport Disable = new AvFormatOption_HttpDetectRangeSupport("0");
    private final String value;

    private AvFormatOption_HttpDetectRangeSupport(String value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return "http_detect_range_support";
    }

    @Override
    public String getValue() {
        return value;
    }
}

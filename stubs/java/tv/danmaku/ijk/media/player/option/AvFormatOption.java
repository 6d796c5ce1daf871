package tv.danmaku.ijk.media.player.option;

/**
 * Stand-in for ijkplayer's format option (not available): a name and its value.
 */
public interface AvFormatOption {
    String getName();

    String getValue();
}

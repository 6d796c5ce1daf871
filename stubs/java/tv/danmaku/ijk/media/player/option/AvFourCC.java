package tv.danmaku.ijk.media.player.option;

/**
 * Stand-in for ijkplayer's overlay pixel formats (not available).
 */
public class AvFourCC {
    public static final int SDL_FCC_RV32 = 0x32335652;
}

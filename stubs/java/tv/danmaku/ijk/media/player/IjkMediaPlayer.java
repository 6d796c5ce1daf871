package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.option.AvFormatOption;

/**
 * Stand-in for ijkplayer's IjkMediaPlayer (native decoder, not available). prepareAsync loads
 * the media URL over HTTP; a 200 answer makes the player prepared, anything else an error. The
 * duration is the answer's Content-Duration header (seconds); the position follows the clock
 * while playing, and completion comes at the end of the duration. Listeners are called on the
 * thread that created the player (or the main thread).
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final Map<String, String> options = new HashMap<String, String>();
    private OnPreparedListener onPrepared;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnInfoListener onInfo;
    private OnSeekCompleteListener onSeekComplete;
    private String dataSource;
    private volatile int generation;
    private boolean prepared;
    private boolean playing;
    private boolean rendered;
    private long durationMs;
    private long positionMs;
    private long startedAt;
    private float volume = 1f;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                positionMs = durationMs;
                playing = false;
                if (onCompletion != null) {
                    onCompletion.onCompletion(IjkMediaPlayer.this);
                }
            }
        }
    };

    public void reset() {
        stop();
        generation++;
        prepared = false;
        rendered = false;
        positionMs = 0;
        durationMs = 0;
        dataSource = null;
    }

    /**
     * Options recorded here are never read again; ijkplayer hands them to its native FFmpeg layer.
     */
    public void setAvOption(AvFormatOption option) {
        options.put(option.getName(), option.getValue());
    }

    public void setOverlayFormat(int format) {
        options.put("overlay-format", String.valueOf(format));
    }

    public void setAvCodecOption(String name, String value) {
        options.put(name, value);
    }

    public void setFrameDrop(int frameDrop) {
        options.put("framedrop", String.valueOf(frameDrop));
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSizeChanged = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        onBufferingUpdate = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    public void setDataSource(String path) throws IOException {
        if (path == null) {
            throw new IOException("no data source");
        }
        dataSource = path;
    }

    /**
     * Ignores the holder, so nothing is drawn; ijkplayer renders the video into that surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * Does nothing; ijkplayer keeps the screen on through the surface holder while playing.
     */
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void prepareAsync() {
        final String url = dataSource;
        final int myGeneration = ++generation;
        new Thread("ijk-prepare") {
            @Override
            public void run() {
                int code;
                long duration = 0;
                try {
                    // Only http and https URLs get past this point. A file path or any other
                    // scheme throws, which leads to the error branch; ijkplayer opens files and
                    // many other protocols through FFmpeg.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(8000);
                    code = connection.getResponseCode();
                    if (code == 200) {
                        String header = connection.getHeaderField("Content-Duration");
                        duration = header == null ? 0 : (long) (Double.parseDouble(header) * 1000);
                        InputStream in = connection.getInputStream();
                        byte[] buffer = new byte[4096];
                        while (in.read(buffer) != -1) {
                            // the stand-in buffers the whole media before it plays
                        }
                        in.close();
                    }
                    connection.disconnect();
                } catch (IOException | RuntimeException e) {
                    code = -1004;
                }
                final int result = code;
                final long length = duration;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (myGeneration != generation) {
                            return;
                        }
                        if (result != 200) {
                            if (onError != null) {
                                onError.onError(IjkMediaPlayer.this, 1, result);
                            }
                            return;
                        }
                        prepared = true;
                        durationMs = length;
                        if (onBufferingUpdate != null) {
                            onBufferingUpdate.onBufferingUpdate(IjkMediaPlayer.this, 100);
                        }
                        if (onPrepared != null) {
                            onPrepared.onPrepared(IjkMediaPlayer.this);
                        }
                    }
                });
            }
        }.start();
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        startedAt = System.currentTimeMillis();
        if (!rendered) {
            rendered = true;
            if (onInfo != null) {
                onInfo.onInfo(this, 3, 0);
            }
        }
        scheduleCompletion();
    }

    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(long msec) {
        positionMs = Math.max(0, durationMs > 0 ? Math.min(msec, durationMs) : msec);
        startedAt = System.currentTimeMillis();
        scheduleCompletion();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekComplete != null) {
                    onSeekComplete.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (playing && durationMs > 0) {
            handler.postDelayed(completion, durationMs - positionMs);
        }
    }

    /**
     * Keeps only the larger of the two levels and never applies it; ijkplayer sets the left and
     * right output volume.
     */
    public void setVolume(float left, float right) {
        volume = Math.max(left, right);
    }

    /**
     * Always 0, and onVideoSizeChanged is never called; ijkplayer reports the decoded video's
     * size.
     */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        long position = positionMs + System.currentTimeMillis() - startedAt;
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    public long getDuration() {
        return durationMs;
    }

    public boolean isPlaying() {
        return playing;
    }
}

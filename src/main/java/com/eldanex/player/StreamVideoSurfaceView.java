/*
 * Hosts the surface a StreamingPlayer draws into: while the surface exists and a player is set, a
 * GLRunnable thread initialises the player and calls drawFrame at the view's measured size.
 * surfaceCreated and setStreamingPlayer start the thread through ensureGLThread, and
 * surfaceDestroyed asks it to stop through stopGLThread. Draw threads share m_drawLock.
 */
package com.eldanex.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import com.letv.player.BaseSurfaceView;

public class StreamVideoSurfaceView extends BaseSurfaceView implements SurfaceHolder.Callback
{

    private static final String TAG = "libMediaPlayer";

    /**
     * 播放相关
     */
    private StreamingPlayer player = null;
    private StreamVideoSurfaceView.GLRunnable m_glRunnable;
    /**
     * Tracks the holder callbacks, so setStreamingPlayer knows whether it may start drawing at
     * once.
     */
    private boolean isSurfaceAvailable = false;
    private final Object m_drawLock = new Object();

    public StreamVideoSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Places this surface on top of other regular surface views in the window, then registers
        // the view for its own holder callbacks.
        surfaceView.setZOrderMediaOverlay(true);
        surfaceView.getHolder().addCallback(this);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        log("surfaceCreated ");
        isSurfaceAvailable = true;
        restoreVideoResource();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
    {
        log("surfaceChanged w = " + w + ", h = " + h);
        if (player!=null) {
        	player.setViewSize(w, h);
		}
       
  
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        log("surface destory");
        isSurfaceAvailable = false;
        releaseVideoResource("cause by ssurface Destroyed");
    }

    /**
     * 请求关闭视频线程
     */
    public void releaseVideoResource(String resion)
    {
        stopGLThread(resion);
    }

    /**
     * Turns the player's video channel back on and restarts drawing; without a player nothing
     * happens until setStreamingPlayer.
     */
    public void restoreVideoResource()
    {
        log("restoreVideoResource");
        if (player != null)
        {
            player.enableVideoChannel(true);
        }
        if (player != null)
        {
            ensureGLThread();
        }

    }

    /**
     * 设置StreamingPlayer,同时打开这个线程
     */
    public void setStreamingPlayer(StreamingPlayer player)
    {
        this.player = player;
        // With no surface yet, surfaceCreated starts the thread instead.
        if (isSurfaceAvailable())
        {
            ensureGLThread();
        }
    }

    /**
     * 创建线程
     */
    public void ensureGLThread()
    {
    	Log.e(TAG, "ensureGLThread [address]"+m_glRunnable );
        // Only one draw thread draws at a time. A new one starts only after stopGLThread has cleared
        // the reference or the previous one has finished.
        if (m_glRunnable == null || m_glRunnable.m_stopped)
        {
            m_glRunnable = new GLRunnable(player);
            new Thread(m_glRunnable, "GL_Thread").start();
        } else
        {
        	Log.e(TAG, "runnable is not null");
        }
    }

    public void stopGLThread(String resion)
    {
        // The reference is cleared whether or not the runnable has finished. A thread that has
        // only been asked to abort may still be running when ensureGLThread starts another; the new
        // one waits for it to finish before drawing.
        if (m_glRunnable != null && m_glRunnable.stop())
        {
            m_glRunnable = null;
        }
        m_glRunnable=null;
    }

    @Override
    public boolean isSurfaceAvailable()
    {
        return isSurfaceAvailable;
    }

    final void log(String msg)
    {
        PlayerLog.d(TAG, "[surfaceView]" + msg);
    }

    private class GLRunnable implements Runnable
    {
        private StreamingPlayer player = null;
        private boolean m_abort = false;
        /**
         * Volatile because ensureGLThread reads it on the caller's thread.
         */
        private volatile boolean m_stopped = false;

        GLRunnable(StreamingPlayer player)
        {
            this.player = player;
        }

        @Override
        public void run()
        {
            int i = 1;
            log("[GLRunnable][run]");
            // The lock is held through init and every draw, so only one runnable uses the player
            // at a time.
            synchronized (m_drawLock)
            {
            try
            {

                m_stopped = false;
                boolean res = player.init();
                log("init " + res);
                // i starts at 1; a failed drawFrame lowers it and sleeps 15 ms, a success sets it
                // to -1, and the loop ends once i is below 0. So drawFrame runs at most twice:
                // fail (i 0), fail (i -1), exit; or succeed and exit.
                while (!m_abort)
                {
                    if (i < 0)
                    {
                        m_stopped = true;
                        return;
                    }
                    log("[GLRunnable][run] play && draw");
                    if (!player.drawFrame(true, surfaceView.getMeasuredWidth(),
                            surfaceView.getMeasuredHeight()))
                    {
                        i = i - 1;
                        Thread.sleep(15);
                    } else
                    {
                        i = -1;
                    }
                }
                // Reached when stop set m_abort.
                m_stopped = true;
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            }
        }

        /**
         * Returns true only if the runnable has already finished; otherwise it just requests the
         * abort and returns false.
         */
        synchronized boolean stop()
        {
            if (!m_stopped)
            {
                m_abort = true;
                return false;
            }

            return true;
        }
    }

}

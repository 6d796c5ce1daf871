package com.letv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Stand-in for the LeTV player core's video view (not available): a frame holding the
 * SurfaceView players draw on, with an optional fixed video size.
 */
public class BaseSurfaceView extends FrameLayout {
    protected SurfaceView surfaceView;
    public int fixWidth;
    public int fixHeight;

    public BaseSurfaceView(Context context) {
        this(context, null);
    }

    public BaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public SurfaceView reGetSurfaceView() {
        return surfaceView;
    }

    public boolean isSurfaceAvailable() {
        return surfaceView.getHolder().getSurface().isValid();
    }
}

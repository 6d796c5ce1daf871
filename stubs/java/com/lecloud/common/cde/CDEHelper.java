package com.lecloud.common.cde;

import android.content.Context;

import com.braroto.sdk.play.node.NodeInfoCallback;
import com.braroto.sdk.play.parser.NodeParser;
import com.lecloud.common.base.net.BaseRequest;
import com.lecloud.common.base.net.VolleyExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the LeCloud CDE helper (native engine, not available). Instead of the engine's
 * local proxy it fetches the scheduling URL itself, reads the node list with the parser the
 * player set and hands it to the node callback, which tells the observers.
 */
public class CDEHelper {
    public static boolean hasDrm = false;

    public interface CallBack {
        void getUrlFailed(int event);

        void getUrlSuceeful(String realUrl);

        void onCDEInitFailed(int code);

        void onCDEInitSuceeful();
    }

    private final Context context;
    private final List<CallBack> observers = new CopyOnWriteArrayList<CallBack>();
    private volatile boolean started;
    private volatile long curtime;
    private NodeParser nodeParser;
    private NodeInfoCallback nodeCallBack;
    private BaseRequest pending;

    CDEHelper(Context context) {
        this.context = context;
    }

    /** Starts the engine once and tells the observers. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        for (CallBack callBack : observers) {
            callBack.onCDEInitSuceeful();
        }
    }

    void stop() {
        started = false;
        stopPlay(null);
    }

    public boolean isStarted() {
        return started;
    }

    public void registerCallBack(CallBack callBack) {
        if (!observers.contains(callBack)) {
            observers.add(callBack);
        }
    }

    public void unregisterCallBack(CallBack callBack) {
        observers.remove(callBack);
    }

    public List<CallBack> getObserver() {
        return observers;
    }

    public long getCurtime() {
        return curtime;
    }

    public void setCurtime(long curtime) {
        this.curtime = curtime;
    }

    public void setNodeParser(NodeParser parser) {
        this.nodeParser = parser;
    }

    public void setNodeCallBack(NodeInfoCallback callBack) {
        this.nodeCallBack = callBack;
    }

    /**
     * Resolves a scheduling URL to its node list; without a started engine every observer gets
     * getUrlFailed(541).
     */
    public void getUrl(String url, boolean isHls, boolean isLive, String storeFlag, boolean released, String id) {
        if (!started) {
            for (CallBack callBack : observers) {
                callBack.getUrlFailed(541);
            }
            return;
        }
        BaseRequest request = new BaseRequest.Builder().setUrl(url).setMethod(0)
                .setDataParser(nodeParser).setCallback(nodeCallBack).build();
        synchronized (this) {
            pending = request;
        }
        VolleyExecutor.getInstance(context).submit(request);
    }

    /** Cancels the pending scheduling request for url (any, when url is null). */
    public synchronized void stopPlay(String url) {
        if (pending != null && (url == null || pending.getUrl().startsWith(url))) {
            pending.cancel();
            pending = null;
        }
    }
}

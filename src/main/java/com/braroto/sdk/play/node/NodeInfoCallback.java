/*
 * Handles a node-list response for a CDEHelper. The helper's observer list is read once, at
 * construction. On success the curtime from the response is handed to the helper and the first
 * node's location is sent to every observer through getUrlSuceeful. A null response, null data, an
 * empty node list or a network failure instead calls getUrlFailed on each observer.
 */
package com.braroto.sdk.play.node;

import android.content.Context;

import com.android.levolley.VolleyError;
import com.lecloud.common.base.net.BaseCallback;
import com.lecloud.common.base.net.json.ResultJson;
import com.lecloud.common.base.util.LogUtils;
import com.lecloud.common.base.util.Logger;
import com.lecloud.common.cde.CDEHelper;
import com.lecloud.common.cde.CDEHelper.CallBack;
import com.braroto.sdk.play.entity.Node;
import com.braroto.sdk.play.entity.NodeInfoList;

import java.util.List;

public class NodeInfoCallback implements BaseCallback {
    private CDEHelper cdeHelper;
    private List<CallBack> observers;
    
    private Context context;

    public NodeInfoCallback(Context context, CDEHelper cdeHelper) {
        this.cdeHelper = cdeHelper;
        // Captured once; both notification loops accept a null observer list.
        observers = this.cdeHelper.getObserver();
        this.context = context;

    }

    /**
     * Every observer receives getUrlFailed(542); a null or empty observer list makes this a no-op.
     */
    private void notifyUrlFailed(int errorCode) {
        if (observers != null && observers.size() > 0) {
            for (CallBack callback : observers) {
                callback.getUrlFailed(542);
            }
        }
    }


    private void logMessage(String logMsg) {
        LogUtils.buildLog(logMsg, context);
    }

    public void handleNodeInfo(ResultJson<NodeInfoList> resultJson) {
        if (resultJson == null) {
            notifyUrlFailed(-1);
        } else {
            NodeInfoList nodeInfo = resultJson.getData();

            if (nodeInfo == null) {
                notifyUrlFailed(-1);

            } else {
                logMessage("nodeList:" + nodeInfo.toString());
                Logger.e("", "NodeInfoList:" + nodeInfo.toString());

                List<Node> nodelist = nodeInfo.getNodelist();
                // Curtime is stored before the list is checked, so it is updated even when no node
                // is returned.
                cdeHelper.setCurtime(nodeInfo.getCurtime());
                if (nodelist != null && nodelist.size() >= 1) {
                    // Only the first node's location is used; later nodes are ignored.
                    String url = nodelist.get(0).getLocation();

                    logMessage("url:" + url);

                    if (observers != null && observers.size() > 0) {
                        for (CallBack callback : observers) {
                            callback.getUrlSuceeful(url);
                        }

                    }
                } else {
                    notifyUrlFailed(-1);
                }

            }

        }
    }


    @Override
    public void onSuccess(Object object) {
        ResultJson<NodeInfoList> resultJson = (ResultJson<NodeInfoList>) object;
        handleNodeInfo(resultJson);
    }

    @Override
    public void onFail(VolleyError error) {
        notifyUrlFailed(-1);
    }
}

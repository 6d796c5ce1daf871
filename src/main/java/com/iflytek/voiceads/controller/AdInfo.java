/*
 * Per-ad record held by an AdController; PackageAddedReceiver changes status from 1 to 2 when the
 * matching package installs.
 */
package com.iflytek.voiceads.controller;

import org.json.JSONArray;

class AdInfo {

    final AdController owner;
    public String url;
    public int status;
    public JSONArray clickUrls;
    public JSONArray showUrls;
    public String name;
    public JSONArray installUrls;
    public String packageName;

    AdInfo(AdController adcontroller) {
        owner = adcontroller;
    }
}

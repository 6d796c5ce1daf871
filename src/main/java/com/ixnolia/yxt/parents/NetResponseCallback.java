/*
 * xUtils callback that stores each successful body in XutilsPhptp.lastResponse and then parses it
 * with Gson into a string-keyed map; storing first keeps the body even if parsing throws, and
 * onFailure does nothing.
 */
package com.ixnolia.yxt.parents;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Map;

class NetResponseCallback extends RequestCallBack<String> {


    @Override
    public void onFailure(HttpException e, String s) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        XutilsPhptp.lastResponse = response.result.toString();
        Gson gson = new Gson();
        Map<String, Object> map = gson.fromJson(response.result, new ParamMapTypeToken().getType());
    }

}

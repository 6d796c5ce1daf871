package com.braroto.sdk.bi;

import com.lecloud.common.base.net.BaseJsonParser;
import com.lecloud.common.base.net.json.ResultJson;

/**
 * Tracker answers are not read: the body text is the result.
 */
public class ResponseParser extends BaseJsonParser<Object> {
    @Override
    protected ResultJson<Object> parseModel(String json) {
        ResultJson<Object> result = new ResultJson<Object>();
        // The raw body is kept as the data, so no parse step can fail here, even on non-JSON text.
        result.setData(json);
        return result;
    }
}

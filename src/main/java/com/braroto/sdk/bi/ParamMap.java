/*
 * A HashMap that skips null, empty or "-" values and returns "" for them; put routes through
 * putValue, so both entry points apply the same rule.
 */
package com.braroto.sdk.bi;

import android.text.TextUtils;

import java.util.HashMap;

public class ParamMap extends HashMap {
    public String putValue(String key, String value) {
        if (TextUtils.isEmpty(value) || "-".equals(value)) {
            return "";
        }
        return (String) super.put(key, value);
    }

    @Override
    public Object put(Object key, Object value) {
        return this.putValue((String) key, (String) value);
    }
}

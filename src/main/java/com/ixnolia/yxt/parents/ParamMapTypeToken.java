package com.ixnolia.yxt.parents;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

//用于把数据从 json 转换为 map
class ParamMapTypeToken extends TypeToken<Map<String, Object>> {
}

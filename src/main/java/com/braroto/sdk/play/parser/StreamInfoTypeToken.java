/*
 * Subclassing TypeToken lets Gson see the type StreamInfoArray at run time when it reads the
 * live-auth answer.
 */
package com.braroto.sdk.play.parser;

import com.braroto.sdk.play.entity.StreamInfoArray;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type of the live-auth answer.
 */
class StreamInfoTypeToken extends TypeToken<StreamInfoArray> {
	final StreamInfoParser parser;

	StreamInfoTypeToken(StreamInfoParser parser) {
		this.parser = parser;
	}
}

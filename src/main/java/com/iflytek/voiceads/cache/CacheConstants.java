/*
 * Package-private class in the cache package that declares no members.
 */
package com.iflytek.voiceads.cache;

class CacheConstants {
}

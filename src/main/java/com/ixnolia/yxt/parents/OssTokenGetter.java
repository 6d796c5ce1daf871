/*
 * Supplies the OSS SDK with temporary credentials: each call asks FederationTokenGetter for a
 * token from the configured server and user id, then copies its key id, secret, security token and
 * expiration into an OSSFederationToken.
 */
package com.ixnolia.yxt.parents;

import com.alibaba.sdk.android.oss.model.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;
import com.oss.Constants.Config;
import com.oss.model.FederationToken;
import com.oss.model.FederationTokenGetter;

/**
 * 为OSS提供时效Token的处理类
 */
class OssTokenGetter extends StsTokenGetter {
    final App app;

    OssTokenGetter(App app) {
        this.app = app;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        //获取token
        FederationToken federationToken = FederationTokenGetter.getToken(Config.ossServerAddress, Config.ossUserId);
        // A failed fetch yields null, which is passed straight back to the SDK.
        if(federationToken == null) {
            return null;
        } else {
            //转换成OSS格式
            return new OSSFederationToken(federationToken.getAccessKeyId(), federationToken.getAccessKeySecret(), federationToken.getSecurityToken(), federationToken.getExpiration());
        }
    }
}

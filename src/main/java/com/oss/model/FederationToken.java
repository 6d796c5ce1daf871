package com.oss.model;

/**
 * 服务器下发的STS临时授权
 */
public class FederationToken {

    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private final long expiration;

    public FederationToken(String accessKeyId, String accessKeySecret, String securityToken, long expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public long getExpiration() {
        return expiration;
    }
}

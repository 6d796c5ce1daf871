package com.oss;

import com.alibaba.sdk.android.oss.OSSService;

/**
 * OSS上传用的公共配置
 */
public class Constants {

    public static class Config {
        /** App启动时创建的OSS服务 */
        public static OSSService ossService;
        /** 当前上传用户，取STS时带上 */
        public static String ossUserId;
        /** 当前上传的Bucket */
        public static String BucketName;
        /** 取STS的地址 */
        public static String ossServerAddress;
    }
}

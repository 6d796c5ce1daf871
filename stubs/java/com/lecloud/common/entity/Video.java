package com.lecloud.common.entity;

/**
 * Stand-in for the LeCloud SDK's video entry (not available): one definition of a video, read by
 * Gson from the GPC answer's "play_url" object.
 */
public class Video {
    private String vtype;
    private String main_url;
    private String storePath;
    private String definition;

    public String getVtype() {
        return vtype;
    }

    public String getMain_url() {
        return main_url;
    }

    public String getStorePath() {
        return storePath;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }
}

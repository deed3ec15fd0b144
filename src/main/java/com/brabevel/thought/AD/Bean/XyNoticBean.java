/*
 * Holds one ad configuration as plain read-only data: an int ad type, then for each of the two
 * groups prefixed T and G an app ID, a splash ID and five numbered reward video IDs, then an
 * upload version string. No constructor or setter is declared, so the class itself never assigns a
 * field and each getter only hands back what was written into it from outside.
 */
package com.brabevel.thought.AD.Bean;

/**
 * The ad config that ADSDK downloads: ad type, every ad ID and the version under review.
 */
public class XyNoticBean {
    /**
     * Being a primitive int, this reads 0 until something assigns it.
     */
    private int adType;
    /**
     * Each String field, this one included, stays null until assigned, and its getter then returns
     * null.
     */
    private String T_APPID;
    private String T_SPLASH_ID;
    private String T_REWARD_VIDEO_ID1;
    private String T_REWARD_VIDEO_ID2;
    private String T_REWARD_VIDEO_ID3;
    private String T_REWARD_VIDEO_ID4;
    private String T_REWARD_VIDEO_ID5;
    private String G_APPID;
    private String G_SPLASH_ID;
    private String G_REWARD_VIDEO_ID1;
    private String G_REWARD_VIDEO_ID2;
    private String G_REWARD_VIDEO_ID3;
    private String G_REWARD_VIDEO_ID4;
    private String G_REWARD_VIDEO_ID5;
    private String uploadVersion;

    public int getAdType() {
        return adType;
    }

    public String getT_APPID() {
        return T_APPID;
    }

    public String getT_SPLASH_ID() {
        return T_SPLASH_ID;
    }

    public String getT_REWARD_VIDEO_ID1() {
        return T_REWARD_VIDEO_ID1;
    }

    public String getT_REWARD_VIDEO_ID2() {
        return T_REWARD_VIDEO_ID2;
    }

    public String getT_REWARD_VIDEO_ID3() {
        return T_REWARD_VIDEO_ID3;
    }

    public String getT_REWARD_VIDEO_ID4() {
        return T_REWARD_VIDEO_ID4;
    }

    public String getT_REWARD_VIDEO_ID5() {
        return T_REWARD_VIDEO_ID5;
    }

    public String getG_APPID() {
        return G_APPID;
    }

    public String getG_SPLASH_ID() {
        return G_SPLASH_ID;
    }

    public String getG_REWARD_VIDEO_ID1() {
        return G_REWARD_VIDEO_ID1;
    }

    public String getG_REWARD_VIDEO_ID2() {
        return G_REWARD_VIDEO_ID2;
    }

    public String getG_REWARD_VIDEO_ID3() {
        return G_REWARD_VIDEO_ID3;
    }

    public String getG_REWARD_VIDEO_ID4() {
        return G_REWARD_VIDEO_ID4;
    }

    public String getG_REWARD_VIDEO_ID5() {
        return G_REWARD_VIDEO_ID5;
    }

    public String getUploadVersion() {
        return uploadVersion;
    }
}

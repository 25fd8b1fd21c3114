/*
 * Immutable request parameter carrying one video ID, created only through the nested Builder
 * because the constructor is private.
 */
package com.calvilio.st.comm.api.Param.aliyun;

/**
 * 获取阿里云视频点播播放地址的参数类。
 */
public class PlayInfoParam {
  //视频ID
  private final String videoId;

  private PlayInfoParam(Builder builder) {
    this.videoId = builder.videoId;
  }

  public static class Builder {
    private String videoId;

    /**
     * Returns the builder so calls can chain into build().
     */
    public Builder setVideoId(String videoId) {
      this.videoId = videoId;
      return this;
    }

    public PlayInfoParam build() {
      return new PlayInfoParam(this);
    }
  }
}

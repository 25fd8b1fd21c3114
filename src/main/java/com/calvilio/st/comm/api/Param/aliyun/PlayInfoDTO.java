/*
 * Holds a Gson-deserialized playback response: a list of entries, each with one play URL read from
 * the JSON key "playURL". Callers walk getPlayInfoList and read getPlayUrl on each entry, and
 * toString prints the nested list.
 */
package com.calvilio.st.comm.api.Param.aliyun;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * PlayInfoDTO 返回的结果
 * 有个嵌套的 playURL 取URL => url
 */
public class PlayInfoDTO {
  private ArrayList<PlayInfoList> playInfoList;

  public ArrayList<PlayInfoList> getPlayInfoList() {
    return this.playInfoList;
  }

  public void setPlayInfoList(ArrayList<PlayInfoList> playInfoList) {
    this.playInfoList = playInfoList;
  }

  public static class PlayInfoList {
    /**
     * The JSON key differs in case from the field name, so this annotation is what lets Gson fill
     * the field.
     */
    @SerializedName("playURL")
    private String playUrl;

    public String getPlayUrl() {
      return this.playUrl;
    }
    @Override
    public String toString() {
      return "PlayInfoList{" +
            "playUrl='" + playUrl + '\'' +
            '}';
    }
    public void setPlayUrl(String playUrl) {
      this.playUrl = playUrl;
    }
  }


  @Override
  public String toString() {
    return "PlayInfoDTO{" +
          "playInfoList=" + playInfoList +
          '}';
  }

}

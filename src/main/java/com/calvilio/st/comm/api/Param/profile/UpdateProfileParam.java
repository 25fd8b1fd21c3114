/*
 * Profile-update request carrying image URL, nickname, sex and grade, assembled by the nested
 * Builder and kept in final fields. Under Gson the nickname uses the key "nickName", while the
 * other fields use their own names. Getters expose each value, and toString mirrors the JSON key
 * spelling.
 */
package com.calvilio.st.comm.api.Param.profile;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileParam {

  private final String imageUrl;
  @SerializedName("nickName")
  private final String nickname;
  private final String sex;
  private final String grade;

  /**
   * Public, so callers may pass a Builder here instead of calling build(); it copies the four
   * values and leaves any unset one null.
   */
  public UpdateProfileParam(Builder builder) {
    this.imageUrl = builder.imageUrl;
    this.nickname = builder.nickname;
    this.sex = builder.sex;
    this.grade = builder.grade;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getNickname() {
    return nickname;
  }

  public String getSex() {
    return sex;
  }

  public String getGrade() {
    return grade;
  }

  @Override
  public String toString() {
    return "UpdateProfileParam{" +
          "imageUrl='" + imageUrl + '\'' +
          ", nickName='" + nickname + '\'' +
          ", sex='" + sex + '\'' +
          ", grade='" + grade + '\'' +
          '}';
  }

  public static class Builder {
    private String imageUrl;
    private String nickname;
    private String sex;
    private String grade;

    public Builder setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder setNickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder setSex(String sex) {
      this.sex = sex;
      return this;
    }

    public Builder setGrade(String grade) {
      this.grade = grade;
      return this;
    }

    public UpdateProfileParam build() {
      return new UpdateProfileParam(this);
    }
  }
}

package com.calvilio.st.biz.square.dto;

/**
 * @description Gson target of GET /api/homework/liked/count: "liked" holds how many times the
 * homework was liked.
 */
public class LikeCountDTO {

    private Integer liked;

    public Integer getLiked() {
        return liked;
    }
}

package com.calvilio.st.comm.api.domain;

import java.util.ArrayList;

/**
 * 课程章节树的一个节点：章，或章下的小节（children）
 */
public class ChapterTree {
  private String id;
  private String name;
  /**
   * Callers read children without a null check, so a node without the key gets an empty list.
   */
  private ArrayList<ChapterTree> children = new ArrayList<>();

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public ArrayList<ChapterTree> getChildren() {
    return children;
  }
}

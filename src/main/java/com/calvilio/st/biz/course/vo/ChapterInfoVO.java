/*
 * Serializable tree node for a course outline. Each node holds an id, a name, a LessonVO payload
 * and an ArrayList of child nodes of the same type, so nesting can go to any depth. The setters
 * store the given references as they are, with no checks.
 */
package com.calvilio.st.biz.course.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterInfoVO implements Serializable {
  /**
   * 章 id
   */
  private String id;
  /**
   * 章节名称
   */
  private String name;
  /**
   * 课时数据
   */
  private LessonVO lessonVO;
  /**
   * 节点数据
   */
  private ArrayList<ChapterInfoVO> children;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public LessonVO getLessonVO() {
    return lessonVO;
  }

  public void setLessonVO(LessonVO lessonVO) {
    this.lessonVO = lessonVO;
  }

  public ArrayList<ChapterInfoVO> getChildren() {
    return children;
  }

  public void setChildren(ArrayList<ChapterInfoVO> children) {
    this.children = children;
  }

  @Override
  public String toString() {
    // Concatenating children calls ArrayList.toString, which prints each child in turn and so
    // prints the whole subtree below this node.
    return "ChapterInfo{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", lessonVO=" + lessonVO +
            ", children=" + children +
            '}';
  }

}

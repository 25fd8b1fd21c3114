/*
 * Carries five nullable Integer counts, one for each rating kind (flower, coin, stroke, structure,
 * wall), set and read through plain accessors that do no checks.
 */
package com.calvilio.st.biz.square.vo;

public class RateVO {
   /**
    * Each count is a boxed Integer, so a field that was never set stays null, and unboxing it to
    * int would throw NullPointerException.
    */
   private Integer flower;   //花(该评论数量)
    private Integer coin;   //赞(该评论数量)
    private Integer stroke;   //笔触(该评论数量)
    private Integer structure;   //结构(该评论数量)
    private Integer wall;   //墙(该评论数量)

    public Integer getFlower() {
        return flower;
    }

    public void setFlower(Integer flower) {
        this.flower = flower;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Integer getStroke() {
        return stroke;
    }

    public void setStroke(Integer stroke) {
        this.stroke = stroke;
    }

    public Integer getStructure() {
        return structure;
    }

    public void setStructure(Integer structure) {
        this.structure = structure;
    }

    public Integer getWall() {
        return wall;
    }

    public void setWall(Integer wall) {
        this.wall = wall;
    }

    @Override
    public String toString() {
        // Every value is wrapped in quotes in the output, numbers included, and a null count
        // prints as 'null'.
        return "RateVO{" +
                "flower='" + flower + '\'' +
                ", coin='" + coin + '\'' +
                ", stroke='" + stroke + '\'' +
                ", structure='" + structure + '\'' +
                ", wall='" + wall + '\'' +
                '}';
    }
}

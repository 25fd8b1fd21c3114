/*
 * Carries one page of results together with paging metadata: the payload of generic type T plus
 * flags and counts that place the page within the full result set. Every field is a boxed type, so
 * a field that was never assigned reads back as null. The setters take primitives, so once a value
 * is set it cannot be reset to null through them.
 */
package com.calvilio.android.base.core.network.dto;

public class GetMethodDTO<T> {

    private T content;

    private Boolean first;

    private Boolean last;

    private Integer number;

    private Integer numberOfElements;

    private Integer size;

    private Integer totalElements;

    private Integer totalPages;


    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    /**
     * Returns a Boolean rather than a boolean, so using it directly in a condition throws
     * NullPointerException when first was never set.
     */
    public Boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public Boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public Integer getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public Integer getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Concatenates every field for logging, including the result of content's own toString.
     */
    @Override
    public String toString() {
        return "GetMethodDTO{" +
                "content=" + content +
                ", first=" + first +
                ", last=" + last +
                ", number=" + number +
                ", numberOfElements=" + numberOfElements +
                ", size=" + size +
                ", totalElements=" + totalElements +
                ", totalPages=" + totalPages +
                '}';
    }
}

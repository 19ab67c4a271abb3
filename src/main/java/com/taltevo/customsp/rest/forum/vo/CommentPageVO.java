/*
 * One page of comments: the comments in list plus a total count. Either one is null when it is
 * absent.
 */
package com.taltevo.customsp.rest.forum.vo;

import java.util.List;

public class CommentPageVO {

    private List<CommentVO> list;

    private Integer total;

    public List<CommentVO> getList() {
        return list;
    }

    public void setList(List<CommentVO> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}

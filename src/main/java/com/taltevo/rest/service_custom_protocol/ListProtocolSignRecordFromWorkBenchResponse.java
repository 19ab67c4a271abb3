/*
 * Carries one page of workbench protocol sign records back to the caller: the records, the total
 * match count and a marker for fetching the next page.
 */
package com.taltevo.rest.service_custom_protocol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListProtocolSignRecordFromWorkBenchResponse {

    /**
     * The field name starts with a capital letter, but the accessors are getNextPageNum and
     * setNextPageNum, so bean-based tools see the property as nextPageNum.
     */
    private Long NextPageNum;//下页标记

    private Integer totalSize;//总条数

    /**
     * Tags the list with ProtocolSignRecordFromWorkBenchDTO as its element class.
     */
    @ItemType(ProtocolSignRecordFromWorkBenchDTO.class)
    private List<ProtocolSignRecordFromWorkBenchDTO> list;

    public Long getNextPageNum() {
        return NextPageNum;
    }

    public void setNextPageNum(Long nextPageNum) {
        NextPageNum = nextPageNum;
    }

    public Integer getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }

    public List<ProtocolSignRecordFromWorkBenchDTO> getList() {
        return list;
    }

    public void setList(List<ProtocolSignRecordFromWorkBenchDTO> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

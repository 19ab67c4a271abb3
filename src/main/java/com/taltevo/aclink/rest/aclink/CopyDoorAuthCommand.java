/*
 * Request to copy door authorizations from one source door to a list of target doors. It extends
 * BaseCommand and prints itself as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.aclink.rest.common.BaseCommand;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CopyDoorAuthCommand extends BaseCommand {
    @NotNull
    private Long doorId;
    @ItemType(Long.class)
    @NotNull
    private List<Long> targetDoorIds;
    /**
     * Boxed Byte, so null stays distinct from any set value; unlike doorId and targetDoorIds, no
     * validation constraint applies to it.
     */
    private Byte isInValid;
    
    public CopyDoorAuthCommand() {
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public List<Long> getTargetDoorIds() {
        return targetDoorIds;
    }

    public void setTargetDoorIds(List<Long> targetDoorIds) {
        this.targetDoorIds = targetDoorIds;
    }
    
    public Byte getIsInValid() {
        return isInValid;
    }

    public void setIsInValid(Byte isInValid) {
        this.isInValid = isInValid;
    }

    /**
     * Replaces the default Object.toString class-and-hash text with the JSON form from
     * StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}

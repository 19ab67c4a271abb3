/*
 * Command type that declares no fields of its own beyond BaseCommand; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.docking.hikvision;

import com.taltevo.aclink.rest.common.BaseCommand;
import com.taltevo.util.StringHelper;

public class HikBatchSyncUserCommand extends BaseCommand {

    public HikBatchSyncUserCommand() {

    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

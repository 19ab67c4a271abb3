/*
 * A request command with no fields beyond BaseCommand; toString renders it as JSON through
 * StringHelper.
 */
package com.taltevo.aclink.rest.aclink.face;

import com.taltevo.aclink.rest.common.BaseCommand;
import com.taltevo.util.StringHelper;

public class GetPhotoAuditFlowCommand extends BaseCommand {

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }


}

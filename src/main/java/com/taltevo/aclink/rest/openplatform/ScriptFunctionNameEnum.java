/*
 * Declares no methods, only string constants naming script functions, grouped roughly by auth,
 * card, photo, QR, user update, log and message operations. As interface fields they are
 * compile-time constants, so they can serve as switch case labels.
 */
package com.taltevo.aclink.rest.openplatform;

public interface ScriptFunctionNameEnum {
    /**
     * The static final modifiers change nothing, because interface fields are implicitly public,
     * static and final.
     */
    static final String CREATE_AUTH = "createAuth";
    static final String CREATE_FAMILY_MEMBER_AUTH = "createFamilyMemberAuth";
    static final String CREATE_VISITOR_AUTH = "createVisitorAuth";
    static final String BATCH_CREATE_AUTH = "batchCreateAuth";
    /**
     * This value equals the desc of GatewayBoxCmdEnum.REMOTE_OPEN, but the two are separate
     * literals, so changing one does not change the other.
     */
    static final String REMOTE_OPEN="remoteOpen";

    static final String CARD_CREATE = "cardCreate";
    static final String CARD_DELETE = "cardDelete";

    static final String DELETE_FAMILY_MEMBER_AUTH = "deleteFamilyMemberAuth";
    static final String INVALID_AUTH = "invalidAuth";
    static final String INVALID_VISITOR_AUTHS = "invalidVisitorAuths";

    /**
     * The PHOTO_ prefix exists only in these constant names; the string values, such as
     * "addPhoto", do not carry it.
     */
    static final String PHOTO_ADD_PHOTO = "addPhoto";
    static final String PHOTO_ADD_VISITOR_PHOTO = "addVisitorPhoto";
    static final String PHOTO_DELETE_PHOTO = "deletePhoto";
    static final String PHOTO_RECEIVE_STATUS = "receivePhotoSyncStatus";

    static final String QR_GENERATE = "qrGenerate";
    static final String QR_GENERATE_LIST = "qrGenerateList";
    static final String UPDATE_FAMILY_MEMBER_PHOTO = "updateFamilyMemberPhoto";
    static final String UPDATE_USER_PHONE = "updateUserPhone";
    static final String UPDATE_USER_THIRD_ID = "updateUserThirdId";
    static final String CREATE_OPEN_LOG = "createOpenLog";
    static final String CREATE_CUSTOM_LOG = "createCustomLog";
    static final String RECEIVE_MESSAGE = "receiveMessage";
    static final String CHECK_DOOR_AUTH="checkDoorAuth";

    static final String DELETE_USER = "deleteUser";
}

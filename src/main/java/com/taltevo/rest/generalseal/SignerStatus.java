/*
 * Enumerates signer states, each with a Chinese description in operate. fromCode looks a constant
 * up by its exact enum name and formOperate by its exact description, each returning null when
 * nothing matches.
 */
package com.taltevo.rest.generalseal;

public enum SignerStatus {
    NOT_START("未开始"),
    BEING_CARRIED("签署人开始签署"),
    COMPLETE("已完成"),
    REJECT("拒签"),
    REVOKE_CANCEL("合同撤回"),
    APPROVAL_WAIT("等待审批"),
    WAIT_FOR_CLAIM("待认领"),
    OVERDUE("逾期未签"),
    SIGN_PROCESS("签名完成"),
    APPROVAL_DENY("审批不通过"),
    APPROVAL_PASS("审批通过"),
    COMPLETE_SET_APPROVAL_FLOW("完成设置签署方审批流"),
    WAIT_FOR_SET_APPROVAL_FLOW("待设置签署方审批流");
    private String operate;

    public String getOperate() {
        return operate;
    }

    SignerStatus(String operate) {
        this.operate = operate;
    }

    /**
     * Matching is case-sensitive, so "complete" returns null while "COMPLETE" returns COMPLETE. A
     * null argument throws NullPointerException because equals is called on it.
     */
    public static SignerStatus fromCode(String type) {
        for (SignerStatus signerStatus : SignerStatus.values()) {
            if (type.equals(signerStatus.name())) {
                return signerStatus;
            }
        }
        return null;
    }

    public static SignerStatus formOperate(String type) {
        for (SignerStatus signerStatus : SignerStatus.values()) {
            if (type.equals(signerStatus.getOperate())) {
                return signerStatus;
            }
        }
        return null;
    }

}

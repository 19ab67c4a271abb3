/*
 * List of QR keys with one list-wide qrTimeout and a qrIntro text. Each DoorAccessQRKeyDTO also
 * has its own qrImageTimeout, so the per-key and list-wide timeouts are separate values.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class ListDoorAccessQRKeyResponse {
    private List<DoorAccessQRKeyDTO> keys;
    private Long qrTimeout;
    private String qrIntro;

    public List<DoorAccessQRKeyDTO> getKeys() {
        return keys;
    }

    public void setKeys(List<DoorAccessQRKeyDTO> keys) {
        this.keys = keys;
    }

    public Long getQrTimeout() {
        return qrTimeout;
    }

    public void setQrTimeout(Long qrTimeout) {
        this.qrTimeout = qrTimeout;
    }

    public String getQrIntro() {
        return qrIntro;
    }

    public void setQrIntro(String qrIntro) {
        this.qrIntro = qrIntro;
    }
}

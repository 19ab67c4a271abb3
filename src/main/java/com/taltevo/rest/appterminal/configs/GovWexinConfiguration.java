/*
 * Holds the official account's terminal id as a nullable Long, read and written through a plain
 * getter and setter with no checks.
 */
package com.taltevo.rest.appterminal.configs;

/**
 * 政务公众号---配置
 *
 */
public class GovWexinConfiguration {

    /**
     * 官方公众号的terminalId
     */
    private Long officalAccountTerminalId;

    public Long getOfficalAccountTerminalId() {
        return officalAccountTerminalId;
    }

    public void setOfficalAccountTerminalId(Long officalAccountTerminalId) {
        this.officalAccountTerminalId = officalAccountTerminalId;
    }
}

/*
 * Defines two kinds, MAIN with code 0 and ATTACH with code 1, each with a description. They can be
 * looked up by Byte code or by description. Both lookups scan values() in order and return null
 * when nothing matches.
 */
package com.taltevo.propertymgr.rest.finance;

public enum FinanceAccountTypeValueCashType {
	MAIN((byte)0, "主表项目"),
	ATTACH((byte)1, "附表项目");

	private byte code;
	private String desc;

	FinanceAccountTypeValueCashType(byte code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public byte getCode() {
		return code;
	}

	/**
	 * The setters change the single shared constant for every caller; after setCode, fromCode
	 * finds that constant only by its new code.
	 */
	public void setCode(byte code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Null returns null before any unboxing; for example (byte)1 returns ATTACH and (byte)5
	 * returns null.
	 */
	public static FinanceAccountTypeValueCashType fromCode(Byte code) {
		if (code != null) {
			for (FinanceAccountTypeValueCashType financeAccountTypeValueCashType : FinanceAccountTypeValueCashType.values()) {
				if (financeAccountTypeValueCashType.code == code.byteValue()) {
					return financeAccountTypeValueCashType;
				}
			}
		}
		return null;
	}

	/**
	 * Null or empty input returns null; otherwise matching is exact and case-sensitive through
	 * equals.
	 */
	public static FinanceAccountTypeValueCashType fromDesc(String desc) {
		if (desc != null && !desc.isEmpty()) {
			for (FinanceAccountTypeValueCashType financeAccountTypeValueCashType : FinanceAccountTypeValueCashType.values()) {
				if (financeAccountTypeValueCashType.desc.equals(desc)) {
					return financeAccountTypeValueCashType;
				}
			}
		}
		return null;
	}
}

/*
 * Lists the space levels a job position can be responsible for, each with a code equal to its
 * constant name and a display name.
 */
package com.taltevo.rest.authorization_v2.oa_authorization;

public enum JobPositionResponsibleType {
	EhCommunities("EhCommunities", "园区"),
	EhBuildings("EhBuildings", "楼栋"),
	EhBuildingSections("EhBuildingSections", "单元"),
	EhBuildingFloors("EhBuildingFloors", "楼层"),
	EhAddresses("EhAddresses", "门牌");

	private final String code;
	private final String name;

	JobPositionResponsibleType(String code,  String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	/**
	 * Matches the code exactly and case-sensitively, so "EhBuildings" gives EhBuildings, while
	 * "ehbuildings", null or any unknown code gives null.
	 */
	public static JobPositionResponsibleType fromCode(String code) {
		if(code != null) {
			for(JobPositionResponsibleType value : values()) {
				if(code.equals(value.code)) {
					return value;
				}
			}
		}
		return null;
	}

}

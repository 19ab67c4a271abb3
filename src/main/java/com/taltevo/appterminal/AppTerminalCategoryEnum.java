/*
 * Maps each client terminal kind to a fixed integer category code and a display name. fromCode
 * turns a stored code back into a constant by scanning values(), and returns null for a null or
 * unknown code.
 */
package com.taltevo.appterminal;

public enum AppTerminalCategoryEnum {
	
	APP(1, "App"),
    MINI_PROGRAM(2, "微信小程序"),
    WEIXIN(3, "微信"),
    ALIPAY(4, "支付宝"),
    WE_COM(5, "企业微信"),
    DING_TALK(6, "钉钉"),
    LARK(7, "飞书"),
    AMAP(8, "高德地图"),
    GOV_WEXIN(9, "政务微信"),
    DESK(10, "PC工作台"),
    SQUARE(11, "PC门户"),
    /**
     * Codes run 1 to 11 and then jump to 30, so fromCode with any value from 12 to 29 returns
     * null.
     */
    JINZHITONG(30, "津治通");
	
	private Integer category;
	private String name;

	private AppTerminalCategoryEnum(Integer category, String name) {
		this.category = category;
		this.name = name;
	}

	public Integer getCategory() {
		return category;
	}
	public String getName() {
		return name;
	}
	
	public static AppTerminalCategoryEnum fromCode(Integer category){
		if(category == null){
			return null;
		}
		
		for(AppTerminalCategoryEnum entry: AppTerminalCategoryEnum.values()){
			// equals compares the boxed Integers by value; == would depend on whether both refer
			// to the same cached instance.
			if(category.equals(entry.getCategory())){
				return entry;
			}
		}
		return null;
	}

}

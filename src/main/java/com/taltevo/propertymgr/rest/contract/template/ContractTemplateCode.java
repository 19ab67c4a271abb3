/*
 * Holds the contract template scope name and its integer error codes; interface fields are
 * implicitly public static final, so callers read them as constants.
 */
package com.taltevo.propertymgr.rest.contract.template;

public interface ContractTemplateCode {
	
	String SCOPE = "contractTemplate";
	
	int ERROR_ACLINK_DOOR_EXISTS = 10001;
	
    int ERROR_TEMPLATE_WORD_NOT_EXIST = 20001; //"合同模板不存在"

    int ERROR_CONTRACT_TEMPLATE_GET_CSCONN_IS_ERROR = 20002; //"cloudsign重新登陆并没有获取到cconn"

    int ERROR_CONTRACT_TEMPLATE_INIT_IS_ERROR = 20003; //"合同模板初始化数据失败"

    int ERROR_CONTRACT_TARGETFILEPATH_IS_NOT_EXIST = 20004; //"合同Word模板创建后路径获取不到"

    int ERROR_CONTRACT_TEMPLATE_CLOSE_STREAM_IS_ERROR = 20005; //"合同中打开文件后流关闭报错"

    int ERROR_CONTRACT_TEMPLATE_MERGE_IS_ERROR = 20006; //"合同填充读模板文件数据时报错"

    /**
     * Stands apart from the 2000x series, which otherwise runs consecutively from 20001 to 20006.
     */
    int ERROR_TEMPLATE_WORD_CUSTOMIZE_VARIABLE_EXIST = 30000; //"该模板有自定义的解析规则，请去除后再删除变量"

}

/*
 * Numeric error codes for the finance module, grouped by hundreds. Code 1 covers receivable
 * document initialisation, 101 to 107 cover account types, names and voucher tags, 201 and 202
 * cover import and export, and 301 onward cover invoicing, vouchers, account codes and account
 * sets. The four-digit codes 3141 to 3143 and 3161 start with the digits of 314 and 316. Every
 * value appears only once, but declaration order is not numeric, so check the whole file before
 * picking a new number.
 */
package com.taltevo.propertymgr.rest.finance;

/**
 * Interface fields are implicitly public static final int constants, so the compiler inlines them
 * into callers. Changing a number therefore needs every caller rebuilt, or the old value lives on
 * in compiled classes.
 */
public interface FinanceErrorCode {
    
    /**
     * Scope string that groups every code in this interface; each number is read together with it.
     */
    public static final String SCOPE = "finance";
    /**
     * A lone single-digit code; the grouped codes start at 101.
     */
    public static final int ERROR_FINANCE_INIT_RECEIVABLE_DOCUMENT = 1;
    
    //  类别和名称及关联类别
    
    // 科目类别下名称已存在
    public static final int ERROR_FINANCE_ACCOUNT_TYPE_NAME_EXIST = 101;
    // 科目类别名称为空
    public static final int ERROR_FINANCE_NAME_NULL_EMPTY = 102;
    // 科目和类别自身必须为二级科目或二级科目类别
    public static final int ERROR_TYPE_RELATION_ITEMS = 103;
    // 科目类型为空
    public static final int ERROR_TYPE_IS_NULL = 104;
    // 获取标签 
    public static final int ERROR_FINANCE_VOUCHER_TAG_NAME_EXIST = 105;
    // 凭证号已存在
    public static final int ERROR_FINANCE_VOUCHER_TAG_USEED = 106;
    // 核算项目中名称已存在
    public static final int ERROR_FINANCE_ACCOUNT_ITEM_NAME_EXIST = 107;
    
    //  导入导出用的errorCode值
    /**
     * 未选中可见范围的凭证
     */
    public static final int ERROR_FAIL_EXPORT = 201;
    /**
     * 单据已开具发票为不可作废状态
     */
    public static final int ERROR_FEE_STATUS_NOT_OUT = 202;
 
    // 开具发票服务使用
    /**
     * 开票UUID为空
     */
    public static final int ERROR_EMPTY_INVOICED_UUID = 301;
    /**
     * 开票状态为空
     */
    public static final int ERROR_EMPTY_INVOICED_FLAG = 302;
    /**
     * 导入的Excel内容为空
     */
    public static final int ERROR_EMPTY_INVOICED_DATA = 303;
    /**
     * 导入的文件开票值错误
     */
    public static final int ERROR_INVOICED_FLAG = 304;
    
    /**
     * 已创建凭证且金额不为0的单据不允许由已开票变为未开票
     */
    public static final int ERROR_INVOICED_FLAG_WITH_BOOKKEEPING = 305;
    
    /**
     * 已创建凭证的单据不允许修改开票日期
     */
    public static final int ERROR_INVOICED_DATE = 306;
    
    /**
     * 发票已存在
     */
    public static final int ERROR_INVOICED_NUMBER = 307;
    
    /**
     * 因客户名称配置，生成凭证时产生变动
     */
    public static final int ERROR_CUSTOMER_NAME_CHANGE = 308;
    
    /**
     * 因单据名称配置，生成凭证时产生变动
     */
    public static final int ERROR_DOCUMENT_NAME_CHANGE = 309;
    
    /**
     * 因楼栋门牌配置，生成凭证时产生变动
     */
    public static final int ERROR_BUILDING_APARTMENT_CHANGE = 310;
    
    /**
     * 因应收金额减免含税金额配置，生成凭证时产生变动
     */
    public static final int ERROR_RECEIVABLE_AMOUNT_WITH_TAX_CHANGE = 311;
    
    /**
     * 因账期配置，生成凭证时产生变动
     */
    public static final int ERROR_ACCOUNT_PERIOD_CHANGE = 312;
    
    /**
     * 系统常数表
     */
    public static final int BASE_CONFIG_NOT_FOUND = 313;
    
    /**
     * 科目层级超限
     */
    public static final int ACCOUNT_CODE_LEVEL_OVERFLOW = 314;
    
    /**
     * 科目编码重复
     */
    public static final int DUPLICATE_ACCOUNT_CODE = 315;
    
    /**
     * 当前科目下未找到模板
     */
    public static final int VOUCHER_FORM_NOT_FOUND = 316;
    
    /**
     * 科目超过了约定的资产负债科目
     */
    public static final int ACCOUNT_CODE_UNIT_OVERFLOW = 317;
    
    /**
     * 不能删除默认的模板
     */
    public static final int VOUCHER_FORM_DEFAULT = 318;
    
    /**
     * 摘要为空
     */
    public static final int VOUCHER_TAG_IS_NULL = 319;
    
    /**
     * 科目明细为空
     */
    public static final int VOUCHER_DETAIL_IS_NULL = 321;
    
    /**
     * Follows 321; no constant in this interface takes 320, so the run from 301 skips that one
     * value.
     */
    public static final int UNBALANCE_CREDIT_DEBIT = 322;
    
    /**
     * 无法获取单据
     */
    public static final int VOUCHER_IS_NULL = 323;
    
    /**
     * 按客户生成凭证时，当前条件下无单据，请检查客户、应收金额等条件
     */
    public static final int DOCUMENT_NOT_FOUND = 324;
    
    /**
     * !仅!已开票状态,可生成凭证
     */
    public static final int NOT_ALL_DOCUMENT_IS_INVOICED = 325;
    
    /**
     * 应收单属于不同的账套
     */
    public static final int NOT_THE_SAME_ACCOUNT_SET = 326;
    
    /**
     * 暂无单据可生成模版
     */
    public static final int ERROR_CREATE_TEMPLATE = 327;
    
    /**
     * 参数错误
     */
    public static final int INVALID_PARAMETERS = 328;
    
    /**
     * 已记账的单据不可作废
     */
    public static final int DOCUMENT_IS_BOOKKEEPING = 329;
    
    /**
     * 只能生成当前账期凭证
     */
    public static final int NON_CURRENT_TRADE_DATE = 330;
    
    /**
     * 凭证序号已存在
     */
    public static final int VOUCHER_TAG_NUMBER_ALREADY_EXIST = 331; 
    
    /**
     * 凭证号生成已达上限
     */
    public static final int VOUCHER_EXISTED = 332;
    
    /**
     * 账期错误
     */
    public static final int ACCOUNT_PERIOD_ERR = 333;
    
    /**
     * 当前科目名称未找到
     */
    public static final int DYNAMIC_ACCOUNT_CODE_NOT_FIND = 334;
    
    /**
     * 该账期下已存在凭证同步记录
     */
    public static final int HAVE_SUCCESS_SYNC_RECORD_IN_ACCOUNT_PERIOD = 335;
    
    /**
     * 费项配置错误
     */
    public static final int CHARGING_ITEM_ERR = 336;
    
    /**
     * 该客户科目已配置
     */
    public static final int CUSTOMER_ACCOUNT_NAME_EXIST = 337;
    
    /**
     * 读取文件错误
     */
    public static final int READ_ACCOUNT_CODE_IMPORT_FILE_IO_EXCEPTION = 338;
    
    /**
     * 父级科目编码不存在
     */
    public static final int ACCOUNT_CODE_NO_PARENT = 339;
    
    /**
     * 文件中无数据
     */
    public static final int ACCOUNT_CODE_FILE_NO_DATE = 340;
    
    /**
     * 必填字段为空
     */
    public static final int ACCOUNT_CODE_NO_REQUIRED_FIELD= 341;
    
    /**
     * 当前文件中父级科目编码不同
     */
    public static final int ACCOUNT_CODE_NOT_SAME_PARENT = 342;
    
    /**
     * 具有实收凭证的科目无法修改为基础科目
     */
    public static final int RECEIPT_ACCOUNT_CODE_COUNT = 343;
    
    /**
     * 存在不属于该模板的费项，无法修改，请重新选择模板
     */
    public static final int VOUCHER_FORM_CHARGING_ITEM_ERROR = 344;
    
    /**
     * 存在处于代办流程的单据，请先处理流程中的单据
     */
    public static final int ERROR_OPERATE_REFUND_UNDER_PROCESSING = 345;
    
    /**
     * 生成单据时未找到客户科目
     */
    public static final int VOUCHER_NOT_FIND_CUSTOMER_ACCOUNT = 346;
    
    /**
     * Next after 346; the constant that follows jumps to 357 before the sequence resumes at 348.
     */
    public static final int VOUCHER_FORM_TYPE_ERROR = 347;
    
    /**
     * Out of numeric sequence here. 357 is the highest three-digit code in the interface, so the
     * next free three-digit value is 358.
     */
    public static final int GEN_CONTRACT_ACCOUNT_TYPE_CODE_FAILED = 357;
    
    /**
     * Resumes the sequence directly after 347.
     */
    public static final int VOUCHER_FORM_IS_DEFAULT_ERROR = 348;
    
    /**
     * Part of the run 348 to 352, which is declared in order.
     */
    public static final int ACCOUNT_SET_BOUND_ERROR = 349;
    
    public static final int BOUND_ACCOUNT_SET_DELETE_ERROR = 350;
    
    public static final int ACCOUNT_SET_CODE_NOT_FOUND_ERROR = 351;
    
    /**
     * Ends the in-order run; 355 and 356 come next in the file, and only after them are 353 and
     * 354 declared.
     */
    public static final int CASH_ACCOUNT_CODE_SIZE_ERROR = 352;
    
    //科目不为现金科目
    public static final int ACCOUNT_CODE_NOT_BOUND_CASH = 355;
    //税率和错误不等
    public static final int TAX_ACCOUNT_CODE_NOT_BOUND_CASH = 356;
    
   /**
    * Together with 354 just below, this completes 348 to 357 with no gaps and no repeats, though
    * the values are spread out of order across the file.
    */
   public static final int UNBALANCE_CASH_ACCOUNT_AMOUNT = 353;
   // 调用第三方同步接口,错误码透传
   public static final int THIRD_SYNC_ERROR = 354;
    
    //科目名称中含有连接符“-”
    public static final int CONN_SYMBOL_ERROR = 3141;
    //科目类型错误（预提应收银行职金、应收单预收款类型不可同步）
    public static final int ACCOUNT_CODE_TYPE_ERROR = 3142;
    //科目的位数与编码规则不符
    public static final int ACCOUNT_CODE_DIGIT_ERROR = 3143;
    
    //现金类科目关联现金科目，需要处于同一账套之间
    public static final int CASH_ERROR = 3161;
    
    
    
}

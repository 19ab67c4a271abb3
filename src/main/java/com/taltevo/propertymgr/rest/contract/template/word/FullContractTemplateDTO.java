/*
 * Gathers in one mutable bean the data a contract template is filled from: scope identifiers, the
 * contract detail plus a V2 third-party detail, the enterprise, individual and resident parties,
 * apartment details, charging items and their changes, bill and agent bill items, payables, payees
 * and bank accounts. Each accessor stores or returns the given reference with no copying or
 * checks, so whoever builds the object decides which parts are filled and the rest stay null.
 * toString renders the whole graph as JSON.
 */
package com.taltevo.propertymgr.rest.contract.template.word;

import com.taltevo.propertymgr.rest.asset.PaymentExpectancyDTO;
import com.taltevo.propertymgr.rest.asset.disburse.DisbursePayableItemDTO;
import com.taltevo.propertymgr.rest.contract.ContractDetailDTO;
import com.taltevo.propertymgr.rest.contract.chargingitem.ContractChargingChangeDTO;
import com.taltevo.propertymgr.rest.contract.chargingitem.ContractChargingItemDTO;
import com.taltevo.propertymgr.rest.contract.v2.sign.ContractDetailV2DTO;
import com.taltevo.propertymgr.rest.pay_contract.PayContractDTO;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.spacebase.rest.customer.dto.CrmResidentDTO;
import com.taltevo.spacebase.rest.customer.dto.CrmV2EnterpriseDTO;
import com.taltevo.spacebase.rest.customer.dto.CrmV2IndividualDTO;
import com.taltevo.spacebase.rest.customer.dto.CustomerBankAccountDTO;
import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;

public class FullContractTemplateDTO {

    /**
     * Scope identifiers set by the caller; they are boxed types, so an unset id reads as null
     * rather than zero, and nothing here checks them against the contract detail.
     */
    private Integer namespaceId;
    private Long categoryId;
    private Long ownerId;
    private String ownerType;
    private Long communityId;
    private Long orgId;
    /**
     * Party data for the main contract: the enterprise and individual customer fields that follow
     * are separate slots, and this class does not require exactly one of them to be set.
     */
    private ContractDetailDTO contractDetailDTO;
    private CrmV2EnterpriseDTO enterpriseCustomerDTO;
    private CrmV2IndividualDTO individualCustomerDTO;
    // 第三方合同
    private ContractDetailV2DTO contractDetailV2DTO;
    /**
     * Third-party counterparts of the two customer fields above, kept apart from the main-party
     * fields so both sets can be held at once.
     */
    private CrmV2EnterpriseDTO enterpriseThirdCustomerDTO;
    private CrmV2IndividualDTO individualThirdCustomerDTO;
    /**
     * Apartment details keyed by Long ids chosen by whoever fills the map.
     */
    private Map<Long, ApartmentDetailDTO> apartmentsDetails;

    /**
     * Declared without private, like the bill item maps and the payable list, so classes in this
     * package can read or replace them directly, bypassing the setters.
     */
    Map<String, ContractChargingItemDTO> contractChargingItemKey;
    Map<String, ContractChargingChangeDTO> contractChargingItemChangeKey;

    /**
     * Bill items keyed by Long id, held separately from the agent bill items map further down.
     */
    Map<Long, PaymentExpectancyDTO> contractBillItems;

    /**
     * A single charging item held apart from the string-keyed charging item map; both can be set
     * at the same time.
     */
    private ContractChargingItemDTO chargingItemDTO;

    /**
     * Resident party, stored alongside the enterprise and individual customer DTOs rather than in
     * place of them.
     */
    private CrmResidentDTO resident;

    /**
     * 费用名称映射
     */
    Map<Long, PaymentExpectancyDTO> contractAgentBillItems;

    /**
     * Form values held as one DTO; nothing here unpacks its fields.
     */
    private GeneralFormValueDTO generalFormValueDTO;

    /**
     * 合同关联的付/收款信息
     */
    private PayContractDTO payContractDTO;

    /**
     * 模块名称
     */
    private String moduleName;

    /**
     * 付款明细
     */
    List<DisbursePayableItemDTO> payableItems;

    /**
     * 收款方
     */
    private List<CrmV2EnterpriseDTO> enterprisePayeeCustomerList;

    /**
     * 收款方
     */
    private List<CrmV2IndividualDTO> individualPayeeCustomerList;

    /**
     * 银行账号list
     */
    private List<CustomerBankAccountDTO> customerBankAccountList;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public List<CrmV2EnterpriseDTO> getEnterprisePayeeCustomerList() {
        return enterprisePayeeCustomerList;
    }

    public void setEnterprisePayeeCustomerList(List<CrmV2EnterpriseDTO> enterprisePayeeCustomerList) {
        this.enterprisePayeeCustomerList = enterprisePayeeCustomerList;
    }

    public List<CrmV2IndividualDTO> getIndividualPayeeCustomerList() {
        return individualPayeeCustomerList;
    }

    public void setIndividualPayeeCustomerList(List<CrmV2IndividualDTO> individualPayeeCustomerList) {
        this.individualPayeeCustomerList = individualPayeeCustomerList;
    }

    public List<CustomerBankAccountDTO> getCustomerBankAccountList() {
        return customerBankAccountList;
    }

    public void setCustomerBankAccountList(List<CustomerBankAccountDTO> customerBankAccountList) {
        this.customerBankAccountList = customerBankAccountList;
    }

    public ContractChargingItemDTO getChargingItemDTO() {
        return chargingItemDTO;
    }

    public void setChargingItemDTO(ContractChargingItemDTO chargingItemDTO) {
        this.chargingItemDTO = chargingItemDTO;
    }

    public CrmResidentDTO getResident() {
        return resident;
    }

    public void setResident(CrmResidentDTO resident) {
        this.resident = resident;
    }

    /**
     * Returns the stored map itself, so changes made through it by a caller show up in this
     * object.
     */
    public Map<Long, PaymentExpectancyDTO> getContractBillItems() {
        return contractBillItems;
    }

    public void setContractBillItems(Map<Long, PaymentExpectancyDTO> contractBillItems) {
        this.contractBillItems = contractBillItems;
    }

    public List<DisbursePayableItemDTO> getPayableItems() {
        return payableItems;
    }

    public void setPayableItems(List<DisbursePayableItemDTO> payableItems) {
        this.payableItems = payableItems;
    }

    public PayContractDTO getPayContractDTO() {
        return payContractDTO;
    }

    public void setPayContractDTO(PayContractDTO payContractDTO) {
        this.payContractDTO = payContractDTO;
    }

    public GeneralFormValueDTO getGeneralFormValueDTO() {
        return generalFormValueDTO;
    }

    public void setGeneralFormValueDTO(GeneralFormValueDTO generalFormValueDTO) {
        this.generalFormValueDTO = generalFormValueDTO;
    }

    /**
     * Returns the stored map, not a copy; it stays null until setContractChargingItemKey is called
     * or a same-package class assigns it.
     */
    public Map<String, ContractChargingItemDTO> getContractChargingItemKey() {
        return contractChargingItemKey;
    }

    public void setContractChargingItemKey(Map<String, ContractChargingItemDTO> contractChargingItemKey) {
        this.contractChargingItemKey = contractChargingItemKey;
    }

    public Map<String, ContractChargingChangeDTO> getContractChargingItemChangeKey() {
        return contractChargingItemChangeKey;
    }

    public Map<Long, PaymentExpectancyDTO> getContractAgentBillItems() {
        return contractAgentBillItems;
    }

    public void setContractAgentBillItems( Map<Long, PaymentExpectancyDTO> contractAgentBillItems) {
        this.contractAgentBillItems = contractAgentBillItems;
    }
    public void setContractChargingItemChangeKey(Map<String, ContractChargingChangeDTO> contractChargingItemChangeKey) {
        this.contractChargingItemChangeKey = contractChargingItemChangeKey;
    }

    public Map<Long, ApartmentDetailDTO> getApartmentsDetails() {
        return apartmentsDetails;
    }

    public void setApartmentsDetails( Map<Long, ApartmentDetailDTO> apartmentsDetails) {
        this.apartmentsDetails = apartmentsDetails;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public ContractDetailDTO getContractDetailDTO() {
        return contractDetailDTO;
    }

    public void setContractDetailDTO(ContractDetailDTO contractDetailDTO) {
        this.contractDetailDTO = contractDetailDTO;
    }

    public CrmV2EnterpriseDTO getEnterpriseCustomerDTO() {
        return enterpriseCustomerDTO;
    }

    public void setEnterpriseCustomerDTO(CrmV2EnterpriseDTO enterpriseCustomerDTO) {
        this.enterpriseCustomerDTO = enterpriseCustomerDTO;
    }

    public CrmV2IndividualDTO getIndividualCustomerDTO() {
        return individualCustomerDTO;
    }

    /**
     * The argument, whatever its parameter name, becomes the value getIndividualCustomerDTO
     * returns.
     */
    public void setIndividualCustomerDTO(CrmV2IndividualDTO organizationOwnerDTO) {
        this.individualCustomerDTO = organizationOwnerDTO;
    }

    public ContractDetailV2DTO getContractDetailV2DTO() {
        return contractDetailV2DTO;
    }

    public void setContractDetailV2DTO(ContractDetailV2DTO contractDetailV2DTO) {
        this.contractDetailV2DTO = contractDetailV2DTO;
    }

    public CrmV2EnterpriseDTO getEnterpriseThirdCustomerDTO() {
        return enterpriseThirdCustomerDTO;
    }

    public void setEnterpriseThirdCustomerDTO(CrmV2EnterpriseDTO enterpriseThirdCustomerDTO) {
        this.enterpriseThirdCustomerDTO = enterpriseThirdCustomerDTO;
    }

    public CrmV2IndividualDTO getIndividualThirdCustomerDTO() {
        return individualThirdCustomerDTO;
    }

    public void setIndividualThirdCustomerDTO(CrmV2IndividualDTO crmV2IndividualThirdCustomerDTO) {
        this.individualThirdCustomerDTO = crmV2IndividualThirdCustomerDTO;
    }

    /**
     * Serializes this object and every nested DTO through StringHelper.toJsonString, so the output
     * length grows with the maps and lists held.
     */
    @Override
    public String toString() { return StringHelper.toJsonString(this);
    }
}

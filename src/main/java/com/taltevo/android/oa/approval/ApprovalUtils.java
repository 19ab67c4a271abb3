/*
 * Static helpers for general approval forms. They read a required flag, prefill a field's text
 * from the data-source type it declares, and find a field by its name in a list. Prefilled values
 * come from the signed-in user's cache, the current workbench organization, or BuildingUtil.
 */
package com.taltevo.android.oa.approval;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.util.BuildingUtil;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.general_approval.GeneralFormDataSourceType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ApprovalUtils {

	/**
	 * Only a flag equal to the TRUE code counts as required; null and every other value give
	 * false.
	 */
	public static boolean isRequired(Byte requiredFlag){
		if(null == requiredFlag){
			return false;
		}else if(requiredFlag == TrueOrFalseFlag.TRUE.getCode()){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * When fromCode gives null, or the type has no case below, the result stays the empty string
	 * it starts with.
	 */
	public static String getDynamicFieldContent(GeneralFormFieldDTO fieldDTO){
		String fieldContent = "";
		GeneralFormDataSourceType generalFormDataSourceType = GeneralFormDataSourceType.fromCode(fieldDTO.getDataSourceType());
		if(generalFormDataSourceType != null){
			switch (generalFormDataSourceType){
				case USER_NAME:
					fieldContent = UserCacheSupport.get(TaltevoApp.getContext()).getNickName();
					break;
				case USER_PHONE:
					// This takes the first phone number, so the user's phone list must hold at
					// least one entry.
					fieldContent = UserCacheSupport.get(TaltevoApp.getContext()).getPhones().get(0);
					break;
				case USER_COMPANY:
					fieldContent = WorkbenchHelper.getCompanyName();
					break;
				case ORGANIZATION_ID:
					// With no organization id set, the field stays "".
					Object orgId = WorkbenchHelper.getOrgId();
					// The id is turned into text with String.valueOf, so an id of 42 gives "42".
					fieldContent = orgId == null ? "" : String.valueOf(orgId);
					break;
				case USER_ADDRESS:
					fieldContent = UserCacheSupport.get(TaltevoApp.getContext()).getAddress();
					break;
				case LEASE_PROMOTION_BUILDING:
					fieldContent = BuildingUtil.getBuildingName(TaltevoApp.getContext());
					break;
				case LEASE_PROMOTION_APARTMENT:
					fieldContent = BuildingUtil.getApartmentName(TaltevoApp.getContext());
					break;
				case LEASE_PROJECT_NAME:
					fieldContent = BuildingUtil.getLeaseProjectName(TaltevoApp.getContext());
					break;
				default:
					break;
			}
		}
		return fieldContent;
	}

	/**
	 * This is a linear scan that returns the first field whose name matches exactly. Null items
	 * and items without a name are skipped. It gives null when the list is empty, when the name is
	 * blank by Utils.isNullString, or when no item matches.
	 */
	public static GeneralFormFieldDTO getGeneralFormItemByFieldName(List<GeneralFormFieldDTO> formItems, String fieldName) {
		GeneralFormFieldDTO item = null;
		if(CollectionUtils.isNotEmpty(formItems) && !Utils.isNullString(fieldName)){
			for (GeneralFormFieldDTO formItem : formItems) {
				if(formItem != null &&
						!Utils.isNullString(formItem.getFieldName()) &&
						formItem.getFieldName().equals(fieldName)){
					item = formItem;
					break;
				}
			}
		}
		return item;
	}


}

/*
 * Builds and sends enterprise-leasing REST requests (lease projects, regions, buildings for rent,
 * contracts, issuer checks, promotion config, apply entries) and hands their outcomes back to a
 * subclass. Each public method fills a command from its arguments and from shared state read
 * through CommunityHelper, EntityHelper or UserCacheSupport. It wraps the command in a request
 * with a distinct numeric id, registers this handler as the callback and passes request.call() to
 * the inherited call method. Results arrive through the RestCallback methods, which forward to
 * onComplete, onError and the abstract onStateChanged. Only listLeaseIssuerApartments records
 * state, the api key that getApiKey returns.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.app.Activity;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.rest.techpark.entry.ListForRentsRequest;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.CheckIsLeaseIssuerRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.DeleteLeasePromotionRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.GetLeaseProjectByIdRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.GetLeasePromotionConfigRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListContractsByOraganizationIdRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListEnterpriseApplyEntryRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListLeaseBuildingsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListLeaseIssuerApartmentsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListLeaseIssuerBuildingsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListLeaseProjectsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.UpdateApplyEntryStatusRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ListContractsByOraganizationIdCommand;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionScope;
import com.taltevo.rest.techpark.expansion.CheckIsLeaseIssuerCommand;
import com.taltevo.rest.techpark.expansion.DeleteLeasePromotionCommand;
import com.taltevo.rest.techpark.expansion.GetLeaseProjectByIdCommand;
import com.taltevo.rest.techpark.expansion.GetLeasePromotionConfigCommand;
import com.taltevo.rest.techpark.expansion.LeasePromotionStatus;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentCommand;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseBuildingsCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseIssuerApartmentsCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseIssuerBuildingsCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseProjectsCommand;
import com.taltevo.rest.techpark.expansion.UpdateApplyEntryStatusCommand;

import java.math.BigDecimal;

/**
 * The fourteen request methods set ids 1 to 14 with no repeats, so a subclass can tell from the
 * request's id which method sent a response.
 */
public abstract class EnterpriseSettledHandler extends RequestHandler implements RestCallback{
	private static final String TAG = EnterpriseSettledHandler.class.getSimpleName();
	/**
	 * Kept as the Activity passed in; some methods build requests with it, others with the
	 * inherited context.
	 */
	private final Activity mContext;
	/**
	 * Null until listLeaseIssuerApartments runs; each later call of that method overwrites it.
	 */
	private String mApiKey;

	public EnterpriseSettledHandler(Activity context) {
		super(context);
		mContext = context;
	}

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		// Completion is always reported as handled (true), whatever onComplete does, whereas
		// errors report onError's own result.
		onComplete(request, response);
		return true;
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
		return onError(request, errCode, errDesc);
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		onStateChanged(request, state);
	}

	/**
	 * Subclasses must implement this; it receives every state change of every request this handler
	 * sends.
	 */
	public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

	/**
	 * cityId and areaId are sent only when non-null, and keyword only when Utils.isNullString
	 * rejects it; pageAnchor is passed as given for paging. The community always comes from
	 * CommunityHelper, not from an argument.
	 */
	public void listAllLeaseProjects(Integer namespaceId, Long cityId, Long areaId, String keyword,Long pageAnchor,Long categoryId){
		ListLeaseProjectsCommand cmd = new ListLeaseProjectsCommand();
		cmd.setNamespaceId(namespaceId);
		if(cityId != null){
			cmd.setCityId(cityId);
		}
		if(areaId != null){
			cmd.setAreaId(areaId);
		}
		if(!Utils.isNullString(keyword)){
			cmd.setKeyword(keyword);
		}
		cmd.setPageAnchor(pageAnchor);
		// categoryId must be non-null, because comparing the Long with 0 unboxes it. A value of 0
		// means no category filter, so 0 is never sent; the same rule holds in every method taking
		// categoryId.
		if(categoryId != 0){
			cmd.setCategoryId(categoryId);
		}
		cmd.setCommunityId(CommunityHelper.getCommunityId());
		ListLeaseProjectsRequest request = new ListLeaseProjectsRequest(mContext, cmd);
		request.setId(6);
		request.setRestCallback(this);
		call(request.call());
	}

	/**
	 * Fetches one project by projectId; the request is tagged 7.
	 */
	public void getLeaseProjectById(Long projectId,Long categoryId){
		GetLeaseProjectByIdCommand cmd = new GetLeaseProjectByIdCommand();
		cmd.setProjectId(projectId);
		if(categoryId != 0){
			cmd.setCategoryId(categoryId);
		}
		GetLeaseProjectByIdRequest request = new GetLeaseProjectByIdRequest(mContext, cmd);
		request.setId(7);
		request.setRestCallback(this);
		call(request.call());
	}

	public void loadAllCities() {
		ListRegionCommand cmd = new ListRegionCommand();
		// A city-scope list with no parent id, tagged 8; loadCitySub then narrows to one city.
		cmd.setScope(RegionScope.CITY.getCode());
		ListRequest request = new ListRequest(context, cmd);
		request.setId(8);
		request.setRestCallback(this);
		call(request.call());
	}

	public void loadCitySub(long cityId) {
		ListRegionCommand command = new ListRegionCommand();
		// The parent id together with AREA scope limits results to the areas under that city,
		// tagged 9.
		command.setParentId(cityId);
		command.setScope(RegionScope.AREA.getCode());
		ListChildRequest request = new ListChildRequest(context, command);
		request.setId(9);
		request.setRestCallback(this);
		call(request.call());
	}

	public void listBuildingForRent(BigDecimal startRentArea, BigDecimal endRentArea, BigDecimal startRentAmount,
									BigDecimal endRentAmount, Long pageAnchor, String rentType, Long userId,
									Long buildingId, Long projectId, Long categoryId, String houseResourceType){
		// The status filter is always RENTING, so only listings currently for rent are asked for;
		// the area and amount bounds are passed as given, null included.
		ListBuildingForRentCommand cmd = new ListBuildingForRentCommand();
		cmd.setNamespaceId(2);
		// This check and the one further down are complementary, so exactly one sets the
		// community: projectId 42 gives community 42, while null gives CommunityHelper's current
		// community.
		if(projectId != null){
			cmd.setCommunityId(projectId);
		}
		cmd.setStartRentArea(startRentArea);
		cmd.setEndRentArea(endRentArea);
		cmd.setStartRentAmount(startRentAmount);
		cmd.setEndRentAmount(endRentAmount);
		cmd.setPageAnchor(pageAnchor);
		cmd.setRentType(rentType);
		cmd.setStatus(LeasePromotionStatus.RENTING.getCode());
		cmd.setUserId(userId);
		// The organization is sent only when the entity context id is non-zero; otherwise the
		// command carries none.
		if(EntityHelper.getEntityContextId() != 0){
			cmd.setOrganizationId(EntityHelper.getEntityContextId());
		}
		if(categoryId != 0){
			cmd.setCategoryId(categoryId);
		}
		if(!Utils.isNullString(houseResourceType)){
			cmd.setHouseResourceType(houseResourceType);
		}
		if(projectId == null){
			cmd.setCommunityId(CommunityHelper.getCommunityId());
		}
		ListForRentsRequest request = new ListForRentsRequest(context, cmd);
		request.setId(10);
		request.setRestCallback(this);
		call(request.call());

	}

	/**
	 * 合同
	 */
	public void listContractsByOrganizationId(){
		// Lists the contracts of the current entity context's organization; with a context id of 0
		// the command goes out without one.
		ListContractsByOraganizationIdCommand cmd = new ListContractsByOraganizationIdCommand();
		if(EntityHelper.getEntityContextId() != 0){
			cmd.setOrganizationId(EntityHelper.getEntityContextId());
		}
		ListContractsByOraganizationIdRequest request = new ListContractsByOraganizationIdRequest(context, cmd);
		request.setId(2);
		request.setRestCallback(this);
		call(request.call());
	}

	public void checkIsLeaseIssuer(Long categoryId){
		CheckIsLeaseIssuerCommand cmd = new CheckIsLeaseIssuerCommand();
		// Unlike the other methods, this one sets the organization id unconditionally, even when
		// it is 0.
		cmd.setOrganizationId(EntityHelper.getEntityContextId());
		cmd.setNamespaceId(2);
		if(categoryId != 0){
			cmd.setCategoryId(categoryId);
		}
		CheckIsLeaseIssuerRequest request = new CheckIsLeaseIssuerRequest(context, cmd);
		request.setId(3);
		request.setRestCallback(this);
		call(request.call());
	}

	/**
	 * Reads the promotion configuration for namespace 2, optionally for one category, tagged 1.
	 */
	public void getLeasePromotionConfig(Long categoryId){
		GetLeasePromotionConfigCommand cmd = new GetLeasePromotionConfigCommand();
		cmd.setNamespaceId(2);
		if(categoryId != 0){
			cmd.setCategoryId(categoryId);
		}
		GetLeasePromotionConfigRequest request = new GetLeasePromotionConfigRequest(context, cmd);
		request.setId(1);
		request.setRestCallback(this);
		call(request.call());
	}

	/**
	 * Takes the community explicitly; the one-argument listBuildings below sends a different
	 * command and request, based on the current community and organization.
	 */
	public void listBuildings(Long communityId, Long pageAnchor,Long categoryId){
		ListLeaseBuildingsCommand cmd = new ListLeaseBuildingsCommand();
		cmd.setCommunityId(communityId);
		cmd.setNamespaceId(2);
		cmd.setPageAnchor(pageAnchor);
		if(categoryId != 0){
			cmd.setCategoryId(categoryId);
		}
		ListLeaseBuildingsRequest request = new ListLeaseBuildingsRequest(context, cmd);
		request.setId(4);
		request.setRestCallback(this);
		call(request.call());
	}

	public void deleteLeasePromotion(Long id){
		DeleteLeasePromotionCommand cmd = new DeleteLeasePromotionCommand();
		// Deletes the promotion whose id is given, tagged 5.
		cmd.setId(id);
		DeleteLeasePromotionRequest request = new DeleteLeasePromotionRequest(context, cmd);
		request.setId(5);
		request.setRestCallback(this);
		call(request.call());
	}

	public void listLeaseIssuerApartments(Long buildingId, Long categoryId){
		ListLeaseIssuerApartmentsCommand cmd = new ListLeaseIssuerApartmentsCommand();
		cmd.setCommunityId(CommunityHelper.getCommunityId());
		cmd.setNamespaceId(2);
		cmd.setBuildingId(buildingId);
		if(EntityHelper.getEntityContextId() != 0){
			cmd.setOrganizationId(EntityHelper.getEntityContextId());
		}
		if(categoryId != 0){
			cmd.setCategoryId(categoryId);
		}
		ListLeaseIssuerApartmentsRequest request = new ListLeaseIssuerApartmentsRequest(context, cmd);
		request.setId(11);
		// Captured before the request is sent, so getApiKey reflects the most recently issued
		// apartment request even before its response arrives.
		mApiKey = request.getApiKey();
		request.setRestCallback(this);
		call(request.call());
	}

	public void listBuildings(Long categoryId){
		// Lists the issuer's buildings for the current community, adding the organization only
		// when the context id is non-zero, tagged 12.
		ListLeaseIssuerBuildingsCommand cmd = new ListLeaseIssuerBuildingsCommand();
		cmd.setCommunityId(CommunityHelper.getCommunityId());
		if(EntityHelper.getEntityContextId() != 0){
			cmd.setOrganizationId(EntityHelper.getEntityContextId());
		}
		cmd.setNamespaceId(2);
		if(categoryId != 0){
			cmd.setCategoryId(categoryId);
		}
		ListLeaseIssuerBuildingsRequest request = new ListLeaseIssuerBuildingsRequest(context, cmd);
		request.setId(12);
		request.setRestCallback(this);
		call(request.call());
	}

	public void updateApplyEntryStatus(Long id, Byte status){
		UpdateApplyEntryStatusCommand cmd = new UpdateApplyEntryStatusCommand();
		cmd.setId(id);
		// The status byte is passed through unchecked, tagged 13.
		cmd.setStatus(status);
		UpdateApplyEntryStatusRequest request = new UpdateApplyEntryStatusRequest(context, cmd);
		request.setId(13);
		request.setRestCallback(this);
		call(request.call());
	}

	public void listApplyEntries(Long pageAnchor,Long categoryId){
		ListEnterpriseApplyEntryCommand cmd = new ListEnterpriseApplyEntryCommand();
		cmd.setPageAnchor(pageAnchor);
		cmd.setNamespaceId(2);
		cmd.setCommunityId(CommunityHelper.getCommunityId());
		// The lease issuer filter is the cached user's id, set only when a cached user exists and
		// has an id; otherwise the list is not narrowed by issuer.
		if(UserCacheSupport.get(mContext) != null && UserCacheSupport.get(mContext).getId() != null){
			cmd.setLeaseIssuerId(UserCacheSupport.get(mContext).getId());
		}
		if(categoryId != 0){
			cmd.setCategoryId(categoryId);
		}
		ListEnterpriseApplyEntryRequest request = new ListEnterpriseApplyEntryRequest(mContext, cmd);
		request.setId(14);
		request.setRestCallback(this);
		call(request.call());
	}

	public String getApiKey() {
		// Returns null if listLeaseIssuerApartments has never been called on this handler.
		return mApiKey;
	}
}

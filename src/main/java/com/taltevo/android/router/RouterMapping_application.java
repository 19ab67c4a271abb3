/*
 * Builds the application's route table in one static pass. map() binds each slash-separated route
 * string to either an activity class or an anonymous MethodInvoker, and pairs it with an
 * ExtraTypes object. Each ExtraTypes gets a null transfer map. Some also get comma-joined key
 * names, which are split into arrays and handed to its int, long, boolean or byte setters. Several
 * paths share one ExtraTypes and one target, giving aliases such as a main path and an index path.
 * Nothing is dispatched here: each invoker only forwards the Context and Bundle it later receives
 * to a static helper.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.ads.AdsPreloadService;
import com.taltevo.android.ads.PosterAdsActivity;
import com.taltevo.android.ads.VideoAdsActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberApplyHandleFragment;
import com.taltevo.android.contacts.type.EnterpriseContactsView;
import com.taltevo.android.dispatcher.actiondispatcher.RouterByAction;
import com.taltevo.android.family.FamilyMemberApplyHandleFragment;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.group.fragment.GroupManagerApplyHandleFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyApproveFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyHandleFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.address.fragment.MyAddressFragment;
import com.taltevo.android.modual.business.activity.AppManagementActivity;
import com.taltevo.android.modual.business.fragment.BusinessCategoryFragment;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.punch.fragment.PunchFragment;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.plugin.wifi.WifiConnectActivity;
import com.taltevo.android.sdk.widget.dialog.ShareActivity;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.attachment.AttachmentListActivity;
import com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;
import com.taltevo.android.vendor.modual.communityenterprise.CommunityEnterprisesActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.BuildingActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity;
import com.taltevo.android.vendor.modual.hackerspace.HackerSpaceActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsListActivity;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.propertyrepairflow.NewtaskActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.MyTaskActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseActivity;

import java.util.Map;

/**
 * Declared final, so it cannot be subclassed. Its only member is static, so callers reach the
 * route table through RouterMapping_application.map() and need no instance.
 */
public final class RouterMapping_application {

	/**
	 * Takes no arguments and returns nothing, so its only effect is the sequence of Router.map
	 * calls. Each Router.map call passes exactly one of the second and third arguments as
	 * non-null: either an activity class or a MethodInvoker, never both.
	 */
	public static final void map() {
		// transfer starts as null and every block below reassigns null before handing it to
		// setTransfer, so no ExtraTypes built in this method ever receives a transfer map.
		Map<String, String> transfer = null;
		
		// The preload route names no activity class. Its invoker is the only way the route reaches
		// code, and no key setters are called on this ExtraTypes, so only the null transfer is
		// set.
		ExtraTypes extras_internal_ads_preload = new ExtraTypes();
		extras_internal_ads_preload.setTransfer(transfer);
		Router.map("internal/ads/preload", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				// The invoker adds nothing of its own: the Context and Bundle supplied at call
				// time reach AdsPreloadService.preload unchanged, null included if null was
				// passed.
				AdsPreloadService.preload(context, bundle);
			}
		}, extras_internal_ads_preload);
		
		
		transfer = null;
		ExtraTypes extras_internal_ads_poster = new ExtraTypes();
		extras_internal_ads_poster.setTransfer(transfer);
		// "timeout".split(",") contains no comma, so it yields the one-element array {"timeout"}.
		// Every single-key call in this method follows the same pattern, so each setter always
		// receives an array.
		extras_internal_ads_poster.setIntExtra("timeout".split(","));
		extras_internal_ads_poster.setBooleanExtra("supportSkip".split(","));
		extras_internal_ads_poster.setByteExtra("action".split(","));
		// The poster path and its /default alias are registered with the same ExtraTypes object,
		// so any change to its key lists applies to both paths at once.
		Router.map("internal/ads/poster", PosterAdsActivity.class, null, extras_internal_ads_poster);
		Router.map("internal/ads/poster/default", PosterAdsActivity.class, null, extras_internal_ads_poster);
		
		transfer = null;
		// Mirrors the poster block key for key: timeout goes to the int setter, supportSkip to the
		// boolean setter and action to the byte setter. The only difference is the bound activity,
		// VideoAdsActivity.
		ExtraTypes extras_internal_ads_video = new ExtraTypes();
		extras_internal_ads_video.setTransfer(transfer);
		extras_internal_ads_video.setIntExtra("timeout".split(","));
		extras_internal_ads_video.setBooleanExtra("supportSkip".split(","));
		extras_internal_ads_video.setByteExtra("action".split(","));
		Router.map("internal/ads/video", VideoAdsActivity.class, null, extras_internal_ads_video);
		// As with the poster routes, the /default alias reuses the instance built just above
		// instead of a copy.
		Router.map("internal/ads/video/default", VideoAdsActivity.class, null, extras_internal_ads_video);
		
		transfer = null;
		// FragmentLaunch is bound as the activity class with an ExtraTypes that carries no key
		// lists, so this route passes no typed keys.
		ExtraTypes extras_internal_activity_fragmentlaunch = new ExtraTypes();
		extras_internal_activity_fragmentlaunch.setTransfer(transfer);
		Router.map("internal/activity/fragmentlaunch", FragmentLaunch.class, null, extras_internal_activity_fragmentlaunch);
		
		
		// The two browser routes differ in target and keys. Path i calls UrlHandler.redirect and
		// gives declareFlag to the byte setter; path e calls UrlHandler.open and declares no keys.
		transfer = null;
		ExtraTypes extras_browser_i = new ExtraTypes();
		extras_browser_i.setTransfer(transfer);
		extras_browser_i.setByteExtra("declareFlag".split(","));
		Router.map("browser/i", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				// Forwards the caller's context and bundle straight to the static redirect method;
				// nothing is read from the bundle here.
				UrlHandler.redirect(context, bundle);
			}
		}, extras_browser_i);
		
		
		transfer = null;
		ExtraTypes extras_browser_e = new ExtraTypes();
		extras_browser_e.setTransfer(transfer);
		// No key setters were called on extras_browser_e, so this route carries only the null
		// transfer.
		Router.map("browser/e", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				UrlHandler.open(context, bundle);
			}
		}, extras_browser_e);
		

		transfer = null;
		ExtraTypes extras_enterprise_memberapply = new ExtraTypes();
		extras_enterprise_memberapply.setTransfer(transfer);
		// The target is a static actionActivity on the fragment class, reached through the invoker
		// because the route has no activity class of its own.
		Router.map("enterprise/member-apply", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				EnterpriseMemberApplyHandleFragment.actionActivity(context, bundle);
			}
		}, extras_enterprise_memberapply);
		
		
		transfer = null;
		// One ExtraTypes serves two path spellings, enterprise/contact and
		// enterprise-contact/index. Both invokers call EnterpriseContactsView.actionActivity with
		// the same arguments, so the two paths behave identically as far as this method shows.
		ExtraTypes extras_enterprise_contact = new ExtraTypes();
		extras_enterprise_contact.setTransfer(transfer);
		Router.map("enterprise/contact", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				EnterpriseContactsView.actionActivity(context, bundle);
			}
		}, extras_enterprise_contact);
		Router.map("enterprise-contact/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				EnterpriseContactsView.actionActivity(context, bundle);
			}
		}, extras_enterprise_contact);
		

		transfer = null;
		ExtraTypes extras_action_none = new ExtraTypes();
		extras_action_none.setTransfer(transfer);
		// This and the next three blocks route to static RouterByAction methods (actionNone,
		// actionUnsupport, actionMoreButton, actionNavigation), each with an empty ExtraTypes and
		// no typed keys.
		Router.map("action/none", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionNone(context, bundle);
			}
		}, extras_action_none);
		

		transfer = null;
		ExtraTypes extras_action_unsupport = new ExtraTypes();
		extras_action_unsupport.setTransfer(transfer);
		Router.map("action/un-support", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionUnsupport(context, bundle);
			}
		}, extras_action_unsupport);
		

		// The invoker passes through to RouterByAction.actionMoreButton; the ExtraTypes built here
		// has no key lists.
		transfer = null;
		ExtraTypes extras_launcher_appstore_more = new ExtraTypes();
		extras_launcher_appstore_more.setTransfer(transfer);
		Router.map("launcher/app-store/more", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionMoreButton(context, bundle);
			}
		}, extras_launcher_appstore_more);
		

		transfer = null;
		ExtraTypes extras_launcher_navigation = new ExtraTypes();
		extras_launcher_navigation.setTransfer(transfer);
		// Forwards to RouterByAction.actionNavigation with the caller's context and bundle
		// unchanged.
		Router.map("launcher/navigation", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionNavigation(context, bundle);
			}
		}, extras_launcher_navigation);
		

		transfer = null;
		ExtraTypes extras_user_d = new ExtraTypes();
		extras_user_d.setTransfer(transfer);
		// userId is the only key for this route and is handed to the long setter as the
		// one-element array {"userId"}.
		extras_user_d.setLongExtra("userId".split(","));
		Router.map("user/d", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionUserDetail(context, bundle);
			}
		}, extras_user_d);
		
		
		transfer = null;
		ExtraTypes extras_family_d = new ExtraTypes();
		extras_family_d.setTransfer(transfer);
		// "familyId,inviterId".split(",") gives {"familyId", "inviterId"}, so both names reach the
		// long setter in one call. Because commas separate the keys, no key name in these strings
		// can itself contain a comma.
		extras_family_d.setLongExtra("familyId,inviterId".split(","));
		Router.map("family/d", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionFamilyDetails(context, bundle);
			}
		}, extras_family_d);
		
		
		transfer = null;
		ExtraTypes extras_group_d = new ExtraTypes();
		extras_group_d.setTransfer(transfer);
		// groupId and inviterId go to the long setter. privateFlag goes separately to the byte
		// setter on the next line, so one route can mix key types.
		extras_group_d.setLongExtra("groupId,inviterId".split(","));
		extras_group_d.setByteExtra("privateFlag".split(","));
		Router.map("group/d", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionGroupDetails(context, bundle);
			}
		}, extras_group_d);
		
		
		transfer = null;
		ExtraTypes extras_action_download = new ExtraTypes();
		extras_action_download.setTransfer(transfer);
		// The download route declares no keys and forwards to RouterByAction.actionDownloadApp.
		Router.map("action/download", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionDownloadApp(context, bundle);
			}
		}, extras_action_download);
		

		transfer = null;
		ExtraTypes extras_activity_checkin = new ExtraTypes();
		extras_activity_checkin.setTransfer(transfer);
		// Splits into three entries in order, {"forumId", "topicId", "activityId"}, all handed to
		// the long setter for the check-in route.
		extras_activity_checkin.setLongExtra("forumId,topicId,activityId".split(","));
		Router.map("activity/check-in", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionActivityCheckIn(context, bundle);
			}
		}, extras_activity_checkin);
		

		transfer = null;
		ExtraTypes extras_message_opensession = new ExtraTypes();
		extras_message_opensession.setTransfer(transfer);
		// dstChannelId, srcChannelId and senderUid are three long keys. message/send below
		// declares only dstChannelId of these.
		extras_message_opensession.setLongExtra("dstChannelId,srcChannelId,senderUid".split(","));
		Router.map("message/open-session", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionOpenSession(context, bundle);
			}
		}, extras_message_opensession);
		

		transfer = null;
		ExtraTypes extras_message_send = new ExtraTypes();
		extras_message_send.setTransfer(transfer);
		// The send route reuses the name dstChannelId from open-session but builds its own
		// ExtraTypes, so the two routes' key lists can change independently.
		extras_message_send.setLongExtra("dstChannelId".split(","));
		Router.map("message/send", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionSendMessage(context, bundle);
			}
		}, extras_message_send);
		

		transfer = null;
		ExtraTypes extras_post_index = new ExtraTypes();
		extras_post_index.setTransfer(transfer);
		extras_post_index.setLongExtra("forumEntryId".split(","));
		// forumEntryId goes to the long setter and indexFlag to the boolean setter before the post
		// index route is registered.
		extras_post_index.setBooleanExtra("indexFlag".split(","));
		Router.map("post/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionPostIndex(context, bundle);
			}
		}, extras_post_index);
		

		transfer = null;
		ExtraTypes extras_post_listbycategory = new ExtraTypes();
		extras_post_listbycategory.setTransfer(transfer);
		// split yields seven names in listed order (forumId, contentCategory, actionCategory,
		// organizationId, communityId, embeddedAppId, excludeCategories), and all seven go to the
		// long setter.
		extras_post_listbycategory.setLongExtra("forumId,contentCategory,actionCategory,organizationId,communityId,embeddedAppId,excludeCategories".split(","));
		Router.map("post/list-by-category", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionPostByCategory(context, bundle);
			}
		}, extras_post_listbycategory);
		

		transfer = null;
		ExtraTypes extras_action_dial = new ExtraTypes();
		extras_action_dial.setTransfer(transfer);
		// Dial and launch-intent both forward to RouterByAction with no declared keys, so whatever
		// the bundle holds reaches actionPhoneCall or actionLaunchIntent unchanged.
		Router.map("action/dial", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionPhoneCall(context, bundle);
			}
		}, extras_action_dial);
		

		transfer = null;
		ExtraTypes extras_action_launchintent = new ExtraTypes();
		extras_action_launchintent.setTransfer(transfer);
		Router.map("action/launch-intent", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionLaunchIntent(context, bundle);
			}
		}, extras_action_launchintent);
		

		transfer = null;
		ExtraTypes extras_servicealliance_index = new ExtraTypes();
		extras_servicealliance_index.setTransfer(transfer);
		// type and parentId are declared as long keys for the service-alliance index.
		// service-alliance/main below declares none.
		extras_servicealliance_index.setLongExtra("type,parentId".split(","));
		Router.map("service-alliance/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionServiceAllianceIndex(context, bundle);
			}
		}, extras_servicealliance_index);
		

		transfer = null;
		ExtraTypes extras_servicealliance_main = new ExtraTypes();
		extras_servicealliance_main.setTransfer(transfer);
		// Routes to RouterByAction.actionServiceAlliance, a different helper from the index
		// route's actionServiceAllianceIndex.
		Router.map("service-alliance/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionServiceAlliance(context, bundle);
			}
		}, extras_servicealliance_main);
		

		transfer = null;
		ExtraTypes extras_group_listall = new ExtraTypes();
		extras_group_listall.setTransfer(transfer);
		// For group/list, privateFlag is handed to setIntExtra. The group/d route above gives a
		// key of the same name to setByteExtra through its own ExtraTypes.
		extras_group_listall.setIntExtra("privateFlag".split(","));
		Router.map("group/list", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionGroups(context, bundle);
			}
		}, extras_group_listall);
		

		transfer = null;
		ExtraTypes extras_group_listallpublic = new ExtraTypes();
		extras_group_listallpublic.setTransfer(transfer);
		// The public-group list declares no keys and forwards to
		// RouterByAction.actionListPublicGroups.
		Router.map("group/list-all-public", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionListPublicGroups(context, bundle);
			}
		}, extras_group_listallpublic);
		

		transfer = null;
		ExtraTypes extras_accesscontrol_main = new ExtraTypes();
		extras_accesscontrol_main.setTransfer(transfer);
		// Splits into six names, all handed to the int setter. The main and index paths below
		// share this instance, so both expose the same six keys.
		extras_accesscontrol_main.setIntExtra("isSupportSmart,isSupportQR,isSupportKeyShowing,isHighlight,isSupportFace,isSupportLongRange".split(","));
		Router.map("access-control/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionAccessControl(context, bundle);
			}
		}, extras_accesscontrol_main);
		// Registers the same RouterByAction.actionAccessControl target under the index spelling,
		// using the identical ExtraTypes object.
		Router.map("access-control/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionAccessControl(context, bundle);
			}
		}, extras_accesscontrol_main);
		

		transfer = null;
		ExtraTypes extras_activity_listnearby = new ExtraTypes();
		extras_activity_listnearby.setTransfer(transfer);
		// scope is given to the int setter and categoryId to the long setter, two calls on one
		// ExtraTypes for the nearby list.
		extras_activity_listnearby.setIntExtra("scope".split(","));
		extras_activity_listnearby.setLongExtra("categoryId".split(","));
		Router.map("activity/list-nearby", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionActivities(context, bundle);
			}
		}, extras_activity_listnearby);
		

		transfer = null;
		ExtraTypes extras_activity_index = new ExtraTypes();
		extras_activity_index.setTransfer(transfer);
		// Five names (scope, publishPrivilege, livePrivilege, listStyle, style) go to setIntExtra
		// here, with categoryId to setLongExtra on the next line.
		extras_activity_index.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
		extras_activity_index.setLongExtra("categoryId".split(","));
		Router.map("activity/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionActivityIndex(context, bundle);
			}
		}, extras_activity_index);
		

		transfer = null;
		ExtraTypes extras_browser_nar = new ExtraTypes();
		extras_browser_nar.setTransfer(transfer);
		// browser/nar routes to RouterByAction.actionOfflineWebApp rather than to UrlHandler like
		// the other browser paths, and declares no keys.
		Router.map("browser/nar", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionOfflineWebApp(context, bundle);
			}
		}, extras_browser_nar);
		

		transfer = null;
		ExtraTypes extras_resourcereservation_list = new ExtraTypes();
		extras_resourcereservation_list.setTransfer(transfer);
		extras_resourcereservation_list.setLongExtra("resourceTypeId".split(","));
		// Three byte keys, {"pageType", "communityFilterFlag", "payMode"}, plus resourceTypeId as
		// a long. The list and index paths below share this single instance.
		extras_resourcereservation_list.setByteExtra("pageType,communityFilterFlag,payMode".split(","));
		Router.map("resource-reservation/list", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionResourceReservation(context, bundle);
			}
		}, extras_resourcereservation_list);
		Router.map("resource-reservation/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionResourceReservation(context, bundle);
			}
		}, extras_resourcereservation_list);
		

		transfer = null;
		ExtraTypes extras_activity_listofficial = new ExtraTypes();
		extras_activity_listofficial.setTransfer(transfer);
		// categoryId is the only key declared for the official activity list.
		extras_activity_listofficial.setLongExtra("categoryId".split(","));
		Router.map("activity/list-official", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionOfficialActivity(context, bundle);
			}
		}, extras_activity_listofficial);
		

		transfer = null;
		ExtraTypes extras_access_auth = new ExtraTypes();
		extras_access_auth.setTransfer(transfer);
		// The auth route forwards to RouterByAction.actionNeedAuth with no declared keys.
		Router.map("access/auth", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionNeedAuth(context, bundle);
			}
		}, extras_access_auth);
		

		transfer = null;
		ExtraTypes extras_parkservice_vehiclerelease = new ExtraTypes();
		extras_parkservice_vehiclerelease.setTransfer(transfer);
		// park-service/vehicle-release goes through RouterByAction.actionVehicleRelease, while
		// vehiclerelease/create further down binds VehicleReleaseActivity directly.
		Router.map("park-service/vehicle-release", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionVehicleRelease(context, bundle);
			}
		}, extras_parkservice_vehiclerelease);
		

		transfer = null;
		ExtraTypes extras_activity_list_by_tags = new ExtraTypes();
		extras_activity_list_by_tags.setTransfer(transfer);
		extras_activity_list_by_tags.setLongExtra("categoryId".split(","));
		// Here scope, publishPrivilege, livePrivilege, listStyle and style are handed to
		// setByteExtra, with categoryId to setLongExtra on the line before.
		extras_activity_list_by_tags.setByteExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
		Router.map("activity/list-by-tags", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionActivityByTags(context, bundle);
			}
		}, extras_activity_list_by_tags);
		

		transfer = null;
		ExtraTypes extras_accesscontrol_remote = new ExtraTypes();
		extras_accesscontrol_remote.setTransfer(transfer);
		// Remote access control has its own ExtraTypes with no keys and a separate RouterByAction
		// target, actionAccessRemote.
		Router.map("access-control/remote", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionAccessRemote(context, bundle);
			}
		}, extras_accesscontrol_remote);
		

		transfer = null;
		ExtraTypes extras_approval_list = new ExtraTypes();
		extras_approval_list.setTransfer(transfer);
		// approval/list and approval/index share this instance and both call
		// RouterByAction.actionApprovalList.
		Router.map("approval/list", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionApprovalList(context, bundle);
			}
		}, extras_approval_list);
		Router.map("approval/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionApprovalList(context, bundle);
			}
		}, extras_approval_list);
		

		transfer = null;
		ExtraTypes extras_workreport_main = new ExtraTypes();
		extras_workreport_main.setTransfer(transfer);
		// work-report/main and work-report/index share this instance and both call
		// RouterByAction.actionWorkReport.
		Router.map("work-report/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionWorkReport(context, bundle);
			}
		}, extras_workreport_main);
		Router.map("work-report/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionWorkReport(context, bundle);
			}
		}, extras_workreport_main);
		

		transfer = null;
		ExtraTypes extras_workreport_detail = new ExtraTypes();
		extras_workreport_detail.setTransfer(transfer);
		// reportId, reportValId and organizationId are all long keys; the main and index
		// work-report paths declare none.
		extras_workreport_detail.setLongExtra("reportId,reportValId,organizationId".split(","));
		Router.map("work-report/details", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionWorkReportDetail(context, bundle);
			}
		}, extras_workreport_detail);
		

		transfer = null;
		ExtraTypes extras_filemanagemeng_main = new ExtraTypes();
		extras_filemanagemeng_main.setTransfer(transfer);
		// file-management/main and file-management/index share one ExtraTypes and both reach
		// RouterByAction.actionFileManager.
		Router.map("file-management/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionFileManager(context, bundle);
			}
		}, extras_filemanagemeng_main);
		Router.map("file-management/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionFileManager(context, bundle);
			}
		}, extras_filemanagemeng_main);
		

		transfer = null;
		ExtraTypes extras_enterprisebulletin_main = new ExtraTypes();
		extras_enterprisebulletin_main.setTransfer(transfer);
		// The bulletin main route declares no keys. enterprise-bulletin/detail later declares
		// bulletinId, organizationId and showType.
		Router.map("enterprise-bulletin/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionEnterpriseNoticeMain(context, bundle);
			}
		}, extras_enterprisebulletin_main);
		

		transfer = null;
		ExtraTypes extras_videoconference_index = new ExtraTypes();
		extras_videoconference_index.setTransfer(transfer);
		// This path uses an underscore where most other paths in this method use hyphens. It
		// forwards to RouterByAction.actionVideoConference.
		Router.map("video_conference/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionVideoConference(context, bundle);
			}
		}, extras_videoconference_index);
		

		transfer = null;
		ExtraTypes extras_family_memberapply = new ExtraTypes();
		extras_family_memberapply.setTransfer(transfer);
		// Family member applications go to the static actionActivity on
		// FamilyMemberApplyHandleFragment, with no declared keys.
		Router.map("family/member-apply", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				FamilyMemberApplyHandleFragment.actionActivity(context, bundle);
			}
		}, extras_family_memberapply);
		

		transfer = null;
		ExtraTypes extras_post_d = new ExtraTypes();
		extras_post_d.setTransfer(transfer);
		extras_post_d.setLongExtra("forumId,topicId".split(","));
		// post/d and post/detail bind PostDetailActivity directly and share the forumId and
		// topicId long keys.
		Router.map("post/d", PostDetailActivity.class, null, extras_post_d);
		Router.map("post/detail", PostDetailActivity.class, null, extras_post_d);
		

		transfer = null;
		ExtraTypes extras_post_new = new ExtraTypes();
		extras_post_new.setTransfer(transfer);
		// Five long keys split from one string, plus visibleRegionType as the only byte key on the
		// next line.
		extras_post_new.setLongExtra("forumId,actionCategory,contentCategory,visibleRegionId,embedAppId".split(","));
		extras_post_new.setByteExtra("visibleRegionType".split(","));
		Router.map("post/new", PostEditorActivity.class, null, extras_post_new);
		

		transfer = null;
		ExtraTypes extras_group_index = new ExtraTypes();
		extras_group_index.setTransfer(transfer);
		// key_type is handed to setIntExtra; group/index otherwise forwards to
		// ClubTabFragment.actionActivity.
		extras_group_index.setIntExtra("key_type".split(","));
		Router.map("group/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ClubTabFragment.actionActivity(context, bundle);
			}
		}, extras_group_index);
		

		transfer = null;
		ExtraTypes extras_group_managerapply = new ExtraTypes();
		extras_group_managerapply.setTransfer(transfer);
		// The three group apply paths reach three targets: manager-apply to
		// GroupManagerApplyHandleFragment, member-apply to GroupMemberApplyApproveFragment and
		// invite-apply to GroupMemberApplyHandleFragment.
		Router.map("group/manager-apply", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				GroupManagerApplyHandleFragment.actionActivity(context, bundle);
			}
		}, extras_group_managerapply);
		

		transfer = null;
		ExtraTypes extras_group_memberapply = new ExtraTypes();
		extras_group_memberapply.setTransfer(transfer);
		Router.map("group/member-apply", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				GroupMemberApplyApproveFragment.actionActivity(context, bundle);
			}
		}, extras_group_memberapply);
		

		transfer = null;
		ExtraTypes extras_group_inviteapply = new ExtraTypes();
		extras_group_inviteapply.setTransfer(transfer);
		// invite-apply is the path bound to GroupMemberApplyHandleFragment, not member-apply; each
		// path has its own empty ExtraTypes.
		Router.map("group/invite-apply", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				GroupMemberApplyHandleFragment.actionActivity(context, bundle);
			}
		}, extras_group_inviteapply);
		

		transfer = null;
		ExtraTypes extras_conversation_open = new ExtraTypes();
		extras_conversation_open.setTransfer(transfer);
		// Three setters on one instance: type and intentFlag as int, id as long, back2main as
		// boolean. The invoker then calls ConversationActivity.conversation.
		extras_conversation_open.setIntExtra("type,intentFlag".split(","));
		extras_conversation_open.setLongExtra("id".split(","));
		extras_conversation_open.setBooleanExtra("back2main".split(","));
		Router.map("conversation/open", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ConversationActivity.conversation(context, bundle);
			}
		}, extras_conversation_open);
		

		transfer = null;
		ExtraTypes extras_activity_attachment = new ExtraTypes();
		extras_activity_attachment.setTransfer(transfer);
		// activityId is the only key; the route reaches ActivityAttachmentsActivity through its
		// static actionActivity.
		extras_activity_attachment.setLongExtra("activityId".split(","));
		Router.map("activity/attachment", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ActivityAttachmentsActivity.actionActivity(context, bundle);
			}
		}, extras_activity_attachment);
		

		transfer = null;
		ExtraTypes extras_activity_d = new ExtraTypes();
		extras_activity_d.setTransfer(transfer);
		extras_activity_d.setLongExtra("forumId,topicId,activityId".split(","));
		// Unlike check-in, which reaches RouterByAction with the same three long keys, activity/d
		// and activity/detail bind ActivityDetailActivity directly.
		Router.map("activity/d", ActivityDetailActivity.class, null, extras_activity_d);
		Router.map("activity/detail", ActivityDetailActivity.class, null, extras_activity_d);
		

		transfer = null;
		ExtraTypes extras_activity_enrolldetail = new ExtraTypes();
		extras_activity_enrolldetail.setTransfer(transfer);
		// The enrollment detail route declares activityId as long and forwards to
		// ActivityEnrollDetailFragment.actionActivity.
		extras_activity_enrolldetail.setLongExtra("activityId".split(","));
		Router.map("activity/enroll-detail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ActivityEnrollDetailFragment.actionActivity(context, bundle);
			}
		}, extras_activity_enrolldetail);
		

		transfer = null;
		ExtraTypes extras_address_list = new ExtraTypes();
		extras_address_list.setTransfer(transfer);
		// The address list declares no keys and forwards to MyAddressFragment.actionActivity.
		Router.map("address/list", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				MyAddressFragment.actionActivity(context, bundle);
			}
		}, extras_address_list);
		

		transfer = null;
		ExtraTypes extras_launcher_appstore = new ExtraTypes();
		extras_launcher_appstore.setTransfer(transfer);
		// launcher/app-store binds AppManagementActivity directly, with an empty ExtraTypes.
		Router.map("launcher/app-store", AppManagementActivity.class, null, extras_launcher_appstore);
		

		transfer = null;
		ExtraTypes extras_launcher_appstore_more_category = new ExtraTypes();
		extras_launcher_appstore_more_category.setTransfer(transfer);
		// The invoker for this path calls BusinessCategoryFragment.actionActivity; its ExtraTypes
		// is built fresh and has no key lists.
		Router.map("launcher/app-store/more", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				BusinessCategoryFragment.actionActivity(context, bundle);
			}
		}, extras_launcher_appstore_more_category);
		

		transfer = null;
		ExtraTypes extras_parkservice_hotline = new ExtraTypes();
		extras_parkservice_hotline.setTransfer(transfer);
		// park-service/hot-line and hot-line/index both bind HotlinesActivity through one shared
		// ExtraTypes.
		Router.map("park-service/hot-line", HotlinesActivity.class, null, extras_parkservice_hotline);
		Router.map("hot-line/index", HotlinesActivity.class, null, extras_parkservice_hotline);
		

		transfer = null;
		ExtraTypes extras_report_detail = new ExtraTypes();
		extras_report_detail.setTransfer(transfer);
		// target_id goes to the long setter, and feedback_type and target_type to the byte setter;
		// these keys use underscores rather than camel case.
		extras_report_detail.setLongExtra("target_id".split(","));
		extras_report_detail.setByteExtra("feedback_type,target_type".split(","));
		Router.map("report/detail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ReportActivity.actionActivity(context, bundle);
			}
		}, extras_report_detail);
		

		transfer = null;
		ExtraTypes extras_approval_create = new ExtraTypes();
		extras_approval_create.setTransfer(transfer);
		extras_approval_create.setLongExtra("approvalId,sourceId".split(","));
		// approval/create binds ApprovalActivity as a class with approvalId and sourceId as long
		// keys.
		Router.map("approval/create", ApprovalActivity.class, null, extras_approval_create);
		

		transfer = null;
		ExtraTypes extras_form_create = new ExtraTypes();
		extras_form_create.setTransfer(transfer);
		extras_form_create.setLongExtra("sourceId,ownerId".split(","));
		// form/create reaches the same ApprovalActivity, but through its static actionActivity and
		// with sourceId and ownerId as long keys instead of approvalId and sourceId.
		Router.map("form/create", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ApprovalActivity.actionActivity(context, bundle);
			}
		}, extras_form_create);
		

		transfer = null;
		ExtraTypes extras_enterprisebulletin_detail = new ExtraTypes();
		extras_enterprisebulletin_detail.setTransfer(transfer);
		// bulletinId and organizationId are long keys and showType a byte key for the bulletin
		// detail invoker.
		extras_enterprisebulletin_detail.setLongExtra("bulletinId,organizationId".split(","));
		extras_enterprisebulletin_detail.setByteExtra("showType".split(","));
		Router.map("enterprise-bulletin/detail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				EnterpriseNoticeDetailActivity.actionActivity(context, bundle);
			}
		}, extras_enterprisebulletin_detail);
		

		transfer = null;
		ExtraTypes extras_filemanagement_previewdetails = new ExtraTypes();
		extras_filemanagement_previewdetails.setTransfer(transfer);
		// fileSize goes to the long setter and operationType to the byte setter. The target method
		// here is launcherFragment, not actionActivity.
		extras_filemanagement_previewdetails.setLongExtra("fileSize".split(","));
		extras_filemanagement_previewdetails.setByteExtra("operationType".split(","));
		Router.map("file-management/preview-details", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				FileManagerViewerFragment.launcherFragment(context, bundle);
			}
		}, extras_filemanagement_previewdetails);
		

		transfer = null;
		ExtraTypes extras_attendance_punch = new ExtraTypes();
		extras_attendance_punch.setTransfer(transfer);
		// attendance/punch and attendance/index share this empty instance and both call
		// PunchFragment.actionActivity.
		Router.map("attendance/punch", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				PunchFragment.actionActivity(context, bundle);
			}
		}, extras_attendance_punch);
		Router.map("attendance/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				PunchFragment.actionActivity(context, bundle);
			}
		}, extras_attendance_punch);
		

		transfer = null;
		ExtraTypes extras_attendance_punchclocktool = new ExtraTypes();
		extras_attendance_punchclocktool.setTransfer(transfer);
		// type is the only byte key. The path uses camel case (punchClockTool) and routes to
		// PunchUtils.actionpunchClockTool.
		extras_attendance_punchclocktool.setByteExtra("type".split(","));
		Router.map("attendance/punchClockTool", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				PunchUtils.actionpunchClockTool(context, bundle);
			}
		}, extras_attendance_punchclocktool);
		

		transfer = null;
		ExtraTypes extras_parkservice_wifi = new ExtraTypes();
		extras_parkservice_wifi.setTransfer(transfer);
		// park-service/wifi and wifi/index both bind WifiConnectActivity through one ExtraTypes.
		Router.map("park-service/wifi", WifiConnectActivity.class, null, extras_parkservice_wifi);
		Router.map("wifi/index", WifiConnectActivity.class, null, extras_parkservice_wifi);
		

		transfer = null;
		ExtraTypes extras_share_default = new ExtraTypes();
		extras_share_default.setTransfer(transfer);
		// The share route forwards to ShareActivity.action, a static method, with no declared
		// keys.
		Router.map("share/default", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ShareActivity.action(context, bundle);
			}
		}, extras_share_default);
		

		transfer = null;
		ExtraTypes extras_native_scan = new ExtraTypes();
		extras_native_scan.setTransfer(transfer);
		// native/scan binds CaptureActivity directly and declares no keys.
		Router.map("native/scan", CaptureActivity.class, null, extras_native_scan);
		

		transfer = null;
		ExtraTypes extras_association_main = new ExtraTypes();
		extras_association_main.setTransfer(transfer);
		// versionCode is given to setLongExtra before the association route forwards to
		// AssociationIndexFragment.actionActivity.
		extras_association_main.setLongExtra("versionCode".split(","));
		Router.map("association/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				AssociationIndexFragment.actionActivity(context, bundle);
			}
		}, extras_association_main);
		

		transfer = null;
		ExtraTypes extras_attachment_detail = new ExtraTypes();
		extras_attachment_detail.setTransfer(transfer);
		// ownerId and businessType are both long keys for the attachment list invoker.
		extras_attachment_detail.setLongExtra("ownerId,businessType".split(","));
		Router.map("attachment/detail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				AttachmentListActivity.actionActivity(context, bundle);
			}
		}, extras_attachment_detail);
		

		transfer = null;
		ExtraTypes extras_attendance_approval = new ExtraTypes();
		extras_attendance_approval.setTransfer(transfer);
		// attendance/approval binds MyAttendanceApprovalActivity directly with no keys.
		Router.map("attendance/approval", MyAttendanceApprovalActivity.class, null, extras_attendance_approval);
		

		transfer = null;
		ExtraTypes extras_bulletin_ownbyorg = new ExtraTypes();
		extras_bulletin_ownbyorg.setTransfer(transfer);
		// bulletin/own-by-org forwards to BulletinManageFragment.actionActivity with an empty
		// ExtraTypes.
		Router.map("bulletin/own-by-org", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				BulletinManageFragment.actionActivity(context, bundle);
			}
		}, extras_bulletin_ownbyorg);
		

		transfer = null;
		ExtraTypes extras_parkservice_exchangehall = new ExtraTypes();
		extras_parkservice_exchangehall.setTransfer(transfer);
		// categoryId is the only key for the exchange hall, which binds CommunicationHallActivity
		// directly.
		extras_parkservice_exchangehall.setLongExtra("categoryId".split(","));
		Router.map("park-service/exchange-hall", CommunicationHallActivity.class, null, extras_parkservice_exchangehall);
		

		transfer = null;
		ExtraTypes extras_parkservice_enterprises = new ExtraTypes();
		extras_parkservice_enterprises.setTransfer(transfer);
		// park-service/enterprises and park-enterprises/index share one instance and both bind
		// CommunityEnterprisesActivity.
		Router.map("park-service/enterprises", CommunityEnterprisesActivity.class, null, extras_parkservice_enterprises);
		Router.map("park-enterprises/index", CommunityEnterprisesActivity.class, null, extras_parkservice_enterprises);
		

		transfer = null;
		ExtraTypes extras_communitymap_main = new ExtraTypes();
		extras_communitymap_main.setTransfer(transfer);
		// community-map/main binds CommunityMapActivity as a class, while community-map/index
		// below reaches the same activity through its static actionActivity with a separate empty
		// ExtraTypes.
		Router.map("community-map/main", CommunityMapActivity.class, null, extras_communitymap_main);
		

		transfer = null;
		ExtraTypes extras_communitymap_index = new ExtraTypes();
		extras_communitymap_index.setTransfer(transfer);
		Router.map("community-map/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				CommunityMapActivity.actionActivity(context, bundle);
			}
		}, extras_communitymap_index);
		

		transfer = null;
		ExtraTypes extras_parkservice_buildinglist = new ExtraTypes();
		extras_parkservice_buildinglist.setTransfer(transfer);
		// communityId and categoryId are long keys for the building list, which binds
		// BuildingActivity directly.
		extras_parkservice_buildinglist.setLongExtra("communityId,categoryId".split(","));
		Router.map("park-service/settle-building-list", BuildingActivity.class, null, extras_parkservice_buildinglist);
		

		transfer = null;
		ExtraTypes extras_parkservice_settle = new ExtraTypes();
		extras_parkservice_settle.setTransfer(transfer);
		extras_parkservice_settle.setLongExtra("categoryId".split(","));
		// park-service/settle and park-settle/index share categoryId as their single long key and
		// both bind EnterpriseSettledBaseActivity.
		Router.map("park-service/settle", EnterpriseSettledBaseActivity.class, null, extras_parkservice_settle);
		Router.map("park-settle/index", EnterpriseSettledBaseActivity.class, null, extras_parkservice_settle);
		

		transfer = null;
		ExtraTypes extras_parkservice_makerzone = new ExtraTypes();
		extras_parkservice_makerzone.setTransfer(transfer);
		// forumId, categoryId and parentId go to the long setter, and type separately to the byte
		// setter, for the maker-zone route.
		extras_parkservice_makerzone.setLongExtra("forumId,categoryId,parentId".split(","));
		extras_parkservice_makerzone.setByteExtra("type".split(","));
		Router.map("park-service/maker-zone", HackerSpaceActivity.class, null, extras_parkservice_makerzone);
		

		transfer = null;
		ExtraTypes extras_communitynews_d = new ExtraTypes();
		extras_communitynews_d.setTransfer(transfer);
		// community-news/d and news-feed/detail share one empty ExtraTypes and both bind
		// NewsInDetailActivity.
		Router.map("community-news/d", NewsInDetailActivity.class, null, extras_communitynews_d);
		Router.map("news-feed/detail", NewsInDetailActivity.class, null, extras_communitynews_d);
		

		transfer = null;
		ExtraTypes extras_parkservice_newsfeed = new ExtraTypes();
		extras_parkservice_newsfeed.setTransfer(transfer);
		// park-service/news-feed binds NewsListActivity with categoryId as a long key.
		extras_parkservice_newsfeed.setLongExtra("categoryId".split(","));
		Router.map("park-service/news-feed", NewsListActivity.class, null, extras_parkservice_newsfeed);
		

		transfer = null;
		ExtraTypes extras_parkservice_newsflash = new ExtraTypes();
		extras_parkservice_newsflash.setTransfer(transfer);
		extras_parkservice_newsflash.setLongExtra("categoryId".split(","));
		// The newsflash path and news-feed/index share this instance, so news-feed/index opens
		// NewsFlashListActivity rather than the NewsListActivity bound just above.
		Router.map("park-service/newsflash", NewsFlashListActivity.class, null, extras_parkservice_newsflash);
		Router.map("news-feed/index", NewsFlashListActivity.class, null, extras_parkservice_newsflash);
		

		transfer = null;
		ExtraTypes extras_parking_query = new ExtraTypes();
		extras_parking_query.setTransfer(transfer);
		extras_parking_query.setByteExtra("searchCarFlag".split(","));
		// Three paths (parking/query, park-service/parking-recharge, parking/index) share
		// searchCarFlag as a byte key and all bind ParkActivity.
		Router.map("parking/query", ParkActivity.class, null, extras_parking_query);
		Router.map("park-service/parking-recharge", ParkActivity.class, null, extras_parking_query);
		Router.map("parking/index", ParkActivity.class, null, extras_parking_query);
		

		transfer = null;
		ExtraTypes extras_propertyrepair_create = new ExtraTypes();
		extras_propertyrepair_create.setTransfer(transfer);
		// taskCategoryId is the only key for the repair creation route, which binds
		// NewtaskActivity.
		extras_propertyrepair_create.setLongExtra("taskCategoryId".split(","));
		Router.map("propertyrepair/create", NewtaskActivity.class, null, extras_propertyrepair_create);
		

		transfer = null;
		ExtraTypes extras_resourcereservation_detail = new ExtraTypes();
		extras_resourcereservation_detail.setTransfer(transfer);
		// orderId is the single long key for reservation details, bound to OrderDetailActivity.
		extras_resourcereservation_detail.setLongExtra("orderId".split(","));
		Router.map("resource-reservation/detail", OrderDetailActivity.class, null, extras_resourcereservation_detail);
		

		transfer = null;
		ExtraTypes extras_resourcereservation_booking = new ExtraTypes();
		extras_resourcereservation_booking.setTransfer(transfer);
		// The booking route's key is spelled rentalSiteID, with a capitalised ID, and is handed to
		// the long setter.
		extras_resourcereservation_booking.setLongExtra("rentalSiteID".split(","));
		Router.map("resource-reservation/booking", ResourceReserveActivity.class, null, extras_resourcereservation_booking);
		

		transfer = null;
		ExtraTypes extras_search_main = new ExtraTypes();
		extras_search_main.setTransfer(transfer);
		// search/main binds SearchActivity directly with no keys.
		Router.map("search/main", SearchActivity.class, null, extras_search_main);
		
		transfer = null;
		ExtraTypes extras_vehicle_release = new ExtraTypes();
		extras_vehicle_release.setTransfer(transfer);
		// vehiclerelease/create has no hyphen in its first segment and binds
		// VehicleReleaseActivity with an empty ExtraTypes.
		Router.map("vehiclerelease/create", VehicleReleaseActivity.class, null, extras_vehicle_release);
		
		
		transfer = null;
		ExtraTypes extras_workflow_todeal = new ExtraTypes();
		extras_workflow_todeal.setTransfer(transfer);
		// flowCaseId and moduleId are long keys for FlowCaseDetailActivity. workflow/detail below
		// declares the same two keys on its own instance.
		extras_workflow_todeal.setLongExtra("flowCaseId,moduleId".split(","));
		Router.map("workflow/toDealDetail", FlowCaseDetailActivity.class, null, extras_workflow_todeal);
		

		transfer = null;
		ExtraTypes extras_work_flow = new ExtraTypes();
		extras_work_flow.setTransfer(transfer);
		// Same key list as workflow/toDealDetail, but bound to FlowCaseSimpleDetailActivity, so
		// the two paths open different activities.
		extras_work_flow.setLongExtra("flowCaseId,moduleId".split(","));
		Router.map("workflow/detail", FlowCaseSimpleDetailActivity.class, null, extras_work_flow);
		
		
		transfer = null;
		ExtraTypes extras_work_flow_tasks = new ExtraTypes();
		extras_work_flow_tasks.setTransfer(transfer);
		// workflow/tasks and task-management/index share one empty ExtraTypes and both bind
		// MyTaskActivity.
		Router.map("workflow/tasks", MyTaskActivity.class, null, extras_work_flow_tasks);
		Router.map("task-management/index", MyTaskActivity.class, null, extras_work_flow_tasks);


		transfer = null;
		ExtraTypes extras_work_flow_search = new ExtraTypes();
		extras_work_flow_search.setTransfer(transfer);
		// Three setters on one instance: sourceType as int, module_id and organization_id as long,
		// searchType as byte. The invoker then calls SearchFlowCaseActivity.actionActivity.
		extras_work_flow_search.setIntExtra("sourceType".split(","));
		extras_work_flow_search.setLongExtra("module_id,organization_id".split(","));
		extras_work_flow_search.setByteExtra("searchType".split(","));
		Router.map("workflow/search", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                SearchFlowCaseActivity.actionActivity(context, bundle);
            }
        }, extras_work_flow_search);
	}
}

/*
 * Routes named app actions to screens, background services, external intents or toasts through
 * static handlers that each take a Context and a Bundle. The @Router annotation on each handler
 * names one or more route paths and the typed keys that handler reads from the Bundle. Each
 * handler pulls those keys, sometimes reshapes them into a model object or a JSON string, and
 * hands off to a target's actionActivity or startService helper. Handlers keep no shared state,
 * but several read the local user id or caches to pick a destination. The service-alliance index
 * handler builds actionData JSON and calls the main handler directly, so the two must agree on the
 * ServiceAllianceActionData fields.
 */
package com.taltevo.android.dispatcher.actiondispatcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.forum.fragment.PostShotsInCategoryFragment;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.group.fragment.PrivateGroupListFragment;
import com.taltevo.android.group.services.JoinGroupByQRCodeService;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.client.MessageSessionType;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.activity.fragment.OfficialActivitesFragment;
import com.taltevo.android.modual.activity.services.CheckInActivityService;
import com.taltevo.android.modual.address.IntoFamilyActivity;
import com.taltevo.android.modual.address.fragment.MyAddressFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.business.fragment.BusinessCategoryFragment;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeMainActivity;
import com.taltevo.android.oa.filemanager.activity.FileManagerMainActivity;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.activity.WorkReportMainActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.DeviceUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesFragment;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.container.LaunchpadFragment;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceDefaultPageFragment;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceActionData;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceCateActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceCategoryListFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceGridFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceIconTabFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceTabFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.common.RentalActionData;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.user.MessageChannelType;
import com.taltevo.rest.visibility.VisibleRegionType;

import java.util.ArrayList;
import java.util.List;

/**
 * All handlers are public static so they can be invoked by route without an instance; each must
 * keep the (Context, Bundle) signature.
 */
public class RouterByAction {

    @Router("action/none")
    public static void actionNone(Context context, Bundle bundle) {

    }

    @Router("action/un-support")
    public static void actionUnsupport(Context context, Bundle bundle) {
        // Unsupported routes only show a short toast and open nothing.
        ToastManager.showToastShort(context, context.getString(R.string.unsupport));
    }

    @Router(stringParams = {"itemLocation", "itemGroup", "displayName"}, value = "launcher/app-store/more")
    public static void actionMoreButton(Context context, Bundle bundle) {
        // The whole Bundle is forwarded, so BusinessCategoryFragment reads itemLocation, itemGroup
        // and displayName itself.
        BusinessCategoryFragment.actionActivity(context, bundle);
    }

    @Router(stringParams = {"title", "layoutName", "itemLocation", "entityTag"}, value = "launcher/navigation")
    public static void actionNavigation(Context context, Bundle bundle) {
        // Only title, layoutName and itemLocation are passed on; entityTag is not read here.
        LaunchpadFragment.actionActivity(context, bundle.getString("title"), bundle.getString("layoutName"), bundle.getString("itemLocation"));
    }

    @Router(longParams = "userId", value = "user/d")
    public static void actionUserDetail(Context context, Bundle bundle) {
        // Bundle.getLong returns 0 for a missing key, so a route without userId opens nothing.
        long userId = bundle.getLong("userId");
        if (0 != userId) {
            // The id is compared with the signed-in user's id, so your own id opens the profile
            // editor and any other id opens the read-only profile. For example, userId 42 with a
            // local uid of 42 opens the editor, and userId 43 opens UserInfoActivity for 43.
            if (userId == LocalPreferences.getUid(context)) {
                MyProfileEditorActivity.actionActivity(context);
            } else {
                UserInfoActivity.actionActivity(context, userId);
            }
        }
    }

    @Router(longParams = {"familyId", "inviterId"}, value = "family/d")
    public static void actionFamilyDetails(Context context, Bundle bundle) {

        Long familyId = bundle.getLong("familyId");
        if (familyId == null || 0 == familyId) {
            ToastManager.showToastShort(context, R.string.toast_family_detail_invalid_id);
        } else {
            // The cached address for this family decides the second argument: null when nothing is
            // cached, or the cached AddressModel as JSON, so IntoFamilyActivity can tell the two
            // cases apart.
            AddressModel address = AddressCache.getAddressById(context, familyId);
            if (address == null) {
                //未加入小区
                IntoFamilyActivity.actionActivity(context, familyId, null);
            } else {
                //已加入小区
                IntoFamilyActivity.actionActivity(context, familyId, GsonHelper.toJson(address));
            }
        }
    }

    @Router(byteParams = {"privateFlag"}, longParams = {"groupId", "inviterId"}, stringParams = {"scanJoinUrl"}, value = "group/d")
    public static void actionGroupDetails(Context context, Bundle bundle) {
        // Missing keys read as 0, so a route without privateFlag counts as non-private and a
        // missing inviterId is passed as 0.
        Byte privateFlag = bundle.getByte("privateFlag");
        Long groupId = bundle.getLong("groupId");
        Long inviterId = bundle.getLong("inviterId");
        // Any flag other than the PRIVATE code, including a missing one, opens the public club
        // detail page.
        if (privateFlag == null || privateFlag.byteValue() != GroupPrivacy.PRIVATE.getCode()) {//非私有
            ClubDetailActivity.actionActivity(context, groupId);
        } else {//私有群
            String scanJoinUrl = bundle.getString("scanJoinUrl");
            // A private group with a join URL is opened in the web handler; without one, the join
            // request goes through JoinGroupByQRCodeService with the group and inviter ids.
            if (!Utils.isNullString(scanJoinUrl)) {
                // The query separator depends on whether the URL already has a query. "join"
                // becomes "join?groupId=5&userId=7&inviterId=9", while "join?x=1" becomes
                // "join?x=1&groupId=5&userId=7&inviterId=9" (groupId 5, local uid 7, inviterId 9).
                scanJoinUrl = new StringBuilder(scanJoinUrl).append(scanJoinUrl.contains("?") ? "&" : "?").append("groupId=" + groupId)
                        .append("&userId=" + LocalPreferences.getUid(context)).append("&inviterId=" + inviterId).toString();
                UrlHandler.redirect(context, scanJoinUrl);
            } else {
                JoinGroupByQRCodeService.startService(context, groupId, inviterId);
            }
        }
    }

    @Router(stringParams = {"androidUrl", "iosUrl"}, value = "action/download")
    public static void actionDownloadApp(Context context, Bundle bundle) {
        String androidUrl = bundle.getString("androidUrl");
        // An empty or missing Android URL does nothing, and iosUrl is never read on this platform.
        if (TextUtils.isEmpty(androidUrl)) {
            return;
        }
        // ACTION_VIEW leaves it to the system to choose which app handles the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidUrl));
        context.startActivity(intent);
    }

    /**
     * "action":"activity://check-in/?forumId=${forumId}&topicId=${topicId}&activityId=${activityId}"
     *
     * @param context 上下文
     * @param bundle  参数
     */
    @Router(longParams = {"forumId", "topicId", "activityId"}, value = "activity/check-in")
    public static void actionActivityCheckIn(Context context, Bundle bundle) {
        // Any id missing from the Bundle reaches the service as 0.
        CheckInActivityService.startService(context, bundle.getLong("forumId"), bundle.getLong("topicId"), bundle.getLong("activityId"));
    }

    /**
     * 打开会话
     */
    @Router(longParams = {"dstChannelId", "srcChannelId", "senderUid"}, stringParams = {"dstChannel", "srcChannel"},
            value = "message/open-session")
    public static void actionOpenSession(Context context, Bundle bundle) {
        String dstChannel = bundle.getString("dstChannel");
        String srcChannel = bundle.getString("srcChannel");
        Long dstChannelId = bundle.getLong("dstChannelId");
        Long srcChannelId = bundle.getLong("srcChannelId");
        Long senderUid = bundle.getLong("senderUid");

        // A null channel type counts as "no usable channel" in the checks below, so an unknown or
        // missing channel string falls through.
        ChannelType dstChannelType = ChannelType.fromCode(dstChannel);
        ChannelType srcChannelType = ChannelType.fromCode(srcChannel);

        // A source channel with a known type and a nonzero id takes priority, and the conversation
        // opens from the source side with the destination passed along.
        if (srcChannelType != null && srcChannelId != null && srcChannelId != 0) {
            ConversationActivity.actionActivity(context, srcChannel, srcChannelId, dstChannel, dstChannelId, senderUid);
        } else {
            // Without a usable source, a group destination opens the group conversation with no
            // second channel. A user destination opens a conversation whose first channel is the
            // sender as a user, and any other destination type opens nothing.
            if (dstChannelType == ChannelType.GROUP) {
                ConversationActivity.actionActivity(context, dstChannel, dstChannelId, null, 0L, senderUid);
            } else if (dstChannelType == ChannelType.USER) {
                ConversationActivity.actionActivity(context, ChannelType.USER.getCode(), senderUid, dstChannel, dstChannelId, senderUid);
            }
        }

    }

    /**
     * 直接打开会话
     */
    @Router(longParams = {"dstChannelId"},
            stringParams = {"dstChannel",},
            value = "message/send")
    public static void actionSendMessage(Context context, Bundle bundle) {
        String dstChannel = bundle.getString("dstChannel");
        Long dstChannelId = bundle.getLong("dstChannelId");
        // The signed-in user's id becomes the local participant of the session.
        long uid = LocalPreferences.getUid(context);

        MessageSessionManager sessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        // A temporary MessageSession is built from the destination and the local user only so that
        // getSessionType can classify the pair; the real session comes from the session manager
        // below.
        List<MessageChannel> participants = new ArrayList<>();
        MessageChannel src = new MessageChannel(MessageChannelType.USER.getCode(), String.valueOf(uid));
        MessageChannel dst = new MessageChannel(dstChannel, String.valueOf(dstChannelId));

        participants.add(dst);
        participants.add(src);
        MessageSession messageSession = new MessageSession();
        messageSession.setParticipants(participants);
        MessageSessionType sessionType = messageSession.getSessionType();
        // Each recognised type is swapped for the manager's session: user-to-group by local uid
        // and group id, both user-to-user kinds by the peer id, and group by the destination id.
        // Any other type keeps the temporary session.
        switch (sessionType) {
            case U2G_SESSION:
                messageSession = sessionManager.getUserToGroupSession(uid, dstChannelId);
                break;
            case U2U_CONTEXT_SESSION:
                messageSession = sessionManager.getUserToUserSession(dstChannelId);
                break;
            case U2U_SESSION:
                messageSession = sessionManager.getUserToUserSession(dstChannelId);
                break;
            case GROUP_SESSION:
                messageSession = sessionManager.getGroupSession(dstChannelId);
                break;
        }

        ConversationConfig config = new ConversationConfig();
        // back2main is set to false in the ConversationConfig before the conversation opens.
        config.back2main = false;
        config.messageSession = messageSession;

        Intent intent = new Intent(context, ConversationActivity.class);
        // The whole config travels as a JSON string under "key_config", so ConversationActivity
        // must read that key and that format.
        intent.putExtra("key_config", ConversationConfig.toJson(config));
        context.startActivity(intent);
    }

    /**
     * 进入资讯首页
     */
    @Router(booleanParams = {"indexFlag"}, longParams = {"forumEntryId"}, stringParams = {"displayName", "tag"},
            value = "post/index")
    public static void actionPostIndex(Context context, Bundle bundle){
        // Route keys are renamed to the fragment's own keys: indexFlag to key_index, tag to
        // key_tag and forumEntryId to key_forum_entry_id, while displayName keeps its name.
        Bundle b = new Bundle();
        b.putBoolean("key_index", bundle.getBoolean("indexFlag"));
        b.putString("displayName", bundle.getString("displayName"));
        b.putString("key_tag", bundle.getString("tag"));
        b.putLong("key_forum_entry_id", bundle.getLong("forumEntryId"));
        // The fragment is launched by class name, with the rebuilt Bundle as its arguments.
        FragmentLaunch.launch(context, InfoFlowFragment.class.getName(), b);
    }

    @Router( longParams = {"forumId", "contentCategory", "actionCategory", "organizationId", "communityId", "embeddedAppId", "excludeCategories"},
            stringParams = {"entityTag", "displayName"},
            value = "post/list-by-category")
    public static void actionPostByCategory(Context context, Bundle bundle) {
        // The community comes from CommunityHelper rather than the route, and a null id is sent as
        // 0.
        Long communityId = CommunityHelper.getCommunityId();

        // The visibility region is fixed to COMMUNITY, and displayName fills both the first and
        // the last argument.
        PostShotsInCategoryFragment.actionActivity(context, bundle.getString("displayName"), bundle.getString("entityTag"),
                bundle.getLong("forumId"), VisibleRegionType.COMMUNITY.getCode(), communityId == null ? 0 : communityId, bundle.getLong("contentCategory"),
                bundle.getLong("actionCategory"), bundle.getString("displayName"));
    }

    /**
     * 直接拨打电话
     */
    @Router(stringParams = {"number"}, value = "action/dial")
    public static void actionPhoneCall(Context context, Bundle bundle){
        String number = bundle.getString("number");
        // The number is passed to DeviceUtils.call unchecked, so a missing number arrives as null.
        DeviceUtils.call(context, number);
    }

    /**
     * 打开第三方APP，未安装时打开下载地址
     */
    @Router( stringParams = {"pkg", "download"}, value = "action/launch-intent")
    public static void actionLaunchIntent(Context context, Bundle bundle){
        String pkg = bundle.getString("pkg");
        String downoad = bundle.getString("download");
        PackageManager pm = context.getPackageManager();
        // PackageManager returns null when the package has no launch intent, for example when it
        // is not installed, and that case takes the download branch.
        Intent intent = pm.getLaunchIntentForPackage(pkg);

        if(intent == null){
            // Without a launch intent and without a download URL, nothing happens and no message
            // is shown.
            if (!TextUtils.isEmpty(downoad)) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downoad)));
            }

        } else {
            context.startActivity(intent);
        }

    }

    /**
     * <pre>
     * 进入新的服务联盟
     * route category,type,parentId
     * </pre>
     */
    @Router(longParams = {"type", "parentId"}, stringParams = {"displayType", "displayName"}, value = "service-alliance/index")
    public static void actionServiceAllianceIndex(Context context, Bundle bundle){
        // The flat route parameters are packed into ServiceAllianceActionData JSON under
        // "actionData", with displayName copied to title. The main handler then runs directly, so
        // both routes share one display choice.
        Bundle b = new Bundle();
        b.putString("displayName", bundle.getString("displayName"));
        ServiceAllianceActionData serviceAllianceActionData = new ServiceAllianceActionData();

        serviceAllianceActionData.title = bundle.getString("displayName");
        serviceAllianceActionData.type = bundle.getLong("type");
        serviceAllianceActionData.displayType = bundle.getString("displayType");
        serviceAllianceActionData.parentId = bundle.getLong("parentId");
        b.putString("actionData", GsonHelper.toJson(serviceAllianceActionData));

        actionServiceAlliance(context, b);
    }


    @Router( stringParams = {"actionData", "displayName"},
            value = "service-alliance/main")
    public static void actionServiceAlliance(Context context, Bundle bundle) {
        String actionData = bundle.getString("actionData");
        String displayName = bundle.getString("displayName");
        // A null actionData string (Utils.isNullString) ends the handler without opening anything.
        if (!Utils.isNullString(actionData)) {
            ServiceAllianceActionData serviceAllianceActionData2 = GsonHelper.fromJson(actionData, ServiceAllianceActionData.class);
            long type = serviceAllianceActionData2.type;
            long parentId = serviceAllianceActionData2.parentId;
            String display_type = serviceAllianceActionData2.displayType;
            // A non-empty title in the action data overrides the displayName key.
            if (!Utils.isNullString(serviceAllianceActionData2.title)) {
                displayName = serviceAllianceActionData2.title;
            }

            // displayType picks the screen, and the match is case-sensitive. "tab" opens the tab
            // fragment, an unlisted value such as "Grid" opens nothing, and an empty or missing
            // value falls back to the grid.
            if (!TextUtils.isEmpty(display_type)) {
                switch (display_type) {
                    case "grid":
                        ServiceAllianceGridFragment.actionActivity(context, displayName, type, parentId);
                        break;
                    case "tab":
                        ServiceAllianceTabFragment.actionActivity(context, displayName, type, parentId);
                        break;
                    case "list":
                        ServiceAllianceCateActivity.actionActivity(context, displayName, type, parentId);
                        break;
                    case "typelist":
                        ServiceAllianceCategoryListFragment.actionActivity(context, displayName, type, parentId);
                        break;
                    case "icontab":
                        ServiceAllianceIconTabFragment.actionActivity(context, displayName, type, parentId);
                        break;
                }
            } else {
                ServiceAllianceGridFragment.actionActivity(context, displayName, type, parentId);
            }
        }
    }



    @Router(intParams = "privateFlag",
            value = "group/list")
    public static void actionGroups(Context context, Bundle bundle){
        // Only privateFlag 1 opens the private group list; a missing key reads 0 and, like any
        // other value, opens nothing.
        int privateFlag = bundle.getInt("privateFlag");
        if (privateFlag == 1) {
            PrivateGroupListFragment.actionActivity(context, 1);
        }
    }


    @Router(stringParams = "displayName",
            value = "group/list-all-public")
    public static void actionListPublicGroups(Context context, Bundle bundle){

    }


    /**
     * <pre>
     * 跳转到门禁控制页面
     * 当isSupportKeyShowing 为1时，展示钥匙
     * hardwareId 闸机硬件id,isHighlight 是否激活，displayName通用的入参
     * </pre>
     */
    @Router(intParams = {"isSupportSmart", "isSupportQR", "isSupportKeyShowing", "isHighlight", "isSupportFace", "isSupportLongRange"},
            stringParams = {"displayName", "doorId", "hardwareId"},
            value = {"access-control/main", "access-control/index"})
    public static void actionAccessControl(Context context, Bundle bundle) {
        // The route's integer flags are copied into an AccessCapability, and any flag missing from
        // the Bundle becomes 0.
        AccessCapability info = new AccessCapability();
        info.setIsSupportQR(bundle.getInt("isSupportQR"));
        info.setIsSupportSmart(bundle.getInt("isSupportSmart"));
        info.setIsShowMyKey(bundle.getInt("isSupportKeyShowing", 0));
        info.setIsHighlight(bundle.getInt("isHighlight", 0));
        info.setIsSupportFace(bundle.getInt("isSupportFace", 0));
        info.setIsSupportLongRange(bundle.getInt("isSupportLongRange", 0));
        if (null != info) {
            // A door that supports neither QR nor smart opening gets the unsupported toast and no
            // screen.
            if (info.getIsSupportQR() == 0 && info.getIsSupportSmart() == 0) {
                ToastManager.showToastShort(context, context.getString(R.string.unsupport));
            } else {
                // The capability is written to CacheDoorKey as JSON before AccesscontrolActivity
                // is started; the activity call itself passes only displayName, a type and 0.
                CacheDoorKey.cacheAccessCapapility(context, GsonHelper.toJson(info));
                // The type passed to AccesscontrolActivity is fixed at 2, whatever the route
                // carries.
                int type = 2;
                AccesscontrolActivity.actionActivity(context, bundle.getString("displayName"), type, 0);

            }
        } else {
            ToastManager.showToastShort(context, context.getString(R.string.unsupport));
        }

    }

    /**
     * 跳转（附近的）活动列表
     */
    @Router(intParams = {"scope"},longParams = {"categoryId"},stringParams = "displayName",
            value = "activity/list-nearby")
    public static void actionActivities(Context context, Bundle bundle){
        String name = bundle.getString("displayName");
        // Missing scope and categoryId read as 0 and are passed on unchanged.
        int scope = bundle.getInt("scope");
        long categoryId = bundle.getLong("categoryId");
        ActivitiesFragment.actionActivity(context, name, scope, categoryId);
    }

    /**
     * 跳转到新的活动列表
     *
     * @see #actionActivities(Context, Bundle)  老的
     */
    @Router(intParams = {"scope", "publishPrivilege", "livePrivilege", "listStyle", "style"},longParams = {"categoryId"},stringParams = "displayName",
            value = "activity/index")
    public static void actionActivityIndex(Context context, Bundle bundle){
        String displayName = bundle.getString("displayName");

        ActivityActionData data = new ActivityActionData();
        // The int parameters are cast down to byte, keeping only the low 8 bits; a value of 300
        // becomes 44 and 200 becomes -56.
        data.setScope((byte) bundle.getInt("scope"));
        data.setCategoryId(bundle.getLong("categoryId"));
        data.setPublishPrivilege((byte) bundle.getInt("publishPrivilege"));
        data.setLivePrivilege((byte) bundle.getInt("livePrivilege"));
        data.setListStyle((byte) bundle.getInt("listStyle"));
        data.setStyle((byte) bundle.getInt("style"));
        data.setCategoryId(bundle.getLong("categoryId"));
        ActivitiesFragment.actionActivity(context, displayName, data);
    }

    @Router(stringParams = {"realm", "entry"},
            value = "browser/nar")
    public static void actionOfflineWebApp(Context context, Bundle bundle){
    }

    /**
     * 跳转到资源预约页面
     */
    @Router(byteParams = {"pageType", "communityFilterFlag", "payMode"}, longParams = {"resourceTypeId"}, stringParams = {"displayName"}, value = {"resource-reservation/list", "resource-reservation/index"})
    public static void actionResourceReservation(Context context, Bundle bundle) {

        // The page settings are packed into RentalActionData for ResourceDefaultPageFragment, and
        // payMode defaults to 0 when absent.
        byte pageType = bundle.getByte("pageType");
        String name = bundle.getString("displayName");

        RentalActionData data = new RentalActionData();
        data.setResourceTypeId(bundle.getLong("resourceTypeId"));
        data.setPageType(bundle.getByte("pageType"));
        data.setPayMode(bundle.getByte("payMode", (byte) 0));
        data.setCommunityFilterFlag(bundle.getByte("communityFilterFlag"));
        ResourceDefaultPageFragment.actionActivity(context, name, data);
    }

    /**
     * 跳转到官方活动列表
     */
    @Router(longParams = "categoryId",stringParams = "displayName",
            value = "activity/list-official")
    public static void actionOfficialActivity(Context context, Bundle bundle){
        // getLong returns a primitive, so categoryId is boxed and is 0, never null, when the key
        // is missing.
        Long categoryId = bundle.getLong("categoryId");
        String displayName = bundle.getString("displayName");

        OfficialActivitesFragment.actionActivity(context, displayName, categoryId);
    }

    /**
     * 需要认证时跳转到我的地址页面
     */
    @Router(value = "access/auth")
    public static void actionNeedAuth(Context context, Bundle bundle){
        // The Bundle is ignored, and the address list opens so the user can add or verify an
        // address.
        MyAddressFragment.actionActivity(context);
    }

    @Router(value = "park-service/vehicle-release")
    public static void actionVehicleRelease(Context context, Bundle bundle){

    }


    @Router( byteParams = {"scope", "publishPrivilege", "livePrivilege", "listStyle", "style"}, longParams = "categoryId",
        stringParams = "displayName", value = "activity/list-by-tags")
    public static void actionActivityByTags(Context context, Bundle bundle) {
        // Unlike activity/index, these privilege and style values are read as bytes directly. The
        // whole ActivityActionData is handed over as JSON rather than as an object.
        ActivityActionData actionData = new ActivityActionData();
        actionData.setScope(bundle.getByte("scope"));
        actionData.setPublishPrivilege(bundle.getByte("publishPrivilege"));
        actionData.setLivePrivilege(bundle.getByte("livePrivilege"));
        actionData.setListStyle(bundle.getByte("listStyle"));
        actionData.setStyle(bundle.getByte("style"));
        actionData.setCategoryId(bundle.getLong("categoryId"));
        String displayName = bundle.getString("displayName");

        ActivitiesScrollableTabFragment.actionActivity(context, displayName, GsonHelper.toJson(actionData));
    }

    @Router( stringParams = {"hardwareId", "displayName"},
            value = "access-control/remote")
    public static void actionAccessRemote(Context context, Bundle bundle){

    }

    @Router( stringParams = "displayName",
            value = {"approval/list", "approval/index"})
    public static void actionApprovalList(Context context, Bundle bundle) {
        // The Bundle is forwarded unchanged; this and the work-report, file-management and
        // bulletin handlers below leave their targets to read their own keys.
        ApprovalMainActivity.actionActivity(context, bundle);
    }

    @Router( stringParams = "displayName",
            value = {"work-report/main", "work-report/index"})
    public static void actionWorkReport(Context context, Bundle bundle) {
        WorkReportMainActivity.actionActivity(context, bundle);
    }

    @Router( longParams = {"reportId", "reportValId", "organizationId"},
            value = {"work-report/details"})
    public static void actionWorkReportDetail(Context context, Bundle bundle) {
        // reportId, reportValId and organizationId reach WorkReportDetailActivity inside the
        // forwarded Bundle under the same key names.
        WorkReportDetailActivity.actionActivity(context, bundle);
    }

    @Router( stringParams = "displayName",
            value = {"file-management/main", "file-management/index"})
    public static void actionFileManager(Context context, Bundle bundle) {
        FileManagerMainActivity.actionActivity(context, bundle);
    }

    @Router( value = "enterprise-bulletin/main")
    public static void actionEnterpriseNoticeMain(Context context, Bundle bundle) {
        EnterpriseNoticeMainActivity.actionActivity(context, bundle);
    }

    /**
     * 视频会议/线上会议入口
     */
    @Router(stringParams = "displayName",
            value = {"video_conference/index"})
    public static void actionVideoConference(Context context, Bundle bundle) {
        // A fixed web page address is opened through UrlHandler, and displayName is not read.
        String url = "https://core.vendor.example/mobile/static/app-video-meetting/index.html";
        UrlHandler.redirect(context, url);
    }

}

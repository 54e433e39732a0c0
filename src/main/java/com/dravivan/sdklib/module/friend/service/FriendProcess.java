/*
 * Routes each friend-module response to its handler on FriendServiceProcess, chosen by the command
 * id in the sharedRspParam inherited from BaseProcess. The class is a lazily created singleton. It
 * caches the object FriendServiceProcess.getInstance() returns when it is constructed, and
 * taskProcess switches on the command id to call one handler. The push ids 3, 6, 17 and 22 also
 * call ack after their handler. Any id not listed hits the empty default and is ignored.
 */
package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

public class FriendProcess extends BaseProcess {
	private static FriendProcess instance;

	private FriendProcess() {
	}

	public static FriendProcess getInstance() {
		if (instance == null) {
			synchronized (FriendProcess.class) {
				// Checked a second time inside the lock, so a thread that waited on the lock finds
				// the instance the first thread created and does not build another.
				if (instance == null) {
					instance = new FriendProcess();
				}
			}
		}
		return instance;
	}

	/**
	 * Filled in once, when the singleton is constructed, and then used by every later taskProcess
	 * call.
	 */
	private final FriendServiceProcess process = FriendServiceProcess.getInstance();
	
	// dispatch by command id of the friend module
	@Override
	protected void taskProcess() {
		// Case order does not matter. Each id maps to one handler, and unknown ids fall through to
		// default and do nothing.
		switch (sharedRspParam.getCid()) {
		case 2:
			process.handleAddFriend(sharedRspParam);
			break;
		case 18:
			process.handleAddFriendPass(sharedRspParam);
			break;
		case 4:
			process.handleReplyInvite(sharedRspParam);
			break;
		case 3:
			process.handleFriendInvitePush(sharedRspParam);
			// ack runs only after the handler returns normally. If the handler throws, no ack is
			// sent for that push.
			process.ack(sharedRspParam);
			break;
		case 6:
			process.handleFriendIncrementPush(sharedRspParam);
			process.ack(sharedRspParam);
			break;
		case 13:
			process.handleModifyNick(sharedRspParam);
			break;
		case 24:
			process.handleModifyOtherInfo(sharedRspParam);
			break;
		case 8:
			process.handleGetUserBasicInfo2(sharedRspParam);
			break;
		case 9:
			process.handleGetUserExtraInfo(sharedRspParam);
			break;
		case 10:
			process.handleModifyExtra(sharedRspParam);
			break;
		case 11:
			process.handleModifyPwd(sharedRspParam);
			break;
		case 12:
			process.handleBindPhone(sharedRspParam);
			break;
		case 14:
			process.handleGetCode(sharedRspParam);
			break;
		case 5:
            process.handleDelFriend(sharedRspParam);
            break;
		case 17:
			process.handleFullSync(sharedRspParam);
			process.ack(sharedRspParam);
			break;
		case 15:
			process.handleUserBasicInfoBatchAndPush2(sharedRspParam);
			break;
		case 21:
			process.handleAddFriendRemark(sharedRspParam);
			break;
		case 16:
			process.handleFriendPost(sharedRspParam);
			break;
		case 1:
			process.handleSearchFriend2(sharedRspParam);
			break;
		case 22:
			process.handleFriendInfoChanged(sharedRspParam);
			process.ack(sharedRspParam);
			break;
		case 19:
			process.handleUploadNewHeadPost(sharedRspParam);
			break;
		case 32:
			process.handleSetSelfPermission(sharedRspParam);
			break;
		case 33:
			process.handleSetFriendPermission(sharedRspParam);
			break;
		case 34:
			process.handleGetFriendPermission(sharedRspParam);
			break;
		case 35:
			process.handleAddNewFriendTag(sharedRspParam);
			break;
		case 36:
			process.handleFriendTagList(sharedRspParam);
			break;
		case 37:
			process.handleRemoveFriendTag(sharedRspParam);
			break;
		case 38:
			process.handleModifyFriendTag(sharedRspParam);
			break;
		case 39:
			process.handleUpdateTagUser(sharedRspParam);
			break;
		case 40:
			process.handleFriendTagUserList(sharedRspParam);
			break;
		default:
			break;
		}
	}

	@Override
	protected BaseServiceProcess getServiceProcess() {
		// Calls FriendServiceProcess.getInstance() again rather than returning the cached process
		// field.
		return FriendServiceProcess.getInstance();
	}

}

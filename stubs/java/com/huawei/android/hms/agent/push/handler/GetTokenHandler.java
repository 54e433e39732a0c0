// Stand-in for Huawei HMSAgent (com.huawei.android.hms.agent.push.handler.GetTokenHandler): the token itself comes to PushReceiver.onToken.
package com.huawei.android.hms.agent.push.handler;

import com.huawei.hms.support.api.push.TokenResult;

public interface GetTokenHandler {

    void onResult(int rtnCode, TokenResult tokenResult);
}

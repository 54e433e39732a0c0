// Stand-in for Huawei HMS push (com.huawei.hms.support.api.push.TokenResult): the answer to a token request.
package com.huawei.hms.support.api.push;

public class TokenResult {
}

// Stand-in for the WeChat SDK (com.tencent.mm.opensdk): a request to the WeChat client.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}

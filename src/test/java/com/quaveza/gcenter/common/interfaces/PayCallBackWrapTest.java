/*
 * Feeds three pay results to PayCallBackWrap against the server from WithServer. Each result
 * reaches the game callback at once as "code:msg", and each is also reported to the order sync
 * endpoint. The first result gives order id and status in params; the other two give only an inner
 * trade number set just before.
 */
package com.quaveza.gcenter.common.interfaces;

import static org.junit.Assert.assertEquals;

import com.quaveza.gcenter.base.common.Constants;
import com.quaveza.gcenter.common.Await;
import com.quaveza.gcenter.common.WithServer;
import com.quaveza.gcenter.sdk.common.GCCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayCallBackWrapTest extends WithServer {

    /**
     * Path of the order sync call whose requests the server records.
     */
    private static final String SYNC = "/v1/market/order/sync-notice";

    @Test
    public void resultReachesTheGameAndTheOrderStatusIsSyncedFromParamsOrByCode() {
        final List<String> results = new ArrayList<>();
        PayCallBackWrap wrap = new PayCallBackWrap(RuntimeEnvironment.getApplication(),
                (code, msg) -> results.add(code + ":" + msg));
        HashMap<String, String> params = new HashMap<>();
        params.put(Constants.ORDER_ID_INNER, "GC1");
        params.put(Constants.ORDER_STATUS_INNER, Constants.OrderStatusInner.CANCEL.value());
        params.put(Constants.ORDER_STATUS_CODE_INNER, "6001");
        // params give the order id and the CANCEL status, so GC1 is expected to sync as "4" and
        // not as a status derived from the failure code.
        wrap.payResult(GCCode.CODE_PAY_FAILED, "支付取消", params);
        wrap.setInnerTradeNo("GC2");
        // With no params, the id comes from setInnerTradeNo and the status from the code: success
        // syncs as "2" and failure as "3".
        wrap.payResult(GCCode.CODE_PAY_SUCCESS, "支付成功", null);
        wrap.setInnerTradeNo("GC3");
        wrap.payResult(GCCode.CODE_PAY_FAILED, "支付失败", null);

        // The game callbacks run synchronously inside payResult, so they are checked before
        // waiting on the network.
        assertEquals(Arrays.asList("1:支付取消", "0:支付成功", "1:支付失败"), results);
        // The sync requests arrive asynchronously, so they are gathered into a map keyed by id,
        // and arrival order does not matter.
        Await.until("orders synced", () -> server.calls(SYNC).size() == 3);
        Map<String, String> synced = new HashMap<>();
        for (Map<String, String> call : server.calls(SYNC)) {
            synced.put(call.get("inner_trade_no"), call.get("status"));
        }
        assertEquals("4", synced.get("GC1"));
        assertEquals("2", synced.get("GC2"));
        assertEquals("3", synced.get("GC3"));
    }
}

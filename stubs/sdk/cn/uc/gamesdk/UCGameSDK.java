// Stand-in for the UC game SDK's entry point (cn.uc.gamesdk.UCGameSDK): only pay(), which answers unpaid.
package cn.uc.gamesdk;

import android.content.Context;

import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {
	public static final int SUCCESS = 0;
	public static final int UNPAID = -500;

	private static final UCGameSDK sdk = new UCGameSDK();
	private static boolean paid = false;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/** Only a test calls this. */
	public static void setPaidForTest(boolean p) {
		paid = p;
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (paid) {
			listener.callback(SUCCESS, new OrderInfo());
		} else {
			listener.callback(UNPAID, null);
		}
	}
}

/*
 * Client-side Binder proxy for the mediation adapter listener. Most callbacks obtain a data
 * parcel, write their arguments in parameter order and send it with a fixed transaction code. The
 * remote side reads by position, so changing a code or the write order breaks the exchange.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

public final class MediationAdapterListenerProxy extends BaseBinderProxy implements MediationListener {
	public MediationAdapterListenerProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
	}

	@Override  // MediationListener
	public final void onStatusCode(int code) {
		throw null;
	}

	@Override  // MediationListener
	public final void onRewardBonus(RewardBonus bonus) {
		throw null;
	}

	@Override  // MediationListener
	public final void onAdClicked(String s) {
		Parcel parcel = this.obtainData();
		parcel.writeString(s);
		this.sendTransaction(parcel, 21);
	}

	@Override  // MediationListener
	public final void onAdClosed(client.StatusParcel status) {
		Parcel parcel = this.obtainData();
		// Status parcelables are written through ParcelUtils, here under code 24, as onAdLoaded
		// does under code 23.
		ParcelUtils.writeParcelable(parcel, status);
		this.sendTransaction(parcel, 24);
	}

	@Override  // MediationListener
	public final void onAdDismissed() {
		// Callbacks without arguments send the obtained parcel unchanged, so only the code, here
		// 8, tells them apart.
		this.sendTransaction(this.obtainData(), 8);
	}

	@Override  // MediationListener
	public final void onAdExpired() {
		this.sendTransaction(this.obtainData(), 11);
	}

	@Override  // MediationListener
	public final void onAdFailed(int code, String s) {
		// Code 22 carries the int first and then the string, matching the parameter order.
		Parcel parcel = this.obtainData();
		parcel.writeInt(code);
		parcel.writeString(s);
		this.sendTransaction(parcel, 22);
	}

	@Override  // MediationListener
	public final void onAdImpression() {
		this.sendTransaction(this.obtainData(), 18);
	}

	@Override  // MediationListener
	public final void onAdLeftApplication() {
		this.sendTransaction(this.obtainData(), 15);
	}

	@Override  // MediationListener
	public final void onAdLoaded(client.StatusParcel status) {
		Parcel parcel = this.obtainData();
		ParcelUtils.writeParcelable(parcel, status);
		this.sendTransaction(parcel, 23);
	}

	@Override  // MediationListener
	public final void onAdLoadedOverlay() {
		this.sendTransaction(this.obtainData(), 1);
	}

	@Override  // MediationListener
	public final void onAdOpened() {
		this.sendTransaction(this.obtainData(), 20);
	}

	@Override  // MediationListener
	public final void onAdOpenedOverlay() {
		this.sendTransaction(this.obtainData(), 2);
	}

	@Override  // MediationListener
	public final void onAdReady() {
		this.sendTransaction(this.obtainData(), 4);
	}

	@Override  // MediationListener
	public final void onAdResponse(ResponseCallback callback) {
		Parcel parcel = this.obtainData();
		// The callback is written with ParcelUtils.writeInterface under code 16, and onRewarded
		// does the same for its RewardInfo before its string.
		ParcelUtils.writeInterface(parcel, callback);
		this.sendTransaction(parcel, 16);
	}

	@Override  // MediationListener
	public final void onAdStarted() {
		this.sendTransaction(this.obtainData(), 5);
	}

	@Override  // MediationListener
	public final void onErrorCode(int code) {
		Parcel parcel = this.obtainData();
		parcel.writeInt(code);
		// The error code goes out as a single int under code 3, which is separate from
		// onAdFailed's code 22.
		this.sendTransaction(parcel, 3);
	}

	@Override  // MediationListener
	public final void onEvent(String s, String s1) {
		Parcel parcel = this.obtainData();
		parcel.writeString(s);
		// The two strings go out in parameter order under code 9.
		parcel.writeString(s1);
		this.sendTransaction(parcel, 9);
	}

	@Override  // MediationListener
	public final void onRewarded(RewardInfo reward, String s) {
		Parcel parcel = this.obtainData();
		ParcelUtils.writeInterface(parcel, reward);
		parcel.writeString(s);
		this.sendTransaction(parcel, 10);
	}

	@Override  // MediationListener
	public final void onVideoEnd() {
		this.sendTransaction(this.obtainData(), 13);
	}

	@Override  // MediationListener
	public final void onVideoStart() {
		this.sendTransaction(this.obtainData(), 6);
	}
}

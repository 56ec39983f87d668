/*
 * UI task that shows the Google Play failure dialog and turns the upgrade view off. These are the
 * same steps as the failure branch of BillingSetupListener.
 */
package app.itinerary;

import chom.arikui.waffle.gpspra1.R;

public class ShowFailureDialogTask implements Runnable {
	public final BillingSetupListener host;

	public ShowFailureDialogTask(BillingSetupListener host) {
		this.host = host;
	}

	@Override
	public void run() {
		ConfirmDialogFragment.create(host.activity.getResources().getString(R.string.failed_to_access_google_play), host.activity.getResources().getString(R.string.ok)).show(host.activity.getSupportFragmentManager(), "TitleActivity");
		host.activity.setUpgradeViewState(host.activity.upgradeLayout, false);
	}
}

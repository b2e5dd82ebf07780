package cn.ralrotra.client2605853;

/**
 * The app's Cordova plugin, registered by the web app (PhoneGap) under the service name
 * "PhoneGapZhuiPlugin". The first commit names it only; it offers the page no actions.
 */
public class PhoneGapZhuiPlugin {
}

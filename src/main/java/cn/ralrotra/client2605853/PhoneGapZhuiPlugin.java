package cn.ralrotra.client2605853;

/**
 * The app's Cordova plugin, registered by the web app (PhoneGap) under the service name
 * "PhoneGapZhuiPlugin". It offers the page no actions.
 */
public class PhoneGapZhuiPlugin {
}

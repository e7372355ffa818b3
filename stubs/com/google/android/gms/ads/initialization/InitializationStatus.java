// Stand-in for Google's ads SDK: the status handed to an initialisation listener.
package com.google.android.gms.ads.initialization;

/**
 * No methods here. The SDK's status gives a map of adapter statuses.
 */
public interface InitializationStatus {
}

/*
 * Stand-in for the ad service's interstitial, which is not rebuilt here: it loads nothing over
 * the network. Loading marks it loaded; showing uses it up.
 */
package com.google.android.gms.ads;

public class InterstitialAd
{
    private boolean loaded;

    public void loadAd()
    {
        loaded = true;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        loaded = false;
    }
}

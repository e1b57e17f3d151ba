package com.google.ads;

/**
 * Stand-in for the ad service's request (not the real library): MainActivity makes one and hands
 * it to AdView.loadAd.
 */
public class AdRequest {
}

// Stand-in for the RevMob SDK's fullscreen ad: no ad network is reached here.
package com.revmob.ads.fullscreen;

public class RevMobFullscreen {
}

// Stand-in for the banner ad sizes.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}

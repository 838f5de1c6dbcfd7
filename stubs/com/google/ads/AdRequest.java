// Stand-in for a banner ad request.
package com.google.ads;

public class AdRequest {
}

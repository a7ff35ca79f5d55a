// Stand-in for Google's ads SDK: an ad request with no targeting, built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

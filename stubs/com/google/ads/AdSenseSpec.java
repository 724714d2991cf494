/*
 * Stand-in for AdSenseSpec of Google's AdSense for mobile SDK, an ad service that is not rebuilt
 * here: it takes the client id and the chained settings that the app's activities give, keeps none of
 * them and sends nothing anywhere.
 */
package com.google.ads;

public class AdSenseSpec {
	public enum AdType { TEXT, IMAGE }

	public enum AdFormat { FORMAT_300x250 }

	public AdSenseSpec(String clientId) {
	}

	public AdSenseSpec setCompanyName(String companyName) {
		return this;
	}

	public AdSenseSpec setAppName(String appName) {
		return this;
	}

	public AdSenseSpec setKeywords(String keywords) {
		return this;
	}

	public AdSenseSpec setChannel(String channel) {
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
		return this;
	}

	public AdSenseSpec setAdType(AdType adType) {
		return this;
	}

	public AdSenseSpec setAdFormat(AdFormat adFormat) {
		return this;
	}
}

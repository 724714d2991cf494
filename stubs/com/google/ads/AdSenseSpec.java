/*
 * Stand-in for AdSenseSpec of Google's AdSense for mobile SDK, an ad service that is not rebuilt
 * here: it takes the client id and the chained settings that the app's activities give, and sends
 * nothing anywhere.
 */
package com.google.ads;

public class AdSenseSpec {
	public enum AdType { TEXT, IMAGE }

	public enum AdFormat { FORMAT_300x250 }

	private final String mClientId;
	private String mCompanyName;
	private String mAppName;
	private String mKeywords;
	private String mChannel;
	private boolean mAdTestEnabled;
	private AdType mAdType;
	private AdFormat mAdFormat;

	public AdSenseSpec(String clientId) {
		mClientId = clientId;
	}

	public AdSenseSpec setCompanyName(String companyName) {
		mCompanyName = companyName;
		return this;
	}

	public AdSenseSpec setAppName(String appName) {
		mAppName = appName;
		return this;
	}

	public AdSenseSpec setKeywords(String keywords) {
		mKeywords = keywords;
		return this;
	}

	public AdSenseSpec setChannel(String channel) {
		mChannel = channel;
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
		mAdTestEnabled = adTestEnabled;
		return this;
	}

	public AdSenseSpec setAdType(AdType adType) {
		mAdType = adType;
		return this;
	}

	public AdSenseSpec setAdFormat(AdFormat adFormat) {
		mAdFormat = adFormat;
		return this;
	}
}
